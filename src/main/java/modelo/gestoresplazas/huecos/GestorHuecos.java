package modelo.gestoresplazas.huecos;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import list.ArrayList;
import list.IList;

public class GestorHuecos {
	/**
	 * Groups are kept in ascending start order, which the binary search relies on.
	 */
	private IList<HuecosIgualInicio> huecosPorHora=new ArrayList<HuecosIgualInicio>();
	
	/**
	 * Must stay declared above HORAFIN. Static fields initialize in textual order, so below it
	 * this would still read 0 when HORAFIN is computed.
	 */
	private static  int intervaloHoras=3;
	
	public static final LocalDateTime HORAINICIO=LocalDateTime.of(2021, 10, 5, 0, 0);
	/**
	 * With 3 hours the starting window runs from 00:00 to 03:00, which is 180 minutes.
	 */
	public static final LocalDateTime HORAFIN=HORAINICIO.plusHours(intervaloHoras);
	
	/**
	 * Starts with one group at HORAINICIO that holds one free gap per plaza, each covering the
	 * whole window.
	 */
	public GestorHuecos(Plaza[] plazas) {
		this.huecosPorHora.add(0, new HuecosIgualInicio(HORAINICIO));
		for (int j=0;j<plazas.length;j++) {
			Hueco hueco=new Hueco(HORAINICIO, HORAFIN, plazas[j]);
			this.huecosPorHora.get(0).add(j, hueco);
		}
	}
	
	private int buscarInicioMasCercano(LocalDateTime tI) {
		//Devuelve la posición del HuecoIgualInicio con un inicio exactamente coincidente con tI o 
		//la posición del HuecoIgualInicio inmediato anterior si es que existe alguno con inicio anterior
		//(aunque ninguno coincida exactamente). Si el tI es anterior a todos los de todos los HuecosInicio la posición es 0.
		//Ejemplo: si tuviera inicios 9, 10, 14, 15, 20. Insertar con i=9,10,14,15,20  devuelve 0,1,2,3,4
		//Insertar con i=0,8,11,13,18,19,21 devuelve 0,0,1,2,3,3,4
		int i1=0;
		int i2=huecosPorHora.size()-1;
		
		int i_m;
		
		while(i1<i2) {
			i_m=(i1+i2)/2;
			if (huecosPorHora.get(i_m).gettI().isAfter(tI)) {
				i2=i_m-1;
			}
			else if (huecosPorHora.get(i_m).gettI().isBefore(tI)) {
				i1=i_m+1;
			}
			else	
				i1=i2=i_m;
		}
		
		if (i1==i2 && !huecosPorHora.get(i1).gettI().isAfter(tI))
			return i1;
		else
			return (i1-1<0)?0:i1-1;
		
		
	}
	
	
	private int insertarOrdenado(Hueco hueco, int desdePos) {
		//Devuelve la posición en huecosPorHora en que ha insertado el hueco
		//si ya existe un HuecoIgualInicio con la misma hora de inicio, el hueco se añade a ese.
		int i=desdePos;
		while(i<huecosPorHora.size() && huecosPorHora.get(i).gettI().isBefore(hueco.gettI()))
			i++;
		if (i==huecosPorHora.size() || !huecosPorHora.get(i).gettI().equals(hueco.gettI()))
			huecosPorHora.add(i, new HuecosIgualInicio(hueco.gettI()));
		huecosPorHora.get(i).add(0,hueco);	
		
		return i;
	}

	
	
