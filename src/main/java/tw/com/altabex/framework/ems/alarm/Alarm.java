package tw.com.altabex.framework.ems.alarm;

import java.io.Serializable;

/**
 * Common view of an alarm raised against a device. It extends Serializable, so every field an
 * implementation holds must itself be serializable. The primary key breaks ties when clears with
 * the same time are ordered, so two alarms with equal key and clear time compare as equal.
 */
public interface Alarm extends Serializable {

    /**
     * Returns the alarm type
     * @return     The alarm type
     */ 
    public String getAlarmType();

    /**
     * Returns the category
     * @return     The category
     */ 
    public String getCategory();

    /**
     * Returns the cause
     * @return     The cause
     */
    public String getCause();
    
    /**
     * Returns the clear type
     * @return     The clear type
     */ 
    public String getClearType();
    
    /**
     * Returns the description
     * @return     The description
     */
    public String getDescription();

    /**
     * Returns the device
     * @return     The device
     */   
    public Device getDevice();
    
    /**
     * Returns the entities
     * @return     The entities
     */   
    public Entities getEntities();
    
    /**
     * Returns the time that this alarm was generated in milliseconds from the Epoch
     * @return     The generation time for this alarm in milliseconds
     * @see        java.util.Date
     */  
    public long getGenTimeMillis();
    
    /**
     * Returns the alarm name
     * @return     The alarm name
     */
    public String getName();

    /**
     * Returns the primary key, which uniquely identifies an instance of this class
     * @return     The primary key
     */
    public long getPrimaryKey();

    /**
     * Returns the alarm severity
     * @return     The severity
     */
    public int getSeverity();

    /**
     * Returns the sysUpTime when this alarm was generated
     * @return     The sysUpTime
     */
    public String getSysUpTime();
    
    /**
     * Returns the sysUpTime in milliseconds when this alarm was generated
     * @return     The sysUpTime in milliseconds
     */
    public long getSysUpTimeMillis();
    
    /**
     * Sets the primary key
     */
    public void setPrimaryKey(long primaryKey);
}
