package tw.com.altabex.framework.db;

import java.sql.ResultSet;

/**
 * Holds the result of an executed SQL command: whether it was a query,
 * its result set, and its update count.
 */
public class ExecuteResult {
    private boolean query = false;
    /**
     * -1 until set, matching the JDBC convention of -1 when there is no update count.
     */
    private int updateCount = -1;
    /**
     * Null until set.
     */
    private ResultSet resultSet = null;

    public ExecuteResult() {
        
    }

    public ResultSet getResultSet() {
        return this.resultSet;
    }

    public int getUpdateCount() {
        return this.updateCount;
    }

    public boolean isQuery() {
        return this.query;
    }

    public void setQuery(boolean query) {
        this.query = query;
    }

    public void setResultSet(ResultSet resultSet) {
        this.resultSet = resultSet;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

}
