package com.dravera.pas.profibus.mapping.sorters;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.core.expressions.PropertyTester;

public class IsOurParentICMInterfaceTester extends PropertyTester {

	/**
	 * Tests whether the receiver is a complex ICM variable whose first leaf
	 * contains a Profibus IM variable.
	 * 
	 * @param receiver the receiver object
	 * @param property the property being tested 
	 * @param args optional arguments with which to qualify the property
	 * @param expectedValue the expected value of the property
	 * 
	 * @return true if the receiver belongs to Profibus; false otherwise
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(receiver)) {
			ICMInterface icm = (ICMInterface) receiver;
			if (icm.isComplexVariable()) {
				// The cast assumes the first leaf is itself an ICMInterface; any other leaf type
				// would throw here.
				icm = (ICMInterface) StructUtils.getFirstLeaf(icm);
				if (ProfibusPackage.eINSTANCE.getProfibusIMVariable().isInstance(icm.getContainedDomainObject())) {
					return true;
				}			
			}
		}
		return false;
	}

}
