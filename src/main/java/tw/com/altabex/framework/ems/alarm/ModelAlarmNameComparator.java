package tw.com.altabex.framework.ems.alarm;

/**
 * Used only for searching: o1 must be a ModelAlarm and o2 a String, since Arrays.binarySearch
 * passes the array element first and the key second.
 */
public class ModelAlarmNameComparator implements java.util.Comparator {
    /**
     * Method compare.
     * 
     * @param o1
     * @param o2
     * @return int
     */
    public int compare(
            final Object o1, 
            final Object o2) {
            ModelAlarm m1 = (ModelAlarm)o1;
            String name = (String)o2;
            return (m1.getName()).compareTo(name);
    } //-- int compare(Object, Object)
        
        
    /**
     * Method equals.
     * 
     * @param obj
     * @return boolean
     */
    public boolean equals(
            final Object obj) {
        // Returns false for every argument, itself included, so no comparator is ever reported as
        // imposing the same order.
        return false;   
    } //-- boolean equals(Object)    
}
