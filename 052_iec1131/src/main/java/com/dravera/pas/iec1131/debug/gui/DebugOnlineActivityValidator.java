/*
 * Reports whether debug online activities are active: variable watching, forcing and powerflow.
 * For each activity it records a warning line and the ids of the views involved. Each check clears
 * and refills the shared fields _activities and _viewId. getWarningMesssage and
 * openOnlineActivityIds only read what the latest check left, so they belong after a check. The
 * full check also looks for open powerflow views on the UI thread, while the narrowed check counts
 * only running powerflow instances. stopOnlineActivity stops forcing only and leaves watching and
 * powerflow untouched.
 */
package com.dravera.pas.iec1131.debug.gui;

import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.ForceGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceSFC;
import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Class to validate that there currently isn't any running
 * online activity.
 */
public class DebugOnlineActivityValidator implements IOnlineActivityValidator 
{
	/**
	 * One human-readable entry per detected activity, in detection order; the powerflow entry
	 * appears at most once.
	 */
	List<String> _activities = null;
	/**
	 * A set, so activities that map to the same view id store it once.
	 */
	HashSet<String> _viewId = null;
	/** Constructor. **/
	public DebugOnlineActivityValidator()
	{
		_activities = new ArrayList<String>(3);
		_viewId = new HashSet<String>(3);
	}
	public String getWarningMesssage() 
	{
		StringBuffer buffer = new StringBuffer();
		
		if (!_activities.isEmpty())
		{		
			for(int i =0; i < _activities.size(); i++)
			{
				buffer.append("- " +_activities.get(i));
				buffer.append("\n");
			}
			// Drops the trailing newline. For entries A and B the buffer "- A\n- B\n" becomes "-
			// A\n- B"; with no entries this line is skipped and the result is "".
			buffer.replace(buffer.lastIndexOf("\n"), buffer.lastIndexOf("\n")+1, "");
		}
		return buffer.toString();
	}
	public boolean isOnlineActivityInProgress()
	{
		// Both fields are reset first, so results never carry over from an earlier check.
		_activities.clear();
		_viewId.clear();
		boolean isActiveOnline = false;
		
		// check if variable watch is running
		if (WatchListFactory.getInstance().isWatchingSomething() ) 
		{
			_activities.add(ResourceMessages.DebugOnlineActivityValidator_VarWatch);
			_viewId.add("com.dravera.pas.iec1131.debug.gui.views.watchlistview");
			isActiveOnline = true;
		}
        // check if variable control or forcing is running
		if (VariableForceFactory.getInstance().isForcingSomething()) 
		{
			_activities.add(ResourceMessages.DebugOnlineActivityValidator_VarForce);
			// Same id as the watch check above, so watch plus force yields one view id but two
			// warning lines.
			_viewId.add("com.dravera.pas.iec1131.debug.gui.views.watchlistview");
			isActiveOnline = true;
		}
		// check if the powerflow is running
		
		// check the active views in case the user did not run the powerflow tool
		//check if there is an active view of type POF
		if (PowerflowVWController.getInstance().isPowerflowingSomething())
		{
			Map<APowerflowVWInstance, PowerflowVWManager> instancesToMgr = PowerflowVWController.getInstance().getPowerflowInstancesMap();
			Set<APowerflowVWInstance> instaces= instancesToMgr.keySet();
			// Each running instance adds the id matching its subtype: LD, SFC, or the generic
			// powerflow view for any other subtype.
			for(APowerflowVWInstance aa : instaces)
			{
				if(aa instanceof PowerflowVWInstanceLD)
					_viewId.add("com.dravera.pas.iec1131.debug.gui.views.ld.powerflow");
				else if(aa instanceof PowerflowVWInstanceSFC)
					_viewId.add("com.dravera.pas.iec1131.debug.gui.views.sfc.powerflow");
				else 
					_viewId.add("com.dravera.pas.iec1131.debug.gui.views.powerflow");
			}
			// Added once however many instances are running.
			_activities.add(ResourceMessages.DebugOnlineActivityValidator_Powerflow);
			isActiveOnline = true;
		}
		else if(checkIfPowerflowIsOpen())
		{
			// Reached only when no powerflow instance runs but a powerflow view is open;
			// checkIfPowerflowIsOpen has already added that view's id.
			_activities.add(ResourceMessages.DebugOnlineActivityValidator_Powerflow);
			isActiveOnline = true;
		}

		return isActiveOnline;
	}
	
