/*
 * A POU node that uses LnsPouNode's type, isPou and clone unchanged, and only sends walkers to
 * traversePseudoPouNode instead of traversePouNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;

public class LnsPseudoPouNode extends LnsPouNode
{
	
	private static final long serialVersionUID = 2828392910686702394L;

	public LnsPseudoPouNode(String name, IAccessInformation accessInformation)
	{
		super(name, accessInformation);
	}
	
	@Override
	public void acceptWalker(ILnsWalker walker)
	{
		walker.traversePseudoPouNode(this);
	}
}
