package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mapping</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.MappingImpl#getLocalVariable <em>Local Variable</em>}</li>
 *   <li>{@link com.dravera.common.engtoolexport.pneexport.impl.MappingImpl#getRemoteVariable <em>Remote Variable</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MappingImpl extends MinimalEObjectImpl.Container implements Mapping {
	/**
	 * The cached value of the '{@link #getLocalVariable() <em>Local Variable</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalVariable()
	 * @generated
	 * @ordered
	 */
	protected Variable localVariable;

	/**
	 * The cached value of the '{@link #getRemoteVariable() <em>Remote Variable</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteVariable()
	 * @generated
	 * @ordered
	 */
	protected Variable remoteVariable;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MappingImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PneexportPackage.Literals.MAPPING;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Variable getLocalVariable() {
		return localVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetLocalVariable(Variable newLocalVariable, NotificationChain msgs) {
		Variable oldLocalVariable = localVariable;
		localVariable = newLocalVariable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING__LOCAL_VARIABLE, oldLocalVariable, newLocalVariable);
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
	public void setLocalVariable(Variable newLocalVariable) {
		if (newLocalVariable != localVariable) {
			NotificationChain msgs = null;
			if (localVariable != null)
				msgs = ((InternalEObject)localVariable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING__LOCAL_VARIABLE, null, msgs);
			if (newLocalVariable != null)
				msgs = ((InternalEObject)newLocalVariable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING__LOCAL_VARIABLE, null, msgs);
			msgs = basicSetLocalVariable(newLocalVariable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING__LOCAL_VARIABLE, newLocalVariable, newLocalVariable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Variable getRemoteVariable() {
		return remoteVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetRemoteVariable(Variable newRemoteVariable, NotificationChain msgs) {
		Variable oldRemoteVariable = remoteVariable;
		remoteVariable = newRemoteVariable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING__REMOTE_VARIABLE, oldRemoteVariable, newRemoteVariable);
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
	public void setRemoteVariable(Variable newRemoteVariable) {
		if (newRemoteVariable != remoteVariable) {
			NotificationChain msgs = null;
			if (remoteVariable != null)
				msgs = ((InternalEObject)remoteVariable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING__REMOTE_VARIABLE, null, msgs);
			if (newRemoteVariable != null)
				msgs = ((InternalEObject)newRemoteVariable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PneexportPackage.MAPPING__REMOTE_VARIABLE, null, msgs);
			msgs = basicSetRemoteVariable(newRemoteVariable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PneexportPackage.MAPPING__REMOTE_VARIABLE, newRemoteVariable, newRemoteVariable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				return basicSetLocalVariable(null, msgs);
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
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
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				return getLocalVariable();
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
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
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				setLocalVariable((Variable)newValue);
				return;
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
				setRemoteVariable((Variable)newValue);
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
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				setLocalVariable((Variable)null);
				return;
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
				setRemoteVariable((Variable)null);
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
			case PneexportPackage.MAPPING__LOCAL_VARIABLE:
				return localVariable != null;
			case PneexportPackage.MAPPING__REMOTE_VARIABLE:
				return remoteVariable != null;
		}
		return super.eIsSet(featureID);
	}

} //MappingImpl
