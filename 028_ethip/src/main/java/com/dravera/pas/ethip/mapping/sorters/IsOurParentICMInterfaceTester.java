package com.dravera.pas.ethip.mapping.sorters;

import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester which returns true if
 * the selected instance of ICMInterface is a complex
 * variable whose first leaf belongs to our EthipIMVariable.
 * 
 * @see PropertyTester
 * 
 * 
 */
public class IsOurParentICMInterfaceTester extends PropertyTester
{
	/**
	 * Test if the receiver is a complex ICMInterface whose first leaf
	 * tracks an EthipIMVariable.
	 * 
	 * @see PropertyTester#test(Object, String, Object[], Object)
	 */
	public boolean test(Object receiver, String property, Object[] args,Object expectedValue) 
	{
		// This is an EMF classifier check, so a receiver that is not an ICMInterface, including
		// null, returns false.
		if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(receiver))
		{
			ICMInterface icm =(ICMInterface)receiver;
			if(icm.isComplexVariable())
			{
				// Only the first leaf of a complex variable decides the result; the other leaves
				// are not checked.
				icm = (ICMInterface)StructUtils.getFirstLeaf(icm);
				// isInstance is false for a null domain object, so a leaf without one fails the
				// test.
				if(EthipPackage.eINSTANCE.getEthipIMVariable().isInstance(icm.getContainedDomainObject()))
				{
					return true;
				}
			}
		}
		return false;

	}
}
