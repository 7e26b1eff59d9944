/*
 * Toolbar check-box action that switches the displayers of a powerflow view between large and
 * small sizes. On each run it looks up the powerflow instance by its tool handle through the
 * PowerflowVWController singleton. It tracks the current size in its own flag instead of reading
 * the checked state.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstance;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * This is a toggle button used to change the size of the displayers. The purpose behind is to
 * allow closer inspection.
 * 
 */
public class ExpandDisplayers extends Action
{
   /**
    * Key used to find the powerflow instance in the controller.
    */
   private String _toolHandle;
   /**
    * Starts false, so the first run switches to large displayers and each later run switches to
    * the other size.
    */
   private boolean _usingLarge = false;
   
   private static Logger logger = null;
   
   /**
    * Return the logger for this class. <br>
    * 
    * @return Logger
    */
   public static Logger getLogger() {
      if (logger == null) {
         logger = PlatformCorePlugin.getLogger(ExpandDisplayers.class);
      }
      return logger;
   }
   
   /**
    * Constructor
    * 
    * @param toolHandle
    */
   public ExpandDisplayers(String toolHandle)
   {
      super(ResourceMessages.ExpandDisplayers_ToggleDisplayers, Action.AS_CHECK_BOX);
      _toolHandle = toolHandle;
      setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor(
            "icon.magnifydisplayersize"));
      setToolTipText(ResourceMessages.ExpandDisplayers_ToggleDisplayers);
   }

   /**
    * Run method for the action
    */
   public void run()
   {
      PlatformCorePlugin.getUserActionsLogger().log(
         Level.toLevel("USER_ACTION"), "Changing size of display elements in powerflow view"); //$NON-NLS-1$
      
      super.run();

      // The instance is looked up again on every run; the casts below require it to be a
      // PowerflowVWInstance.
      APowerflowVWInstance aPowerflowInstance = PowerflowVWController.getInstance().getPowerflowVWInstance(
            _toolHandle);
      if (!_usingLarge)
      {
         ((PowerflowVWInstance) aPowerflowInstance).useLargeDisplayers();
         _usingLarge = true;
      }
      else
      {
         ((PowerflowVWInstance) aPowerflowInstance).useSmallDisplayers();
         _usingLarge = false;
      }
   }
}
