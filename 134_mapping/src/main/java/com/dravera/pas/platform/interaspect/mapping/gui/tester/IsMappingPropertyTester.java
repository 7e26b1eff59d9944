/*
 * Property tester that is true when the receiver is a ConnectionNodeWrapper whose mapping is a
 * Mapping and not some other BaseMapping, such as an AgreeMapping.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;

import org.eclipse.core.expressions.PropertyTester;

public class IsMappingPropertyTester extends PropertyTester {

	@Override
	public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue)
	{
		// check that the node wraps a Mapping
		if (receiver instanceof ConnectionNodeWrapper) {
			// A null mapping fails instanceof, so wrappers without a mapping give false.
			return (((ConnectionNodeWrapper) receiver).getMapping() instanceof Mapping);
		}
		
		return false;
	}
	
}
