package modelo.gestoresplazas;

import java.time.LocalDateTime;

import list.ArrayList;
import list.IList;
import modelo.gestoresplazas.huecos.GestorHuecos;
import modelo.gestoresplazas.huecos.Hueco;
import modelo.gestoresplazas.huecos.Plaza;

public class GestorZona {
	private int i, j;
	private GestorHuecos gestorHuecos;
	private IList<Hueco> huecosReservados=new ArrayList<Hueco>();

	/**
	 * Plazas are numbered 1..numPlazas.
	 */
	public GestorZona(int i, int j, int numPlazas) {
		this.i=i;
		this.j=j;
		Plaza[] plazas=new Plaza[numPlazas];
		for (int k=0;k<numPlazas;k++)
			plazas[k]=new Plaza(k+1);
		this.gestorHuecos=new GestorHuecos(plazas);
	}

	public String getId() {
		return "Zona(" + i + "," + j + ")";
	}

	/**
	 * Returns null when no free gap covers [tI, tF].
	 */
	public Hueco reservarHueco(LocalDateTime tI, LocalDateTime tF) {
		Hueco hueco=gestorHuecos.reservarHueco(tI, tF);
		if (hueco!=null)
			huecosReservados.add(huecosReservados.size(), hueco);
		return hueco;
	}

	private int buscarHuecoReservado(Hueco hueco) {
		for (int k=0;k<huecosReservados.size();k++)
			if (huecosReservados.get(k).equals(hueco))
				return k;
		return -1;
	}

	public boolean existeHuecoReservado(Hueco hueco) {
		return buscarHuecoReservado(hueco)!=-1;
	}

	/**
	 * A gap not held as reserved changes nothing. GestorHuecos gets a copy, since it may store and
	 * change the Hueco it is given.
	 */
	public void liberarHueco(Hueco hueco) {
		int pos=buscarHuecoReservado(hueco);
		if (pos!=-1) {
			Hueco reservado=huecosReservados.get(pos);
			huecosReservados.removeElementAt(pos);
			gestorHuecos.liberarHueco(new Hueco(reservado.gettI(), reservado.gettF(), reservado.getPlaza()));
		}
	}

	@Override
	public String toString() {
		return gestorHuecos.toString();
	}
}
