/*
 * Eclipse RCP application entry point that decides at launch whether to start the workbench and
 * tears it down when stopped. start first loads every startup evaluator contributed to an
 * extension point. If any evaluator refuses, its message is shown in a bare message box and the
 * application exits. Otherwise every evaluator gets prestartup, a display is created, the instance
 * is registered and the workbench runs until it returns a restart or exit code. stop closes
 * connections, disposes shared resources and open editors, then closes the workbench on the UI
 * thread.
 */
package com.dravera.pas.motion.common.application;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.OpenDocumentEventProcessor;
import com.dravera.pas.motion.common.gui.handler.MotionSupportedFileExtensionHelper;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.IEvaluateStartupCondition;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

public class Application implements IApplication {
    /**
     * Holds SWT.OpenDocument events gathered before the workbench window exists; the same object
     * is handed to the workbench advisor so it can process them later.
     */
    private OpenDocumentEventProcessor _openFilesProcessor;

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
     */
    @Override
    public Object start(IApplicationContext context) throws Exception {

        // Retrieve all Evaluators which are wired for evaluation on startup
        List<IEvaluateStartupCondition> evaluatorList = getAllStartupEvaluators();

        // Evaluators are asked in registry order, and the first refusal wins, so later evaluators
        // are never asked.
        IEvaluateStartupCondition evaluator = getEvaluatorThatWantsToStopStartup(evaluatorList);
        if (evaluator != null) {
            // We stop the startup procedure !!!
            displayMessageShell(evaluator.getMessage());
            return IApplication.EXIT_OK;
        }

        //Notify anyway everybody what we have decided.
        notifyStartupEvaluators(evaluatorList);

        //startup procedure !!!
        Display display = PlatformUI.createDisplay();
        // The display must exist before the workbench is created, because createAndRunWorkbench
        // runs on it.
        return allowSingleInstanceOnly(display, context);
    }

