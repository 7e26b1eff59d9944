/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Block Interface Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getBlockInterface <em>Block Interface</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getTypeRef <em>Type Ref</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getParametervalue <em>Parametervalue</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getConnection <em>Connection</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance()
 * @model
 * @generated
 */
public interface BlockInterfaceInstance extends EObject, PObject, IMVariable {
	/**
	 * Returns the value of the '<em><b>Block Interface</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Block Interface</em>' reference.
	 * @see #setBlockInterface(BlockInterface)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_BlockInterface()
	 * @model
	 * @generated
	 */
	BlockInterface getBlockInterface();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getBlockInterface <em>Block Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Block Interface</em>' reference.
	 * @see #getBlockInterface()
	 * @generated
	 */
	void setBlockInterface(BlockInterface value);

	/**
	 * Returns the value of the '<em><b>Type Ref</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Ref</em>' reference.
	 * @see #setTypeRef(IMInterface)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_TypeRef()
	 * @model
	 * @generated
	 */
	IMInterface getTypeRef();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getTypeRef <em>Type Ref</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type Ref</em>' reference.
	 * @see #getTypeRef()
	 * @generated
	 */
	void setTypeRef(IMInterface value);

	/**
	 * Returns the value of the '<em><b>Parametervalue</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parametervalue</em>' attribute.
	 * @see #setParametervalue(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_Parametervalue()
	 * @model
	 * @generated
	 */
	String getParametervalue();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getParametervalue <em>Parametervalue</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parametervalue</em>' attribute.
	 * @see #getParametervalue()
	 * @generated
	 */
	void setParametervalue(String value);

	/**
	 * Returns the value of the '<em><b>Connection</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Connection</em>' reference.
	 * @see #setConnection(Connection)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockInterfaceInstance_Connection()
	 * @model resolveProxies="false" transient="true"
	 * @generated
	 */
	Connection getConnection();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance#getConnection <em>Connection</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Connection</em>' reference.
	 * @see #getConnection()
	 * @generated
	 */
	void setConnection(Connection value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<BlockInterfaceInstance> getSubInterfaceInstances();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setStructNameForSubInstances(String structName);

} // BlockInterfaceInstance
