/*
 * Loads the message texts used for mapping-rule validation results into the public static String
 * fields of this class, through Eclipse's NLS mechanism, when the class is first initialized.
 */
package com.dravera.pas.platform.interaspect.mapping.rules;

import org.eclipse.osgi.util.NLS;

/**
 * Class used to store Texts for Mapping Problems.
 *
 */
public class PluginTexts extends NLS{

    /**
     * This is the base name of the properties bundle. Because it has no package path, NLS looks it
     * up at the bundle classpath root as plugin.properties and prefers a locale variant when one
     * exists.
     */
    private static final String BUNDLE_NAME = "plugin";

    static {
        // Runs once when the class loads and gives each field below the value of the bundle key
        // with the same name. If a field has no matching key, NLS fills it with a placeholder text
        // naming that key, so validators reading these fields get a string, not null.
        NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
    }
    
    /**
     * The class only holds static texts, so it is never instantiated.
     */
    private PluginTexts() {}
            
    /**
     * Each field name is its lookup key. Renaming a field therefore means renaming its key too, or
     * readers such as ArrayMappingAbilityValidator get the placeholder text.
     */
    public static String FailsafeVariableOutputToStandardFieldbusOutput_Warning;

    public static String FSIDataModulebusToSTODataFieldbus_Warning;

    public static String AgreeBasicValidation_BasicValidationMessage;

    public static String IOInputOutputError;

    public static String IOToIOOutputSelectionError;

    public static String VarToIoInputOutputError;

    public static String VarToIoInputMappedError;

    public static String VarToIoOutputMappedError;

    public static String VarToIoSelectionError;

    public static String VarToIOInputSelectionError;

    public static String VarToIOOutputSelectionError;

    public static String VarToVarArrayToArrayError;

    public static String VarToVarInputOutputError;

    public static String VarToVarInputSelectionError;
    
    public static String SameDatatypeMappedError;

    /**
     * The properties key must match this field's spelling exactly as written.
     */
    public static String StandardPhycsicalOutputToFailsafeVariableInput_interaspect;

    public static String StandardPhysicalInputToFailsafeVariableInput_interaspect;

    public static String FailsafePhysicalOutputToStandardPhysicalInput_interaspect;

    public static String StandardVariableOutputToFailsafeVariableInput;

    public static String FailsafePhysicalOutputToStandardVariableoutput_interaspect;

    public static String FailsafePhysicalInputToStandardVariableInput;

    public static String FailsafeVariableOutputToStandardVariableInput;

    public static String InputVariableAlreadyMappedError;

    public static String RangeWrappersCannotBeMapped;

    public static String OutputPointAlreadyMappedError;

    public static String ElementOfValidatedArrayError;

    public static String VarToModbusOutputSelectionError;

    public static String IOToModbusOutputSelectionError;

    public static String MappingEditorLogicUtils_Mapping_Invalid_DeviceName;

    public static String MappingEditorLogicUtils_SafeDataType;

    public static String ModbusRegisterToIOPoint_ModbusInput_To_IOPointOutput_Only_interaspect;

    public static String ModbusRegisterToVariable_ModbusInput_To_VariableOutput_Only_interaspect;

    public static String FailsafeVariableInputToModbusInputRegister;

    public static String FSODataModulebusToSTIDataFieldbus_Warning;

    public static String VarToProfibusInputSelectionError;

    public static String DeviceToProfibusInputSelectionError;

    public static String ProfibusRegisterToVariable_ProfibusInputToVariableInputOnly;

    public static String ProfibusRegisterToVariable_ProfibusOutputToVariableOutputOnly;

    public static String SubelementAlreadyMappedError;

    public static String PIIVariablesMustBeMappedCompleteToComplete;

    public static String ModbusInputOutputArrayNotSupportedError;

    public static String ArrayMappingAbilityError;

    public static String MappingEditorLogicUtils_Mapping_STIDataModulebus_To_FSODataFieldbus;

    public static String MappingEditorLogicUtils_Mapping_STPIOVariables_To_FSODataFieldbus;

    public static String FSIDataFieldbusToSTODataModulebus_Warning;

    public static String FSIDataFieldbusToSTPIIVariable_Warning;

    public static String VarToVarInputMappedError;

    /**
     * Fields must stay public, static and non-final, because NLS assigns them by reflection during
     * the static initializer.
     */
    public static String VarInPasconnectInterfaceError;

}
