/*
 * Pastes the clipboard's trace rules into the selected tracing root container. execute takes the
 * source project from the first clipboard entry, builds a TraceRulePasteManager with a new
 * TraceRuleNameCollisionManager for each paste, and hands it that project and the first selected
 * element as target. refreshNavTree separately refreshes the platform's common navigator view when
 * a workbench window and page are available.
 */
package com.dravera.pas.tracing.gui.copynpaste;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.tracing.logic.copynpaste.TraceRuleNameCollisionManager;
import com.dravera.pas.tracing.logic.copynpaste.TraceRulePasteManager;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.Collection;

import org.apache.log4j.Level;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

public class TraceRulePasteHandler extends AbstractHandler {
		private static org.apache.log4j.Logger logger = null;

		/**
		 * Obtained via {@link PlatformCorePlugin#getLogger(Class)}.
		 */
		public static org.apache.log4j.Logger getLogger() {
			if (logger == null) {
				logger = PlatformCorePlugin.getLogger(TraceRulePasteHandler.class);
			}
			return logger;
		}

		public TraceRulePasteHandler() {
		}

		@Override
		public Object execute(ExecutionEvent event) throws ExecutionException {
			ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
			if (selection instanceof IStructuredSelection) {
				Collection<?> clipBoardCollection = PlatformLogicPlugin.getProjectManager().getClipboard();
				Object [] clipboardTraceRuleNodes = clipBoardCollection.toArray();
				// The first entry fixes the source project for the whole paste; the copy handler
				// enables copying only when all selected rules share one project.
				TraceRule srctraceRule = (TraceRule)(clipboardTraceRuleNodes[0]);
				Project srcProject = PlatformLogicPlugin.getProjectManager().getPasProject(srctraceRule).getModel();
				PObject parentToPasteInto = null;
				// Only the first selected element is the target; it is cast to PObject here and to
				// TRRootContainer for the paste manager, the type the clipboard tester requires of
				// its receiver.
				parentToPasteInto = (PObject) ((IStructuredSelection) selection).getFirstElement();
				//Log the user action
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Pasting to " + parentToPasteInto.getName());
				
				//Calling paste logic properly
				TraceRulePasteManager pasteManager = new TraceRulePasteManager(); 
				TraceRuleNameCollisionManager nameCollisionManager = new TraceRuleNameCollisionManager();
				// The collision manager is set before performPasteFromClipboard is called.
				pasteManager.setNameCollisionManager(nameCollisionManager);
				pasteManager.performPasteFromClipboard(srcProject, (TRRootContainer)parentToPasteInto);
			}
			// OK is returned even when the selection is not structured and nothing is pasted.
			return Status.OK_STATUS;
		}

		public void refreshNavTree() {
			// Each guard stops early when no workbench is running, it is closing, or there is no
			// active window or page; a missing navigator view leaves the tree untouched.
			if (PlatformUI.isWorkbenchRunning()) {
				IWorkbench workbench = PlatformUI.getWorkbench();
				if (!workbench.isClosing()) {
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					if (workbenchWindow != null) {
						if(workbenchWindow.getActivePage() != null)
						{
							final IViewPart view = workbenchWindow.getActivePage().findView("com.dravera.pas.platform.cnf.view");
							CommonNavigator commonNavigator = (CommonNavigator) view;
							if (commonNavigator != null) {
								CommonViewer vw = commonNavigator.getCommonViewer();
								vw.refresh();
							}
						}
					}
				}
			}
		}
}
