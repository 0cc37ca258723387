package tw.com.altabex.framework.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;

import tw.com.altabex.framework.db.DBConnectionManager;
import tw.com.altabex.framework.db.ExecuteResult;

/**
 * Static helpers that run SQL through the shared DBConnectionManager. Every method logs and
 * swallows exceptions, so callers see a failure only as a default return value.
 */
public class DatabaseUtil
{
  static DBConnectionManager dbConnectionManager = DBConnectionManager.getInstance();
  /**
   * The database of each statement whose result set execute or executeQuery handed out, so that
   * freerResult can give the statement's connection back to that database's pool.
   */
  static Hashtable resultDatabases = new Hashtable();
  
  /**
   * Returns an ExecuteResult left at its defaults when the connection or statement fails. The
   * query flag tells which of result set or update count was filled. Release a filled result set
   * with freerResult, which also gives its connection back to the pool.
   */
  public static ExecuteResult execute(String sql,String databasename)
  {
    Connection connection   = null;
    Statement statement     = null;
    ExecuteResult result    = new ExecuteResult();
    try {
      connection    = dbConnectionManager.getConnection(databasename);
      statement     = connection.createStatement();
      result.setQuery(statement.execute(sql));
      // Statement.execute returns true only when the first result is a ResultSet, so the update
      // count is read only in the other case.
      if (result.isQuery())
        result.setResultSet(statement.getResultSet());
      else
        result.setUpdateCount(statement.getUpdateCount());
    } catch (Exception ex) {
      ex.printStackTrace();
      ExceptionUtil.debug(ex);
    } finally {
      try {
        if (result.getResultSet() == null) {
          dbConnectionManager.freeConnection(databasename,connection);
          statement.close();
        } else
          resultDatabases.put(statement,databasename);
      } catch (Exception ex) {
        ExceptionUtil.debug(ex);
      }
    }
    return result;
  }
  /**
   * Overloads without a database name use the manager's default database.
   */
  public static ExecuteResult execute(String sql){     
    return execute(sql, dbConnectionManager.getDefaultDatabase());
  }
  
  /**
   * Returns null when the query fails. Release a returned result with freerResult, which closes
   * both the result set and its statement and gives the connection back to the pool.
   */
  public static ResultSet executeQuery(String sql,String databasename){
    Connection connection   = null;
    Statement statement     = null;
    ResultSet resultset     = null;
    try {
      connection    = dbConnectionManager.getConnection(databasename);
      statement     = connection.createStatement();
      resultset     = statement.executeQuery(sql);
    } catch (Exception ex) {
      ExceptionUtil.debug(ex);
    } finally {
      try {
        if (resultset == null) {
          dbConnectionManager.freeConnection(databasename,connection);
          statement.close();
        } else
          resultDatabases.put(statement,databasename);
      } catch (Exception ex) {
        ExceptionUtil.debug(ex);
      }
    }
    return resultset;
  }
  public static ResultSet executeQuery(String sql){
    return executeQuery(sql, dbConnectionManager.getDefaultDatabase());    
  }
  
  /**
   * Returns 0 on failure, the same value as an update that matched no rows.
   */
  public static int executeUpdate(String sql,String databasename){
    Connection connection   = null;
    Statement statement     = null;
    int result              = 0;
    try {
      connection    = dbConnectionManager.getConnection(databasename);
      statement     = connection.createStatement();
      result        = statement.executeUpdate(sql);
    } catch (Exception ex) {
      ExceptionUtil.debug(ex);
    } finally {
      try {
        statement.close();
        dbConnectionManager.freeConnection(databasename,connection);
      } catch (Exception ex) {
        ExceptionUtil.debug(ex);
      }
    }
    return result;    
  }
  public static int executeUpdate(String sql){
    return executeUpdate(sql, dbConnectionManager.getDefaultDatabase());        
  }
  
  public static void freeConnection(Connection connection,String databasename){
    try {
      dbConnectionManager.freeConnection(databasename,connection);
    } catch (Exception ex) {
      ExceptionUtil.debug(ex);
    }
  }
  public static void freeConnection(Connection connection){
    freeConnection(connection, dbConnectionManager.getDefaultDatabase());
  }
  
  /**
   * The statement is fetched before the result set is closed, because JDBC methods on a closed
   * ResultSet throw SQLException. A result set from execute or executeQuery also gives its
   * connection back to the pool.
   */
  public static void freerResult(ResultSet rs){
    Statement statement = null;
    Connection connection = null;
    String databasename = null;
    try {
      statement = rs.getStatement();
      rs.close();
      if (statement!=null) {
        connection = statement.getConnection();
        statement.close();
        databasename = (String)resultDatabases.remove(statement);
        if (databasename!=null)
          dbConnectionManager.freeConnection(databasename,connection);
      }
    } catch (Exception ex) {
      ExceptionUtil.debug(ex);
    }
  }
  public static Connection getConnection(String databasename){    
    Connection connection = null;
    try {
      connection    = dbConnectionManager.getConnection(databasename);    
    } catch (Exception ex) {
      ex.printStackTrace();
      ExceptionUtil.debug(ex);
    }
    return connection;
  }
  public static Connection getConnection(){
    return getConnection(dbConnectionManager.getDefaultDatabase());
  }
  /**
   * Opens and frees one connection on the named database. Failures are only logged.
   */
  public static void initialize(String databasename){
    Connection connection = null;
    try {
      connection    = dbConnectionManager.getConnection(databasename);      
    } catch (Exception ex) {
      ExceptionUtil.debug(ex);
    } finally {
      try {
        dbConnectionManager.freeConnection(databasename,connection);
      } catch (Exception ex) {
        ExceptionUtil.debug(ex);
      }
    }    
  }
  public static void initialize(){
    initialize(dbConnectionManager.getDefaultDatabase());
  }
  public static void main(String [] arg){
    ResultSet rs = executeQuery("SELECT * FROM qrtz_job_log");
    ResultSetUtil.resultSetToArrayList(rs);
  }
}
