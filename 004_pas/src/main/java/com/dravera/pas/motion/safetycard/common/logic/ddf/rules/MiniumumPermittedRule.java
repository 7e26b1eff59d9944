package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IFunctionRule;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.List;

/**
 * A rule which checks whether the given function has enough instances left
 * in the Safety Card to satisfy the safety functions minimum permitted
 * instances.
 */
public class MiniumumPermittedRule implements
		IFunctionRule<com.dravera.pas.motion.safetycard.common.model.dis.Function> {

	private SafetyCard _safetyCard;
	private String _errorMessage;

	public MiniumumPermittedRule(SafetyCard card) {
		_safetyCard = card;

	}

	@Override
	public String getErrorMessage() {
		return _errorMessage;
	}

	@Override
	public boolean checkRule(com.dravera.pas.motion.safetycard.common.model.dis.Function value) {
		_errorMessage = null;
		if (value instanceof SafetyFunction) {
			SafetyFunction sf = (SafetyFunction) value;
			List<SafetyFunction> sfList = ModelUtil.filterSafetyFunctions(
					_safetyCard.getFunctionsContainer().getFunctions(),
					sf.getSafetyFunctionType(), sf.getAxisID());
			// A null list from the filter is treated as no matching instances.
			int noOfInstances = (sfList != null) ? sfList.size() : 0;
			// Counts the state after one instance is removed: with 3 matching functions and a
			// minimum of 3, 2 is proposed and the rule fails.
			int proposedInstances = noOfInstances - 1;
			int minInstances = sf.getMinInstances();

			if (proposedInstances < minInstances) {
				_errorMessage = ResourceStringFormatter.formatResource(
						Messages.MinNoFunctionsPermittedRule_Error,
						new String[] { sf.getSafetyFunctionType().toString(),
								String.valueOf(minInstances) });
			}
		}

		// The message is reset at the start of each call, so it reflects only this check.
		boolean ok = (getErrorMessage() == null);

		return ok;
	}

}
