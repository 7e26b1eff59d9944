/*
 * Adds the label reference, feature number 3, to the connection behaviour inherited from
 * WithConnectionsImpl. The label is held as a contained WithName. Setting it detaches the old
 * label and attaches the new one to this jump, and an inverse removal clears the field when the
 * label leaves. Feature 3 is mapped to IWithLabel's feature 1, so code working through IWithLabel
 * reaches the same slot.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Jump;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Jump</b></em>'.
 */
public class JumpImpl extends WithConnectionsImpl implements Jump {
	protected WithName assignment;

	protected JumpImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SfcPackage.Literals.JUMP;
	}

	@Override
	public WithName getAssignment() {
		return assignment;
	}

	/**
	 * Stores the label without touching the label's container side. Any SET notification is
	 * appended to msgs, or becomes the chain when msgs is null, so that the caller dispatches
	 * everything at once.
	 */
	public NotificationChain basicSetAssignment(WithName newAssignment, NotificationChain msgs) {
		WithName oldAssignment = assignment;
		assignment = newAssignment;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldAssignment, newAssignment);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setAssignment(WithName newAssignment) {
		if (newAssignment != assignment) {
			NotificationChain msgs = null;
			if (assignment != null) {
				// EOPPOSITE_FEATURE_BASE minus 3 is EMF's way of marking feature 3 as a
				// containment with no opposite. The old label is released from this jump and the
				// new one is made its child.
				msgs = ((InternalEObject) assignment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			}
			if (newAssignment != null) {
				msgs = ((InternalEObject) newAssignment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			}
			msgs = basicSetAssignment(newAssignment, msgs);
			if (msgs != null) {
				// Notifications from both label objects and from this jump go out together, only
				// after all three changes are in place.
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Setting the same label again changes nothing but still reports a SET with equal old
			// and new values.
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newAssignment, newAssignment));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3:
			// Reached when the contained label leaves this jump, for example when it is added to
			// another container. Only the field is cleared here.
			return basicSetAssignment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return getAssignment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			setAssignment((WithName) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setAssignment((WithName) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			return assignment != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Translates between Jump's numbering and IWithLabel's: assignment is 3 here and 1 there,
		// and any other number gives -1.
		if (baseClass == IWithLabel.class) {
			switch (derivedFeatureID) {
			case 3:
				return 1;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IWithLabel.class) {
			switch (baseFeatureID) {
			case 1:
				return 3;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
} //JumpImpl
