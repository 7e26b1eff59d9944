package com.dravera.pas.iec1131.debug.logic.controlforce;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.FixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.LFixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.synchronisation.IDebugSynchroniseService;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Singleton that owns one VariableForceManager per force job and forwards force events and errors
 * to registered listeners. It also registers itself with the DebugSyncWorker as an online proxy,
 * so the sync worker can ask whether a variable takes part in a running force.
 */
public class VariableForceFactory implements IDebugSynchroniseService {

	private static VariableForceFactory _instance;
	private final List<IVariableForceFeatureLogicListener> _forceListeners;
	private IVariableForceFeature _forceFeature;
	private static Logger _logger = null;

	/**
	 * The key is the fully qualified name of the variable that created the manager. Several
	 * variables can share one manager, so lookups by variable go through isVariablePartOfThisJob
	 * and never through this key.
	 */
	private ConcurrentHashMap<String, VariableForceManager> _forceManagers = null;

	/** decides if an error dialog is alreay shown */
	private static boolean _errorDialogAlreadyShown = false;

	public boolean isErrorDialogAlreadyShown() {
		return _errorDialogAlreadyShown;
	}

	public void setErrorDialogAlreadyShown(boolean errorDialogAlreadyShown) {
		_errorDialogAlreadyShown = errorDialogAlreadyShown;
	}

	/**
	 * Lazy creation without synchronisation. Two threads calling this at the same time for the
	 * first time could each build an instance, and each of those would register with
	 * DebugSyncWorker.
	 */
	public static VariableForceFactory getInstance() {
		if (_instance == null) {
			_instance = new VariableForceFactory();
		}
		return _instance;
	}

	private VariableForceFactory() {
		String debuggerString = "PLC Debugger";
		System.out.println();

		// Use the fake force debugger when requested on the command line
		if (System.getProperty("eclipse.commands").toUpperCase().indexOf("FakeDebugger".toUpperCase()) != -1) {
			debuggerString = "Fake Force";
		}

		List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
		if (debuggers != null) {
			// If more than one registered debugger has the chosen name and supports forcing, the
			// last one in the list wins. If none qualifies, _forceFeature stays null, registerVariable
			// registers nothing, and initialiseVariableWithForceManager will throw a
			// NullPointerException when it uses it.
			for (ADebugger d : debuggers) {
				if (d != null && d.getName().equals(debuggerString)) {
					if (d.isSupportedFeature(ADebugger.FeatureType.VariableForceFeature)) {
						_forceFeature = d.getVariableForceFeature();
					}
				}
			}
		} else {
			getLogger().error("No debuggers available");
		}
		_forceListeners = new ArrayList<IVariableForceFeatureLogicListener>();

		_forceManagers = new ConcurrentHashMap<>();
		// This hands a reference to this object to DebugSyncWorker while the constructor is still
		// running. It is the last step so that the listener list and the manager map already exist
		// if the worker calls back right away.
		DebugSyncWorker.getInstance().addOnlineProxy(this);
	}

	/**
	 * Applies the latest force status of the matching force manager, if any, to a
	 * newly added watched variable.
	 * 
	 * @param variable
	 *            the added {@link WatchedVariable}.
	 */
	public void applyLatestForceStatusForAddedVariable(WatchedVariable variable) {
		VariableForceManager manager = getManager(variable);
		if (manager != null) {
			manager.applyLatestForceStatusForAddedVariable(variable);
		}
	}

	/**
	 * <h3>Force Jobs</h3>
	 * <p>
	 * Gets all force jobs currently active on the specified debugger and device.
	 * </p>
	 * 
	 * @param entityId
	 *            the debugger entity id.
	 * @param orderNumber
	 *            the location order number.
	 * @param releaseCycleNumber
	 *            the location release cycle number.
	 * @return a list of jobs.
	 */
	public List<ForceJob> getForceJobsForDevice(String entityId, String orderNumber, int releaseCycleNumber) {
		if (_forceFeature != null) {
			return _forceFeature.getForceJobsForDevice(entityId, orderNumber, releaseCycleNumber);
		}
		// Callers must handle a null return. That means no force feature was found, which is
		// different from an empty job list.
		return null;
	}

