package tw.com.altabex.framework.ems.alarm;

/**
 * Strategy giving the time at which a given alarm counts as cleared.
 */
public interface ClearType {

    /**
     * Returns the time when the alarm is looked to be  have been solved or cleared.
     * @param alarm  Alarm 
     * @return long
     */
    public long getClearTime(Alarm alarm);
}
