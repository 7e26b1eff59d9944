package com.dravera.pas.sspbuildsystem.visitors.model;

import com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ModelPackage extends EPackage {

	String eNAME = "model";

	String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/visitors/model/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.visitors.model";

	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the
	 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl
	 * <em>Runtime Element Connection Mapping Visitor</em>}' class. <!--
	 * begin-user-doc
	 * --> <!-- end-user-doc --> @see com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl#getRuntimeElementConnectionMappingVisitor()
	 * @generated
	 */
	int RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR = 0;

	/**
	 * The feature id for the '<em><b>Target Elements</b></em>' reference list. <!--
	 * begin-user-doc
	 * --> <!-- end-user-doc --> @generated
	 * @ordered
	 */
	int RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS = 0;

	/**
	 * The feature id for the '<em><b>Elements To Connect</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT = 1;

	/**
	 * The number of structural features of the '<em>Runtime Element Connection
	 * Mapping Visitor</em>' class. <!-- begin-user-doc --> <!--
	 * end-user-doc --> @generated @ordered
	 */
	int RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class
	 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor
	 * <em>Runtime Element Connection Mapping Visitor</em>}'. <!-- begin-user-doc
	 * --> <!-- end-user-doc --> @return the meta object for class '<em>Runtime
	 * Element Connection Mapping Visitor</em>'.
	 * 
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor
	 * @generated
	 */
	EClass getRuntimeElementConnectionMappingVisitor();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getTargetElements
	 * <em>Target Elements</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc --> @return the meta object for the reference list
	 * '<em>Target Elements</em>'.
	 * 
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getTargetElements()
	 * @see #getRuntimeElementConnectionMappingVisitor()
	 * @generated
	 */
	EReference getRuntimeElementConnectionMappingVisitor_TargetElements();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getElementsToConnect
	 * <em>Elements To Connect</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc --> @return the meta object for the attribute
	 * '<em>Elements To Connect</em>'.
	 * 
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getElementsToConnect()
	 * @see #getRuntimeElementConnectionMappingVisitor()
	 * @generated
	 */
	EAttribute getRuntimeElementConnectionMappingVisitor_ElementsToConnect();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc
	 * --> <!-- end-user-doc --> @return the factory that creates the instances of
	 * the model.
	 * 
	 * @generated
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {

		/**
		 * The meta object literal for the
		 * '{@link com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl
		 * <em>Runtime Element Connection Mapping Visitor</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc --> @see
		 * com.dravera.pas.sspbuildsystem.visitors.model.impl.RuntimeElementConnectionMappingVisitorImpl
		 * @see
		 * com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelPackageImpl#getRuntimeElementConnectionMappingVisitor()
		 * @generated
		 */
		EClass RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR = eINSTANCE
				.getRuntimeElementConnectionMappingVisitor();

		/**
		 * The meta object literal for the '<em><b>Target Elements</b></em>' reference
		 * list feature. <!-- begin-user-doc --> <!-- end-user-doc
		 * --> @generated
		 */
		EReference RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS = eINSTANCE
				.getRuntimeElementConnectionMappingVisitor_TargetElements();

		/**
		 * The meta object literal for the '<em><b>Elements To Connect</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc
		 * --> @generated
		 */
		EAttribute RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT = eINSTANCE
				.getRuntimeElementConnectionMappingVisitor_ElementsToConnect();

	}

} //ModelPackage
