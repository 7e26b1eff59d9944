package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.BranchType;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Convergent;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithMultipleConnections;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SfcPackage;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithConnections;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Convergent</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.ConvergentImpl#getId() <em>Id</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.ConvergentImpl#getBranchType() <em>Branch Type</em>}
 * </li>
 * <li>{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.ConvergentImpl#getInputs() <em>Inputs</em>}</li>
 * <li>{@link com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.impl.ConvergentImpl#getOutput() <em>Output</em>}</li>
 * </ul>
 * Feature IDs: 0 = id, 1 = branchType, 2 = inputs, 3 = output.
 *
 * @generated
 */
public class ConvergentImpl extends MinimalEObjectImpl.Container implements Convergent {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getBranchType() <em>Branch Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getBranchType()
	 * @generated
	 * @ordered
	 */
	protected static final BranchType BRANCH_TYPE_EDEFAULT = BranchType.ALTERNATIVE;

	/**
	 * The cached value of the '{@link #getBranchType() <em>Branch Type</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getBranchType()
	 * @generated
	 * @ordered
	 */
	protected BranchType branchType = BRANCH_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInputs() <em>Inputs</em>}' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getInputs()
	 * @generated
	 * @ordered
	 */
	protected EList<IWithMultipleConnections> inputs;

	/**
	 * The cached value of the '{@link #getOutput() <em>Output</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getOutput()
	 * @generated
	 * @ordered
	 */
	protected IWithMultipleConnections output;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected ConvergentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return SfcPackage.Literals.CONVERGENT;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setId(final String newId) {
		final String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public BranchType getBranchType() {
		return branchType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setBranchType(final BranchType newBranchType) {
		final BranchType oldBranchType = branchType;
		branchType = newBranchType == null ? BRANCH_TYPE_EDEFAULT : newBranchType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldBranchType, branchType));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public EList<IWithMultipleConnections> getInputs() {
		if (inputs == null) {
			inputs = new EObjectResolvingEList<>(IWithMultipleConnections.class, this, 2);
		}
		return inputs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public IWithMultipleConnections getOutput() {
		if (output != null && output.eIsProxy()) {
			final InternalEObject oldOutput = (InternalEObject) output;
			output = (IWithMultipleConnections) eResolveProxy(oldOutput);
			if (output != oldOutput) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldOutput, output));
				}
			}
		}
		return output;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public IWithMultipleConnections basicGetOutput() {
		return output;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setOutput(final IWithMultipleConnections newOutput) {
		final IWithMultipleConnections oldOutput = output;
		output = newOutput;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldOutput, output));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void addInput(final WithConnections input) {
		getInputs().add(input);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void removeInput(final WithConnections input) {
		getInputs().remove(input);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public EList<IWithMultipleConnections> getOutputs() {

		return new BasicEList<>(Collections.singletonList(getOutput()));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void addInput(final IWithMultipleConnections input) {
		getInputs().add(input);
	}

	/**
	 *
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void addOutput(final IWithMultipleConnections output) {
		setOutput(output);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getId();
		case 1:
			return getBranchType();
		case 2:
			return getInputs();
		case 3:
			if (resolve) {
				return getOutput();
			}
			return basicGetOutput();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			setId((String) newValue);
			return;
		case 1:
			setBranchType((BranchType) newValue);
			return;
		case 2:
			getInputs().clear();
			getInputs().addAll((Collection<? extends IWithMultipleConnections>) newValue);
			return;
		case 3:
			setOutput((IWithMultipleConnections) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 0:
			setId(ID_EDEFAULT);
			return;
		case 1:
			setBranchType(BRANCH_TYPE_EDEFAULT);
			return;
		case 2:
			getInputs().clear();
			return;
		case 3:
			setOutput((IWithMultipleConnections) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		case 1:
			return branchType != BRANCH_TYPE_EDEFAULT;
		case 2:
			return inputs != null && !inputs.isEmpty();
		case 3:
			return output != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 0: // getOutputs
			return getOutputs();
		case 3: // addOutput(IWithMultipleConnections)
			addOutput((IWithMultipleConnections) arguments.get(0));
			return null;
		case 2: // addInput(IWithMultipleConnections)
			addInput((IWithMultipleConnections) arguments.get(0));
			return null;
		case 4: // addInput(WithConnections)
			addInput((WithConnections) arguments.get(0));
			return null;
		case 5: // removeInput(WithConnections)
			removeInput((WithConnections) arguments.get(0));
			return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", branchType: "); //$NON-NLS-1$
		result.append(branchType);
		result.append(')');
		return result.toString();
	}

} //ConvergentImpl
