/*
 * Holds the set of pages that are protected together, so that a check handed only an
 * IProtectionContext can get them back by type. MultiProtectionIndependanceValidator reads them
 * through getPages and treats any other context as protecting no pages.
 */
package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.Set;

/**
 * The protection of a pmulti page: the POUs of its aspect blocks are protected together with the
 * page and the component type pages below it.
 */
public class MultiProtectionContext implements IProtectionContext {

	private final Set<Page> _pages;

	public MultiProtectionContext(Set<Page> pages) {
		// The set is stored as given, without a copy, so later changes to it show through
		// getPages.
		_pages = pages;
	}

	@Override
	public boolean isMultiProtection() {
		return true;
	}

	/**
	 * @return the pages protected together
	 */
	public Set<Page> getPages() {
		return _pages;
	}
}
