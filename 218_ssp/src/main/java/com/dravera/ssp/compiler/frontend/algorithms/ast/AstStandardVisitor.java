/*
 * Walks a program syntax tree depth first: type table, POU table, software configuration, and
 * everything below them. Each node is bracketed between a begin hook and an end hook, and each
 * child is handed back to this walker through the child's acceptWalker method. POUs visit their
 * declarations before their code, and statements visit conditions or targets before bodies or
 * sources. Single children are mostly checked for null and skipped, so a partly built tree can
 * still be walked. The class declares no fields, so a subclass keeps whatever state it needs in
 * the hooks and relies on the fixed hook order laid out here.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast;

import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.ICodeFrame;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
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
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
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
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IoVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ABaseStatement;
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
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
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
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.AIOLocation;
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

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * <p>The simple implementation of the {@link IAstWalker} interface.
 * The methods {@code traverse*} are implemented like described in
 * the description of the interface {@link IAstWalker}.
 * They all invoke the methods {@code actOn*Begin} at the beginning,
 * {@code traverse*(...)} of child objects most time in the middle and
 * {@code actOn*End} in the end.</p>
 * 
 * <p>The {@code actOn*Begin} and {@code actOn*End} methods are not
 * implemented in this class. They are just prepared so that subclasses
 * of this class can implement these methods to specifying the function of
 * the Visitor.</p>
 * 
 */
public class AstStandardVisitor extends AAstBaseVisitor {

	// ---------- Top level traverse methods ----------

	@Override
	public void traverseAst(final Ast ast) {
		// The begin hook fires before any child is touched and the end hook after all of them, so
		// a subclass can open a scope in one and close it in the other. Every traverse method
		// below keeps this bracketing, except the instruction methods, which visit their jump
		// labels before their own begin hook.
		this.actOnAstBegin(ast);
		// All three parts are fetched up front and each is visited only if present, so an Ast
		// without a type table, POU table or software configuration is still walked.
		final TypeTable typeTable = ast.getTypeTable();
		final PouTable pouTable = ast.getPouTable();
		final ISoftwareConfig swConfig = ast.getSWConfiguration();

		// Types go first, then POUs, then the software configuration, so a subclass that records
		// type declarations has seen them all before any POU or configuration is walked.
		if (typeTable != null)
			typeTable.acceptWalker(this);
		if (pouTable != null)
			pouTable.acceptWalker(this);
		if (swConfig != null)
			swConfig.acceptWalker(this);

		this.actOnAstEnd(ast);
	}

	@Override
	public void traverseIec61131Function(final Iec61131Function function) {
		this.actOnIec61131FunctionBegin(function);
		final SymbolTable symtabel = function.getSymbolTable();
		final CodeFrameList codeFrame = function.getCodeFrameList();

		// Declarations come before code: the symbol table is walked before the code frame list, so
		// a subclass can build a name lookup in the symbol hooks and use it while statements are
		// visited. Either part may be null, and then only the other one is walked.
		if (symtabel != null)
			symtabel.acceptWalker(this);
		if (codeFrame != null)
			codeFrame.acceptWalker(this);

		this.actOnIec61131FunctionEnd(function);
	}

	@Override
	public void traverseIec61131FunctionBlock(
			final Iec61131FunctionBlock functionBlock) {
		this.actOnIec61131FunctionBlockBegin(functionBlock);
		final SymbolTable symtabel = functionBlock.getSymbolTable();
		final CodeFrameList codeFrame = functionBlock.getCodeFrameList();

		// Same declarations-then-code order as for a function; a function block whose code frame
		// list is null still has its symbols visited.
		if (symtabel != null)
			symtabel.acceptWalker(this);
		if (codeFrame != null)
			codeFrame.acceptWalker(this);

		this.actOnIec61131FunctionBlockEnd(functionBlock);
	}

	@Override
	public void traverseIec61131Program(final Iec61131Program program) {
		this.actOnIec61131ProgramBegin(program);
		final SymbolTable symtabel = program.getSymbolTable();
		final CodeFrameList codeFrame = program.getCodeFrameList();

		// Programs follow the same order as functions and function blocks, so all three POU kinds
		// produce the same shape of hook sequence for their symbols and code.
		if (symtabel != null)
			symtabel.acceptWalker(this);
		if (codeFrame != null)
			codeFrame.acceptWalker(this);

		this.actOnIec61131ProgramEnd(program);
	}

	// ---------- Symbols ----------

	@Override
	public void traverseTemporaryVariable(final TemporaryVariable temporaryVar) {
		this.actOnTemporaryVariableBegin(temporaryVar);
		// A temporary variable visits its declared type reference first and its initializer
		// second; for a declaration x : INT := 5 the hooks see the INT reference, then the
		// initializer holding 5.
		final TypeReference declaredType = temporaryVar.getDeclaredType();
		if (declaredType != null)
			declaredType.acceptWalker(this);
		final ABaseInitializer initializer = temporaryVar.getInitializer();
		if (initializer != null)
			initializer.acceptWalker(this);

		this.actOnTemporaryVariableEnd(temporaryVar);
	}

	@Override
	public void traverseVariable(final Variable variableSymbol) {
		this.actOnVariableBegin(variableSymbol);
		// Type before initializer, matching the temporary variable case, so a subclass already
		// knows the target type when it reaches the initial value.
		final TypeReference declaredType = variableSymbol.getDeclaredType();
		if (declaredType != null)
			declaredType.acceptWalker(this);
		final ABaseInitializer initializer = variableSymbol.getInitializer();
		if (initializer != null)
			initializer.acceptWalker(this);

		this.actOnVariableEnd(variableSymbol);
	}

	@Override
	public void traverseInternalVariable(InternalVariable internalVar) {
		this.actOnInternalVariableBegin(internalVar);
		// Internal variables keep the same type-then-initializer order; either part may be absent
		// and is then skipped.
		final TypeReference declaredType = internalVar.getDeclaredType();
		if (declaredType != null) {
			declaredType.acceptWalker(this);
		}
		final ABaseInitializer initializer = internalVar.getInitializer();
		if (initializer != null) {
			initializer.acceptWalker(this);
		}

		this.actOnInternalVariableEnd(internalVar);
	}

	@Override
	public void traverseMappedVariable(MappedVariable mappedVar) {
		this.actOnMappedVariableBegin(mappedVar);
		// A mapped variable visits its type and then its IO location; this method reads no
		// initializer from it.
		final TypeReference declaredType = mappedVar.getDeclaredType();
		if (declaredType != null) {
			declaredType.acceptWalker(this);
		}
		final AIOLocation ioLoc = mappedVar.getIOLocation();
		if (ioLoc != null) {
			ioLoc.acceptWalker(this);
		}

		this.actOnMappedVariableEnd(mappedVar);
	}

