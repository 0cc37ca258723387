/*
 * Builds SQL text for an insert, update, delete, filter or refresh on one table from a row of
 * string values, chosen by the function type passed to getSQL. Column names, type names and
 * primary-key flags come from JDBC metadata through getFields, which caches them per database and
 * table in the single shared instance. Each builder pairs rowData[i] with the i-th column in
 * metadata order, so rowData must hold at least one value per column, in that order. getValue
 * decides how each value is written into the statement.
 */
package tw.com.altabex.framework.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import tw.com.altabex.framework.util.DatabaseUtil;

/**
 * This class will provide operation for table include insert update delete or select.
 * To easy use this class we provide getSQL() for you that after you call getSQL() this 
 * class will get table field information,and build the suitable SQL command for you.
 */

public class DBCommandFactory {
    private static DBCommandFactory instance =  null;
    /**
     * Keys are databasename + "_" + tablename; values are ArrayLists of Field in the column order
     * the metadata reports.
     */
    private HashMap tableInfo;
    
    private DBCommandFactory() {
    	tableInfo = new HashMap();
    }

    /**
     * The WHERE clause ANDs name = value for each primary-key column; other values in rowData are
     * formatted but not used. Example: key columns ID (int) and CODE with row {"7","A"} give
     * DELETE FROM t WHERE ID = 7 AND CODE = 'A'. A table without key columns leaves nothing after
     * WHERE.
     */
    private String getDeleteSQL(String tablename, String[] rowData , String databasename) {
    	Field field = null;
    	String value = null;
    	StringBuffer sqlBuf = new StringBuffer();
    	StringBuffer conditionBuf = new StringBuffer();
		ArrayList fields = null;
		
		fields = getFields(tablename, databasename);
		
		sqlBuf.append("DELETE FROM ");
		sqlBuf.append(tablename);
		                     
		for(int i=0;i< fields.size();i++) {
			field = (Field)fields.get(i);
			// rowData is indexed for every column, so a row shorter than the column list throws
			// ArrayIndexOutOfBoundsException.
			value = field.getName() + " = " + getValue(field.getType(),rowData[i]);
				
			if(field.isPrimaryKey()) {
				if(conditionBuf.length() == 0) {
					conditionBuf.append(value);
				}
				else {
					conditionBuf.append(" AND ");
					conditionBuf.append(value);
				}
			}
		}
		sqlBuf.append(" WHERE ");
		sqlBuf.append(conditionBuf);
							
		return sqlBuf.toString();
    }

    public ArrayList getFields(String tablename, String databasename) {
    	ArrayList fields = null;
    	Field field = null;
    	Connection connection = null;
    	DatabaseMetaData metaData = null;
    	ResultSet columns = null;
    	HashMap primaryKey = null;
    	
    	// A list read without error is cached, so later calls for the same database and table
    	// reuse it without opening a connection; after a failure the next call reads again.
    	fields = (ArrayList)tableInfo.get(databasename+"_"+tablename);
    	if(fields == null) {
	    	fields = new ArrayList();
	    	// Catalog and schema are passed as null and the table name is used as a pattern. On
	    	// any exception the list gathered so far, possibly empty, is returned without being
	    	// cached.
	    	try {
	    	
				connection = DatabaseUtil.getConnection(databasename);
	    	
				metaData = connection.getMetaData();
	        
				//Don't handle tables with OWNER or CATALOG
				columns = metaData.getColumns(null, null, tablename, null);
	        
				// Keys are collected before the column loop so that each column can be flagged
				// with a single map lookup by name.
				primaryKey = getPrimaryKey(metaData.getPrimaryKeys(null, null, tablename));
	        
				while(columns.next()) {
					field = new Field();
					field.setName(columns.getString("COLUMN_NAME"));
					field.setType(columns.getString("TYPE_NAME"));
	         
					if(primaryKey.get(field.getName()) != null) {
						field.setPrimaryKey(true);
					}
		        
					fields.add(field);
				}
				tableInfo.put(databasename+"_"+tablename, fields);
	    	}	
	    	catch(Exception ex) {
	        
	    	} finally {
				// Runs whether or not reading succeeded, so the connection goes back to its pool;
				// errors while freeing are ignored.
				try {            
					DatabaseUtil.freeConnection(connection,databasename);
				}
				catch(Exception ex) {
				}
	   	}
    	}
		return fields;
	}
	
