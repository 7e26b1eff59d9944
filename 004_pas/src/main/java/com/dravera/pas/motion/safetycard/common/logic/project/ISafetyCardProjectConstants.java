package com.dravera.pas.motion.safetycard.common.logic.project;

/**
 * List of constants related to the {@link SafetyCardProject} and SafetyCard data handling.
 */
public interface ISafetyCardProjectConstants
{
    /** Sub directory of the SafetyCard project. */
    public static final String SAFETYCARDPROJECT_SUBDIR = "SafetyCard"; //$NON-NLS-1$
    /** File name of the SafetyCard project. */
    public static final String SAFETYCARDPROJECT_FILENAME = "sc.dat"; //$NON-NLS-1$
    /** Relative location of the SafetyCard cards. */
    public static final String SAFETYCARDPROJECT_SUBDIR_CARDS = "cards"; //$NON-NLS-1$
    /** File extensions of the SafetyCard card files. */
    public static final String SAFETYCARDNAME_EXTENSION = ".scard"; //$NON-NLS-1$
}
