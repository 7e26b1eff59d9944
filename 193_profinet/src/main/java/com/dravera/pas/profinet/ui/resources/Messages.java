package com.dravera.pas.profinet.ui.resources;

import org.eclipse.osgi.util.NLS;

/**
 * <i> Profinet - Messages properties UI Plugin </i>.
 *
 * <p><b>Classification:</b></p>
 *
 *  <ul>
 *  <li>Module name: profinet</li>
 *  <li>sub system: profinet.ui</li>
 *  <li>sub system: resources</li>
 *  </ul>
 *
 */
public class Messages extends NLS
{
    /**resource bundle name.*/
    private static final String BUNDLE_NAME = "com.dravera.pas.profinet.ui.resources.messages"; //$NON-NLS-1$

    /**profinet configurator string.*/
    public static String ProfinetConfigurator;

    /**Editor title.*/
    public static String ProfinetConfiguratorEditorTitle;

    
    /**connection string.*/
    public static String ConnectionSection_ProfinetDevice;
    
    /**container id as string. */
    public static String ConnectionSection_ProfinetContainerId;

    /**connection module string.*/
    public static String ConnectionSection_ProfinetModule;

    /**connection name string.*/
    public static String ConnectionSection_ProfinetName;

    /**connection data string.*/
    public static String ConnectionSection_ProfinetDataType;

    /**profinet module string.*/
    public static String ProfinetModuleType;
    
    /**profinet add module string.*/
    public static String Profinet_Add_Module;
    
    /**profinet delete module string.*/
    public static String Profinet_Delete_Module; 

    /**profinet calculate automatically string.*/
    public static String ProfinetCalculateAutomatically;

    /**profinet cyle time string.*/
    public static String ProfinetCycleTime;

    /**profinet cycle time configuration string.*/
    public static String ProfinetCycleTimeConfiguration;

    /**profinet configured input modules string.*/
    public static String Profinet_List_IModules;

    /**profinet configured output modules string.*/
    public static String Profinet_List_OModules;
    
    /**profinet number of elements required string.*/
    public static String Profinet_Field_NumElementsReq;

    /**profinet configured module string.*/
    public static String Profinet_Field_NumModulesReq;

    /**profinet receive data string.*/
    public static String Profinet_Field_ReceiveData;

    /**profinet send data string.*/
    public static String Profinet_Field_SendData;

    /**profinet standard modules string.*/
    public static String Profinet_Field_StandardModules;
    
    /**profinet available bytes string.*/
    public static String Profinet_Title_AvailableBytes;

    /**profinet available modules string.*/
    public static String Profinet_Title_AvailableModules;

    /**profinet conf virtual module string.*/
    public static String Profinet_Title_ConfVirtualModules;

    /**profinet module string.*/
    public static String Profinet_Column_Module;

    /**profinet virtual slot string.*/
    public static String Profinet_Column_VirtualSlot;

    /**profinet activate diagnostics string.*/
    public static String Profinet_Button_ActivateDiag;

    /**profinet cycle time string.*/
    public static String Profinet_Field_CycleTime;

    /**profinet byte order string.*/
    public static String Profinet_Label_ByteOrder;

    /**profinet cycle time string.*/
    public static String Profinet_Label_CycleTime;

    /**profinet device based diagnostics.*/
    public static String Profinet_Label_DevBasedDiags;

    /**profinet device diagnostics string.*/
    public static String ProfinetDiag_Button_DeviceError;

    /**profinet module bus diagnostics string.*/
    public static String ProfinetDiag_Button_ModuleBusError;

    /**profinet fs sn diagnostics string.*/
    public static String ProfinetDiag_Button_FSSNError;

    /**profinet st sn diagnostics string.*/
    public static String ProfinetDiag_Button_STSNError;

    /**profinet device warning string.*/
    public static String ProfinetDiag_Button_DeviceWarning;

    /**profinet fs forcing string.*/
    public static String ProfinetDiag_Button_FSForce;

    /**profinet st forcing string.*/
    public static String ProfinetDiag_Button_STForce;

    /**main tab label string.*/
    public static String ProfinetMainTabLabel; 

    /**diagnostic tab label string.*/
    public static String ProfinetDiagnosticTabLabel;

    /**profinet receive bytes required string.*/
    public static String ProfinetForm_ReceiveBytesRequired;

    /**profinet send bytes required string.*/
    public static String ProfinetForm_SendBytesRequired;

    
    /**profinet node name string.*/
    public static String ProjectSizes_Profinet_NodeName;

    /**profinet slave devices string.*/
    public static String ProjectSizes_ProfinetSlaveDevices;   
    
    
    /**pas report device string.*/
    public static String ProfinetPASReport_Device;
    
    /**pas report cycle time string.*/
    public static String ProfinetPASReport_CycleTime;
    
    /**pas report configured send bytes string.*/
    public static String ProfinetPASReport_ConfiguredSendBytes;
    
    /**pas report configured receive bytes string.*/
    public static String ProfinetPASReport_ConfiguredReceiveBytes;
    
    /**pas report remaining send bytes string.*/
    public static String ProfinetPASReport_RemainingSendBytes;
    
    /**pas report remaining receive bytes string.*/
    public static String ProfinetPASReport_RemainingReceiveBytes;
    
    /**pas report configured modules string.*/
    public static String ProfinetPASReport_ConfiguredModules;
    
    /**pas report module slot string.*/
    public static String ProfinetPASReport_ModuleSlot;
    
    /**pas report module name string.*/
    public static String ProfinetPASReport_ModuleName; 
    
    
    /**Label for the select all radio action.*/
    public static String ProfinetSelectAllAction_Menu;
    
    /**Tooltip for the select all radio action.*/
    public static String ProfinetSelectAllAction_Tooltip;

    
    
    // New diagnostics PAS Report
    
    /**PAS Report Bytes Required text. */
    public static String ProfinetPASReport_BytesRequired;
    
    /**PAS Report Bytes Available text. */
    public static String ProfinetPASReport_BytesAvailable;
        
    // PAS Report New Diagnostics
    /**PAS Report Diagnostic. */    
    public static String ProfinetPASReport_Diagnostic;
    
  /**Not Support string.*/
    public static String PROFINET_NOT_SUPPORTED;
    
    /**not supported by selected device string.*/
    public static String PROFINET_NOT_SUPPORTED_BY_DEVICE;

    
    /**mutually exclusive profinet modules check.*/
    public static String Profinet_ProblemMaker_MutualExlusiveResolution;

    
    /**Delete Confirmation string. */
    public static String DeleteConfirmDialog_LABEL_DeleteItemProfinetConfiguration;
    
    /**Reset Confirmation question. */
    public static String ResetConfirmDialog_LABEL_ResetItemProfinetConfiguration;
    
    /**Display string for the virtual modules tree in profinet compare proposals dialog. */
    public static String ProfinetCompareContentProvider_VIRTUAL_MODULES_LABEL;

    
    
    /**remove problem string. */
    public static String Profinet_ProblemMaker_Remove;

    /**
     * NLS fills every public static String field whose name matches a key in the messages bundle,
     * so a field must keep the exact key name. A field with no matching key is filled with a
     * placeholder message rather than left null, and keys with no field are reported as unused.
     * This must run before any field is read, which the static block ensures by running at class
     * load.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Creates the profinet messages property instance.
     *
     */
    private Messages()
    {
    }
}
