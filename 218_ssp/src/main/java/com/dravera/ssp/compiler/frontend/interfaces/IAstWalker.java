/*
 * An interface with one void traverse method for each kind of AST node: the whole Ast, programs,
 * functions and function blocks, variables, tables, configuration, initializers, IL instructions,
 * ST statements, expressions, literals, operators, references and types. Every method returns
 * nothing, so a pass that implements it must keep what it learns in its own fields and read them
 * back afterwards. The interface fixes no order in which children are visited and no rule about
 * which method calls which. Each method has its own name rather than an overload, so Java picks
 * the method at the call site by name and not by the argument's runtime class.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.Ast;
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

/**
 * Visitor over the AST, with one traverse method per node type.
 * 
 */
public interface IAstWalker {

	/**
	 * Takes the whole Ast at once. Any result a pass gathers here, such as errors or collected
	 * symbols, has to live in the implementing object, since this and every other method returns
	 * void.
	 */
	public void traverseAst(Ast ast);

	/**
	 * Programs, functions and function blocks each get their own method rather than one shared POU
	 * method. A walker handles each kind separately and decides for itself whether to descend into
	 * its variables and code.
	 */
	public void traverseIec61131Program(Iec61131Program program);

	public void traverseIec61131Function(Iec61131Function function);

	public void traverseIec61131FunctionBlock(Iec61131FunctionBlock functionBlock);

	/**
	 * Takes the Variable type itself. Because the methods have distinct names, passing a more
	 * specific variable object here still reaches this method and not one of the specialised ones
	 * declared below it.
	 */
	public void traverseVariable(Variable variable);

	/**
	 * Internal, mapped, extension and access variables each have their own method. So do
	 * TemporaryVariable, FunctionReturnValue and AccuVariable further down. A pass that must see
	 * every variable kind has to implement all of them, not only traverseVariable.
	 */
	public void traverseInternalVariable(InternalVariable variable);

	public void traverseMappedVariable(MappedVariable variable);

	public void traverseExtensionVariable(ExtensionVariable variable);

	/**
	 * Takes a reference to a global symbol. This method is declared among the variable methods,
	 * not with the reference methods further down.
	 */
	public void traverseGlobalSymbolReference(GlobalSymbolReference reference);

	public void traverseAccessVariable(AccessVariable variable);

	/**
	 * UnspecifiedIOLocation is the only type from the symbols.locations package that this
	 * interface names.
	 */
	public void traverseUnspecifiedIOLocation(UnspecifiedIOLocation location);

	/**
	 * IoVariableReference belongs to the references package but is declared here beside the IO
	 * location method, apart from the other reference methods further down.
	 */
	public void traverseIoVariableReference(IoVariableReference reference);

	/**
	 * Takes the whole type table. The individual types, TypeBlock and element kinds have their own
	 * methods further down, and an implementation calls them as it needs.
	 */
	public void traverseTypeTable(TypeTable typeTable);

	public void traversePouTable(PouTable pouTable);

	/**
	 * The only parameter type that comes from this interfaces package rather than from the AST
	 * model packages. Any ISoftwareConfig implementation can be passed in.
	 */
	public void traverseSoftwareConfiguration(ISoftwareConfig softwareConfig);

	/**
	 * Resource declarations, program configurations, instance initializers and task configurations
	 * all come from the softwareConfig package. Each has its own method, so a configuration pass
	 * reaches them one call at a time.
	 */
	public void traverseResourceDeclaration(Iec61131ResourceDeclaration resourceDeclaration);

	public void traverseProgramConfiguration(ProgramConfiguration programConfiguration);

	public void traverseInstanceInitializer(InstanceInitializer initializer);

	public void traverseTaskConfiguration(TaskConfiguration taskConfiguration);

	/**
	 * SymbolTable and GlobalSymbolTable are separate parameter types with separate methods. A
	 * walker that handles only one of them will not see the other through the same call.
	 */
	public void traverseSymbolTable(SymbolTable symbolTable);

	public void traverseGlobalSymbolTable(GlobalSymbolTable symbolTable);

	/**
	 * Seven initializer forms follow: single element, array, array element, repeat, structure,
	 * plain value and structure element. There is no method for a common initializer supertype, so
	 * a pass that evaluates initial values needs all seven.
	 */
	public void traverseSingleElementInitializer(SingleElementInitializer initializer);

	public void traverseArrayInitializer(ArrayInitializer initializer);

	public void traverseArrayElementInitializer(ArrayElementInitializer initializer);

	public void traverseRepeatInitializer(RepeatInitializer initializer);

	public void traverseStructureInitializer(StructureInitializer initializer);

	public void traverseInitializerValue(InitializerValue initializer);

	public void traverseStructureElementInitializer(StructureElementInitializer initializer);

