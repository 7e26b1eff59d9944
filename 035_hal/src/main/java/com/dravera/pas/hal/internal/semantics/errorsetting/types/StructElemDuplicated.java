/*
 * Reports a structure element whose name repeats an earlier element of the same structure,
 * ignoring case. outAStructureType runs after the structure's children have been visited and walks
 * its element declarations in order. elementName pulls the identifier out of whichever declaration
 * variant is present.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import java.util.HashSet;
import java.util.Set;

import java.util.ArrayList;
import java.util.List;

/**
 * An element name may occur only once in a structure.
 */
public class StructElemDuplicated extends ErrorSetter {

	public StructElemDuplicated(AstController astCtrler) {
		super(astCtrler);
	}

	/**
	 * The error sits on the element declaration node; the earlier element of a repeated pair is
	 * left unmarked.
	 */
	private static void setError(TextNode node, boolean holds, String name) {
		removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_DUPLICATED);
		if (holds) {
			List<String> params = new ArrayList<String>();
			params.add(name);
			node.addError(new TextError(ErrorCodes.TYPE_STRUCT_ELEM_DUPLICATED, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void outAStructureType(AStructureType node) {
		if (node.getStructElementDeclaration() == null) {
			return;
		}
		// There is one set per structure, so equal names in different structures never clash. With
		// elements Speed, count, SPEED, the third is flagged and carries its own spelling SPEED as
		// the parameter.
		Set<String> seen = new HashSet<String>();
		for (PStructElementDeclaration element : node.getStructElementDeclaration()) {
			TTkIdentifier name = elementName(element);
			// Elements whose name cannot be found do not enter the set and keep whatever error
			// they already had.
			if (name != null) {
				setError(element, !seen.add(name.getText().toUpperCase()), name.getText());
			}
		}
	}

	/**
	 * The name of a structure element: the name its type node carries.
	 */
	private static TTkIdentifier elementName(PStructElementDeclaration element) {
		// Each declaration variant keeps its name on a different child type node. The checks run
		// in this order, and the first variant whose child is present wins.
		if (element instanceof AArrayStructElementDeclaration && ((AArrayStructElementDeclaration) element).getArrayType() != null) {
			return ((AArrayStructElementDeclaration) element).getArrayType().getName();
		}
		if (element instanceof AEnumStructElementDeclaration && ((AEnumStructElementDeclaration) element).getEnumeratedType() != null) {
			return ((AEnumStructElementDeclaration) element).getEnumeratedType().getName();
		}
		if (element instanceof ASimpleStructElementDeclaration && ((ASimpleStructElementDeclaration) element).getSimpleType() != null) {
			return ((ASimpleStructElementDeclaration) element).getSimpleType().getName();
		}
		if (element instanceof AStringStructElementDeclaration && ((AStringStructElementDeclaration) element).getStringType() != null) {
			return ((AStringStructElementDeclaration) element).getStringType().getName();
		}
		if (element instanceof ASubrangeStructElementDeclaration && ((ASubrangeStructElementDeclaration) element).getSubrangeType() != null) {
			return ((ASubrangeStructElementDeclaration) element).getSubrangeType().getName();
		}
		if (element instanceof AUserTypeStructElementDeclaration && ((AUserTypeStructElementDeclaration) element).getUserType() != null) {
			return ((AUserTypeStructElementDeclaration) element).getUserType().getName();
		}
		// Reached for a variant not listed here or when its type child is missing; the caller then
		// skips the element.
		return null;
	}
}
