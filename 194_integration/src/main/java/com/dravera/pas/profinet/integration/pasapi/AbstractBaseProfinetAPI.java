package com.dravera.pas.profinet.integration.pasapi;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetIMUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.useage.util.resources.Messages;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

/**
 * Template for the Profinet PAS API commands. startCommand checks the device, calls doProfinet,
 * and persists and notifies only when doProfinet reports success.
 */
public abstract class AbstractBaseProfinetAPI extends BasePASAPICommand {

    /**
     * Initiates the Commands erros messages are defined here. In contrast the
     * PreEventValidation messages are defined in the PreEventValidation Classes.
     * <br/>
     * <b>Errors that are common to all custom API:</b><br/>
     * <ul>
     * <li>Device not valid in the Project</li>
     * <li>Device does not support Profinet</li>
     * <li>Device does not contain Profinet</li>
     * </ul>
     *
     * <br/>
     * <b>Errors that are specific to a particular Custom API must be
     * handled inside the doProfinet() </b><br/>
     */
    @Override
    public Map<String, Object> startCommand() {

        // A missing "DeviceName" is reported as device-not-found, so the message is bound with
        // null.
        final String deviceName = (String) getParamData().get("DeviceName");
        if (deviceName == null) {

            return createNegativeResult(
                    NLS.bind(Messages.ProfinetERROR_DEVICE_NOT_FOUND, deviceName));
        }

        // The device is looked up in the active project only, not in the project that owns any
        // particular model object.
        final IPasProject pasProject = PlatformLogicPlugin
                .getProjectManager().getActivePasProject();
        final ISSPDevice sspDevice = ProfinetModelUtils.getDeviceByName(pasProject,
                deviceName);
        if (sspDevice == null) {

            return createNegativeResult(
                    NLS.bind(Messages.ProfinetERROR_DEVICE_NOT_FOUND, deviceName));
        }
        // Check if the device support Profinet
        if (!ProfinetDDFUtils.deviceSupportsProfinet(sspDevice.getOrderNo(),
                sspDevice.getReleaseCycleNumber())) {

            return createNegativeResult(
                    NLS.bind(Messages.ProfinetERROR_DEVICE_NOT_SUPPORT, deviceName));
        }
        // -- verif que l'appareil content du Profinet
        final ProfinetConfiguration profinetConfig = (ProfinetConfiguration) sspDevice
                .getConfigurationOnDevice(ProfinetConfiguration.class);
        if (profinetConfig == null) {

            return createNegativeResult(
                    String.format("Device '%s' does not contain Profinet! please contact Example Support!", deviceName));
        }
        // Execute the actual API method
        final Map<String, Object> result = doProfinet(sspDevice, profinetConfig);
        // Unboxing assumes every doProfinet result carries a non-null "MethodResult"; a result
        // without it throws a NullPointerException here.
        if ((Boolean) result.get("MethodResult")) {
            // Update the PAS! IM view of the profinetConfiguration
            ProfinetIMUtils.updateProfinetConfiguration(profinetConfig);

            // Save the change to resource
            PlatformLogicPlugin.getProjectManager().saveResourceOf(profinetConfig);
            /* Validare mutaal excluzivitate */
            DeviceMutExValidationUtil.validateMutualExclusivityAcross(ProfinetModelUtils.getDevice(profinetConfig));

            // Notify listeners that the device's Profinet link has changed
            Link modbusLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(sspDevice.getName(),
                    Link.Domain.PROFINET);
            // Only the device's Profinet link is reported as changed, under the DEVICE domain, so
            // listeners refresh that one device.
            List<Link> delta = Collections.singletonList(modbusLink);
            PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);

        }

        return result;

    }

    /**
     * abstract Method where the Commands are implemented. <b>The implementation
     * class must return a positive or negative result for the Command.</b><br/>
     * <br/>
     */
    public abstract Map<String, Object> doProfinet(ISSPDevice sspDevice,
            ProfinetConfiguration profinetConfiguration);

    /**
     * Resolves the editing domain from the project that owns the given object, so edits run on
     * that object's own command stack.
     */
    protected TransactionalEditingDomain getTransactionalEditingDomain(EObject eObject) {

        return PlatformLogicPlugin
                .getProjectManager().getPasProject(eObject)
                .getTransactionalEditingDomain();
    }

}
