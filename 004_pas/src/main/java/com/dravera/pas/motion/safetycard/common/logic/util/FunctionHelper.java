package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FunctionGroups;
import com.dravera.pas.motion.safetycard.common.logic.ddf.rules.IsNumberOfInstancesAllowedRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.io.FunctionSupportManager;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.LogicalFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * This class is created to handle function relevant operations like name check,
 * name generation, number of instances etc.
 * 
 */
public final class FunctionHelper
{
	/**
	 * separator placed between a name and the counter appended until the name is unique e.g. Name_1
	 */
	private static final String SEPARATOR = "_"; //$NON-NLS-1$

	/**
	 * Returns User friendly name for Safety Function Palette Entry
	 * 
	 * @param type
	 * @return
	 */

	public static String getUserFriendlyName(SafetyFunctionType type)
	{
		// Unlisted or new enum constants fall through to the default branch, which logs an error
		// and returns the unknown-function name rather than failing.
		String userFriendlyName = ""; //$NON-NLS-1$
		switch (type)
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
		// SSO maps to the STAT message key, not an SSO key.
		case SSO:
			userFriendlyName = Messages.SafetyFunctionSupportManager_STAT_UserFriendlyName;
			break;
		case SRL:
			userFriendlyName = Messages.SafetyFunctionSupportManager_SRL_UserFriendlyName;
			break;
		case STO:
			userFriendlyName = Messages.SafetyFunctionSupportManager_STO_UserFriendlyName;
			break;
		default:
			userFriendlyName = Messages.SafetyFunctionSupportManager_UnknownSafetyFunctionName;
			MotionLogger.logError(new Exception(
					"Failed to get user friendly name for Safety Function Palette Entry: " + type)); //$NON-NLS-1$
			break;
		}
		return userFriendlyName;
	}

	/**
	 * Checks if proposed new name of safety function is unique in the project.
	 * 
	 * @param safetyCard
	 *            safety card
	 * @param newSafetyFunctionName
	 *            proposed name of the new function being added in the project
	 * @return true if name is unique otherwise false.
	 */
	public static boolean isNameUnique(final SafetyCard safetyCard, String newSafetyFunctionName)
	{
		// A card without a function container counts every name as unique.
		boolean isNameUnique = true;

		FunctionContainer container = safetyCard.getFunctionsContainer();
		if (container != null)
		{
			List<Function> functionsInProject = safetyCard.getFunctionsContainer().getFunctions();
			for (Function projectFunction : functionsInProject)
			{
				// The comparison ignores case, so "Stop" collides with "stop".
				if (projectFunction.getInformation().getName().equalsIgnoreCase(newSafetyFunctionName))
				{
					isNameUnique = false;
					break;
				}
			}
		}
		return isNameUnique;
	}

	/**
	 * Generates a unique name for the safety function.
	 * 
	 * @param safetyCard
	 *            safety card
	 * @param function
	 *            new function being added in the project
	 * @return unique name for the function getName or getType literal
	 */
	public static String generateUniqueName(final SafetyCard safetyCard, Function function)
	{
		String newName = function.getInformation().getName();
		// When no name is set, the type literal of a safety or logical function is the base name.
		// Any other function subtype keeps null here.
		if (newName == null)
		{
			if(function instanceof SafetyFunction)
			{
				SafetyFunctionInformation inf= (SafetyFunctionInformation) function.getInformation();
				newName = inf.getFunctionType().getLiteral();
			}
			else if(function instanceof LogicalFunction)
			{
				LogicalFunctionInformation inf= (LogicalFunctionInformation) function.getInformation();
				newName = inf.getFunctionType().getLiteral();
			}
		}
		String potentialNewName = newName;

		// if Name already exists in the project then generate a different name
		boolean nameIsUnique = isNameUnique(safetyCard, newName);

		// The counter restarts at 1 on every call. With "SS1" and "SS1_1" taken, the result is
		// "SS1_2".
		int counter = 1;
		// keep on checking if generated name is unique for the project until such
		// name is found
		while (nameIsUnique == false)
		{
			// add _ and counter in the end of the Name like Name_1, Name_2 until it
			// becomes unique
			potentialNewName = new StringBuilder(String.valueOf(newName)).append(SEPARATOR).append(counter).toString();
			nameIsUnique = isNameUnique(safetyCard, potentialNewName);

			// increase the counter
			counter++;
		}

		// If the first check passed, the name is returned unchanged with no suffix.
		return potentialNewName;
	}

	/**
	 * gets current no of instances present on safety card of particular Logical Function
	 * type
	 * 
	 * @param safetyCard
	 * @param type
	 * @return
	 */
	public static int getNoInstancesOnSafetyCard(SafetyCard safetyCard, LogicalFunctionType type)
	{
		int count =0;
		// Unlike isNameUnique, this assumes the card has a function container.
		List<Function> functionsList = safetyCard.getFunctionsContainer().getFunctions();

		for (Function fun : functionsList)
		{
			if (fun instanceof LogicalFunction)
			{
				if (type.equals(((LogicalFunction) fun).getLogicalFunctionType()))
				{
					count ++;
				}
			}				
		}
		
		return count;
	}
	
	/**
	 * Checks whether new instances are allowed or not.
	 * 
	 * @param safetyCard
	 * @param type
	 * @return
	 */
	public static boolean isNewInstancePermited(final SafetyCard safetyCard, Object type)
	{
		// 99 is the count passed to the rule when the type is neither a safety nor a logical
		// function type; the function name then stays empty.
		int newNumberOfInstances = 99;
		String functionName = ""; //$NON-NLS-1$
		if (type instanceof SafetyFunctionType)
		{
			// Adding 1 makes this the count after the new instance would be added, so the rule
			// checks the future total.
			newNumberOfInstances = 1 + FunctionSupportManager.getNoInstancesOnSafetyCard(safetyCard,
					(SafetyFunctionType) type);
			functionName = ((SafetyFunctionType) type).getLiteral();
		}
		else if (type instanceof LogicalFunctionType)
		{
			newNumberOfInstances = 1 + getNoInstancesOnSafetyCard(safetyCard, (LogicalFunctionType) type);
			functionName = ((LogicalFunctionType) type).getLiteral();
		}
		// The order number must parse as an int, otherwise NumberFormatException propagates to the
		// caller.
		int orderNumber = Integer.parseInt(safetyCard.getInformation().getOrderNumber());
		String firmwareVersion = safetyCard.getInformation().getVersion();

		IsNumberOfInstancesAllowedRule rule = new IsNumberOfInstancesAllowedRule(safetyCard, orderNumber,
				firmwareVersion, functionName);
		return rule.checkRule(newNumberOfInstances);
	}

	/**
	 * removes Connected IOID data from all SafetyFunctionIO
	 * 
	 * @param function
	 */
	public static void clearSafetyFunctionIOIds(Function function)
	{
		// Only the connected ID lists are emptied; the IOs themselves stay in the container.
		EList<FunctionIO> ios = function.getFunctionIOContainer().getFunctionIOs();
		for (FunctionIO io : ios)
		{
			io.getConnectedIOIDs().clear();
		}
	}
	
    /**
     * Determines the first available axis ID for new safety function being created.
     * this in general provides a hint to the user but can be overridden later on on UI
     * if required.
     * 
     * @param safetyfunctionType
     * @param safetyCard
     * @return
     */
    public static int findFirstAvailableAxisIDForNewSafetyFunction(SafetyFunctionType safetyfunctionType, SafetyCard safetyCard)
    {
        int axisCount = safetyCard.getInformation().getAxisCount();
        String orderNumber = safetyCard.getInformation().getOrderNumber();
        String fwVersion = safetyCard.getInformation().getVersion();
        com.dravera.pas.motion.safetycard.common.logic.ddf.impl.Function functionInfo = DataDefinitionFunctionController
            .getInstance().getFunction(orderNumber, fwVersion, safetyfunctionType);
        FunctionGroups functionGroups = DataDefinitionFunctionController.getInstance().getFunctionGroups(orderNumber,
                fwVersion);

        // Axis 1 is the fallback when there is no definition, the definition has a negative
        // max_instances, or no axis passes both checks.
        int result = 1;
        if (functionInfo != null && functionInfo.getMax_instances() > -1)
        {
            // Functions that are not axis-related are only checked on axis 1. Axis IDs run from 1
            // to axisCount inclusive.
            int maxAxisID = functionInfo.getAxis_related() ? axisCount : 1;
            for (int axisId = 1; axisId <= maxAxisID; axisId++)
            {
                boolean axisSFMaxOK = false;
                // Without function groups, the group check counts as passed.
                boolean axisSFGroupMaxOK = (functionGroups == null ? true : false);

                // check if creation of a new safety function on the current selected
                // axisID would violate max instance rule
                List<SafetyFunction> sfOnAxisList = ModelUtil.filterSafetyFunctions(
                        safetyCard.getFunctionsContainer().getFunctions(), safetyfunctionType, axisId);
                int sfCountOnAxis = (sfOnAxisList != null ? sfOnAxisList.size() : 0);
                if (sfCountOnAxis < functionInfo.getMax_instances())
                {
                    axisSFMaxOK = true;
                }

                // now perform same checks for functionGroups (if defined)
                if (axisSFMaxOK && !axisSFGroupMaxOK)
                {
                    axisSFGroupMaxOK = functionGroups.isCreationAllowed(safetyCard, safetyfunctionType.getLiteral(),
                            axisId);
                }

                if (axisSFMaxOK && axisSFGroupMaxOK)
                {
                    // The lowest axis that passes both checks wins.
                    result = axisId;
                    break;
                }
            }
        }
        return result;
    }
}
