package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategy;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.strategies.poll.PollStrategiesFactory;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.DebugMaxListController;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.DebugFQVNCache;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.FormattableValuesFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Watches one list, given by its ID. It subscribes it on the server, keeps the latest values and
 * errors per variable and retries after errors up to fixed limits.
 */
public class VariableWatchManager implements IVariableWatchSubscriptioner {

	private static final int WAIT_TIME= 2*1000; // 2s
	private static Logger _logger = null;
	private boolean InProcessToStartWatch = false;
	
	/**
	 * Retrieves the static instance of the logger.
	 * 
	 * @return The Logger
	 */
	public static Logger getLogger() {
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(VariableWatchManager.class);
		return _logger;
	}
	
	/** Indication whether the Manager is Watching the tree of the Feature or not. */
	private boolean _watching = false;
	private boolean _updatingList = false;

	/** ID of the Variable Watch list.*/
	private final String _listID;

	/** Variable watch communication server. */
	private IVariableWatchSubscriptionServer _vwServer;

	/** Hash Map containing the current Values of the watched WatchedVariables */
	private final ConcurrentHashMap<WatchedVariable, AFormattableValue> _valuesMap;

	/** Hash Map containing the current Errors of the watched WatchedVariables */
	private final Map<WatchedVariable, DebugError> _errorsMap;

	/** The value visitor used to retrieve values. */
	private final FormattableValueGetterVisitor _valueVisitor;

	/** Number of the intermittent poll refresh errors due to RTS timeout - only refreshes. */
	private int _pollRefreshTimeoutErrorsNo = 0;

	/** Number of the intermittent poll refresh errors due to RTS not initialized - only refreshes. */
	private int _pollRefreshResetErrorsNo = 0;

	/**
	 * While true, incoming values are ignored, so a running poll cannot refill the maps after an
	 * unsubscribe was requested.
	 */
	private boolean _unsubscriptionPending = false;

	/** Number of the intermittent subscription errors due due to RTS timeout. */
	private int _subscriptionTimeoutErrorsNo = 0;

	/** Number of the intermittent subscription errors due to a error other than RTS timeout. */
	private int _subscriptionOtherErrorsNo = 0;

	/** Current Poll Strategy. */
	private IPollStrategy _pollStrategy = null;

	/** Maximum no of poll attempts after some timeout errors. */
	private final static int MAX_POLL_ATTEMPTS_AFTER_TIMEOUT = 2;
	
	/** Maximum no of subscription attempts after some timeout errors. */
	private final static int MAX_SUBSCRIPTION_ATTEMPTS_AFTER_TIMEOUT = 6;

	/** Maximum no of subscription attempts after an error occured. */
	private final static int MAX_SUBSCRIPTION_ATTEMPTS_AFTER_OTHER_ERROR = 4;

	private final static int MAX_RUNNING_WATCH_THREAD_COUNT = 10;
	/**
	 * Use a semaphore to perform synchronization between the time a watch is started and 
	 * the time the VW server responds with the subscribe result which triggers the handleSubscribeResponse method.
	 */
	private static final Semaphore _semaphore = new Semaphore(1, true);
	/**
	 * Counts running WatchThreads; retries on timeout stop once it reaches
	 * MAX_RUNNING_WATCH_THREAD_COUNT.
	 */
	private int _runningWatchThreadCount;

	/**
	 * Runs the subscription off the caller's thread, because startWatching may block up to 5 s on
	 * the semaphore.
	 */
	class WatchThread implements Runnable {

		VariableWatchManager _manager = null;

		/** 
		 * Constructor.
		 * @param manager the manager whose list shall be watched
		 */
		public WatchThread (final VariableWatchManager manager) {
			this._manager = manager;
		}

		@Override
		public void run() {

			_runningWatchThreadCount++;
			// If the maximum number of lists is already watched, no subscription is sent and no
			// response will come, so the semaphore is released here.
			if (DebugMaxListController.getInstance().canAddNewList()) {
				System.out.println(">> WatchThread:  starting manager...");

				_manager.startWatchingList();
			} else {

				getLogger().error(">> WatchThread: Cannot Start Watchlist : Reached Max number of Watch Lists");
				System.out.println(">> WatchThread: Cannot Start Watchlist : Reached Max number of Watch Lists");
				_semaphore.release();
			}
			_runningWatchThreadCount--;
		}
	}

