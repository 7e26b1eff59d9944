/*
 * Lets the user edit one property value as text, with an optional validator that checks each edit.
 * The caller sets the initial value and the validator, opens the dialog, and reads getResult
 * afterwards. createDialogArea builds a name label, the text field and a hidden warning row.
 * createButtonsForButtonBar then runs the first check. From then on, each edit shows or hides the
 * warning row and disables or enables the OK button together.
 */
package com.dravera.pas.motion.common.gui.properties;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.properties.IPropertyValidator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class PropertyEditDialog extends Dialog {
	private Text _text;
	/**
	 * Holds the initial text for the field, then the accepted text after a successful OK. A
	 * cancelled dialog leaves the initial value in place.
	 */
	private String _result = ""; //$NON-NLS-1$
	private String _errorMessage = ""; //$NON-NLS-1$
	private String _propertyDisplayName = ""; //$NON-NLS-1$
	/**
	 * Null means any text is accepted; see doValidation.
	 */
	private IPropertyValidator _validator = null;
	private Label _labelError;
	private Label _labelErrorImage;
	private Button _okButton;
	private Label _lblNewLabel;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public PropertyEditDialog(Shell parentShell, String propertyDisplayName) {
		super(parentShell);
		// Must not be null, because createDialogArea calls length() on it.
		_propertyDisplayName = propertyDisplayName;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) container.getLayout();
		// The name label and text field each span both columns, while the warning image and the
		// error text share one row.
		gridLayout.numColumns = 2;

		_lblNewLabel = new Label(container, SWT.NONE);
		_lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		StringBuilder name = new StringBuilder();
		if (_propertyDisplayName.length() > 0) {
			name.append(_propertyDisplayName);
		}
		_lblNewLabel.setText(name.toString());

		_text = new Text(container, SWT.BORDER);
		_text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// The field is filled and selected before the modify listener is added, so this setText
		// runs no validation while _okButton does not exist yet.
		_text.setText(_result);
		_text.selectAll();

		_labelErrorImage = new Label(container, SWT.NONE);
		_labelErrorImage.setImage(ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", "images/warning.gif")); //$NON-NLS-1$ //$NON-NLS-2$
		_labelErrorImage.setVisible(false);

		_labelError = new Label(container, SWT.NONE);
		_labelError.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		_labelError.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		_labelError.setVisible(false);

		// Each edit revalidates, and the listener touches _okButton, which only exists once the
		// button bar is built.
		_text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				doModifyText();
			}
		});

		return container;
	}

	/**
	 * Checks the current text. On failure it copies the validator's message into the error label
	 * first, then shows the warning row and disables OK; on success it hides the row and enables
	 * OK.
	 */
	protected void doModifyText() {
		boolean show = false;
		if (!doValidation()) {
			show = true;
			_labelError.setText(_validator.getErrorMessage());
		}
		handleGuiMui(show);

	}

	/**
	 * Keeps the widgets in step: a visible error always goes with a disabled OK button, and a
	 * hidden error with an enabled one.
	 */
	private void handleGuiMui(boolean show) {
		_labelError.setVisible(show);
		_labelErrorImage.setVisible(show);
		_okButton.setEnabled(!show);

	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		_okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// The first check runs here because JFace builds the button bar after the dialog area, so
		// both the prefilled text and _okButton exist. An invalid initial value therefore opens
		// with OK disabled.
		doModifyText();	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// 450 and 168 are the width and height hints passed to the shell's computeSize.
		return getContents().getShell().computeSize(450, 168);
	}

	/**
	 * Configure the shell.
	 * 
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.PropEditDialog_EditProperty);
	}

	public String getResult() {
		return _result;
	}

	/**
	 * Call this before opening, because createDialogArea copies the value into the text field.
	 */
	public void setResult(String result) {
		_result = result;
	}

	public String getErrorMessage() {
		return _errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		_errorMessage = errorMessage;
	}

	@Override
	protected void okPressed() {
		// Validates again on OK. On success it stores the text, refreshes the project manager tree
		// and closes the dialog. On failure the dialog stays open and shows the validator's
		// message.
		boolean ok = false;
		ok = doValidation();
		if (ok) {
			_result = _text.getText();
			GUIUtils.refreshProjectManagerTree();
			super.okPressed();

		} else {
			_labelError.setText(_validator.getErrorMessage());
			_labelError.setVisible(true);
		}

	}

	/**
	 * A null validator accepts any text; otherwise the validator decides on the field's current
	 * text.
	 */
	private boolean doValidation() {
		boolean ok;
		if (_validator == null) {
			ok = true;
		} else {
			ok = _validator.validateProperty(_text.getText());
		}
		return ok;
	}

	/**
	 * Set this before opening so that the first check in createButtonsForButtonBar applies it.
	 */
	public void setValidator(IPropertyValidator validator) {
		_validator = validator;
	}
}
