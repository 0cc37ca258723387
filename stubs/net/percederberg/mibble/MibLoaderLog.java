// Stand-in for the Mibble MIB parser (not served): the messages of a failed load.
package net.percederberg.mibble;

import java.io.PrintStream;
import java.util.ArrayList;

public class MibLoaderLog {
    ArrayList messages = new ArrayList();

    public void add(String message) {
        messages.add(message);
    }

    public void printTo(PrintStream out) {
        for (int i = 0; i < messages.size(); i++)
            out.println(messages.get(i));
    }
}
