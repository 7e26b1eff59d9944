/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import com.dravera.pas.platform.logicaladdress.model.Link;

import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Abstract Block</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getImage <em>Image</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getImplementation <em>Implementation</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getInputInterfaces <em>Input Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getOutputInterfaces <em>Output Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getEquipId <em>Equip Id</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getLocationDescription <em>Location Description</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getRequiredContainers <em>Required Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getBlockType <em>Block Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getTypeId <em>Type Id</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getTypeCategory <em>Type Category</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getSafety <em>Safety</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isEdited <em>Edited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isOutputsedited <em>Outputsedited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isInputsedited <em>Inputsedited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isHidden <em>Hidden</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock()
 * @model abstract="true"
 * @generated
 */
public interface AbstractBlock extends IMBlock, IBlockParams {
	/**
	 * Returns the value of the '<em><b>Image</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Image</em>' attribute.
	 * @see #setImage(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_Image()
	 * @model
	 * @generated
	 */
	String getImage();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getImage <em>Image</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Image</em>' attribute.
	 * @see #getImage()
	 * @generated
	 */
	void setImage(String value);

	/**
	 * Returns the value of the '<em><b>Implementation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Implementation</em>' attribute.
	 * @see #setImplementation(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_Implementation()
	 * @model
	 * @generated
	 */
	String getImplementation();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getImplementation <em>Implementation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Implementation</em>' attribute.
	 * @see #getImplementation()
	 * @generated
	 */
	void setImplementation(String value);

	/**
	 * Returns the value of the '<em><b>Input Interfaces</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.InputInterface}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input Interfaces</em>' reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_InputInterfaces()
	 * @model transient="true" volatile="true" derived="true"
	 * @generated
	 */
	EList<InputInterface> getInputInterfaces();

	/**
	 * Returns the value of the '<em><b>Output Interfaces</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.pmulti.pmultiModel.OutputInterface}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Output Interfaces</em>' reference list.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_OutputInterfaces()
	 * @model transient="true" volatile="true" derived="true"
	 * @generated
	 */
	EList<OutputInterface> getOutputInterfaces();

	/**
	 * Returns the value of the '<em><b>Equip Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Equip Id</em>' attribute.
	 * @see #setEquipId(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_EquipId()
	 * @model
	 * @generated
	 */
	String getEquipId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getEquipId <em>Equip Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Equip Id</em>' attribute.
	 * @see #getEquipId()
	 * @generated
	 */
	void setEquipId(String value);

	/**
	 * Returns the value of the '<em><b>Location Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Location Description</em>' attribute.
	 * @see #setLocationDescription(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_LocationDescription()
	 * @model
	 * @generated
	 */
	String getLocationDescription();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getLocationDescription <em>Location Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Location Description</em>' attribute.
	 * @see #getLocationDescription()
	 * @generated
	 */
	void setLocationDescription(String value);

	/**
	 * Returns the value of the '<em><b>Required Containers</b></em>' attribute.
	 * The default value is <code>"1"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Required Containers</em>' attribute.
	 * @see #setRequiredContainers(int)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_RequiredContainers()
	 * @model default="1"
	 * @generated
	 */
	int getRequiredContainers();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getRequiredContainers <em>Required Containers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Required Containers</em>' attribute.
	 * @see #getRequiredContainers()
	 * @generated
	 */
	void setRequiredContainers(int value);

