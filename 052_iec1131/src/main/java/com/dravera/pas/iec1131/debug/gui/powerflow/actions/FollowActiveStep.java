/*
 * Toolbar check-box action that turns the follow-active-step mode of the SFC powerflow view on or
 * off. The view holds the state. The checked state is copied from the view at construction, and
 * each run flips the view's flag instead of keeping a flag of its own.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * This action causes the view to follow the active step.
 * 
 */
public class FollowActiveStep extends Action
{
   SfcPowerFlowView _view;
   
   private static Logger logger = null;
   
   /**
    * Return the logger for this class. <br>
    * 
    * @return Logger
    */
   public static Logger getLogger() {
      if (logger == null) {
         logger = PlatformCorePlugin.getLogger(FollowActiveStep.class);
      }
      return logger;
   }
   
   /**
    * Constructor for FollowActiveStep
    * 
    * @param sfcPowerFlowView SfcPowerFlowView
    */
   public FollowActiveStep(SfcPowerFlowView sfcPowerFlowView)
   {
      // The label is empty; the action is identified by its icon and tooltip.
      super("", Action.AS_CHECK_BOX); //$NON-NLS-1$
      _view = sfcPowerFlowView;
      setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor(
            "icon.followActiveStep"));
      setToolTipText(ResourceMessages.Follow_currently_active_step_tooltip); 
      // This keeps the toggle's initial checked state in step with the view's current mode.
      setChecked(_view.isFollowingActiveStep());
   }

   /** 
    * @see org.eclipse.jface.action.IAction#run()
    */
   public void run()
   {
      PlatformCorePlugin.getUserActionsLogger().log(
         Level.toLevel("USER_ACTION"), "Setting follow active step to :"+!_view.isFollowingActiveStep()); //$NON-NLS-1$
      	    
      _view.followActiveStep(!_view.isFollowingActiveStep());
   }
}
