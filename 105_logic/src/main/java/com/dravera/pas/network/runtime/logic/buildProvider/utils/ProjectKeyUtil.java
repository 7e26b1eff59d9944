package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.network.logic.bind2pool.ProjectKeyManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;

import org.eclipse.emf.common.util.EList;

/**
 * Utility class for project key.
 *
 *
 */
public class ProjectKeyUtil {

  /**
   * Returns whether the project key is supported by the device.
   *
   * @param pilzDevice
   *          the pilz device
   * @return true, if is project key supported
   */
  public static boolean isProjectKeySupported( PilzDevice pilzDevice ) {
    // The numeric order number is passed to the DDF service as its decimal string form.
    String deviceOrderNo = Long.valueOf( pilzDevice.getDeviceOrderNumber() )
        .toString();
    // The release cycle number is cast to int and may be truncated if it exceeds the int range.
    int firmwareReleaseNumber = (int) pilzDevice.getFirmwareInformation()
        .getReleaseCycleNumber();

    IDDFService iDDFService = PASServicePlugin.getPASService( IDDFService.class );
    boolean projectKeyIsSupported = iDDFService
        .isBindToPoolSupportedByDeviceManagerEntity( deviceOrderNo,
            firmwareReleaseNumber );

    return projectKeyIsSupported;
  }

  /**
   * Returns whether the project key is supported by the device.
   *
   * @param sspDevice
   *          the pilz device
   * @return true, if is project key supported
   */
  public static boolean isProjectKeySupported( ISSPDevice sspDevice ) {
    String deviceOrderNo = sspDevice.getOrderNo();
    int firmwareReleaseNumber = sspDevice.getReleaseCycleNumber();

    IDDFService iDDFService = PASServicePlugin.getPASService( IDDFService.class );
    boolean projectKeyIsSupported = iDDFService
        .isBindToPoolSupportedByDeviceManagerEntity( deviceOrderNo,
            firmwareReleaseNumber );

    return projectKeyIsSupported;
  }

  /**
   * Returns whether the project key is supported by the device type is
   * supported.
   *
   * @param sspDevice
   *          the PILZ device
   * @return <code>true</code>, if the device type supports the project key.
   */
  public static boolean canDeviceTypeSupportProjectKey( ISSPDevice sspDevice ) {
    String deviceOrderNo = sspDevice.getOrderNo();

    IDDFService iDDFService = PASServicePlugin.getPASService( IDDFService.class );
    // Only devices that the DDF service reports as neither PMI devices nor PCs are treated as able
    // to carry a project key.
    boolean canSupportProjectKey = !iDDFService.isPMIDevice( deviceOrderNo )
        && !iDDFService.isPC( deviceOrderNo );

    return canSupportProjectKey;
  }

  /**
   * Update the project key which is used in the devices; devices that do not
   * support it get an empty project key.
   *
   * @param pasProject
   *          the pas project
   * @param pilzDevices
   *          the pilz devices
   */
  public static void updateProjectKey( IPasProject pasProject, EList<PilzDevice> pilzDevices ) {

    // Set the project key also for devices
    for( PilzDevice pilzDevice: pilzDevices ) {
      DeviceManager dm = ( (DeviceManager) pilzDevice.getDeviceManager() );
      // Support is decided per device from its order number and firmware release, so devices in
      // the same list can end up with different keys.
      if ( isProjectKeySupported( pilzDevice ) ) {
        // Project key is supported by device.
        dm.setProjectKey( ProjectKeyManager.getProjectKeyIfEnabled( pasProject ) );
      } else {
        // Unsupported devices get an empty key rather than keeping a value from an earlier run.
        dm.setProjectKey( "" ); //$NON-NLS-1$
      }
    }
  }
}