	@Override
	public void traverseExtensionVariable(ExtensionVariable extensionVar) {
		this.actOnExtensionVariableBegin(extensionVar);
		// Three optional children in fixed order: the declared type, the IO location, and the
		// reference to the variable this one extends, each skipped when null.
		final TypeReference declaredType = extensionVar.getDeclaredType();
		if (declaredType != null) {
			declaredType.acceptWalker(this);
		}
		final AIOLocation ioLoc = extensionVar.getIOLocation();
		if (ioLoc != null) {
			ioLoc.acceptWalker(this);
		}
		// The extended variable is walked as a full VariableReference, so its segments fire their
		// own begin and end hooks nested inside this variable's pair.
		final VariableReference extensionOf = extensionVar.getExtensionOf();
		if (extensionOf != null) {
			extensionOf.acceptWalker(this);
		}

		this.actOnExtensionVariableEnd(extensionVar);
	}

	@Override
	public void traverseAccuVariable(AccuVariable accuVar) {
		// No children: only the two accumulator hooks fire, back to back.
		this.actOnAccuVariableBegin(accuVar);
		this.actOnAccuVariableEnd(accuVar);
	}

	@Override
	public void traverseFunctionReturnValue(FunctionReturnValue returnVal) {
		// Leaf node with only its begin and end hooks.
		this.actOnFunctionReturnValueBegin(returnVal);
		this.actOnFunctionReturnValueEnd(returnVal);
	}

	@Override
	public void traverseGlobalSymbolReference(GlobalSymbolReference globRef) {
		this.actOnGlobalSymbolReferenceBegin(globRef);
		// The referenced symbol is visited between the hooks without a null check, so the
		// reference must hold a symbol whenever this method is reached.
		globRef.getSymbolReference().acceptWalker(this);
		this.actOnGlobalSymbolReferenceEnd(globRef);

	}

	@Override
	public void traverseAccessVariable(AccessVariable accessVar) {
		this.actOnAccessVariableBegin(accessVar);
		// Declared type first, then the variable this access variable points to; both are
		// optional.
		final TypeReference declaredType = accessVar.getDeclaredType();
		if (declaredType != null) {
			declaredType.acceptWalker(this);
		}
		final VariableReference refVar = accessVar.getVarReference();
		if (refVar != null) {
			refVar.acceptWalker(this);
		}
		this.actOnAccessVariableEnd(accessVar);
	}

	// ---------- Variable Reference ----------

	@Override
	public void traverseIoVariableReference(IoVariableReference ioVariableRef) {
		this.actOnIoVariableReferenceBegin(ioVariableRef);
		// Segments are visited strictly in list order; for segments [named, index] the named
		// segment's hooks fire before the index segment's, and each segment's own children nest
		// inside its pair.
		final ListIterator<ReferenceSegment> segmentIt = ioVariableRef
				.getContainedSegments().listIterator();
		while (segmentIt.hasNext())
			segmentIt.next().acceptWalker(this);
		this.actOnIoVariableReferenceEnd(ioVariableRef);
	}

	@Override
	public void traverseUnspecifiedIOLocation(
			UnspecifiedIOLocation unspecifiedIO) {
		this.actOnUnspecifiedIOLocationBegin(unspecifiedIO);
		this.actOnUnspecifiedIOLocationEnd(unspecifiedIO);
	}

	// ---------- Tables ----------

	@Override
	public void traverseTypeTable(final TypeTable typeTable) {
		// Each type returned by getAllTypes is visited in the order that collection iterates,
		// between the table's two hooks.
		this.actOnTypeTableBegin(typeTable);
		for (IType type : typeTable.getAllTypes())
			type.acceptWalker(this);
		this.actOnTypeTableEnd(typeTable);
	}

	@Override
	public void traversePouTable(final PouTable pouTable) {
		this.actOnPouTableBegin(pouTable);
		// Each POU returned by getAllPous is visited in iteration order, whatever concrete kind it
		// is.
		for (IIec61131Pou pou : pouTable.getAllPous())
			pou.acceptWalker(this);
		this.actOnPouTableEnd(pouTable);
	}

	@Override
	public void traverseSoftwareConfiguration(ISoftwareConfig swConfig) {
		this.actOnSoftwareConfigurationBegin(swConfig);
		// Global symbols come first, then instance initializations, then resource declarations, so
		// the global declarations reach the hooks before any resource is walked.
		final IGlobalSymbolTable gst = swConfig.getGlobalSymbolTable();
		if (gst != null) {
			gst.acceptWalker(this);
		}
		// The instance list and the resource collection may each be null and are then skipped; an
		// empty one adds nothing between the begin and end hooks.
		final List<IInstanceInitializer> instances = swConfig
				.getInstanceInitializations();
		if (instances != null) {
			for (IInstanceInitializer i : instances) {
				i.acceptWalker(this);
			}
		}
		final Collection<IResourceDeclaration> resourceDecl = swConfig
				.getResourceDeclarations();
		if (resourceDecl != null) {
			for (IResourceDeclaration i : resourceDecl) {
				i.acceptWalker(this);
			}
		}

		this.actOnSoftwareConfigurationEnd(swConfig);

	}

	@Override
	public void traverseInstanceInitializer(InstanceInitializer instance) {
		this.actOnInstanceInitializerBegin(instance);
		// The order here is referenced variable, declared type, initializer. The reference comes
		// before the type, unlike the variable declarations above, which start with the type.
		final VariableReference varRef = instance.getReferencedVariable();
		if (varRef != null) {
			varRef.acceptWalker(this);
		}
		final TypeReference declaredType = instance.getDeclaredType();
		if (declaredType != null) {
			declaredType.acceptWalker(this);
		}
		final ABaseInitializer init = instance.getInitializer();
		if (init != null) {
			init.acceptWalker(this);
		}
		this.actOnInstanceInitializerEnd(instance);
	}

	@Override
	public void traverseResourceDeclaration(Iec61131ResourceDeclaration cell) {
		this.actOnResourceDeclarationBegin(cell);
		// All program configurations of the resource are visited before any task configuration;
		// either collection may be null and is then skipped.
		final List<IProgramConfiguration> programConfig = cell
				.getProgramConfigurations();
		if (programConfig != null) {
			for (IProgramConfiguration i : programConfig) {
				i.acceptWalker(this);
			}
		}
		final Collection<ITaskConfiguration> taskConfig = cell
				.getTaskConfigurations();
		if (taskConfig != null) {
			for (ITaskConfiguration i : taskConfig) {
				i.acceptWalker(this);
			}
		}
		this.actOnResourceDeclarationEnd(cell);
	}

	@Override
	public void traverseProgramConfiguration(ProgramConfiguration program) {
		this.actOnProgramConfigurationBegin(program);
		// The parameter list is fetched first but visited last: the program's type reference fires
		// its hooks before any parameter assignment does.
		final List<ProgramConfigParameterAssignment> params = program
				.getParameterList();

		final TypeReference typeRef = program.getTypeReference();
		if (typeRef != null) {
			typeRef.acceptWalker(this);
		}

		if (params != null) {
			for (ProgramConfigParameterAssignment passign : params) {
				passign.acceptWalker(this);
			}
		}
		this.actOnProgramConfigurationEnd(program);
	}

	@Override
	public void traverseTaskConfiguration(final TaskConfiguration taskConfig) {
		this.actOnTaskConfigurationBegin(taskConfig);
		// No type reference is read for a task; only its parameter assignments are visited, in
		// list order.
		final List<ITaskParameterAssignment> params = taskConfig
				.getParameterList();

		if (params != null) {
			for (ITaskParameterAssignment passign : params) {
				passign.acceptWalker(this);
			}
		}

		this.actOnTaskConfigurationEnd(taskConfig);
	}

