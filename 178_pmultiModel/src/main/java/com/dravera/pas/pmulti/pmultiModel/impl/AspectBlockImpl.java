/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.iec1131.model.POU;

import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Aspect Block</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockImpl#getAbType <em>Ab Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AspectBlockImpl extends AbstractBlockImpl implements AspectBlock {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getAbType() <em>Ab Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAbType()
	 * @generated
	 * @ordered
	 */
	protected AspectBlockType abType;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AspectBlockImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.ASPECT_BLOCK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AspectBlockType getAbType() {
		if (abType != null && abType.eIsProxy()) {
			InternalEObject oldAbType = (InternalEObject)abType;
			abType = (AspectBlockType)eResolveProxy(oldAbType);
			if (abType != oldAbType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.ASPECT_BLOCK__AB_TYPE, oldAbType, abType));
			}
		}
		return abType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AspectBlockType basicGetAbType() {
		return abType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAbType(AspectBlockType newAbType) {
		AspectBlockType oldAbType = abType;
		abType = newAbType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.ASPECT_BLOCK__AB_TYPE, oldAbType, abType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public POU getPOU() {

		AspectBlockType abType = getAbType();
		return abType != null && abType.getDomainObject() instanceof POU ? (POU) abType.getDomainObject() : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean hasErrors() {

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
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.ASPECT_BLOCK__AB_TYPE:
				if (resolve) return getAbType();
				return basicGetAbType();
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
			case PmultiPackage.ASPECT_BLOCK__AB_TYPE:
				setAbType((AspectBlockType)newValue);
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
			case PmultiPackage.ASPECT_BLOCK__AB_TYPE:
				setAbType((AspectBlockType)null);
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
			case PmultiPackage.ASPECT_BLOCK__AB_TYPE:
				return abType != null;
		}
		return super.eIsSet(featureID);
	}

} //AspectBlockImpl
