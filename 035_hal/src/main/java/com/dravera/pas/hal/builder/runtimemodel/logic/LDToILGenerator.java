/*
 * Emits IL for a ladder diagram rung by rung. For each rung, generateRung gathers every node
 * reachable from the power rail; for each coil among them, it builds an expression by walking the
 * coil's inputs back to the rail (getPowerInto and getPowerOutOf), then writes it out through
 * andWith and orWith. _il and _line grow across the whole diagram, so each instance serves one
 * generate call.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns the rungs of a ladder diagram into IL: the power reaching each coil is the OR of the
 * power leaving the nodes before it, a contact passes it on ANDed with its variable (negated for
 * a negated contact), and each coil stores it (ST, STN, S, R). Rungs with other elements (blocks,
 * jumps, edge contacts, comparisons) cannot be generated here and fail with a message.
 */
class LDToILGenerator {

	/**
	 * Every IL line ends with CRLF.
	 */
	private static final String EOL = "\r\n";

	private final String _endKeyword;
	private final StringBuilder _il = new StringBuilder();
	/**
	 * The 1-based number of the next line to be written; appendLine advances it, so before a rung
	 * it is the line the rung's first instruction will land on.
	 */
	private int _line = 1;

	/**
	 * @param endKeyword the keyword ending the POU (END_PROGRAM, END_FUNCTION_BLOCK, ...)
	 */
	LDToILGenerator(String endKeyword) {
		_endKeyword = endKeyword;
	}

	/**
	 * @param mappings gets, per rung id, the rung's number mapped to the IL line its code starts on
	 * @return the IL code, ended by the POU's end keyword
	 */
	String generate(LadderDiagram diagram, Map<String, HashMap<Integer, Integer>> mappings) {
		// Rungs are numbered from 1, skipping comment rungs.
		int rungNumber = 0;
		for (Rung rung : diagram.getRungsExcludingComments()) {
			rungNumber++;
			if (mappings != null) {
				// Each rung id maps to a one-entry map; for example, when the first rung took four
				// lines, the second rung's map is {2=5}. A repeated rung id overwrites the earlier
				// entry.
				HashMap<Integer, Integer> rungLine = new HashMap<Integer, Integer>();
				rungLine.put(rungNumber, _line);
				mappings.put(rung.getId(), rungLine);
			}
			generateRung(rung);
		}
		// The end keyword is always written, so a diagram without rungs gives just that keyword
		// and CRLF.
		appendLine(_endKeyword);
		return _il.toString();
	}

	private void generateRung(Rung rung) {
		// Insertion order keeps the coils in depth-first order from the power rail, and the set
		// visits a node shared by several branches only once.
		Set<INode> nodes = new LinkedHashSet<INode>();
		collect(rung.getPowerRail(), nodes);
		for (INode node : nodes) {
			String operation = getCoilOperation(node);
			if (operation != null) {
				// Each coil's code starts from TRUE and ANDs in its power. Contact a feeding coil
				// q gives "LD TRUE", "AND a", "ST q".
				appendLine("LD TRUE");
				andWith(getPowerInto(node, new ArrayList<INode>()));
				appendLine(operation + " " + getVarName(node));
			} else if (!(node instanceof PowerRail || node instanceof GroundRail || node instanceof NormalContact
					|| node instanceof NegatedContact)) {
				// Any other element aborts the whole generation, not just its rung.
				throw new IllegalStateException(
						"The LD code generation supports contacts and coils only, not " + node.eClass().getName());
			}
		}
	}

	private static void collect(INode node, Set<INode> nodes) {
		// add returns false for a node already seen, which stops the walk at joins and cycles.
		if (node != null && nodes.add(node)) {
			for (INode next : LadderModelUtil.getOutputNodes(node)) {
				collect(next, nodes);
			}
		}
	}

	private static String getCoilOperation(INode node) {
		if (node instanceof NormalCoil) {
			return "ST";
		} else if (node instanceof NegatedCoil) {
			return "STN";
		} else if (node instanceof SetCoil) {
			return "S";
		} else if (node instanceof ResetCoil) {
			return "R";
		}
		return null;
	}

