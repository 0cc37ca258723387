/*
 * Turns an alarm trap's interface index into an entity: the device type and the index pick a range
 * constant, and that range's display name plus the index rebased into the range form the entity.
 */
package tw.com.altabex.framework.ems.alarm.entity;

import tw.com.altabex.framework.ems.alarm.AlarmTrap;
import tw.com.altabex.framework.ems.alarm.Entity;
import tw.com.altabex.framework.ems.alarm.EntityType;
import tw.com.altabex.framework.ems.model.ModelConstantsFactory;
import tw.com.altabex.framework.ems.model.RangeConstants;

public class IfIndex  implements EntityType {

	
	ModelConstantsFactory modelConstantsFactory = ModelConstantsFactory.getInstance();
	
	/* (non-Javadoc)
	 * @see tw.com.altabex.framework.ems.alarm.EntityType#getEntity(tw.com.altabex.framework.ems.alarm.AlarmTrap)
	 */
	public Entity getEntity(AlarmTrap trap) {
		Integer ifIndex = new Integer(trap.getIndex());
        RangeConstants rangeConstants = modelConstantsFactory.getRangeConstants(trap.getDevice().getType(), ifIndex);
        // Rebases the index into the range: with from "1001", start "1" and index 1005 this gives
        // 1005 - 1001 + 1 = 5.
        return new Entity(rangeConstants.getDisplayName(), 
        		ifIndex.intValue() - Integer.parseInt(rangeConstants.getFrom()) + Integer.parseInt(rangeConstants.getStart()));
	}
}
