/*
 * Shows every device of the current online project with its sync state in a two-column table,
 * inside a dialog that subclasses name through getTitle and may relabel through getOkButtonLabel.
 * createDialogArea builds a padded panel with a separator and then calls createTableViewer. That
 * method reads the device status list once from the online status manager singleton. It sets the
 * dialog's error banner if any device could not be contacted, and hands the same list to both the
 * content provider and the viewer input. Clicking a row clears the selection, so the table works
 * as a read-only report.
 */
package com.dravera.pas.platform.gui.internal.dialogs.impactreport;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractImpactReport extends TitleAreaDialog {

  public AbstractImpactReport(final Shell parentShell) {
    super(parentShell);
  }

  @Override
  protected Point getInitialSize() {
    // Fixed starting size of 600 by 400 pixels, whatever the number of devices.
    return new Point(600, 400);
  }

  @Override
  protected void configureShell(final Shell newShell) {
    super.configureShell(newShell);
    // configureShell runs while the shell is being set up, so a subclass's getTitle must not
    // depend on widgets from the dialog area.
    newShell.setText(getTitle());
  }

  /**
   * Text for the window title bar.
   */
  protected abstract String getTitle();

  @Override
  protected Control createDialogArea(final Composite parent) {
    final Composite panel = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.marginHeight = 12;
    layout.marginWidth = 12;
    // Zero spacing keeps the separator right on top of the table.
    layout.verticalSpacing = 0;
    layout.horizontalSpacing = 0;
    panel.setLayout(layout);
    panel.setLayoutData(new GridData(GridData.FILL_BOTH));
    panel.setFont(parent.getFont());
    // Thin horizontal rule that separates the title area from the table.
    final Label titleBarSeparator = new Label(panel, SWT.SEPARATOR | SWT.HORIZONTAL);
    titleBarSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    createTableViewer(panel);
    return panel;
  }

  private void createTableViewer(final Composite panel) {
    // SINGLE together with HIDE_SELECTION, plus the mouse listener below, keeps rows from looking
    // selected.
    int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER | SWT.HIDE_SELECTION;
    // The status list is fetched once here. The same list drives the error banner check and the
    // table rows.
    IOnlineProjectStatus onlineProjectStatus = IOnlineStatusManager.SingleTon.get().getOnlineProjectStatus();
    List<IDeviceStatus> deviceList = onlineProjectStatus.getDeviceStatusList();
    // Stops at the first unreachable device, because the banner text is the same for all of them.
    // An empty list leaves the banner unset.
    for (IDeviceStatus status : deviceList) {
      if (status.isUnableToContactDevice()) {
        setErrorMessage(PASMessages.SynchCheckTimeoutDetailsGeneral_MESSAGE);
        break;
      }
    }
    final TableViewer viewer = new TableViewer(panel, style);
    viewer.setUseHashlookup(true);
    // The provider returns this list whatever input it is given. The setInput call below passes
    // the same list so the viewer fills itself.
    viewer.setContentProvider(new ImpactReportContentProvider(deviceList));
    TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
    column.getColumn().setWidth(250);
    column.getColumn().setText(PASMessages.Impact_Report_TableColumnDevice);
    column.setLabelProvider(new DeviceNameLabelProvider());
    column = new TableViewerColumn(viewer, SWT.LEFT);
    column.getColumn().setWidth(200);
    column.getColumn().setText(PASMessages.Impact_Report_TableColumnSyncStatus);
    column.setLabelProvider(new DeviceStatusLabelProvider());
    OwnerDrawLabelProvider.setUpOwnerDraw(viewer);
    viewer.setInput(deviceList);
    viewer.getTable().setLinesVisible(true);
    viewer.getTable().setHeaderVisible(true);
    // Every mouse press replaces the selection with an empty one.
    viewer.getTable().addMouseListener(new MouseAdapter() {
      @Override
      public void mouseDown(final MouseEvent e) {
        viewer.setSelection(new StructuredSelection());
      }
    });
    // Enables the per-cell tooltips defined by the label providers. RECREATE builds a new tooltip
    // for each cell hovered.
    ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.RECREATE);
    GridData gridData = new GridData(GridData.FILL_BOTH);
    gridData.grabExcessVerticalSpace = true;
    gridData.horizontalSpan = 1;
    viewer.getTable().setLayoutData(gridData);
  }

  /**
   * Default OK label. Subclasses override it to name the action.
   */
  protected String getOkButtonLabel() {
    return IDialogConstants.OK_LABEL;
  }

  @Override
  protected void createButtonsForButtonBar(final Composite parent) {
    // OK is the default button, so Enter confirms the dialog.
    createButton(parent, IDialogConstants.OK_ID, getOkButtonLabel(), true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
  }

}
