/*
 * Decides whether a requested number of instances of a named function is allowed for a card's
 * order number and firmware. The minimum and maximum come from the
 * DataDefinitionFunctionController. For axis-related functions other than SBC2, the maximum is
 * multiplied by the axis count. The function groups must also allow creating the function on axis
 * 1, or on axis 2 for multi-axis cards. Any exception inside the check is logged and leaves the
 * result false.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.FunctionGroups;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.emf.common.util.Enumerator;

public class IsNumberOfInstancesAllowedRule implements IRule
{
	private final int orderNumber;
	private final String firmwareVersion;
	private final String functionName;
	private final Enumerator _type;
	private final SafetyCard _safetyCard;

	private static final int MINIMUM_AXIS_COUNT = 1;
	private static final int  AXIS_1_ID = 1;
	private static final int  AXIS_2_ID = 2;
	
	public IsNumberOfInstancesAllowedRule(SafetyCard safetycard, int orderNumber, String firmwareVersion, String functionName, Enumerator type)
	{
		this.orderNumber = orderNumber;
		this.firmwareVersion = firmwareVersion;
		this.functionName = functionName;
		_type = type;
		_safetyCard = safetycard;
	}

	public IsNumberOfInstancesAllowedRule(SafetyCard safetycard, int orderNumber, String firmwareVersion, String functionName)
	{
		this(safetycard, orderNumber, firmwareVersion, functionName, null);
	}
	
	@Override
	public boolean checkRule(Object value)
	{	
		final int requestedNumberOfInstances = (Integer) value;
		
		boolean isValidNumberOfinstances = false;
		
		int maximumNumberOfInstances = 1;
		int minimumNumberOfInstances = 0;
		
		try
		{
			final DataDefinitionFunctionController dataDef = DataDefinitionFunctionController.getInstance();
			
			SafetyFunctionType sfType = SafetyFunctionType.get(functionName);
			
			final int[] instances = dataDef.getMinMaxInstances(orderNumber, firmwareVersion, functionName);
			minimumNumberOfInstances = instances[0];
			maximumNumberOfInstances = instances[1];

			int axisCnt = _safetyCard.getInformation().getAxisCount();
			// Cards reporting fewer than one axis are treated as single-axis, so the scaling and
			// the axis 2 check below never see a count below 1.
			axisCnt = (axisCnt < MINIMUM_AXIS_COUNT) ? MINIMUM_AXIS_COUNT : axisCnt;
			
			// Only a positive maximum is scaled, so -1 (unlimited) and 0 stay as they are. For
			// example, a maximum of 2 for an axis-related function on a 3-axis card becomes 6.
			if (sfType != null && maximumNumberOfInstances > 0)
			{
				boolean axisRelated = dataDef.isFunctionAxisRelated(orderNumber, firmwareVersion, sfType);
				
				if (sfType != SafetyFunctionType.SBC2 && axisRelated && axisCnt > 1)
				{
					maximumNumberOfInstances *= axisCnt;
				}
			}
			
			// Checking function group rules. Function Group instantiation gives the exact instantiation rules.
			FunctionGroups functionGroups = dataDef.getFunctionGroups(orderNumber, firmwareVersion);
			
			boolean isFunctionOfGroupAllowed_Axis1      = functionGroups.isCreationAllowed(_safetyCard, functionName, AXIS_1_ID);
			// The short-circuit && queries axis 2 only when the card has more than one axis.
			boolean isFunctionOfGroupAllowed_Axis2      = ((axisCnt > 1) && (functionGroups.isCreationAllowed(_safetyCard, functionName, AXIS_2_ID)));
			boolean isFunctionOfGroupAllowed            = (isFunctionOfGroupAllowed_Axis1 || isFunctionOfGroupAllowed_Axis2);

			// a maximum of '-1' means no upper limit
			boolean isValueUnderOrEqualToMaximum  = (requestedNumberOfInstances <= maximumNumberOfInstances)|| (maximumNumberOfInstances == -1);

			boolean isValueOverOrEqualToMinimum   = requestedNumberOfInstances >= minimumNumberOfInstances;
			
			// The non-short-circuit & evaluates all three flags but still gives true only when
			// each one is true.
			isValidNumberOfinstances = isValueUnderOrEqualToMaximum & isValueOverOrEqualToMinimum & isFunctionOfGroupAllowed;
		}
		catch(Exception e)
		{
			MotionLogger.logError(e);
		}
		
		return isValidNumberOfinstances;
	}

	@Override
	public String getErrorMessage()
	{
		// The type name is only appended when the rule was built with a type.
		String result = (_type != null) ? Messages.Safety_Function_Max_Instances_Warning + " " + _type.getName() : Messages.Safety_Function_Max_Instances_Warning;
		return result;
	}

}
