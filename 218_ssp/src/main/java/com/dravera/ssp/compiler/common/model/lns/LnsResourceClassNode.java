/*
 * Represents the class node for resources, typed by a ResourceClassType that takes no name.
 * Walkers reach it through traverseResourceClassNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceClassType;

public class LnsResourceClassNode extends ALnsClassNode {

	private static final long serialVersionUID = -1456653158899203289L;

	public LnsResourceClassNode(IAccessInformation accessInformation) {
		super(new ResourceClassType(), accessInformation);
	}

	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseResourceClassNode(this);
	}
	
	@Override
	public LnsResourceClassNode clone()
	{
		// The copy gets a new ResourceClassType instead of the type object super.clone carried
		// over, so the original and the copy never hold the same type instance.
		LnsResourceClassNode result = (LnsResourceClassNode) super.clone();
		result.setInstanceType(new ResourceClassType());	
		return result;
	}
}
