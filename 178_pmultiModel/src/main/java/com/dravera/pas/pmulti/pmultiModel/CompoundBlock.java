/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Compound Block</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.CompoundBlock#getCbType <em>Cb Type</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getCompoundBlock()
 * @model
 * @generated
 */
public interface CompoundBlock extends AbstractBlock {
	/**
	 * Returns the value of the '<em><b>Cb Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cb Type</em>' reference.
	 * @see #setCbType(ComponentBlockType)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getCompoundBlock_CbType()
	 * @model
	 * @generated
	 */
	ComponentBlockType getCbType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.CompoundBlock#getCbType <em>Cb Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cb Type</em>' reference.
	 * @see #getCbType()
	 * @generated
	 */
	void setCbType(ComponentBlockType value);

} // CompoundBlock
