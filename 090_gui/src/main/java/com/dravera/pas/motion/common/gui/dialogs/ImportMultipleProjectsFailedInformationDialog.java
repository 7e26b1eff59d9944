/*
 * Reports the projects that failed to import in an information dialog that has a single OK button.
 * Each map entry, a project file path with a reason text, becomes one table row showing the
 * project name, the reason and the location. The name is the folder that holds the file, and the
 * location is the absolute path with ".project" removed.
 */
package com.dravera.pas.motion.common.gui.dialogs;

import com.dravera.pas.motion.common.gui.connections.dialogs.APMCTitleAreaDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;

import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ImportMultipleProjectsFailedInformationDialog extends APMCTitleAreaDialog
{
	/**
	 * The key is the path to a project file and the value is the reason text, shown as it is.
	 */
	private Map<Path, String> _fails;
	private static final int NAME_INDEX = 0;
	private static final int REASON_INDEX = 1;

	private static final int LOCATION_INDEX = 2;

	public static final String DIALOG_TITLE = "PASmotion";//$NON-NLS-1$

	public static final String FILE_EXTENSION = ".project";//$NON-NLS-1$

	public ImportMultipleProjectsFailedInformationDialog(Shell shell, Map<Path, String> fails)
	{
		super(shell, DIALOG_TITLE);
		_fails = fails;
	}

	@Override
	protected Control createDialogControl(Composite parent)
	{
		Composite c = new Composite(parent, SWT.NONE);
		LayoutUtils.setCompositeGridLayoutAndGridDataToFilledCenter(c, 1);

		setTitle(Messages.ImportProjectsDialog_Title);
		setMessage(Messages.ImportProjectsDialog_Info, IMessageProvider.INFORMATION);
		final Table projectTable = new Table(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		projectTable.setHeaderVisible(true);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.heightHint = 100;
		projectTable.setLayoutData(gridData);

		TableColumn nameColumn = new TableColumn(projectTable, SWT.NONE);
		nameColumn.setText(Messages.ImportProjectsDialog_Project_TABLE_COLUMN_HEADER);

		TableColumn reasonColumn = new TableColumn(projectTable, SWT.NONE);
		reasonColumn.setText(Messages.ImportProjectsDialog_Reason_TABLE_COLUMN_HEADER);

		TableColumn locationColumn = new TableColumn(projectTable, SWT.NONE);
		locationColumn.setText(Messages.DeleteProjectsDialog_Location_TABLE_COLUMN_HEADER);

		TableItem item;
		for(Map.Entry<Path, String> entry : _fails.entrySet())
		{
			item = new TableItem(projectTable, SWT.NONE);
			// Example: the key /ws/Motor/.project has the parent /ws/Motor, whose file name is
			// "Motor". A null key or a path with no parent gives an empty Optional, so the name
			// cell stays empty.
			Optional<String> file = Optional.ofNullable(entry.getKey())
				.map(path -> path.getParent())
				.map(par -> par.getFileName())
				.map(fileName -> fileName.toString());
			item.setText(ImportMultipleProjectsFailedInformationDialog.NAME_INDEX, file.isPresent() ? file.get() : "");//$NON-NLS-1$
			item.setText(ImportMultipleProjectsFailedInformationDialog.REASON_INDEX, entry.getValue());
			// Every occurrence of ".project" is removed, so /ws/Motor/.project shows as
			// /ws/Motor/. A relative key is first resolved against the working directory by
			// toAbsolutePath.
			item.setText(ImportMultipleProjectsFailedInformationDialog.LOCATION_INDEX, entry.getKey().toAbsolutePath().toString().replace(FILE_EXTENSION, ""));//$NON-NLS-1$
		}

		// The columns are packed after all rows exist, so each width fits its longest entry.
		nameColumn.pack();
		reasonColumn.pack();
		locationColumn.pack();
		return c;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Only an OK button is created, because the dialog just informs and there is nothing to
		// decide.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
}
