package com.dravera.pas.motion.safetycard.common.logic.part.io;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionCategory;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * This class is a central way of finding out which {@link SafetyFunction}s are
 * supported.
 */
public class FunctionSupportManager
{

    /**
     * Returns the userfriendly name of a {@link SafetyFunctionType}
     *
     * @param paletteEntryType
     *            the SafetyFunctionType
     * @return the user friendly name of the SafetyFunctionType
     */
    public static String getUserFriendlyName(SafetyFunctionType paletteEntryType)
    {
        // A null type throws a NullPointerException at the switch, before the default branch is
        // ever reached.
        String          userFriendlyName = ""; //$NON-NLS-1$

        switch (paletteEntryType)
        {
            case SS1:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SS1_UserFriendlyName;
                break;
            case SS2:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SS2_UserFriendlyName;
                break;
            case SOS:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SOS_UserFriendlyName;
                break;
            case SLS:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SLS_UserFriendlyName;
                break;
            case SSR:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SSR_UserFriendlyName;
                break;
            case SDI:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SDI_UserFriendlyName;
                break;
            case SBC:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SBC_UserFriendlyName;
                break;
            case SLP:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SLP_UserFriendlyName;
                break;
            case SLI:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SLI_UserFriendlyName;
                break;
            case SBT:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SBT_UserFriendlyName;
                break;
            case SOS_M:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SOSM_UserFriendlyName;
                break;
            case SLS_M:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SLSM_UserFriendlyName;
                break;
            case SSR_M:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SSRM_UserFriendlyName;
                break;
            case SDI_M:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SDIM_UserFriendlyName;
                break;
            case SLP_M:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SLPM_UserFriendlyName;
                break;
            case SLI_M:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SLIM_UserFriendlyName;
                break;
            case SSO:
                // SSO maps to the STAT message key, not an SSO key.
                userFriendlyName = Messages.SafetyFunctionSupportManager_STAT_UserFriendlyName;
                break;
            case SRL:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SRL_UserFriendlyName;
                break;
            case STO:
                userFriendlyName = Messages.SafetyFunctionSupportManager_STO_UserFriendlyName;
                break;
            case SBC2:
                userFriendlyName = Messages.SafetyFunctionSupportManager_SBC2_UserFriendlyName;
                break;
            default:
                // Unlisted types still get a displayable name; the error is logged rather than
                // thrown, unlike the logical type overload.
                userFriendlyName = Messages.SafetyFunctionSupportManager_UnknownSafetyFunctionName;
                MotionLogger.logError(new Exception(new StringBuilder().append("Failed to get user friendly name for Safety Function Palette Entry: ").append(paletteEntryType) //$NON-NLS-1$
                                .toString()));
                break;
        }
        return userFriendlyName;
    }

    /**
     * Returns the userfriendly name of a {@link LogicalFunctionType}
     *
     * @param paletteEntryType
     *            the LogicalFunctionType
     * @return the user friendly name of the LogicalFunctionType
     */
    public static String getUserFriendlyName(LogicalFunctionType paletteEntryType)
    {
        switch (paletteEntryType)
        {
           case SUM:
                return Messages.LogicalType_SUM_UserFriendlyName;
            default:
                // Every logical type except SUM throws, so a new enum value must be added here
                // before it can be shown.
                throw new RuntimeException(new StringBuilder().append("Type: ").append(paletteEntryType).append(" not defined.").toString());
        }
    }

    /**
     * Returns the userfriendly name of a {@link SafetyFunctionType} or
     * {@link LogicalFunctionType}
     *
     * @param paletteEntryType
     *            the SafetyFunctionType or LogicalFunctionType
     * @return the user friendly name of the SafetyFunctionType or
     *         LogicalFunctionType
     */
    public static String getUserFriendlyName(Object paletteEntryType)
    {
        String          paletteEntryName = ""; //$NON-NLS-1$

        if (paletteEntryType instanceof SafetyFunctionType)
        {
            paletteEntryName = getUserFriendlyName((SafetyFunctionType)paletteEntryType);
        }
        else if (paletteEntryType instanceof LogicalFunctionType)
        {
            paletteEntryName = getUserFriendlyName((LogicalFunctionType)paletteEntryType);
        }
        else
        {
            // null also ends up here, because instanceof is false for null.
            throw new RuntimeException(new StringBuilder().append("Type: ").append(paletteEntryType).append(" not defined.") //$NON-NLS-1$ //$NON-NLS-2$
                .toString());
        }

        return paletteEntryName;
    }

    /**
     * This method can be used to get all {@link SafetyFunctionType}s for a
     * specifed {@link FunctionCategory}.
     *
     * @param category
     *            the given {@link FunctionCategory}
     * @param safetyCard
     *            the {@link SafetyCard}
     * @return {@link List} of {@link SafetyFunctionType}s
     */
    public static List<SafetyFunctionType> getSafetyFunctionTypesForCategory(FunctionCategory category,
        SafetyCard safetyCard)
    {
        // The order number must be a plain decimal integer string; anything else throws
        // NumberFormatException.
        final int       orderNumber = Integer.parseInt(safetyCard.getInformation()
            .getOrderNumber());
        final String    firmwareVersion = safetyCard.getInformation()
            .getVersion();

        // The order number and firmware version together select which safety functions are
        // offered.
        return DataDefinitionFunctionController.getInstance()
            .getSafetyFunctions(orderNumber, firmwareVersion, category);
    }

    /**
     * Get a {@link List} of supported {@link SafetyFunctionType}s for the
     * {@link SafetyCard}, independent of the category.
     *
     * @param safetyCard
     *            the {@link SafetyCard}.
     * @return {@link List} of supported {@link SafetyFunctionType}s
     * @throws Exception
     */
    public static List<SafetyFunctionType> getAllSupportedSafetyFunctions(SafetyCard safetyCard) throws Exception
    {
        // A null category is passed on to get functions for every category.
        final List<SafetyFunctionType> suppportFunctionTypes = getSafetyFunctionTypesForCategory(null, safetyCard);

        return suppportFunctionTypes;
    }

    /**
     * Get the number of instances of a SafetyFunction on a SafetyCard.
     *
     * @param safetyCard
     *            the {@link SafetyCard}
     * @param paletteEntry
     *            the SafetyFunction {@link SafetyFunctionType}
     * @return the number of instances of the SafetyFunction on a SafetyCard
     */
    public static int getNoInstancesOnSafetyCard(SafetyCard safetyCard, SafetyFunctionType paletteEntry)
    {
        int noInstances = 0;

        final EList<Function> safetyFunctions = safetyCard.getFunctionsContainer()
            .getFunctions();

        for (Function function : safetyFunctions)
        {
            if (function instanceof SafetyFunction)
            {
                SafetyFunction safetyFunction = (SafetyFunction)function;
                // Enum values are compared by identity; logical functions are never counted.
                if (safetyFunction.getSafetyFunctionType() == paletteEntry)
                {
                    noInstances++;
                }
            }
        }

        return noInstances;
    }

}
