package com.dravera.pas.platform.control.model;

import com.dravera.pas.platform.control.model.impl.ControlPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.control.model.ControlFactory
 * @generated
 */
public interface ControlPackage extends EPackage {
	/**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	String eNAME = "model";

	/**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	String eNS_URI = "http://www.dravera.com/pas/platform/control/model/1.0.0";

	/**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	String eNS_PREFIX = "com.dravera.pas.platform.control.model";

	/**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	ControlPackage eINSTANCE = ControlPackageImpl.init();

	/**
     * The meta object id for the '{@link com.dravera.pas.platform.control.model.impl.ControlAspectImpl <em>Control Aspect</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.control.model.impl.ControlAspectImpl
     * @see com.dravera.pas.platform.control.model.impl.ControlPackageImpl#getControlAspect()
     * @generated
     */
	int CONTROL_ASPECT = 0;

	/**
     * The feature id for the '<em><b>ID</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__ID = 0;

	/**
     * The feature id for the '<em><b>Children</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__CHILDREN = 1;

	/**
     * The feature id for the '<em><b>Object Type</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__OBJECT_TYPE = 2;

	/**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__NAME = 3;

	/**
     * The feature id for the '<em><b>Creation Date</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__CREATION_DATE = 4;

	/**
     * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__LAST_MODIFICATION_DATE = 5;

	/**
     * The feature id for the '<em><b>Version</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__VERSION = 6;

	/**
     * The feature id for the '<em><b>User</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__USER = 7;

	/**
     * The feature id for the '<em><b>Author</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__AUTHOR = 8;

	/**
     * The feature id for the '<em><b>Version Label</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__VERSION_LABEL = 9;

	/**
     * The feature id for the '<em><b>Comment</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT__COMMENT = 10;

	/**
     * The number of structural features of the '<em>Control Aspect</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int CONTROL_ASPECT_FEATURE_COUNT = 11;

	/**
     * Returns the meta object for class '{@link com.dravera.pas.platform.control.model.ControlAspect <em>Control Aspect</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Control Aspect</em>'.
     * @see com.dravera.pas.platform.control.model.ControlAspect
     * @generated
     */
	EClass getControlAspect();

	/**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
	ControlFactory getControlFactory();

	/**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
	interface Literals {
		/**
         * The meta object literal for the '{@link com.dravera.pas.platform.control.model.impl.ControlAspectImpl <em>Control Aspect</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dravera.pas.platform.control.model.impl.ControlAspectImpl
         * @see com.dravera.pas.platform.control.model.impl.ControlPackageImpl#getControlAspect()
         * @generated
         */
		EClass CONTROL_ASPECT = eINSTANCE.getControlAspect();

	}

} //ControlPackage
