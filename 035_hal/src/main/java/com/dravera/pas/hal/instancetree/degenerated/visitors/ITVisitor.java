package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITBuilderUtils;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instance tree node visitor. The AST node of every visited instance tree node
 * is passed to the AST node recogniser, if one is set. Visiting continues
 * until the stop visiting field is set by an overriding method. Array nodes
 * are either visited once or once per array element, depending on the visit
 * array elements setting.
 */
public class ITVisitor {

	// Needs to be protected since IT Node recogniser among other things
	// might need to have an opportunity to stop visiting.
	protected AnalysisAdapter _astNodeRecognizer;

	// Indicates if the visiting needs to be stopped.
	protected boolean _stopVisiting = false;

	// List of IIT nodes previously visited in order to prevent additional visits to them.

	private List<IITNode> _previouslyVisitiedList = new ArrayList<>(0);

	// Indicates if visitor should navigate array elements or not (default: only
	// array node is accessed)
	private boolean _visitArrayElems = false;

	// Indicates if visitor should stop further visitation of array elements
	// while visiting it.
	protected boolean _stopVisitingArray = false;

	/**
	 * Constructs a visitor with given AST node recogniser.
	 * 
	 * @param aa AnalysisAdapter
	 */
	public ITVisitor(AnalysisAdapter aa) {
		_astNodeRecognizer = aa;
	}

	/**
	 * Default constructor.
	 */
	public ITVisitor() {		
	}

	public AnalysisAdapter getASTNodeRecognizer() {
		return _astNodeRecognizer;
	}
	
	/**
	 * Resets visited flag to false, so this visitor can be reused.
	 */
	public void reset() {
		_stopVisiting = false;
		// Only the stop flag and the recursion list are cleared; _stopVisitingArray and the array
		// expansion setting keep their values.
		_previouslyVisitiedList.clear();
	}

	/**
	 * Returns true if field is set indicating visiting array elements; otherwise
	 * false
	 * 
	 * @return boolean
	 */
	public boolean isVisitArrayElemsSet() {
		return _visitArrayElems;
	}

	/**
	 * This setter enables or disables this functionality.
	 * 
	 * @param visitArrayElems boolean
	 */
	public void setVisitArrayElems(boolean visitArrayElems) {
		_visitArrayElems = visitArrayElems;
	}

	// Set abstract recogniser.
	public void setAstNodeRecogniser(AnalysisAdapter a) {
		_astNodeRecognizer = a;
	}

	public void inInstTreeNode(IITNode node) {
	}

	public void caseInstTreeNode(IITNode node) {
		// Array nodes get their in/out hooks from caseArrayInstTreeNode, once per element, so they
		// are skipped here to avoid calling them twice.
		if (!_stopVisiting && !(node instanceof ITArrayNode)) {
			inInstTreeNode(node);
		}

		// avoid unnecessary infinite loop during recursive POU invocation or
		// POU call on FB built in instance.
		if (!needToStopDueToRecursion(node)) {
			// AST node visitor is invoked after current recogniser's inInstTreeNode
			// method.
			if (_astNodeRecognizer != null) {
				// The recogniser sees the AST node after inInstTreeNode and before any child, so
				// it can set _stopVisiting and keep the subtree from being visited.
				node.getASTNode().apply(_astNodeRecognizer);
			}

			if (node.getChildren() != null) {
				for (IITNode child : node.getChildren()) {
					// If new class finds its target node... stop.
					if (!_stopVisiting) {
						// The stop flag is checked before each child, so a hit deep in one subtree
						// also skips every remaining sibling.
						child.apply(this);				
					} else {
						break;
					}	
				}
			}
		}
		
		// outInstTreeNode is skipped once visiting has stopped, so a subclass that keeps a path
		// stack leaves the found node's path in place.
		if (!_stopVisiting && !(node instanceof ITArrayNode)) {
			outInstTreeNode(node);
		}
	}

	/**
	 * May be overridden in derived visitor. Provides implementation of
	 * IT node visiting in upward direction.
	 * 
	 * @param node IITNode
	 */
	public void caseInstTreeNodeTraverseUp(IITNode node) {
		if (!_stopVisiting && !(node instanceof ITArrayNode)) {
			inInstTreeNode(node);
		}

		// avoid unnecessary infinite loop during recursive POU invocation or
		// POU call on FB built in instance.
		if (!needToStopDueToRecursion(node)) {
			// AST node visitor is invoked after current recogniser's inInstTreeNode
			// method.
			if (_astNodeRecognizer != null) {
				node.getASTNode().apply(_astNodeRecognizer);
			}

			if (node.getParents() != null) {
				for (IITNode parent : node.getParents()) {
					// If new class finds its target node... stop.
					if (!_stopVisiting) {
						parent.applyUp(this);
					} else {
						break;
					}
				}
			}
		}
		if (!_stopVisiting && !(node instanceof ITArrayNode)) {
			outInstTreeNode(node);
		}
	}

	public void outInstTreeNode(IITNode node) {
	}

	protected boolean needToStopDueToRecursion(IITNode node) {
		// Only nodes with a recursion error are recorded, so ordinary nodes shared by several
		// parents are still visited every time they are reached.
		if (ITUtils.isRecursionErrorOnNode((TextNode) node.getASTNode())) {
			if (_previouslyVisitiedList.contains(node)) {
				return true;
			} 
			
			_previouslyVisitiedList.add(node);
		}
		
		return false;
	}

