/*
 * Holds static Tag identifiers that UI code uses to refer to widgets and labels in the PROFIsafe
 * editor. The static block registers the class with Tag. Static initialization runs in textual
 * order, so by the time the block runs every field already holds its Tag.
 */
package com.dravera.pas.profisafe.ui.appmodel;

import com.dravera.pas.device.utils.ui.Tag;

public class ProfisafeUiTags 
{ 
	// Generic labels
	public static final Tag OtherSettings = new Tag();

	// Tab Associations
	public static Tag InputModuleTypes  = new Tag(); 
    public static Tag OutputModuleTypes = new Tag(); 
    public static Tag FailsafeModuleTypes = new Tag(); 
    public static Tag BytesRequired = new Tag(); 
    public static Tag NumberOfModules = new Tag(); 
    public static Tag NumberOfElements = new Tag(); 
    
    public static Tag ConfiguredModules = new Tag(); 
    public static Tag AvailableReceiveBytes = new Tag(); 
    public static Tag AvailableSendBytes = new Tag(); 
    public static Tag AvailableStandardModules  = new Tag(); 
    public static Tag AvailableFailsafeModules    = new Tag(); 

    public static Tag SelectedFModule = new Tag(); 
    public static Tag PROFIsafeAddress = new Tag();
    public static Tag ConfiguredSubModules = new Tag();
    public static Tag AddModule = new Tag(); 
    public static Tag AddSubModule = new Tag(); 
    public static Tag DeleteModule = new Tag(); 
    public static Tag FailsafeModuleConfiguration = new Tag(); 

    public static Tag InputSubmoduleTypes = new Tag(); 
    public static Tag OutputSubmoduleTypes = new Tag(); 
    public static Tag FixedSubmoduleColour = new Tag(); 
    public static Tag BytesRequiredSubmodules = new Tag(); 
    public static Tag NumberOfSubmodules = new Tag(); 

    /**
     * These label tags pair with the like-named tags above and refer to each field's caption
     * rather than to its value widget.
     */
    public static Tag InputModuleTypesLabel  = new Tag(); 
    public static Tag OutputModuleTypesLabel = new Tag(); 
    public static Tag FailsafeModuleTypesLabel = new Tag(); 
    public static Tag BytesRequiredLabel = new Tag(); 
    public static Tag NumberOfModulesLabel = new Tag(); 
    public static Tag NumberOfElementsLabel = new Tag(); 
    public static Tag AvailableReceiveBytesLabel = new Tag(); 
    public static Tag AvailableSendBytesLabel = new Tag(); 
    public static Tag AvailableStandardModulesLabel  = new Tag(); 
    public static Tag AvailableFailsafeModulesLabel    = new Tag(); 

    public static Tag ByteStringSection = new Tag();
    public static Tag SetCycleTimeToAuto = new Tag(); 
    public static Tag CycleTime = new Tag(); 

    /**
     * These two tags refer to the byte-order choices that go with the swapBytes value.
     */
    public static Tag BigEndian = new Tag(); 
    public static Tag LittleEndian = new Tag(); 

    public static Tag ActivateDiagnostics = new Tag(); 
    public static Tag Diagnostic = new Tag(); 

    public static Tag ProjectActive = new Tag();
    public static Tag Authorized = new Tag();

    static {
        // This registration must come after all the field declarations so that no field is still
        // null when the class is registered.
        Tag.registerTagContainer(ProfisafeUiTags.class);
    }
}
