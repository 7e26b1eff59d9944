package com.dravera.pas.profibus.model;

import com.dravera.pas.fieldbus.model.IModule;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Module</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusModule#getInputs <em>Inputs</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusModule#getOutputs <em>Outputs</em>}</li>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusModule#getModuleDefinition <em>Module Definition</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.profibus.model.ProfibusModule#getContainerID <em>Container ID</em>}
 * </li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusModule#getValidBit <em>Valid Bit</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.ProfibusModule#getSlid <em>Slid</em>}</li>
 * </ul>
 * </p>
 * 
 * 
 * @model
 * 
 */
public interface ProfibusModule  extends PObject, IModule, ProfibusIMVariable {
	/**
	 * Returns the value of the '<em><b>Inputs</b></em>' containment reference
	 * list. The list contents are of type
	 * {@link com.dravera.pas.profibus.model.ProfibusInput}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Inputs</em>' containment reference list.
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusModule_Inputs()
	 * @generated
	 */
	EList<ProfibusInput> getInputs();

	/**
	 * Returns the value of the '<em><b>Outputs</b></em>' containment reference
	 * list. The list contents are of type
	 * {@link com.dravera.pas.profibus.model.ProfibusOutput}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Outputs</em>' containment reference list.
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusModule_Outputs()
	 * @generated
	 */
	EList<ProfibusOutput> getOutputs();

	/**
	 * Returns the value of the '<em><b>Module Definition</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Module Definition</em>' reference.
	 * @see #setModuleDefinition(ProfibusModuleDefinition)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusModule_ModuleDefinition()
	 * @generated
	 */
	ProfibusModuleDefinition getModuleDefinition();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusModule#getModuleDefinition <em>Module Definition</em>}
	 * ' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Module Definition</em>' reference.
	 * @see #getModuleDefinition()
	 * @generated
	 */
	void setModuleDefinition(ProfibusModuleDefinition value);

	/**
	 * Returns the value of the '<em><b>Container ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Container ID</em>' attribute.
	 * @see #setContainerID(int)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusModule_ContainerID()
	 * @generated
	 */
	int getContainerID();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusModule#getContainerID <em>Container ID</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Container ID</em>' attribute.
	 * @see #getContainerID()
	 * @generated
	 */
	void setContainerID(int value);

	/**
	 * Returns the value of the '<em><b>Valid Bit</b></em>' reference. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Valid Bit</em>' reference.
	 * @see #setValidBit(ProfibusIMVariableExtension)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusModule_ValidBit()
	 * @model
	 * @generated
	 */
	ProfibusIMVariableExtension getValidBit();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusModule#getValidBit <em>Valid Bit</em>}
	 * ' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Valid Bit</em>' reference.
	 * @see #getValidBit()
	 * @generated
	 */
	void setValidBit(ProfibusIMVariableExtension value);

	/**
	 * Returns the value of the '<em><b>Slid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Slid</em>' attribute.
	 * @see #setSlid(String)
	 * @see com.dravera.pas.profibus.model.ProfibusPackage#getProfibusModule_Slid()
	 * @generated
	 */
	String getSlid();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.profibus.model.ProfibusModule#getSlid <em>Slid</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Slid</em>' attribute.
	 * @see #getSlid()
	 * @generated
	 */
	void setSlid(String value);

} // ProfibusModule
