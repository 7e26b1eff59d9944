/*
 * Extends the connected chart node with what a step carries: a contained label object
 * (assignment), initial and active flags, and a contained list of action containers. Feature ids 0
 * to 2 belong to the superclass, so this class handles 3 to 6 and forwards everything else up.
 * setAssignment detaches the old label and attaches the new one, writes the field through
 * basicSetAssignment, and then dispatches all collected notifications at once. The structural
 * feature id mapping exposes assignment as feature 1 of IWithLabel, so code written against that
 * interface reaches the same reference.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.ActionContainer;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Step;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Step</b></em>'.
 */
public class StepImpl extends WithConnectionsImpl implements Step {
	protected WithName assignment;
	protected static final Boolean INITIAL_EDEFAULT = Boolean.FALSE;

	protected Boolean initial = INITIAL_EDEFAULT;
	protected EList<ActionContainer> actions;
	protected static final Boolean ACTIVE_EDEFAULT = Boolean.FALSE;

	protected Boolean active = ACTIVE_EDEFAULT;

	protected StepImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SfcPackage.Literals.STEP;
	}

	@Override
	public WithName getAssignment() {
		return assignment;
	}

	/**
	 * Writes only this side and never touches the label's container. It appends a SET notification
	 * to msgs, or starts a new chain when msgs is null, so the caller can dispatch everything
	 * once.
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
				// eInverseRemove clears the old label's container, and eInverseAdd makes this step
				// the new label's container, which also takes it from any earlier owner. The
				// negative id EOPPOSITE_FEATURE_BASE - 3 encodes feature 3 as a containment with
				// no opposite feature.
				msgs = ((InternalEObject) assignment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			}
			if (newAssignment != null) {
				msgs = ((InternalEObject) newAssignment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			}
			// The field is written after both inverse calls, so notifications from the old label,
			// the new label and this step all go out in a single dispatch.
			msgs = basicSetAssignment(newAssignment, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newAssignment, newAssignment));
		}
	}

	@Override
	public Boolean getInitial() {
		return initial;
	}

	@Override
	public void setInitial(Boolean newInitial) {
		Boolean oldInitial = initial;
		initial = newInitial;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldInitial, initial));
		}
	}

	@Override
	public EList<ActionContainer> getActions() {
		if (actions == null) {
			// Containment list under feature id 5: an added action container gets this step as its
			// container.
			actions = new EObjectContainmentEList<ActionContainer>(ActionContainer.class, this, 5);
		}
		return actions;
	}

	@Override
	public Boolean getActive() {
		return active;
	}

	@Override
	public void setActive(Boolean newActive) {
		Boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldActive, active));
		}
	}

	@Override
	public void addActionContainer(ActionContainer action) {
		// Goes through getActions, so the list is created on first use and containment rules
		// apply.
		getActions().add(action);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3:
			// The label has been taken by another container. Only the field is cleared, because
			// the label already updates its own side.
			return basicSetAssignment(null, msgs);
		case 5:
			return ((InternalEList<?>) getActions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return getAssignment();
		case 4:
			return getInitial();
		case 5:
			return getActions();
		case 6:
			return getActive();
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
		case 4:
			setInitial((Boolean) newValue);
			return;
		case 5:
			// Clears first and then adds all, so after eSet(5, list) the actions are exactly the
			// given ones, in order.
			getActions().clear();
			getActions().addAll((Collection<? extends ActionContainer>) newValue);
			return;
		case 6:
			setActive((Boolean) newValue);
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
		case 4:
			setInitial(INITIAL_EDEFAULT);
			return;
		case 5:
			getActions().clear();
			return;
		case 6:
			setActive(ACTIVE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			return assignment != null;
		case 4:
			// The default is FALSE, so initial counts as set only when it is TRUE or null; active
			// follows the same rule.
			return INITIAL_EDEFAULT == null ? initial != null : !INITIAL_EDEFAULT.equals(initial);
		case 5:
			return actions != null && !actions.isEmpty();
		case 6:
			return ACTIVE_EDEFAULT == null ? active != null : !ACTIVE_EDEFAULT.equals(active);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Feature 3 here corresponds to feature 1 of IWithLabel. Every other id has no counterpart
		// in that interface and gives -1; eDerivedStructuralFeatureID below is the reverse map.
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

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (initial: ");
		result.append(initial);
		result.append(", active: ");
		result.append(active);
		result.append(')');
		return result.toString();
	}
} //StepImpl
