package com.dravera.pas.profinet.runtime.nogen.model.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

/**
 * Utils for build manager.
 */
public class ProfinetBuildUtils {

  private ProfinetBuildUtils() {}


  /**
   * Retrieves the Profinet configuration from Profinet model.
   * 
   * @param project The current PAS project (passed to Profinet API).
   * 
   * @param device The Pilz Device in question.
   * 
   * @return Profinet configuration.
   */
  public static ProfinetConfiguration getProfinetConfiguration(final IPasProject project, final PilzDevice device) {
    // Returns null when the device has no engineering definition; otherwise the SSP device is
    // looked up by name in the project.
    return !device.isEngineeringDefinitionExists() ? null : ProfinetModelUtils.getProfinetConfiguration(ProfinetBuildUtils.findSspDevice(project, device));
  }


  /**
   * Checks if a given device has a DDF that supports Profinet.
   * 
   * @param safetyDevice the Pilz Safety Device in question
   * 
   * @return true if device has a supported DDF, false otherwise
   */
  public static boolean pilzDeviceSupportsProfinet(final PilzDevice safetyDevice) {
    // Without an engineering definition no order number or release cycle number is read and
    // Profinet support is reported as false.
    if (!safetyDevice.isEngineeringDefinitionExists()) {
      return false;
    }

    final DeviceInfoAccessor dia = new DeviceInfoAccessor(safetyDevice);
    // Support is decided by the order number together with the release cycle number, so the same
    // order number can differ between firmware releases.
    return ProfinetDDFUtils.deviceSupportsProfinet(dia.getOrderNo(), dia.getReleaseCycleNumber());
  }


  private static ISSPDevice findSspDevice(final IPasProject project, final PilzDevice device) {
    // Repeats the guard in getProfinetConfiguration so this lookup also returns null when called
    // on its own.
    if (!device.isEngineeringDefinitionExists()) {
      return null;
    }

    // The lookup is by device name only, so a renamed device is no longer found.
    return ProfinetModelUtils.getDeviceByName(project, device.getDeviceName());
  }


  //////////////////////////////////////////
  // Build Manager Assertion
  //////////////////////////////////////////

  /**
   * Performs a strict assertion in build context.
   * If the assertion fails the error is logged and Build Manager is informed that the build has failed.
   * 
   * @param assertTrue Assertion that should be true
   * 
   * @param errorMessage Message to log to the console in case the assertion fails.
   */
  public static void assertStrict(final boolean assertTrue, final String errorMessage) {
    // A failed assertion does not throw; execution continues and the build is only marked as
    // failed, so callers must still handle the bad state themselves.
    if (!assertTrue) {
      PlatformCorePlugin.getLogger(ProfinetBuildUtils.class).error(errorMessage);
      BuildManager.setHasBuildFailed();
    }
  }
}
