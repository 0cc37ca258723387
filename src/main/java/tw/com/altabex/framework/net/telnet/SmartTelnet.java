/*
 * Drives a scripted Telnet session over a plain socket: it connects, logs in with a dialogue
 * chosen by device type, sends commands one at a time, and collects each reply as text. Every
 * exchange runs through send, which writes a line and then calls waitfor to read until the current
 * prompt appears. waitfor pulls bytes through read, which lets the inherited protocol handler
 * process negotiation before data is returned. The prompt field decides when a reply is complete,
 * so login and RequestCMDs reset it before each step that ends on a different prompt. Calls run in
 * the order connect, login, then commands, because login records the device type that command
 * handling checks.
 */
package tw.com.altabex.framework.net.telnet;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

public class SmartTelnet extends TelnetProtocolHandler 
{

	private static final int debug = 0;
	
	/** Default TELNET port. */
	protected int port = 23;	
	
	/** Host name or Internet address. */
	protected String host;	
	
	/** Socket connection. */
	protected Socket socket;
	
	/** Socket output, the data path to server. */
	protected OutputStream out; 	
	
	/** Socket input, the data return from server. */
	protected InputStream	in; 			
	
	protected ScriptHandler scriptHandler= new ScriptHandler();
	private  Thread reader;
	protected Vector script = new Vector();
	/**
	 * Prompt that ends a reply; while it is null, send writes the line and returns null without
	 * reading anything.
	 */
	private String prompt = null;
	
	/** Device Type */
	protected String deviceType;	
	
	public SmartTelnet(){
		
	}
	
