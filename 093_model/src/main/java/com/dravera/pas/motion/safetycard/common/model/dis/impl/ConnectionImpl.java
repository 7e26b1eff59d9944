package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.Connection;
import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Connection</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ConnectionImpl#getFunction <em>Function</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ConnectionImpl#getFunctionIO <em>Function IO</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ConnectionImpl#getSafetyCardIO <em>Safety Card IO</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ConnectionImpl#getPowerFlow <em>Power Flow</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ConnectionImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ConnectionImpl#getOtherFunction <em>Other Function</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ConnectionImpl#getOtherFunctionIO <em>Other Function IO</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConnectionImpl extends MinimalEObjectImpl.Container implements Connection {

	/**
	 * The cached value of the '{@link #getFunction() <em>Function</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunction()
	 * @generated
	 * @ordered
	 */
	protected Function function;

	/**
	 * The cached value of the '{@link #getFunctionIO() <em>Function IO</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionIO()
	 * @generated
	 * @ordered
	 */
	protected FunctionIO functionIO;

	/**
	 * The cached value of the '{@link #getSafetyCardIO() <em>Safety Card IO</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyCardIO()
	 * @generated
	 * @ordered
	 */
	protected SafetyCardIO safetyCardIO;

	/**
	 * The default value of the '{@link #getPowerFlow() <em>Power Flow</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPowerFlow()
	 * @generated
	 * @ordered
	 */
	protected static final int POWER_FLOW_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getPowerFlow() <em>Power Flow</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPowerFlow()
	 * @generated
	 * @ordered
	 */
	protected int powerFlow = POWER_FLOW_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final ConnectionType TYPE_EDEFAULT = ConnectionType.CARD;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected ConnectionType type = TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOtherFunction() <em>Other Function</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOtherFunction()
	 * @generated
	 * @ordered
	 */
	protected Function otherFunction;

	/**
	 * The cached value of the '{@link #getOtherFunctionIO() <em>Other Function IO</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOtherFunctionIO()
	 * @generated
	 * @ordered
	 */
	protected FunctionIO otherFunctionIO;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ConnectionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.CONNECTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Function getFunction() {
		if (function != null && function.eIsProxy()) {
			InternalEObject oldFunction = (InternalEObject)function;
			function = (Function)eResolveProxy(oldFunction);
			if (function != oldFunction) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DisPackage.CONNECTION__FUNCTION, oldFunction, function));
			}
		}
		return function;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Function basicGetFunction() {
		return function;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFunction(Function newFunction) {
		Function oldFunction = function;
		function = newFunction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.CONNECTION__FUNCTION, oldFunction, function));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FunctionIO getFunctionIO() {
		if (functionIO != null && functionIO.eIsProxy()) {
			InternalEObject oldFunctionIO = (InternalEObject)functionIO;
			functionIO = (FunctionIO)eResolveProxy(oldFunctionIO);
			if (functionIO != oldFunctionIO) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DisPackage.CONNECTION__FUNCTION_IO, oldFunctionIO, functionIO));
			}
		}
		return functionIO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FunctionIO basicGetFunctionIO() {
		return functionIO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFunctionIO(FunctionIO newFunctionIO) {
		FunctionIO oldFunctionIO = functionIO;
		functionIO = newFunctionIO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.CONNECTION__FUNCTION_IO, oldFunctionIO, functionIO));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SafetyCardIO getSafetyCardIO() {
		if (safetyCardIO != null && safetyCardIO.eIsProxy()) {
			InternalEObject oldSafetyCardIO = (InternalEObject)safetyCardIO;
			safetyCardIO = (SafetyCardIO)eResolveProxy(oldSafetyCardIO);
			if (safetyCardIO != oldSafetyCardIO) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DisPackage.CONNECTION__SAFETY_CARD_IO, oldSafetyCardIO, safetyCardIO));
			}
		}
		return safetyCardIO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SafetyCardIO basicGetSafetyCardIO() {
		return safetyCardIO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSafetyCardIO(SafetyCardIO newSafetyCardIO) {
		SafetyCardIO oldSafetyCardIO = safetyCardIO;
		safetyCardIO = newSafetyCardIO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.CONNECTION__SAFETY_CARD_IO, oldSafetyCardIO, safetyCardIO));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getPowerFlow() {
		return powerFlow;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPowerFlow(int newPowerFlow) {
		int oldPowerFlow = powerFlow;
		powerFlow = newPowerFlow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.CONNECTION__POWER_FLOW, oldPowerFlow, powerFlow));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ConnectionType getType() {
		return type;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setType(ConnectionType newType) {
		ConnectionType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.CONNECTION__TYPE, oldType, type));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Function getOtherFunction() {
		if (otherFunction != null && otherFunction.eIsProxy()) {
			InternalEObject oldOtherFunction = (InternalEObject)otherFunction;
			otherFunction = (Function)eResolveProxy(oldOtherFunction);
			if (otherFunction != oldOtherFunction) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DisPackage.CONNECTION__OTHER_FUNCTION, oldOtherFunction, otherFunction));
			}
		}
		return otherFunction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Function basicGetOtherFunction() {
		return otherFunction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOtherFunction(Function newOtherFunction) {
		Function oldOtherFunction = otherFunction;
		otherFunction = newOtherFunction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.CONNECTION__OTHER_FUNCTION, oldOtherFunction, otherFunction));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public FunctionIO getOtherFunctionIO() {
		if (otherFunctionIO != null && otherFunctionIO.eIsProxy()) {
			InternalEObject oldOtherFunctionIO = (InternalEObject)otherFunctionIO;
			otherFunctionIO = (FunctionIO)eResolveProxy(oldOtherFunctionIO);
			if (otherFunctionIO != oldOtherFunctionIO) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DisPackage.CONNECTION__OTHER_FUNCTION_IO, oldOtherFunctionIO, otherFunctionIO));
			}
		}
		return otherFunctionIO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FunctionIO basicGetOtherFunctionIO() {
		return otherFunctionIO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOtherFunctionIO(FunctionIO newOtherFunctionIO) {
		FunctionIO oldOtherFunctionIO = otherFunctionIO;
		otherFunctionIO = newOtherFunctionIO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.CONNECTION__OTHER_FUNCTION_IO, oldOtherFunctionIO, otherFunctionIO));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.CONNECTION__FUNCTION:
				if (resolve) return getFunction();
				return basicGetFunction();
			case DisPackage.CONNECTION__FUNCTION_IO:
				if (resolve) return getFunctionIO();
				return basicGetFunctionIO();
			case DisPackage.CONNECTION__SAFETY_CARD_IO:
				if (resolve) return getSafetyCardIO();
				return basicGetSafetyCardIO();
			case DisPackage.CONNECTION__POWER_FLOW:
				return getPowerFlow();
			case DisPackage.CONNECTION__TYPE:
				return getType();
			case DisPackage.CONNECTION__OTHER_FUNCTION:
				if (resolve) return getOtherFunction();
				return basicGetOtherFunction();
			case DisPackage.CONNECTION__OTHER_FUNCTION_IO:
				if (resolve) return getOtherFunctionIO();
				return basicGetOtherFunctionIO();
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
			case DisPackage.CONNECTION__FUNCTION:
				setFunction((Function)newValue);
				return;
			case DisPackage.CONNECTION__FUNCTION_IO:
				setFunctionIO((FunctionIO)newValue);
				return;
			case DisPackage.CONNECTION__SAFETY_CARD_IO:
				setSafetyCardIO((SafetyCardIO)newValue);
				return;
			case DisPackage.CONNECTION__POWER_FLOW:
				setPowerFlow((Integer)newValue);
				return;
			case DisPackage.CONNECTION__TYPE:
				setType((ConnectionType)newValue);
				return;
			case DisPackage.CONNECTION__OTHER_FUNCTION:
				setOtherFunction((Function)newValue);
				return;
			case DisPackage.CONNECTION__OTHER_FUNCTION_IO:
				setOtherFunctionIO((FunctionIO)newValue);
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
			case DisPackage.CONNECTION__FUNCTION:
				setFunction((Function)null);
				return;
			case DisPackage.CONNECTION__FUNCTION_IO:
				setFunctionIO((FunctionIO)null);
				return;
			case DisPackage.CONNECTION__SAFETY_CARD_IO:
				setSafetyCardIO((SafetyCardIO)null);
				return;
			case DisPackage.CONNECTION__POWER_FLOW:
				setPowerFlow(POWER_FLOW_EDEFAULT);
				return;
			case DisPackage.CONNECTION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case DisPackage.CONNECTION__OTHER_FUNCTION:
				setOtherFunction((Function)null);
				return;
			case DisPackage.CONNECTION__OTHER_FUNCTION_IO:
				setOtherFunctionIO((FunctionIO)null);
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
			case DisPackage.CONNECTION__FUNCTION:
				return function != null;
			case DisPackage.CONNECTION__FUNCTION_IO:
				return functionIO != null;
			case DisPackage.CONNECTION__SAFETY_CARD_IO:
				return safetyCardIO != null;
			case DisPackage.CONNECTION__POWER_FLOW:
				return powerFlow != POWER_FLOW_EDEFAULT;
			case DisPackage.CONNECTION__TYPE:
				return type != TYPE_EDEFAULT;
			case DisPackage.CONNECTION__OTHER_FUNCTION:
				return otherFunction != null;
			case DisPackage.CONNECTION__OTHER_FUNCTION_IO:
				return otherFunctionIO != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (PowerFlow: ");
		result.append(powerFlow);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //ConnectionImpl
