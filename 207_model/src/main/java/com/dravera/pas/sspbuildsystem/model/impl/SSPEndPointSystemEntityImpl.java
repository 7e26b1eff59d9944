package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SSPEndPointSystemEntity</b></em>'.
 * A system entity at an end point of the data exchange, with the strategy that sets its task timing.
 * <!-- end-user-doc -->
 * @generated
 */
public class SSPEndPointSystemEntityImpl extends SSPSystemEntityImpl implements SSPEndPointSystemEntity {
	/**
	 * The cached value of the '{@link #getSchedulingStrategy() <em>SchedulingStrategy</em>}' reference.
	 * @see #getSchedulingStrategy()
	 * @generated
	 * @ordered
	 */
	protected ISchedulingStrategy schedulingStrategy;

	/**
	 * <!-- begin-user-doc -->
	 * The frontend system entities cached for this end point while the documents of a build are
	 * created; they are not part of the model and are not saved.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected final List<ISystemEntity> cachedFrontends = new ArrayList<ISystemEntity>();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SSPEndPointSystemEntityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.SSP_END_POINT_SYSTEM_ENTITY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ISchedulingStrategy getSchedulingStrategy() {
		if (schedulingStrategy != null && schedulingStrategy.eIsProxy()) {
			InternalEObject oldSchedulingStrategy = (InternalEObject)schedulingStrategy;
			schedulingStrategy = (ISchedulingStrategy)eResolveProxy(oldSchedulingStrategy);
			if (schedulingStrategy != oldSchedulingStrategy) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY, oldSchedulingStrategy, schedulingStrategy));
			}
		}
		return schedulingStrategy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ISchedulingStrategy basicGetSchedulingStrategy() {
		return schedulingStrategy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSchedulingStrategy(ISchedulingStrategy newSchedulingStrategy) {
		ISchedulingStrategy oldSchedulingStrategy = schedulingStrategy;
		schedulingStrategy = newSchedulingStrategy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY, oldSchedulingStrategy, schedulingStrategy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY:
				if (resolve) return getSchedulingStrategy();
				return basicGetSchedulingStrategy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY:
				setSchedulingStrategy((ISchedulingStrategy)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY:
				setSchedulingStrategy((ISchedulingStrategy)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY:
				return schedulingStrategy != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Drops the cached frontend system entities once the documents of a build are complete, so the
	 * next build creates its document models from the backend entities again.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void clearCachedFrontends() {
		cachedFrontends.clear();
	}

} //SSPEndPointSystemEntityImpl
