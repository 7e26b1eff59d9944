package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

/**
 * This visitor matches a dot separated path against the instance tree path
 * from the root. If both paths match it keeps the IITNode at the end of the
 * path and the link built from the matched path. An array node may match
 * several tokens of the path.
 */
public class ITVisitorLinkFromPathGetter extends ITVisitor {
	private enum VisitState {
		CONTINUE_SEARCH_DOWN, // current node matches the next part of the target path
		STOP_SEARCH_DOWN, // current node doesn't match the target path; its sub tree is skipped
		STOP_SEARCH_ENTIRELY// Target node is a match
	}

	// holds the matched target node
	private IITNode _foundNode;

	// path string split into tokens
	private String[] _pathOfInterest;

	private int _matchedPathLength = 0;

	// Holds the path builder which is matching the path of interest
	private LinkBuilder _mathcedLinkBuilder;

	private static final String DOT = "\\.";

	public ITVisitorLinkFromPathGetter(String path) {
		super();
		_foundNode = null;

		// A path like "a.b.c" gives three tokens; an empty path gives one empty token.
		_pathOfInterest = path.split(DOT);

		_matchedPathLength = 0;

		_mathcedLinkBuilder = new LinkBuilder(Link.Domain.IEC1131);

		// visit array elements
		setVisitArrayElems(true);
	}

	/**
	 * This should be used when multiple paths of subgraph needs to be tested
	 * 
	 * @param path the new path to match
	 */
	public void reset(String path) {
		super.reset();
		_foundNode = null;
		_stopVisiting = false;

		_pathOfInterest = path.split(DOT);

		_matchedPathLength = 0;

		_mathcedLinkBuilder = new LinkBuilder(Link.Domain.IEC1131);
	}

	private VisitState processVisitState(IITNode node) {

		VisitState nodeMatchingPath = VisitState.CONTINUE_SEARCH_DOWN;

		// Global variable sections are prefixed with VAR_GLOBAL in the matched link.
		if (node.getASTNode() instanceof AGlobalVariables) {
			// VAR_GLOBAL is added before the subtree is visited, so it comes before every link
			// part found below.
			_mathcedLinkBuilder.add(new Link("VAR_GLOBAL"));

			// Visit the sub tree before evaluating the match of this node
			super.caseInstTreeNode(node);
		}

		String nodePathAsString = ITUtils.getPathInStringFormat(node);

		// total # tokens in current path used for recursive matching
		int tokensCurrentPath = 0;
		boolean isTokenMatching = true;

		if (node instanceof ITArrayNode) {
			// path can consist of multiple tokens
			final String[] tokensInPath = nodePathAsString.split(DOT);

			// the match will be stopped if subtree path isn't matching target path
			for (int i = 0; i < tokensInPath.length; i++) {
				// The array node does not match if it has more parts than the tokens still
				// left in the path.
				if (_matchedPathLength + i < _pathOfInterest.length
						&& tokensInPath[i].equalsIgnoreCase(_pathOfInterest[_matchedPathLength + i])) {
					tokensCurrentPath++;
				} else {
					isTokenMatching = false;
					break;
				}
			}
		} else {
			// Names match without regard to case.
			if (!nodePathAsString.equalsIgnoreCase(_pathOfInterest[_matchedPathLength])) {
				isTokenMatching = false;
			}

			tokensCurrentPath++;
		}

		if (isTokenMatching) {
			// Log current nodes matching path
			_mathcedLinkBuilder.add((new Link(nodePathAsString.replaceAll(DOT, ","))));

			// Test if node path is unique representation of target path
			if (_matchedPathLength + tokensCurrentPath == _pathOfInterest.length) {
				_foundNode = node;

				nodeMatchingPath = VisitState.STOP_SEARCH_ENTIRELY;
			} else {
				// Target path is bigger than current subtree path
				_matchedPathLength += tokensCurrentPath;
			}
		} else {
			// stop search below current node for subtree matches
			nodeMatchingPath = VisitState.STOP_SEARCH_DOWN;
		}

		return nodeMatchingPath;
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		VisitState nodeMatchingPath = processVisitState(node);

		switch (nodeMatchingPath) {
		case STOP_SEARCH_DOWN:
			break;
		case STOP_SEARCH_ENTIRELY:
			_stopVisiting = true;
			_foundNode = node;
			break;
		default:
			super.caseInstTreeNode(node);
			break;
		}
	}

	/**
	 * Returns last matched IIT node or null if there was no match.
	 * 
	 * @return IITNode
	 */
	public IITNode getFoundNode() {
		return _foundNode;
	}

	public Link getMatchedLink() {
		return this._mathcedLinkBuilder.toLink();
	}
}
