/*
 * Dialog that lists, in a single-selection table, all view descriptors gathered by
 * PasViewProviderUtil. The selection listener keeps the selection field and the OK button in step.
 * A double click takes the clicked view and closes the dialog with OK. Callers read the chosen
 * view through getSelection after open returns.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.view.util.PasViewProviderUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.IViewDescriptor;

/**
 * Lets the user pick one of the views of the platform and of the plug-ins that register views
 * through the view provider extension point. A double click picks the view and closes the dialog.
 */
public class ShowPASViewDialog extends Dialog {

	private TableViewer viewer;

	/**
	 * Keeps the last selected view even when the dialog is cancelled, so callers check the return
	 * code of open before using it.
	 */
	private IViewDescriptor selection;

	private LocalResourceManager resources;

	public ShowPASViewDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PASMessages.Platform_Show_View);
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		// Images made by the label provider belong to this manager and are released when the
		// composite is disposed.
		resources = new LocalResourceManager(JFaceResources.getResources(), composite);

		viewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The table is sized for about 50 characters by 15 lines of the dialog font.
		data.widthHint = convertWidthInCharsToPixels(50);
		data.heightHint = convertHeightInCharsToPixels(15);
		viewer.getTable().setLayoutData(data);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IViewDescriptor) element).getLabel();
			}

			@Override
			public Image getImage(Object element) {
				ImageDescriptor descriptor = ((IViewDescriptor) element).getImageDescriptor();
				return descriptor == null ? null : resources.createImage(descriptor);
			}
		});
		viewer.setInput(PasViewProviderUtil.getArrayListOfAllViewDescriptors());
		viewer.addSelectionChangedListener(event -> updateSelection());
		viewer.addDoubleClickListener(event -> {
			// Reads the selection again, so the field holds the clicked row before OK closes the
			// dialog.
			updateSelection();
			if (selection != null) {
				okPressed();
			}
		});
		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Disabled until a row is selected. The buttons are made after the dialog area, so nothing
		// is selected yet at this point.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	private void updateSelection() {
		IStructuredSelection structured = viewer.getStructuredSelection();
		selection = (IViewDescriptor) structured.getFirstElement();
		// The OK button is looked up each time and may not exist yet, so it is checked for null.
		if (getButton(IDialogConstants.OK_ID) != null) {
			getButton(IDialogConstants.OK_ID).setEnabled(selection != null);
		}
	}

	/**
	 * Returns the view picked by the user, or null if none was picked.
	 */
	public IViewDescriptor getSelection() {
		return selection;
	}
}
