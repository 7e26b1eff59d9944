/*
 * A class node typed by a TaskProcessingClassType that takes no name. Walkers reach it through
 * traverseTaskProcessingTimeClassNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskProcessingClassType;

public class LnsTaskProcessingTimeClassNode extends ALnsClassNode {
	private static final long serialVersionUID = -3974727065032822090L;

	public LnsTaskProcessingTimeClassNode(IAccessInformation accessInformation) {
		super(new TaskProcessingClassType(), accessInformation);
	}

	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseTaskProcessingTimeClassNode(this);
	}
	
	@Override
	public LnsTaskProcessingTimeClassNode clone()
	{
		LnsTaskProcessingTimeClassNode result = (LnsTaskProcessingTimeClassNode) super.clone();
		// Gives the copy a new TaskProcessingClassType instead of the type object super.clone
		// carried over, so the original and the copy never share that instance.
		result.setInstanceType(new TaskProcessingClassType());	
		return result;
	}
}
