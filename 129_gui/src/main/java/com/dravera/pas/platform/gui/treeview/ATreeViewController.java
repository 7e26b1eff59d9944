/*
 * Base for controllers that fill a workbench tree view. Subclasses set _treeOrganiser, and
 * getTreeViewer finds or opens the view, links it to this controller and returns its viewer for
 * filling. refresh asks the organiser for a new root and hands it to the updateTree hook that
 * subclasses override; without a root, the instance tree view is hidden. The context is kept on
 * the viewer under OPEN_CONTEXT.
 */
package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public abstract class ATreeViewController  {

    private static Logger logger = null;

    /**
     * @return the logger
     */
    public static Logger getLogger() {
        // Created on the first call and reused afterwards.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ATreeViewController.class);
        }
        return logger;
    }

    protected ITreeOrganiser _treeOrganiser = null;

    public static final String OPEN_CONTEXT = "OPEN_CONTEXT";

	protected String _title = "";
	protected String _titlePart = "";

	Transfer[] _transfers = null;

	public void setTreeTitle(String title) {
		_titlePart = "";
		_title = title;
	}

	/**
	 * title is an NLS pattern: with title "Calls of {0}" and objName "run", _title becomes "Calls
	 * of run", while _titlePart keeps the unbound pattern.
	 */
	public void setTreeTitle(String title, String objName) {
		_titlePart = title;
		_title = NLS.bind(title, objName);
	}

	protected void updateTree(IPlatformInstanceTreeNode root) {

	}

	/**
	 * Returns the title when a refreshed root was shown, and null when there is no organiser or
	 * the organiser returns no root.
	 */
	public String refresh(Object context) {

		if (_treeOrganiser != null) {
			IPlatformInstanceTreeNode root = _treeOrganiser
					.getRefreshedTree(context);
			if (root != null) {
				updateTree(root);
				return _title;
			} else {
                IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.dravera.pas.platform.gui.views.instanceTreeView");
                if (view != null) {
                    IWorkbenchPage wp = PlatformUI.getWorkbench()
                            .getActiveWorkbenchWindow().getActivePage();
                    wp.hideView(view);
                }
			}
		}

		return null;
	}

	protected TreeViewer getTreeViewer(String theView) {

		TreeViewer viewer = null;
		try {
			IViewPart referenceTreeView = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage().findView(theView);
			if (referenceTreeView != null) {
				// activate always the view
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(referenceTreeView);

				TreeView treeView = (TreeView) referenceTreeView;
				treeView.setTreeTitle(_title);
				treeView.setController(this);
				viewer = treeView.getTreeView();
				// An already open view is reused, so its old items and filters are cleared before
				// the caller fills it again.
				viewer.getTree().removeAll();
				viewer.resetFilters();

                addDragDropSupport(viewer);

			} else {

				IViewPart view;
				view = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getActivePage().showView(theView);
				TreeView treeView = (TreeView) view;
				treeView.setTreeTitle(_title);
				treeView.setController(this);
				viewer = treeView.getTreeView();
                // reset and add transfer:
                _transfers = null;
				addDragDropSupport(viewer);
			}
		} catch (PartInitException e) {
            // When showView fails, the exception is logged and null is returned as the viewer.
            ExceptionLogger.logException((Exception) e);
			getLogger().error(e, e.fillInStackTrace());
		}

		return viewer;
	}

	/**
	 * Goes through getTreeViewer, so reading the context also activates the view and clears its
	 * tree.
	 */
	public Object getContext(String theView) {
		// return context
		return getTreeViewer(theView).getData(OPEN_CONTEXT);
	}

    protected void addDragDropSupport(final TreeViewer viewer) {
        // nothing to do
    }
}
