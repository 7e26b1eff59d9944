/*
 * Translates the structured-text statements and expressions of one POU into an ICR tree and
 * renders that tree as a C source file. The walker calls each actOn...Begin handler, which pushes
 * an ICR node onto icrStack. Child walks add operands or statements to whatever node is on top,
 * and each actOn...End handler pops its node and attaches it to the parent found by peek.
 * Expressions that need helper code (temporaries, zero checks, overflow and range checks, system
 * function calls) append it to the shared pending statementList. Each statement's End handler
 * flushes that list into its container just before the statement itself, so the helpers run first.
 * The traverse overrides fix the order in which children are walked and capture each child's
 * pending statements separately; generateCode drives the whole walk and produces the file.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.code.IIcrCodeFile;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.fixedPoint.IcrFixedPointBuilder;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.fixedPoint.IcrFixedPointBuilder.IcrTemporaryCodeBlock;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements.CodeNumbersOption;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IPossibleNegationOperatorICR;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.ETemporaryVariablePrefix;
import com.dravera.ssp.compiler.frontend.model.icr.code.IcrCodeFile;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.CommentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.DivOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.FunctionCallExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.ModOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.PowOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.misc.temporaryNodes.TemporaryResultStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.CaseLiteralOperandICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.ConversionExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.EConstantICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.FloatLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.PouReferenceICR.EPouReferenceElement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.RangeICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.AddOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalAndOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalNotOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.MulOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.SubOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.BinaryShortCircuitStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.BreakICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CaseStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.CopyComplexStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareAndAssignICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.DeclareICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ForStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.MemoryBarrierICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInOutAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterInputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ParameterOutputAssignmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.RepeatStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.ReturnICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.WhileStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.CallSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.DivSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCmpSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MemCopySystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ModSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.MulSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.PowSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.SetDiagItemSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.CaseBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR.BranchLoc;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * Handles only the nodes specific to structured text; icrStack, statementList and callNumber are
 * inherited from IcrCodeGenerationBase and shared by every handler below. Every handler assumes
 * the top of icrStack is the node its child results must go into.
 */
public class IcrCodeGenerationST extends IcrCodeGenerationBase {
    /**
     * The variations object is queried throughout for LLVM builtin support, the target
     * architecture, jump table support and fixed-point support.
     */
    public IcrCodeGenerationST(Ast ast, CompilerVariations variations) {

        super(ast, variations);
    }
    
    /**
     * Unwraps a RedefinedType once, so an alias of a structure or array is treated like the
     * complex type itself when choosing between a memory copy and a plain assignment.
     */
    private boolean isComplexType(IType type) {
        if (type instanceof RedefinedType) {
            type = ((RedefinedType) type).getUnderlyingType();
        }
        return type.isComplex();
    }
    
    
    @Override
    public void actOnAssignmentStatementBegin(AssignmentStatement assignment) {
        AICRStatement stmt = null;
        // The decision is made on the source expression's result type, before either side is
        // walked, because the pushed statement must already be on the stack to receive the target
        // and source operands.
        if (isComplexType(assignment.getSource().getResultType())) {
            // Complex values cannot be assigned directly, so a copy statement is used; the LLVM
            // builtin flag is passed on to it.
            stmt = new CopyComplexStatementICR(IcrUtil.getCodeNumber(assignment), 
                    getVariations().supportLLVMBuiltins());
        }
        else {
            stmt = new AssignStatementICR(IcrUtil.getCodeNumber(assignment));
        }
        icrStack.push(stmt);
    }
    
    @Override
    public void actOnAssignmentStatementEnd(AssignmentStatement assignment) {
        // traverseAssignmentStatement walks the target before the source, so the first operand
        // added, the result operand, is the target and the second is the assigned value.
        IICRStatement icrAssignStatement = (IICRStatement)icrStack.pop();
        IICRWithStatements requester = (IICRWithStatements)icrStack.peek();
        if (icrAssignStatement instanceof AssignStatementICR) {
            AssignStatementICR aICR = (AssignStatementICR)icrAssignStatement;
            IICROperand variableRefOp = aICR.getResultOperand();
            // An assignment to a diagnostic-item BOOL becomes a call to the SetDiagItem system
            // function with the reference and the value, instead of a plain store.
            if (isDiagItemBoolOperand(variableRefOp)) {
                IICROperand assignOp        = aICR.getAssignOperand();
                if (variableRefOp instanceof VariableReferenceICR) {
                    VariableReferenceICR v = (VariableReferenceICR)variableRefOp;
                    //remove the assignment part.
                    v.getSegments().remove(v.getSegments().size()-1);
                }
                // The shortened reference is passed first and the value second; the pending helper
                // statements are flushed before the call so they are evaluated before it.
                SetDiagItemSystemFunctionICR setDiagItem = 
                                new SetDiagItemSystemFunctionICR(IcrUtil.getCodeNumber(assignment));
                setDiagItem.addOperand(variableRefOp);
                setDiagItem.addOperand(assignOp);
                requester.addStatementList(statementList);
                statementList.clear();
                requester.addStatement(setDiagItem);
                return;
            }
        }
        
        // Helper statements produced while walking the target and the source go into the container
        // before the assignment that uses them.
        requester.addStatementList(statementList);
        statementList.clear();
        // A complex copy flagged as obsolete is dropped, but its helper statements were already
        // flushed on the line above and still run.
        if (icrAssignStatement instanceof CopyComplexStatementICR) {
            if (!((CopyComplexStatementICR) icrAssignStatement).isObsolete())
                requester.addStatement(icrAssignStatement);                
        }
        else
            requester.addStatement(icrAssignStatement);
    }

    
    
    
    
