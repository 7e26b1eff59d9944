/*
 * Folds the CRCs of a list of safety functions into one byte array. The list is first sorted by
 * id, then each element is cast to SafetyFunction and hashed, and the digests are combined with
 * CRCCalculator.xor.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.functions;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRC;
import com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.CRCCalculator;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.Collections;
import java.util.List;

public class SafetyFunctionListTransformer {

	public static byte[] toByteArray(final List<Function> safetyFunctionList) throws SafetyLoopException
	{
		// An empty list skips the loop, so this zero-length array is returned.
		byte[] safetyFunctionByteArray = new byte[0];

		// Sorts the caller's list in place, so its order stays changed after the call.
		Collections.sort(safetyFunctionList, new FunctionComparitor());
		
		for (final Function function : safetyFunctionList)
		{
			// Every element must be a SafetyFunction; any other Function makes this cast throw
			// ClassCastException.
			final SafetyFunction safetyFunction = (SafetyFunction)function;
			final CRC crc = CRCSafetyFunctionCalculator.calculateCRC(safetyFunction);
			safetyFunctionByteArray = CRCCalculator.xor(safetyFunctionByteArray, crc.getMD5());
		}

		return safetyFunctionByteArray;
	}

}
