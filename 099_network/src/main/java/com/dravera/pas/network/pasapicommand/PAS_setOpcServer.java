/*
 * Handles the setopcserver command. With an empty device name it sets every OPC-capable device in
 * the current project to type NONE. With a named device it sets that device's OPC type, which
 * defaults to DA. For UA it also sets the port and array access type from optional parameters.
 * Every invalid input returns a failure at once, and some of these come after earlier settings on
 * the device were already changed. Each successful path goes through finish, which runs the device
 * version check on all SSP devices, reports success and marks the command as executed.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_setOpcServer extends BasePASAPICommand
{
    /**
     * Request parameter keys read by startCommand.
     */
    public static final String OPC_TYPE = "OPCType";

    public static final String DEVICE_NAME = "DeviceName";

    public static final String DEVICE_PORT = "Port";
    
    public static final String ARRAY_ACCESS_TYPE = "ArrayAccessType"; 
    
    /**
     * Port used when the caller passes -1 for an OPC UA device.
     */
    public static final String DEFAULT_PORT = "4853";
    
    /**
     * Array access value used for UA when the device supports configurable array access and no
     * ArrayAccessType is given; 0 is used otherwise.
     */
    private static final short DEFAULT_ARRAY_ACCESS_TYPE = 1;
    
    private static final String INDEX_BASED_ACCESS = "INDEX_BASED";
    
    private static final String DATA_TYPE_BASED_ACCESS = "DATA_TYPE_BASED";
    
    
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.setopcserver";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> inCommandParamData)
    {
        return null;
    }

    @Override
    public Map<String, Object> startCommand()
    {
        getLogger().debug("Start PAS_setOpcServer :: startCommand () method.");
        Map<String, Object> methodResult = new HashMap<String, Object>();

        String deviceName = (String) getParamData().get(DEVICE_NAME);
        String exitingMethodLogMessage = "End PAS_setOpcServer command :: startCommand () method.";

        IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();

        // An empty name means "clear all": every OPC-capable device is switched to NONE, and no
        // other parameter is read.
        if (deviceName.isEmpty())
        {
            List<IOPCDevice> iopcDevices = PASServicePlugin.getPASService(IOPCDeviceService.class).getAllOPCServerDevices(project);
            for (IOPCDevice device : iopcDevices)
            {
                device.setOPCServer(IOPCDevice.OPCType.NONE);
            }
        }
        else
        {
            IOPCDevice iopcDevice = PASServicePlugin.getPASService(IOPCDeviceService.class).getOPCDevice(project, deviceName);

            // The command fails before anything is changed if no OPC-capable device has this name.
            if (iopcDevice == null)
            {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", "OPC Server-capable device with name " + deviceName + " could not be found");
                return methodResult;
            }

            // DA is used when the OPCType parameter is absent.
            IOPCDevice.OPCType typeToSet = IOPCDevice.OPCType.DA;
            if (getParamData().containsKey(OPC_TYPE))
            {
                try
                {
                    // valueOf needs an exact, case-sensitive enum name. For example, "ua" throws
                    // and returns a failure before the device is modified.
                    typeToSet = IOPCDevice.OPCType.valueOf((String) getParamData().get(OPC_TYPE));
                }
                catch(IllegalArgumentException e)
                {
                    String message = String.format("Invalid OPC type passed to PAS_setOpcServer. Type was '%s' but only %s, %s, %s are supported. Device '%s' set to be an OPC classic server",
                            getParamData().get(OPC_TYPE), IOPCDevice.OPCType.NONE.name(), IOPCDevice.OPCType.DA.name(), IOPCDevice.OPCType.UA.name(), deviceName);
                    getLogger().warn(message);
                    
                    methodResult.put("MethodResult", false);
                    methodResult.put("MethodMessage", message);
                    return methodResult;
                }
            }

            // The type is set before the port and array access type are validated, so a later
            // failure leaves the new type in place.
            iopcDevice.setOPCServer(typeToSet);
            if (typeToSet == IOPCDevice.OPCType.UA)
            {
                // A missing port only logs a warning, and the device keeps whatever port it
                // already had.
                if (getParamData().containsKey(DEVICE_PORT))
                {
                    String suppliedPort = (String) getParamData().get(DEVICE_PORT);
                    // -1 selects the default port 4853; a non-numeric port returns a failure
                    // after the OPC type is already set.
                    int portValue;
                    try
                    {
                        portValue = Integer.parseInt(suppliedPort);
                    }
                    catch (NumberFormatException e)
                    {
                        String message = String.format("Invalid port '%s' for device '%s' configured as OPC UA.", suppliedPort, deviceName);
                        getLogger().warn(message);

                        methodResult.put("MethodResult", false);
                        methodResult.put("MethodMessage", message);

                        getLogger().debug(exitingMethodLogMessage);
                        return methodResult;
                    }
                    if (portValue == -1)
                    {
                        suppliedPort = DEFAULT_PORT;
                    }

                    iopcDevice.setPort(suppliedPort);
                }
                else
                {
                    getLogger().warn(String.format("OPC UA was specified for device '%s' but no port was supplied.", deviceName));
                }
                
                // The default depends on device capability: 1 if the device can configure array
                // access and 0 otherwise, so for example a device without that capability gets 0
                // when no parameter is given.
                short arrAccessTypeVal = iopcDevice.isOPCUAConfigurableArrayAccessCapable() ?  DEFAULT_ARRAY_ACCESS_TYPE : 0;
                if (getParamData().containsKey(ARRAY_ACCESS_TYPE))
                {
                    String warningMessage = String.format("Invalid array access type for '%s' configured as OPC UA. Using default: '%s'.", deviceName, ArrayAccessType.INDEX_BASED.name());

                    String arrAccessType = (String) getParamData().get(ARRAY_ACCESS_TYPE);
                    // Only the two exact strings are accepted. For example, "DATA_TYPE_BASED"
                    // gives 1, and any other value returns a failure after the type and port have
                    // already been applied.
                    switch(arrAccessType)
                    {
                    case INDEX_BASED_ACCESS:
                        arrAccessTypeVal = 0;
                        break;
                    case DATA_TYPE_BASED_ACCESS:
                        arrAccessTypeVal = 1;
                        break;
                    default:
                        getLogger().warn(warningMessage);
                        String commandReturnMessage = "Invalid array access type: " + arrAccessType + " . Please use valid types: "+INDEX_BASED_ACCESS+" "+DATA_TYPE_BASED_ACCESS;

                        methodResult.put("MethodResult", false);
                        methodResult.put("MethodMessage", commandReturnMessage);
                        
                        getLogger().debug(exitingMethodLogMessage);
                        return methodResult;
                    }
                }

                iopcDevice.setArrayAccessType(arrAccessTypeVal);
            }
        }

        // Reached after the clear-all branch or a fully applied device configuration.
        return finish(methodResult, project, exitingMethodLogMessage);
    }

    /**
     * Always reports success with an empty message. Validation problems found by the loop do not
     * change the result, because the return value of isValidDevice is ignored.
     */
    protected Map<String, Object> finish(Map<String, Object> result, IPasProject project, String exitingMethodLogMessage)
    {
        List<ISSPDevice> devices = PASServicePlugin.getPASService(ISSPDeviceService.class).getAllSSPDevices(project);
        final String projectName = project.getName();
        // Looks up each SSP device by name and runs the version change check for the current
        // project after the OPC settings change.
        for (ISSPDevice pilzDevice : devices)
        {
            Device device = DeviceServiceUtils.getDevice(pilzDevice.getName());
            DeviceVersionChangeValidator.isValidDevice(projectName, device);
        }

        result.put("MethodResult", true);
        result.put("MethodMessage", "");

        // Only this path marks the command as executed; the early failure returns in startCommand
        // do not.
        this.setCommandExecuted(true);

        getLogger().debug(exitingMethodLogMessage);
        return result;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> inCommandParamData)
    {
        return null;
    }

    /**
     * Logger shared by startCommand and finish for debug and warning messages.
     */
    public static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(PAS_setOpcServer.class);
    }
}
