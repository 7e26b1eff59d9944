/*
 * Resolves a POU or type by name and, when it resolves to a ProgramImpl, runs its cross-reference
 * search and refreshes the GUI with the result on the display thread. If the name resolves to null
 * or to another Program type, run ends once the task has begun, with no search and no refresh. The
 * display is taken from the active workbench window when the job is constructed.
 */
package com.dravera.pas.iec1131.gui.crossreference.jobs;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.references.internal.Messages;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * Class to perform cross reference for POU / Type
 */
public class CrossReferenceForPOUJob implements IRunnableWithProgress {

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
            logger = PlatformCorePlugin.getLogger(CrossReferenceForPOUJob.class);
        }
        return logger;
    }

    private String _pouName;

    /**
     * Constructor
     *
     * @param pouName
     *            String
     */
    public CrossReferenceForPOUJob(String pouName) {

        _pouName = pouName;

    }

    /**
     * Initialized while the job is constructed, so a workbench window must be active at that
     * moment.
     */
    @SuppressWarnings("restriction")
    private Display display = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getWorkbench()
            .getDisplay();

    @Override
    public void run(IProgressMonitor monitor) throws RuntimeException {

        // -1 is IProgressMonitor.UNKNOWN, which shows an indeterminate progress bar.
        monitor.beginTask(Messages.ReferencesProgressDialog_LABEL_Referencing, -1);

        Program program = ProjectNavigation.getPOUOrTypeFromName(_pouName);

        // Only program implementations are searched; the GUI is refreshed only inside this branch.
        if (program != null && program instanceof ProgramImpl) {

            CrossReferenceLogic refLogic = new CrossReferenceLogic();

            refLogic.performCrossReferenceForPOU(program);

            // notify the UI Thread
            display.syncExec(refLogic.getRefHandler().getCrossReferenceGUIRefreshRunnable(refLogic.getResultRoot(),
                    refLogic.getRefInfo()));

        }

    }



}
