/*
 * Groups watched variables into control managers, registers each manager as a client of a
 * debugger's variable control feature, and passes the managers' results on to registered
 * listeners. The single instance picks its control feature when it is first requested, from the
 * real PLC debugger or a fake one depending on a startup property. startControllingVariables
 * filters the variables and attaches each one to an existing manager whose job it fits, or creates
 * a new manager keyed by that variable's id. It then starts control on every manager. Managers
 * later call back into sendEvent or the handle methods, and finally into removeManagerFromFeature,
 * which unregisters them from the feature and the map.
 */
package com.dravera.pas.iec1131.debug.logic.controlforce;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * Processes directly the requests of variable control form the its
 * corresponding view.
 */
public class VariableControlFactory
{

  /**
   * Created on the first getInstance call; the constructor is private, so no other instance can be
   * made.
   */
  private static VariableControlFactory _instance    = null;
  private static Logger                 _logger      = null;

  /**
   * Listeners receive events and error messages; sendEvent iterates a snapshot, while the handle
   * methods iterate the list itself.
   */
  private List<IVariableControlFeatureLogicListener>   _controlListeners                  = null;
  /**
   * Feature of the last matching debugger found in the constructor; it stays null if no debugger
   * matches.
   */
  private IVariableControlFeature                      _controlFeature                           = null;

  /**
   * Cleared when the eclipse.commands property contains FakeDebugger in any letter case, so the
   * constructor looks for the debugger named Fake Control instead of PLC Debugger.
   */
  private boolean                                   _useRealDebugger                                  = true;
  /**
   * Managers keyed by the id of the variable that created them; a manager that absorbs more
   * variables keeps that single key, which is why removal scans by value.
   */
  private ConcurrentHashMap<String, VariableControlManager>  _controlManagers                             = null;
  /**
   * Static, so every caller shares one flag; it is only stored and returned here.
   */
  private static boolean                                        _errorDialogAlreadyShown                         = false;

  public boolean isErrorDialogAlreadyShown()
  {
    return _errorDialogAlreadyShown;
  }

  public void setErrorDialogAlreadyShown(boolean errorDialogAlreadyShown)
  {
    _errorDialogAlreadyShown = errorDialogAlreadyShown;
  }

  
  public static VariableControlFactory getInstance()
  {
    if (_instance == null)
    {
      _instance = new VariableControlFactory();
    }
    return _instance;
  }

  @SuppressWarnings("unchecked")
  private VariableControlFactory()
  {
    // Requires eclipse.commands to be set; both sides are upper-cased so the match ignores case.
    if (System.getProperty("eclipse.commands").toUpperCase().indexOf("FakeDebugger".toUpperCase()) != -1)
    {
      _useRealDebugger = false;
    }
    List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
    if (debuggers != null)
    {
      // The loop does not break, so if several debuggers match, the feature of the last one is
      // kept.
      for (ADebugger d : debuggers)
      {
        if (_useRealDebugger)
        {
          if ((d != null) && (d.getName().equals("PLC Debugger")) && (d.isSupportedFeature(ADebugger.FeatureType.VariableControlFeature)))
          {
            _controlFeature = (IVariableControlFeature) d.getVariableControlFeature();
          }
        }
        else
        {
          if ((d != null) && (d.getName().equals("Fake Control")) && (d.isSupportedFeature(ADebugger.FeatureType.VariableControlFeature)))
          {
            _controlFeature = (IVariableControlFeature) d.getVariableControlFeature();
          }
        }
      }
    }
    else
    {
      getLogger().error("No debuggers available");
    }

    _controlListeners = new ArrayList<IVariableControlFeatureLogicListener>();
    _controlManagers = new ConcurrentHashMap<String, VariableControlManager>();
  }

  /**
   * Checks against the current debug instance tree and returns the first manager whose job the
   * variable can join; null when none fits or the set is empty.
   */
  private VariableControlManager getManager(WatchedVariable variable, Set<VariableControlManager> managers)
  {
    IPlatformInstanceTreeNode root = DebugInstanceTreeProxy.getInstance().getInstanceTree();
    for(VariableControlManager manager: managers)
    {
      if(manager.isSiblingOfJob(variable , root))
      {
        return manager;
      }
    }
    return null;
}

  private VariableControlManager registerVariable(WatchedVariable variable, Set<VariableControlManager> currentManagers)
  {
    VariableControlManager manager = getManager(variable, currentManagers);
    if (manager != null)
    {
      manager.addVariableToRegisteredJob(variable);
    }
    else
    {
      manager = new VariableControlManager(variable);
      _controlManagers.put(variable.getId(), manager);
    }
    // A manager gets a server only while it has none, so a manager joined by further variables
    // registers as a client just once; controlVariable sends through this server.
    if(manager!= null && manager.getVariableControlServer() == null )
    {
      IVariableControlServer server = _controlFeature.addVariableControlClient(manager);
      manager.setVariableControlServer(server);
    }
    return manager;
  }

  
  /**
   * Adds a new {@link IVariableControlFeatureLogicListener} to the listeners
   * of this factory.
   */
  public void addFeatureListener(IVariableControlFeatureLogicListener listener)
  {
    _controlListeners.add(listener);
  }

