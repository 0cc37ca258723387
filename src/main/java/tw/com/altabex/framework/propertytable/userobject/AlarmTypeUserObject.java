/*
 * Builds the option list for an alarm type property from the types returned by the
 * ModelAlarmFactory singleton, without reading the context map.
 */
package tw.com.altabex.framework.propertytable.userobject;

import java.util.LinkedHashMap;

import tw.com.altabex.framework.ems.alarm.ModelAlarmFactory;
import tw.com.altabex.framework.propertytable.UserObject;

/**
 * User object providing the alarm types as "type:type" entries, preceded by
 * "All:All".
 * 
 */
public class AlarmTypeUserObject implements UserObject
{
	public Object getUserObject(LinkedHashMap context)
	{
		String type[] = ModelAlarmFactory.getInstance().getAlarmType();
		// One extra slot is reserved for "All:All", so types {"A","B"} give
		// {"All:All","A:A","B:B"}.
		String ret[] = new String[type.length + 1];
		ret[0] = "All:All";
		for (int i = 0; i < type.length; i++)
		{
			// Each type appears on both sides of the colon.
			ret[i + 1] = new StringBuffer().append(type[i]).
			append(":").append(type[i]).toString();
		}
		return ret;
	}
}
