/*
 * Lazily created singleton that links watch lists to the debugger's variable-watch feature. The
 * constructor takes the feature from the registered debuggers, picking "PLC Debugger", or "Fake
 * Debugger" when the eclipse.commands property contains FakeDebugger. It also registers the
 * instance with DebugSyncWorker. Each list ID maps to one VariableWatchManager. createWatchList
 * creates or reuses the manager and subscribes it to the feature, and the stop, sync and query
 * methods work through that map. Errors and events fan out to registered
 * IDebugFeatureLogicListener instances. The sync checks run the local runtime sync, resolve the
 * devices of the watched variables, and require devices without online change to be in sync,
 * except in fake mode.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.synchronisation.IDebugSynchroniseService;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class WatchListFactory implements IDebugSynchroniseService {
  
  /**
   * Created by the first getInstance call and returned by every later one.
   */
  private static WatchListFactory _instance;
  private static Logger _logger = null;
  
  /**
   * Kept free of duplicates by addFeatureListener.
   */
  private List<IDebugFeatureLogicListener> _featureListeners; 
  /**
   * Set in the constructor from the last matching debugger; stays null when no registered debugger
   * matches.
   */
  private IVariableWatchFeature _vwFeature;
  private WatchListRoot _watchListRoot;
  
  /**
   * Keyed by watch-list ID. It is a ConcurrentHashMap, so the background thread in
   * stopWatchingAllLists can iterate over it while entries are added without a
   * ConcurrentModificationException.
   */
  private ConcurrentHashMap<String, VariableWatchManager> _vwManagers = null;
  
  /**
   * False when isFakeDebugging held at construction; it selects which debugger name the
   * constructor accepts.
   */
  private boolean _useRealDebugger = true;
  
  public static final String FAKE_DEBUGGER_ARG = "FakeDebugger";
  
  /**
   * Only stored and returned here; nothing in this class reads or sets it.
   */
  private boolean _errorDialogAlreadyShown = false;
  
  public boolean isErrorDialogAlreadyShown() {
    return _errorDialogAlreadyShown;
  }

  public void setErrorDialogAlreadyShown(boolean errorDialogAlreadyShown) {
    _errorDialogAlreadyShown = errorDialogAlreadyShown;
  }
  
  public static WatchListFactory getInstance(){
    if(_instance == null){
      _instance = new WatchListFactory();
    }
    
    return _instance;
  }
  
  private WatchListFactory(){
    List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
    
    if(isFakeDebugging()){
      _useRealDebugger = false;
    }

    if(debuggers != null){
  
      // A debugger is accepted only with the exact expected name and VariableWatchFeature support.
      // If several match, the last one wins.
      for(ADebugger d : debuggers){
        if(_useRealDebugger){
          if (d != null && d.getName().equals("PLC Debugger") && d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature))  {
            _vwFeature = d.getVariableWatchFeature();
           }
        }else{
          if (d != null && d.getName().equals("Fake Debugger") && d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature))  {
           _vwFeature = d.getVariableWatchFeature();
          }
        }
          
      }
    }else{
      getLogger().error("No debuggers available");
    }
    
    _featureListeners = new ArrayList<IDebugFeatureLogicListener>();
    _vwManagers = new ConcurrentHashMap<String, VariableWatchManager>();
    // Registers this instance with the sync worker as an IDebugSynchroniseService, which is the
    // interface isPartOfOnlineOperation implements.
    DebugSyncWorker.getInstance().addOnlineProxy(this);
  }
  
  public void setListsRoot(WatchListRoot lists){
    _watchListRoot = lists;
  }
  
  public WatchListRoot getListsRoot(){
    return _watchListRoot;
  }
  
  public void addFeatureListener(IDebugFeatureLogicListener listener){
    if(!_featureListeners.contains(listener))
      _featureListeners.add(listener);
  }
  
  public void removeFeatureListener(IDebugFeatureLogicListener listener){
    if(_featureListeners.contains(listener))
      _featureListeners.remove(listener);
  }
    
  public void handleSubscriptionError(DebugError error){
    // The message is mapped in the context of the FEATURE_STARTED event.
    String message = VariableWatchErrorMessagesWrapper.getErrorMessage(error, IDebugFeatureLogicListener.FeatureEvent.FEATURE_STARTED);
    
    for(IDebugFeatureLogicListener listener : _featureListeners){
      listener.handleLogicError(message);
    }
  }
 
  public void  sendEvent(IDebugFeatureLogicListener.FeatureEvent event, String listID){
    // iterate over a snapshot so listeners may (un)register while handling the event
    Object[] listenersArray = _featureListeners.toArray();
    for(int index = 0; index < listenersArray.length; index++){
      IDebugFeatureLogicListener listener = (IDebugFeatureLogicListener) listenersArray[index];
      listener.handleFeatureEvent(event, listID);
    }
  }
  
  public void handleLogicError(DebugError error){
    // Uses the HAL error mapping, unlike handleSubscriptionError, which maps for a feature event.
    String message = VariableWatchErrorMessagesWrapper.getHalErrorMessage(error);
    
    for(IDebugFeatureLogicListener listener : _featureListeners){
      listener.handleLogicError(message);
    }
  }
  
  /**
   * Passes the text unchanged to every listener.
   */
  public void handleLogicError(Integer managerID, String error) {
    for (IDebugFeatureLogicListener listener : _featureListeners) {
      listener.handleLogicError(error);
    }
 }
  
  public void handleSyncError(String listID){
    // The ID is turned into a display name first; an unknown ID gives listeners a null name.
    String listName = getListName(listID);
    
    for(IDebugFeatureLogicListener listener : _featureListeners){
      listener.handleSyncError(listName);
    }
  }
  
  public void handleDeviceUnreachableError(String listID) {
    String listName = getListName(listID);
    for(IDebugFeatureLogicListener listener : _featureListeners){
      listener.handleDeviceNotReachableError(listName);
    }
  }
  
  /**
   * Does nothing for unknown IDs; the manager stays in the map after stopping.
   */
  public void stopWatchingList(String listID){
    VariableWatchManager manager = _vwManagers.get(listID);
    if(manager != null){      
          manager.stopWatching();
      }
  }
  
  /**
   * Stops the managers on a new thread, so the call returns at once and stopping may still be in
   * progress. The managers stay registered.
   */
  public void stopWatchingAllLists(){
    Thread t = new Thread(new Runnable() {
      
      @Override
      public void run() {
        Iterator<String> it = _vwManagers.keySet().iterator();  
        
        while(it.hasNext()){
          VariableWatchManager mgr = _vwManagers.get(it.next());
          mgr.stopWatching();
        }
      }
    });
    
    t.start();
  }
  
  public boolean isWatchingList(String listID){
    VariableWatchManager mgr = _vwManagers.get(listID);
    if(mgr != null){      
          return mgr.isWatching();
      }else
        return false;
  }
  
  /**
   * Reuses the manager already registered for the ID. Every call, including for an existing
   * manager, subscribes it to the feature again and stores the returned server on it. Needs the
   * feature chosen at construction.
   */
  public VariableWatchManager createWatchList(String listID){
    VariableWatchManager manager = null;
    
    if(!_vwManagers.containsKey(listID)){
      manager = new VariableWatchManager(listID);
      _vwManagers.put(listID, manager);
    }
    
    manager = _vwManagers.get(listID);
    
    IVariableWatchSubscriptionServer server = _vwFeature.addVariableWatchSubscriptioner(manager);
    
    manager.setVariableWatchServer(server);
    
    return manager;
    
  }
  
  /**
   * Unsubscribes only a manager that is not watching; it stays in the map either way.
   */
  public void removeClientFromFeature(String watchListID){
    VariableWatchManager mgr = _vwManagers.get(watchListID);

    if(mgr != null){
      if(!mgr.isWatching()){
        _vwFeature.removeVariableWatchSubscriptioner(mgr);
      }
    }
 
  }
  
  /**
   * True as soon as one registered manager reports that it is watching.
   */
  public boolean isWatchingSomething(){
    
    VariableWatchManager manager = null;
    
    Iterator<String> iter = _vwManagers.keySet().iterator();
    
    while(iter.hasNext()){
      manager = _vwManagers.get(iter.next());
      if(manager != null && manager.isWatching()){
        return true;
      }
    }
     
    return false;
  }
  
  /**
   * Powerflow lists and empty lists are skipped. For example, with lists A (powerflow), B (no
   * variables) and C (two variables, not watched), the result is false. With only A and B it is
   * true, and it is also true with no lists at all.
   */
  public boolean isWatchingAllListsAvailable(){
    List<WatchList> watchLists = VariableWatchLogicControl.getInstance().getLists();
    
    Iterator<WatchList> listIter = watchLists.iterator();
    
    WatchList list = null;
    
    while(listIter.hasNext()){
      list = listIter.next();
      if(list.isIsPowerflow() || list.getVariables().isEmpty()){
        continue;
      }
      
      if(!isWatchingList(list.getId())){
        return false;
      }
    }
    
    return true;
    
  }
   
  /**
   * IDs with no registered manager are skipped.
   */
  public void syncWatching(List<String> watchListIDs) {
    
    VariableWatchManager manager = null;
    
    Iterator<String> it = watchListIDs.iterator();
    
    while(it.hasNext()) {
      manager = _vwManagers.get(it.next());
      if(manager != null)
        manager.syncWatching();
    }
  }
  
  /**
   * Returns the first manager that holds a watched value for the variable. With a listID, that
   * manager's list ID must also match, ignoring case. With a null listID, the choice among several
   * matching managers follows the map's unspecified iteration order.
   */
  public VariableWatchManager getWatchManagerForVariable(WatchedVariable variable, String listID) {
    
    VariableWatchManager manager = null;
    
    Iterator<String> iter = _vwManagers.keySet().iterator();
    
    while(iter.hasNext()){
      manager = _vwManagers.get(iter.next());
      if(manager != null && manager.getWatchedValue(variable) != null){
        if(listID != null){
          if(manager.getListID().equalsIgnoreCase(listID))
            return manager;
        }else{
          return manager;
        }
      }
    }
     
    return null;
  }
  
  public VariableWatchManager getVariableWatchManagerForList(String listID) {
	if(null == listID) {
	  return null;
	} else {
	  return  _vwManagers.get(listID);
	}
  }
  
  /**
   * The logger is named after VariableWatchManager, so this class logs under that name.
   */
  public static Logger getLogger() {
	if(_logger == null) {
	  _logger = PlatformCorePlugin.getLogger(VariableWatchManager.class);
	}
	return _logger;
  }
  
  public boolean isSyncWithOnlineProgram(LogicUtils.WatchListFilter watchListFilter) {
    List<WatchList> watchlists = VariableWatchLogicControl.getInstance().getLists();
    return isSyncWithOnlineProgram(watchlists, watchListFilter);
  }
  
  /**
   * In fake mode it returns true without syncing or checking. Otherwise the local runtime sync
   * must report true before the watched variables, nested ones included, are checked against their
   * devices.
   */
  public boolean isSyncWithOnlineProgram(List<WatchList> watchlists, LogicUtils.WatchListFilter watchListFilter) {
    if(!isFakeDebugging()){
      
      boolean syncLocalRuntimeIfNecessary = ProjectSyncUtil.syncLocalRuntimeIfNecessary(true, true, false);
      
      if(syncLocalRuntimeIfNecessary) {
        List<WatchedVariable> watchedVars = VariableWatchLogicControl.getInstance().getWatchedVariablesIncludingNestedVariablesForSync(watchlists, watchListFilter);
        return checkWatchedVars(watchedVars);
      }
      else {
        return false;
      }
    }
    else {
      return true;
    }
  }
  
  /**
   * Same flow as the list-based overload, but gathers the nested variables from the given
   * variables.
   */
  public boolean isSyncWithOnlineProgram(Collection<WatchedVariable> watchVars){
    
    if(!isFakeDebugging()) {
      
      boolean syncLocalRuntimeIfNecessary = ProjectSyncUtil.syncLocalRuntimeIfNecessary(true, true, false);
      
      if(syncLocalRuntimeIfNecessary) {
        Collection<WatchedVariable> watchedVars = VariableWatchLogicControl.getInstance().getWatchedVariablesIncludingNestedVariablesForSync(watchVars);
        
        return checkWatchedVars(watchedVars);
      }
      else {
        return false;
      }
    }
    else {
      return true;
    }
  }
  
  /**
   * An empty collection reports a no-variables error to the listeners, with manager ID 0, and
   * returns false. Otherwise each variable's device name comes from the global name service, or
   * from the watch service by link when that gives null. The service is looked up once, when first
   * needed.
   */
  private boolean checkWatchedVars(Collection<WatchedVariable> watchedVars) {
    
    IVariableWatchService service = null;
    Set<String> deviceNames = new HashSet<String>();
    
    if(watchedVars.isEmpty()) {
      getInstance().handleLogicError(Integer.valueOf(0), ResourceMessages.MSG_NoVariablesToWatchInList);
      return false;
    }
    
    for(WatchedVariable watchedVar: watchedVars) {
      String deviceName = GlobalNameService.getDeviceId(watchedVar.getInstancePath());
      if(deviceName == null) {
        if(service == null) {
          service =  (IVariableWatchService)PASServicePlugin.getPASService(IVariableWatchService.class.getName());
        }
        ISSPDevice device = service.getDeviceForInstancePath(watchedVar.getLink());
        if(device != null) {
          deviceName = device.getName();
        }
      }
      // Null or empty device names are ignored, so variables with no resolvable device add nothing
      // to the check.
      if(deviceName != null && !deviceName.isEmpty()) { 
        deviceNames.add(deviceName);
      }
    }
    
    if(deviceNames.isEmpty()) {
      return true;
    }
    
    // Only devices without online-change support are checked. For example, with variables on D1
    // (online change) and D2 (none), only D2 must be in sync.
    List<String> nonOnlineDevices = OnlineChangeUtils.getNonOnlineChangeDevices(deviceNames);
    
      if(!nonOnlineDevices.isEmpty() && !ProjectSyncUtil.checkDeviceIsInSync(nonOnlineDevices, true)) {
        return false;
      }
    
    return true;
  }
  
  public boolean areDevicesInSyncWithOnlineProgram(Iterable<String> devices, boolean performBuildRequiredCheck) {
    if(!ProjectSyncUtil.checkDeviceIsInSync(devices, performBuildRequiredCheck)) {
      return false;
    }
    return true;
  }

  @Override
  public boolean isPartOfOnlineOperation(WatchedVariable variable) {
    VariableWatchManager mgr = null;
    
    // Without a stored list ID, the code walks up the eContainer chain to the enclosing WatchList
    // and uses its ID.
    if(variable.getContainingListID() == null){
      
      Object o = variable;
      
      while(!(o instanceof WatchList)){
        o = ((PBaseObject)o).eContainer();
      }
      
      if(o instanceof WatchList){
        mgr = getVariableWatchManagerForList(((PBaseObject)o).getId());
      }
      
    }else{
      mgr = getVariableWatchManagerForList(variable.getContainingListID());
    }
    
    // A variable counts as part of an online operation only while its list's manager is watching.
    if(mgr != null && mgr.isWatching()){
      return true;
    }
    
    return false;
     
  }
  
  /**
   * Searches the eclipse.commands system property for FakeDebugger, ignoring case. It expects the
   * property to be set, since toUpperCase is called on it directly.
   */
  public static boolean isFakeDebugging(){
    
    if(System.getProperty("eclipse.commands").toUpperCase().indexOf(FAKE_DEBUGGER_ARG.toUpperCase()) != -1){
      return true;
    }
    
    return false;
    
  }
  
  /**
   * Searches the lists one by one for an exact ID match and returns null when none matches.
   */
  public String getListName(String listID){
    List<WatchList> watchLists = VariableWatchLogicControl.getInstance().getLists();
    
    Iterator<WatchList> iterator = watchLists.iterator();
    
    WatchList watchList = null;
    
    while(iterator.hasNext()){
      watchList = iterator.next();
      if(watchList.getId().equals(listID))
        return watchList.getListName();
    }
    
    return null;
    
  }

}
