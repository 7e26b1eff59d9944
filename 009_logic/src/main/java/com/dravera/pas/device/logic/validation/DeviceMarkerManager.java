package com.dravera.pas.device.logic.validation;

import com.dravera.pas.device.logic.DeviceLogicConstants;
import com.dravera.pas.device.logic.internal.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.provider.ITeamMarkerManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

/**
 * Marker manager for Device problem markers.
 *
 */
public class DeviceMarkerManager implements ITeamMarkerManager {

    public boolean deleteInvalidDeviceProblemMarkers(Device device) {
        try {
            // Only the exact invalid-device and missing-settings types are removed (no subtypes,
            // this file only), so other device markers on the file are kept.
            IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
            if (deviceFile != null && deviceFile.exists()) {
                // Both marker types are cleared together, so a later validation run can create
                // again whichever still applies.
                deviceFile.deleteMarkers("com.dravera.pas.device.logic.invalidDeviceProblemMarker", false, IResource.DEPTH_ZERO);
                deviceFile.deleteMarkers("com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker", false, IResource.DEPTH_ZERO);
            }
        } catch (CoreException e) {
            // this is only done to clean up markers in a file
            ExceptionLogger.handledException("", e);
            // False tells the caller the markers may still be present; true is returned as well
            // when there is no file and nothing was deleted.
            return false;
        }
        return true;
    }

    public void createInvalidDeviceMarker(Device device, String pasProjectName) {
        try {
            IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
            if (deviceFile != null) {
                // Markers are created only for devices held in a workspace file; otherwise the
                // call does nothing.
                IMarker marker = deviceFile.createMarker("com.dravera.pas.device.logic.invalidDeviceProblemMarker");
                Map<String, Object> map = new HashMap<>();

                map.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
                String firmwareVersion = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()))
                        .getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber());
                // This message takes the firmware version as its first argument and the device
                // name as its second, the reverse of the other device messages; the order must
                // match the placeholders in the message text.
                map.put(IMarker.MESSAGE, NLS.bind(Messages.DeviceMarkerManager_INVALID_RAIL_DEVICE,
                        new String[] {firmwareVersion, device.getName() }));
                // The capability name is used both as the displayed marker name and as the prefix
                // of the location, for example "<capability>.<product type>".
                String capabilityName = Messages._UI_HardwareDevice_As_Modulebus;
                map.put(IMarker.SOURCE_ID, device.getName());
                map.put(IMarker.LOCATION, new StringBuilder(String.valueOf(capabilityName)).append('.')
                        .append(device.getProductType()).toString());
                map.put("PROBLEM_FEATURE", 34);

                map.put("org.eclipse.ui.views.markers.name", capabilityName);
                // The path is the project's device domain address with the device name appended,
                // for example "/P/" plus the domain name plus "/Dev1".
                map.put("org.eclipse.ui.views.markers.path",
                        new StringBuilder(getDeviceDomainAddress(pasProjectName)).append(File.separatorChar)
                                .append(device.getName()).toString());

                // An empty string is stored as the line number because a device marker does not
                // point at a line in a text file.
                map.put(IMarker.LINE_NUMBER, "");
                map.put("markerForProject", pasProjectName);
                map.put("markerInDomain", "DEVICE");
                map.put("markerFilter", "DEVICE");
                map.put("platformCategory", "DeviceMarker");
                marker.setAttributes(map);
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Delete the Invalid OPCUA Device Problem Markers according to device.
     *
     * @param project The IPasProject
     * @param deviceName String of Device Name
     */
    public void deleteInvalidOPCUADeviceMarker(IPasProject project, String deviceName) {
        // An unknown device name is ignored silently.
        Device device = DeviceServiceUtils.getDevice(project, deviceName);

        if (device != null) {
            deleteInvalidOPCUADeviceMarker(device);
        }
    }

