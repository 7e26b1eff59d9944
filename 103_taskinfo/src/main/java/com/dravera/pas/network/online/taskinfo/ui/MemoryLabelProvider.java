package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.network.online.taskinfo.Activator;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.platform.deployment2.logic.PLCResource;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Each row element must be a PLCResource; column 0 always yields an empty string.
 */
public class MemoryLabelProvider implements ITableLabelProvider {

    /**
     * This image is loaded but getColumnImage never returns it.
     */
    private Image _taskImage = Activator.getDefault().getBundledImage("/icons/task.gif"); //$NON-NLS-1$
    private TaskInfoVariWatchManagerProcess _vwProcess;

    /**
     * These codes repeat the ones in OnlineTaskInfoLabelProvider and must keep the same values.
     */
    public static final int CONTACTING = 100;
    public static final int UNREACHABLE = 101;
    public static final int SYNCERROR = 102;

    /**
     * Create a new memory label provider
     * 
     * @param vwProcess
     *            The taskInfoVariManagerProcess
     */
    public MemoryLabelProvider(TaskInfoVariWatchManagerProcess vwProcess) {
        _vwProcess = vwProcess;
    }

    /**
     * @return <code>null</code>, no column shows an image
     */
    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    /**
     * @return The column text
     */
    public String getColumnText(Object element, int columnIndex) {
        // A cast failure here means the viewer was fed something other than a PLCResource.
        PLCResource resource = (PLCResource) element;
        switch (columnIndex) {
        case 1:
            return resource.getDevice().getName();
        case 2:
            return resource.getName();
        case 3:
            // Memory values come live from the watch process, keyed by device name plus resource,
            // and may be empty.
            return _vwProcess.getMemoryUsed(resource.getDevice().getName(), resource);
        case 4:
            return _vwProcess.getMemorySize(resource.getDevice().getName(), resource);

        default:
            return ""; //$NON-NLS-1$
        }
    }

    /**
     * Not used
     * 
     * @param listener
     */
    public void addListener(ILabelProviderListener listener) {
        // Do nothing

    }

    /**
     * Not used
     */
    public void dispose() {
        // Do nothing
    }

    /**
     * Not used
     * 
     * @param element
     * @param property
     * @return <code>false</code>
     */
    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    /**
     * Not used
     * 
     * @param listener
     */
    public void removeListener(ILabelProviderListener listener) {
        // Do nothing
    }
}
