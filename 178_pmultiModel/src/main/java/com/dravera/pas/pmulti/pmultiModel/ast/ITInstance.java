/*
 * Common view of block and interface instances in the multi instance tree: a link, the model
 * object behind it, and its project.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * An element of the multi instance tree: a block instance or an interface instance, found by its
 * link.
 */
public interface ITInstance extends ILinkable
{
	/**
	 * The model object this instance stands for.
	 */
	Object getDomainObject();

	IPasProject getProject();
}
