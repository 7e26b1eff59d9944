/*
 * Shows a command's fixed fields read-only and its parameters as editable. On Run it stores the
 * edited parameters into the command and calls runCommand. runCommand sends the command through
 * DeviceInfoAccess, parses the answer into a group and attaches that group to the command's parent
 * group. runCommand and isCommandType are package-level so that CustomCommandDialog can reuse
 * them.
 */
package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Runs a command of a device: shows its name, id, destination and kind, lets the user change its
 * parameters and, on Run, sends it to the device; the answer is added as a group below the
 * command's group.
 */
public class RunCommandDialog extends TitleAreaDialog {

	private final Command _command;

	/**
	 * The only editable field; its text replaces the command's parameters when Run is pressed.
	 */
	private Text _parameters;

	public RunCommandDialog(Shell parentShell, Command command) {
		super(parentShell);
		_command = command;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.RunCommandDialog_Title);
		setTitle(_command.getName());
		Composite area = (Composite) super.createDialogArea(parent);
		Composite fields = new Composite(area, SWT.NONE);
		fields.setLayout(new GridLayout(2, false));
		fields.setLayoutData(new GridData(GridData.FILL_BOTH));
		addField(fields, Messages.RunCommandDialog_commandName_label, _command.getName());
		addField(fields, Messages.RunCommandDialog_commandId_label, _command.getId());
		addField(fields, Messages.RunCommandDialog_commandDestination_label, _command.getEntity());
		addField(fields, Messages.RunCommandDialog_active_label, _command.getType());
		new Label(fields, SWT.NONE).setText(Messages.RunCommandDialog_commandParams_label);
		_parameters = new Text(fields, SWT.BORDER);
		_parameters.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// A command without parameters shows an empty field.
		_parameters.setText(_command.getParameter() == null ? "" : _command.getParameter()); //$NON-NLS-1$
		return area;
	}

	private static void addField(Composite parent, String label, String value) {
		new Label(parent, SWT.NONE).setText(label);
		// Read-only, so these fields show the command but cannot change it.
		Text text = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setText(value == null ? "" : value); //$NON-NLS-1$
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, Messages.RunCommandDialog_Run_Button, true);
		createButton(parent, IDialogConstants.CANCEL_ID, Messages.RunCommandDialog_Cancel_Button, false);
	}

	@Override
	protected void okPressed() {
		// The parameters are written into the command before it is sent, so the command keeps them
		// for later runs.
		_command.setParameter(_parameters.getText());
		runCommand(_command);
		super.okPressed();
	}

	/**
	 * Sends the command to its device and adds the answer (or the answer saying the device could not
	 * be reached) below the command's group, named after the command and the time it was run.
	 * 
	 * @return the group of the answer, or null when the run was interrupted
	 */
	static Group runCommand(Command command) {
		try {
			InputStream answer = new DeviceInfoAccess().runCommand(command);
			// The answer's name joins the command name, " - " and the current date and time in the
			// default locale's long format, so each run of the same command gets a distinct name.
			String name = command.getName() + " - " //$NON-NLS-1$
					+ DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG).format(new Date());
			UAIDeviceConfiguration parsed = DeviceDataXMLUtils.parseDeviceConfigurationFromXML(answer, name, command);
			Group result = parsed.getDeviceInfo();
			Group parent = command.getParentGroup();
			// The answer is attached only when both it and the parent group exist; otherwise it is
			// still returned but appears in no tree.
			if (result != null && parent != null) {
				if (parent.getGroups() == null) {
					parent.setGroups(new ArrayList<Group>());
				}
				// Setting the parent lets the tree's getParent find its way back from the answer.
				result.setParent(parent);
				parent.getGroups().add(result);
			}
			return result;
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}

	/**
	 * @return whether the kind is one a command can have (active or passive)
	 */
	static boolean isCommandType(String type) {
		// Case is ignored, so Active and PASSIVE both pass; null fails both checks.
		return UAIConstants.commandTypeActive.equalsIgnoreCase(type) || UAIConstants.commandTypePassive.equalsIgnoreCase(type);
	}
}