  /**
   * Removes the specified {@link IVariableControlFeatureLogicListener} from the
   * listeners of this factory.
   */
  public void removeFeatureListener(IVariableControlFeatureLogicListener listener)
  {
    _controlListeners.remove(listener);
  }

  /**
   * Handle Control Error
   */
  public void handleControlError(DebugError error, IVariableControlFeatureLogicListener.ControlFeatureEvent event)
  {
    // The wrapper builds one message for this error and event, and each listener receives the same
    // string.
    String message = ForceControlErrorMessagesWrapper.getErrorMessage(error, event);

    for (IVariableControlFeatureLogicListener listener : _controlListeners)
    {
      listener.handleLogicError(message);
    }
  }
  
  
  /**
   * Each listener is notified once, from an array snapshot of the list, so a listener may add or
   * remove listeners while handling the event.
   */
  public void sendEvent(IVariableControlFeatureLogicListener.ControlFeatureEvent event, String entityName)
  {
    Object[] controlListenersArray = _controlListeners.toArray();
    for (int index = 0; index < controlListenersArray.length; index++)
    {
      IVariableControlFeatureLogicListener listener = (IVariableControlFeatureLogicListener) controlListenersArray[index];
      listener.handleControlFeatureEvent(event, entityName);
    }
  }

  /**
   * Created on first use under VariableWatchManager's class, so its output appears under that
   * logger.
   */
  public static Logger getLogger()
  {
    if (_logger == null)
    {
      _logger = PlatformCorePlugin.getLogger(VariableWatchManager.class);
    }
    return _logger;
  }

  /**
   * The set is passed to registerVariable while it grows, so a variable can join a manager created
   * for an earlier variable in the same call; three variables that all fit one job give one
   * manager and one request.
   */
  public void startControllingVariables(List<WatchedVariable> var)
  {
    var = ForceControlLogicUtilities.getRegisterableVariables(var);
    Set<VariableControlManager> managers = new HashSet<VariableControlManager>();
    for (WatchedVariable v : var)
    {
      VariableControlManager controlManager = registerVariable(v, managers);
      managers.add(controlManager);
    }
    // Control starts only after every variable is grouped, so each job is complete when its own
    // thread sends it.
    for (VariableControlManager manager : managers)
    {
      if(manager != null)
      {
        manager.control();
      }
    }
    
  }

  /**
   * Returns the controllable variables of the given watch lists.
   */
  public List<WatchedVariable> getControllingVariablesInList(List<WatchList> watchLists)
  {
    // The utility appends the variables that qualify for the CONTROL service to one list shared
    // across all watch lists.
    List<WatchedVariable> varsToControl = new ArrayList<WatchedVariable>();
    for (WatchList list : watchLists)
    {
      for (WatchedVariable variable : list.getVariables())
      {
        ForceControlLogicUtilities
            .getControllableOrForcableVariables(variable, varsToControl, ServicesSupported.CONTROL);
      }
    }
    return varsToControl;
  }
  
  
  public List<WatchedVariable> getControllingVariables(Collection<WatchedVariable> vars)
  {
    List<WatchedVariable> varsToControl = new ArrayList<WatchedVariable>();
    for (WatchedVariable var : vars)
    {
       ForceControlLogicUtilities
            .getControllableOrForcableVariables(var, varsToControl, ServicesSupported.CONTROL);
    }
    return varsToControl;
  }

  /**
   * Only empties the map; the managers stay registered as clients of the control feature.
   */
  public void clearControlManagerList()
  {
    _controlManagers.clear();

  }

  public void removeManagerFromFeature(VariableControlManager managerToDelete)
  {
    // Compares values because keys are variable ids; the break stops at the first match, the only
    // entry a manager has.
    for (String id : _controlManagers.keySet())
    {
      VariableControlManager manager = _controlManagers.get(id);
      if (manager != null && manager.equals(managerToDelete))
      {
        _controlFeature.removeVariableControlClient(manager);
        _controlManagers.remove(id);
        break;
      }
    }
  }

  /**
   * Reached for RTS_INVALID_DATA responses, which VariableControlManager reports as sync errors.
   */
  public void handleSyncError(DebugError error)
  {
    for(IVariableControlFeatureLogicListener listener : _controlListeners)
    {
      listener.handleSyncError(error.getMessage());
    }
  }

  /**
   * Reached for RTS_TIMEOUT responses from VariableControlManager.
   */
  public void handleDeviceUnreachableError(DebugError error)
  {
    for(IVariableControlFeatureLogicListener listener : _controlListeners)
    {
      listener.handleDeviceNotReachableError(error.getMessage());
    }
  }
}
