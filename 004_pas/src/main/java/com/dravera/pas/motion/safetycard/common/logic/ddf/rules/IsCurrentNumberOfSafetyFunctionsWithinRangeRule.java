package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FunctionGroups;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyCardAxisLabelUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

public class IsCurrentNumberOfSafetyFunctionsWithinRangeRule implements IRule<SafetyFunction>{

	/** Current {@link SafetyCard}. */
	private final SafetyCard _safetyCard;
	

	/** Last error message created by the rule. */
	private String _lastErrorMessage = NO_ERROR_MSG;
	
	/** Error message indicating that there is no error present. */
	private static final String NO_ERROR_MSG = "";

	
	/**
	 * IsCurrentNumberOfSafetyFunctionsWithinRangeRule constructor.
	 * 
	 * @param safetyCard
	 *            Current safety card.
	 */
	public IsCurrentNumberOfSafetyFunctionsWithinRangeRule(SafetyCard safetyCard) {
		
		_safetyCard = safetyCard;
	}

	
	@Override
	public boolean checkRule(SafetyFunction safetyFunction) {
		
		boolean result = false;
		//By default set valid as true. If Function-Group rules are not found, we 
		//will remain with the DDF
		boolean sfGroupValid = true;
		boolean sfValid = false;
		// Reset on every call so a passing check clears the message left by an earlier failure.
		_lastErrorMessage = NO_ERROR_MSG;

		String firmware = _safetyCard.getInformation().getVersion();
		// The order number must be a plain decimal string; anything else throws
		// NumberFormatException out of the rule.
		int orderNumber = Integer.parseInt(_safetyCard.getInformation().getOrderNumber());
		DataDefinitionFunctionController ddfController = DataDefinitionFunctionController.getInstance();

		//Check for Function Group Rules
        FunctionGroups functionGroups = ddfController.getFunctionGroups(orderNumber, firmware);
        //Do the following only if there were rules available
        if(null != functionGroups){

            // When function groups exist they are checked first, and a group failure skips the
            // instance-count check entirely.
            sfGroupValid = functionGroups.isAxisAssignmentValid(_safetyCard, safetyFunction.getSafetyFunctionType(),
            		safetyFunction.getAxisID());
        }
        
        //If number of instances do not satisfy the function group rules, 
        //then set error message that it exceeds the function-group rule.
        if(!sfGroupValid) {
        	
    	    _lastErrorMessage = ResourceStringFormatter.formatResource(Messages.IsCurrentNumberOfSafetyFunctionsWithinRangeRule_Exceeds_FunctionGroup_Limit_Error_Message, 
        		    SafetyCardAxisLabelUtil.getAxisLabel(_safetyCard, safetyFunction.getAxisID(),SafetyCardAxisLabelUtil.AxisLabelFormat.LabelOrIndex));
        	
        }else {
        	//Check whether the DDF instances are within range
            SafetyFunctionType sfType = safetyFunction.getSafetyFunctionType();
            
            //Read axisID of the function and also the Number of functions on the same safety card.
            //The counting should be only for those instances which have same axisID
            int axisId = safetyFunction.getAxisID();
            // The count includes the function being checked if it is already in the container, and
            // only counts functions of the same type on the same axis.
            int numberOfSF = ModelUtil.filterSafetyFunctions(_safetyCard.getFunctionsContainer().getFunctions(), sfType, axisId).size();
            // Index 0 is the minimum and index 1 the maximum; a negative value disables that
            // bound.
            int[] minMax = ddfController.getMinMaxInstances(orderNumber, firmware, sfType.getLiteral());

            int min = minMax[0];
            int max = minMax[1];

            //Set the flags for error

            //Min>=0 implies, minimum number of instances not satisfied by user
            if (min >= 0 && numberOfSF < min) {
                // Below the minimum is reported before above the maximum; with min 2, max 1 and
                // one function, only the minimum message is set.
                _lastErrorMessage = ResourceStringFormatter.formatResource(Messages.IsCurrentNumberOfSafetyFunctionsWithinRangeRule_BelowMinInstances_Error_Message, String.valueOf(min));
            //Max>=0 implies, maximum number of instances exceeded by the user    
            } else if (max >= 0 && numberOfSF > max) {
                _lastErrorMessage = ResourceStringFormatter.formatResource(Messages.IsCurrentNumberOfSafetyFunctionsWithinRangeRule_AboveMaxInstances_Error_Message, String.valueOf(max));
            } else {
                sfValid = true;
            }
        }

        //The rule should say true only if both type of conditions are meant.
        if (sfGroupValid && sfValid) {

            // Both flags are required; sfValid stays false whenever the group check failed, so
            // that alone already makes the result false.
            result = true;

        }

	  return result;
	}

	@Override
	public String getErrorMessage() {
		return _lastErrorMessage;
	}

}
