/*
 * The visitor is applied to an element or a node inside one. Each call-like node is resolved to
 * the called element through PouFromCallGetter and recorded. hasRecursion then follows the calls
 * outward from those elements, applying a fresh getter to each, until it meets the starting
 * element again or runs out. reset must come before reusing an instance, since _root and the calls
 * persist.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects the elements of the POUs (functions and function blocks) the tree it is applied to
 * calls directly, each once, in the order of the calls. Calls are resolved through the
 * decorations (PouFromCallGetter). hasRecursion tells whether the element applied to is reached
 * again through the calls of the POUs it calls.
 */
public class CalledPousGetter extends DepthFirstAdapter {
	private final Set<PElem> _called = new LinkedHashSet<PElem>();
	/**
	 * The element the walk started in: the node itself if it is an element, else the element
	 * containing it. It stays fixed until reset.
	 */
	private PElem _root;

	public void reset() {
		_called.clear();
		_root = null;
	}

	public Set<PElem> getCalledElements() {
		return _called;
	}

	public boolean hasRecursion() {
		if (_root == null) {
			return false;
		}
		Set<PElem> visited = new HashSet<PElem>();
		// pop takes from the front and addAll appends, so elements are visited breadth-first. The
		// visited set stops cycles that do not pass through _root from looping forever.
		Deque<PElem> toVisit = new ArrayDeque<PElem>(_called);
		while (!toVisit.isEmpty()) {
			PElem elem = toVisit.pop();
			// Identity comparison: only the very node the walk started in counts as recursion.
			if (elem == _root) {
				return true;
			}
			if (visited.add(elem)) {
				CalledPousGetter getter = new CalledPousGetter();
				// Each element is walked again on every query, with nothing cached, so results
				// follow the current decorations.
				elem.apply(getter);
				toVisit.addAll(getter.getCalledElements());
			}
		}
		return false;
	}

	@Override
	public void defaultIn(Node node) {
		if (_root == null) {
			_root = node instanceof PElem ? (PElem) node : Utilities.getContainingElem(node);
		}
	}

	private void call(Node node) {
		// The overridden in-methods replace the adapter's default call to defaultIn, so it is
		// called here to still set _root when the walk starts at a call node.
		defaultIn(node);
		PouFromCallGetter getter = new PouFromCallGetter();
		node.apply(getter);
		// Calls that cannot be resolved to an element are ignored; the set keeps only the first of
		// repeated calls.
		if (getter.getPou() != null) {
			_called.add(getter.getPou());
		}
	}

	@Override
	public void inAFunctionExpression(AFunctionExpression node) {
		call(node);
	}

	@Override
	public void inAFunctionIlOperation(AFunctionIlOperation node) {
		call(node);
	}

	@Override
	public void inAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		call(node);
	}

	@Override
	public void inAFuncRefIdable(AFuncRefIdable node) {
		call(node);
	}

	@Override
	public void inAFbInvocationStatement(AFbInvocationStatement node) {
		call(node);
	}

	@Override
	public void inACalIlOperation(ACalIlOperation node) {
		call(node);
	}

	@Override
	public void inACalcIlOperation(ACalcIlOperation node) {
		call(node);
	}

	@Override
	public void inACalcnIlOperation(ACalcnIlOperation node) {
		call(node);
	}

	@Override
	public void inANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		call(node);
	}

	@Override
	public void inACalLDNode(ACalLDNode node) {
		call(node);
	}
}
