/*
 * Undoable command that switches the on test of one safety digital output inside the output's own
 * transactional editing domain, recorded under the FSEditor_UNDO_SetOutputOnTest label with no
 * affected workspace files. canExecute enables it only for an output in the active project when
 * the EDIT_FS_ST_PROJECT feature evaluates to true, and doExecuteWithResult just stores the flag.
 * Like the off test command, it implements IRefreshablePropertySheetMarker.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.sheet.IRefreshablePropertySheetMarker;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetFSDigitalOutputOnTestCommand
	extends AbstractTransactionalCommand
	implements IRefreshablePropertySheetMarker
{
	private Output _fsDigitalOutput = null;
	private boolean _onTest;
	
	/**
	 * Constructor.
	 * @param fsDigitalOutput Digital output to set the on test on.
	 */
	public SetFSDigitalOutputOnTestCommand(Output fsDigitalOutput, boolean onTest)
	{
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(fsDigitalOutput), PluginTexts.FSEditor_UNDO_SetOutputOnTest, Collections.EMPTY_LIST);

		// Rejects a null output with an AssertionFailedException, so the stored output is set once
		// construction succeeds.
		Assert.isNotNull(fsDigitalOutput);
		_fsDigitalOutput = fsDigitalOutput;
		_onTest = onTest;
	}
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException
	{
		// Executed within the transaction set up by AbstractTransactionalCommand, so undo and redo
		// replay this change.
		_fsDigitalOutput.setOnTest(_onTest);
		return CommandResult.newOKCommandResult();
	}
	
	@Override
	public boolean canExecute()
	{
		// Attached outputs go through the project and feature checks below; a detached one defers
		// to the superclass.
		if ((_fsDigitalOutput != null) && (_fsDigitalOutput.getParent() != null))
		{
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_fsDigitalOutput);
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class.getName());
			
			// The feature is evaluated with false as the third argument, and the command is
			// enabled only when it holds and the output is in the active project.
			final boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
			
			if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(_fsDigitalOutput) && isEnable)
			{
				return true;
			}
			
			return false;
		}
		else
		{
			return super.canExecute();
		}
	}
}
