// Stand-in for the outside list library that the model imports; hands the work on to
// java.util.ArrayList.
package list;

public class ArrayList<E> implements IList<E> {
	private final java.util.List<E> elementos = new java.util.ArrayList<>();

	@Override
	public void add(int index, E element) {
		elementos.add(index, element);
	}

	@Override
	public E get(int index) {
		return elementos.get(index);
	}

	@Override
	public int size() {
		return elementos.size();
	}

	@Override
	public void removeElementAt(int index) {
		elementos.remove(index);
	}

	@Override
	public String toString() {
		return elementos.toString();
	}
}
