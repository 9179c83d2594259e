/*
 * A reservation's check state: PENDING until validated, then OK or FAILED.
 */
package modelo.reservas;

public enum EstadoValidez {
    OK, FAILED, PENDING
}
