package tw.com.altabex.framework.log;

import org.apache.log4j.PropertyConfigurator;

public class LogConfigurator {
    static Class loadClass(String s){
    try{
        return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception){
        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
    static Class configuratorClass;
    public LogConfigurator(){}
    public static void configure(){
        PropertyConfigurator.configure((configuratorClass != null ? configuratorClass : (configuratorClass = loadClass("tw.com.altabex.framework.log.LogConfigurator"))).getResource("log4j.properties"));
    }

}
