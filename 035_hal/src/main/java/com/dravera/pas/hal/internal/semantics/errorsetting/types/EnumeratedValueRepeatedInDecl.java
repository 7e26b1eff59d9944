/*
 * Reports a value repeated within one enumeration declaration, comparing names without regard to
 * case. Each PEnumeratedType is checked after its children, with a fresh set per type, so values
 * in different types never clash here.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import java.util.HashSet;
import java.util.Set;

import java.util.ArrayList;
import java.util.List;

/**
 * A value may occur only once in the declaration of an enumeration.
 */
public class EnumeratedValueRepeatedInDecl extends ErrorSetter {

	public EnumeratedValueRepeatedInDecl(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, String name) {
		removeError(node, ErrorCodes.TYPE_AND_VAR_REPEATED_ENUM_VALUE);
		if (holds) {
			List<String> params = new ArrayList<String>();
			params.add(name);
			node.addError(new TextError(ErrorCodes.TYPE_AND_VAR_REPEATED_ENUM_VALUE, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void defaultOut(Node node) {
		if (!(node instanceof PEnumeratedType) || ((PEnumeratedType) node).getEnumValues() == null) {
			return;
		}
		// Holds the upper-cased names. The first occurrence is added and stays clean; later ones
		// fail the add and get the error. For values A, b, a only the third is flagged.
		Set<String> seen = new HashSet<String>();
		for (PEnumeratedValue value : ((PEnumeratedType) node).getEnumValues()) {
			// Values without a name are skipped and never enter the set.
			if (value.getEnumValue() != null) {
				setError(value, !seen.add(value.getEnumValue().getText().toUpperCase()), value.getEnumValue().getText());
			}
		}
	}
}
