package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class represents the action for starting the variable watch per list.
 */
public class StartVariableWatchPerList extends OnlineAction implements
		IDebugFeatureLogicListener {

	private WatchListView _view;

	private List<WatchList> _selectedLists;
	
	private static Logger logger = null;

	/**
	 * Returns the preconfigured logger for this class
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StartVariableWatchPerList.class);
		}
		return logger;
	}

	/**
	 * Creates the action for the given view.
	 * 
	 * @param view the watch list view providing the list selection
	 */
	public StartVariableWatchPerList(WatchListView view) {
		super(ResourceMessages.StartWatchingList_LABEL);
		WatchListFactory.getInstance().addFeatureListener(this);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
				.getDescriptor("icon.startwatchperlist")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.StartWatchingList_TOOLTIP);
		// Starts disabled; it is enabled elsewhere, and this class re-enables it after a blocked
		// start or an error.
		setEnabled(false);
		_view = view;
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 * @see org.eclipse.jface.action.Action#setEnabled(boolean)
	 */
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Starting the variable watch on list "+_view.getListSelection()); //$NON-NLS-1$ //$NON-NLS-2$
		super.run();
		setEnabled(false);
		
		if(DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.VW_CANNOT_WATCH_msg)){
			setEnabled(true);
			return;
		}
		
		// The selection is held in a field because the worker thread reads it after run() has
		// returned.
		_selectedLists = _view.getListSelection();			
		// Only the selected lists are checked for sync under FILTER_DPDVAR; if they are out of
		// sync, nothing is started and the action is re-enabled.
		if(!WatchListFactory.getInstance().isSyncWithOnlineProgram(_selectedLists, LogicUtils.WatchListFilter.FILTER_DPDVAR)){
			setEnabled(true);
			return;
		}
		
		Thread t = new Thread(new Runnable()
	    {
	        public void run()
	        {
  	    	
				List<String> affectedLists = new ArrayList<String>();
				if(_selectedLists != null){						
					Iterator<WatchList> list = _selectedLists.iterator();
					String listID = ""; //$NON-NLS-1$
					while(list.hasNext()){	
						listID = list.next().getId();
						// Entries with an empty id are skipped.
						if(!listID.equals("")){ //$NON-NLS-1$
							// Lists that are already watched are not restarted; their ids are
							// collected once each so the view can be refreshed for them instead.
							if(!WatchListFactory.getInstance().isWatchingList(listID)){
				    			VariableWatchManager manager = WatchListFactory.getInstance().createWatchList(listID);
				    			if(manager != null)
				    				manager.startWatching();
							}else{
								//is already watched, so no start needed. Just collect the
								//id of the affected lists so we can refresh...
								if(!affectedLists.contains(listID))
									affectedLists.add(listID);
							}
						}
					}
					//there are lists already watched, so refresh the view manually
					if(affectedLists.size() > 0)
						WatchViewController.getInstance().updateView(affectedLists);
				}	    	
	        }
	    });
		t.start();
	}	

	/**
	 * @see com.dravera.pas.iec1131.debug.logic.variablewatch.
	 * IDebugFeatureLogicListener#handleFeatureEvent(com.dravera.pas.iec1131.debug.
	 * logic.variablewatch.IDebugFeatureLogicListener#FeatureEvent)
	 */
	public void handleFeatureEvent(FeatureEvent event, String entityName) {
		// Do nothing
	}

	/**
	 * @see com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener#
	 * handleValuesReceived
	 * (com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues)
	 */
	public void handleValuesReceived(WatchedValues values) {
		// Do nothing.
	}

	/**
	 * Un-subscribes from notifications in the logic layer.
	 */
	public void stopListening() {
		WatchListFactory.getInstance().removeFeatureListener(this);
	}

	@Override
	public void handleLogicError(String errorCode) {
		
	}

	@Override
	public void handleSyncError(String errorCode) {
		// Errors only re-enable the action; no dialog is shown here.
		setEnabled(true);
		
	}

	@Override
	public void handleDeviceNotReachableError(String errorCode) {		
		setEnabled(true);
	}
}
