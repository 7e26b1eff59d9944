/*
 * Toolbar or menu action that stops watching the watch lists currently selected in a
 * WatchListView. On construction it registers with the WatchListFactory singleton as a feature
 * listener and starts disabled, and feature start and stop events then switch it on and off.
 * Pressing it hands the selected lists to a background thread, which asks the factory to stop each
 * one. Call stopListening to deregister once the action is discarded.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class StopVariableWatchPerList extends OnlineAction implements IDebugFeatureLogicListener {

    private WatchListView _view = null;

    private List<WatchList> _selectedLists= null;

    private static Logger logger=null;
    
    public static Logger getLogger() 
    {
    	if (logger==null) 
    	{
            logger = PlatformCorePlugin.getLogger(StopVariableWatchPerList.class);
        }
        return logger;
    }
    
	
	public StopVariableWatchPerList(WatchListView view)
	{
		super (ResourceMessages.StopWatchingList_LABEL);
		WatchListFactory.getInstance().addFeatureListener(this);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.stop"));
		setToolTipText(ResourceMessages.StopWatchingList_TOOLTIP);
		_view=view;
		// Starts disabled; only a FEATURE_STARTED event turns it on.
		setEnabled(false);
	}	
	
	/**
	 * The Run method initiate the action to be performed on 
	 * selection of a menu item or clicking on a toolbar button
	 */
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Stopping"
				+" the variable watch on list "+_view.getListSelection());
		super.run();

		// The selection is read again here and kept in a field that the worker thread reads. A
		// null selection means there is nothing to stop, so no thread is started.
		_selectedLists = _view.getListSelection();
		if (_selectedLists != null) 
		{
			// run the stop in a background thread
			Thread t = new Thread(new Runnable()
			{
				public void run() 
				{
					// Lists with an empty id are skipped. The rest are stopped one after another
					// in selection order, from this worker thread rather than the caller's thread.
					Iterator<WatchList> list = _selectedLists.iterator();
					WatchList watchList = null;
					String listID ="";
					while (list.hasNext()) 
					{
						watchList = list.next();
						listID = watchList.getId();
						
						if (! listID.equals(""))
						{
							WatchListFactory.getInstance().stopWatchingList(listID);
						}
					}
				}
			});
			t.start();
		}

	}
	
	/**
	 * The event's listID is not checked, so a start or stop on any list enables or disables this
	 * action, whichever event came last.
	 */
	public void handleFeatureEvent(FeatureEvent event, String listID) 
	{
		switch (event) 
		{
			case FEATURE_STARTED:
			{
				setEnabled(true);
				break;
			}
			case FEATURE_STOPPED:
			{
				setEnabled(false);
				break;
			}
			default:
			{
				break;
			}
		}
	}

	public void handleValuesReceived(WatchedValues values) {}
	
	/**
	 * Close the listener to debug feature logic. 
	 * Must be called when the action object is not in use anymore.
	 */
	public void stopListening() 
	{
		WatchListFactory.getInstance().removeFeatureListener(this);
	}

	public void handleLogicError(String listId){};
    
    public void handleSyncError(String listId){};

	public void handleDeviceNotReachableError(String listId) {}
}
