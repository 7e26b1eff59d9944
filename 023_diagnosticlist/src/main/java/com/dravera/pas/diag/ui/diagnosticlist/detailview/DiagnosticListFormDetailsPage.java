/*
 * The form details page of the diagnostic list. It remembers the Integer row of the latest
 * selection and hands it to a DiagnosticListEntryDetailComposite made in createContents. It edits
 * nothing: never dirty or stale, no commit, no form input taken.
 */
package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Details page of the diagnostic list: message, location and actions of the selected row.
 */
public class DiagnosticListFormDetailsPage implements IDetailsPage {

	private final FormToolkit _toolkit;

	private IManagedForm _managedForm;

	private DiagnosticListEntryDetailComposite _detailComposite;

	/** The row shown, null before a row was selected. */
	private Integer _selectedIndex;

	public DiagnosticListFormDetailsPage(FormToolkit toolkit) {
		_toolkit = toolkit;
	}

	@Override
	public void initialize(IManagedForm form) {
		_managedForm = form;
	}

	@Override
	public void createContents(Composite parent) {
		parent.setLayout(new GridLayout());
		// The composite is created once per page and adapted to the toolkit's look.
		_detailComposite = new DiagnosticListEntryDetailComposite(parent, SWT.NONE, _toolkit);
		_detailComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		_toolkit.adapt(_detailComposite);
	}

	@Override
	public void selectionChanged(IFormPart part, ISelection selection) {
		// Selections that are not structured, or whose first element is not an Integer, are
		// ignored and the previous row stays shown.
		if (selection instanceof IStructuredSelection) {
			Object first = ((IStructuredSelection) selection).getFirstElement();
			if (first instanceof Integer) {
				_selectedIndex = (Integer) first;
				// A selection arriving before createContents, or after disposal, only records the
				// index.
				if (_detailComposite != null && !_detailComposite.isDisposed()) {
					_detailComposite.populate(_selectedIndex);
				}
			}
		}
	}

	@Override
	public void refresh() {
		// Nothing is refreshed until a row has been selected. The full layout lets changed texts
		// take their new sizes.
		if (_detailComposite != null && !_detailComposite.isDisposed() && _selectedIndex != null) {
			_detailComposite.refresh();
			_detailComposite.layout(true, true);
		}
	}

	@Override
	public void commit(boolean onSave) {
	}

	@Override
	public void dispose() {
		// The composite may be missing if createContents never ran.
		if (_detailComposite != null) {
			_detailComposite.dispose();
		}
	}

	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isStale() {
		return false;
	}

	@Override
	public void setFocus() {
		if (_detailComposite != null) {
			_detailComposite.setFocus();
		}
	}

	@Override
	public boolean setFormInput(Object input) {
		return false;
	}
}