    @Override
    public void actOnBinaryExpressionBegin(BinaryExpression expr) {
        // Starts empty; the operand walks and the operator walk in traverseBinaryExpression fill
        // in the left operand, right operand and operator.
        BinaryExpressionICR icrAdd = new BinaryExpressionICR();
        icrStack.push(icrAdd);
    }

    
    /**
     * Finishes a binary expression once both operands and the operator are known. Helper
     * statements from each side arrive in separate lists so the left value can be saved before the
     * right side's helpers run. The method then routes special cases: integer DIV and MOD, LINT
     * multiply and power go to dedicated generators. It also handles complex equality, negated
     * operands, BOOL AND/OR, REAL overflow checks, comparison operand hoisting, literal BOOL
     * folding, TIME range checks and fixed-point arithmetic. Each path ends by giving either the
     * expression or a temporary holding its result to the node on top of icrStack.
     */
    public void actOnBinaryExpressionEnd(BinaryExpression expr, StatementListICR leftStatementList,  
                                                                StatementListICR rightStatementList) {
        BinaryExpressionICR icrBinExpr = (BinaryExpressionICR)icrStack.pop();
        long codeNumber = IcrUtil.getCodeNumber(expr);
        
        // The left side's helpers always come first, so its sub-expressions are computed before
        // anything from the right side.
        statementList.addStatementList(leftStatementList);
        // If the right side needs helper statements, the left value is frozen in an SFX temporary
        // first. Otherwise the left operand would be evaluated where the expression is used, after
        // the right side's helpers had already run.
        if (!rightStatementList.isEmpty()) {
            InternalVariableICR tempVarRef = 
                            createTemporaryVariable(icrBinExpr.getLeftOperand().getType(), false, 
                                                                ETemporaryVariablePrefix.SFX);
            // A complex left operand cannot be initialised by assignment, so the temporary is
            // declared and filled by a memory copy instead.
            if (icrBinExpr.getLeftOperand().getType().isComplex()) {
                DeclareICR declReference = new DeclareICR(codeNumber, tempVarRef);
                statementList.addStatement(declReference);                
                MemCopySystemFunctionICR memCpy = new MemCopySystemFunctionICR(codeNumber, 
                                                            getVariations().supportLLVMBuiltins());
                memCpy.setResultOperand(tempVarRef);
                memCpy.setAssignOperand(icrBinExpr.getLeftOperand());
                statementList.addStatement(memCpy);                
            }
            else {
                DeclareAndAssignICR declAndAssign = new DeclareAndAssignICR(codeNumber, tempVarRef, icrBinExpr.getLeftOperand());
                statementList.addStatement(declAndAssign);
            }
            // From here on the expression reads the saved copy, and the right side's helpers are
            // placed after the copy.
            icrBinExpr.setLeftOperand(tempVarRef);
            statementList.addStatementList(rightStatementList);
        }
        
        // Only integer DIV and MOD divert to generateDivModCode. REAL and fixed-point division
        // keep the binary expression and fall through, so they still reach the REAL overflow check
        // or the fixed-point builder below.
        if ((icrBinExpr.getOperator() instanceof DivOperatorICR) || (icrBinExpr.getOperator() instanceof ModOperatorICR)) {
        	if (icrBinExpr.getType().isAnyReal() || icrBinExpr.getType().isAnyFixed()) {
        		//no generation here, it is done directly in div and mod
        	} else {
        		// The return is required because generateDivModCode already hands its result to
        		// the requester; falling through would add a second operand.
        		generateDivModCode(icrBinExpr, expr);
        		return;
        	}
        }
        else if ((icrBinExpr.getOperator() instanceof MulOperatorICR) && 
        		((icrBinExpr.getType().getTypeQualifier() == ETypes.LINT) || (icrBinExpr.getType().getTypeQualifier() == ETypes.ULINT))) {
            // LINT and ULINT products are computed by a multiply system function call instead of
            // an inline operator.
            generateSoftwareMultiply(icrBinExpr, expr);
            return;
        }
        else if (icrBinExpr.getOperator() instanceof PowOperatorICR) {
            // Power never stays an inline operator; generatePowerCode emits a call and supplies
            // the result operand itself.
            generatePowerCode(icrBinExpr, expr);
            return;
        } else if ((getVariations().getTarget() == ECpuArchitecture.ppc5200B_elf) && (icrBinExpr.getOperator() instanceof SubOperatorICR)
        		&& icrBinExpr.getLeftOperand().getType().isAnyInt() && (icrBinExpr.getRightOperand().getType().isAnyInt())) {
        	// On this target architecture, an integer subtraction a - b is rewritten as a - (b +
        	// conv(c)). Here c is a SINT literal marked to be moved into a variable constant and
        	// registered as a heap constant, and conv converts it to b's type.
        	// registerTargetConstants registers the same kind of literal before the walk.
        	IICROperand rightOp = icrBinExpr.getRightOperand();
        	IType cType = InternalTypes.lookupType(ETypes.SINT.getTypeName());
        	IntegerLiteralICR minusOneExpr = new IntegerLiteralICR(cType, BigInteger.ZERO);
        	minusOneExpr.setMoveToVarConstant(true); 
        	registerHeapVariableConstant(minusOneExpr);
        	ConversionExpressionICR convMinusOne = new ConversionExpressionICR(rightOp.getType(), minusOneExpr);
        	BinaryExpressionICR addExp = new BinaryExpressionICR(rightOp, convMinusOne, new AddOperatorICR());
        	icrBinExpr.setRightOperand(addExp);
        }      

        // Complex operands support only = and <>; every other operator on a structure or array
        // aborts compilation with an internal error.
        if (icrBinExpr.getLeftOperand().getType().isComplex() || icrBinExpr.getRightOperand().getType().isComplex() ) {
            if ((icrBinExpr.getOperator() instanceof EqOperatorICR) || (icrBinExpr.getOperator() instanceof NeOperatorICR)) {
                // The comparison result lives in a BOOL IFR temporary. It is declared first and
                // then written by the MemCmp system function, which compares the two operands
                // using the AST left child's type as its type override.
                InternalVariableICR ifrVar = createTemporaryVariable
                                                (InternalTypes.lookupType(ETypes.BOOL.getTypeName()), 
                                                        false, ETemporaryVariablePrefix.IFR);
                DeclareICR declIfrVar = new DeclareICR(codeNumber);
                declIfrVar.addOperand(ifrVar);
                
                MemCmpSystemFunctionICR memCmp = new MemCmpSystemFunctionICR(codeNumber, 
                                                            getVariations().supportLLVMBuiltins());
                memCmp.addOperand(ifrVar);
                memCmp.addOperand(icrBinExpr.getLeftOperand());
                memCmp.addOperand(icrBinExpr.getRightOperand());
                memCmp.setTypeOverride(expr.getLeftChild().getResultType());
                statementList.addStatement(declIfrVar);
                statementList.addStatement(memCmp);
                
                // For <> the MemCmp result is inverted in place by assigning NOT ifr back to ifr,
                // so one temporary serves both operators.
                if (icrBinExpr.getOperator() instanceof NeOperatorICR) {
                    UnaryExpressionICR neg = new UnaryExpressionICR();
                    neg.addOperand(ifrVar);
                    neg.setOperator(new LogicalNotOperatorICR());
                    
                    AssignStatementICR memCmpNeq = new AssignStatementICR(codeNumber, ifrVar, neg);
                    statementList.addStatement(memCmpNeq);
                }
                
                // The requester receives the MemCmp result operand, not the binary expression,
                // because the comparison has already been fully emitted as statements.
                IICRNode requester = icrStack.peek();
                if (requester instanceof IICRWithOperand) {
                    ((IICRWithOperand) requester).addOperand(memCmp.getResultOperand());
                }
                return;
            }
            else {
                throw new InternalCompilerException("Unsupported operator for complex operands");
            }
        }
        
        // An operator flagged to negate its right operand is lowered by wrapping that operand in
        // an explicit NOT. Logical NOT is used for BOOL and bitwise NOT for other types. The flag
        // is then cleared so the negation is not applied a second time when the operator is
        // rendered.
        if (icrBinExpr.getOperator() instanceof IPossibleNegationOperatorICR) {
            IPossibleNegationOperatorICR negatableOp = (IPossibleNegationOperatorICR)icrBinExpr.getOperator();
            if (negatableOp.doNegate()) {
                UnaryExpressionICR unaryExpr = new UnaryExpressionICR();
                unaryExpr.addOperand(icrBinExpr.getRightOperand());
                if (icrBinExpr.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
                    unaryExpr.setOperator(new LogicalNotOperatorICR());
                }
                else {
                    unaryExpr.setOperator(new BinaryNotOperatorICR());
                }
                
                icrBinExpr.setRightOperand(unaryExpr);
                ((IPossibleNegationOperatorICR)icrBinExpr.getOperator()).setNegate(false);
            }
        }

        // When both operands are BOOL, bitwise AND/OR are swapped for their logical forms; for
        // example, a AND b on BOOLs becomes a logical AND. Other operators are left as they are.
        if (icrBinExpr.getLeftOperand().getType().getTypeQualifier() == ETypes.BOOL && icrBinExpr.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
            if (icrBinExpr.getOperator() instanceof BinaryAndOperatorICR) {
                icrBinExpr.setOperator(new LogicalAndOperatorICR());
            }
            else if (icrBinExpr.getOperator() instanceof BinaryOrOperatorICR) {
                icrBinExpr.setOperator(new LogicalOrOperatorICR());
            }
        }

		// A REAL or LREAL result is first stored in a DRS temporary, and the overflow check
		// generated from the operands, the temporary and the operator follows it. The requester
		// then receives the temporary instead of the expression. Returning here skips the
		// comparison, TIME and fixed-point steps below.
		if (icrBinExpr.getType().getTypeQualifier() == ETypes.REAL
				|| icrBinExpr.getType().getTypeQualifier() == ETypes.LREAL) {
			// Special handling of floating point overflow

			// Calculate real overflow check
			InternalVariableICR tempVarRef = createTemporaryVariable(
					icrBinExpr.getType(), false,
					ETemporaryVariablePrefix.DRS);

			DeclareAndAssignICR drsVariableIcr = new DeclareAndAssignICR(
					codeNumber);
			drsVariableIcr.addOperand(tempVarRef);
			drsVariableIcr.addOperand(icrBinExpr);
			
			statementList.addStatement(drsVariableIcr);

			IcrRealOverflowGenerator overflowGenerator = new IcrRealOverflowGenerator();
			StatementListICR overflowStatements = 
					overflowGenerator.createRealOverflowCheck(codeNumber,
							icrBinExpr.getLeftOperand(),
							icrBinExpr.getRightOperand(), tempVarRef, icrBinExpr.getOperator());
			
			statementList.addStatementList(overflowStatements);

			IICRNode requester = icrStack.peek();
			if (requester instanceof IICRWithOperand) {
				((IICRWithOperand) requester).addOperand(tempVarRef);
			}
			return;
		} else if (isComparisonOperator(icrBinExpr.getOperator())) {
			// For comparisons, a nested binary or unary left operand is computed into a CONST
			// temporary first, so the comparison only sees plain values. Variables and literals
			// stay in place.
			IICROperand expr1 = icrBinExpr.getLeftOperand();
			if (expr1 instanceof BinaryExpressionICR
					|| expr1 instanceof UnaryExpressionICR) {
				InternalVariableICR exp1TempRef = createTemporaryVariable(
						expr1.getType(), false, ETemporaryVariablePrefix.CONST);

				DeclareAndAssignICR constCalculationIcr1 = new DeclareAndAssignICR(
						codeNumber, exp1TempRef, expr1);

				statementList.addStatement(constCalculationIcr1);

				icrBinExpr.setLeftOperand(exp1TempRef);
			}

			// Handle right expression
			IICROperand expr2 = icrBinExpr.getRightOperand();
			// The right operand is hoisted the same way, after the left, so the evaluation order
			// is kept.
			if (expr2 instanceof BinaryExpressionICR
					|| expr2 instanceof UnaryExpressionICR) {
				InternalVariableICR exp2TempRef = createTemporaryVariable(
						expr2.getType(), false, ETemporaryVariablePrefix.CONST);

				DeclareAndAssignICR constCalculationIcr2 = new DeclareAndAssignICR(
						codeNumber, exp2TempRef, expr2);

				statementList.addStatement(constCalculationIcr2);

				icrBinExpr.setRightOperand(exp2TempRef);
			}

		}

		// Replace boolean short circuits by expressions
		if (icrBinExpr.getLeftOperand() instanceof IntegerLiteralICR) {
			// Only a BOOL literal on the left is folded; a zero value counts as FALSE and any
			// other value as TRUE. For example, FALSE AND x yields FALSE, TRUE AND x yields x,
			// FALSE OR x yields x and TRUE OR x yields TRUE. A literal on the right is never
			// folded here.
			if (icrBinExpr.getLeftOperand().getType().getTypeQualifier() == ETypes.BOOL) {
				IICROperand replacementExpression = null;
				BigInteger leftOpVal = ((IntegerLiteralICR) icrBinExpr.getLeftOperand()).getValue();
				if (icrBinExpr.getOperator() instanceof LogicalAndOperatorICR) {
					if (leftOpVal.compareTo(BigInteger.ZERO) == 0) {
						replacementExpression = icrBinExpr.getLeftOperand();
					} else {
						replacementExpression = icrBinExpr.getRightOperand();
					}
				} else if (icrBinExpr.getOperator() instanceof LogicalOrOperatorICR) {
					if (leftOpVal.compareTo(BigInteger.ZERO) == 0) {
						replacementExpression = icrBinExpr.getRightOperand();
					} else {
						replacementExpression = icrBinExpr.getLeftOperand();
					}
				}

				// When no replacement was chosen, for example for XOR or a comparison, the
				// expression continues to the TIME and fixed-point steps.
				if (replacementExpression != null) {
					IICRNode requester = icrStack.peek();
					if (requester instanceof IICRWithOperand) {
						((IICRWithOperand) requester).addOperand(replacementExpression);
					}
					return;
				}
			}
		}

		// TIME arithmetic keeps the expression as it is but emits an over/underflow check in front
		// of it; addTimeRangeCheck only acts for ADD and SUB.
		if (icrBinExpr.getLeftOperand().getType().isTime() &&
				icrBinExpr.getRightOperand().getType().isTime()) {
			
			addTimeRangeCheck(icrBinExpr, codeNumber);
		}
		else if (icrBinExpr.getLeftOperand().getType().isAnyFixed()) {
			// Any fixed-point left operand sets the fixed-point header flag, even when the builder
			// returns no code. If the builder supplies a result operand, that operand replaces the
			// expression. Otherwise its statements, if any, are still emitted and the original
			// expression is passed on.
			IcrFixedPointBuilder icrFpBuilder = new IcrFixedPointBuilder(this);
			IcrTemporaryCodeBlock fpCalculation = icrFpBuilder.generateBinaryExpressionCode(
					icrBinExpr, codeNumber);
			setFixedPointHeaderNeeded(true);
			if (fpCalculation != null) {
				statementList.addStatementList(fpCalculation.statements);
				if (fpCalculation.resultOperand != null) {
					IICRNode requester = icrStack.peek();
					if (requester instanceof IICRWithOperand) {
						((IICRWithOperand) requester).addOperand(fpCalculation.resultOperand);
					}
					return;
				}
			}
		}
		
		// Default path: the possibly rewritten expression itself becomes the operand of whatever
		// node is on top of the stack.
		IICRNode requester = icrStack.peek();
		if (requester instanceof IICRWithOperand) {
			((IICRWithOperand) requester).addOperand(icrBinExpr);
		}
    }
    
