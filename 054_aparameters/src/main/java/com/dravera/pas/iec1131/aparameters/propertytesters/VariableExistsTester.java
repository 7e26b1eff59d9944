package com.dravera.pas.iec1131.aparameters.propertytesters;

import com.dravera.pas.iec1131.aparameters.predicates.IEC1131ITNodeExistsPredicate;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester that checks whether the variable behind a selected
 * instance tree node exists.
 *
 */
public class VariableExistsTester extends PropertyTester {
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		// Any receiver that is not an instance tree node, including null, yields false.
		if (receiver instanceof IEC1131InstanceTreeNode){
			
			// array group tree nodes are excluded
			if (receiver instanceof IEC1131ArrayGroupTreeNode){
				return false;
			}
			
			IEC1131InstanceTreeNode itNode = (IEC1131InstanceTreeNode) receiver;
			return new IEC1131ITNodeExistsPredicate().test(itNode);
		} else {
			return false;
		}
	}

}
