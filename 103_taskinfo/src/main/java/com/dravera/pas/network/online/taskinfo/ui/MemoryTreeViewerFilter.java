/*
 * Hides memory-table rows whose resource has no memory-used value yet, by asking the shared
 * TaskInfoVariWatchManagerProcess for it, keyed by device name and resource.
 */
package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.platform.deployment2.logic.PLCResource;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class MemoryTreeViewerFilter extends ViewerFilter {
    private TaskInfoVariWatchManagerProcess _vwProcess;

    public MemoryTreeViewerFilter(TaskInfoVariWatchManagerProcess vwProcess) {
        _vwProcess = vwProcess;
    }

    public boolean select(Viewer viewer, Object parentElement, Object element) {
        PLCResource resource = (PLCResource) element;
        String result = _vwProcess.getMemoryUsed(resource.getDevice().getName(), resource);
        // An empty string means no value; any other text, even "0", keeps the row.
        return !result.equals(""); //$NON-NLS-1$
    }
}
