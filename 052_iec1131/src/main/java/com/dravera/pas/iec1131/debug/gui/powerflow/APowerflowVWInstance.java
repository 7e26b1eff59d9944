/*
 * Connects one powerflow diagram's displayers to a variable watch session. createWatchList
 * registers a powerflow watch list, and setVariableWatch picks a debugger's watch feature and
 * builds a PowerflowVWManager on that list, with this instance as its feature listener, so
 * createWatchList must run first. Subclasses create the displayers and source elements; on each
 * feature event, updateValues reads the manager's per-link values on the SWT UI thread and pushes
 * them into visible displayers. The event handlers dereference the view, so setView must be called
 * before events arrive, and cleanup tears down the displayers, list, map and manager, leaving the
 * instance unusable.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.EmptyDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Abstract implementation which holds all displayers for one powerflow diagram.
 * Implementation specific stuff is outsourced.
 * 
 */

public abstract class APowerflowVWInstance implements
		IDebugFeatureLogicListener {

	private APowerflowView _view = null;
	private PowerflowVWManager _mgr = null;
	private Program _pou;
	private String _toolHandle;
	/**
	 * Displayers currently shown in the view; subclasses fill it, and clearDisplayers removes each
	 * one from the view before emptying it.
	 */
	private List<AADisplayer> _displayers = new ArrayList<AADisplayer>();

	// holds all source elements which we try to map to variable watch nodes
	private Map<Link, WatchedVariable> _watchedNodesMap = new HashMap<Link, WatchedVariable>();

	// powerflow watch list
	private WatchList _powerflowWatchList = null;

	private IPlatformInstanceTreeNode _root;

	/**
	 * Watch feature of the last matching debugger found by setVariableWatch; it is passed to the
	 * manager and used to register the subscription.
	 */
	private IVariableWatchFeature _vwFeature;

	/**
	 * Created lazily by getLogger and shared by all instances.
	 */
	private static Logger _logger = null;

	public APowerflowVWInstance(String toolHandle, Program pou,
			IPlatformInstanceTreeNode root) {
		try {
			_pou = pou;
			_root = root;
			_toolHandle = toolHandle;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

	}

	/**
	 * Find a watched variable with the same link as sourceElement. If no
	 * WatchedVariable found with same Link - then null is returned.
	 */
	public WatchedVariable findWatchedVariable(AASourceElement sourceElement) {
		// The link is resolved relative to this instance's root node, and the map lookup relies on
		// Link equality, so an element whose link cannot be resolved yields null.
		Link newLink = sourceElement.getLink(getRoot());
		if (newLink != null) {
			return getWatchedNodesMap().get(newLink);
		}
		return null;
	}

	public IPlatformInstanceTreeNode getRoot() {
		return _root;
	}

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin
					.getLogger(APowerflowVWInstance.class);
		}
		return _logger;
	}

	/**
	 * Create new power flow watchlist
	 */
	protected void createWatchList(String viewTitle) {
		// The new list is marked as a powerflow list and registered with the shared
		// VariableWatchLogicControl singleton, which setVariableWatch then hands to the manager.
		_powerflowWatchList = ModelFactoryImpl.init().createWatchList();
		_powerflowWatchList.setListName(viewTitle);
		_powerflowWatchList.setIsPowerflow(true);

		VariableWatchLogicControl.getInstance().addPowerflowWatchlist(
				_powerflowWatchList);
	}

	/**
	 * Remove power flow watchlist
	 */
	private void removeList() {
		if (_powerflowWatchList != null) {
			// The variables are cleared before the list is removed from the logic control.
			_powerflowWatchList.getVariables().clear();
			VariableWatchLogicControl.getInstance().removeList(
					_powerflowWatchList, false);
		}
	}

	/**
	 * Add a default displayer for the given source element.
	 */
	public abstract void addDefaultDisplayer(AASourceElement sourceElement);

	/**
	 * Initialize all displayers with default values
	 */
	public abstract void addDefaultDisplayers(boolean drawn);

	public void addDefaultDisplayers() {
		addDefaultDisplayers(true);
	}

	/**
	 * Clear all displayers
	 */
	public void clearDisplayers() {
		// Each displayer is removed from the view before the list is cleared, so getView must
		// still be set at this point.
		for (AADisplayer aaDisplayer : getDisplayers()) {
			getView().removeDisplayerFromView(aaDisplayer);
		}
		getDisplayers().clear();
	}

	/**
	 * Get all displayers used.
	 */
	public List<AADisplayer> getDisplayers() {
		return _displayers;
	}

	/**
	 * Get pou for the powerflow.
	 */
	public Program getPou() {
		return _pou;
	}

	/**
	 * Get toolhandle.
	 */
	public String getToolHandle() {
		return _toolHandle;
	}

	/**
	 * Get the view.
	 */
	public APowerflowView getView() {
		return _view;
	}

	/**
	 * Initialize sourceelements for watched variables to pou.
	 */
	protected abstract void initializeSourceElements();

	/**
	 * Refresh view.
	 */
	public abstract void refreshView();

	public abstract void refreshViewPort();

	/**
	 * Remove displayer.
	 */
	public abstract void removeDisplayer(AADisplayer displayer);

	/**
	 * Set the view.
	 */
	public void setView(APowerflowView view) {
		_view = view;
	}

	/**
	 * update all values.
	 */
	public void updateValues() {
		// The work is queued on the SWT UI thread because it touches displayers and the view, so
		// values appear after this method returns.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {

				// A run queued before cleanup finds _mgr null and ends without doing anything.
				if (_mgr == null) {
					return;
				}
				Map<Link, AFormattableValue> vwValues = _mgr
						.getVWValues(_toolHandle);
				if (vwValues == null) {
					return;
				}

				for (AADisplayer displayer : _displayers) {

					// Empty placeholders and displayers outside the visible area are skipped, so
					// only shown values are updated.
					if (!(displayer instanceof EmptyDisplayer)
							&& isDisplayerVisible(displayer)) {

						AFormattableValue val = vwValues.get(displayer
								.getWatchedVariable().getLink());
						// A missing link or a null value leaves the displayer's previous value in
						// place.
						if (val != null && val.getValue() != null) {
							displayer.setValue(val.getValue());

						}
					}
				}

				_view.updateQuickLook();
			}
		});
	}

	/**
	 * Create powerflowset in vwmgr as listener and set to varwatchfeature
	 */
	protected void setVariableWatch() {
		List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
		// A case-insensitive search of the launch commands selects whether a real or a fake
		// debugger is matched by name.
		boolean useRealDebugger = true;
		if (isFakeDebugMode()) {
			useRealDebugger = false;
		}

		if (debuggers != null) {
			// The loop does not stop at a match, so if several debuggers match, the last one in
			// the list is used.
			for (ADebugger d : debuggers) {
				if (useRealDebugger) {
					// find a real debugger
					if (d != null
							&& (d.getName().equals("PLC Debugger"))
							&& d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature) == true) {
						_vwFeature = d.getVariableWatchFeature();
					}
				} else {

					// find a fake debugger
					if (d != null
							&& (d.getName().equals("Fake Debugger"))
							&& d.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature) == true) {
						_vwFeature = d.getVariableWatchFeature();

					}
				}
			}
		} else {
			getLogger().error("No debuggers available");
		}

		// The manager receives the watch list created earlier, subscribes itself to the feature,
		// and gets the returned server back so it can drive the subscription.
		_mgr = new PowerflowVWManager(_vwFeature, _powerflowWatchList, _pou);
		IVariableWatchSubscriptionServer server = _vwFeature
				.addVariableWatchSubscriptioner(_mgr);
		_mgr.setVariableWatchServer(server);
		_mgr.addFeatureListener(this);

	}

	/**
	 * @return true if displayer is visual on view.
	 */
	public abstract Boolean isDisplayerVisible(AADisplayer displayer);

	public WatchList getWatchList() {
		return _powerflowWatchList;
	}

	protected boolean isFakeDebugMode() {
		// For example, commands containing "-fakedebugger" upper-case to "-FAKEDEBUGGER", the
		// indexOf check finds "FAKEDEBUGGER", and fake mode is selected.
		String currentlyLaunchedCmd = System.getProperty("eclipse.commands")
				.toUpperCase();
		String fakeDbgOption = "FakeDebugger".toUpperCase();

		if (currentlyLaunchedCmd.indexOf(fakeDbgOption) != -1)
			return true;
		return false;
	}

	@Override
	public void handleFeatureEvent(FeatureEvent eventId, String listID) {
		String listName = _view.getFullViewName();

		String message = "";


		switch (eventId) {
		// Starting un-greys the view and clears pending error messages (clearAnyError true), while
		// stopping greys it out and keeps any errors shown.
		case FEATURE_STARTED: // power flow started
			updateValues();
			_view.unGreyOutScreen();
			refreshView();
			message = NLS.bind(ResourceMessages.MSG_FeatureStarted_ForPOUName,
					listName);
			addStatusMessageToView(message, DebugStatusInformation.MessageSeverity.STATUS_INFO, true);
			break;
		case FEATURE_STOPPED: // power flow stopped
			updateValues();
			_view.greyOutScreen();
			refreshView();
			message = NLS.bind(ResourceMessages.MSG_FeatureStopped_ForPOUName,
					listName);
			addStatusMessageToView(message, DebugStatusInformation.MessageSeverity.STATUS_INFO, false);
			break;
		// Periodic updates refresh only the viewport and post no status message.
		case FEATURE_UPDATED:
			updateValues();
			refreshViewPort();
			break;
		default:
			updateValues();
			refreshView();
			break;
		}

	}

	/**
	 * Values are not taken from this callback; updateValues reads them from the manager's per-link
	 * map.
	 */
	@Override
	public void handleValuesReceived(WatchedValues values) {
	}

	@Override
	public void handleLogicError(String msg) {
		// A logic error is reported and the view greyed out, but unlike the sync and reachability
		// handlers, the powerflow is not stopped here.
		String message = "";
		message = ResourceMessages.MSG_FeatureStopped + " " + msg;
		addStatusMessageToView(message, DebugStatusInformation.MessageSeverity.STATUS_ERROR, true);
		_view.greyOutScreen();

	}

	@Override
	public void handleSyncError(String msg) {
		String message = "";
		message = ResourceMessages.MSG_FeatureStopped + " "
				+ ResourceMessages.MSG_PowerflowOutOfSync;
		addStatusMessageToView(message, DebugStatusInformation.MessageSeverity.STATUS_ERROR, true);
		// On a sync or reachability error the manager stops the powerflow before the view is
		// greyed out.
		getPowerflowManager().stopPowerflow();
		_view.greyOutScreen();

	}

	@Override
	public void handleDeviceNotReachableError(String msg) {
		String message = "";
		message = ResourceMessages.MSG_FeatureStopped + " "
				+ ResourceMessages.STATUS_DEVICE_PROJ_NOT_REACHABLE_MESSAGE;
		addStatusMessageToView(message, DebugStatusInformation.MessageSeverity.STATUS_ERROR, true);
		getPowerflowManager().stopPowerflow();
		_view.greyOutScreen();

	}

	public PowerflowVWManager getPowerflowManager() {
		return _mgr;

	}

	public Map<Link, WatchedVariable> getWatchedNodesMap() {
		return _watchedNodesMap;
	}

	/**
	 * Clean all datastructures. After calling this method you should not use
	 * this instance anymore.
	 */
	public void cleanup() {
		// The order matters: displayers are removed while the view is still set, and the list is
		// removed from the logic control before the field is nulled. The manager must already
		// exist, from setVariableWatch or setPowerflowVWManager.
		clearDisplayers();
		removeList();
		_powerflowWatchList = null;
		getWatchedNodesMap().clear();
		_mgr.removeAllFeatureListeners();
		_mgr = null;
		_pou = null;
		_toolHandle = null;
		_root = null;
		_vwFeature = null;
		_view = null;
	}

	/**
	 * Add new status Information, optionally clearing all pending error
	 * entries
	 * 
	 * @param message
	 *            to add to StatusInformation
	 */
	protected void addStatusMessageToView(final String message,
			final DebugStatusInformation.MessageSeverity messageSeverity,
			final boolean clearAnyError) {
		// The status object is built on the calling thread; posting it runs on the UI thread, and
		// it is dropped if the view was cleared by then.
		final DebugStatusInformation statusInfo = new DebugStatusInformation(
				message, messageSeverity);

		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				if (_view != null) {
					_view.addStatusMessage(statusInfo, clearAnyError);
				}
			}
		});
	}

	/**
	 * Replaces the manager without registering this instance as its listener; listener
	 * registration happens only in setVariableWatch.
	 */
	public void setPowerflowVWManager(PowerflowVWManager mgr) {
		this._mgr = mgr;
	}

	/**
	 * Clear watched nodes map on opening again
	 */
	public void cleanupOnOpening() {
		// Only the link map is reset; the displayers, watch list and manager are kept.
		_watchedNodesMap.clear();
	}
}
