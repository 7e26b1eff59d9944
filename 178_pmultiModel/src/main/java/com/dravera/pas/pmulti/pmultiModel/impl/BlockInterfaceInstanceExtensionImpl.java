/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Block Interface Instance Extension</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceExtensionImpl#getExtensionType <em>Extension Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceExtensionImpl#getExtendedFrom <em>Extended From</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BlockInterfaceInstanceExtensionImpl extends BlockInterfaceInstanceImpl implements BlockInterfaceInstanceExtension {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensionType()
	 * @generated
	 * @ordered
	 */
	protected static final ExtensionType EXTENSION_TYPE_EDEFAULT = ExtensionType.NONE;

	/**
	 * The cached value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensionType()
	 * @generated
	 * @ordered
	 */
	protected ExtensionType extensionType = EXTENSION_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtendedFrom() <em>Extended From</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtendedFrom()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> extendedFrom;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BlockInterfaceInstanceExtensionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE_EXTENSION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ExtensionType getExtensionType() {
		return extensionType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExtensionType(ExtensionType newExtensionType) {
		ExtensionType oldExtensionType = extensionType;
		extensionType = newExtensionType == null ? EXTENSION_TYPE_EDEFAULT : newExtensionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENSION_TYPE, oldExtensionType, extensionType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<IMAbstractVariable> getExtendedFrom() {
		if (extendedFrom == null) {
			extendedFrom = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENDED_FROM);
		}
		return extendedFrom;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENSION_TYPE:
				return getExtensionType();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENDED_FROM:
				return getExtendedFrom();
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
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENSION_TYPE:
				setExtensionType((ExtensionType)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENDED_FROM:
				getExtendedFrom().clear();
				getExtendedFrom().addAll((Collection<? extends IMAbstractVariable>)newValue);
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
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENSION_TYPE:
				setExtensionType(EXTENSION_TYPE_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENDED_FROM:
				getExtendedFrom().clear();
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
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENSION_TYPE:
				return extensionType != EXTENSION_TYPE_EDEFAULT;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENDED_FROM:
				return extendedFrom != null && !extendedFrom.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IMAbstractVariableExtension.class) {
			switch (derivedFeatureID) {
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENSION_TYPE: return InterfaceModelPackage.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENDED_FROM: return InterfaceModelPackage.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENDED_FROM;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMAbstractVariableExtension.class) {
			switch (baseFeatureID) {
				case InterfaceModelPackage.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE: return PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENSION_TYPE;
				case InterfaceModelPackage.IM_ABSTRACT_VARIABLE_EXTENSION__EXTENDED_FROM: return PmultiPackage.BLOCK_INTERFACE_INSTANCE_EXTENSION__EXTENDED_FROM;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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
		result.append(" (extensionType: ");
		result.append(extensionType);
		result.append(')');
		return result.toString();
	}

} //BlockInterfaceInstanceExtensionImpl
