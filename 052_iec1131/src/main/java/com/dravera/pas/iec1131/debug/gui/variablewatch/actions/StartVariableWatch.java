/*
 * Starts watching every non-powerflow watch list that has variables, as a single user action. On
 * run it disables itself, returns early and re-enables when a blocking online action is running or
 * when the start pre-check or the DPDVAR sync check fails. The sync checks are skipped when the
 * platform was launched with the fake debugger. A background thread then creates and starts a
 * VariableWatchManager for each eligible list. Registered with WatchListFactory from construction
 * until stopListening, it recomputes its enabled state from feature events and error callbacks. It
 * shares the factory's error-dialog flag so that one start shows at most one error dialog.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.CtrlForceUtils;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class represents the action for starting the variable watch for all
 * available lists in the project.
 * 
 */
public class StartVariableWatch extends OnlineAction implements
		IDebugFeatureLogicListener {

	/**
	 * Created on the first getLogger call; only the sync and unreachable-device handlers write to
	 * it.
	 */
	private static Logger logger = null;

	/**
	 * Returns the preconfigured logger for this class
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StartVariableWatch.class);
		}
		return logger;
	}
	
	public StartVariableWatch() {
		super(ResourceMessages.StartVariableWatch_LABEL);
		// From here the factory delivers feature events and errors to this action; stopListening
		// is the only way to unregister.
		WatchListFactory.getInstance().addFeatureListener(this);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
				.getDescriptor("icon.start")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.StartVariableWatch_TOOLTIP);
		setEnabled(true);
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 * @see org.eclipse.jface.action.Action#setEnabled(boolean)
	 */
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Starting the varible watch"); //$NON-NLS-1$ //$NON-NLS-2$
		super.run();
		// Disabled before any check so a second click cannot start a parallel run; each early
		// return below re-enables it.
		setEnabled(false);
		
		if(DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.VW_CANNOT_WATCH_msg)){
			setEnabled(true);
			return;
		}
			
		//check whether Fake starter is running
		String command = System.getProperty("eclipse.commands"); //$NON-NLS-1$
		// The match ignores case, so a commands value containing "-fakedebugger" sets this to
		// false and skips both the pre-check and the sync check.
		boolean useRealDebugger = true;
		if(command.toUpperCase().indexOf("FakeDebugger".toUpperCase())!=-1) //$NON-NLS-1$
			useRealDebugger = false;					
		if(useRealDebugger){
			boolean performSync = VariableWatchManager.performStartPreCheck();
			// Aborts when either the start pre-check or the sync check for lists filtered by
			// FILTER_DPDVAR fails.
			if(!performSync || (!WatchListFactory.getInstance().isSyncWithOnlineProgram(LogicUtils.WatchListFilter.FILTER_DPDVAR))){
				setEnabled(true);
				return;
			}
				
		}
		
		Thread t = new Thread(new Runnable()
	    {
	        public void run()
	        {
  	    	
		    	List<WatchList> watchLists = VariableWatchLogicControl.getInstance().getLists();		    		    	
		    	String listID = null;
		    	// The check covers all lists, powerflow ones included. If every list is empty, or
		    	// there are no lists, the factory reports error code 0 and the action is
		    	// re-enabled.
		    	if(!areListsValidToWatch(watchLists)){
		    		//no list contains variables to watch
	    			WatchListFactory.getInstance().handleLogicError(0,ResourceMessages.MSG_NoVariablesToWatchInList);
	    			setEnabled(true);
	    			return;
	    		}
				// Clears the shared flag so that the sync or unreachable-device handlers can show
				// one dialog for this start.
				WatchListFactory.getInstance().setErrorDialogAlreadyShown(false);
		    	for (WatchList watchList : watchLists) {			    		
		    		if(!watchList.isIsPowerflow()){
		    			listID = watchList.getId();
		    			//don't allow starting of the list if is empty or already 
		    			//being watched.
		    			if(!watchList.getVariables().isEmpty()
		    					&& (!WatchListFactory.getInstance().isWatchingList(listID))){			    			
			    			VariableWatchManager manager = WatchListFactory.getInstance().createWatchList(listID);
			    			manager.startWatching();
			    			// The action stays disabled after a successful start; only feature
			    			// events or error callbacks enable it again.
			    			setEnabled(false);
		    			}
		    		}
				}
		    	
	        }
	    });
		t.start();
	}
	
	/**
	 * Returns true at the first list with any variable; an empty collection yields false.
	 */
	private boolean areListsValidToWatch(List<WatchList> watchLists){
		for(WatchList watchList : watchLists){
			if(!watchList.getVariables().isEmpty())
				return true;
		}
		return false;
	}

	/**
	 * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#
	 * handleFeatureEvent(com.dravera.pas.iec1131.debug.logic.variablewatch.
	 * IDebugFeatureLogicListener#FeatureEvent, java.lang.String)
	 */
	public void handleFeatureEvent(FeatureEvent event, String entityName) {
		switch (event) {
		case FEATURE_STARTED:
			setEnabled(canEnableAction());
			break;
		case FEATURE_STOPPED:
			// On stop, the action is enabled unless lists are still watched and every available
			// list is among them; in that case its current state is left unchanged.
			if (WatchListFactory.getInstance().isWatchingSomething()) {
				if (!WatchListFactory.getInstance()
						.isWatchingAllListsAvailable())
					setEnabled(true);
			} else
				setEnabled(true);
			// Resynchronises after every stop, whatever enabled state was chosen.
			DebugSyncWorker.getInstance().performSynchronise();
			break;
		case FEATURE_UPDATED:
			// While every available list is being watched, an update leaves the enabled state
			// untouched.
			if (!WatchListFactory.getInstance().isWatchingAllListsAvailable())
				setEnabled(canEnableAction());
			break;
		default:
			break;
		}
	}

	/**
	 * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#
	 * handleValuesReceived
	 * (com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues)
	 */
	public void handleValuesReceived(WatchedValues values) {		
		// Do nothing here
	}

	/**
	 * Scans lists in order and stops at the first decisive one. A list with no manager yields
	 * true, and a manager still starting yields false. For example, if list A has no manager and
	 * list B is starting, the result is true. Watching all available lists overrides the result to
	 * false.
	 */
	private boolean canEnableAction() {
		boolean canEnable = true;
		List<WatchList> watchLists = VariableWatchLogicControl.getInstance()
				.getLists();
		for (WatchList list : watchLists) {
			VariableWatchManager manager = WatchListFactory.getInstance()
					.getVariableWatchManagerForList(list.getId());
			if (manager == null) {
				canEnable = true;
				break;
			}
			if (manager.isInProcessToStartWatch()) {
				canEnable = false;
				break;
			}
		}
		if (WatchListFactory.getInstance().isWatchingAllListsAvailable())
			canEnable = false;
		return canEnable;
	}

	@Override
	public void handleLogicError(String errorCode) {
		
	}

	@Override
	public void handleSyncError(String errorCode) {
		
		// Only the first sync or unreachable error after a start opens a dialog; later ones only
		// re-enable the action.
		if(!WatchListFactory.getInstance().isErrorDialogAlreadyShown()){
			WatchListFactory.getInstance().setErrorDialogAlreadyShown(true);
			getLogger().debug(ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER1);
			CtrlForceUtils.displayErrorDialog(ResourceMessages.MSG_VW_SYNC_ERROR+" "+ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER2); //$NON-NLS-1$
		}			
		setEnabled(true);
	}

	@Override
	public void handleDeviceNotReachableError(String errorCode) {
		
		if(!WatchListFactory.getInstance().isErrorDialogAlreadyShown()){
			WatchListFactory.getInstance().setErrorDialogAlreadyShown(true);
			getLogger().debug(ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER1);
			CtrlForceUtils.displayErrorDialog(ResourceMessages.MSG_VW_SYNC_ERROR+" "+ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER2); //$NON-NLS-1$
		}			
		setEnabled(true);
	}

	/**
	 * Un-subscribes from notifications in the logic layer.
	 */
	public void stopListening() {
		WatchListFactory.getInstance().removeFeatureListener(this);
	}

	/**
	 * Enables or disables this action.
	 */
	public void checkState() {
		// Disabled only when something is watched and all available lists are covered.
		if (WatchListFactory.getInstance().isWatchingSomething()) {
			if (!WatchListFactory.getInstance().isWatchingAllListsAvailable())
				setEnabled(true);
			else
				setEnabled(false);
		} else
			setEnabled(true);
	}

}
