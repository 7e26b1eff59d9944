/*
 * Toggles row and column numbering in diagram editors, keeping the choice in instance-scope
 * preferences instead of the plugin preference store. setActiveEditor copies the stored value into
 * the action's check mark and refreshes the root edit part of the editor that just became active.
 * run stores and flushes the new check state, then refreshes the root edit part and rulers of each
 * open editor of the two diagram editor types in the active page. Editors of any other type are
 * left alone.
 */
package com.dravera.pas.pmulti.diagram.custom.ui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.gef.RootEditPart;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Toggles row and column numbers. The state is kept in instance-scope preferences, node
 * "com.dravera.pas.pmulti.diagram", key "showRowAndColumnNumbers", default false.
 */
public class ShowRowAndColumnNumbersActionDelegate implements IEditorActionDelegate {
	/**
	 * Logger instance for this class.
	 */
	private static Logger logger = null;

	/**
	 * Gets the logger instance dedicated to this class.
	 * @return The logger instance dedicated to this class.
	 */
	public static Logger getLogger() {
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(ShowRowAndColumnNumbersActionDelegate.class);
		}
		return logger;

	}
	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		boolean preferredState = getPreference();
		if (action.isChecked() != preferredState) {
			action.setChecked(preferredState);
		}
		// Only the two diagram editor types are refreshed. Any other editor, or a null one, fails
		// both instanceof tests and is left untouched.
		if (targetEditor instanceof PmultiDiagramEditor) {
			RootEditPart rootEditPart = ((PmultiDiagramEditor) targetEditor).getDiagramGraphicalViewer()
					.getRootEditPart();
			rootEditPart.refresh();
		} else if (targetEditor instanceof PmultiPfDiagramEditor) {
			RootEditPart rootEditPart = ((PmultiPfDiagramEditor) targetEditor).getDiagramGraphicalViewer()
					.getRootEditPart();
			rootEditPart.refresh();
		}
	}

	@Override
	public void run(IAction action) {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Showing row column numbers");
		final boolean checked = action.isChecked();
		setPreference(checked);
		// When the GUI is off or there is no active workbench window, only the preference is saved
		// and no editor is refreshed.
		if (PmultiGUIUtil.isGuiOn() && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
			IWorkbenchWindow wbWindow = PlatformUIPlugin.getDefault().getWorkbench()
					.getActiveWorkbenchWindow();
			IEditorReference[] editorRefs = wbWindow.getActivePage().getEditorReferences();
			for (IEditorReference editorRef : editorRefs) {
				// getPart(false) does not restore editors that are not yet created. It returns
				// null for them, and null fails both instanceof tests, so such editors are
				// skipped.
				final IWorkbenchPart part = editorRef.getPart(false);
				if (part instanceof PmultiDiagramEditor) {
					final PmultiDiagramEditor editor = (PmultiDiagramEditor) part;
					editor.getDiagramGraphicalViewer().getRootEditPart().refresh();
					// Here each editor gets both an edit-part refresh and a ruler redraw, while
					// setActiveEditor only refreshes the edit parts.
					editor.redrawRulers();
				} else if (part instanceof PmultiPfDiagramEditor) {
					final PmultiPfDiagramEditor editor = (PmultiPfDiagramEditor) part;
					editor.getDiagramGraphicalViewer().getRootEditPart().refresh();
					editor.redrawRulers();
				}
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// No need to react to changes in selection.
	}

	/**
	 * Returns false when the node has no stored entry for the key.
	 */
	private boolean getPreference() {
		final Preferences preferences = InstanceScope.INSTANCE.getNode("com.dravera.pas.pmulti.diagram");
		return preferences.getBoolean("showRowAndColumnNumbers", false);
	}

	private void setPreference(boolean preferredState) {
		final Preferences preferences = InstanceScope.INSTANCE.getNode("com.dravera.pas.pmulti.diagram");
		preferences.putBoolean("showRowAndColumnNumbers", preferredState);
		// flush writes the node to its backing store. A BackingStoreException is only printed, not
		// rethrown, so run still goes on to refresh the editors.
		try {
			preferences.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}
}
