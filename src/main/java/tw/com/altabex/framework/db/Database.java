/*
 * Holds one database's settings as filled in by DatabaseConfigurator: driver class, name, URL,
 * user, password, pool size and data-source values, each with a getter and setter.
 */
package tw.com.altabex.framework.db;

/**
 * This class is use to record the information that read from configuration file
 * after initial the class by DatabaseConfigurator.
 * This is a POJO class
 */

public class Database {
    /**
     * The string fields start empty, but the setters accept null, which doConfigure passes for
     * missing keys.
     */
    private String databaseDriver = "";
    private String databaseName = "";
    private String databaseUrl = "";
    private String databaseUsername = "";
    private String databasePassword = "";
    private String dataSource;
    /**
     * Kept at 20 until setMaxConnection runs. DBConnectionManager passes it as the pool limit,
     * where 0 means no limit.
     */
    private int maxConnection = 20;
    /**
     * Set from the USE_DATASOURCE key, as dataSource is set from DATASOURCE.
     */
    private boolean useDataSource;

    public Database() {

    }
    
    public String getDataSource() {
    	return dataSource;
    }

    public String getDatabaseDriver() {
        return this.databaseDriver;
    }

    public String getDatabaseName() {
        return this.databaseName;
    }

    public String getDatabasePassword() {
        return this.databasePassword;
    }

    public String getDatabaseUrl() {
        return this.databaseUrl;
    }

    public String getDatabaseUsername() {
        return this.databaseUsername;
    }
    
    public int getMaxConnection() {
    	return maxConnection;
    }
    
    public boolean isUseDataSource() {
    	return useDataSource;
    }
    
    public void setDataSource(String dataSource) {
    	this.dataSource = dataSource;
    }
    
    public void setDatabaseDriver(String databaseDriver) {
        this.databaseDriver = databaseDriver;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public void setDatabasePassword(String databasePassword) {
        this.databasePassword = databasePassword;
    }

    public void setDatabaseUrl(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public void setDatabaseUsername(String databaseUsername) {
        this.databaseUsername = databaseUsername;
    }
    
    public void setMaxConnection(int maxConnection) {
    	this.maxConnection = maxConnection;
    }
    
    public void setUseDataSource(boolean useDataSource) {
    	this.useDataSource = useDataSource;
    }

    /**
     * The password is printed as asterisks; the data-source settings and the pool size are left
     * out.
     */
    public String toString() {
        return getClass().getName() + "[" +
                     "Driver=" + databaseDriver +
               ",Database Name=" + databaseName +
                    ",URL=" + databaseUrl +
          ",User Name=" + databaseUsername +
          ",User Password=******" +
                     "]";
    }
}
