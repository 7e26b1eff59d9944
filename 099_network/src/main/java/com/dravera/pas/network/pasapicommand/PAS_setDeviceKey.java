/*
 * Handles the setDeviceKey API command. It generates a device key from a password and writes it to
 * a list of named devices found by the last network scan. startCommand runs four checks in a fixed
 * order: scan executed, password valid, devices present in the scan, and firmware support. The
 * first failing check fills the result map and stops the command. The firmware check also records,
 * per device, whether the 'Key Mandatory' option is supported. setKeyOnDevices later reads that
 * record to choose the operation for each device. On success the map carries the generated key and
 * the names of devices whose update did not succeed.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.bind2pool.DeviceKeyGenerator;
import com.dravera.pas.network.online.networkmanager.bind2pool.PasswordValidator;
import com.dravera.pas.network.online.runtimeinterface.DeviceKeyProperty;
import com.dravera.pas.network.online.runtimeinterface.DeviceKeyPropertyManager;
import com.dravera.pas.network.online.runtimeinterface.DeviceKeyUtil;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the 'pas.server.api.offline.setDeviceKey' API method.
 *
 */
public class PAS_setDeviceKey extends AbstractDeviceCommand {
    /**
     * Request parameter keys: a list of device names, the plain password the key is derived from,
     * and an optional Boolean flag asking for the key to be mandatory.
     */
    private static final String PARAM_MAP_DEVICE_NAMES_KEY = "DeviceNames";
    private static final String PARAM_MAP_DEVICE_PASSWORD_KEY = "DevicePassword";
    private static final String PARAM_MAP_DEVICE_KEY_MANDATORY = "DeviceKeyMandatory";

    private static final String RESULT_MAP_DEVICEKEY_KEY = "DeviceKey";
    private static final String RESULT_MAP_FAILED_DEVICES_KEY = "FailedDevices";
    private static final String COMMAND_NAMESPACE_SET_DEVICEKEY =
            "pas.server.api.offline.setDeviceKey";
    private static final String MESSAGE_PASSWORD_INVALID =
            "A valid password is required to set the key on devices.";
    private static final String MESSAGE_RUN_SCAN_NETWORK =
            "Scan Network needs to be run before set device key command.";
    private static final String MESSAGE_DEVICES_DO_NOT_EXIST =
            "One or more devices do not exist in the scannetwork result.";
    private static final String MESSAGE_DEVICES_PARAM_INVALID =
            "One or more devices have firmware which do not support set device key mandatory parameter";
    private static final String MESSAGE_DEVICES_FW_INVALID =
            "One or more devices have firmware which do not support set device key command.";

	/**
	 * Filled by validateDevicesFirmware and read by setKeyOnDevices, so the firmware check has to
	 * run before keys are set; entries stay in this instance field across calls and are
	 * overwritten per device name.
	 */
	private Map<String, Boolean> _devToDevKeyMandatorySuppport = new HashMap<>();

    public String getCommandNamespace() {
        return COMMAND_NAMESPACE_SET_DEVICEKEY;
    }

    @Override
    public Map<String, Object> startCommand() {
        final Map<String, Object> methodResult = new HashMap<>();
        
        // The key is generated and sent only when all checks pass; otherwise the failing check has
        // already put MethodResult false, a message and FailedDevices into the map.
        if (validateCommand(methodResult)) {
            String deviceKey = createDeviceKey();
            setKeyOnDevices(deviceKey, getDeviceKeyMandatory(), methodResult);
        }
        
        return methodResult;
    }
    
    /**
     * The order decides which message the caller sees when several problems exist. For example,
     * with no scan run and a bad password, only the scan message is returned. The firmware check
     * runs last because it relies on the devices already being known to exist.
     */
    protected boolean validateCommand(Map<String, Object> methodResult) {
        
        if (!validateScanNetworkExecuted(methodResult)) {
            return false;
        }
        
        if (!validatePassword(methodResult)) {
            return false;
        }
        
        if (!validateDevicesExist(methodResult)) {
            return false;
        }
        
        if (!validateDevicesFirmware(methodResult)) {
            return false;
        }
        
        return true;
    }

    protected List<String> deviceNames() {
        // Unchecked cast: the DeviceNames parameter is assumed to hold a List of Strings.
        @SuppressWarnings("unchecked")
        List<String> deviceNames = (List<String>) getParamData().get(PARAM_MAP_DEVICE_NAMES_KEY);
        
        return deviceNames;
    }
    
    protected String devicePassword() {
        String devicePassword = (String) getParamData().get(PARAM_MAP_DEVICE_PASSWORD_KEY);
        
        return devicePassword;
    }
    
    /**
     * May be null when the parameter is absent; validateDevicesFirmware treats null as not
     * requested.
     */
    protected Boolean getDeviceKeyMandatory() {
        return (Boolean) getParamData().get(PARAM_MAP_DEVICE_KEY_MANDATORY);
    }

    protected String createDeviceKey() {
        // The key comes only from the DevicePassword parameter, and the same string is returned to
        // the caller under DeviceKey.
        return DeviceKeyGenerator.generateDeviceKey(devicePassword());
    }
    
