/*
 * Represents a single named resource in the node tree, typed by a ResourceType built from its
 * name. Walkers reach it through traverseResourceNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceType;

public class LnsResourceNode extends ALnsNode {

	private static final long serialVersionUID = 4730410499267922512L;

	public LnsResourceNode(String name, IAccessInformation accessInformation) {
		super(new ResourceType(name), accessInformation);
	}

	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseResourceNode(this);
	}
	
	@Override
	public LnsResourceNode clone()
	{
		LnsResourceNode result = (LnsResourceNode) super.clone();
		// Rebuilds the ResourceType from the name so the copy has its own type object rather than
		// the one super.clone carried over.
		result.setInstanceType(new ResourceType(getName()));	
		return result;
	}
}
