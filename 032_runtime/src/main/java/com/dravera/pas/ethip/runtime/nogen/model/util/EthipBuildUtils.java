package com.dravera.pas.ethip.runtime.nogen.model.util;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

/**
 * This is the EthIP specific Build Utility class.
 * 
 */
public class EthipBuildUtils
{

    /** This is the private empty ctor. */
    private EthipBuildUtils()
    {
        // just to make class utils private
    }

    /**
     * Indicates if the {@link PilzDevice} supports EthernetIP or not.
     * 
     * @param project
     *            the active project
     * @param pilzDevice
     *            the {@link PilzDevice} used for checking Ethip
     * @return {@code true} if the pilzDevice supports EthernetIP, {@code false} otherwise
     */
    public static boolean pilzDeviceSupportsEthernetIP(IPasProject project, PilzDevice pilzDevice)
    {
        // The engineering definition is checked first because getDevice returns null without it,
        // and the dereference below would then fail.
        if (!pilzDevice.isEngineeringDefinitionExists())
        {
            // no engineering definition made so this device can not support ethip
            return false;
        }

        // The device can still be null here if the project has no device with this name.
        ISSPDevice device = getDevice(project, pilzDevice);
        if (device == null)
        {
            return false;
        }
        // Support is decided by order number and release cycle together, so two devices with the
        // same order number can differ.
        return EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber());
    }

    /**
     * Indicates if the Device has an EthernetIP interface
     * 
     * @param project
     *            the active project
     * @param pilzDevice
     *            the {@link PilzDevice} used for checking if we have an EthernetIP interface or not.
     * @return {@code true} if the device has an EthernetIP interface, {@code false} otherwise.
     */
    public static boolean deviceHasEthernetIP(IPasProject project, PilzDevice pilzDevice)
    {
        // Without an engineering definition there is nothing to look up, so this returns early
        // instead of asking for a configuration.
        if (!pilzDevice.isEngineeringDefinitionExists())
        {
            return false;
        }

        // A null result covers both a missing device and a device without an EthipConfiguration.
        EthipConfiguration ethipConfig = getEthipConfiguration(project, pilzDevice);

        if (ethipConfig != null)
        {
            // a ethernet IP configuration exists so ethernet IP is really configured
            return true;
        }

        return false;
    }

    /**
     * Return the {@link ISSPDevice} of the given project and the EngineeringDefinition.
     * 
     * @param project
     *            the active project
     * @param pilzDevice
     *            the pilzDevice device to retrieve the {@link ISSPDevice} from
     * @return the {@link ISSPDevice} within the given {@link PilzDevice} , null if engineering defintion does not
     *         exist or there is no device with the name <br>
     *         PilzDevice:getDeviceName() in the given project
     */
    public static ISSPDevice getDevice(IPasProject project, PilzDevice pilzDevice)
    {
        if (!pilzDevice.isEngineeringDefinitionExists())
        {
            return null;
        }

        return EthipModelUtils.getDeviceByName(project, pilzDevice.getDeviceName());
    }

    /**
     * Get the {@link EthipConfiguration} in the given project and device
     * 
     * @param project
     *            the active project
     * @param pilzDevice
     *            the {@link PilzDevice} device to get Ethip configuration from
     * @return the EthipConfiguration from the given {@link PilzDevice}, null if engineering definition does not exist or
     *         there is no EthipConfiguration in the device
     */
    public static EthipConfiguration getEthipConfiguration(IPasProject project, PilzDevice pilzDevice)
    {
        if (!pilzDevice.isEngineeringDefinitionExists())
        {
            return null;
        }

        // The engineering definition is checked again inside getDevice; this guard only saves the
        // lookup.
        return EthipModelUtils.getEthipConfiguration(getDevice(project, pilzDevice));
    }

    /**
     * Returns true if the ethip is configured in the device, else false.
     * 
     * @param project
     *            the active project
     * @param pilzDevice
     *            the {@link PilzDevice} to check
     * @return true if the ethip is configured in the device, else false.
     */
    public static boolean isEthipConfigured(IPasProject project, PilzDevice pilzDevice)
    {
        // No engineering-definition check here: a null configuration is handed on to
        // isEthipConfigured as it is.
        return EthipModelUtils.isEthipConfigured(getEthipConfiguration(project, pilzDevice));
    }
}
