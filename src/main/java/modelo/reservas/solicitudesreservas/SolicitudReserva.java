package modelo.reservas.solicitudesreservas;

import modelo.gestoresplazas.GestorZona;
import modelo.gestoresplazas.huecos.Hueco;
import modelo.vehiculos.Vehiculo;

/**
 * Asks for a reservation of a gap already reserved for the vehicle in the zone.
 */
public class SolicitudReserva {
    private Vehiculo vehiculo;
    private GestorZona gestorZona;
    private Hueco hueco;

    public SolicitudReserva(Vehiculo vehiculo, GestorZona gestorZona, Hueco hueco) {
        this.vehiculo = vehiculo;
        this.gestorZona = gestorZona;
        this.hueco = hueco;
    }

    public Vehiculo getVehiculo() {
        return vehiculo;
    }

    public GestorZona getGestorZona() {
        return gestorZona;
    }

    public Hueco getHueco() {
        return hueco;
    }
}
