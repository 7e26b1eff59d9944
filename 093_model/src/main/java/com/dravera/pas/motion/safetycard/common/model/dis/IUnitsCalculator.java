package com.dravera.pas.motion.safetycard.common.model.dis;

import java.math.BigInteger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface IUnitsCalculator extends EObject {

	/**
	 * Returns nothing. Any outcome must reach the caller through the two collections passed in or
	 * through the model.
	 */
	void isConvertedValueAWholeNumber(
			EMap<String, String> decimalPlacesToDisIntMap,
			EList<BigInteger> integerValues);
}
