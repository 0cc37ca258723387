/*
 * A log4j appender that runs each formatted event as an operating system command, with the layout
 * supplying the command text. The last copy of the rendered message in that text becomes a single
 * argument, and the text around it is split into words.
 */
package tw.com.altabex.framework.log;

import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

public class MessageAppender extends AppenderSkeleton{
    private Process process;
    private Runtime runtime;

    public MessageAppender(Layout layout) {
        super();
        this.layout = layout;

        runtime=Runtime.getRuntime();
    }

    public MessageAppender() {
        super();
        runtime=Runtime.getRuntime();
    }

    protected void append(LoggingEvent loggingEvent) {
        String text = this.getLayout().format(loggingEvent);
        String message = loggingEvent.getRenderedMessage();
        // Example: layout text "alert disk full" with message "disk full" gives at 6 and the
        // command alert, "disk full"; a message absent from the text gives -1, and the whole text
        // is split.
        int at = message == null ? -1 : text.lastIndexOf(message);
        try {
            // The layout's text is split at white space, as exec(String) splits it, but the
            // message stays one argument of the command, whatever it holds.
            List command = Collections.list(new StringTokenizer(at < 0 ? text : text.substring(0, at)));
            if (at >= 0) {
                command.add(message);
                command.addAll(Collections.list(new StringTokenizer(text.substring(at + message.length()))));
            }
            process = runtime.exec((String[])command.toArray(new String[0]));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {

    }

    public boolean requiresLayout() {
        return true;
    }

}
