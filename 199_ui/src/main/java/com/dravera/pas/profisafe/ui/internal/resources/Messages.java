/*
 * Holds the translated UI strings for the PROFIBUS/PROFIsafe editor pages as public static String
 * fields. Eclipse NLS fills them once, when the class is first loaded, from the properties bundle
 * named by BUNDLE_NAME. NLS binds each field to the bundle key with the same name using
 * reflection. Renaming, adding or removing a field therefore needs the same change to the key in
 * every properties file, or the field loses its translated text. Callers such as the diagnostics
 * translation and the table and dialog code read these fields directly, as plain constants.
 */
package com.dravera.pas.profisafe.ui.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved as a resource path by NLS. Locale variants such
	 * as messages_de.properties are chosen by the current locale, and the plain messages file is
	 * the fallback.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.profisafe.ui.internal.resources.messages";

	/**
	 * The fields are not final because NLS assigns them reflectively during static initialization.
	 * Other code must only read them.
	 */
	public static String FMod_Button_Add;

	public static String FMod_Button_Delete;

	public static String FMod_Column_ByteIndex;

	public static String FMod_Column_Submodule;

	public static String FMod_Column_Subslot;

	public static String FMod_Field_NumBytesReq;

	public static String FMod_Field_NumModules;

	public static String FMod_Field_ProfisafeAddress;

	public static String FMod_Label_SelectedFModule;

	public static String FMod_List_IModules;

	public static String FMod_List_OModules;

	public static String FMod_Table_ConfVirtMods;

	public static String FMod_Title_Addressing;

	public static String FMod_Title_SelectionPROFIModules;

	public static String Other_Button_ActivateDiag;
	
	public static String Other_Button_BigEnd;

	public static String Other_Button_SetCycleTimeToAuto;
	
	public static String Other_Button_LittleEnd;

	public static String Other_Field_CycleTime;
	
	public static String Other_Label_ByteOrder;

	public static String Other_Label_CycleTime;
	
	public static String Other_Blank_CycleTime_Error;
	
	/**
	 * Like the other keys, this name must match the properties key exactly, including case,
	 * because NLS matches keys case-sensitively.
	 */
	public static String Error_Out_Of_Range_Cycletime;
	
	public static String Invalid_ProfisafeAddress;
	
	public static String Module_limit_hit;
	
	public static String Receive_limit_hit;

	public static String Byte_limit_hit;
	
	public static String Send_limit_hit;
	
	public static String Only_one_F_module;
	
	public static String Not_enough_module_space_F_Module;

	public static String Other_Label_DevBasedDiags;

	public static String Tab_FModuleConfiguration;

	public static String Tab_OtherSettings;

	public static String Tab_TopLevelModuleConfiguration;

	public static String Title_ProfiDPsafe;

	public static String Title_ProfiDP;

	public static String TopLevel_Button_Add;

	public static String TopLevel_Button_Delete;

	public static String TopLevel_Column_Module;

	public static String TopLevel_Column_VirtualSlot;

	public static String TopLevel_Field_FModules;

	public static String TopLevel_Field_NumBytesReq;

	public static String TopLevel_Field_NumElementsReq;

	public static String TopLevel_Field_NumModulesReq;

	public static String TopLevel_Field_ReceiveData;

	public static String TopLevel_Field_SendData;

	public static String TopLevel_Field_StandardModules;

	public static String TopLevel_List_FModules;

	public static String TopLevel_List_IModules;

	public static String TopLevel_List_OModules;

	public static String TopLevel_Title_AvailableBytes;

	public static String TopLevel_Title_AvailableModules;

	public static String TopLevel_Title_ConfVirtualModules;

	public static String TopLevel_TitleBar;
	
	public static String ByteStringSectionTitle;

	public static String ByteStringSectionDescription;

	public static String DeviceError;

	public static String ModuleBusError;

	public static String FSSNpError;

	public static String STSNpError;

	public static String InvalidData;

	public static String DeviceWarning;

	public static String FSForce;

	public static String STForce;

	public static String Profibus_ProblemMaker_Remove;

	public static String Profisafe_ProblemMaker_Remove;

	public static String DeleteConfirmDialog_LABEL_DeleteItemProfibusConfiguration;

	public static String DeleteConfirmDialog_LABEL_DeleteItemProfisafeConfiguration;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class a pure holder of static strings that is never
	 * instantiated.
	 */
	private Messages() {
	}

}
