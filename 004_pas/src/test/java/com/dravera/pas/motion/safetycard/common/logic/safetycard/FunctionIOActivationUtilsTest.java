/*
 * Checks FunctionIOActivationUtils.willActivationChange for an inactive IO that needs two boolean
 * parameters to be "true". Both parameters start false, and setting only one of them must report
 * no change. The helper below builds each parameter, and the test wires the containers, parameters
 * and IO by hand.
 */
package com.dravera.pas.motion.safetycard.common.logic.safetycard;

import static org.junit.Assert.assertFalse;

import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import org.junit.Test;

/**
 * The activation of a function block's IO that depends on the values of the block's parameters.
 */
public class FunctionIOActivationUtilsTest {

	/**
	 * Stores a SafeBoolean in the function's parameter map under its own name. The function's
	 * parameter container must already be set, as the test sets it before the first call.
	 */
	private static void addParameter(SafetyFunction function, String name, boolean value) {
		SafeBoolean parameter = DisFactory.eINSTANCE.createSafeBoolean();
		parameter.setName(name);
		parameter.setValue(value);
		function.getSafetyParametersContainer().getSafetyParameters().put(name, parameter);
	}

	@Test
	public void anIOStaysInactiveWhileAnotherOfItsDependenciesIsUnmet() {
		SafetyFunction function = DisFactory.eINSTANCE.createSafetyFunction();
		function.setSafetyParametersContainer(DisFactory.eINSTANCE.createSafetyParametersContainer());
		function.setFunctionIOContainer(DisFactory.eINSTANCE.createFunctionIOContainer());
		addParameter(function, "SLS#first", false);
		addParameter(function, "SLS#second", false);
		FunctionIO io = DisFactory.eINSTANCE.createFunctionIO();
		io.setFunctionIODependencyContainer(DisFactory.eINSTANCE.createFunctionIODependencyContainer());
		// The dependency keys are written as "first" and "second", without the "SLS#" prefix that
		// the parameter names carry.
		io.getFunctionIODependencyContainer().getFunctionIODependencys().put("first", "true");
		io.getFunctionIODependencyContainer().getFunctionIODependencys().put("second", "true");
		// Because the IO starts inactive, a reported change could only be activation. With "first"
		// still unmet, the expected answer is false.
		io.setActive(false);
		function.getFunctionIOContainer().getFunctionIOs().add(io);

		// "first" is still false, so setting "second" to true leaves the IO inactive
		assertFalse(FunctionIOActivationUtils.willActivationChange(io, "second", Boolean.TRUE));
	}
}
