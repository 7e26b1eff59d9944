package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Launches the powerflow view on the selected program or function block
 * 
 *
 */
public class LaunchPowerflowHandler extends AbstractHandler {
	
	/**
	 * The selected POU for which the powerflow viewd would be launched
	 */
	private Program _pouToPowerflow = null;

	/**
	 * @see org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		// Nothing is launched while editors are dirty or no launchable program was found by
		// setEnabled.
		if (_pouToPowerflow != null && !NewPowerflow.isEditorsDirty())
		{
			NewPowerflow newPowerflow = new NewPowerflow();
			newPowerflow.launchPowerflow(_pouToPowerflow);
		}
		return null;
	}
	
	/**
	 * Returns true if <code>_pouToPowerflow</code> is <code>!null</code>
	 * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
	 */
	public boolean isEnabled() {
		if (_pouToPowerflow != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Sets the <code>_pouToPowerflow</code> if the selection allows it
	 */
	@Override
	public void setEnabled(Object evaluationContext) {
		// Cleared first so a stale program never stays enabled when the new context yields none.
		_pouToPowerflow = null;
		if (evaluationContext instanceof IEvaluationContext) {
			IEvaluationContext evalContext = (IEvaluationContext)evaluationContext;
			Object variable = evalContext.getDefaultVariable();
			// Only a selection of exactly one element is considered; empty or multiple selections
			// fall back to the active editor.
			if (variable instanceof List && ((List)variable).size() == 1) {
				Object obj = ((List)variable).get(0);
				if (isPowerflowLaunchable(obj)) {
					_pouToPowerflow = (Program)obj; 
					return;
				}
			}
			// Check for the active editor if the selection does not belong to the Pou Tree.
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// No active window means no fallback, and the handler stays disabled.
			if (window != null) {
				IWorkbenchPart activeEditor = window.getActivePage().getActivePart();
				
				// For split editors, the bottom editor should be displaying the program or function block. 
				if (activeEditor instanceof SplitEditorMain) {
					SplitEditorMain editorMain = (SplitEditorMain)activeEditor;
					POU pou = editorMain.getPOU();
					if (isPowerflowLaunchable(pou)) {
						_pouToPowerflow = (Program)pou;
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Checks if the obj is launchable, that is a program of the active project that is not
	 * read protected and not a function
	 * 
	 * @param pou the pou to check
	 * @return	true if the Powerflow view can be lauched on the given POU otherwise false.
	 */
	private boolean isPowerflowLaunchable(Object pou) {
		if (pou instanceof Program) {
			Program program = (Program) pou;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
			// Programs of inactive projects are rejected.
			if (pasProject.isActive()) {
				POUProtectionProperty protection = program.getPouProtectionProperty();
				ProtectionStatus status = protection.getProtectionStatus();
				// READ and READ_CERTIFY protection block launching; any other status counts as not
				// protected.
				boolean notProtected = (!status.equals(ProtectionStatus.READ) && !status.equals(ProtectionStatus.READ_CERTIFY));
				// Function POUs are rejected even when they are Program instances.
				if (notProtected && !program.getType().equals(ProgramType.FUNCTION_LITERAL)){
					return true;
				}
			}
		}
		return false;
	}
}
