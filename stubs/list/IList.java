// Stand-in for the outside list library that the model imports: only the members it calls.
package list;

public interface IList<E> {
	void add(int index, E element);

	E get(int index);

	int size();

	void removeElementAt(int index);
}
