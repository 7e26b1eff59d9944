/*
 * Runs one cross-reference pass under a progress monitor in three blocking steps. It first reads
 * the references info from the triggering command event on the display thread, then computes the
 * cross-reference tree, then hands the result to the GUI on the display thread again. The display
 * is captured when the job is constructed. The info travels from the first runnable back to run
 * through the referencesInfo field.
 */
package com.dravera.pas.platform.gui.references.jobs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.references.actions.ReferencesHandler;
import com.dravera.pas.platform.gui.references.extension.ReferencesInfo;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

public class CrossReferenceJob implements IRunnableWithProgress
{
    /**
     * Created on the first call to getLogger rather than when the class loads.
     */
    private static Logger logger = null;
    private ExecutionEvent executionEvent;
    private ReferencesInfo referencesInfo;
    
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(CrossReferenceJob.class);
        }
        return logger;
    }

    public CrossReferenceJob(ExecutionEvent theExecutionEvent)
    {
        executionEvent = theExecutionEvent;
    }

    /**
     * Field initializers run during construction, so an active workbench window must exist when
     * the job is created, not only when it runs.
     */
    private Display display = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getWorkbench().getDisplay();

    public void run(IProgressMonitor monitor) throws RuntimeException
    {
        monitor.beginTask(Messages.ReferencesProgressDialog_LABEL_Referencing, IProgressMonitor.UNKNOWN);
        final ReferencesHandler referencesHandler = new ReferencesHandler();
        // syncExec blocks until the runnable finishes, so referencesInfo is already set when
        // crossReference reads it on the next line.
        display.syncExec(createGetReferencesRunnable(executionEvent, referencesHandler, this));
        final Project resultRoot = referencesHandler.crossReference(referencesInfo);
        display.syncExec(referencesHandler.getCrossReferenceGUIRefreshRunnable(resultRoot,referencesInfo));
    }

    private Runnable createGetReferencesRunnable(final ExecutionEvent executionEvent, final ReferencesHandler referencesHandler, final CrossReferenceJob crossRefJob)
    {
        Runnable getReferencesRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                ReferencesInfo refInfoObj = referencesHandler.getReferencesInfo(executionEvent);
                crossRefJob.setReferencesInfo(refInfoObj);
            }
        };

        return getReferencesRunnable;
    }
    
    public void setReferencesInfo(ReferencesInfo theReferencesInfo)
    {
        referencesInfo = theReferencesInfo; 
    }
}
