/*
 * Subscribes the diagnostic list's server-side variables through the variable watch of the first
 * registered debugger that matches by name and supports the feature, and tears those subscriptions
 * down again. run builds the main subscription from four count variables plus 25 rows of 16
 * variables each, or only the rows named by line numbers given at construction. updateWatchLists
 * opens or closes three supplemental row blocks as the server's diagnostic count crosses 25, 66
 * and 161. updateSubscriptionForActions keeps one extra subscription for the action variables of a
 * single row. Every name is built from the project namespace plus row and field suffixes. Call
 * unsubscribe before dispose, because dispose drops the per-row servers that unsubscribe walks.
 */
package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;
import com.dravera.pas.hal.debug.core.strategies.poll.StaticPollStrategy;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * This class starts the process of variable watching for the Diagnostics. 
 *
 */
public class DiagnosticListVariableWatchProcess implements Runnable {
	
	private static final String COLON = ":";
	private static final String DOT = ".";
	
	/**
	 * Set by run from the matching debugger and null until then, so updateWatchLists and the
	 * action runnable need a run that found a debugger first.
	 */
	private IVariableWatchFeature _vwFeature;

	/**
	 * Only the view constructor sets this; otherwise run hands null to both managers.
	 */
	private DiagnosticListView _listView = null;
	/**
	 * Holds the counts and the first 25 rows, or the chosen line rows; it stays null until run
	 * gets a server.
	 */
	private IVariableWatchSubscriptionServer _diagSubscriptionServerMain;

	/**
	 * Each flag is true while its supplemental server holds a subscription, so updateWatchLists
	 * opens a block once and closes it once.
	 */
	private boolean _increment1Active = false;
	private IVariableWatchSubscriptionServer _diagSubscriptionServerIncrement1;
	private boolean _increment2Active = false;
	private IVariableWatchSubscriptionServer _diagSubscriptionServerIncrement2;
	private boolean _increment3Active = false;
	private IVariableWatchSubscriptionServer _diagSubscriptionServerIncrement3;

	/**
	 * Action subscription servers keyed by row number; the action runnable leaves only the entry
	 * for the latest row, and unsubscribeActions walks whatever is left.
	 */
	private Map<Integer, IVariableWatchSubscriptionServer> _subscriptionServerPerRowMap = Collections.synchronizedMap(new HashMap<Integer, IVariableWatchSubscriptionServer>());

	/**
	 * Receives updates for the main and supplemental subscriptions; run also gives it this
	 * process, the view and the feature.
	 */
	private DiagnosticVariableWatchManager _diagVariWatchMgr;
	
	/**
	 * Receives action-variable updates, and holds the response latch and the added-variable
	 * listener that the action runnable installs.
	 */
	private DiagnosticActionVariableWatchManager _diagActionVariWatchMgr;
	
	/**
	 * Static, so it is shared by every instance: run sets it once the main list is subscribed, and
	 * unsubscribe and clean reset it.
	 */
	public static boolean IS_ONLINE = false;
	
	/**
	 * Read once from the runtime and passed as the second argument of every watch request built
	 * here.
	 */
	private final String _deviceName;
	
	/**
	 * If null then watch all lines else watch only the line numbers corresponding to the entries in the list
	 * 
	 */
	private final List<Integer> _lineNumbers;
	/**
	 * Created lazily on first use as a single thread, so runnables given to it run one after
	 * another.
	 */
	private ExecutorService _singletonExecutor;

	/**
	 * Optional fixed project; when it is null, getProjectName falls back to the active project on
	 * each call.
	 */
	private Project _project;

	private Logger logger = Logger.getLogger(DiagnosticListVariableWatchProcess.class);

	
	/**
	 * Watches the first 25 rows, with no view.
	 */
	public DiagnosticListVariableWatchProcess() {
		_deviceName = RuntimeUtils.getLocalDeviceName();
		_lineNumbers = null;
	}
	
