/*
 * Stops forcing of the variables selected in a watch list view by handing the selection to
 * ForceControlUtils on the calling thread. The action starts disabled. It follows
 * VariableForceFactory's force events, staying enabled while the factory reports anything forced
 * and disabling once nothing is.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.controlforce.IVariableForceFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class is an action for stopping the
 * force on variables which are forcing.
 *
 */
public class StopVariableForcePerVariable extends OnlineAction implements IVariableForceFeatureLogicListener{
	private List<WatchedVariable> _selectedVars = null;
	
	private WatchListView _view = null;
	
	private static Logger logger = null;

	/**
	 * Returns the preconfigured logger for this class
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StopVariableForcePerVariable.class);
		}
		return logger;
	}
	
	
	/**
	 * Registers as a force listener before any state is set, so events can arrive as soon as the
	 * constructor returns; stopListening unregisters.
	 */
	public StopVariableForcePerVariable(WatchListView view) {
		super(ResourceMessages.StopVariableForce_LABEL);
		VariableForceFactory.getInstance().addFeatureListener(this);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.stopforcevariable")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.StopVariableForce_TOOLTIP);	
		setEnabled(false);
		_view = view;
	}

	/**
	 * Un-subscribes from notifications in the logic layer.
	 */
	public void stopListening(){
		VariableForceFactory.getInstance().removeFeatureListener(this);
	}

	/**
	 * @see com.dravera.pas.iec1131.debug.gui.variablewatch.
	 * actions.OnlineAction#run()
	 */
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Stopping the variable force on variable "+_view.getVarSelection()); //$NON-NLS-1$ //$NON-NLS-2$
		super.run();				
		// A null selection does nothing; no null check happens before the selection is logged
		// above.
		_selectedVars = _view.getVarSelection();		
		if(_selectedVars != null){
			ForceControlUtils.stopForcingVariables(_selectedVars);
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
			// A start event can only enable the action, never disable it.
			if(VariableForceFactory.getInstance().isForcingSomething())
				setEnabled(true);
			break;	
		case FORCE_STOPPED:
			// The enabled state after a stop mirrors whether any variable is still forced, and a
			// resynchronisation follows either way.
			if(VariableForceFactory.getInstance().isForcingSomething())
				setEnabled(true);
			else
				setEnabled(false);
			DebugSyncWorker.getInstance().performSynchronise();
			break;
		}	
		
	}


	@Override
	public void handleLogicError(String errorCode) {
		// A logic error disables the action until a later force event enables it.
		setEnabled(false);
	}
}
