/*
 * Ladder version of the displayer size toggle: a check-box action that switches a ladder powerflow
 * instance between large and small displayers. On each run it looks up the instance by its tool
 * handle through the PowerflowVWController singleton. After the switch it refreshes the viewer's
 * root contents so the edit parts redraw at the new size.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * This is a toggle button used to change the size of the displayers. The purpose behind is to
 * allow closer inspection.
 * 
 */
public class ExpandDisplayersLD extends Action
{
   private String _toolHandle;
   /**
    * Starts false, so the first run selects large displayers and each later run switches to the
    * other size.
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
         logger = PlatformCorePlugin.getLogger(ExpandDisplayersLD.class);
      }
      return logger;
   }
   
   /**
    * Constructor
    * 
    * @param toolHandle
    */
   public ExpandDisplayersLD(String toolHandle)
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
	    
      // The cast requires the instance registered for this handle to be a PowerflowVWInstanceLD.
      PowerflowVWInstanceLD powerflowInstanceLD = (PowerflowVWInstanceLD)PowerflowVWController.getInstance().getPowerflowVWInstance(
            _toolHandle);
      if (!_usingLarge)
      {
         powerflowInstanceLD.useLargeDisplayers();
         _usingLarge = true;
      }
      else
      {
         powerflowInstanceLD.useSmallDisplayers();
         _usingLarge = false;
      }
      // Without this refresh the edit parts already shown would keep drawing at their previous
      // size.
      powerflowInstanceLD.getEditPartViewer().getContents().refresh();
   }
}