	/**
	 * Returns the value of the '<em><b>Block Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Block Type</em>' attribute.
	 * @see #setBlockType(int)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_BlockType()
	 * @model
	 * @generated
	 */
	int getBlockType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getBlockType <em>Block Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Block Type</em>' attribute.
	 * @see #getBlockType()
	 * @generated
	 */
	void setBlockType(int value);

	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link java.lang.String},
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parameters</em>' map.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_Parameters()
	 * @model mapType="org.eclipse.emf.ecore.EStringToStringMapEntry&lt;org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString&gt;"
	 * @generated
	 */
	EMap<String, String> getParameters();

	/**
	 * Returns the value of the '<em><b>Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type</em>' reference.
	 * @see #setType(BlockType)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_Type()
	 * @model
	 * @generated
	 */
	BlockType getType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getType <em>Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type</em>' reference.
	 * @see #getType()
	 * @generated
	 */
	void setType(BlockType value);

	/**
	 * Returns the value of the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Id</em>' attribute.
	 * @see #setTypeId(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_TypeId()
	 * @model
	 * @generated
	 */
	String getTypeId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getTypeId <em>Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type Id</em>' attribute.
	 * @see #getTypeId()
	 * @generated
	 */
	void setTypeId(String value);

	/**
	 * Returns the value of the '<em><b>Type Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Category</em>' attribute.
	 * @see #setTypeCategory(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_TypeCategory()
	 * @model
	 * @generated
	 */
	String getTypeCategory();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getTypeCategory <em>Type Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type Category</em>' attribute.
	 * @see #getTypeCategory()
	 * @generated
	 */
	void setTypeCategory(String value);

	/**
	 * Returns the value of the '<em><b>Safety</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.interaspect.interfaceModel.Safetytype}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safety</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #setSafety(Safetytype)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_Safety()
	 * @model transient="true" volatile="true" derived="true"
	 * @generated
	 */
	Safetytype getSafety();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#getSafety <em>Safety</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safety</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #getSafety()
	 * @generated
	 */
	void setSafety(Safetytype value);

	/**
	 * Returns the value of the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Edited</em>' attribute.
	 * @see #setEdited(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_Edited()
	 * @model transient="true"
	 * @generated
	 */
	boolean isEdited();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isEdited <em>Edited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Edited</em>' attribute.
	 * @see #isEdited()
	 * @generated
	 */
	void setEdited(boolean value);

	/**
	 * Returns the value of the '<em><b>Outputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Outputsedited</em>' attribute.
	 * @see #setOutputsedited(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_Outputsedited()
	 * @model transient="true"
	 * @generated
	 */
	boolean isOutputsedited();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isOutputsedited <em>Outputsedited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Outputsedited</em>' attribute.
	 * @see #isOutputsedited()
	 * @generated
	 */
	void setOutputsedited(boolean value);

	/**
	 * Returns the value of the '<em><b>Inputsedited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Inputsedited</em>' attribute.
	 * @see #setInputsedited(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_Inputsedited()
	 * @model transient="true"
	 * @generated
	 */
	boolean isInputsedited();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isInputsedited <em>Inputsedited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Inputsedited</em>' attribute.
	 * @see #isInputsedited()
	 * @generated
	 */
	void setInputsedited(boolean value);

	/**
	 * Returns the value of the '<em><b>Hidden</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Hidden</em>' attribute.
	 * @see #setHidden(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getAbstractBlock_Hidden()
	 * @model
	 * @generated
	 */
	boolean isHidden();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.AbstractBlock#isHidden <em>Hidden</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Hidden</em>' attribute.
	 * @see #isHidden()
	 * @generated
	 */
	void setHidden(boolean value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	Page getPage();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void resetInterfaces();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" dataType="com.dravera.pas.pmulti.pmultiModel.AbstractBlockList"
	 * @generated
	 */
	List<AbstractBlock> getAttachedToList();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<InputInterface> getVisibleInputInterfaces();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<OutputInterface> getVisibleOutputInterfaces();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model parametersDataType="com.dravera.pas.pmulti.pmultiModel.StringMap"
	 * @generated
	 */
	void updatePropertiesMap(Map<String, String> parameters);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" dataType="com.dravera.pas.pmulti.pmultiModel.TBlockInstanceList"
	 * @generated
	 */
	List<TBlockInstance> getAllChildInstances();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" dataType="com.dravera.pas.pmulti.pmultiModel.TBlockInstanceList"
	 * @generated
	 */
	EList<TBlockInstance> getBlockInstances();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isDiagnosticAssociated();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	String getParameterPointValue(String name);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	String getAttributeValue(String name);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" dataType="com.dravera.pas.pmulti.pmultiModel.StringMap"
	 * @generated
	 */
	Map<String, String> getParameterPoints();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	String getTypeName();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<InterfaceDescription> getVisibleInputDescriptors();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<InterfaceDescription> getVisibleOutputDescriptors();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" dataType="com.dravera.pas.pmulti.pmultiModel.InstanceTreeNode"
	 * @generated
	 */
	IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void debugBlock();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	InterfaceDescription getInterfaceDescriptor(String parameterName);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isInputMissing();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setInputMissing(boolean inputMissing);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isOutputMissing();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setOutputMissing(boolean outputMissing);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setDirtyFlags();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isLibraryLink();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" dataType="com.dravera.pas.pmulti.pmultiModel.Link"
	 * @generated
	 */
	Link getBlockLink();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	String getBlockTypeName();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean hasPapError();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	ParameterPoint createParamPointForSubInterface(String rootInterfaceName, String subInterfaceName);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	boolean hasComment();

} // AbstractBlock
