/*
 * Eclipse core-expressions property tester that answers true exactly when the receiver is a
 * MotionConfiguration, ignoring property, arguments and expected value.
 */
package com.dravera.pas.motion.common.logic.testers;

import com.dravera.pas.motion.common.model.MotionConfiguration;

import org.eclipse.core.expressions.PropertyTester;

public class IsMotionConfigurationTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		boolean isConfiguration = false;
		if(receiver instanceof MotionConfiguration ){
			isConfiguration = true;
		}
		return isConfiguration;
	}

}
