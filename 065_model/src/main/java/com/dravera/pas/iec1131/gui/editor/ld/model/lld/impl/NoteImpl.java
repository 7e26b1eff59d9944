/*
 * Holds a note's identifier, text, offsets and size as plain attributes; each setter stores the
 * value and sends a SET notification under feature IDs 0 to 5. The reflective eGet, eSet, eUnset
 * and eIsSet route by those same IDs, and eIsSet counts a feature as set only when it differs from
 * its default. Unlike the containment setters on the ladder elements, these setters never compare
 * old and new values, so writing the same value still notifies.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Note</b></em>'.
 */
public class NoteImpl extends MinimalEObjectImpl.Container implements Note {
	/**
	 * No id by default, so eIsSet(0) is true for any non-null id.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;
	/**
	 * Default text is the empty string, so a null text counts as set.
	 */
	protected static final String TEXT_EDEFAULT = "";

	protected String text = TEXT_EDEFAULT;
	/**
	 * Offsets and size all default to -1; eIsSet treats any other value, including 0, as set.
	 */
	protected static final int OFFSET_X_EDEFAULT = -1;

	protected int offsetX = OFFSET_X_EDEFAULT;
	protected static final int OFFSET_Y_EDEFAULT = -1;

	protected int offsetY = OFFSET_Y_EDEFAULT;
	protected static final int WIDTH_EDEFAULT = -1;

	protected int width = WIDTH_EDEFAULT;
	protected static final int HEIGHT_EDEFAULT = -1;

	protected int height = HEIGHT_EDEFAULT;

	protected NoteImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.NOTE;
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Sends a notification with the previous and new id even when both are the same.
	 */
	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
		}
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldText, text));
		}
	}

	@Override
	public int getOffsetX() {
		return offsetX;
	}

	@Override
	public void setOffsetX(int newOffsetX) {
		int oldOffsetX = offsetX;
		offsetX = newOffsetX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldOffsetX, offsetX));
		}
	}

	@Override
	public int getOffsetY() {
		return offsetY;
	}

	@Override
	public void setOffsetY(int newOffsetY) {
		int oldOffsetY = offsetY;
		offsetY = newOffsetY;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldOffsetY, offsetY));
		}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldWidth, width));
		}
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldHeight, height));
		}
	}

	/**
	 * The int features come back boxed as Integer.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getId();
		case 1:
			return getText();
		case 2:
			return getOffsetX();
		case 3:
			return getOffsetY();
		case 4:
			return getWidth();
		case 5:
			return getHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Integer features are unboxed from Integer, so passing null for IDs 2 to 5 throws
	 * NullPointerException, and a non-Integer value fails the cast.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setId((String) newValue);
			return;
		case 1:
			setText((String) newValue);
			return;
		case 2:
			setOffsetX((Integer) newValue);
			return;
		case 3:
			setOffsetY((Integer) newValue);
			return;
		case 4:
			setWidth((Integer) newValue);
			return;
		case 5:
			setHeight((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each default through its setter, so listeners see the change; for example,
	 * eUnset(4) sets width back to -1, after which eIsSet(4) is false.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setId(ID_EDEFAULT);
			return;
		case 1:
			setText(TEXT_EDEFAULT);
			return;
		case 2:
			setOffsetX(OFFSET_X_EDEFAULT);
			return;
		case 3:
			setOffsetY(OFFSET_Y_EDEFAULT);
			return;
		case 4:
			setWidth(WIDTH_EDEFAULT);
			return;
		case 5:
			setHeight(HEIGHT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Handles either kind of default: with a null default any non-null value is set, otherwise the
	 * value must differ by equals. For text, setText("") reads as unset while setText(null) reads
	 * as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case 1:
			return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		case 2:
			return offsetX != OFFSET_X_EDEFAULT;
		case 3:
			return offsetY != OFFSET_Y_EDEFAULT;
		case 4:
			return width != WIDTH_EDEFAULT;
		case 5:
			return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy shows only the superclass form; otherwise the fields are appended, so a fresh note
	 * adds " (id: null, text: , offsetX: -1, offsetY: -1, width: -1, height: -1)" after the
	 * superclass text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", text: ");
		result.append(text);
		result.append(", offsetX: ");
		result.append(offsetX);
		result.append(", offsetY: ");
		result.append(offsetY);
		result.append(", width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(')');
		return result.toString();
	}
} //NoteImpl
