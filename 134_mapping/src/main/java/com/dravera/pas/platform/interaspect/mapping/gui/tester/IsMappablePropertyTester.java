/*
 * Property tester that sends IMAbstractVariable receivers to MappingUtilities.isMappable and
 * returns false for any other receiver.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;

import org.eclipse.core.expressions.PropertyTester;

public class IsMappablePropertyTester extends PropertyTester {

	@Override
	public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue)
	{
		// check that datum is mappable
		if (receiver instanceof IMAbstractVariable) {
			// Whether a variable can be mapped is decided entirely by the shared utility, so this
			// tester and other callers stay consistent.
			return (MappingUtilities.isMappable((IMAbstractVariable) receiver));
		}
		
		return false;
	}
	
}
