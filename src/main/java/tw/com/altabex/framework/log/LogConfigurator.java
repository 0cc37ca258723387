/*
 * Configures log4j from a log4j.properties resource in this class's package.
 */
package tw.com.altabex.framework.log;

import org.apache.log4j.PropertyConfigurator;

public class LogConfigurator {
    public LogConfigurator(){}
    public static void configure(){
        PropertyConfigurator.configure(LogConfigurator.class.getResource("log4j.properties"));
    }

}
