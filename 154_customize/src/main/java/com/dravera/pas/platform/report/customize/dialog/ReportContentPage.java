/*
 * A wizard page that lists the report providers in a check table, sorted once in the constructor
 * by their report order identifier, with all checked at first. Every change of the checks, from
 * the table or from the two buttons, calls validate, which marks the page complete only while at
 * least one section is checked. getReportContents walks the sorted list and keeps the checked
 * entries, so the wizard gets them in report order, not in the order they were ticked.
 * createControl must run before getReportContents, because it creates the viewer.
 */
package com.dravera.pas.platform.report.customize.dialog;

import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.customize.resources.Messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * {@link WizardPage} on which the user ticks the sections (report providers) the report holds.
 * The sections are listed, and made, in their report order; all are ticked at first.
 */
public class ReportContentPage extends WizardPage {

	/**
	 * The page's own sorted copy. The caller's list is left untouched, and its order does not
	 * matter.
	 */
	private final List<IReportProvider> reportProviders;
	private CheckboxTableViewer contentViewer;

	protected ReportContentPage(final String pageName, final List<IReportProvider> reportProviders) {
		super(pageName);
		setTitle(Messages.ReportContentPage_Title_Name);
		setDescription(Messages.ReportContentPage_Message_Description);
		this.reportProviders = new ArrayList<IReportProvider>(reportProviders);
		// Orders by compareTo on getReportOrderIdentifier, so identifiers must not be null.
		// Collections.sort is stable, so equal identifiers keep their given order.
		Collections.sort(this.reportProviders, new Comparator<IReportProvider>() {

			@Override
			public int compare(IReportProvider provider1, IReportProvider provider2) {
				return provider1.getReportOrderIdentifier().compareTo(provider2.getReportOrderIdentifier());
			}
		});
	}

	@Override
	public void createControl(final Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Two columns: the table on the left spans two rows, and the two buttons stack on the
		// right.
		composite.setLayout(new GridLayout(2, false));

		contentViewer = CheckboxTableViewer.newCheckList(composite, SWT.BORDER);
		contentViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));
		contentViewer.setContentProvider(ArrayContentProvider.getInstance());
		contentViewer.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(Object element) {
				return ((IReportProvider) element).getProviderName();
			}
		});
		// The input is the sorted list, so rows appear in report order.
		contentViewer.setInput(reportProviders);
		contentViewer.setAllChecked(true);
		contentViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				validate();
			}
		});

		createCheckButton(composite, Messages.ReportContentPage_Button_SelectAll, true);
		createCheckButton(composite, Messages.ReportContentPage_Message_DeSelectAll, false);

		// Sets the starting state. With no providers nothing is checked, so the page opens with
		// the error and incomplete.
		validate();
		Dialog.applyDialogFont(composite);
		setControl(composite);
	}

	/**
	 * checked true makes the select-all button, and false the deselect-all button.
	 */
	private void createCheckButton(final Composite parent, final String text, final boolean checked) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				contentViewer.setAllChecked(checked);
				// validate is called by hand, because setting checks from code sends no
				// check-state event to the listener.
				validate();
			}
		});
	}

	private void validate() {
		boolean selected = contentViewer.getCheckedElements().length > 0;
		setErrorMessage(selected ? null : Messages.ReportContentPage_Message_ErrorSelection);
		setPageComplete(selected);
	}

	/**
	 * @return the ticked sections, in report order
	 */
	public List<IReportProvider> getReportContents() {
		List<IReportProvider> contents = new ArrayList<IReportProvider>();
		for (IReportProvider reportProvider : reportProviders) {
			// The checked state is asked for each provider in sorted order. For example, with A,
			// B, C sorted and C then A ticked, the result is A, C.
			if (contentViewer.getChecked(reportProvider)) {
				contents.add(reportProvider);
			}
		}
		return contents;
	}
}
