package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.HashMap;
import java.util.Map;

public class DepthCalculationVisitor extends DefaultOutputVisitor {
	/**
	 * Starts at -1 so the first visited node, the power rail, gets depth 0.
	 */
	private int _currentDepth = -1;

	private final HashMap<INode, Integer> _symbolDepths = new HashMap<>();

	/**
	 * When looking for all the paths, we will try to find the maximum depths of
	 * each symbol
	 *
	 * @param object
	 */
	@Override
	public INode caseINode(INode object) {
		_currentDepth++;
		// Keeps the longest distance from the power rail; e.g. a node reached in 2 steps and then
		// 4 is stored as 4 and its outputs revisited.
		if (hasBeenVisited(object)) {	//if it is already registered, it is only visited
			//again when reached over a longer path
			if (isLongerPath(object, _currentDepth)) {
				addToDepthList(object, _currentDepth);
				super.caseINode(object);
			}
		} else {
			addToDepthList(object, _currentDepth);
			// advance
			super.caseINode(object);
		}

		// Must undo the increment on every return so sibling branches see the parent's depth.
		_currentDepth--;
		return object;
	}

	private boolean isLongerPath(INode node, int depth) {
		if (depth > _symbolDepths.get(node))
			return true;
		else
			return false;

	}

	private boolean hasBeenVisited(INode object) {
		return _symbolDepths.containsKey(object);
	}

	private void addToDepthList(INode object, int currentDepth) {
		_symbolDepths.put(object, currentDepth);
	}

	/**
	 * Returns the live map, so callers share later changes.
	 */
	public Map<INode, Integer> getSymbolDepths() {
		return _symbolDepths;

	}
}
