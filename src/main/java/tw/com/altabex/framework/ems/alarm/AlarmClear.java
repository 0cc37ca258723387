package tw.com.altabex.framework.ems.alarm;

import java.io.Serializable;

/**
 * A request to clear alarms at a given time. Comparable is raw here, so compareTo receives Object
 * and must cast it to AlarmClear.
 */
public interface AlarmClear extends Comparable, Serializable {

    /** Returns the alarm which is to be cleared
     *        
     * @return the alarm to be cleared
     */
    public Alarm getClearAlarm();
    
    /**
     * Returns the alarms which is to be cleared
     * @return The alarms to be cleared
     */
    public Alarm[] getClearAlarms();

    /**
     * Returns the clear time in milliseconds from the Epoch
     * @return the clear time
     * @see        java.util.Date
     */
    public long getClearTime();

    /**
     * Returns true if the clear alarm will clear only one alarm 
     * @return boolean
     */
    public boolean isClearSingleAlarm();

}
