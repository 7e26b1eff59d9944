/*
 * Copies the enumerated values of a type into a list when its enumeration callback fires.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Gives the values of an enumerated type, in the order declared; apply it to the type with
 * recogniseType.
 */
public class EnumValuesRetriever extends TypeRecogniserAdapter {
	private final List<PEnumeratedValue> _values = new LinkedList<PEnumeratedValue>();

	/**
	 * The values, empty when the type was no enumeration.
	 */
	public List<PEnumeratedValue> getValues() {
		return _values;
	}

	@Override
	public void isAEnumeratedType(AEnumeratedType node) {
		if (node.getEnumValues() != null) {
			// Values are appended, never replaced: one instance applied to two enumerations
			// returns both lists joined, and a type whose value list is null adds nothing.
			_values.addAll(node.getEnumValues());
		}
	}
}
