/*
 * Cell editor whose button stamps the current date instead of opening a dialog. createButton keeps
 * a reference to the button and relabels it. After the superclass has built the control,
 * createControl strips the button's selection listeners and adds one that sets the value to a new
 * Date and applies it at once.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.gui.util.UIUtilMessages;

import java.util.Date;

import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

public class ReviewDateCellEditor extends ExtendedDialogCellEditor {

	private Button _button;

	/**
	 * @param composite
	 * @param labelProvider
	 */
	public ReviewDateCellEditor(Composite composite, ILabelProvider labelProvider) {
		super(composite, labelProvider);
	}

	@Override
	protected Button createButton(Composite parent) {
		_button = super.createButton(parent);
		_button.setText(UIUtilMessages.ReviewPropertySourceProvider_UpdateButtonText);
		return _button;
	}

	@Override
	protected Control createControl(Composite parent) {
		Control control = super.createControl(parent);
		// replace the dialog opening behaviour of the button with setting the current date
		removeListeners(_button, SWT.Selection, SWT.DefaultSelection);
		_button.addListener(SWT.Selection, e -> {
			setValue(new Date());
			fireApplyEditorValue();
		});
		return control;
	}

	@Override
	protected Object openDialogBox(Control cellEditorWindow) {
		return null;
	}
	
	private void removeListeners(Control control, int... eventTypes) {
		for (int eventType : eventTypes) {
			for (Listener listener : control.getListeners(eventType)) {
				control.removeListener(eventType, listener);
			}
		}
	}
	

}
