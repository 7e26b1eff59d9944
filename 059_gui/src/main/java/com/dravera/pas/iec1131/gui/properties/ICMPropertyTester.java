package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.core.expressions.PropertyTester;

/**
 * this PropertyTester returns <code>true</code> if the param object is an
 * ICMInterface with aspect id 4, else <code>false</code>;
 */
public class ICMPropertyTester extends PropertyTester{

	/* (non-Javadoc)
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// The property name, args and expected value are ignored; only the receiver's type and
		// aspect id decide the result.
		if(receiver instanceof ICMInterface)
		{
			ICMInterface icm = (ICMInterface) receiver;
			if(icm.getAspectID() == 4)
				return true;
		}
		return false;
	}
	
}
