/*
 * Dialog that asks for a new device name and validates it with a rule set chosen by paste mode and
 * device kind. Outside paste mode it renames the device through a job run under a busy cursor. In
 * paste mode it only records the name, which the caller reads back with getUserDefinedName. The
 * text field's modify events carry an IStatus that drives the error message and the page-complete
 * state. While OK is processing, a progress indicator animates, both buttons are disabled and
 * closing the shell is refused.
 */
package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponentSpanning;
import com.dravera.pas.device.gui.dialog.validation.CommonNamingValidationRule;
import com.dravera.pas.device.gui.dialog.validation.CommonRenamingValidationRule;
import com.dravera.pas.device.gui.dialog.validation.CommonValidationRule;
import com.dravera.pas.device.gui.dialog.validation.DeviceNameValidationRule;
import com.dravera.pas.device.gui.dialog.validation.PASPCNameValidationRule;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Level;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

public class DeviceRenameDialog extends PilzTitleAreaDialog {
	private Device _device;
	private String _newName;
	private Project _project;
	private PilzTextComponentSpanning _deviceNameTextField;
	/**
	 * In paste mode validation uses the naming rule instead of the renaming rule, and OK skips the
	 * rename job.
	 */
	private boolean _isPaste = false;

	private ProgressIndicator _bar;
	
	/**
	 * True only inside okPressed; while set, canHandleShellCloseEvent refuses to close the shell.
	 */
	private boolean busy = false;

	public DeviceRenameDialog(Shell parent, Device device,
			Project theProject, boolean isPaste) {
		super(parent, PASMessages.RenameDialog_TITLE);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		_device = device;
		_project = theProject;
		// Starts as the current name, so getUserDefinedName returns that name if OK is never
		// pressed.
		_newName = _device.getName();
		_isPaste = isPaste;
	}

	@Override
	protected void okPressed() {
		try {
			// The indicator and the disabled buttons are set up first because busyCursorWhile does
			// not return until the rename job has finished.
			busy = true;
			_bar.setVisible(true);
			_bar.beginAnimatedTask();
			_newName = _deviceNameTextField.getText ();
			PlatformCorePlugin.getUserActionsLogger().log(
					Level.toLevel("USER_ACTION"),
					"Ok is pressed on Device Rename Dialog, new name is " + _newName);
			super.getButton(IDialogConstants.CANCEL_ID).setEnabled(false);
			super.getButton(IDialogConstants.OK_ID).setEnabled(false);
			if (!_isPaste) runRenameJob();
		} finally {
			// The dialog closes in finally even if the job failed or an exception escaped; busy is
			// cleared only after that.
			super.okPressed();
			busy = false;
		}
	}
	
	public String getUserDefinedName() {
		return _newName;
	}

	private void runRenameJob() {
		IProgressService progressService = PlatformUI.getWorkbench().getProgressService();
		RenameJob job = new RenameJob(_newName, _device);
		
		try {
			// Failures of the job are only logged here, and the dialog still closes afterwards.
			progressService.busyCursorWhile(job);
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		_deviceNameTextField.setText(_device.getName());
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		setTitle(_device.getName());
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.heightHint = 150;
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		Label nameLabel = new Label(mainPanel, SWT.NONE);
		nameLabel.setText(PASMessages.NewDialog_LABEL_Name);
		_deviceNameTextField = new PilzTextComponentSpanning(mainPanel, SWT.BORDER);
		_deviceNameTextField.setText(_device.getName());
		applyValidatorToTextFieldDependingOnType(_deviceNameTextField);
		_deviceNameTextField.getTextComponent().selectAll();
		_deviceNameTextField.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) {

				// The component is expected to put an IStatus in event.data; anything else fails
				// this cast.
				IStatus status = (IStatus) event.data;
				int code = status.getCode();
				int severity = status.getSeverity();

				PilzTextComponentSpanning pilzTextComponent = (PilzTextComponentSpanning) (Object) event.widget;
				String textInput = pilzTextComponent.getText();

				// Code 0 with severity 0 is valid, but the page stays incomplete when the text
				// equals the current name, since that rename changes nothing. Code 0 with a
				// non-zero severity shows the status message. A non-zero code leaves the message
				// and page state as they were.
				if ((code == 0) && (severity == 0)) {
					if (_device.getName().equals(textInput)) {
						setMessage(null);
						setErrorMessage(null);
						setPageComplete(false);
					} else {
						setMessage(null);
						setErrorMessage(null);
						setPageComplete(true);
					}
				} else if ((code == 0) && (severity != 0)) {
					setErrorMessage(status.getMessage());
					setPageComplete(false);
				}
			}
		});
		GridLayout blankLayout = new GridLayout();
		GridData blankData = new GridData(GridData.FILL_HORIZONTAL);
		blankData.heightHint = 100;
		blankData.horizontalSpan=2;
		Composite blank = new Composite(mainPanel, SWT.NONE);
		blank.setLayout(blankLayout);
		blank.setLayoutData(blankData);
		GridData bargridData = new GridData(SWT.FILL,SWT.BEGINNING,true,false);
		bargridData.horizontalSpan = 2;
		// Hidden until OK is pressed, then animated as an indeterminate task while the rename
		// runs.
		_bar = new ProgressIndicator(mainPanel,SWT.SMOOTH);
		_bar.setLayoutData(bargridData);
		_bar.setVisible(false);
		
		return mainPanel;
	}

	/**
	 * Decided by the device's order number: PCs and PMI devices return true and get
	 * PASPCNameValidationRule, all other devices get DeviceNameValidationRule.
	 */
	private boolean is1131withHyphen() {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		if (ddfService.isPC(_device.getOrderNo()) || ddfService.isPMIDevice(_device.getOrderNo())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Replaces any existing rules with three: the common rule, then either a naming rule for the
	 * project (paste) or a renaming rule that also knows the old name, then the device-kind rule.
	 */
	private void applyValidatorToTextFieldDependingOnType(
			PilzTextComponentSpanning textField) {
		textField
				.removeAllValidationRules();
		textField.addValidationRules(new CommonValidationRule());
		if (_isPaste)
			textField.addValidationRules(new CommonNamingValidationRule(
					_project));
		else
			textField.addValidationRules(new CommonRenamingValidationRule(
					_project, _device.getName()));

		if (is1131withHyphen())
			textField
					.addValidationRules(new PASPCNameValidationRule(_device
							.getName()));
		else
			textField.addValidationRules(new DeviceNameValidationRule(_device
					.getName()));

	}
	
	@Override
	protected boolean canHandleShellCloseEvent() {
		// Refuses to close through the window while OK is still processing.
		if (busy) return false;
		return super.canHandleShellCloseEvent();
	}

}
