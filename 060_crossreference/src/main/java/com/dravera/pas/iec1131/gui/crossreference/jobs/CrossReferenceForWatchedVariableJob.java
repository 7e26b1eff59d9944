/*
 * Runs a cross-reference search for a variable on the debug watch list as a progress-dialog
 * runnable. run starts an indeterminate task and lets a fresh CrossReferenceLogic search from the
 * watched variable alone. It then passes that logic's handler, result root and search info to a
 * refresh runnable, executed synchronously on the display thread.
 */
package com.dravera.pas.iec1131.gui.crossreference.jobs;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.references.internal.Messages;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * Class to perform cross reference for WatchedVariable
 */
public class CrossReferenceForWatchedVariableJob implements IRunnableWithProgress {

    /**
     * logger
     */
    private static Logger logger = null;

    /**
     * @return the logger
     */
    public static Logger getLogger() {
        // Fetched from the core plugin on the first call and reused afterwards.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(CrossReferenceForWatchedVariableJob.class);
        }
        return logger;
    }

    private WatchedVariable var;

    /**
     * Constructor
     *
     * @param theVar
     *            WatchedVariable
     */
    public CrossReferenceForWatchedVariableJob(WatchedVariable theVar) {

        var = theVar;
    }

    /**
     * Initialized during construction, so an active workbench window must exist when the job is
     * created.
     */
    @SuppressWarnings("restriction")
    private Display display = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getWorkbench()
            .getDisplay();

    @Override
    public void run(IProgressMonitor monitor) throws RuntimeException {

        // -1 is IProgressMonitor.UNKNOWN, giving an indeterminate progress bar.
        monitor.beginTask(Messages.ReferencesProgressDialog_LABEL_Referencing, -1);

        CrossReferenceLogic refLogic = new CrossReferenceLogic();

        // The search is driven by the variable's project, name and instance path, so no POU or AST
        // node is needed here.
        refLogic.performCrossReferenceForWatchedVariables(var);

        // notify the UI Thread
        display.syncExec(refLogic.getRefHandler().getCrossReferenceGUIRefreshRunnable(refLogic.getResultRoot(),
                refLogic.getRefInfo()));

    }

}
