package tw.com.altabex.framework.test;

/**
 * The interface of User Information Object Name
 */
public interface UserInfo {

    /**
     * The instance name of ActionServlet detail for current User
     */
    public String ACTIONSERVLET = "USERINFO_ACTIONSERVLET";

    /**
     * Key name for the current user's schedule entry.
     */
    public String SCHEDULE = "USERINFO_SCHEDULE";

}
