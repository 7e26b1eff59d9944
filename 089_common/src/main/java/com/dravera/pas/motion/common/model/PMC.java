package com.dravera.pas.motion.common.model;

import java.util.Date;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PMC</b></em>'.
 * A motion project: its devices, networks and modules, with author, version and dates.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getMotionDevices <em>Motion Devices</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getNetworksContainer <em>Networks Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getAuthor <em>Author</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getVersion <em>Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getCreationdate <em>Creationdate</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getModelVersion <em>Model Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getMotionComponentsData <em>Motion Components Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.PMC#getModules <em>Modules</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC()
 * @model
 * @generated
 */
public interface PMC extends EObject {
	/**
	 * Returns the value of the '<em><b>Motion Devices</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * The devices of the project.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Motion Devices</em>' reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_MotionDevices()
	 * @generated
	 */
	EList<MotionDevice> getMotionDevices();

	/**
	 * Returns the value of the '<em><b>Networks Container</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * The networks of the project.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Networks Container</em>' containment reference.
	 * @see #setNetworksContainer(NetworksContainer)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_NetworksContainer()
	 * @generated
	 */
	NetworksContainer getNetworksContainer();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.PMC#getNetworksContainer <em>Networks Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Networks Container</em>' containment reference.
	 * @see #getNetworksContainer()
	 * @generated
	 */
	void setNetworksContainer(NetworksContainer value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The ID of the project.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(int)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_Id()
	 * @generated
	 */
	int getId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.PMC#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(int value);

	/**
	 * Returns the value of the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The author of the project.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Author</em>' attribute.
	 * @see #setAuthor(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_Author()
	 * @generated
	 */
	String getAuthor();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.PMC#getAuthor <em>Author</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Author</em>' attribute.
	 * @see #getAuthor()
	 * @generated
	 */
	void setAuthor(String value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The version of the project.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_Version()
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.PMC#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 * @generated
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Creationdate</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * When the project was created.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Creationdate</em>' attribute.
	 * @see #setCreationdate(Date)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_Creationdate()
	 * @generated
	 */
	Date getCreationdate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.PMC#getCreationdate <em>Creationdate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Creationdate</em>' attribute.
	 * @see #getCreationdate()
	 * @generated
	 */
	void setCreationdate(Date value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * A comment on the project.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Comment</em>' attribute.
	 * @see #setComment(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_Comment()
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.PMC#getComment <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 * @generated
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>Model Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The version of the model the project was saved with.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Model Version</em>' attribute.
	 * @see #setModelVersion(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_ModelVersion()
	 * @generated
	 */
	String getModelVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.PMC#getModelVersion <em>Model Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Model Version</em>' attribute.
	 * @see #getModelVersion()
	 * @generated
	 */
	void setModelVersion(String value);

	/**
	 * Returns the value of the '<em><b>Motion Components Data</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * Data of other components that belongs to the project; not saved.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Motion Components Data</em>' reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_MotionComponentsData()
	 * @generated
	 */
	EList<EObject> getMotionComponentsData();

	/**
	 * Returns the value of the '<em><b>Modules</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * The modules the devices are grouped in.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Modules</em>' reference list.
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getPMC_Modules()
	 * @generated
	 */
	EList<MotionDeviceModule> getModules();

} // PMC
