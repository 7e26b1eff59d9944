/*
 * Holds the EMF metadata of the EtherNet/IP model: an integer id for each class and each own
 * feature, accessors for the matching EClass, EAttribute and EReference objects, and Literals
 * constants that cache them. Reading eINSTANCE runs EthipPackageImpl.init, which builds the
 * package; the ids must match what that class creates. Feature ids are not unique across classes.
 * StInputAssembly and StOutputAssembly both use 9 and 10 for their own features, because each
 * counts on from EthipAssembly's last id, 8. So a feature id only has meaning together with its
 * class.
 */
package com.dravera.pas.ethip.model;

import com.dravera.pas.ethip.model.impl.EthipPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the EtherNet/IP configuration model: the meta objects of each class and
 * feature, and the ids that {@link EthipPackageImpl} creates them with. A class's own feature ids
 * follow those of its supertypes.
 * @see com.dravera.pas.ethip.model.EthipFactory
 */
public interface EthipPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "model"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://www.dravera.com/pas/ethip/model/1.0.0"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "com.dravera.pas.ethip.model"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 */
	EthipPackage eINSTANCE = EthipPackageImpl.init();

	/** The meta object id for 'EthipConfiguration'. */
	int ETHIP_CONFIGURATION = 0;

	/** The feature id for 'EthipConfiguration.autoCalcCycleTimeEnabled'. */
	int ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED = 12;

	/** The feature id for 'EthipConfiguration.configCycleTime'. */
	int ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME = 13;

	/** The feature id for 'EthipConfiguration.stInputAssemblyList'. */
	int ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST = 14;

	/** The feature id for 'EthipConfiguration.stOutputAssemblyList'. */
	int ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST = 15;

	/** The feature id for 'EthipConfiguration.productDefault'. */
	int ETHIP_CONFIGURATION__PRODUCT_DEFAULT = 16;

	/** The meta object id for 'EthipAssembly'. */
	int ETHIP_ASSEMBLY = 1;

	/** The feature id for 'EthipAssembly.instanceNbr'. */
	int ETHIP_ASSEMBLY__INSTANCE_NBR = 6;

	/** The feature id for 'EthipAssembly.endianess'. */
	int ETHIP_ASSEMBLY__ENDIANESS = 7;

	/** The feature id for 'EthipAssembly.bytesRemaining'. */
	int ETHIP_ASSEMBLY__BYTES_REMAINING = 8;

	/** The meta object id for 'StInputAssembly'. */
	int ST_INPUT_ASSEMBLY = 2;

	/** The feature id for 'StInputAssembly.inputModuleList'. */
	int ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST = 9;

	/** The feature id for 'StInputAssembly.runIdleHeader'. */
	int ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER = 10;

	/** The feature id for 'StInputAssembly.validbit'. */
	int ST_INPUT_ASSEMBLY__VALIDBIT = 11;

	/** The meta object id for 'StOutputAssembly'. */
	int ST_OUTPUT_ASSEMBLY = 3;

	/** The feature id for 'StOutputAssembly.outputModuleList'. */
	int ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST = 9;

	/** The feature id for 'StOutputAssembly.useStatusWord'. */
	int ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD = 10;

	/** The meta object id for 'EthipModule'. */
	int ETHIP_MODULE = 4;

	/** The feature id for 'EthipModule.moduleName'. */
	int ETHIP_MODULE__MODULE_NAME = 6;

	/** The feature id for 'EthipModule.ioPoints'. */
	int ETHIP_MODULE__IO_POINTS = 7;

	/** The feature id for 'EthipModule.slid'. */
	int ETHIP_MODULE__SLID = 8;

	/** The meta object id for 'EthipIOPoint'. */
	int ETHIP_IO_POINT = 5;

	/** The feature id for 'EthipIOPoint.ioPoints'. */
	int ETHIP_IO_POINT__IO_POINTS = 20;

	/** The meta object id for 'EthipIMVariable'. */
	int ETHIP_IM_VARIABLE = 6;

	/** The meta object id for 'EthipIMVariableExtension'. */
	int ETHIP_IM_VARIABLE_EXTENSION = 7;

	/**
	 * Returns the meta object for class 'EthipConfiguration'.
	 */
	EClass getEthipConfiguration();

	/**
	 * Returns the meta object for 'EthipConfiguration.autoCalcCycleTimeEnabled'.
	 */
	EAttribute getEthipConfiguration_AutoCalcCycleTimeEnabled();

	/**
	 * Returns the meta object for 'EthipConfiguration.configCycleTime'.
	 */
	EAttribute getEthipConfiguration_ConfigCycleTime();

	/**
	 * Returns the meta object for 'EthipConfiguration.stInputAssemblyList'.
	 */
	EReference getEthipConfiguration_StInputAssemblyList();

	/**
	 * Returns the meta object for 'EthipConfiguration.stOutputAssemblyList'.
	 */
	EReference getEthipConfiguration_StOutputAssemblyList();

	/**
	 * Returns the meta object for 'EthipConfiguration.productDefault'.
	 */
	EAttribute getEthipConfiguration_ProductDefault();

	/**
	 * Returns the meta object for class 'EthipAssembly'.
	 */
	EClass getEthipAssembly();

	/**
	 * Returns the meta object for 'EthipAssembly.instanceNbr'.
	 */
	EAttribute getEthipAssembly_InstanceNbr();

	/**
	 * Returns the meta object for 'EthipAssembly.endianess'.
	 */
	EAttribute getEthipAssembly_Endianess();

	/**
	 * Returns the meta object for 'EthipAssembly.bytesRemaining'.
	 */
	EAttribute getEthipAssembly_BytesRemaining();

	/**
	 * Returns the meta object for class 'StInputAssembly'.
	 */
	EClass getStInputAssembly();

	/**
	 * Returns the meta object for 'StInputAssembly.inputModuleList'.
	 */
	EReference getStInputAssembly_InputModuleList();

	/**
	 * Returns the meta object for 'StInputAssembly.runIdleHeader'.
	 */
	EAttribute getStInputAssembly_RunIdleHeader();

	/**
	 * Returns the meta object for 'StInputAssembly.validbit'.
	 */
	EReference getStInputAssembly_Validbit();

	/**
	 * Returns the meta object for class 'StOutputAssembly'.
	 */
	EClass getStOutputAssembly();

	/**
	 * Returns the meta object for 'StOutputAssembly.outputModuleList'.
	 */
	EReference getStOutputAssembly_OutputModuleList();

	/**
	 * Returns the meta object for 'StOutputAssembly.useStatusWord'.
	 */
	EAttribute getStOutputAssembly_UseStatusWord();

	/**
	 * Returns the meta object for class 'EthipModule'.
	 */
	EClass getEthipModule();

	/**
	 * Returns the meta object for 'EthipModule.moduleName'.
	 */
	EAttribute getEthipModule_ModuleName();

	/**
	 * Returns the meta object for 'EthipModule.ioPoints'.
	 */
	EReference getEthipModule_IoPoints();

	/**
	 * Returns the meta object for 'EthipModule.slid'.
	 */
	EAttribute getEthipModule_Slid();

	/**
	 * Returns the meta object for class 'EthipIOPoint'.
	 */
	EClass getEthipIOPoint();

	/**
	 * Returns the meta object for 'EthipIOPoint.ioPoints'.
	 */
	EReference getEthipIOPoint_IoPoints();

	/**
	 * Returns the meta object for class 'EthipIMVariable'.
	 */
	EClass getEthipIMVariable();

	/**
	 * Returns the meta object for class 'EthipIMVariableExtension'.
	 */
	EClass getEthipIMVariableExtension();

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	EthipFactory getEthipFactory();

	/**
	 * The meta objects of each class and feature of the model.
	 */
	interface Literals {
		/**
		 * Each Literals field is filled on first use of the interface by calling the eINSTANCE
		 * accessor, so touching any of them initialises the package first. The fields hold the
		 * same objects that the accessors return.
		 */
		EClass ETHIP_CONFIGURATION = eINSTANCE.getEthipConfiguration();

		/**
		 * Id 12, because EthipConfiguration's supertypes take ids 0 to 11; its own five features
		 * follow as 12 to 16, in declaration order.
		 */
		EAttribute ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED = eINSTANCE.getEthipConfiguration_AutoCalcCycleTimeEnabled();

		EAttribute ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME = eINSTANCE.getEthipConfiguration_ConfigCycleTime();

		EReference ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST = eINSTANCE.getEthipConfiguration_StInputAssemblyList();

		EReference ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST = eINSTANCE.getEthipConfiguration_StOutputAssemblyList();

		EAttribute ETHIP_CONFIGURATION__PRODUCT_DEFAULT = eINSTANCE.getEthipConfiguration_ProductDefault();

		/**
		 * EthipAssembly extends only PObject, and its own features start at 6, so PObject's
		 * features fill ids 0 to 5.
		 */
		EClass ETHIP_ASSEMBLY = eINSTANCE.getEthipAssembly();

		EAttribute ETHIP_ASSEMBLY__INSTANCE_NBR = eINSTANCE.getEthipAssembly_InstanceNbr();

		EAttribute ETHIP_ASSEMBLY__ENDIANESS = eINSTANCE.getEthipAssembly_Endianess();

		EAttribute ETHIP_ASSEMBLY__BYTES_REMAINING = eINSTANCE.getEthipAssembly_BytesRemaining();

		/**
		 * StInputAssembly's own features 9, 10 and 11 come after the nine that EthipAssembly
		 * brings (ids 0 to 8).
		 */
		EClass ST_INPUT_ASSEMBLY = eINSTANCE.getStInputAssembly();

		EReference ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST = eINSTANCE.getStInputAssembly_InputModuleList();

		EAttribute ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER = eINSTANCE.getStInputAssembly_RunIdleHeader();

		/**
		 * validbit is a reference, not an attribute: a containment reference to the
		 * EthipIMVariableExtension that getValidbit returns.
		 */
		EReference ST_INPUT_ASSEMBLY__VALIDBIT = eINSTANCE.getStInputAssembly_Validbit();

		/**
		 * StOutputAssembly also counts on from EthipAssembly, so its outputModuleList and
		 * useStatusWord reuse ids 9 and 10.
		 */
		EClass ST_OUTPUT_ASSEMBLY = eINSTANCE.getStOutputAssembly();

		EReference ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST = eINSTANCE.getStOutputAssembly_OutputModuleList();

		EAttribute ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD = eINSTANCE.getStOutputAssembly_UseStatusWord();

		/**
		 * Like EthipAssembly, EthipModule extends only PObject and so starts its own features at
		 * 6. Its ids 6 to 8 overlap EthipAssembly's but belong to another class.
		 */
		EClass ETHIP_MODULE = eINSTANCE.getEthipModule();

		EAttribute ETHIP_MODULE__MODULE_NAME = eINSTANCE.getEthipModule_ModuleName();

		/**
		 * The module's I/O points; an array point keeps its elements one level further down, in
		 * EthipIOPoint's own ioPoints.
		 */
		EReference ETHIP_MODULE__IO_POINTS = eINSTANCE.getEthipModule_IoPoints();

		EAttribute ETHIP_MODULE__SLID = eINSTANCE.getEthipModule_Slid();

		/**
		 * EthipIOPoint's only own feature has id 20, so the features it inherits through
		 * EthipIMVariable, from PObject and IMVariable, take ids 0 to 19.
		 */
		EClass ETHIP_IO_POINT = eINSTANCE.getEthipIOPoint();

		EReference ETHIP_IO_POINT__IO_POINTS = eINSTANCE.getEthipIOPoint_IoPoints();

		/**
		 * EthipIMVariable and EthipIMVariableExtension declare no features of their own, so only
		 * their class literals follow, with no feature literals after them.
		 */
		EClass ETHIP_IM_VARIABLE = eINSTANCE.getEthipIMVariable();

		EClass ETHIP_IM_VARIABLE_EXTENSION = eINSTANCE.getEthipIMVariableExtension();

	}

} //EthipPackage
