/*
 * Holds one application parameter as an EMF object: an id, a link to the instance variable it
 * sets, the value text, a comment and a display format. Each typed setter stores the new value and
 * then sends a SET notification carrying the old and new value under a fixed feature number from 0
 * to 4. It sends that notification only when eNotificationRequired() reports listeners. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on those same numbers and go through the
 * typed accessors, so a number must mean the same feature in all of them. Numbers outside 0 to 4
 * fall through to the superclass.
 */
package com.dravera.pas.iec1131.aparameters.model.impl;

import com.dravera.pas.iec1131.aparameters.model.APModelPackage;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.logicaladdress.model.Link;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>ApplicationParameter</b></em>'.
 */
public class ApplicationParameterImpl extends MinimalEObjectImpl.Container implements ApplicationParameter {
	/**
	 * eIsSet treats the id as set whenever it differs by equals from this default, so writing the
	 * default text back makes it count as unset again.
	 */
	protected static final String ID_EDEFAULT = "";

	protected String id = ID_EDEFAULT;
	protected static final Link INSTANCE_LINK_EDEFAULT = null;

	protected Link instanceLink = INSTANCE_LINK_EDEFAULT;
	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;
	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;
	/**
	 * A null format is never stored, because setFormatType maps null to this default;
	 * getFormatType therefore never returns null.
	 */
	protected static final FormatTypes FORMAT_TYPE_EDEFAULT = FormatTypes.INDETERMINATE;

	protected FormatTypes formatType = FORMAT_TYPE_EDEFAULT;

	protected ApplicationParameterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return APModelPackage.Literals.APPLICATION_PARAMETER;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// The old value is read before the write so the notification can carry both; with no
		// listener attached, no notification object is built at all.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
		}
	}

	@Override
	public Link getInstanceLink() {
		return instanceLink;
	}

	@Override
	public void setInstanceLink(Link newInstanceLink) {
		Link oldInstanceLink = instanceLink;
		instanceLink = newInstanceLink;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldInstanceLink, instanceLink));
		}
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldValue, value));
		}
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldComment, comment));
		}
	}

	@Override
	public FormatTypes getFormatType() {
		return formatType;
	}

	@Override
	public void setFormatType(FormatTypes newFormatType) {
		FormatTypes oldFormatType = formatType;
		// Example: setFormatType(null) while the format is DEC stores INDETERMINATE and notifies a
		// change from DEC to INDETERMINATE.
		formatType = newFormatType == null ? FORMAT_TYPE_EDEFAULT : newFormatType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFormatType, formatType));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getId();
		case 1:
			return getInstanceLink();
		case 2:
			return getValue();
		case 3:
			return getComment();
		case 4:
			return getFormatType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setId((String) newValue);
			return;
		case 1:
			setInstanceLink((Link) newValue);
			return;
		case 2:
			setValue((String) newValue);
			return;
		case 3:
			setComment((String) newValue);
			return;
		case 4:
			setFormatType((FormatTypes) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setId(ID_EDEFAULT);
			return;
		case 1:
			setInstanceLink(INSTANCE_LINK_EDEFAULT);
			return;
		case 2:
			setValue(VALUE_EDEFAULT);
			return;
		case 3:
			setComment(COMMENT_EDEFAULT);
			return;
		case 4:
			setFormatType(FORMAT_TYPE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case 1:
			return INSTANCE_LINK_EDEFAULT == null ? instanceLink != null : !INSTANCE_LINK_EDEFAULT.equals(instanceLink);
		case 2:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		case 3:
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		case 4:
			// Format types are enum constants, so identity comparison suffices; since null is
			// never stored, this is false exactly while the format is INDETERMINATE.
			return formatType != FORMAT_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's fields are not loaded, so only the superclass text, which describes the proxy,
		// is returned.
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", instanceLink: ");
		result.append(instanceLink);
		result.append(", value: ");
		result.append(value);
		result.append(", comment: ");
		result.append(comment);
		result.append(", formatType: ");
		result.append(formatType);
		result.append(')');
		return result.toString();
	}
} //ApplicationParameterImpl
