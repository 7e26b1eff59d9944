/*
 * Checks each EXIT after it is visited by walking up its parents to the nearest loop statement,
 * stopping at the enclosing POU element. When no loop is met, STATEMENT_EXIT_OUT_OF_LOOP is set on
 * the EXIT; otherwise any earlier mark is removed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

import java.util.ArrayList;
import java.util.List;

/**
 * EXIT may only stand in a loop (FOR, WHILE, REPEAT).
 */
public class ExitStatementNoLoop extends ErrorSetter {

	public ExitStatementNoLoop(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.STATEMENT_EXIT_OUT_OF_LOOP);
		if (holds) {
			node.addError(new TextError(ErrorCodes.STATEMENT_EXIT_OUT_OF_LOOP, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	@Override
	public void outAExitStatement(AExitStatement node) {
		Node parent = node.parent();
		// Stopping at PElem keeps the search inside the POU. An EXIT in an IF inside a WHILE
		// reaches the WHILE and passes; an EXIT directly in a program body reaches the PElem and
		// is marked.
		while (parent != null && !(parent instanceof PElem) && !(parent instanceof AForStatement)
				&& !(parent instanceof AWhileStatement) && !(parent instanceof ARepeatStatement)) {
			parent = parent.parent();
		}
		// A null parent means the tree ended before any loop or element was found, which counts as
		// outside a loop.
		setError(node, parent == null || parent instanceof PElem, new ArrayList<String>());
	}
}
