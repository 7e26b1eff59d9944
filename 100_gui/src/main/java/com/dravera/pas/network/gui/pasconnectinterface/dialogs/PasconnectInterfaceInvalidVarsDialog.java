/*
 * Shows a list of invalid PASconnect variable strings in a warning dialog and asks the user a
 * yes/no question about them. Each string becomes one table row with three columns: a row number,
 * the program type and the variable path. Clicking the program type or path header sorts the rows
 * through a sorting listener. That listener shares the table's label provider, so rows are sorted
 * by the same text they display. Yes and No are placed on the standard OK and Cancel ids, so the
 * result of open() tells the caller which button was pressed.
 */
package com.dravera.pas.network.gui.pasconnectinterface.dialogs;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.gui.pasconnectinterface.editor.PasconnectInterfaceColumnSortingListener;
import com.dravera.pas.network.gui.pasconnectinterface.providers.PasconnectInterfaceEditorLabelProvider;
import com.dravera.pas.network.gui.pasconnectinterface.providers.PasconnectInterfaceInvalidVarsLabelProvider;
import com.dravera.pas.network.online.common.RowNumberColumnLabelProvider;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Dialog showing the invalid variables list 
 */
public class PasconnectInterfaceInvalidVarsDialog extends TitleAreaDialog {

	private IPasProject _project;
	private Collection<String> _invalidVars;

	/**
	 * The row-number column is always created first at index 0, so these indices put the program
	 * type and path columns right after it.
	 */
	private final int PROGRAM_TYPE_COLUMN_INDEX = 1;
	private final int VAR_PATH_COLUMN_INDEX = 2;

	/**
	 * Creates a new dialog
	 * 
	 * @param shell
	 *            the parent shell
	 * @param pasProject
	 *            the project
	 * @param invalidVars
	 *            the invalid variables to show
	 */
	public PasconnectInterfaceInvalidVarsDialog(Shell shell, IPasProject pasProject, Collection<String> invalidVars) {
		super(shell);
		_project = pasProject;
		_invalidVars = invalidVars;
	}

	/**
	 * Fixed at 600 by 300 pixels, whatever the number of rows. The 400-pixel path column can
	 * therefore need horizontal scrolling.
	 */
	protected Point getInitialSize() {
		return new Point(600, 300);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PASMessages.GeneratePASconnectFileDialog_TITLE);
	}

	/*
	 * Ignores the given style and always uses a fixed one.
	 */
	@Override
	protected void setShellStyle(int newShellStyle) {
		// The passed style is dropped, so a style set by the parent class or a caller has no
		// effect on this dialog.
		super.setShellStyle(16843824);
	}

	protected Control createDialogArea(Composite parent) {

		// Shown in the title area with a warning icon above the table.
		setMessage(PasconnectInterfaceMessages.PasconnectItnerface_Dialog_InvalidVars_Message, IMessageProvider.WARNING);

		// top level composite
		Composite panel = new Composite(parent, SWT.NONE);
		// intiailize the grid layout
		GridLayout layout = new GridLayout();
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		panel.setLayout(layout);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		// use the parent's font
		panel.setFont(parent.getFont());

		createTableViewer(panel);

		return panel;
	}

	private void createTableViewer(Composite panel) {
		// create the table viewer
		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION;

		final TableViewer viewer = new TableViewer(panel, style);

		final Table table = viewer.getTable();
		table.setSortDirection(SWT.DOWN);

		viewer.setContentProvider(new ArrayContentProvider());
		// This one instance serves both the cell texts and the two sorting listeners, so sorting
		// compares exactly what is displayed.
		final PasconnectInterfaceEditorLabelProvider labelProvider = new PasconnectInterfaceInvalidVarsLabelProvider(_project);
		viewer.setLabelProvider(labelProvider);

		// row no
		TableViewerColumn tableViewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		tableViewerColumn.getColumn().setWidth(30);
		tableViewerColumn.setLabelProvider(new RowNumberColumnLabelProvider());

		TableColumn pogramTypeColumn = new TableColumn(table, SWT.PUSH, PROGRAM_TYPE_COLUMN_INDEX);
		pogramTypeColumn.setWidth(120);
		pogramTypeColumn.setText(PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_ProgramType);
		pogramTypeColumn.setToolTipText(PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_ProgramType);
		// The last argument, 1 here and 2 for the path column, matches each column's index
		// constant. Keep them in step if columns move.
		pogramTypeColumn.addSelectionListener(new PasconnectInterfaceColumnSortingListener(viewer, labelProvider, pogramTypeColumn, 1));

		TableColumn varPathColumn = new TableColumn(table, SWT.PUSH, VAR_PATH_COLUMN_INDEX);
		varPathColumn.setWidth(400);
		varPathColumn.setText(PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_PiVariable);
		varPathColumn.setToolTipText(PasconnectInterfaceMessages.PasconnectInterface_Editor_Column_PiVariable);
		varPathColumn.addSelectionListener(new PasconnectInterfaceColumnSortingListener(viewer, labelProvider, varPathColumn, 2));

		// ArrayContentProvider accepts a Collection, so each string in the collection becomes one
		// row. An empty collection gives an empty table.
		viewer.setInput(_invalidVars);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// Clearing the selection on every mouse press, together with HIDE_SELECTION, keeps rows
		// from staying highlighted. The table is for reading only.
		table.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				viewer.setSelection(new StructuredSelection());
			}
		});

		// Add tooltips for table cells
		ColumnViewerToolTipSupport.enableFor(viewer, ToolTip.NO_RECREATE);

		// grid data
		final GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 1;
		table.setLayoutData(gridData);
		// Paints the table's rows through the shared look-and-feel listener on each EraseItem
		// event.
		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
	}

	/**
	 * Creates buttons for button bar
	 * 
	 * @param parent
	 *            the parent composite
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// create "Yes" and "No" buttons
		createButton(parent, 0, IDialogConstants.YES_LABEL, true);
		// Ids 0 and 1 equal OK_ID and CANCEL_ID. Dialog.buttonPressed therefore runs okPressed for
		// Yes and cancelPressed for No, and open() returns 0 or 1.
		createButton(parent, 1, IDialogConstants.NO_LABEL, false);
	}
}
