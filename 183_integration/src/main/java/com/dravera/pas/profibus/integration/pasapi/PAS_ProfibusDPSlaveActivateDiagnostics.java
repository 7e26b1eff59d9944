/*
 * Turns the configuration's diagnostics on or off from the "activateDiagnostics" parameter. When
 * they are turned on, it also sets the enabled flag of individual diagnostic elements from a
 * seven-entry "activateIndividualDiagnostics" array. doProfibus validates the array and copies it
 * into a field before it builds a RecordingCommand. The model is therefore changed only through
 * the editing domain's command stack, and only after every check has passed.
 */
package com.dravera.pas.profibus.integration.pasapi;

import com.dravera.pas.profibus.integration.Activator;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Specific API for activate the diagnostic in the configuration.
 */

public class PAS_ProfibusDPSlaveActivateDiagnostics extends AbstractBaseProfibusAPI {

	/** The command name space. */
	private String _command;
	
	/**
	 * Holds the Boolean-checked copy of the parameter array so the anonymous command can read it;
	 * it stays null until an activating call passes validation.
	 */
	private Boolean[] individualDiagnostics = null;
	
	/**
	 * Constructor
	 * @param command
	 */
	public PAS_ProfibusDPSlaveActivateDiagnostics(String command, MessageAdapter adapter, IsFeatureSupportedStrategy validation) {
		super(validation, adapter);
		_command = command;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public String getCommandNamespace() {
		return _command;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map<String, Object> doProfibus(ISSPDevice device, ProfibusConfiguration profibusConfiguration) {

		Activator.getLogger().debug("Start PAS_ProfibusDPSlaveActivateDiagnostics :: startCommand() method.");
		
		// Unboxed directly, so the parameter must be present as a Boolean.
		final boolean activateDiagnostics = (boolean) getParamData().get("activateDiagnostics");
		Object[] activateIndividualDiagnostics = (Object[]) getParamData().get("activateIndividualDiagnostics");
		
		if(activateDiagnostics) {
			if(activateIndividualDiagnostics == null) {
				// When activating, the array is required and must hold exactly seven entries; a
				// deactivating call ignores it.
				return createNegativeResult(_adapter.getAbsArgIndDiag());
			}
			else if(activateIndividualDiagnostics.length != 7) {
				return createNegativeResult(_adapter.getMissingArgIndDiag(activateIndividualDiagnostics.length));
			}
		}
		
		if(activateDiagnostics && activateIndividualDiagnostics != null) {	
			individualDiagnostics = new Boolean[activateIndividualDiagnostics.length];
			for(int i=0; i<activateIndividualDiagnostics.length; i++) {
				try {
					// Each entry is cast on its own, so one non-Boolean value rejects the whole
					// call before the model is touched.
					individualDiagnostics[i] = (Boolean)activateIndividualDiagnostics[i];
				}
				catch(ClassCastException e) {
					return createNegativeResult(_adapter.getNonValidValues());
				}
			}
		}
		
		TransactionalEditingDomain ted = getTransactionalEditingDomain(profibusConfiguration);
		RecordingCommand command = new RecordingCommand(ted) {
			
			@Override
			protected void doExecute() {
				profibusConfiguration.setDiagnostics(activateDiagnostics);
				
				// process individual diagnostics
				if(activateDiagnostics && individualDiagnostics != null) {
					
					List<ProfibusDiagnosticElement> profibusDiagnostic = profibusConfiguration.getDiagnosticsConfig().getProfibusDiagnostics();
					
					for(int i=0; i<individualDiagnostics.length; i++) {
						// Flags 0 to 3 go to list elements 0 to 3, while flags 4 to 6 shift up by
						// one, so element 4 is never set here; for example flag 5 sets element 6.
						if(i > 3) {
							profibusDiagnostic.get(i+1).setEnabled(individualDiagnostics[i]);
						} else {
							profibusDiagnostic.get(i).setEnabled(individualDiagnostics[i]);
						}
					}
				}
			}
			
		};
		// Executing on the command stack records the change as one undoable step.
		ted.getCommandStack().execute(command);
		
		return createPositiveResult("");
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
}
