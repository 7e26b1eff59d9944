/*
 * A property tester that narrows VariableExistsTester. A receiver passes only if three things
 * hold. The parent test passes, the receiver is an IEC1131InstanceTreeNode with a project, and
 * TracingRuleInstanceTreeVariableFinder returns links for the node's AST node and name.
 */
package com.dravera.pas.tracing.gui.ui.handlers;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.utilities.VariableExistsTester;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class IsValidVariableTester extends VariableExistsTester {

    /* (non-Javadoc)
     * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
     */
    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
	if(super.test(receiver, property, args, expectedValue)){
	    if(receiver instanceof IEC1131InstanceTreeNode){
		IEC1131InstanceTreeNode node = (IEC1131InstanceTreeNode) receiver;
		
		if(node.getIPasProject().isPresent()){
		    IPasProject project = node.getIPasProject().get();
		    TextNode textNode = node.getAstNodeFor(true);
		    TracingRuleInstanceTreeVariableFinder linkGetter = new TracingRuleInstanceTreeVariableFinder(project);
		    // Only a null result rejects the receiver. Any returned value counts as valid.
		    if(linkGetter.getLinks(textNode, node.getName()) != null){
			return true;
		    }
		}
	    }
	}
        return false;
    }

}
