/*
 * Sets the configuration's cycle time inside a transaction on the editing domain of the project
 * that owns the configuration, then reruns batch validation in the same transaction so results
 * match the new value.
 */
package com.dravera.pas.profibus.model.presentation;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.logic.validation.ProfibusBatchValidation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetCycleTimeCommand extends AbstractTransactionalCommand {

	private final ProfibusConfiguration profibusConfiguration;
	private final int value;

	public SetCycleTimeCommand(ProfibusConfiguration profibusConfiguration, int value) {
	// The editing domain is resolved at construction, so the configuration must already belong to
	// a project the project manager knows.
	super(PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration).getTransactionalEditingDomain(),
		"Updating a diagnostic cycle time Profibus configurator", null);
	this.profibusConfiguration = profibusConfiguration;
	this.value = value;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
	profibusConfiguration.setConfigCycleTime(value);
	// Runs after the value is set, so validation sees the new cycle time.
	ProfibusBatchValidation.performBatchValidationViaSemantic(profibusConfiguration);
	return CommandResult.newOKCommandResult();
    }

}