	/**
	 * Uses the default database name held by DBConnectionManager.
	 */
	public ArrayList getFields(String tablename) {
		String databasename = DBConnectionManager.getInstance().getDefaultDatabase();
		return getFields(tablename, databasename);
	}
 
    /**
     * Every column is matched with LIKE against its value and the matches are ANDed, ordered by
     * the first column. Example: ID (int) and NAME with {"5","A%"} give SELECT * FROM t WHERE ID
     * like 5 AND NAME like 'A%' ORDER BY ID. An empty column list makes fields.get(0) throw.
     */
    private String getFilterSQL(String tablename, String[] rowData , String databasename) {
    	Field field = null;
    	String value = null;
    	StringBuffer sqlBuf = new StringBuffer();
    	StringBuffer conditionBuf = new StringBuffer();
		ArrayList fields = null;
		
		fields = getFields(tablename, databasename);
		
		sqlBuf.append("SELECT * FROM ");
		sqlBuf.append(tablename);
		                     
		for(int i=0;i< fields.size();i++) {
			field = (Field)fields.get(i);
	
		        value = field.getName() + " like " + getValue(field.getType(),rowData[i]);
			// The separator follows every condition except the last.
			if(i < fields.size() - 1) {
		            value += " AND ";
	                }
	
			conditionBuf.append(value);
		}
		sqlBuf.append(" WHERE ");
		sqlBuf.append(conditionBuf.toString());
		
		sqlBuf.append(" ORDER BY ");
		sqlBuf.append(((Field)fields.get(0)).getName());		
							
		return sqlBuf.toString();
    }
    
    /**
     * Values are listed without column names, so they must follow the table's column order.
     * Example: {"1","O'Neil"} for ID (int) and NAME gives INSERT INTO t VALUES ( 1,'O''Neil').
     */
    private String getInsertSQL(String tablename, String[] rowData , String databasename) {   	 
        StringBuffer sqlBuf = new StringBuffer();
        ArrayList fields = getFields(tablename, databasename);
        
        sqlBuf.append("INSERT INTO ");
        sqlBuf.append(tablename);
        sqlBuf.append(" VALUES ( ");
        
        for(int i=0;i< fields.size();i++) {
        	sqlBuf.append(getValue(((Field)fields.get(i)).getType(),rowData[i]));
                if(i < fields.size() - 1) {	
                        sqlBuf.append(",");
                }
        
        }
        sqlBuf.append(")");

        return sqlBuf.toString();
    }
    
    /**
     * Creates the instance on the first call; later calls return the same object and share its
     * metadata cache.
     */
    public static DBCommandFactory getInstance() {
    	if (instance == null) {
    		instance = new DBCommandFactory();
    	}
        return instance;
    }
    
    /**
     * Maps each key column name to its KEY_SEQ; callers only test whether a name is present. An
     * SQLException stops the reading and returns whatever was gathered.
     */
    private HashMap getPrimaryKey(ResultSet resultSet) {
        HashMap primaryKey = new HashMap();

        try {
            while(resultSet.next()) {
                primaryKey.put(resultSet.getString("COLUMN_NAME"),resultSet.getString("KEY_SEQ"));
            }
        }
        catch(SQLException ex){
        }

        return primaryKey;
    }
    
