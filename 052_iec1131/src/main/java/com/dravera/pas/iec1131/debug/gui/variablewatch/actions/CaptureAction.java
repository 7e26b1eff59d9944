/*
 * Offers a toolbar action that copies each watched variable's current live value into its prepared
 * value and stamps it with the capture time. Enablement comes from feature events delivered
 * through the WatchListFactory listener registration, combined with the list and variable
 * selections the view pushes in through the two setters. When run, it walks the lists selected in
 * the view that are being watched, including nested children of each variable. Each variable is
 * captured through the manager that owns its list, and the whole list tree is then saved to the
 * project.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.Action;

/**
 * Action to get value on demand
 */
public class CaptureAction extends Action implements IDebugFeatureLogicListener
{

  /**
   * View whose current selection supplies the lists that run captures; set once in the
   * constructor.
   */
  private final WatchListView _view;
  /**
   * Created on the first getLogger call and reused after that.
   */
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
      logger = PlatformCorePlugin.getLogger(CaptureAction.class);
    }
    return logger;
  }

  /**
   * Ids of the lists selected in the view, read only by isASelectedListRunning to decide
   * enablement; setSelectedLists replaces the reference and does not copy the list.
   */
  private List<String> _selectedLists = new ArrayList<String>();

  /** The Date/Time format for the capture timestamp */
  private static final DateFormat DATE_FMT = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                                                                            DateFormat.SHORT);

  /**
   * Variables selected in the view; any non-empty selection keeps the action disabled, see
   * handleFeatureEvent.
   */
  private List<WatchedVariable> _watchedVariables = new ArrayList<WatchedVariable>();

  /**
   * Registers with the WatchListFactory singleton for feature events, so stopListening must be
   * called to unregister; the action starts disabled until an event enables it.
   */
  public CaptureAction(WatchListView view)
  {
    super(ResourceMessages.Capture_LABEL);
    WatchListFactory.getInstance().addFeatureListener(this);
    setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.capture"));
    setToolTipText(ResourceMessages.Capture_TOOLTIP);
    setEnabled(false);
    _view = view;
  }

  /**
   * Stores the reference only; enablement is recomputed at the next feature event, not here.
   */
  public void setSelectedLists(List<String> selectedLists)
  {
    _selectedLists = selectedLists;
  }

  /**
   * Like setSelectedLists, this takes effect on enablement only when the next feature event
   * arrives.
   */
  public void setSelectedVariables(List<WatchedVariable> watchedVars)
  {
    _watchedVariables = watchedVars;
  }

  /**
   * Reads the manager's current value for the variable, turns it into text and writes it as the
   * variable's prepared value together with a capture timestamp.
   */
  private void captureValue(VariableWatchManager manager, WatchedVariable var)
  {
    AFormattableValue value = manager.getWatchedValue(var);
    FormatTypes f = var.getDisplayedFormat().getFormat();

    // An undetermined display format is replaced by the value's own default format, so the
    // variable keeps that format after the capture.
    if (f.equals(FormatTypes.INDETERMINATE))
    {
      var.getDisplayedFormat().setFormat(value.getDefaultFormat());
      f = var.getDisplayedFormat().getFormat();
    }

    String v = "";
    String type = var.getType();

    // The four IEC time and date types use the runtime value's toString form; every other type
    // goes through the shared formatter.
    if (type.equals("TIME") || type.equals("TIME_OF_DAY") || type.equals("DATE")
        || type.equals("DATE_AND_TIME"))
    {
      v = value.getValue().getRuntimeValue().toString();
    }
    else
    {
      v = DebugLogicUtilities.getFormattedValue(value.getValue());
    }

    ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(var, v, false);

    // Local time of the capture in the short date and time style of the default locale.
    String captureTimestamp = DATE_FMT.format(new Date());
    var.setTimeStamp(captureTimestamp);

  }

  /**
   * Logs the user action, then performs the capture as a no-undo EMF operation on the workspace
   * editing domain, so the model changes happen inside that operation and leave no undo entry.
   */
  @Override
  public void run()
  {
    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                                                  "Capturing the current values of watch list");
    super.run();

    TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager()
        .getWorkspaceEditingDomain();
    // Capture inside an operation without undo support
    IUndoableOperation operation = new NoUndoEMFOperation(domain, "Capture")
    {

      /**
       * Method doExecute.
       * 
       * @param monitor IProgressMonitor
       * @param info IAdaptable
       * @throws ExecutionException
       */
      @Override
      protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
          throws ExecutionException
      {
        // The lists come from the view's selection at run time, not from _selectedLists.
        List<WatchList> selectedLists = _view.getListsFromSelection();
        // iterate through each selected list and set the selection value
        for (WatchList selectedList : selectedLists)
        {
          // Only do capture if the list is running
          if (WatchListFactory.getInstance().isWatchingList(selectedList.getId()))
          {
            // Each top-level variable is captured first, then every nested WatchedVariableImpl
            // beneath it, so members of structured variables are updated as well.
            EList<WatchedVariable> vars = selectedList.getVariables();
            for (WatchedVariable var : vars)
            {
              captureCurrentValue(var);
              List<WatchedVariableImpl> leaves = var
                  .getAllNestedChildren(WatchedVariableImpl.class);
              for (WatchedVariableImpl leaf : leaves)
              {
                captureCurrentValue(leaf);
              }
            }
          }
        }
        // The whole list tree is saved once after all lists are processed, even when none of the
        // selected lists was being watched.
        VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
        return Status.OK_STATUS;
      }

    };

    try
    {
      // Null monitor and adaptable info are passed; a failure is logged three ways and not
      // rethrown, so run returns normally.
      operation.execute(null, null);
    }
    catch (ExecutionException e)
    {
      ExceptionLogger.logException(e);
      getLogger().error(e, e.fillInStackTrace());
      e.printStackTrace();
    }

  }

  /**
   * Handle the capture current value of the watched variable.
   * 
   * @param var
   */
  private void captureCurrentValue(WatchedVariable var)
  {
    // The list id is taken from the variable itself and used both to find the manager and to check
    // that the manager owns that list.
    String elementListID = DebugGUIUtilities.getListID(var);
    VariableWatchManager manager = WatchListFactory.getInstance().getWatchManagerForVariable(var,
                                                                                             elementListID);
    String name = var.getVarName();
    // only running manager allowed to capture
    if (manager != null && elementListID.equalsIgnoreCase(manager.getListID()))
    {
      // Reached only when a manager exists and its list id matches ignoring case; otherwise the
      // variable is left unchanged.
      captureValue(manager, var);
    }
  }

  /**
   * Method isASelectedListRunning.
   * 
   * @return boolean
   */
  private boolean isASelectedListRunning()
  {
    // Returns true as soon as any selected id is being watched; an empty selection gives false.
    for (String listId : _selectedLists)
    {
      if (WatchListFactory.getInstance().isWatchingList(listId))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Method handleFeatureEvent.
   * 
   * @param event FeatureEvent
   * @param listID String
   * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleFeatureEvent(FeatureEvent,
   *      String)
   */
  @Override
  public void handleFeatureEvent(FeatureEvent event, String listID)
  {

    // Started, stopped and updated events recompute enablement: it is true only when something is
    // watched, a selected list is running and no individual variable is selected. For example,
    // list A selected and running with no variables selected enables it, and selecting one
    // variable disables it at the next event. Any other event disables it.
    switch (event)
    {
      case FEATURE_STARTED:
      case FEATURE_STOPPED:
      case FEATURE_UPDATED:
        if (WatchListFactory.getInstance().isWatchingSomething() && isASelectedListRunning()
            && _watchedVariables.isEmpty())
        {
          setEnabled(true);
        }
        else
        {
          setEnabled(false);
        }
        break;
      default:
        setEnabled(false);
    }

  }

  /**
   * Method handleValuesReceived.
   * 
   * @param values WatchedValues
   * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleValuesReceived(WatchedValues)
   */
  @Override
  public void handleValuesReceived(WatchedValues values)
  {
  }

  /**
   * Method handleLogicError.
   * 
   * @param message String
   * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleLogicError(String)
   */
  @Override
  public void handleLogicError(String message)
  {
  }

  /**
   * Method handleSyncError.
   * 
   * @param message String
   * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleSyncError(String)
   */
  @Override
  public void handleSyncError(String message)
  {
  }

  /**
   * Method handleDeviceNotReachableError.
   * 
   * @param message String
   * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#handleDeviceNotReachableError(String)
   */
  @Override
  public void handleDeviceNotReachableError(String message)
  {
  }

  /**
   * Method stopListening.
   */
  public void stopListening()
  {
    // Counterpart of the constructor's registration; afterwards no feature events arrive and the
    // enabled state stays as it was.
    WatchListFactory.getInstance().removeFeatureListener(this);
  }

}
