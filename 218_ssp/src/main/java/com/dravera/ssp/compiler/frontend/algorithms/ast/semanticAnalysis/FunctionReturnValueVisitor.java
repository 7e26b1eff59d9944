package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.ICodeFrame;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;

import java.util.List;

/**
 * Checks IEC61131 functions if each control flow assigns the return value at least once in the source code
 */
public class FunctionReturnValueVisitor extends StateControlledVisitor {

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function iec61131Function) {
		// Declaration-only functions have no body to check, so the whole subtree is skipped.
		if(iec61131Function.getDocumentType() == EDocumentType.DECLARATION_ONLY) {
			this.setState(VisitorStateEnum.NO_TRAVERSAL);
		} else {
			// Starts as true, so a body that is neither a single IL frame nor a single ST frame is
			// never reported.
			boolean containsReturnVal = true;
			List<ICodeFrame> codeFrames = iec61131Function.getCodeFrameList().getCodeFrames();
			if(codeFrames.size() == 1 && codeFrames.get(0) instanceof InstructionList) { // test for IL Code
				ILFunctionReturnValueVisitor ilFuncRetVisitor = new ILFunctionReturnValueVisitor();
				boolean assigned = ilFuncRetVisitor.checkReturnValueAssignment((InstructionList) codeFrames.get(0));
				if(!assigned) containsReturnVal = false;
			} else if(codeFrames.size() == 1 && codeFrames.get(0) instanceof StatementList) { // test for ST Code
				STFunctionReturnValueVisitor stFuncRetVisitor = new STFunctionReturnValueVisitor();
				codeFrames.get(0).acceptWalker(stFuncRetVisitor);
				if(!stFuncRetVisitor.hasAssignment()) containsReturnVal = false;
			}
			// add problem message when there exists a path without any assignment to the return value
			if(!containsReturnVal) {
				// Reported once per function, no matter how many control paths miss the
				// assignment.
				this.reportNodeProblem(iec61131Function, EProblemType.RETURN_VALUE_UNASSIGNED, 
						String.format("[Error] There exists a control flow in function %s where the return value is not assigned.", iec61131Function.getPouName()));
			}
		}
	}
}
