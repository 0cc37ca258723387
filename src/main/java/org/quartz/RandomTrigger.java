package org.quartz;

import java.util.Date;
import java.util.Random;

/**
 * SimpleTrigger whose next fire time after a given moment is a random whole-second offset of at
 * least one second and at most the repeat interval, while the repeat count and end time allow.
 */
public class RandomTrigger extends SimpleTrigger {

  /**
   * Reseeded on every getFireTimeAfter call, so its earlier state never affects a result.
   */
  private Random random = new Random();

  /**
   * 
   * Create a <code>RandomTrigger</code> that will fire at the given
   * time, and repeat at the given interval for the given number of times, or until the given end time or date, whichever occurs first.
   * 
   * @param name The name of the <code>Trigger</code>
   * @param group The group of the <code>Trigger</code>
   * @param jobName The the name of the <code>Job</code> to be fired by the <code>Trigger</code>
   * @param jobGroup The group of the <code>Job</code>
   * @param startTime A <code>Date</code> set to the first time you would like the <code>Trigger</code> to fire.
   * @param endTime A <code>Date</code> set to the last time you would like the <code>Trigger</code>
   *    to fire (this will supercede the repeat count)
   * @param repeatCount The number of times you would like the <code>Trigger</code> to repeat
   *    (a value of 0 means repeat zero times, and a value of <code>REPEAT_INDEFINITELY</code> means to repeat indefinitely)
   * @param repeatInterval The number of milliseconds to pause between the repeat firing
   */
  public RandomTrigger(
      String name, 
      String group, 
      String jobName, 
      String jobGroup, 
      Date startTime, 
      Date endTime, 
      int repeatCount, 
      long repeatInterval) {
    super(name, group, jobName, jobGroup, startTime, endTime, repeatCount, repeatInterval);
  }
  
  /**
   *  
   * Create a <code>RandomTrigger</code> that will fire at the given
   * time, and repeat at the given interval for the given number of times, or until the given end time or date, whichever occurs first. 
   * 
   * @param name The name of the <code>Trigger</code>
   * @param group The group of the <code>Trigger</code>
   * @param startTime A <code>Date</code> set to the first time you would like the <code>Trigger</code> to fire.
   * @param endTime A <code>Date</code> set to the last time you would like the <code>Trigger</code>
   *    to fire (this will supercede the repeat count)
   * @param repeatCount The number of times you would like the <code>Trigger</code> to repeat
   *    (a value of 0 means repeat zero times, and a value of <code>REPEAT_INDEFINITELY</code> means to repeat indefinitely)
   * @param repeatInterval The number of milliseconds to pause between the repeat firing
   */
  public RandomTrigger(String name, String group, Date startTime, Date endTime, int repeatCount, long repeatInterval) {
    super(name, group, startTime, endTime, repeatCount, repeatInterval);
  }
  
  /**
   * Create a <code>RandomTrigger</code> that will fire once at the given time, and never repeat.
   * 
   * @param name The name of the <code>Trigger</code>
   * @param group The group of the <code>Trigger</code>
   * @param startTime A <code>Date</code> set to the specific time
   *    you would like the <code>Trigger</code> to fire.
   */
  public RandomTrigger(String name, String group, Date startTime) {
    // Null end time, zero repeats and a zero interval give a single firing.
    super(name, group, startTime, null, 0, 0L);
  }  
  
  /**
   *  
   * Create a <code>RandomTrigger</code> that will fire immediately, and repeat at the given interval
   * for the given number of times.
   * 
   * @param name The name of the <code>Trigger</code>
   * @param group The group of the <code>Trigger</code>
   * @param repeatCount The number of times you would like the <code>Trigger</code> to repeat
   *    (a value of 0 means repeat zero times, and a value of <code>REPEAT_INDEFINITELY</code> means to repeat indefinitely)
   * @param repeatInterval The number of milliseconds to pause between the repeat firing
   */
  public RandomTrigger(String name, String group, int repeatCount, long repeatInterval) {
    // The start time is the moment this constructor runs.
    super(name, group, new Date(), null, repeatCount, repeatInterval);
  }
  
  /**
   * 
   * Create a <code>RandomTrigger</code> that will fire immediately, and never repeat.
   * 
   * @param name The name of the <code>Trigger</code>
   * @param group The group of the <code>Trigger</code>
   */
  public RandomTrigger(String name, String group) {
    super(name, group, new Date(), null, 0, 0L);
  }
  
  /**
   * Create a <code>RandomTrigger</code> that defaults to the most basic of settings
   *  -  fires now, and never repeats.
   */
  public RandomTrigger() {
    super();
  }
  
  /**
   * Returns the next fire time by adding a random number of seconds to afterTime, at least one
   * and not more than the repeat interval of the trigger; null once the trigger has fired its
   * repeat count plus one times, or when that time is not before the end time.
   */
  public Date getFireTimeAfter(Date afterTime) {
    if (getRepeatCount() != REPEAT_INDEFINITELY && getTimesTriggered() > getRepeatCount()) {
      return null;
    }
    
    // Seeding with afterTime makes the result repeatable: the same afterTime always gives the same
    // next fire time. A null afterTime throws NullPointerException here.
    random.setSeed(afterTime.getTime());
    
    // The offset is whole seconds in [1, interval/1000]. For example, a 60000 ms interval gives
    // nextInt(60) + 1, so the result is 1 to 60 s later, always after afterTime.
    // Intervals under 1000 ms make the bound 0, and nextInt then throws IllegalArgumentException.
    long newTimeMillis = afterTime.getTime() + (random.nextInt((int) (getRepeatInterval() / 1000)) + 1) * 1000L;
    
    if (getEndTime() != null && getEndTime().getTime() <= newTimeMillis) {
      return null;
    }
    
    return new Date(newTimeMillis);
  }
  
}
