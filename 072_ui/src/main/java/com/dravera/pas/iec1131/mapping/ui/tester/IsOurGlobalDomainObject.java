package com.dravera.pas.iec1131.mapping.ui.tester;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester that checks if given object is a global {@link IEC1131DomainObject}.
 */
public class IsOurGlobalDomainObject extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// Property, args and expected value are ignored; any receiver that is not a domain object,
		// including null, tests false.
		if (receiver instanceof IEC1131DomainObject) {
			IEC1131DomainObject domainObject = (IEC1131DomainObject) receiver;
			return domainObject.isGlobal();
		}
		return false;
	}

}
