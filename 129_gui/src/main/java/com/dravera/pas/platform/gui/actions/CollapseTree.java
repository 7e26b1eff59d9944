/*
 * Toolbar action that collapses the project navigator tree reached through ProjectViewManager. The
 * run method reads the viewer's current selection on every call and keeps no state of its own; the
 * label comes from the search plug-in's messages and the icon from this bundle.
 */
package com.dravera.pas.platform.gui.actions;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.search2.internal.ui.SearchMessages;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Collapses the first selected element of the project view, or the whole tree if nothing is selected.
 */
public class CollapseTree extends Action
{

  public CollapseTree()
  {
    super(SearchMessages.CollapseAllAction_1, PlatformUIPlugin.getImageDescriptor("icons/full/etool16/collapseall.gif")); //$NON-NLS-1$
    setToolTipText(SearchMessages.CollapseAllAction_1);
  }

  @Override
  public void run()
  {
    // The viewer is fetched from ProjectViewManager on each use rather than kept in a field; a
    // selection that is not structured falls through to collapsing the whole tree.
    ISelection s = ProjectViewManager.getCommonViewer().getSelection();
    if (s instanceof IStructuredSelection)
    {
      IStructuredSelection sel = (IStructuredSelection) s;
      Object[] array = sel.toArray();
      // Only array[0] is collapsed: with three nodes selected, the other two stay expanded unless
      // they lie beneath the first.
      if (array.length > 0)
      {
        ProjectViewManager.getCommonViewer().collapseToLevel(array[0], CommonViewer.ALL_LEVELS);
      }
      else
      {
        ProjectViewManager.getCommonViewer().collapseAll();
      }
    }
    else
    {
      ProjectViewManager.getCommonViewer().collapseAll();
    }
  }
}
