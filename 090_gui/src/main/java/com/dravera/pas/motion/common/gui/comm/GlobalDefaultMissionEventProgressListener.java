package com.dravera.pas.motion.common.gui.comm;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.IPMCMission;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEventListener;

import org.eclipse.swt.widgets.Shell;

public class GlobalDefaultMissionEventProgressListener implements PMCMissionEventListener
{
    public GlobalDefaultMissionEventProgressListener()
    {
        super();
    }

    /**
     * Updates on the PMC mission that has executed an action, that includes any
     * error that may have occurred.
     * @param event the PMC mission event that has fired.
     */
    public synchronized void updateMission(final PMCMissionEvent event) throws Exception 
    {
        // Only the START event of a mission opens a progress dialog; every other event type is
        // ignored here.
        if (event.getEventType().equals(PMCMissionEvent.PMCMissionEventType.START) && event.getSource() instanceof IPMCMission)
        {
           final IPMCMission mission = (IPMCMission)event.getSource();
           final GlobalDefaultMissionEventProgressListenerRunnable runnable = new GlobalDefaultMissionEventProgressListenerRunnable(mission);
           // The runnable is registered at once, on the mission's thread, so the finishing event
           // reaches it and ends its wait loop even when the mission ends before the dialog runs.
           mission.getMissionListenable().addListener(runnable);
           // The dialog has to be built on the SWT UI thread, so this runs later on the display
           // thread and the caller is never blocked.
           GUIUtils.getDisplay().asyncExec(new Runnable() 
           {
               public void run() 
               {
            	   Shell shell = GUIUtils.getActiveShell();
            	   // A parent shell is needed even when no shell is active, so a new one is made
            	   // on the display.
            	   if(shell == null || shell.isDisposed())
            	   {
            		   shell = new Shell(GUIUtils.getDisplay());
            	   }
            	   
            	   GlobalDefaultMissionEventProgressListenerDialog dlg = new GlobalDefaultMissionEventProgressListenerDialog(shell, runnable);
            	   try 
            	   {
					// Runs the runnable in a forked thread with cancel enabled, and the dialog
					// stays modal until it returns.
					dlg.run(true, true, runnable);
				   } 
            	   catch (Exception e) 
            	   {
					MotionLogger.logError(e);
				   }
               }
           });
        }
    }
}
