/*
 * Transactional command that sets the configuration's byte swap flag on the editing domain of the
 * project that owns the configuration.
 */
package com.dravera.pas.profibus.model.presentation;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetProfibusByteSwapCommand extends AbstractTransactionalCommand {

    private ProfibusConfiguration profibusConfiguration;
    /**
     * The default is always replaced by the constructor argument.
     */
    private boolean value = false;

    public SetProfibusByteSwapCommand(ProfibusConfiguration profibusConfiguration, boolean value) {
	// The domain is resolved when the command is built, so the configuration must already belong
	// to a known project.
	super(PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration).getTransactionalEditingDomain(),
		"Updating the diagnostic setting in Profibus configurator", null);
	this.profibusConfiguration = profibusConfiguration;
	this.value = value;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
	// The new value is stored with no validation run afterwards.
	profibusConfiguration.setByteSwap(value);

	return CommandResult.newOKCommandResult();
    }
}
