/*
 * Holds localized build-system message texts: when the class is first loaded, NLS fills each
 * public static String field from the entry with the same key in this package's messages bundle.
 */
package com.dravera.pas.sspbuildsystem.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Used to store project logic text
 *
 */

@SuppressWarnings("restriction")
public class PluginTexts extends NLS {

    /**
     * A field is filled only if its name matches a bundle key exactly, so renaming a field
     * requires renaming its key.
     */
    public static String FSConfigureReconnectWaitTime;

    public static String BuildSystem_DeletingTempFiles;

    public static String BuildSystem_BinaryGenPrep;

    public static String BuildSystem_GeneratingBinaries;

    public static String BuildSystem_InitCompilation;

    public static String BuildSystem_CompileDataMapping;

    public static String BuildSystem_CompileCommunications;

    public static String BuildSystem_UpdateGeneratingBinaries;

    public static String BuildSystem_AgreeMappingWarning;

    public static String BuildSystem_CannotDeleteBinDirectories;

    public static String BuildSystem_RunOutOfMemory;

    public static String BuildSystem_GenericErrorMessage;
    public static String CantBuildCorruptProject;
	public static String CantBuildMoreThanLimitHeadModules;

    static {
        // initialize resource bundle
        NLS.initializeMessages("com.dravera.pas.sspbuildsystem.logic.internal.resources.messages", PluginTexts.class);
    }

    /**
     * Private, so the class is only a holder of static texts.
     */
    private PluginTexts() {}
}
