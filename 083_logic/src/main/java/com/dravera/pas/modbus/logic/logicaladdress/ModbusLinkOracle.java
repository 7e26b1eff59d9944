package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * "Knows" whether a link address is to an variable bound for Modbus Consumption or Modbus Production,
 * works by evaluating the sixth part of the modbus link address. 
 */
public class ModbusLinkOracle {

    private ModbusLinkOracle() {}

    /**
     * Reads part 5 case-insensitively; a link with fewer than six parts throws index errors, and a
     * part that is neither Receive nor Send throws IllegalStateException.
     */
    public static boolean isConsumption(Link link) {
        // sixth part of link describes consumption or production
        Link[] elements = link.getElements();
        if (elements[5].getInstance().equalsIgnoreCase(IModbusLinkConstants.RECEIVE)) 
        {
            return true;
        }
        else if (elements[5].getInstance().equalsIgnoreCase(IModbusLinkConstants.SEND))
        {
            return false;
        }
        else
        {
            throw new IllegalStateException("Could not determine correct state of link!"); //$NON-NLS-1$
        }
    }

}
