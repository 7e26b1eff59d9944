/*
 * Holds the device plug-in's localized strings as public static fields that Eclipse NLS fills from
 * a properties bundle when the class is first loaded. Callers read a field directly, as
 * PlcServicesController does with PLC_Start_Failed. The JVM runs the static initializer before the
 * first field access, so values are set before any caller sees them. Each field name is itself the
 * lookup key, so a field and its key in the properties file must be renamed together.
 */
package com.dravera.pas.device.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The class only holds fields; all loading happens in the static initializer, which passes this
 * class to NLS so it can find the fields by reflection.
 */
public class Messages extends NLS {
   /**
    * Dotted base name of the bundle; NLS resolves it to a messages.properties file under the
    * matching package path, plus locale variants of it, and falls back to the base file when no
    * variant matches.
    */
   private static final String BUNDLE_NAME = "com.dravera.pas.device.internal.resources.messages"; //$NON-NLS-1$
   
   /**
    * Fields stay public and non-final because NLS assigns them by reflection after class loading,
    * and a final field could not be set. A field whose key is absent from the bundle gets a
    * placeholder text naming the missing key rather than null.
    */
   public static String DevicePropertyLabel;   
   public static String DeviceContainerPropertyLabel;
   public static String Create_Device_TITLE;
   public static String Create_Device_DESCRIPTION;
   public static String Create_Device_DeviceType_DESCRIPTION;
   public static String Create_Device_SNTP_Server_INFO;
   public static String Create_Device_DeviceType_LABEL;
   public static String Device_Name_LABEL;
   public static String Device_IP_Address_LABEL;
   public static String Device_Serial_Number_LABEL;
   public static String Device_Subnet_Mask_LABEL;
   public static String Device_Gateway_IP_Address_LABEL;
   public static String Device_Product_Family_LABEL;
   public static String Device_Product_Subfamily_LABEL;
   public static String Device_Version_LABEL;
   public static String Device_Order_No_LABEL;
   /**
    * NLS matches keys by exact name only, so the order of these declarations has no effect; fields
    * may be regrouped freely.
    */
   public static String Set_SNTP_Server;
   public static String Default_Device_Name;
   /**
    * Fields sharing a prefix, such as MSG_Device_Name_ here, sit together. A new entry needs both
    * a field here and a key of the same spelling in the bundle.
    */
   public static String MSG_Device_Name_Already_Exists;
   public static String MSG_Device_Name_Invalid_Character_Entered;
   public static String MSG_Device_Name_First_Char_Numeral;
   public static String MSG_Device_Name_First_Last_Char_Underscore;
   public static String MSG_Device_Name_No_Name_Entered;
   public static String MSG_Device_Name_Max_Length_Exceeded;
   public static String MSG_Device_Name_Cannot_Be_1131_keyword;
   public static String MSG_Device_IPAddress_Invalid_Address_Entered;
   public static String MSG_Device_Subnet_Mask_Invalid_Address_Entered;
   public static String MSG_Device_Gateway_Invalid_Address_Entered;
   public static String Rename_Dialog_TITLE;
   public static String Rename_Dialog_DESCRIPTION;
   public static String Rename_Dialog_LABEL_Device;
   public static String AssignIPAddress_TITLE;
   public static String AssignIPAddress_LABEL_CurrentAddress;
   public static String AssignIPAddress_LABEL_NewAddress;
   public static String AssignSubnetMaskAddress_LABEL_CurrentAddress;
   public static String AssignSubnetMaskAddress_LABEL_NewAddress;
   public static String AssignGatewayAddress_LABEL_CurrentAddress; 
   public static String AssignGatewayAddress_LABEL_NewAddress;
   public static String AssignIPAddressDialog_Invalid_IPAddress_Entered; 
   public static String AssignIPAddressDialog_Invalid_GatewayAddress_Entered; 
   public static String AssignIPAddressDialog_Invalid_SubnetMask_Entered;
   public static String General_Subnet_Mask_Invalid_Address_Entered;
   /**
    * PlcServicesController uses this text as the message of its INFO status whenever any PLC
    * function ends in a state other than SUCCEEDED, including stop and restart functions, not just
    * start.
    */
   public static String PLC_Start_Failed;
   public static String PLC_Start_Succeeded;
   public static String PLC_Service_Dialog_TITLE;
   public static String PLC_Service_Dialog_DESCRIPTION;
   public static String PLC_Service_Dialog_COLUMN_Device;
   public static String PLC_Service_Dialog_COLUMN_FunctionCall;
   public static String PLC_Service_Dialog_COLUMN_Resource;
   public static String PLC_Service_Dialog_COLUMN_Result;
   public static String PLC_Service_Dialog_COLUMN_Task;
   public static String PLC_Service_Dialog_COLUMN_AdditionalInformation;
   public static String Pasting_Device_Progress_START_MESSAGE;
   public static String Pasting_Device_Progress_COUNT_MESSAGE;
   public static String MSG_SAVE_ALL_BEFORE_DEPLOYING;
   /**
    * The ChangeDeviceWizard_ group carries its prefix in the key too, so the bundle keys must
    * include the full prefix.
    */
   public static String ChangeDeviceWizard_LABEL_Title;
   public static String ChangeDeviceWizard_LABEL_Title_Description;
   public static String ChangeDeviceWizard_LABEL_DeviceTypeCombo;
   public static String ChangeDeviceWizard_LABEL_FirmwareCombo;
   public static String ChangeDeviceWizard_LABEL_OrderNumber;
   public static String ChangeDeviceWizard_MSG_Device_IPAddress_Invalid_Address_Entered;
   public static String ChangeDeviceWizard_MSG_Device_Subnet_Mask_Invalid_Address_Entered;
   public static String ChangeDeviceWizard_MSG_Device_Gateway_Invalid_Address_Entered;
   public static String ChangeDeviceWizard_Warning_MSG_No_Common_Firmware_Version;
   public static String ChangeDeviceWizard_Warning_MSG_No_Common_Firmware_Version_Not_Change;
   public static String ChangeDeviceWizard_Warning_MSG_No_Common_Subnet_Mask_Not_Change;
   public static String ChangeDeviceWizard_Warning_MSG_No_Common_Gateway_Not_Change;
   public static String ChangeDeviceWizard_Warning_MSG_No_Common_Gatway_and_Subnet_Mask_Not_Change;
   public static String ChangeDeviceWizard_Warning_MSG_Not_Change;
   public static String PasteMaxDevicesReached_Title;
   public static String PasteMaxDevicesReached_ErrMess;
   public static String ChangeDeviceWizard_ERROR_UnsupportedOrderNumber;
	/**
	 * Indentation differs from the fields above, but that has no effect: NLS treats each public
	 * static String field the same way.
	 */
	public static String SELECTED_PRODUCT_INCOMPATIBLE_ERROR;
	public static String INCOMPATIBLE_DEVICE_TITLE;
	public static String INCOMPATIBLE_DEVICE_ERROR; 
	public static String MAX_NUMBER_DEVICES_REACHED_ERR;
	public static String Generic_MESSAGE_ValidCharactersPCandPMI;
	public static String ProjectSizes_DevicesNodeName;
	public static String ProjectSizes_NumberOfDevices;
	public static String DELETE_DEVICE_WITH_OPC;
	public static String DELETE_DEVICE_WITH_SNTP;
	
