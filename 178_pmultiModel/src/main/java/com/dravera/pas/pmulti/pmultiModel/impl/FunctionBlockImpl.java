/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Function Block</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class FunctionBlockImpl extends AbstractBlockImpl implements FunctionBlock {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected FunctionBlockImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.FUNCTION_BLOCK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean hasErrors() {

		// A function block is in error when its type is missing or its IEC 61131 type has errors.
		if (getType() == null) {
			return true;
		}
		if (getType() instanceof IEC1131BlockType) {
			TypesController controller = TypesController.getInstance(this);
			return controller != null && controller.isTypeinError((IEC1131BlockType) getType());
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The safety the block was given (safe or standard); its type's safety stands behind it (see
	 * the function block factory).
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Safetytype getSafety() {
		return safetytype;
	}

} //FunctionBlockImpl
