/*
 * Checks references that reach into another POU through an instance. When the root type is a
 * PouType and there are at least two segments, the second segment must name an element of that
 * POU. As an assignment target, that element must be VAR_INPUT; anywhere else, it must be
 * VAR_OUTPUT. The assignmentTarget flag chooses the rule and stays set until setTarget changes it.
 * Reaching an index segment stops the traversal.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;

public class VariableReferenceCheckVisitor extends StateControlledVisitor
{
	// true if the checked reference is the target of an assignment
	private boolean assignmentTarget = false;
	
	public void setTarget(boolean flag)
	{
		assignmentTarget = flag;
	}
	
	@Override
	public void actOnVariableReferenceBegin(final VariableReference variableReference) 
	{
		// A single-segment reference such as x is skipped. For inst.y, the segment at position 1
		// ("y") is looked up in inst's POU type.
		if (variableReference.getRootType() instanceof PouType
			&& variableReference.getContainedSegments().size() > 1)
		{
			final String elementName = 
				((ReferenceSegment) variableReference.getContainedSegments().elementAt(1)).getSegmentName();
			final PouElement element = 
				((PouType)variableReference.getRootType()).getElement(elementName);
			
			if (null != element)
			{
				// Example: with the flag true and y declared VAR_OUTPUT, the first branch reports.
				// With the flag false, that same y passes.
				if (this.assignmentTarget && element.getSymbolClass() != SymbolClassEnum.INPUT)
				{
					reportNodeProblem(variableReference, EProblemType.SYNTAX_ERROR, 
							"Only VAR_INPUTS of other pous can be the target of an assignment.");
				}
				else if (!this.assignmentTarget && element.getSymbolClass() != SymbolClassEnum.OUTPUT)
				{
					reportNodeProblem(variableReference, EProblemType.SYNTAX_ERROR, 
							"Only VAR_OUTPUTs can be accessed from another pou in a primary expression.");
				}
			}
			else 
			{
				reportNodeProblem(variableReference, EProblemType.UNDECLARD_TYPE, 
						String.format("Element %s not found in pou.", elementName));
			}
		}
	}
	
	/**
	 * Stops the traversal at the first array index segment.
	 */
	@Override
	public void actOnIndexReferenceSegmentBegin(final IndexReferenceSegment referenceSegment) 
	{
		// if an array index is found abort traversal
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
}
