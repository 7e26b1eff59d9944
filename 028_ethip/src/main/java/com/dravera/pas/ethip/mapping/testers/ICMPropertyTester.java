package com.dravera.pas.ethip.mapping.testers;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester which returns true if
 * the selected instances of ICMInterface
 * belong to the EtherNet/IP aspect.
 * 
 * @see PropertyTester
 * 
 */
public class ICMPropertyTester extends PropertyTester
{
	/**
	 * Test if ICMInterface is of ethernet/IP.
	 * 
	 * @see PropertyTester#test(Object, String, Object[], Object)
	 */
	public boolean test(Object receiver, String property, Object[] args,Object expectedValue) 
	{
		// instanceof is false for null, so a null receiver returns false. The property, arguments
		// and expected value are not used.
		if(receiver instanceof ICMInterface)
		{
			ICMInterface icm =(ICMInterface)receiver;
		
			// 13 is the EtherNet/IP aspect id
			if( icm.getAspectID() == 13)
			{
				return true;
			}
		}

		return false;
	}
}
