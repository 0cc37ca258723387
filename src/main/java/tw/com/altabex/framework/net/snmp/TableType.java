package tw.com.altabex.framework.net.snmp;

/**
 * Compute index in the specified table.
 *
 */
public interface TableType
{
    /**
     * Returns the suffix placed after a column OID. sequence is the item's position in the
     * request.
     */
    public String getIndex(Object portInfo, int sequence);
}
