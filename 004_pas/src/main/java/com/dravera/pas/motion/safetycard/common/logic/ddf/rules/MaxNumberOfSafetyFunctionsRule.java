/*
 * Checks whether adding a requested number of safety functions keeps the card's total within its
 * limit. The limit is the order number's maximum from the DataDefinitionFunctionController plus
 * the card's axis count, and the current count comes from SafetyCardInspector. getErrorMessage
 * recomputes the same limit on its own, so it reflects the card at the moment it is called.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * Determines whether the total number of safety functions on the safety card will not exceed the maximum
 * number allowed by the order number
 */
public class MaxNumberOfSafetyFunctionsRule implements IRule
{
	private final SafetyCard _card;

	public MaxNumberOfSafetyFunctionsRule(SafetyCard card)
	{
		_card = card;
	}

	@Override
	public boolean checkRule(Object value)
	{
		boolean isNumberOfInstancesAllowed = false;
		
		// Null or non-Integer values are rejected before any lookup.
		if (value instanceof Integer)
		{
			int maxNumOfSafetyFuncions = DataDefinitionFunctionController.getInstance().getMaxNumberOfSafeFunction(_card.getInformation().getOrderNumber());
			// For example, an order-number maximum of 8 on a 2-axis card gives a limit of 10.
			maxNumOfSafetyFuncions += _card.getInformation().getAxisCount();
			
			int requestedNumberOfInstances = (Integer) value;
			
			int currentNumberOfFunctions = SafetyCardInspector.getNumberOfSafetyFunctionsOnSafetyCard(_card);
			
			int totalNoAfterOperation = requestedNumberOfInstances + currentNumberOfFunctions;

			// Reaching the limit exactly is allowed: 7 present plus 3 requested makes 10 and
			// passes against a limit of 10, while 4 requested would fail.
			if (totalNoAfterOperation <= maxNumOfSafetyFuncions)
			{
				isNumberOfInstancesAllowed = true;
			}
		}
			
		return isNumberOfInstancesAllowed;
	}

	@Override
	public String getErrorMessage()
	{
		String result = "";
		StringBuilder sb = new StringBuilder();
		sb.append(Messages.Safety_Function_Maximum_No_Of_Safety_Functions);
		sb.append(" ");
		
		int maxNumOfSafetyFuncions = DataDefinitionFunctionController.getInstance().getMaxNumberOfSafeFunction(_card.getInformation().getOrderNumber());
		maxNumOfSafetyFuncions += _card.getInformation().getAxisCount();
		
		sb.append(maxNumOfSafetyFuncions);
		
		result = sb.toString();
		return result;
	}

}
