/*
 * Launches an online change for a single IEC program. setEnabled picks the candidate either from a
 * selection of exactly one element or, failing that, from the POU of the active split editor. The
 * candidate must be a Program in an active project, have no POU protection, belong to a project
 * where online change is not disabled, and pass the ST or FS online change feature check. The
 * chosen program is stored in a field that isEnabled reports on and that execute hands to a new
 * OnlineChangeAction.
 */
package com.dravera.pas.iec1131.gui.onlinechange.action;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DisableOnlineChangeUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class LaunchOnlineChangeHandler  extends AbstractHandler{
	/**
	 * Program chosen by the last setEnabled call; null means the command is disabled.
	 */
	private Program _pouToOnlineChange = null;


	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		if(_pouToOnlineChange != null) {
			OnlineChangeAction onlineChangeAction = new OnlineChangeAction();
			onlineChangeAction.onlineChange(_pouToOnlineChange);
		}
		return null;
	}

	@Override
	public boolean isEnabled() {
		if(_pouToOnlineChange != null) {
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setEnabled(Object evaluationContext) {
		// Reset first so that a program from an earlier evaluation never survives a failed check.
		_pouToOnlineChange = null;
		if(evaluationContext instanceof IEvaluationContext) {
			IEvaluationContext evalContext = (IEvaluationContext) evaluationContext;
			Object variable = evalContext.getDefaultVariable();

			// Only a selection of exactly one element is considered. Empty or multi-element
			// selections fall through to the split-editor lookup.
			if(variable instanceof List && ((List<?>) variable).size() == 1) {
				Object obj = ((List<?>) variable).get(0);

				if(isOnlineChangeLaunchable(obj)) {
					IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin
							.getPASService(IAuthenticationService.class);
					boolean success=authenticationService.evaluateFeatureExpression((Program) obj,"ST_ONLINE_CHANGE",false)||	
							authenticationService.evaluateFeatureExpression((Program) obj, "FS_ONLINE_CHANGE", false);
					// If the selected program fails the feature check, the method returns with no
					// program, without trying the split editor.
					if(!success){
						return;
					}
					_pouToOnlineChange = (Program) obj;
					return; 
				}
			}
		}

		/*---	Otherwise we try to find out if we are in split editor --*/
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if(window != null) {
			IWorkbenchPart activeEditor = window.getActivePage().getActivePart();
			if(activeEditor instanceof SplitEditorMain) {
				SplitEditorMain editorMain = (SplitEditorMain) activeEditor;
				POU pou = editorMain.getPOU();
				if (isOnlineChangeLaunchable(pou)){
					IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin
							.getPASService(IAuthenticationService.class);
					boolean success=authenticationService.evaluateFeatureExpression(pou,"ST_ONLINE_CHANGE",false)||	
							authenticationService.evaluateFeatureExpression(pou, "FS_ONLINE_CHANGE", false);
					if(!success){
						return;
					}
					// isOnlineChangeLaunchable returns true only for a Program, so this cast
					// holds.
					_pouToOnlineChange = (Program) pou;
					return;
				}
			}
		}
	}

	/**
	 * Get whether the Online Change feature should be enabled based on the POU type and configuration.
	 *
	 * @param pou
	 *            the POU
	 * @return if enabling is configured or not
	 */
	private boolean isOnlineChangeLaunchable(final Object pou) {
		// A null or non-Program argument fails this instanceof test and yields false.
		if (pou instanceof Program) {
			Program program = (Program) pou;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
			if (pasProject.isActive()) {
				//ensure POU has no protection
				POUProtectionProperty protection = program.getPouProtectionProperty();
				ProtectionStatus status = protection.getProtectionStatus();
				// Online change is allowed only when the protection status is exactly NONE and the
				// project has not disabled online change.
				if(ProtectionStatus.NONE.equals(status) && !DisableOnlineChangeUtils.isOnlineChangeDisabled(pasProject)) {  
					return true;
				}
			}
		}
		return false;

	}
}
