/*
 * Builds an entity from the trap's community string: text after the first underscore makes a slave
 * entity with that suffix, otherwise the entity is the master numbered "0".
 */
package tw.com.altabex.framework.ems.alarm.entity;

import tw.com.altabex.framework.ems.alarm.AlarmTrap;
import tw.com.altabex.framework.ems.alarm.Entity;
import tw.com.altabex.framework.ems.alarm.EntityType;

/**
 * VISA agent 
 * alarm trap community string = "id"+"_"+index
 */
public class visa implements EntityType {

	/* (non-Javadoc)
	 * @see tw.com.altabex.framework.ems.alarm.EntityType#getEntity(tw.com.altabex.framework.ems.alarm.AlarmTrap)
	 */
	public Entity getEntity(AlarmTrap trap) {
		String community = trap.getCommunity();
		// Only the first underscore counts, so "a_b_c" yields slave "b_c".
		int pos = community.indexOf("_");
		if (pos >= 0)
			return new Entity("slave", community.substring(pos+1));
		else
			return new Entity("master", "0");
	}
}
