/*
 * Looks up a shared default literal node for a type by letting the type call back one static
 * recognizer, reading its result and then resetting it before returning.
 */
package com.dravera.pas.hal.internal.visitors.initialvalue;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;

public class DefaultValuesFactory
{
	private static DefaultValuesFactory$DefaultValueRecognizer recognizer = new DefaultValuesFactory$DefaultValueRecognizer();

	public static Node getDefaultValueFor(IType type)
	{
		type.recogniseType(recognizer);
		Node defaultValueLiteral = recognizer.getDefaultValueLiteral();
		recognizer.reset();
		return defaultValueLiteral;
	}

}
