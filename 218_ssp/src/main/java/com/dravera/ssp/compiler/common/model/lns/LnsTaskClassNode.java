/*
 * Represents the class node for tasks, typed by a TaskClassType that takes no name. Walkers reach
 * it through traverseTaskClassNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskClassType;

public class LnsTaskClassNode extends ALnsClassNode {
		
	private static final long serialVersionUID = -7255353258922107532L;

	public LnsTaskClassNode(IAccessInformation accessInformation) {
		super(new TaskClassType(), accessInformation);
	}

	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseTaskClassNode(this);
	}
	
	@Override
	public LnsTaskClassNode clone()
	{
		LnsTaskClassNode result = (LnsTaskClassNode) super.clone();
		// Gives the copy a new TaskClassType instead of the type object super.clone carried over.
		result.setInstanceType(new TaskClassType());	
		return result;
	}
}
