/*
 * Adds on-demand child loading to the platform tree visitor. Before each node is visited, its
 * children are loaded through PITUtils when the flag is on, so the traversal that follows sees
 * them.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.List;

/**
 * Base class for performing lazy loading while traversing the hierarchy.<br/>
 */
public class PITLazyLoadBaseVisitor extends PlatformInstanceTreeVisitor
{
	private boolean _performLazyLoad;

	public PITLazyLoadBaseVisitor()
	{
		// Passes null filters on to the base visitor, with lazy loading left on.
		this(null);
	}

	public PITLazyLoadBaseVisitor(List<IPITFilter> filters)
	{
		this(true, filters);
	}

	public PITLazyLoadBaseVisitor(boolean performLazyLoad, List<IPITFilter> filters)
	{
		super(filters);
		_performLazyLoad = performLazyLoad;
	}

	public void setLazyLoad(boolean performLazyLoad)
	{
		_performLazyLoad = performLazyLoad;
	}

	@Override
	public void visit(PlatformInstanceTreeNode node)
	{
		if (_performLazyLoad)
		{
			// Runs before super.visit so that the children exist when the base visitor goes on to
			// them.
			PITUtils.lazyLoadChildren(node);
		}
		super.visit(node);
	}
}
