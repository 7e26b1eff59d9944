/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Input Interface</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.InputInterface#getConnection <em>Connection</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInputInterface()
 * @model
 * @generated
 */
public interface InputInterface extends BlockInterface {
	/**
	 * Returns the value of the '<em><b>Connection</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connection</em>' reference.
	 * @see #setConnection(Connection)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInputInterface_Connection()
	 * @model transient="true" volatile="true" derived="true"
	 * @generated
	 */
	Connection getConnection();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InputInterface#getConnection <em>Connection</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Connection</em>' reference.
	 * @see #getConnection()
	 * @generated
	 */
	void setConnection(Connection value);

} // InputInterface
