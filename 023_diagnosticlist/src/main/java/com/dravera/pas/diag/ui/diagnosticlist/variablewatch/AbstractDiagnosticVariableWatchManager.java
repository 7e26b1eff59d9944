package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This class handles the registration with the Variable watch feature and handling
 * the subscribe / unsubscribe responses.
 *
 */
public abstract class AbstractDiagnosticVariableWatchManager implements IVariableWatchSubscriptioner{

  /** The view. */
  protected DiagnosticListView _view;

  /** The variable watch features object */
  protected IVariableWatchFeature _vwfeature;

  /** This atomic boolean indicates if the subscription has been registered on the server. */
  private AtomicBoolean _subscribed = new AtomicBoolean(true);

  /**
   * Instantiates a new variable watch manager.
   *
   * @param view
   *          the view
   * @param vwFeature
   *          the variable watch feature
   */
  public AbstractDiagnosticVariableWatchManager(DiagnosticListView view, IVariableWatchFeature vwFeature) {

    this._view = view;
    this._vwfeature = vwFeature;
  }
  
  /**
   * Creates value representation of new value object, so it can be stored inside the values map.
   * 
   * @param watchedVal
   *          The new value.
   * @return The object containing the new value.
   */
  private Object getNewValue(WatchedValue watchedVal) {
    AValue value = watchedVal.getValue();
    Object data = null;
    if (value != null) {
      // Exact class comparison is used, so subclasses of these value types fall through and yield
      // null.
      if (value.getClass() == StringValue.class) {
        // The literal text "null" is treated as having no value, so the entry is later removed
        // from the map.
        if (!((StringValue) value).getValue().contentEquals("null")) //$NON-NLS-1$
          data = ((StringValue) value).getValue();
      } else if (value.getClass() == IntValue.class) {
        short num = ((IntValue) value).getValue();
        data = new Short(num);
      } else if (value.getClass() == LIntValue.class) {
        long longNum = ((LIntValue) value).getValue();
        data = new Long(longNum);
      }
      else if(value.getClass() == USIntValue.class){
        short shortNum = ((USIntValue) value).getValue();
        data = new Short(shortNum);
      }
      else if(value.getClass() == UDIntValue.class){
        long longNum = ((UDIntValue) value).getValue();
        data = new Long(longNum);
      }
      else if (value.getClass() == DateTimeValue.class) {
        SimpleDateFormat runtimeFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss"); //$NON-NLS-1$
        BigInteger dateAsBigInt = (BigInteger) value.getRuntimeValue();
        // The runtime value is divided by 1000 before being passed to Date, which expects
        // milliseconds. For example, 1,500,000 becomes 1500 ms. The result is formatted in the
        // JVM's default time zone.
        Date myDate = new Date((dateAsBigInt.divide(BigInteger.valueOf(1000)).longValue()));
        data = runtimeFormat.format(myDate);
      } 
    }
    return data;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner#handleSubscribeResponse(com.
   * pilz.pas.hal.debug.adapter.model.values.DebugError, java.util.List)
   */
  @Override
  public void handleSubscribeResponse(DebugError subscriptionError, List<VariableError> varErrors) {

    if (subscriptionError != null) {
      final String errorMessage = subscriptionError.getMessage();
      // The error dialog and hideView touch the UI, so they run on the display thread. The
      // response itself may arrive on another thread.
      Display.getDefault().asyncExec(new Runnable() {
        @Override
        public void run() {
          MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Diagnostic List",
              "Diagnostic server error" + "\n" + errorMessage); //$NON-NLS-1$ //$NON-NLS-2$
          PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(_view);
        }
      });
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner#
   * handleUnsubscribeResponse (com.dravera.pas.hal.debug.adapter.model.values.DebugError)
   */
  @Override
  public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
    Logger.getLogger(DiagnosticActionVariableWatchManager.class).debug("Unsubscribe response received.");
    // The flag is set and notifyAll is called while holding the same monitor that subscribed()
    // waits on, so no wake-up is lost.
    synchronized (_subscribed) {
      _subscribed.set(false);
      Logger.getLogger(DiagnosticActionVariableWatchManager.class).debug("Notifying listeners...");
      _subscribed.notifyAll();
    }
    Logger.getLogger(DiagnosticActionVariableWatchManager.class).debug("Unsubscribe handled finished");
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner#subscribed(boolean)
   */
  @Override
  public synchronized boolean subscribed(boolean wait) {
    // Without wait, the current flag is returned at once. The flag starts as true.
    if (wait) {
      if (_subscribed.get()) {
        Logger.getLogger(DiagnosticActionVariableWatchManager.class).debug("Checking if still subscribed");
        try {
          // wait on the monitor notified by handleUnsubscribeResponse
          synchronized (_subscribed) {
            if (_subscribed.get()) {
              // The wait is bounded at 5000 ms, so an unsubscribe response that never arrives
              // cannot block the caller forever. An interrupt also ends the wait early.
              _subscribed.wait(5000);
            }
          }
        } catch (InterruptedException e) {
          // ignore
        }
        Logger.getLogger(DiagnosticActionVariableWatchManager.class)
            .debug("Finished waiting. Subscribed: " + _subscribed);
      }
    }
    return _subscribed.get();
  }

  /**
   * A debug adapter was sending new value(s). These values are added to the {@link DiagnosticListValuesMap} if they are
   * of interest.
   * 
   * @param values
   *          the new values
   * @return <code>true</code> if at least one value of interest was added or removed
   */
  protected boolean handleAddValues(WatchedValues values) {

    DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();
    boolean updateNeeded = false;
    for (WatchedValue watchedVal : values.getValues()) {
      String fqVarName = watchedVal.getFullyQualifiedVariableName();
      if (fqVarName != null) {
        if (addValueCondition(fqVarName)) {
          Object data = getNewValue(watchedVal);
          // A null converted value removes the mapping instead of storing it, so values that are
          // unreadable or of an unknown type are dropped from the map.
          if (data != null) {
            map.addValue(fqVarName, data);
          } else {
            map.removeMapping(fqVarName);
          }

          // A refresh is needed when a value of interest is either added or removed.
          updateNeeded = true;
        }
      }
    }
    return updateNeeded;
  }
  
  /**
   * Returns <code>true</code> iff the variable corresponding to the given <code>fqVarName</code> should be added to the
   * diagnostic map
   * 
   * @param fqVarName
   *          the fully qualified variable name
   * @return <code>true</code> iff the variable corresponding to the given <code>fqVarName</code> should be added to the
   *         diagnostic map
   */
  protected abstract boolean addValueCondition(String fqVarName);

  /**
   * If new values have been found, refresh the view
   * 
   * @param watchedValues
   *          The new values
   **/
  protected void attemptViewRefresh(WatchedValues watchedValues) {
    // A refresh is scheduled asynchronously on the display thread only when the batch contains
    // values. This is decided by the size of the raw batch, not by what was stored.
    if (_view != null && watchedValues.getValues().size() > 0) {
      Display.getDefault().asyncExec(new Runnable() {

        @Override
        public void run() {
          _view.refresh();
        }
      });
    }
  }

}
