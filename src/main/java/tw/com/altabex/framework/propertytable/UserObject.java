/*
 * Contract for building an object from an insertion-ordered map of named values.
 */
package tw.com.altabex.framework.propertytable;

import java.util.LinkedHashMap;

public interface UserObject  {
	public Object getUserObject(LinkedHashMap map);
}
