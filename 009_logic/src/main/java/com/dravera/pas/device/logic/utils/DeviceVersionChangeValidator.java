/*
 * Checks a device's order number and release cycle number against two fixed tables of rejected
 * firmware versions and against the DDF service, and reports the outcome as problem markers or
 * build-result markers. validate is the instance entry point: it resolves the device's project,
 * runs isValidDevice and isBindToSdCardSupported, reruns the mutual-exclusivity checks and then
 * updates markers. Each check deletes its own marker kind before deciding whether to create it
 * again, so repeated runs reflect only the device's current settings. The tables are filled once
 * in the static initializer and afterwards are only iterated. The release-cycle filters use just
 * the rail table and prune the caller's list in place.
 */
package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.device.logic.internal.resources.Messages;
import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceVersionChangeValidator implements
    IChangeDeviceVersionValidator
{
    /**
     * Rail table: each entry pairs an order number with a release cycle number. isValidDevice
     * flags a matching device with the generic invalid-device marker, and the two release-cycle
     * filters remove these numbers from a caller's list.
     */
    private static List<InvalidDeviceVersion> _invalidRailDevices = new ArrayList<InvalidDeviceVersion>();
    /**
     * PMI table: matched like the rail table, but isValidDevice flags a match with the
     * PMI-specific marker; the release-cycle filters never consult this list.
     */
    private static List<InvalidDeviceVersion> _invalidPMIDevices = new ArrayList<InvalidDeviceVersion>();

    /**
     * Runs once when the class loads, so both tables are complete before any static method reads
     * them. Each order number gets one entry per rejected release cycle, e.g. one order number
     * listed with cycles 7, 9 and 11 yields three entries.
     */
    static
    {
        // Set up the invalid RAIL devices
        _invalidRailDevices.add(new InvalidDeviceVersion("315070", 7,
            "PSSu H PLC1 FS SN SD-R"));
        _invalidRailDevices.add(new InvalidDeviceVersion("315070", 9,
            "PSSu H PLC1 FS SN SD-R"));
        _invalidRailDevices.add(new InvalidDeviceVersion("315070", 11,
            "PSSu H PLC1 FS SN SD-R"));

        _invalidRailDevices.add(new InvalidDeviceVersion("315085", 7,
            "PSSu H FS SN SD-R"));
        _invalidRailDevices.add(new InvalidDeviceVersion("315085", 9,
            "PSSu H FS SN SD-R"));
        _invalidRailDevices.add(new InvalidDeviceVersion("315085", 11,
            "PSSu H FS SN SD-R"));

        // Set up the invalid PMI devices
        _invalidPMIDevices.add(new InvalidDeviceVersion("265607", 19,
            "PMI 607 Control"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265607", 20,
            "PMI 607 Control"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265612", 19,
            "PMI 612 Control"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265612", 20,
            "PMI 612 Control"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("264638", 19,
            "PMI 638 Control"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("264638", 20,
            "PMI 638 Control"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265608", 19,
            "PMI 607 primo"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265608", 20,
            "PMI 607 primo"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265613", 19,
            "PMI 612 primo"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265613", 20,
            "PMI 612 primo"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("264639", 19,
            "PMI 638 primo"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("264639", 20,
            "PMI 638 primo"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265609", 19,
            "PMI v607"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265609", 20,
            "PMI v607"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265614", 19,
            "PMI v612"));
        _invalidPMIDevices.add(new InvalidDeviceVersion("265614", 20,
            "PMI v612"));

    };

    /**
     * Rebuilds the device's version-related markers. The OPC checks run first and always run. Then
     * the first table match creates one marker and returns, so a device found in the rail table
     * never reaches the PMI table or the DDF check. Only a device that matches neither table is
     * checked for DDF support, which can produce the missing-settings marker.
     */
    public static void isValidDevice(String pasProjectName, Device device)
    {
        // Clear the existing invalid device markers
        DeviceMarkerManager deviceMarkerMgr = new DeviceMarkerManager();
        // Deleting before re-evaluating keeps the result tied to the current order number and
        // release cycle. A device moved to an accepted version would otherwise keep a stale
        // marker.
        deviceMarkerMgr.deleteInvalidDeviceProblemMarkers(device);

        // Validate OPC UA
        validateOPCUACompatibility(device, pasProjectName);

        // Validate OPC Classic
        validateOPCClassicCompatibility(device, pasProjectName);

        // Verify the presence of a rail device
        Iterator railIterator = _invalidRailDevices.iterator();
        while (railIterator.hasNext())
        {
            InvalidDeviceVersion invalidRailDevice = (InvalidDeviceVersion)railIterator
                .next();
            // Order numbers compare ignoring case, and release cycles must be equal. A device with
            // a null order number matches no entry, because equalsIgnoreCase returns false for
            // null. E.g. order 315070 at cycle 9 matches, at cycle 8 it does not.
            if (invalidRailDevice.getOrderNo().equalsIgnoreCase(
                device.getOrderNo())
                && invalidRailDevice.getFirmwareVersion() == device
                    .getReleaseCycleNumber())
            {
                deviceMarkerMgr.createInvalidDeviceMarker(device,
                    pasProjectName);
                // Returning here skips the PMI table and the DDF check, so each call creates at
                // most one of the three markers.
                return;
            }
        }

        // Verify the presence of a PMI device
        Iterator pmiIterator = _invalidPMIDevices.iterator();
        while (pmiIterator.hasNext())
        {
            InvalidDeviceVersion invalidPMIDevice = (InvalidDeviceVersion)pmiIterator
                .next();
            if (invalidPMIDevice.getOrderNo().equalsIgnoreCase(
                device.getOrderNo())
                && invalidPMIDevice.getFirmwareVersion() == device
                    .getReleaseCycleNumber())
            {
                // A PMI match gets its own marker kind, distinct from the rail marker created
                // above.
                deviceMarkerMgr.createInvalidPMI6DeviceMarker(device,
                    pasProjectName);
                return;
            }
        }

        // Verify that the device version is supported by DDF
        if (!DeviceModelUtils.isDDFSupportedFor(device.getOrderNo(),
            device.getReleaseCycleNumber()))
        {
            // Reached only when neither table matched. It is the last check and has no early
            // return.
            deviceMarkerMgr.createMissingDeviceSettingsMarker(device);
        }
    }

    /**
     * Runs the same three checks as isValidDevice, but for a build. It looks the device up by the
     * service device's name. On the first failure it creates one build-result marker and returns
     * true; every cause uses the same message. It creates no problem markers and skips the OPC and
     * SD card checks. A false result means all three checks passed.
     */
    public static boolean isFaultyDevice(ISSPDevice pilzDevice,
        boolean buildRunning)
    {
        // A device must exist for this name, because the loops below call methods on it directly.
        Device device = DeviceServiceUtils.getDevice(pilzDevice.getName());

        // Verify the presence of a rail device
        Iterator railIterator = _invalidRailDevices.iterator();
        while (railIterator.hasNext())
        {
            InvalidDeviceVersion invalidRailDevice = (InvalidDeviceVersion)railIterator
                .next();
            if (invalidRailDevice.getOrderNo().equalsIgnoreCase(
                device.getOrderNo())
                && invalidRailDevice.getFirmwareVersion() == device
                    .getReleaseCycleNumber())
            {
                // All three failure paths pass identical arguments, so the build output does not
                // say which check failed. buildRunning is passed straight through.
                PlatformMarkerUtil.createBuildResultsMarker(
                    2,
                    Messages.DeviceVersionChangeValidator_BuildFailedDeviceFaulty,
                    -1, buildRunning);
                return true;
            }
        }

        // Verify the presence of a PMI device
        Iterator pmiIterator = _invalidPMIDevices.iterator();
        while (pmiIterator.hasNext())
        {
            InvalidDeviceVersion invalidPMIDevice = (InvalidDeviceVersion)pmiIterator
                .next();
            if (invalidPMIDevice.getOrderNo().equalsIgnoreCase(
                device.getOrderNo())
                && invalidPMIDevice.getFirmwareVersion() == device
                    .getReleaseCycleNumber())
            {
                PlatformMarkerUtil.createBuildResultsMarker(
                    2,
                    Messages.DeviceVersionChangeValidator_BuildFailedDeviceFaulty,
                    -1, buildRunning);
                return true;
            }
        }

        // Verify that the device version is supported by DDF
        if (!DeviceModelUtils.isDDFSupportedFor(device.getOrderNo(),
            device.getReleaseCycleNumber()))
        {
            PlatformMarkerUtil.createBuildResultsMarker(
                2,
                Messages.DeviceVersionChangeValidator_BuildFailedDeviceFaulty,
                -1, buildRunning);
            return true;
        }
        // Reached only when the device is in neither table and DDF supports its release cycle.
        return false;
    }

    /**
     * Removes from the caller's list, in place, every release cycle number that the rail table
     * lists under a product type equal to productType, ignoring case. E.g. a product type with
     * entries for 7, 9 and 11 turns [5, 7, 9, 12] into [5, 12]. The list must support removal
     * through its iterator. A null element throws when it is unboxed. The PMI table is not
     * consulted.
     */
    public static void validReleaseCycleNumbers(
        List<Integer> releaseCycleNumbers, String productType)
    {
        // Verify the presence of a rail device
        Iterator<InvalidDeviceVersion> railIter = _invalidRailDevices
            .iterator();
        while (railIter.hasNext())
        {
            InvalidDeviceVersion invalidDeviceVersion = railIter.next();
            if (invalidDeviceVersion.getProductType().equalsIgnoreCase(
                productType))
            {
                // Removing through the iterator rather than the list avoids a
                // ConcurrentModificationException. The list is rescanned once for each matching
                // table entry.
                Iterator<Integer> iter = releaseCycleNumbers.listIterator();

                while (iter.hasNext())
                {
                    Integer cycleNumber = iter.next();
                    // This compares plain int values after unboxing, so every copy of a matching
                    // number in the list is removed, not only the first.
                    if (invalidDeviceVersion.getFirmwareVersion() == cycleNumber
                        .intValue())
                    {
                        iter.remove();
                    }
                }
            }
        }
    }

    /**
     * Applies the same in-place pruning as validReleaseCycleNumbers, but matches table entries by
     * order number, ignoring case, instead of by product type. Only the rail table is used. E.g.
     * order 315085 removes 7, 9 and 11 from the list.
     */
    public static void validReleaseCycleNosUsingOrderNo(
        List<Integer> releaseCycleNumbers, String orderNo)
    {
        // Verify the presence of a rail device
        Iterator<InvalidDeviceVersion> railIter = _invalidRailDevices
            .iterator();

        while (railIter.hasNext())
        {

            InvalidDeviceVersion invalidDeviceVersion = railIter.next();

            if (invalidDeviceVersion.getOrderNo().equalsIgnoreCase(orderNo))
            {

                Iterator<Integer> iter = releaseCycleNumbers.listIterator();
                while (iter.hasNext())
                {
                    Integer cycleNumber = iter.next();
                    if (invalidDeviceVersion.getFirmwareVersion() == cycleNumber
                        .intValue())
                    {
                        iter.remove();
                    }
                }
            }
        }
    }

    /**
     * Always returns true; results are reported only through markers. A null device is skipped
     * without any work. The individual checks all run before MarkerManagerUtil.updateMarkers,
     * which comes last.
     */
    @Override
    public boolean validate(Device device)
    {
        IPasProject pasProject = null;
        if (device != null)
        {
            // The project is looked up only to supply its name to the marker-creating checks
            // below.
            pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
                device);

            // Validate the device and refresh its markers
            isValidDevice(pasProject.getName(), device);
            // Runs after isValidDevice and independently of its result, so a device with a
            // rejected version is still checked for SD card binding.
            isBindToSdCardSupported(pasProject.getName(), device);
            
            // Clearing before validating follows the same delete-then-recreate order as the other
            // checks, so old mutual-exclusivity results don't survive a change.
            DeviceMutExValidationUtil.clearMutualExclusivityAcross(device);
            DeviceMutExValidationUtil.validateMutualExclusivityAcross(device);

            MarkerManagerUtil.updateMarkers(device);
        }

        return true;
    }

    /**
     * Clears the UA marker even when the server type is not UA, so switching away from UA removes
     * it. Only UA devices are checked further. Unsupported UA firmware gets one marker and nothing
     * else. Supported firmware is then checked separately for data-type-based array access and for
     * read-only access, and each check can add its own marker.
     */
    private static void validateOPCUACompatibility(Device device,
        String pasProjectName)
    {

        DeviceMarkerManager deviceMarkerManager = new DeviceMarkerManager();
        // Clean-up existing markers
        deviceMarkerManager.deleteInvalidOPCUADeviceMarker(device);

        // Validate OPC UA compatibility
        IDDFService ddfService = (IDDFService)PASServicePlugin
            .getPASService(IDDFService.class);

        // Only perform validation if OPC-UA is enabled
        if (device.getOpcServerType() == OPCServerType.UA)
        {
            String orderNo = device.getOrderNo();
            int releaseCycleNumber = device.getReleaseCycleNumber();
            // When UA itself is unsupported, only this marker is created. The two feature checks
            // run only in the else branch.
            if (!ddfService.isOPCUASupported(orderNo, releaseCycleNumber))
            {
                deviceMarkerManager.createInvalidOPCUADeviceMarker(device,
                    pasProjectName);
            }
            else
            {
                // If the device is being placed into 'array access=data type based' mode, confirm that
                // it is supported in this firmware
                if (device.getOpcArrayAccessType() == ArrayAccessType.DATA_TYPE_BASED)
                {
                    if (!ddfService.isOPCUAConfigurableArrayAccessTypeSupported(
                        orderNo, releaseCycleNumber))
                    {
                        deviceMarkerManager
                            .createInvalidOPCUAArrayAccessTypeMarker(device,
                                pasProjectName);
                    }
                }

            	// This check is independent of the array access check above, so one device can
            	// receive both markers.
            	if (device.isEnableOpcReadOnlyAccess() && !ddfService.isOPCReadOnlySupported(device.getOrderNo(), device.getReleaseCycleNumber()))
            	{
            		deviceMarkerManager.createDeviceFirmwareDoesNotSupportReadOnlyOpcMarker(device, pasProjectName);
            	}

            }
        }
    }

    /**
     * Creates a marker only when the server type is DA and the DDF service rejects the order
     * number and release cycle. For any other server type, the only effect is that the earlier
     * marker is cleared.
     */
    private static void validateOPCClassicCompatibility(Device device,
        String pasProjectName)
    {
        DeviceMarkerManager deviceMarkerManager = new DeviceMarkerManager();
        // Clean-up existing markers
        deviceMarkerManager.deleteInvalidOPCClassicDeviceMarker(device);

        // Validate OPC Classic compatibility
        IDDFService ddfService = (IDDFService)PASServicePlugin
            .getPASService(IDDFService.class);

        // The && short-circuits, so the DDF service is queried only for DA devices.
        if (device.getOpcServerType() == OPCServerType.DA
            && !ddfService.isOPCClassicSupported(device.getOrderNo(),
                device.getReleaseCycleNumber()))
        {
            deviceMarkerManager.createInvalidOPCClassicDeviceMarker(device,
                pasProjectName);
        }
    }
    
    /**
     * Public, so it can run on its own; validate calls it after isValidDevice. The marker appears
     * only when the device has SD card binding enabled and DDF reports that the firmware can't
     * support it. Supported firmware, or binding turned off, leaves no marker.
     */
    public static void isBindToSdCardSupported(String pasProjectName, Device device)
    {
        // Clear the existing bind to SD card markers
        DeviceMarkerManager deviceMarkerMgr = new DeviceMarkerManager();
        deviceMarkerMgr.deleteBindToSdCardMarkers(device);
        
        // Validate Bind to SD card compatibility
        IDDFService ddfService = (IDDFService)PASServicePlugin
            .getPASService(IDDFService.class);

        // The service is queried before the device flag is read, so it is consulted even when
        // binding is off.
        boolean isBindToSdCardSupported =
        		ddfService.isBindToSDCardSupportedByProjectServerEntity(device.getOrderNo(), device.getReleaseCycleNumber());
        
        // If not supported on this device, warn the user
        if (!isBindToSdCardSupported && device.isBindToSdCard())
        {
        	deviceMarkerMgr.createBindToSdCardMarker(device, pasProjectName);
        }
        
    }
}
