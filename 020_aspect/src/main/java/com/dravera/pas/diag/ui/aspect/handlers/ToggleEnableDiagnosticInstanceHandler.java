/*
 * Toggles the enabled state of diagnostic instances selected in the diagnostic editor's tree.
 * execute reads the selected instance wrappers from the command's evaluation context and counts
 * the instances under the first selected tree item's parent. It then defers the toggle to the UI
 * thread. When the selection covers every instance of the diagnostic, the whole diagnostic item is
 * toggled; otherwise each deployable selected instance is toggled on its own.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.logic.InstanceEnabledUtil;
import com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage;
import com.dravera.pas.diag.ui.aspect.editors.pages.DiagnosticTableComposite;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

public class ToggleEnableDiagnosticInstanceHandler extends AbstractHandler {

	private static Logger logger = null;	
	public static Logger getLogger () {
		if (logger==null) {
			logger = PlatformCorePlugin.getLogger (ToggleEnableDiagnosticInstanceHandler.class);
		}
		return logger;
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object execute(ExecutionEvent evt) throws ExecutionException {
		
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Toggling enablement of "
				+ "Diagnostic Instances");
		final EvaluationContext eContext = (EvaluationContext)evt.getApplicationContext();
		final List<DiagnosticTreeInstanceWrapper> selectedInstances = 
				(List<DiagnosticTreeInstanceWrapper>)eContext.getDefaultVariable();
		// The selection must hold at least one instance, and its parent diagnostic item is taken
		// as the owner of all selected instances.
		DiagnosticTreeInstanceWrapper firstSelectedDiagInstance = selectedInstances.get(0);
		int instanceCount = 0;
		DiagnosticTreeViewer treeViewer = null;
		//Get the treeview from the application context
		Object editor = eContext.getParent().getVariable("activeEditor");
		if (editor instanceof DiagnosticAspectEditor) {
			BasicDiagInformationPage basicDiagPage = (BasicDiagInformationPage)((DiagnosticAspectEditor)editor).getActivePageInstance();
			DiagnosticTableComposite tableComposite = basicDiagPage.getTableComposite();
			treeViewer = ((DiagnosticTreeViewer)tableComposite.getTreeViewer());
			TreeItem [] selectedTreeInstances = treeViewer.getTree().getSelection();
			// Counts every instance under the parent tree node. The count stays 0 when the active
			// editor is not a diagnostic editor or the tree has no selection.
			if (selectedTreeInstances.length > 0) {
				instanceCount = selectedTreeInstances[0].getParentItem().getItemCount();
			}
		}
		final DiagnosticItem diagItem = firstSelectedDiagInstance.getParentDiagnosticItem();
		// Copied into final locals because the anonymous Runnable can only capture final
		// variables.
		final int calculatedInstanceCount = instanceCount;
		final DiagnosticTreeViewer _viewer = treeViewer;
		Display.getDefault().asyncExec(new Runnable() {
			
			@Override
			public void run() {

				//Check whether all the instances belong to the DiagnosticItem is selected
				InstanceEnabledUtil util = new InstanceEnabledUtil();
				// Example: the parent node has 3 instances. Selecting all 3 toggles the item as a
				// whole, while selecting 2 toggles just those 2.
				if (selectedInstances.size() != calculatedInstanceCount) {
					// Recorded before toggling, so the parent row is refreshed if dissidents were
					// absent either before or after the toggles.
					boolean noDissidents = diagItem.getDissidentInstances().isEmpty();
					for (Iterator<DiagnosticTreeInstanceWrapper> iterator = selectedInstances.iterator(); 
							iterator.hasNext();) {
						DiagnosticTreeInstanceWrapper currInstance = iterator.next();
						// Each instance that is not deployable in the project gets its own info
						// dialog and is left unchanged.
						if (!util.isInstanceDeployable(currInstance, diagItem.getProject())){
							MessageDialog.openInformation(Display.getDefault().getActiveShell(),
					                AspectMessages.Dialog_Title,
					                AspectMessages.Diagnostic_Instance_FBParent);
							continue;
						}
						util.toggleDiagnosticInstanceEnabledState(currInstance, calculatedInstanceCount);
						_viewer.refresh(currInstance);
					}
					if (noDissidents || diagItem.getDissidentInstances().size() == 0)
					{
						_viewer.refresh(diagItem);						
					}
				}
				else {
					// The whole-item path refreshes only the parent row.
					util.toggleDiagnosticEnabledState(diagItem);						
					_viewer.refresh(diagItem);						
				}			
			}
		});
		return null;
	}

}
