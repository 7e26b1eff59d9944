/*
 * Shows call trees in the call tree view through one shared controller. openCallTree takes the
 * viewer from the base class, installs label and content providers and stores the context. It then
 * sets the root with the organiser's sorter and filters; a null root shows a no-instances message
 * instead. updateTree, called from the base refresh, reopens the tree with the context stored on
 * the viewer.
 */
package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

public class CallTreeController extends ATreeViewController{

    private static Logger logger = null;
    
    /**
     * @return the logger
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(CallTreeController.class);
        }
        return logger;
    }

    public static final String VIEW_ID = "com.dravera.pas.platform.gui.views.callTreeView";

    private static CallTreeController _ctController;

    private CallTreeController() {
    }

    /**
     * Created on the first call; the private constructor leaves this as the only way to obtain an
     * instance.
     */
    public static CallTreeController getInstance() {
        if (_ctController == null) {
            _ctController = new CallTreeController();
        }
        return _ctController;
    }

    public void openCallTree(IPlatformInstanceTreeNode rootNode,
            ITreeOrganiser treeOrganiser, Object context) {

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
            List<ViewerFilter> filters = _treeOrganiser.getFilters(rootNode,
                    context);
            // Organiser filters are applied only when the viewer has none set at this point; a
            // null list adds nothing.
            if ((filters != null) && (viewer.getFilters().length == 0)) {
                for (ViewerFilter filter : filters) {
                    viewer.addFilter(filter);
                }
            }
            // expand tree
            expandToLevel(context, viewer);
        } else {
            if ((getLogger() != null) && (logger.isDebugEnabled())) {
                logger.debug("Root node of Call Tree is null");
            }
            viewer.setInput(PASMessages.TreeView_MESSAGE_NoInstances);
        }
    }

    private void expandToLevel(Object context, TreeViewer viewer) {
        // A Project context opens three levels deep; any other context, including null, expands
        // the whole tree.
        if (context instanceof Project) {
            viewer.expandToLevel(3);
        } else {
            viewer.expandAll();
        }
    }

	@Override
	protected void updateTree(IPlatformInstanceTreeNode root) {

    	// Reuses the context saved on the viewer at the last open, so the refreshed tree keeps the
    	// same scope.
    	Object context = getContext(VIEW_ID);
		openCallTree(root, _treeOrganiser, context);
	}

}
