/*
 * Opens the filter dialog for the active project's variable watch view and reapplies the view's
 * filters when the dialog is confirmed. If the project has no deployment targets, an error box is
 * shown instead and no dialog opens.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.FilterVariablesDialog;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * Class used to Configure the Filters to be shown in the Variable Watch View
 */
public class ConfigureFilters extends Action
{

  /**
   * View whose filters are reapplied after the dialog is confirmed.
   */
  private WatchListView _view;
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
      logger = PlatformCorePlugin.getLogger(ConfigureFilters.class);
    }
    return logger;
  }

  /**
   * Creates the filter view
   * 
   * @param view
   */
  public ConfigureFilters(WatchListView view)
  {
    // The label is the filters text followed by the dots suffix; there is no tooltip and the
    // enabled state is left at the Action default.
    super(ResourceMessages.Filters_LABEL + ResourceMessages.DOTs_LABEL);
    setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.filters"));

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

    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                  "Configuring the Filters for variable watch view");
    super.run();

    // The active project is used both for the target check and as input to the dialog.
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

    // Check for deployment targets; if none inform user.
    List<AbstractDeploymentTarget> deployments = DeploymentUtilities
        .getAllDeploymentTargets(pasProject);
    // A null list and an empty list both count as no targets: the error box is shown and the
    // method returns before any dialog is created.
    if (deployments == null || deployments.size() <= 0)
    {
      GUIUtilities.showErrorBox(ResourceMessages.MSGBOX_TITLE_VWatchError,
                                ResourceMessages.MSG_NoVariablestoFilter);
      return;
    }

    // The parent is the active shell of Display.getCurrent, which is null off the UI thread, so
    // run is meant to be called on the UI thread.
    FilterVariablesDialog filterDialog = new FilterVariablesDialog(Display.getCurrent()
        .getActiveShell(), pasProject);
    // Only OK reapplies filters to the view; cancelling leaves the view as it was.
    if (filterDialog.open() == Window.OK)
    {
      _view.runFilterAction();
    }
  }
}