    private Object allowSingleInstanceOnly(Display display, IApplicationContext context) {
        MotionLogger.logInfo("Application is starting...", "com.dravera.pas.motion.common.application");
        boolean isFirstTimeStarting = false;
        // get application args from context
        final String[] args = ApplicationArgumentHandler.getApplicationArgsFromContext(context);

        // Built before instance registration, so the file arguments of this launch are held even
        // if registration later fails.
        _openFilesProcessor = new OpenDocumentEventProcessor(args);
        // register new instance for Application
        if (!ApplicationInstanceManager.registerInstance(args)) {
            // When registration is refused, the method returns before any listener is attached or
            // the workbench runs; the display is not disposed on this path.
            return IApplication.EXIT_OK;
        }

        // if something is fine up to here, set to true
        isFirstTimeStarting = true;
        // The flag is only set after registration succeeds, and this is the only path that reaches
        // the advisor, so the advisor always receives true.
        ApplicationInstanceManager.setApplicationInstanceListener(new ApplicationInstanceListener() {
            @Override
            public void newInstanceCreated(final String[] args) {
                // asyncExec queues the work for the UI thread, since widgets may only be touched
                // there. The new instance's arguments are handled, and the window is raised, only
                // when an active shell exists.
                Display.getDefault().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        if (GUIUtils.getActiveShell() != null) {
                            MotionSupportedFileExtensionHelper.handleFileArguments(args);
                            GUIUtils.getActiveShell().forceActive();
                        }
                    }
                });
            }
        });

        // handles events during eclipse startup
        display.addListener(SWT.OpenDocument, _openFilesProcessor);

        try {
            // Blocks until the workbench closes; its return code is mapped to the matching
            // IApplication exit code.
            int returnCode = PlatformUI.createAndRunWorkbench(display, new ApplicationWorkbenchAdvisor(_openFilesProcessor,
                    isFirstTimeStarting));

            if (returnCode == PlatformUI.RETURN_RESTART) {
                MotionLogger.logInfo("#### EXIT RETURN_RESTART", "com.dravera.pas.motion.common.application");
                return IApplication.EXIT_RESTART;
            }
            MotionLogger.logInfo("#### EXIT EXIT_OK", "com.dravera.pas.motion.common.application");
            return IApplication.EXIT_OK;
        } finally {
            // Runs on both return paths and on exceptions, so the display is always disposed once
            // the workbench has been run.
            MotionLogger.logInfo("#### END", "com.dravera.pas.motion.common.application");
            display.dispose();
        }
    }

    private List<IEvaluateStartupCondition> getAllStartupEvaluators() {
        List<IEvaluateStartupCondition> startupEvaluatorsList = new ArrayList<IEvaluateStartupCondition>();

        IConfigurationElement[] configurationElements = Platform.getExtensionRegistry().getConfigurationElementsFor(
                "com.dravera.pas.motion.common.logic.evaluatestartup");

        for (IConfigurationElement oConfig : configurationElements) {
            try {
                // Instantiates the class named by the element's "class" attribute. Objects of
                // another type are skipped silently.
                Object objectEvaluator = oConfig.createExecutableExtension("class");
                if (objectEvaluator instanceof IEvaluateStartupCondition) {
                    IEvaluateStartupCondition evaluator = (IEvaluateStartupCondition) objectEvaluator;
                    startupEvaluatorsList.add(evaluator);
                }
            } catch (CoreException e) {
                // A failing contribution is only logged, and loading continues with the remaining
                // elements.
                MotionLogger.logError(e);
            }
        }
        return startupEvaluatorsList;
    }

    /**
     * Returns null when the list is empty or every evaluator allows the start.
     */
    private IEvaluateStartupCondition getEvaluatorThatWantsToStopStartup(List<IEvaluateStartupCondition> startupEvaluatorsList) {
        IEvaluateStartupCondition evaluator = null;
        for (IEvaluateStartupCondition tempEvaluator : startupEvaluatorsList) {
            boolean permit = tempEvaluator.allowApplicationStart();
            if (!permit) {
                evaluator = tempEvaluator;
                break;
            }
        }
        return evaluator;
    }

    /**
     * Reached only when all evaluators have allowed the start.
     */
    private void notifyStartupEvaluators(List<IEvaluateStartupCondition> startupEvaluatorsList) {
        for (IEvaluateStartupCondition evaluator : startupEvaluatorsList) {
            evaluator.prestartup();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.equinox.app.IApplication#stop()
     */
    @Override
    public void stop() {
        // Nothing is cleaned up when no workbench is running, for example after an evaluator
        // stopped the startup.
        if (!PlatformUI.isWorkbenchRunning()) {
            return;
        }
        ConnectionUtility.closeAllConnections();
        ResourceManager.dispose();

        IEditorPart[] listEditor = GUIUtils.getAllOpenEditors();
        for (IEditorPart iEditorPart : listEditor) {
            iEditorPart.dispose();
        }
        // Editors are disposed before the workbench is closed.
        shutDownRCPWorkbench();
    }

    private static void shutDownRCPWorkbench() {
        final IWorkbench workbench = PlatformUI.getWorkbench();
        final Display display = workbench.getDisplay();
        // syncExec blocks the caller until the close has run on the UI thread. The disposed check
        // skips the close when the display is already gone.
        display.syncExec(new Runnable() {
            @Override
            public void run() {
                if (!display.isDisposed()) {
                    workbench.close();
                }
            }
        });
    }

    /**
     * Show message in new MessageBox should be used before startup of
     * workbench.
     *
     * @param message
     */
    private static void displayMessageShell(final String message) {
        // No workbench window exists yet, so a zero-sized, hidden shell serves as the parent of
        // the message box. box.open blocks until the user dismisses it, after which both shell and
        // display are disposed.
        final Display defaultDisplay = Display.getDefault();
        Shell shell = new Shell(defaultDisplay, SWT.NONE);
        shell.setSize(0, 0);
        shell.open();
        shell.setVisible(false);
        MessageBox box = new MessageBox(shell);
        box.setText(Messages.Application_Title);
        box.setMessage(message);
        box.open();
        shell.dispose();
        defaultDisplay.dispose();
    }
}
