/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EMap;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Block Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeId <em>Type Id</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeCategory <em>Type Category</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getSmallIcon <em>Small Icon</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getLargeIcon <em>Large Icon</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getProjectName <em>Project Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getVersionNumber <em>Version Number</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#isEdited <em>Edited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#isPresentInProjectLibrary <em>Present In Project Library</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeParameters <em>Type Parameters</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType()
 * @model abstract="true"
 * @generated
 */
public interface BlockType extends PObject, IBlockParams {
	/**
	 * Returns the value of the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Id</em>' attribute.
	 * @see #setTypeId(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_TypeId()
	 * @model
	 * @generated
	 */
	String getTypeId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeId <em>Type Id</em>}' attribute.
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
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_TypeCategory()
	 * @model
	 * @generated
	 */
	String getTypeCategory();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getTypeCategory <em>Type Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type Category</em>' attribute.
	 * @see #getTypeCategory()
	 * @generated
	 */
	void setTypeCategory(String value);

	/**
	 * Returns the value of the '<em><b>Small Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Small Icon</em>' attribute.
	 * @see #setSmallIcon(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_SmallIcon()
	 * @model
	 * @generated
	 */
	String getSmallIcon();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getSmallIcon <em>Small Icon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Small Icon</em>' attribute.
	 * @see #getSmallIcon()
	 * @generated
	 */
	void setSmallIcon(String value);

	/**
	 * Returns the value of the '<em><b>Large Icon</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Large Icon</em>' attribute.
	 * @see #setLargeIcon(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_LargeIcon()
	 * @model
	 * @generated
	 */
	String getLargeIcon();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getLargeIcon <em>Large Icon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Large Icon</em>' attribute.
	 * @see #getLargeIcon()
	 * @generated
	 */
	void setLargeIcon(String value);

	/**
	 * Returns the value of the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Name</em>' attribute.
	 * @see #setProjectName(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_ProjectName()
	 * @model
	 * @generated
	 */
	String getProjectName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getProjectName <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Name</em>' attribute.
	 * @see #getProjectName()
	 * @generated
	 */
	void setProjectName(String value);

	/**
	 * Returns the value of the '<em><b>Version Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version Number</em>' attribute.
	 * @see #setVersionNumber(String)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_VersionNumber()
	 * @model
	 * @generated
	 */
	String getVersionNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getVersionNumber <em>Version Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version Number</em>' attribute.
	 * @see #getVersionNumber()
	 * @generated
	 */
	void setVersionNumber(String value);

	/**
	 * Returns the value of the '<em><b>Safety Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.interaspect.interfaceModel.Safetytype}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safety Type</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #setSafetyType(Safetytype)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_SafetyType()
	 * @model
	 * @generated
	 */
	Safetytype getSafetyType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#getSafetyType <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safety Type</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #getSafetyType()
	 * @generated
	 */
	void setSafetyType(Safetytype value);

	/**
	 * Returns the value of the '<em><b>Edited</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Edited</em>' attribute.
	 * @see #setEdited(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_Edited()
	 * @model transient="true"
	 * @generated
	 */
	boolean isEdited();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#isEdited <em>Edited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Edited</em>' attribute.
	 * @see #isEdited()
	 * @generated
	 */
	void setEdited(boolean value);

	/**
	 * Returns the value of the '<em><b>Present In Project Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Present In Project Library</em>' attribute.
	 * @see #setPresentInProjectLibrary(boolean)
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_PresentInProjectLibrary()
	 * @model
	 * @generated
	 */
	boolean isPresentInProjectLibrary();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.BlockType#isPresentInProjectLibrary <em>Present In Project Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Present In Project Library</em>' attribute.
	 * @see #isPresentInProjectLibrary()
	 * @generated
	 */
	void setPresentInProjectLibrary(boolean value);

	/**
	 * Returns the value of the '<em><b>Type Parameters</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link java.lang.String},
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Parameters</em>' map.
	 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getBlockType_TypeParameters()
	 * @model mapType="org.eclipse.emf.ecore.EStringToStringMapEntry&lt;org.eclipse.emf.ecore.EString, org.eclipse.emf.ecore.EString&gt;"
	 * @generated
	 */
	EMap<String, String> getTypeParameters();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	void setProject(String projectName);

} // BlockType
