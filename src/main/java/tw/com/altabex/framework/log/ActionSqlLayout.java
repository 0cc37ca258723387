/*
 * Turns each logging event whose message is an ActionLog into one SQL insert statement for an
 * actionlog table, for use with a JDBC appender. Values go in positional order with no column
 * list, so the order here must match the table's columns.
 */
package tw.com.altabex.framework.log;

import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

import tw.com.altabex.framework.util.DateTimeUtil;

public class ActionSqlLayout extends Layout {
    public void activateOptions() {
    }

    public String format(LoggingEvent event) {
        StringBuffer buf=new StringBuffer();
        // Any other message type throws ClassCastException.
        ActionLog message = (ActionLog)event.getMessage();
        buf.append("insert into actionlog values(");
        buf.append("'").append(escape(message.getActionClass())).append("',");
        buf.append("'").append(escape(message.getUser())).append("',");
        buf.append("'").append(escape(message.getClientAddress())).append("',");
        buf.append("'").append(escape(message.getServerAddress())).append("',");
        // Client time appears twice: once as formatted text and once as raw milliseconds on the
        // next line.
        buf.append("'").append(DateTimeUtil.toNormalFormat(message.getClientTime())).append("',");
        buf.append(message.getClientTime()).append(",");
        buf.append(message.getProcessTime()).append(",");
        buf.append(message.getServerTime()).append(",");
        buf.append("'").append(escape(message.getRequestContent("\n"))).append("',");
        buf.append("'").append(escape(message.getResponseContent("\n"))).append("')");

        return buf.toString();
    }

    // Doubles single quotes so a value cannot leave its SQL string literal.
    private static String escape(String value) {
        // Example: the value O'Neil becomes O''Neil.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returning true declares that the statement carries no exception text.
     */
    public boolean ignoresThrowable() {
        return true;
    }

}
