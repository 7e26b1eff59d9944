/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Block Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getBlock <em>Block</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getCategory <em>Category</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getParameterValue <em>Parameter Value</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#isNegated <em>Negated</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getLinkAddress <em>Link Address</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getParameterName <em>Parameter Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getMissing <em>Missing</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterface()
 * @model
 * @generated
 */
public interface BlockInterface extends IMBlockInterface {
	/**
	 * Returns the value of the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Block</em>' reference.
	 * @see #setBlock(AbstractBlock)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterface_Block()
	 * @model resolveProxies="false"
	 * @generated
	 */
	AbstractBlock getBlock();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getBlock <em>Block</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Block</em>' reference.
	 * @see #getBlock()
	 * @generated
	 */
	void setBlock(AbstractBlock value);

	/**
	 * Returns the value of the '<em><b>Category</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.pmulti.pmultiModel.InterfaceCategory}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Category</em>' attribute.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceCategory
	 * @see #setCategory(InterfaceCategory)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterface_Category()
	 * @model
	 * @generated
	 */
	InterfaceCategory getCategory();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getCategory <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Category</em>' attribute.
	 * @see com.dravera.pas.pmulti.pmultiModel.InterfaceCategory
	 * @see #getCategory()
	 * @generated
	 */
	void setCategory(InterfaceCategory value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterface_Type()
	 * @model
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 * @generated
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>Parameter Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parameter Value</em>' attribute.
	 * @see #setParameterValue(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterface_ParameterValue()
	 * @model
	 * @generated
	 */
	String getParameterValue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getParameterValue <em>Parameter Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parameter Value</em>' attribute.
	 * @see #getParameterValue()
	 * @generated
	 */
	void setParameterValue(String value);

	/**
	 * Returns the value of the '<em><b>Negated</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Negated</em>' attribute.
	 * @see #setNegated(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterface_Negated()
	 * @model
	 * @generated
	 */
	boolean isNegated();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#isNegated <em>Negated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Negated</em>' attribute.
	 * @see #isNegated()
	 * @generated
	 */
	void setNegated(boolean value);

	/**
	 * Returns the value of the '<em><b>Link Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Link Address</em>' attribute.
	 * @see #setLinkAddress(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterface_LinkAddress()
	 * @model
	 * @generated
	 */
	String getLinkAddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getLinkAddress <em>Link Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Link Address</em>' attribute.
	 * @see #getLinkAddress()
	 * @generated
	 */
	void setLinkAddress(String value);

	/**
	 * Returns the value of the '<em><b>Parameter Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parameter Name</em>' attribute.
	 * @see #setParameterName(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterface_ParameterName()
	 * @model
	 * @generated
	 */
	String getParameterName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getParameterName <em>Parameter Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parameter Name</em>' attribute.
	 * @see #getParameterName()
	 * @generated
	 */
	void setParameterName(String value);

	/**
	 * Returns the value of the '<em><b>Missing</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Missing</em>' attribute.
	 * @see #setMissing(Boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterface_Missing()
	 * @model default="false"
	 * @generated
	 */
	Boolean getMissing();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterface#getMissing <em>Missing</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Missing</em>' attribute.
	 * @see #getMissing()
	 * @generated
	 */
	void setMissing(Boolean value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	String getAddressName();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	AbstractBlock getAbstractBlock();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	Page getPage();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	Connection getConnection();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<Connection> getConnections();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<BlockInterface> getSubInterfaces();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setMissing();

} // BlockInterface
