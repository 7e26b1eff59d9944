package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.gui.Preferences;
import com.dravera.pas.platform.gui.internal.control.ProjectView;
import com.dravera.pas.platform.gui.treeview.TreeView;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchWindow;

/**
 * ViewUtils is a common class for utility methods that simplify common tasks for working with editors
 */
public class ViewUtils {

	/**
	 * This method will search the workbench pages and windows to find an editor part where the class is equal to the supplied 
	 * classForInstanceOfCheck
	 * 
	 * @param classForInstanceOfCheck
	 * @return
	 */
	public static IEditorPart getEditorByInstanceOf(Class classForInstanceOfCheck) {

		// Only the first match is kept, and matching compares the exact runtime class, so
		// subclasses of the given class are not found. Result is null when no editor matches.
		IEditorPart editorPart = null;
		IEditorPart tempEditorPart = null;

		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			boolean foundEditor = false;
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorReference ref : page.getEditorReferences()) {
					// Passing false means editors not yet restored are not instantiated; such
					// editors yield null and are skipped.
					tempEditorPart = ref.getEditor(false);

					if (tempEditorPart != null && tempEditorPart.getClass().equals(classForInstanceOfCheck)) {
						foundEditor = true;
						editorPart = tempEditorPart;
						break;
					}
				}
				// This break leaves only the page loop; the window loop keeps scanning, so an
				// editor in a later window overwrites the earlier match.
				if (foundEditor) {
					break;
				}
			}
		}

		return editorPart;
	}

	/**
	 * This method refresh the Project Navigator Tree
	 */
	public static void refreshProjectNavigator() {
		refreshProjectNavigator(null);
	}

	/**
	 * This method refresh the Project Navigator Tree for the object Element in the viewer
	 * 
	 * @param element
	 */
	public static void refreshProjectNavigator(Object element) {
		IWorkbenchPart part = ViewUtils.getView("com.dravera.pas.platform.cnf.view"); //$NON-NLS-1$
		// The single & evaluates both sides, but instanceof is already false for null, so the
		// result is the same as with &&.
		if (part != null & part instanceof ProjectView) {
			ProjectView projectview = (ProjectView) part;
			// A null element refreshes the whole tree instead of one node.
			if (element != null) {
				projectview.getCommonViewer().refresh(element);
			} else {
				projectview.getCommonViewer().refresh();
			}
		}
	}

	/**
	 * Returns the first view whose id matches across all windows and pages, or null when the
	 * workbench is not running or nothing matches. Passing true restores the view if needed, so
	 * this can instantiate a view.
	 */
	public static IWorkbenchPart getView(String viewId) {
		if (!PlatformUI.isWorkbenchRunning()) {
			return null;
		}

		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IViewReference viewRef : page.getViewReferences()) {
					if (viewRef.getId().equals(viewId)) {
						return viewRef.getPart(true);
					}
				}
			}
		}

		return null;
	}

	/**
	 * Returns early whenever any menu on the path is missing. Only the internal WorkbenchWindow
	 * exposes its menu manager, hence the cast.
	 */
	public static void removeLanguageMenus() {
		// It's the tool developers choice to show or not to show all tool languages found in the workspace
		if (Preferences.showAllToolLanguages()) {
			return;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		if (window != null && window instanceof WorkbenchWindow) {
			WorkbenchWindow workbenchWindow = (WorkbenchWindow) window;
			MenuManager menuManager = workbenchWindow.getMenuManager();
			// find returns a contribution item; the cast assumes both "tools" and the language
			// entry are menus.
			menuManager = (MenuManager) menuManager.find("tools"); //$NON-NLS-1$
			if (menuManager == null) {
				return;
			}
			menuManager = (MenuManager) menuManager.find("tools.language.tool"); //$NON-NLS-1$
			if (menuManager == null) {
				return;
			}

			menuManager.getItems();
			menuManager.update();
		}
	}

	/**
	 * @param viewPart
	 * @return Returns the root node of the TreeView <br>
	 *         returns null if fails
	 */
	public static PlatformInstanceTreeNode getTreeNode(IViewPart viewPart) {
		PlatformInstanceTreeNode treeNode = null;
		TreeViewer viewer;
		Object obj;
		if (viewPart instanceof TreeView) {
			TreeView tree = (TreeView) viewPart;
			viewer = tree.getTreeView();
			obj = viewer.getInput();
			if (obj instanceof PlatformInstanceTreeNode) {
				treeNode = (PlatformInstanceTreeNode) obj;
			}
		}

		return treeNode;
	}

}
