/*
 * Publishes the Ecore metadata for the model: a namespace URI, numeric IDs for the eight classes
 * and their features, and accessors that return the EClass, EReference and EAttribute objects
 * describing them. Reflective code passes these objects to eGet or eSet. The int constants give
 * each feature's position in its class's full feature list, with inherited features first. The
 * nested Literals interface caches the same metadata objects as constants. ModelFactory creates
 * instances of the classes described here.
 */
package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.profisafe.runtime.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ModelPackage extends EPackage {
    String eNAME = "model";
    /**
     * The namespace URI identifies this package in EMF's package registry and in serialized
     * documents, so changing it stops documents saved under the old value from resolving to this
     * package.
     */
    String eNS_URI = "http://www.dravera.com/pas/profisafe/runtime/model/1.0.0";
    String eNS_PREFIX = "com.dravera.pas.profisafe.runtime.model";
    /**
     * Single shared package instance, created by ModelPackageImpl.init() the first time this
     * interface's fields are initialized.
     */
    ModelPackage eINSTANCE = ModelPackageImpl.init();
    /**
     * Class ID 0; class IDs run from 0 to 7 in the same order as ModelFactory's create methods.
     */
    int PROFISAFE_RUNTIME_CONFIGURATION = 0;
    /**
     * IDs 0 through 17 name features that ProfisafeRuntimeConfiguration inherits rather than
     * declares; the interface itself declares only modules, byteSwap, diagnostics and
     * rioGenericConfiguration.
     */
    int PROFISAFE_RUNTIME_CONFIGURATION__ENTITY_NAME = 0;
    int PROFISAFE_RUNTIME_CONFIGURATION__INSTANCE_NAME = 1;
    int PROFISAFE_RUNTIME_CONFIGURATION__LOGICAL_ID = 2;
    int PROFISAFE_RUNTIME_CONFIGURATION__SYSTEM_ENTITY_TYPE = 3;
    int PROFISAFE_RUNTIME_CONFIGURATION__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;
    int PROFISAFE_RUNTIME_CONFIGURATION__PARENT_DEVICE = 5;
    int PROFISAFE_RUNTIME_CONFIGURATION__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;
    int PROFISAFE_RUNTIME_CONFIGURATION__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;
    int PROFISAFE_RUNTIME_CONFIGURATION__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;
    int PROFISAFE_RUNTIME_CONFIGURATION__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;
    int PROFISAFE_RUNTIME_CONFIGURATION__SERVICES = 10;
    int PROFISAFE_RUNTIME_CONFIGURATION__DEVICE_APPLICATION = 11;
    int PROFISAFE_RUNTIME_CONFIGURATION__TASKS = 12;
    int PROFISAFE_RUNTIME_CONFIGURATION__ST_MIN_CYCLE_TIME = 13;
    int PROFISAFE_RUNTIME_CONFIGURATION__ST_MAX_CYCLE_TIME = 14;
    int PROFISAFE_RUNTIME_CONFIGURATION__FS_MIN_CYCLE_TIME = 15;
    int PROFISAFE_RUNTIME_CONFIGURATION__FS_MAX_CYCLE_TIME = 16;
    int PROFISAFE_RUNTIME_CONFIGURATION__SCHEDULING_STRATEGY = 17;
    /**
     * First ID of the features declared on ProfisafeRuntimeConfiguration itself; inserting any
     * feature above this point shifts modules and every later ID by one.
     */
    int PROFISAFE_RUNTIME_CONFIGURATION__MODULES = 18;
    int PROFISAFE_RUNTIME_CONFIGURATION__BYTE_SWAP = 19;
    int PROFISAFE_RUNTIME_CONFIGURATION__DIAGNOSTICS = 20;
    int PROFISAFE_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION = 21;
    /**
     * The count equals the last ID plus one: 18 inherited features plus 4 own features gives 22.
     */
    int PROFISAFE_RUNTIME_CONFIGURATION_FEATURE_COUNT = 22;
    int PROFISAFE_RUNTIME_MODULE = 1;
    /**
     * ProfisafeRuntimeModule extends only EObject, so its own features start at 0.
     */
    int PROFISAFE_RUNTIME_MODULE__MASTER_MODULE_NAME = 0;
    int PROFISAFE_RUNTIME_MODULE__OCTET1 = 1;
    int PROFISAFE_RUNTIME_MODULE__OCTET2 = 2;
    int PROFISAFE_RUNTIME_MODULE__OCTET3 = 3;
    int PROFISAFE_RUNTIME_MODULE__SLAVE_MODULE_NAME = 4;
    /**
     * Five features, 0 through 4; ProfisafeRuntimeFailsafeModule reuses these same five IDs before
     * adding its own.
     */
    int PROFISAFE_RUNTIME_MODULE_FEATURE_COUNT = 5;
    int DIAGNOSTICS = 2;
    /**
     * Diagnostics also extends only EObject, so its eight boolean flags take IDs 0 through 7 in
     * the order its accessors are declared.
     */
    int DIAGNOSTICS__DEVICE_ERROR = 0;
    int DIAGNOSTICS__MODULBUS_ERROR = 1;
    int DIAGNOSTICS__ST_SNP_ERROR = 2;
    int DIAGNOSTICS__INVALID_DATA = 3;
    int DIAGNOSTICS__DEVICE_WARNING = 4;
    int DIAGNOSTICS__FS_FORCEING_ACTIVE = 5;
    int DIAGNOSTICS__FS_SNP_ERROR = 6;
    int DIAGNOSTICS__ST_FORCING_ACTIVE = 7;
    int DIAGNOSTICS_FEATURE_COUNT = 8;
    int PROFISAFE_RIO_GENERIC_CONFIGURATION = 3;
    /**
     * IDs 0 through 5 are features inherited from PObject; ProfisafeDocumentTranslationEntry,
     * which also extends PObject, has the same six at the same positions.
     */
    int PROFISAFE_RIO_GENERIC_CONFIGURATION__ID = 0;
    int PROFISAFE_RIO_GENERIC_CONFIGURATION__CHILDREN = 1;
    int PROFISAFE_RIO_GENERIC_CONFIGURATION__OBJECT_TYPE = 2;
    int PROFISAFE_RIO_GENERIC_CONFIGURATION__NAME = 3;
    int PROFISAFE_RIO_GENERIC_CONFIGURATION__CREATION_DATE = 4;
    int PROFISAFE_RIO_GENERIC_CONFIGURATION__LAST_MODIFICATION_DATE = 5;
    /**
     * Own features begin at 6: the translation list at 6 and cycleTimeTicker at 7, for a count of
     * 6 + 2 = 8.
     */
    int PROFISAFE_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST = 6;
    int PROFISAFE_RIO_GENERIC_CONFIGURATION__CYCLE_TIME_TICKER = 7;
    int PROFISAFE_RIO_GENERIC_CONFIGURATION_FEATURE_COUNT = 8;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY = 4;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__ID = 0;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__CHILDREN = 1;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__OBJECT_TYPE = 2;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__NAME = 3;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__CREATION_DATE = 4;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__LAST_MODIFICATION_DATE = 5;
    /**
     * First own feature of the translation entry; externalID, internalID, chid and numChannels
     * take IDs 6 to 9, so the count is 6 + 4 = 10.
     */
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__EXTERNAL_ID = 6;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__INTERNAL_ID = 7;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__CHID = 8;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__NUM_CHANNELS = 9;
    int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY_FEATURE_COUNT = 10;
    int PROFISAFE_CONSUMPTION = 5;
    /**
     * ProfisafeConsumption declares no features of its own, so all thirteen IDs, 0 through 12,
     * describe inherited features and the count is 13.
     */
    int PROFISAFE_CONSUMPTION__PARENT_TASKS = 0;
    int PROFISAFE_CONSUMPTION__DEPENDENTS = 1;
    int PROFISAFE_CONSUMPTION__DEPENDEES = 2;
    int PROFISAFE_CONSUMPTION__ELEMENTS = 3;
    int PROFISAFE_CONSUMPTION__FSST = 4;
    int PROFISAFE_CONSUMPTION__SCHEDULING_PARTICIPANT = 5;
    int PROFISAFE_CONSUMPTION__GLOBAL_NODE = 6;
    int PROFISAFE_CONSUMPTION__CYCLE_MULTIPLIER = 7;
    int PROFISAFE_CONSUMPTION__AUTO_CALC_CYCLE_TIME_ENABLED = 8;
    int PROFISAFE_CONSUMPTION__MAX_CYCLE_MULTIPLIER = 9;
    int PROFISAFE_CONSUMPTION__MIN_CYCLE_MUTIPLIER = 10;
    int PROFISAFE_CONSUMPTION__CONSUMPTION_NAME = 11;
    int PROFISAFE_CONSUMPTION__GRACE_TIME = 12;
    int PROFISAFE_CONSUMPTION_FEATURE_COUNT = 13;
    int PROFISAFE_PRODUCTION = 6;
    /**
     * ProfisafeProduction likewise declares nothing of its own; IDs 0 to 10 match the consumption
     * class name for name, and from 11 it has three features instead of two, giving a count of 14.
     */
    int PROFISAFE_PRODUCTION__PARENT_TASKS = 0;
    int PROFISAFE_PRODUCTION__DEPENDENTS = 1;
    int PROFISAFE_PRODUCTION__DEPENDEES = 2;
    int PROFISAFE_PRODUCTION__ELEMENTS = 3;
    int PROFISAFE_PRODUCTION__FSST = 4;
    int PROFISAFE_PRODUCTION__SCHEDULING_PARTICIPANT = 5;
    int PROFISAFE_PRODUCTION__GLOBAL_NODE = 6;
    int PROFISAFE_PRODUCTION__CYCLE_MULTIPLIER = 7;
    int PROFISAFE_PRODUCTION__AUTO_CALC_CYCLE_TIME_ENABLED = 8;
    int PROFISAFE_PRODUCTION__MAX_CYCLE_MULTIPLIER = 9;
    int PROFISAFE_PRODUCTION__MIN_CYCLE_MUTIPLIER = 10;
    int PROFISAFE_PRODUCTION__PRODUCTION_NAME = 11;
    int PROFISAFE_PRODUCTION__VALID_TIME = 12;
    int PROFISAFE_PRODUCTION__CONSISTENCY_RANGE_NAME = 13;
    int PROFISAFE_PRODUCTION_FEATURE_COUNT = 14;
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE = 7;
    /**
     * ProfisafeRuntimeFailsafeModule extends ProfisafeRuntimeModule, so IDs 0 to 4 repeat that
     * class's five features at the same positions.
     */
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE__MASTER_MODULE_NAME = 0;
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE__OCTET1 = 1;
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE__OCTET2 = 2;
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE__OCTET3 = 3;
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE__SLAVE_MODULE_NAME = 4;
    /**
     * Own features follow at 5 to 7: subModules, configBytes and fDestAddr, for a count of 5 + 3 =
     * 8.
     */
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE__SUB_MODULES = 5;
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE__CONFIG_BYTES = 6;
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE__FDEST_ADDR = 7;
    int PROFISAFE_RUNTIME_FAILSAFE_MODULE_FEATURE_COUNT = 8;

    /**
     * Returns the metadata object for class ID 0; only features declared on a class get an
     * accessor here, and inherited features have none.
     */
    EClass getProfisafeRuntimeConfiguration();

    /**
     * Modules, diagnostics, rioGenericConfiguration, documentTranslationList and subModules are
     * typed EReference because they point at other model objects; the remaining features are
     * EAttribute values.
     */
    EReference getProfisafeRuntimeConfiguration_Modules();

    EAttribute getProfisafeRuntimeConfiguration_ByteSwap();

    EReference getProfisafeRuntimeConfiguration_Diagnostics();

    EReference getProfisafeRuntimeConfiguration_RioGenericConfiguration();

    EClass getProfisafeRuntimeModule();

    EAttribute getProfisafeRuntimeModule_MasterModuleName();

    EAttribute getProfisafeRuntimeModule_Octet1();

    EAttribute getProfisafeRuntimeModule_Octet2();

    EAttribute getProfisafeRuntimeModule_Octet3();

    EAttribute getProfisafeRuntimeModule_SlaveModuleName();

    EClass getDiagnostics();

    EAttribute getDiagnostics_DeviceError();

    EAttribute getDiagnostics_ModulbusError();

    EAttribute getDiagnostics_StSnpError();

    EAttribute getDiagnostics_InvalidData();

    EAttribute getDiagnostics_DeviceWarning();

    EAttribute getDiagnostics_FsForceingActive();

    EAttribute getDiagnostics_FsSnpError();

    EAttribute getDiagnostics_StForcingActive();

    EClass getProfisafeRioGenericConfiguration();

    EReference getProfisafeRioGenericConfiguration_DocumentTranslationList();

    EAttribute getProfisafeRioGenericConfiguration_CycleTimeTicker();

    EClass getProfisafeDocumentTranslationEntry();

    EAttribute getProfisafeDocumentTranslationEntry_ExternalID();

    EAttribute getProfisafeDocumentTranslationEntry_InternalID();

    EAttribute getProfisafeDocumentTranslationEntry_Chid();

    EAttribute getProfisafeDocumentTranslationEntry_NumChannels();

    /**
     * The consumption and production classes expose only their EClass, since neither declares
     * features of its own.
     */
    EClass getProfisafeConsumption();

    EClass getProfisafeProduction();

    EClass getProfisafeRuntimeFailsafeModule();

    EReference getProfisafeRuntimeFailsafeModule_SubModules();

    /**
     * configBytes is a many-valued EAttribute of Integer, so its entries are plain values, not
     * model objects with features of their own.
     */
    EAttribute getProfisafeRuntimeFailsafeModule_ConfigBytes();

    EAttribute getProfisafeRuntimeFailsafeModule_FDestAddr();

    /**
     * Returns the factory that creates instances of this package's classes.
     */
    ModelFactory getModelFactory();

    /**
     * Caches each metadata object as a constant so callers can write
     * ModelPackage.Literals.DIAGNOSTICS instead of calling the eINSTANCE accessors. Its fields are
     * evaluated when Literals is first used, which forces ModelPackage.eINSTANCE, and so
     * ModelPackageImpl.init(), to run first. A failure there leaves Literals unusable for the rest
     * of the run.
     */
    interface Literals {
        EClass PROFISAFE_RUNTIME_CONFIGURATION = ModelPackage.eINSTANCE.getProfisafeRuntimeConfiguration();
        EReference PROFISAFE_RUNTIME_CONFIGURATION__MODULES = ModelPackage.eINSTANCE.getProfisafeRuntimeConfiguration_Modules();
        EAttribute PROFISAFE_RUNTIME_CONFIGURATION__BYTE_SWAP = ModelPackage.eINSTANCE.getProfisafeRuntimeConfiguration_ByteSwap();
        EReference PROFISAFE_RUNTIME_CONFIGURATION__DIAGNOSTICS = ModelPackage.eINSTANCE.getProfisafeRuntimeConfiguration_Diagnostics();
        EReference PROFISAFE_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION = ModelPackage.eINSTANCE.getProfisafeRuntimeConfiguration_RioGenericConfiguration();
        EClass PROFISAFE_RUNTIME_MODULE = ModelPackage.eINSTANCE.getProfisafeRuntimeModule();
        EAttribute PROFISAFE_RUNTIME_MODULE__MASTER_MODULE_NAME = ModelPackage.eINSTANCE.getProfisafeRuntimeModule_MasterModuleName();
        EAttribute PROFISAFE_RUNTIME_MODULE__OCTET1 = ModelPackage.eINSTANCE.getProfisafeRuntimeModule_Octet1();
        EAttribute PROFISAFE_RUNTIME_MODULE__OCTET2 = ModelPackage.eINSTANCE.getProfisafeRuntimeModule_Octet2();
        EAttribute PROFISAFE_RUNTIME_MODULE__OCTET3 = ModelPackage.eINSTANCE.getProfisafeRuntimeModule_Octet3();
        EAttribute PROFISAFE_RUNTIME_MODULE__SLAVE_MODULE_NAME = ModelPackage.eINSTANCE.getProfisafeRuntimeModule_SlaveModuleName();
        EClass DIAGNOSTICS = ModelPackage.eINSTANCE.getDiagnostics();
        EAttribute DIAGNOSTICS__DEVICE_ERROR = ModelPackage.eINSTANCE.getDiagnostics_DeviceError();
        EAttribute DIAGNOSTICS__MODULBUS_ERROR = ModelPackage.eINSTANCE.getDiagnostics_ModulbusError();
        EAttribute DIAGNOSTICS__ST_SNP_ERROR = ModelPackage.eINSTANCE.getDiagnostics_StSnpError();
        EAttribute DIAGNOSTICS__INVALID_DATA = ModelPackage.eINSTANCE.getDiagnostics_InvalidData();
        EAttribute DIAGNOSTICS__DEVICE_WARNING = ModelPackage.eINSTANCE.getDiagnostics_DeviceWarning();
        EAttribute DIAGNOSTICS__FS_FORCEING_ACTIVE = ModelPackage.eINSTANCE.getDiagnostics_FsForceingActive();
        EAttribute DIAGNOSTICS__FS_SNP_ERROR = ModelPackage.eINSTANCE.getDiagnostics_FsSnpError();
        EAttribute DIAGNOSTICS__ST_FORCING_ACTIVE = ModelPackage.eINSTANCE.getDiagnostics_StForcingActive();
        EClass PROFISAFE_RIO_GENERIC_CONFIGURATION = ModelPackage.eINSTANCE.getProfisafeRioGenericConfiguration();
        EReference PROFISAFE_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST = ModelPackage.eINSTANCE.getProfisafeRioGenericConfiguration_DocumentTranslationList();
        EAttribute PROFISAFE_RIO_GENERIC_CONFIGURATION__CYCLE_TIME_TICKER = ModelPackage.eINSTANCE.getProfisafeRioGenericConfiguration_CycleTimeTicker();
        EClass PROFISAFE_DOCUMENT_TRANSLATION_ENTRY = ModelPackage.eINSTANCE.getProfisafeDocumentTranslationEntry();
        EAttribute PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__EXTERNAL_ID = ModelPackage.eINSTANCE.getProfisafeDocumentTranslationEntry_ExternalID();
        EAttribute PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__INTERNAL_ID = ModelPackage.eINSTANCE.getProfisafeDocumentTranslationEntry_InternalID();
        EAttribute PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__CHID = ModelPackage.eINSTANCE.getProfisafeDocumentTranslationEntry_Chid();
        EAttribute PROFISAFE_DOCUMENT_TRANSLATION_ENTRY__NUM_CHANNELS = ModelPackage.eINSTANCE.getProfisafeDocumentTranslationEntry_NumChannels();
        EClass PROFISAFE_CONSUMPTION = ModelPackage.eINSTANCE.getProfisafeConsumption();
        EClass PROFISAFE_PRODUCTION = ModelPackage.eINSTANCE.getProfisafeProduction();
        EClass PROFISAFE_RUNTIME_FAILSAFE_MODULE = ModelPackage.eINSTANCE.getProfisafeRuntimeFailsafeModule();
        EReference PROFISAFE_RUNTIME_FAILSAFE_MODULE__SUB_MODULES = ModelPackage.eINSTANCE.getProfisafeRuntimeFailsafeModule_SubModules();
        EAttribute PROFISAFE_RUNTIME_FAILSAFE_MODULE__CONFIG_BYTES = ModelPackage.eINSTANCE.getProfisafeRuntimeFailsafeModule_ConfigBytes();
        /**
         * Literals holds one entry per class and per declared feature, matching the accessors
         * above one for one; a new feature needs an ID constant, an accessor and an entry here.
         */
        EAttribute PROFISAFE_RUNTIME_FAILSAFE_MODULE__FDEST_ADDR = ModelPackage.eINSTANCE.getProfisafeRuntimeFailsafeModule_FDestAddr();
    }
}