	/**
	 * 
	 * Constructor that allows to instantiate the Manager with a certain list ID
	 * @param listID The ID of the list that this Variable Watch Manager is related to.
	 */
	protected VariableWatchManager(final String listID) {
		super();
		this._valuesMap = new ConcurrentHashMap<WatchedVariable, AFormattableValue> ();
		// Error map is a plain HashMap; it is cleared and refilled as a whole in mapErrors.
		this._errorsMap = new HashMap<WatchedVariable, DebugError>();
		this._valueVisitor = new FormattableValueGetterVisitor();
		this._pollStrategy = PollStrategiesFactory.getNewPollStrategy(PollStrategiesFactory.PollStrategies.BASIC_POLL_STRATEGY);
		this._listID = listID;

	}

	/**
	 * Performs a sync for StartWatching or StartDebugging
	 * @return true if project up-to-date, false if project out of synce
	 */
	public static boolean performStartPreCheck() {
		boolean downloadWarningDisabled = true;
		boolean downloadPOUs = false;

		boolean check = ProjectSyncUtil.syncLocalRuntimeIfNecessary(true, downloadWarningDisabled, downloadPOUs);
		
		return check;
	}

	/**
	 * Returns the formatted error message corresponding to the passed watched variable and an {@code error code}
	 * 
	 * @param var the watched WatchedVariable for which the watch error shall be retrieved.
	 * @return the error message with its code, or null if the variable has no error
	 */
	public String getError(WatchedVariable var) {

		if (!_errorsMap.containsKey(var))
			return null;

		// Example output: "message (code)".
		return _errorsMap.get(var).getMessage() + " (" + _errorsMap.get(var).getCode() + ")";
	}

	/**
	 * Returns the formatted watched value corresponding to the passed watched variable.
	 * 
	 * @param var the watched WatchedVariable for which the watch value shall be retrieved.
	 * @return the watched value, or null if none is known
	 */
	public AFormattableValue getWatchedValue(WatchedVariable var) {

		return  _valuesMap.get(var);
	}

	/**
	 * Creates a WatchRequest for each in-sync elementary variable, including nested variables,
	 * of the list with the list ID of this manager.
	 * 
	 * @return The list of WatchRequest.
	 */
	public List<WatchRequest> createWatchRequests() {
		List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
		WatchList vList = VariableWatchLogicControl.getInstance().getWListByID(_listID);
		List<WatchedVariable> nestedVars = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariablesForList(vList);

		if( nestedVars != null){
			for (WatchedVariable oVar : nestedVars) {

				// Only in-sync elementary variables are requested; structured types are reached
				// through their nested elementary members in the same list.
				if(!oVar.isOutOfSync() && DatatypeUtilities.isElementryType(oVar.getType())){

					String deviceType = DebugLogicUtilities.getDeviceType(oVar);
					// A variable without a device type cannot be addressed on a device and is
					// skipped.
					if (deviceType == null) 
						continue;

					String fqvn = oVar.getFullyQualifiedName();
					String deviceName = DebugLogicUtilities.getDeviceName(oVar);
					boolean isSafeVariable = DebugLogicUtilities.isSafeVariable(oVar);

					WatchRequest watchRequest = new WatchRequest(fqvn, deviceName, deviceType, isSafeVariable);

					watchRequest.setDeviceOrderNumber(DebugLogicUtilities.getDeviceOrderNumber(oVar));
					watchRequest.setReleaseCycleNumber(DebugLogicUtilities.getDeviceReleaseCycleNumber(oVar));

					// Caches link to name so later online values can be matched back to this
					// variable.
					DebugFQVNCache.getInstance().addToOnlineCache(oVar.getLink(), fqvn);

					watchRequests.add(watchRequest);
				}
			}
			return  watchRequests;
		} else
			return  watchRequests;
	}

	/**
	 * Returns the value of the flag, indicating whether the variable view is watching or not.
	 * 
	 * @return True, if the variable view is watching, otherwise False. 
	 */
	public boolean isWatching() {
		return _watching;
	}