    /**
     * Selects all rows ordered by the first column; rowData is not read. The table must have at
     * least one column.
     */
    private String getRefreshSQL(String tablename, String[] rowData , String databasename) {
        StringBuffer sqlBuf = new StringBuffer();
        ArrayList fields = getFields(tablename, databasename);

        sqlBuf.append("SELECT * FROM ");
        sqlBuf.append(tablename);

        sqlBuf.append(" ORDER BY ");
        sqlBuf.append(((Field)fields.get(0)).getName());
        
        return sqlBuf.toString();
    }

    /**
     * functionType is matched exactly and case-sensitively, so "insert" or any unknown type
     * returns null, and a null type throws NullPointerException. At most one branch can match.
     */
    public String getSQL(String functionType , String tablename, String[] rowData) {
    	String databasename = DBConnectionManager.getInstance().getDefaultDatabase();
    	String strSQL = null;
    	if(functionType.equals("Insert")) {
    		strSQL = getInsertSQL(tablename,rowData,databasename);
    	}

    	if(functionType.equals("Update")) {
    		strSQL = getUpdateSQL(tablename,rowData,databasename);
    	}
    	
    	if(functionType.equals("Delete")) {
    		strSQL = getDeleteSQL(tablename,rowData,databasename);
    	}

    	if(functionType.equals("Filter")) {
    		strSQL = getFilterSQL(tablename,rowData,databasename);
    	}
    	
    	if(functionType.equals("Refresh")) {
    		strSQL = getRefreshSQL(tablename,rowData,databasename);
    	}

		return strSQL;
	}
	
	/**
	 * Non-key columns go into SET, separated by commas, and key columns are ANDed in WHERE.
	 * Example: key ID with NAME and AGE (int) and row {"3","x","40"} gives UPDATE t SET NAME =
	 * 'x',AGE = 40 WHERE ID = 3.
	 */
	private String getUpdateSQL(String tablename, String[] rowData ,  String databasename) {
		Field field = null;
		String value = null;
		StringBuffer sqlBuf = new StringBuffer();
		StringBuffer columnBuf = new StringBuffer();
		StringBuffer conditionBuf = new StringBuffer();
		ArrayList fields = getFields(tablename, databasename);

        sqlBuf.append("UPDATE ");
        sqlBuf.append(tablename);
        sqlBuf.append(" SET ");
        
        for(int i=0;i< fields.size();i++) {
            field = (Field)fields.get(i);
	    value = field.getName() + " = " + getValue(field.getType(),rowData[i]);

            if(field.isPrimaryKey()) {
                if(conditionBuf.length() == 0) {
	        	conditionBuf.append(value);
                }
                else {
	        	conditionBuf.append(" AND ");
	        	conditionBuf.append(value);
                }
            }
            else {
                if(columnBuf.length() > 0) {
		    columnBuf.append(",");
                }
                columnBuf.append(value);
            }
        }
        sqlBuf.append(columnBuf);
        sqlBuf.append(" WHERE ");
        sqlBuf.append(conditionBuf);
        
        return sqlBuf.toString();
    }
    
    /**
     * A value is left unquoted only when the type name is exactly "int" and the value is an
     * integer or null; "INTEGER" or "INT" are quoted. A null value becomes null for an int column
     * and 'null' otherwise, because StringBuffer appends the text "null".
     */
    private String getValue(String type, String value) {
    	StringBuffer buf = new StringBuffer();
    	
    	if(type.equals("int") && (value == null || isInteger(value))) {
    		buf.append(value);
    	}
    	else {
    		buf.append("'");
    		// double single quotes so the value cannot end the string literal
    		buf.append(value == null ? null : value.replace("'", "''"));
    		buf.append("'");
    	}
    	
    	return buf.toString();
    }
    
    /**
     * Surrounding spaces and an optional sign are accepted, so " -42 " passes, while "" and "4.2"
     * fail.
     */
    private static boolean isInteger(String value) {
    	return value.trim().matches("[+-]?\\d+");
    }
}
