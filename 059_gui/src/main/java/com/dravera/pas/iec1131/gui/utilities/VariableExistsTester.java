/*
 * Property tester for plugin expressions that reports whether an instance tree node has an AST
 * node that is not an aspect. test accepts only IEC1131InstanceTreeNode receivers that are not
 * array group nodes and hands them to the inner predicate. The property, args and expectedValue
 * arguments are ignored.
 */
package com.dravera.pas.iec1131.gui.utilities;

import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;

import java.util.function.Predicate;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Plugin.xml test for variable which require a generic 
 * expression to be defined in the plugin.xml file.
 *
 */
public class VariableExistsTester extends PropertyTester {

	/**
	 * Predicate which allows for checking if an AST node, which is
	 * not an aspect, exists for the evaluated node.
	 */
	private class IEC1131ITNodeExistsPredicate implements Predicate<IEC1131InstanceTreeNode> {

		@Override
		public boolean test(IEC1131InstanceTreeNode node) {
			// A missing AST node and an AAspect node both count as not existing.
			TextNode astNode = node.getAstNodeFor(true);
			if (astNode == null || astNode instanceof AAspect)
				return false;
			return true;
		}

	}

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		// Array group nodes are rejected even though they are instance tree nodes; any other
		// receiver, including null, gives false.
		if (receiver instanceof IEC1131InstanceTreeNode && !(receiver instanceof IEC1131ArrayGroupTreeNode)) {

			IEC1131InstanceTreeNode itNode = (IEC1131InstanceTreeNode) receiver;
			// A new predicate is made on each call; it holds no state.
			return new IEC1131ITNodeExistsPredicate().test(itNode);
		} 
		else
			return false;
	}
}
