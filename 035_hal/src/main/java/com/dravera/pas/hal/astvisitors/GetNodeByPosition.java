/*
 * Matches a text position against the nodes of a tree: defaultIn tests every text node with
 * covers, then files covering variable references and type references under their names and keeps
 * only the innermost covering call. Positions are compared with the start and end lines and
 * columns each text node carries. One instance serves one position, and its maps are never cleared
 * between applications.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashMap;

/**
 * Finds what lies at a position of the text (line and column, both counted from 1) in the tree
 * it is applied to: the variable references and type references whose text covers the position,
 * by name, and the innermost call (function call or function block invocation) covering it, by
 * the name of the function or instance called.
 */
public class GetNodeByPosition extends DepthFirstAdapter {
	private final int _line;
	private final int _column;
	/**
	 * Keyed by name: two covering references with the same name keep the one met last.
	 */
	private final HashMap<String, PVariableReference> _matchingVarRefs = new HashMap<String, PVariableReference>();
	private final HashMap<String, PTypeReference> _matchingTypeRefs = new HashMap<String, PTypeReference>();
	private final HashMap<String, TextNode> _matchingCall = new HashMap<String, TextNode>();

	public GetNodeByPosition(int line, int column) {
		_line = line;
		_column = column;
	}

	public HashMap<String, PVariableReference> getMatchingVarRefs() {
		return _matchingVarRefs;
	}

	public HashMap<String, PTypeReference> getMatchingTypeRefs() {
		return _matchingTypeRefs;
	}

	public HashMap<String, TextNode> getMatchingCall() {
		return _matchingCall;
	}

	private boolean covers(TextNode node) {
		if (node.getLine() == 0 || node.getLineEnd() == 0) {
			return false;
		}
		boolean afterStart = _line > node.getLine() || (_line == node.getLine() && _column >= node.getPos());
		boolean beforeEnd = _line < node.getLineEnd() || (_line == node.getLineEnd() && _column <= node.getPosEnd());
		return afterStart && beforeEnd;
	}

	@Override
	public void defaultIn(Node node) {
		// Returning here skips only this node; the walk still descends, so children of a node
		// without a position are still tested.
		if (!(node instanceof TextNode) || !covers((TextNode) node)) {
			return;
		}
		if (node instanceof PVariableReference) {
			VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
			// The name comes from the name getter; a reference it gives no name for is not
			// recorded.
			node.apply(nameGetter);
			if (nameGetter.getName() != null) {
				_matchingVarRefs.put(nameGetter.getName().getText(), (PVariableReference) node);
			}
		} else if (node instanceof PTypeReference) {
			TTkIdentifier name = ((PTypeReference) node).getName();
			if (name != null) {
				_matchingTypeRefs.put(name.getText(), (PTypeReference) node);
			}
		} else {
			// Every other covering node is tried as a call; calledName gives null for nodes that
			// are not calls.
			String called = calledName(node);
			if (called != null) {
				// calls are met outermost first: the innermost one stays
				_matchingCall.clear();
				_matchingCall.put(called, (TextNode) node);
			}
		}
	}

	/**
	 * Function calls yield the called function's name, function block invocations the name of the
	 * instance variable, read through the name getter; null for any other node or when the name is
	 * missing.
	 */
	private static String calledName(Node node) {
		PFunctionRef ref = null;
		PVariableReference instance = null;
		if (node instanceof AFunctionExpression) {
			ref = ((AFunctionExpression) node).getFunctionRef();
		} else if (node instanceof AFunctionIlOperation) {
			ref = ((AFunctionIlOperation) node).getFunctionRef();
		} else if (node instanceof AFormalFuncCallIlOperation) {
			ref = ((AFormalFuncCallIlOperation) node).getFunctionRef();
		} else if (node instanceof AFbInvocationStatement) {
			instance = ((AFbInvocationStatement) node).getFbName();
		} else if (node instanceof ACalIlOperation) {
			instance = ((ACalIlOperation) node).getFbName();
		} else if (node instanceof ACalcIlOperation) {
			instance = ((ACalcIlOperation) node).getFbName();
		} else if (node instanceof ACalcnIlOperation) {
			instance = ((ACalcnIlOperation) node).getFbName();
		} else {
			return null;
		}
		// Only one of ref and instance is set by the branches above.
		if (ref != null) {
			return ref.getFunctionName() == null ? null : ref.getFunctionName().getText();
		}
		if (instance != null) {
			VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
			instance.apply(nameGetter);
			return nameGetter.getName() == null ? null : nameGetter.getName().getText();
		}
		return null;
	}
}
