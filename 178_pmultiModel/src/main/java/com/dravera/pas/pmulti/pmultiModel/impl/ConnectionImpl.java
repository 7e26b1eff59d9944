/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Connection</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getLeft <em>Left</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getRight <em>Right</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getOutputInterface <em>Output Interface</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ConnectionImpl#getInputInterface <em>Input Interface</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConnectionImpl extends PBaseObjectImpl implements Connection {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getLeft() <em>Left</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLeft()
	 * @generated
	 * @ordered
	 */
	protected static final String LEFT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLeft() <em>Left</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLeft()
	 * @generated
	 * @ordered
	 */
	protected String left = LEFT_EDEFAULT;

	/**
	 * The default value of the '{@link #getRight() <em>Right</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRight()
	 * @generated
	 * @ordered
	 */
	protected static final String RIGHT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRight() <em>Right</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRight()
	 * @generated
	 * @ordered
	 */
	protected String right = RIGHT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOutputInterface() <em>Output Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutputInterface()
	 * @generated
	 * @ordered
	 */
	protected OutputInterface outputInterface;

	/**
	 * The cached value of the '{@link #getInputInterface() <em>Input Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInputInterface()
	 * @generated
	 * @ordered
	 */
	protected InputInterface inputInterface;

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
		return PmultiPackage.Literals.CONNECTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLeft() {
		return left;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLeft(String newLeft) {
		String oldLeft = left;
		left = newLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.CONNECTION__LEFT, oldLeft, left));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getRight() {
		return right;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRight(String newRight) {
		String oldRight = right;
		right = newRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.CONNECTION__RIGHT, oldRight, right));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public OutputInterface getOutputInterface() {

		if (getPage() != null && getLeft() != null) {
			BlockInterface found = findInterface(getLeft(), false);
			return found instanceof OutputInterface ? (OutputInterface) found : null;
		}
		return outputInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOutputInterface(OutputInterface newOutputInterface) {
		OutputInterface oldOutputInterface = outputInterface;
		outputInterface = newOutputInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.CONNECTION__OUTPUT_INTERFACE, oldOutputInterface, outputInterface));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public InputInterface getInputInterface() {

		// On a page the connection follows the interface its right side names, since the blocks rebuild
		// their interface lists from their types.
		if (getPage() != null && getRight() != null) {
			BlockInterface found = findInterface(getRight(), true);
			return found instanceof InputInterface ? (InputInterface) found : null;
		}
		return inputInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInputInterface(InputInterface newInputInterface) {
		InputInterface oldInputInterface = inputInterface;
		inputInterface = newInputInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.CONNECTION__INPUT_INTERFACE, oldInputInterface, inputInterface));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Page getPage() {

		return eContainer() instanceof Page ? (Page) eContainer() : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.CONNECTION__LEFT:
				return getLeft();
			case PmultiPackage.CONNECTION__RIGHT:
				return getRight();
			case PmultiPackage.CONNECTION__OUTPUT_INTERFACE:
				return getOutputInterface();
			case PmultiPackage.CONNECTION__INPUT_INTERFACE:
				return getInputInterface();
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
			case PmultiPackage.CONNECTION__LEFT:
				setLeft((String)newValue);
				return;
			case PmultiPackage.CONNECTION__RIGHT:
				setRight((String)newValue);
				return;
			case PmultiPackage.CONNECTION__OUTPUT_INTERFACE:
				setOutputInterface((OutputInterface)newValue);
				return;
			case PmultiPackage.CONNECTION__INPUT_INTERFACE:
				setInputInterface((InputInterface)newValue);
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
			case PmultiPackage.CONNECTION__LEFT:
				setLeft(LEFT_EDEFAULT);
				return;
			case PmultiPackage.CONNECTION__RIGHT:
				setRight(RIGHT_EDEFAULT);
				return;
			case PmultiPackage.CONNECTION__OUTPUT_INTERFACE:
				setOutputInterface((OutputInterface)null);
				return;
			case PmultiPackage.CONNECTION__INPUT_INTERFACE:
				setInputInterface((InputInterface)null);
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
			case PmultiPackage.CONNECTION__LEFT:
				return LEFT_EDEFAULT == null ? left != null : !LEFT_EDEFAULT.equals(left);
			case PmultiPackage.CONNECTION__RIGHT:
				return RIGHT_EDEFAULT == null ? right != null : !RIGHT_EDEFAULT.equals(right);
			case PmultiPackage.CONNECTION__OUTPUT_INTERFACE:
				return outputInterface != null;
			case PmultiPackage.CONNECTION__INPUT_INTERFACE:
				return inputInterface != null;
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
		result.append(" (left: ");
		result.append(left);
		result.append(", right: ");
		result.append(right);
		result.append(')');
		return result.toString();
	}



	/**
	 * The interface a side of the connection names, looked up on the page: "block.interface" for a block,
	 * the interface name alone for a ladder block.
	 * @generated NOT
	 */
	private BlockInterface findInterface(String addressName, boolean input) {
		Page page = getPage();
		if (page == null || addressName == null) {
			return null;
		}
		for (AbstractBlock block : page.getBlocks()) {
			if (block instanceof AbstractLadderBlock) {
				BlockInterface ladderInterface = ((AbstractLadderBlock) block).getInterface();
				if (ladderInterface != null && (input ? ladderInterface instanceof InputInterface : ladderInterface instanceof OutputInterface)
						&& addressName.equals(ladderInterface.getAddressName())) {
					return ladderInterface;
				}
				continue;
			}
			if (!addressName.startsWith(block.getName() + ".")) { //$NON-NLS-1$
				continue;
			}
			java.util.List<? extends BlockInterface> interfaces = input ? block.getInputInterfaces() : block.getOutputInterfaces();
			if (interfaces == null) {
				continue;
			}
			for (BlockInterface blockInterface : interfaces) {
				if (addressName.equals(blockInterface.getAddressName())) {
					return blockInterface;
				}
			}
		}
		return null;
	}
} //ConnectionImpl
