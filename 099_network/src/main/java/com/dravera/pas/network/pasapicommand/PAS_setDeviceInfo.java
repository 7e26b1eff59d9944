/*
 * Handles the setDeviceInformation API command. It gives a device found by the last network scan a
 * new name, IP address, subnet mask and standard gateway. First it checks that every field is
 * present and that the name meets the 1131 naming checks. Then it requires that the scan command
 * has run, and finds the device in the scan's shared device list by matching serial number and
 * order number. NameDevice then applies the settings. The result map always carries MethodResult,
 * and carries MethodMessage on every failure.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.naming.NameDevice;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PAS_setDeviceInfo extends AbstractDeviceCommand
{
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.setDeviceInformation";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> inCommandParamData)
    {
        // Returns null, so this command has no inspection step.
        return null;
    }

    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_setDeviceInfo :: startCommand () method.");
        
        final Map<String, Object> methodResult = new HashMap<String, Object>();

        // Stays false unless a scanned entry matches both serial and order number and NameDevice
        // reports success; it alone decides the final MethodResult.
        boolean _namingSuccessful = false;

        String serialNumber = (String) getParamData().get("SerialNumber");
        String orderNumber = (String) getParamData().get("OrderNumber");
        String deviceName = (String) this.getParamData().get("DeviceName");
        String ipAddress = (String) getParamData().get("DeviceIp");
        String subnetMask = (String) getParamData().get("SubnetMask");
        String standardGateway = (String) getParamData().get("StandardGateway");
        // This is the same list object the scan command holds, so this command sees whatever the
        // most recent scan stored there.
        ArrayList<NetworkOnlineDeviceEntry> _devices = PAS_scanNetwork._devices;
        
        final IPASAPICommand scanNetworkCommand = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
        
        // Each required field is checked in turn, and the first empty one ends the command with
        // its own message; these early returns skip setCommandExecuted, so a failed validation
        // does not mark the command as run.
        if (deviceName.equalsIgnoreCase(""))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Device name needs to be provided ");
            return methodResult;
        }
        if (ipAddress.equalsIgnoreCase(""))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Ip address needs to be provided ");
            return methodResult;
        }
        if (subnetMask.equalsIgnoreCase(""))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Subnet Mask needs to be provided ");
            return methodResult;
        }
        if (standardGateway.equalsIgnoreCase(""))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Standard gateway needs to be provided ");
            return methodResult;
        }
        
        boolean restrictDeviceEditing = Integer.parseInt(orderNumber) == 0; //Zero order number means that the device can't be edited
        // A restricted device (order number 0) skips only the 1131 rule check; the syntax and
        // leading-underscore checks below still apply to every name.
        if(!restrictDeviceEditing && NamingObjectsValidator.isName1131RuleCompliant(deviceName) != null)
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Invalid device name.");
            return methodResult;
        }
        
        if(NamingObjectsValidator.isName1131SyntaxCompliant(deviceName) != null)
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Device name cannot be a reserved 1131 keyword.");
            return methodResult;
        }
        
        if(deviceName.startsWith("_"))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Device name cannot begin with an underscore.");
            return methodResult;
        }
        
        // The name checks run before this one, so a bad name is reported even when no scan has
        // been run yet.
        if (!scanNetworkCommand.hasCommandBeenExecuted())
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Scan Network needs to be run before set device info command");
            return methodResult;
        }
        if (_devices.size() > 0)
        {
            try
            {
                // Every scanned entry is compared, and serial and order number must both match as
                // strings; when several entries match, the flag ends up with the result of the
                // last one named.
                for (NetworkOnlineDeviceEntry currScannedDevice : _devices)
                {
                    if (currScannedDevice.getProductInformation().getSerialNumber().equals(serialNumber) &&
                            currScannedDevice.getDeviceOrderNumber().equals(orderNumber))
                    {
                        _namingSuccessful = NameDevice.instance().nameDevice(deviceName, ipAddress,
                        subnetMask, standardGateway, currScannedDevice);
                    }
                }
                if (_namingSuccessful)
                {
                    methodResult.put("MethodResult", true);
                }
                else
                {
                    methodResult.put("MethodResult", false);
                    methodResult.put("MethodMessage", "Unable to find device. Check order number and serial number and ensure the device is reachable.");
                }
            }
            catch (Exception inex)
            {
                // Any exception from matching or naming is logged to both loggers and reported as
                // a general reconfiguration failure instead of being thrown to the caller.
                ExceptionLogger.logException(inex);
                PlatformCorePlugin.getLogger(PAS_setDeviceInfo.class).error(inex.getMessage(), inex);
                
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", "Reconfig of local runtime failed");
            }
        }
        else
        {
            // The scan ran but its list is empty, so there is nothing to match against.
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "No devices found on network");
        }

        // Reached after success, a naming failure, an exception or an empty scan list, but not
        // after any of the early validation returns.
        setCommandExecuted(true);
        Activator.getLogger().debug("End PAS_setDeviceInfo :: startCommand () method.");

        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> inCommandParamData)
    {
        return null;
    }
}
