/*
 * Turns JDBC result sets into arrays, lists, maps, CSV text and HTML option strings. Each method
 * moves the cursor forward with next() and reads columns by 1-based index or by label. Methods
 * that call DatabaseUtil.freerResult return the set already released, so callers must not read it
 * again. The option, field-array, metadata and primary-key helpers leave it open. Errors are
 * logged through ExceptionUtil.debug and swallowed, and the method returns whatever it had
 * gathered; only multiFieldToArrayWithString rethrows.
 */
package tw.com.altabex.framework.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import tw.com.altabex.framework.db.Field;

public class ResultSetUtil{
	/**
	 * Collects the given column from every remaining row. If a read fails, the rows read so far
	 * are still returned, and an empty set gives an empty array.
	 */
	public static String[] fieldToArray(ResultSet resultSet, int columnIndex){
		Vector data = new Vector();
		try{
		  while(resultSet.next())
			   data.add(resultSet.getString(columnIndex));
		}
		catch(Exception ex){
			ExceptionUtil.debug(ex);
		}
	return (String[])(data.toArray(new String[0]));
	}
	public static String fieldToHtmlSelectOption(ResultSet resultSet,int columnIndex){
	   // Starts with an empty option so the list offers a blank choice ahead of the row values.
	   String ret = "<option></option>";
	   try{
	  	while(resultSet.next())
		 	 ret += ("<option>"+resultSet.getString(columnIndex)+"</option>");
		 }
		 catch(Exception ex){
		  ExceptionUtil.debug(ex);
		 }
		 return ret;
		}
		public static String fieldToSelectOptionWithSelected(ResultSet resultSet,int columnIndex,String selectedItem){
		  String ret = "<option></option>";
		  try{
			   while(resultSet.next()){
				  // A SQL NULL in the column makes equals throw, which ends the loop with the
				  // options built so far. The match is exact and case-sensitive.
				  if(resultSet.getString(columnIndex).equals(selectedItem))
					   ret += ("<option selected>"+resultSet.getString(columnIndex)+"</option>");
				  else
					   ret += ("<option>"+resultSet.getString(columnIndex)+"</option>");
			   }
		  }
		  catch(Exception ex){
			   ExceptionUtil.debug(ex);
		  }
		  return ret;
		}
		public static String[] metaDataToArray(ResultSet resultSet){
			// Stays null if the metadata cannot be read, so callers get null rather than an empty
			// array.
			String ret[] = null;
			ResultSetMetaData resultSetMetaData = null;
			int columncount = 0;
			try{
				resultSetMetaData = resultSet.getMetaData();
				columncount = resultSetMetaData.getColumnCount();
				ret = new String[columncount];
				for(int i=0;i<columncount;i++)
				 	ret[i] = resultSetMetaData.getColumnName(i+1);
			}
			catch(Exception ex){
			 ExceptionUtil.debug(ex);
			}
			return ret;
		}
		public static String[] multiFieldToArrayWithString(ResultSet resultSet, String fieldstring)
		 throws Exception{
				// Each comma-separated name selects a column by label, and each field's values
				// from every row are joined with a trailing comma. For example, rows 3 and 5 for
				// field ID give "3,5,", and an empty set gives "".
				String fields[] = StringUtil.split(fieldstring,",");
				String fieldvalues[] = new String[fields.length];
				for(int i=0;i<fieldvalues.length;i++)
					fieldvalues[i] = "";
				try{
					while(resultSet.next()){
						for(int i=0;i<fieldvalues.length;i++)
							fieldvalues[i] += (resultSet.getString(fields[i])+",");
					}
				}
				catch(Exception ex){
					ExceptionUtil.debug(ex);
					// Rethrows after logging, so the caller sees the failure.
					throw ex;
				}
			return fieldvalues;
		}
		public static String[] resultSetFirstRowToArray(ResultSet resultSet){
			String ret[] = null;
			ResultSetMetaData resultSetMetaData = null;
			int columncount = 0;
			try{
				resultSetMetaData = resultSet.getMetaData();
				columncount = resultSetMetaData.getColumnCount();
				// The array is sized before the row is read, so when there is no row the read
				// fails silently and every slot stays null.
				ret = new String[columncount];
				resultSet.next();
				for(int i=0;i<ret.length;i++)
				 	ret[i] = resultSet.getString(i+1);
			}
			catch(Exception ex){
			}
			DatabaseUtil.freerResult(resultSet);
			return ret;
		}
		public static boolean resultSetIsNotNull(ResultSet resultSet){
			boolean ret = true;
			if(resultSet == null){
				return false;
			}
			try{
				// Moving to the first row answers the question, and beforeFirst rewinds so the
				// caller can still read that row. On a forward-only set beforeFirst throws, and
				// the result is false even when a row exists.
				ret = resultSet.next();
				resultSet.beforeFirst();
			}
			catch(SQLException ex){
				ret = false;
			}
			return ret;
		}
		public static ArrayList resultSetToArrayList(ResultSet resultSet){
			ArrayList ret = new ArrayList();
			String data[] = null;
			ResultSetMetaData resultSetMetaData = null;
			int columncount = 0;
			try{
				resultSetMetaData = resultSet.getMetaData();
				columncount = resultSetMetaData.getColumnCount();
				while(resultSet.next()){
					data = new String[columncount];
					for(int i=0;i<columncount;i++)
						data[i] = StringUtil.notNull(resultSet.getString(i+1)).trim();
					ret.add(data);
				}
			}
			catch(Exception ex){
				ex.printStackTrace();
				ExceptionUtil.debug(ex);
			}
			DatabaseUtil.freerResult(resultSet);
			return ret;
		}
	    /**
	     * Uses the same per-row conversion as resultSetToArrayList, but returns a two-dimensional
	     * array with one inner array per row.
	     */
	    public static String[][] resultSetToArrayWithArray(ResultSet resultSet){
			Vector ret = new Vector();
			String data[] = null;
			ResultSetMetaData resultSetMetaData = null;
			int columncount = 0;
			try{
				resultSetMetaData = resultSet.getMetaData();
			   columncount = resultSetMetaData.getColumnCount();
				while(resultSet.next()){
				 data = new String[columncount];
					for(int i=0;i<columncount;i++){
						 data[i] = StringUtil.notNull(resultSet.getString(i+1)).trim();
					}
				   ret.add(data);
				}
			}
			catch(Exception ex){
				ExceptionUtil.debug(ex);
			}
			DatabaseUtil.freerResult(resultSet);
	return (String[][])(ret.toArray(new String[0][]));
		}
	public static String resultSetToCSV(ResultSet resultSet){
		String ret = "";
		ResultSetMetaData resultSetMetaData = null;
		int columncount = 0;
		try{
		   resultSetMetaData = resultSet.getMetaData();
		   columncount = resultSetMetaData.getColumnCount();
			// Columns 1 to n-1 are followed by a comma and the last by a newline. For example, one
			// row with ID=1 and NAME=Ann yields "ID,NAME\n1,Ann\n". Values are neither quoted nor
			// trimmed.
			for(int i=1;i<columncount;i++)
				ret = ret+resultSetMetaData.getColumnName(i)+",";
			ret = ret+resultSetMetaData.getColumnName(columncount)+"\n";
			while(resultSet.next()){
				for(int i=1;i<columncount;i++)
					ret = ret + resultSet.getString(i)+",";
				ret = ret + resultSet.getString(columncount)+"\n";
			}
		}
		catch(Exception ex){
			ExceptionUtil.debug(ex);
		}
		DatabaseUtil.freerResult(resultSet);
		return ret;
	}
	public static HashMap resultSetToHashMap(ResultSet resultSet){
			HashMap ret = new HashMap();
			try{
				while(resultSet.next()){
					// Column 1 becomes the key and column 2 the value. A repeated key keeps the
					// value from the last row.
					ret.put(resultSet.getString(1),resultSet.getString(2));
				}
			}
			catch(Exception ex){
				ExceptionUtil.debug(ex);
			}
			DatabaseUtil.freerResult(resultSet);
			return ret;
		}
	public static int resultSetToInt(ResultSet resultSet){
			int ret = 0;
			try{
		   	// With no row, getInt fails and 0 is returned; a SQL NULL also reads as 0.
		   	resultSet.next();
			   ret = resultSet.getInt(1);
			}
			catch(SQLException ex){
				ret = 0;

			}
			DatabaseUtil.freerResult(resultSet);
			return ret;
		}
	 public static HashMap resultSetToPrimaryKeyHash(ResultSet resultSet, ArrayList fields){
			HashMap ret = new HashMap();
			int columncount = fields.size();
			String data[] = null;
			Field field = null;
			String pk = null;
			try{
				while(resultSet.next()){
					// Each row gets one slot per field except the primary key, so fields must hold
					// exactly one key field and be listed in result-set column order.
					data = new String[columncount-1];
					for(int i=0,j=0;i<columncount;i++){
						field = (Field)fields.get(i);
						if(field.isPrimaryKey())
							pk = StringUtil.notNull(resultSet.getString(i+1)).trim();
						else
							data[j++] = StringUtil.notNull(resultSet.getString(i+1)).trim();
				   }
					// For example, fields ID (key), NAME and AGE with row 7, "Ann ", 30 store "7"
					// mapped to {"Ann", "30"}. A repeated key replaces the earlier row.
					ret.put(pk,data);
				}
			}
			catch(SQLException ex){
				ex.printStackTrace();
			}
			return ret;
		}
		public static String resultSetToString(ResultSet resultSet){
			String ret = "";
			try{
		  		resultSet.next();
			  	// A SQL NULL gives null here; only a missing row or a read error gives "".
			  	ret = resultSet.getString(1);
			}
			catch(SQLException ex){
				ret = "";
			}
			DatabaseUtil.freerResult(resultSet);
			return ret;
		}
		public static Vector resultSetToVectorWithHash(ResultSet resultSet){
			Vector ret = new Vector();
			ResultSetMetaData resultSetMetaData = null;
			int columncount = 0;
			try{
				resultSetMetaData = resultSet.getMetaData();
				columncount = resultSetMetaData.getColumnCount();
				while(resultSet.next()){
					Hashtable data = new Hashtable();
					for(int i=0;i<columncount;i++)
						data.put(resultSetMetaData.getColumnName(i+1),StringUtil.notNull(resultSet.getString(i+1)).trim());
					ret.add(data);
				}
			}
			catch(Exception ex){
				ExceptionUtil.debug(ex);
			}
			DatabaseUtil.freerResult(resultSet);
			return ret;
		}
		/**
		 * Builds the same rows as resultSetToArrayList, collected in a Vector.
		 */
		public static Vector resultSetToVectorWtihArray(ResultSet resultSet){
			 Vector ret = new Vector();
			 String data[] = null;
			 ResultSetMetaData resultSetMetaData = null;
			 int columncount = 0;
			 try{
			 	resultSetMetaData = resultSet.getMetaData();
			 	columncount = resultSetMetaData.getColumnCount();
			 	while(resultSet.next()){
			 		data = new String[columncount];
			 		for(int i=0;i<columncount;i++)
			 			data[i] = StringUtil.notNull(resultSet.getString(i+1)).trim();
						ret.add(data);
			 	}
			}
			catch(Exception ex){
			 	ExceptionUtil.debug(ex);
			}
			DatabaseUtil.freerResult(resultSet);
			return ret;
		}
		public static String toSelectOptionNoEmpty(ResultSet resultSet,int columnIndex){
			String ret = "";
			try{
		 	 while(resultSet.next())
			 	 ret += ("<option>"+resultSet.getString(columnIndex).substring(0,19)+"</option>");
			}
			catch(Exception ex){
			 ExceptionUtil.debug(ex);
			}

			return ret;
		}
		public static String toSelectOptionNoEmptyNotDate(ResultSet resultSet,int columnIndex){
			String ret = "";
			try{
		  		while(resultSet.next()){
				   // Like fieldToHtmlSelectOption, but with no leading blank option.
				   ret += ("<option>"+resultSet.getString(columnIndex)+"</option>");
				}
			}
			catch(Exception ex){
				ExceptionUtil.debug(ex);
			}
			return ret;
		}
}
