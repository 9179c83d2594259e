/*
 * A reservation built from a SolicitudReserva. It copies the plate, zone manager and slot, and
 * starts as PENDING. validar decides OK or FAILED against the given data, and
 * liberarHuecoReservado gives the slot back to the zone manager.
 */
package modelo.reservas;

import modelo.gestoresplazas.GestorLocalidad;
import modelo.gestoresplazas.GestorZona;
import modelo.gestoresplazas.huecos.Hueco;
import modelo.reservas.solicitudesreservas.SolicitudReserva;

public class Reserva {

    private String noMatricula;
    private GestorZona gestor;
    private Hueco hueco;
    private int numReserva;
    private EstadoValidez estadoValidez;

    /**
     * Package-private, so reservations are created within this package, as
     * Reservas.registrarReserva does.
     */
    Reserva(int numReserva, SolicitudReserva solicitud) {
        this.numReserva = numReserva;
        this.noMatricula = solicitud.getVehiculo().getMatricula();
        this.gestor = solicitud.getGestorZona();
        this.hueco = solicitud.getHueco();
        estadoValidez = EstadoValidez.PENDING;
    }


    /**
     * Takes effect only while PENDING, so the first call fixes the result and later calls change
     * nothing. Because of short-circuit evaluation, existeHuecoReservado is queried only when the
     * plate and the space number both match.
     */
    public void validar(int indice1, int indice2, int numPlaza, String noMatricula, GestorLocalidad gestor) {
        if(estadoValidez==EstadoValidez.PENDING) {
            if (this.getNoMatricula().equals(noMatricula) && this.getHueco().getPlaza().getNumero() == numPlaza
                    && gestor.existeHuecoReservado(this.getHueco(), indice1, indice2)) {
                estadoValidez=EstadoValidez.OK;
            }else{
                estadoValidez=EstadoValidez.FAILED;
            }
        }
    }

    public EstadoValidez getEstadoValidez() {
        return estadoValidez;
    }

    public String getNoMatricula() {
        return noMatricula;
    }

    public GestorZona getGestorZona() {
        return gestor;
    }

    public int getNumReserva() {
        return numReserva;
    }

    public Hueco getHueco() {
        return hueco;
    }

    @Override
    public String toString() {
        return "Reserva: " + numReserva + " " + noMatricula + " " + gestor.getId() + " " + hueco;
    }

    /**
     * Does not change estadoValidez.
     */
    public void liberarHuecoReservado() {
        this.gestor.liberarHueco(this.hueco);
    }
}
