/*
 * Starts the creation of a new tracing rule by opening NewTracingObjectDialog for a selected
 * TRRootContainer. As a view action delegate, run receives the ViewPluginAction and reads its tree
 * selection. As a command handler, execute calls run with a null action, and the selection is read
 * from the project view instead. isEnabled gates the command on the project view selection.
 */
package com.dravera.pas.tracing.gui.editor.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.model.TRRootContainer;

import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.internal.ViewPluginAction;

public class NewEditorAction extends AbstractHandler 
implements IViewActionDelegate, IWorkbenchWindowActionDelegate, IEditorActionDelegate {
	private Shell _shell;
	private IWorkbenchWindow _window;

	/**
	 * The window is only stored and handed out by getWindow.
	 */
	public void init(IWorkbenchWindow window) {
		_window = window;
	}

	public void init(IViewPart view) {

	}

	public void dispose() {

	}

	public void run(IAction action) {
		// The user action is logged on every call, even when no rule ends up being created.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating a new Tracing Rule"); //$NON-NLS-1$ //$NON-NLS-2$

		TRRootContainer prjectView = null;
		// View action path: only the first selected element counts, and its project's active state
		// is not checked here.
		if(action instanceof ViewPluginAction){
			ViewPluginAction view = (ViewPluginAction)action;
			if (view.getSelection() instanceof TreeSelection) {
				TreeSelection treeSel= (TreeSelection)view.getSelection();
				if(treeSel.getFirstElement() instanceof TRRootContainer) {
					prjectView = ((TRRootContainer)treeSel.getFirstElement());
				}
			}
		}else if(null == action) {

			ISelection selection = com.dravera.pas.platform.gui.internal.control.ProjectViewManager.getCommonViewer().getSelection();
			if(selection instanceof TreeSelection) {
				//is there always a selection?
				TreeSelection treeSel= (TreeSelection)selection;
				if(treeSel.getFirstElement() instanceof TRRootContainer) {
					TRRootContainer pVi = (TRRootContainer)treeSel.getFirstElement();
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pVi);
					// On this path a rule is only created when the container's project is active.
					if(pasProject.isActive()) {
						prjectView = pVi;	
					}
				}
			}
		}
		if(prjectView!=null) { 
			createNewRuleInContainer(prjectView);
		}
	}

	/**
	 * The command argument is not used; this just forwards to the null-action path of run.
	 */
	private void runCommand(Command command) {
		run((IAction) null);
	}

	/**
	 * Creates a rule in the specified container
	 *
	 * @param container
	 */
	private void createNewRuleInContainer(TRRootContainer container) {
		// The dialog itself creates the rule when the user confirms; this method only opens it.
		NewTracingObjectDialog dialog = new NewTracingObjectDialog(_shell, container, Messages.NewRuleDialog_TITLE_LABEL);
		dialog.open();
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Only checks that the selection is structured; run reads the selection again.
		Assert.isTrue(selection instanceof IStructuredSelection);
	}

	public void setActiveEditor(IAction action, IEditorPart targetEditor) {

	}

	public Shell get_shell() {
		return _shell;
	}

	public IWorkbenchWindow getWindow() {
		return _window;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		runCommand(event.getCommand());
		// Always reports OK, whether or not a rule was created.
		return Status.OK_STATUS;
	}

	@Override
	public boolean isEnabled(){
		// Enabled only when the selection is non-empty, every element is a TRRootContainer, and
		// every one of their projects is active. For example, selecting two root containers where
		// one project is inactive disables the command.
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		List<?> myList = selection.toList();
		if(myList.isEmpty()) return false;
		boolean matchTraceRoot = myList.stream().allMatch(o -> o instanceof TRRootContainer);
		if(!matchTraceRoot) return false;
		for (Object elem : selection.toList()) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((TRRootContainer) elem);
			if(!pasProject.isActive()){
				return false;
			}
		}
		return true;
	}
}
