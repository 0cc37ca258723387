/*
 * Runs Test_Castor.main with System.out redirected into a buffer, then checks the printout for the
 * configurator count, the first configurator's name and a property path.
 */
package tw.com.altabex.framework.config.test;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Test_CastorTest {

    @Test
    public void printsTheShippedConfigurators() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        try {
            // Autoflush makes each println reach the buffer at once.
            System.setOut(new PrintStream(out, true));
            Test_Castor.main(new String[0]);
        } finally {
            // Restores the real stdout even when main throws.
            System.setOut(stdout);
        }
        String printed = out.toString();
        assertTrue(printed, printed.contains("Total Number of Configurators read = 2"));
        assertTrue(printed.contains("First Configurator's Name is DatabaseConfigurator"));
        assertTrue(printed.contains("1 tw/com/altabex/framework/db/database.properties"));
    }
}
