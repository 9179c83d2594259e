/*
 * Builds a grid of GestorZona objects, one per entry of the given array, and passes zone queries
 * to the zone at (i, j).
 */
package modelo.gestoresplazas;

import modelo.gestoresplazas.huecos.Hueco;

public class GestorLocalidad {
	private GestorZona[][] gestoresZonas;

	/**
	 * Zone (i, j) gets numPlazas[i][j] plazas.
	 */
	public GestorLocalidad(int[][] numPlazas) {
		// Rows may differ in length; out-of-range indices in getGestorZona throw
		// ArrayIndexOutOfBoundsException.
		gestoresZonas=new GestorZona[numPlazas.length][];
		for (int i=0;i<numPlazas.length;i++) {
			gestoresZonas[i]=new GestorZona[numPlazas[i].length];
			for (int j=0;j<numPlazas[i].length;j++)
				gestoresZonas[i][j]=new GestorZona(i, j, numPlazas[i][j]);
		}
	}

	public GestorZona getGestorZona(int i, int j) {
		return gestoresZonas[i][j];
	}

	public boolean existeHuecoReservado(Hueco hueco, int i, int j) {
		return getGestorZona(i, j).existeHuecoReservado(hueco);
	}
}
