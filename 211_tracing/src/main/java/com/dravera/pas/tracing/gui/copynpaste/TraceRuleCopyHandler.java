/*
 * Copies the selected trace rules into the project manager's clipboard, replacing what it held,
 * and logs the copy as a user action. The command is enabled only while the common viewer's
 * selection is non-empty, holds nothing but trace rules, and the nodes PlatformCopyUtils picks
 * from it for copying all lie in one project. The paste side reads the same clipboard through the
 * project manager.
 */
package com.dravera.pas.tracing.gui.copynpaste;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformCopyUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class TraceRuleCopyHandler extends AbstractHandler {
		/**
		 * Stays null until the first getLogger call creates it, so callers go through getLogger
		 * rather than this field.
		 */
		private static org.apache.log4j.Logger logger = null;

		/**
		 * Obtained via {@link PlatformCorePlugin#getLogger(Class)}.
		 */
		public static org.apache.log4j.Logger getLogger() {
			if (logger == null) {
				logger = PlatformCorePlugin.getLogger(TraceRuleCopyHandler.class);
			}
			return logger;
		}

		public TraceRuleCopyHandler() {
		}

		@Override
		public Object execute(ExecutionEvent event) throws ExecutionException {
			// getCurrentSelectionChecked throws an ExecutionException when the event carries no
			// selection, so a null selection never reaches the check below.
			ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
			if (selection instanceof IStructuredSelection) {
				List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy((IStructuredSelection) selection);
				IProjectManager pm = PlatformLogicPlugin.getProjectManager();
				//Replace the current clippboard content with new clip-board selection
				pm.setClipboard(selectedNodes);
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Copying " + selection);
			}
			return null;
		}

		@Override
		public boolean isEnabled() {
			IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
			if(selection != null && selection.size()!=0)
			{
				Iterator iter = selection.iterator();
				while (iter.hasNext()) {
					final Object obj = iter.next();
					if (!(obj instanceof TraceRule)) return false;
				}
				List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy(selection);
				// Checked on the node list PlatformCopyUtils returns rather than on the raw
				// selection, because that list is what execute puts on the clipboard.
				if (!isAllSelectionsInSameProject(selectedNodes))
					return false;
			}
			else return false;
			return super.isEnabled();
		}

		/**
		 * The first node's project becomes the reference and each later node's project must equal
		 * it; an empty list returns true.
		 */
		public static boolean isAllSelectionsInSameProject(List<PBaseObject> selectedNodes) {
			IPasProject pasProject = null;
			IProjectManager pm = PlatformLogicPlugin.getProjectManager();
			for (PBaseObject n : selectedNodes) {
				IPasProject containingProject = pm.getPasProject(n);
				if (pasProject == null) {
					pasProject = containingProject;
				} else if (!containingProject.equals(pasProject)) {
					return false;
				}
			}
			return true;
		}
}
