package com.dravera.pas.motion.safetycard.common.model.dis3;

import com.dravera.pas.motion.safetycard.common.model.dis3.impl.Dis3PackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Factory
 * @model kind="package"
 * annotation="http://www.w3.org/XML/1998/namespace lang='en'"
 * @generated
 */
public interface Dis3Package extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "dis3";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/motion/safetycard/common/model/dis3/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.motion.safetycard.common.model";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	Dis3Package eINSTANCE = Dis3PackageImpl
			.init();

	/**
	 * The meta object id for the '<em><b>DIS3 Safety Card</b></em>' class.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3.impl.Dis3PackageImpl#getDIS3SafetyCard()
	 * @generated
	 */
	int DIS3_SAFETY_CARD = 0;

	/**
	 * The feature id for the '<em><b>Motor Container</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__MOTOR_CONTAINER = 0;

	/**
	 * The feature id for the '<em><b>Information</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__INFORMATION = 1;

	/**
	 * The feature id for the '<em><b>Unit Wizard Data</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__UNIT_WIZARD_DATA = 2;

	/**
	 * The feature id for the '<em><b>Safety Card Security</b></em>' containment reference list.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__SAFETY_CARD_SECURITY = 3;

	/**
	 * The feature id for the '<em><b>Safety Card IO Configs</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__SAFETY_CARD_IO_CONFIGS = 4;

	/**
	 * The feature id for the '<em><b>Functions Container</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__FUNCTIONS_CONTAINER = 5;

	/**
	 * The feature id for the '<em><b>Connections Container</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__CONNECTIONS_CONTAINER = 6;

	/**
	 * The feature id for the '<em><b>Feedback</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__FEEDBACK = 7;

	/**
	 * The feature id for the '<em><b>Reset Settings</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__RESET_SETTINGS = 8;

	/**
	 * The feature id for the '<em><b>External Device Settings</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__EXTERNAL_DEVICE_SETTINGS = 9;

	/**
	 * The feature id for the '<em><b>Workspace Settings</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__WORKSPACE_SETTINGS = 10;

	/**
	 * The feature id for the '<em><b>Error Stack Container</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__ERROR_STACK_CONTAINER = 11;

	/**
	 * The feature id for the '<em><b>Online Status</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__ONLINE_STATUS = 12;

	/**
	 * The feature id for the '<em><b>Reactive Current Settings Container</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__REACTIVE_CURRENT_SETTINGS_CONTAINER = 13;

	/**
	 * The feature id for the '<em><b>Setpoint Settings</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__SETPOINT_SETTINGS = 14;

	/**
	 * The feature id for the '<em><b>Editor Data</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__EDITOR_DATA = 15;

	/**
	 * The feature id for the '<em><b>Unit Container</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__UNIT_CONTAINER = 16;

	/**
	 * The feature id for the '<em><b>Safety Card Meta Data</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__SAFETY_CARD_META_DATA = 17;

	/**
	 * The feature id for the '<em><b>Individual Project Data</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__INDIVIDUAL_PROJECT_DATA = 18;

	/**
	 * The feature id for the '<em><b>Safety Card Meta Data Contained</b></em>' containment reference.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD__SAFETY_CARD_META_DATA_CONTAINED = 19;

	/**
	 * The number of structural features of the '<em>DIS3 Safety Card</em>' class.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD_FEATURE_COUNT = 20;

	/**
	 * The number of operations of the '<em>DIS3 Safety Card</em>' class.
	 * @generated
	 * @ordered
	 */
	int DIS3_SAFETY_CARD_OPERATION_COUNT = 0;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard <em>DIS3 Safety Card</em>}'.
	 * @return the meta object for class '<em>DIS3 Safety Card</em>'.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3.DIS3SafetyCard
	 * @generated
	 */
	EClass getDIS3SafetyCard();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	Dis3Factory getDis3Factory();

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '<em><b>DIS3 Safety Card</b></em>' class.
		 * @see com.dravera.pas.motion.safetycard.common.model.dis3.impl.Dis3PackageImpl#getDIS3SafetyCard()
		 * @generated
		 */
		EClass DIS3_SAFETY_CARD = eINSTANCE.getDIS3SafetyCard();

	}

} // Dis3Package
