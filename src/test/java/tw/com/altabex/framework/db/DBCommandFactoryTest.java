/*
 * Checks DBCommandFactory against a real table that is rebuilt around each test. It covers field
 * metadata read from the database, recovery after a read that found no free connection, and the
 * Insert, Refresh, Update, Filter and Delete statements it generates, each run through
 * DatabaseUtil.
 */
package tw.com.altabex.framework.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tw.com.altabex.framework.util.DatabaseUtil;
import tw.com.altabex.framework.util.DatabaseUtilTest;
import tw.com.altabex.framework.util.ResultSetUtil;

public class DBCommandFactoryTest {
    private DBCommandFactory factory = DBCommandFactory.getInstance();

    @Before
    public void createTable() {
        DatabaseUtil.execute("DROP TABLE IF EXISTS dbcommand_test");
        // id is the only primary key, which fieldsComeFromTheDatabase checks on the first and last
        // columns.
        DatabaseUtil.execute("CREATE TABLE dbcommand_test (id INT, name VARCHAR(32), note VARCHAR(32), PRIMARY KEY (id))");
    }

    @After
    public void dropTable() {
        DatabaseUtil.execute("DROP TABLE IF EXISTS dbcommand_test");
    }

    private String[][] rows(String sql) {
        return ResultSetUtil.resultSetToArrayWithArray(DatabaseUtil.executeQuery(sql));
    }

    @Test
    public void fieldsComeFromTheDatabase() {
        ArrayList fields = factory.getFields("dbcommand_test");
        assertEquals(3, fields.size());
        assertEquals("id", ((Field) fields.get(0)).getName());
        assertTrue(((Field) fields.get(0)).isPrimaryKey());
        assertEquals("note", ((Field) fields.get(2)).getName());
        assertFalse(((Field) fields.get(2)).isPrimaryKey());
    }

    @Test
    public void fieldsAreReadAgainAfterAFailedRead() throws Exception {
        // Holding every connection makes the factory's read fail; after they are freed, a second
        // call must read the table's five fields, so the failed empty result was not kept.
        ArrayList held = DatabaseUtilTest.holdEveryConnection();
        assertEquals(0, factory.getFields("qrtz_job_log").size()); // no connection to read with
        DatabaseUtilTest.closeAndFree(held);
        assertEquals(5, factory.getFields("qrtz_job_log").size());
    }

    @Test
    public void fiveStatementsDoWhatTheySay() {
        // The apostrophe in it's must not break the generated insert; the test reads the value
        // back unchanged.
        assertEquals(1, DatabaseUtil.executeUpdate(factory.getSQL("Insert", "dbcommand_test", new String[] {"2", "bob", "it's"})));
        assertEquals(1, DatabaseUtil.executeUpdate(factory.getSQL("Insert", "dbcommand_test", new String[] {"1", "ann", "x"})));

        String[][] all = rows(factory.getSQL("Refresh", "dbcommand_test", null));
        assertEquals(2, all.length);
        // ann was inserted second but comes first, so the test expects Refresh to return rows
        // ordered by id.
        assertEquals("ann", all[0][1]);
        assertEquals("it's", all[1][2]);

        assertEquals(1, DatabaseUtil.executeUpdate(factory.getSQL("Update", "dbcommand_test", new String[] {"2", "bea", "y"})));
        // Takes one pattern per column: with % for id and note and b% for name, the test expects
        // only bea's row.
        String[][] found = rows(factory.getSQL("Filter", "dbcommand_test", new String[] {"%", "b%", "%"}));
        assertEquals(1, found.length);
        assertEquals("2", found[0][0]);
        assertEquals("bea", found[0][1]);

        // Only the key value is filled, and the test expects that to be enough to delete row 1.
        assertEquals(1, DatabaseUtil.executeUpdate(factory.getSQL("Delete", "dbcommand_test", new String[] {"1", "", ""})));
        all = rows(factory.getSQL("Refresh", "dbcommand_test", null));
        assertEquals(1, all.length);
        assertEquals("2", all[0][0]);
    }
}
