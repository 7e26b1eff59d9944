/*
 * Represents a class node typed by a TaskStateClassType that takes no name. Walkers reach it
 * through traverseTaskStateClassNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskStateClassType;

public class LnsTaskStateClassNode extends ALnsClassNode {

	private static final long serialVersionUID = 7217976265779423791L;

	public LnsTaskStateClassNode(IAccessInformation accessInformation) {
		super(new TaskStateClassType(), accessInformation);
	}

	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traverseTaskStateClassNode(this);
	}
	
	@Override
	public LnsTaskStateClassNode clone()
	{
		// Gives the copy a new TaskStateClassType instead of the type object super.clone carried
		// over, so the copy and the original do not share it.
		LnsTaskStateClassNode result = (LnsTaskStateClassNode) super.clone();
		result.setInstanceType(new TaskStateClassType());	
		return result;
	}
}
