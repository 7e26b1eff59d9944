package com.dravera.pas.motion.safetycard.common.model.dis;

import com.dravera.pas.motion.safetycard.common.model.diagram.Block;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Function</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getFunctionIOContainer <em>Function IO Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getInformation <em>Information</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getMaxInstances <em>Max Instances</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getMinInstances <em>Min Instances</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getCreationIndex <em>Creation Index</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunction()
 * @model abstract="true"
 * @generated
 */
public interface Function extends Block, ICRC {
	/**
	 * Returns the value of the '<em><b>Function IO Container</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Function IO Container</em>' containment reference.
	 * @see #setFunctionIOContainer(FunctionIOContainer)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunction_FunctionIOContainer()
	 * @generated
	 */
	FunctionIOContainer getFunctionIOContainer();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getFunctionIOContainer <em>Function IO Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Function IO Container</em>' containment reference.
	 * @see #getFunctionIOContainer()
	 * @generated
	 */
	void setFunctionIOContainer(FunctionIOContainer value);

	/**
	 * Returns the value of the '<em><b>Information</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Information</em>' containment reference.
	 * @see #setInformation(FunctionInformation)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunction_Information()
	 * @generated
	 */
	FunctionInformation getInformation();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getInformation <em>Information</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Information</em>' containment reference.
	 * @see #getInformation()
	 * @generated
	 */
	void setInformation(FunctionInformation value);

	/**
	 * Returns the value of the '<em><b>Max Instances</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Instances</em>' attribute.
	 * @see #setMaxInstances(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunction_MaxInstances()
	 * @generated
	 */
	int getMaxInstances();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getMaxInstances <em>Max Instances</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Instances</em>' attribute.
	 * @see #getMaxInstances()
	 * @generated
	 */
	void setMaxInstances(int value);

	/**
	 * Returns the value of the '<em><b>Min Instances</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Instances</em>' attribute.
	 * @see #setMinInstances(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunction_MinInstances()
	 * @generated
	 */
	int getMinInstances();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getMinInstances <em>Min Instances</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Instances</em>' attribute.
	 * @see #getMinInstances()
	 * @generated
	 */
	void setMinInstances(int value);

	/**
	 * Returns the value of the '<em><b>Creation Index</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Creation Index</em>' attribute.
	 * @see #setCreationIndex(int)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getFunction_CreationIndex()
	 * @generated
	 */
	int getCreationIndex();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.Function#getCreationIndex <em>Creation Index</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Creation Index</em>' attribute.
	 * @see #getCreationIndex()
	 * @generated
	 */
	void setCreationIndex(int value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Enumerator getFunctionType();

} // Function
