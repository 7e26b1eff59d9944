/*
 * Undoable command that switches the off test of one safety digital output on or off inside the
 * transactional editing domain of that output. The domain comes from the output, so the edit is
 * undone under the FSEditor_UNDO_SetOutputOffTest label, and no workspace files are declared as
 * affected. Execution is allowed only for outputs in the active project while the
 * EDIT_FS_ST_PROJECT feature evaluates to true; execution itself just stores the flag.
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

public class SetFSDigitalOutputOffTestCommand
	extends AbstractTransactionalCommand
	implements IRefreshablePropertySheetMarker
{
	private Output _fsDigitalOutput = null;
	private boolean _offTest;
	
	/**
	 * Constructor.
	 * @param fsDigitalOutput Digital output to set the off test on.
	 */
	public SetFSDigitalOutputOffTestCommand(Output fsDigitalOutput, boolean offTest)
	{
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(fsDigitalOutput), PluginTexts.FSEditor_UNDO_SetOutputOffTest, Collections.EMPTY_LIST);

		// A null output is rejected by this assertion, so a constructed command always holds an
		// output.
		Assert.isNotNull(fsDigitalOutput);
		_fsDigitalOutput = fsDigitalOutput;
		_offTest = offTest;
	}
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException
	{
		// The write happens inside the command's transaction, which is what lets undo restore the
		// previous flag.
		_fsDigitalOutput.setOffTest(_offTest);
		return CommandResult.newOKCommandResult();
	}
	
	@Override
	public boolean canExecute()
	{
		// An output without a parent skips the project and feature checks and uses the superclass
		// decision.
		if ((_fsDigitalOutput != null) && (_fsDigitalOutput.getParent() != null))
		{
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_fsDigitalOutput);
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class.getName());
			
			// Both this feature result and active-project membership are needed; either one
			// failing returns false.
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
