/*
 * Property tester that returns true only when the receiver is an ICMInterface whose contained
 * domain object is a FieldbusIMVariable; property, args and expected value play no part.
 */
package com.dravera.pas.profibus.mapping.internal.tester;

import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.core.expressions.PropertyTester;

public class IsOurICMInterfaceTester extends PropertyTester {
	
	public IsOurICMInterfaceTester() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// Checking the EMF class first keeps the cast on the next line from failing; any other
		// receiver returns false.
		if (InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(receiver)) {
			ICMInterface icm = (ICMInterface)receiver;
			
			if (ModelPackage.eINSTANCE.getFieldbusIMVariable().isInstance(icm.getContainedDomainObject())) 
				return true;
		}
		
		return false;
	}
}
