/*
 * Runs a small action through ActionFactory to check that perform passes the request map in and
 * returns the action's response map.
 */
package tw.com.altabex.framework.action;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;

public class ActionFactoryTest {

    public static class EchoAction extends AbstractAction {
        public ActionResponseBean execute() {
            response.setActionResponse("ECHO", "hello " + request.getActionRequest("NAME"));
            return response;
        }
    }

    @Test
    public void runsAnActionAndReturnsItsResponse() throws Exception {
        HashMap request = new HashMap();
        request.put("NAME", "ems");
        Action action = ActionFactory.getInstance().getAction(EchoAction.class.getName());

        HashMap response = action.perform(request);

        assertEquals("hello ems", response.get("ECHO"));
        // A size of 1 means the response holds only what execute set, with no extra entries added
        // on the way out.
        assertEquals(1, response.size());
        assertEquals("ActionLog", ActionFactory.getInstance().getCategory().getName());
    }
}