	@Override
	public void traverseSymbolTable(final SymbolTable symbolTable) {
		this.actOnSymbolTableBegin(symbolTable);
		// All symbols are walked first, then the var blocks. Because traverseVarBlock visits no
		// children, each block adds only its two hooks, and every symbol reaches the hooks through
		// getAllSymbols rather than through its block.
		final Collection<ISymbol> sym = symbolTable.getAllSymbols();
		for (ISymbol s : sym)
			s.acceptWalker(this);

		// Var blocks come after the symbols, so a subclass has seen each symbol before the blocks
		// that group them.
		Iterator<VarBlock> varIt = symbolTable.getVarBlocks().iterator();
		if (varIt != null) {
			while (varIt.hasNext())
				varIt.next().acceptWalker(this);
		}

		this.actOnSymbolTableEnd(symbolTable);
	}
	
	@Override
	public void traverseGlobalSymbolTable(GlobalSymbolTable gst) {
		this.actOnGlobalSymbolTableBegin(gst);
		// Each contained symbol table is visited in collection order; a global table holding two
		// tables produces begin, the first table's full sequence, the second's, then end.
		final Collection<ISymbolTable> symTabs = gst.getAllSymbolTables();
		for (ISymbolTable s : symTabs) {
			s.acceptWalker(this);
		}
		this.actOnGlobalSymbolTableEnd(gst);
	}

	// ---------- Initializers ----------

	@Override
	public void traverseSingleElementInitializer(
			final SingleElementInitializer singleElementInit) {
		this.actOnSingleElementInitializerBegin(singleElementInit);
		// The single initial value is an expression; a null expression leaves just the two hooks.
		final Expression expr = singleElementInit.getExpression();
		if (expr != null)
			expr.acceptWalker(this);
		this.actOnSingleElementInitializerEnd(singleElementInit);
	}

	@Override
	public void traverseArrayInitializer(final ArrayInitializer arrayInit) {
		this.actOnArrayInitializerBegin(arrayInit);
		// Elements are visited in list order and null entries are skipped, so a list [e1, null,
		// e3] produces hooks for e1 and e3 only.
		final List<ABaseInitializer> inits = arrayInit.getElements();

		for (ABaseInitializer init : inits) {
			if (init != null)
				init.acceptWalker(this);
		}
		this.actOnArrayInitializerEnd(arrayInit);
	}

	@Override
	public void traverseArrayElementInitializer(
			final ArrayElementInitializer arrayElementInit) {
		this.actOnArrayElementInitializerBegin(arrayElementInit);
		// An array element initializer wraps one nested initializer, which may itself be an array
		// or structure initializer, so the recursion can go as deep as the nesting does.
		final ABaseInitializer init = arrayElementInit.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnArrayElementInitializerEnd(arrayElementInit);
	}

	@Override
	public void traverseRepeatInitializer(
			final RepeatInitializer repeatInit) {
		this.actOnRepeatInitializerBegin(repeatInit);
		// Only the nested initializer is walked as a child; anything else on the node is available
		// to a subclass only inside the hooks.
		final ABaseInitializer init = repeatInit.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnRepeatInitializerEnd(repeatInit);
	}

	@Override
	public void traverseStructureInitializer(
			final StructureInitializer structureInit) {
		this.actOnStructureInitializerBegin(structureInit);
		// Element initializers are visited in collection order; unlike the array case, entries are
		// not null-checked, so the collection must hold non-null elements.
		final Collection<StructureElementInitializer> elementInit = structureInit
				.getElementInitializers();
		for (StructureElementInitializer s : elementInit)
			s.acceptWalker(this);
		this.actOnStructureInitializerEnd(structureInit);
	}

	@Override
	public void traverseStructureElementInitializer(
			final StructureElementInitializer structureElementInit) {
		this.actOnStructureElementInitializerBegin(structureElementInit);
		// The nested initializer may be null, leaving only the element's two hooks.
		final ABaseInitializer init = structureElementInit.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnStructureElementInitializerEnd(structureElementInit);
	}

	@Override
	public void traverseInitializerValue(final InitializerValue initVal) {
		// An initializer value has no children to walk.
		this.actOnInitializerValueBegin(initVal);
		this.actOnInitializerValueEnd(initVal);
	}

	// ---------- Code frames ----------

	@Override
	public void traverseCodeFrameList(final CodeFrameList codeFrameList) {
		this.actOnCodeFrameListBegin(codeFrameList);
		// Each code frame is visited in collection order; a POU with several frames yields their
		// sequences one after another inside this list's pair.
		final Collection<ICodeFrame> frameAware = codeFrameList
				.getCodeFrames();
		for (ICodeFrame f : frameAware)
			f.acceptWalker(this);
		this.actOnCodeFrameListEnd(codeFrameList);
	}

	// ---------- Operators ----------

	@Override
	public void traverseSOperator(final SOperator sOp) {
		// The S, R and ST operators are leaves and fire only their own hooks.
		this.actOnSOperatorBegin(sOp);
		this.actOnSOperatorEnd(sOp);
	}

	@Override
	public void traverseROperator(final ROperator rOp) {
		this.actOnROperatorBegin(rOp);
		this.actOnROperatorEnd(rOp);
	}

	@Override
	public void traverseSTOperator(final STOperator stOp) {
		this.actOnSTOperatorBegin(stOp);
		this.actOnSTOperatorEnd(stOp);
	}

	// ---------- Containers ----------

	@Override
	public void traverseStatementList(final StatementList stList) {
		this.actOnStatementListBegin(stList);
		// Statements are visited in list order, which is the order the hooks see them; the list
		// itself must not be null.
		final List<ABaseStatement> statements = stList.getContainedStatements();
		for (ABaseStatement s : statements)
			s.acceptWalker(this);
		this.actOnStatementListEnd(stList);
	}

	@Override
	public void traverseInstructionList(final InstructionList ilList) {
		this.actOnInstructionListBegin(ilList);
		// Instructions are visited in list order; each one visits its jump labels before its own
		// begin hook.
		final List<AInstruction> instructions = ilList
				.getContainedStatements();
		for (AInstruction i : instructions)
			i.acceptWalker(this);
		this.actOnInstructionListEnd(ilList);
	}

	// ---------- Instructions ----------

	@Override
	public void traverseEmptyInstruction(final EmptyInstruction emptyIlInst) {
		// Nothing is read from an empty instruction; only its two hooks fire.
		this.actOnEmptyInstructionBegin(emptyIlInst);
		this.actOnEmptyInstructionEnd(emptyIlInst);
	}

