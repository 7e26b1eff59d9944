/*
 * Sets the configuration-wide diagnostics flag inside a transaction on the owning project's
 * editing domain; the individual diagnostic elements are left as they are.
 */
package com.dravera.pas.profibus.model.presentation;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetProfibusDiagnosticGroupCommand extends AbstractTransactionalCommand {

    private ProfibusConfiguration profibusConfiguration;
    /**
     * Always replaced by the constructor argument.
     */
    private boolean value = false;

    public SetProfibusDiagnosticGroupCommand(ProfibusConfiguration profibusConfiguration, boolean value) {
	// The domain comes from the configuration's project when the command is created, so the
	// configuration must already belong to one.
	super(PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration).getTransactionalEditingDomain(),
		"Updating the diagnostic setting in Profibus configurator", null);
	this.profibusConfiguration = profibusConfiguration;
	this.value = value;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

    // Only this single flag changes; no validation follows.
    profibusConfiguration.setDiagnostics(value);

	return CommandResult.newOKCommandResult();
    }

}
