/*
 * Runs search queries in the foreground under a progress dialog on the active shell, and remembers
 * the last query so refresh can rerun a copy of it. Cancelling the dialog also cancels that
 * remembered query.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.PlatformUIPlugin;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.NewSearchUI;
import org.eclipse.swt.widgets.Shell;

public enum  TextSearchPageUtils {
    
    INS;
    
    private ISearchQuery _search;
    


    public void doSearch(ISearchQuery search) {
        _search = search;
        IRunnableContext runnableContext= new GlobalSearchProgressMonitor(PlatformUIPlugin.getDefault().getWorkbench()
                .getActiveWorkbenchWindow().getWorkbench().getDisplay().getActiveShell());
        NewSearchUI.runQueryInForeground(runnableContext, _search);
    }
    /**
     * Does nothing before the first search or after clear; otherwise it reruns a new query built
     * from the last one.
     */
    public void refresh() {
        if (_search != null)
            doSearch(new PasTextSearchQuery((PasTextSearchQuery) _search));
    }
    
    public void clear() {
    	_search = null;
    }
    class GlobalSearchProgressMonitor extends ProgressMonitorDialog{
        public GlobalSearchProgressMonitor(Shell parent) {
            super(parent);
        }
        /**
         * Cancels the query that doSearch last stored, alongside the dialog's own cancel.
         */
        protected void cancelPressed() {
            super.cancelPressed();
            NewSearchUI.cancelQuery(_search);
        }
    }
}
