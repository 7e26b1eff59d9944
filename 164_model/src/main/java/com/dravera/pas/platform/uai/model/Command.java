package com.dravera.pas.platform.uai.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Command</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.uai.model.Command#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Command#getParameter <em>Parameter</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Command#getParentCommand <em>Parent Command</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Command#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Command#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Command#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.uai.model.Command#getParentGroup <em>Parent Group</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.uai.model.ModelPackage#getCommand()
 * @model
 * @generated
 */
public interface Command extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getCommand_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Returns the value of the '<em><b>Entity</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entity</em>' attribute.
	 * @see #setEntity(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getCommand_Entity()
	 * @model
	 * @generated
	 */
	String getEntity();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Command#getEntity <em>Entity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entity</em>' attribute.
	 * @see #getEntity()
	 * @generated
	 */
	void setEntity(String value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getCommand_Id()
	 * @model
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Command#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getCommand_Type()
	 * @model
	 * @generated
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Command#getType <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 * @generated
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>Parent Group</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent Group</em>' reference.
	 * @see #setParentGroup(Group)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getCommand_ParentGroup()
	 * @model
	 * @generated
	 */
	Group getParentGroup();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Command#getParentGroup <em>Parent Group</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent Group</em>' reference.
	 * @see #getParentGroup()
	 * @generated
	 */
	void setParentGroup(Group value);

	/**
	 * Returns the value of the '<em><b>Parent Command</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent Command</em>' reference.
	 * @see #setParentCommand(Command)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getCommand_ParentCommand()
	 * @model
	 * @generated
	 */
	Command getParentCommand();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Command#getParentCommand <em>Parent Command</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent Command</em>' reference.
	 * @see #getParentCommand()
	 * @generated
	 */
	void setParentCommand(Command value);

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Command#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Parameter</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parameter</em>' attribute.
	 * @see #setParameter(String)
	 * @see com.dravera.pas.platform.uai.model.ModelPackage#getCommand_Parameter()
	 * @model
	 * @generated
	 */
	String getParameter();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.uai.model.Command#getParameter <em>Parameter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parameter</em>' attribute.
	 * @see #getParameter()
	 * @generated
	 */
	void setParameter(String value);

} // Command
