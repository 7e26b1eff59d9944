/*
 * Decides whether a receiver counts as having devices, for use in declarative UI enablement
 * expressions. Only PBaseObject receivers can pass, and they must lie in the active project. A
 * DeviceContainer must also belong to a project whose model yields at least one device.
 */
package com.dravera.pas.device.gui.internal.ui.tester;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * This class checks, if the container has device packages in its hierarchy.
 *
 * 
 */
public class HasDevices extends PropertyTester {

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String,
   * java.lang.Object[], java.lang.Object)
   */
  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(receiver)) {
      PBaseObject container = (PBaseObject) receiver;
      // Defaults to true, so a base object that is not a DeviceContainer passes on the
      // active-project check alone.
      boolean hasDevices = true;
      if (container instanceof DeviceContainer) {
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((DeviceContainer) container);
        hasDevices = !DeviceModelUtils.getDevicesFromProject(pasProject.getModel()).isEmpty();
      }
      // The non-short-circuit & evaluates both operands; the result is true only when both hold.
      return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(container) & hasDevices;
    } else {
      return false;
    }
  }
}
