package tw.com.altabex.framework.ems.alarm;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The entities of an alarm, in the order they were added.
 */
public class Entities implements Serializable {

	private ArrayList entities = new ArrayList();

	public void add(Entity entity) {
		entities.add(entity);
	}

	public String toString() {
		return entities.toString();
	}
}
