/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Block Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getAbstractBlock <em>Abstract Block</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getExecutionSeqNum <em>Execution Seq Num</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance <em>Parent Instance</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getChildInstances <em>Child Instances</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getInterfaceInstances <em>Interface Instances</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance()
 * @model
 * @generated
 */
public interface BlockInstance extends EObject, PObject, IMExecution {
	/**
	 * Returns the value of the '<em><b>Abstract Block</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Abstract Block</em>' reference.
	 * @see #setAbstractBlock(AbstractBlock)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_AbstractBlock()
	 * @model
	 * @generated
	 */
	AbstractBlock getAbstractBlock();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getAbstractBlock <em>Abstract Block</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Abstract Block</em>' reference.
	 * @see #getAbstractBlock()
	 * @generated
	 */
	void setAbstractBlock(AbstractBlock value);

	/**
	 * Returns the value of the '<em><b>Execution Seq Num</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Execution Seq Num</em>' attribute.
	 * @see #setExecutionSeqNum(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_ExecutionSeqNum()
	 * @model
	 * @generated
	 */
	String getExecutionSeqNum();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getExecutionSeqNum <em>Execution Seq Num</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Execution Seq Num</em>' attribute.
	 * @see #getExecutionSeqNum()
	 * @generated
	 */
	void setExecutionSeqNum(String value);

	/**
	 * Returns the value of the '<em><b>Parent Instance</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getChildInstances <em>Child Instances</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent Instance</em>' container reference.
	 * @see #setParentInstance(BlockInstance)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_ParentInstance()
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance#getChildInstances
	 * @model opposite="childInstances"
	 * @generated
	 */
	BlockInstance getParentInstance();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance <em>Parent Instance</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent Instance</em>' container reference.
	 * @see #getParentInstance()
	 * @generated
	 */
	void setParentInstance(BlockInstance value);

	/**
	 * Returns the value of the '<em><b>Child Instances</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.BlockInstance}.
	 * It is bidirectional and its opposite is '{@link com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance <em>Parent Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Child Instances</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_ChildInstances()
	 * @see com.dravera.pas.pmulti.pmultiModel.BlockInstance#getParentInstance
	 * @model opposite="parentInstance" containment="true"
	 * @generated
	 */
	EList<BlockInstance> getChildInstances();

	/**
	 * Returns the value of the '<em><b>Interface Instances</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Interface Instances</em>' containment reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInstance_InterfaceInstances()
	 * @model containment="true"
	 * @generated
	 */
	EList<BlockInterfaceInstance> getInterfaceInstances();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<BlockInterfaceInstance> getDeepInterfaceInstances();

} // BlockInstance