	/**
	 * Takes a CodeFrameList, which is imported from the code package directly rather than from its
	 * il or st subpackages.
	 */
	public void traverseCodeFrameList(CodeFrameList codeFrameList);

	/**
	 * Three methods for operator classes are declared apart from the arithmetic and comparison
	 * operators further down. Each takes its own class from the operators package.
	 */
	public void traverseSOperator(SOperator sOperator);

	public void traverseROperator(ROperator rOperator);

	public void traverseSTOperator(STOperator stOperator);

	/**
	 * Statement lists and instruction lists have separate entry points. The instruction methods
	 * that follow take types from the il package, and the statement methods after them take types
	 * from the st package.
	 */
	public void traverseStatementList(StatementList statementList);

	public void traverseInstructionList(InstructionList instructionList);

	/**
	 * Seven IL instruction kinds follow: empty, expression, FB call, function call, simple, jump
	 * and return. A walker over IL code has to cover each one, since there is no general
	 * instruction method.
	 */
	public void traverseEmptyInstruction(EmptyInstruction instruction);

	public void traverseExpressionInstruction(ExpressionInstruction instruction);

	public void traverseFBCallInstruction(FBCallInstruction instruction);

	public void traverseFunctionCallInstruction(FunctionCallInstruction instruction);

	public void traverseSimpleInstruction(SimpleInstruction instruction);

	public void traverseJumpInstruction(JumpInstruction instruction);

	public void traverseReturnInstruction(ReturnInstruction instruction);

	/**
	 * Labels have their own method, separate from traverseJumpInstruction. A pass that resolves
	 * jumps needs both.
	 */
	public void traverseJumpLabel(JumpLabel label);

	/**
	 * CaseBranch and IfBranch have methods of their own apart from CaseStatement and IfStatement.
	 * An implementation decides whether the statement method calls the branch method for each
	 * branch.
	 */
	public void traverseCaseBranch(CaseBranch caseBranch);

	public void traverseCaseStatement(CaseStatement caseStatement);

	public void traverseEmptyStatement(EmptyStatement statement);

	/**
	 * Not every ST statement is grouped here. FBCallStatement and ReturnStatement are declared
	 * much later, so search the whole interface when adding statement handling.
	 */
	public void traverseExitStatement(ExitStatement statement);

	public void traverseForStatement(ForStatement forStatement);

	public void traverseIfStatement(IfStatement ifStatement);

	public void traverseIfBranch(IfBranch ifBranch);

	public void traverseRepeatStatement(RepeatStatement repeatStatement);

	public void traverseWhileStatement(WhileStatement whileStatement);

	/**
	 * RangeExpression comes from the common package, so it is shared by the IL and ST parts of the
	 * tree rather than belonging to either.
	 */
	public void traverseRangeExpression(RangeExpression expression);

	/**
	 * Assignment statements, parameter assignments and task parameter assignments each have
	 * separate methods. ProgramConfigParameterAssignment appears a few lines further down, after
	 * two variable methods.
	 */
	public void traverseAssignmentStatement(AssignmentStatement assignmentStatement);

	public void traverseParameterAssignment(ParameterAssignment assignment);

	public void traverseTaskParameterAssignment(TaskParameterAssignment assignment);

	/**
	 * TemporaryVariable and FunctionReturnValue are declared among the assignment methods, apart
	 * from the other variable methods near the top.
	 */
	public void traverseTemporaryVariable(TemporaryVariable variable);

	public void traverseFunctionReturnValue(FunctionReturnValue variable);

	public void traverseProgramConfigParameterAssignment(ProgramConfigParameterAssignment assignment);

	/**
	 * Four expression kinds are declared here: binary, unary, operand and function call.
	 * ConversionExpression is declared near the end of the interface.
	 */
	public void traverseBinaryExpression(BinaryExpression expression);

	public void traverseUnaryExpression(UnaryExpression expression);

	public void traverseOperandExpression(OperandExpression expression);

	public void traverseFunctionCallExpression(FunctionCallExpression expression);

	/**
	 * Five literal kinds are declared here. Date, date-and-time and time-of-day literals come
	 * later, and fixed-point literals come last, so a literal pass must collect methods from three
	 * places.
	 */
	public void traverseEnumLiteral(EnumLiteral literal);

	public void traverseIntegerLiteral(IntegerLiteral literal);

	public void traverseFloatLiteral(FloatLiteral literal);

	public void traverseStringLiteral(StringLiteral literal);

	public void traverseTimeLiteral(TimeLiteral literal);

	/**
	 * The operator methods run roughly in alphabetical order. Each time-duration class from the
	 * functionoperators package sits next to the operators package method it resembles by name,
	 * but the two take different parameter types. Handling one does not cover the other.
	 */
	public void traverseAddOperator(AddOperator operator);

