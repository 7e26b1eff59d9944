/*
 * Static entry point to a subclass of EcoreUtil.EqualityHelper that treats every ID attribute as
 * equal.
 */
package com.dravera.pas.pmulti.pmultiModel.compare;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Tells whether two objects of the two sides of a comparison carry the same content: same class
 * and equal features, whatever their ids (each side's copy has its own).
 */
public final class MultiCompareEqualityHelper
{
	private MultiCompareEqualityHelper()
	{
	}

	/**
	 * True when both are null, or both have the same class and equal attributes and references,
	 * ids left out.
	 */
	public static boolean areEObjectsEquivalent(EObject first, EObject second)
	{
		// Creates a new helper per call, because EqualityHelper remembers the object pairs it has
		// already matched.
		return new IdIgnoringEqualityHelper().equals(first, second);
	}

	private static final class IdIgnoringEqualityHelper extends EcoreUtil.EqualityHelper
	{
		private static final long serialVersionUID = 1L;

		@Override
		protected boolean haveEqualAttribute(EObject eObject1, EObject eObject2, EAttribute attribute)
		{
			// Counts any ID attribute as equal without reading it; all other attributes get the
			// usual comparison.
			return attribute.isID() || super.haveEqualAttribute(eObject1, eObject2, attribute);
		}
	}
}
