/*
 * Tests scheduled device jobs (backup, restore, firmware upgrade and telnet batches) over HTTP,
 * FTP, telnet and SNMP, all aimed at one local Device started once for the class. Tests set the
 * Device's public fields (config, telnetType, commands, reboots, snmp values, hang-up flag) to
 * shape its answers, then run a job and check its status string and what the device received. Each
 * job gets a HashMap request built by request() or snmpRequest(). SNMP jobs write rows to the
 * devicesetlog table; clearLog deletes this test user's rows before each test, so log() shows only
 * the current test's rows. Tests that change shared device state put it back in finally.
 */
package tw.com.altabex.framework.schedule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import java.net.DatagramSocket;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import standin.Device;
import standin.SnmpDevice;
import tw.com.altabex.framework.net.telnet.ScriptHandler;
import tw.com.altabex.framework.net.telnet.SmartTelnet;
import tw.com.altabex.framework.net.telnet.TelnetWrapper;
import tw.com.altabex.framework.util.DatabaseUtil;
import tw.com.altabex.framework.util.ResultSetUtil;

public class DeviceJobsTest {

	/**
	 * The jobs read uploads from this directory and write backups into it, so tests put input
	 * files here and look for results here.
	 */
	static final File TFTP = new File(tw.com.altabex.framework.schedule.backup.http.V3300.TFTP_DATA_DIR);
	static Device device;

	@BeforeClass
	public static void start() throws Exception {
		TFTP.mkdirs();
		device = new Device(Files.createTempDirectory("ftp").toFile());
		// The SNMP tests send their requests to this port through snmpRequest(16163, ...).
		device.start(16163);
	}

	@AfterClass
	public static void stop() throws Exception {
		device.stop();
	}

