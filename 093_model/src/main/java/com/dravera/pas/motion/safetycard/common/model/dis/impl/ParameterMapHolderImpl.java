/*
 * Holds one SafetyParametersContainer as a contained child and keeps the child's container link
 * consistent with the field. setSafetyParametersContainer first detaches the old child through
 * eInverseRemove, then attaches the new one through eInverseAdd. After that,
 * basicSetSafetyParametersContainer stores the field. All resulting notifications are collected in
 * one chain and dispatched once at the end. When the child is taken away by other code, EMF calls
 * eInverseRemove here, which only clears the local field.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class ParameterMapHolderImpl extends MinimalEObjectImpl.Container implements ParameterMapHolder {
	/**
	 * Stays null until a child is assigned; eIsSet tests exactly this.
	 */
	protected SafetyParametersContainer safetyParametersContainer;

	protected ParameterMapHolderImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DisPackage.Literals.PARAMETER_MAP_HOLDER;
	}

	@Override
	public SafetyParametersContainer getSafetyParametersContainer() {
		return safetyParametersContainer;
	}

	/**
	 * Updates only the field and does not touch the child's container link, so the caller must
	 * already have done that. The SET notification either starts the chain when msgs is null or is
	 * appended to it. The chain is returned undispatched for the caller to fire.
	 */
	public NotificationChain basicSetSafetyParametersContainer(SafetyParametersContainer newSafetyParametersContainer,
			NotificationChain msgs) {
		SafetyParametersContainer oldSafetyParametersContainer = safetyParametersContainer;
		safetyParametersContainer = newSafetyParametersContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER, oldSafetyParametersContainer,
					newSafetyParametersContainer);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setSafetyParametersContainer(SafetyParametersContainer newSafetyParametersContainer) {
		// Identity test: reassigning the current child skips all inverse bookkeeping.
		if (newSafetyParametersContainer != safetyParametersContainer) {
			NotificationChain msgs = null;
			// The offset EOPPOSITE_FEATURE_BASE minus the feature ID tells the child that this is
			// its container link, not a named opposite reference.
			if (safetyParametersContainer != null)
				msgs = ((InternalEObject) safetyParametersContainer).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER, null, msgs);
			if (newSafetyParametersContainer != null)
				msgs = ((InternalEObject) newSafetyParametersContainer).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER, null, msgs);
			// The field is stored after both inverse calls, so the chain holds the old child's,
			// the new child's and this object's notifications in that order.
			msgs = basicSetSafetyParametersContainer(newSafetyParametersContainer, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired()) {
			// Even when nothing changes, listeners receive a SET notification whose old and new
			// values are the same object.
			eNotify(new ENotificationImpl(this, Notification.SET,
					DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER, newSafetyParametersContainer,
					newSafetyParametersContainer));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER:
			// The child has already left this container, so only the field needs clearing. The
			// notification is added to the caller's chain instead of being dispatched here.
			return basicSetSafetyParametersContainer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER:
			return getSafetyParametersContainer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER:
			setSafetyParametersContainer((SafetyParametersContainer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER:
			// Unset goes through the full setter, so the current child is detached from this
			// container as well.
			setSafetyParametersContainer((SafetyParametersContainer) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case DisPackage.PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER:
			return safetyParametersContainer != null;
		}
		return super.eIsSet(featureID);
	}
} //ParameterMapHolderImpl
