/*
 * Wraps a page so it can key maps by identity: two keys match only when they hold the very same
 * page object.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.pmulti.pmultiModel.Page;

/**
 * Key of the instance trees built for one power flow page: equal for the same page.
 */
public final class PfTBlockKey
{
	private final Page _page;

	public PfTBlockKey(Page page)
	{
		_page = page;
	}

	public Page getPage()
	{
		return _page;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof PfTBlockKey && ((PfTBlockKey) other)._page == _page;
	}

	@Override
	public int hashCode()
	{
		// The identity hash agrees with the == test in equals.
		return System.identityHashCode(_page);
	}
}
