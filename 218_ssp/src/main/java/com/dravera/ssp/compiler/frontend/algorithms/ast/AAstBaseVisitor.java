package com.dravera.ssp.compiler.frontend.algorithms.ast;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.AddTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.DivTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.ModTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.MulTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators.SubTimeDuration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IoVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.EmptyStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.TaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.FunctionReturnValue;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.GlobalSymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.VarBlock;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.UnspecifiedIOLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.BitType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateAndTimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.DateType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.FixedPointType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IntegralType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeOfDayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TimeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeBlock;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base class for AST tree visitor (IAstVisitor).
 * 
 * <p>
 * This class implements all operations for IAstVisitor interface, 
 * so that derived classes only need to override those functions they
 * actually implement.
 * </p>
 *
 */
public abstract class AAstBaseVisitor extends AAstBaseWalker implements IAstVisitor {
	
	/**
	 * Set independently of the problem list, so hasError can report failure even when no problem
	 * was recorded, for example after an external setErrorFlag call.
	 */
	private boolean errorFlag = false;
	/**
	 * Collects every problem reported by this visitor in order of reporting; it is only emptied by
	 * reset.
	 */
	private final List<IProblem> problems = new ArrayList<>();

	/**
	 * True if at least one problem was collected or the flag was set directly, so an error
	 * survives even if no problem object exists.
	 */
	@Override
	public boolean hasError() {
		return problems.size() > 0 || errorFlag;
	}

	/**
	 * Public so that code outside the visitor can mark the pass as failed without supplying a
	 * problem; the flag stays set until reset.
	 */
	public void setErrorFlag() {
		this.errorFlag = true;
	}

	/**
	 * Takes over problems produced elsewhere; an empty list changes nothing, so the flag is only
	 * raised when something was actually added.
	 */
	protected void addProblems(List<? extends IProblem> problemList) {
		if (!problemList.isEmpty()) {
			setErrorFlag();
		}
		problems.addAll(problemList);
	}

	/**
	 * Records a problem against an AST node; the node may be null, in which case the problem has
	 * no location and is only kept in this visitor's list.
	 */
	protected void reportNodeProblem(AAstNode node, EProblemType problemType, String msg) {
		Problem problem = new Problem();
		problem.setProblemType(problemType);
		problem.setErrorText(msg);

		// Called before the null check, so a trace log is recorded even for problems without a
		// node.
		problem.addTraceLog();
		// A problem is attached to the node as well as to the visitor list, so it can be found
		// from either side.
		if (node != null) {
			problem.setLocation(node.getLocation());
			node.addError(problem);
		}
		this.problems.add(problem);
		this.setErrorFlag();

	}

	/**
	 * Unlike reportNodeProblem, the type must not be null: its location is read unconditionally
	 * and the problem is attached to it.
	 */
	protected void reportTypeProblem(IType node, EProblemType problemType, String msg) {
		Problem problem = new Problem();
		problem.setLocation(node.getLocation());
		problem.setProblemType(problemType);
		problem.setErrorText(msg);

		// Passes 1 where the other report methods use the no-argument form; keep this argument if
		// the call path is changed.
		problem.addTraceLog(1);
		node.addError(problem);
		this.problems.add(problem);
		this.setErrorFlag();

	}

	/**
	 * For problems that belong to no node or type: no location is set and nothing else holds the
	 * problem.
	 */
	protected void reportProblem(EProblemType problemType, String msg) {
		Problem problem = new Problem();
		problem.setProblemType(problemType);
		problem.setErrorText(msg);

		problem.addTraceLog();
		this.problems.add(problem);
		this.setErrorFlag();
	}

	/**
	 * Stores a problem object built by the caller unchanged; every addition also raises the error
	 * flag.
	 */
	protected void addProblem(IProblem problem) {
		this.problems.add(problem);
		this.setErrorFlag();
	}

	/**
	 * Turns an internal compiler exception into a reported problem, taking both its type and text
	 * from the exception.
	 */
	protected void reportInternalError(InternalCompilerException ice, AAstNode node) {
		Problem problem = new Problem();
		problem.setProblemType(ice.getProblemType());
		problem.setErrorText(ice.getMessage());

		// A null node is allowed here too; the problem then carries no location.
		if (node != null) {
			problem.setLocation(node.getLocation());
			node.addError(problem);
		}

		// No trace log is added on this path, unlike the other report methods that build a
		// Problem.
		this.problems.add(problem);
		this.setErrorFlag();
	}

	/**
	 * Returns the internal list itself, not a copy, so changes made by a caller also change what
	 * hasError reports.
	 */
	public List<IProblem> getErrors() {
		return problems;
	}

