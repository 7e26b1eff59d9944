package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IAC Exec To Var Connection</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class IACExecToVarConnectionImpl extends IACConnectionImpl implements IACExecToVarConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getExec() <em>Exec</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected IMAbstractExecution exec;

	/**
	 * The cached value of the '{@link #getVar() <em>Var</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected IMAbstractVariable var;

	/**
	 * @generated
	 */
	protected IACExecToVarConnectionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConnectionPackage.Literals.IAC_EXEC_TO_VAR_CONNECTION;
	}

	/**
	 * @generated
	 */
	@Override
	public IMAbstractExecution getExec() {
		if (exec != null && exec.eIsProxy()) {
			InternalEObject oldExec = (InternalEObject)exec;
			exec = (IMAbstractExecution)eResolveProxy(oldExec);
			if (exec != oldExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__EXEC, oldExec, exec));
			}
		}
		return exec;
	}

	/**
	 * @generated
	 */
	public IMAbstractExecution basicGetExec() {
		return exec;
	}

	/**
	 * @generated
	 */
	@Override
	public void setExec(IMAbstractExecution newExec) {
		IMAbstractExecution oldExec = exec;
		exec = newExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__EXEC, oldExec, exec));
	}

	/**
	 * @generated
	 */
	@Override
	public IMAbstractVariable getVar() {
		if (var != null && var.eIsProxy()) {
			InternalEObject oldVar = (InternalEObject)var;
			var = (IMAbstractVariable)eResolveProxy(oldVar);
			if (var != oldVar) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__VAR, oldVar, var));
			}
		}
		return var;
	}

	/**
	 * @generated
	 */
	public IMAbstractVariable basicGetVar() {
		return var;
	}

	/**
	 * @generated
	 */
	@Override
	public void setVar(IMAbstractVariable newVar) {
		IMAbstractVariable oldVar = var;
		var = newVar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__VAR, oldVar, var));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__EXEC:
				if (resolve) return getExec();
				return basicGetExec();
			case ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__VAR:
				if (resolve) return getVar();
				return basicGetVar();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__EXEC:
				setExec((IMAbstractExecution)newValue);
				return;
			case ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__VAR:
				setVar((IMAbstractVariable)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__EXEC:
				setExec((IMAbstractExecution)null);
				return;
			case ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__VAR:
				setVar((IMAbstractVariable)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__EXEC:
				return exec != null;
			case ConnectionPackage.IAC_EXEC_TO_VAR_CONNECTION__VAR:
				return var != null;
		}
		return super.eIsSet(featureID);
	}

} //IACExecToVarConnectionImpl
