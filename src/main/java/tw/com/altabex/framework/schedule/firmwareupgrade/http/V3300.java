/*
 * Upgrades a device through its web interface with one HttpClient, whose Basic credentials and
 * cookies carry across all three requests. It GETs the device root and requires a 200 reply. After
 * a 3-second pause it POSTs a multipart form holding the firmware file to the device CGI. After
 * another pause it POSTs a reboot command to the same CGI. The result is FAIL for a non-200 probe
 * or upload, EXCEPTION for anything thrown, and otherwise SUCCESS; the reboot status is only
 * printed.
 */
package tw.com.altabex.framework.schedule.firmwareupgrade.http;

import java.io.File;
import java.util.HashMap;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpURL;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;

import tw.com.altabex.framework.schedule.firmwareupgrade.FirmwareUpgrade;

public class V3300 implements FirmwareUpgrade {
	
	public static final String DELIM = System.getProperty("file.separator");
	public static final String TFTP_DATA_DIR = new StringBuffer().append(System.getProperty("user.home")).append(DELIM)
											.append("EMS").append(DELIM).append("ftp").append(DELIM).append("data").append(DELIM).append("tftp").append(DELIM).toString();
	
	HashMap request = null;
	
	public String executeFirmwareUpgrade() {
		
		String filename = (String) request.get("FILENAME");
		
		HttpClient client = new HttpClient();
		
		// Binds the client to the device on port 80, so the relative CGI path used below resolves
		// against this host.
		client.getHostConfiguration().setHost((String) request.get("IP"), HttpURL.DEFAULT_PORT, "http");
		client.getParams().setCookiePolicy(CookiePolicy.DEFAULT);

		// The credentials apply only to the device host on port 80 with the Basic scheme; the null
		// realm lets them match any realm.
		client.getState().setCredentials(
			new AuthScope((String) request.get("IP"), HttpURL.DEFAULT_PORT, null, "Basic"),
			new UsernamePasswordCredentials((String) request.get("ACCOUNT"), (String) request.get("PASSWORD")) );
			
		GetMethod get = new GetMethod(new StringBuffer().append("http://").append((String) request.get("IP")).toString());
		
		try {
			// The connection is released right after the call, because the check below needs only
			// the status code that was kept.
			int httpstatus = client.executeMethod(get);
			
			get.releaseConnection();
			
			if (httpstatus != HttpStatus.SC_OK) {
				return FAIL;
			}
			
			// Pauses 3 seconds between the probe and the upload; an interrupt lands in the catch
			// below and returns EXCEPTION.
			Thread.currentThread().sleep(3000);
			
			String targetURL="/cgi-bin/mainfunction.cgi";
			PostMethod filePost = new PostMethod(targetURL);
			
			// Sends Expect: 100-continue, so the device can refuse the request before the file
			// body is transmitted.
			filePost.getParams().setBooleanParameter(HttpMethodParams.USE_EXPECT_CONTINUE, true);
			
			// The file is read from the local tftp data directory; a FILENAME of a.all gives
			// user.home/EMS/ftp/data/tftp/a.all.
			FilePart filePart = new FilePart("file", new File(new StringBuffer().append(TFTP_DATA_DIR).append(filename).toString()));
			filePart.setContentType("application/octet-stream");
			// Setting the charset and transfer encoding to null leaves those headers out of the
			// file part; the string parts below drop theirs the same way.
			filePart.setCharSet(null);
			filePart.setTransferEncoding(null);
			
			StringPart setPart = new StringPart("set", "sys_soft_upgrade");
			setPart.setContentType(null);
			setPart.setTransferEncoding(null);
			
			StringPart locationPart = new StringPart("location", "0");
			locationPart.setContentType(null);
			locationPart.setTransferEncoding(null);
			
			StringPart dummyPart = new StringPart("dummy", "dummy");
			dummyPart.setContentType(null);
			dummyPart.setTransferEncoding(null);
			
			// The parts are written in this array order: set, location, file, then dummy.
			filePost.setRequestEntity(new MultipartRequestEntity(new Part[] {setPart, locationPart, filePart, dummyPart}, filePost.getParams()));
			
			int status = client.executeMethod(filePost);
			
			if (status != HttpStatus.SC_OK) {
				System.out.println("Upload failed, response=" + HttpStatus.getStatusText(status));
				filePost.releaseConnection();
				return FAIL;
			}
			
			// Reads the upload reply in full before the next request; the content itself is
			// discarded.
			filePost.getResponseBodyAsString();
			
			Thread.currentThread().sleep(3000);
			
			PostMethod rebootPost = new PostMethod(targetURL);
			
			rebootPost.getParams().setBooleanParameter(HttpMethodParams.USE_EXPECT_CONTINUE, true);
			
			NameValuePair paramPair = new NameValuePair("set", "sys_reboot");
			
			// Sends the reboot as a form-encoded body with the single field set=sys_reboot.
			rebootPost.setRequestBody(new NameValuePair[] {paramPair});
			
			int rebootstatus = client.executeMethod(rebootPost);
			
			// A reboot reply other than 200 is only printed, and the method still returns SUCCESS.
			if (rebootstatus != HttpStatus.SC_OK) {
				System.out.println("rebootstatus = " + rebootstatus);
			}
			
			rebootPost.getResponseBodyAsString();
			
			filePost.releaseConnection();
			rebootPost.releaseConnection();
		
		} catch (Exception ex) {
			ex.printStackTrace();
			return EXCEPTION;
		}
		
		return SUCCESS;
	}
		
	public void setRequest(HashMap request) { this.request = request; }

}