	/**
	 * Runs a whole session on a new connection and returns all replies joined together; if any
	 * step throws, closing the socket is left to the caller.
	 */
	public String LoginRequestCMDs(String host, int port, String devicetype, String user, String pwd, String prompt, String[] cmdlist) throws IOException
	{
		this.connect(host, port);
		this.login(devicetype, user, pwd);
		StringBuffer s=new StringBuffer();
		s.append(this.RequestCMDs(prompt, cmdlist));
		this.disconnect();
		return s.toString();
	}
	/**
	 * Sends each entry through send and concatenates the trimmed replies; the given prompt applies
	 * until an entry changes it.
	 */
	public String RequestCMDs(String prompt, String[] cmdlist) throws IOException
	{
		this.setPrompt(prompt);
		
		StringBuffer s=new StringBuffer();
		// The prompt changes before the command is sent, so its reply is read up to the new
		// prompt. A "prompt ..." entry only sets the prompt and is not sent.
		for(int i=0; i<cmdlist.length; i++){
			if(cmdlist[i].startsWith("prompt ") && cmdlist[i].length()>7){
				setPrompt(cmdlist[i].substring(7));
				continue;
			}else if(cmdlist[i].equals("dsl -m") && this.deviceType.equals("V3600A")){
				setPrompt("[dsl-master]# ");
			}else if(cmdlist[i].startsWith("dsl -s ") && cmdlist[i].length()>7){
				String slaveid=cmdlist[i].substring(7);
				// A one-character id passes only for "1" through "6", since its hash is its char
				// code (48 for "0", 55 for "7"); any other id keeps the current prompt, and the
				// command is still sent.
				if("0".hashCode()<slaveid.hashCode() && slaveid.hashCode()<"7".hashCode()){
					setPrompt("[dsl-slave-"+slaveid+"]# ");
				}
			}else if(cmdlist[i].equals("logout") && this.deviceType.equals("V3600A")){
				setPrompt("Admin> ");
			}
			String result=this.send(cmdlist[i]);
			s.append(result);
		}
		return s.toString();
	}
	public void connect(String host, int port) throws IOException
	{
		// Any failure while opening, including an unknown host, closes whatever socket exists and
		// surfaces as one IOException carrying code 0000.
		try {
			socket = new Socket(host, port);
			in = socket.getInputStream();
			out = socket.getOutputStream();
			reset(); // start TELNET negotiation
		} catch (Exception e) {
			System.err.println("TelnetWrapper: " + e);
			this.disconnect();
			throw new IOException("Error:0000:Connection Error!!");
		}
	}
	public void connect(String host) throws IOException
	{
		connect(host, 23);
	}
	public void disconnect() throws IOException
	{
		// Does nothing before connect, and closing an already closed socket has no effect, so
		// repeated calls are fine.
		if (socket != null) {
			socket.close();
		}
	}
	/**
	 * Fixed answers: an empty terminal type here and 80 columns by 24 rows in getWindowSize.
	 */
	public String getTerminalType()
	{
		return "";
	}
	public Dimension getWindowSize()
	{
		return new Dimension(80, 24);
	}
	// Login process depand on login system
	public void login(String devicetype, String user, String pwd) throws IOException
	{
		// Stored for RequestCMDs, which picks V3600A prompts by it; an unknown type matches no
		// branch below, so nothing is read or sent.
		deviceType=devicetype;
		if(devicetype.equals("V2600") || devicetype.equals("V2500") ) {
			// With the prompt cleared, send writes the user name or password without waiting, and
			// the next waitfor looks for the following cue itself.
			this.setPrompt(null);
			String ret = this.waitfor("Password:");
			// Element 0 is the cue that marks failure and element 1 is the shell prompt; the check
			// below tests only element 0.
			String[] loginResponse={"Password:", ">"};
			this.send(pwd);
			ret = this.waitfor(loginResponse);
			// A rejected login shows the login or password prompt again instead of the shell
			// prompt, or the connection ends.
			if(ret==null || ret.indexOf(loginResponse[0])>=0) {
				throw new IOException("Error:0001:Login Error!!");
			}
			// From here on, send waits for ">" after every command.
			this.setPrompt(">");
		} else if(devicetype.equals("V3300")){
			this.setPrompt(null);
			String ret = this.waitfor("Altabex login:");
			this.send(user);
			ret = this.waitfor("Password:");
			String[] loginResponse={"Altabex login:", "AltaBex>"};
			this.send(pwd);
			ret = this.waitfor(loginResponse);
			if(ret==null || ret.indexOf(loginResponse[0])>=0) {
				throw new IOException("Error:0001:Login Error!!");
			}
			this.setPrompt("AltaBex>");
		} else if(devicetype.equals("V3600A")) {
			this.setPrompt(null);
			String ret = this.waitfor("Login:");
			this.send(user);
			ret = this.waitfor("Password:");
			String[] loginResponse={"Login:", "Admin>"};
			this.send(pwd);
			ret = this.waitfor(loginResponse);
			if(ret==null || ret.indexOf(loginResponse[0])>=0) {
				throw new IOException("Error:0001:Login Error!!");
			}
			this.setPrompt("Admin>");
		} else if(devicetype.equals("V3600")) {
			this.setPrompt(null);
			String ret = this.waitfor("login:");
			this.send(user);
			ret = this.waitfor("password:");
			String[] loginResponse={"login:", "$"};
			this.send(pwd);
			ret = this.waitfor(loginResponse);
			if(ret==null || ret.indexOf(loginResponse[0])>=0) {
				throw new IOException("Error:0001:Login Error!!");
			}
			this.setPrompt("$");
		} else if(devicetype.equals("CPE")) {
			// An empty user name means the device asks only for a password.
			if(user.equals("")) {
				String ret = this.waitfor("Password:");
				String[] loginResponse={"Password:", "> "};
				this.send(pwd);
				ret = this.waitfor(loginResponse);
				if(ret==null || ret.indexOf(loginResponse[0])>=0) {
					throw new IOException("Error:0001:Login Error!!");
				}
				this.setPrompt("> ");
			} else {
				String ret = this.waitfor("login:");
				this.send(user);
				ret = this.waitfor("Password:");
				this.send(pwd);
				String[] loginResponse={"login:", ">"};
				ret = this.waitfor(loginResponse);
				if(ret==null || ret.indexOf(loginResponse[0])>=0) {
					throw new IOException("Error:0001:Login Error!!");
				}
				this.setPrompt("> ");
			}
		}
	}
	
