/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import com.dravera.pas.platform.model.PVersionObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Component Block Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType#getWrappedObject <em>Wrapped Object</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType#isEdited <em>Edited</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getComponentBlockType()
 * @model
 * @generated
 */
public interface ComponentBlockType extends PVersionObject, IMExecution, IBlockParams {
	/**
	 * Returns the value of the '<em><b>Wrapped Object</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Wrapped Object</em>' containment reference.
	 * @see #setWrappedObject(PageDefinition)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getComponentBlockType_WrappedObject()
	 * @model containment="true"
	 * @generated
	 */
	PageDefinition getWrappedObject();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType#getWrappedObject <em>Wrapped Object</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Wrapped Object</em>' containment reference.
	 * @see #getWrappedObject()
	 * @generated
	 */
	void setWrappedObject(PageDefinition value);

	/**
	 * Returns the value of the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Edited</em>' attribute.
	 * @see #setEdited(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getComponentBlockType_Edited()
	 * @model transient="true"
	 * @generated
	 */
	boolean isEdited();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType#isEdited <em>Edited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Edited</em>' attribute.
	 * @see #isEdited()
	 * @generated
	 */
	void setEdited(boolean value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<CompoundBlock> getComponentBlocks();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" dataType="com.dravera.pas.pmulti.pmultiModel.InstanceTreeNode"
	 * @generated
	 */
	IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren();

} // ComponentBlockType
