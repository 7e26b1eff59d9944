/*
 * Turns one named diagnostic on or off inside a transaction on the owning project's editing
 * domain. It scans the configuration's diagnostic elements for the first one whose key equals the
 * given enum value and sets its enabled flag there.
 */
package com.dravera.pas.profibus.model.presentation;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnoticsEnum;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetProfibusDiagnosticCommand extends AbstractTransactionalCommand {

	private final ProfibusConfiguration profibusConfiguration;
    private final ProfibusDiagnoticsEnum name;
    private final boolean value;

    public SetProfibusDiagnosticCommand(ProfibusConfiguration profibusConfiguration, ProfibusDiagnoticsEnum name, boolean value) {
	// The editing domain is fixed when the command is built, from the project the project manager
	// maps the configuration to.
	super(PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration).getTransactionalEditingDomain(),
		"Updating a diagnostic setting in Profibus configurator", null);
	this.profibusConfiguration = profibusConfiguration;
	this.name = name;
	this.value = value;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
    	EList<ProfibusDiagnosticElement> profibusDiagnostics = profibusConfiguration.getDiagnosticsConfig().getProfibusDiagnostics();
    	for (ProfibusDiagnosticElement profibusDiagnostic : profibusDiagnostics) {
    	    // Only the first element with a matching key is changed; the loop returns at once, so
    	    // a later duplicate keeps its old state.
    	    if (profibusDiagnostic.getKey().equals(name)) {
    		profibusDiagnostic.setEnabled(value);
    		return CommandResult.newOKCommandResult();
    	    }
    	}
    	// Reached only when no key matches; nothing is changed and the command reports an error
    	// result instead of OK.
    	return CommandResult.newErrorCommandResult("Error: could not find profibus diagnostic");
    }

}
