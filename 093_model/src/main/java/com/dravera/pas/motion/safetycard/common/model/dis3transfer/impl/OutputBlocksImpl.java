package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlock;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlocks;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Output Blocks</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.OutputBlocksImpl#getOutputblock <em>Outputblock</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OutputBlocksImpl extends MinimalEObjectImpl.Container implements OutputBlocks {

	/**
	 * The cached value of the '{@link #getOutputblock() <em>Outputblock</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutputblock()
	 * @generated
	 * @ordered
	 */
	protected EList<OutputBlock> outputblock;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OutputBlocksImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.OUTPUT_BLOCKS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<OutputBlock> getOutputblock() {
		if (outputblock == null) {
			outputblock = new EObjectResolvingEList<OutputBlock>(OutputBlock.class, this, Dis3transferPackage.OUTPUT_BLOCKS__OUTPUTBLOCK);
		}
		return outputblock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.OUTPUT_BLOCKS__OUTPUTBLOCK:
				return getOutputblock();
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
			case Dis3transferPackage.OUTPUT_BLOCKS__OUTPUTBLOCK:
				getOutputblock().clear();
				getOutputblock().addAll((Collection<? extends OutputBlock>)newValue);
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
			case Dis3transferPackage.OUTPUT_BLOCKS__OUTPUTBLOCK:
				getOutputblock().clear();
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
			case Dis3transferPackage.OUTPUT_BLOCKS__OUTPUTBLOCK:
				return outputblock != null && !outputblock.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //OutputBlocksImpl
