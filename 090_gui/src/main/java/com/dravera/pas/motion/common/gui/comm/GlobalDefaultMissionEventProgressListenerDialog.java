package com.dravera.pas.motion.common.gui.comm;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Generic progress dialog. It can be used to finish a generic mission.
 */
public class GlobalDefaultMissionEventProgressListenerDialog extends ProgressMonitorDialog
{
    /**
     * Source of the mission result that decides whether the dialog closes by itself.
     */
    private GlobalDefaultMissionEventProgressListenerRunnable _listener = null;
	
	public GlobalDefaultMissionEventProgressListenerDialog(final Shell parent, final GlobalDefaultMissionEventProgressListenerRunnable listener)
	{
		super(parent);
		// The user cannot cancel, so the dialog ends when the mission ends.
		setCancelable(false);
		_listener = listener;
	}

    /**
     * Overrides the finishedRun method for setting up something else after the
     * runnable has finished running
     * 
     * @see ProgressMonitorDialog#finishedRun()
     */
    protected void finishedRun()
    {
        // Keeps the nesting count that ProgressMonitorDialog maintains, since the base finishedRun
        // is not called.
        decrementNestingDepth();
        boolean END_OK = (_listener.getMissionResult() == PMCMissionEvent.PMCMissionEventType.END_OK);
        // A successful mission closes the dialog at once; on any other result it stays open so the
        // subtask message can be read.
        if(END_OK)
        {
        	close();
        }
        else if(super.getReturnCode() == IDialogConstants.CANCEL_ID)
        {
    	 String msg = "PASmotion detected user clicked cancel on progress dialog. Closing Dialog...";
     	 MotionLogger.logInfo(msg, "com.dravera.pas.motion.common.logic");
    	 close();
        }
    }
}