	/** The power entering the node: the OR of the power leaving each node before it. */
	private static Expr getPowerInto(INode node, List<INode> path) {
		// The path holds the nodes of the current backward walk. A node that is reached again
		// along two parallel branches is not a loop, because each branch removes itself from the
		// path on the way back.
		if (path.contains(node)) {
			throw new IllegalStateException("The rung has a loop at " + node.getId());
		}
		path.add(node);
		List<Expr> sources = new ArrayList<Expr>();
		for (INode input : LadderModelUtil.getInputNodes(node)) {
			sources.add(getPowerOutOf(input, path));
		}
		path.remove(path.size() - 1);
		// A single input passes its expression through unchanged; several inputs become an OR, and
		// a node with no inputs becomes an empty OR, which andWith writes as "AND( FALSE" ")".
		return sources.size() == 1 ? sources.get(0) : new Expr(false, sources);
	}

	private static Expr getPowerOutOf(INode node, List<INode> path) {
		if (node instanceof PowerRail) {
			return Expr.TRUE;
		}
		Expr in = getPowerInto(node, path);
		// A contact passes on its incoming power ANDed with its variable, with the variable
		// negated for a negated contact.
		if (node instanceof NormalContact || node instanceof NegatedContact) {
			List<Expr> parts = new ArrayList<Expr>();
			parts.add(in);
			parts.add(new Expr(getVarName(node), node instanceof NegatedContact));
			return new Expr(true, parts);
		}
		// Other nodes, such as a coil in series, pass their power on unchanged.
		return in;
	}

	private static String getVarName(INode node) {
		return ((IWithVarName) node).getVarName().getName();
	}

	private void andWith(Expr e) {
		if (e == Expr.TRUE) {
			return;
		}
		// Nested ANDs are flattened into plain AND and ANDN lines.
		if (e.var != null) {
			appendLine((e.negated ? "ANDN " : "AND ") + e.var);
		} else if (e.and) {
			for (Expr part : e.parts) {
				andWith(part);
			}
		} else {
			// An OR inside the AND opens a parenthesis that starts from FALSE, so each branch can
			// be ORed into it. Parallel contacts a and b feeding q give "LD TRUE", "AND( FALSE",
			// "OR a", "OR b", ")", "ST q".
			appendLine("AND( FALSE");
			for (Expr part : e.parts) {
				orWith(part);
			}
			appendLine(")");
		}
	}

	private void orWith(Expr e) {
		if (e == Expr.TRUE) {
			// A branch that comes straight from the power rail makes the whole OR true.
			appendLine("OR TRUE");
		} else if (e.var != null) {
			appendLine((e.negated ? "ORN " : "OR ") + e.var);
		} else if (!e.and) {
			for (Expr part : e.parts) {
				orWith(part);
			}
		} else {
			// An AND inside the OR opens a parenthesis that starts from TRUE, so each part can be
			// ANDed into it.
			appendLine("OR( TRUE");
			for (Expr part : e.parts) {
				andWith(part);
			}
			appendLine(")");
		}
	}

	private void appendLine(String line) {
		_il.append(line).append(EOL);
		_line++;
	}

	/** TRUE, a variable (maybe negated), or an AND or OR of parts. */
	private static class Expr {
		/**
		 * Built the same way as an empty OR, so it is recognised only by identity, and only where
		 * the code tests it with ==.
		 */
		static final Expr TRUE = new Expr(false, new ArrayList<Expr>());

		final String var;
		final boolean negated;
		final boolean and;
		final List<Expr> parts;

		Expr(String var, boolean negated) {
			this.var = var;
			this.negated = negated;
			this.and = false;
			this.parts = null;
		}

		Expr(boolean and, List<Expr> parts) {
			this.var = null;
			this.negated = false;
			this.and = and;
			this.parts = parts;
		}
	}
}
