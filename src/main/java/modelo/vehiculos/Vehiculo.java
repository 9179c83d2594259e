/*
 * Holds a vehicle's registration plate, which toString returns unchanged.
 */
package modelo.vehiculos;

public class Vehiculo {
	private String matricula;

	public Vehiculo(String matricula) {
		this.matricula=matricula;
	}

	public String getMatricula() {
		return matricula;
	}

	@Override
	public String toString() {
		return matricula;
	}
}