	public static void main(String args[]) {
		// The target address comes from the device.ip system property, with a built-in default.
		String ip=System.getProperty("device.ip", "172.17.3.153");
		SmartTelnet t=new SmartTelnet();
		try {
			String s=t.LoginRequestCMDs(ip, 23, "V3300","operator", "1234", "AltaBex> ", new String[]{"?", "ping ?"});
			System.out.println(s);
			
			t.disconnect();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try{
				t.disconnect();
			}catch(IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	// Call this method when a telnet Server has notified us.
	public void notifyEndOfRecord() {
	}
	
	
	/**
	 * Writes the command with a trailing newline in the platform default charset and returns at
	 * once, unlike send, which also waits for the reply.
	 */
	public void output(String cmd) throws IOException
	{
		out.write((cmd+"\n").getBytes());
	}


	
	/**
	 * Returns data the handler already holds before touching the socket. While negotiate gives 0
	 * it is asked again; on a negative result the socket is read and the bytes are fed back
	 * through inputfeed. A negative count from the socket, meaning end of stream, goes straight to
	 * the caller.
	 */
	public int read(byte[] b) throws IOException 	
		{
		int n = negotiate(b); // check for TELNET negotiation
		if (n > 0) {
				return n;
		}
		while (true) {
			while (true) {
				n = negotiate(b);
				if (n > 0) {
					return n;
				}
				if (n != 0) {
					break;
				}
			}
			n = in.read(b);
			if (n < 0)
				return n;
			inputfeed(b, n);
			// process what was just fed before reading again
			n = negotiate(b);
			if (n > 0) {
				return n;
			}
		}
	}
	
	public String send(String cmd) throws IOException
	{
		String ret=null;
		out.write((cmd+"\n").getBytes());
		if(prompt!=null)
			ret=this.waitfor(prompt);
		// Example: with cmd "ls" and prompt "> ", the reply "ls\r\nfile\r\n> " loses the echoed
		// "ls", then is cut at "> ", giving "\r\nfile\r\n". The cut is needed because waitfor
		// returns the whole chunk in which the match arrived.
		if(ret!=null && ret.length()>cmd.length() && ret.substring(0, cmd.length()).equals(cmd))
			ret=ret.substring(cmd.length());
		if(ret!=null && prompt!=null && ret.length()>=prompt.length()) {
			int idx=ret.indexOf(prompt);
			if(idx>=0)
				ret=ret.substring(0, idx);
		}
		// Null when no prompt is set or the connection ended.
		return ret;
	}
	public void setLocalEcho(boolean echo)
	{
		// do nothing
	}
	public void setPrompt(String prompt) {
		this.prompt=prompt;
	}
	
	/**
	 * Connects to port 5555 instead of 23, waits three seconds, then sends one command with "$" as
	 * the prompt, without logging in.
	 */
	public static void test(String ip) {
		SmartTelnet t = new SmartTelnet();
		try {
			t.connect(ip, 5555);
			Thread.currentThread().sleep(3000);
			t.setPrompt("$");
			String s=t.send("firmware upgrade V2.8.2_FE_001/FD.cfg FD 192.168.1.10");
			System.out.println(s);
			t.disconnect();
			t.disconnect();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try{
				t.disconnect();
			}catch(IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	/**
	 * Wait until the remote host gives the matching string.
	 * Returns the text received up to the match, or null if the connection ends.
	 */
	public String waitfor(String match) throws IOException
	{
		String[] a = new String[1];

		a[0] = match;
		return waitfor(a);
	}
	/**
	 * Wait until the remote host gives any of the matching strings.
	 * Returns the text received up to the match, or null if the connection ends.
	 */
	public String waitfor(String matches[]) throws IOException
	{
		
		// One ScriptHandler per pattern, built fresh on each call, so no handler state is shared
		// between waits.
		ScriptHandler[] handlers= new ScriptHandler[matches.length];
		
		// Parse match strings
		for(int j=0;j<matches.length;j++){
			handlers[j]=new ScriptHandler();	
			handlers[j].setup(matches[j]);
		}		
		
		int n=0;
		StringBuffer ret= new StringBuffer();

		// After 20 seconds without a match, the timer closes the socket from its own thread. A
		// read blocked on that socket then throws, so waitfor exits with an exception rather than
		// returning null.
		javax.swing.Timer timer=new javax.swing.Timer(20000, new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{
					disconnect();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		});
		// Fires once; each normal return below stops it.
		timer.setRepeats(false);
		timer.start();	
		while(n>=0){
			byte[] b= new byte[2048];
			n=read(b);
			if(n>0)	{
				String current =new String(b,0,n);
				ret.append(current);
				// Handlers are tried in order on the new chunk alone. The returned text holds
				// everything received so far, including any bytes after the match in the last
				// chunk.
				for(int j=0;j<handlers.length;j++){
				
					if(handlers[j].match(b,n)){
					
							timer.stop();
							return ret.toString();
					}
				}
			}
		}
		timer.stop();
		// Reached when read reports end of stream; login treats this null as a failed login.
		return null;
	}
	
	public void write(byte[] b) throws IOException {
		// Raw bytes go out unchanged, with no newline added and no reply read.
		out.write(b);
	}
}
