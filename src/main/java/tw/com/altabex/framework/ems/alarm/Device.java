/*
 * Describes the device an alarm is raised against by name, IP address and type, and prints all
 * three as one bracketed line.
 */
package tw.com.altabex.framework.ems.alarm;

import java.io.Serializable;

/**
 * The device an alarm is raised against.
 */
public class Device implements Serializable {

	private String name;
	private String ip;
	private String type;

	public String getName() {
		return name;
	}

	public String getIp() {
		return ip;
	}

	public String getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String toString() {
		// Fields that were never set print as null, e.g. [name=sw1,ip=null,type=null].
		return new StringBuffer().append("[name=").append(name).append(",ip=").append(ip)
		.append(",type=").append(type).append("]").toString();
	}
}
