/*
 * Runs a cross-reference search for a variable selected in source as a progress-dialog runnable.
 * The constructor keeps the owning POU, the selected AST node and its text. run starts an
 * indeterminate task and has a fresh CrossReferenceLogic resolve and search the variable. It then
 * hands that logic's handler, result root and search info to a refresh runnable, executed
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
 * Class to perform cross reference for Variable
 */
public class CrossReferenceForVariable implements IRunnableWithProgress {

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
            logger = PlatformCorePlugin.getLogger(CrossReferenceForVariable.class);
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
    public CrossReferenceForVariable(POU pou, TextNode astNode, String text) {

        _pou = pou;
        _astNode = astNode;
        _text = text;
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

        // -1 is IProgressMonitor.UNKNOWN, which gives an indeterminate progress bar.
        monitor.beginTask(Messages.ReferencesProgressDialog_LABEL_Referencing, -1);

        CrossReferenceLogic refLogic = new CrossReferenceLogic();

        // Qualifies struct elements and strips array indexes before searching; the handler, root
        // and info stay null until this returns.
        refLogic.performCrossRefForVariables(_pou, _astNode, _text);

        // notify the UI Thread
        display.syncExec(refLogic.getRefHandler().getCrossReferenceGUIRefreshRunnable(refLogic.getResultRoot(),
                refLogic.getRefInfo()));

    }

}
