/*
 * The diagnostics page of the form editor: a two-column body with a filter label and text on the
 * first row, and the diagnostic tree composite spanning both columns below. The composite receives
 * the filter text and is reloaded from the current project each time the page becomes active.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The first page of the diagnostic editor: a filter field over the diagnostic tree.
 */
public class BasicDiagInformationPage extends FormPage {

	public static final String ID = "com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage"; //$NON-NLS-1$

	private DiagnosticTableComposite _tableComposite;

	private Text _filterText;

	public BasicDiagInformationPage(FormEditor editor) {
		super(editor, ID, AspectMessages.getString("DiagnosticEditor_Diagnostics_PAGE_TITLE")); //$NON-NLS-1$
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		Composite body = managedForm.getForm().getBody();
		// Two columns: the label and the filter field share the first row, and the tree takes the
		// full second row.
		body.setLayout(new GridLayout(2, false));

		Label filterLabel = toolkit.createLabel(body, AspectMessages.getString("DiagnosticEditor_Filter_LABEL")); //$NON-NLS-1$
		filterLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		_filterText = toolkit.createText(body, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
		_filterText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		_tableComposite = new DiagnosticTableComposite(body, SWT.NONE, this, _filterText);
		// The tree spans both columns and grabs all the remaining space in both directions.
		_tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		toolkit.adapt(_tableComposite);
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		// Form content is built only when the page is first shown, so the composite may still be
		// null, or may be disposed, when activation is reported.
		if (active && _tableComposite != null && !_tableComposite.isDisposed()) {
			_tableComposite.refreshInput();
		}
	}

	public DiagnosticTableComposite getTableComposite() {
		return _tableComposite;
	}

	/** the filter field above the tree */
	public Text getFilterComposite() {
		return _filterText;
	}
}
