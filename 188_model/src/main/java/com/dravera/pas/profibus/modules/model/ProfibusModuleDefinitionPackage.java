package com.dravera.pas.profibus.modules.model;

import com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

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
 * @see com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory
 * @generated
 */
public interface ProfibusModuleDefinitionPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/profibus/modules/model/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.profibus.modules.model";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	ProfibusModuleDefinitionPackage eINSTANCE = ProfibusModuleDefinitionPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl <em>Profibus Module Definition</em>}' class.
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionImpl
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl#getProfibusModuleDefinition()
	 * @generated
	 */
	int PROFIBUS_MODULE_DEFINITION = 0;

	int PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME = 0;

	int PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION = 1;

	int PROFIBUS_MODULE_DEFINITION__MOD_NAME = 2;

	int PROFIBUS_MODULE_DEFINITION__CONFIG = 3;

	int PROFIBUS_MODULE_DEFINITION__ARRAY = 4;

	int PROFIBUS_MODULE_DEFINITION__FIXED = 5;

	int PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS = 6;

	int PROFIBUS_MODULE_DEFINITION__DATA_TYPE = 7;

	int PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE = 8;

	int PROFIBUS_MODULE_DEFINITION__PRODUCER = 9;

	int PROFIBUS_MODULE_DEFINITION__CONSUMER = 10;

	int PROFIBUS_MODULE_DEFINITION__DESCRIPTION = 11;

	int PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS = 12;

	int PROFIBUS_MODULE_DEFINITION__CHECKSUM = 13;

	int PROFIBUS_MODULE_DEFINITION__COMMENT = 14;

	/**
	 * The number of structural features of the '<em>Profibus Module Definition</em>' class.
	 * @generated
	 */
	int PROFIBUS_MODULE_DEFINITION_FEATURE_COUNT = 15;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.modules.model.impl.ProcessImageImpl <em>Process Image</em>}' class.
	 * @see com.dravera.pas.profibus.modules.model.impl.ProcessImageImpl
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl#getProcessImage()
	 * @generated
	 */
	int PROCESS_IMAGE = 1;

	int PROCESS_IMAGE__IO = 0;

	int PROCESS_IMAGE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.modules.model.impl.StructureImpl <em>Structure</em>}' class.
	 * @see com.dravera.pas.profibus.modules.model.impl.StructureImpl
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl#getStructure()
	 * @generated
	 */
	int STRUCTURE = 2;

	int STRUCTURE__PROCESS_IMAGE = 0;

	int STRUCTURE__NAME = 1;

	int STRUCTURE_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.modules.model.PI <em>PI</em>}' class.
	 * @see com.dravera.pas.profibus.modules.model.PI
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl#getPI()
	 * @generated
	 */
	int PI = 5;

	int PI__NAMESPACE_NAME = 0;

	int PI__PAS_NAME = 1;

	int PI__SAFETY_TYPE = 2;

	int PI__DATA_TYPE = 3;

	int PI__ASPECT_ID = 4;

	int PI_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.modules.model.impl.PIIImpl <em>PII</em>}' class.
	 * @see com.dravera.pas.profibus.modules.model.impl.PIIImpl
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl#getPII()
	 * @generated
	 */
	int PII = 3;

	int PII__NAMESPACE_NAME = PI__NAMESPACE_NAME;

	int PII__PAS_NAME = PI__PAS_NAME;

	int PII__SAFETY_TYPE = PI__SAFETY_TYPE;

	int PII__DATA_TYPE = PI__DATA_TYPE;

	int PII__ASPECT_ID = PI__ASPECT_ID;

	int PII_FEATURE_COUNT = PI_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.modules.model.impl.PIOImpl <em>PIO</em>}' class.
	 * @see com.dravera.pas.profibus.modules.model.impl.PIOImpl
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl#getPIO()
	 * @generated
	 */
	int PIO = 4;

	int PIO__NAMESPACE_NAME = PI__NAMESPACE_NAME;

	int PIO__PAS_NAME = PI__PAS_NAME;

	int PIO__SAFETY_TYPE = PI__SAFETY_TYPE;

	int PIO__DATA_TYPE = PI__DATA_TYPE;

	int PIO__ASPECT_ID = PI__ASPECT_ID;

	int PIO_FEATURE_COUNT = PI_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.modules.model.impl.ProfibusModulesListImpl <em>Profibus Modules List</em>}' class.
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModulesListImpl
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl#getProfibusModulesList()
	 * @generated
	 */
	int PROFIBUS_MODULES_LIST = 6;

	int PROFIBUS_MODULES_LIST__MODULES = 0;

	int PROFIBUS_MODULES_LIST_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.modules.model.impl.FixedSubmodulePositionImpl <em>Fixed Submodule Position</em>}' class.
	 * @see com.dravera.pas.profibus.modules.model.impl.FixedSubmodulePositionImpl
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl#getFixedSubmodulePosition()
	 * @generated
	 */
	int FIXED_SUBMODULE_POSITION = 7;

	int FIXED_SUBMODULE_POSITION__START_BYTE = 0;

	int FIXED_SUBMODULE_POSITION__TYPE = 1;

	int FIXED_SUBMODULE_POSITION_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Longt String</em>' data type.
	 * @see java.lang.String
	 * @see com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl#getLongtString()
	 * @generated
	 */
	int LONGT_STRING = 8;


	EClass getProfibusModuleDefinition();

	EAttribute getProfibusModuleDefinition_DpModuleName();

	EAttribute getProfibusModuleDefinition_PSS4000ModuleDefinition();

	EAttribute getProfibusModuleDefinition_Mod_Name();

	EAttribute getProfibusModuleDefinition_Config();

	EAttribute getProfibusModuleDefinition_Array();

	EAttribute getProfibusModuleDefinition_Fixed();

	EAttribute getProfibusModuleDefinition_NumberOfIos();

	EAttribute getProfibusModuleDefinition_DataType();

	EAttribute getProfibusModuleDefinition_SafetyType();

	EAttribute getProfibusModuleDefinition_Producer();

	EAttribute getProfibusModuleDefinition_Consumer();

	EAttribute getProfibusModuleDefinition_Description();

	EReference getProfibusModuleDefinition_FixedSubmodulePositions();

	EAttribute getProfibusModuleDefinition_Checksum();

	EAttribute getProfibusModuleDefinition_Comment();

	EClass getProcessImage();

	EReference getProcessImage_Io();

	EClass getStructure();

	EReference getStructure_ProcessImage();

	EAttribute getStructure_Name();

	EClass getPII();

	EClass getPIO();

	EClass getPI();

	EAttribute getPI_NamespaceName();

	EAttribute getPI_PasName();

	EAttribute getPI_SafetyType();

	EAttribute getPI_DataType();

	EAttribute getPI_AspectId();

	EClass getProfibusModulesList();

	EReference getProfibusModulesList_Modules();

	EClass getFixedSubmodulePosition();

	EAttribute getFixedSubmodulePosition_StartByte();

	EAttribute getFixedSubmodulePosition_Type();

	EDataType getLongtString();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	ProfibusModuleDefinitionFactory getProfibusModuleDefinitionFactory();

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
		EClass PROFIBUS_MODULE_DEFINITION = eINSTANCE.getProfibusModuleDefinition();

		EAttribute PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME = eINSTANCE.getProfibusModuleDefinition_DpModuleName();

		EAttribute PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION = eINSTANCE.getProfibusModuleDefinition_PSS4000ModuleDefinition();

		EAttribute PROFIBUS_MODULE_DEFINITION__MOD_NAME = eINSTANCE.getProfibusModuleDefinition_Mod_Name();

		EAttribute PROFIBUS_MODULE_DEFINITION__CONFIG = eINSTANCE.getProfibusModuleDefinition_Config();

		EAttribute PROFIBUS_MODULE_DEFINITION__ARRAY = eINSTANCE.getProfibusModuleDefinition_Array();

		EAttribute PROFIBUS_MODULE_DEFINITION__FIXED = eINSTANCE.getProfibusModuleDefinition_Fixed();

		EAttribute PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS = eINSTANCE.getProfibusModuleDefinition_NumberOfIos();

		EAttribute PROFIBUS_MODULE_DEFINITION__DATA_TYPE = eINSTANCE.getProfibusModuleDefinition_DataType();

		EAttribute PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE = eINSTANCE.getProfibusModuleDefinition_SafetyType();

		EAttribute PROFIBUS_MODULE_DEFINITION__PRODUCER = eINSTANCE.getProfibusModuleDefinition_Producer();

		EAttribute PROFIBUS_MODULE_DEFINITION__CONSUMER = eINSTANCE.getProfibusModuleDefinition_Consumer();

		EAttribute PROFIBUS_MODULE_DEFINITION__DESCRIPTION = eINSTANCE.getProfibusModuleDefinition_Description();

		EReference PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS = eINSTANCE.getProfibusModuleDefinition_FixedSubmodulePositions();

		EAttribute PROFIBUS_MODULE_DEFINITION__CHECKSUM = eINSTANCE.getProfibusModuleDefinition_Checksum();

		EAttribute PROFIBUS_MODULE_DEFINITION__COMMENT = eINSTANCE.getProfibusModuleDefinition_Comment();

		EClass PROCESS_IMAGE = eINSTANCE.getProcessImage();

		EReference PROCESS_IMAGE__IO = eINSTANCE.getProcessImage_Io();

		EClass STRUCTURE = eINSTANCE.getStructure();

		EReference STRUCTURE__PROCESS_IMAGE = eINSTANCE.getStructure_ProcessImage();

		EAttribute STRUCTURE__NAME = eINSTANCE.getStructure_Name();

		EClass PII = eINSTANCE.getPII();

		EClass PIO = eINSTANCE.getPIO();

		EClass PI = eINSTANCE.getPI();

		EAttribute PI__NAMESPACE_NAME = eINSTANCE.getPI_NamespaceName();

		EAttribute PI__PAS_NAME = eINSTANCE.getPI_PasName();

		EAttribute PI__SAFETY_TYPE = eINSTANCE.getPI_SafetyType();

		EAttribute PI__DATA_TYPE = eINSTANCE.getPI_DataType();

		EAttribute PI__ASPECT_ID = eINSTANCE.getPI_AspectId();

		EClass PROFIBUS_MODULES_LIST = eINSTANCE.getProfibusModulesList();

		EReference PROFIBUS_MODULES_LIST__MODULES = eINSTANCE.getProfibusModulesList_Modules();

		EClass FIXED_SUBMODULE_POSITION = eINSTANCE.getFixedSubmodulePosition();

		EAttribute FIXED_SUBMODULE_POSITION__START_BYTE = eINSTANCE.getFixedSubmodulePosition_StartByte();

		EAttribute FIXED_SUBMODULE_POSITION__TYPE = eINSTANCE.getFixedSubmodulePosition_Type();

		EDataType LONGT_STRING = eINSTANCE.getLongtString();
	}

} //ProfibusModuleDefinitionPackage
