/*
 * Property tester that decides whether a selected object belongs to the Profinet domain.
 * Interface-model objects are judged by their aspect ID. Array range wrappers are judged by the
 * link domain of their array variable, other linkables by their own link domain, and anything else
 * yields false.
 */
package com.dravera.pas.profinet.mapping.cnf.provider.tester;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Tests whether the receiver belongs to the Profinet domain.
 */
public class IsOurDomainObject extends PropertyTester {

	/** {@inheritDoc} */
	@Override
	public boolean test(final Object receiver,final String property,final Object[] args,final Object expectedValue) {
		if (receiver instanceof IMInterface) {
			// aspect id 14 = Profinet
			if(((IMInterface) receiver).getAspectID() == 14){
				return true;
			}
			return false;
		} else {
			ILinkable var=null;
			if(receiver instanceof ArrayRangeWrapper){
				var=((ArrayRangeWrapper)receiver).getArrayVar();
			}else if(receiver instanceof ILinkable){
				var=(ILinkable) receiver;
			}
			
			// var is null for receivers that are neither wrappers nor linkables, which gives
			// false.
			return var ==null ? false :(var.getLink().getSemanticDomain() == Link.Domain.PROFINET) ? true : false;
		}
	}
}
