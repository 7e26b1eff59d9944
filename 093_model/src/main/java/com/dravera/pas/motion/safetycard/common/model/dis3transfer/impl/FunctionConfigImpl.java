/*
 * Abstract base for function configuration objects that own a list of Axis children through an EMF
 * containment reference. getAxis creates the list on first access, and the reflective eGet, eSet
 * and eUnset all go through that getter. eIsSet reads the field directly, so checking whether the
 * feature is set never creates the list. eInverseRemove is the hook EMF calls to take an axis out
 * of this list when the axis leaves this container.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Function Config</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.FunctionConfigImpl#getAxis <em>Axis</em>}</li>
 * </ul>
 */
public abstract class FunctionConfigImpl extends MinimalEObjectImpl.Container implements FunctionConfig {
	/**
	 * The cached value of the '{@link #getAxis() <em>Axis</em>}' containment reference list.
	 * @see #getAxis()
	 */
	protected EList<Axis> axis;

	protected FunctionConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.FUNCTION_CONFIG;
	}

	@Override
	public EList<Axis> getAxis() {
		if (axis == null) {
			// The containment list makes this object the container of each Axis added under
			// FUNCTION_CONFIG__AXIS and sends its own list-change notifications.
			axis = new EObjectContainmentEList<Axis>(Axis.class, this, Dis3transferPackage.FUNCTION_CONFIG__AXIS);
		}
		return axis;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Dis3transferPackage.FUNCTION_CONFIG__AXIS:
				// basicRemove drops the axis without calling back into it, because the caller is
				// already handling the axis side of the link.
				return ((InternalEList<?>)getAxis()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.FUNCTION_CONFIG__AXIS:
				return getAxis();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Dis3transferPackage.FUNCTION_CONFIG__AXIS:
				// Replaces the whole list: it is cleared first, and the new elements are then
				// added in the order given.
				getAxis().clear();
				getAxis().addAll((Collection<? extends Axis>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Dis3transferPackage.FUNCTION_CONFIG__AXIS:
				getAxis().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Dis3transferPackage.FUNCTION_CONFIG__AXIS:
				// Both a list that was never created and an empty list count as unset.
				return axis != null && !axis.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //FunctionConfigImpl
