/*
 * Instance-tree node for one array element: it takes the owning node's AST node and token index
 * and stores this element's indices. It then derives its name and replaces the data type with the
 * base type, and visitors reach it through caseInstTreeArrayNode.
 */
package com.dravera.pas.hal.internal.instancetree;

import com.dravera.pas.hal.instancetree.IInstanceTreeArrayNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.InstanceTreeVisitor;

import java.util.List;

public class InstanceTreeArrayNode extends InstanceTreeNodeInformation implements
		IInstanceTreeArrayNode {

	private List<Integer> arrayIndex = null;

	@Override
	public String toString() {

		// An instance built with a null owner keeps both fields null and prints as empty.
		if (getASTNode() == null || arrayIndex == null)
			return "";

		return getNodeName();

	}

	public InstanceTreeArrayNode(IInstanceTreeNode arrayOwnerNode,
			List<Integer> arrayIndex) {
		if (arrayOwnerNode != null) {
			this.astNode = arrayOwnerNode.getASTNode();
			// The owner's data type is copied only for folder nodes and is replaced on the last
			// line by getBaseType.
			if (arrayOwnerNode.isFolderNode()) {
				this.dataType = arrayOwnerNode.getDataType();
			}
			this.tokenIndex = arrayOwnerNode.getTokenIndex();
			// Indices are stored before nodeName and the base type are derived.
			setArrayIndex(arrayIndex);
			nodeName = getNodeName();
			this.dataType = getBaseType();
		}
	}

	private void setArrayIndex(List<Integer> indices) {
		this.arrayIndex = indices;
	}

	@Override
	public List<Integer> getArrayIndex() {
		return this.arrayIndex;
	}

	@Override
	public void apply(InstanceTreeVisitor visitor) {
		visitor.caseInstTreeArrayNode(this);
	}
}