	/**
	 * Clears both the flag and the list together so the visitor can be reused for another pass;
	 * clearing only one would leave hasError still true.
	 */
	@Override
	public void reset() {
		errorFlag = false;
		problems.clear();
	}	

	/**
	 * Every callback below has an empty body, so a subclass overrides only the node kinds it cares
	 * about and inherits a no-op for the rest.
	 */
	@Override
	public void actOnAstBegin(Ast ast) {
		// nothing to do by default 
	}

	@Override
	public void actOnAstEnd(Ast ast) {
		// nothing to do by default 
	}

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function function) {
		// nothing to do by default 
	}

	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function function) {
		// nothing to do by default 
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock fb) {
		// nothing to do by default 
	}

	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock fb) {
		// nothing to do by default 
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program program) {
		// nothing to do by default 
	}

	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program program) {
		// nothing to do by default 
	}

	@Override
	public void actOnTemporaryVariableBegin(TemporaryVariable tempVar) {
		// nothing to do by default 
	}

	@Override
	public void actOnTemporaryVariableEnd(TemporaryVariable tempVar) {
		// nothing to do by default 
	}

	@Override
	public void actOnVariableBegin(Variable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnVariableEnd(Variable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnInternalVariableBegin(InternalVariable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnInternalVariableEnd(InternalVariable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnMappedVariableBegin(MappedVariable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnMappedVariableEnd(MappedVariable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnExtensionVariableBegin(ExtensionVariable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnExtensionVariableEnd(ExtensionVariable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnGlobalSymbolReferenceBegin(GlobalSymbolReference variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnGlobalSymbolReferenceEnd(GlobalSymbolReference variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnAccessVariableBegin(AccessVariable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnAccessVariableEnd(AccessVariable variable) {
		// nothing to do by default 
	}

	@Override
	public void actOnUnspecifiedIOLocationBegin(UnspecifiedIOLocation unspecifiedLocation) {
		// nothing to do by default 
	}

	@Override
	public void actOnUnspecifiedIOLocationEnd(UnspecifiedIOLocation unspecifiedLocation) {
		// nothing to do by default 
	}

	@Override
	public void actOnIoVariableReferenceBegin(IoVariableReference ioReference) {
		// nothing to do by default 
	}

	@Override
	public void actOnIoVariableReferenceEnd(IoVariableReference ioReference) {
		// nothing to do by default 
	}

	@Override
	public void actOnTypeTableBegin(TypeTable types) {
		// nothing to do by default 
	}

	@Override
	public void actOnTypeTableEnd(TypeTable types) {
		// nothing to do by default 
	}

	@Override
	public void actOnPouTableBegin(PouTable pouTable) {
		// nothing to do by default 
	}

	@Override
	public void actOnPouTableEnd(PouTable pouTable) {
		// nothing to do by default 
	}

	@Override
	public void actOnSymbolTableBegin(SymbolTable symbols) {
		// nothing to do by default 
	}

	@Override
	public void actOnSymbolTableEnd(SymbolTable symbols) {
		// nothing to do by default 
	}

	@Override
	public void actOnGlobalSymbolTableBegin(GlobalSymbolTable globalSymbols) {
		// nothing to do by default 
	}

	@Override
	public void actOnGlobalSymbolTableEnd(GlobalSymbolTable globalSymbols) {
		// nothing to do by default 
	}

	@Override
	public void actOnSingleElementInitializerBegin(SingleElementInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnSingleElementInitializerEnd(SingleElementInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnArrayInitializerEnd(ArrayInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnArrayElementInitializerBegin(ArrayElementInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnArrayElementInitializerEnd(ArrayElementInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnRepeatInitializerBegin(RepeatInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnRepeatInitializerEnd(RepeatInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnStructureInitializerBegin(StructureInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnStructureInitializerEnd(StructureInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnStructureElementInitializerBegin(StructureElementInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnStructureElementInitializerEnd(StructureElementInitializer node) {
		// nothing to do by default 
	}

	@Override
	public void actOnInitializerValueBegin(InitializerValue node) {
		// nothing to do by default 
	}

	@Override
	public void actOnInitializerValueEnd(InitializerValue node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnCodeFrameListBegin(CodeFrameList node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnCodeFrameListEnd(CodeFrameList node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSOperatorBegin(SOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSOperatorEnd(SOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnROperatorBegin(ROperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnROperatorEnd(ROperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSTOperatorBegin(STOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSTOperatorEnd(STOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStatementListBegin(StatementList node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStatementListEnd(StatementList node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnInstructionListBegin(InstructionList node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnInstructionListEnd(InstructionList node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEmptyInstructionBegin(EmptyInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEmptyInstructionEnd(EmptyInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnExpressionInstructionBegin(ExpressionInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnExpressionInstructionEnd(ExpressionInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFBCallInstructionBegin(FBCallInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFBCallInstructionEnd(FBCallInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFunctionCallInstructionEnd(FunctionCallInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSimpleInstructionBegin(SimpleInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSimpleInstructionEnd(SimpleInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnJumpInstructionBegin(JumpInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnJumpInstructionEnd(JumpInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnReturnInstructionBegin(ReturnInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnReturnInstructionEnd(ReturnInstruction node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnJumpLabelBegin(JumpLabel node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnJumpLabelEnd(JumpLabel node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnCaseBranchBegin(CaseBranch node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnCaseBranchEnd(CaseBranch node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnCaseStatementBegin(CaseStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnCaseStatementEnd(CaseStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEmptyStatementBegin(EmptyStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEmptyStatementEnd(EmptyStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnExitStatementBegin(ExitStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnExitStatementEnd(ExitStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnForStatementBegin(ForStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnForStatementEnd(ForStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIfStatementBegin(IfStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIfStatementEnd(IfStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIfBranchBegin(IfBranch node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIfBranchEnd(IfBranch node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnRepeatStatementBegin(RepeatStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnRepeatStatementEnd(RepeatStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnWhileStatementBegin(WhileStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnWhileStatementEnd(WhileStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnRangeExpressionBegin(RangeExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnRangeExpressionEnd(RangeExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnParameterAssignmentBegin(ParameterAssignment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnParameterAssignmentEnd(ParameterAssignment node) {
		// nothing to do by default 		
	}

	/**
	 * The End hook is declared before the Begin hook here; the order of declaration has no effect
	 * on the order of calls.
	 */
	@Override
	public void actOnTaskParameterAssignmentEnd(TaskParameterAssignment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTaskParameterAssignmentBegin(TaskParameterAssignment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnProgramConfigParameterAssignmentEnd(ProgramConfigParameterAssignment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnProgramConfigParameterAssignmentBegin(ProgramConfigParameterAssignment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAssignmentStatementBegin(AssignmentStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAssignmentStatementEnd(AssignmentStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnBinaryExpressionBegin(BinaryExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnBinaryExpressionEnd(BinaryExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnUnaryExpressionBegin(UnaryExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnUnaryExpressionEnd(UnaryExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnOperandExpressionBegin(OperandExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnOperandExpressionEnd(OperandExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFunctionCallExpressionEnd(FunctionCallExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEnumLiteralBegin(EnumLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEnumLiteralEnd(EnumLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIntegerLiteralBegin(IntegerLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIntegerLiteralEnd(IntegerLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFloatLiteralBegin(FloatLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFloatLiteralEnd(FloatLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStringLiteralBegin(StringLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStringLiteralEnd(StringLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTimeLiteralBegin(TimeLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTimeLiteralEnd(TimeLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAddOperatorBegin(AddOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAddOperatorEnd(AddOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAddTimeDurationBegin(AddTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAddTimeDurationEnd(AddTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDivTimeDurationBegin(DivTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDivTimeDurationEnd(DivTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnModTimeDurationBegin(ModTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnModTimeDurationEnd(ModTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnMulTimeDurationBegin(MulTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnMulTimeDurationEnd(MulTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSubTimeDurationBegin(SubTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSubTimeDurationEnd(SubTimeDuration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAndOperatorBegin(AndOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAndOperatorEnd(AndOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDivOperatorBegin(DivOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDivOperatorEnd(DivOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEqOperatorBegin(EqOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEqOperatorEnd(EqOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnExptOperatorBegin(ExptOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnExptOperatorEnd(ExptOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnGeOperatorBegin(GeOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnGeOperatorEnd(GeOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnGtOperatorBegin(GtOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnGtOperatorEnd(GtOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnLDOperatorBegin(LDOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnLDOperatorEnd(LDOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnLeOperatorBegin(LeOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnLeOperatorEnd(LeOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnLtOperatorBegin(LtOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnLtOperatorEnd(LtOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnModOperatorBegin(ModOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnModOperatorEnd(ModOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnMulOperatorBegin(MulOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnMulOperatorEnd(MulOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnNeOperatorBegin(NeOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnNeOperatorEnd(NeOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnNotOperatorBegin(NotOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnNotOperatorEnd(NotOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnOrOperatorBegin(OrOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnOrOperatorEnd(OrOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnUnaryPlusOperatorBegin(UnaryPlusOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnUnaryPlusOperatorEnd(UnaryPlusOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnUnaryMinusOperatorBegin(UnaryMinusOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnUnaryMinusOperatorEnd(UnaryMinusOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSubOperatorBegin(SubOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSubOperatorEnd(SubOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnXorOperatorBegin(XorOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnXorOperatorEnd(XorOperator node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFunctionReturnValueBegin(FunctionReturnValue node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFunctionReturnValueEnd(FunctionReturnValue node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAccuVariableBegin(AccuVariable node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnAccuVariableEnd(AccuVariable node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnVariableReferenceBegin(VariableReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnVariableReferenceEnd(VariableReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnParameterReferenceBegin(ParameterReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnParameterReferenceEnd(ParameterReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnPouReferenceBegin(PouReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnPouReferenceEnd(PouReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFunctionReferenceBegin(FunctionReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFunctionReferenceEnd(FunctionReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTypeReferenceBegin(TypeReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTypeReferenceEnd(TypeReference node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIndexReferenceSegmentEnd(IndexReferenceSegment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnNamedReferenceSegmentBegin(NamedReferenceSegment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnNamedReferenceSegmentEnd(NamedReferenceSegment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFBCallStatementBegin(FBCallStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFBCallStatementEnd(FBCallStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnReturnStatementBegin(ReturnStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnReturnStatementEnd(ReturnStatement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnVarBlockBegin(VarBlock block) {
		// nothing to do by default 		
	}

	@Override
	public void actOnVarBlockEnd(VarBlock block) {
		// nothing to do by default 		
	}

	@Override
	public void actOnArrayTypeBegin(ArrayType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnArrayTypeEnd(ArrayType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDateAndTimeTypeBegin(DateAndTimeType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDateAndTimeTypeEnd(DateAndTimeType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDateTypeBegin(DateType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDateTypeEnd(DateType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEnumerationTypeBegin(EnumerationType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEnumerationTypeEnd(EnumerationType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIntegralTypeBegin(IntegralType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnIntegralTypeEnd(IntegralType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnBitTypeBegin(BitType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnBitTypeEnd(BitType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnPouTypeBegin(PouType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnPouTypeEnd(PouType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnRealTypeBegin(RealType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnRealTypeEnd(RealType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnRedefinedTypeBegin(RedefinedType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnRedefinedTypeEnd(RedefinedType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStringTypeBegin(StringType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStringTypeEnd(StringType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStructElementBegin(StructElement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStructElementEnd(StructElement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEnumElementBegin(EnumElement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnEnumElementEnd(EnumElement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnPouElementBegin(PouElement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnPouElementEnd(PouElement node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStructTypeBegin(StructType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnStructTypeEnd(StructType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSubrangeTypeBegin(SubrangeType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSubrangeTypeEnd(SubrangeType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTimeOfDayTypeBegin(TimeOfDayType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTimeOfDayTypeEnd(TimeOfDayType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTimeTypeBegin(TimeType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTimeTypeEnd(TimeType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTypeBlockBegin(TypeBlock node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTypeBlockEnd(TypeBlock node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDateLiteralBegin(DateLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDateLiteralEnd(DateLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnDateAndTimeLiteralEnd(DateAndTimeLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTimeOfDayLiteralEnd(TimeOfDayLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSoftwareConfigurationBegin(ISoftwareConfig config) {
		// nothing to do by default 		
	}

	@Override
	public void actOnSoftwareConfigurationEnd(ISoftwareConfig config) {
		// nothing to do by default 		
	}

	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnInstanceInitializerEnd(InstanceInitializer node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnResourceDeclarationEnd(Iec61131ResourceDeclaration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTaskConfigurationBegin(TaskConfiguration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTaskConfigurationEnd(TaskConfiguration node) {
		// nothing to do by default 		
	}

	/**
	 * Takes a plain ParameterAssignment and is separate from the TaskParameterAssignment hooks
	 * above; a subclass that needs both must override both.
	 */
	@Override
	public void actOnTaskConfigParamBegin(ParameterAssignment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnTaskConfigParamEnd(ParameterAssignment node) {
		// nothing to do by default 		
	}

	/**
	 * Takes a plain ParameterAssignment and is separate from the ProgramConfigParameterAssignment
	 * hooks above; a subclass that needs both must override both.
	 */
	@Override
	public void actOnProgramConfigParamBegin(ParameterAssignment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnProgramConfigParamEnd(ParameterAssignment node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnProgramConfigurationBegin(ProgramConfiguration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnProgramConfigurationEnd(ProgramConfiguration node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnConversionExpressionBegin(ConversionExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnConversionExpressionEnd(ConversionExpression node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFixedPointTypeBegin(FixedPointType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFixedPointTypeEnd(FixedPointType node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFixedPointLiteralBegin(FixedPointLiteral node) {
		// nothing to do by default 		
	}

	@Override
	public void actOnFixedPointLiteralEnd(FixedPointLiteral node) {
		// nothing to do by default 		
	}

}
