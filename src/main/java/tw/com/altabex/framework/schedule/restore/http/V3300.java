/*
 * Restores a device configuration over HTTP in three requests that share one HttpClient, so
 * cookies and Basic credentials carry from one request to the next. First a GET of the device root
 * page serves as the login check. Next a multipart POST uploads a file from the local TFTP data
 * directory to the CGI endpoint. Last a form POST asks the device to reboot. setRequest must be
 * called first with IP, ACCOUNT, PASSWORD and FILENAME, and the code pauses three seconds before
 * each POST.
 */
package tw.com.altabex.framework.schedule.restore.http;

import java.io.File;
import java.io.IOException;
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

import tw.com.altabex.framework.schedule.restore.Restore;

public class V3300 implements Restore{

	public static final String DELIM = System.getProperty("file.separator");
	/**
	 * The path ends with a separator, so FILENAME is appended to it directly; with home /home/ems
	 * on Unix this gives /home/ems/EMS/ftp/data/tftp/.
	 */
	public static final String TFTP_DATA_DIR = new StringBuffer().append(System.getProperty("user.home")).append(DELIM).append("EMS").append(DELIM).append("ftp").append(DELIM).append("data").append(DELIM).append("tftp").append(DELIM).toString();
	HashMap request = null;
	public String executeRestore(){
		HttpClient client = new HttpClient();
		// HttpURL.DEFAULT_PORT is 80, so the device must serve plain HTTP on that port.
		client.getHostConfiguration().setHost((String)request.get("IP"), HttpURL.DEFAULT_PORT, "http");
    client.getParams().setCookiePolicy(CookiePolicy.DEFAULT);

    // The credentials apply only to the same host and port, for any realm, and only for the Basic
    // scheme.
    client.getState().setCredentials(new AuthScope((String)request.get("IP"), HttpURL.DEFAULT_PORT, AuthScope.ANY_REALM, "Basic"), new UsernamePasswordCredentials((String)request.get("ACCOUNT"), (String)request.get("PASSWORD")));
    	GetMethod get = new GetMethod(new StringBuffer().append("http://").append((String)request.get("IP")).toString());
    	try {
    		int httpstatus = client.executeMethod(get);
    		get.releaseConnection();
    		
    		// Any status other than 200, such as 401 when the device rejects the credentials,
    		// stops the job before any upload.
    		if(httpstatus!=HttpStatus.SC_OK)
    			return LOGINFAIL;
    		
        // sleep is static, so this pauses the calling thread whichever thread is named.
        Thread.currentThread().sleep(3000);
        String targetURL = "/cgi-bin/mainfunction.cgi";
        PostMethod filePost = new PostMethod(targetURL);
        // Expect: 100-continue lets the device refuse the request before the file body is sent.
        filePost.getParams().setBooleanParameter(HttpMethodParams.USE_EXPECT_CONTINUE, true);
        String filename = (String)request.get("FILENAME");
        // The FilePart constructor throws FileNotFoundException, an IOException, when the file is
        // missing, so a bad FILENAME returns EXCEPTION.
        FilePart filePart = new FilePart("uploadfile", new File(new StringBuffer().append(TFTP_DATA_DIR).append(filename).toString()));
				filePart.setContentType("text/plain");
			 	// A null charset and a null transfer encoding leave those headers out of this
			 	// part.
			 	filePart.setCharSet(null);
				filePart.setTransferEncoding(null);
        StringPart setPart = new StringPart("set", "upload_cli_configuration");
        setPart.setContentType(null);
       	setPart.setTransferEncoding(null);
   		StringPart dummyPart = new StringPart("dummy", "dummy");
        dummyPart.setContentType(null);
       	dummyPart.setTransferEncoding(null);
       	// The parts are sent in this order: the set field, then the file, then the dummy field.
       	Part[] parts = {setPart, filePart, dummyPart };
       	filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
        int status = client.executeMethod(filePost);
        if (status == HttpStatus.SC_OK) {
              // The response body is read and thrown away, and this connection is released only
              // after the reboot request.
              filePost.getResponseBodyAsString();
        } else {
               System.out.println(new StringBuffer().append("Upload failed, response=").append(HttpStatus.getStatusText(status)).toString());
        	filePost.releaseConnection();
        	return FAIL;
        }
        Thread.currentThread().sleep(3000);
        PostMethod rebootPost = new PostMethod(targetURL);
        rebootPost.getParams().setBooleanParameter(HttpMethodParams.USE_EXPECT_CONTINUE, true);
        NameValuePair rebootPair = new NameValuePair("set", "sys_reboot");
        rebootPost.setRequestBody(new NameValuePair[]{rebootPair});
        int rebootstatus = client.executeMethod(rebootPost);
        // A reboot status other than 200 is only printed, and SUCCESS is still returned because
        // the upload has already been accepted.
        if(rebootstatus!=HttpStatus.SC_OK){
          System.out.println(new StringBuffer().append("rebootstatus = ").append(rebootstatus).toString());
        }
        rebootPost.getResponseBodyAsString();
        filePost.releaseConnection();
        rebootPost.releaseConnection();
        return SUCCESS;
    }
    catch (IOException ex) {
        ex.printStackTrace();
        return EXCEPTION;
    }catch(InterruptedException ex){
    	return FAIL;
    }
	}
	
	public void setRequest(HashMap request){
		// The map is kept by reference, so later changes to it show up in the next run.
		this.request = request;
	}
}
