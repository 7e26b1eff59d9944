/*
 * Holds one Rung of a ladder diagram: a contained WithName label (feature 2), a contained
 * PowerRail (feature 3), a comment string (4), a number (5) and a list of suppression strings (6).
 * Reference setters detach the old child, attach the new one, store the field and dispatch all
 * notifications together, while the attribute setters store and notify directly. The reflective
 * eGet, eSet, eUnset and eIsSet route by the same IDs to these accessors, and the label also
 * answers as feature 1 of IWithLabelName. toString appends the comment and number to the
 * superclass text.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Rung</b></em>'.
 */
public class RungImpl extends PLadderDiagramElementImpl implements Rung {
	protected WithName label;
	protected PowerRail powerRail;
	/**
	 * Default is null, so eUnset writes null back and eIsSet reports the comment set whenever it
	 * is non-null.
	 */
	protected static final String RUNG_COMMENT_EDEFAULT = null;

	protected String rungComment = RUNG_COMMENT_EDEFAULT;
	/**
	 * Default 0; eIsSet reports the number unset whenever it equals 0, even after an explicit
	 * setNumber(0).
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	protected int number = NUMBER_EDEFAULT;
	/**
	 * Null until getSuppressions first runs.
	 */
	protected EList<String> suppressions;

	protected RungImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.RUNG;
	}

	@Override
	public WithName getLabel() {
		return label;
	}

	/**
	 * Stores the label and queues a SET for feature 2 only when someone listens; the child's
	 * container link is left to the caller, which lets eInverseRemove use it without looping.
	 */
	public NotificationChain basicSetLabel(WithName newLabel, NotificationChain msgs) {
		WithName oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldLabel, newLabel);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setLabel(WithName newLabel) {
		// Identity check: setting the same label again only sends a touch notification with equal
		// old and new values.
		if (newLabel != label) {
			NotificationChain msgs = null;
			if (label != null) {
				// The current label is detached first so it no longer names this rung as its
				// container.
				msgs = ((InternalEObject) label).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			}
			if (newLabel != null) {
				msgs = ((InternalEObject) newLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			}
			// The field changes only after both container links are updated, and all gathered
			// notifications leave in one dispatch.
			msgs = basicSetLabel(newLabel, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newLabel, newLabel));
		}
	}

	@Override
	public PowerRail getPowerRail() {
		return powerRail;
	}

	public NotificationChain basicSetPowerRail(PowerRail newPowerRail, NotificationChain msgs) {
		PowerRail oldPowerRail = powerRail;
		powerRail = newPowerRail;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldPowerRail, newPowerRail);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setPowerRail(PowerRail newPowerRail) {
		// Same order as setLabel: detach the old rail, attach the new one, store, then dispatch
		// once. Example: replacing rail P with Q ends with SET(3, P, Q) in the same dispatch as
		// the container changes of P and Q.
		if (newPowerRail != powerRail) {
			NotificationChain msgs = null;
			if (powerRail != null) {
				msgs = ((InternalEObject) powerRail).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			}
			if (newPowerRail != null) {
				msgs = ((InternalEObject) newPowerRail).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			}
			msgs = basicSetPowerRail(newPowerRail, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newPowerRail, newPowerRail));
		}
	}

	@Override
	public String getRungComment() {
		return rungComment;
	}

	@Override
	public void setRungComment(String newRungComment) {
		// No equality check: every call notifies, even when the comment is unchanged.
		String oldRungComment = rungComment;
		rungComment = newRungComment;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRungComment, rungComment));
		}
	}

	@Override
	public int getNumber() {
		return number;
	}

	@Override
	public void setNumber(int newNumber) {
		// Like setRungComment, this always notifies, with the old and new int values.
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldNumber, number));
		}
	}

	@Override
	public EList<String> getSuppressions() {
		if (suppressions == null) {
			// A unique list of strings owned as feature 6.
			suppressions = new EDataTypeUniqueEList<String>(String.class, this, 6);
		}
		return suppressions;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			// The label is being moved to another owner; only this side is cleared, via
			// basicSetLabel, so no call goes back to the label.
			return basicSetLabel(null, msgs);
		case 3:
			return basicSetPowerRail(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 2:
			return getLabel();
		case 3:
			return getPowerRail();
		case 4:
			return getRungComment();
		case 5:
			// The int is returned boxed as an Integer.
			return getNumber();
		case 6:
			return getSuppressions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 2:
			setLabel((WithName) newValue);
			return;
		case 3:
			setPowerRail((PowerRail) newValue);
			return;
		case 4:
			setRungComment((String) newValue);
			return;
		case 5:
			// newValue must be an Integer; it is unboxed before setNumber runs.
			setNumber((Integer) newValue);
			return;
		case 6:
			// Clearing before addAll replaces the whole list rather than merging.
			getSuppressions().clear();
			getSuppressions().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 2:
			setLabel((WithName) null);
			return;
		case 3:
			setPowerRail((PowerRail) null);
			return;
		case 4:
			// Resetting writes the defaults through the normal setters, so listeners are still
			// notified.
			setRungComment(RUNG_COMMENT_EDEFAULT);
			return;
		case 5:
			setNumber(NUMBER_EDEFAULT);
			return;
		case 6:
			getSuppressions().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 2:
			return label != null;
		case 3:
			return powerRail != null;
		case 4:
			return RUNG_COMMENT_EDEFAULT == null ? rungComment != null : !RUNG_COMMENT_EDEFAULT.equals(rungComment);
		case 5:
			return number != NUMBER_EDEFAULT;
		case 6:
			// Null and empty both count as unset, and the list is not created just to answer.
			return suppressions != null && !suppressions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Only local feature 2, the label, maps into IWithLabelName, as its feature 1; every other
		// ID gives -1 for that interface.
		if (baseClass == IWithLabelName.class) {
			switch (derivedFeatureID) {
			case 2:
				return 1;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Mirror of the mapping above: feature 1 of IWithLabelName gives 2; both must change
		// together.
		if (baseClass == IWithLabelName.class) {
			switch (baseFeatureID) {
			case 1:
				return 2;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy gets only the superclass text, without the field values.
		if (eIsProxy()) {
			return super.toString();
		}
		// Example: a rung with no comment and number 7 gets " (rungComment: null, number: 7)"
		// after the superclass text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (rungComment: ");
		result.append(rungComment);
		result.append(", number: ");
		result.append(number);
		result.append(')');
		return result.toString();
	}
} //RungImpl
