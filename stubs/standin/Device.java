/*
 * Stand-in DSL device on 127.0.0.1 for the scheduled jobs (not a rebuilt device): an HTTP side
 * with Basic auth on port 80 that serves the configuration file and records uploads and reboot
 * requests, an FTP side (Apache FtpServer) on port 21 that takes the firmware file, and a telnet
 * side on port 23 with the login and command prompts of one device type, and an SNMP side
 * (standin.SnmpDevice with its shipped table) whose ALTABEX-V3300-MIB status objects follow the
 * backup, restore and upgrade SETs. Every account has the password "1234".
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.UserFactory;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class Device {

	public static final String PASSWORD = "1234";

	/** Telnet prompts per type: login prompt (null: none), password prompt, shell prompt. */
	static String[] prompts(String type) {
		if (type.equals("V3300")) return new String[] {"Altabex login: ", "Password: ", "AltaBex> "};
		if (type.equals("V3600A")) return new String[] {"Login: ", "Password: ", "Admin> "};
		if (type.equals("V3600")) return new String[] {"login: ", "password: ", "$ "};
		return new String[] {null, "Password: ", "> "};
	}

	/** Device type of the telnet side: V3300, V3600, V3600A, or CPE (also V2500, V2600). */
	public volatile String telnetType = "V3300";
	/** Whether the telnet side hangs up after refusing a login, instead of asking again. */
	public volatile boolean telnetHangsUpOnRefusal;
	/** Configuration the backups download and the restores replace; with none, the download answers 404. */
	public volatile byte[] config = "hostname V3300\r\nsnmp community public\r\n".getBytes();
	/** Firmware uploaded over HTTP. */
	public volatile byte[] firmware;
	public volatile int reboots;
	/** Commands received over telnet after login. */
	public final List<String> commands = Collections.synchronizedList(new ArrayList<String>());
	/** Folder that receives the FTP uploads. */
	public final File ftpHome;

	HttpServer http;
	FtpServer ftp;
	ServerSocket telnet;
	public SnmpDevice snmp;

	/** ALTABEX-V3300-MIB sysMaint scalars */
	public static OID sysMaint(int object) {
		return new OID("1.3.6.1.4.1.99999.1.3300.2." + object + ".0");
	}

	public Device(File ftpHome) {
		this.ftpHome = ftpHome;
	}

	public void start(int snmpPort) throws Exception {
		snmp = new SnmpDevice("127.0.0.1", snmpPort, "stubs/standin/SnmpDevice.txt") {
			public void processPdu(CommandResponderEvent event) {
				PDU pdu = event.getPDU();
				for (VariableBinding vb : pdu.getVariableBindings()) {
					if (pdu.getType() != PDU.SET || !(vb.getVariable() instanceof Integer32)) continue;
					int value = vb.getVariable().toInt();
					// cfgAction backup(1) or restore(2): cfgStatus backupSuccess(2) or restoreSuccess(5)
					if (vb.getOid().equals(sysMaint(3))) set(sysMaint(4), new Integer32(value == 1 ? 2 : 5));
					// fwAction upgrade(1): fwStatus upgradeProcess(1)
					if (vb.getOid().equals(sysMaint(7))) set(sysMaint(8), new Integer32(1));
					if (vb.getOid().equals(sysMaint(9))) reboots++;
				}
				super.processPdu(event);
				// the upgrade ends after its progress has been read once: upgradeSuccess(2)
				if (pdu.getType() == PDU.GET && get(sysMaint(8)).toInt() == 1) set(sysMaint(8), new Integer32(2));
			}
		};
		snmp.start();

		InetAddress local = InetAddress.getByName("127.0.0.1");
		http = HttpServer.create(new InetSocketAddress(local, 80), 0);
		http.createContext("/", this::http).setAuthenticator(new BasicAuthenticator("Device") {
			public boolean checkCredentials(String user, String password) {
				return PASSWORD.equals(password);
			}
		});
		http.start();

		ftpHome.mkdirs();
		FtpServerFactory ftpFactory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(21);
		ftpFactory.addListener("default", listener.createListener());
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		UserFactory user = new UserFactory();
		user.setName("tftp");
		user.setPassword(PASSWORD);
		user.setHomeDirectory(ftpHome.getAbsolutePath());
		user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		users.save(user.createUser());
		ftpFactory.setUserManager(users);
		ftp = ftpFactory.createServer();
		ftp.start();

		telnet = new ServerSocket(23, 5, local);
		Thread accept = new Thread(() -> {
			while (!telnet.isClosed()) {
				try {
					Socket s = telnet.accept();
					new Thread(() -> telnetSession(s)).start();
				} catch (IOException e) {
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	public void stop() throws IOException {
		snmp.stop();
		http.stop(0);
		ftp.stop();
		telnet.close();
	}

	void http(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String path = exchange.getRequestURI().getPath();
		byte[] reply = "<html><body>Device</body></html>".getBytes();
		int status = 200;
		if (exchange.getRequestMethod().equals("POST")) {
			String body = new String(readAll(exchange.getRequestBody()), "ISO-8859-1");
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				String set = null;
				byte[] file = null;
				for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
					int head = part.indexOf("\r\n\r\n");
					if (head < 0) continue;
					String value = part.substring(head + 4, part.length() - 2);
					if (part.substring(0, head).contains("filename=")) {
						file = value.getBytes("ISO-8859-1");
					} else if (part.substring(0, head).contains("name=\"set\"")) {
						set = value;
					}
				}
				System.out.println("Device: HTTP upload " + set);
				if ("upload_cli_configuration".equals(set)) config = file;
				if ("sys_soft_upgrade".equals(set)) firmware = file;
			} else if (URLDecoder.decode(body, "UTF-8").equals("set=sys_reboot")) {
				System.out.println("Device: HTTP reboot");
				reboots++;
			}
		} else if (path.equals("/config.cfg") || "set=download_cli_configuration".equals(query)) {
			if (config != null) reply = config; else status = 404;
		}
		exchange.sendResponseHeaders(status, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
		return out.toByteArray();
	}

	void telnetSession(Socket s) {
		try {
			InputStream in = s.getInputStream();
			OutputStream out = s.getOutputStream();
			String type = telnetType;
			String[] prompts = prompts(type);
			// IAC WILL ECHO, IAC WILL SUPPRESS-GO-AHEAD, IAC DO TERMINAL-TYPE
			out.write(new byte[] {(byte) 255, (byte) 251, 1, (byte) 255, (byte) 251, 3, (byte) 255, (byte) 253, 24});
			while (true) {
				String user = "";
				if (prompts[0] != null) {
					write(out, prompts[0]);
					if ((user = readLine(in, out)) == null) return;
				}
				write(out, prompts[1]);
				String password = readLine(in, null);
				if (password == null) return;
				if (password.equals(PASSWORD)) break;
				write(out, "\r\nLogin incorrect\r\n");
				if (telnetHangsUpOnRefusal) {
					s.close();
					return;
				}
			}
			write(out, "\r\n" + prompts[2]);
			// the V3600A ends command replies with "\n\r\n\r$ " until a card is left with logout
			String prompt = type.equals("V3600A") ? "\n\r\n\r$ " : prompts[2];
			for (String cmd; (cmd = readLine(in, out)) != null;) {
				commands.add(cmd);
				System.out.println("Device: telnet " + cmd);
				String output = cmd.trim().length() > 0 ? cmd + ": done\r\n" : "";
				if (cmd.equals("dsl -m")) {
					prompt = "[dsl-master]# ";
				} else if (cmd.startsWith("dsl -s ")) {
					prompt = "[dsl-slave-" + cmd.substring(7) + "]# ";
				} else if (cmd.equals("logout")) {
					if (!prompt.startsWith("[dsl-")) break;
					prompt = prompts[2];
				}
				write(out, output + prompt);
			}
			s.close();
		} catch (IOException e) {
		}
	}

	static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes());
		out.flush();
	}

	/** Reads one line, skipping TELNET commands; echoes it when echo is given. */
	static String readLine(InputStream in, OutputStream echo) throws IOException {
		StringBuffer line = new StringBuffer();
		for (int c; (c = in.read()) >= 0;) {
			if (c == 255) {
				c = in.read();
				if (c == 250) {
					while ((c = in.read()) >= 0 && c != 240);
				} else if (c != 255) {
					in.read();
				}
			} else if (c == '\n') {
				if (echo != null) write(echo, line + "\r\n");
				return line.toString();
			} else if (c != '\r') {
				line.append((char) c);
			}
		}
		return null;
	}

	/**
	 * Starts the device until the process ends. Arguments: the telnet device type (V3300), the
	 * FTP folder (target/ftp) and the SNMP port (16163).
	 */
	public static void main(String[] args) throws Exception {
		Device device = new Device(new File(args.length > 1 ? args[1] : "target/ftp"));
		if (args.length > 0) device.telnetType = args[0];
		int snmpPort = args.length > 2 ? Integer.parseInt(args[2]) : 16163;
		device.start(snmpPort);
		System.out.println("Device " + device.telnetType + " on 127.0.0.1: HTTP 80, FTP 21, telnet 23, SNMP " + snmpPort);
	}
}
