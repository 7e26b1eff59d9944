package com.dravera.pas.ethip.mapping.testers;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester which returns true if
 * the contained domain object of the selected
 * instance of ICMInterface belongs to the EtherNet/IP aspect.
 * 
 * @see PropertyTester
 * 
 * 
 */
public class IsOurICMInterfaceTester extends PropertyTester
{
	/**
	 * Test if the receiver's domain object belongs to the EtherNet/IP aspect.
	 * 
	 * @see PropertyTester#test(Object, String, Object[], Object)
	 */
	public boolean test(Object receiver, String property, Object[] args,Object expectedValue) 
	{
		 // Unlike ICMPropertyTester, this checks the aspect of the contained domain object, not of
		 // the ICMInterface itself.
		 if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(receiver)){
				ICMInterface icm =(ICMInterface)receiver;
				// If there is no domain object, the test returns false.
				IMInterface domainObject = icm.getContainedDomainObject();
				// 13 is the EtherNet/IP aspect id
				if((domainObject != null) && (domainObject.getAspectID() == 13))
				{
					return true;
				}
		 }
		 return false;
	}
}
