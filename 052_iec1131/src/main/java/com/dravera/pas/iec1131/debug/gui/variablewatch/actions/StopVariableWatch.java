package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Toolbar action that stops every watch list at once; it stays enabled only while the factory
 * reports something is being watched.
 */
public class StopVariableWatch extends OnlineAction implements IDebugFeatureLogicListener { 

    private static Logger logger=null;
    
    public static Logger getLogger() 
    {
    	if (logger==null) 
    	{
            logger = PlatformCorePlugin.getLogger(StopVariableWatch.class);
        }
        return logger;
    }
    
	public StopVariableWatch()
	{
		super (ResourceMessages.StopVariableWatch_LABEL);
		// Registers for feature events so the enabled state tracks watch activity; stopListening
		// must be called to undo this.
		WatchListFactory.getInstance().addFeatureListener(this);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.stop"));
		setToolTipText(ResourceMessages.StopVariableWatch_TOOLTIP);
		// Starts disabled until a FEATURE_STARTED event arrives or checkState finds an active
		// watch.
		setEnabled(false);
	}
	
	/**
	 * The Run method initiate the action to be performed on 
	 * selection of a menu item or clicking on a toolbar button
	 */
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),"Stoping the varible watch");
		super.run();

		// Runs synchronously on the caller's thread, unlike the per-list action which stops lists
		// in a background thread.
		WatchListFactory.getInstance().stopWatchingAllLists();
		setEnabled(false);
	}

	public void handleFeatureEvent(FeatureEvent event, String listID) 
	{
		switch (event) 
		{
			case FEATURE_STARTED:
			{
				if (WatchListFactory.getInstance().isWatchingSomething())
				{
					setEnabled(true);
				}
				break;
			}
			case FEATURE_STOPPED:
			{
				// A stop event for one list may leave others running, so the state is recomputed
				// from the factory rather than simply disabled.
				if (WatchListFactory.getInstance().isWatchingSomething())
				{
					setEnabled(true);
				} 
				else 
				{
					setEnabled(false);
				}
				break;
			}
			default:
			{
				break;
			}
		}
	}

	public void handleValuesReceived(WatchedValues values) {}
	
	public void handleLogicError(String listId){};
    
    public void handleSyncError(String listId){};

	public void handleDeviceNotReachableError(String listId) 
	{

	}
	
	/**
	 * Close the listener to debug feature logic. 
	 * Must be called when the action object is not in use anymore.
	 */
	public void stopListening() 
	{
		WatchListFactory.getInstance().removeFeatureListener(this);
	}	
	
	/**
	 * Checks if the action should be enabled
	 * or disabled
	 */
	public void checkState()
	{
		if (WatchListFactory.getInstance().isWatchingSomething()) 
		{
			setEnabled(true);
		}
		else 
		{
			setEnabled(false);
		}
	}

}
