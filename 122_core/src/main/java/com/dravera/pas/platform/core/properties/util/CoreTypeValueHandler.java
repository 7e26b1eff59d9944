/*
 * Wraps EcoreUtil's string conversions for one data type. isValid tries createFromString and
 * reports its exception as the message. toString and toValue convert in both directions. The
 * Object overload of isValid sends values that are not text through toString first.
 */
package com.dravera.pas.platform.core.properties.util;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.viewers.ICellEditorValidator;

/**
 * Converts the value of a property between its typed form and the text shown in an editor, and
 * checks typed text. It serves as validator of cell editors and input dialogs alike.
 * <p>
 * Without a data type the value is the text itself. Subclasses add the rules of a particular
 * property by overriding isValid(String), and can use the edited object for them.
 */
public class CoreTypeValueHandler implements ICellEditorValidator, IInputValidator {

	/**
	 * The data type of the property, or null for plain text.
	 */
	protected EDataType eDataType;

	/**
	 * The object whose property is edited.
	 */
	protected EObject eObject;

	public CoreTypeValueHandler(EDataType eDataType, EObject eObject) {
		this.eDataType = eDataType;
		this.eObject = eObject;
	}

	/**
	 * Checks a value given to a cell editor: text is checked as typed, anything else through its
	 * text form.
	 */
	@Override
	public String isValid(Object value) {
		if (value instanceof String) {
			return isValid((String) value);
		}
		String text = toString(value);
		// A value that the data type cannot turn into text gets a fixed error message instead of
		// being checked.
		return text == null ? "The value cannot be shown as text." : isValid(text); //$NON-NLS-1$
	}

	/**
	 * Checks typed text; null means the text is valid, otherwise the message says what is wrong.
	 */
	@Override
	public String isValid(String text) {
		// Null text and a missing data type always pass. The value built here is thrown away; all
		// that counts is whether the conversion throws.
		if (eDataType != null && text != null) {
			try {
				EcoreUtil.createFromString(eDataType, text);
			} catch (RuntimeException e) {
				// An exception without a message, such as new NumberFormatException(), gives its
				// toString, the class name, so the error text is not empty.
				return e.getMessage() == null ? e.toString() : e.getMessage();
			}
		}
		return null;
	}

	/**
	 * The text form of a value: "" for null, null if the data type cannot convert the value.
	 */
	public String toString(Object value) {
		if (value == null) {
			return ""; //$NON-NLS-1$
		}
		if (eDataType == null) {
			return value.toString();
		}
		try {
			return EcoreUtil.convertToString(eDataType, value);
		} catch (RuntimeException e) {
			// A value of the wrong kind for the data type makes convertToString throw. Returning
			// null here lets isValid(Object) tell it apart from the "" given for a null value.
			return null;
		}
	}

	/**
	 * The value for the given text; without a data type the text itself.
	 */
	public Object toValue(String text) {
		if (eDataType == null || text == null) {
			return text;
		}
		// Unlike isValid, this does not catch conversion failures, so they reach the caller as
		// runtime exceptions; text is therefore validated first.
		return EcoreUtil.createFromString(eDataType, text);
	}
}
