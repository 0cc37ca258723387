/*
 * Operations a scheduled job can run against an SNMP device (backup, restore, batch command,
 * firmware upgrade), plus a file accessor.
 */
package tw.com.altabex.framework.schedule;

import java.io.File;

import tw.com.altabex.framework.request.SnmpDevice;

public interface ScheduleAction {

	public abstract void executeBackup(SnmpDevice device);

	public abstract void executeRestore(SnmpDevice device);

	public abstract void executeBatchCommand(SnmpDevice device);

	public abstract void executeFirmwareUpgrade(SnmpDevice device);

	public abstract File getFileName();
}