	/**
	 * This method is called when array instance tree node is encountered on
	 * visitor's path down the instance tree. If the visitor is set to perform
	 * array elements visiting the elements are visited one-by-one.
	 * 
	 * @param node ITArrayNode
	 */
	public void caseArrayInstTreeNode(ITArrayNode node) {
		if (!_stopVisiting) {
			// based on ast node create array index structure,
			IAstController astController = node.getASTNode().getAstControllerFor();
			ArraySpecInitVisitor sinv = new ArraySpecInitVisitor(astController);
			node.getASTNode().apply(sinv);
			List subranges = sinv.getSubRanges();

			// Starts at all zeros, one entry per subrange; a two dimensional array gives [0, 0].
			List currentArrIdx = new ArrayList<>(Collections.<Integer>nCopies(subranges.size(), 0));

			// if array expansion is set
			if (_visitArrayElems) {
				// reset visit flag
				_stopVisitingArray = false;

				// One pass per element over every dimension, e.g. subranges of 3 and 4 elements
				// give 12 passes with the same node object.
				BigInteger arrayTotalSize = ITBuilderUtils.getArrayTotalSize((IType) node.getASTNode(), astController);

				for (BigInteger bii = new BigInteger("0"); bii.compareTo(arrayTotalSize) < 0; bii = bii
						.add(BigInteger.ONE)) {
					// If new class finds its target node... stop.
					if (!_stopVisiting && !_stopVisitingArray) {
						// use findings to local data and call super
						// visit
						node.setArrayIndex(currentArrIdx);
						// The index setters change the shared node on each pass, so hooks must
						// read the index during their own pass.
						node.setAbsoluteCurrentIndex(bii);
						node.setAbsoluteArraySize(arrayTotalSize);

						inInstTreeNode(node);
						caseInstTreeNode(node);
						outInstTreeNode(node);

						if (!_stopVisiting && !_stopVisitingArray) {
							// advance to the next array idx if array node is
							// found.
							currentArrIdx = ITUtils.getNextArrayIndex(subranges, currentArrIdx,
									subranges.size() - 1);
						} else if (_stopVisitingArray) {
							// A subclass calling stopVisitingArrayNow ends only this array;
							// _stopVisiting is left as it is.
							break;
						}
					}
					// else stop visiting
				}
			} else {
				// Visit array node only
				node.setArrayIndex(currentArrIdx);

				inInstTreeNode(node);
				caseInstTreeNode(node);
				outInstTreeNode(node);
			}
		}
		
		// AST node visiting of the array node itself is performed at the end of
		// this method, even if visiting was stopped.
		if (_astNodeRecognizer != null) {
			// This runs even when _stopVisiting was already set on entry.
			node.getASTNode().apply(_astNodeRecognizer);
		}
	}

	/**
	 * Called when visitor goes up the instance tree (taking a visit to all
	 * of its parents) when an array node is encountered. This method may
	 * be overriden in a derived visitor class to alter default behavior.
	 * 
	 * @param node ITArrayNode
	 */
	public void caseArrayInstTreeNodeUp(ITArrayNode node) {

		if (!_stopVisiting) {
			IAstController astController = node.getASTNode().getAstControllerFor();

			ArraySpecInitVisitor sinv = new ArraySpecInitVisitor(astController);

			// based on ast node create array index structure,
			node.getASTNode().apply(sinv);

			List subranges = sinv.getSubRanges();

			List currentArrIdx = new ArrayList<>(Collections.<Integer>nCopies(subranges.size(), 0));

			if (_visitArrayElems) {
				BigInteger arrayTotalSize = ITBuilderUtils.getArrayTotalSize((IType) node.getASTNode(), astController);

				// Unlike the downward version, this loop ignores _stopVisitingArray and sets no
				// absolute index; after a stop it keeps counting to the end without visiting.
				for (BigInteger bii = new BigInteger("0"); bii.compareTo(arrayTotalSize) < 0; bii = bii
						.add(BigInteger.ONE)) {
					// If new class finds its target node... stop.
					if (!_stopVisiting) {
						// use findings to local data and call super
						// visit
						node.setArrayIndex(currentArrIdx);

						inInstTreeNode(node);
						caseInstTreeNodeTraverseUp(node);
						outInstTreeNode(node);

						// advance to the next array idx if array node is
						// found.
						currentArrIdx = ITUtils.getNextArrayIndex(subranges, currentArrIdx, subranges.size() - 1);
					}
					// else stop visiting
				}
			} else {
				// Visit array node as is - without adding array expansion.
				node.setArrayIndex(currentArrIdx);

				inInstTreeNode(node);
				caseInstTreeNodeTraverseUp(node);
				outInstTreeNode(node);
			}
		}

		// AST node visiting of the array node itself is performed at the end of
		// this method, even if visiting was stopped.
		if (_astNodeRecognizer != null) {
			node.getASTNode().apply(_astNodeRecognizer);
		}
	}

	/**
	 * Stops visiting array elements immediately.
	 */
	protected void stopVisitingArrayNow() {
		_stopVisitingArray = true;
	}

	/**
	 * Returns true if visiting array elements needs to be stopped; otherwise
	 * false.
	 * 
	 * @return boolean
	 */
	protected boolean hasStoppedVisitingArray() {
		return _stopVisitingArray;
	}

	/**
	 * True only for an array node whose element loop was stopped; any other node gives false.
	 */
	protected boolean isArrayNodeWithLimitReached(IITNode node) {
		if (node instanceof ITArrayNode) {
			return hasStoppedVisitingArray();
		}
		
		return false;
	}
}
