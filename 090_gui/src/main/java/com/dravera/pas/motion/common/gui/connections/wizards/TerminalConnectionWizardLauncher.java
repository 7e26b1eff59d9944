/*
 * Opens the terminal connection wizard and runs connection attempts on its behalf.
 * launchConnectionSettingsWizard creates the wizard with a reference back to this launcher, shows
 * it in a MotionCustomDialog on the active shell and returns the dialog's return code. A
 * connection attempt first registers the stored parser on the OperationController for the chosen
 * settings. It then runs a monitored terminal connection in the wizard container, and removes the
 * parser again when the runnable reports no connection.
 */
package com.dravera.pas.motion.common.gui.connections.wizards;

import com.dravera.pas.motion.common.gui.connections.dialogs.ConnectProgressRunnable;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.connections.maker.IMonitoredConnectionMaker;
import com.dravera.pas.motion.common.logic.connections.maker.MonitoredTerminalConnectionMaker;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.IParser;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.terminal.OperationManager;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.pojo.Message;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;

public class TerminalConnectionWizardLauncher
{
    /**
     * Parser that is attached to and detached from the OperationController around each connection
     * attempt; it starts as null until the constructor or setter assigns it.
     */
    private IParser _terminalControllerParser               = null;
    
    
    public TerminalConnectionWizardLauncher(IParser terminalControllerParser)
    {
        _terminalControllerParser = terminalControllerParser;
    }

    /**
     * With setBlockOnOpen true, open() does not return until the dialog closes, so the return code
     * reflects how the user closed it; with false, open() returns as soon as the dialog is shown.
     */
    public int launchConnectionSettingsWizard(boolean setBlockOnOpen)
    {
        MotionLogger.getLog().log(new Status(Status.INFO, "com.dravera.pas.motion.common.gui", "Launch terminal wizard - start")); //$NON-NLS-1$ //$NON-NLS-2$
        TerminalConnectionWizard connectWzd = new TerminalConnectionWizard(this);
        WizardDialog dialog = new MotionCustomDialog(GUIUtils.getActiveShell(), connectWzd);
        dialog.setHelpAvailable(false);
        dialog.setBlockOnOpen(setBlockOnOpen);
        dialog.open();
        MotionLogger.getLog().log(new Status(Status.INFO, "com.dravera.pas.motion.common.gui", "Launch terminal wizard - end")); //$NON-NLS-1$ //$NON-NLS-2$
       
        return dialog.getReturnCode();
    }
    
    /**
     * Must run before the connection is made, so the parser is already attached to the controller
     * for these settings; managePostConnectionAttempt undoes this when the attempt fails.
     */
    protected void initConnectionAttempt(ConnectionSettings cs)
    {
        OperationController oc = OperationManager.getInstance().getOperationController(cs);
        oc.addParser(_terminalControllerParser);
    }
    
    /**
     * Reads the outcome from the runnable after it has finished. On failure it detaches the parser
     * added by initConnectionAttempt and shows the runnable's failure message on the current
     * wizard page.
     */
    private boolean managePostConnectionAttempt(ConnectionSettings cs, ConnectProgressRunnable connectRunnable, TerminalConnectionWizard wzd)
    {
        boolean isConnected = connectRunnable.isConnected();
        if (!isConnected)
        {
            OperationController oc = OperationManager.getInstance().getOperationController(cs);
            oc.removeParser(_terminalControllerParser);
            wzd.setCurrentPageMessage(connectRunnable.getLaunchAttemptMessage());
        }
        return isConnected;
        
    }
    
    /**
     * Returns true only when the runnable reports a connection. A cancelled run
     * (InterruptedException) and an error thrown inside the runnable (InvocationTargetException)
     * both show an error dialog, log a warning and leave the result false.
     */
    protected boolean runConnectProgress(ConnectionSettings cs, IWizardContainer wzdContainer, TerminalConnectionWizard wzd)
    {
        boolean isConnected = false;
      
        // Storing the settings in preferences and showing the connecting message need both the
        // wizard and the settings; the connection attempt below runs even when this block is
        // skipped.
        if (wzd != null && cs != null)
        {
            TerminalConnectionWizard.storeConnectionSettingsInPreferences(cs);
            String connectingMsg = ConnectionUtility.getConnectingToMessage(cs);
            wzd.setCurrentPageMessage(new Message(connectingMsg, 1));
        }
        
        try
        {
            initConnectionAttempt(cs);
            IMonitoredConnectionMaker connectionMaker = new MonitoredTerminalConnectionMaker(cs);
            ConnectProgressRunnable connectRunnable = new ConnectProgressRunnable(connectionMaker);
            // Forks the connection work off the UI thread and lets the user cancel it; this call
            // returns once the runnable has finished.
            wzdContainer.run(true, true, connectRunnable);
            isConnected = managePostConnectionAttempt(cs, connectRunnable, wzd);
        }
        catch (InterruptedException e)
        {
            MessageDialog.openError(GUIUtils.getActiveShell(), ConnectionUtility.getCouldNotConnectMessage(), e.getMessage());
            MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e)); //$NON-NLS-1$
        }
        catch (InvocationTargetException e)
        {
            MessageDialog.openError(GUIUtils.getActiveShell(), ConnectionUtility.getCouldNotConnectMessage(), e.getMessage());
            MotionLogger.getLog().log(new Status(Status.WARNING, "com.dravera.pas.motion.common.gui", e.getMessage(), e)); //$NON-NLS-1$

        }
        return isConnected;
    }
    
    /**
     * Replaces the parser used by later attempts; keep it unchanged while an attempt runs, because
     * the removal after a failed attempt uses the current value of the field.
     */
    public void setTerminalControllerParser(IParser terminalParser)
    {
        _terminalControllerParser = terminalParser;
    }
    
    public IParser getTerminalControllerParser()
    {
        return _terminalControllerParser;
    }
}
