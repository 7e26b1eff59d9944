/*
 * Handles the PAS API command that switches a device's Profinet diagnostics on or off. The base
 * class resolves the device and its Profinet configuration and then calls doProfinet. doProfinet
 * checks the activateDiagnostics flag and, when it is true, the seven-entry
 * activateIndividualDiagnostics array, copying that array into a Boolean field. It then runs one
 * RecordingCommand that sets the first diagnostic element from the flag and, when activating, each
 * later element from the array. A positive result lets the base class refresh, save and notify.
 */
package com.dravera.pas.profinet.integration.pasapi;

import com.dravera.pas.profinet.integration.Activator;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.useage.util.resources.Messages;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

public class PAS_ProfinetIODeviceActivateDiagnostics extends AbstractBaseProfinetAPI {

    /**
     * Filled by doProfinet before the recording command runs, and read inside it. It is not
     * cleared between calls, so the command also checks activateDiagnostics before using it.
     */
    private Boolean[] individualDiagnostics;

    /**
     * @return the Command NameSpace
     */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.dynamic.pasapi.ProfinetIODeviceActivateDiagnostics";
    }

    @Override
    public Map<String, Object> doProfinet(ISSPDevice sspDevice,
            ProfinetConfiguration profinetConfiguration) {

        Activator.getLogger()
                .debug("Start PAS_ProfinetIODeviceActivateDiagnostics :: startCommand() method.");

        // When activateDiagnostics is false the individual array is neither required nor checked,
        // so any value, including null, is accepted.
        boolean activateDiagnostics = (boolean) getParamData().get("activateDiagnostics");
        Object[] activateIndividualDiagnostics = (Object[]) getParamData().get(
                "activateIndividualDiagnostics");

        /**
         * PreEvent validation.
         */
        if (activateDiagnostics) {
            if (activateIndividualDiagnostics == null) {
                return createNegativeResult(Messages.ProfinetERROR_ABSENT_ARG_INDIVIDUAL_DIAGNOSTIC);
            }
            // Exactly seven individual flags are required; a shorter or longer array is rejected,
            // and its actual length is bound into the message.
            if (activateIndividualDiagnostics.length != 7) {
                return createNegativeResult(NLS.bind(Messages.ProfinetERROR_MISSING_ARG_INDIVIDUAL_DIAGNOSTIC,
                        activateIndividualDiagnostics.length));
            }
        }

        // After the checks above, an active flag means the array is non-null with seven entries,
        // so every one of them is copied.
        if (activateDiagnostics && activateIndividualDiagnostics != null) {
            individualDiagnostics = new Boolean[activateIndividualDiagnostics.length];

            for (int i = 0; i < activateIndividualDiagnostics.length; i++) {
                try {
                    // A non-Boolean element fails the cast, and the command stops before any model
                    // change is made. A null element passes the cast, so it is rejected separately.
                    individualDiagnostics[i] = (Boolean) activateIndividualDiagnostics[i];
                    if (individualDiagnostics[i] == null) {
                        return createNegativeResult(Messages.ProfinetERROR_NONE_VALID_VALUES);
                    }
                } catch (ClassCastException e) {
                    return createNegativeResult(Messages.ProfinetERROR_NONE_VALID_VALUES);
                }
            }
        }
        /**
         * We have completed the pre event validation so in particular we know
         * that the update is valid.
         */
        TransactionalEditingDomain ted = getTransactionalEditingDomain(profinetConfiguration);
        // The model writes run inside a RecordingCommand, so they happen in a write transaction on
        // the configuration's editing domain.
        RecordingCommand command = new RecordingCommand(ted) {
            @Override
            protected void doExecute() {
                List<ProfinetDiagnosticElement> profinetDiagnosticElements = profinetConfiguration
                        .getDiagnosticGroup().getProfinetDiagnostics();
                /**
                 * Index 0 is global Diagnostic
                 */
                profinetDiagnosticElements.get(0).setEnabled(activateDiagnostics);
                // Element i takes argument i-1: element 1 gets the first individual flag and
                // element 7 gets the seventh. When deactivating, only the global element changes
                // and the individual ones keep their previous values.
                if (activateDiagnostics && individualDiagnostics != null) {
                    for (int i = 1; i < profinetDiagnosticElements.size(); i++) {
                        profinetDiagnosticElements.get(i)
                                .setEnabled(individualDiagnostics[i - 1]);
                    }
                }
            }
        };
        // Executing on the command stack runs doExecute at once, before the positive result is
        // returned to the base class.
        ted.getCommandStack().execute(command);

        return createPositiveResult("");

    }

}
