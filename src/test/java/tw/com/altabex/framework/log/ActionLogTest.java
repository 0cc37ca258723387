/*
 * Checks that an ActionLog logged at info level through the log4j "ActionLog" category, after
 * LogConfigurator.configure, ends up as exactly one row in the actionlog table. The row's user,
 * client address, client time, process time and response text must match what the request and
 * response maps held. The row is found by a unique action class and then deleted.
 */
package tw.com.altabex.framework.log;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.apache.log4j.Category;
import org.junit.Test;

import tw.com.altabex.framework.util.DatabaseUtil;
import tw.com.altabex.framework.util.ResultSetUtil;

public class ActionLogTest {

    @Test
    public void loggedActionIsARowInActionlog() {
        // The nanoTime suffix makes the action class unique, so the query matches only the row
        // written by this run.
        String actionClass = "ActionLogTest" + System.nanoTime();
        HashMap request = new HashMap();
        // A name with an apostrophe checks that the value survives quoting when the row is
        // written.
        request.put("SESSION_USER", "o'neil");
        request.put("CLIENT_TIME", new Long(1700000000000L));
        request.put("CLIENT_ADDRESS", "127.0.0.1");
        HashMap response = new HashMap();
        response.put("RESULT", "ok");
        ActionLog actionLog = new ActionLog();
        actionLog.setActionClass(actionClass);
        actionLog.setRequestAction(request);
        actionLog.setResponseAction(response);
        actionLog.setProcessTime(12);

        // configure has to run before logging so the category has its database appender.
        LogConfigurator.configure();
        Category.getInstance("ActionLog").info(actionLog);

        String[][] rows = ResultSetUtil.resultSetToArrayWithArray(DatabaseUtil.executeQuery(
                "SELECT user_name, client_address, client_time, process_time, response FROM actionlog WHERE action_class = '" + actionClass + "'"));
        assertEquals(1, rows.length);
        assertEquals("o'neil", rows[0][0]);
        assertEquals("127.0.0.1", rows[0][1]);
        assertEquals("1700000000000", rows[0][2]);
        assertEquals("12", rows[0][3]);
        // The response map is stored as text in the form "key = value".
        assertEquals("RESULT = ok", rows[0][4]);
        // Cleanup runs only when every assertion above has passed.
        DatabaseUtil.executeUpdate("DELETE FROM actionlog WHERE action_class = '" + actionClass + "'");
    }
}