	/**
	 * Fills the error map that assigns each watch variable its error, for instance if the variable isn't found on the device.
	 * 
	 * @param varErrors the Logic errors that occurred.
	 */
	private void mapErrors(List<VariableError> varErrors) {

		// Errors from an earlier subscription are dropped first, so an empty or null list clears
		// all errors.
		_errorsMap.clear();

		if (varErrors == null || varErrors.isEmpty())
			return;

		for (VariableError varError : varErrors) {
			// Every list is searched, not only this one, so a variable that appears in several
			// lists gets the error everywhere.
			for (WatchList list: WatchListFactory.getInstance().getListsRoot().getWLists()) {
				mapErrorToVariableInList(list.getVariables(), varError);
			}

		}
		WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_UPDATED, _listID);
	}

	/**
	 * Fills the error map that assigns each watch variable its error, for instance if the variable isn't found on the device.
	 * 
	 * @param list the list containing the WatchVariables that shall be mapped to an error
	 * 
	 * @param varError the logic error that occurred.
	 */
	@SuppressWarnings("unchecked")
	private void mapErrorToVariableInList(List<? extends PBaseObject> list, VariableError varError) {

		for (PBaseObject obj : list) {

			if (!(obj instanceof WatchedVariable))
				continue;

			WatchedVariable var = (WatchedVariable) obj;
			
			List<String> halInstancePath = new ArrayList<String>(var.getInstancePath());
			String halFqvn = var.getFullyQualifiedName();
			// Throws on an empty instance path.
			halInstancePath.remove(0);

			if (halFqvn.equals(varError.getFullyQualifiedVariableName())) {
				_errorsMap.put((WatchedVariable) var, varError.getError());
			} else if (var.getChildren() != null && !var.getChildren().isEmpty()) {
				// Descends only when the error name starts with this variable's name, so only the
				// subtree that can hold the failing variable is searched.
				if (varError.getFullyQualifiedVariableName().startsWith(halFqvn))
					mapErrorToVariableInList(var.getChildren(), varError);
			}
		}
	}

	/**
	 * Fills the value map that assigns each Watched Variable its Value.  
	 * 
	 * @param var the WatchedVariable that shall get a new value assigned.
	 * @param fqvn the fully qualified name of the WatchedVariable that shall get a new value assigned.
	 * @param value the value that shall be assigned to the WatchedVariable.
	 */
	private void mapValue(WatchedVariable var, String fqvn,  WatchedValue value) {

		if (value == null)
			return;

		if (value.getValue() != null && fqvn != null) {
			if (fqvn.equalsIgnoreCase(value.getFullyQualifiedVariableName()))	{
				// The context is reset before each conversion so every value is formatted from the
				// same starting context.
				FormattableValuesFactory.setContext(0);
				value.getValue().apply(_valueVisitor);
				_valuesMap.put((WatchedVariable) var, _valueVisitor.getFormattableValue());
			}
		}
		// Any nested child with the same name, ignoring case, also receives the value.
		for (Object child : var.getAllNestedChildren(var.getClass())) {

			if (child instanceof WatchedVariable) {
				WatchedVariable watchedVar = (WatchedVariable) child;

				String childFQVN= watchedVar.getFullyQualifiedName();
				if (childFQVN != null && childFQVN.equalsIgnoreCase(value.getFullyQualifiedVariableName()))
					mapValue(watchedVar, childFQVN, value);
			}
		}
	}

	/**
	 * To start the IEC 1131 debug session this method starts a thread that sends the subscription request
	 * to the IEC 1131 debug adapter.
	 * <p>The debug adapter implements the subscription logic.<p>
	 */
	public void startWatching() {
		// A restart caused by a list update does not raise the start-in-progress flag.
		if (!_updatingList) {
			setInProcessToStartWatch(true);
		}
		if (_vwServer != null) {
			try {
				// Old values are dropped so the view does not show stale data during the new
				// subscription.
				_valuesMap.clear();

				// Waits at most 5 s for a running subscription to finish; the thread is started
				// whether or not the permit was gained.
				boolean isAvailable = _semaphore.tryAcquire(5, TimeUnit.SECONDS);
				
				if (!isAvailable) {
					System.out.println("VariableWatchManager : startWatching : Could not acquire Semaphore");
					getLogger().error("VariableWatchManager : startWatching : Could not acquire Semaphore");
				}

			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);

				getLogger().error("InterruptedException occurred acquiring semaphore " + e.getMessage());
			}catch (Exception e) {
				ExceptionLogger.logException(e);

				getLogger().error("Exception occurred acquiring semaphore " + e.getMessage());
			}

			Thread t = new Thread ( new WatchThread(this));
			t.start();	
		} else {
			getLogger().error("Debugger not connected");
		}
	}

	private boolean startWatchingList() {
		/** Indicate the start of handling the WatchList related to this manager*/
		boolean hasList = false;

		boolean watchStarted = false;
		try {

			// A snapshot array is used so the list can change while the loop runs.
			Object[] vwArray = (Object[]) WatchListFactory.getInstance().getListsRoot().getWLists().toArray();
			for (int index = 0; index < vwArray.length; index++)
			{
				WatchList vList = (WatchList)vwArray[index];

				// Only the first list with a matching ID is handled; the loop ends at the next
				// entry.
				if (hasList)
					return watchStarted;

				if (!vList.getId().equals(_listID)) {
					continue;
				}

				hasList = true;
				// An empty list is never subscribed and returns false.
				if (!vList.getVariables().isEmpty()) {

					DebugError subscribeWatchError = _vwServer.subscribeWatchList(createWatchRequests(), _pollStrategy);

					// Timeout means the device cannot be reached; invalid data or parameter means
					// the project is out of sync. Either one stops the start here.
					if (subscribeWatchError != null) {

						if (subscribeWatchError.getCode() != null  && (subscribeWatchError.getCode().equals(OnlineErrorCodes.RTS_TIMEOUT)
								|| subscribeWatchError.getCode().equals(OnlineErrorCodes.RTS_TIMEOUT))) {
							WatchListFactory.getInstance().handleDeviceUnreachableError(_listID);
							return false;
						} else if (subscribeWatchError.getCode() != null  && (subscribeWatchError.getCode().equals(OnlineErrorCodes.RTS_INVALID_DATA)
								|| subscribeWatchError.getCode().equals(OnlineErrorCodes.RTS_INVALID_PARAMETER))) {
							WatchListFactory.getInstance().handleSyncError(_listID);
							return false;
						}
					} else {
						watchStarted = true;
					}
				}
			}
			return watchStarted;

		} catch (Exception e) {
			ExceptionLogger.logException(e);

			getLogger().error("VariableWatchManager - startWatchingList() : " + e.getMessage());
		}
		return watchStarted;
	}


	/**
	 * To stop the debug session this method sends the unsubscription request to the IEC 1131 debug adapter.
	 */
	public void stopWatching() {
		if (isWatching()) {
			// Set before the request so values arriving in between are ignored.
			_unsubscriptionPending = true;
			_vwServer.unsubscribeWatchList();
		}
	}

	public void clearHashMaps() {

		_valuesMap.clear();
		_errorsMap.clear();

	}

	/**
	 * Stops the list with the update flag set; handleUnsubscribeResponse then starts it again if
	 * any list still has variables.
	 */
	public void syncWatching() {
		if (isWatching()) {
			_updatingList = true;
			stopWatching();
		}
	}

	/**
	 * @return the InProcessToStartWatch
	 */
	public boolean isInProcessToStartWatch() {
		return InProcessToStartWatch;
	}

	private void setInProcessToStartWatch(boolean value) {
		InProcessToStartWatch = value;
	}


	/** 
	 * Sets a new variable watch server.
	 */
	public void setVariableWatchServer(final IVariableWatchSubscriptionServer server) {

		this._vwServer = server;
	}

	/**
	 * Synchronized so value mapping and the error counters are not changed by two callbacks at
	 * once.
	 */
	@Override
	public synchronized void handleNewValues(final WatchedValues values) {
		if (!_unsubscriptionPending) {

			if (values == null)
				return;

			// A clean poll resets both poll error counters, so only errors in a row count toward a
			// resync.
			if (values.getError() == null) {
				_pollRefreshTimeoutErrorsNo = 0;
				_pollRefreshResetErrorsNo = 0;
				for (WatchedValue value : values.getValues()) {
					List<WatchList> watchLists = WatchListFactory.getInstance()
							.getListsRoot().getWLists();
					// Locks the shared list collection while the snapshot arrays are taken.
					synchronized (watchLists) {
						WatchList[] watchListArray = watchLists
								.toArray(new WatchList[watchLists.size()]);
						for (WatchList list : watchListArray) {

							List<WatchedVariable> myVariables = list.getVariables();

							WatchedVariable[] watchedVarArray = myVariables.toArray(new WatchedVariable[myVariables.size()]);
							for (WatchedVariable var : watchedVarArray) {

								String varFqvn = var.getFullyQualifiedName();
								String valFqvn = value.getFullyQualifiedVariableName();
								// A leaf is mapped only on an exact name match; a variable with
								// children is always passed on so mapValue can look for the name
								// among its nested children.
								if(var.getChildren().isEmpty()){
									if (varFqvn != null && varFqvn.equalsIgnoreCase(valFqvn)) {
										mapValue(var, varFqvn, value);
									}
								}else{
									mapValue(var, varFqvn, value);
								}
							}
						}
					}
				}

				WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_UPDATED, _listID);
			} else {
				System.out.println("VariableWatchManager - handleNewValues() :  values has error - " + values.getError().getMessage());
				getLogger().error("VariableWatchManager - handleNewValues() : values has error ");
				WatchListFactory.getInstance().handleLogicError(values.getError());
				if (values.getError().getCode() != null && values.getError().getCode().equals(OnlineErrorCodes.RTS_TIMEOUT)) {
					_pollRefreshTimeoutErrorsNo++;
					// With a limit of 2, the third timeout in a row causes a resync and resets the
					// counter.
					if (_pollRefreshTimeoutErrorsNo > MAX_POLL_ATTEMPTS_AFTER_TIMEOUT) {
						_pollRefreshTimeoutErrorsNo = 0;
						syncWatching();
					}
				} else if (values.getError().getCode() != null && values.getError().getCode().equals(OnlineErrorCodes.RTS_NOT_INITIALIZED)){
					_pollRefreshResetErrorsNo ++;
					// The fifth not-initialized error in a row causes a resync; before that the
					// callback thread sleeps 2 s between polls.
					if (_pollRefreshResetErrorsNo > 4) {
						_pollRefreshResetErrorsNo = 0;						
						syncWatching();
					} else {
						getLogger().debug("Variable Watch Manager - handleNewValues encountered RTS_NOT_INITIALIZED, waiting to retry again in 2s, no of errors:" + _pollRefreshResetErrorsNo);
						try {
							Thread.sleep(WAIT_TIME);
						} catch (InterruptedException e) {
							ExceptionLogger.logException(e);
						}	
					}
				} else {
					// Any other poll error resyncs at once.
					_pollRefreshTimeoutErrorsNo = 0;
					_pollRefreshResetErrorsNo = 0;
					syncWatching();
				}
			}
		}
	}

	/**
	 * The implementation of this interface method sets the response from the Variable Watch 
	 * server when a subscription request is sent.
	 * 
	 * @see IVariableWatchSubscriptioner#handleSubscribeResponse(DebugError, List)
	 */
	public void handleSubscribeResponse(final DebugError subscriptionError, final List<VariableError> varErrors){
		getLogger().debug("Variable Watch Manager - Handling Subscribe Response ....");
		// Success resets the retry counters, maps variable errors and releases the semaphore taken
		// in startWatching.
		if (subscriptionError == null) {

			setPreUnSubscribeStates();
			mapErrors(varErrors);
			_watching = true;
			DebugMaxListController.getInstance().addNewList(getListID());
			_semaphore.release();
			WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_STARTED, _listID);
			setInProcessToStartWatch(false);
		} else {

			/**A Sync error stops the list instead of retrying the subscription.
			 * Sync Error codes are found in OnlineErrorCodes interface*/
			boolean isSyncError = (subscriptionError.getCode() != null  && (subscriptionError.getCode().equals(OnlineErrorCodes.RTS_INVALID_DATA) || subscriptionError.getCode().equals(OnlineErrorCodes.RTS_INVALID_PARAMETER)));

			// A sync error stops the list through the unsubscribe path instead of retrying.
			if(isSyncError){
				_semaphore.release();
				WatchListFactory.getInstance().stopWatchingList(_listID);
				handleUnsubscribeResponse(subscriptionError);
			}else {

				setInProcessToStartWatch(false);
				// Released before retrying, because the retry takes the semaphore again.
				_semaphore.release();
				WatchListFactory.getInstance().handleSubscriptionError(subscriptionError);
				if (subscriptionError.getCode() != null && subscriptionError.getCode().equals(OnlineErrorCodes.RTS_TIMEOUT)) {
					getLogger().error("Variable Watch Manager - Subscription Response With Error : RTS_TIMEOUT");
					_subscriptionTimeoutErrorsNo++;

					// With limit 6, the seventh timeout in a row gives up and resets the counters.
					if (_subscriptionTimeoutErrorsNo > MAX_SUBSCRIPTION_ATTEMPTS_AFTER_TIMEOUT) {

						setPreUnSubscribeStates();
					} else if (_runningWatchThreadCount < MAX_RUNNING_WATCH_THREAD_COUNT) {

						getLogger().debug("Variable Watch Manager - Retrying Subscription ....");

						startWatching();	
					}
				} else { //any other error

					_subscriptionOtherErrorsNo++;

					getLogger().error("Variable Watch Manager - Subscription Response With Error  Code : " + subscriptionError.getCode());

					// The fifth other error in a row gives up; before that it waits 2 s and
					// retries.
					if (_subscriptionOtherErrorsNo > MAX_SUBSCRIPTION_ATTEMPTS_AFTER_OTHER_ERROR) {

						setPreUnSubscribeStates();
					} else {
						try { 
							Thread.sleep(WAIT_TIME);
						} catch (InterruptedException e) {
							ExceptionLogger.logException(e);
							e.printStackTrace();
						}
						getLogger().debug("Variable Watch Manager - Retrying Subscription ....");
						startWatching();
					}
				}
			}
		}
	}

	private void setPreUnSubscribeStates(){
		_unsubscriptionPending = false;
		_subscriptionTimeoutErrorsNo = 0;
		_subscriptionOtherErrorsNo = 0;
	}

	/**
	 * The implementation of this interface method sets the response from the Variable Watch 
	 * server when an unsubscription request is sent.
	 * 
	 * @see IVariableWatchSubscriptioner#handleUnsubscribeResponse(DebugError)
	 */
	public void handleUnsubscribeResponse(final DebugError unsubscriptionError){

		_unsubscriptionPending = false;
		_watching = false;
		setInProcessToStartWatch(false);

		if(unsubscriptionError != null)					
			WatchListFactory.getInstance().handleLogicError(unsubscriptionError);

		// After a list update, watching restarts only if some list still holds variables;
		// otherwise the list counts as stopped.
		if (_updatingList) {
			boolean emptyView = true;

			for (WatchList vList : WatchListFactory.getInstance().getListsRoot().getWLists() ) {
				if (!vList.getVariables().isEmpty()) {
					emptyView = false;
					break;
				}
			}
			if (!emptyView) {
				startWatching();
			} else {
				WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_STOPPED, _listID);
			}
			_updatingList = false;
		} else {

			// A real stop frees this list's slot for DebugMaxListController and removes this
			// client from the feature.
			DebugMaxListController.getInstance().listStopped(getListID());
			WatchListFactory.getInstance().sendEvent(IDebugFeatureLogicListener.FeatureEvent.FEATURE_STOPPED, _listID);
			WatchListFactory.getInstance().removeClientFromFeature(_listID);

		}
	}

	/**
	 * @return the _vwServer
	 */
	public IVariableWatchSubscriptionServer getVWServer() {
		return _vwServer;
	}

	/**
	 * @return the _listID
	 */
	public String getListID() {
		return _listID;
	}
}