	/**
	 * Builds the base request for the loopback device, account "admin" and the given password;
	 * pairs alternate key and value, so ("DIR", "", "FILENAME", "job") adds DIR="" and
	 * FILENAME="job". An odd count throws ArrayIndexOutOfBoundsException at pairs[i + 1].
	 */
	static HashMap request(String password, String... pairs) {
		HashMap map = new HashMap();
		map.put("IP", "127.0.0.1");
		map.put("ACCOUNT", "admin");
		map.put("PASSWORD", password);
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	@Test
	public void httpBackupsWriteTheConfigurationToADatedFile() throws Exception {
		device.config = "hostname test\r\n".getBytes();
		Calendar now = Calendar.getInstance();
		// The timestamp format is a two-digit year, month, day, a dash, then hour and minute; the
		// jobs put it in the backup file name.
		String stamp = String.format("%1$ty%1$tm%1$td-%1$tH%1$tM", now);

		tw.com.altabex.framework.schedule.backup.http.V3300 v3300 = new tw.com.altabex.framework.schedule.backup.http.V3300();
		// With FILENAME empty, the expected name is DISPLAY_NAME, a dash and the stamp; the CPE
		// job below with FILENAME "job" puts "job-" in front.
		v3300.setRequest(request("1234", "DIR", "", "FILENAME", "", "DISPLAY_NAME", "dslam"));
		assertEquals("Success", v3300.executeBackup());
		File saved = new File(TFTP, "dslam-" + stamp + ".cfg");
		assertArrayEquals(device.config, Files.readAllBytes(saved.toPath()));
		// Deleted so that a file left over cannot satisfy a later run.
		saved.delete();

		tw.com.altabex.framework.schedule.backup.http.CPE cpe = new tw.com.altabex.framework.schedule.backup.http.CPE();
		cpe.setRequest(request("1234", "DIR", "", "FILENAME", "job", "DISPLAY_NAME", "cpe"));
		assertEquals("Success", cpe.executeBackup());
		saved = new File(TFTP, "job-cpe-" + stamp + ".cfg");
		assertArrayEquals(device.config, Files.readAllBytes(saved.toPath()));
		saved.delete();
	}

	@Test
	public void httpBackupsFailWhenTheDownloadAnswersAnError() throws Exception {
		byte[] config = device.config;
		// With config null the device answers the download with an error; the saved value is put
		// back in finally so later tests still get a configuration.
		device.config = null;
		try {
			tw.com.altabex.framework.schedule.backup.http.V3300 v3300 = new tw.com.altabex.framework.schedule.backup.http.V3300();
			v3300.setRequest(request("1234", "DIR", "", "FILENAME", "", "DISPLAY_NAME", "missing"));
			assertEquals("Fail", v3300.executeBackup());
			tw.com.altabex.framework.schedule.backup.http.CPE cpe = new tw.com.altabex.framework.schedule.backup.http.CPE();
			cpe.setRequest(request("1234", "DIR", "", "FILENAME", "job", "DISPLAY_NAME", "missing"));
			assertEquals("Fail", cpe.executeBackup());
		} finally {
			device.config = config;
		}
	}

	@Test
	public void httpRestoreUploadsTheConfigurationAndReboots() throws Exception {
		File file = new File(TFTP, "restore-test.cfg");
		Files.write(file.toPath(), "hostname restored\r\n".getBytes());
		// Reboots are counted from the device's current total, because other tests also reboot it;
		// exactly one more is expected.
		int reboots = device.reboots;
		tw.com.altabex.framework.schedule.restore.http.V3300 job = new tw.com.altabex.framework.schedule.restore.http.V3300();
		job.setRequest(request("1234", "FILENAME", file.getName()));
		assertEquals("Success", job.executeRestore());
		// The device's config now holds the bytes read from the uploaded file.
		assertEquals("hostname restored\r\n", new String(device.config));
		assertEquals(reboots + 1, device.reboots);
		file.delete();
	}

	@Test
	public void firmwareUpgradesDeliverTheFile() throws Exception {
		// The cast keeps the low 8 bits, so byte i is i mod 256 (index 300 holds 44); any byte
		// lost, repeated or moved then fails the array compare.
		byte[] firmware = new byte[70000];
		for (int i = 0; i < firmware.length; i++) {
			firmware[i] = (byte) i;
		}
		File file = new File(TFTP, "firmware-test.all");
		Files.write(file.toPath(), firmware);

		int reboots = device.reboots;
		tw.com.altabex.framework.schedule.firmwareupgrade.http.V3300 http = new tw.com.altabex.framework.schedule.firmwareupgrade.http.V3300();
		http.setRequest(request("1234", "FILENAME", file.getName()));
		assertEquals("Success", http.executeFirmwareUpgrade());
		assertArrayEquals(firmware, device.firmware);
		assertEquals(reboots + 1, device.reboots);

		tw.com.altabex.framework.schedule.firmwareupgrade.ftp.CPE ftp = new tw.com.altabex.framework.schedule.firmwareupgrade.ftp.CPE();
		ftp.setRequest(request("1234", "DIR", "", "FILENAME", file.getName()));
		assertEquals("Success", ftp.executeFirmwareUpgrade());
		// The FTP job stores the file under the device's FTP home with the same name.
		assertArrayEquals(firmware, Files.readAllBytes(new File(device.ftpHome, file.getName()).toPath()));
		file.delete();
	}

	/**
	 * Sets the device's prompt type, clears its record of commands, passes the commands as a
	 * String array under COMMAND, and returns the job's status string.
	 */
	static String telnet(tw.com.altabex.framework.schedule.telnet.Telnet job, String type, String password, String... commands) {
		device.telnetType = type;
		device.commands.clear();
		HashMap map = request(password);
		map.put("COMMAND", commands);
		job.setRequest(map);
		return job.executeTelnet();
	}

	@Test
	public void telnetBatchesRunAtEachDeviceTypesPrompts() throws Exception {
		assertEquals("Success", telnet(new tw.com.altabex.framework.schedule.telnet.V3300(), "V3300", "1234", "?", "ping ?"));
		// The device records each command it receives, in order.
		assertEquals("[?, ping ?]", device.commands.toString());
		assertEquals("Success", telnet(new tw.com.altabex.framework.schedule.telnet.CPE(), "CPE", "1234", "sys ?"));
		assertEquals("Success", telnet(new tw.com.altabex.framework.schedule.telnet.V3600(), "V3600", "1234", "show"));
		// each prompt switch must match the device's, or the read waits until the socket is closed
		assertEquals("Success", telnet(new tw.com.altabex.framework.schedule.telnet.V3600A(), "V3600A", "1234",
				"show", "dsl -s 3", "show port", "logout", "dsl -m", "show port", "logout"));
		assertEquals("[show, dsl -s 3, show port, logout, dsl -m, show port, logout]", device.commands.toString());
		// a "prompt X" entry is the client's note of the prompt that the next command switches to
		device.telnetType = "V3300";
		device.commands.clear();
		// The reply is each sent command's answer, "\r\n<command>: done\r\n", joined in order; the
		// "prompt" entry adds no output.
		assertEquals("\r\ndsl -m: done\r\n\r\nshow clock: done\r\n", new SmartTelnet().LoginRequestCMDs("127.0.0.1", 23, "V3300", "admin", "1234", "AltaBex> ",
				new String[] {"prompt [dsl-master]# ", "dsl -m", "show clock"}));
		// The "prompt ..." entry is not sent to the device, only the two real commands.
		assertEquals("[dsl -m, show clock]", device.commands.toString());
	}

	@Test
	public void telnetWrapperLogsInAndSends() throws Exception {
		device.telnetType = "CPE";
		TelnetWrapper t = new TelnetWrapper();
		t.connect("127.0.0.1", 23);
		// Logs in with the device type, an empty second argument and the password; the CPE device
		// then answers commands directly.
		t.login("CPE", "", "1234");
		assertEquals("\r\nls: done\r\n", t.send("ls"));
		t.disconnect();
	}

	@Test
	public void telnetLoginThatTheDeviceHangsUpOnIsALoginError() throws Exception {
		// Makes the device close the connection on a refused login; reset in finally so other
		// tests log in normally.
		device.telnetHangsUpOnRefusal = true;
		try {
			for (String type : new String[] {"V2600", "CPE"}) {
				device.telnetType = type;
				TelnetWrapper t = new TelnetWrapper();
				t.connect("127.0.0.1", 23);
				try {
					t.login(type, "", "bad");
					fail(type);
				} catch (IOException ex) {
					// Both device types must turn the hang-up into an IOException with this exact
					// message.
					assertEquals("Error:0001:Login Error!!", ex.getMessage());
				}
				t.disconnect();
			}
			// A job run reports the same refusal as the status "Exception" instead of throwing.
			assertEquals("Exception", telnet(new tw.com.altabex.framework.schedule.telnet.V3300(), "V3300", "bad", "?"));
		} finally {
			device.telnetHangsUpOnRefusal = false;
		}
	}

	@Test
	public void scriptHandlerFindsAPromptSplitOverTwoReads() {
		// The handler keeps state between match calls: "Alta" at the end of the first read is kept
		// and completed by "Bex> " in the second.
		ScriptHandler h = new ScriptHandler();
		h.setup("AltaBex> ");
		byte[] first = "done\r\nAlta".getBytes();
		byte[] second = "Bex> ".getBytes();
		assertTrue(!h.match(first, first.length));
		assertTrue(h.match(second, second.length));
	}

	@Test
	public void wrongPasswordGivesTheFailureStatus() throws Exception {
		tw.com.altabex.framework.schedule.backup.http.V3300 backup = new tw.com.altabex.framework.schedule.backup.http.V3300();
		backup.setRequest(request("bad", "DIR", "", "FILENAME", "", "DISPLAY_NAME", "x"));
		// A wrong password gives different statuses: "Fail" for the HTTP backup, "LoginFail" for
		// the HTTP restore and the FTP upgrade, "Exception" for telnet.
		assertEquals("Fail", backup.executeBackup());
		tw.com.altabex.framework.schedule.restore.http.V3300 restore = new tw.com.altabex.framework.schedule.restore.http.V3300();
		restore.setRequest(request("bad", "FILENAME", "none.cfg"));
		assertEquals("LoginFail", restore.executeRestore());
		tw.com.altabex.framework.schedule.firmwareupgrade.ftp.CPE ftp = new tw.com.altabex.framework.schedule.firmwareupgrade.ftp.CPE();
		ftp.setRequest(request("bad", "DIR", "", "FILENAME", "none.all"));
		assertEquals("LoginFail", ftp.executeFirmwareUpgrade());
		assertEquals("Exception", telnet(new tw.com.altabex.framework.schedule.telnet.V3300(), "V3300", "bad", "?"));
	}

	@Before
	public void clearLog() {
		// Runs before each test, so log() sees only rows from the current test.
		DatabaseUtil.executeUpdate("DELETE FROM devicesetlog WHERE user_name='schedule-test'");
	}

	/**
	 * SNMP request with an empty password, FILENAME "job", DISPLAY_NAME "dslam", the test user and
	 * communities; SNMP_PORT goes in as a String, CLIENT_TIME as a Long, and the varargs as
	 * ACTION_VALUES.
	 */
	static HashMap snmpRequest(int port, String... values) {
		HashMap map = request("", "FILENAME", "job", "DISPLAY_NAME", "dslam", "SESSION_USER", "schedule-test",
				"CLIENT_ADDRESS", "127.0.0.1", "READ_COMMUNITY", "public", "WRITE_COMMUNITY", "private", "SNMP_PORT", "" + port);
		map.put("CLIENT_TIME", new Long(System.currentTimeMillis()));
		map.put("ACTION_VALUES", values);
		return map;
	}

	/**
	 * Returns a CSV with a header line; rows are sorted by action_name so tests that log two
	 * actions compare in a fixed order.
	 */
	static String log() {
		return ResultSetUtil.resultSetToCSV(DatabaseUtil.executeQuery(
				"SELECT action_name, error_status, error_status_text FROM devicesetlog WHERE user_name='schedule-test' ORDER BY action_name"));
	}

	/**
	 * Reads the value the device holds at sysMaint(object), as text.
	 */
	static String status(int object) {
		return device.snmp.get(Device.sysMaint(object)).toString();
	}

	@Test
	public void snmpBackupSetsTheDatedFileNameAndReadsTheStatus() throws Exception {
		String stamp = String.format("%1$ty%1$tm%1$td-%1$tH%1$tM", Calendar.getInstance());
		tw.com.altabex.framework.schedule.backup.snmp.V3300 job = new tw.com.altabex.framework.schedule.backup.snmp.V3300();
		job.setRequest(snmpRequest(16163, "mybackup.cfg", "127.0.0.1", "1"));
		assertEquals("Success", job.executeBackup());
		// The backup sets sysMaint(1) to the dated name built from FILENAME and DISPLAY_NAME
		// ("job-dslam-" + stamp + ".cfg"), not to the first ACTION_VALUES entry "mybackup.cfg".
		assertEquals("job-dslam-" + stamp + ".cfg", status(1));
		assertEquals("action_name,error_status,error_status_text\nBackupAction,0,Success\n", log());
	}

	@Test
	public void snmpRestoreSetsReadsTheStatusAndReboots() throws Exception {
		int reboots = device.reboots;
		tw.com.altabex.framework.schedule.restore.snmp.V3300 job = new tw.com.altabex.framework.schedule.restore.snmp.V3300();
		job.setRequest(snmpRequest(16163, "v3300.cfg", "127.0.0.1", "2"));
		assertEquals("Success", job.executeRestore());
		assertEquals("v3300.cfg", status(1));
		assertEquals(reboots + 1, device.reboots);
		// A restore logs two rows, the reboot and the restore itself, shown in name order.
		assertEquals("action_name,error_status,error_status_text\nFirmwareRebootAction,0,Success\nRestoreAction,0,Success\n", log());
	}

	@Test
	public void snmpFirmwareUpgradePollsUntilSuccessAndReboots() throws Exception {
		int reboots = device.reboots;
		tw.com.altabex.framework.schedule.firmwareupgrade.snmp.V3300 job = new tw.com.altabex.framework.schedule.firmwareupgrade.snmp.V3300();
		job.setRequest(snmpRequest(16163, "V3K32256_en.all", "127.0.0.1", "1"));
		assertEquals("Success", job.executeFirmwareUpgrade());
		// The upgrade sets sysMaint(5) to the firmware file name.
		assertEquals("V3K32256_en.all", status(5));
		assertEquals(reboots + 1, device.reboots);
		assertEquals("action_name,error_status,error_status_text\nFirmwareRebootAction,0,Success\nFirmwareUpgradeAction,0,Success\n", log());
	}

	@Test
	public void snmpSetsThatTheDeviceRefusesFail() throws Exception {
		// a stored value of another type makes the device answer the SET with wrongType
		device.snmp.set(Device.sysMaint(1), new Integer32(0));
		// An Integer32 in place of the normal OctetString makes the device refuse each job's SET;
		// the finally block puts the string values back.
		device.snmp.set(Device.sysMaint(5), new Integer32(0));
		try {
			tw.com.altabex.framework.schedule.backup.snmp.V3300 backup = new tw.com.altabex.framework.schedule.backup.snmp.V3300();
			backup.setRequest(snmpRequest(16163, "mybackup.cfg", "127.0.0.1", "1"));
			assertEquals("Fail", backup.executeBackup());
			tw.com.altabex.framework.schedule.restore.snmp.V3300 restore = new tw.com.altabex.framework.schedule.restore.snmp.V3300();
			restore.setRequest(snmpRequest(16163, "v3300.cfg", "127.0.0.1", "2"));
			assertEquals("Fail", restore.executeRestore());
			tw.com.altabex.framework.schedule.firmwareupgrade.snmp.V3300 upgrade = new tw.com.altabex.framework.schedule.firmwareupgrade.snmp.V3300();
			upgrade.setRequest(snmpRequest(16163, "V3K32256_en.all", "127.0.0.1", "1"));
			assertEquals("Fail", upgrade.executeFirmwareUpgrade());
		} finally {
			device.snmp.set(Device.sysMaint(1), new OctetString("v3300.cfg"));
			device.snmp.set(Device.sysMaint(5), new OctetString("firmware.all"));
		}
	}

	@Test
	public void snmpStatusThatStartsWithSuccessIsASuccess() throws Exception {
		// sysMaint(4) is made the string "Success" instead of its normal Integer32(2), which
		// finally restores.
		device.snmp.set(Device.sysMaint(4), new OctetString("Success"));
		try {
			tw.com.altabex.framework.schedule.backup.snmp.V3300 backup = new tw.com.altabex.framework.schedule.backup.snmp.V3300();
			backup.setRequest(snmpRequest(16163));
			assertEquals("Success", backup.startProgressBar());
			tw.com.altabex.framework.schedule.restore.snmp.V3300 restore = new tw.com.altabex.framework.schedule.restore.snmp.V3300();
			restore.setRequest(snmpRequest(16163));
			assertEquals("Success", restore.startProgressBar());
		} finally {
			device.snmp.set(Device.sysMaint(4), new Integer32(2));
		}
	}

	@Test
	public void snmpFirmwareUpgradeWaitsBetweenPollsOfAnUnknownStatus() throws Exception {
		final AtomicInteger polls = new AtomicInteger();
		// fwStatus 0 is none of upgradeProcess, upgradeSuccess, upgradeFail
		SnmpDevice idle = new SnmpDevice("127.0.0.1", 16164, Collections.singletonMap(Device.sysMaint(8), (Variable) new Integer32(0))) {
			public void processPdu(CommandResponderEvent event) {
				polls.incrementAndGet();
				super.processPdu(event);
			}
		};
		idle.start();
		final tw.com.altabex.framework.schedule.firmwareupgrade.snmp.V3300 job = new tw.com.altabex.framework.schedule.firmwareupgrade.snmp.V3300();
		job.setRequest(snmpRequest(16164));
		// startProgressBar keeps polling, so it runs on its own thread while the test counts
		// polls.
		Thread poller = new Thread() {
			public void run() {
				job.startProgressBar();
			}
		};
		poller.start();
		// Waits at most 100 × 50 ms = 5 s for the first poll to arrive.
		for (int i = 0; i < 100 && polls.get() == 0; i++) {
			Thread.sleep(50);
		}
		// One more second with still one poll shows that the job waits longer than that between
		// polls of an unknown status.
		Thread.sleep(1000);
		idle.stop();
		assertEquals(1, polls.get());
		// with the device gone, the next poll times out and ends the job
		poller.join(20000);
	}

	@Test
	public void snmpSetToASilentDeviceTimesOutAndIsLogged() throws Exception {
		// Port 0 binds any free port; the socket never reads or replies, so every SNMP request
		// sent there times out.
		DatagramSocket silent = new DatagramSocket(0);
		tw.com.altabex.framework.schedule.backup.snmp.V3300 job = new tw.com.altabex.framework.schedule.backup.snmp.V3300();
		job.setRequest(snmpRequest(silent.getLocalPort(), "mybackup.cfg", "127.0.0.1", "1"));
		assertEquals("Timeout", job.executeBackup());
		// Closed only after the job returns, so the port stays bound and silent for the whole run.
		silent.close();
		// On a timeout the row has an empty error_status and the text SnmpTimeOut.
		assertEquals("action_name,error_status,error_status_text\nBackupAction,,SnmpTimeOut\n", log());
	}
}
