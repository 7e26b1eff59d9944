/*
 * Shows a warning dialog that lists a collection of items in a two-column table of name and
 * location, under a question icon, before the caller acts on them. Subclasses supply the text of
 * each cell through getObjectName and getObjectLocation, which createProjectTable calls once per
 * item in the collection's iteration order. The table is built inside super.create(), so create()
 * can then set the titles and make Cancel the default button, which keeps Enter from confirming by
 * accident.
 */
package com.dravera.pas.motion.common.gui.dialogs;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import java.util.Collection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public abstract class AMultipleItemConfirmationDialog extends TitleAreaDialog
{
	/**
	 * Only the reference is stored, so the rows show whatever the collection holds when the dialog
	 * area is built.
	 */
	private final Collection<?> _objectsToDeleteList;
	private final String _shellTitle;
	private final String _message;

	/**
	 * Column indices follow the order in which the columns are created: name first, then location.
	 */
	private static final int LOCATION_INDEX = 1;

	private static final int NAME_INDEX = 0;

	public static final int TABLE_ITEMS_SHOWN = 10;

	public AMultipleItemConfirmationDialog(Shell shell, String shellTitle, String message, Collection<?> objectsToDeleteList)
	{
		super(shell);
		_shellTitle = shellTitle;
		_message = message;
		_objectsToDeleteList = objectsToDeleteList;
	}

	@Override
	public void create()
	{
		// super.create() builds the dialog area and the button bar. The title, message and default
		// button are set after it, because getButton returns null until the buttons exist.
		super.create();
		getShell().setText(_shellTitle);
		setTitle(Messages.PASdrive);
		setMessage(_message, IMessageProvider.WARNING);
		Display display = GUIUtils.getDisplay();
		Image titleAreaImage = display.getSystemImage(SWT.ICON_QUESTION);
		setTitleImage(titleAreaImage);
		setDefaultButton(IDialogConstants.CANCEL_ID);
	}

	/**
	 * Sets the default information button. To get the default button, don't call directly but let getShell().getDefaultButton do the magic.
	 */
	public void setDefaultButton(int buttonId)
	{
		// getButton gives null for an id with no button, for example before create() has run, and
		// then nothing changes.
		Button cancelButton = getButton(buttonId);
		if(cancelButton != null)
		{
			cancelButton.setSelection(true);
			getShell().setDefaultButton(cancelButton);
			cancelButton.setFocus();
		}
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite area = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout layout = new GridLayout(2, false);
		container.setLayout(layout);

		createProjectTable(container);

		return area;
	}

	private void createProjectTable(Composite container)
	{
		final Table projectTable = new Table(container, SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		projectTable.setHeaderVisible(true);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The height is sized for ten rows, so 18-pixel rows give a 180-pixel hint. Longer lists
		// scroll.
		gridData.heightHint = projectTable.getItemHeight() * TABLE_ITEMS_SHOWN;
		projectTable.setLayoutData(gridData);

		TableColumn nameColumn = new TableColumn(projectTable, SWT.NONE);
		nameColumn.setText(Messages.DeleteProjectsDialog_Name_TABLE_COLUMN_HEADER);

		TableColumn locationColumn = new TableColumn(projectTable, SWT.NONE);
		locationColumn.setText(Messages.DeleteProjectsDialog_Location_TABLE_COLUMN_HEADER);

		TableItem item;
		// Each item becomes exactly one row, and the order of the rows is the collection's
		// iteration order.
		for(Object project : _objectsToDeleteList)
		{
			item = new TableItem(projectTable, SWT.NONE);
			item.setText(AMultipleItemConfirmationDialog.NAME_INDEX, getObjectName(project));
			item.setText(AMultipleItemConfirmationDialog.LOCATION_INDEX, getObjectLocation(project));
		}

		// The columns are packed after the rows are added, so each one is sized to its widest
		// text.
		nameColumn.pack();
		locationColumn.pack();
	}

	/**
	 * Returns a displayed name of an object to identify it.
	 *
	 * @param obj
	 *            the object to get the information from
	 * @return the name
	 */
	protected abstract String getObjectName(Object obj);

	/**
	 * Returns a location of an object to identify it.
	 *
	 * @param obj
	 *            the object to get the information from
	 * @return the location
	 */
	protected abstract String getObjectLocation(Object obj);

	@Override
	protected boolean isResizable()
	{
		return true;
	}

}
