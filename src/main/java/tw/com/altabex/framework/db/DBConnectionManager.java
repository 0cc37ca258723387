/*
 * Keeps one connection pool per configured database name and lends and takes back JDBC connections
 * by that name. The first getInstance call, whichever overload is used, reads the database list
 * through DatabaseConfigurator from a resource bundle, a URL or the default properties file. Later
 * calls return that same instance and ignore their argument. init loads each driver and registers
 * a pool under the database's name.
 */
package tw.com.altabex.framework.db;

import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class will manage multi database,connection policy include
 * create or free. Using singleton pattern to build this class
 * so the only way to get this instance is to call getInstance()
 * Under the framework connection manage all by her self.DO NOT 
 * attempt to manage it by manual
 */

public class DBConnectionManager {
	/**
	 * Copied from DatabaseConfigurator during init.
	 */
	private String defaultDatabase = null;
	
    private static DBConnectionManager instance =  null;
    /**
     * Database name to DBConnectionPool; freeConnection and getConnection with an unconfigured
     * name find null and throw NullPointerException.
     */
    private Hashtable pool = new Hashtable();

    private DBConnectionManager(ResourceBundle resourceBundle) {
    	Vector databases = DatabaseConfigurator.configure(resourceBundle);
    	init(databases);
    }
    
    private DBConnectionManager(URL url) {
    	Vector databases = DatabaseConfigurator.configure(url);
    	init(databases);
    }
    
    private DBConnectionManager() {
    	Vector databases = DatabaseConfigurator.configure();
    	init(databases);
    }

    public void freeConnection(String databasename, Connection con) throws SQLException {
    	DBConnectionPool pool = (DBConnectionPool)this.pool.get(databasename);
    	pool.freeConnection(con);
    }

    public Connection getConnection(String databasename) throws SQLException {
    	DBConnectionPool pool = (DBConnectionPool)this.pool.get(databasename);
        return pool.getConnection();
    }
    
    public String getDefaultDatabase() {
    	return defaultDatabase;
    }

    public static DBConnectionManager getInstance(ResourceBundle resourceBundle) {
        if(instance == null) {
            instance = new DBConnectionManager(resourceBundle);
        }

        return instance;
    }
    
    public static DBConnectionManager getInstance(URL url) {
        if(instance == null) {
            instance = new DBConnectionManager(url);
        }

        return instance;
    }
    
    public static DBConnectionManager getInstance() {
        if(instance == null) {
            instance = new DBConnectionManager();
        }

        return instance;
    }

    /**
     * A driver that fails to load is only printed and its pool is still registered, so the failure
     * shows up when the first connection is requested. Loading the class lets the driver register
     * itself with DriverManager.
     */
    private void init(Vector databases) {
    	DBConnectionPool dbConnectionPool = null;
    	Database database = null;
    	
    	defaultDatabase = DatabaseConfigurator.getDefaultDatabase();
    	
    	for(Enumeration enumeration = databases.elements();enumeration.hasMoreElements();) {
            database = (Database)enumeration.nextElement();
            
            try {
                Class.forName(database.getDatabaseDriver().trim()).newInstance();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            dbConnectionPool = new DBConnectionPool(database.getDatabaseUrl(),database.getDatabaseUsername(),database.getDatabasePassword(),database.getMaxConnection());

            pool.put(database.getDatabaseName(),dbConnectionPool);
        }
    }
    
    class DBConnectionPool {
        private String url;
        private String user;
        private String password;
        private int maxConn;

        /**
         * Connections handed out and not yet freed; compared with maxConn to decide whether a new
         * one may be opened.
         */
        private int connectionsInUse;
        /**
         * Idle connections, reused from the front in the order they were freed.
         */
        private Vector freeConnections = new Vector();

        public DBConnectionPool(String url, String user, String password, int maxConn) {
            this.url = url;
            this.user = user;
            this.password = password;
            this.maxConn = maxConn;
        }

        public synchronized void freeConnection(Connection con) {
            // A caller whose getConnection failed frees null, which was never counted.
            if(con == null) {
                return;
            }
            freeConnections.addElement(con);
            connectionsInUse--;
            notifyAll();
        }

        /**
         * An idle connection that is closed, or whose isClosed check fails, is dropped and the
         * method recurses to try the next one. With none idle, a new connection is opened when
         * maxConn is 0 (no limit) or below the limit; otherwise null comes back at once without
         * waiting. Example: maxConn 2, two in use and none idle gives null.
         */
        public synchronized Connection getConnection() throws SQLException {
            Connection con = null;
            
            if(freeConnections.size() > 0) {
                con = (Connection) freeConnections.firstElement();
                freeConnections.removeElementAt(0);
                try {
                	if(con.isClosed()) {                    
                            // the nested call already counts the connection
                            return getConnection();
                    }
                }
                catch(SQLException e) {                                     
                	return getConnection();
                }
            }
            else if(maxConn==0||connectionsInUse<maxConn) {                
                con = newConnection();
            }
            
            if(con != null) {
            	connectionsInUse++;
            }
            
            return con;
        }

        /**
         * An SQLException from DriverManager reaches the caller before connectionsInUse changes.
         */
        private Connection newConnection() throws SQLException {
            Connection con = DriverManager.getConnection(url, user, password);
            
            return con;
        }
    }
}
