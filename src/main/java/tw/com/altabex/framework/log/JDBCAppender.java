package tw.com.altabex.framework.log;

import java.sql.Connection;
import java.sql.SQLException;

import tw.com.altabex.framework.util.DatabaseUtil;

public class JDBCAppender extends org.apache.log4j.jdbc.JDBCAppender {

    /**
     * Returns the connection to DatabaseUtil.
     */
    protected void closeConnection(Connection con) {
        DatabaseUtil.freeConnection(con);
    }

    /**
     * Gets a database connection from DatabaseUtil.
     */
    protected Connection getConnection() throws SQLException {
        return DatabaseUtil.getConnection();
    }

}