	@Override
	public void traverseExpressionInstruction(
			final ExpressionInstruction expressionIlInst) {
		// Jump labels are visited before the begin hook, so their hooks fire outside this
		// instruction's begin and end pair. A subclass that pairs labels with instructions
		// therefore sees the label first and the labelled instruction immediately after.
		final List<JumpLabel> labels = expressionIlInst.getJumpLabels();
		if (labels != null) {
			for (JumpLabel jumpLabel : labels) {
				jumpLabel.acceptWalker(this);
			}
		}
		this.actOnExpressionInstructionBegin(expressionIlInst);
		// After the labels come the operator, the nested instruction list and the accumulator
		// state, each skipped when null.
		final AOperator op = expressionIlInst.getOperator();
		if (op != null)
			op.acceptWalker(this);
		// The nested instruction list fires its own list hooks, so its instructions nest fully
		// inside this instruction's pair.
		final InstructionList ilList = expressionIlInst.getInstructionList();
		if (ilList != null)
			ilList.acceptWalker(this);
		// The accumulator state is visited last, after the operator and the nested list.
		final AccuVariable accuState = expressionIlInst.getAccuState();
		if (accuState != null) {
			accuState.acceptWalker(this);
		}
		this.actOnExpressionInstructionEnd(expressionIlInst);
	}

	@Override
	public void traverseFBCallInstruction(final FBCallInstruction fbCallInst) {
		// Labels again precede the begin hook; inside it the function block reference comes first,
		// then its parameter assignments in order.
		final List<JumpLabel> labels = fbCallInst.getJumpLabels();
		if (labels != null) {
			for (JumpLabel jumpLabel : labels) {
				jumpLabel.acceptWalker(this);
			}
		}
		this.actOnFBCallInstructionBegin(fbCallInst);
		final PouReference fbReference = fbCallInst.getFBReference();
		if (fbReference != null)
			fbReference.acceptWalker(this);
		final List<ParameterAssignment> paramAssignments = fbCallInst
				.getParameterAssignments();
		// A null parameter list is skipped; an empty one adds nothing.
		if (paramAssignments != null) {
			for (ParameterAssignment p : paramAssignments)
				p.acceptWalker(this);
		}
		this.actOnFBCallInstructionEnd(fbCallInst);
	}

	@Override
	public void traverseFunctionCallInstruction(
			final FunctionCallInstruction functionCallInst) {
		// Labels first, then, inside the hooks, the function reference, the parameter assignments
		// and the accumulator state.
		final List<JumpLabel> labels = functionCallInst.getJumpLabels();
		if (labels != null) {
			for (JumpLabel jumpLabel : labels) {
				jumpLabel.acceptWalker(this);
			}
		}
		this.actOnFunctionCallInstructionBegin(functionCallInst);
		final FunctionReference reference = functionCallInst
				.getReferencedFunction();
		if (reference != null)
			reference.acceptWalker(this);
		final List<ParameterAssignment> paramAssignments = functionCallInst
				.getParameterAssignments();
		if (paramAssignments != null) {
			for (ParameterAssignment p : paramAssignments)
				p.acceptWalker(this);
		}
		final AccuVariable accuState = functionCallInst.getAccuState();
		if (accuState != null) {
			accuState.acceptWalker(this);
		}
		this.actOnFunctionCallInstructionEnd(functionCallInst);
	}

	@Override
	public void traverseSimpleInstruction(
			final SimpleInstruction simpleInst) {
		// Labels precede the begin hook, as for the other instructions.
		final List<JumpLabel> labels = simpleInst.getJumpLabels();
		if (labels != null) {
			for (JumpLabel jumpLabel : labels) {
				jumpLabel.acceptWalker(this);
			}
		}
		this.actOnSimpleInstructionBegin(simpleInst);
		// The operand is visited before the operator, the reverse of traverseBinaryExpression,
		// which visits its operator first; an instruction with an AddOperator and operand x fires
		// x's hooks, then the AddOperator's.
		final Expression expr = simpleInst.getOperand();
		if (expr != null) {
			expr.acceptWalker(this);
		}
		final AOperator op = simpleInst.getOperator();
		if (op != null) {
			op.acceptWalker(this);
		}
		// The accumulator state comes last, after operand and operator.
		final AccuVariable accuState = simpleInst.getAccuState();
		if (accuState != null) {
			accuState.acceptWalker(this);
		}
		this.actOnSimpleInstructionEnd(simpleInst);
	}

	@Override
	public void traverseJumpInstruction(final JumpInstruction jumpInst) {
		// Only the labels and the two hooks fire; nothing else on the jump instruction is walked
		// as a child.
		final List<JumpLabel> labels = jumpInst.getJumpLabels();
		if (labels != null) {
			for (JumpLabel jumpLabel : labels) {
				jumpLabel.acceptWalker(this);
			}
		}
		this.actOnJumpInstructionBegin(jumpInst);
		this.actOnJumpInstructionEnd(jumpInst);
	}

	@Override
	public void traverseReturnInstruction(final ReturnInstruction returnInst) {
		// Labels, then the two hooks; a return instruction has no other children here.
		final List<JumpLabel> labels = returnInst.getJumpLabels();
		if (labels != null) {
			for (JumpLabel jumpLabel : labels) {
				jumpLabel.acceptWalker(this);
			}
		}
		this.actOnReturnInstructionBegin(returnInst);
		this.actOnReturnInstructionEnd(returnInst);
	}

	@Override
	public void traverseJumpLabel(final JumpLabel jumpLabel) {
		// A label carries no children.
		this.actOnJumpLabelBegin(jumpLabel);
		this.actOnJumpLabelEnd(jumpLabel);
	}

	// ---------- Code statements ----------

	@Override
	public void traverseCaseBranch(final CaseBranch caseBranch) {
		this.actOnCaseBranchBegin(caseBranch);
		// All three parts are fetched first and then walked in fixed order: single values, ranges,
		// statement list. For a branch 1, 3..5, 7: the hooks see 1 and 7, then the range 3..5,
		// then the statements, so the interleaving of values and ranges in the source is not kept.
		final List<Expression> expressions = caseBranch
				.getContainedExpressions();
		final List<RangeExpression> ranges = caseBranch.getContainedRanges();
		final StatementList statementList = caseBranch.getStatementList();
		if (expressions != null) {
			for (Expression e : expressions)
				e.acceptWalker(this);
		}
		if (ranges != null) {
			for (RangeExpression r : ranges)
				r.acceptWalker(this);
		}
		if (statementList != null) {
			statementList.acceptWalker(this);
		}
		this.actOnCaseBranchEnd(caseBranch);
	}

	@Override
	public void traverseCaseStatement(final CaseStatement caseStatement) {
		this.actOnCaseStatementBegin(caseStatement);
		// The selector expression is visited before any branch, so its hooks fire ahead of every
		// branch value.
		final Expression expr = caseStatement.getCondition();
		if (expr != null) {
			expr.acceptWalker(this);
		}
		final List<CaseBranch> branches = caseStatement.getContainedBranches();
		// Branches are visited in list order; the branch list must not be null.
		for (CaseBranch c : branches)
			c.acceptWalker(this);
		this.actOnCaseStatementEnd(caseStatement);
	}

	@Override
	public void traverseEmptyStatement(final EmptyStatement emptyStatement) {
		// A leaf statement: only its two hooks fire.
		this.actOnEmptyStatementBegin(emptyStatement);
		this.actOnEmptyStatementEnd(emptyStatement);
	}

	@Override
	public void traverseExitStatement(final ExitStatement exitStatement) {
		// A leaf statement with no children to walk.
		this.actOnExitStatementBegin(exitStatement);
		this.actOnExitStatementEnd(exitStatement);
	}

