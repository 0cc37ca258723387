package tw.com.altabex.framework.ems.alarm;

/**
 * Strategy mapping a trap to the Entity on which alarms may be merged.
 */
public interface EntityType {

    /**
     * Sets up a relationship between an alarm and an entity. For example, an alarm "low signal 
     * on a link", the entity can be that link's id. It can be used to merge alarms.
     * @param trap   AlarmTrap object
     * @return Entity object
     */
    public Entity getEntity(AlarmTrap trap);

}
