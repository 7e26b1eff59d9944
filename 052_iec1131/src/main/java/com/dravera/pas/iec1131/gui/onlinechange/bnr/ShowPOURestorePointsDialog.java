/*
 * Modal dialog that lists restore point files for one POU and records the file the user picks. The
 * caller passes the files together with the project and POU names. The label provider fills three
 * columns: the project name, the POU name, and a timestamp taken from each file name by stripping
 * the "<project>_<pou>_" prefix and the "_pou_backup.xml" suffix. Pressing Restore or
 * double-clicking a row stores the selected File before the dialog closes with OK.
 * getLastSelectedRestorePoint then returns that file; if the user cancels, it stays null.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ShowPOURestorePointsDialog extends TitleAreaDialog
{

	private TableViewer _tableViewer = null;
	private String _pouName;
	private String _projectName;
	/**
	 * Table input; ArrayContentProvider shows one row per file in array order, with no sorter.
	 */
	private File[] _pouRestorePoints;
	/**
	 * Built once in the constructor; for project "Plant" and POU "Main" it is "Plant_Main_".
	 */
	private String _pouBackupFilenamePrefix;
	/**
	 * Set only by storeLastSelectedRestorePoint on the OK path.
	 */
	private File _selectedRestorePointFile;

	private static final String ES = "";
	private static final String US = "_";
	private static final String POU_BACKUP_FILENAME_SUFFIX = "_pou_backup.xml";

	/**
	 * Timestamps in file names are fourteen digits: four for the year, then two each for month,
	 * day, hour, minute and second.
	 */
	private static final SimpleDateFormat INPUT_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

	/**
	 * Display form of the same timestamp, with separators.
	 */
	private static SimpleDateFormat OUTPUT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private static Logger logger = null;

	public static Logger getLogger()
	{
		// Created lazily on first call and cached for later calls.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ShowPOURestorePointsDialog.class);
		}

		return logger;
	}

	public ShowPOURestorePointsDialog(Shell parentShell, File[] pouRestorePoints, String projectName, String pouName)
	{
		super(parentShell);
		_pouRestorePoints = pouRestorePoints;
		_pouName = pouName;
		_projectName = projectName;
		_selectedRestorePointFile = null;
		_pouBackupFilenamePrefix = _projectName + US + _pouName + US;
	}

	@Override
	protected Point getInitialSize()
	{
		// Fixed initial size in pixels, independent of how many restore points there are.
		return new Point(620, 350);
	}

	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(ResourceMessages.MSG_NPOC_RESTORE_TITLE);
	}

	@Override
	protected void setShellStyle(int newShellStyle)
	{
		// The requested style is ignored; the dialog always uses its own fixed style.
		super.setShellStyle(16844896);
	}

	/********************
	 * Builds the dialog content: the restore point table and the header
	 * message.
	 */
	@Override
	protected Control createDialogArea(final Composite parent)
	{

		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		panel.setLayout(layout);

		// The panel fills the dialog area, so the table grows when the dialog is resized.
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		panel.setFont(parent.getFont());

		// Horizontal separator between the title area and the table.
		Label separator = new Label(panel, SWT.HORIZONTAL);
		separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Must run before the lines below, because it assigns _tableViewer and installs the
		// content and label providers that setInput relies on.
		createTableViewer(panel);

		// Display header.
		setMessage(ResourceMessages.MSG_NPOC_RESTORE_MESSAGE, IMessageProvider.INFORMATION);
		_tableViewer.setInput(_pouRestorePoints);
		_tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

		// Preselects the first row so Restore works without a click; with an empty array nothing
		// is selected and the stored file stays null.
		_tableViewer.getTable().select(0);

		_tableViewer.addDoubleClickListener(new IDoubleClickListener()
		{
			public void doubleClick(DoubleClickEvent event)
			{
				// A double-click follows the same path as the Restore button, including storing
				// the selection.
				okPressed();
			}
		});

		panel.redraw();
		panel.pack();
		return panel;
	}

	private void createTableViewer(Composite panel)
	{
		// SINGLE selection guarantees that getFirstElement in storeLastSelectedRestorePoint is the
		// only chosen file.
		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION;

		Composite tableComposite = new Composite(panel, SWT.NONE);
		// Column widths are shared by weight 2:2:3, so a 700-pixel-wide table gives 200, 200 and
		// 300 pixels.
		TableColumnLayout tcl = new TableColumnLayout();
		tableComposite.setLayout(tcl);
		_tableViewer = new TableViewer(tableComposite, style);
		_tableViewer.setUseHashlookup(true);

		TableViewerColumn column0 = new TableViewerColumn(_tableViewer, SWT.NONE);
		column0.getColumn().setText(ResourceMessages.MSG_NPOC_RESTORE_COLUMN_0_HEADER);
		tcl.setColumnData(column0.getColumn(), new ColumnWeightData(2));
		TableViewerColumn column1 = new TableViewerColumn(_tableViewer, SWT.NONE);
		column1.getColumn().setText(ResourceMessages.MSG_NPOC_RESTORE_COLUMN_1_HEADER);
		tcl.setColumnData(column1.getColumn(), new ColumnWeightData(2));
		TableViewerColumn column2 = new TableViewerColumn(_tableViewer, SWT.NONE);
		column2.getColumn().setText(ResourceMessages.MSG_NPOC_RESTORE_COLUMN_2_HEADER);

		tcl.setColumnData(column2.getColumn(), new ColumnWeightData(3));

		_tableViewer.getTable().setLinesVisible(true);
		_tableViewer.getTable().setHeaderVisible(true);

		// Enables cell tooltips; NO_RECREATE reuses the tooltip while the pointer stays in one
		// cell.
		ColumnViewerToolTipSupport.enableFor(_tableViewer, ToolTip.NO_RECREATE);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 1;
		tableComposite.setLayoutData(gridData);

		ArrayContentProvider contentProvider = new ArrayContentProvider();
		_tableViewer.setContentProvider(contentProvider);
		RestorePointsLabelProvider labelProvider = new RestorePointsLabelProvider();
		_tableViewer.setLabelProvider(labelProvider);

	}

	/*****************************************************************************************
	 * Inner class the provides the labels for the table.
	 * 
	 */
	private class RestorePointsLabelProvider extends LabelProvider implements ITableLabelProvider
	{

		/** Column index of project name */
		private static final int COL_PROJECT_NAME = 0;

		/** Column index of POU name */
		private static final int COL_POU_NAME = 1;

		/** Column index of restore point timestamp */
		private static final int COL_TIMESTAMP = 2;

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		/**
		 * This methods get the label string for the table element
		 * 
		 * @param element the restore point file
		 * @param columnIndex the column number
		 * @return the String needed for the column
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			// Non-File elements get an empty label in every column.
			if (element instanceof File)
			{
				File f = (File) element;
				switch (columnIndex)
				{
					case COL_PROJECT_NAME:
						return _projectName;

					case COL_POU_NAME:
						return _pouName;

					case COL_TIMESTAMP:
					{
						String fileName = f.getName();
						// For "Plant_Main_<14 digits>_pou_backup.xml" with prefix "Plant_Main_",
						// removing the prefix and then the suffix leaves just the 14 digits for
						// parsing.
						String timestamp = fileName.replaceFirst(_pouBackupFilenamePrefix, ES);
						timestamp = timestamp.replaceFirst(POU_BACKUP_FILENAME_SUFFIX, ES);

						try
						{
							// Converts from the compact input form to the display form; text that
							// does not match throws ParseException.
							Date d = INPUT_DATE_FORMAT.parse(timestamp);
							return OUTPUT_DATE_FORMAT.format(d);
						} catch (ParseException e)
						{
							// just don't output anything if it's
							// unparseable.
							return null;
						}

					}

				}
			}

			return ES;
		}
	}

	protected void cancelPressed()
	{
		// Logs the user action at the custom USER_ACTION level; the selected file is left null, so
		// callers see no restore point.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Cancel button clicked on Show POU Restore Points Start dialog.");
		super.cancelPressed();
	}

	protected void okPressed()
	{
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Restore button clicked on Show POU Restore Points dialog.");
		// The selection must be read before super.okPressed closes the dialog and disposes the
		// table.
		storeLastSelectedRestorePoint();		
		super.okPressed();
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		// The Restore button uses OK_ID, so it goes through okPressed; as the default button it is
		// also triggered by Enter.
		Button restoreButton = createButton(parent, IDialogConstants.OK_ID, ResourceMessages.MSG_NPOC_RESTORE_POU_OK, false);
		parent.getShell().setDefaultButton(restoreButton);
		createButton(parent, IDialogConstants.CANCEL_ID, ResourceMessages.BUTTON_Cancel, false);
	}

	private void storeLastSelectedRestorePoint()
	{
		ISelection selection = _tableViewer.getSelection();
		if (selection instanceof StructuredSelection)
		{
			StructuredSelection ss = (StructuredSelection) selection;
			Object selectedElement = ss.getFirstElement();
			if (selectedElement instanceof File)
			{
				_selectedRestorePointFile = (File) selectedElement;
			}
		}
	}
	
	/**
	 * Non-null only after the dialog closed through Restore or double-click with a file selected.
	 */
	public File getLastSelectedRestorePoint()
	{
		return _selectedRestorePointFile;
	}

}
