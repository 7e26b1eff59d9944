package com.dravera.pas.platform.logicaladdress.mapping.model;

import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Base Mapping</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping#getLinks <em>Links</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getBaseMapping()
 * @model
 * @generated
 */
public interface BaseMapping extends EObject
{

	/**
	 * Returns the value of the '<em><b>Links</b></em>' attribute list. The list contents are of type
	 * {@link com.dravera.pas.platform.logicaladdress.model.Link}. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Links</em>' attribute list.
	 * @see com.dravera.pas.platform.logicaladdress.mapping.model.MappingPackage#getBaseMapping_Links()
	 * @model unsettable="true" transient="true" changeable="false"
	 *        dataType="com.dravera.pas.platform.logicaladdress.mapping.model.ELink"
	 * @generated
	 */
	EList<Link> getLinks();
} // BaseMapping
