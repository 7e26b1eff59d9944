package com.dravera.pas.iec1131.aparameters.propertytesters;

import com.dravera.pas.iec1131.aparameters.model.APGroup;

import org.eclipse.core.expressions.PropertyTester;

/**
 * PropertyTester that check whether a group is empty or not.
 */
public class EmptyGroupTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// Only groups are tested; any other receiver counts as not empty.
		if(receiver instanceof APGroup) {
			return ((APGroup) receiver).getParameters().isEmpty();
		}
		return false;
	}

}
