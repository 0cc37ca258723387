package tw.com.altabex.framework.ems.alarm;

import java.io.Serializable;

/**
 * Part of a device an alarm is placed on, e.g. a port and its number.
 */
public class Entity implements Serializable {

	private String name;
	private String value;

	public Entity(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public Entity(String name, int value) {
		this(name, String.valueOf(value));
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String toString() {
		return name + "=" + value;
	}
}
