/*
 * Builds property sheet cell editors for model objects. Author and comment features get a dialog
 * editor with a validator; every other feature gets the inherited editor. createPropertyEditor
 * decides which case applies. The protected factory methods pass the descriptor's edit label
 * provider, the target object and the data type into dialog cell editors, so subclasses can reuse
 * them for their own features.
 */
package com.dravera.pas.platform.model.property.descriptors;

import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.property.validation.AuthorValidator;
import com.dravera.pas.platform.model.property.validation.CommentValidator;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The property sheet descriptor of the platform's objects. The author and the comment of an
 * object are edited in a dialog that checks them; every other property gets the usual editor.
 */
public class PlatformPropertyDescriptor extends CorePropertyDescriptor {

	public PlatformPropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		super(object, itemPropertyDescriptor);
	}

	/**
	 * The object whose property this descriptor describes.
	 */
	public Object getObjectForThisProperty() {
		// Exposes the superclass field so code outside the hierarchy can reach the object being
		// edited.
		return object;
	}

	@Override
	public CellEditor createPropertyEditor(Composite composite) {
		// The dialog editors are offered only when the object is an EObject and the property can
		// be set; any other case goes to the inherited createPropertyEditor.
		if (object instanceof EObject && canSetProperty(object)) {
			Object feature = itemPropertyDescriptor.getFeature(object);
			// Each validator is built for the same object that the editor edits, and is given no
			// data type.
			if (FrameworkPackage.Literals.PVERSION_OBJECT__AUTHOR.equals(feature)) {
				return createMultiLineExtendedDialogCellEditor(null, composite, (EObject) object,
						new AuthorValidator(null, (EObject) object));
			}
			if (FrameworkPackage.Literals.PVERSION_OBJECT__COMMENT.equals(feature)) {
				return createMultiLineExtendedDialogCellEditor(null, composite, (EObject) object,
						new CommentValidator(null, (EObject) object));
			}
		}
		// Every other feature, and every object that fails the check above, ends up here.
		return super.createPropertyEditor(composite);
	}

	/**
	 * An editor whose dialog edits the value on several lines and checks it with the validator.
	 *
	 * @param eDataType the data type of the value, or null for text
	 */
	protected CellEditor createMultiLineExtendedDialogCellEditor(EDataType eDataType, Composite composite,
			EObject eObject, CoreTypeValueHandler validator) {
		return new MultiLineExtendedDialogCellEditor(composite, getEditLabelProvider(), eObject, eDataType, validator);
	}

	/**
	 * An editor whose dialog asks for a password twice and checks it with the validator.
	 *
	 * @param eDataType the data type of the value, or null for text
	 */
	protected CellEditor createPasswordDialogCellEditor(EDataType eDataType, Composite composite, EObject eObject,
			CoreTypeValueHandler validator) {
		return new PasswordDialogCellEditor(composite, getEditLabelProvider(), eObject, eDataType, validator);
	}

	/**
	 * An editor whose dialog lets the user choose one of the items from a table.
	 *
	 * @param eDataType the data type of the value, or null for text
	 */
	protected CellEditor createTableDialogCellEditor(EDataType eDataType, Composite composite, EObject eObject,
			String[] tableItems) {
		return new TableDialogCellEditor(composite, getEditLabelProvider(), eObject, eDataType, tableItems);
	}
}
