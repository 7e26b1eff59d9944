/*
 * Property tester that returns true only when the receiver is an ICMInterface with aspect ID 12;
 * the property name, arguments and expected value are ignored.
 */
package com.dravera.pas.profibus.mapping.cnf.properties;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;

import org.eclipse.core.expressions.PropertyTester;

public class ICMPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if (receiver instanceof ICMInterface) {
			ICMInterface icm = (ICMInterface) receiver;
			// aspect id 12 identifies profibus interfaces
			if (icm.getAspectID() == 12) {
				return true;
			}
		}
		return false;
	}
}
