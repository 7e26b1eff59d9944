/*
 * Walks one POU body, and through function references the bodies of the functions it calls,
 * looking for calls to four UDP system functions. IL function call instructions and function call
 * expressions are matched the same way, by case-insensitive type name. The first match sets a flag
 * that containsUDPSystemFunctions reports and sets the visitor state to COMPLETE. Each referenced
 * function is walked with this same instance, so the flag and the set of visited names are shared
 * by the whole nested walk.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.instranceTreeAnalysis;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;

import java.util.HashSet;

/**
 * A simple walker over the abstract syntax tree (AST) for bringing out usage of specific functions in a pou body
 */
public class UdpSysFunctionAstWalker extends StateControlledVisitor {
	private Ast ast;
	/**
	 * Once set to true it is never reset, so the result covers everything this instance has
	 * walked.
	 */
	private boolean foundUdpSystemFunctions = false;
	private HashSet<String> visitedFunctionNames = new HashSet<>();

	public UdpSysFunctionAstWalker(Ast ast) {
		super();
		this.ast = ast;
	}

	public boolean containsUDPSystemFunctions() {
		return this.foundUdpSystemFunctions;
	}

	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction actualNode) {
		// Calls whose referenced type is not resolved are skipped.
		if (actualNode.getReferencedFunction().getReferencedType() != null) {
			String identifierName = actualNode.getReferencedFunction().getReferencedType().getTypeName();
			// The comparison ignores case, so a call written as PSSUDPSEND also matches.
			if ((identifierName.equalsIgnoreCase("pssCreateUDPSocket"))
					|| (identifierName.equalsIgnoreCase("pssReleaseUDPSocket"))
					|| (identifierName.equalsIgnoreCase("pssUDPSend"))
					|| (identifierName.equalsIgnoreCase("pssUDPReceive"))) {
				this.foundUdpSystemFunctions = true;
				// A single match decides the answer, so the state is set to COMPLETE.
				this.setState(VisitorStateEnum.COMPLETE);
			}
		}
	}

	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression actualNode) {
		if (actualNode.getReferencedFunction().getReferencedType() != null) {
			String identifierName = actualNode.getReferencedFunction().getReferencedType().getTypeName();

			if ((identifierName.equalsIgnoreCase("pssCreateUDPSocket"))
					|| (identifierName.equalsIgnoreCase("pssReleaseUDPSocket"))
					|| (identifierName.equalsIgnoreCase("pssUDPSend"))
					|| (identifierName.equalsIgnoreCase("pssUDPReceive"))) {
				this.foundUdpSystemFunctions = true;
				this.setState(VisitorStateEnum.COMPLETE);
			}
		}
	}
	
	@Override
	public void actOnFunctionReferenceBegin(FunctionReference actualNode) {
		if (actualNode.getReferencedType() != null) {
			// add returns false for a name already seen, so each function body is walked at most
			// once per walker, and functions that reference each other do not loop.
			if (visitedFunctionNames.add(actualNode.getReferencedType().getTypeName())) {
				// Function has not been analyzed yet
				IIec61131Pou pouToWalk = this.ast.getPouByName(actualNode.getReferencedType().getTypeName());
				// Referenced names for which the AST has no POU are skipped.
				if (pouToWalk != null) {
					pouToWalk.acceptWalker(this);
				}
			}
		}
	}

}
