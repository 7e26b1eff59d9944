/*
 * Wizard page with one text field that writes the trimmed name into the shared RenameInfo on every
 * edit and validates it there. The page starts incomplete with the old name selected, so typing
 * replaces it. It becomes complete only after an edit produces a name that is not empty, differs
 * from the old name and passes RenameValidator.
 */
package com.dravera.pas.iec1131.gui.refactoring.wizards;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.refactoring.RenameValidator;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page of the rename wizard asking for the new name: it starts with the old one and is complete
 * when the new name differs from it and is valid for the element (see {@link RenameValidator}).
 */
public class RenameInputPage extends UserInputWizardPage {

	private final RenameInfo _info;

	private Text _newName;

	public RenameInputPage(RenameInfo info) {
		super(RenameInputPage.class.getName());
		_info = info;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		new Label(composite, SWT.NONE).setText(ResourceMessages.RENAME_New_NAME_LABEL);
		_newName = new Text(composite, SWT.BORDER);
		_newName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_newName.setText(_info.getOldName() != null ? _info.getOldName() : ""); //$NON-NLS-1$
		_newName.selectAll();
		_newName.addModifyListener(e -> validate());
		setControl(composite);
		setPageComplete(false);
		_newName.setFocus();
	}

	private void validate() {
		String name = _newName.getText().trim();
		_info.setNewName(name);
		String error = null;
		// An empty or unchanged name clears any earlier error but keeps the page incomplete; the
		// trimmed name has already been stored in RenameInfo by this point.
		if (name.isEmpty() || name.equals(_info.getOldName())) {
			setErrorMessage(null);
			setPageComplete(false);
			return;
		}
		error = RenameValidator.validateNameForRename(_info);
		setErrorMessage(error);
		// An empty error string counts as valid, the same as null.
		setPageComplete(error == null || error.isEmpty());
	}
}
