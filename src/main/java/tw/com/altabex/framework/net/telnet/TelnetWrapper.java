package tw.com.altabex.framework.net.telnet;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

/**
 * Same telnet CLI client without the batch command runner; login covers fewer device types.
 */
public class TelnetWrapper extends TelnetProtocolHandler {

	private static final int debug = 0;
	
	/** Default TELNET port. */
	protected int port = 23;	
	
	/** Host name or Internet address. */
	protected String host;	
	
	/** Socket connection. */
	protected Socket socket;
	
	/** Socket output, the data path to server. */
	protected OutputStream out; // socket output
	
	/** Socket input, the data return from server. */
	protected InputStream	in;   // socket input
	
	protected ScriptHandler scriptHandler= new ScriptHandler();
	private  Thread reader;
	protected Vector script = new Vector();
	private String prompt = null;
	
	public TelnetWrapper(){
		
	}
	/**
	 * Any failure closes whatever was opened and rethrows a generic IOException; only the printed
	 * message keeps the cause. Negotiation is reset before any read.
	 */
	public void connect(String host, int port) throws IOException
	{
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
		if (socket != null) {
			socket.close();
		}
	}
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
		// A rejected login shows the login or password prompt again before the shell prompt, and
		// that is how failure is detected below; a connection that ends instead fails alike.
		if(devicetype.equals("V2600") || devicetype.equals("V2500") ) {
			// With a null prompt, send just writes and returns null, so the following waitfor sees
			// the reply.
			this.setPrompt(null);
			String ret = this.waitfor("Password:");
			String[] loginResponse={"Password:", ">"};
			this.send(pwd);
			ret = this.waitfor(loginResponse);
			if(ret==null || ret.indexOf(loginResponse[0])>=0) {
				throw new IOException("Error:0001:Login Error!!");
			}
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
		} else if(devicetype.equals("V3600")){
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
		} else {
			if(user.equals("")) {
				String ret = this.waitfor("Password:");
				String[] loginResponse={"Password:", ">"};
				this.send(pwd);
				ret = this.waitfor(loginResponse);
				if(ret==null || ret.indexOf(loginResponse[0])>=0) {
					throw new IOException("Error:0001:Login Error!!");
				}
				this.setPrompt(">");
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
				this.setPrompt(">");
			}
		}
	}
	
	public static void main(String args[]) {
		String ip=System.getProperty("device.ip", "172.17.3.161");
		TelnetWrapper t = new TelnetWrapper();
		try {
			t.connect(ip, 23);
			Thread.currentThread();
			Thread.sleep(1000);
			t.login("CPE", "", "1234");
			String ret=t.send("ls");
			System.out.println(ret);
			ret=t.send("log");
			System.out.println(ret);
			ret=t.send("sys ?");
			System.out.println(ret);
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
	
	// Call this method when a telnet Server has notified us.
	public void notifyEndOfRecord() {
	}
	
	
	/**
	 * Writes one line without waiting for any reply.
	 */
	public void output(String cmd) throws IOException
	{
		out.write((cmd+"\n").getBytes());
	}


	
	public int read(byte[] b) throws IOException 	
		{
		int n = negotiate(b); // check for TELNET negotiation
		if (n > 0) {
				return n;
		}
		// Zero from negotiate means call it again; a negative value means read more from the
		// socket. At end of stream the negative count is returned.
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
		// The echoed command is removed only when the reply is longer than it, and the reply is
		// then cut at the first prompt.
		if(ret!=null && ret.length()>cmd.length() && ret.substring(0, cmd.length()).equals(cmd))
			ret=ret.substring(cmd.length());
		if(ret!=null && prompt!=null && ret.length()>=prompt.length()) {
			int idx=ret.indexOf(prompt);
			if(idx>=0)
				ret=ret.substring(0, idx);
		}
		return ret;
	}
	public void setLocalEcho(boolean echo)
	{
		// do nothing
	}
	public void setPrompt(String prompt) {
		this.prompt=prompt;
	}
	
	public static void test(String ip) {
		TelnetWrapper t = new TelnetWrapper();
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
		
		ScriptHandler[] handlers= new ScriptHandler[matches.length];
		
		// Parse match strings
		for(int j=0;j<matches.length;j++){
			handlers[j]=new ScriptHandler();	
			handlers[j].setup(matches[j]);
		}		
		
		int n=0;
		StringBuffer ret= new StringBuffer();

		// A single 20 second timer covers the whole wait. When it fires it closes the socket,
		// which ends the blocked read with an exception.
		javax.swing.Timer timer=new javax.swing.Timer(20000, new ActionListener(){
			public void actionPerformed(ActionEvent e){
				try{
					disconnect();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		});
		timer.setRepeats(false);
		timer.start();	
		while(n>=0){
			byte[] b= new byte[2048];
			n=read(b);
			if(n>0)	{
				String current =new String(b,0,n);
				ret.append(current);
				for(int j=0;j<handlers.length;j++){
				
					if(handlers[j].match(b,n)){
					
							timer.stop();
							// The result contains everything read so far, including the chunk that
							// matched.
							return ret.toString();
					}
				}
			}
		}
		timer.stop();
		return null;
	}
	
	public void write(byte[] b) throws IOException {
		out.write(b);
	}
}
