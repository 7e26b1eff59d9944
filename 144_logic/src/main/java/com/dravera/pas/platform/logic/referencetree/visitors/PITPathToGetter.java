package com.dravera.pas.platform.logic.referencetree.visitors;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayDeque;
import java.util.Collection;

/**
 * Collects nodes while walking up from a node and joins their names into a dotted variable path.
 */
public class PITPathToGetter extends PlatformInstanceTreeVisitor {

	private ArrayDeque<PlatformInstanceTreeNode> _path = new ArrayDeque<PlatformInstanceTreeNode>();
	private PlatformInstanceTreeNode _rootNode = null;

	/* Components of a variable path */
	private static final String DOT = ".";
	private static final String OPEN_ARRAY_INDEX = "[";
	private static final String CLOSE_ARRAY_INDEX = "]";

	public PITPathToGetter(PlatformInstanceTreeNode root) {
		_rootNode = root;
	}

	public PITPathToGetter() {
	};

	@Override
	/**
	 * Similar to the visit template method but used for traversing up when we need
	 * to collect all parent Pou's in order to generate the path.
	 * @see com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor#casePITTraverseUp(com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode)
	 */
	public void casePITTraverseUp(PlatformInstanceTreeNode pitNode) {
		// Prepending keeps the deque ordered top-down, since nodes arrive from the bottom up.
		_path.addFirst(pitNode);
		// The root node is still added to the path but the upward walk stops there; without a root
		// the walk continues to the top.
		if (pitNode != _rootNode) {// go up but don't handle root node cause it is considered as None
			super.casePITTraverseUp(pitNode);
		}
	}

	public Collection<PlatformInstanceTreeNode> getPath() {
		return _path;
	}

	/* Assemble the Nodes and form a string path */
	public String getPathAsString() {
		StringBuilder pathBuilder = new StringBuilder();

		while (!_path.isEmpty()) {
			PlatformInstanceTreeNode path = _path.remove();
			String part = path.getName();
			// Nodes with empty names add no segment.
			if (!part.isEmpty()) {
				Link pathLink = path.getLink();
				boolean validLink = (pathLink != null) && !pathLink.equals(new Link(Link.Domain.IEC1131));
				if (validLink && pathLink.isArrayElement()) {
					// An array element replaces the preceding dot with a bracket, e.g. "a" then
					// element "3" gives "a[3]." instead of "a.3.".
					pathBuilder.replace(pathBuilder.length() - 1, pathBuilder.length(), OPEN_ARRAY_INDEX);
					pathBuilder.append(part).append(CLOSE_ARRAY_INDEX);
					pathBuilder.append(DOT);
				} else {
					pathBuilder.append(part);
					pathBuilder.append(DOT);
				}
			}
		}

		if (pathBuilder.length() == 0) {
			return "";
		}
		// remove the dot
		return pathBuilder.toString().substring(0, pathBuilder.length() - 1);
	}
}
