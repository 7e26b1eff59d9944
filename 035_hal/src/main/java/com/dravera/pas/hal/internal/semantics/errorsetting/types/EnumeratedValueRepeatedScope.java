/*
 * Reports an enumeration value that also appears in a different enumerated type of the project.
 * For each value of a visited PEnumeratedType it scans every user-defined type held by the type
 * collector proxy, so the result is only as current as that collection. Both types sharing a value
 * get the error, and neither occurrence is spared as the first.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A value may belong to one enumerated type of the project only.
 */
public class EnumeratedValueRepeatedScope extends ErrorSetter {

	public EnumeratedValueRepeatedScope(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * Clearing the code before adding keeps reruns to a single error, and a value no longer shared
	 * loses its error.
	 */
	private static void setError(TextNode node, ErrorCodes code, boolean holds, List<String> params) {
		removeError(node, code);
		if (holds) {
			node.addError(new TextError(code, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	private static List<String> names(String... texts) {
		List<String> params = new ArrayList<String>();
		for (String text : texts) {
			params.add(text);
		}
		return params;
	}

	@Override
	public void defaultOut(Node node) {
		if (!(node instanceof PEnumeratedType) || ((PEnumeratedType) node).getEnumValues() == null) {
			return;
		}
		for (PEnumeratedValue value : ((PEnumeratedType) node).getEnumValues()) {
			if (value.getEnumValue() == null) {
				continue;
			}
			boolean elsewhere = false;
			// Every list of the collection is walked again for each value, so the cost grows with
			// the number of values times all values in the project.
			for (ArrayList<IType> types : _astCtrler.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().values()) {
				for (IType type : types) {
					// The identity comparison skips the visited type itself, so a repeat inside
					// the same declaration does not count here.
					if (type != node && type instanceof PEnumeratedType && ((PEnumeratedType) type).getEnumValues() != null) {
						for (PEnumeratedValue other : ((PEnumeratedType) type).getEnumValues()) {
							elsewhere |= other.getEnumValue() != null
									&& other.getEnumValue().getText().equalsIgnoreCase(value.getEnumValue().getText());
						}
					}
				}
			}
			setError(value, ErrorCodes.TYPE_AND_VAR_ENUM_VALUE_DUPLICATED, elsewhere, names(value.getEnumValue().getText()));
		}
	}
}