	/**
	 * AddTimeDuration is a separate type from AddOperator, so this method is reached on its own
	 * and not through traverseAddOperator.
	 */
	public void traverseAddTimeDuration(AddTimeDuration operator);

	public void traverseAndOperator(AndOperator operator);

	public void traverseDivOperator(DivOperator operator);

	public void traverseDivTimeDuration(DivTimeDuration operator);

	public void traverseEqOperator(EqOperator operator);

	public void traverseExptOperator(ExptOperator operator);

	public void traverseGeOperator(GeOperator operator);

	public void traverseGtOperator(GtOperator operator);

	/**
	 * Takes an LDOperator. It is declared among the comparison operators only because of the
	 * alphabetical order.
	 */
	public void traverseLDOperator(LDOperator operator);

	public void traverseLeOperator(LeOperator operator);

	public void traverseLtOperator(LtOperator operator);

	public void traverseModOperator(ModOperator operator);

	public void traverseModTimeDuration(ModTimeDuration operator);

	public void traverseMulOperator(MulOperator operator);

	public void traverseMulTimeDuration(MulTimeDuration operator);

	public void traverseNeOperator(NeOperator operator);

	/**
	 * NotOperator, UnaryPlusOperator and UnaryMinusOperator are the operator methods whose names
	 * suggest a single operand. The interface itself still treats them like any other operator
	 * type.
	 */
	public void traverseNotOperator(NotOperator operator);

	public void traverseOrOperator(OrOperator operator);

	public void traverseUnaryPlusOperator(UnaryPlusOperator operator);

	public void traverseUnaryMinusOperator(UnaryMinusOperator operator);

	public void traverseSubOperator(SubOperator operator);

	public void traverseSubTimeDuration(SubTimeDuration operator);

	public void traverseXorOperator(XorOperator operator);

	/**
	 * AccuVariable comes from the symbols package, but its method is placed just before the
	 * reference methods.
	 */
	public void traverseAccuVariable(AccuVariable variable);

	/**
	 * Four kinds of reference follow: variable, parameter, POU, function and type references each
	 * have their own method.
	 */
	public void traverseVariableReference(VariableReference reference);

	public void traverseParameterReference(ParameterReference parameter);

	public void traversePouReference(PouReference reference);

	public void traverseFunctionReference(FunctionReference reference);

	public void traverseTypeReference(TypeReference reference);

	/**
	 * Reference segments come in two kinds, index and named, each with its own method. A walker
	 * that follows a full reference path must implement both.
	 */
	public void traverseIndexReferenceSegment(IndexReferenceSegment segment);

	public void traverseNamedReferenceSegment(NamedReferenceSegment segment);

	/**
	 * These two ST statement methods sit apart from the other statements declared earlier.
	 */
	public void traverseFBCallStatement(FBCallStatement statement);

	public void traverseReturnStatement(ReturnStatement statement);

	/**
	 * The type methods start here. FixedPointType is declared separately near the end of the
	 * interface.
	 */
	public void traverseArrayType(ArrayType type);

	public void traverseDateAndTimeType(DateAndTimeType type);

	public void traverseDateType(DateType type);

	public void traverseEnumerationType(EnumerationType type);

	public void traverseIntegralType(IntegralType type);

	public void traverseBitType(BitType type);

	public void traversePouType(PouType type);

	public void traverseRealType(RealType type);

	public void traverseRedefinedType(RedefinedType type);

	public void traverseStringType(StringType type);

	/**
	 * Struct, enum and POU elements are visited through methods of their own, separate from
	 * traverseStructType, traverseEnumerationType and traversePouType.
	 */
	public void traverseStructElement(StructElement element);

	public void traverseEnumElement(EnumElement element);

	public void traversePouElement(PouElement element);

	public void traverseStructType(StructType type);

	public void traverseSubrangeType(SubrangeType type);

	public void traverseTimeOfDayType(TimeOfDayType type);

	public void traverseTimeType(TimeType type);

	/**
	 * TypeBlock and VarBlock are the two block kinds. They take types from the types and symbols
	 * packages respectively.
	 */
	public void traverseTypeBlock(TypeBlock block);

	public void traverseVarBlock(VarBlock block);

	public void traverseDateLiteral(DateLiteral literal);

	public void traverseDateAndTimeLiteral(DateAndTimeLiteral literal);

	public void traverseTimeOfDayLiteral(TimeOfDayLiteral literal);

	/**
	 * Conversion expressions are declared here, apart from the other expression methods earlier in
	 * the interface.
	 */
	public void traverseConversionExpression(ConversionExpression expression);

	public void traverseFixedPointType(FixedPointType type);

	/**
	 * The last method. Its parameter is named after its type, unlike the other literal methods,
	 * which use the name literal.
	 */
	public void traverseFixedPointLiteral(FixedPointLiteral fixedPointLiteral);

}
