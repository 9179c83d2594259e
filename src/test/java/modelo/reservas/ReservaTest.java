/*
 * Tests Reserva and Reservas against zone (0,1) of a town with two zones of two plazas each.
 * Helper reservar takes a gap from the zone, registers a request for it and fetches the Reserva by
 * its number, so each test starts from real zone state. JUnit Jupiter makes a fresh instance, and
 * so fresh fields, for each test.
 */
package modelo.reservas;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

import modelo.gestoresplazas.GestorLocalidad;
import modelo.gestoresplazas.GestorZona;
import modelo.gestoresplazas.huecos.GestorHuecos;
import modelo.gestoresplazas.huecos.Hueco;
import modelo.reservas.solicitudesreservas.SolicitudReserva;
import modelo.vehiculos.Vehiculo;

class ReservaTest {
    private final GestorLocalidad localidad = new GestorLocalidad(new int[][] {{2, 2}});
    private final GestorZona zona = localidad.getGestorZona(0, 1);
    private final Reservas reservas = new Reservas();

    private Reserva reservar(String matricula, int desde, int hasta) {
        LocalDateTime inicio = GestorHuecos.HORAINICIO;
        Hueco hueco = zona.reservarHueco(inicio.plusMinutes(desde), inicio.plusMinutes(hasta));
        // The zone's reservarHueco returns null when no gap covers the span; these tests always
        // ask for spans that fit.
        return reservas.obtenerReserva(reservas.registrarReserva(new SolicitudReserva(new Vehiculo(matricula), zona, hueco)));
    }

    @Test
    void reservasGuardaYBorraPorNumero() {
        Reserva reserva = reservar("1234ABC", 60, 120);
        int num = reserva.getNumReserva();
        // Numbers are handed out one after another within a Reservas.
        assertEquals(num + 1, reservar("5678XYZ", 60, 120).getNumReserva());
        assertNull(reservas.obtenerReserva(num + 1000));
        reservas.borrarReserva(num);
        assertNull(reservas.obtenerReserva(num));
        // Deleting one number leaves the others in place.
        assertNotNull(reservas.obtenerReserva(num + 1));
    }

    @Test
    void validarDaOkSiTodoCoincideYSoloDecideLaPrimeraVez() {
        Reserva reserva = reservar("1234ABC", 60, 120);
        assertEquals(EstadoValidez.PENDING, reserva.getEstadoValidez());
        reserva.validar(0, 1, 1, "1234ABC", localidad);
        assertEquals(EstadoValidez.OK, reserva.getEstadoValidez());
        // After the first check the state is fixed, so a wrong plate no longer turns OK into
        // FAILED.
        reserva.validar(0, 1, 1, "0000AAA", localidad);
        assertEquals(EstadoValidez.OK, reserva.getEstadoValidez());
    }

    @Test
    void validarFallaConOtraMatriculaOtraPlazaOtraZona() {
        Reserva matricula = reservar("1234ABC", 0, 30);
        // Plaza 1 already holds 00:00–00:30, so this reservation gets plaza 2, and checking plaza
        // 1 fails.
        Reserva plaza = reservar("1234ABC", 0, 30);
        Reserva zonaErronea = reservar("1234ABC", 30, 60);
        matricula.validar(0, 1, 1, "0000AAA", localidad);
        plaza.validar(0, 1, 1, "1234ABC", localidad);
        // Plate and plaza match, but zone (0,0) holds no reserved gap.
        zonaErronea.validar(0, 0, zonaErronea.getHueco().getPlaza().getNumero(), "1234ABC", localidad);
        assertEquals(EstadoValidez.FAILED, matricula.getEstadoValidez());
        assertEquals(EstadoValidez.FAILED, plaza.getEstadoValidez());
        assertEquals(EstadoValidez.FAILED, zonaErronea.getEstadoValidez());
        // Even the right plaza cannot undo a FAILED that the first check set.
        plaza.validar(0, 1, 2, "1234ABC", localidad);
        assertEquals(EstadoValidez.FAILED, plaza.getEstadoValidez());
    }

    @Test
    void liberarHuecoReservadoLoDevuelveLibreALaZona() {
        Reserva reserva = reservar("1234ABC", 60, 120);
        reserva.liberarHuecoReservado();
        assertFalse(localidad.existeHuecoReservado(reserva.getHueco(), 0, 1));
        // Both plazas are back to one gap over the whole window.
        assertEquals("[[(00:00, 03:00, (1-null)), (00:00, 03:00, (2-null))]]", zona.toString());
    }

    @Test
    void toStringDescribeLaReservaYElVehiculoDeLaPlaza() {
        Reserva reserva = reservar("1234ABC", 60, 120);
        // The text is the number, the request's plate, the zone id and the gap.
        assertEquals("Reserva: " + reserva.getNumReserva() + " 1234ABC Zona(0,1) (01:00, 02:00, (1-null))", reserva.toString());
        // A plaza's vehicle is null until set and prints as "null".
        reserva.getHueco().getPlaza().setVehiculo(new Vehiculo("1234ABC"));
        assertEquals("(01:00, 02:00, (1-1234ABC))", reserva.getHueco().toString());
    }
}
