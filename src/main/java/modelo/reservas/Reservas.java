/*
 * Keeps reservations in a map keyed by number. The counter is static, so numbers stay unique
 * across every Reservas instance.
 */
package modelo.reservas;

import java.util.HashMap;
import java.util.Map;

import modelo.reservas.solicitudesreservas.SolicitudReserva;

public class Reservas {
    private Map<Integer, Reserva> reservas;
    private static int genNumReservas=0;

    public Reservas() {
        this.reservas = new HashMap<>();
    }

    /**
     * HashMap.get gives null for an unknown number.
     */
    public Reserva obtenerReserva(int numReserva) {
        return reservas.get(numReserva);
    }

    /**
     * The first call returns 0, the next returns 1, and so on; the counter advances only after the
     * put.
     */
    public int registrarReserva(SolicitudReserva solicitudReserva) {
        Reserva reserva = new Reserva(genNumReservas, solicitudReserva);
        reservas.put(genNumReservas, reserva);
        genNumReservas++;
        return reserva.getNumReserva();
    }

    /**
     * Removing a number that is not present does nothing.
     */
    public void borrarReserva(int numReserva) {
        reservas.remove(numReserva);
    }

}
