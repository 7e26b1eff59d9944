package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;

/**
 * This visitor determines whether Real/Lreal types are used within the visited
 * node, e. g. in structs or in declarations, literals,.... .
 */
public class RealTypeFinder extends DepthFirstAdapter implements ITypeFinder {

	/**
	 * Stays fixed for the life of the finder; reset() leaves it unchanged.
	 */
	private boolean _findFirstOnly = false;

	/**
	 * Stays null until the first match, so callers of getFoundList() must treat null as "nothing
	 * found".
	 */
	private ArrayList<TextNode> _foundInNodeList = null;

	/**
	 * @param findFirstOnly
	 *            If set to true, as soon as a (l)real type is found, visiting
	 *            is stopped so that nothing is visited anymore. False value
	 *            lets all be visited.
	 */
	public RealTypeFinder(boolean findFirstOnly) {
		_findFirstOnly = findFirstOnly;
	}

	@Override
	public void reset() {
		// Also clears the stop flag so the same finder can be applied to another node after a
		// first-only hit.
		_foundInNodeList = null;
		_stopVisiting = false;
	}

	/**
	 * Checks the element type of an array type declaration.
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		if (node.getType() != null) {
			// The array node itself is visited, and only the resolved element type is checked, so
			// the array node is what gets recorded.
			ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(
					node.getAstControllerFor());
			node.apply(visitor);
			if (visitor.getArrayType() != null) {
				checkType(node, visitor.getArrayType());
			}
		}
	}

	/**
	 * Checks the element type of an array variable declaration.
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		if (node.getType() != null) {
			ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(
					node.getAstControllerFor());
			// Only the anonymous type part is visited, not the whole variable declaration.
			node.getAnonType().apply(visitor);
			if (visitor.getArrayType() != null) {
				checkType(node, visitor.getArrayType());
			}
		}
	}

	/**
	 * Only checks if this is a declaration of a variable of a user-defined
	 * type. For declaration of user-defined types, see
	 * {@link #caseAUserType(AUserType) next method}, as that's being defined
	 * there.
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		if (node.getType() != null) {
			checkType(node, node.getType());
		}
	}

	/**
	 * Only checks declaration of user-defined types. Declaration of a variable
	 * of a user-defined type is covered by
	 * {@link #caseAUserDefinedVariable(AUserDefinedVariable) last method}.
	 * 
	 * @param node
	 */
	@Override
	public void caseAUserType(AUserType node) {
		if (node.getType() != null) {
			checkType(node, node.getType());
		}
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		addToList(node);
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		addToList(node);
	}

	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
		addToList(node);
	}

	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		addToList(node);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		addToList(node);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		addToList(node);
	}

	/**
	 * Real literals count as uses as well as declarations.
	 */
	public void caseARealNumericLiteral(ARealNumericLiteral node) {
		addToList(node);
	}

	/**
	 * A match records the declaring node, not the type's own node, so the caller sees where the
	 * real type was used.
	 */
	private void checkType(TextNode node, IType type) {
		if (TypeRoleChecker.getInstance().isAnyReal(type))
			addToList(node);
		else {
			// A function block has a non-null IType, but its declaration
			// is not descended into.
			if ((type instanceof AFunctionblockPou) == false) {
				// Descends into the type's declaration to find reals nested in structs; a node
				// with a recursion error is skipped so a self-referencing type cannot recurse
				// forever.
				if (type.getNode() != null
						&& !Utilities.hasErrorOfType(node,
								ErrorCodes.RECURSION_ERROR))
					type.getNode().apply(this);
			}
		}
	}

	/**
	 * Takes node and adds it to the found list. If only the first occurrence
	 * of the specified type is supposed to be found then stops visiting so
	 * that nothing else is visited.
	 * 
	 * @param foundInNode
	 */
	private void addToList(TextNode foundInNode) {
		// The list is created lazily, which keeps getFoundList() returning null until a match
		// exists.
		if (_foundInNodeList == null)
			_foundInNodeList = new ArrayList<TextNode>();

		_foundInNodeList.add(foundInNode);
		// In first-only mode the list holds at most one entry, because visiting halts after the
		// first add.
		if (_findFirstOnly) {
			_stopVisiting = true;
		}
	}

	/** The nodes where REAL/LREAL was found, null when none was found. */
	public ArrayList<TextNode> getRealFoundList() {
		return getFoundList();
	}

	@Override
	public ArrayList<TextNode> getFoundList() {
		return _foundInNodeList;
	}

	@Override
	public boolean getStopAtFirstOccurence() {
		return _findFirstOnly;
	}

}