	/**
	 * <h3>Feature Listener</h3>
	 * <p>
	 * Adds a Force listener to receive force events.
	 * </p>
	 * 
	 * @param listener
	 *            the {@link IVariableForceFeatureLogicListener}.
	 */
	public void addFeatureListener(IVariableForceFeatureLogicListener listener) {
		_forceListeners.add(listener);
	}

	/**
	 * <h3>Feature Listener</h3>
	 * <p>
	 * Removes a Force listener from the currently available listeners.
	 * </p>
	 * 
	 * @param listener
	 */
	public void removeFeatureListener(IVariableForceFeatureLogicListener listener) {
		// Checking contains first means only one occurrence is removed either way. A listener that
		// was added twice stays registered once.
		if (_forceListeners.contains(listener)) {
			_forceListeners.remove(listener);
		}
	}

	/**
	 * <h3>Error Handling</h3>
	 * <p>
	 * Used to notify attached {@link IVariableForceFeatureLogicListener} objects
	 * that an error/exception has occured within the Force control logic
	 * </p>
	 * 
	 * @param error
	 *            the {@link DebugError} that occured.
	 * @param event
	 *            the {@link IVariableForceFeatureLogicListener.ForceFeatureEvent}
	 *            causing the error.
	 */
	public void handleForceError(DebugError error, IVariableForceFeatureLogicListener.ForceFeatureEvent event) {
		String message = ForceControlErrorMessagesWrapper.getErrorMessage(error, event);

		for (IVariableForceFeatureLogicListener listener : _forceListeners) {
			listener.handleLogicError(message);
		}
	}

	/**
	 * <h3>Error Handling</h3>
	 * <p>
	 * Used to notify attached {@link IVariableForceFeatureLogicListener} objects
	 * that an unrecoverable sync error has occured and the instance should end.
	 * </p>
	 * 
	 * @param error
	 *            the {@link DebugError} that occured to cause the sync error.
	 */
	public void handleSyncError(DebugError error) {
		for (IVariableForceFeatureLogicListener listener : _forceListeners) {
			listener.handleSyncError(error.getMessage());
		}
	}

	/**
	 * <h3>Error Handling</h3>
	 * <p>
	 * Used to notify attached {@link IVariableForceFeatureLogicListener} objects
	 * that the jobs device is not reachable communication-wise.
	 * </p>
	 * 
	 * @param error
	 *            the {@link DebugError} that occured.
	 */
	public void handleDeviceUnreachableError(DebugError error) {
		for (IVariableForceFeatureLogicListener listener : _forceListeners) {
			listener.handleDeviceNotReachableError(error.getMessage());
		}
	}

	/**
	 * <h3>Event Handling</h3>
	 * <p>
	 * Allows attached {@link IVariableForceFeatureLogicListener} objects to be
	 * notified as jobs start and stop.
	 * </p>
	 * 
	 * @param event
	 *            the {@link IVariableForceFeatureLogicListener.ForceFeatureEvent}
	 *            causing the notification
	 * @param entityName
	 *            the jobs entity name.
	 */
	public void sendEvent(IVariableForceFeatureLogicListener.ForceFeatureEvent event, String entityName) {
		// Iterates over a snapshot so a listener may add or remove listeners while handling the
		// event. handleForceError and the other error methods iterate the live ArrayList instead,
		// so changing the listener list from inside those callbacks throws a
		// ConcurrentModificationException.
		Object[] forceListenersArray = _forceListeners.toArray();
		for (int index = 0; index < forceListenersArray.length; index++) {
			IVariableForceFeatureLogicListener listener = (IVariableForceFeatureLogicListener) forceListenersArray[index];
			listener.handleForceFeatureEvent(event, entityName);
		}
	}

	public static Logger getLogger() {
		if (_logger == null) {
			// The logger is created under the VariableWatchManager category, so messages from this
			// class appear under that name.
			_logger = PlatformCorePlugin.getLogger(VariableWatchManager.class);
		}
		return _logger;
	}

