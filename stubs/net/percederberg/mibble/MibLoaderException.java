// Stand-in for the Mibble MIB parser (not served): thrown when a MIB file does not parse.
package net.percederberg.mibble;

public class MibLoaderException extends Exception {
    private MibLoaderLog log;

    public MibLoaderException(String message, MibLoaderLog log) {
        super(message);
        this.log = log;
    }

    public MibLoaderLog getLog() {
        return log;
    }
}
