/*
 * Tells the expressions framework whether a Profinet configuration may be deleted, ignoring the
 * property name, arguments and expected value. The result is true only when the receiver is a
 * Profinet configuration with a device, lies in the active project, and its device's order number
 * and release cycle number do not support Profinet. Any other receiver gives false.
 */
package com.dravera.pas.profinet.ui.testers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.core.expressions.PropertyTester;

/**
 * <i> Tests whether a profinet configuration is deleteable on the UI or not.</i>.
 *
 * <p><b>Classification:</b></p>
 *
 *  <ul>
 *  <li>Module name: profinet</li>
 *  <li>sub system: profinet.ui</li>
 *  <li>sub system: testers</li>
 *  </ul>
 *
 */
public class IsProfinetConfigurationDeleteablePropertyTester extends PropertyTester
{

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean test(final Object receiver, final String property, final Object[] args,
        final Object expectedValue)
    {
        boolean result = false;
        // The EMF class check guards the casts to ProfinetConfiguration below.
        if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(receiver))
        {
	        Device device =
	            ProfinetModelUtils.getDevice((ProfinetConfiguration) receiver);
	        // The && short-circuits, so the project lookup runs only once a device has been found.
	        if (device != null
	            && PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(
	                (ProfinetConfiguration) receiver))
	        {
	            // The support check is inverted here: a device that supports Profinet makes the
	            // configuration not deleteable.
	            result =
	                !ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(), device
	                    .getReleaseCycleNumber());
	        }
        }
        return result;
    }

}
