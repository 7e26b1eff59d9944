/*
 * Single shared instance whose doCompare runs EMF Compare with its default settings over two
 * pages.
 */
package com.dravera.pas.pmulti.pmultiModel.compare;

import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.EMFCompare;
import org.eclipse.emf.compare.scope.DefaultComparisonScope;

/**
 * Compares two versions of a multi page (e.g. the page in the project and the page of a backup
 * or another project): two-way, the left against the right, matched by the objects' ids.
 */
public final class MultiCompareController
{
	private static final MultiCompareController INSTANCE = new MultiCompareController();

	private MultiCompareController()
	{
	}

	public static MultiCompareController getInstance()
	{
		return INSTANCE;
	}

	/**
	 * The comparison of the two pages: their matched objects and the differences.
	 */
	public Comparison doCompare(Page left, Page right)
	{
		// The null third argument gives a two-way scope with no common ancestor. A new comparator
		// is built on every call.
		return EMFCompare.builder().build().compare(new DefaultComparisonScope(left, right, null));
	}
}
