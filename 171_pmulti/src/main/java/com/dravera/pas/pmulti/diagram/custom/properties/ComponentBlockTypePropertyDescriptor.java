/*
 * Returns no cell editor, which leaves the property read-only in the sheet, when there is no type
 * or its page is protected. Otherwise it returns a dialog cell editor bound to the type and this
 * property's id, carrying the descriptor's validator if one is set.
 */
package com.dravera.pas.pmulti.diagram.custom.properties;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.PropertyDescriptor;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;

/**
 * The descriptor of the name, comment and author properties of a component block type: they are
 * edited through a dialog ({@link MultiNameDialogCellEditorCBType}) - the name through the
 * rename refactoring, comment and author through a multi-line input dialog - unless the type's
 * page is protected.
 */
public class ComponentBlockTypePropertyDescriptor extends PropertyDescriptor {

	private final ComponentBlockType cbType;

	public ComponentBlockTypePropertyDescriptor(ComponentBlockType cbType, String id, String displayName) {
		super(id, displayName);
		this.cbType = cbType;
	}

	@Override
	public CellEditor createPropertyEditor(Composite parent) {
		if (cbType == null || isWriteProtected()) {
			return null;
		}
		// The property id tells the cell editor which of the type's properties it edits.
		CellEditor editor = new MultiNameDialogCellEditorCBType(parent, cbType, getId());
		if (getValidator() != null) {
			editor.setValidator(getValidator());
		}
		return editor;
	}

	private boolean isWriteProtected() {
		// Any runtime failure while reaching the page, such as a type with no wrapped page
		// definition, counts as not protected, so editing stays allowed.
		try {
			return com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils
					.checkProtection(cbType.getWrappedObject().getPage());
		} catch (RuntimeException e) {
			return false;
		}
	}
}