	public static String VETO_DIALOG_TITLE;
	public static String VETO_DIALOG_DETAILS;
	
	public static String CHANGE_DEVICE_DELAY_MESSAGE;
	
	public static String FS_DEVICE_ONLY_MESSAGE;
	
	public static String MSG_InstanceTree_ErrorDeletedObject;
	   
	public static String Common_Message_Button_OK;
	public static String OPC_CHANGE_DEVICE_TITLE;
	public static String OPC_CHANGE_DEVICE_ERROR;
	
	/**
	 * DeviceCompare_ and CategoryCompare_ keys are distinct fields even where the rest of the name
	 * matches, so each needs its own bundle entry.
	 */
	public static String DeviceCompare_ProjectDoesntExistsWarning;
	public static String DeviceCompare_NamedProjectDoesntExistsWarning;
	public static String DeviceCompare_DialogMessageComparing;
	public static String DeviceCompare_Refresh;
	public static String DeviceCompare_ActionGoTo;
	public static String DeviceCompare_Device;
	public static String DeviceCompare_DeviceEditorTitle;
	
	public static String DeviceCompare_CategoryEditorTitle;
	public static String DeviceCompare_DisplayValue_True;
	public static String DeviceCompare_DisplayValue_False;
	public static String DeviceCompare_CategoryGeneral;
	public static String CategoryCompare_NamedProjectDoesntExistsWarning;
      public static String Device_fsChecksumParametersOnly;
	public static String Device_fsChecksumExcludingParameterValues;   
   public static String DeviceDelete_DeviceUsedInDownloadBackup;

   /**
    * A leading underscore is part of the key; the bundle entry must also start with _UI_ for these
    * fields to be filled.
    */
   public static String _UI_device_specific_boolean_true_value;
   public static String _UI_device_specific_boolean_false_value;
   public static String _UI_device_specific_boolean_true_yes_version;
   public static String _UI_device_specific_boolean_false_no_version;
   public static String _UI_device_specific_boolean_false_reduce_response_version;
   public static String _UI_device_specific_boolean_true_reduce_receive_version;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that nothing creates instances; every value is reached through the static fields.
	 */
	private Messages() {
	}

}
