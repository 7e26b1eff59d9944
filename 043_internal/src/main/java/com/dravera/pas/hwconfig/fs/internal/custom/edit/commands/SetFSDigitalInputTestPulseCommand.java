/*
 * Undoable command that writes one test pulse type onto a safety digital input inside the model's
 * transactional editing domain. The domain is looked up from the input itself, so the change lands
 * in that domain's undo history under the FSEditor_UNDO_SetInputType label, and the empty file
 * list names no workspace files as affected. canExecute gates the edit on project membership and
 * the EDIT_FS_ST_PROJECT feature, while doExecuteWithResult only sets the value. It carries
 * IRefreshablePropertySheetMarker, as RefreshableCommandProxy does.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.sheet.IRefreshablePropertySheetMarker;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.TestPulseType;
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

public class SetFSDigitalInputTestPulseCommand
	extends AbstractTransactionalCommand
	implements IRefreshablePropertySheetMarker
{
	private Input _fsDigitalInput = null;
	private TestPulseType _testPulseType;
	
	/**
	 * Constructor.
	 * @param fsDigitalOutput Digital input to set the test pulse on.
	 */
	public SetFSDigitalInputTestPulseCommand(Input fsDigitalOutput, TestPulseType testPulseType)
	{
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(fsDigitalOutput), PluginTexts.FSEditor_UNDO_SetInputType, Collections.EMPTY_LIST);

		// A null input is rejected with an AssertionFailedException, so once the constructor
		// returns, the field below is set.
		Assert.isNotNull(fsDigitalOutput);
		_fsDigitalInput = fsDigitalOutput;
		_testPulseType = testPulseType;
	}
	
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException
	{
		// Runs inside the transaction opened by AbstractTransactionalCommand, so this single
		// setter call is the change that undo reverts.
		_fsDigitalInput.setTestPulse(_testPulseType);
		return CommandResult.newOKCommandResult();
	}
	
	@Override
	public boolean canExecute()
	{
		// Only an input attached to a parent is checked against project and feature; a detached
		// input falls back to the superclass check.
		if ((_fsDigitalInput != null) && (_fsDigitalInput.getParent() != null))
		{
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_fsDigitalInput);
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
					.getPASService(IAuthenticationService.class.getName());
			
			// The third argument, false, is passed through unchanged; the result must be true and
			// the input must lie in the active project, otherwise the command is disabled.
			final boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
			
			if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(_fsDigitalInput) && isEnable)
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