	public boolean isForcingSomething() {
		for (VariableForceManager manager : _forceManagers.values()) {
			if (manager != null) {
				if (manager.isForcing()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Sets the force value of the passed watched variable to the new value
	 * 
	 * @param var
	 *            watched variable to modify
	 * @param value
	 *            new value
	 */
	public void setForceValue(final WatchedVariable var, final String value) {
		// The prepare value is written inside a workspace EMF transaction because the watched
		// variable belongs to the transactional model. Writing it outside a command would be
		// rejected by the editing domain. NoUndoEMFOperation keeps this change out of the undo
		// history.
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Set Force Value") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				var.setControlForcePrepareVal(value);
				return Status.OK_STATUS;
			}
		};

		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
	}

	/**
	 * <p>
	 * Resets the force attribute of all watched variables (excluding nested
	 * variables) to false.
	 * </p>
	 */
	public void resetForcingAttributeForAllWatchedVariables() {
		List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesExcludingNestedVariables();
		for (WatchedVariable v : variables)
			ForceControlLogicUtilities.setForceAttribute(v, false);
	}

	/**
	 * Rebuilds the force state from the jobs read from the device. Every watched variable, nested
	 * ones included, is cleared first, and only the matched variables are marked again. Each entry
	 * in matchedVars must have a job in variableToJobs, or the get(var).getJob() call throws a
	 * NullPointerException.
	 */
	public void refreshAllForcedVariables(ForceRefreshInfoContainer forceInfoContainer) {
		Map<WatchedVariable, ForceJob> variableToJobs = forceInfoContainer.getVariableToJobs();
		List<WatchedVariable> matchedVars = forceInfoContainer.getMatchedVars();

		// Set every variable as not forced
		setAsNotForced(VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables());

		for (WatchedVariable var : matchedVars) {
			ForceControlLogicUtilities.setForceAttribute(var, true);
			Collection<JobItem> items = variableToJobs.get(var).getJob().values();
			Link validVariableLink = var.getLink();

			JobItem item = ForceControlLogicUtilities.getJobItem(validVariableLink, items);
			if (item != null) {
				AValue valueOfItem = item.getValue();
				// The raw runtime value is used as is, except for boolean, real and fixed-point
				// types. For those, getFormattedValue replaces the toString() text so that the
				// prepare value is stored in the formatted form.
				String value = valueOfItem.getRuntimeValue().toString();

				// Update force varPrepVal if needed.
				if (valueOfItem instanceof BoolValue || valueOfItem instanceof RealValue
						|| valueOfItem instanceof LRealValue || valueOfItem instanceof FixedValue
						|| valueOfItem instanceof LFixedValue) {
					value = ForceControlLogicUtilities.getFormattedValue(item);
				}

				setForceValue(var, value);
			}
			// A new manager is created for every matched variable even when no matching job item
			// was found. Any manager already holding the variable is removed from the force
			// feature first.
			initialiseVariableWithForceManager(var, variableToJobs.get(var));
		}
		// When the device reports no jobs at all, every manager is dropped from the map. Note that
		// removeVariableForceClient is not called for them here.
		if (forceInfoContainer.getVariableToJobs().isEmpty()) {
			_forceManagers.clear();
		}
	}

	/**
	 * Recursive: clears the force attribute on each variable and then on all its WatchedVariable
	 * children, however deeply nested.
	 */
	private void setAsNotForced(List<WatchedVariable> allForcedVariables) {
		for (WatchedVariable var : allForcedVariables) {
			ForceControlLogicUtilities.setForceAttribute(var, false);
			IPBaseObjectCollector<WatchedVariable> watchedVariableCollector = new ChildrenByTypeCollector(
					WatchedVariable.class);
			var.accept(watchedVariableCollector);
			List<WatchedVariable> watchedVariableChildren = (List<WatchedVariable>) watchedVariableCollector.getResult();
			setAsNotForced(watchedVariableChildren);
		}
	}

	/**
	 * <p>
	 * this method request sync worker for a new force job
	 * </p>
	 * 
	 * @param variables
	 *            those variables will be forced on target
	 */
	public int startForcingVariables(Collection<WatchedVariable> variables) {
		// An extension variable is skipped only if some variable that refers to it has a non-empty
		// prepare value. Names are compared ignoring case. The caller's collection is changed
		// through removeAll, so it has to be modifiable.
		Set<String> extensionVarsFQVN = new HashSet<String>();
		// Remove extension variables and their children from the list
		for (WatchedVariable var : variables) {
			WatchedVariable extensionVar = ForceControlLogicUtilities
					.getVariableValidExtensionAsWatchedVariable(var.getLink());
			if (extensionVar != null) {
				if (var.getControlForcePrepareVal() != null && !var.getControlForcePrepareVal().isEmpty()) {
					extensionVarsFQVN.add(extensionVar.getFullyQualifiedName());
				}
			}
		}

		if (!extensionVarsFQVN.isEmpty()) {
			List<WatchedVariable> varsToRemove = new ArrayList<WatchedVariable>();
			for (WatchedVariable var : variables) {
				String fqvn = var.getFullyQualifiedName();
				for (String extensionVarFQVN : extensionVarsFQVN) {
					if (fqvn.equalsIgnoreCase(extensionVarFQVN)) {
						varsToRemove.add(var);
					}
				}
			}
			variables.removeAll(varsToRemove);
		}

		// Remove nested structures that should not be forced ((like elementary
		// data types instances).
		variables = ForceControlLogicUtilities.getRegisterableVariables(variables);

		// Holds the managers touched in this call. getMatchingManager looks in this set so that
		// sibling variables in one request can share a single new job, rather than each variable
		// getting its own.
		Set<VariableForceManager> managers = new HashSet<VariableForceManager>();
		for (WatchedVariable var : variables) {
			VariableForceManager forceManager = registerVariable(var, managers);
			if (forceManager != null) {
				managers.add(forceManager);
			}
		}

		for (VariableForceManager manager : managers) {
			if (manager != null) {
				// A manager that is already forcing is left alone. Its new variables were added to
				// its job, but force() is not sent again. The return value counts managers
				// touched, not jobs started.
				if (!manager.isForcing()) {
					manager.force();
				}
			}
		}
		return managers.size();
	}

	/**
	 * 
	 * @param watchLists
	 *            : the watch lists that contains the variables that shall be
	 *            controlled (force jobs) or forced.
	 * @return the variables that are actually allowed to force on target.
	 */
	public List<WatchedVariable> getForcingVariablesInLists(List<WatchList> watchLists) {

		List<WatchedVariable> varsToForce = new ArrayList<>();
		for (WatchList watchList : watchLists) {
			for (WatchedVariable variable : watchList.getVariables()) {
				// Get all variables that are controllded or forcable
				ForceControlLogicUtilities.getControllableOrForcableVariables(variable, varsToForce, ServicesSupported.FORCE);
			}

		}

		return varsToForce;
	}

	/**
	 * 
	 * @param vars
	 *            : the variables that shall be controlled (force jobs) or
	 *            forced.
	 * @return the variables that are actually allowed to force on target.
	 */
	public List<WatchedVariable> getForcingVariables(Collection<WatchedVariable> vars) {

		List<WatchedVariable> varsToForce = new ArrayList<>();
		for (WatchedVariable var : vars) {
			// Get all variables that are controlled or forceable
			ForceControlLogicUtilities.getControllableOrForcableVariables(var, varsToForce, ServicesSupported.FORCE);
		}

		return varsToForce;
	}

	/**
	 * this method request sync worker for stoping force job
	 * 
	 * @param watchedVariables
	 *            the watched variable that will be in online mode
	 */
	public int stopForcingVariables(Collection<WatchedVariable> watchedVariables) {
		int numStopRequests = 0;

		Set<VariableForceManager> managers = new HashSet<VariableForceManager>();

		for (WatchedVariable watchedVariable : watchedVariables) {
			// Stopping one variable stops every manager that holds any watched variable with the
			// same fully qualified name. This includes copies of that variable in other watch
			// lists.
			List<WatchedVariable> variables = getWatchedVariablesWithSharedFQVN(watchedVariable.getId());

			for (WatchedVariable var : variables) {
				VariableForceManager forceManager = getManager(var);
				if (forceManager != null) {
					managers.add(forceManager);
				}
			}
		}

		for (VariableForceManager manager : managers) {
			if (manager != null) {
				if (manager.isForcing()) {
					numStopRequests++;
					manager.stopForcing();
				}
			}
		}

		return numStopRequests;
	}

	/**
	 * 
	 * <p>
	 * This method returns a list of all {@link WatchedVariable}s that share the
	 * same Fully Qualified Name (FQVN) with the variable matching the passed in
	 * watched variable id.
	 * </p>
	 * <p>
	 * If no variable can be found, or any other problem occurs the list will be
	 * empty.
	 * </p>
	 * 
	 * @param watchedVariableId
	 * @return
	 */
	private List<WatchedVariable> getWatchedVariablesWithSharedFQVN(String watchedVariableId) {
		List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesIncludingNestedVariables();
		List<WatchedVariable> foundVariables = new ArrayList<WatchedVariable>();
		WatchedVariable activeVariable = null;

		for (WatchedVariable variable : variables) {
			// Only the first variable with a matching id is used. Ids are compared ignoring case,
			// and getId() must not be null.
			if (variable.getId().equalsIgnoreCase(watchedVariableId)) {
				activeVariable = variable;
				break;
			}
		}

		if (activeVariable != null) {
			String activeFQVN = activeVariable.getFullyQualifiedName();

			for (WatchedVariable variable : variables) {
				if (variable.getFullyQualifiedName() != null
						&& variable.getFullyQualifiedName().equalsIgnoreCase(activeFQVN)) {
					foundVariables.add(variable);
				}
			}

			return foundVariables;
		}

		return foundVariables;
	}

	/**
	 * 
	 * <p>
	 * Returns the matching {@link VariableForceManager} for the supplied
	 * {@link WatchedVariable}.
	 * </p>
	 * <p>
	 * Returns the manager or null.
	 * </p>
	 * 
	 * @param variable
	 *            the {@link WatchedVariable} to get the manager for.
	 * @return a {@link VariableForceManager}, or null if no matching manager can
	 *         be found.
	 */
	public VariableForceManager getManager(WatchedVariable variable) {
		for (VariableForceManager forceManager : _forceManagers.values()) {
			if (forceManager.isVariablePartOfThisJob(variable)) {
				return forceManager;
			}
		}
		return null;

	}

	/**
	 * 
	 * <p>
	 * Returns the matching {@link VariableForceManager} for the supplied
	 * {@link WatchedVariable} from the list of provided {@link VariableForceManager}
	 * objects.
	 * </p>
	 * <p>
	 * Returns the manager or null.
	 * </p>
	 * 
	 * @param variable
	 *            the {@link WatchedVariable} to get the manager for.
	 * @param currentManagers
	 *            a list of current {@link VariableForceManager} objects being set up
	 *            for this force job.
	 * @return a {@link VariableForceManager}, or null if no matching manager can
	 *         be found.
	 */
	private VariableForceManager getMatchingManager(WatchedVariable variable, Set<VariableForceManager> currentManagers) {
		IPlatformInstanceTreeNode debugTree = DebugInstanceTreeProxy.getInstance().getInstanceTree();
		for (VariableForceManager forceManager : currentManagers) {
			if (forceManager.isSiblingOfJob(variable, debugTree)) {
				return forceManager;
			}
		}
		return null;

	}

	/**
	 * Registers a variable force manager (setup and determine which variables to
	 * force/unforce) and adds this variable to variable watch logic factory to set
	 * control attributes.
	 * 
	 * @param variable
	 *            controllable or controllable variable
	 * @return the variable force manager which registered (can be an existing or
	 *         new one)
	 */
	private VariableForceManager registerVariable(WatchedVariable variable, Set<VariableForceManager> currentManagers) {
		if (_forceFeature == null) {
			getLogger().error("No force feature available");
			return null;
		}
		// Order of lookup: first an existing job that already contains the variable, then a
		// sibling job being set up in this call, and only then a new manager stored under the
		// variable's name.
		VariableForceManager manager = getManager(variable);
		if (manager == null) {
			manager = getMatchingManager(variable, currentManagers);
			if (manager != null) {
				manager.addVariableToRegisteredJob(variable);
			} else {
				manager = new VariableForceManager(variable);
				_forceManagers.put(variable.getFullyQualifiedName(), manager);
			}
		} else {
			manager.setUnderlyingWatchedVariable(variable);
		}

		if (manager != null) {
			// A server is attached only once per manager, so when an existing manager is reused,
			// addVariableForceClient is not called again.
			if (manager.getVariableForceServer() == null) {
				IVariableForceServer server = _forceFeature.addVariableForceClient(manager);
				manager.setVariableForceServer(server);
			}
		}
		return manager;
	}

	public void initialiseVariableWithForceManager(WatchedVariable variable, ForceJob forceJob) {
		if (forceJob != null) {
			String variableFQVN = variable.getFullyQualifiedName();
			// The existing manager is removed from the feature before the new client is added.
			// This keeps the device from getting two clients for the same job.
			VariableForceManager manager = new VariableForceManager(variable);
			manager.setVariableAsRegisteredJob(forceJob);

			VariableForceManager oldManager = getManager(variable);
			if (oldManager != null) {
				removeForceManagerFromFeature(oldManager);
			}

			IVariableForceServer server = _forceFeature.addVariableForceClient(manager, forceJob);
			manager.setVariableForceServer(server);
			manager.setJob(forceJob);

			_forceManagers.put(variableFQVN, manager);
		}
	}

	@Override
	public boolean isPartOfOnlineOperation(WatchedVariable variable) {
		VariableForceManager manager = getManager(variable);
		if (manager != null && manager.isForcing()) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * <p>
	 * Used to remove the {@link VariableForceManager} from the
	 * {@link IVariableForceFeature} controlling that variable.
	 * </p>
	 * 
	 * @param managerToDelete
	 *            the {@link VariableForceManager} to remove.
	 */
	public void removeForceManagerFromFeature(VariableForceManager managerToDelete) {
		// ConcurrentHashMap allows removing entries while iterating over its key set. The loop
		// removes every key that maps to this manager, and it calls removeVariableForceClient once
		// for each such key.
		for (String fqvn : _forceManagers.keySet()) {
			VariableForceManager manager = _forceManagers.get(fqvn);
			if (manager != null && manager.equals(managerToDelete) && manager != null) {
				_forceFeature.removeVariableForceClient(manager);
				_forceManagers.remove(fqvn);
			}
		}
	}

	/**
	 * 
	 * Gets the {@link VariableForceManager} that the variable parameter should be
	 * part of for the previously registered force job.
	 * 
	 * @param var
	 *            the {@link WatchedVariable} to get the manager for.
	 * @return the found {@link VariableForceManager} or null.
	 */
	public VariableForceManager shouldVariableBePartOfAnyExistingJob(WatchedVariable var) {
		// Returns the first match in map order, which is not fixed. If several managers accept the
		// variable, which one is returned can vary.
		for (VariableForceManager manager : _forceManagers.values()) {
			if (manager.shouldVariableBePartOfThisJob(var)) {
				return manager;
			}
		}
		return null;
	}

	/**
	 * 
	 * Gets the {@link VariableForceManager} that the variable parameter is part of
	 * for the previously registered force job.
	 * 
	 * @param var
	 *            the {@link WatchedVariable} to get the manager for.
	 * @return the found {@link VariableForceManager} or null.
	 */
	public VariableForceManager isVariablePartOfAnyExistingJob(WatchedVariable var) {
		for (VariableForceManager manager : _forceManagers.values()) {
			if (manager.isVariablePartOfThisJob(var)) {
				return manager;
			}
		}
		return null;
	}

	/**
	 * <h3>Helpers</h3>
	 * <p>
	 * Used to determine if a variable is part of a force job that already exists.
	 * </p>
	 * 
	 * @param var
	 *            the {@link WatchedVariable}.
	 * @return true if part of existing job or false if not.
	 */
	public boolean isVariablePartOfExistingJob(WatchedVariable var) {
		if (isVariablePartOfAnyExistingJob(var) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Gets details of all force managers and their jobs.
	 * 
	 * @return the details.
	 */
	public String getDetails() {
		// The manager count is followed directly by each job's details. No line break is put after
		// the count.
		StringBuffer details = new StringBuffer();
		details.append("# MANAGERS: " + _forceManagers.values().size());

		for (VariableForceManager manager : _forceManagers.values())
			details.append(manager.getJobDetails()).append("\r\n");
		return details.toString();
	}
}
