/*
 * A message dialog that records the chosen button as a result code and, when dependent editor
 * names are given, shows them in a list below the message. MessageDialog builds the buttons from
 * the given labels; the listeners added afterwards map a press to 0, 1 or 2, where 2 is the last
 * button of a two- or three-button dialog. getInitialSize widens the dialog to 500 pixels only
 * when the dependents list was created.
 */
package com.dravera.pas.platform.interaspect.services.util;

import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;

public class ConnectionRemovalSingleDialog extends MessageDialog implements IIAMServicesDialog {

	private int _numOfButtons = 0;
	/**
	 * Stays -1 until a button listener runs.
	 */
	private int _result = -1;
	private Composite _customArea = null;
	List<String> _dependents;

	public ConnectionRemovalSingleDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage,
			int dialogMessageImageType, String[] dialogButtonLabels, int defaultDialogButtonIndex,
			boolean dialogMemoryCheckboxState, String dialogMessage, List<String> dependents) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogMessageImageType, dialogButtonLabels,
				defaultDialogButtonIndex);
		_numOfButtons = dialogButtonLabels.length;
		_dependents = dependents;
	}

	@Override
	protected Point getInitialSize() {
		if (_customArea instanceof DependentEditorsComposite) {
			// is Dependent Editors Composite
			int width = 500;
			// Only the width is fixed; the height still comes from the base computation, so the
			// content decides it.
			int height = super.getInitialSize().y;
			return new Point(width, height);
		}
		return super.getInitialSize();
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		Composite depComposite = null;
		Composite overallComp = null;
		// With null or empty dependents no custom area is built, _customArea stays null and the
		// default size applies.
		if (_dependents != null && !_dependents.isEmpty()) {
			Composite c = (overallComp != null) ? overallComp : parent;
			depComposite = new DependentEditorsComposite(c, SWT.NONE, _dependents);
			depComposite.pack();
			_customArea = depComposite;

		}

		parent.pack();

		return parent;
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
		// MessageDialog creates one button per label with an id equal to its position, which the
		// getButton calls for 0 to 2 below rely on.
		super.createButtonsForButtonBar(parent);

		getButton(0).addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				setResult(0);

			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		if (_numOfButtons > 1) {

			getButton(1).addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {

					if (_numOfButtons == 3)
						setResult(1);

					// With two buttons the second one is the last, so it reports 2 rather than 1.
					if (_numOfButtons == 2)
						setResult(2);
				}

				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});
		}

		if (_numOfButtons > 2) {

			getButton(2).addSelectionListener(new SelectionListener() {

				public void widgetSelected(SelectionEvent e) {
					setResult(2);

				}

				public void widgetDefaultSelected(SelectionEvent e) {
				}
			});

		}
	}

	private void dispos() {
		_customArea = null;

	}

}
