/*
 * Abstract base for LNS variable nodes; like the class-node base, it only forwards the id type and
 * access information to ALnsNode.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.common.interfaces.ISspIdType;

public abstract class ALnsVariableNode extends ALnsNode {

	private static final long serialVersionUID = -8022428596918012884L;

	protected ALnsVariableNode(ISspIdType instanceType, IAccessInformation accessInformation) {
		super(instanceType, accessInformation);
	}
}
