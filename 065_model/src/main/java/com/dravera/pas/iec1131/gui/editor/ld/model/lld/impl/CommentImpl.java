/*
 * Holds the text of a comment element in a ladder diagram's element list as the EMF feature with
 * ID 2. The field can be read and written directly or through the reflective eGet, eSet, eUnset
 * and eIsSet switches, and every other ID is passed to PLadderDiagramElementImpl. Each change
 * sends a SET notification when listeners are attached.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Comment</b></em>'.
 */
public class CommentImpl extends PLadderDiagramElementImpl implements Comment {
	/**
	 * The default is null, so eUnset sets the comment back to null, and eIsSet is true only while
	 * it is non-null.
	 */
	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected CommentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.COMMENT;
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		// There is no equality check: writing the same text again still sends a notification with
		// equal old and new values.
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldComment, comment));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 2:
			return getComment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 2:
			setComment((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 2:
			setComment(COMMENT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 2:
			// Because the default is null, the first branch always applies, and the result is
			// simply whether comment is non-null.
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form. Otherwise the text is appended, for example
		// ending in " (comment: start motor)".
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (comment: ");
		result.append(comment);
		result.append(')');
		return result.toString();
	}
} //CommentImpl
