/*
 * Imports a watch list from a .vwl file chosen in an open dialog, remembering the chosen path in
 * WatchViewController. When a list is imported, it triggers a debug synchronisation, refreshes the
 * view for that list's id and selects the list.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

public class ImportWatchList extends Action
{

  /**
   * Folder the dialog opens in when the controller has no stored path.
   */
  private static final String ROOT = "C:/";

  /**
   * Absolute path of the last imported file, mirrored into the controller's internal property.
   */
  private static String lastPath = "";

  private static String VW_PATH = "VW_PATH";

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
      logger = PlatformCorePlugin.getLogger(ImportWatchList.class);
    }
    return logger;
  }

  public ImportWatchList()
  {
    super(ResourceMessages.ImportWList_LABEL + ResourceMessages.DOTs_LABEL);
    setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.importlist"));
    setToolTipText(ResourceMessages.ImportWList_TOOLTIP);
    setEnabled(true);
  }

  @Override
  public void run()
  {
    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                  "Importing variable list");
    super.run();
    FileDialog fd = new FileDialog(Display.getCurrent().getActiveShell(), SWT.OPEN);
    fd.setText(ResourceMessages.ImportWList_LABEL);
    WatchViewController viewController = WatchViewController.getInstance();
    String storedPath = viewController.getInternalProperty();
    // A path stored in the controller takes priority, and ROOT is used only as the fallback.
    if (storedPath == null)
    {
      fd.setFilterPath(ROOT);
    }
    else
    {
      fd.setFilterPath(storedPath);
    }
    String[] filterExt = {"*.vwl"};
    fd.setFilterExtensions(filterExt);
    // A null result means the dialog was cancelled, and the method ends without importing.
    String selected = fd.open();
    if (selected != null)
    {
      PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                    "Open pressed on file dialog, importing file "
                                                        + selected);
      File file = new File(selected);
      lastPath = file.getAbsolutePath();
      WatchList list = viewController.importList(selected);
      // The path is stored even when the import returns no list, so the next dialog uses it either
      // way.
      viewController.setInternalProperty(lastPath);

      // A null list ends the action without synchronising or updating the view.
      if (list == null)
      {
        return;
      }

      // Synchronisation runs once the imported list exists, before the view is refreshed for that
      // list's id alone and the list is selected.
      DebugSyncWorker.getInstance().performSynchronise();

      List<String> listNames = new ArrayList<String>();
      listNames.add(list.getId());

      viewController.updateView(listNames);
      viewController.getView().selectVariable(list, null);
    }
  }
}
