package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;

/**
 * Collects instance tree paths from root to located variables, possibly
 * expanding array instance tree nodes and excluding paths to struct variables.
 */
public class ITVisitorLocatedVarPathFromCollector extends ITVisitor {

	// holds currently visited path
	private Deque<IITNode> _currentPath = new ArrayDeque<>();

	// holds collected instance tree paths from root to located var
	private ArrayList<Collection<IITNode>> _pathsFromNode = new ArrayList<>();

	// flag indicating if struct element var w/o children are to be included in
	// returned paths
	private boolean _includeStructElement = false;

	// holds ITNode of the located variable on the current path
	private IITNode _locatedVarOnPath;

	// indicates if arrays should be expanded; true by default
	private Boolean _expandArrays = true; 
	
	/**
	 * Collects all instance tree paths from root to located var
	 * 
	 * @param excludeStructElement When true nodes without children below a
	 *                             located variable are not collected as path
	 *                             ends.
	 * @param expandArrays         When true array instance tree nodes will be added
	 *                             as expanded into return instance tree paths.
	 *                             Non-expanded array node will appear on a return
	 *                             instance path otherwise.
	 */
	public ITVisitorLocatedVarPathFromCollector(boolean excludeStructElement, boolean expandArrays) {

		_includeStructElement = !excludeStructElement;
		_expandArrays = expandArrays;

		if (_expandArrays) {
			setVisitArrayElems(true);
		}
	}

	/**
	 * Resets visitors internal state, so that it can be used again with the
	 * given flags.
	 *
	 * @param excludeStructElement see constructor
	 * @param expandArrays         see constructor
	 */
	public void reset(boolean excludeStructElement, boolean expandArrays) {

		super.reset();

		_currentPath.clear();
		_pathsFromNode.clear();

		_includeStructElement = !excludeStructElement;
		_expandArrays = expandArrays;
		_locatedVarOnPath = null;

		if (_expandArrays) {
			setVisitArrayElems(true);
		}
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		// Only a variable with a location prefix marks a path end; its nodes below are kept only
		// by the rules further down.
		if (node.getASTNode() instanceof PVariable && ((PVariable) node.getASTNode()).getLocationPrefix() != null) {
			// remember the located variable on the current path
			_locatedVarOnPath = node;
		}

		_currentPath.add(node);
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		super.caseInstTreeNode(node);
	}

	@Override
	public void outInstTreeNode(IITNode node) {

		// Skip when errors are present on the node.
		if (_locatedVarOnPath != null
				&& !Utilities.containsErrorOfSeverity((TextNode)node.getASTNode(), ErrorCodes.Severity.ERROR)) {
			// Identity comparison: the same node object must be the one recorded in
			// inInstTreeNode.
			if (node == _locatedVarOnPath) {

				// If a deeper path end below this variable was already stored, storing this
				// shorter path again would be redundant.
				if (!childAddedLast()) {
					// Add path to root when it wasn't already accounted for.
					_pathsFromNode.add(new ArrayList<IITNode>(_currentPath));
				}

				// no longer have a target node on the path
				_locatedVarOnPath = null;
			} else if (_includeStructElement && node.getChildren() == null
					|| _expandArrays && node instanceof ITArrayNode && !Utilities.isStructElement(node.getASTNode())) {
				// The path deque is copied, as it keeps changing while the walk goes on.
				_pathsFromNode.add(new ArrayList<IITNode>(_currentPath));
			}
		}

		// leaving the located variable ends it being on the path, errors or not
		if (node == _locatedVarOnPath) {
			_locatedVarOnPath = null;
		}

		// completed visiting current node / removal from path possible.
		_currentPath.removeLast();
	}

	private boolean childAddedLast() {
		boolean added = false;

		for (Collection<IITNode> collectedPath : _pathsFromNode) {
			ArrayList<IITNode> path = (ArrayList<IITNode>) collectedPath;
			// Scans every stored path, not only the last, so the cost grows with the number of
			// paths collected.
			if (!path.isEmpty() && path.get(path.size() - 1).getParents().contains(_currentPath.getLast())) {
				// contains child if its last element is a child of current node
				added = true;
				break;
			} else if (path.get(path.size() - 1) instanceof ITArrayNode
					&& path.get(path.size() - 2).getParents().contains(_currentPath.getLast())) {
				// if an array node is added to the path check if it's child of current node
				added = true;
				break;
			}
		}

		return added;
	}

	/**
	 * Returns collection of instance tree paths from root to located var.
	 * 
	 * @return Collection<Collection<IITNode>>
	 */
	public Collection<Collection<IITNode>> getITPaths() {
		return _pathsFromNode;
	}

	/**
	 * Getter to the paths
	 * 
	 * @return List<String>
	 */
	public ArrayList<String> getPathsAsStrings() {
		Collection<Collection<IITNode>> allITPaths = this.getITPaths();

		ArrayList<String> allStringPaths = new ArrayList<String>();

		for (Collection<IITNode> itPath : allITPaths) {
			allStringPaths.add(ITUtils.getPathInStringFormat(itPath));
		}

		return allStringPaths;
	}

	/**
	 * Provides access to the internal current path data structure which represents
	 * the path to the currently visited node.
	 * 
	 * @return Collection<IITNode>
	 */
	protected Deque<IITNode> getCurrentPath() {
		return _currentPath;
	}
}
