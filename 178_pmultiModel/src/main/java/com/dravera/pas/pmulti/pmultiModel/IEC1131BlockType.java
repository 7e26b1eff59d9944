/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IEC1131 Block Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType#getLanguage <em>Language</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType#isPowerflowable <em>Powerflowable</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIEC1131BlockType()
 * @model
 * @generated
 */
public interface IEC1131BlockType extends BlockType {
	/**
	 * Returns the value of the '<em><b>Language</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Language</em>' attribute.
	 * @see #setLanguage(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIEC1131BlockType_Language()
	 * @model
	 * @generated
	 */
	String getLanguage();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType#getLanguage <em>Language</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Language</em>' attribute.
	 * @see #getLanguage()
	 * @generated
	 */
	void setLanguage(String value);

	/**
	 * Returns the value of the '<em><b>Powerflowable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Powerflowable</em>' attribute.
	 * @see #setPowerflowable(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getIEC1131BlockType_Powerflowable()
	 * @model
	 * @generated
	 */
	boolean isPowerflowable();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType#isPowerflowable <em>Powerflowable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Powerflowable</em>' attribute.
	 * @see #isPowerflowable()
	 * @generated
	 */
	void setPowerflowable(boolean value);

} // IEC1131BlockType
