/*
 * Builds a one-field wizard page for the new name. Each edit copies the text into the shared
 * rename info and checks it with the name validation.
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.validation.PMultiNameValidation;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page of the rename wizard: the new name of the object; complete when the name is a valid,
 * unused name other than the old one.
 */
public class RenameInputPage extends UserInputWizardPage {

	private final RenameInfo info;

	private Text nameText;

	public RenameInputPage(RenameInfo info) {
		super(RenameInputPage.class.getName());
		this.info = info;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		Label label = new Label(composite, SWT.NONE);
		label.setText(PASmultiMessages.RenameDialog_LABEL_EnterNewName);
		nameText = new Text(composite, SWT.BORDER);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// A null new name shows as an empty field. The text is preselected so typing replaces it.
		nameText.setText(info.getNewName() == null ? "" : info.getNewName()); //$NON-NLS-1$
		nameText.selectAll();
		// The check runs on every change of the text, so the page's completeness always follows
		// the current name.
		nameText.addModifyListener(e -> validate());
		setControl(composite);
		// The page starts incomplete and only becomes complete after the text is edited to a valid
		// name.
		setPageComplete(false);
	}

	private void validate() {
		String name = nameText.getText();
		// The name is stored before any check, so the info holds the last typed text even when it
		// is invalid.
		info.setNewName(name);
		// An unchanged name shows no error but keeps the page incomplete, so there is no rename to
		// the same name.
		if (name.equals(info.getOldName())) {
			setErrorMessage(null);
			setPageComplete(false);
			return;
		}
		PMultiNameValidation validation = new PMultiNameValidation();
		boolean valid = validation.isValid((PObject) info.getBlk(), name);
		setErrorMessage(valid ? null : validation.getErrorText());
		setPageComplete(valid);
	}
}
