/*
 * Reports a variable name that equals, ignoring case, a value of any enumerated user type
 * collected by the controller. Each declaration is checked after its children. The old error is
 * removed once, then one error is added at the declaration for each clashing name.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A variable may not have the name of a value of an enumerated type.
 */
public class EnumTypeVarInDeclarationList extends ErrorSetter {

	public EnumTypeVarInDeclarationList(AstController astCtrler) {
		super(astCtrler);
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
		if (!(node instanceof PVariable) || ((PVariable) node).getVarNames() == null) {
			return;
		}
		// The error is removed once per declaration, before the loop, so the errors of several
		// clashing names do not remove each other.
		removeError((PVariable) node, ErrorCodes.TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH);
		for (TTkIdentifier name : ((PVariable) node).getVarNames()) {
			boolean clash = false;
			// Every name is compared with every value of every user type, so the work grows with
			// names times values.
			for (ArrayList<IType> types : _astCtrler.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().values()) {
				for (IType type : types) {
					if (type instanceof PEnumeratedType && ((PEnumeratedType) type).getEnumValues() != null) {
						for (PEnumeratedValue value : ((PEnumeratedType) type).getEnumValues()) {
							// There is no break, so the scan runs on after a clash; with a type
							// whose values are Red and Green, a variable named red is reported.
							clash |= value.getEnumValue() != null && value.getEnumValue().getText().equalsIgnoreCase(name.getText());
						}
					}
				}
			}
			if (clash) {
				((PVariable) node).addError(new TextError(ErrorCodes.TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH, names(name.getText()),
						Utilities.createTextPositionFromNode((PVariable) node)));
			}
		}
	}
}
