/*
 * Asks the user to confirm an online change before it starts, listing the names of the affected
 * devices in a one-column table. The title-area message tells the user to click to start and,
 * depending on the backup mode currently set in the BNR manager, adds a line saying a POU or
 * project backup will be performed. The Start button (OK) and the Cancel button both log the user
 * action and then close the dialog through the standard JFace handling, leaving the matching
 * return code.
 */
package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.onlinechange.bnr.BackupMode;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class StartOnlineChangeDialog extends TitleAreaDialog {

	private TableViewer _tableViewer = null;

	/**
	 * Used directly as the table input; each element is a device name string shown as one row.
	 */
	private Set<String> _deviceNames = null;

	private String _pouName;
	/**
	 * Returned by the label provider for any cell that has no text.
	 */
	private static final String ES = ""; //$NON-NLS-1$

	private static Logger logger = null;

	/**
	 * Creates the shared static logger on the first call and reuses it afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StartOnlineChangeDialog.class);
		}

		return logger;
	}
	
	public StartOnlineChangeDialog(Shell parentShell, String pouName, Set<String> deviceNames) {
		super(parentShell);
		_deviceNames = deviceNames;
		_pouName = pouName;
	}

	@Override
	protected Point getInitialSize() {
		// A fixed size, independent of how many devices are listed.
		return new Point(720, 300);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(ResourceMessages.ONLINE_WINDOWS_TITLE);
		
	}

	@Override
	protected void setShellStyle(int style) {
		// Ignores the requested style and always applies its own constant, so callers of
		// setShellStyle cannot change the shell style.
		super.setShellStyle(16844896);
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		Composite panel = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginHeight = 12;
		layout.marginWidth = 7;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		panel.setLayout(layout);

		GridData gridData = new GridData(GridData.FILL_BOTH);

		panel.setLayoutData(gridData);

		panel.setFont(parent.getFont());

		// Must run before setInput below, because it creates _tableViewer and attaches the content
		// and label providers that the input needs.
		createTableViewer(panel);

		setTitle(ResourceMessages.MSG_DEVICES_AFFECTED);
		
		String infoMessage = populateInfoMessage();
		setMessage(infoMessage, IMessageProvider.INFORMATION);

		// ArrayContentProvider accepts a Collection, so the Set is passed as it is and rows follow
		// the Set's iteration order.
		_tableViewer.setInput(_deviceNames);

		_tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

		panel.redraw();
		// Sizes the panel to its preferred size after the table has its rows.
		panel.pack();

		return panel;
	}
	
	private String populateInfoMessage(){
		// The backup mode is read from the BNR manager when the dialog area is built, not passed
		// in: POU binds the POU name into the message, PROJECT uses fixed text, and any other mode
		// leaves the bottom line null.
		BackupMode backupMode = DebugUIPlugin.getDefault().getBNRManager().getCurrentBackupMode();
		String bottomLineMessage = null;

		switch(backupMode) {
		case POU:
			bottomLineMessage = NLS.bind(ResourceMessages.MSG_POU_BACKUP_WILL_BE_PERFORMED, this._pouName);
			break;
		case PROJECT:
			bottomLineMessage = ResourceMessages.MSG_PROJECT_BACKUP_WILL_BE_PERFORMED;
			break;
		default:
			break; // no backup message otherwise
		}

		return OnlineChangeDialogUtils.getTwoLineTitleAreaFormattedMessage(ResourceMessages.MSG_ONLINE_CLICK_TO_START, bottomLineMessage);
	}

	private void createTableViewer(Composite panel) {

		int style = 101124;

		// the table column layout needs a composite of its own
		Composite tableComposite = new Composite(panel, SWT.NONE);
		TableColumnLayout tcl = new TableColumnLayout();
		tableComposite.setLayout(tcl);

		_tableViewer = new TableViewer(tableComposite, style);
		_tableViewer.setUseHashlookup(true);
		

		TableViewerColumn column = new TableViewerColumn(_tableViewer, SWT.NONE);
		column.getColumn().setText(ResourceMessages.ONLINE_DEVICE_NAME);
		// As the only column, its weight fills the whole composite width whatever the value.
		tcl.setColumnData(column.getColumn(), new ColumnWeightData(2));

		_tableViewer.getTable().setLinesVisible(true);
		_tableViewer.getTable().setHeaderVisible(true);
		ColumnViewerToolTipSupport.enableFor(_tableViewer, ToolTip.NO_RECREATE);

		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 1;
		tableComposite.setLayoutData(gridData);

		ArrayContentProvider contentProvider = new ArrayContentProvider();
		_tableViewer.setContentProvider(contentProvider);
		OCDevicesLabelProvider labelProvider = new OCDevicesLabelProvider();
		_tableViewer.setLabelProvider(labelProvider);
	}

	/**
	 * Rows are plain strings: column 0 returns the string itself, and any other column or any
	 * non-String element returns ES; no images are supplied.
	 */
	private class OCDevicesLabelProvider extends LabelProvider implements ITableLabelProvider {

		private static final int COL_DEVICE_NAME = 0;

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			if(element instanceof String)
			{
				switch (columnIndex) {
	
				case COL_DEVICE_NAME:
					return (String)element;
				}
			}
			return ES;
		}

	}
	
	@Override
	protected void cancelPressed() {
		// Logs the click, and then super records the CANCEL return code and closes the dialog.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),  //$NON-NLS-1$
				"Cancel download button clicked on Online Change Start dialog."); //$NON-NLS-1$
		super.cancelPressed();
	}
	
	@Override
	protected void okPressed() {
		// Logs the click, and then super records the OK return code and closes the dialog.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),  //$NON-NLS-1$
				"Start button clicked on Online Change Start dialog."); //$NON-NLS-1$
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The Start button uses OK_ID, so clicking it runs okPressed; as the default button it
		// also responds to Enter.
		Button buttonStart = createButton(parent, IDialogConstants.OK_ID, ResourceMessages.MSG_START_ONLINE_CHANGE,false);
		parent.getShell().setDefaultButton(buttonStart);
		createButton(parent, IDialogConstants.CANCEL_ID, ResourceMessages.BUTTON_Cancel, false);
	}
}
