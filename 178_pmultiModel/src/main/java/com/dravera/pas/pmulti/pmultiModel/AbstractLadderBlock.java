/**
 */
package com.dravera.pas.pmulti.pmultiModel;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Abstract Ladder Block</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractLadderBlock()
 * @model abstract="true"
 * @generated
 */
public interface AbstractLadderBlock extends AbstractBlock {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	BlockInterface getInterface();

} // AbstractLadderBlock
