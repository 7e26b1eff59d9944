/*
 * Stops forcing of the variables in the lists selected in a watch list view. run drops lists with
 * an empty id and asks VariableForceFactory for their forcing variables. It removes non-forceable
 * ones and then adds every nested child. After logon handling, the stop runs on a background
 * thread, followed by a view refresh. The action is enabled by a force start and disabled by a
 * force stop or a logic error.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.ForceGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.LogonUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.controlforce.IVariableForceFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class represents a GUI action for stopping
 * the variable forcing per list.
 * 
 */
public class StopVariableForcePerList extends OnlineAction implements IVariableForceFeatureLogicListener{
	private WatchListView _view = null;
	
	/**
	 * Replaced on every run and read by the worker thread that run starts.
	 */
	private List<WatchedVariable> _selectedVariables = null;
	
	private static Logger logger = null;

	/**
	 * Returns the preconfigured logger for this class
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StopVariableForcePerList.class);
		}
		return logger;
	}
	
	
	public StopVariableForcePerList(WatchListView view) {
		super(ResourceMessages.StopVariableForceList_LABEL);
		_view = view;
		VariableForceFactory.getInstance().addFeatureListener(this);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.stopforcevariable")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.StopVariableForceList_TOOLTIP);	
		setEnabled(false);
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 * @see org.eclipse.jface.action.Action#setEnabled(boolean)
	 */
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Stopping the variable force on list "+_view.getListSelection()); //$NON-NLS-1$ //$NON-NLS-2$
		//dont call the base Onlineaction.run method
		List<WatchList> selectedLists = _view.getListsFromSelection();		
		Iterator<WatchList> iterator = selectedLists.iterator();
		while(iterator.hasNext()){
			WatchList list = iterator.next();
			// Lists with an empty id are removed in place, so only lists with ids reach the force
			// factory.
			if("".equals(list.getId())){ //$NON-NLS-1$
				iterator.remove();
			}
		}		
		if(selectedLists != null){
			_selectedVariables = VariableForceFactory.getInstance().getForcingVariablesInLists(selectedLists);
			//force may filter out some vars, so check here
			_selectedVariables = ForceGUIUtilities.removeNonForceableVars(_selectedVariables);	
			
			//add all nested children of the selected variables
			Set<WatchedVariableImpl> nestedVars = new HashSet<WatchedVariableImpl>();
			// Children are added after the non-forceable filter, so they skip it. A set keeps a
			// child shared by two selected variables from being added twice. For example, a
			// selected structure S with children a and b yields S, a, b.
			for (WatchedVariable var : _selectedVariables) {
				nestedVars.addAll(var.getAllNestedChildren(WatchedVariableImpl.class));
			}
			_selectedVariables.addAll(nestedVars);
						
			//Now handle the logon required for stopping the force
			_selectedVariables = LogonUtilities
					.handleLogon(
							_selectedVariables,
							ResourceMessages.MSG_FS_LOGON_REQUIRED_FOR_STOP_FORCE,
							ResourceMessages.MSG_ST_LOGON_REQUIRED_FOR_STOP_FORCE);
			// A null result from logon handling cancels the stop without starting a thread.
			if(_selectedVariables != null){
				Thread t = new Thread(new Runnable()
			    {
			        public void run()
			        {
						// An empty selection that survives logon starts a thread that does
						// nothing.
						if(!_selectedVariables.isEmpty()){
							VariableForceFactory.getInstance().stopForcingVariables(_selectedVariables);
							//update the view because forcing is no longer active
							WatchViewController.getInstance().refreshView();
						}
			        }
			    });
				t.start();
			}
		}
	}
	
	/**
	 * @see com.dravera.pas.iec1131.debug.logic.controlforce.
	 * IVariableForceFeatureLogicListener#handleForceFeatureEvent
	 * (com.dravera.pas.iec1131.debug.logic.controlforce.
	 * IVariableForceFeatureLogicListener
	 * #ForceFeatureEvent, java.lang.String)
	 */
	public void handleForceFeatureEvent(ForceFeatureEvent event,
			String entityName) {
		switch (event) {
		case FORCE_STARTED:
			setEnabled(true);
			break;
		// Disables the action on any force stop, even if other variables are still forced, then
		// resynchronises.
		case FORCE_STOPPED:
			setEnabled(false);
			DebugSyncWorker.getInstance().performSynchronise();
			break;
		}
	}

	/**
	 * This method unsubscribes from the logic layer
	 * notifications.
	 */
	public void stopListening(){
		VariableForceFactory.getInstance().removeFeatureListener(this);
	}


	@Override
	public void handleLogicError(String errorCode) {
		// A logic error disables the action until the next force start.
		setEnabled(false);	
	}
}