    protected void setKeyOnDevices(
            String deviceKey,
            Boolean isMandatory,
            Map<String, Object> methodResult) {
        
        DeviceKeyPropertyManager dkpm = new DeviceKeyPropertyManager();
        Map<String, DeviceKeyUtil.DevicePropOp> deviceToDevOp = new HashMap<>();
        // Devices whose firmware supports the mandatory option get SET_KEY_AND_MANDATORY, and all
        // others get plain SET_KEY. For example, a device recorded as false gets SET_KEY even if
        // the caller asked for a mandatory key, but validateDevicesFirmware has already rejected
        // that case.
        for (String deviceName : deviceNames()) {
        	if (_devToDevKeyMandatorySuppport.get(deviceName)) {
        		deviceToDevOp.put(deviceName, DeviceKeyUtil.DevicePropOp.SET_KEY_AND_MANDATORY);
        	} else {
        		deviceToDevOp.put(deviceName, DeviceKeyUtil.DevicePropOp.SET_KEY);
        	}
        }
        // isMandatory is passed through as given and may be null when the parameter was absent.
        Collection<DeviceKeyProperty> results = dkpm.setKeyOnDevices(deviceToDevOp, deviceKey, isMandatory);
        
        // Any returned property whose status is not Success counts as failed. For example, three
        // devices with one failure give MethodResult false and FailedDevices holding that one
        // name. If no results come back, the list is empty and MethodResult is true.
        ArrayList<String> failedDevices = new ArrayList<>();
        for (DeviceKeyProperty result : results) {
            if (result.status() != DeviceKeyProperty.Status.Success) {
                failedDevices.add(result.deviceName());
            }
        }
        
        methodResult.put("MethodResult", failedDevices.size() == 0);
        methodResult.put("DeviceKey", deviceKey);
        methodResult.put("FailedDevices", failedDevices);
    }
    
    protected boolean validatePassword(Map<String, Object> methodResult) {
        boolean isValid = PasswordValidator.validate(devicePassword());
        
        if (!isValid) {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", MESSAGE_PASSWORD_INVALID);
            // A bad password affects every device, so every requested name is reported as failed.
            methodResult.put("FailedDevices", deviceNames());
        }
        
        return isValid;
    }
    
    protected boolean validateScanNetworkExecuted(Map<String, Object> methodResult) {
        final IPASAPICommand scanNetworkCommand = 
                getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
        boolean isExecuted = scanNetworkCommand.hasCommandBeenExecuted();
        
        if (!isExecuted) {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", MESSAGE_RUN_SCAN_NETWORK);
            // Without a scan no device can be checked, so every requested name is reported as
            // failed.
            methodResult.put("FailedDevices", deviceNames());
        }
        
        return isExecuted;
    }
    
    protected boolean validateDevicesExist(Map<String, Object> methodResult) {
        List<String> allDeviceNames = deviceNames();
        ArrayList<NetworkOnlineDeviceEntry> scannedDevices = PAS_scanNetwork._devices;
        
        ArrayList<String> devicesNotFound = new ArrayList<>();
        // Collects every missing name instead of stopping at the first. For example, requesting A,
        // B and C when only B was scanned gives FailedDevices [A, C].
        for (String device : allDeviceNames) {
            if (!deviceExists(device, scannedDevices)) {
                devicesNotFound.add(device);
            }
        }
        if (devicesNotFound.size() == 0) {
            return true;
        }
        
        methodResult.put("MethodResult", false);
        methodResult.put("MethodMessage", MESSAGE_DEVICES_DO_NOT_EXIST);
        methodResult.put("FailedDevices", devicesNotFound);
        
        return false;
    }
    
    protected boolean validateDevicesFirmware(Map<String, Object> methodResult) {
        List<String> allDeviceNames = deviceNames();
        ArrayList<NetworkOnlineDeviceEntry> scannedDevices = PAS_scanNetwork._devices;
        
        ArrayList<String> devicesInvalidFm = new ArrayList<>();
        ArrayList<String> devicesInvalidParam = new ArrayList<>();
        for (String device : allDeviceNames) {
            NetworkOnlineDeviceEntry deviceFound = findDevice(device, scannedDevices);
            // Names not found in the scan are skipped here; validateDevicesExist has already
            // rejected them by the time this runs.
            if (deviceFound != null) {
                if (!DeviceKeyUtil.isDeviceKeySupported(deviceFound.getDeviceOrderNumber(), deviceFound.getReleaseCycleNumber())) {
                    devicesInvalidFm.add(device);
                }
                
                // Remember whether the device firmware supports the 'Key Mandatory' option;
                // requesting it for a device without that support is reported as invalid
                Boolean isDeviceKeyMandatorySupported = DeviceKeyUtil.isDeviceKeyMandatorySupported(deviceFound.getDeviceOrderNumber(), deviceFound.getReleaseCycleNumber());
                _devToDevKeyMandatorySuppport.put(device, isDeviceKeyMandatorySupported);
                if (!isDeviceKeyMandatorySupported && Boolean.TRUE.equals(getDeviceKeyMandatory())) {
                	devicesInvalidParam.add(device);
                }
            }
        }
        if (devicesInvalidFm.size() == 0 && devicesInvalidParam.size() == 0) {
            return true;
        }
        
        // Missing key support takes precedence over missing mandatory support. For example, if A
        // lacks key support and B only lacks mandatory support while a mandatory key was
        // requested, the result names only A.
        if (devicesInvalidFm.size() != 0) {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", MESSAGE_DEVICES_FW_INVALID);
            methodResult.put("FailedDevices", devicesInvalidFm);
            return false;
        }
        methodResult.put("MethodResult", false);
        methodResult.put("MethodMessage", MESSAGE_DEVICES_PARAM_INVALID);
        methodResult.put("FailedDevices", devicesInvalidParam);
        return false;
    }
}
