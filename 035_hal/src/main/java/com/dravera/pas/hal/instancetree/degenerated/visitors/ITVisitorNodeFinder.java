package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.stream.Collectors;

/**
 * This visitor checks two paths a dot separated path and the instance tree
 * path from the root. If both paths match it returns the IITNode at the end
 * of the path.
 * 
 */
public class ITVisitorNodeFinder extends ITVisitor {

	private static final String DOT = "\\.";
	
	private static final String COMMA = ",";
	
	// holds a currently visiting path
	private Deque<IITNode> _currentPath = new ArrayDeque<>();	
	
	// flag indicating if array in path must also be matched - do not ignore
	// them from visiting path sequence matching.
	private boolean _includeArrayIndexInPath = false;

	// holds the matched target node
	private IITNode _foundNode = null;

	// path string split into tokens
	private String[] _path = new String[0];

	/**
	 * Constructs visitor with given path that may contain array elements if array
	 * visiting is enabled.
	 * 
	 * @param path               String
	 * @param includeArrayIndexInPath boolean indicating if array nodes and their
	 *                           elements must be matched to the path elements.
	 */
	public ITVisitorNodeFinder(String path, boolean includeArrayIndexInPath) {
		super();
		
		_path = path.split(DOT);
		
		/* Array name in a path may contain comma as array access separator.
		 * Replace comma with dot. */
		_path = Arrays.stream(_path).map(p -> p.replaceAll(COMMA, DOT)).collect(Collectors.toList()).toArray(new String[] {});

		_includeArrayIndexInPath = includeArrayIndexInPath;

		// visit array elements if array indices are matched
		setVisitArrayElems(_includeArrayIndexInPath);
	}

	/**
	 * Constructs visitor that ignores arrays in path to a target node.
	 * 
	 * @param path String
	 */
	public ITVisitorNodeFinder(String path) {
		this(path, false);
	}

	@Override
	public void reset() {

		super.reset();

		_currentPath.clear();
		_foundNode = null;
		_stopVisiting = false;
		
		// After reset the path is empty, so setPathForFindingNode must be called before the next
		// visit.
		_path = new String[0];
	}
	
	/**
	 * This method should be used to change the path to be searched.
	 * 
	 * @param path String
	 * @param includeArrayIndex boolean indicating if array nodes must be matched
	 */
	public void setPathForFindingNode(String path, boolean includeArrayIndex) {
		// As in the constructor, commas are turned into dots, and array visiting follows the
		// given flag.
		_path = path.split(DOT);
		_path = Arrays.stream(_path).map(p -> p.replaceAll(COMMA, DOT)).collect(Collectors.toList()).toArray(new String[] {});
		_includeArrayIndexInPath = includeArrayIndex;
		
		setVisitArrayElems(_includeArrayIndexInPath);
	}
	
	private boolean isCurrentNodeEqualCurrentToken(IITNode node) {
		String nodePath;
		
		if (_includeArrayIndexInPath) {
			nodePath = ITUtils.getPathInStringFormat(node);
		} else {
			nodePath = getPathInStringFormatExcludeArrayNodes(node);
		}
		
		// The token index is the current path depth, so the node must already be added or not as
		// the caller expects.
		if (nodePath.equalsIgnoreCase(_path[_currentPath.size()])) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the name of <b>node</b>, or an empty string for array nodes.
	 * 
	 * @param node IITNode
	 * @return String
	 */
	private String getPathInStringFormatExcludeArrayNodes(IITNode node) {
		if (node instanceof ITArrayNode) {
			// The dummy root is passed through without taking a token.
			return "";
		} else {
			return node.getNodeName();
		}				
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		if (ITUtils.isDummyRoot(node)) {
			// ignore dummy root
			
			super.caseInstTreeNode(node);
		} else {
			boolean match = true;			
			
			if (_includeArrayIndexInPath) {
				// compare paths based on elements in path that are equal.
				match = isCurrentNodeEqualCurrentToken(node);
				
				// add current node which is either an array node or its element
				// when array visiting is configured.
				_currentPath.add(node);
			} else if (!_includeArrayIndexInPath && !(node instanceof ITArrayNode)) {
				// ignore array nodes themselves in path comparison
				match = isCurrentNodeEqualCurrentToken(node);
				
				_currentPath.add(node);
			}

			if (match) {
				// A deeper target continues downward; a mismatched node has its subtree skipped.
				if (_path.length > _currentPath.size()) {
					// Target path is bigger than current subtree path

					super.caseInstTreeNode(node);
				} else if (_path.length == _currentPath.size()) { // Test if node path is unique representation of
															// target path

					_stopVisiting = true;
					_foundNode = node;
				}
			}

			// On a match the found path is left on the deque so getPath returns it.
			if (!_stopVisiting && (_includeArrayIndexInPath || (!_includeArrayIndexInPath && !(node instanceof ITArrayNode)))) {
				// remove the current node
				_currentPath.removeLast();
			}
		}
	}
			
	/**
	 * Returns last matched IT node or null if there was no match.
	 * 
	 * @return IITNode
	 */
	public IITNode getFoundNode() {
	
		return _foundNode;
	}
	
	/**
	 * Getter to collected path thus far.
	 * 
	 * @return Collection<IITNode>
	 */
	public Collection<IITNode> getPath() {	
		return _currentPath;
	}
	
	/**
	 * Resets a found node to null.
	 */
	protected void resetFoundNode() {
		_foundNode = null;				
	}
	
	/**
	 * Pops current path data structure.
	 */
	protected void popCurrentPath() {
		_currentPath.removeLast();
	}
}
