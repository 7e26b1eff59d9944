/*
 * Collects the fields of a new command. Both buttons go through createCommand, which checks the
 * fields, builds the command and appends it to the group's command list. Add stays in the dialog
 * and refreshes the tree so the new command shows; Run then hands the command to
 * RunCommandDialog.runCommand and closes. A failed check shows its message in the title area and
 * keeps the dialog open.
 */
package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A command the user writes himself (name, id, destination, parameters, active or passive) for the
 * selected group: Add keeps it among the group's commands, Run also sends it and adds the answer
 * below the group.
 */
public class CustomCommandDialog extends TitleAreaDialog {

	/**
	 * An id past CLIENT_ID, so it cannot collide with the OK and Cancel ids that the dialog base
	 * uses.
	 */
	private static final int ADD_ID = IDialogConstants.CLIENT_ID + 1;

	private final TreeViewer _viewer;

	private final Group _group;

	private Text _name;

	private Text _id;

	private Text _destination;

	private Text _parameters;

	/**
	 * Holds the kind as text; it must read active or passive, in any case.
	 */
	private Text _type;

	public CustomCommandDialog(TreeViewer viewer, Shell parentShell, Group group) {
		super(parentShell);
		_viewer = viewer;
		_group = group;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.CustomCommandDialog_Title);
		setTitle(_group.getName());
		Composite area = (Composite) super.createDialogArea(parent);
		Composite fields = new Composite(area, SWT.NONE);
		fields.setLayout(new GridLayout(2, false));
		fields.setLayoutData(new GridData(GridData.FILL_BOTH));
		_name = addField(fields, Messages.CustomCommandDialog_commandName_label, ""); //$NON-NLS-1$
		_id = addField(fields, Messages.CustomCommandDialog_commandId_label, ""); //$NON-NLS-1$
		_destination = addField(fields, Messages.CustomCommandDialog_commandDestination_label, ""); //$NON-NLS-1$
		_parameters = addField(fields, Messages.CustomCommandDialog_commandParams_label, ""); //$NON-NLS-1$
		// The kind starts as passive, so a user who leaves it untouched passes the kind check.
		_type = addField(fields, Messages.CustomCommandDialog_active_label, "passive"); //$NON-NLS-1$
		return area;
	}

	private static Text addField(Composite parent, String label, String value) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setText(value);
		return text;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, ADD_ID, Messages.CustomCommandDialog_Add_Button, false);
		// Run is the default button, so Enter runs the command.
		createButton(parent, IDialogConstants.OK_ID, Messages.CustomCommandDialog_Run_Button, true);
		createButton(parent, IDialogConstants.CANCEL_ID, Messages.CustomCommandDialog_Cancel_Button, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		if (buttonId == ADD_ID) {
			if (createCommand() != null) {
				setMessage(Messages.CustomCommandDialog_Command_added, IMessageProvider.INFORMATION);
				_viewer.refresh();
			}
			// Returning here skips the base handling, so Add never closes the dialog.
			return;
		}
		super.buttonPressed(buttonId);
	}

	@Override
	protected void okPressed() {
		Command command = createCommand();
		if (command == null) {
			// An invalid field leaves the dialog open with the error already shown by
			// createCommand.
			return;
		}
		// The result is not used here, because runCommand has already hung the answer below the
		// command's parent group, which is _group.
		RunCommandDialog.runCommand(command);
		super.okPressed();
	}

	/**
	 * @return the command, added to the group's commands, or null (with the reason shown) when a
	 *         field is missing or the kind is neither active nor passive
	 */
	private Command createCommand() {
		String error = null;
		// The checks run in this order and only the first failure is reported: with both name and
		// id empty, only the name message appears.
		if (_name.getText().trim().length() == 0) {
			error = Messages.CustomCommandDialog_CommandName_Missing;
		} else if (_id.getText().trim().length() == 0) {
			error = Messages.CustomCommandDialog_CommandId_Missing;
		} else if (_destination.getText().trim().length() == 0) {
			error = Messages.CustomCommandDialog_CommandEntity_Missing;
		} else if (!RunCommandDialog.isCommandType(_type.getText().trim())) {
			error = Messages.CustomCommandDialog_CommandActive_Invalid;
		}
		if (error != null) {
			setMessage(error, IMessageProvider.ERROR);
			return null;
		}
		ModelFactory factory = new ModelFactoryImpl();
		Command command = factory.createCommand();
		command.setName(_name.getText().trim());
		command.setId(_id.getText().trim());
		command.setEntity(_destination.getText().trim());
		// Parameters are kept untrimmed and may be empty.
		command.setParameter(_parameters.getText());
		// The kind is stored lower-cased, so Active typed by the user is kept as active.
		command.setType(_type.getText().trim().toLowerCase());
		command.setParentGroup(_group);
		command.setParentCommand(command);
		// The command list is created on first use.
		if (_group.getCommands() == null) {
			_group.setCommands(new ArrayList<Command>());
		}
		_group.getCommands().add(command);
		return command;
	}
}
