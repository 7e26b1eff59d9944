/*
 * Builds a form page with two stacked table sections, one for the system entries and one for the
 * user entries of a PSR list, each bound to its own PSRType and title. The sections are created in
 * createFormContent. setActive then switches their listeners on or off along with the page, and
 * refreshes both sections whenever the page becomes active.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * An editor page with the system and the user entries of the scopes or of the responsibilities,
 * each in a table section.
 */
public class PSRPage extends FormPage {

	private final PSRType _systemType;

	private final PSRType _userType;

	private final String _systemTitle;

	private final String _userTitle;

	private AbstractDiagTableSection _systemSection;

	private AbstractDiagTableSection _userSection;

	public PSRPage(FormEditor editor, String id, String title, PSRType systemType, String systemTitle, PSRType userType,
			String userTitle) {
		super(editor, id, title);
		_systemType = systemType;
		_userType = userType;
		_systemTitle = systemTitle;
		_userTitle = userTitle;
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		Composite body = managedForm.getForm().getBody();
		// A one-column grid stacks the system section above the user section, in creation order;
		// both fill the width but do not grab extra height.
		body.setLayout(new GridLayout(1, false));
		_systemSection = new AbstractDiagTableSection(body, _systemTitle, false, _systemType);
		_systemSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		_userSection = new AbstractDiagTableSection(body, _userTitle, false, _userType);
		_userSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		// The form content is built only when the page is first shown, so setActive can run before
		// the sections exist; checking the system section covers both, since they are created
		// together.
		if (_systemSection != null) {
			_systemSection.enableListeners(active);
			_userSection.enableListeners(active);
			if (active) {
				_systemSection.refresh();
				_userSection.refresh();
			}
		}
	}
}
