/*
 * Marks unreachable ST statements list by list. After each node holding a statement list has been
 * visited, its list is handed to check. Such nodes are a POU body, a loop body, IF and ELSIF
 * branches, an ELSE part, a CASE element and a CASE ELSE part. check re-evaluates every statement
 * in the list for ST_UNREACHABLE_CODE. Lists are judged independently, so a RETURN inside an IF
 * branch does not mark the statements after the IF.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PIfPart;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;


import java.util.ArrayList;
import java.util.List;

/**
 * A statement after RETURN or EXIT in the same statement list is never reached.
 */
public class STUnreachableCodeChecker extends ErrorSetter {

	public STUnreachableCodeChecker(AstController astCtrler) {
		super(astCtrler);
	}

	private static void setError(TextNode node, boolean holds, List<String> params) {
		removeError(node, ErrorCodes.ST_UNREACHABLE_CODE);
		if (holds) {
			node.addError(new TextError(ErrorCodes.ST_UNREACHABLE_CODE, params, Utilities.createTextPositionFromNode(node)));
		}
	}

	/**
	 * Marks each statement of the list that follows a RETURN or EXIT of the list.
	 */
	private static void check(List<PStatement> statements) {
		// A list the node does not have, e.g. an IF without ELSE, is null and skipped.
		if (statements == null) {
			return;
		}
		boolean unreachable = false;
		for (PStatement statement : statements) {
			// Each statement is judged with the flag as it stood before it, so the RETURN or EXIT
			// itself is not marked; for a; RETURN; b; c only b and c are marked.
			setError(statement, unreachable, new ArrayList<String>());
			// Once set, the flag stays set, so everything after the first RETURN or EXIT is
			// marked. Statements before it have any old mark removed by setError.
			unreachable |= statement instanceof AReturnStatement || statement instanceof AExitStatement;
		}
	}

	@Override
	public void outAStatementsBody(AStatementsBody node) {
		check(node.getStatements());
	}

	@Override
	public void outAWhileStatement(AWhileStatement node) {
		check(node.getStatements());
	}

	@Override
	public void outARepeatStatement(ARepeatStatement node) {
		check(node.getStatements());
	}

	@Override
	public void outAForStatement(AForStatement node) {
		check(node.getStatements());
	}

	@Override
	public void outAIfStatement(AIfStatement node) {
		check(node.getElseStatements());
	}

	@Override
	public void outACaseStatement(ACaseStatement node) {
		check(node.getElsePart());
	}

	@Override
	public void defaultOut(Node node) {
		if (node instanceof PIfPart) {
			check(((PIfPart) node).getStatements());
		} else if (node instanceof PElsifPart) {
			check(((PElsifPart) node).getStatements());
		} else if (node instanceof PCaseElement) {
			check(((PCaseElement) node).getStatements());
		}
	}
}
