/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Interface Description</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl#isNegated <em>Negated</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl#isVisible <em>Visible</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl#getLinkAddress <em>Link Address</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.InterfaceDescriptionImpl#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class InterfaceDescriptionImpl extends MinimalEObjectImpl.Container implements InterfaceDescription {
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
	 * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @generated
	 * @ordered
	 */
	protected static final InterfaceCategory CATEGORY_EDEFAULT = InterfaceCategory.CONNECTION_POINTS;

	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @generated
	 * @ordered
	 */
	protected InterfaceCategory category = CATEGORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETY_TYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetyType = SAFETY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isNegated() <em>Negated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNegated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NEGATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNegated() <em>Negated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNegated()
	 * @generated
	 * @ordered
	 */
	protected boolean negated = NEGATED_EDEFAULT;

	/**
	 * The default value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VISIBLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isVisible() <em>Visible</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVisible()
	 * @generated
	 * @ordered
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLinkAddress() <em>Link Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLinkAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String LINK_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLinkAddress() <em>Link Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLinkAddress()
	 * @generated
	 * @ordered
	 */
	protected String linkAddress = LINK_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected InterfaceDescriptionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.INTERFACE_DESCRIPTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.INTERFACE_DESCRIPTION__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.INTERFACE_DESCRIPTION__TYPE, oldType, type));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InterfaceCategory getCategory() {
		return category;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCategory(InterfaceCategory newCategory) {
		InterfaceCategory oldCategory = category;
		category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.INTERFACE_DESCRIPTION__CATEGORY, oldCategory, category));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Safetytype getSafetyType() {
		return safetyType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSafetyType(Safetytype newSafetyType) {
		Safetytype oldSafetyType = safetyType;
		safetyType = newSafetyType == null ? SAFETY_TYPE_EDEFAULT : newSafetyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.INTERFACE_DESCRIPTION__SAFETY_TYPE, oldSafetyType, safetyType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isNegated() {
		return negated;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNegated(boolean newNegated) {
		boolean oldNegated = negated;
		negated = newNegated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.INTERFACE_DESCRIPTION__NEGATED, oldNegated, negated));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVisible(boolean newVisible) {
		boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.INTERFACE_DESCRIPTION__VISIBLE, oldVisible, visible));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLinkAddress() {
		return linkAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLinkAddress(String newLinkAddress) {
		String oldLinkAddress = linkAddress;
		linkAddress = newLinkAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.INTERFACE_DESCRIPTION__LINK_ADDRESS, oldLinkAddress, linkAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.INTERFACE_DESCRIPTION__VALUE, oldValue, value));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getValue_2() {

		return getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.INTERFACE_DESCRIPTION__NAME:
				return getName();
			case PmultiPackage.INTERFACE_DESCRIPTION__TYPE:
				return getType();
			case PmultiPackage.INTERFACE_DESCRIPTION__CATEGORY:
				return getCategory();
			case PmultiPackage.INTERFACE_DESCRIPTION__SAFETY_TYPE:
				return getSafetyType();
			case PmultiPackage.INTERFACE_DESCRIPTION__NEGATED:
				return isNegated();
			case PmultiPackage.INTERFACE_DESCRIPTION__VISIBLE:
				return isVisible();
			case PmultiPackage.INTERFACE_DESCRIPTION__LINK_ADDRESS:
				return getLinkAddress();
			case PmultiPackage.INTERFACE_DESCRIPTION__VALUE:
				return getValue();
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
			case PmultiPackage.INTERFACE_DESCRIPTION__NAME:
				setName((String)newValue);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__TYPE:
				setType((String)newValue);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__CATEGORY:
				setCategory((InterfaceCategory)newValue);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__SAFETY_TYPE:
				setSafetyType((Safetytype)newValue);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__NEGATED:
				setNegated((Boolean)newValue);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__VISIBLE:
				setVisible((Boolean)newValue);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__LINK_ADDRESS:
				setLinkAddress((String)newValue);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__VALUE:
				setValue((String)newValue);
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
			case PmultiPackage.INTERFACE_DESCRIPTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__CATEGORY:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__SAFETY_TYPE:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__NEGATED:
				setNegated(NEGATED_EDEFAULT);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__VISIBLE:
				setVisible(VISIBLE_EDEFAULT);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__LINK_ADDRESS:
				setLinkAddress(LINK_ADDRESS_EDEFAULT);
				return;
			case PmultiPackage.INTERFACE_DESCRIPTION__VALUE:
				setValue(VALUE_EDEFAULT);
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
			case PmultiPackage.INTERFACE_DESCRIPTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case PmultiPackage.INTERFACE_DESCRIPTION__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case PmultiPackage.INTERFACE_DESCRIPTION__CATEGORY:
				return category != CATEGORY_EDEFAULT;
			case PmultiPackage.INTERFACE_DESCRIPTION__SAFETY_TYPE:
				return safetyType != SAFETY_TYPE_EDEFAULT;
			case PmultiPackage.INTERFACE_DESCRIPTION__NEGATED:
				return negated != NEGATED_EDEFAULT;
			case PmultiPackage.INTERFACE_DESCRIPTION__VISIBLE:
				return visible != VISIBLE_EDEFAULT;
			case PmultiPackage.INTERFACE_DESCRIPTION__LINK_ADDRESS:
				return LINK_ADDRESS_EDEFAULT == null ? linkAddress != null : !LINK_ADDRESS_EDEFAULT.equals(linkAddress);
			case PmultiPackage.INTERFACE_DESCRIPTION__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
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
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", category: ");
		result.append(category);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(", negated: ");
		result.append(negated);
		result.append(", visible: ");
		result.append(visible);
		result.append(", linkAddress: ");
		result.append(linkAddress);
		result.append(", value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //InterfaceDescriptionImpl
