/*
 * Eclipse expression property tester that returns true only when the receiver is a PLC resource or
 * device belonging to an active project; the property, arguments and expected value are ignored.
 */
package com.dravera.pas.tracing.gui.ui.projecttree;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;

public class IsDeviceOrResourceInActiveProjectTester extends PropertyTester {
    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        IPasProject pasProject = null;
        if (receiver instanceof PLCResource) {
            pasProject = ((PLCResource) receiver).getPasProject();
        } else if (receiver instanceof Device) {
            // A device is resolved to its project through the project manager, passed as an EMF
            // object.
            pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) receiver);
        }
        // Any other receiver type, or no project found, gives false.
        return pasProject != null ? pasProject.isActive() : false;
    }

}
