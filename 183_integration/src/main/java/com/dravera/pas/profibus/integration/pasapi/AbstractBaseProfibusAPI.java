package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.profibus.integration.ProfibusIntegrationUtils;
import com.dravera.pas.profibus.logic.internal.resources.Messages;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

/**
 * Base class for pas API commands.
 */
public abstract class AbstractBaseProfibusAPI extends BasePASAPICommand {

    /**
     * A reference to an object encapsulating an algorithms which decides if a
     * command is supported.
     */
    private IsFeatureSupportedStrategy _validator;

    /**
     * Centralized access to all the messages used in this class and its
     * derivates.
     */
    protected MessageAdapter _adapter;

    /**
     * Constructor.
     */
    public AbstractBaseProfibusAPI(IsFeatureSupportedStrategy validator, MessageAdapter adapter) {
        _validator = validator;
        _adapter = adapter;
    }

    /**
     * Reaction on the invocation of the command.
     * 
     * @return a response with status is "ok" or "failed".
     */
    public Map<String, Object> startCommand() {
        Map<String, Object> methodResult;

        // get all the command's parameters
        String deviceName = (String) getParamData().get("DeviceName");
        // A null or unknown DeviceName gives a null device and the not-found error below.
        ISSPDevice sspDevice = ProfibusDomainLogic.getDeviceByNameFromActiveProject(deviceName);

        // device does not exists in the active project
        if(sspDevice == null) {
            return createNegativeResult(NLS.bind(Messages.ProfiERROR_DEVICE_NOT_FOUND, deviceName));
        }

        // validate if the command is supported by the device
        if(!_validator.isSupported(sspDevice)) {
            // The strategy decides which feature (Profibus or PROFIsafe) this command requires.
            return createNegativeResult(_adapter.getNotSupportedFeature(deviceName));
        }

        // do the command
        ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(sspDevice);

        // this should never be null because we already checked that the device
        // supports profibus
        if(profibusConfiguration == null) {
            return createNegativeResult("STRANGE! If device supports profibus than Y?");
        }

        // doProfibus only edits the in-memory configuration; saving is decided here.
        methodResult = doProfibus(sspDevice, profibusConfiguration);

        // do save if method result is successful
        if((Boolean) methodResult.get("MethodResult")) {
            ProfibusIntegrationUtils.saveConfiguration(profibusConfiguration, deviceName);
        }

        return methodResult;
    }

    /**
     * The execution content of the command. This method
     * implements the action behind the command.
     * 
     * @return a response with status is "ok" or "failed"
     */
    public abstract Map<String, Object> doProfibus(ISSPDevice device, ProfibusConfiguration profibusConfiguration);

    /**
     * helper method for getting transactional editing domain from emf object
     * 
     * @param sspDevice the ssp device
     * @return the transactional editing domain
     */
    protected TransactionalEditingDomain getTransactionalEditingDomain(EObject sspDevice) {
        // Assumes the project manager finds a project for the object; there is no null handling.
        return PlatformLogicPlugin.getProjectManager().getPasProject(sspDevice).getTransactionalEditingDomain();
    }

}
