package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Logical Function</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class LogicalFunctionImpl extends FunctionImpl implements LogicalFunction {

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LogicalFunctionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.LOGICAL_FUNCTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The type is the one held by the function's logical function information.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public LogicalFunctionType getLogicalFunctionType() {
		return ((LogicalFunctionInformation)getInformation()).getFunctionType();
	}

	/**
	 * <!-- begin-user-doc -->
	 * The function type of a logical function is its logical function type.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Enumerator getFunctionType() {
		return getLogicalFunctionType();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case DisPackage.LOGICAL_FUNCTION___GET_LOGICAL_FUNCTION_TYPE:
				return getLogicalFunctionType();
		}
		return super.eInvoke(operationID, arguments);
	}

} //LogicalFunctionImpl