	@Override
	public void traverseForStatement(final ForStatement forStatement) {
		this.actOnForStatementBegin(forStatement);
		// All five parts are read up front and visited as control variable, start value, end
		// value, step, body. For FOR i := 1 TO 10 BY 2 DO the hooks see i, 1, 10, 2, then the
		// body. Any part that is null is skipped.
		final VariableReference controlVar = forStatement.getControlVariable();
		final Expression init = forStatement.getInitExpr();
		final Expression conditon = forStatement.getFinalExpr();
		final Expression increment = forStatement.getLoopExpr();
		final StatementList statements = forStatement.getStatementList();
		if (controlVar != null)
			controlVar.acceptWalker(this);
		if (init != null)
			init.acceptWalker(this);
		if (conditon != null)
			conditon.acceptWalker(this);
		if (increment != null)
			increment.acceptWalker(this);
		if (statements != null)
			statements.acceptWalker(this);
		this.actOnForStatementEnd(forStatement);
	}

	@Override
	public void traverseIfStatement(final IfStatement ifStetement) {
		this.actOnIfStatementBegin(ifStetement);
		// Branches are walked in list order, each with its own condition and statements.
		final List<IfBranch> ifBranches = ifStetement.getContainedBranches();
		for (IfBranch i : ifBranches)
			i.acceptWalker(this);
		this.actOnIfStatementEnd(ifStetement);
	}

	@Override
	public void traverseIfBranch(final IfBranch ifBranch) {
		this.actOnIfBranchBegin(ifBranch);
		final Expression cond = ifBranch.getExpression();
		final StatementList statements = ifBranch.getStatementList();
		// Condition before statements; a branch whose condition is null has only its statements
		// walked.
		if (cond != null)
			cond.acceptWalker(this);
		if (statements != null)
			statements.acceptWalker(this);
		this.actOnIfBranchEnd(ifBranch);
	}

	@Override
	public void traverseRepeatStatement(final RepeatStatement repeatStatement) {
		this.actOnRepeatStatementBegin(repeatStatement);
		// The condition is walked before the body, the same order as for WHILE, although in REPEAT
		// ... UNTIL the condition follows the body in the source text.
		final Expression cond = repeatStatement.getCondition();
		final StatementList statements = repeatStatement.getStatementList();
		if (cond != null)
			cond.acceptWalker(this);
		if (statements != null)
			statements.acceptWalker(this);
		this.actOnRepeatStatementEnd(repeatStatement);
	}

	@Override
	public void traverseWhileStatement(final WhileStatement whileStatement) {
		this.actOnWhileStatementBegin(whileStatement);
		final Expression cond = whileStatement.getCondition();
		final StatementList statements = whileStatement.getStatementList();
		// Condition first, then body; either may be null and is then skipped.
		if (cond != null)
			cond.acceptWalker(this);
		if (statements != null)
			statements.acceptWalker(this);
		this.actOnWhileStatementEnd(whileStatement);
	}

	// ---------- Expressions ----------

	@Override
	public void traverseRangeExpression(final RangeExpression rangeExpression) {
		this.actOnRangeExpressionBegin(rangeExpression);
		// Lower bound before upper bound; for 3..5 the hooks see 3, then 5, and a missing bound is
		// skipped.
		final Expression rangeBegin = rangeExpression.getRangeBegin();
		final Expression rangeEnd = rangeExpression.getRangeEnd();
		if (rangeBegin != null) {
			rangeBegin.acceptWalker(this);
		}
		if (rangeEnd != null) {
			rangeEnd.acceptWalker(this);
		}
		this.actOnRangeExpressionEnd(rangeExpression);
	}

	@Override
	public void traverseParameterAssignment(
			final ParameterAssignment parameterAssignment) {
		this.actOnParameterAssignmentBegin(parameterAssignment);
		// Target parameter first, then the source expression, then the source instruction list.
		// The two sources are checked independently, so a node holding both an expression and an
		// instruction list has both walked.
		final AParamVariableReference param = parameterAssignment.getTarget();
		final Expression expr = parameterAssignment.getSource();
		if (param != null) {
			param.acceptWalker(this);
		}
		if (expr != null) {
			expr.acceptWalker(this);
		}
		final InstructionList srcIl = parameterAssignment.getSourceList();
		if (srcIl != null) {
			srcIl.acceptWalker(this);
		}
		this.actOnParameterAssignmentEnd(parameterAssignment);
	}

	@Override
	public void traverseTaskParameterAssignment(
			TaskParameterAssignment taskParameterAssignment) {
		this.actOnTaskParameterAssignmentBegin(taskParameterAssignment);
		// Same target-then-source order as ParameterAssignment, without an instruction list.
		final AParamVariableReference target = taskParameterAssignment.getTarget();
		final Expression expr = taskParameterAssignment.getSource();
		if (target != null) {
			target.acceptWalker(this);
		}
		if (expr != null) {
			expr.acceptWalker(this);
		}
		this.actOnTaskParameterAssignmentEnd(taskParameterAssignment);
	}

	@Override
	public void traverseProgramConfigParameterAssignment(
			ProgramConfigParameterAssignment pcpa) {
		this.actOnProgramConfigParameterAssignmentBegin(pcpa);
		// Target then source, identical in shape to the task parameter assignment.
		final AParamVariableReference target = pcpa.getTarget();
		final Expression expr = pcpa.getSource();
		if (target != null) {
			target.acceptWalker(this);
		}
		if (expr != null) {
			expr.acceptWalker(this);
		}
		this.actOnProgramConfigParameterAssignmentEnd(pcpa);
	}

	@Override
	public void traverseAssignmentStatement(
			final AssignmentStatement assignmentStatement) {
		this.actOnAssignmentStatementBegin(assignmentStatement);
		// Target before source, so for x := a + b the reference x is walked before the
		// BinaryExpression on the right.
		final VariableReference refVar = assignmentStatement.getTarget();
		final Expression src = assignmentStatement.getSource();
		if (refVar != null)
			refVar.acceptWalker(this);
		if (src != null)
			src.acceptWalker(this);
		this.actOnAssignmentStatementEnd(assignmentStatement);
	}

	@Override
	public void traverseBinaryExpression(
			final BinaryExpression binaryExpression) {
		this.actOnBinaryExpressionBegin(binaryExpression);
		// The operator is visited before either operand, giving prefix order: for a - b the hooks
		// see the SubOperator, then a, then b, all nested in this expression's pair. Code that
		// needs both operands first can act in the end hook, which fires after them.
		final Expression leftChild = binaryExpression.getLeftChild();
		final Expression rightChild = binaryExpression.getRightChild();
		final AOperator op = binaryExpression.getOperator();
		if (op != null) {
			op.acceptWalker(this);
		}
		if (leftChild != null) {
			leftChild.acceptWalker(this);
		}
		if (rightChild != null) {
			rightChild.acceptWalker(this);
		}
		this.actOnBinaryExpressionEnd(binaryExpression);
	}

