/*
 * A numbered parking space that may hold a Vehiculo.
 */
package modelo.gestoresplazas.huecos;

import modelo.vehiculos.Vehiculo;

public class Plaza {
	private Vehiculo vehiculo;
	private int numero;

	public Plaza(int i) {
		this.numero=i;
	}

	public Vehiculo getVehiculo() {
		return vehiculo;
	}

	public void setVehiculo(Vehiculo vehiculo) {
		this.vehiculo = vehiculo;
	}

	@Override
	public String toString() {
		return "("+ numero + "-" + vehiculo + ")";
	}

	public int getNumero() {
		return numero;
	}
	
	/**
	 * Only numero is compared, so two spaces with the same number are equal whatever vehicle each
	 * holds.
	 */
	@Override
	public boolean equals(Object o) {
		if (numero == ((Plaza) o).numero)
			return true;
		else return false;
	}
}
