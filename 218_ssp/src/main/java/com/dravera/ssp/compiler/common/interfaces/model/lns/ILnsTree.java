/*
 * Exposes a serializable node tree through its root; deeper nodes are reached through child lists.
 */
package com.dravera.ssp.compiler.common.interfaces.model.lns;

import java.io.Serializable;

public interface ILnsTree extends Serializable
{
	ILnsNode getRootNode();
}
