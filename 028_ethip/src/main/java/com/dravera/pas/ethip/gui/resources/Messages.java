/*
 * Holds the localized texts of the Ethip UI as public static String fields. At class load the
 * static block has Eclipse NLS read the messages bundle and assign each field the value of the key
 * with the same name. The texts serve editor labels and buttons, warnings, mapping table and tree
 * columns, menu items, report entries, project size nodes and confirm dialogs. A field without a
 * matching key is filled with a placeholder warning text instead of staying null.
 */
package com.dravera.pas.ethip.gui.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle that NLS resolves, including locale variants, relative to
	 * the classpath. Renaming the package or file requires changing this string.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.ethip.gui.resources.messages"; //$NON-NLS-1$

	/**
	 * The class only carries static fields, so it is never instantiated.
	 */
	private Messages() {
	}

	/**
	 * Fields must stay public, static and non-final so NLS can assign them reflectively, and each
	 * name must match a key exactly, case included.
	 */
	public static String EthipConfigurator;
	public static String EthipConfiguratorEditorTitle; 

	public static String EthipProductCode;

	public static String EthipProductName;
	
	public static String EthipAssemblyInstance;
	
	public static String EthipAssemblyType;
	
	public static String EthipAddInputAssembly;
	
	public static String EthipAddOutputAssembly;
	
	public static String EthipDeleteAssembly;
	
	public static String EthipUseDefaultName;
	
	public static String EthipIdentityObjectConfiguration;
	
	public static String EthipVirtualScannerModuleConfiguration;
	
	public static String EthipSelectVirtualModuleAdapterType;
	
	public static String EthipConfiguredVirtualModules;
	
	public static String EthipScannerAssemblyIConfig;
	
	public static String EthipSwapBytes;
	
	public static String EthipBigEndian;
	
	public static String EthipLittleEndian;
	
	public static String EthipEnableRunIdle;
	
	public static String OnlyScannerOutputAssembly;
	
	public static String EthipEnableStatusWord;
	
	public static String OnlyScannerInputAssembly;
	
	public static String EthipModuleName;
	
	public static String EthipModuleSlot;
	
	public static String EthipStartByte;
	
	public static String EthipModuleLength;
	
	public static String EthipDeleteModule;
	
	public static String EthipNbrModulesToAdd;
	
	public static String EthipModuleArraySize;
	
	public static String EthipSelectedModuleSize;
	
	public static String EthipBytesConfigured;
	
	public static String EthipBytesRemaining;

	public static String EthipAddModule;
	
	public static String EthipCycleTimeConfiguration;

	public static String EthipSlaveCycleTime;
	
	public static String EthipCalculateAutomatically;
	
	public static String EthipStInputAssemblyType;
	
	public static String EthipStOutputAssemblyType;
	
	/**
	 * These warning texts may contain NLS placeholders such as {0}. Their arguments are supplied
	 * by the callers through NLS.bind.
	 */
	public static String EthipStInputAssemblyMissingWarning;
	
	public static String EthipStOutputAssemblyMissingWarning;
	
	public static String EthipMaxInputAssemblyBytesWarning;
	
	public static String EthipMaxOutputAssemblyBytesWarning;
	
	public static String EthipMaxModulesWarning;
	
	public static String EthipselectedInstanceProperties;
	
	/**
	 * Column headers of the mapping table. The Ethip_MappingTree entries further down label the
	 * tree nodes for the ST assembly types.
	 */
	public static String EthipMappingTableColDeviceName;
	
	public static String EthipMappingTableColAssembly;
	
	public static String EthipMappingTableColVModuleSlot;
	
	public static String EthipMappingTableColVModuleName;
	
	public static String EthipMappingTableColVModuleData;
	
	public static String EthipMappingTableColVModuleDataType;
	
	public static String Ethip_MappingTree_StInputAssemblyType;
	
	public static String Ethip_MappingTree_StOutputAssemblyType;
	
	public static String Ethip_UI_ShowPropertiesView_menu_item;

	public static String Ethip_UI_RefreshViewer_menu_item;

	public static String Ethip_UI_EthipEditor_menu;

	public static String EthipETHERNETIP_NOT_SUPPORTED;
	
	public static String EthipSAVE_ALL_BEFORE_DELETE_ETHIP;
	
	/**
	 * Labels used when the configuration is written into the project report, including the enabled
	 * and disabled values for its flags.
	 */
	public static String EthipPASReport_Device;
	
	public static String EthipPASReport_ProductCode;
	
	public static String EthipPASReport_ProductName;
	
	public static String EthipPASReport_CycleTime;
	
	public static String EthipPASReport_OutputAssembly;
	
	public static String EthipPASReport_InputAssembly;
	
	public static String EthipPASReport_InstanceNumber;
	
	public static String EthipPASReport_Endianess;
	
	public static String EthipPASReport_ConfiguredBytes;
	
	public static String EthipPASReport_RemainingBytes;
	
	public static String EthipPASReport_ConfiguredModules;
	
	public static String EthipPASReport_WithStatusWord;
	
	public static String EthipPASReport_WithRunIdleHeader;
	
	public static String EthipPASReport_Enabled;
	
	public static String EthipPASReport_Disabled;
	
	public static String ProjectSizes_Ethip_NodeName;
	
	public static String ProjectSizes_EthipSlaveDevices;
	
	
	/**
	 * Labels for the delete and reset confirmation dialogs, and the resolution text of a problem
	 * marker.
	 */
	public static String DeleteConfirmDialog_LABEL_DeleteItemEthipConfiguration;
	public static String ResetConfirmDialog_LABEL_ResetItemEthipConfiguration;
	public static String Ethip_ProblemMaker_MutualExlusiveResolution;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
