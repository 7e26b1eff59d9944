package com.dravera.pas.modbus.mapping.propertytesters;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.expressions.PropertyTester;

/**
 * A {@link PropertyTester} which checks whether the receiver is an interface of aspect 9 or a linkable object
 * belonging to the Modbus domain.
 */
public class IsOurDomainObject extends PropertyTester {

	public IsOurDomainObject() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[],
	 * java.lang.Object)
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		if (receiver instanceof IMInterface) {
			// Only aspect 9 interfaces count as ours; any other interface is rejected here and
			// never reaches the link check below.
			if (((IMInterface) receiver).getAspectID() == 9) { return true; }
			return false;
		}

		// array ranges are tested by their array variable
		final ILinkable varToTest;
		// An array range carries no link of its own, so the domain is read from the link of its
		// array variable.
		if (receiver instanceof ArrayRangeWrapper) {
			varToTest = ((ArrayRangeWrapper) receiver).getArrayVar();
		} else if (receiver instanceof ILinkable) {
			varToTest = (ILinkable) receiver;
		} else {
			varToTest = null;
		}

		// Any receiver that is neither a range nor a linkable yields false instead of throwing.
		return varToTest == null ? false : varToTest.getLink().getSemanticDomain() == Link.Domain.MODBUS;
	}

}