	@Override
	public void traverseUnaryExpression(
			final UnaryExpression unaryExpression) {
		this.actOnUnaryExpressionBegin(unaryExpression);
		// Operator before operand, matching the binary case: for -x the hooks see the
		// UnaryMinusOperator, then x.
		final Expression childExpression = unaryExpression.getChildExpression();
		final AOperator operator = unaryExpression.getOperator();
		if (operator != null) {
			operator.acceptWalker(this);
		}
		if (childExpression != null) {
			childExpression.acceptWalker(this);
		}
		this.actOnUnaryExpressionEnd(unaryExpression);
	}

	@Override
	public void traverseOperandExpression(
			final OperandExpression operandExpression) {
		this.actOnOperandExpressionBegin(operandExpression);
		// Wraps a single operand; a null operand leaves only the two hooks.
		final IOperand operand = operandExpression.getOperand();
		if (operand != null) {
			operand.acceptWalker(this);
		}
		this.actOnOperandExpressionEnd(operandExpression);
	}

	@Override
	public void traverseFunctionCallExpression(
			final FunctionCallExpression functionCallExpression) {

		this.actOnFunctionCallExpressionBegin(functionCallExpression);
		// The function reference is optional and skipped when null.
		if (functionCallExpression.getReferencedFunction() != null) {
			functionCallExpression.getReferencedFunction().acceptWalker(this);
		}
		// The parameter list is iterated without a null check, so it must be non-null, though it
		// may be empty.
		for (ParameterAssignment p : functionCallExpression
				.getParameterAssignments()) {
			p.acceptWalker(this);
		}
		this.actOnFunctionCallExpressionEnd(functionCallExpression);
	}

	@Override
	public void traverseConversionExpression(
			final ConversionExpression conversionExpression) {
		this.actOnConversionExpressionBegin(conversionExpression);
		// Only the expression being converted is walked as a child.
		final Expression source = conversionExpression.getConversionSource();
		if (source != null)
			source.acceptWalker(this);
		this.actOnConversionExpressionEnd(conversionExpression);
	}

	// ---------- Literals ----------
	
	@Override
	public void traverseEnumLiteral(final EnumLiteral enumLiteral) {
		this.actOnEnumLiteralBegin(enumLiteral);
		// The literal's type is walked only when hasDefinedType reports one, so an untyped literal
		// fires just its two hooks. The integer, float, fixed point, string and time literals
		// below follow the same rule.
		if (enumLiteral.hasDefinedType()) {
			enumLiteral.getDefinedType().acceptWalker(this);
		}
		this.actOnEnumLiteralEnd(enumLiteral);
	}

	@Override
	public void traverseIntegerLiteral(
			final IntegerLiteral integerLiteral) {
		this.actOnIntegerLiteralBegin(integerLiteral);
		// For a typed literal the type's hooks nest between the literal's begin and end hooks.
		if (integerLiteral.hasDefinedType()) {
			integerLiteral.getDefinedType().acceptWalker(this);
		}
		this.actOnIntegerLiteralEnd(integerLiteral);
	}

	@Override
	public void traverseFloatLiteral(final FloatLiteral floatLiteral) {
		this.actOnFloatLiteralBegin(floatLiteral);
		if (floatLiteral.hasDefinedType()) {
			floatLiteral.getDefinedType().acceptWalker(this);
		}
		this.actOnFloatLiteralEnd(floatLiteral);
	}

	@Override
	public void traverseFixedPointLiteral(
			final FixedPointLiteral fixedPointLiteral) {
		this.actOnFixedPointLiteralBegin(fixedPointLiteral);
		if (fixedPointLiteral.hasDefinedType()) {
			fixedPointLiteral.getDefinedType().acceptWalker(this);
		}
		this.actOnFixedPointLiteralEnd(fixedPointLiteral);
	}

	@Override
	public void traverseStringLiteral(
			final StringLiteral stringLiteral) {
		this.actOnStringLiteralBegin(stringLiteral);
		if (stringLiteral.hasDefinedType()) {
			stringLiteral.getDefinedType().acceptWalker(this);
		}
		this.actOnStringLiteralEnd(stringLiteral);
	}

	@Override
	public void traverseTimeLiteral(final TimeLiteral timeLiteral) {
		this.actOnTimeLiteralBegin(timeLiteral);
		if (timeLiteral.hasDefinedType()) {
			timeLiteral.getDefinedType().acceptWalker(this);
		}
		this.actOnTimeLiteralEnd(timeLiteral);
	}

	@Override
	public void traverseDateLiteral(DateLiteral dateLiteral) {
		// Date, date-and-time and time-of-day literals do not consult hasDefinedType here; only
		// their hooks fire.
		this.actOnDateLiteralBegin(dateLiteral);
		this.actOnDateLiteralEnd(dateLiteral);
	}

	@Override
	public void traverseDateAndTimeLiteral(DateAndTimeLiteral dtl) {
		this.actOnDateAndTimeLiteralBegin(dtl);
		this.actOnDateAndTimeLiteralEnd(dtl);
	}

	@Override
	public void traverseTimeOfDayLiteral(TimeOfDayLiteral todl) {
		this.actOnTimeOfDayLiteralBegin(todl);
		this.actOnTimeOfDayLiteralEnd(todl);
	}

	// ---------- Operators ----------

	@Override
	public void traverseAddOperator(final AddOperator addOperator) {
		// Operator nodes are leaves: each traverse method from here to the next section fires only
		// its begin and end hook.
		this.actOnAddOperatorBegin(addOperator);
		this.actOnAddOperatorEnd(addOperator);
	}

	@Override
	public void traverseAddTimeDuration(
			final AddTimeDuration addTimeDuration) {
		// The time-duration operators are leaves like the plain operators.
		this.actOnAddTimeDurationBegin(addTimeDuration);
		this.actOnAddTimeDurationEnd(addTimeDuration);

	}

	@Override
	public void traverseDivTimeDuration(
			final DivTimeDuration divTimeDuration) {
		this.actOnDivTimeDurationBegin(divTimeDuration);
		this.actOnDivTimeDurationEnd(divTimeDuration);

	}

	@Override
	public void traverseModTimeDuration(
			final ModTimeDuration modTimeDuration) {
		this.actOnModTimeDurationBegin(modTimeDuration);
		this.actOnModTimeDurationEnd(modTimeDuration);

	}

	@Override
	public void traverseMulTimeDuration(
			final MulTimeDuration mulTimeDuration) {
		this.actOnMulTimeDurationBegin(mulTimeDuration);
		this.actOnMulTimeDurationEnd(mulTimeDuration);

	}

	@Override
	public void traverseSubTimeDuration(
			final SubTimeDuration subTimeDuration) {
		this.actOnSubTimeDurationBegin(subTimeDuration);
		this.actOnSubTimeDurationEnd(subTimeDuration);

	}

	@Override
	public void traverseAndOperator(final AndOperator andOperator) {
		this.actOnAndOperatorBegin(andOperator);
		this.actOnAndOperatorEnd(andOperator);

	}

	@Override
	public void traverseDivOperator(final DivOperator divOperator) {
		this.actOnDivOperatorBegin(divOperator);
		this.actOnDivOperatorEnd(divOperator);

	}

	@Override
	public void traverseEqOperator(final EqOperator eqOperator) {
		this.actOnEqOperatorBegin(eqOperator);
		this.actOnEqOperatorEnd(eqOperator);

	}