	public boolean isOnlineActivityInProgress(
			Set<IOnlineActivityValidator.ExclusionType> exclusionTypes) 
	{
		// Either exclusion narrows the check to running powerflow, so watching, forcing and idle
		// open powerflow views are ignored.
		if ( (exclusionTypes.contains(IOnlineActivityValidator.ExclusionType.NON_ONLINE_CHANGE_BLOCKING)) ||
			 (exclusionTypes.contains(IOnlineActivityValidator.ExclusionType.POWERFLOW_OPEN)) )
		{
			return isOnlineChangeBlockingOnlineActivityInProgress();
		}
		
		return isOnlineActivityInProgress();
	}
	
	boolean isOnlineChangeBlockingOnlineActivityInProgress()
	{
		this._activities.clear();
		_viewId.clear();
		boolean isActiveOnline = false;
		// check if the powerflow is running
	
		//check if there is an active instance of a POF-WorkingView
		if (PowerflowVWController.getInstance().isPowerflowingSomething())
		{
			Map<APowerflowVWInstance, PowerflowVWManager> instancesToMgr = PowerflowVWController.getInstance().getPowerflowInstancesMap();
			Set<APowerflowVWInstance> instances= instancesToMgr.keySet();
			for(APowerflowVWInstance aa : instances)
			{
				if(aa instanceof PowerflowVWInstanceLD)
					_viewId.add("com.dravera.pas.iec1131.debug.gui.views.ld.powerflow");
				else if(aa instanceof PowerflowVWInstanceSFC)
					_viewId.add("com.dravera.pas.iec1131.debug.gui.views.sfc.powerflow");
				else 
					_viewId.add("com.dravera.pas.iec1131.debug.gui.views.powerflow");
			}
			_activities.add(ResourceMessages.DebugOnlineActivityValidator_Powerflow);
			isActiveOnline = true;
		}
		return isActiveOnline;
	}
	public HashSet<String> openOnlineActivityIds()
	{
		// Returns the field itself, so the next check clears and refills the set the caller holds.
		return this._viewId;
	}
	public void stopOnlineActivity() 
	{
		if (VariableForceFactory.getInstance().isForcingSomething())
		{
				// Nested variables are included and then filtered to the forceable ones; stopping
				// is skipped when none remain.
				List<WatchedVariable> watchedvariables = VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables();
				//> Remove all non-forceable variables from watchedvariables
			    watchedvariables = ForceGUIUtilities.removeNonForceableVars(watchedvariables);
				if (!watchedvariables.isEmpty())
				{
						VariableForceFactory.getInstance().stopForcingVariables(watchedvariables);
				}
		}
	}

	@Override
	public boolean canStopOnlineActivity() 
	{
		// No condition is checked; stopping is always reported as possible.
		return true;
	}

	private boolean checkIfPowerflowIsOpen()
	{
		// A mutable holder, because the lambda below can only capture effectively final locals.
		final AtomicBoolean powerflowOpen = new AtomicBoolean(false);
		
		// Without a running workbench no views can be open, so the result stays false.
		if (PlatformUI.isWorkbenchRunning()) 
		{
		    // syncExec runs the block on the UI thread and waits for it, so the flag is final
		    // before the read at the end.
		    Display.getDefault().syncExec(() ->
		    {
		        final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		        // With no active window or page the flag stays false and no ids are added.
		        if (window == null || window.getActivePage() == null)
		        	return;
		        final IViewReference[] refs = window.getActivePage()
		             .getViewReferences();

		        for(final IViewReference ref : refs) 
		        {
		            // getView(false) does not restore views, so only views already instantiated
		            // are counted.
		            if(ref.getView(false) instanceof APowerflowView)
		            {
		            	if(ref.getView(false) instanceof LadderPowerFlowView)
		            		_viewId.add("com.dravera.pas.iec1131.debug.gui.views.ld.powerflow");
		            	else if(ref.getView(false) instanceof SfcPowerFlowView)
		            		_viewId.add("com.dravera.pas.iec1131.debug.gui.views.sfc.powerflow");
		            	else 
		            		_viewId.add("com.dravera.pas.iec1131.debug.gui.views.powerflow");
		            	
		            	// The loop keeps going after a match so that every open powerflow view
		            	// adds its id.
		            	powerflowOpen.set(true);
		            }
		        }
		    });
		}			
		
		return powerflowOpen.get();
	}
}
