package com.dravera.pas.platform.cost.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Chargeable Item</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.cost.model.ChargeableItem#getCategory <em>Category</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.ChargeableItem#getCost <em>Cost</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.ChargeableItem#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.ChargeableItem#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.ChargeableItem#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.ChargeableItem#isPayPerInstance <em>Pay Per Instance</em>}</li>
 *   <li>{@link com.dravera.pas.platform.cost.model.ChargeableItem#getVersion <em>Version</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.cost.model.CostPackage#getChargeableItem()
 * @model
 * @generated
 */
public interface ChargeableItem extends EObject {
	/**
	 * Returns the value of the '<em><b>Category</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.cost.model.ItemCategories}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Category</em>' attribute.
	 * @see com.dravera.pas.platform.cost.model.ItemCategories
	 * @see #setCategory(ItemCategories)
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getChargeableItem_Category()
	 * @model
	 * @generated
	 */
	ItemCategories getCategory();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getCategory <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Category</em>' attribute.
	 * @see com.dravera.pas.platform.cost.model.ItemCategories
	 * @see #getCategory()
	 * @generated
	 */
	void setCategory(ItemCategories value);

	/**
	 * Returns the value of the '<em><b>Cost</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cost</em>' containment reference.
	 * @see #setCost(PASunit)
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getChargeableItem_Cost()
	 * @model containment="true" required="true"
	 * @generated
	 */
	PASunit getCost();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getCost <em>Cost</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cost</em>' containment reference.
	 * @see #getCost()
	 * @generated
	 */
	void setCost(PASunit value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getChargeableItem_Description()
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getChargeableItem_Id()
	 * @model
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getChargeableItem_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Pay Per Instance</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Pay Per Instance</em>' attribute.
	 * @see #setPayPerInstance(boolean)
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getChargeableItem_PayPerInstance()
	 * @model
	 * @generated
	 */
	boolean isPayPerInstance();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.cost.model.ChargeableItem#isPayPerInstance <em>Pay Per Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Pay Per Instance</em>' attribute.
	 * @see #isPayPerInstance()
	 * @generated
	 */
	void setPayPerInstance(boolean value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 * @see com.dravera.pas.platform.cost.model.CostPackage#getChargeableItem_Version()
	 * @model
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.cost.model.ChargeableItem#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(String value);

} // ChargeableItem
