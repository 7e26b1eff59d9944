/*
 * Holds the tag constants that the Profinet UI components use, each a separate Tag instance built
 * when the class is initialized. The static block then hands the whole class to
 * Tag.registerTagContainer. The tags fall into groups: byte counts and cycle time, the module list
 * and its add and delete actions, labels, a byte string section, and diagnostic and force flags.
 */
package com.dravera.pas.profinet.ui.editor;

import com.dravera.pas.device.utils.ui.Tag;

/**
 * This class provides the tags which are used by Profinet UI Components.
 * 
 */
public class ProfinetUiTags {

    // @formatter:off
    public static final Tag EnableRunIdle            = new Tag();
    public static final Tag SendBytesConfigured      = new Tag();
    public static final Tag ReceiveBytesConfigured   = new Tag();
    
    /**
     * From here on the fields are not final, so code can assign a different Tag to them at
     * runtime; only the three fields above are fixed references.
     */
    public static Tag CycleTimeCheck                 = new Tag();
    public static Tag CycleTime                      = new Tag();
    public static Tag InputModuleTypes               = new Tag();
    public static Tag OutputModuleTypes              = new Tag();
    public static Tag SendBytesRequired              = new Tag();
    public static Tag ReceiveBytesRequired           = new Tag();
    public static Tag NumberOfModules                = new Tag();
    public static Tag NumberOfElements               = new Tag();
    public static Tag ConfiguredModules              = new Tag();
    public static Tag AvailableReceiveBytes          = new Tag();
    public static Tag AvailableSendBytes             = new Tag();
    public static Tag SelectedFModule                = new Tag();
    public static Tag AddModule                      = new Tag();
    public static Tag DeleteModule                   = new Tag();
    public static Tag AvailableModules               = new Tag();
    
    /**
     * These label tags pair with the value tags of the same name above, one label per value tag,
     * for example InputModuleTypesLabel with InputModuleTypes.
     */
    public static Tag AvailableModulesLabel          = new Tag();
    public static Tag InputModuleTypesLabel          = new Tag();
    public static Tag OutputModuleTypesLabel         = new Tag();
    public static Tag SendBytesRequiredLabel         = new Tag();
    public static Tag ReceiveBytesRequiredLabel      = new Tag();
    public static Tag NumberOfModulesLabel           = new Tag();
    public static Tag NumberOfElementsLabel          = new Tag();
    public static Tag AvailableReceiveBytesLabel     = new Tag();
    public static Tag AvailableSendBytesLabel        = new Tag();
    
    public static Tag ByteStringSection              = new Tag();
    
    /**
     * Diagnostic and force state tags, together with project activity and authorization flags.
     */
    public static Tag Diagnostics                    = new Tag();
    public static Tag ActivateDiag                   = new Tag();
    public static Tag DeviceError                    = new Tag();
    public static Tag ModuleBusError                 = new Tag();
    public static Tag FssnError                      = new Tag();
    public static Tag StsnError                      = new Tag();
    public static Tag DeviceWarning                  = new Tag();
    public static Tag FsForce                        = new Tag();
    public static Tag StForce                        = new Tag();
    public static Tag ProjectActive                  = new Tag();
    public static Tag Authorized                     = new Tag();
    
    public static Tag SetCycleTimeToAuto             = new Tag();
    
    public static Tag ActivateDiagnostics            = new Tag();
    public static Tag  Diagnostic                    = new Tag();
    // @formatter:on

    static {
        // Static field initializers run in textual order before this block, so every Tag above
        // already exists when the class is registered. The block must stay after the field
        // declarations.
        Tag.registerTagContainer(ProfinetUiTags.class);
    }

}
