/*
 * Uploads a firmware file to a device over FTP. executeFirmwareUpgrade reads IP, PASSWORD and
 * FILENAME from the map given to setRequest, so setRequest must run first. It logs in, sends the
 * local file in binary mode, and maps each outcome to a result string: LOGINFAIL, FAIL, EXCEPTION
 * or SUCCESS.
 */
package tw.com.altabex.framework.schedule.firmwareupgrade.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import tw.com.altabex.framework.schedule.firmwareupgrade.FirmwareUpgrade;

public class CPE implements FirmwareUpgrade {
	
	public static final String DELIM = System.getProperty("file.separator");
	/**
	 * Resolves to user.home/EMS/ftp/data/tftp/, with the platform's separator and a trailing
	 * separator, so a bare file name can be appended.
	 */
	public static final String TFTP_DATA_DIR = new StringBuffer().append(System.getProperty("user.home")).append(DELIM)
											.append("EMS").append(DELIM).append("ftp").append(DELIM).append("data").append(DELIM).append("tftp").append(DELIM).toString();
	
	HashMap request = null;
	
	public String executeFirmwareUpgrade() {
		
		FTPClient ftp = new FTPClient();
		
		String filename = (String) request.get("FILENAME");
		String dir = (String) request.get("DIR");
		
		try {
			// Use FTP.DEFAULT_PORT to setDefaultPort
			try {
				ftp.setDefaultPort(FTP.DEFAULT_PORT);
			} catch (Exception ex){
				ftp.setDefaultPort(FTP.DEFAULT_PORT);
			}
			
			ftp.connect((String) request.get("IP"));
			// Logs in with the fixed account name tftp and the request's password; the outcome is
			// judged from the reply code read next.
			ftp.login("tftp", (String) request.get("PASSWORD"));
			
			int reply = ftp.getReplyCode();
			
			// Only 220 (service ready) or 230 (logged in) counts as a successful login; any other
			// code ends the upload before the file is opened.
			if ((reply != FTPReply.SERVICE_READY) && (reply != FTPReply.USER_LOGGED_IN)) {
				System.out.println("Login Error!! Reply Code = " + reply);
				return LOGINFAIL;
			}
			
			InputStream input = new FileInputStream(new File(TFTP_DATA_DIR + filename));
			
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			// The regex removes everything up to the last backslash, so a FILENAME of sub\a.all is
			// read locally from that path but stored remotely as a.all.
			ftp.storeFile(filename.replaceAll(".*\\\\", ""), input);
			
			reply = ftp.getReplyCode();
			
			// A completed transfer must end with reply 226 (closing data connection); any other
			// code is reported as FAIL.
			if (reply != FTPReply.CLOSING_DATA_CONNECTION) {
				System.out.println("Reply="+reply);
				return FAIL;
			}
			
			ftp.logout();
		} catch (Exception ex) {
			ex.printStackTrace();
			return EXCEPTION;
		} 
		
		return SUCCESS;
	}
	
	/**
	 * Runs a single upload with sample values; the device address can be overridden with the
	 * system property device.ip.
	 */
	public static void main(String[] args) {
		CPE cpe = new CPE();
		
		HashMap request = new HashMap();
		request.put("IP", System.getProperty("device.ip", "172.17.3.161"));
		request.put("PASSWORD", "1234");
		request.put("DIR", "");
		request.put("FILENAME", "v2k90256.all");
		
		cpe.setRequest(request);
		cpe.executeFirmwareUpgrade();
		
	}

	public void setRequest(HashMap request) { this.request = request; }

}
