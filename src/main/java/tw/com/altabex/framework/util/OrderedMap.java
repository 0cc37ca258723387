/*
 * A HashMap that also keeps a list of its keys in first-insertion order. iterator() walks that
 * list, and put, remove and clear update the list alongside the map.
 */
package tw.com.altabex.framework.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class OrderedMap extends HashMap{
	private List keyOrder;

	public OrderedMap(){
		super();
		keyOrder = new LinkedList();
	}

	public void clear(){
		keyOrder.clear();
		super.clear();
	}

	public Iterator iterator(){
		return keyOrder.iterator();
	}

	public Object put(Object key, Object value){
		// Putting a key that is already present replaces its value but keeps the key's original
		// position.
		if (!containsKey(key))
			keyOrder.add(key);
		return super.put(key, value);
	}

	public Object remove(Object key){
		// Removing from the linked list scans it for the key, so the cost grows with the map size.
		keyOrder.remove(key);
		return super.remove(key);
	}
}
