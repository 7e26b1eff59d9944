package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlock;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlocks;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Input Blocks</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.InputBlocksImpl#getInputblock <em>Inputblock</em>}</li>
 * </ul>
 *
 * @generated
 */
public class InputBlocksImpl extends MinimalEObjectImpl.Container implements InputBlocks {

	/**
	 * The cached value of the '{@link #getInputblock() <em>Inputblock</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInputblock()
	 * @generated
	 * @ordered
	 */
	protected EList<InputBlock> inputblock;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected InputBlocksImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.INPUT_BLOCKS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<InputBlock> getInputblock() {
		if (inputblock == null) {
			inputblock = new EObjectResolvingEList<InputBlock>(InputBlock.class, this, Dis3transferPackage.INPUT_BLOCKS__INPUTBLOCK);
		}
		return inputblock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.INPUT_BLOCKS__INPUTBLOCK:
				return getInputblock();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Dis3transferPackage.INPUT_BLOCKS__INPUTBLOCK:
				getInputblock().clear();
				getInputblock().addAll((Collection<? extends InputBlock>)newValue);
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
			case Dis3transferPackage.INPUT_BLOCKS__INPUTBLOCK:
				getInputblock().clear();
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
			case Dis3transferPackage.INPUT_BLOCKS__INPUTBLOCK:
				return inputblock != null && !inputblock.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //InputBlocksImpl
