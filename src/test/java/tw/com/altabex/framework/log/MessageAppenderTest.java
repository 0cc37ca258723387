/*
 * Checks that MessageAppender runs the formatted event as a shell command. The layout puts a
 * script's path before the message, and the script touches the file named by its first argument.
 * The target path contains a space, so the file appears only if the whole message reaches the
 * script as one argument.
 */
package tw.com.altabex.framework.log;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.Test;

public class MessageAppenderTest {

    @Test
    public void eventRunsItsCommandWithTheMessageAsOneArgument() throws Exception {
        File script = File.createTempFile("message-appender", ".sh");
        File target = new File(script.getPath() + " done");
        FileWriter writer = new FileWriter(script);
        // The script waits before touching the file, so the test polls for it instead of checking
        // once.
        writer.write("#!/bin/sh\nsleep 0.2\ntouch \"$1\"\n");
        writer.close();
        script.setExecutable(true);
        Logger logger = Logger.getLogger("MessageAppenderTest");
        // With additivity off, the event is not also sent to appenders inherited from parent
        // loggers.
        logger.setAdditivity(false);
        logger.addAppender(new MessageAppender(new PatternLayout(script.getPath() + " %m")));

        logger.info(target.getPath());

        // Polls up to 100 times at 50 ms, about five seconds in all.
        for (int i = 0; i < 100 && !target.exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue(target.exists());
        target.delete();
        script.delete();
    }
}
