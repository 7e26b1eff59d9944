/*
 * Represents a POU in the node tree, typed by a PouType built from its name. It answers true to
 * isPou and reaches walkers through traversePouNode. LnsPseudoPouNode inherits the type, isPou and
 * clone.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.PouType;

public class LnsPouNode extends ALnsNode
{
	private static final long serialVersionUID = 2492815676205530396L;

	public LnsPouNode(String name, IAccessInformation accessInformation)
	{
		super(new PouType(name), accessInformation);
	}
	
	@Override
	public boolean isPou()
	{
		return true;
	}
	
	@Override
	public void acceptWalker(ILnsWalker walker)
	{
		walker.traversePouNode(this);
	}
	
	@Override
	public LnsPouNode clone()
	{
		LnsPouNode result = (LnsPouNode) super.clone();
		// The copy gets a new PouType of the same name instead of the type object super.clone
		// carried over.
		result.setInstanceType(new PouType(getName()));	
		return result;
	}
}
