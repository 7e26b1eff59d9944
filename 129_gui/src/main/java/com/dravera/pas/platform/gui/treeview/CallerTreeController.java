/*
 * Shows caller trees in the caller tree view through one shared controller. openCallerTree
 * prepares the viewer the same way as for call trees, sets the root and the organiser's sorter,
 * and expands every level. Unlike the call tree, it applies no filters. A null root shows a
 * no-instances message instead.
 */
package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class CallerTreeController extends ATreeViewController
{
	private static Logger logger = null;
    /**
     * @return the logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(CallerTreeController.class);
        }
        return logger;
    }

    public static final String VIEW_ID = "com.dravera.pas.platform.gui.views.callerTreeView";

	private static CallerTreeController _ctController;

	private CallerTreeController()
	{
	}

	/**
	 * Created on the first call; the private constructor leaves this as the only source of
	 * instances.
	 */
	public static CallerTreeController getInstance()
	{
		if (_ctController == null)
		{
			_ctController = new CallerTreeController();
		}
		return _ctController;
	}

	public void openCallerTree(IPlatformInstanceTreeNode rootNode, ITreeOrganiser treeOrganiser, Object context)
    {
        this._treeOrganiser = treeOrganiser;

        TreeViewer viewer = getTreeViewer(VIEW_ID);

        viewer.setLabelProvider(new TreeViewLabelProvider());
        viewer.setContentProvider(new TreeViewContentProvider());
        viewer.setData(OPEN_CONTEXT, context);

        if (rootNode != null) {
            viewer.setInput(rootNode);
            ViewerSorter sorter = _treeOrganiser.getSorter(rootNode);
            if (sorter != null) {
                viewer.setSorter(sorter);
            }
            viewer.expandAll();
        } else {
            // getLogger() initialises the field, so the logger references that follow are non-null
            // here.
            if ((getLogger() != null) && (logger.isDebugEnabled())) {
                logger.debug("Root node of Caller Tree is null");
            }
            viewer.setInput(PASMessages.TreeView_MESSAGE_NoInstances);
        }
    }

	@Override
	protected void updateTree(IPlatformInstanceTreeNode root) {
    	// Takes the context stored on the viewer at the last open, so the refreshed tree keeps
    	// that context.
    	Object context = getContext(VIEW_ID);
		openCallerTree(root, _treeOrganiser, context);
	}
}
