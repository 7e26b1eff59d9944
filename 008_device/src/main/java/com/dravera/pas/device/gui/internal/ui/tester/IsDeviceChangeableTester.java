package com.dravera.pas.device.gui.internal.ui.tester;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Checks if an object is a device, inside the active project and the used
 * product class of that device has available release cycle numbers.
 * 
 * 
 */
public class IsDeviceChangeableTester extends PropertyTester {

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object,
   * java.lang.String, java.lang.Object[], java.lang.Object)
   */
  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    if (DevicePackage.eINSTANCE.getDevice().isInstance(receiver)) {
      Device device = (Device) receiver;
      // Devices outside the active project are never changeable, whatever their product class.
      if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(device)) {
        // The device counts as changeable only when at least one release cycle number is available
        // for its product class.
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
        String productClass = device.getProductClass();
        return !ddfService.getAvailableReleaseCycleNumbers(productClass).isEmpty();
      }
    }
    return false;
  }
}
