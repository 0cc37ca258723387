// Stand-in for the Mibble MIB parser (not served): a NOTIFICATION-TYPE.
package net.percederberg.mibble.snmp;

import net.percederberg.mibble.MibType;

public class SnmpNotificationType extends MibType {
    public SnmpNotificationType() {
        super("NOTIFICATION-TYPE", null);
    }
}
