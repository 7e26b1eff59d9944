/*
 * Represents the class node that groups POU types. Its PouTypesClassType takes no name, so every
 * instance is built with the same kind of type.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ILnsWalker;
import com.dravera.ssp.compiler.common.model.sspNamespace.PouTypesClassType;

public class LnsPouTypesClassNode extends ALnsClassNode {

	private static final long serialVersionUID = 1743789833632191413L;

	public LnsPouTypesClassNode(IAccessInformation accessInformation) {
		super(new PouTypesClassType(), accessInformation);
	}

	@Override
	public void acceptWalker(ILnsWalker walker) {
		walker.traversePouTypesClassNode(this);
	}
	
	@Override
	public LnsPouTypesClassNode clone()
	{
		// Walkers reach it through traversePouTypesClassNode. The clone gets a new
		// PouTypesClassType instead of the type object super.clone carried over.
		LnsPouTypesClassNode result = (LnsPouTypesClassNode) super.clone();
		result.setInstanceType(new PouTypesClassType());	
		return result;
	}
}