    /**
     * Emits a multiply system function call, computed in a type of at least 4 bytes, and converts
     * the result back to the operands' common type when that type is narrower. For example, a SINT
     * common type is below 4, so the work type is DINT, the product lands in a DINT DRS temporary,
     * and the requester receives that temporary converted to SINT. A LINT common type is used
     * unchanged.
     */
    private void generateSoftwareMultiply(BinaryExpressionICR icrBinExpr, BinaryExpression expr) {
    	//declare a variable with the size: 
    	StatementListICR icrElements = new StatementListICR();
    	IType resultType = icrBinExpr.getOperator().getCommonType(icrBinExpr.getLeftOperand().getType(), 
    			icrBinExpr.getRightOperand().getType());
    	// A missing common type means the operands cannot be combined; compilation stops instead
    	// of emitting untyped code.
    	if (resultType == null) {
    		throw new InternalCompilerException("Couldn't find common type of binary expression.");
    	}    	
    	IType zType = null;
		if (resultType.getTypeSize() < 4) {
			if (resultType.isSigned()) {
				zType = InternalTypes.lookupType(ETypes.DINT.getTypeName());
			} else { 
				zType = InternalTypes.lookupType(ETypes.UDINT.getTypeName());
			}
		} else {
			zType = resultType;
		}
        // The result temporary is declared outside the barrier, so the requester can still refer
        // to it after the barrier block.
        InternalVariableICR zPartVar = createTemporaryVariable(zType, false, ETemporaryVariablePrefix.DRS);
        //declare the result variable with the type 
        DeclareICR declare = new DeclareICR(IcrUtil.getCodeNumber(expr));
        declare.addOperand(zPartVar);
        icrElements.addStatement(declare);
        
        //convert and declare the factors
        
        IICROperand factor1;
        {
        	// The factor copies and the call are grouped inside one memory barrier block whose
        	// code numbers are ignored.
        	MemoryBarrierICR smBarrier = new MemoryBarrierICR(IcrUtil.getCodeNumber(expr), CodeNumbersOption.IGNORE);
        	icrElements.addStatement(smBarrier);
        	
	        // A factor gets its own FACTOR temporary, converted to the work type, only when the
	        // base class says a temporary copy is needed; otherwise the operand is passed to the
	        // call directly.
	        if (needsTemporaryCopy(icrBinExpr.getLeftOperand(), zType)) {
	        	InternalVariableICR factor1Temp = createTemporaryVariable(zType, false, ETemporaryVariablePrefix.FACTOR);        	
	        	ConversionExpressionICR factor1Conv = new ConversionExpressionICR();
	        	factor1Conv.setResultType(zType);
	        	factor1Conv.addOperand(icrBinExpr.getLeftOperand());
		        DeclareAndAssignICR factor1Var = new DeclareAndAssignICR(IcrUtil.getCodeNumber(expr));
		        factor1Var.addOperand(factor1Temp);
		        factor1Var.addOperand(factor1Conv);
		        smBarrier.addStatement(factor1Var);
		        factor1 = factor1Temp;
	        } else {
	        	factor1 = icrBinExpr.getLeftOperand();
	        }
	        
	        IICROperand factor2;
	        if (needsTemporaryCopy(icrBinExpr.getRightOperand(), zType)) {
	        	InternalVariableICR factor2Temp = createTemporaryVariable(zType, false, ETemporaryVariablePrefix.FACTOR);        	
	        	ConversionExpressionICR factor2Conv = new ConversionExpressionICR();
	        	factor2Conv.setResultType(zType);
	        	factor2Conv.addOperand(icrBinExpr.getRightOperand());
		        DeclareAndAssignICR factor2Var = new DeclareAndAssignICR(IcrUtil.getCodeNumber(expr));
		        factor2Var.addOperand(factor2Temp);
		        factor2Var.addOperand(factor2Conv);
		        smBarrier.addStatement(factor2Var);
		        factor2 = factor2Temp;
	        } else {
	        	factor2 = icrBinExpr.getRightOperand();
	        }
	        
	        //call the mult function
	        MulSystemFunctionICR mulFct = new MulSystemFunctionICR(IcrUtil.getCodeNumber(expr));
	        // The operation type tells the system function which width to multiply in; the result
	        // is written into the declared temporary rather than returned.
	        mulFct.setOperationType(zType);
	        mulFct.setResult(zPartVar);
	        mulFct.setFactor1(factor1);
	        mulFct.setFactor2(factor2);
	        smBarrier.addStatement(mulFct);
        }
        // The whole block is appended to the pending statements, so it runs before the statement
        // that uses the product.
        statementList.addStatementList(icrElements);
        //add an conversion, if types differ
        
        IICRNode requester = icrStack.peek();
        if (requester instanceof IICRWithOperand) {        	
        	IICRWithOperand withOperand = (IICRWithOperand) requester;
        	// Types are compared by qualifier; only when widening happened does the requester
        	// receive a conversion instead of the bare temporary.
        	if (resultType.getTypeQualifier() == zType.getTypeQualifier()) {
        		withOperand.addOperand(zPartVar);
        	} else {
        		ConversionExpressionICR zPartConvExpr = new ConversionExpressionICR();
        		zPartConvExpr.setResultType(resultType);
        		zPartConvExpr.addOperand(zPartVar);
        		withOperand.addOperand(zPartConvExpr);
        	}
        }
	}
    
