/*
 * Holds the slots that share one start time, kept in list order; add, get, size and
 * removeElementAt pass straight through to the list.
 */
package modelo.gestoresplazas.huecos;

import java.time.LocalDateTime;

import list.ArrayList;
import list.IList;

class HuecosIgualInicio {
	private IList<Hueco> huecos;
	private LocalDateTime tI;
	
	/**
	 * The list starts empty, and nothing checks that slots added later really start at tI.
	 */
	public HuecosIgualInicio(LocalDateTime tI) {
		this.tI=tI;
		this.huecos=new ArrayList<Hueco>();
	}
	
	public void add(int pos, Hueco hueco) {
		this.huecos.add(pos, hueco);
	}
	
	public Hueco get(int i) {
		return this.huecos.get(i);
	}

	public int size() {
		return this.huecos.size();
	}

	public LocalDateTime gettI() {
		return tI;
	}
	
	public void removeElementAt(int i) {
		this.huecos.removeElementAt(i);
	}
	
	@Override
	public String toString() {
		return huecos.toString();
	}		
	
}
