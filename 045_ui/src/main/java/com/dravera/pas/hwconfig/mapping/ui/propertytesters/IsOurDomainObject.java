/*
 * Decides, for an Eclipse property test, whether the receiver belongs to the hardware
 * configuration domain. Interface model objects are judged by aspect ID alone. Array range
 * wrappers are judged through their array variable, and other linkable objects through the
 * semantic domain of their link.
 */
package com.dravera.pas.hwconfig.mapping.ui.propertytesters;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.expressions.PropertyTester;

public class IsOurDomainObject extends PropertyTester	{

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// An IMInterface always returns from this block, so its link domain is never consulted.
		if(receiver instanceof IMInterface) {
			// aspect id 3 is the hardware configuration aspect
			if((((IMInterface)receiver).getAspectID() == 3)) {
				return true;
			}
			else {
				return false;
			}
		}
	
		ILinkable iLinkable = null;
		
		if(receiver instanceof ArrayRangeWrapper) {
			iLinkable = ((ArrayRangeWrapper) receiver).getArrayVar();
		}
		else if(receiver instanceof ILinkable) {
			iLinkable = (ILinkable) receiver;
		}
		
		// Receivers of any other type leave iLinkable null and yield false, as does a missing
		// link; property, args and expectedValue are ignored.
		if(iLinkable == null || iLinkable.getLink() == null) {
			return false;
		}

		return iLinkable == null ? false : iLinkable.getLink().getSemanticDomain() == Link.Domain.HW_CONFIG;
	}

}