    /**
     * Remove the invalid OPCUA device markers from the device's file, if applicable.
     *
     * @param device Device
     */
    public void deleteInvalidOPCUADeviceMarker(Device device) {

        try {
            IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
            if (deviceFile != null && deviceFile.exists()) {
                // All three OPC UA marker types are cleared together, including the array access
                // and read-only firmware markers created by the separate create methods.
                deviceFile.deleteMarkers("com.dravera.pas.device.logic.invalidOPCUADeviceProblemMarker", false, IResource.DEPTH_ZERO);
                deviceFile.deleteMarkers(
                        "com.dravera.pas.device.logic.invalidArrayAccessOPCUADeviceProblemMarker", false, IResource.DEPTH_ZERO);
                deviceFile.deleteMarkers(
                        "com.dravera.pas.device.logic.deviceFirmwareDoesNotSupportReadOnlyOpcMarker", false, IResource.DEPTH_ZERO);
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Delete the Invalid OPC Classic Device Problem Marker according to device.
     *
     * @param project The IPasProject
     * @param deviceName String of Device Name
     */
    public void deleteInvalidOPCClassicDeviceMarker(IPasProject project, String deviceName) {

        // An unknown device name is ignored silently.
        Device device = DeviceServiceUtils.getDevice(project, deviceName);

        if (device != null) {
            deleteInvalidOPCClassicDeviceMarker(device);
        }
    }

    /**
     * Remove the invalid OPC Classic device marker from the device's file, if applicable.
     *
     * @param device Device
     */
    public void deleteInvalidOPCClassicDeviceMarker(Device device) {

        try {
            IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
            if (deviceFile != null && deviceFile.exists()) {
                deviceFile.deleteMarkers("com.dravera.pas.device.logic.invalidOPCClassicDeviceProblemMarker", false,
                        IResource.DEPTH_ZERO);
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Create the Invalid PMI6 Device Problem Marker in a device resource.
     *
     * @param device Device
     * @param pasProjectName String of PAS Project Name
     */
    public void createInvalidPMI6DeviceMarker(Device device, String pasProjectName) {
        // The PMI6 marker reuses the missing device settings type, so
        // deleteInvalidDeviceProblemMarkers also removes it.
        createProblemMarker("com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker", IMarker.SEVERITY_ERROR,
                device, pasProjectName, Messages.DeviceMarkerManager_INVALID_PMI6_DEVICE);
    }

    /**
     * Create the Invalid OPCUA Device Problem Marker in a device resource.
     *
     * @param device Device
     * @param pasProjectName String of PAS Project Name
     */
    public void createInvalidOPCUADeviceMarker(Device device, String pasProjectName) {
        createProblemMarker("com.dravera.pas.device.logic.invalidOPCUADeviceProblemMarker", IMarker.SEVERITY_ERROR,
                device, pasProjectName, Messages.DeviceMarkerManager_INVALID_OPCUA_DEVICE);
    }

    /**
     * Create the Invalid OPCUA Device Array Access Type Problem Marker in a device resource.
     *
     * @param device Device
     * @param pasProjectName String of PAS Project Name
     */
    public void createInvalidOPCUAArrayAccessTypeMarker(Device device, String pasProjectName) {
        createProblemMarker("com.dravera.pas.device.logic.invalidArrayAccessOPCUADeviceProblemMarker",
                IMarker.SEVERITY_ERROR, device, pasProjectName,
                Messages.DeviceMarkerManager_INVALID_OPCUA_DEVICE_ARRAY_ACCESS_TYPE);
    }

    /**
     * Create Device Firmware Does Not Support Read Only OPC Marker in device file.
     *
     * @param device the device
     * @param pasProjectName pas project name
     */
    public void createDeviceFirmwareDoesNotSupportReadOnlyOpcMarker(Device device, String pasProjectName) {
        createProblemMarker("com.dravera.pas.device.logic.deviceFirmwareDoesNotSupportReadOnlyOpcMarker",
                IMarker.SEVERITY_ERROR, device, pasProjectName,
                Messages.DeviceMarkerManager_INVALID_OPCUA_DEVICE_FIRMWARE_FOR_READ_ONLY);
    }

    /**
     * Create a problem marker of the specified type.
     *
     * @param type Marker problem sub type as String.
     * @param problemSeverity Problem Severity as Integer
     * @param device Device This is based on
     * @param pasProjectName PAS Project Name as String
     * @param problemMessage problemMessage Problem as String
     */
    private void createProblemMarker(String type, int problemSeverity, Device device, String pasProjectName,
            String problemMessage) {
        try {
            IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
            if (deviceFile != null) {
                // The marker type passed in decides which delete method removes it again later.
                IMarker marker = deviceFile.createMarker(type);
                Map<String, Object> map = new HashMap<>();

                map.put(IMarker.SEVERITY, problemSeverity);
                String firmwareVersion = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()))
                        .getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber());
                // The device name is bound to the first placeholder and the firmware version to
                // the second.
                map.put(IMarker.MESSAGE, NLS.bind(problemMessage, new String[] {device.getName(), firmwareVersion }));
                map.put(IMarker.SOURCE_ID, device.getName());
                map.put("org.eclipse.ui.views.markers.name", device.getName());
                map.put(IMarker.LOCATION, device.getName());
                map.put("PROBLEM_FEATURE", 34);

                map.put("org.eclipse.ui.views.markers.path", String.format("%s%c%s",
                        getDeviceDomainAddress(pasProjectName), File.separatorChar, device.getName()));
                map.put(IMarker.LINE_NUMBER, "");
                map.put("markerForProject", pasProjectName);
                map.put("markerInDomain", "DEVICE");
                map.put("markerFilter", "DEVICE");
                map.put("platformCategory", "DeviceMarker");
                marker.setAttributes(map);
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Create the Invalid OPC Classic Device Problem Marker in a resource.
     *
     * @param device Device
     * @param pasProjectName String of PAS Project Name
     */
    public void createInvalidOPCClassicDeviceMarker(Device device, String pasProjectName) {
        try {
            IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
            if (deviceFile != null) {
                IMarker marker = deviceFile
                        .createMarker("com.dravera.pas.device.logic.invalidOPCClassicDeviceProblemMarker");
                Map<String, Object> map = new HashMap<>();

                map.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
                String firmwareVersion = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()))
                        .getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber());
                map.put(IMarker.MESSAGE, NLS.bind(Messages.DeviceMarkerManager_INVALID_OPC_CLASSIC_DEVICE,
                        new String[] {device.getName(), firmwareVersion }));
                map.put(IMarker.SOURCE_ID, device.getName());
                map.put("org.eclipse.ui.views.markers.name", device.getName());
                map.put(IMarker.LOCATION, device.getName());
                map.put("PROBLEM_FEATURE", 34);

                map.put("org.eclipse.ui.views.markers.path", String.format("%s%c%s",
                        getDeviceDomainAddress(pasProjectName), File.separatorChar, device.getName()));

                map.put(IMarker.LINE_NUMBER, "");
                map.put("markerForProject", pasProjectName);
                map.put("markerInDomain", "DEVICE");
                map.put("markerFilter", "DEVICE");
                map.put("platformCategory", "DeviceMarker");
                marker.setAttributes(map);
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Gets the OPCUA Device Marker from the specified Project with specified Device Name.
     *
     * @param pasProject IPasProject
     * @param deviceName Device Name as String
     * @return IMarker
     */
    public static IMarker getOPCUADeviceMarker(IPasProject pasProject, String deviceName) {
        Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
        if (device != null) {
            try {
                IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
                if (deviceFile == null) {
                    return null;
                } else {
                    IMarker[] result = deviceFile.findMarkers("com.dravera.pas.device.logic.invalidOPCUADeviceProblemMarker", false,
                            IResource.DEPTH_ZERO);
                    // Only the first marker found is returned; null means no device, no file, no
                    // marker or a lookup error.
                    return (result.length == 0) ? null : result[0];
                }
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
            }
        }
        return null;

    }

    /**
     * Gets the OPC Classic Device Marker from the specified Project with specified Device Name.
     *
     * @param pasProject IPasProject
     * @param deviceName Device Name as String
     * @return IMarker
     */
    public static IMarker getOPCClassicDeviceMarker(IPasProject pasProject, String deviceName) {
        Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
        if (device != null) {
            try {
                IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
                if (deviceFile == null) {
                    return null;
                } else {
                    IMarker[] result = deviceFile.findMarkers(
                            "com.dravera.pas.device.logic.invalidOPCClassicDeviceProblemMarker", false,
                            IResource.DEPTH_ZERO);
                    // Only the first marker found is returned; null means no device, no file, no
                    // marker or a lookup error.
                    return (result.length == 0) ? null : result[0];
                }
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
            }
        }
        return null;
    }

    /**
     * Create the Missing Device Settings Marker for a device resource whose
     * device description is not supported.
     *
     * @param device
     *            Device
     */
    public void createMissingDeviceSettingsMarker(Device device) {
        // The project name is read before the try block, so a failure here is not caught by the
        // CoreException handler.
        String pasProjectName = PlatformLogicPlugin.getProjectManager().getPasProject(device).getName();
        try {
            IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
            if (deviceFile != null) {
                IMarker marker = deviceFile
                        .createMarker("com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker");
                Map<String, Object> map = new HashMap<>();
                map.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
                map.put(IMarker.MESSAGE, NLS.bind(Messages.DDF_NOT_SUPPORTED_ERROR, new String[] {device.getName()}));
                map.put(IMarker.SOURCE_ID, device.getName());
                map.put("org.eclipse.ui.views.markers.name", device.getName());
                // The location is the product type rather than the device name.
                map.put(IMarker.LOCATION, device.getProductType());
                // Unlike the other device markers, the path ends at the device domain address and
                // does not include the device name.
                map.put("org.eclipse.ui.views.markers.path", getDeviceDomainAddress(pasProjectName));
                map.put(IMarker.LINE_NUMBER, "");
                map.put("markerForProject", pasProjectName);
                map.put("markerInDomain", "DEVICE");
                map.put("markerFilter", "DEVICE");
                map.put("platformCategory", "DeviceMarker");
                marker.setAttributes(map);
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Create a marker to wire with the DeviceProjectMarkerResolution
     * registered as a General Resolution for Mutually Exclusive issues.
     *
     * @param eobj The EObject for the EMF resource
     * @param markerSubType The marker sub type constant.
     * @param message The message of this marker (visible to the user)
     * @param capabilityName The source and displayed name of the marker
     * @param devicePath The Device domain path
     * @param deviceName The name of the device
     * @param markerInDomain The domain and filter of the marker
     */
    public void createGeneralMutualExlusivityMarker(EObject eobj, String markerSubType, String message, String capabilityName,
            String devicePath, String deviceName, String markerInDomain) {

        try {
            IFile file = getIFile(eobj);
            // Objects with no workspace file get no marker and raise no error.
            if (file == null) {
                return;
            }
            // At most one mutual-exclusivity marker is kept per file: if any flagged marker
            // already exists, no second one is created, whatever its message or sub type.
            List<IMarker> useMarkers = getMutuallyExclusiveMarkers(eobj);
            if (!useMarkers.isEmpty()) {
                return;
            }
            Map<String, Object> mapAttributes = new HashMap<>();
            mapAttributes.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
            mapAttributes.put(IMarker.MESSAGE, message);
            mapAttributes.put(IMarker.LINE_NUMBER, "");
            mapAttributes.put("sourceId", capabilityName);
            mapAttributes.put("location", "");

            mapAttributes.put("markerForProject",
                    PlatformLogicPlugin.getProjectManager().getPasProject(eobj).getName());
            mapAttributes.put("markerInDomain", markerInDomain);
            mapAttributes.put("markerFilter", markerInDomain);
            mapAttributes.put("platformCategory", "DeviceMarker");

            // flags the marker as generated by a build
            mapAttributes.put("markerBuildGeneratedKey", "markerBuildGeneratedValue");
            // The key and the value are the same string; only the presence of this attribute is
            // checked when markers are looked up, so the value itself is never read.
            mapAttributes.put("com.dravera.pas.device.logic.deviceMutExProblemMarker",
                    "com.dravera.pas.device.logic.deviceMutExProblemMarker");

            // String.valueOf turns a null device path into the text "null" instead of failing; for
            // example "/P/X" plus the separator and "Dev1" gives "/P/X/Dev1" on a system whose
            // separator is '/'.
            String collatedPath = new StringBuilder(String.valueOf(devicePath)).append(File.separatorChar)
                    .append(deviceName).toString();
            mapAttributes.put("org.eclipse.ui.views.markers.path", collatedPath);
            mapAttributes.put("org.eclipse.ui.views.markers.name", capabilityName);

            // Used to know which element to wire with the resolution
            mapAttributes.put("DEVICE_NAME", deviceName);

            // The marker is created only after every attribute is collected, and all of them are
            // set in one call.
            IMarker marker = file.createMarker(markerSubType);
            marker.setAttributes(mapAttributes);
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Clears all Device problem markers flagged as mutually exclusive.
     *
     * @param eObj EObject
     */
    public void deleteGeneralMutualExlusivityMarker(EObject eObj) {

        try {
            // Only markers that carry the mutual-exclusivity flag attribute are removed; other
            // device problem markers on the same file stay.
            List<IMarker> markersToClear = getMutuallyExclusiveMarkers(eObj);
            Object[] markerarray = markersToClear.toArray();
            // When removing items from list delete from the end to the beginning
            for (int i = markerarray.length - 1; i >= 0; i--) {
                ((IMarker) markerarray[i]).delete();
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Get the current Mutually Exclusive Markers on an EObject.
     *
     * @param eObj EObject we are looking at
     * @return Collection of IMarker for the EObjects resource
     */
    public static List<IMarker> getMutuallyExclusiveMarkers(EObject eObj) {
        List<IMarker> markersToClear = new ArrayList<>();
        IFile iFile = getIFile(eObj);
        if (iFile == null) {
            return markersToClear;
        }

        try {
            // Subtypes are included so that any marker type derived from the device problem marker
            // is found, and depth one also covers direct children of the resource.
            for (IMarker marker : iFile.findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", true,
                    IResource.DEPTH_ONE)) {
                // A marker counts as mutually exclusive only if it carries the flag attribute set
                // when it was created.
                if (marker.getAttribute(
                        "com.dravera.pas.device.logic.deviceMutExProblemMarker") != null) {
                    markersToClear.add(marker);
                }
            }
        } catch (CoreException e) {
            // log this as not a major problem
            ExceptionLogger.handledException("Could not find Mutually Exclusive Markers, no big deal - continue on!", e);
        }
        // On a lookup failure the error is only logged and the list holds whatever was collected
        // before it, possibly nothing.
        return markersToClear;
    }

    /**
     * Returns the IFile for this EObject if it has one.
     *
     * @param eObj EObject we are looking at
     * @return IFile (null if found none)
     */
    private static IFile getIFile(EObject eObj) {

        // Returns null for an object that is not held in a resource, and also when the resource
        // has no workspace file.
        return eObj.eResource() != null ? WorkspaceSynchronizer.getFile(eObj.eResource()) : null;
    }

    /**
     * Rename marker name according the passed PBaseObject.
     *
     * @param pBaseObject Device which is renamed.
     */
    @Override
    public void updateMarkers(PBaseObject pBaseObject) {
        // Objects that are not devices are ignored; nothing is renamed for them.
        if (pBaseObject instanceof Device) {
            IFile deviceFile = WorkspaceSynchronizer.getFile(((Device) pBaseObject).eResource());
            if (deviceFile == null) {
                return;
            }
            try {
                Device device = (Device) pBaseObject;
                // The firmware version is looked up again for every matching marker, because the
                // message embeds it next to the name.
                for (IMarker deviceMarker : deviceFile.findMarkers(
                        "com.dravera.pas.device.logic.invalidDeviceProblemMarker", true, IResource.DEPTH_ZERO)) {
                    // The lookup includes subtypes, so the exact type is checked again before the
                    // marker's text is rewritten.
                    if (deviceMarker.isSubtypeOf("com.dravera.pas.device.logic.invalidDeviceProblemMarker")) {
                        deviceMarker.setAttribute(IMarker.SOURCE_ID, device.getName());
                        String firmwareVersion = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()))
                                .getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber());
                        // The argument order must match the one used when the marker was created,
                        // firmware version first, so that a rename gives the same message text
                        // with the new name.
                        deviceMarker.setAttribute(IMarker.MESSAGE,
                                NLS.bind(Messages.DeviceMarkerManager_INVALID_RAIL_DEVICE,
                                        new String[] {firmwareVersion, device.getName() }));
                    }
                }
                for (IMarker deviceMarker : deviceFile.findMarkers(
                        "com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker", true, IResource.DEPTH_ZERO)) {
                    // Only markers of this exact type or its subtypes get their message rebuilt
                    // with the new device name.
                    if (deviceMarker.isSubtypeOf("com.dravera.pas.device.logic.missingDeviceSettingsProblemMarker")) {
                        if (deviceMarker.getAttribute("PROBLEM_FEATURE") != null) {
                            // PMI6 markers share this type and carry the problem feature attribute.
                            String firmwareVersion = ((IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName()))
                                    .getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber());
                            deviceMarker.setAttribute(IMarker.MESSAGE,
                                    NLS.bind(Messages.DeviceMarkerManager_INVALID_PMI6_DEVICE,
                                            new String[] {device.getName(), firmwareVersion }));
                        } else {
                            deviceMarker.setAttribute(IMarker.MESSAGE,
                                    NLS.bind(Messages.DDF_NOT_SUPPORTED_ERROR, new String[] {device.getName() }));
                        }
                    }
                }
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
            }
        }
    }

    /**
     * Active project changes do not touch device markers.
     */
    @Override
    public void updateActiveMarkerAttribute(IPasProject activeProject, String newProjectName) {
    }

    /**
     * Create the Bind To Sd Card Marker in a device resource.
     *
     * @param device
     *            Device
     * @param pasProjectName
     *            String of PAS Project Name
     */
    public void createBindToSdCardMarker(Device device, String pasProjectName) {
        try {
            IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
            if (deviceFile != null) {

                IMarker marker = deviceFile
                        .createMarker("com.dravera.pas.device.logic.deviceBindToSdCardMarker");
                Map<String, Object> mapAttributes = new HashMap<>();

                mapAttributes.put(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
                String errorMessage = NLS.bind(Messages.DeviceErrorMarker_BindToSdCardNotSupported, device.getName());
                mapAttributes.put(IMarker.MESSAGE, errorMessage);
                mapAttributes.put(IMarker.SOURCE_ID, device.getName());
                mapAttributes.put("org.eclipse.ui.views.markers.name", device.getName());
                mapAttributes.put(IMarker.LOCATION, device.getProductType());
                mapAttributes.put("org.eclipse.ui.views.markers.path",
                        new StringBuilder(getDeviceDomainAddress(pasProjectName)).append(File.separatorChar)
                                .append(device.getName()).toString());

                // The attribute flags the marker as a bind-to-SD-card marker; its value repeats
                // the key.
                mapAttributes.put("com.dravera.pas.device.logic.deviceBindToSdCardMarker",
                        "com.dravera.pas.device.logic.deviceBindToSdCardMarker");

                mapAttributes.put(IMarker.LINE_NUMBER, "");
                mapAttributes.put("markerForProject", pasProjectName);
                mapAttributes.put("markerInDomain", "DEVICE");
                mapAttributes.put("markerFilter", "DEVICE");
                mapAttributes.put("platformCategory", "DeviceMarker");

                marker.setAttributes(mapAttributes);
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Remove the bind to SD card markers from the device's file, if applicable.
     *
     * @param device
     *            Device
     */
    public void deleteBindToSdCardMarkers(Device device) {
        try {
            IFile deviceFile = WorkspaceSynchronizer.getFile(device.eResource());
            if (deviceFile == null) {
                return;
            }
            // Subtypes and direct children are included, so every marker of this type or a derived
            // type is removed.
            IMarker[] markers = deviceFile.findMarkers("com.dravera.pas.device.logic.deviceBindToSdCardMarker",
                    true, IResource.DEPTH_ONE);
            for (IMarker marker : markers) {
                marker.delete();
            }
        } catch (CoreException e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Device markers are not removed here, not even the ones flagged as build generated.
     */
    @Override
    public void deleteAnyBuildGeneratedMarkers() {
        // do nothing at the moment
    }

    /**
     * Retrieves device domain address for a PAS project.
     *
     * @param pasProjectName
     *            PAS project name
     * @return the address of devices of the given PAS project
     */
    public static String getDeviceDomainAddress(String pasProjectName) {
        // For project "P" on a system whose separator is '/', the result is "/P/" followed by
        // DeviceLogicConstants.DEVICE; on Windows the separators are '\'.
        return new StringBuilder(String.valueOf(File.separatorChar)).append(pasProjectName)
                .append(File.separatorChar).append(DeviceLogicConstants.DEVICE).toString();
    }
}
