/*
 * Opens NewListDialog on the active shell; creating the new watch list is left entirely to the
 * dialog.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.NewListDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * Action to add new watched list
 */
public class NewWatchList extends Action
{

  private static Logger logger = null;

  /**
   * Method getLogger.
   * 
   * @return Logger
   */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(NewWatchList.class);
    }
    return logger;
  }

  static int count = 1;

  /**
   * the constructor
   * 
   * @param view the variable watch view
   */
  public NewWatchList(WatchListView view)
  {
    // The label ends with the dots suffix, and the action is always enabled.
    super(ResourceMessages.NewWList_LABEL + ResourceMessages.DOTs_LABEL);
    setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.newlist"));
    setToolTipText(ResourceMessages.NewWList_TOOLTIP);
    setEnabled(true);
  }

  @Override
  public void run()
  {
    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                  "Creating a new watch list");
    super.run();
    // The dialog is modal by default in JFace, and its return code is not checked here.
    NewListDialog newListDialog = new NewListDialog(Display.getCurrent().getActiveShell());
    newListDialog.open();

  }
}
