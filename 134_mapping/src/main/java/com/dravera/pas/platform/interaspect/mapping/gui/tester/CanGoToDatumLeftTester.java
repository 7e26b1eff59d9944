/*
 * Property tester that rejects a selection list when the first link of any MappingImpl in it lies
 * in the PASCONNECT domain. Other elements are ignored, and any receiver that is not a list, or an
 * empty list, passes.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingImpl;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

public class CanGoToDatumLeftTester extends PropertyTester {

	@Override
	public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {
		
		if (receiver instanceof List) {

			@SuppressWarnings("unchecked")
			final List<Object> selection = (List<Object>) receiver;

			for (final Object next : selection) {
				if (next instanceof MappingImpl) {
					final MappingImpl mapping = ((MappingImpl) next);
					final Link link = mapping.getOne();

					// One PASCONNECT link is enough to reject the whole selection, even if the
					// other mappings could be followed.
					if (link.getDomain().equals(Link.Domain.PASCONNECT)) {
						return false;
					}
				}
			}
		}

		return true;
	}

}
