package com.dravera.pas.platform.logicaladdress.mapping.model;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Mappings Container</b></em>'. <!-- end-user-doc
 * -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer#getMappings <em>Mappings</em>}</li>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer#getAgreeMappings
 * <em>Agree Mappings</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getMappingsContainer()
 * @model
 * @generated
 */
public interface MappingsContainer extends EObject, IAdaptable
{

	/**
	 * Returns the value of the '<em><b>Mappings</b></em>' containment reference list. The list contents are of type
	 * {@link com.dravera.pas.platform.logicaladdress.mapping.model.Mapping}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Mappings</em>' containment reference list.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getMappingsContainer_Mappings()
	 * @model containment="true"
	 * @generated
	 */
	EList<Mapping> getMappings();

	/**
	 * Returns the value of the '<em><b>Agree Mappings</b></em>' containment reference list. The list contents are of
	 * type {@link com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return the value of the '<em>Agree Mappings</em>' containment reference list.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getMappingsContainer_AgreeMappings()
	 * @model containment="true"
	 * @generated
	 */
	EList<AgreeMapping> getAgreeMappings();

	/**
	 * Returns the containing Folder
	 *
	 * @return the containing folder
	 */
	IFolder getFolder();
} // MappingsContainer
