/*
 * A time slot on one Plaza running from tI to tF; both ends can be changed after creation, so a
 * gap can be shrunk or extended in place instead of being replaced.
 */
package modelo.gestoresplazas.huecos;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public class Hueco {
	private LocalDateTime tI, tF;
	private Plaza plaza;

	public Hueco(LocalDateTime tI, LocalDateTime tF, Plaza plaza) {
		this.tI=tI;
		this.tF=tF;
		this.plaza=plaza;
	}


	/**
	 * Prints only the time of day of each end, so the dates are not shown.
	 */
	@Override
	public String toString() {
		return "("+tI.toLocalTime()+", "+ tF.toLocalTime() + ", "+ plaza + ")";
	}

	public LocalDateTime gettI() {
		return tI;
	}

	public LocalDateTime gettF() {
		return tF;
	}

	/**
	 * Whole minutes from tI to tF; for example, 09:00 to 10:30 gives 90.
	 */
	public long duracion() {
		return tI.until(tF, ChronoUnit.MINUTES);
	}
	
	public Plaza getPlaza() {
		return plaza;
	}


	/****************   Setters  **********************/
	public void settI(LocalDateTime tI) {
		this.tI = tI;
	}


	public void settF(LocalDateTime tF) {
		this.tF = tF;
	}
	
	/**
	 * Two slots are equal when their plaza, start and end all match; because the ends can change,
	 * equality can change too.
	 */
	@Override
	public boolean equals(Object o) {
		Hueco h=(Hueco) o;
		if (h.plaza.equals(this.plaza)
				&& h.tI.equals(this.tI)
				&& h.tF.equals(this.tF))
			return true;
		else return false;
	}
}
