/*
 * Finds the node at a dot-separated logical path while also visiting array elements. A deque holds
 * the nodes matched so far, with one entry per consumed path token. An array node may consume
 * several tokens, because its own path string contains dots, and then appears once for each of
 * them. When every token is consumed, the node is stored and the walk stops; otherwise, after its
 * children are visited, the node's entries are removed so its siblings can be tried.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.stream.Collectors;

public class ITVisitorNodeFinderFlattenArrays extends ITVisitor {
    private Deque<IITNode> _currentPath = new ArrayDeque<>();
    private IITNode _foundNode = null;
    /**
     * split takes a regular expression, so the dot is escaped.
     */
    private static final String DOT = "\\.";
    private String[] _path = new String[0];

    public ITVisitorNodeFinderFlattenArrays(final String logicalPath) {
        this._path = logicalPath.split(DOT);
        setVisitArrayElems(true);
    }

    @Override
    public void reset() {
        super.reset();
        this._currentPath.clear();
        this._foundNode = null;
        this._stopVisiting = false;
        this._path = new String[0];
    }

    private boolean isCurrentNodeEqualCurrentToken(IITNode node) {
        String curNodePathStr = ITUtils.getPathInStringFormat(node);
        if (node instanceof ITArrayNode) {
            String[] curArrPathSplit = curNodePathStr.split(DOT);
            for (int i = 0; i < curArrPathSplit.length; i++) {
                // Array tokens are compared case-sensitively, other nodes case-insensitively.
                // An array path longer than the remaining tokens is a mismatch.
                if (_currentPath.size() + i >= this._path.length
                        || !curArrPathSplit[i].equals(this._path[_currentPath
                        .size() + i])) {
                    return false;
                }
            }
            // Adds one entry per consumed token, e.g. two for an array path with two dot-separated
            // parts, so the deque size always equals the number of tokens matched.
            _currentPath.addAll(Collections.nCopies(curArrPathSplit.length, node));
            return true;
        } else {
            // Only reached while tokens remain, because caseInstTreeNode descends only when the
            // path is longer than the deque.
            if (curNodePathStr.equalsIgnoreCase(this._path[_currentPath.size()])) {
                _currentPath.add(node);
                return true;
            } else {
                return false;
            }
        }

    }

    @Override
    public void caseInstTreeNode(final IITNode n) {
        // The dummy root consumes no token; only its children are matched.
        if (ITUtils.isDummyRoot(n)) {
            super.caseInstTreeNode(n);
            return;
        }

        if (isCurrentNodeEqualCurrentToken(n)) {
            if (this._path.length > _currentPath.size()) {
                super.caseInstTreeNode(n);
            } else if (this._path.length == _currentPath.size()) {
                this._stopVisiting = true;
                this._foundNode = n;
            }
            // When the node was found the deque is kept for getPath; otherwise every trailing
            // entry of this node, including the repeated ones for an array, is removed.
            if (!this._stopVisiting) {
            	IITNode lastNode = _currentPath.peekLast();
				while (lastNode == _currentPath.peekLast()) {
					_currentPath.removeLast();
				}
            }
        }
    }

    public IITNode getFoundNode() {
        return _foundNode;
    }

	public Collection<IITNode> getPath() {
		// distinct collapses an array node's repeated entries, leaving each node once, in order
		// from the top of the path down to the deepest match.
		return _currentPath.stream().distinct().collect(Collectors.toList());
	}

}
