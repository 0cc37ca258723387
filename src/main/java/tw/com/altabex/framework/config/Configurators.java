/*
 * Holds a list of Configurator entries. unmarshal has Castor build an instance from a reader. The
 * list is filled in order through addConfigurator and read back by count and index, or as a new
 * array.
 */
package tw.com.altabex.framework.config;

import java.util.ArrayList;

import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound list of configurators, read from conf/xml/ConfigFileConfigurators.xml.
 */
public class Configurators implements java.io.Serializable {
    private java.util.ArrayList _configuratorList;

    public Configurators() {
        super();
        // The list starts empty, so a document with no configurators gives a count of 0 and an
        // empty array.
        _configuratorList = new ArrayList();
    }

    public void addConfigurator(Configurator vConfigurator) {
        _configuratorList.add(vConfigurator);
    }

    public Configurator[] getConfigurator() {
        // The typed empty array makes toArray return a new Configurator[] on each call, sized to
        // the list.
        return (Configurator[]) _configuratorList.toArray(new Configurator[0]);
    }

    public Configurator getConfigurator(int index)
            throws java.lang.IndexOutOfBoundsException {
        // Throws IndexOutOfBoundsException for a negative index or one not below
        // getConfiguratorCount().
        return (Configurator) _configuratorList.get(index);
    }

    public int getConfiguratorCount() {
        return _configuratorList.size();
    }

    public static tw.com.altabex.framework.config.Configurators unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's exceptions are passed to the caller unchanged: MarshalException for input it
        // cannot read or parse, ValidationException for content that does not fit the mapped
        // structure.
        return (tw.com.altabex.framework.config.Configurators) Unmarshaller.unmarshal(tw.com.altabex.framework.config.Configurators.class, reader);
    }
}
