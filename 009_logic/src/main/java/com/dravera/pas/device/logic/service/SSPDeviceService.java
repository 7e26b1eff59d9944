/*
 * Finds the devices of a project that adapt to ISSPDevice and wraps each in an SSPDeviceWrapper.
 * The by-name and active-project methods build on getAllSSPDevices, so each call rescans the whole
 * project. The active-project variants fetch the current project from the project manager and
 * assert that one exists.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.factory.SSPDeviceWrapper;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation of the {@link ISSPDeviceService} for the device
 *
 */
public class SSPDeviceService implements ISSPDeviceService
{

    public List<ISSPDevice> getAllSSPDevices(IPasProject pasProject)
    {
        List<ISSPDevice> result = new ArrayList<ISSPDevice>();

        // The adaptability test runs through the service registry rather than this instance, so
        // whichever ISSPDeviceService is registered decides which devices count.
        ISSPDeviceService sspDeviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class
                .getName());

        for (Device d : DeviceServiceUtils.getAllDevices(pasProject))
        {
            if (sspDeviceService.isAdaptableToSSPDevice(d))
            {
                result.add(new SSPDeviceWrapper(d));
            }
        }
        return result;
    }

    public List<ISSPDevice> getAllSSPDevicesInActiveProject()
    {
        // get the active pas project
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        Assert.isNotNull(pasProject);

        return getAllSSPDevices(pasProject);
    }

    public ISSPDevice getSSPDevice(IPasProject pasProject, String deviceName)
    {
        Assert.isNotNull(pasProject);
        Assert.isNotNull(deviceName);

        List<ISSPDevice> devices = getAllSSPDevices(pasProject);
        ISSPDevice result = null;

        // Counts case-insensitive matches, so two devices named, say, "Dev1" and "DEV1" would fail
        // the assertion below instead of one being returned.
        int sanityCount = 0;
        for (ISSPDevice sspDevice : devices)
        {
            if (sspDevice.getName() != null && sspDevice.getName().equalsIgnoreCase(deviceName))
            {
                result = sspDevice;
                sanityCount++;
            }
        }

        // Althought the device name is unique, we maintain the sanity check here
        Assert.isTrue(sanityCount == 0 || sanityCount == 1);

        // Null when no device name matches, including when the project has no SSP devices.
        return result;
    }

    public ISSPDevice getSSPDeviceInActiveProject(String deviceName)
    {
        // get the active pas project
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        Assert.isNotNull(pasProject);

        return getSSPDevice(pasProject, deviceName);
    }

    @Override
    public boolean isAdaptableToSSPDevice(Object o)
    {
        // The platform Utils helper decides adaptability; adapt and adaptWithAssertion cast that
        // helper's result to ISSPDevice.
        return Utils.adaptableTo(o, ISSPDevice.class);
    }

    
    public ISSPDevice adapt(Object o)
    {
        return (ISSPDevice) Utils.adapt(o, ISSPDevice.class);
    }

    
    public ISSPDevice adaptWithAssertion(Object o)
    {
        return (ISSPDevice) Utils.adaptWithAssertion(o, ISSPDevice.class);
    }
}
