/*
 * Decides whether an ICMInterface belongs to hwconfig by checking whether the domain object in its
 * first leaf is a HwconfigIMVariable. Any other receiver gives false, and property, args and
 * expectedValue are ignored.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.tester;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;

import org.eclipse.core.expressions.PropertyTester;

public class IsOurICMInterfaceTester extends PropertyTester {

	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(receiver))
		{
				ICMInterface icmVar = (ICMInterface) receiver;
				// A struct is judged by its first leaf alone, since the leaf holds the domain
				// object.
				icmVar = (ICMInterface) StructUtils.getFirstLeaf(icmVar);
				/*
				* if the object is from type HwconfigIMVariable, return true
				*/
				if (HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(icmVar.getContainedDomainObject()))
				{
					return true;
				}

				
		}
		return false;
	}

}
