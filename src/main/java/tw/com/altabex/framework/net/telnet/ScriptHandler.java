package tw.com.altabex.framework.net.telnet;

/**
 * Looks for one string in the text that arrives chunk by chunk, so a prompt is found even when it
 * is split over two reads.
 */
public class ScriptHandler {

	private String match = "";
	private String tail = "";

	public void setup(String match) {
		this.match = match;
		tail = "";
	}

	/** True when the string ends in this chunk or began in the chunks before it. */
	public boolean match(byte[] s, int length) {
		String text = tail + new String(s, 0, length);
		if (text.indexOf(match) >= 0) {
			tail = "";
			return true;
		}
		tail = text.substring(Math.max(0, text.length() - match.length() + 1));
		return false;
	}
}
