/*
 * Turns key-value settings into a Vector of Database objects, one for each name listed in the
 * Database key. Each of the three configure methods fills a Properties object from its source and
 * hands it to doConfigure, which also records the default database.
 */
package tw.com.altabex.framework.db;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import tw.com.altabex.framework.util.StringUtil;

/**
 * This class is use to configure all the database properties.
 * These database properties are read from a resource bundle or a
 * properties file (by default database.properties next to this class).
 * The "Database" key lists the database names, separated by ",",
 * and each name prefixes its own keys, e.g. name.DATABASE_URL.
 */
 
public class DatabaseConfigurator {
	/**
	 * Static and overwritten by every configure call. It keeps the whole Database value, so two
	 * names give "a,b".
	 */
	private static String defaultDatabase = null;

    public static Vector configure(ResourceBundle resourceBundle) {
    	Properties properties = new Properties();
    	Enumeration keys = resourceBundle.getKeys();
    	String key = null;
    	
    	// Keys are copied one by one as strings; the null check keeps the first value seen for a
    	// key.
    	while(keys.hasMoreElements()) {
			key = (String)keys.nextElement();
			
			if(properties.getProperty(key) == null) {
				properties.setProperty(key,resourceBundle.getString(key));
			}
    	}
		return doConfigure(properties); 
    }
    
    public static Vector configure(URL url) {
		Properties properties = new Properties();
    	
		try (InputStream in = url.openStream()) {
		    properties.load(in);
		}
		catch(Exception ex) {
		    System.out.println("Failed to get properties from property file");
	    	ex.printStackTrace();
		}
	
		return doConfigure(properties);
	}

	public static Vector configure() {
		Properties properties = new Properties();
		
		// The file is resolved relative to this class's package; if it is missing, getResource
		// returns null and the resulting NullPointerException is caught below.
		try (InputStream in = DatabaseConfigurator.class.getResource("database.properties").openStream()) {
		    properties.load(in);
		}
		catch(Exception ex) {
		    System.out.println("Failed to get properties from property file");
	    	ex.printStackTrace();
		}

		return doConfigure(properties);
	}

	private static Vector doConfigure(Properties properties) {
		String databases[] = null;
		Database database = null;
		Vector ret = new Vector();
		
		defaultDatabase = properties.getProperty("Database");
		// Each comma-separated name becomes one Database, in the order listed.
		databases = StringUtil.split(properties.getProperty("Database"),",");
		
		for(int i=0;i < databases.length;i++) {
			database = new Database();
			database.setDatabaseName(databases[i]);
			// Every key carries the name as a prefix, e.g. name main reads main.DATABASE_DRIVER; a
			// missing key yields null.
			database.setDatabaseDriver(properties.getProperty(databases[i]+".DATABASE_DRIVER"));
			database.setDatabaseUrl(properties.getProperty(databases[i]+".DATABASE_URL"));
			database.setDatabaseUsername(properties.getProperty(databases[i]+".DATABASE_USERNAME"));
			database.setDatabasePassword(properties.getProperty(databases[i]+".DATABASE_PASSWORD"));
			database.setMaxConnection(StringUtil.parseInt(properties.getProperty(databases[i]+".MAX_CONNECTION")));
			database.setDataSource(properties.getProperty(databases[i]+".DATASOURCE"));
			database.setUseDataSource(StringUtil.parseBoolean(properties.getProperty(databases[i]+".USE_DATASOURCE")));
			ret.add(database);
		}
    	
    	return ret;
    }
    
    public static String getDefaultDatabase() {
    	return defaultDatabase;
    }
}