	/**
	 * Watches only the given 1-based line numbers, at most the first 25 of them; null behaves like
	 * the no-argument constructor.
	 */
	public DiagnosticListVariableWatchProcess(List<Integer> lineNumbers) {
		_deviceName = RuntimeUtils.getLocalDeviceName();
		_lineNumbers = lineNumbers;
	}
	
	/**
	 * Keeps the view for both managers and watches the first 25 rows.
	 */
	public DiagnosticListVariableWatchProcess(DiagnosticListView view) {
		_listView = view;
		_deviceName = RuntimeUtils.getLocalDeviceName();
		_lineNumbers = null;
	}
	
	/**
	 * Chains to the no-argument constructor, so all 25 rows are watched, but names are built from
	 * this project instead of the active one.
	 */
	public DiagnosticListVariableWatchProcess(Project project) {
		this();
		_project = project;
	}

	public void run() {
		
		try {
						
			// Only the first debugger that passes both the name test and the feature test is used;
			// the break ends the search even when no subscription server came back.
			for(ADebugger d : AdapterManager.getRegisteredDebuggers()) {
				 if (d != null && d.getName().equals("PLC Debugger") && 
						 d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {						
					 _vwFeature = d.getVariableWatchFeature();
					 _diagVariWatchMgr = new DiagnosticVariableWatchManager(this, _listView, _vwFeature);
					 _diagActionVariWatchMgr = new DiagnosticActionVariableWatchManager(_listView, _vwFeature);
					 _diagSubscriptionServerMain = _vwFeature.addVariableWatchSubscriptioner(_diagVariWatchMgr);
					 // A null server leaves nothing subscribed and IS_ONLINE unchanged.
					 if (_diagSubscriptionServerMain != null) {
						 if(isWatchForLineNumbers()){							 
							 _diagSubscriptionServerMain.subscribeWatchList(createWatchRequestsForLineNumbers(), new AdaptivePollStrategy( 1000 ));							 
						 } else {						 			 						 
							 _diagSubscriptionServerMain.subscribeWatchList(createWatchRequestsMain(), new AdaptivePollStrategy( 1000 ));
						 }
					 
						 IS_ONLINE = true;
					} 
					 break;
				} 
			}
			
		} catch (Exception ex) {
			// Any failure while searching or subscribing is logged and swallowed, so the caller
			// sees no exception and IS_ONLINE can stay false.
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}
	
	public void dispose(){
		
		if(_subscriptionServerPerRowMap != null){
			// This only drops the references; the servers are not unsubscribed here, which is why
			// unsubscribe must come first.
			_subscriptionServerPerRowMap.clear();
		}
		clean();

		/*
		 * Check up to ten times whether the managers are still subscribed to the variable watch.
		 */
		Logger.getLogger(DiagnosticListVariableWatchProcess.class).debug("waiting to finish unsubscribing from variable watch");
		Logger.getLogger(DiagnosticListVariableWatchProcess.class).debug("waiting for unsubscribing from variable watch");
		// The loop stops at the first check where either manager is null or no longer reports
		// subscribed, or after ten checks; the checks run back to back with no pause between them.
		for (int counter = 10; (_diagActionVariWatchMgr != null && _diagActionVariWatchMgr.subscribed(true)) && (_diagVariWatchMgr != null && _diagVariWatchMgr.subscribed(true)) && (counter > 0); counter--) {
			Logger.getLogger(DiagnosticListVariableWatchProcess.class).debug("still waiting for unsubscribing from variable watch");
		}
	}
	
	/**
	 * Resets shared state only; any subscriptions are left as they are.
	 */
	public void clean(){
		IS_ONLINE = false;
		DiagnosticListValuesMap.getInstance().clear();
		DiagnosticListValuesMap.releaseValuesMap();
	}
	
	
	public void unsubscribe() {
		logger.debug("Process: Unsubscribing from variable watch");		
		
		// Action servers go first, then the three supplemental servers, then the main one; each is
		// skipped only when null, whatever its increment flag says.
		unsubscribeActions();
		
		if (_diagSubscriptionServerIncrement1 != null) {
			logger.debug("Process: Unsubscribing from inc1: " + _diagSubscriptionServerIncrement1.getVariables());
			_diagSubscriptionServerIncrement1.unsubscribeWatchList();
		}
		if (_diagSubscriptionServerIncrement2 != null) {
			logger.debug("Process: Unsubscribing from inc2: " + _diagSubscriptionServerIncrement2.getVariables());
			_diagSubscriptionServerIncrement2.unsubscribeWatchList();
		}
		if (_diagSubscriptionServerIncrement3 != null) {
			logger.debug("Process: Unsubscribing from inc3: " + _diagSubscriptionServerIncrement3.getVariables());
			_diagSubscriptionServerIncrement3.unsubscribeWatchList();
		}
		if (_diagSubscriptionServerMain != null) {
			logger.debug("Process: Unsubscribing from main: " + _diagSubscriptionServerMain.getVariables());
			_diagSubscriptionServerMain.unsubscribeWatchList();
		}

		IS_ONLINE = false;
	}

	private void unsubscribeActions() {
		logger.debug("Process: Unsubscribing from actions");

		for (IVariableWatchSubscriptionServer subscriptionServer : _subscriptionServerPerRowMap.values()) {
			logger.debug("Process: Unsubscribing from action: " + subscriptionServer.getVariables());
			subscriptionServer.unsubscribeWatchList();
		}
	}
	
	/**
	 * Returns four requests: the log count and the error, warning and information counts. For
	 * example, project P gives prj::P.Diag:Log:Number, and with no project the name is
	 * prj::.Diag:Log:Number.
	 */
	public List<WatchRequest> createNumberNamespaces() {
		List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
		
		String projectNamespace = getProjectName();
		
		watchRequests.add(new WatchRequest(projectNamespace + "." + "Diag:Log:Number", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(projectNamespace + "." + "Diag:List:Number:Error", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(projectNamespace + "." + "Diag:List:Number:Warning", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(projectNamespace + "." + "Diag:List:Number:Information", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		
		return watchRequests;
	}
	
	/**
	 * Yields 4 + 25 × 16 = 404 requests: the counts, then rows 0 to 24, which are named Line:1 to
	 * Line:25.
	 */
	public List<WatchRequest> createWatchRequestsMain() {
		List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();

		watchRequests.addAll(createNumberNamespaces());

		for (int i = 0; i < 25; i++) {
			watchRequests.addAll(createWatchRow(i, true));
		}

		return watchRequests;
	}
	
	public List<WatchRequest> createWatchRequestsForLineNumbers(){
		List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();

		watchRequests.addAll(createNumberNamespaces());
	
		/*
		 * The watch is built from the line numbers given at creation;
		 * they are not updated when the diag list changes.
		 */
		int counter = 0;
		for(Integer lineNumber : _lineNumbers){			
			// Caps the rows at 25, the same size as the default main list.
			if(counter == 25){
				break;
			}
			watchRequests.addAll(createWatchRow(lineNumber - 1, true));			
			counter++;
		}
		
		return watchRequests;
	}

	protected void updateWatchLists(int numberOfDiagsAtServer){

		/*
		 * first charge
		 */
		if (numberOfDiagsAtServer > 25) {
			if (!_increment1Active) {
				_diagSubscriptionServerIncrement1 = _vwFeature.addVariableWatchSubscriptioner(_diagVariWatchMgr);
				// If no server comes back, the flag stays false and nothing returns early, so the
				// next block is still checked and this block is tried again on a later call.
				if (_diagSubscriptionServerIncrement1 != null) {
					_increment1Active = true;
					_diagSubscriptionServerIncrement1.subscribeWatchList(createWatchRequestsSupplemental(25, 41), new AdaptivePollStrategy(1000));
					// Returning right after an open means one call opens at most one block. A
					// count of 200 opens block one now, block two on the next call and block three
					// on the call after that. Closing does not return, so a drop to 20 closes
					// every open block in a single call.
					return;
				} 
			}
		} else {
			if (_increment1Active) {
				_diagSubscriptionServerIncrement1.unsubscribeWatchList();
				_increment1Active = false;
				// Uses the same start and length as the subscribe call for this block.
				DiagnosticListValuesMap.getInstance().clearIncrement(25, 41);
			}
		}

		/*
		 * second charge
		 */
		if (numberOfDiagsAtServer > 66) {
			if (!_increment2Active) {
				_diagSubscriptionServerIncrement2 = _vwFeature.addVariableWatchSubscriptioner(_diagVariWatchMgr);
				if (_diagSubscriptionServerIncrement2 != null) {
					_increment2Active = true;
					_diagSubscriptionServerIncrement2.subscribeWatchList(createWatchRequestsSupplemental(66, 95), new AdaptivePollStrategy(1000));
					return;
				}
			}
		} else {
			if (_increment2Active) {
				_diagSubscriptionServerIncrement2.unsubscribeWatchList();
				_increment2Active = false;
				DiagnosticListValuesMap.getInstance().clearIncrement(66, 95);
			}
		}

		/*
		 * third charge
		 */
		if (numberOfDiagsAtServer > 161) {
			if (!_increment3Active) {
				_diagSubscriptionServerIncrement3 = _vwFeature.addVariableWatchSubscriptioner(_diagVariWatchMgr);
				if (_diagSubscriptionServerIncrement3 != null) {
					_increment3Active = true;
					// The last block has no early return, since nothing follows it.
					_diagSubscriptionServerIncrement3.subscribeWatchList(createWatchRequestsSupplemental(161, 95), new AdaptivePollStrategy(1000));
				}
			}
		} else {
			if (_increment3Active) {
				_diagSubscriptionServerIncrement3.unsubscribeWatchList();
				_increment3Active = false;
				DiagnosticListValuesMap.getInstance().clearIncrement(161, 95);
			}
		}
	}
	
	/**
	 * Covers rows start to start + increment − 1. For example, (66, 95) gives rows 66–160, named
	 * Line:67 to Line:161, which is 95 × 16 = 1520 requests.
	 */
	private List<WatchRequest> createWatchRequestsSupplemental(int start, int increment) {
		List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();

		for (int i = start; i < (start + increment); i++) {
			watchRequests.addAll(createWatchRow(i, true));
		}

		return watchRequests;
	}

	/**
	 * Builds 16 requests for row i, named with i + 1, so row 0 is Line:1. For example, project P
	 * with i = 0 for the diag list gives prj::P.Diag:List:Line:1.Index. createForDiagList chooses
	 * the List or Log namespace and the State or StateChange pair; every other field is the same
	 * for both.
	 */
	public List<WatchRequest> createWatchRow(int i, boolean createForDiagList) {
		String projectNamespace = getProjectName();
		
		String lineNumberNamespace = "";
		if(createForDiagList){
			lineNumberNamespace = projectNamespace + DOT + "Diag:List:Line";
		} else {
			lineNumberNamespace = projectNamespace + DOT + "Diag:Log:Line";
		}
		
		List<WatchRequest> watchRequests = new ArrayList<WatchRequest>();
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Index", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "PriorityNo", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Priority", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "ScopeNo", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Scope", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Description", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "TimeStamp", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "DID", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		
		if(createForDiagList){
			watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "StateNo", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "State", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		} else {
			watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "StateChangeNo", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "StateChange", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		}
		
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "ParameterList", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));	

		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Sspid", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));

		// Location fields take a colon-separated suffix, as in Line:1.Location:Address.
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Location:Address", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT	+ "Location:EquipmentId", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT	+ "Location:Device", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		watchRequests.add(new WatchRequest(lineNumberNamespace + COLON + Integer.toString(i + 1) + DOT + "Location:Description", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));

		return watchRequests;
	}
	
	/**
	 * Subscribes to the action variables of the given row on the calling thread
	 * and waits up to five seconds for the response.
	 */
	public void updateSubscriptionForActions(int number, boolean isDiagIndexVar){
		
		final CountDownLatch syncLatch = new CountDownLatch(1);
		// This calls run() directly, not on a thread, so the subscription work, including up to
		// 500 ms spent waiting for added variables, finishes before the latch wait begins.
		new UpdateSubscriptionForActionsRunnable(number, isDiagIndexVar, syncLatch).run();
		try {
			// Returns after five seconds even if the latch was never counted down; the boolean
			// result of await is ignored.
			syncLatch.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Subscribes the 72 action variables of one row and leaves that row's server as the only entry
	 * in the per-row map.
	 */
	private class UpdateSubscriptionForActionsRunnable implements Runnable{

		private final int number;
		private final boolean isDiagIndexVar;
		private CountDownLatch _latch;
	
		public UpdateSubscriptionForActionsRunnable(int number, boolean isDiagIndexVar, CountDownLatch latch) {
			this.number = number;
			this.isDiagIndexVar = isDiagIndexVar;
			this._latch = latch;
		}
		
		@Override
		public void run() {
			
			// Any server already stored for this row is replaced in the map, and the old one is
			// unsubscribed here.
			IVariableWatchSubscriptionServer server = _vwFeature.addVariableWatchSubscriptioner(_diagActionVariWatchMgr);
			if (server == null) {
				// Nothing is subscribed, so no response will come; the caller need not wait.
				_latch.countDown();
				return;
			}
			IVariableWatchSubscriptionServer previous = _subscriptionServerPerRowMap.put(number, server);
			if (previous != null && previous != server) {
				previous.unsubscribeWatchList();
			}
			List<WatchRequest> actionsToWatch = createActions(number, isDiagIndexVar);
			// The latch is handed over before subscribeWatchList, so it is already in place for
			// any response to this subscription.
			_diagActionVariWatchMgr.setCurrentResponseWaitLatch(_latch);
			// The listener is installed before subscribing for the same reason; its set holds the
			// 72 fully qualified names expected back.
			ActionsReveivedListener listener = new ActionsReveivedListener( fqVarNamesFrom(actionsToWatch) );
			_diagActionVariWatchMgr.setVariableAddedListener( listener );
			// Polls statically at 5000, unlike the adaptive 1000 used for list rows.
			_subscriptionServerPerRowMap.get(number).subscribeWatchList(actionsToWatch, new StaticPollStrategy(5000));
			/*
			 * If not all action variables have been added in time, subscribe once more.
			 */
			boolean needsRefresh = ! listener.awaitVariablesToBeAdded() ;
			// Deactivated right after the wait, whether or not every name arrived.
			_diagActionVariWatchMgr.deactivateVariableAddedListener();
			
			if ( needsRefresh ) {
				// The retry is made once and is not awaited.
				_subscriptionServerPerRowMap.get(number).unsubscribeWatchList();
				_subscriptionServerPerRowMap.get(number).subscribeWatchList(actionsToWatch, new StaticPollStrategy(5000));
			}
			
			// Keys to remove are collected first and removed after the loop, because removing from
			// the map while iterating its key set would throw.
			List<Integer> keysToRemove = new ArrayList<Integer>();
			for(Integer currKey : _subscriptionServerPerRowMap.keySet()){
				// currKey is unboxed for this comparison, so row numbers compare by value.
				if(currKey != number){
					_subscriptionServerPerRowMap.get(currKey).unsubscribeWatchList();
					keysToRemove.add(currKey);
				}
			}
			
			for(Integer currKeyToRemove : keysToRemove){
				_subscriptionServerPerRowMap.remove(currKeyToRemove);
			}
		}

	}

	/**
	 * Eight actions (1–8) with nine fields each give 72 requests. For example, project P, number 3
	 * and index var true give prj::P.Diag:List:Index:3.Action:1.ScopeNo. Unlike createWatchRow,
	 * number is used as given, not plus one.
	 */
	public List<WatchRequest> createActions(int number, boolean isDiagIndexVar) {
		List<WatchRequest> actionWatchRequests = new ArrayList<WatchRequest>();
		
		String indexOrLine = isDiagIndexVar ? "Diag:List:Index" : "Diag:List:Line";
		
		String actionNamespace = getProjectName()
			+ DOT
			+ indexOrLine
			+ COLON
			+ number + DOT + "Action";
		
		for ( int j = 1; j < 9; j++ ) {
			actionWatchRequests.add(new WatchRequest(actionNamespace + COLON + j + DOT + "ScopeNo", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(actionNamespace + COLON + j + DOT + "Scope", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(actionNamespace + COLON + j + DOT + "Description", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(actionNamespace + COLON + j + DOT + "ResponsibilityNo", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(actionNamespace + COLON + j + DOT + "Responsibility", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			
			actionWatchRequests.add(new WatchRequest(actionNamespace + COLON + j + DOT + "Location:Address", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(actionNamespace + COLON + j + DOT	+ "Location:EquipmentId", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(actionNamespace + COLON + j + DOT	+ "Location:Device", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
			actionWatchRequests.add(new WatchRequest(actionNamespace + COLON + j + DOT + "Location:Description", _deviceName, "PSS4000-PC", false, EntityType.DIAGNOSTIC_GATEWAY));
		}
		
		return actionWatchRequests;
	}
	
	/**
	 * Find out the project name and add it to the namespace.
	 * 
	 * @return the project namespace; only "prj::" if there was currently no project.
	 */
	private String getProjectName() {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		// The fixed project from the constructor wins; otherwise the active project is read on
		// every call, so names follow a project switch.
		Project project = _project == null ? pManager.getActiveProject() : _project;
		String projectNamespace = "prj::";
		if(project != null){
			projectNamespace = projectNamespace + project.getName();
		}
		return projectNamespace;
	}
	
	/**
	 * True whenever a line-number list was given, even an empty one.
	 */
	public boolean isWatchForLineNumbers(){
		if(_lineNumbers != null){
			return true;
		}
		return false;
	}
	
	/**
	 * The first call creates the single-thread executor, and later calls queue onto it, so
	 * runnables run in submission order on one background thread.
	 */
	private void executeWithBusyIndicator( Runnable r ) {
		if ( _singletonExecutor == null ) {
			_singletonExecutor = Executors.newSingleThreadExecutor();
		}
		_singletonExecutor.execute(r);
	}
	
	/**
	 * Counts down once per expected name as the action manager reports variables, so the wait ends
	 * early once every name is in.
	 */
	private static class ActionsReveivedListener implements DiagnosticActionVariableWatchManager.VariableAddedListener {
		private final Set<String> toBeAdded;
		private final CountDownLatch latch;
		private final long toleranceInMillis;
		
		public ActionsReveivedListener(Collection<String> toBeAdded) {
			this(toBeAdded, 500 );
		}
		
		public ActionsReveivedListener( Collection<String> toBeAdded, long toleranceInMillis ) {
			this.toBeAdded = new CopyOnWriteArraySet<String>( toBeAdded );
			// The latch count equals the collection size, so each expected name needs one matching
			// report; fqVarNamesFrom passes a set, so there are no duplicates.
			this.latch = new CountDownLatch( toBeAdded.size() );
			this.toleranceInMillis = toleranceInMillis;
		}

		@Override
		public void variableAdded(String fqVarName) {
			// remove returns true only the first time a name is seen, so repeated names and
			// unexpected names do not count down.
			if ( toBeAdded.remove(fqVarName) ) {
				latch.countDown();
			}
		}
		
		/**
		 * Blocks until all registered variables have been added, or max. time has passed.
		 * 
		 * @return true, if all variables have been added; false, otherwise
		 */
		public boolean awaitVariablesToBeAdded() {
			try {
				return latch.await(toleranceInMillis, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				// An interrupt counts as not all added, which makes the caller subscribe again.
				return false;
			}
		}
	}
	
	/**
	 * Built as a set, so any repeated name would collapse into a single expected entry.
	 */
	private static Set<String> fqVarNamesFrom(List<WatchRequest> actionsToWatch) {
		Set<String> result = new HashSet<String>();
		for ( WatchRequest wr : actionsToWatch ) {
			result.add( wr.getFullyQualifiedVariableName() );
		}
		return result;
	}
}
