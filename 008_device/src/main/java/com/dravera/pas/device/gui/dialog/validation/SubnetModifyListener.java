/*
 * Validates a subnet mask on each edit: the edited Text's parent, cast to an IPAddressComponent,
 * supplies the parts, which are parsed to one number that must hold an unbroken run of leading one
 * bits and must not be 255.255.255.255. An IPErrorEvent then goes to the component's listeners,
 * with a null message if the mask passed.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.logic.IPAddressesValidationUtils;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;
import com.dravera.pas.platform.gui.common.ipAddressComponent.events.IPErrorEvent;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Listener used to validate user's subnet mask input at runtime
 */
public class SubnetModifyListener implements ModifyListener {
    private final static String FULL_SUBNET_MASK = "255.255.255.255";

    /**
     * Triggered as subnet mask is changed to validate the value
     * @param e the ModifyEvent which is being fired
     */
    public void modifyText(ModifyEvent e) {
        String message = null;
        Text textBox = (Text) e.getSource();
        IPAddressComponent addressComponent = (IPAddressComponent) textBox.getParent();
        String[] ipAddress = addressComponent.getIPAddress();

        long parsedIPAddress = IPAddressesValidationUtils.parse(ipAddress);

        if (parsedIPAddress != -1) {
            int numberOfBitsInMask = 0;

            long subnetMask = parsedIPAddress;

            // count the leading one bits of the 32-bit mask
            while ((subnetMask & 2147483648L) != 0) {
                numberOfBitsInMask++;
                subnetMask <<= 1;
            }

            // Rebuilds a mask with the same count of leading ones: for 0xFFFFFF00 the loop counts
            // 24 and (4294967295 >> 8) << 8 gives 0xFFFFFF00 again, so it passes; 0xFF00FF00
            // counts 8, rebuilds as 0xFF000000 and fails.
            long temp = (4294967295L >> (32 - numberOfBitsInMask)) << (32 - numberOfBitsInMask);

            if (temp != parsedIPAddress
                    || (ipAddress != null && String.join(".", ipAddress).equals(FULL_SUBNET_MASK))) {
                message = com.dravera.pas.device.internal.resources.Messages.General_Subnet_Mask_Invalid_Address_Entered;
            }
        } else {
            message = com.dravera.pas.device.internal.resources.Messages.General_Subnet_Mask_Invalid_Address_Entered;
        }

        addressComponent.notifyListeners(24, new IPErrorEvent(IStatus.ERROR, message));
    }
}
