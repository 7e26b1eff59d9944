package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mapping 1 3</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.Mapping_1_3Impl#getLocalVariable <em>Local Variable</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.Mapping_1_3Impl#getRemoteVariable <em>Remote Variable</em>}</li>
 * </ul>
 *
 * @generated
 */
public class Mapping_1_3Impl extends MinimalEObjectImpl.Container implements Mapping_1_3 {
	/**
	 * The cached value of the '{@link #getLocalVariable() <em>Local Variable</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalVariable()
	 * @generated
	 * @ordered
	 */
	protected Variable_1_3 localVariable;

	/**
	 * The cached value of the '{@link #getRemoteVariable() <em>Remote Variable</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteVariable()
	 * @generated
	 * @ordered
	 */
	protected Variable_1_3 remoteVariable;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Mapping_1_3Impl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.MAPPING_1_3;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Variable_1_3 getLocalVariable() {
		return localVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetLocalVariable(Variable_1_3 newLocalVariable, NotificationChain msgs) {
		Variable_1_3 oldLocalVariable = localVariable;
		localVariable = newLocalVariable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE, oldLocalVariable, newLocalVariable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLocalVariable(Variable_1_3 newLocalVariable) {
		if (newLocalVariable != localVariable) {
			NotificationChain msgs = null;
			if (localVariable != null)
				msgs = ((InternalEObject)localVariable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE, null, msgs);
			if (newLocalVariable != null)
				msgs = ((InternalEObject)newLocalVariable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE, null, msgs);
			msgs = basicSetLocalVariable(newLocalVariable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE, newLocalVariable, newLocalVariable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Variable_1_3 getRemoteVariable() {
		return remoteVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetRemoteVariable(Variable_1_3 newRemoteVariable, NotificationChain msgs) {
		Variable_1_3 oldRemoteVariable = remoteVariable;
		remoteVariable = newRemoteVariable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE, oldRemoteVariable, newRemoteVariable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRemoteVariable(Variable_1_3 newRemoteVariable) {
		if (newRemoteVariable != remoteVariable) {
			NotificationChain msgs = null;
			if (remoteVariable != null)
				msgs = ((InternalEObject)remoteVariable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE, null, msgs);
			if (newRemoteVariable != null)
				msgs = ((InternalEObject)newRemoteVariable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE, null, msgs);
			msgs = basicSetRemoteVariable(newRemoteVariable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE, newRemoteVariable, newRemoteVariable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				return basicSetLocalVariable(null, msgs);
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				return basicSetRemoteVariable(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				return getLocalVariable();
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				return getRemoteVariable();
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
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				setLocalVariable((Variable_1_3)newValue);
				return;
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				setRemoteVariable((Variable_1_3)newValue);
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
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				setLocalVariable((Variable_1_3)null);
				return;
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				setRemoteVariable((Variable_1_3)null);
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
			case PneexportPackage.MAPPING_1_3__LOCAL_VARIABLE:
				return localVariable != null;
			case PneexportPackage.MAPPING_1_3__REMOTE_VARIABLE:
				return remoteVariable != null;
		}
		return super.eIsSet(featureID);
	}

} //Mapping_1_3Impl
