/*
 * Decides whether an instance tree node stands for a structure. The test looks at its AST node: a
 * structure type, a user type with a resolved type, or a variable or external variable whose type
 * is a structure type.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.function.Predicate;

public class IsStructNodeTypePredicate implements Predicate<IITNode> {

	@Override
	public boolean test(IITNode node) {
		
		Node astNode = node.getASTNode();
		// A user type counts only when getType is non-null.
		if ((astNode instanceof AStructureType) || ((astNode instanceof AUserType) && (((AUserType)astNode).getType() != null))) {
			return true;
		} else if(astNode instanceof AUserDefinedVariable) {
		  Object type = ((AUserDefinedVariable)astNode).getType();
		  if(type instanceof AStructureType) {
		    return true;
		  }
		} else if(astNode instanceof AUserDefinedExternalVariable) {
		  Object type = ((AUserDefinedExternalVariable)astNode).getType();
		  if(type instanceof AStructureType) {
		    return true;
		  }
		}
		
		return false;
	}

}
