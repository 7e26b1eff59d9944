/*
 * Adds one contained WithName reference, feature ID 5, to what CallSymbolImpl already holds for a
 * named call symbol. setVarName updates the child's container link, then the field through
 * basicSetVarName, and dispatches the collected notifications. The reflective methods answer for
 * feature 5 and pass every other ID to CallSymbolImpl. Feature 5 is also reported as feature 1 of
 * IWithVarName.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>NamedCallSymbol</b></em>'.
 */
public class NamedCallSymbolImpl extends CallSymbolImpl implements NamedCallSymbol {
	protected WithName varName;

	protected NamedCallSymbolImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.NAMED_CALL_SYMBOL;
	}

	@Override
	public WithName getVarName() {
		return varName;
	}

	/**
	 * Changes only the field; when listeners exist it adds a SET notification for feature 5 to
	 * msgs, or makes it the chain if msgs is null, and leaves dispatch to the caller.
	 */
	public NotificationChain basicSetVarName(WithName newVarName, NotificationChain msgs) {
		WithName oldVarName = varName;
		varName = newVarName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldVarName, newVarName);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setVarName(WithName newVarName) {
		// Identity check: only a different object runs the detach, attach and assign sequence.
		if (newVarName != varName) {
			NotificationChain msgs = null;
			if (varName != null) {
				// The negative ID tells the old child it was held through this object's feature 5,
				// so its container link is cleared.
				msgs = ((InternalEObject) varName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			}
			if (newVarName != null) {
				msgs = ((InternalEObject) newVarName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			}
			msgs = basicSetVarName(newVarName, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Setting the same object again still sends a SET with equal old and new values.
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newVarName, newVarName));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 5:
			// Called from the child's side when varName leaves this container, so only the field
			// is cleared.
			return basicSetVarName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5:
			return getVarName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5:
			setVarName((WithName) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5:
			// Goes through the setter so the removed child is detached and a notification fires.
			setVarName((WithName) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5:
			return varName != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Local feature 5 is feature 1 of IWithVarName; any other ID has no counterpart in that
		// interface and yields -1.
		if (baseClass == IWithVarName.class) {
			switch (derivedFeatureID) {
			case 5:
				return 1;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IWithVarName.class) {
			switch (baseFeatureID) {
			case 1:
				return 5;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
} //NamedCallSymbolImpl
