package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * NodePositionDataGetter. Position of the node's part has first to be calculated (line and position in line) for this algorithm;
 * 
 * all indices from zero (not one, as from HAL) 
 */
public class NodePositionDataGetter extends DepthFirstAdapter {

	/**
	 * Both fields are zero-based, while TextNode positions are one-based; every comparison
	 * subtracts 1 from the node values.
	 */
	private int _line;
	private int _position;

	private TextNode _foundNode;

	/**
	 * Line and Position of the searched node. Both start from zero.
	 * @param line Line integer
	 * @param position Position integer
	 */
	public NodePositionDataGetter(int line, int position) {
		super();
		this._line = line;
		this._position = position;
	}
	
	/**
	 * Line and Position of the searched node. Both start from zero.
	 * @param lineAndPos [0] - line, [1] - position
	 */
	public NodePositionDataGetter(List<Integer> lineAndPos) {
		super();
		this._line = lineAndPos.get(0);
		this._position = lineAndPos.get(1);
	}
	
	/**
	 * Returns true if this node contains the position.
	 * @param node Node to be checked
	 * @return true if this node contains the position.
	 */
	private boolean isPositionInNode(TextNode node) {
		// The column follows the text flow: the start column only bounds the first line and the
		// end column only bounds the last line of the node.
		if (node.getLine() - 1 <= this._line && this._line <= node.getLineEnd() - 1) {
			if ((this._line > node.getLine() - 1 || node.getPos() - 1 <= this._position)
					&& (this._line < node.getLineEnd() - 1 || this._position <= node.getPosEnd() - 1)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns true if the new node is smaller than the currently found one.
	 * @param textNode New node
	 * @return true if the new node is smaller than the currently found one.
	 */
	private boolean isNodeSmallerThanCurrentFoundNode(TextNode textNode) {
		if (this._foundNode == null)
			return true;
		// Size is measured by line span first, then column span, so on a tie the node visited first is kept.
		int newLineSpan = textNode.getLineEnd() - textNode.getLine();
		int oldLineSpan = this._foundNode.getLineEnd() - this._foundNode.getLine();
		if (newLineSpan != oldLineSpan)
			return newLineSpan < oldLineSpan;
		int newNodeLength = textNode.getPosEnd() - textNode.getPos();
		int oldNodeLength = this._foundNode.getPosEnd() - this._foundNode.getPos();
		if (newNodeLength < oldNodeLength)
			return true;
		return false;
	}

	/**
	 * @return List(4). [0] start pos, [1] end pos, [2] start line, [3] end line
	 */
	public List<Integer> getFoundPosData() {
		// Empty when no node matched; otherwise four zero-based values in the order start pos, end
		// pos, start line, end line.
		List<Integer> foundPosData = new ArrayList<Integer>();
		if (this._foundNode != null) {
			foundPosData.add(this._foundNode.getPos() - 1);
			foundPosData.add(this._foundNode.getPosEnd() - 1);
			foundPosData.add(this._foundNode.getLine() - 1);
			foundPosData.add(this._foundNode.getLineEnd() - 1);
		}
		return foundPosData;
	}
	
	/**
	 * @return Found node
	 */
	public TextNode getFoundNode() {
		return _foundNode;
	}

	/**
	 * Runs for every node the traversal reaches and keeps the narrowest TextNode that covers the
	 * position.
	 */
	public void defaultCase(Node node) {
		if (node instanceof TextNode) {
			TextNode textNode = (TextNode) node;
			if (isPositionInNode(textNode)) {
				if (isNodeSmallerThanCurrentFoundNode(textNode)) {
					this._foundNode = textNode;
				}
			}
		}
	}
	
}
