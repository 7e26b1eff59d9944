/*
 * Opens a modal dialog that shows a saved build-performance chart image with two links and a
 * history button, then runs its own event loop until the dialog closes. The image path and the
 * second link's text are both built from the monitor's _buildStatsFile and _fileName, joined by a
 * backslash and ending in .png. Any exception during setup or the loop is logged instead of
 * propagated.
 */
package com.dravera.pas.sspbuildsystem.logic.internal.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;

/**
 * Class which contains a runnable responsible of opening a window showing the results
 * of build system performance.
 *
 */
class BuildPerformanceMonitorRunnable implements Runnable {

    /**
     * Shared with the link listeners and the history button; its _buildStatsFile and _fileName
     * must already be set when run() is called.
     */
    final BuildPerformanceMonitor monitor;

    BuildPerformanceMonitorRunnable(BuildPerformanceMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {

        // Parented to the currently active shell; PRIMARY_MODAL blocks input to that parent while
        // this dialog is open.
        Shell shell = new Shell(Display.getDefault().getActiveShell(), SWT.PRIMARY_MODAL | SWT.DIALOG_TRIM);
        shell.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));

        try {
            // For example, _buildStatsFile "stats" and _fileName "build1" give "stats\build1.png";
            // a null class location makes createFromFile treat the string as a plain file path.
            Image image = ImageDescriptor.createFromFile(null, this.monitor._buildStatsFile + "\\" + this.monitor._fileName + ".png").createImage();
            shell.setText("PAS Build Performance - " + PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getName());
            shell.setLayout(new RowLayout(SWT.VERTICAL));

            // set canvas to contain image
            Canvas canvas = new Canvas(shell, SWT.NO_REDRAW_RESIZE);
            // The listener holds the image and draws it whenever the canvas repaints;
            // NO_REDRAW_RESIZE skips a full repaint when the canvas is resized.
            canvas.addPaintListener(new BuildChartPaintListener(image));
            RowData data = new RowData();
            // The 651-wide canvas matches the shell width set later; the shell's height of 600
            // leaves room below the 451-high canvas for two 30-pixel links and the button.
            data.width = 651;
            data.height = 451;
            canvas.setLayoutData(data);

            // create a link to open detailed log file
            Link link = new Link(shell, SWT.NONE);
            link.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
            link.setText("<A>Launch Detailed Log file</A>");
            RowData rowData = new RowData();
            rowData.height = 30;
            link.setLayoutData(rowData);
            link.addListener(SWT.Selection, new OpenLogFileListener(this.monitor));

            // show where the pie chart is saved and open its directory when clicked
            Link link1 = new Link(shell, SWT.NONE);
            link1.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
            // Only the text inside the <A> tags is clickable; the \n splits the label over two
            // lines.
            link1.setText("Pie chart saved as <A>" + this.monitor._buildStatsFile + "\\" + this.monitor._fileName + ".png</A>.  \n" + "Click link to open directory");
            RowData rowData_1 = new RowData();
            rowData_1.height = 30;
            link1.setLayoutData(rowData_1);
            // This listener gets the dialog shell as well as the monitor.
            link1.addListener(SWT.Selection, new OpenStatsFolderListener(this.monitor, shell));

            // Added after the links, so the vertical RowLayout places it last.
            this.monitor.addButtonForLaunchingBuildTimeHistoryGraph(shell);

            shell.setSize(651, 600);

            shell.open();

            // run() does not return until the dialog is disposed, so it must run on the SWT
            // display thread and blocks its caller meanwhile; sleep() idles the thread when no
            // event is pending.
            while (!shell.isDisposed()) {
                if (!shell.getDisplay().readAndDispatch()) {
                    shell.getDisplay().sleep();
                }
            }
        }
        catch (Exception e) {
            // Catches anything thrown while building or showing the dialog, so it is logged rather
            // than escaping to whoever runs this Runnable.
            ExceptionLogger.logException(e);
        }
    }
}
