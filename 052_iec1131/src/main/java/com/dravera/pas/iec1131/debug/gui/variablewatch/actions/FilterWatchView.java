/*
 * Acts as a view action delegate that forwards the filter toggle's checked state to the watch
 * view's refresh.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * This class filters the Variable watch view
 */
public class FilterWatchView implements IViewActionDelegate
{

  /**
   * Identifier under which this delegate's action is contributed.
   */
  public static String ACTION_ID = "com.dravera.pas.iec1131.debug.gui.filterWatchView";

  private WatchListView _view = null;
  private static Logger logger = null;

  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(FilterWatchView.class);
    }
    return logger;
  }

  public void init(IViewPart view)
  {
    // The hosting view must be a WatchListView, or this cast throws ClassCastException.
    _view = (WatchListView) view;
  }

  public void run(IAction action)
  {
    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                  "Filtering the variable watch view");
    // The toggle's checked state is passed directly as the refresh argument.
    _view.refresh(action.isChecked());
  }

  public void selectionChanged(IAction action, ISelection selection)
  {
    // do nothing
  }
}
