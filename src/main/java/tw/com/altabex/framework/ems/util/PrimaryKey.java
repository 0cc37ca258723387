/*
 * Hands out sequential long keys; next returns the current value, then increments it under the
 * object's lock.
 */
package tw.com.altabex.framework.ems.util;

public class PrimaryKey {

    long primaryKey = 0;
    public PrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }
    public PrimaryKey() {
    }
    public long getPrimaryKey(){
        return primaryKey;
    }
    public synchronized long next(){
        return primaryKey++;
    }
}
