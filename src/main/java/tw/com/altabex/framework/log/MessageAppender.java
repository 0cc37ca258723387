package tw.com.altabex.framework.log;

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

    protected void append(LoggingEvent loggingevent) {
        Object obj = "";
        obj = this.getLayout().format(loggingevent);
        try {
            process = runtime.exec((String)obj);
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
