/*
 * Exercises DatabaseUtil against its configured connection pool, on a table created before each
 * test and dropped after it. The tests cover several things. Statements run through execute,
 * executeUpdate and executeQuery, with results read through ResultSetUtil. Open result sets hold
 * their connection until freerResult. The pool hands out distinct connections and reuses freed
 * ones. The pool keeps working after initialize runs with every connection taken.
 * Database.toString leaves out the password.
 */
package tw.com.altabex.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tw.com.altabex.framework.db.Database;
import tw.com.altabex.framework.db.ExecuteResult;

public class DatabaseUtilTest {

    @Before
    public void createTable() {
        // Dropping first clears a table that an interrupted run may have left, which would
        // otherwise make CREATE fail.
        DatabaseUtil.execute("DROP TABLE IF EXISTS databaseutil_test");
        ExecuteResult result = DatabaseUtil.execute("CREATE TABLE databaseutil_test (name VARCHAR(16), value VARCHAR(16))");
        // A DDL statement gives a result that is not a query.
        assertTrue(!result.isQuery());
    }

    @After
    public void dropTable() {
        DatabaseUtil.execute("DROP TABLE IF EXISTS databaseutil_test");
    }

    @Test
    public void executesQueriesAndUpdatesThroughThePool() {
        assertEquals(1, DatabaseUtil.executeUpdate("INSERT INTO databaseutil_test VALUES ('a','1')"));
        // execute on an INSERT reports the row count through getUpdateCount.
        assertEquals(1, DatabaseUtil.execute("INSERT INTO databaseutil_test VALUES ('b','2')").getUpdateCount());
        assertEquals(1, DatabaseUtil.executeUpdate("UPDATE databaseutil_test SET value='3' WHERE name='b'"));

        ExecuteResult result = DatabaseUtil.execute("SELECT name, value FROM databaseutil_test ORDER BY name");
        assertTrue(result.isQuery());
        // The CSV has a header of column names, then one line per row, each ending in \n.
        assertEquals("name,value\na,1\nb,3\n", ResultSetUtil.resultSetToCSV(result.getResultSet()));

        ArrayList rows = ResultSetUtil.resultSetToArrayList(
                DatabaseUtil.executeQuery("SELECT name, value FROM databaseutil_test ORDER BY name"));
        assertEquals(2, rows.size());
        // Each row is a String[]; ORDER BY puts "b" at index 1.
        assertEquals("b", ((String[]) rows.get(1))[0]);
        HashMap map = ResultSetUtil.resultSetToHashMap(DatabaseUtil.executeQuery("SELECT name, value FROM databaseutil_test"));
        // The first column becomes the key and the second the value; "b" was updated to "3" above.
        assertEquals("3", map.get("b"));
        ResultSet names = DatabaseUtil.executeQuery("SELECT name FROM databaseutil_test ORDER BY name");
        // The output starts with an empty option, then one option per row of column 1, marked
        // selected where the value equals "b".
        assertEquals("<option></option><option>a</option><option selected>b</option>",
                ResultSetUtil.fieldToSelectOptionWithSelected(names, 1, "b"));
        DatabaseUtil.freerResult(names);
    }

    @Test
    public void resultSetsKeepTheirConnectionsUntilFreed() throws Exception {
        ResultSet queried = DatabaseUtil.executeQuery("SELECT name FROM databaseutil_test");
        ResultSet executed = DatabaseUtil.execute("SELECT name FROM databaseutil_test").getResultSet();
        Connection other = DatabaseUtil.getConnection();
        // A connection asked for while both result sets are open differs from theirs, so a
        // connection behind an open result is not lent out again.
        assertNotSame(queried.getStatement().getConnection(), other);
        assertNotSame(executed.getStatement().getConnection(), other);
        DatabaseUtil.freeConnection(other);
        // Freeing the results hands their connections back to the pool.
        DatabaseUtil.freerResult(queried);
        DatabaseUtil.freerResult(executed);
    }

    @Test
    public void aPrintedDatabaseHidesItsPassword() {
        Database database = new Database();
        database.setDatabasePassword("secret");
        assertFalse(database.toString().contains("secret"));
    }

    /** Takes every connection the pool gives, until it gives null. */
    public static ArrayList holdEveryConnection() {
        ArrayList held = new ArrayList();
        Connection connection;
        while ((connection = DatabaseUtil.getConnection()) != null)
            held.add(connection);
        return held;
    }

    public static void closeAndFree(ArrayList held) throws Exception {
        for (int i = 0; i < held.size(); i++) {
            ((Connection) held.get(i)).close(); // the pool drops closed connections
            DatabaseUtil.freeConnection((Connection) held.get(i));
        }
    }

    @Test
    public void aFailedOpenLeavesThePoolWorking() throws Exception {
        ArrayList held = holdEveryConnection();
        DatabaseUtil.initialize(); // the pool has no connection left to give
        closeAndFree(held);
        // The insert works once the closed connections are handed back, so the pool can still give
        // out a connection.
        assertEquals(1, DatabaseUtil.executeUpdate("INSERT INTO databaseutil_test VALUES ('a','1')"));
    }

    @Test
    public void connectionIsNotSharedUntilFreed() throws Exception {
        Connection first = DatabaseUtil.getConnection();
        Connection second = DatabaseUtil.getConnection();
        assertNotSame(first, second);
        // first is used directly while second is still held.
        assertEquals(1, first.createStatement().executeUpdate("INSERT INTO databaseutil_test VALUES ('c','4')"));
        DatabaseUtil.freeConnection(second);
        DatabaseUtil.freeConnection(first);
        // second was freed before first, and it is the one the next getConnection returns.
        assertSame(second, DatabaseUtil.getConnection());
        DatabaseUtil.freeConnection(second);
    }
}