	@Override
	public void traverseExptOperator(final ExptOperator exptOperator) {
		this.actOnExptOperatorBegin(exptOperator);
		this.actOnExptOperatorEnd(exptOperator);

	}

	@Override
	public void traverseGeOperator(final GeOperator geOperator) {
		this.actOnGeOperatorBegin(geOperator);
		this.actOnGeOperatorEnd(geOperator);

	}

	@Override
	public void traverseGtOperator(final GtOperator gtOperator) {
		this.actOnGtOperatorBegin(gtOperator);
		this.actOnGtOperatorEnd(gtOperator);

	}

	@Override
	public void traverseLDOperator(final LDOperator lDOperator) {
		this.actOnLDOperatorBegin(lDOperator);
		this.actOnLDOperatorEnd(lDOperator);

	}

	@Override
	public void traverseLeOperator(final LeOperator leOperator) {
		this.actOnLeOperatorBegin(leOperator);
		this.actOnLeOperatorEnd(leOperator);

	}

	@Override
	public void traverseLtOperator(final LtOperator ltOperator) {
		this.actOnLtOperatorBegin(ltOperator);
		this.actOnLtOperatorEnd(ltOperator);

	}

	@Override
	public void traverseModOperator(final ModOperator modOperator) {
		this.actOnModOperatorBegin(modOperator);
		this.actOnModOperatorEnd(modOperator);

	}

	@Override
	public void traverseMulOperator(final MulOperator mulOperator) {
		this.actOnMulOperatorBegin(mulOperator);
		this.actOnMulOperatorEnd(mulOperator);

	}

	@Override
	public void traverseNeOperator(final NeOperator neOperator) {
		this.actOnNeOperatorBegin(neOperator);
		this.actOnNeOperatorEnd(neOperator);

	}

	@Override
	public void traverseNotOperator(final NotOperator notOperator) {
		this.actOnNotOperatorBegin(notOperator);
		this.actOnNotOperatorEnd(notOperator);

	}

	@Override
	public void traverseOrOperator(final OrOperator orOperator) {
		this.actOnOrOperatorBegin(orOperator);
		this.actOnOrOperatorEnd(orOperator);

	}

	@Override
	public void traverseUnaryPlusOperator(
			final UnaryPlusOperator unaryPlusOperator) {
		this.actOnUnaryPlusOperatorBegin(unaryPlusOperator);
		this.actOnUnaryPlusOperatorEnd(unaryPlusOperator);

	}

	@Override
	public void traverseUnaryMinusOperator(
			final UnaryMinusOperator unaryMinusOperator) {
		this.actOnUnaryMinusOperatorBegin(unaryMinusOperator);
		this.actOnUnaryMinusOperatorEnd(unaryMinusOperator);

	}

	@Override
	public void traverseSubOperator(final SubOperator subOperator) {
		this.actOnSubOperatorBegin(subOperator);
		this.actOnSubOperatorEnd(subOperator);

	}

	@Override
	public void traverseXorOperator(final XorOperator xorOperator) {
		this.actOnXorOperatorBegin(xorOperator);
		this.actOnXorOperatorEnd(xorOperator);

	}

	// ---------- References ----------

	@Override
	public void traverseVariableReference(
			final VariableReference variableReference) {
		// Segments are walked in list order; segments [named, index(i)] give reference begin,
		// named begin and end, index begin, i, index end, reference end. The segment list must be
		// non-null.
		this.actOnVariableReferenceBegin(variableReference);
		final List<ReferenceSegment> segments = variableReference
				.getContainedSegments();
		for (ReferenceSegment s : segments)
			s.acceptWalker(this);
		this.actOnVariableReferenceEnd(variableReference);
	}

	@Override
	public void traverseParameterReference(
			final ParameterReference parameterReference) {
		// Same segment walk as for a variable reference.
		this.actOnParameterReferenceBegin(parameterReference);
		final List<ReferenceSegment> segments = parameterReference
				.getContainedSegments();
		for (ReferenceSegment s : segments)
			s.acceptWalker(this);
		this.actOnParameterReferenceEnd(parameterReference);
	}

	@Override
	public void traversePouReference(final PouReference pouReference) {
		// A POU reference walks its segments exactly as a variable reference does.
		this.actOnPouReferenceBegin(pouReference);
		final List<ReferenceSegment> segments = pouReference
				.getContainedSegments();
		for (ReferenceSegment s : segments)
			s.acceptWalker(this);
		this.actOnPouReferenceEnd(pouReference);

	}

	@Override
	public void traverseFunctionReference(
			final FunctionReference functionReference) {
		// Function references walk their segments in list order too.
		this.actOnFunctionReferenceBegin(functionReference);
		final List<ReferenceSegment> segments = functionReference
				.getContainedSegments();
		for (ReferenceSegment s : segments)
			s.acceptWalker(this);
		this.actOnFunctionReferenceEnd(functionReference);

	}

	@Override
	public void traverseTypeReference(final TypeReference typeReference) {
		// Type references use the same in-order segment walk, so a type named through several
		// segments fires one pair of hooks per segment.
		this.actOnTypeReferenceBegin(typeReference);
		final List<ReferenceSegment> segments = typeReference
				.getContainedSegments();
		for (ReferenceSegment s : segments)
			s.acceptWalker(this);
		this.actOnTypeReferenceEnd(typeReference);

	}

	// ---------- Reference Segments ----------

	@Override
	public void traverseIndexReferenceSegment(
			final IndexReferenceSegment indexReferenceSegment) {
		this.actOnIndexReferenceSegmentBegin(indexReferenceSegment);
		// Every index expression is walked in order, so a two-dimensional index [i, j] fires i's
		// hooks, then j's.
		final List<Expression> exprs = indexReferenceSegment
				.getContainedExpressions();
		for (Expression e : exprs)
			e.acceptWalker(this);
		this.actOnIndexReferenceSegmentEnd(indexReferenceSegment);

	}

	@Override
	public void traverseNamedReferenceSegment(
			final NamedReferenceSegment namedReferenceSegment) {
		// A named segment has no children.
		this.actOnNamedReferenceSegmentBegin(namedReferenceSegment);
		this.actOnNamedReferenceSegmentEnd(namedReferenceSegment);

	}

	// ---------- Statements ----------

	@Override
	public void traverseFBCallStatement(final FBCallStatement fbCallStatement) {
		this.actOnFBCallStatementBegin(fbCallStatement);
		// The function block reference comes first, then each parameter assignment in list order;
		// the assignment list is iterated without a null check and must be non-null.
		final PouReference fbRef = fbCallStatement.getFBReference();
		if (fbRef != null)
			fbRef.acceptWalker(this);
		final List<ParameterAssignment> paramAssignments = fbCallStatement
				.getParameterAssignments();
		for (ParameterAssignment p : paramAssignments)
			p.acceptWalker(this);
		this.actOnFBCallStatementEnd(fbCallStatement);
	}

	@Override
	public void traverseReturnStatement(
			final ReturnStatement returnStatement) {
		// A leaf statement with only its hooks.
		this.actOnReturnStatementBegin(returnStatement);
		this.actOnReturnStatementEnd(returnStatement);
	}

	// ---------- Table Elements ----------

