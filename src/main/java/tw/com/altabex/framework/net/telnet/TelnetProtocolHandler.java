package tw.com.altabex.framework.net.telnet;

import java.awt.Dimension;
import java.io.IOException;

/**
 * TELNET protocol layer of the telnet clients: the socket bytes given to inputfeed are parsed by
 * negotiate, which answers the server's option requests through write and hands back the plain
 * data.
 */
public abstract class TelnetProtocolHandler {

	static final int IAC = 255, DONT = 254, DO = 253, WONT = 252, WILL = 251, SB = 250, EOR = 239, SE = 240;
	static final int ECHO = 1, TTYPE = 24, NAWS = 31;

	private byte[] input = new byte[0];
	private int inputPos = 0;
	private int state = 0;
	private int command = 0;
	private StringBuffer subneg = new StringBuffer();

	public abstract String getTerminalType();

	public abstract Dimension getWindowSize();

	public abstract void setLocalEcho(boolean echo);

	public abstract void notifyEndOfRecord();

	public abstract void write(byte[] b) throws IOException;

	/** Forgets the input and the negotiation state of a former connection. */
	public void reset() {
		input = new byte[0];
		inputPos = 0;
		state = 0;
		subneg.setLength(0);
	}

	/** Keeps a copy of n bytes read from the socket for negotiate. */
	public void inputfeed(byte[] b, int n) {
		byte[] rest = new byte[input.length - inputPos + n];
		System.arraycopy(input, inputPos, rest, 0, input.length - inputPos);
		System.arraycopy(b, 0, rest, input.length - inputPos, n);
		input = rest;
		inputPos = 0;
	}

	/**
	 * Handles the fed bytes and puts the data among them into b. Returns the number of data bytes,
	 * or -1 when all fed bytes are used and more must be read. A command split over two reads is
	 * finished on the next call.
	 */
	public int negotiate(byte[] b) throws IOException {
		int count = 0;
		while (inputPos < input.length && count < b.length) {
			int c = input[inputPos++] & 0xff;
			switch (state) {
			case 0:
				if (c == IAC) {
					state = IAC;
				} else {
					b[count++] = (byte) c;
				}
				break;
			case IAC:
				state = 0;
				if (c == IAC) {
					b[count++] = (byte) c;
				} else if (c == DO || c == DONT || c == WILL || c == WONT) {
					state = command = c;
				} else if (c == SB) {
					subneg.setLength(0);
					state = SB;
				} else if (c == EOR) {
					notifyEndOfRecord();
				}
				break;
			case DO:
			case DONT:
			case WILL:
			case WONT:
				state = 0;
				option(command, c);
				break;
			case SB:
				if (c == IAC) {
					state = SE;
				} else {
					subneg.append((char) c);
				}
				break;
			case SE:
				state = SB;
				if (c == SE) {
					state = 0;
					// TERMINAL-TYPE SEND is answered with TERMINAL-TYPE IS and the name
					if (subneg.length() > 1 && subneg.charAt(0) == TTYPE && subneg.charAt(1) == 1) {
						byte[] name = getTerminalType().getBytes();
						byte[] reply = new byte[name.length + 6];
						reply[0] = (byte) IAC; reply[1] = (byte) SB; reply[2] = (byte) TTYPE; reply[3] = 0;
						System.arraycopy(name, 0, reply, 4, name.length);
						reply[name.length + 4] = (byte) IAC; reply[name.length + 5] = (byte) SE;
						write(reply);
					}
				} else if (c == IAC) {
					subneg.append((char) c);
				}
				break;
			}
		}
		return count > 0 ? count : -1;
	}

	/**
	 * Agrees to send the terminal type and window size and lets the server echo; refuses any other
	 * option.
	 */
	private void option(int command, int option) throws IOException {
		if (command == DO) {
			boolean will = option == TTYPE || option == NAWS;
			write(new byte[] {(byte) IAC, (byte) (will ? WILL : WONT), (byte) option});
			if (option == NAWS) {
				Dimension size = getWindowSize();
				write(new byte[] {(byte) IAC, (byte) SB, (byte) NAWS, (byte) (size.width >> 8), (byte) size.width,
						(byte) (size.height >> 8), (byte) size.height, (byte) IAC, (byte) SE});
			}
		} else if (command == WILL) {
			write(new byte[] {(byte) IAC, (byte) DO, (byte) option});
			if (option == ECHO) {
				setLocalEcho(false);
			}
		} else if (command == WONT && option == ECHO) {
			setLocalEcho(true);
		}
	}
}
