/*
 * Backs up a device's CLI configuration over HTTP, using the request map given to setRequest (IP,
 * ACCOUNT, PASSWORD, DIR, FILENAME, DISPLAY_NAME). A root request under basic auth must first
 * return 200. The same client then fetches the configuration download CGI and writes the response
 * body to a timestamped .cfg file beneath the TFTP data directory. Outcomes come back as Backup
 * status strings, and I/O failures are printed and mapped to EXCEPTION.
 */
package tw.com.altabex.framework.schedule.backup.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpURL;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;

import tw.com.altabex.framework.schedule.backup.Backup;

public class V3300 implements Backup {

	public static final String DELIM = System.getProperty("file.separator");
	/**
	 * Root for saved files is <home>/EMS/ftp/data/tftp/, which ends with the separator.
	 */
	public static final String TFTP_DATA_DIR = System.getProperty("user.home")
			+ DELIM + "EMS" + DELIM + "ftp" + DELIM + "data" + DELIM + "tftp"
			+ DELIM;

	HashMap request;

	public V3300() {
		request = null;
	}

	public String executeBackup() {
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost((String) request.get("IP"), HttpURL.DEFAULT_PORT,
				"http");
		client.getParams().setCookiePolicy(CookiePolicy.DEFAULT);

		client.getState().setCredentials(
				new AuthScope((String) request.get("IP"), HttpURL.DEFAULT_PORT, null, "Basic"),
				new UsernamePasswordCredentials((String) request.get("ACCOUNT"),
						(String) request.get("PASSWORD")));

		GetMethod get = new GetMethod("http://" + (String) request.get("IP"));

		try {
			// Only a 200 from the device root lets the backup proceed; the connection is released
			// before the second request.
			int httpstatus = client.executeMethod(get);
			get.releaseConnection();

			if (httpstatus == HttpURLConnection.HTTP_OK) {

				// A relative CGI path, resolved against the host set on the client.
				GetMethod authget = new GetMethod(
						"/cgi-bin/mainfunction.cgi?set=download_cli_configuration");
				if (client.executeMethod(authget) != HttpURLConnection.HTTP_OK) {
					return Backup.FAIL;
				}

				Calendar cal = Calendar.getInstance();
				// Year keeps two digits, and each date field is padded to two characters below.
				int year = cal.get(Calendar.YEAR) % 100;
				int month = cal.get(Calendar.MONTH) + 1;
				int date = cal.get(Calendar.DAY_OF_MONTH);
				int hour = cal.get(Calendar.HOUR_OF_DAY);
				int minute = cal.get(Calendar.MINUTE);

				String preyear = year < 10 ? "0" : "";
				String premonth = month < 10 ? "0" : "";
				String predate = date < 10 ? "0" : "";
				String prehour = hour < 10 ? "0" : "";
				String preminute = minute < 10 ? "0" : "";

				String dir = (String) request.get("DIR");
				// Backslashes become the platform separator and a trailing one is appended; an
				// empty DIR writes straight into the data root.
				if (!dir.equals("")) {
					dir = dir.replaceAll("\\\\", DELIM) + DELIM;
				}
				
				String prefix = (String) request.get("FILENAME");
				// An empty FILENAME drops the prefix and its dash, so the name starts with
				// DISPLAY_NAME, e.g. "sw1-yyMMdd-HHmm.cfg".
				if (!prefix.equals("")) {
					prefix = prefix + "-";
				}

				// The resulting layout is <data root><DIR>[FILENAME-]DISPLAY_NAME-yyMMdd-HHmm.cfg.
				String file = TFTP_DATA_DIR + dir
					+ prefix
					+ (String) request.get("DISPLAY_NAME") + "-" + preyear
					+ year + premonth + month + predate + date + "-"
					+ prehour + hour + preminute + minute + ".cfg";

				File f = new File(file);
				// Canonical paths resolve ".." segments, so a path escaping the data root returns
				// FAIL before any file is created.
				if (!isInsideDataDir(f)) {
					return Backup.FAIL;
				}
				FileOutputStream stream = new FileOutputStream(f);
				stream.write(authget.getResponseBody());
				stream.close();

				return Backup.SUCCESS;
			} else {
				return Backup.FAIL;
			}

		} catch (IOException e) {
			// Covers request failures and canonical-path errors alike.
			e.printStackTrace();
			return Backup.EXCEPTION;
		}
		
	}

	public void setRequest(HashMap request) {
		this.request = request;
	}

	private static boolean isInsideDataDir(File f) throws IOException {
		// Appending the separator keeps a sibling such as "tftp2" from passing the prefix test.
		String base = new File(TFTP_DATA_DIR).getCanonicalPath() + DELIM;
		return f.getCanonicalPath().startsWith(base);
	}


}
