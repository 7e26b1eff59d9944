package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class to allow a UUID associated with a <class>Device</class> to be resolved to an actual device (
 * that may be contained in any PasProject)
 * 
 * 
 */
public class PASDeviceUniqueIdResolver
{

    /**
     * Returns the device whose id equals the uuid, or null. Devices without an id never match, and
     * two or more matches fail the assertion.
     */
    public static IPasDevice getDevice(IPasProject activeProject, String uuid)
    {
        Assert.isNotNull(activeProject);
        Assert.isNotNull(uuid);

        List<Device> devices = DeviceServiceUtils.getAllDevices(activeProject);

        Device result = null;
        int sanityCount = 0;
        for (Device device : devices)
        {
            if (device.getId() != null && device.getId().equals(uuid))
            {
                result = device;
                sanityCount++;
            }
        }

        // The ids are expected to be unique within the project's devices.
        Assert.isTrue(sanityCount == 0 || sanityCount == 1);

        return result;

    }

}
