/*
 * Describes a device reached by account and password, with getters for identity, display name and
 * address, and string keys for those values.
 */
package tw.com.altabex.framework.request;

public interface UniversalDevice {
	
	public String ACCOUNT = "ACCOUNT";

	public String Password = "PASSWORD";

	public String IP = "IP";

	public String PORT = "PORT";
	
    public String getId();

    public String getDisplayName();

    public String getAccount();

    public String getPassword();

    public String getIP();

}
