/*
 * Tells the expressions framework whether a Profinet configuration may be reset, ignoring the
 * property name, arguments and expected value. The receiver must be a Profinet configuration with
 * a device, lie in the active project, and belong to a device that supports Profinet, and it must
 * hold at least one module. The delete tester requires the opposite support result, so no receiver
 * passes both testers.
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
 * <i> Tester for profinet configurations that will enable Reset. </i>.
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
public class IsProfinetConfigurationResetablePropertyTester extends PropertyTester
{

    /**
     * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, 
     *      java.lang.String, java.lang.Object[], java.lang.Object)
     */
    public boolean test(final Object receiver, final String property, final Object[] args,
        final Object expectedValue)
    {
        boolean status = false;

        // The EMF class check guards the casts to ProfinetConfiguration below.
        if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(receiver))
        {
            Device device = ProfinetModelUtils.getDevice((ProfinetConfiguration) receiver);
            // The && chain short-circuits, so the project and support lookups run only once a
            // device has been found.
            if (device != null
                && PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(
                    (ProfinetConfiguration) receiver)
                && ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(), device
                    .getReleaseCycleNumber()))
            {
                // With 0 modules status stays false, while 2 modules give true.
                status = ((ProfinetConfiguration) receiver).getModules().size() > 0;
            }
        }

        return status;
    }
}
