package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockInputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockOutputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlock;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Output Block</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.OutputBlockImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.OutputBlockImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.OutputBlockImpl#getRow <em>Row</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.OutputBlockImpl#getInputs <em>Inputs</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.OutputBlockImpl#getOutputs <em>Outputs</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class OutputBlockImpl extends MinimalEObjectImpl.Container implements OutputBlock {
	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRow() <em>Row</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRow()
	 * @generated
	 * @ordered
	 */
	protected static final String ROW_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRow() <em>Row</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRow()
	 * @generated
	 * @ordered
	 */
	protected String row = ROW_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInputs() <em>Inputs</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInputs()
	 * @generated
	 * @ordered
	 */
	protected BlockInputs inputs;

	/**
	 * The cached value of the '{@link #getOutputs() <em>Outputs</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutputs()
	 * @generated
	 * @ordered
	 */
	protected BlockOutputs outputs;

	protected OutputBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.OUTPUT_BLOCK;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldType, type));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	@Override
	public String getRow() {
		return row;
	}

	@Override
	public void setRow(String newRow) {
		String oldRow = row;
		row = newRow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRow, row));
	}

	@Override
	public BlockInputs getInputs() {
		if (inputs != null && inputs.eIsProxy()) {
			InternalEObject oldInputs = (InternalEObject)inputs;
			inputs = (BlockInputs)eResolveProxy(oldInputs);
			if (inputs != oldInputs) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldInputs, inputs));
			}
		}
		return inputs;
	}

	public BlockInputs basicGetInputs() {
		return inputs;
	}

	@Override
	public void setInputs(BlockInputs newInputs) {
		BlockInputs oldInputs = inputs;
		inputs = newInputs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInputs, inputs));
	}

	@Override
	public BlockOutputs getOutputs() {
		if (outputs != null && outputs.eIsProxy()) {
			InternalEObject oldOutputs = (InternalEObject)outputs;
			outputs = (BlockOutputs)eResolveProxy(oldOutputs);
			if (outputs != oldOutputs) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 4, oldOutputs, outputs));
			}
		}
		return outputs;
	}

	public BlockOutputs basicGetOutputs() {
		return outputs;
	}

	@Override
	public void setOutputs(BlockOutputs newOutputs) {
		BlockOutputs oldOutputs = outputs;
		outputs = newOutputs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldOutputs, outputs));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getType();
			case 1:
				return getName();
			case 2:
				return getRow();
			case 3:
				if (resolve) return getInputs();
				return basicGetInputs();
			case 4:
				if (resolve) return getOutputs();
				return basicGetOutputs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setType((String)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setRow((String)newValue);
				return;
			case 3:
				setInputs((BlockInputs)newValue);
				return;
			case 4:
				setOutputs((BlockOutputs)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setType(TYPE_EDEFAULT);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setRow(ROW_EDEFAULT);
				return;
			case 3:
				setInputs((BlockInputs)null);
				return;
			case 4:
				setOutputs((BlockOutputs)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return ROW_EDEFAULT == null ? row != null : !ROW_EDEFAULT.equals(row);
			case 3:
				return inputs != null;
			case 4:
				return outputs != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", name: ");
		result.append(name);
		result.append(", row: ");
		result.append(row);
		result.append(')');
		return result.toString();
	}

} //OutputBlockImpl
