/*
 * Reads the configurator XML file at a fixed relative path with Configurators.unmarshal and prints
 * how many configurators it holds, the first one's name, its parameter count and its first
 * parameter's value. Any exception is printed as a stack trace.
 */
package tw.com.altabex.framework.config.test;

import java.io.FileReader;

import tw.com.altabex.framework.config.Configurators;

public class Test_Castor {
	public static void main(String args[])
	{
		try
		{
			String fileName = "conf/xml/ConfigFileConfigurators.xml";
			System.out.println("== unmarshalling \""+fileName+"\" ==");
	
		    Configurators configurators = Configurators.unmarshal
		           (new FileReader(fileName));
		    System.out.println("Total Number of Configurators read = "+configurators.getConfiguratorCount());
		    System.out.println("First Configurator's Name is "+configurators.getConfigurator(0).getName());
		    // Index 0 is used for both the configurator and its parameter, so the file is expected
		    // to hold at least one of each.
		    System.out.println("First Configurator's Parameter Name is "+configurators.getConfigurator(0).getParameterCount()+" "+configurators.getConfigurator(0).getParameter(0).getValue());
		}
		catch(Exception ex)
		{
	        ex.printStackTrace();
		}
	}
}
