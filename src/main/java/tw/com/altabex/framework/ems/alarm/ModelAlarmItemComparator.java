package tw.com.altabex.framework.ems.alarm;

/**
 * Orders model alarm items by name with String.compareTo. This is the order
 * ModelAlarmItemNameComparator searches by.
 */
public class ModelAlarmItemComparator implements java.util.Comparator {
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
            ModelAlarmItem m1 = (ModelAlarmItem)o1;
            ModelAlarmItem m2 = (ModelAlarmItem)o2;
            return (m1.getName()).compareTo(m2.getName());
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
