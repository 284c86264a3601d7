// Stand-in for the event runtime's List: a synchronized ArrayList, since the voice queue is filled
// on the main thread and emptied on the player thread.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collections;

public class List {
	private java.util.List<Object> list;

	public void Initialize() {
		// The runtime's List wraps a plain ArrayList, with no synchronization.
		list = Collections.synchronizedList(new ArrayList<Object>());
	}

	public boolean IsInitialized() {
		return list != null;
	}

	public void Add(Object item) {
		list.add(item);
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public void Set(int index, Object item) {
		list.set(index, item);
	}

	public void RemoveAt(int index) {
		list.remove(index);
	}

	public void Clear() {
		list.clear();
	}

	public int getSize() {
		return list.size();
	}
}
