package com.dravera.pas.fieldbus.model;

import com.dravera.pas.fieldbus.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.fieldbus.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage {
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
	String eNS_URI = "http://www.dravera.com/pas/fieldbus/model/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.fieldbus.model";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.IModule <em>IModule</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.fieldbus.model.IModule
	 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getIModule()
	 * @generated
	 */
	int IMODULE = 0;

	/**
	 * The feature id for the '<em><b>Device Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IMODULE__DEVICE_ID = 0;

	/**
	 * The number of structural features of the '<em>IModule</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IMODULE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.impl.ProcessImageImpl <em>Process Image</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.fieldbus.model.impl.ProcessImageImpl
	 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getProcessImage()
	 * @generated
	 */
	int PROCESS_IMAGE = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROCESS_IMAGE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROCESS_IMAGE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROCESS_IMAGE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROCESS_IMAGE__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROCESS_IMAGE__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROCESS_IMAGE__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Pii</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROCESS_IMAGE__PII = 6;

	/**
	 * The feature id for the '<em><b>Pio</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROCESS_IMAGE__PIO = 7;

	/**
	 * The number of structural features of the '<em>Process Image</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROCESS_IMAGE_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.impl.StructureImpl <em>Structure</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.fieldbus.model.impl.StructureImpl
	 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getStructure()
	 * @generated
	 */
	int STRUCTURE = 2;

	/**
	 * The feature id for the '<em><b>Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRUCTURE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRUCTURE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRUCTURE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRUCTURE__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRUCTURE__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRUCTURE__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Process Image</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRUCTURE__PROCESS_IMAGE = 6;

	/**
	 * The number of structural features of the '<em>Structure</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRUCTURE_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable <em>Fieldbus IM Variable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.fieldbus.model.FieldbusIMVariable
	 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getFieldbusIMVariable()
	 * @generated
	 */
	int FIELDBUS_IM_VARIABLE = 3;

	/**
	 * The feature id for the '<em><b>Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__INTERFACE_NAME = 3;

	/**
	 * The feature id for the '<em><b>Aspect Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__ASPECT_ID = 4;

	/**
	 * The feature id for the '<em><b>Safetytype</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__SAFETYTYPE = 5;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__DISPLAY_NAME = 6;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__INSTANCE_TREE = 7;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__IN_LIBRARY = 8;

	/**
	 * The feature id for the '<em><b>Datatype</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__DATATYPE = 9;

	/**
	 * The feature id for the '<em><b>Input</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__INPUT = 10;

	/**
	 * The feature id for the '<em><b>Output</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__OUTPUT = 11;

	/**
	 * The feature id for the '<em><b>Path</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__PATH = 12;

	/**
	 * The feature id for the '<em><b>Extensions</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__EXTENSIONS = 13;

	/**
	 * The feature id for the '<em><b>Sub Variables</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__SUB_VARIABLES = 14;

	/**
	 * The feature id for the '<em><b>Variable Parent</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__VARIABLE_PARENT = 15;

	/**
	 * The feature id for the '<em><b>Referenced Exec</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__REFERENCED_EXEC = 16;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__NAME = 17;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__CREATION_DATE = 18;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__LAST_MODIFICATION_DATE = 19;

	/**
	 * The feature id for the '<em><b>Defined Name Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__DEFINED_NAME_NAMESPACE = 20;

	/**
	 * The feature id for the '<em><b>Definedname PAS Application</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__DEFINEDNAME_PAS_APPLICATION = 21;

	/**
	 * The number of structural features of the '<em>Fieldbus IM Variable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE_FEATURE_COUNT = 22;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.IFieldBusConfiguration <em>IField Bus Configuration</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.fieldbus.model.IFieldBusConfiguration
	 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getIFieldBusConfiguration()
	 * @generated
	 */
	int IFIELD_BUS_CONFIGURATION = 4;

	/**
	 * The number of structural features of the '<em>IField Bus Configuration</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IFIELD_BUS_CONFIGURATION_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.IDataFieldBus <em>IData Field Bus</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.fieldbus.model.IDataFieldBus
	 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getIDataFieldBus()
	 * @generated
	 */
	int IDATA_FIELD_BUS = 5;

	/**
	 * The number of structural features of the '<em>IData Field Bus</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IDATA_FIELD_BUS_FEATURE_COUNT = 0;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.IModule <em>IModule</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IModule</em>'.
	 * @see com.dravera.pas.fieldbus.model.IModule
	 * @generated
	 */
	EClass getIModule();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.fieldbus.model.IModule#getDeviceId <em>Device Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Device Id</em>'.
	 * @see com.dravera.pas.fieldbus.model.IModule#getDeviceId()
	 * @see #getIModule()
	 * @generated
	 */
	EAttribute getIModule_DeviceId();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.ProcessImage <em>Process Image</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Process Image</em>'.
	 * @see com.dravera.pas.fieldbus.model.ProcessImage
	 * @generated
	 */
	EClass getProcessImage();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.fieldbus.model.ProcessImage#getPii <em>Pii</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Pii</em>'.
	 * @see com.dravera.pas.fieldbus.model.ProcessImage#getPii()
	 * @see #getProcessImage()
	 * @generated
	 */
	EReference getProcessImage_Pii();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.fieldbus.model.ProcessImage#getPio <em>Pio</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Pio</em>'.
	 * @see com.dravera.pas.fieldbus.model.ProcessImage#getPio()
	 * @see #getProcessImage()
	 * @generated
	 */
	EReference getProcessImage_Pio();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.Structure <em>Structure</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Structure</em>'.
	 * @see com.dravera.pas.fieldbus.model.Structure
	 * @generated
	 */
	EClass getStructure();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.fieldbus.model.Structure#getProcessImage <em>Process Image</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Process Image</em>'.
	 * @see com.dravera.pas.fieldbus.model.Structure#getProcessImage()
	 * @see #getStructure()
	 * @generated
	 */
	EReference getStructure_ProcessImage();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable <em>Fieldbus IM Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Fieldbus IM Variable</em>'.
	 * @see com.dravera.pas.fieldbus.model.FieldbusIMVariable
	 * @generated
	 */
	EClass getFieldbusIMVariable();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinedNameNamespace <em>Defined Name Namespace</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Defined Name Namespace</em>'.
	 * @see com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinedNameNamespace()
	 * @see #getFieldbusIMVariable()
	 * @generated
	 */
	EAttribute getFieldbusIMVariable_DefinedNameNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinednamePASApplication <em>Definedname PAS Application</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Definedname PAS Application</em>'.
	 * @see com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinednamePASApplication()
	 * @see #getFieldbusIMVariable()
	 * @generated
	 */
	EAttribute getFieldbusIMVariable_DefinednamePASApplication();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.IFieldBusConfiguration <em>IField Bus Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IField Bus Configuration</em>'.
	 * @see com.dravera.pas.fieldbus.model.IFieldBusConfiguration
	 * @generated
	 */
	EClass getIFieldBusConfiguration();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.IDataFieldBus <em>IData Field Bus</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>IData Field Bus</em>'.
	 * @see com.dravera.pas.fieldbus.model.IDataFieldBus
	 * @generated
	 */
	EClass getIDataFieldBus();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.IModule <em>IModule</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.fieldbus.model.IModule
		 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getIModule()
		 * @generated
		 */
		EClass IMODULE = eINSTANCE.getIModule();

		/**
		 * The meta object literal for the '<em><b>Device Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute IMODULE__DEVICE_ID = eINSTANCE.getIModule_DeviceId();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.impl.ProcessImageImpl <em>Process Image</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.fieldbus.model.impl.ProcessImageImpl
		 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getProcessImage()
		 * @generated
		 */
		EClass PROCESS_IMAGE = eINSTANCE.getProcessImage();

		/**
		 * The meta object literal for the '<em><b>Pii</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROCESS_IMAGE__PII = eINSTANCE.getProcessImage_Pii();

		/**
		 * The meta object literal for the '<em><b>Pio</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROCESS_IMAGE__PIO = eINSTANCE.getProcessImage_Pio();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.impl.StructureImpl <em>Structure</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.fieldbus.model.impl.StructureImpl
		 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getStructure()
		 * @generated
		 */
		EClass STRUCTURE = eINSTANCE.getStructure();

		/**
		 * The meta object literal for the '<em><b>Process Image</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference STRUCTURE__PROCESS_IMAGE = eINSTANCE.getStructure_ProcessImage();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable <em>Fieldbus IM Variable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.fieldbus.model.FieldbusIMVariable
		 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getFieldbusIMVariable()
		 * @generated
		 */
		EClass FIELDBUS_IM_VARIABLE = eINSTANCE.getFieldbusIMVariable();

		/**
		 * The meta object literal for the '<em><b>Defined Name Namespace</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIELDBUS_IM_VARIABLE__DEFINED_NAME_NAMESPACE = eINSTANCE.getFieldbusIMVariable_DefinedNameNamespace();

		/**
		 * The meta object literal for the '<em><b>Definedname PAS Application</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIELDBUS_IM_VARIABLE__DEFINEDNAME_PAS_APPLICATION = eINSTANCE.getFieldbusIMVariable_DefinednamePASApplication();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.IFieldBusConfiguration <em>IField Bus Configuration</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.fieldbus.model.IFieldBusConfiguration
		 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getIFieldBusConfiguration()
		 * @generated
		 */
		EClass IFIELD_BUS_CONFIGURATION = eINSTANCE.getIFieldBusConfiguration();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.IDataFieldBus <em>IData Field Bus</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.fieldbus.model.IDataFieldBus
		 * @see com.dravera.pas.fieldbus.model.impl.ModelPackageImpl#getIDataFieldBus()
		 * @generated
		 */
		EClass IDATA_FIELD_BUS = eINSTANCE.getIDataFieldBus();

	}

} //ModelPackage
