package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.utils.PASDeviceUniqueIdResolver;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;

public class PASDeviceAdaptionUtils {
	/**
	 * Utility method to check if a <code>PasDevice</code> can be adapted to a type
	 * @param device The device to be adapted
	 * @param clz The class to which is to be adapted
	 * @return true if it can be adapted to the type, false otherwise
	 */
	public static <T> boolean isDeviceAdaptable(IPasDevice device, Class<T> clz) {
		Assert.isNotNull(device);
		Assert.isNotNull(clz);
		// Returns true only when the platform adapter manager yields a non-null adapter for the
		// device.
		if(Platform.getAdapterManager().getAdapter(device, clz) != null) {
			return true;
		}
	
		return false;
	}
	
	/**
	 * Utility method to adapt a <code>PasDevice</code> to a type
	 * @param device The device to be adapted
	 * @param clz The class to which is to be adapted
	 * @return The adapted object
	 */
	public static <T> T adaptDevice(IPasDevice device, Class<T> clz) {
		Assert.isNotNull(device);
		Assert.isNotNull(clz);
		// Unchecked cast; returns null when no adapter is registered for the type.
		return (T)Platform.getAdapterManager().getAdapter(device, clz);
	}
	
	/**
	 * Always returns null, whatever the arguments.
	 */
	public static <T> T adaptCapabilityResolvedByUID(IPasDevice device, String capabilityId, Class<T> clz) {
	    return null;
	}
	
	/**
     * Utility method to adapt a <code>PasDevice</code> to a type, similar to adaptDevice, but with an assertion to ensure
     * that the adapted reference is not null.
     * @param device The device to be adapted
     * @param clz The class to which is to be adapted
     * @return The adapted object
     */
    public static <T> T adaptDeviceWithAssertion(IPasDevice device, Class<T> clz) {
        Assert.isNotNull(device);
        Assert.isNotNull(clz);
        T result = adaptDevice(device, clz);
        // Fails here instead of handing a null adapter to the caller.
        Assert.isNotNull(result);
        return result;
    }
    
    /**
     * Utility method to adapt a <code>PASDevice</code> to a type
     * @param project The project to which the device belongs
     * @param deviceUID The unique id of the device to be resolved
     * @param clz The class to which is to be adapted
     * @return The adapted object
     */
    public static <T> T adaptDeviceResolvedByUID(IPasProject project, String deviceUID, Class<T> clz) {
        Assert.isNotNull(deviceUID);
        // An empty id is rejected as well as a null one; the project is not checked here.
        Assert.isTrue(!deviceUID.isEmpty());
        Assert.isNotNull(clz);
        
        IPasDevice foundDevice = PASDeviceUniqueIdResolver.getDevice(project, deviceUID);
        // An unknown id gives null rather than an assertion failure.
        return (foundDevice == null) ? null : adaptDevice(foundDevice, clz);
    }
}
