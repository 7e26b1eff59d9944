/*
 * Runs a cross-reference search for a function block instance as a progress-dialog runnable and
 * shows the result in the GUI. The constructor keeps the POU, AST node and selected text. run
 * starts an indeterminate task and lets a fresh CrossReferenceLogic compute the search. It then
 * passes that logic's handler, result root and search info to a refresh runnable, which runs
 * synchronously on the display thread.
 */
package com.dravera.pas.iec1131.gui.crossreference.jobs;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.references.internal.Messages;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * Class to perform cross reference for FB instance.
 */
public class CrossReferenceForFBInstanceJob implements IRunnableWithProgress {

    /**
     * logger
     */
    private static Logger logger = null;

    /**
     * @return the logger
     */
    public static Logger getLogger() {
        // Fetched from the core plugin on the first call and reused on every later call.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(CrossReferenceForFBInstanceJob.class);
        }
        return logger;
    }

    private String _text;

    private TextNode _astNode;

    private POU _pou;

    /**
     * Constructor
     *
     * @param pou
     *            POU in which used
     * @param astNode
     *            TextNode
     * @param text
     *            String
     */
    public CrossReferenceForFBInstanceJob(POU pou, TextNode astNode, String text) {

        _pou = pou;
        _astNode = astNode;
        _text = text;
    }

    /**
     * Initialized during construction, before the constructor body runs, so a workbench window
     * must be active when the job is created.
     */
    @SuppressWarnings("restriction")
    private Display display = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getWorkbench()
            .getDisplay();

    @Override
    public void run(IProgressMonitor monitor) throws RuntimeException {

        // -1 equals IProgressMonitor.UNKNOWN, which gives an indeterminate progress bar because
        // the amount of work is not known in advance.
        monitor.beginTask(Messages.ReferencesProgressDialog_LABEL_Referencing, -1);

        CrossReferenceLogic refLogic = new CrossReferenceLogic();

        // Fills the handler, result root and search info that are read just below; all three stay
        // null until this call returns.
        refLogic.performCrossReferenceForFBInstances(_pou, _astNode, _text);

        // notify the UI Thread
        display.syncExec(refLogic.getRefHandler().getCrossReferenceGUIRefreshRunnable(refLogic.getResultRoot(),
                refLogic.getRefInfo()));

    }

}