	@Override
	public void traverseVarBlock(final VarBlock varBlock) {
		// The block's symbols are walked by traverseSymbolTable, not here, so a block adds only
		// its two hooks.
		this.actOnVarBlockBegin(varBlock);
		this.actOnVarBlockEnd(varBlock);
	}

	// ---------- IEC Types ----------

	@Override
	public void traverseArrayType(final ArrayType arrayType) {
		this.actOnArrayTypeBegin(arrayType);
		// Dimension ranges first, then the element type, then the initializer. For ARRAY[1..3,
		// 0..1] OF INT the hooks see range 1..3 (1, 3), range 0..1 (0, 1), the INT reference, then
		// any initializer.
		final List<RangeExpression> ranges = arrayType.getRanges();
		for (RangeExpression r : ranges)
			r.acceptWalker(this);
		final TypeReference typRef = arrayType.getElementTypeReference();
		if (typRef != null)
			typRef.acceptWalker(this);
		final ABaseInitializer init = arrayType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnArrayTypeEnd(arrayType);

	}

	@Override
	public void traverseDateAndTimeType(
			final DateAndTimeType dateAndTimeType) {
		this.actOnDateAndTimeTypeBegin(dateAndTimeType);
		// Elementary types such as this one have only an optional initializer as a child.
		final ABaseInitializer init = dateAndTimeType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnDateAndTimeTypeEnd(dateAndTimeType);

	}

	@Override
	public void traverseDateType(final DateType dateType) {
		this.actOnDateTypeBegin(dateType);
		// Only the optional initializer is walked.
		final ABaseInitializer init = dateType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnDateTypeEnd(dateType);
	}

	@Override
	public void traverseEnumerationType(
			final EnumerationType enumerationType) {
		this.actOnEnumerationTypeBegin(enumerationType);
		// Enumeration elements are walked in list order before the initializer, so every element
		// has been seen when the default value is reached.
		final ListIterator<EnumElement> enumElements = enumerationType
				.getElements().listIterator();
		while (enumElements.hasNext())
			enumElements.next().acceptWalker(this);
		final ABaseInitializer init = enumerationType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnEnumerationTypeEnd(enumerationType);
	}

	@Override
	public void traverseIntegralType(final IntegralType integralType) {
		this.actOnIntegralTypeBegin(integralType);
		// Only the optional initializer is walked.
		final ABaseInitializer init = integralType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnIntegralTypeEnd(integralType);
	}

	@Override
	public void traverseFixedPointType(final FixedPointType fixedPointType) {
		this.actOnFixedPointTypeBegin(fixedPointType);
		// Only the optional initializer is a child of a fixed point type.
		final ABaseInitializer init = fixedPointType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnFixedPointTypeEnd(fixedPointType);
	}

	@Override
	public void traverseBitType(final BitType bitType) {
		this.actOnBitTypeBegin(bitType);
		// Bit types, like the other elementary types, walk just their initializer.
		final ABaseInitializer init = bitType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnBitTypeEnd(bitType);
	}

	@Override
	public void traversePouType(final PouType pouType) {
		this.actOnPouTypeBegin(pouType);
		// Null elements are skipped, as in the array initializer, so only present POU elements
		// fire hooks.
		final Collection<PouElement> pouElements = pouType.getElementList();
		for (PouElement p : pouElements) {
			if (p != null)
				p.acceptWalker(this);
		}
		this.actOnPouTypeEnd(pouType);
	}

	@Override
	public void traverseRealType(final RealType realType) {
		this.actOnRealTypeBegin(realType);
		// Only the optional initializer is walked.
		final ABaseInitializer init = realType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnRealTypeEnd(realType);
	}

	@Override
	public void traverseRedefinedType(final RedefinedType redefinedType) {
		this.actOnRedefinedTypeBegin(redefinedType);
		// The type being redefined is walked before the initializer, so the base type is known
		// when the initial value is reached.
		final TypeReference typeReference = redefinedType.getRedefinedType();
		if (typeReference != null)
			typeReference.acceptWalker(this);
		final ABaseInitializer init = redefinedType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnRedefinedTypeEnd(redefinedType);
	}

	@Override
	public void traverseStringType(final StringType stringType) {
		this.actOnStringTypeBegin(stringType);
		// Only the optional initializer is a child of a string type.
		final ABaseInitializer init = stringType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnStringTypeEnd(stringType);
	}

	@Override
	public void traverseStructElement(final StructElement structElement) {
		this.actOnStructElementBegin(structElement);
		// Only the element's type reference is walked here.
		final TypeReference typeRef = structElement.getTypeReference();
		if (typeRef != null)
			typeRef.acceptWalker(this);
		this.actOnStructElementEnd(structElement);
	}

	@Override
	public void traverseEnumElement(final EnumElement enumElement) {
		// An enumeration element has no children.
		this.actOnEnumElementBegin(enumElement);
		this.actOnEnumElementEnd(enumElement);
	}

	@Override
	public void traversePouElement(final PouElement pouElement) {
		this.actOnPouElementBegin(pouElement);
		// Only the type reference is walked as a child.
		final TypeReference typeRef = pouElement.getTypeReference();
		if (typeRef != null)
			typeRef.acceptWalker(this);
		this.actOnPouElementEnd(pouElement);
	}

	@Override
	public void traverseStructType(final StructType structType) {
		this.actOnStructTypeBegin(structType);
		// Elements are walked in collection order, then the struct's own initializer.
		final Collection<StructElement> structElements = structType.getElements();
		for (StructElement s : structElements)
			s.acceptWalker(this);
		final ABaseInitializer init = structType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnStructTypeEnd(structType);
	}

	@Override
	public void traverseSubrangeType(final SubrangeType subrangeType) {
		this.actOnSubrangeTypeBegin(subrangeType);
		// The subrange is walked before the base type: for INT(0..100) the hooks see 0 and 100
		// inside the range pair, then the INT reference, then any initializer.
		final RangeExpression subrange = subrangeType.getTypeSubrange();
		if (subrange != null)
			subrange.acceptWalker(this);
		final TypeReference baseTypeRef = subrangeType.getBaseTypeReference();
		if (baseTypeRef != null)
			baseTypeRef.acceptWalker(this);
		final ABaseInitializer init = subrangeType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnSubrangeTypeEnd(subrangeType);
	}

	@Override
	public void traverseTimeOfDayType(final TimeOfDayType timeOfDayType) {
		this.actOnTimeOfDayTypeBegin(timeOfDayType);
		// Only the optional initializer is walked.
		final ABaseInitializer init = timeOfDayType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnTimeOfDayTypeEnd(timeOfDayType);
	}

	@Override
	public void traverseTimeType(final TimeType timeType) {
		this.actOnTimeTypeBegin(timeType);
		// Time types walk just their optional initializer.
		final ABaseInitializer init = timeType.getInitializer();
		if (init != null)
			init.acceptWalker(this);
		this.actOnTimeTypeEnd(timeType);
	}

	@Override
	public void traverseTypeBlock(final TypeBlock typeBlock) {
		// Nothing inside the type block is walked here; only its two hooks fire.
		this.actOnTypeBlockBegin(typeBlock);
		this.actOnTypeBlockEnd(typeBlock);
	}
}
