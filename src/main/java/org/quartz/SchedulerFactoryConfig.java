/*
 * Builds the Properties for a StdSchedulerFactory scheduler with the given name and id, a small
 * fixed thread pool and an in-memory job store.
 */
package org.quartz;

import java.util.Properties;

import org.quartz.impl.StdSchedulerFactory;

/**
 * Properties of a plain in-memory scheduler for StdSchedulerFactory.
 */
public class SchedulerFactoryConfig {

  /**
   * Each call returns a new Properties object, so a caller can add or override keys before passing
   * it to the factory.
   */
  public static Properties getSimpleProperties(String instanceName, String instanceId) {
    Properties properties = new Properties();
    properties.setProperty(StdSchedulerFactory.PROP_SCHED_INSTANCE_NAME, instanceName);
    properties.setProperty(StdSchedulerFactory.PROP_SCHED_INSTANCE_ID, instanceId);
    properties.setProperty(StdSchedulerFactory.PROP_SCHED_SKIP_UPDATE_CHECK, "true");
    properties.setProperty(StdSchedulerFactory.PROP_THREAD_POOL_CLASS, "org.quartz.simpl.SimpleThreadPool");
    // Three worker threads, so at most three jobs run at the same time.
    properties.setProperty("org.quartz.threadPool.threadCount", "3");
    // RAMJobStore keeps jobs and triggers in memory only, so they are lost when the process ends.
    properties.setProperty(StdSchedulerFactory.PROP_JOB_STORE_CLASS, "org.quartz.simpl.RAMJobStore");
    return properties;
  }
}
