package tw.com.altabex.framework.ems.alarm;

/**
 * One varbind of a received trap: its MIB symbol name, table index and value as text.
 */
public class VarBindInfo {

	private String oidName;
	private String oidIndex;
	private String oidValue;

	public VarBindInfo(String oidName, String oidIndex, String oidValue) {
		this.oidName = oidName;
		this.oidIndex = oidIndex;
		this.oidValue = oidValue;
	}

	public String getOidName() {
		return oidName;
	}

	public String getOidIndex() {
		return oidIndex;
	}

	public String getOidValue() {
		return oidValue;
	}
}
