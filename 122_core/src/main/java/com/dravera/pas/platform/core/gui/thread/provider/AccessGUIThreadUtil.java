/*
 * Handles fatal-error shutdown and hands work to the GUI thread. informUserOfErrorAndShutDown sets
 * a static flag that isPASShuttingDownInError exposes, then logs the error. If the workbench is
 * running, it queues a display-thread runnable that shows an error dialog, optionally saves the
 * workspace, and exits with status 1. Without a workbench it optionally saves and then exits
 * directly, unless a JUnit TestCase frame is on the stack. The sync and async helpers forward
 * runnables to the display supplied by GuiThreadProviderUtil.
 */
package com.dravera.pas.platform.core.gui.thread.provider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.GuiThreadProviderUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class AccessGUIThreadUtil {

    /**
     * Set to true on the first error shutdown; nothing in this class resets it.
     */
    private static boolean PAS_SHUTDOWN_IN_ERROR = false;

    private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(AccessGUIThreadUtil.class);
		}
		return logger;
	}

    /* Returns true if PAS is shutting down due to an error. */
    public static boolean isPASShuttingDownInError() {
        return PAS_SHUTDOWN_IN_ERROR;
    }

    public synchronized static void informUserOfErrorAndShutDown(String title, String errorMessage) {
    	informUserOfErrorAndShutDown(title, errorMessage, true);
    }

	public synchronized static void informUserOfErrorAndShutDown(final String title, final String errorMessage, final boolean saveWorkspace) {
        // The flag is set before any check. With a running workbench but a null display, the flag
        // and log entries are the only effect: no dialog is shown and there is no exit.
        PAS_SHUTDOWN_IN_ERROR = true;
		getLogger().error(title);
		getLogger().error(errorMessage);

		if (PlatformUI.isWorkbenchRunning()) {
	        Display display = GuiThreadProviderUtil.getDisplay();
	        if (display != null) {
				ExceptionLogger
						.logException(new Exception("Shutting down PAS due to saftey error."));
	        	// asyncExec returns at once, so the caller keeps running until the display thread
	        	// picks up the runnable.
	        	display.asyncExec(AccessGUIThreadUtil.displayErrorAndShutdown(title, errorMessage, display, saveWorkspace));
	        }
		} else {
	    	try {
	    		getLogger().error("Cannot access GUI Thread. Display is null or the workbench is not running.");
	    		if (saveWorkspace) {
	    			saveWorkspace();
	    		}
	    	} finally {
		        // give junit tests a chance to check for the error (shut down would spoil them)
		        Throwable t = new Throwable();
		        StringWriter sw = new StringWriter();
		        PrintWriter pw = new PrintWriter(sw);
		        t.printStackTrace(pw);
		        String sStackTrace = sw.toString();
		        // The current stack is rendered to text and searched for JUnit TestCase frames.
		        // When it is called from such a test, the process is not exited, so the test can
		        // inspect the flag. Because this sits in finally, the exit also happens if saving
		        // the workspace throws.
		        if (!sStackTrace.contains("junit.framework.TestCase.")) {
	    			getLogger().error("System.exit(1)");
	    			System.exit(1);
		        }
	    	}
		}
	}

	public static void syncExecuteGuiRelatedRunnable(Runnable runnable) {
		Display display = GuiThreadProviderUtil.getDisplay();
    	// syncExec blocks the caller until the runnable has finished on the display thread.
    	display.syncExec(runnable);
	}

	public static void asyncExecuteGuiRelatedRunnable(Runnable runnable) {
		Display display = GuiThreadProviderUtil.getDisplay();
    	display.asyncExec(runnable);
	}


	private static Runnable displayErrorAndShutdown(final String title, final String errorMessage, final Display display, final boolean saveWorkspace) {
		/* show the error dialog, optionally save the workspace, then terminate PAS */
		Runnable DisplayErrorShutDownRunnable = new Runnable() {
			public void run() {
				try {
					// openError blocks until the user closes the dialog. The exit in finally then
					// runs even if the dialog or the save throws.
					MessageDialog.openError(display.getActiveShell(), title, errorMessage);
					if (saveWorkspace) {
						saveWorkspace();
					}
				} finally {
					getLogger().error("System.exit(1)");
					System.exit(1);
				}
			}
		};
		return DisplayErrorShutDownRunnable;
	}

    private static void saveWorkspace() {
        IRunnableWithProgress runnable = new IRunnableWithProgress() {
            public void run(IProgressMonitor monitor) {
                try {
                    IWorkspace ws = ResourcesPlugin.getWorkspace();
                    // A CoreException is caught and logged here, so it does not surface as an
                    // InvocationTargetException from the dialog's run.
                    ws.save(true, monitor);
                } catch ( CoreException e ) {
                	ExceptionLogger.logException(e);
					getLogger().error("cannot save workspace", e); //$NON-NLS-1$
                }
            }
        };

        // 'null' means no parent shell
        try {
            // fork=false runs the save in the calling thread, and cancelable=false hides the
            // cancel button.
            new ProgressMonitorDialog(null).run(false, false, runnable);
        } catch ( InterruptedException e ) {
        	ExceptionLogger.logException(e);
			getLogger().error("cannot save workspace", e); //$NON-NLS-1$
        } catch ( InvocationTargetException e ) {
        	// Any other failure inside the runnable is wrapped in InvocationTargetException and
        	// passed to ExceptionLogger.rethrow.
        	ExceptionLogger.rethrow(e);
        }

    }

}
