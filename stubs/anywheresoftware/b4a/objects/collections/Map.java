// Stand-in for the event runtime's Map: a LinkedHashMap, read by position in insertion order.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}

	public int getSize() {
		return map.size();
	}

	public Object GetKeyAt(int index) {
		return new ArrayList<Object>(map.keySet()).get(index);
	}

	public Object GetValueAt(int index) {
		return new ArrayList<Object>(map.values()).get(index);
	}
}
