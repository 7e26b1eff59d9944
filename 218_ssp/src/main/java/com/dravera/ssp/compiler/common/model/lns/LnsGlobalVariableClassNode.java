/*
 * LNS class node whose instance type is always a new GlobalVariableClassType; it sends walkers to
 * traverseGlobalVariableClassNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableClassType;

public class LnsGlobalVariableClassNode extends ALnsClassNode {

	private static final long serialVersionUID = 5208424562557431633L;

	public LnsGlobalVariableClassNode(IAccessInformation accessInformation) {
		super(new GlobalVariableClassType(), accessInformation);
	}

	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseGlobalVariableClassNode(this);
	}

	@Override
	public LnsGlobalVariableClassNode clone() {
		LnsGlobalVariableClassNode clone = (LnsGlobalVariableClassNode) super.clone();
		// super.clone copies the instance type reference; a fresh GlobalVariableClassType keeps a
		// later setName on one node from renaming the other.
		clone.setInstanceType(new GlobalVariableClassType());
		return clone;
	}
}