	/**
	 * Best fit: picks the shortest free gap that covers [tI, tF]. The early return guarantees that
	 * every group searched starts at or before tI.
	 */
	public Hueco reservarHueco(LocalDateTime tI, LocalDateTime tF) {
		//Devuelve null o una copia del hueco reservado
		if ( huecosPorHora.size()==0 || tI.isBefore(huecosPorHora.get(0).gettI())) 
			return null;
		
		
		int pos, i = 0;
		Hueco mejorHueco=null, huecoPost, huecoReservado;
		long mejorDuracion=Long.MAX_VALUE;
		int mejorPosInt=-1, mejorPosExt=-1;
		
		boolean fin;
		pos=buscarInicioMasCercano(tI);
		fin=false;
		
		while(pos>=0 && !fin) {
			// All gaps in a group share one start, so this bound is the same for the whole group.
			// A covering gap lasts at least from its start to tF, so once that span reaches the
			// best duration, no gap here can win.
			for (i=0; i<huecosPorHora.get(pos).size() && huecosPorHora.get(pos).get(i).gettI().until(tF, ChronoUnit.MINUTES)<mejorDuracion ; i++ ) 
				if (!huecosPorHora.get(pos).get(i).gettF().isBefore(tF) && mejorDuracion>huecosPorHora.get(pos).get(i).duracion()) {
					mejorHueco=huecosPorHora.get(pos).get(i);
					mejorDuracion=mejorHueco.duracion();	
					mejorPosInt=i;
					mejorPosExt=pos;
				}
			// Earlier groups start earlier still, so their bound only grows and stopping is safe.
			// For example, with a best of 60 minutes, a group starting 90 minutes before tF cannot
			// win.
			if (i<huecosPorHora.get(pos).size())
				fin=true;
			else
				pos--;
		}
	
		//Si no hay ningún sitio libre en el tramo desde tI-infinito hasta tF-infinito no hay hueco libre
		if ( mejorPosExt==-1) return null;
		
		huecoReservado=new Hueco(tI, tF, mejorHueco.getPlaza());
		if(mejorHueco.gettF().isAfter(tF)) {		
			//Si queda libre después, insertar un hueco restante 
			huecoPost=new Hueco(tF, mejorHueco.gettF(), mejorHueco.getPlaza());
			// The new start tF lies after every group up to mejorPosExt, so the new gap lands
			// behind them and mejorPosExt stays valid for the removal below. pos+1 is 0 when every
			// group was scanned.
			insertarOrdenado(huecoPost, pos+1);//Se pasa pos+1 para optimizar la búsqueda.
		}
		
		// The start is unchanged, so the trimmed gap stays in its own group.
		if (mejorHueco.gettI().isBefore(tI)) {		
			//Si queda libre antes del hueco reservado -->actualizar el hueco anterior
			mejorHueco.settF(tI);
		}
		else{//Si queda justo ocupado todo el hueco --> eliminar el hueco (ya se tiene posición exacta e inmediata)
			huecosPorHora.get(mejorPosExt).removeElementAt(mejorPosInt);
		}
	
		return huecoReservado;
	}

	
	/**
	 * Merges the freed gap with a same-plaza gap ending at its start and/or one starting at its
	 * end. Plazas are compared by reference. The passed Hueco itself may be stored and have its
	 * end changed.
	 */
	public void liberarHueco(Hueco hueco) {	
		int pos, i = 0, j;
		boolean hayUnionAnt,hayUnionDesp;
		Hueco nuevoHueco;
		LocalDateTime tI=hueco.gettI(), tF=hueco.gettF();
		int pos1=buscarInicioMasCercano(tI);
		
		nuevoHueco=hueco;
		
		//Hay que mirar si hay hueco anterior y posterior pegado en la misma plaza
		//buscarMasCercano y mirar hacia atrás
		hayUnionAnt=false;
		pos=pos1;
		// The backward merge runs first, so when both sides touch, the earlier gap absorbs the
		// whole span.
		while(pos>=0 && !hayUnionAnt) {
			for (i=0; i<huecosPorHora.get(pos).size() && 
				(!huecosPorHora.get(pos).get(i).gettF().equals(tI) || huecosPorHora.get(pos).get(i).getPlaza()!=hueco.getPlaza()); i++ );
			if (i<huecosPorHora.get(pos).size()) {
				nuevoHueco=huecosPorHora.get(pos).get(i);
				nuevoHueco.settF(tF);
				tI=nuevoHueco.gettI();
				hayUnionAnt=true;
			}
			pos--;
		}
		
		//Avanzar hacia adelante
		hayUnionDesp=false;
		pos=pos1+1;
		while(pos<huecosPorHora.size() && !hayUnionDesp) {
			for (j=0; j<huecosPorHora.get(pos).size() && 
				(!huecosPorHora.get(pos).get(j).gettI().equals(tF) || huecosPorHora.get(pos).get(j).getPlaza()!=hueco.getPlaza()); j++ );
			if (j<huecosPorHora.get(pos).size()) {
				hayUnionDesp=true;
				if (!hayUnionAnt)
					nuevoHueco=hueco;
				nuevoHueco.settF(huecosPorHora.get(pos).get(j).gettF());
				
				// Only groups after pos1 are removed, so pos1 is still valid for the insertion
				// below.
				huecosPorHora.get(pos).removeElementAt(j);
				if (huecosPorHora.get(pos).size()==0)
					huecosPorHora.removeElementAt(pos);
			}
			pos++;
		}
			 
		//Insertar solo si no se ha hecho una fusión
		if(!hayUnionAnt) 
			 insertarOrdenado(hueco, pos1);
	}


	@Override
	public String toString() {
		return huecosPorHora.toString();
	}
	
	
	
}
