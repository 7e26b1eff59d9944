/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Abstract Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getBlock <em>Block</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getPage <em>Page</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getGridPosition <em>Grid Position</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractContainer()
 * @model abstract="true"
 * @generated
 */
public interface AbstractContainer extends EObject, PBaseObject {
	/**
	 * Returns the value of the '<em><b>Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Block</em>' reference.
	 * @see #setBlock(AbstractBlock)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractContainer_Block()
	 * @model transient="true" volatile="true" derived="true"
	 * @generated
	 */
	AbstractBlock getBlock();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getBlock <em>Block</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Block</em>' reference.
	 * @see #getBlock()
	 * @generated
	 */
	void setBlock(AbstractBlock value);

	/**
	 * Returns the value of the '<em><b>Page</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Page</em>' reference.
	 * @see #setPage(Page)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractContainer_Page()
	 * @model transient="true"
	 * @generated
	 */
	Page getPage();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getPage <em>Page</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Page</em>' reference.
	 * @see #getPage()
	 * @generated
	 */
	void setPage(Page value);

	/**
	 * Returns the value of the '<em><b>Grid Position</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Grid Position</em>' containment reference.
	 * @see #setGridPosition(GridPosition)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractContainer_GridPosition()
	 * @model containment="true"
	 * @generated
	 */
	GridPosition getGridPosition();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractContainer#getGridPosition <em>Grid Position</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Grid Position</em>' containment reference.
	 * @see #getGridPosition()
	 * @generated
	 */
	void setGridPosition(GridPosition value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	int getRow();

} // AbstractContainer
