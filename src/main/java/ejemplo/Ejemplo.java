/*
 * Runs one scripted session in zone (0,1): two reservations, an inspection of each and the
 * cancellation of the first, printing the zone's free gaps after each step. Each gap is taken from
 * the zone before a Reserva is registered for it, and each Reserva is fetched back by the number
 * registrarReserva returns.
 */
package ejemplo;

import java.time.LocalDateTime;

import modelo.gestoresplazas.GestorLocalidad;
import modelo.gestoresplazas.GestorZona;
import modelo.gestoresplazas.huecos.GestorHuecos;
import modelo.gestoresplazas.huecos.Hueco;
import modelo.reservas.Reserva;
import modelo.reservas.Reservas;
import modelo.reservas.solicitudesreservas.SolicitudReserva;
import modelo.vehiculos.Vehiculo;

/**
 * Joins the library's parts as a caller does: a town of zones, two reservations, an inspection
 * of each and a cancellation.
 */
public class Ejemplo {
	public static void main(String[] args) {
		// One row gives zone (0,0) two plazas and zone (0,1) three plazas.
		GestorLocalidad localidad=new GestorLocalidad(new int[][] {{2, 3}});
		GestorZona zona=localidad.getGestorZona(0, 1);
		Reservas reservas=new Reservas();
		LocalDateTime inicio=GestorHuecos.HORAINICIO;
		System.out.println("Huecos libres de " + zona.getId() + ": " + zona);

		Hueco hueco1=zona.reservarHueco(inicio.plusHours(1), inicio.plusHours(2));
		int num1=reservas.registrarReserva(new SolicitudReserva(new Vehiculo("1234ABC"), zona, hueco1));
		Reserva reserva1=reservas.obtenerReserva(num1);
		System.out.println(reserva1 + "\n  huecos libres: " + zona);

		Hueco hueco2=zona.reservarHueco(inicio.plusMinutes(30), inicio.plusMinutes(90));
		int num2=reservas.registrarReserva(new SolicitudReserva(new Vehiculo("5678XYZ"), zona, hueco2));
		Reserva reserva2=reservas.obtenerReserva(num2);
		System.out.println(reserva2 + "\n  huecos libres: " + zona);

		// Zone, plaza and plate all match reserva1, so the tests lead one to expect OK here, while
		// reserva2's other plate should give FAILED.
		reserva1.validar(0, 1, hueco1.getPlaza().getNumero(), "1234ABC", localidad);
		System.out.println("Inspección de la reserva " + num1 + " con 1234ABC: " + reserva1.getEstadoValidez());
		reserva2.validar(0, 1, hueco2.getPlaza().getNumero(), "0000AAA", localidad);
		System.out.println("Inspección de la reserva " + num2 + " con 0000AAA: " + reserva2.getEstadoValidez());

		// Releasing first hands the gap back to the zone; borrarReserva only drops the number, so
		// without this the gap would stay reserved.
		reserva1.liberarHuecoReservado();
		reservas.borrarReserva(num1);
		System.out.println("Reserva " + num1 + " anulada; huecos libres: " + zona);
	}
}