    /**
     * Emits IF condition THEN raise RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE in front
     * of a TIME addition or subtraction; any other operator emits nothing. The bounds tests are
     * rearranged so they subtract from or add to a bound without ever computing left + right, and
     * so they cannot overflow themselves. The limit literals use the right operand's type.
     */
    private void addTimeRangeCheck(BinaryExpressionICR binaryExpr, long codeNumber) {
    	// ADD with two TIME operands: check if over- or underflow will occur
    	if (binaryExpr.getOperator() instanceof AddOperatorICR &&
    			binaryExpr.getLeftOperand().getType().isTime() &&
    			binaryExpr.getRightOperand().getType().isTime()) {
    		
    		statementList.addStatement(new CommentICR(codeNumber, "check if over-/underflow will occur, when adding TIME values"));
    		
    		// IF(right > 0 AND left > TIME#MAX - right) THEN
    		
    		// right > 0
    		
    		BinaryExpressionICR rightGtZero = new BinaryExpressionICR(binaryExpr.getRightOperand(),
    				generateZeroLiteralICR(binaryExpr.getRightOperand().getType()),
    				new GtOperatorICR());
    		
    		// left > TIME#MAX - right
    		
    		BinaryExpressionICR rightSubTimeMax = new BinaryExpressionICR(
    				new IntegerLiteralICR(binaryExpr.getRightOperand().getType(), ETypes.TIME.getUpperBoundBigInt()),
    				binaryExpr.getRightOperand(),
    				new SubOperatorICR());
    		// ADD overflow test: with right > 0, the sum exceeds MAX exactly when left > MAX -
    		// right. For example, with right = 10 and left = MAX - 5, left > MAX - 10 holds and
    		// the error is raised, while left = MAX - 20 passes.
    		BinaryExpressionICR leftGtR1 = new BinaryExpressionICR(binaryExpr.getLeftOperand(),
    				rightSubTimeMax,
    				new GtOperatorICR());
    		
    		// right > 0 AND left > TIME#MAX - right
    		
    		BinaryExpressionICR overflowExpr = new BinaryExpressionICR(rightGtZero,
    				leftGtR1,
    				new LogicalAndOperatorICR());
    		
			// ELSIF (right < 0 AND left < TIME#MIN - right) THEN
    		
    		// right < 0
    		
    		BinaryExpressionICR rightLtZero = new BinaryExpressionICR(binaryExpr.getRightOperand(),
    				generateZeroLiteralICR(binaryExpr.getRightOperand().getType()),
    				new LtOperatorICR());
    		
    		// left < TIME#MIN - right
    		
    		BinaryExpressionICR rightSubTimeMin = new BinaryExpressionICR(
    				new IntegerLiteralICR(binaryExpr.getRightOperand().getType(), BigInteger.valueOf(ETypes.TIME.getLowerBoundLong())),
    				binaryExpr.getRightOperand(),
    				new SubOperatorICR());
    		// ADD underflow test: with right < 0, the sum drops below MIN exactly when left < MIN
    		// - right. For right = -10 the limit is MIN + 10.
    		BinaryExpressionICR leftGtR2 = new BinaryExpressionICR(binaryExpr.getLeftOperand(),
    				rightSubTimeMin,
    				new LtOperatorICR());
    		
    		// right < 0 AND left < TIME#MIN - right
    		
    		BinaryExpressionICR underflowExpr = new BinaryExpressionICR(rightLtZero,
    				leftGtR2,
    				new LogicalAndOperatorICR());

    		// right > 0 AND left > TIME#MAX - right OR
    		// right < 0 AND left < TIME#MIN - right
    		
    		BinaryExpressionICR overOrUnderflowExpression = new BinaryExpressionICR(overflowExpr,
    				underflowExpr,
    				new LogicalOrOperatorICR());
    		
    		// One IF branch joins both conditions with a logical OR, so a single error call covers
    		// overflow and underflow.
    		IfBranchICR ifBranchIcr = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
    		
            ErrorSystemFunctionICR errFunctionIcr = 
                            new ErrorSystemFunctionICR(codeNumber, 
                                                               ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
            ifBranchIcr.addStatement(errFunctionIcr);
    		
            ifBranchIcr.addOperand(overOrUnderflowExpression);
            
            IfStatementICR ifStatement = new IfStatementICR(codeNumber);
            ifStatement.addBranch(ifBranchIcr);
            
            statementList.addStatement(ifStatement);
    		
    	} else if (binaryExpr.getOperator() instanceof SubOperatorICR &&
    			binaryExpr.getLeftOperand().getType().isTime() &&
    			binaryExpr.getRightOperand().getType().isTime()) {
    		
    		// SUB with two TIME operands: ckeck if over- or underflow will occur
    		
    		statementList.addStatement(new CommentICR(codeNumber, "check if over-/underflow will occur, when subtracting TIME values"));
    		
    		// IF (right < 0 AND (left > TIME#MAX + right)) THEN
    		
    		// right < 0
    		
    		BinaryExpressionICR rightLtZero = new BinaryExpressionICR(binaryExpr.getRightOperand(),
    				generateZeroLiteralICR(binaryExpr.getRightOperand().getType()),
    				new LtOperatorICR());

    		// left > TIME#MAX + right

    		BinaryExpressionICR rightPlusTimeMax = new BinaryExpressionICR(
    				new IntegerLiteralICR(binaryExpr.getRightOperand().getType(), ETypes.TIME.getUpperBoundBigInt()),
    				binaryExpr.getRightOperand(),
    				new AddOperatorICR());
    		// SUB overflow test: left - right exceeds MAX only when right < 0 and left > MAX +
    		// right. For example, right = -10 and left = MAX - 5 gives MAX - 5 > MAX - 10, so the
    		// error is raised.
    		BinaryExpressionICR leftGtR1 = new BinaryExpressionICR(binaryExpr.getLeftOperand(),
    				rightPlusTimeMax,
    				new GtOperatorICR());
    		
    		// right < 0 AND (left > TIME#MAX + right)
    		
    		BinaryExpressionICR overflowExpr = new BinaryExpressionICR(rightLtZero,
    				leftGtR1,
    				new LogicalAndOperatorICR());
    		
			// ELSIF (right > 0 AND left < TIME#MIN + right) THEN
    		
    		// right > 0
    		
    		BinaryExpressionICR rightGtZero = new BinaryExpressionICR(binaryExpr.getRightOperand(),
    				generateZeroLiteralICR(binaryExpr.getRightOperand().getType()),
    				new GtOperatorICR());
    		
    		// left < TIME#MIN + right

    		BinaryExpressionICR rightPlusTimeMin = new BinaryExpressionICR(
    				new IntegerLiteralICR(binaryExpr.getRightOperand().getType(), BigInteger.valueOf(ETypes.TIME.getLowerBoundLong())),
    				binaryExpr.getRightOperand(),
    				new AddOperatorICR());
    		// SUB underflow test: with right > 0, left - right drops below MIN exactly when left <
    		// MIN + right.
    		BinaryExpressionICR leftGtR2 = new BinaryExpressionICR(binaryExpr.getLeftOperand(),
    				rightPlusTimeMin,
    				new LtOperatorICR());
    		
    		// right > 0 AND left < TIME#MIN + right
    		
    		BinaryExpressionICR underflowExpr = new BinaryExpressionICR(rightGtZero,
    				leftGtR2,
    				new LogicalAndOperatorICR());

    		// right < 0 AND (left > TIME#MAX + right) OR
    		// right > 0 AND left < TIME#MIN + right
    		
    		BinaryExpressionICR overOrUnderflowExpression = new BinaryExpressionICR(overflowExpr,
    				underflowExpr,
    				new LogicalOrOperatorICR());
    		
    		// Built the same way as the ADD check, with one branch, one OR-ed condition and one
    		// error call, emitted before the subtraction.
    		IfBranchICR ifBranchIcr = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
    		
            ErrorSystemFunctionICR errFunctionIcr = 
                            new ErrorSystemFunctionICR(codeNumber, 
                                                               ESystemErrorCodeList.RESULT_OF_TIME_FUNCTION_OUTSIDE_REPRESENTABLE_RANGE);
            ifBranchIcr.addStatement(errFunctionIcr);
    		
            ifBranchIcr.addOperand(overOrUnderflowExpression);
    		
    		IfStatementICR ifStatement = new IfStatementICR(codeNumber);
    		ifStatement.addBranch(ifBranchIcr);
    		statementList.addStatement(ifStatement);
    	}
    }
    /**
     * The six relational operators whose nested operands actOnBinaryExpressionEnd hoists into
     * CONST temporaries.
     */
    private boolean isComparisonOperator(IICROperator operator) {
        if ((operator instanceof EqOperatorICR) ||
            (operator instanceof GeOperatorICR) ||
            (operator instanceof GtOperatorICR) ||
            (operator instanceof LeOperatorICR) ||
            (operator instanceof LtOperatorICR) ||
            (operator instanceof NeOperatorICR)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Lowers integer DIV or MOD to a system function call computed in a type of at least 4 bytes,
     * and converts the result back to the common type when it was widened. For example, an INT
     * common type is below 4 and signed, so the work type is DINT. The call writes into a DINT DRS
     * temporary, and the requester receives that temporary converted to INT. The divide-by-zero
     * check was already emitted by the operator's Begin handler.
     */
    private void generateDivModCode(BinaryExpressionICR icrBinExpr, BinaryExpression expr) {
    	StatementListICR icrElements = new StatementListICR();
    	IType resultType = icrBinExpr.getOperator().getCommonType(icrBinExpr.getLeftOperand().getType(), 
    			icrBinExpr.getRightOperand().getType());
    	if (resultType == null) {
    		throw new InternalCompilerException("Couldn't find common type of binary expression.");
    	}    	
    	IType divType = null;
		if (resultType.getTypeSize() < 4) {
			if (resultType.isSigned()) {
				divType = InternalTypes.lookupType(ETypes.DINT.getTypeName());
			} else { 
				divType = InternalTypes.lookupType(ETypes.UDINT.getTypeName());
			}
		} else {
			divType = resultType;
		}
        // The result temporary is declared before the dividend and divisor copies so the call can
        // write into it.
        InternalVariableICR divResult = createTemporaryVariable(divType, false, ETemporaryVariablePrefix.DRS);
        //declare the result variable with the type 
        DeclareICR declare = new DeclareICR(IcrUtil.getCodeNumber(expr));
        declare.addOperand(divResult);
        icrElements.addStatement(declare);
        
        //convert and declare the dividend
        
        IICROperand dividend;
        IICROperand divisor;
        {
	        // The dividend gets a DIVIDEND temporary only when the base class reports a copy is
	        // needed. A nested binary expression is first wrapped in a conversion to its own type
	        // before the conversion to the work type.
	        if (needsTemporaryCopy(icrBinExpr.getLeftOperand(), divType)) {
	        	InternalVariableICR dividendTemp = createTemporaryVariable(divType, false, ETemporaryVariablePrefix.DIVIDEND);        	
	        	IICROperand leftOperand = icrBinExpr.getLeftOperand();
	        	if (leftOperand instanceof BinaryExpressionICR) {
	        		ConversionExpressionICR leftOperandConv = new ConversionExpressionICR();
	        		leftOperandConv.setResultType(leftOperand.getType());
	        		leftOperandConv.addOperand(leftOperand);
	        		leftOperand = leftOperandConv;
	        	}
	        	ConversionExpressionICR dividendConv = new ConversionExpressionICR();
	        	dividendConv.setResultType(divType);
	        	dividendConv.addOperand(leftOperand);
		        DeclareAndAssignICR dividendStatement = new DeclareAndAssignICR(IcrUtil.getCodeNumber(expr));
		        dividendStatement.addOperand(dividendTemp);
		        dividendStatement.addOperand(dividendConv);
		        icrElements.addStatement(dividendStatement);
		        dividend = dividendTemp;
	        } else {
	        	dividend = icrBinExpr.getLeftOperand();
	        }
	        
	        //convert and declare the divisor
	        if (needsTemporaryCopy(icrBinExpr.getRightOperand(), divType)) {
	        	// The divisor likewise gets a DIVISOR temporary of the work type only when a copy
	        	// is needed; otherwise the operand is passed directly.
	        	InternalVariableICR divisorTemp = createTemporaryVariable(divType, false, ETemporaryVariablePrefix.DIVISOR);        	
	        	IICROperand rightOperand = icrBinExpr.getRightOperand();
	        	ConversionExpressionICR divisorConv = new ConversionExpressionICR();
	        	divisorConv.setResultType(divType);
	        	divisorConv.addOperand(rightOperand);
		        DeclareAndAssignICR divisorStatement = new DeclareAndAssignICR(IcrUtil.getCodeNumber(expr));
		        divisorStatement.addOperand(divisorTemp);
		        divisorStatement.addOperand(rightOperand);
		        icrElements.addStatement(divisorStatement);
		        divisor = divisorTemp;
	        } else {
	        	divisor = icrBinExpr.getRightOperand();
	        }
        }
        
        // The same setup serves both operators; only the system function differs, and any other
        // operator is reported as an internal error.
        if (icrBinExpr.getOperator() instanceof DivOperatorICR) {       
	        //call the DIV function
	        DivSystemFunctionICR divFct = new DivSystemFunctionICR(IcrUtil.getCodeNumber(expr));
	        divFct.setOperationType(divType);
	        divFct.setResult(divResult);
	        divFct.setDividend(dividend);
	        divFct.setDivisor(divisor);
	        icrElements.addStatement(divFct);
        } else  if (icrBinExpr.getOperator() instanceof ModOperatorICR) {       
	        //call the MOD function
	        ModSystemFunctionICR modFct = new ModSystemFunctionICR(IcrUtil.getCodeNumber(expr));
	        modFct.setOperationType(divType);
	        modFct.setResult(divResult);
	        modFct.setDividend(dividend);
	        modFct.setDivisor(divisor);
	        icrElements.addStatement(modFct);        	
        }
        else {
        	throw new InternalCompilerException("Unknown operand of binary expression");
        }
        
        // The copies and the call are appended to the pending statements, so they precede the
        // statement that reads the result.
        statementList.addStatementList(icrElements);
        //add an conversion, if types differ
        
        IICRNode requester = icrStack.peek();
        if (requester instanceof IICRWithOperand) {        	
        	IICRWithOperand withOperand = (IICRWithOperand) requester;
        	// Same rule as in the software multiply: a conversion is added only when the work
        	// type's qualifier differs from the common type's.
        	if (resultType.getTypeQualifier() == divType.getTypeQualifier()) {
        		withOperand.addOperand(divResult);
        	} else {
        		ConversionExpressionICR divResultConvExpr = new ConversionExpressionICR();
        		divResultConvExpr.setResultType(resultType);
        		divResultConvExpr.addOperand(divResult);
        		withOperand.addOperand(divResultConvExpr);
        	}
        }
	}
    
    /**
     * A real left operand selects the math library path; every other left type goes to the
     * fixed-point builder.
     */
    private void generatePowerCode(BinaryExpressionICR icrBinExpr, BinaryExpression expr) {
    	if (icrBinExpr.getLeftOperand().getType().isAnyReal()) {
    		generateRealPowerCode(icrBinExpr, expr);
    	} else {
    		generateFixedPointPowerCode(icrBinExpr, expr);
    	}
    }    
    
    /**
     * Emits a power system function call with x, y, OUT and ERESULT temporaries, followed by a
     * power overflow check, and gives OUT to the requester. Both inputs are copied into IN
     * temporaries of the common type, so the call receives matching types. For example, x ** 2
     * with a REAL x turns the integer literal 2 into a REAL float literal 2.0 before it is copied
     * into y.
     */
    private void generateRealPowerCode(BinaryExpressionICR icrBinExpr, BinaryExpression expr) {
    	IICROperand x = icrBinExpr.getLeftOperand();
        IICROperand y = icrBinExpr.getRightOperand();
        IType commonType = icrBinExpr.getOperator().getCommonType(
                                x.getType(), y.getType());
        if (commonType == null) {
            throw new InternalCompilerException("Couldn't find common type of binary expression.");
        }    
        
        // Only an integer literal exponent is converted here; other integer operands are converted
        // through the typed declaration of the y temporary.
        if (y instanceof IntegerLiteralICR) {
            IntegerLiteralICR intLiteral = (IntegerLiteralICR)y;
            y = new FloatLiteralICR(commonType, intLiteral.getValue().doubleValue());
        }
        
        long lineNr = IcrUtil.getCodeNumber(expr);
        StatementListICR icrElements = new StatementListICR();
        
        InternalVariableICR xIcr = createTemporaryVariable(commonType, false, ETemporaryVariablePrefix.IN);
        DeclareAndAssignICR declXIcr = new DeclareAndAssignICR(lineNr, xIcr, x, "x"); 
        icrElements.addStatement(declXIcr);
        
        InternalVariableICR yIcr = createTemporaryVariable(commonType, false, ETemporaryVariablePrefix.IN);
        DeclareAndAssignICR declYIcr = new DeclareAndAssignICR(lineNr, yIcr, y, "y"); 
        icrElements.addStatement(declYIcr);

        InternalVariableICR outIcr = createTemporaryVariable(commonType, false, ETemporaryVariablePrefix.OUT);
        DeclareICR declOutIcr = new DeclareICR(lineNr, outIcr, "OUT"); 
        icrElements.addStatement(declOutIcr);
        
        // ERESULT is a UDINT status temporary filled by the call, and the overflow check reads it
        // together with the inputs and OUT.
        InternalVariableICR eresultIcr = createTemporaryVariable(InternalTypes.lookupType(ETypes.UDINT.getName()),
                false, ETemporaryVariablePrefix.ERESULT);
        DeclareICR declEresultIcr = new DeclareICR(lineNr, eresultIcr, "ERESULT"); 
        icrElements.addStatement(declEresultIcr);
        
        PowSystemFunctionICR icrPowFct = new PowSystemFunctionICR(lineNr, commonType, outIcr, xIcr, yIcr, eresultIcr);
        icrElements.addStatement(icrPowFct);

		IcrRealOverflowGenerator overflowGenerator = new IcrRealOverflowGenerator();
		StatementListICR overflowStatements = overflowGenerator.createPowerOverflowCheck(lineNr, xIcr, yIcr, outIcr, eresultIcr);
		icrElements.addStatementList(overflowStatements);
        
        // The whole sequence goes into the pending statements, so it runs before the statement
        // that uses OUT.
        statementList.addStatementList(icrElements);    	
        
        IICRNode parent = icrStack.peek();
        if (parent instanceof IICRWithOperand) {
            ((IICRWithOperand)parent).addOperand(outIcr);
        }
    }

	/**
	 * Delegates the fixed-point power to IcrFixedPointBuilder and sets the fixed-point header flag
	 * so the generated C file includes the fixed-point header.
	 */
	private void generateFixedPointPowerCode(BinaryExpressionICR icrBinExpr, BinaryExpression expr) {
		IcrFixedPointBuilder pointBuilder = new IcrFixedPointBuilder(this);
		setFixedPointHeaderNeeded(true);
		StatementListICR fpStatements = pointBuilder.createdFixedPointPowerFunctionCall(
									icrBinExpr, expr);
		
		// The builder ends its list with a statement that only carries the result operand. That
		// last entry is always taken off the raw list, and its operand goes to the parent only
		// when it is a TemporaryResultStatementICR.
		ArrayList<IICRStatement> flatStatements = fpStatements.getRawList();

		// the last statement carries the result operand
		IICRStatement resultStatement = flatStatements.remove(flatStatements.size() - 1);
		if (resultStatement instanceof TemporaryResultStatementICR) {
			
			IICROperand resultOperand = ((TemporaryResultStatementICR) resultStatement)
					.getResultOperand();
			
	        IICRNode parent = icrStack.peek();
	        if (parent instanceof IICRWithOperand) {
	            ((IICRWithOperand)parent).addOperand(resultOperand);
	        }
		}
		
		statementList.addStatementList(fpStatements);
	}
	
	/**
	 * Used instead of actOnBinaryExpressionEnd for a BOOL AND/OR whose right side produced helper
	 * statements. It builds one short-circuit statement from an SC result temporary, the left
	 * operand, the operator and the right operand. The left and right helper lists are handed over
	 * separately instead of being emitted unconditionally before the expression. The requester
	 * receives the statement's result operand.
	 */
	private void generateShortCircuitCode(BinaryExpression expr, StatementListICR leftStatementList,  
            StatementListICR rightStatementList) {
		// Pops the BinaryExpressionICR pushed by actOnBinaryExpressionBegin; only its operands and
		// operator are reused.
		BinaryExpressionICR icrBinExpr = (BinaryExpressionICR)icrStack.pop();
		BinaryShortCircuitStatementICR scStatement = 
				new BinaryShortCircuitStatementICR(IcrUtil.getCodeNumber(expr));

		// The SC temporary is typed by the AST right child's result type, which is BOOL whenever
		// this path is taken.
		InternalVariableICR refSfxVar = createTemporaryVariable(expr.getRightChild().getResultType(), 
                false, ETemporaryVariablePrefix.SC);
		scStatement.addOperand(refSfxVar);
		scStatement.addOperand(icrBinExpr.getLeftOperand());
		scStatement.setOperator(icrBinExpr.getOperator());
		// Negation is applied to the right operand before it is added as the statement's third
		// operand, so the statement receives the already negated form.
		if (icrBinExpr.getOperator() instanceof IPossibleNegationOperatorICR) {
		    IPossibleNegationOperatorICR negatableOp = (IPossibleNegationOperatorICR)icrBinExpr.getOperator();
		    if (negatableOp.doNegate()) {
		        UnaryExpressionICR unaryExpr = new UnaryExpressionICR();
		        unaryExpr.addOperand(icrBinExpr.getRightOperand());
		        if (icrBinExpr.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
		            unaryExpr.setOperator(new LogicalNotOperatorICR());
		        }
		        else {
		            unaryExpr.setOperator(new BinaryNotOperatorICR());
		        }
		        icrBinExpr.setRightOperand(unaryExpr);
		        ((IPossibleNegationOperatorICR)icrBinExpr.getOperator()).setNegate(false);
		    }
		}
		scStatement.addOperand(icrBinExpr.getRightOperand());

		// Overrides the operator copied earlier, mirroring the BOOL AND/OR swap in
		// actOnBinaryExpressionEnd.
		if (icrBinExpr.getLeftOperand().getType().getTypeQualifier() == ETypes.BOOL && icrBinExpr.getRightOperand().getType().getTypeQualifier() == ETypes.BOOL) {
			if (icrBinExpr.getOperator() instanceof BinaryAndOperatorICR) {
			    scStatement.setOperator(new LogicalAndOperatorICR());
			}
			else if (icrBinExpr.getOperator() instanceof BinaryOrOperatorICR) {
			    scStatement.setOperator(new LogicalOrOperatorICR());
			}
		}
		scStatement.setLeftInstructions(leftStatementList);
		scStatement.setRightInstructions(rightStatementList);    	
	

		// Only the short-circuit statement goes into the pending list; the left and right helper
		// lists travel inside it.
		statementList.addStatement(scStatement);

		IICRNode requester = icrStack.peek();
		if (requester instanceof IICRWithOperand) {
		    IICRWithOperand requesterWithOperand = (IICRWithOperand)requester; 
			requesterWithOperand
			        .addOperand(scStatement.getResultOperand());	        
		}    	
	}
    
    @Override
    public void actOnCaseBranchBegin(CaseBranch caseBranch) {
        // Pushed so the branch's labels are added to it as operands while the labels are walked.
        CaseBranchICR icrCaseBranch = new CaseBranchICR();
        icrStack.push(icrCaseBranch);
    }
    
    @Override
    public void actOnCaseBranchEnd(CaseBranch caseBranch) {
        // Bounds equal to -1 are left out of the check; a range whose lower bound exceeds its
        // upper bound, such as 9..5, aborts compilation.
        for (RangeExpression range : caseBranch.getContainedRanges()) {
            if ((range.getLowerBound() != -1) && (range.getUpperBound() != -1)) {
                if (range.getLowerBound() > range.getUpperBound()) {
                    throw new InternalCompilerException("Lower bound of Range is greater than the upper bound in a CASE branch."); 
                }
            }
        }
        
        CaseBranchICR icrCaseBranch = (CaseBranchICR)icrStack.pop();
        icrCaseBranch.setElseBranch(caseBranch.isElseBranch());
        
        // A branch with no labels is dropped unless it is the ELSE branch.
        if (!icrCaseBranch.getOperands().isEmpty() || icrCaseBranch.isElseBranch()) {        
            ((CaseStatementICR)icrStack.peek()).addBranch(icrCaseBranch);
        }
    }
    
    @Override
    public void actOnCaseStatementBegin(CaseStatement caseStmt) {
        // The control expression and the branches are attached to this node while it is on top of
        // the stack.
        CaseStatementICR icrCaseStatement = new CaseStatementICR(IcrUtil.getCodeNumber(caseStmt));
        icrStack.push(icrCaseStatement);
    }

    
    /**
     * Copies the CASE control value into a CSV temporary once and rewrites every branch to test
     * that temporary through a single CaseLiteralOperandICR. For example, for CASE x OF 1,2: ...
     * 5..9: ..., the CSV temporary is set to x. The first label 1 is moved into a CONST temporary,
     * and the first branch's operands become one CaseLiteralOperandICR over the CSV temporary with
     * the labels CONST and 2.
     */
    @Override
    public void actOnCaseStatementEnd(CaseStatement caseStmt) {
        CaseStatementICR icrCaseStatement = (CaseStatementICR)icrStack.pop();

        IICROperand controlOperand = icrCaseStatement.getControlOperand();

        // The declaration is added to the case statement's own statements, so the control value is
        // computed as part of the CASE node.
        DeclareAndAssignICR declAssignIcrVar = new DeclareAndAssignICR(icrCaseStatement.getCodeNumber());
        InternalVariableICR internalVar = createTemporaryVariable(controlOperand.getType(), false, ETemporaryVariablePrefix.CSV);
        declAssignIcrVar.addOperand(internalVar);
        declAssignIcrVar.addOperand(controlOperand);
        
        icrCaseStatement.addStatement(declAssignIcrVar);
        
        //set the control operand and set the first element
        boolean firstElement = true;
        for (CaseBranchICR icrBranch : icrCaseStatement.getBranches()) {
            if (firstElement == true) {
                icrBranch.setFirstElement(firstElement);
                firstElement = false;
                // Jump tables must be disabled in the variations, otherwise compilation stops; the
                // check only runs when at least one branch exists.
                if (getVariations().isJumpTablesDisabled() == false) {
                    throw new InternalCompilerException("Generation of Jump tables is currently not supported!");
                }
                
                // Only the first label of the first branch is moved into a CONST temporary: a
                // literal directly, or the literal start of a range. The temporary's declaration
                // goes into the pending list, which is flushed before the CASE statement.
                IICROperand elementOperand = icrBranch.getOperands().get(0);
                if (elementOperand instanceof RangeICR) {
                    RangeICR range = (RangeICR)elementOperand;
            
                    if (range.getBeginOperand() instanceof IntegerLiteralICR) {
                        IntegerLiteralICR integerLit = (IntegerLiteralICR)range.getBeginOperand();
                        InternalVariableICR tempVarRef = 
                                        createTemporaryVariable(integerLit.getType(), false, 
                                                                            ETemporaryVariablePrefix.CONST);
                        range.setBegin(tempVarRef);
                        
                        DeclareAndAssignICR declAndAssign = new DeclareAndAssignICR(IcrUtil.getCodeNumber(caseStmt), tempVarRef, integerLit);
                        statementList.addStatement(declAndAssign);
                    }
                }
                else if (elementOperand instanceof IntegerLiteralICR) {
                    IntegerLiteralICR integerLit = (IntegerLiteralICR)elementOperand;
                    InternalVariableICR tempVarRef = 
                                    createTemporaryVariable(integerLit.getType(), false, ETemporaryVariablePrefix.CONST);
                    icrBranch.getOperands().set(0, tempVarRef);
                    
                    DeclareAndAssignICR declAndAssign = new DeclareAndAssignICR(IcrUtil.getCodeNumber(caseStmt), tempVarRef, integerLit);
                    statementList.addStatement(declAndAssign);
                }
            }
            // All labels of a branch are merged into one operand that also carries the control
            // variable, and the branch records the same variable as its condition variable.
            if (!icrBranch.getOperands().isEmpty()) {
                CaseLiteralOperandICR caseOperand = new CaseLiteralOperandICR();
                caseOperand.setControl(internalVar);
                caseOperand.addOperands(icrBranch.getOperands());
                icrBranch.clearOperands();
                icrBranch.addOperand(caseOperand);
                icrBranch.setConditionVar(internalVar);                
            }
        }
        
        // Pending statements, including the CONST declarations above, are flushed before the CASE
        // statement is added.
        IICRWithStatements requester = (IICRWithStatements)icrStack.peek();

        requester.addStatementList(statementList);
        statementList.clear();
        requester.addStatement(icrCaseStatement);
    }
    
    /**
     * Runs after both operands were walked, because traverseBinaryExpression walks the operator
     * last, so the right operand is already on the parent. The handler decides whether a run-time
     * zero test is needed, copies a complex divisor into a DIVISOR temporary first, and emits IF
     * divisor = 0 THEN raise DIVISION_THROUGH_ZERO. The test goes into the pending statements,
     * which traverseBinaryExpression files with the right side's helpers.
     */
    @Override
    public void actOnDivOperatorBegin(DivOperator op) {
    	IICRNode parent = icrStack.peek();
    	if (parent instanceof BinaryExpressionICR) {
    		BinaryExpressionICR expr = (BinaryExpressionICR)parent;
    		expr.setOperator(new DivOperatorICR());
    		  
    		boolean isCheckNecessary = true;    		  
    		IICROperand right = expr.getRightOperand();
    		  
    		// Among the named constants, only the unsigned minimum constants keep the test; every
    		// other named constant skips it.
    		if (right instanceof EConstantICR) {
    			switch ((EConstantICR)right) {
    			case INT8U_MIN: 
    			case INT16U_MIN:
    			case INT32U_MIN:
    			case INT64U_MIN:
    				// for unsigned constants 0 is minimum value
    				break;
    			default:
    				isCheckNecessary = false;
    				break;
    			}
    		} else if (right.getType().isAnyFixed()) {
    			// Fixed-point divisors get no zero test here.
    			isCheckNecessary = false;    			
    		} else if (right instanceof IntegerLiteralICR) {
    			// A non-zero integer literal can never be zero, so the test is skipped; a literal
    			// 0 keeps it and raises the error at run time.
    			if (((IntegerLiteralICR)right).getValue().compareTo(BigInteger.ZERO) != 0) {
    				isCheckNecessary = false;
    			}
    		} else if (right instanceof InternalVariableICR || right instanceof VariableReferenceICR) {
    			// variables can be checked directly, no temporary copy needed
    		} else {
    			// Any other divisor expression is evaluated once into a temporary, so the zero
    			// test and the division read the same value without computing it twice.
    			IICROperand op2 = createTemporaryVariable(right.getType(), false, 
    					ETemporaryVariablePrefix.DIVISOR);
		        DeclareAndAssignICR divisorIcr = new DeclareAndAssignICR(IcrUtil.getCodeNumber(op));
		        divisorIcr.addOperand(op2);
		        divisorIcr.addOperand(right);
		        expr.setRightOperand(op2);
		        statementList.addStatement(divisorIcr);
    			right = op2;
    		}
    		
    		if (isCheckNecessary) {
    			// The zero literal is created in the divisor's own type, so the comparison needs
    			// no conversion.
    			IICROperand nullOperand = generateZeroLiteralICR(right.getType());    		

	    		BinaryExpressionICR binExpr = new BinaryExpressionICR(right, nullOperand, new EqOperatorICR());    		
	    		IfBranchICR ifBranchIcr = new IfBranchICR(BranchLoc.FIRST, 
	                    CodeNumbersOption.IGNORE);
	            ErrorSystemFunctionICR errFunctionIcr = 
	                            new ErrorSystemFunctionICR(IcrUtil.getCodeNumber(op), 
	                                                               ESystemErrorCodeList.DIVISION_THROUGH_ZERO);
	            ifBranchIcr.addStatement(errFunctionIcr);
	            ifBranchIcr.addOperand(binExpr);
	            
	            IfStatementICR ifStatement = new IfStatementICR(IcrUtil.getCodeNumber(op));
	            ifStatement.addBranch(ifBranchIcr);
	            
	            statementList.addStatement(ifStatement);
    		}
    	}
    	else {
    		throw new InternalCompilerException("unknown parent");
    	}
    	
    	//do not go further down here, because the operator and the operands 
        //are treaten specialy
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    
    /**
     * Unlike DIV, MOD always copies the divisor into a DIVISOR temporary and always emits the zero
     * test, even for literals and plain variables. The declaration is emitted before IF divisor =
     * 0 THEN raise MODULO_THROUGH_ZERO, so the test reads the stored value.
     */
    @Override
    public void actOnModOperatorBegin(ModOperator op) {
    	IICRNode parent = icrStack.peek();
    	if (parent instanceof BinaryExpressionICR) {
    		BinaryExpressionICR expr = (BinaryExpressionICR)parent;
    		expr.setOperator(new ModOperatorICR());
    		IICROperand right = expr.getRightOperand();
    		// create temp divisor variable
    		InternalVariableICR rightIcrVar = 
                    createTemporaryVariable(right.getType(), false, 
                                        ETemporaryVariablePrefix.DIVISOR);
    		// The expression's right operand is swapped for the temporary, so the later MOD call
    		// reads the checked value.
    		expr.setRightOperand(rightIcrVar);
    		
		    DeclareAndAssignICR rightAssign = new DeclareAndAssignICR(IcrUtil.getCodeNumber(op));
		    rightAssign.addOperand(rightIcrVar);
		    rightAssign.addOperand(right);
		    // The zero literal takes the temporary's type, which is the original right operand's
		    // type.
		    IntegerLiteralICR zeroLiteral = new IntegerLiteralICR(rightIcrVar.getType(), BigInteger.ZERO);
		    
			// create error check
    		BinaryExpressionICR binExpr = new BinaryExpressionICR(rightIcrVar, zeroLiteral, new EqOperatorICR());    		
    		IfBranchICR ifBranchIcr = new IfBranchICR(BranchLoc.FIRST, CodeNumbersOption.IGNORE);
            ErrorSystemFunctionICR errFunctionIcr = new ErrorSystemFunctionICR(IcrUtil.getCodeNumber(op), 
                                                               ESystemErrorCodeList.MODULO_THROUGH_ZERO);
            ifBranchIcr.addStatement(errFunctionIcr);
            ifBranchIcr.addOperand(binExpr);
            
            IfStatementICR ifStatement = new IfStatementICR(IcrUtil.getCodeNumber(op));
            ifStatement.addBranch(ifBranchIcr);
            
            statementList.addStatement(rightAssign);
            statementList.addStatement(ifStatement);
    	}
    	else {
    		throw new InternalCompilerException("unknown parent");
    	}
    	
    	//do not go further down here, because the operator and the operands 
        //are treaten specialy
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    
    @Override
    public void actOnFBCallStatementBegin(FBCallStatement fbCallStatement) {
        // Collects the call's input, in-out and output parameter assignments while the call's
        // arguments are walked.
        FunctionCallExpressionICR icrExpr = new FunctionCallExpressionICR();
        icrStack.push(icrExpr);
    }

    /**
     * Emits the whole function block call inside one memory barrier block. The order is: pending
     * argument helpers, the instance address in a PIP temporary, input assignments, in-out
     * assignments, the call system function, and then output assignments. Outputs come after the
     * call so they read the values the call produced.
     */
    @Override
    public void actOnFBCallStatementEnd(FBCallStatement fbCallStatement) {
        FunctionCallExpressionICR icrExpr = (FunctionCallExpressionICR)icrStack.pop();
        long codeNumber = IcrUtil.getCodeNumber(fbCallStatement);
        
        IICRWithStatements requester = (IICRWithStatements)icrStack.peek();
        
        // The barrier is attached to the container before it is filled; the pending helper
        // statements are moved inside it so they stay grouped with the call.
        MemoryBarrierICR memBarrier = new MemoryBarrierICR(codeNumber);
        requester.addStatement(memBarrier);
        if (!statementList.isEmpty()) {
            memBarrier.addStatementList(statementList);           
            statementList.clear();
        }

        memBarrier.addStatement(new CommentICR(codeNumber, "FB Call START"));
        
        DeclareAndAssignICR instanceIcr = new DeclareAndAssignICR(codeNumber);       

        // The PIP temporary, typed by the referenced function block type, holds the instance
        // address and is set as the instance reference of every parameter assignment.
        InternalVariableICR icrFBvar = createTemporaryVariable(fbCallStatement.getFBReference().getReferencedType(),
                                                        true, ETemporaryVariablePrefix.PIP);
        instanceIcr.addOperand(icrFBvar);
        
        PouReferenceICR pouRefIcr = new PouReferenceICR();
        pouRefIcr.setReference(fbCallStatement.getFBReference());
        pouRefIcr.setReferenceElement(EPouReferenceElement.INSTANCE_ADDRESS);
        
        instanceIcr.addOperand(pouRefIcr);
        
        memBarrier.addStatement(instanceIcr);
        
        if (!icrExpr.getInParameters().isEmpty()) {
            memBarrier.addStatement(new CommentICR(codeNumber, "Input parameters"));
        }
        
        // Every input assignment needs the instance reference and the call's code number before
        // buildInputParameterStatements turns the inputs into statements.
        for (ParameterInputAssignmentICR param : icrExpr.getInParameters()) {
            param.setInstanceReference(icrFBvar);
            param.setCodeNumber(codeNumber);
        }
        
        memBarrier.addStatementList(buildInputParameterStatements(icrExpr.getInParameters(), codeNumber, icrFBvar));
        
        if (!icrExpr.getInOutParameters().isEmpty()) {
            memBarrier.addStatement(new CommentICR(codeNumber, "InOut parameters"));
        }
        
        for (ParameterInOutAssignmentICR param : icrExpr.getInOutParameters()) {
            param.setInstanceReference(icrFBvar);
            param.setCodeNumber(codeNumber);
            memBarrier.addStatement(param);
        }   
        
        // The call receives both the instance address reference and a code-index reference to the
        // same function block.
        PouReferenceICR instIcr = new PouReferenceICR();
        instIcr.setReference(fbCallStatement.getFBReference());
        instIcr.setReferenceElement(EPouReferenceElement.CODE_INDEX);
        
        
        CallSystemFunctionICR validCallIcr = new CallSystemFunctionICR(codeNumber);
        validCallIcr.setInstanceAddressParameter(pouRefIcr); 
        validCallIcr.setCodeIndexParameter(instIcr);
        // Each call site gets the current callNumber and then increments it, so successive calls
        // in the same generator get consecutive numbers.
        validCallIcr.setCallNumberParameter(callNumber++);
        
        memBarrier.addStatement(validCallIcr);
        
        if (!icrExpr.getOutParameters().isEmpty()) {
            memBarrier.addStatement(new CommentICR(codeNumber, "Output parameters"));
        }
        
        for (ParameterOutputAssignmentICR param : icrExpr.getOutParameters()) {
            param.setInstanceReference(icrFBvar);
            param.setCodeNumber(codeNumber);
            memBarrier.addStatement(param);
        }
        memBarrier.addStatement(new CommentICR(codeNumber, "FB Call END"));
    }
    @Override
    public void actOnForStatementBegin(ForStatement forStmt) {
        // The body, control variable and bounds are attached to this node while it is on top of
        // the stack.
        ForStatementICR forStmtIcr = new ForStatementICR(IcrUtil.getCodeNumber(forStmt));
        icrStack.push(forStmtIcr);        
    }
    
    /**
     * Emits, in order, the helpers of the control variable and the bounds, any remaining pending
     * statements, the INIT and END temporaries, an optional STEP temporary, and then the loop
     * itself. The bounds are copied into temporaries of the control variable's type, so each is
     * evaluated once before the loop instead of on every iteration.
     */
    public void actOnForStatementEnd(ForStatement forStmt, StatementListICR initExpressions) {
        ForStatementICR forLoopIcr = (ForStatementICR)icrStack.pop();

        IICRWithStatements requester = (IICRWithStatements)icrStack.peek();
        requester.addStatementList(initExpressions);

        //we create a new varibale for the init, temp and step var and assign
        //it to a value..
        // for (tempVar = initValue; tempVar < endValue; tempVar += stepValue) {
        IType controlVrIType = forLoopIcr.getControlVar().getType();

        long codeNumber = IcrUtil.getCodeNumber(forStmt);

        // The loop's init operand is replaced by the INIT temporary, and the original expression
        // becomes that temporary's value.
        IICROperand declInitOperand = forLoopIcr.getInitVariable();
        InternalVariableICR internalVarRef = 
                        createTemporaryVariable(controlVrIType, false, ETemporaryVariablePrefix.INIT);
        DeclareAndAssignICR declInitIcrVar = new DeclareAndAssignICR(codeNumber);
        declInitIcrVar.addOperand(internalVarRef);
        declInitIcrVar.addOperand(declInitOperand);
        forLoopIcr.setInitVariable(internalVarRef);
        
        // The final value is stored in an END temporary in the same way.
        IICROperand declEndOperand = forLoopIcr.getFinalVariable();
        internalVarRef = 
                        createTemporaryVariable(controlVrIType, false, ETemporaryVariablePrefix.END);
        DeclareAndAssignICR declEndIcrVar = new DeclareAndAssignICR(codeNumber);
        declEndIcrVar.addOperand(internalVarRef);
        declEndIcrVar.addOperand(declEndOperand);
        forLoopIcr.setFinalVariable(internalVarRef);
        
        requester.addStatementList(statementList);
        statementList.clear();
        requester.addStatement(declInitIcrVar);
        requester.addStatement(declEndIcrVar);
                
        // A FOR loop without BY has no step operand, so no STEP temporary is declared.
        IICROperand declStepOperand = forLoopIcr.getStepVariable();
        if (declStepOperand != null) {
            
            internalVarRef = 
                            createTemporaryVariable(controlVrIType, false, ETemporaryVariablePrefix.STEP);
            DeclareAndAssignICR declStepIcrVar = new DeclareAndAssignICR(codeNumber);        
            declStepIcrVar.addOperand(internalVarRef);
            declStepIcrVar.addOperand(declStepOperand);
            forLoopIcr.setStepVariable(internalVarRef);        

        requester.addStatement(declStepIcrVar);
        }
        requester.addStatement(forLoopIcr);
    }
    
    @Override
    public void actOnIfBranchBegin(IfBranch ifBranch) {
        // The condition operand and body statements are added to this branch while it is on top of
        // the stack.
        IfBranchICR ifBranchIcr = new IfBranchICR();
        icrStack.push(ifBranchIcr);
    }
    
    /**
     * expressionStatements is null when the condition needed no helper statements; in that case
     * the branch's expression calculation is left unset.
     */
    public void actOnIfBranchEnd(IfBranch ifBranch, StatementListICR expressionStatements) {
        IfBranchICR ifBranchIcr = (IfBranchICR)icrStack.pop();
        if (expressionStatements != null) {
            ifBranchIcr.setExpressionCalculation(expressionStatements);        
        }
        // Branches always attach to the IF statement below them on the stack.
        IfStatementICR ifStatementIcr = (IfStatementICR)icrStack.peek();
        ifStatementIcr.addBranch(ifBranchIcr);        
    }
    
    @Override
    public void actOnIfStatementBegin(IfStatement ifStmt) {
        // Branches are attached to this node as they finish.
        IfStatementICR ifStatementIcr = new IfStatementICR(IcrUtil.getCodeNumber(ifStmt));
        icrStack.push(ifStatementIcr);
    }

    @Override
    public void actOnIfStatementEnd(IfStatement ifStmt) {
        // flattenElseIfBranches must run before the pending list is flushed, because it moves the
        // first branch's condition helpers into that list.
        IfStatementICR ifStatement = (IfStatementICR)icrStack.pop();
        
        //IfStatements need to be checked here for branches which have a conditionCalculation
        //and change the way how they exist in the structure internal...  in the end 
        //the else-if case is only an "IF" + "ELSE ( IF [condition] THEN x END_IF)
        flattenElseIfBranches(ifStatement);
        
        IICRWithStatements requester = (IICRWithStatements)icrStack.peek();
        
        // The helpers, including the first condition's, are placed before the IF statement so they
        // run before its first test.
        if (!statementList.isEmpty()) {
            requester.addStatementList(statementList);
            statementList.clear();
        }
        
        requester.addStatement(ifStatement);
    }
    @Override
    public void actOnExitStatementBegin(ExitStatement exitStatement) {
        // EXIT becomes a break added straight to the enclosing container; no stack entry is
        // needed.
        BreakICR breakIcr = new BreakICR(IcrUtil.getCodeNumber(exitStatement));
        IICRWithStatements withStatements = (IICRWithStatements)icrStack.peek();
        withStatements.addStatement(breakIcr);

        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    @Override
    public void actOnRepeatStatementBegin(RepeatStatement repeatStatement) {
        // The loop body and condition attach to this node while it is on top of the stack.
        RepeatStatementICR icrRepeatStatement = 
                new RepeatStatementICR(IcrUtil.getCodeNumber(repeatStatement));
        icrStack.push(icrRepeatStatement);
    }
    
    @Override
    public void actOnRepeatStatementEnd(RepeatStatement repeatStatement) {
        RepeatStatementICR repeatStatementIcr = (RepeatStatementICR)icrStack.pop();
        IICRWithStatements requester = (IICRWithStatements)icrStack.peek();
       
        // Statements still pending when the loop ends are appended after the body inside the loop,
        // not in front of it.
        repeatStatementIcr.getStatementList().addStatementList(statementList);
        statementList.clear();
        requester.addStatement(repeatStatementIcr);
    }
    
    @Override
    public void actOnReturnStatementBegin(ReturnStatement returnStatement) {
        // RETURN is added straight to the enclosing container, and its children are not walked.
        ReturnICR returnIcr = new ReturnICR(IcrUtil.getCodeNumber(returnStatement));
        IICRWithStatements withStatements = (IICRWithStatements)icrStack.peek();
        withStatements.addStatement(returnIcr);

        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnStatementListBegin(StatementList stmtList) {
        // Collects the statements of one block; the handlers of the contained statements add to
        // it.
        StatementListICR icrStmtList = new StatementListICR();
        icrStack.push(icrStmtList);
    }
    
    @Override
    public void actOnStatementListEnd(StatementList stmtList) {
        // The outermost list is left on the stack so generateCode can take it after the walk; only
        // nested lists are popped and merged into their parent.
        if (icrStack.size() > 1) {
            StatementListICR icrStmtList = (StatementListICR)icrStack.pop();
            IICRWithStatements parent = (IICRWithStatements)icrStack.peek();
            parent.addStatementList(icrStmtList);
            
            
        }
    }
    

    @Override
    public void actOnVariableReferenceBegin(VariableReference variableRef) {
        //only the ROOT of the variable reference has to be generated
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    
    @Override
    public void actOnVariableReferenceEnd(VariableReference variableRef) {
        IICRNode requester = icrStack.peek();
        
        // The resolver builds the ICR reference in one step and may produce helper statements,
        // which go into the pending list so they run before the using statement.
        VariableReferenceIcrResolver icrVarRefResolver = new VariableReferenceIcrResolver(this);
        VariableReferenceICR variableRefIcr = icrVarRefResolver.resolveVariable(variableRef);
        statementList.addStatementList(icrVarRefResolver.getAdditionalStatements());

        // A CASE statement takes its control variable this way; any other kind of parent means the
        // reference would be lost, so compilation stops.
        if (requester instanceof IICRWithOperand) {
            ((IICRWithOperand)requester).addOperand(variableRefIcr);
        }
        else if (requester instanceof CaseStatementICR) {
            ((CaseStatementICR)requester).addOperand(variableRefIcr);
        } 
        else {
            throw new InternalCompilerException("loosing variable reference");
        }
    }
    
    @Override
    public void actOnWhileStatementBegin(WhileStatement whileStatement) {
        // The control condition and body attach to this node while it is on top of the stack.
        WhileStatementICR whileStatementICR = WhileStatementICR.Generator.create(IcrUtil.getCodeNumber(whileStatement));
        icrStack.push(whileStatementICR);
    }
    
    @Override
    public void actOnWhileStatementEnd(WhileStatement whileStatement) {
        WhileStatementICR whileStatementICR = (WhileStatementICR)icrStack.pop();
        IICRWithStatements statements = (IICRWithStatements)icrStack.peek();
        
        // The pending statements are stored as the loop's control execution, the statements
        // computed for its condition, instead of being placed before the loop.
        whileStatementICR.setControlExecution(statementList);
        statementList.clear();
        
        statements.addStatement(whileStatementICR);
    }

	/**
	 * Entry point for one POU; returns a code file holding the POU name, the lower-cased C file
	 * name, the C source and the protection state.
	 */
	public IIcrCodeFile generateCode(IIec61131Pou pou) {
		// Reset per POU so that a fixed-point include is emitted only if this POU's code needs it.
		setFixedPointHeaderNeeded(false);
        IcrCodeInitializerGenerator initICR = new IcrCodeInitializerGenerator(pou.getSymbolTable(), this);
        
        // Must run before the walk, so the constant is registered whether or not any subtraction
        // rewrite occurs.
        registerTargetConstants();
        
        pou.getCodeFrameList().acceptWalker(this);
        // Initializers are generated after the walk and then placed before the body, so they run
        // first in the generated function.
        StatementListICR initParameterListIcr = initICR.generateInitializers(pou.getType().getPouType(), false);

        
        // After a complete walk the stack holds either the single outermost statement list or
        // nothing; any other state means a node was not closed and compilation stops.
        if ((icrStack.size() == 1) && (icrStack.peek() instanceof StatementListICR)) {
                StatementListICR anotherStatementList = new StatementListICR();
                anotherStatementList.addStatementList(initParameterListIcr);
                anotherStatementList.addStatementList((StatementListICR) icrStack.pop());
                
                icrStack.push(anotherStatementList);
        } else if (icrStack.isEmpty()) {
                // A POU without code still gets a list holding its initializers.
                StatementListICR anotherStatementList = new StatementListICR();
                anotherStatementList.addStatementList(initParameterListIcr);
                
                icrStack.push(anotherStatementList);
        } else {
                throw new InternalCompilerException("icr node generation failed");
        }

        IICRNode icr = icrStack.peek();
        
        // Post-processing walkers run on the finished tree before rendering, and they are told
        // whether this is a diagnostic POU.
        runIcrWalkers(icr, pou.isDiagPou());
        // A diagnostic POU is always generated as UNPROTECTED; all others use the POU's own
        // protection state.
        EProtectionState protectLevel = 
                pou.isDiagPou() ? EProtectionState.UNPROTECTED : pou.getProtectionState();
        return new IcrCodeFile(pou.getPouName(), pou.getCFileName().toLowerCase(),
        		generateCSource(icr, pou), protectLevel);

	}
	
	private void registerTargetConstants() {
		if (getVariations().getTarget() == ECpuArchitecture.ppc5200B_elf) {
			IType cType = InternalTypes.lookupType(ETypes.SINT.getTypeName());
			IntegerLiteralICR minusOneExpr = new IntegerLiteralICR(cType, BigInteger.ZERO);
			registerHeapVariableConstant(minusOneExpr);
		}		
	}
	/**
	 * Renders the header includes and the implementation function around the statement tree. For a
	 * POU named Motor with C file name motor, the output starts with #include "motor.h" and the
	 * signature void Motor__impl__(TADDRESS __ptTaskData, MOTOR* __this, TADDRESS __ptDebug).
	 */
	private String generateCSource(IICRNode node, IIec61131Pou pou) {	    
	    StringBuilder builder = new StringBuilder();
	    builder.append(String.format("#include \"%s.h\"\n", pou.getCFileName()));
	    builder.append("#include \"systemfunctions.h\"\n");
        // The fixed-point header is included only when the walk asked for it and the variations
        // support fixed point.
        if (needsFixedPointHeader() && getVariations().supportFixedPoint()) {
            builder.append("#include \"fixedPointArithmetic.h\"\n");
        }
	    builder.append(genereateTypeIncludes());
	    builder.append(String.format("void %s__impl__(TADDRESS __ptTaskData, %s* __this, TADDRESS __ptDebug)\n", 
	    		                    pou.getPouName(), pou.getPouName().toUpperCase()));
	    builder.append("{\n");	    
	    builder.append(node.toString(3));
	    builder.append("}\n");
	    
	    return builder.toString();
	}
	
	/**
	 * Rewrites the IF chain so that an ELSIF whose condition needs helper statements gets them
	 * evaluated only when that branch is reached. For example, IF a THEN .. ELSIF b THEN .. ELSIF
	 * c THEN .. ELSE .., where b needs helpers, keeps IF a THEN .. and moves the rest into a new
	 * trailing wrapper branch. That branch holds b's helpers followed by a nested IF b THEN ..
	 * ELSIF c THEN .. ELSE ... The nested IF is flattened again recursively.
	 */
	private void flattenElseIfBranches(IfStatementICR ifStatementIcr) {
	    boolean elseIfFound = false;
	    boolean isFirst = true;
	    
	    IfStatementICR elseIfStatementPart = null;
	    IfBranchICR wrapperBranch = null;
        
	    ArrayList<IfBranchICR> branches = new ArrayList<>();
        
	    for (IfBranchICR branchIcr : ifStatementIcr.getBranches()) {
	        // The first branch's helpers go to the pending list, which actOnIfStatementEnd flushes
	        // before the IF, and are cleared so they are not emitted a second time.
	        if (isFirst == true) {
	            branchIcr.setFirst(true);
	            isFirst = false;
                if (branchIcr.getConditionCalculation() != null) {
                    statementList.addStatementList(branchIcr.getConditionCalculation());
                    branchIcr.getConditionCalculation().clear();
                }
	        }
	        else if (elseIfFound == true) {
	            // Once a helper-needing ELSIF is found, every later branch, including ELSE, moves
	            // into the nested IF in its original order.
	            elseIfStatementPart.addBranch(branchIcr);
	            branches.add(branchIcr);
	        }
	        else {
	            // ELSIF branches before the first one with helpers stay in the outer IF unchanged.
	            if (branchIcr.getConditionCalculation() != null) {
	                elseIfFound = true;
	                elseIfStatementPart = new IfStatementICR(ifStatementIcr.getCodeNumber());
	                elseIfStatementPart.addBranch(branchIcr);
	                branches.add(branchIcr);
	                wrapperBranch = new IfBranchICR();
	                wrapperBranch.addStatementList(branchIcr.getConditionCalculation());
	                branchIcr.getConditionCalculation().clear();
	                wrapperBranch.addStatement(elseIfStatementPart);
	            }
	        }
	    }
	    // Branches are removed after the loop so the branch list is not changed while it is being
	    // iterated.
	    for (IfBranchICR branchIcr : branches) {
	        ifStatementIcr.removeBranch(branchIcr);
	    }
        // The wrapper is added last, after the removals, so it follows the remaining outer
        // branches. The recursion finds the moved branch's helpers already cleared and only
        // reprocesses later branches.
        if (wrapperBranch != null) {
            ifStatementIcr.addBranch(wrapperBranch);
            flattenElseIfBranches(elseIfStatementPart);
        }
	}

    /**
     * Walks the left operand, then the right, then the operator, capturing each walk's pending
     * statements separately. The operator goes last so the DIV and MOD handlers see both operands,
     * and its helpers, such as the zero test, join the right list.
     */
    @Override
    public void traverseBinaryExpression(BinaryExpression expr) {
    	
    	actOnBinaryExpressionBegin(expr);
        Expression exprChildLeft = expr.getLeftChild();
        Expression exprChildRight = expr.getRightChild();
        AOperator operator = expr.getOperator();

        boolean hasShortCircuit = false;
        
        // hasShortCircuit is decided from the AST before walking: both children must be BOOL and
        // the operator must be AND or OR.
        if (expr.getLeftChild().getResultType().getTypeQualifier() == ETypes.BOOL
                        && expr.getRightChild().getResultType().getTypeQualifier() == ETypes.BOOL) {
            if ((expr.getOperator() instanceof OrOperator) || (expr.getOperator() instanceof AndOperator)) {
                hasShortCircuit = true;
            }
        }
        
        StatementListICR leftStatementList = new StatementListICR();        
        StatementListICR rightStatementList = new StatementListICR();        
        // Each child's pending statements are moved into its own list and the shared list is
        // cleared, so the left and right helpers can be placed separately later.
        if (getState() == VisitorStateEnum.WORKING && exprChildLeft != null) {
            exprChildLeft.acceptWalker(this);
            leftStatementList.addStatementList(statementList);
            statementList.clear();
        }
        if (getState() == VisitorStateEnum.WORKING && exprChildRight != null) {
            exprChildRight.acceptWalker(this);
            rightStatementList.addStatementList(statementList);
            statementList.clear();
        }
        if (getState() == VisitorStateEnum.WORKING && operator != null) {
            operator.acceptWalker(this);
            rightStatementList.addStatementList(statementList);
            statementList.clear();
        }
        // Operator and reference handlers set NO_TRAVERSAL to stop descending; it is reset here so
        // the expression still gets finished and the walk goes on.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING); 
        }
        if (getState() == VisitorStateEnum.WORKING) {
            //check shortcircuit
            if (hasShortCircuit && !rightStatementList.isEmpty()) {
            	// The short-circuit form is used only when the right side actually produced
            	// helpers; otherwise the ordinary path gives the same result with less code.
            	generateShortCircuitCode(expr, leftStatementList, rightStatementList);
            }
            else {
            	actOnBinaryExpressionEnd(expr, leftStatementList, rightStatementList);
            }
        }
    }

    @Override
    public void traverseIfBranch(IfBranch branch) {
        actOnIfBranchBegin(branch);
        Expression expression = branch.getExpression();
        StatementList stmtList = branch.getStatementList();
        
        // Stays null when the condition needed no helpers; a non-null list is attached to the
        // branch and later handled by flattenElseIfBranches.
        StatementListICR expressionStatements = null;
        if (getState() == VisitorStateEnum.WORKING && expression != null) {
            expression.acceptWalker(this);
 
            // The condition's helpers are taken out of the shared list before the body is walked,
            // so they are not mixed into the body's statements.
            if (!statementList.isEmpty()) {
                expressionStatements = new StatementListICR();
                expressionStatements.addStatementList(statementList);
                statementList.clear();
            }
        }

        if (getState() == VisitorStateEnum.WORKING && stmtList != null) {
            stmtList.acceptWalker(this);    
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING); 
        }
        
        if (getState() == VisitorStateEnum.WORKING) {
            actOnIfBranchEnd(branch, expressionStatements);
        }
    }

    /**
     * Walks the body first, then the control variable, init, final and step expressions. Each
     * expression's helper statements are gathered into initExpressions, which actOnForStatementEnd
     * places before the loop.
     */
    @Override
    public void traverseForStatement(ForStatement forStatement) {
        actOnForStatementBegin(forStatement);
        VariableReference controlVar = forStatement.getControlVariable();
        Expression initVar = forStatement.getInitExpr();
        Expression endVar = forStatement.getFinalExpr();
        Expression stepVar = forStatement.getLoopExpr();
        StatementList body = forStatement.getStatementList();
        
        //after we have visited all other subnodes we set the init, step and end
        //calculation
        StatementListICR initExpressions = new StatementListICR();
        // The body is walked while the FOR node is on top of the stack, so its statements attach
        // to the loop.
        if (getState() == VisitorStateEnum.WORKING && body != null) {
            body.acceptWalker(this);
        }
        
        
        
        if (getState() == VisitorStateEnum.WORKING && controlVar != null) {
            controlVar.acceptWalker(this);
            if (!statementList.isEmpty()) {
                initExpressions.addStatementList(statementList);
                statementList.clear();
            }
        }
        
        if (getState() == VisitorStateEnum.WORKING && initVar != null) {
            initVar.acceptWalker(this);
            if (!statementList.isEmpty()) {
                initExpressions.addStatementList(statementList);
                statementList.clear();
            }
        }
        if (getState() == VisitorStateEnum.WORKING && endVar != null) {
            endVar.acceptWalker(this);
            if (!statementList.isEmpty()) {
                initExpressions.addStatementList(statementList);
                statementList.clear();
            }
        }
        if (getState() == VisitorStateEnum.WORKING && stepVar != null) {
            stepVar.acceptWalker(this);
            if (!statementList.isEmpty()) {
                initExpressions.addStatementList(statementList);
                statementList.clear();
            }
        }
        
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING); 
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnForStatementEnd(forStatement, initExpressions);
        }
    }
    
    /**
     * Walks the target and then the source while the assignment is on top of the stack, so the
     * operands are added in that order. The helpers of both sides are gathered in order and
     * returned to the shared list, and actOnAssignmentStatementEnd then flushes them before the
     * assignment.
     */
    @Override
    public void traverseAssignmentStatement(AssignmentStatement assignStatement) {
        actOnAssignmentStatementBegin(assignStatement);
        VariableReference left = assignStatement.getTarget();
        Expression right = assignStatement.getSource();

        StatementListICR localList = new StatementListICR();
        if (getState() == VisitorStateEnum.WORKING) {
            left.acceptWalker(this);
            if (!statementList.isEmpty()) {
                localList.addStatementList(statementList);
                statementList.clear();
            }
        }

        if (getState() == VisitorStateEnum.WORKING) {
            right.acceptWalker(this);
            if (!statementList.isEmpty()) {
                localList.addStatementList(statementList);
                statementList.clear();
            }
        }
        // Target helpers come before source helpers, matching the walk order.
        statementList.addStatementList(localList);
        
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING); 
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnAssignmentStatementEnd(assignStatement);        
        }
    }
}
