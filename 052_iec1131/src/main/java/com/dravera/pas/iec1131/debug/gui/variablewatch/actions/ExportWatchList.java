/*
 * Exports the first list selected in the watch view to a .vwl file chosen in a save dialog. The
 * dialog starts in the folder remembered by WatchViewController when one is stored, otherwise in
 * ROOT. After a file is chosen, its path is stored back in the controller and the controller
 * writes the export.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Class used to Export the selected Variable Watch List
 */
public class ExportWatchList extends Action
{

  /**
   * View queried for the list selection on every run.
   */
  private WatchListView _view;

  /**
   * Absolute path of the last export file; it is also written to the controller's internal
   * property, which is what the next dialog reads.
   */
  private static String lastPath = "";
  private static Logger logger = null;

  /**
   * The default directory of the file dialog
   */
  private static final String ROOT = "C:/";

  /**
   * Method getLogger.
   * 
   * @return Logger
   */

  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(ExportWatchList.class);
    }
    return logger;
  }

  /**
   * Exports the selected variable list
   * 
   * @param view
   */
  public ExportWatchList(WatchListView view)
  {
    super(ResourceMessages.ExportWList_LABEL + ResourceMessages.DOTs_LABEL);
    setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.exportlist"));
    setToolTipText(ResourceMessages.ExportWList_TOOLTIP);
    // Always enabled; run itself checks the selection.
    setEnabled(true);
    _view = view;
  }

  /**
   * Method run.
   * 
   * @see org.eclipse.jface.action.Action#run()
   */
  @Override
  public void run()
  {
    super.run();
    // Nothing happens without a selection, and with several lists selected only the first one is
    // exported.
    if (_view.getListSelection() != null && !_view.getListSelection().isEmpty())
    {
      // The log message takes the name of the first selected list.
      PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                    "Exporting the variable list "
                                                        + ((WatchList) _view.getListSelection()
                                                            .get(0)).getListName());
      FileDialog fileDialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.SAVE);
      // ROOT is only the fallback, because a path stored in the controller replaces it a few lines
      // below.
      fileDialog.setFilterPath(ROOT);
      // With overwrite set, SWT asks for confirmation before an existing file is replaced.
      fileDialog.setOverwrite(true);
      // The first list's name is suggested as the file name, and the extension filter shows only
      // .vwl files.
      fileDialog.setFileName(((WatchList) _view.getListSelection().get(0)).getListName());
      fileDialog.setFilterExtensions(new String[] {"*.vwl"});
      WatchViewController viewController = WatchViewController.getInstance();
      String storedPath = viewController.getInternalProperty();
      if (storedPath != null)
      {
        fileDialog.setFilterPath(storedPath);
      }
      // A null result means the dialog was cancelled, so nothing is stored or exported.
      String filename = fileDialog.open();
      if (filename != null)
      {
        lastPath = new File(filename).getAbsolutePath();
        // The path is stored before the export runs, so it is kept even if the export itself
        // fails.
        viewController.setInternalProperty(lastPath);
        viewController.exportList((WatchList) _view.getListSelection().get(0), filename);
      }

    }
  }
}
