/*
 * Returns true only for an ICMInterface that is a struct, meaning it has sub-variables, and whose
 * first leaf contains a HwconfigIMVariable domain object. Leaf interfaces and non-interface
 * receivers give false. The property, args and expectedValue are never consulted.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.tester;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;

import org.eclipse.core.expressions.PropertyTester;

public class IsOurParentICMInterfaceTester extends PropertyTester{

	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(receiver))
		{
			ICMInterface icmVar = (ICMInterface) receiver;
			/*
			 * check if it's a struct
			 */
			if(!icmVar.getSubVariables().isEmpty()){

				// Only the first leaf is examined; the struct's other leaves are not checked.
				icmVar = (ICMInterface) StructUtils.getFirstLeaf(icmVar);
				/*
				 * if the object is from type HwconfigIMVariable
				 * 
				 * 
				 */
				if (HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(icmVar.getContainedDomainObject()))
				{
					return true;
				}
			}

		}
		return false;
	}
}
