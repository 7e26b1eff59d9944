/*
 * Finds the SWT Display for GUI work. It walks from the UI plugin through the running workbench to
 * the active window's shell and takes that shell's display. If any link in that chain is missing,
 * it falls back to Display.getDefault().
 */
package com.dravera.pas.platform.gui.thread.provider;

import com.dravera.pas.platform.core.gui.thread.provider.IGuiThreadProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class GuiThreadProvider implements IGuiThreadProvider {
    
        /*
         * 
         * @see com.dravera.pas.platform.core.gui.thread.provider.IGuiThreadProvider#getGuiThread()
         */
        public Display getGuiThread() {
            
            Display display = null;
            PlatformUIPlugin instance = PlatformUIPlugin.getDefault();
            if (instance != null) {
                // Skips the workbench lookup entirely when no workbench is running.
                if(PlatformUI.isWorkbenchRunning()) {                
                    IWorkbench workbench = null;
                    try {
                        workbench = instance.getWorkbench();
                    } catch (IllegalStateException ex) {
                        // A workbench that cannot be obtained is logged and then treated like a
                        // missing one, so control falls through to the default display.
                        ExceptionLogger.handledException("workbench not started", ex);
                    }
                    if (workbench != null) {
                        if (null != workbench.getActiveWorkbenchWindow()) {
                            IWorkbenchWindow activeWorkbenchWindow = workbench.getActiveWorkbenchWindow();
                            if (activeWorkbenchWindow.getWorkbench() != null &&
                                    (activeWorkbenchWindow.getShell() != null)) {
                                Shell currentShell = activeWorkbenchWindow.getShell();
                                display = currentShell.getDisplay();
                                if (display != null) {
                                    return display;
                                }
                            }
                        }
                    }
                }
            }
            // Reached when there is no plugin, workbench, active window, shell or display.
            // Display.getDefault() creates a default display if none exists yet.
            return Display.getDefault();
            
        }
    
}
