package com.dravera.pas.platform.cost.model.impl;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.cost.model.CostPackage;
import com.dravera.pas.platform.cost.model.ItemCategories;
import com.dravera.pas.platform.cost.model.PASunit;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Chargeable Item</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl#getCost <em>Cost</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl#isPayPerInstance <em>Pay Per Instance</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.impl.ChargeableItemImpl#getVersion <em>Version</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ChargeableItemImpl extends EObjectImpl implements ChargeableItem {
	/**
	 * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @generated
	 * @ordered
	 */
	protected static final ItemCategories CATEGORY_EDEFAULT = ItemCategories.BLOCK;

	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @generated
	 * @ordered
	 */
	protected ItemCategories category = CATEGORY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCost() <em>Cost</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCost()
	 * @generated
	 * @ordered
	 */
	protected PASunit cost;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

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
	 * The default value of the '{@link #isPayPerInstance() <em>Pay Per Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPayPerInstance()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PAY_PER_INSTANCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPayPerInstance() <em>Pay Per Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPayPerInstance()
	 * @generated
	 * @ordered
	 */
	protected boolean payPerInstance = PAY_PER_INSTANCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ChargeableItemImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CostPackage.Literals.CHARGEABLE_ITEM;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ItemCategories getCategory() {
		return category;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCategory(ItemCategories newCategory) {
		ItemCategories oldCategory = category;
		category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CostPackage.CHARGEABLE_ITEM__CATEGORY, oldCategory, category));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PASunit getCost() {
		return cost;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetCost(PASunit newCost, NotificationChain msgs) {
		PASunit oldCost = cost;
		cost = newCost;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CostPackage.CHARGEABLE_ITEM__COST, oldCost, newCost);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCost(PASunit newCost) {
		if (newCost != cost) {
			NotificationChain msgs = null;
			if (cost != null)
				msgs = ((InternalEObject)cost).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CostPackage.CHARGEABLE_ITEM__COST, null, msgs);
			if (newCost != null)
				msgs = ((InternalEObject)newCost).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CostPackage.CHARGEABLE_ITEM__COST, null, msgs);
			msgs = basicSetCost(newCost, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CostPackage.CHARGEABLE_ITEM__COST, newCost, newCost));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CostPackage.CHARGEABLE_ITEM__DESCRIPTION, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CostPackage.CHARGEABLE_ITEM__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CostPackage.CHARGEABLE_ITEM__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPayPerInstance() {
		return payPerInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPayPerInstance(boolean newPayPerInstance) {
		boolean oldPayPerInstance = payPerInstance;
		payPerInstance = newPayPerInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CostPackage.CHARGEABLE_ITEM__PAY_PER_INSTANCE, oldPayPerInstance, payPerInstance));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CostPackage.CHARGEABLE_ITEM__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CostPackage.CHARGEABLE_ITEM__COST:
				return basicSetCost(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CostPackage.CHARGEABLE_ITEM__CATEGORY:
				return getCategory();
			case CostPackage.CHARGEABLE_ITEM__COST:
				return getCost();
			case CostPackage.CHARGEABLE_ITEM__DESCRIPTION:
				return getDescription();
			case CostPackage.CHARGEABLE_ITEM__ID:
				return getId();
			case CostPackage.CHARGEABLE_ITEM__NAME:
				return getName();
			case CostPackage.CHARGEABLE_ITEM__PAY_PER_INSTANCE:
				return isPayPerInstance();
			case CostPackage.CHARGEABLE_ITEM__VERSION:
				return getVersion();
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
			case CostPackage.CHARGEABLE_ITEM__CATEGORY:
				setCategory((ItemCategories)newValue);
				return;
			case CostPackage.CHARGEABLE_ITEM__COST:
				setCost((PASunit)newValue);
				return;
			case CostPackage.CHARGEABLE_ITEM__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case CostPackage.CHARGEABLE_ITEM__ID:
				setId((String)newValue);
				return;
			case CostPackage.CHARGEABLE_ITEM__NAME:
				setName((String)newValue);
				return;
			case CostPackage.CHARGEABLE_ITEM__PAY_PER_INSTANCE:
				setPayPerInstance((Boolean)newValue);
				return;
			case CostPackage.CHARGEABLE_ITEM__VERSION:
				setVersion((String)newValue);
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
			case CostPackage.CHARGEABLE_ITEM__CATEGORY:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case CostPackage.CHARGEABLE_ITEM__COST:
				setCost((PASunit)null);
				return;
			case CostPackage.CHARGEABLE_ITEM__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case CostPackage.CHARGEABLE_ITEM__ID:
				setId(ID_EDEFAULT);
				return;
			case CostPackage.CHARGEABLE_ITEM__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CostPackage.CHARGEABLE_ITEM__PAY_PER_INSTANCE:
				setPayPerInstance(PAY_PER_INSTANCE_EDEFAULT);
				return;
			case CostPackage.CHARGEABLE_ITEM__VERSION:
				setVersion(VERSION_EDEFAULT);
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
			case CostPackage.CHARGEABLE_ITEM__CATEGORY:
				return category != CATEGORY_EDEFAULT;
			case CostPackage.CHARGEABLE_ITEM__COST:
				return cost != null;
			case CostPackage.CHARGEABLE_ITEM__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case CostPackage.CHARGEABLE_ITEM__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case CostPackage.CHARGEABLE_ITEM__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CostPackage.CHARGEABLE_ITEM__PAY_PER_INSTANCE:
				return payPerInstance != PAY_PER_INSTANCE_EDEFAULT;
			case CostPackage.CHARGEABLE_ITEM__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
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

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (category: ");
		result.append(category);
		result.append(", description: ");
		result.append(description);
		result.append(", id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", payPerInstance: ");
		result.append(payPerInstance);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //ChargeableItemImpl
