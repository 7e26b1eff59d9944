/*
 * A title-area dialog that lists the given editors in a tree and offers Yes/Cancel or
 * Yes/No/Cancel, recording the choice as a result code. setEditors has to be called before the
 * dialog is opened, since createDialogArea hands _editors to ConnectionsCompositeForSaveAll, which
 * iterates them at once. After the dialog closes, getResult gives 0 for Yes, 1 for No and 2 for
 * Cancel, or -1 if no button listener ran.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.internal.Messages;

import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

public class ConnectionRemovalSaveAllDialog extends TitleAreaDialog implements IIAMServicesDialog {

	private int _numOfButtons = 0;
	/**
	 * Stays -1 when the dialog is closed without pressing one of the buttons, e.g. through the
	 * window's close control.
	 */
	private int _result = -1;
	private String _title;
	private Image _titleImage;
	private String _message;
	private Composite _composite = null;

	public ConnectionRemovalSaveAllDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage,
			int dialogMessageImageType, String[] dialogButtonLabels, int defaultDialogButtonIndex,
			boolean dialogMemoryCheckboxState, String dialogMessage) {
		super(parentShell);
		_title = dialogTitle;
		_titleImage = dialogTitleImage;

		_message = dialogMessage;
		// Only the length of dialogButtonLabels is used: it picks the two- or three-button layout,
		// while the labels themselves come from Messages.
		_numOfButtons = dialogButtonLabels.length;

	}

	@Override
	protected void configureShell(Shell newShell) {
		// Add the title
		super.configureShell(newShell);
		newShell.setText(_title);
		// Add the image
		newShell.setImage(_titleImage);
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		_composite = new ConnectionsCompositeForSaveAll(parent, SWT.NONE, _editors);
		// Set a grid layout
		GridLayout layout = new GridLayout();
		_composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		_composite.setLayoutData(data);
		// Add the message
		setMessage(_message, IMessageProvider.INFORMATION);
		_composite.pack();
		return _composite;
	}

	private Set<IEditorPart> _editors = null;

	public Set<IEditorPart> getEditors() {
		return _editors;
	}

	public void setEditors(Set<IEditorPart> editors) {
		this._editors = editors;
	}

	public int getResult() {
		return _result;
	}

	public void setResult(int result) {
		this._result = result;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Button ids match positions 0 to 2 so that getButton below finds them; the Cancel button
		// is the default in both layouts.
		if (_numOfButtons == 2) {
			createButton(parent, 0, Messages.SaveResourceDialog_BUTTON_Yes, false);
			createButton(parent, 1, IDialogConstants.CANCEL_LABEL, true);
		} else if (_numOfButtons == 3) {
			createButton(parent, 0, Messages.SaveResourceDialog_BUTTON_Yes, false);
			createButton(parent, 1, Messages.SaveResourceDialog_BUTTON_No, false);
			createButton(parent, 2, IDialogConstants.CANCEL_LABEL, true);
		}

		getButton(0).addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setResult(0);

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		getButton(1).addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				if (_numOfButtons == 3) {

					setResult(1);

				}

				// In the two-button layout this button is Cancel, so it maps to 2 like the third
				// button of the three-button layout, which keeps 2 the Cancel code in both.
				if (_numOfButtons == 2) {
					setResult(2);
					cancelPressed();
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		if (_numOfButtons > 2) {

			getButton(2).addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {

					setResult(2);
					// Id 2 is neither the OK nor the Cancel id that the base Dialog reacts to, so
					// the dialog is closed here explicitly.
					cancelPressed();

				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
		}

	}

}
