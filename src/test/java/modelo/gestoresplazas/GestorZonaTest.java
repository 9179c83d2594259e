/*
 * Tests a zone's reserving and releasing of gaps through its toString and existeHuecoReservado.
 * Helper t turns minutes after HORAINICIO into times, and helper zona builds a one-zone town.
 */
package modelo.gestoresplazas;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

import modelo.gestoresplazas.huecos.GestorHuecos;
import modelo.gestoresplazas.huecos.Hueco;

class GestorZonaTest {

	static LocalDateTime t(int minutos) {
		return GestorHuecos.HORAINICIO.plusMinutes(minutos);
	}

	static GestorZona zona(int numPlazas) {
		return new GestorLocalidad(new int[][] {{numPlazas}}).getGestorZona(0, 0);
	}

	@Test
	void nuevaZonaTieneUnHuecoLibrePorPlazaEnLaVentana() {
		// Each plaza starts with one free gap spanning the whole 00:00–03:00 window.
		assertEquals("[[(00:00, 03:00, (1-null)), (00:00, 03:00, (2-null))]]", zona(2).toString());
	}

	@Test
	void reservarDevuelveElTramoYPartePorDelanteYPorDetras() {
		GestorZona zona=zona(1);
		Hueco hueco=zona.reservarHueco(t(60), t(120));
		assertEquals(new Hueco(t(60), t(120), hueco.getPlaza()), hueco);
		assertEquals(1, hueco.getPlaza().getNumero());
		assertTrue(zona.existeHuecoReservado(hueco));
		assertEquals("[[(00:00, 01:00, (1-null))], [(02:00, 03:00, (1-null))]]", zona.toString());
		// Starting 30 minutes before the window start means no free gap can cover the span.
		assertNull(zona.reservarHueco(t(-30), t(30)));
	}

	@Test
	void reservarEligeElHuecoMasCortoQueCubre() {
		GestorZona zona=zona(2);
		zona.reservarHueco(t(120), t(180));
		// 105–180 no longer fits plaza 1's free 00:00–02:00, so it goes to plaza 2.
		zona.reservarHueco(t(105), t(180));
		// Plaza 1 is free 00:00-02:00 and plaza 2 00:00-01:45.
		assertEquals(2, zona.reservarHueco(t(60), t(90)).getPlaza().getNumero());
	}

	@Test
	void reservarDevuelveNullSiNingunHuecoCubreElTramo() {
		GestorZona zona=zona(1);
		zona.reservarHueco(t(0), t(60));
		// The only free gap, 01:00-03:00, starts after the span does.
		assertNull(zona.reservarHueco(t(30), t(90)));
		// Ending at 04:00 runs past the window's end.
		assertNull(zona.reservarHueco(t(150), t(240)));
		assertEquals("[[], [(01:00, 03:00, (1-null))]]", zona.toString());
	}

	@Test
	void liberarFusionaConElHuecoAnteriorOPosteriorOLoInsertaSolo() {
		GestorZona antes=zona(1), despues=zona(1), solo=zona(1);
		// The released 02:00–03:00 joins the free 00:00–02:00 before it.
		antes.liberarHueco(antes.reservarHueco(t(120), t(180)));
		Hueco primero=despues.reservarHueco(t(0), t(60));
		despues.liberarHueco(primero);
		assertEquals("[[(00:00, 03:00, (1-null))]]", antes.toString());
		assertEquals("[[(00:00, 03:00, (1-null))]]", despues.toString());
		// The caller's Hueco keeps its own times, since the zone passes a copy on release.
		assertEquals(new Hueco(t(0), t(60), primero.getPlaza()), primero);

		solo.reservarHueco(t(0), t(60));
		Hueco medio=solo.reservarHueco(t(60), t(120));
		solo.reservarHueco(t(120), t(180));
		solo.liberarHueco(medio);
		assertFalse(solo.existeHuecoReservado(medio));
		// With both neighbours still reserved, the released 01:00–02:00 stays a separate gap.
		assertEquals("[[], [(01:00, 02:00, (1-null))], []]", solo.toString());
	}

	@Test
	void liberarFusionaPorAmbosLadosALaVez() {
		GestorZona zona=zona(2);
		Hueco hueco=zona.reservarHueco(t(60), t(120));
		zona.liberarHueco(hueco);
		assertEquals("[[(00:00, 03:00, (1-null)), (00:00, 03:00, (2-null))]]", zona.toString());
		// The gap is no longer in the reserved list, so this second release changes nothing.
		zona.liberarHueco(hueco);
		assertEquals("[[(00:00, 03:00, (1-null)), (00:00, 03:00, (2-null))]]", zona.toString());
	}
}
