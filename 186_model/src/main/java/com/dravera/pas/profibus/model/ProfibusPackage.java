/*
 * Declares the metadata of the PROFIBUS configuration model as one EMF package. Classifier ids 0
 * to 11 are what ProfibusFactoryImpl switches on to create objects or parse enum values. Per-class
 * feature ids are what each Impl class's eGet, eSet, eUnset, eIsSet and change notifications
 * switch on. Reading eINSTANCE runs ProfibusPackageImpl.init(), and the Literals constants are
 * filled from that one instance the first time Literals is used. Feature ids are looked up per
 * class, so one number can name different features in different classes, as 23 does for a
 * configuration and a module.
 */
package com.dravera.pas.profibus.model;

import com.dravera.pas.profibus.model.impl.ProfibusPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the PROFIBUS configuration model: the meta objects of each class,
 * feature and enum, and the ids that {@link ProfibusPackageImpl} creates them with. A class's
 * own feature ids follow those of its supertypes (the configuration's from 12, the module's
 * from 23, the failsafe module's from 29).
 * @see com.dravera.pas.profibus.model.ProfibusFactory
 */
public interface ProfibusPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "model"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://www.dravera.com/pas/profibus/model/1.0.0"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "com.dravera.pas.profibus.model"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 */
	ProfibusPackage eINSTANCE = ProfibusPackageImpl.init();

	/** The meta object id for 'ProfibusConfiguration'. */
	int PROFIBUS_CONFIGURATION = 0;

	/** The meta object id for 'ProfibusModule'. */
	int PROFIBUS_MODULE = 1;

	/** The meta object id for 'ProfibusIOPoint'. */
	int PROFIBUS_IO_POINT = 2;

	/** The meta object id for 'ProfibusOutput'. */
	int PROFIBUS_OUTPUT = 3;

	/** The meta object id for 'ProfibusInput'. */
	int PROFIBUS_INPUT = 4;

	/** The meta object id for 'ProfibusIMVariable'. */
	int PROFIBUS_IM_VARIABLE = 5;

	/** The meta object id for 'ProfibusIMVariableExtension'. */
	int PROFIBUS_IM_VARIABLE_EXTENSION = 6;

	/** The meta object id for 'ProfibusFailsafeModule'. */
	int PROFIBUS_FAILSAFE_MODULE = 7;

	/** The meta object id for 'ProfibusDiagnosticGroup'. */
	int PROFIBUS_DIAGNOSTIC_GROUP = 8;

	/** The meta object id for 'ProfibusDiagnosticElement'. */
	int PROFIBUS_DIAGNOSTIC_ELEMENT = 9;

	/** The meta object id for 'ProfibusDiagnoticsEnum'. */
	int PROFIBUS_DIAGNOTICS_ENUM = 10;

	/** The meta object id for 'ProfibusEndianessEnum'. */
	int PROFIBUS_ENDIANESS_ENUM = 11;

	/** The feature id for 'ProfibusConfiguration.Modules'. */
	int PROFIBUS_CONFIGURATION__MODULES = 12;

	/** The feature id for 'ProfibusConfiguration.AutoCalcCycleTimeEnabled'. */
	int PROFIBUS_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED = 13;

	/** The feature id for 'ProfibusConfiguration.ConfigCycleTime'. */
	int PROFIBUS_CONFIGURATION__CONFIG_CYCLE_TIME = 14;

	/** The feature id for 'ProfibusConfiguration.ByteSwap'. */
	int PROFIBUS_CONFIGURATION__BYTE_SWAP = 15;

	/** The feature id for 'ProfibusConfiguration.Diagnostics'. */
	int PROFIBUS_CONFIGURATION__DIAGNOSTICS = 16;

	/** The feature id for 'ProfibusConfiguration.MaxInputBytes'. */
	int PROFIBUS_CONFIGURATION__MAX_INPUT_BYTES = 17;

	/** The feature id for 'ProfibusConfiguration.MaxOutputBytes'. */
	int PROFIBUS_CONFIGURATION__MAX_OUTPUT_BYTES = 18;

	/** The feature id for 'ProfibusConfiguration.InputBytesRemaining'. */
	int PROFIBUS_CONFIGURATION__INPUT_BYTES_REMAINING = 19;

	/** The feature id for 'ProfibusConfiguration.OutputBytesRemaining'. */
	int PROFIBUS_CONFIGURATION__OUTPUT_BYTES_REMAINING = 20;

	/** The feature id for 'ProfibusConfiguration.MaxModules'. */
	int PROFIBUS_CONFIGURATION__MAX_MODULES = 21;

	/** The feature id for 'ProfibusConfiguration.DiagnosticsConfig'. */
	int PROFIBUS_CONFIGURATION__DIAGNOSTICS_CONFIG = 22;

	/** The feature id for 'ProfibusConfiguration.ModulesRemaining'. */
	int PROFIBUS_CONFIGURATION__MODULES_REMAINING = 23;

	/** The feature id for 'ProfibusConfiguration.ValidBits'. */
	int PROFIBUS_CONFIGURATION__VALID_BITS = 24;

	/** The feature id for 'ProfibusConfiguration.FModulesRemaining'. */
	int PROFIBUS_CONFIGURATION__FMODULES_REMAINING = 25;

	/** The feature id for 'ProfibusModule.Inputs'. */
	int PROFIBUS_MODULE__INPUTS = 23;

	/** The feature id for 'ProfibusModule.Outputs'. */
	int PROFIBUS_MODULE__OUTPUTS = 24;

	/** The feature id for 'ProfibusModule.ModuleDefinition'. */
	int PROFIBUS_MODULE__MODULE_DEFINITION = 25;

	/** The feature id for 'ProfibusModule.ContainerID'. */
	int PROFIBUS_MODULE__CONTAINER_ID = 26;

	/** The feature id for 'ProfibusModule.ValidBit'. */
	int PROFIBUS_MODULE__VALID_BIT = 27;

	/** The feature id for 'ProfibusModule.Slid'. */
	int PROFIBUS_MODULE__SLID = 28;

	/** The feature id for 'ProfibusFailsafeModule.SubModules'. */
	int PROFIBUS_FAILSAFE_MODULE__SUB_MODULES = 29;

	/** The feature id for 'ProfibusFailsafeModule.F_destAddress'. */
	int PROFIBUS_FAILSAFE_MODULE__FDEST_ADDRESS = 30;

	/** The feature id for 'ProfibusDiagnosticGroup.ProfibusDiagnostics'. */
	int PROFIBUS_DIAGNOSTIC_GROUP__PROFIBUS_DIAGNOSTICS = 0;

	/** The feature id for 'ProfibusDiagnosticElement.Key'. */
	int PROFIBUS_DIAGNOSTIC_ELEMENT__KEY = 0;

	/** The feature id for 'ProfibusDiagnosticElement.Enabled'. */
	int PROFIBUS_DIAGNOSTIC_ELEMENT__ENABLED = 1;

	/**
	 * Returns the meta object for 'ProfibusConfiguration'.
	 */
	EClass getProfibusConfiguration();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_Modules'.
	 */
	EReference getProfibusConfiguration_Modules();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_ByteSwap'.
	 */
	EAttribute getProfibusConfiguration_ByteSwap();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_Diagnostics'.
	 */
	EAttribute getProfibusConfiguration_Diagnostics();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_MaxInputBytes'.
	 */
	EAttribute getProfibusConfiguration_MaxInputBytes();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_MaxOutputBytes'.
	 */
	EAttribute getProfibusConfiguration_MaxOutputBytes();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_InputBytesRemaining'.
	 */
	EAttribute getProfibusConfiguration_InputBytesRemaining();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_OutputBytesRemaining'.
	 */
	EAttribute getProfibusConfiguration_OutputBytesRemaining();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_MaxModules'.
	 */
	EAttribute getProfibusConfiguration_MaxModules();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_DiagnosticsConfig'.
	 */
	EReference getProfibusConfiguration_DiagnosticsConfig();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_ModulesRemaining'.
	 */
	EAttribute getProfibusConfiguration_ModulesRemaining();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_ValidBits'.
	 */
	EReference getProfibusConfiguration_ValidBits();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_FModulesRemaining'.
	 */
	EAttribute getProfibusConfiguration_FModulesRemaining();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_AutoCalcCycleTimeEnabled'.
	 */
	EAttribute getProfibusConfiguration_AutoCalcCycleTimeEnabled();

	/**
	 * Returns the meta object for 'ProfibusConfiguration_ConfigCycleTime'.
	 */
	EAttribute getProfibusConfiguration_ConfigCycleTime();

	/**
	 * Returns the meta object for 'ProfibusModule'.
	 */
	EClass getProfibusModule();

	/**
	 * Returns the meta object for 'ProfibusModule_Inputs'.
	 */
	EReference getProfibusModule_Inputs();

	/**
	 * Returns the meta object for 'ProfibusModule_Outputs'.
	 */
	EReference getProfibusModule_Outputs();

	/**
	 * Returns the meta object for 'ProfibusModule_ModuleDefinition'.
	 */
	EReference getProfibusModule_ModuleDefinition();

	/**
	 * Returns the meta object for 'ProfibusModule_ContainerID'.
	 */
	EAttribute getProfibusModule_ContainerID();

	/**
	 * Returns the meta object for 'ProfibusModule_ValidBit'.
	 */
	EReference getProfibusModule_ValidBit();

	/**
	 * Returns the meta object for 'ProfibusModule_Slid'.
	 */
	EAttribute getProfibusModule_Slid();

	/**
	 * Returns the meta object for 'ProfibusIOPoint'.
	 */
	EClass getProfibusIOPoint();

	/**
	 * Returns the meta object for 'ProfibusOutput'.
	 */
	EClass getProfibusOutput();

	/**
	 * Returns the meta object for 'ProfibusInput'.
	 */
	EClass getProfibusInput();

	/**
	 * Returns the meta object for 'ProfibusIMVariable'.
	 */
	EClass getProfibusIMVariable();

	/**
	 * Returns the meta object for 'ProfibusIMVariableExtension'.
	 */
	EClass getProfibusIMVariableExtension();

	/**
	 * Returns the meta object for 'ProfibusFailsafeModule'.
	 */
	EClass getProfibusFailsafeModule();

	/**
	 * Returns the meta object for 'ProfibusFailsafeModule_SubModules'.
	 */
	EReference getProfibusFailsafeModule_SubModules();

	/**
	 * Returns the meta object for 'ProfibusFailsafeModule_F_destAddress'.
	 */
	EAttribute getProfibusFailsafeModule_F_destAddress();

	/**
	 * Returns the meta object for 'ProfibusDiagnosticGroup'.
	 */
	EClass getProfibusDiagnosticGroup();

	/**
	 * Returns the meta object for 'ProfibusDiagnosticGroup_ProfibusDiagnostics'.
	 */
	EReference getProfibusDiagnosticGroup_ProfibusDiagnostics();

	/**
	 * Returns the meta object for 'ProfibusDiagnosticElement'.
	 */
	EClass getProfibusDiagnosticElement();

	/**
	 * Returns the meta object for 'ProfibusDiagnosticElement_Key'.
	 */
	EAttribute getProfibusDiagnosticElement_Key();

	/**
	 * Returns the meta object for 'ProfibusDiagnosticElement_Enabled'.
	 */
	EAttribute getProfibusDiagnosticElement_Enabled();

	/**
	 * Returns the meta object for 'ProfibusDiagnoticsEnum'.
	 */
	EEnum getProfibusDiagnoticsEnum();

	/**
	 * Returns the meta object for 'ProfibusEndianessEnum'.
	 */
	EEnum getProfibusEndianessEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	ProfibusFactory getProfibusFactory();

	/**
	 * The meta objects of each class, feature and enum of the model.
	 */
	interface Literals {
		/**
		 * Reading any constant of Literals first initialises the whole interface, which in turn
		 * forces eINSTANCE, and so ProfibusPackageImpl.init(), to run if it has not already.
		 */
		EClass PROFIBUS_CONFIGURATION = eINSTANCE.getProfibusConfiguration();

		/**
		 * The test adds a standard module and then a failsafe module to this list and reads them
		 * back at indexes 0 and 1 after the XMI round trip.
		 */
		EReference PROFIBUS_CONFIGURATION__MODULES = eINSTANCE.getProfibusConfiguration_Modules();

		/**
		 * The test sets it to true and expects true again on the loaded configuration.
		 */
		EAttribute PROFIBUS_CONFIGURATION__BYTE_SWAP = eINSTANCE.getProfibusConfiguration_ByteSwap();

		/**
		 * An attribute, whereas DiagnosticsConfig below is a reference to a whole diagnostic group
		 * object.
		 */
		EAttribute PROFIBUS_CONFIGURATION__DIAGNOSTICS = eINSTANCE.getProfibusConfiguration_Diagnostics();

		/**
		 * The test's expected remaining byte counts start from 244 for both input and output.
		 */
		EAttribute PROFIBUS_CONFIGURATION__MAX_INPUT_BYTES = eINSTANCE.getProfibusConfiguration_MaxInputBytes();

		/**
		 * Output counterpart of MaxInputBytes.
		 */
		EAttribute PROFIBUS_CONFIGURATION__MAX_OUTPUT_BYTES = eINSTANCE.getProfibusConfiguration_MaxOutputBytes();

		/**
		 * The loaded test configuration reports 244 - 2 - 12 = 230 here. It still reports 230
		 * after setInputBytesRemaining(244), so the value comes from the modules and a value set
		 * from outside does not stick.
		 */
		EAttribute PROFIBUS_CONFIGURATION__INPUT_BYTES_REMAINING = eINSTANCE.getProfibusConfiguration_InputBytesRemaining();

		/**
		 * Derived like InputBytesRemaining; the test expects 244 - 12 = 232, because its input
		 * word module takes no output bytes.
		 */
		EAttribute PROFIBUS_CONFIGURATION__OUTPUT_BYTES_REMAINING = eINSTANCE.getProfibusConfiguration_OutputBytesRemaining();

		/**
		 * The test's expected count of modules left starts from 80.
		 */
		EAttribute PROFIBUS_CONFIGURATION__MAX_MODULES = eINSTANCE.getProfibusConfiguration_MaxModules();

		/**
		 * The test sets a group holding one enabled INVALID_DATA element and finds that element
		 * again after loading.
		 */
		EReference PROFIBUS_CONFIGURATION__DIAGNOSTICS_CONFIG = eINSTANCE.getProfibusConfiguration_DiagnosticsConfig();

		/**
		 * The test expects 80 - 2 - 4 = 74: the two top-level modules, plus four counted for the
		 * failsafe module's submodules.
		 */
		EAttribute PROFIBUS_CONFIGURATION__MODULES_REMAINING = eINSTANCE.getProfibusConfiguration_ModulesRemaining();

		/**
		 * A reference, next to the single ValidBit reference that each module holds.
		 */
		EReference PROFIBUS_CONFIGURATION__VALID_BITS = eINSTANCE.getProfibusConfiguration_ValidBits();

		/**
		 * The test expects 0 once the configuration holds one failsafe module.
		 */
		EAttribute PROFIBUS_CONFIGURATION__FMODULES_REMAINING = eINSTANCE.getProfibusConfiguration_FModulesRemaining();

		/**
		 * Listed after FModulesRemaining, although its feature id, 13, comes right after Modules;
		 * the order of these constants does not have to follow the ids.
		 */
		EAttribute PROFIBUS_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED = eINSTANCE.getProfibusConfiguration_AutoCalcCycleTimeEnabled();

		/**
		 * The test sets 50 and expects 50 after the XMI round trip.
		 */
		EAttribute PROFIBUS_CONFIGURATION__CONFIG_CYCLE_TIME = eINSTANCE.getProfibusConfiguration_ConfigCycleTime();

		/**
		 * Type of the standard modules; ProfibusFailsafeModuleImpl extends its implementation, and
		 * its ids 29 and 30 follow the module's 23 to 28.
		 */
		EClass PROFIBUS_MODULE = eINSTANCE.getProfibusModule();

		/**
		 * The test adds one input named InputData to its standard module through this list.
		 */
		EReference PROFIBUS_MODULE__INPUTS = eINSTANCE.getProfibusModule_Inputs();

		/**
		 * Counterpart of Inputs for the module's outputs.
		 */
		EReference PROFIBUS_MODULE__OUTPUTS = eINSTANCE.getProfibusModule_Outputs();

		/**
		 * Points at a ProfibusModuleDefinition from the module definitions model; after loading,
		 * the test reads the DP module name through it.
		 */
		EReference PROFIBUS_MODULE__MODULE_DEFINITION = eINSTANCE.getProfibusModule_ModuleDefinition();

		EAttribute PROFIBUS_MODULE__CONTAINER_ID = eINSTANCE.getProfibusModule_ContainerID();

		/**
		 * A single reference, unlike the configuration's ValidBits list.
		 */
		EReference PROFIBUS_MODULE__VALID_BIT = eINSTANCE.getProfibusModule_ValidBit();

		/**
		 * The test sets slid-1 on its standard module.
		 */
		EAttribute PROFIBUS_MODULE__SLID = eINSTANCE.getProfibusModule_Slid();

		/**
		 * This class and the next four declare no feature ids in this interface; the factory still
		 * creates them under classifier ids 2 to 6.
		 */
		EClass PROFIBUS_IO_POINT = eINSTANCE.getProfibusIOPoint();

		EClass PROFIBUS_OUTPUT = eINSTANCE.getProfibusOutput();

		EClass PROFIBUS_INPUT = eINSTANCE.getProfibusInput();

		EClass PROFIBUS_IM_VARIABLE = eINSTANCE.getProfibusIMVariable();

		EClass PROFIBUS_IM_VARIABLE_EXTENSION = eINSTANCE.getProfibusIMVariableExtension();

		/**
		 * ProfibusFailsafeModuleImpl.eStaticClass() returns this, so its instances report this
		 * class and not the plain module class.
		 */
		EClass PROFIBUS_FAILSAFE_MODULE = eINSTANCE.getProfibusFailsafeModule();

		/**
		 * A containment list of ProfibusModule, which ProfibusFailsafeModuleImpl creates on first
		 * access under feature id 29.
		 */
		EReference PROFIBUS_FAILSAFE_MODULE__SUB_MODULES = eINSTANCE.getProfibusFailsafeModule_SubModules();

		/**
		 * An int with default 0 in ProfibusFailsafeModuleImpl; the test round-trips the value 7.
		 */
		EAttribute PROFIBUS_FAILSAFE_MODULE__FDEST_ADDRESS = eINSTANCE.getProfibusFailsafeModule_F_destAddress();

		/**
		 * ProfibusDiagnosticGroupImpl.eStaticClass() returns this; the group's feature ids start
		 * at 0.
		 */
		EClass PROFIBUS_DIAGNOSTIC_GROUP = eINSTANCE.getProfibusDiagnosticGroup();

		/**
		 * The group's containment list of diagnostic elements, feature id 0 in all its reflective
		 * switches.
		 */
		EReference PROFIBUS_DIAGNOSTIC_GROUP__PROFIBUS_DIAGNOSTICS = eINSTANCE.getProfibusDiagnosticGroup_ProfibusDiagnostics();

		/**
		 * ProfibusDiagnosticElementImpl.eStaticClass() returns this; its Key and Enabled features
		 * use ids 0 and 1.
		 */
		EClass PROFIBUS_DIAGNOSTIC_ELEMENT = eINSTANCE.getProfibusDiagnosticElement();

		/**
		 * ProfibusDiagnosticElementImpl defaults this to DEVICE_ERROR and stores that default in
		 * place of a null.
		 */
		EAttribute PROFIBUS_DIAGNOSTIC_ELEMENT__KEY = eINSTANCE.getProfibusDiagnosticElement_Key();

		/**
		 * Defaults to false; the element counts it as set only while it is true.
		 */
		EAttribute PROFIBUS_DIAGNOSTIC_ELEMENT__ENABLED = eINSTANCE.getProfibusDiagnosticElement_Enabled();

		/**
		 * A data type, not a class: ProfibusFactoryImpl converts its values to and from strings,
		 * and create() refuses its id.
		 */
		EEnum PROFIBUS_DIAGNOTICS_ENUM = eINSTANCE.getProfibusDiagnoticsEnum();

		/**
		 * Like the diagnostics enum, only the string conversions in ProfibusFactoryImpl handle it.
		 */
		EEnum PROFIBUS_ENDIANESS_ENUM = eINSTANCE.getProfibusEndianessEnum();

	}

} //ProfibusPackage
