/*
 * Walks a compiler syntax tree depth-first, from the Ast through type and POU tables, symbol
 * tables, the software configuration, code frames, statements, IL instructions, expressions,
 * literals, types and initializers, calling an actOn…Begin hook before and an actOn…End hook after
 * each node's children. One state field, which subclasses read and write through getState and
 * setState, gates the walk: a node's children are entered only while the state is WORKING. A hook
 * that sets NO_TRAVERSAL prunes the rest of the current node's children, and that node then resets
 * the state to WORKING and still runs its End hook, so its parent carries on normally. Any other
 * non-WORKING value is never cleared by these methods, so every later state check fails and no
 * further child groups or End hooks run until reset() restores WORKING. Children are handed the
 * visitor through acceptWalker(this), and each traverse method fixes the order in which its
 * children are reached.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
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

/**
 * Subclasses override the inherited actOn hooks and steer the walk by calling setState from inside
 * them; the traverse methods here only decide which children to enter, in which order, and whether
 * the End hook runs. Every traverse method follows the same pattern: Begin hook without a state
 * check, guarded child walks, NO_TRAVERSAL cleared back to WORKING, then End hook only if WORKING.
 */
public class StateControlledVisitor extends AstStandardVisitor {

	/**
	 * Shared by every traverse method for the whole walk and never saved or restored per node, so
	 * a value set by a hook deep in the tree is seen by every node visited after it. It is set
	 * back to WORKING only where a method finds NO_TRAVERSAL, or by reset().
	 */
	private VisitorStateEnum state = VisitorStateEnum.WORKING;

	/**
	 * Visits am Ast.
	 */
	@Override
	public void traverseAst(Ast ast) {

		// The Begin hook runs before any state check, so it can set NO_TRAVERSAL to skip the type
		// table, POU table and software configuration entirely while actOnAstEnd still runs
		// afterwards.
		actOnAstBegin(ast);

		// Read after actOnAstBegin, so changes a Begin hook makes to these parts of the Ast are
		// the ones walked. Any of the three may be null and is then skipped without error.
		TypeTable types = ast.getTypeTable();
		PouTable pous = ast.getPouTable();
		ISoftwareConfig softwareConfiguration = ast.getSWConfiguration();

		// Types are walked before POUs, and POUs before the software configuration. Each step
		// re-checks state, so a hook that sets a halting value while inside the type table also
		// keeps the POU table and the configuration from being entered.
		if (state == VisitorStateEnum.WORKING && types != null) {
			types.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && pous != null) {
			pous.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && softwareConfiguration != null) {
			softwareConfiguration.acceptWalker(this);
		}

		// Clearing NO_TRAVERSAL here confines a prune to this Ast: the End hook still runs and the
		// visitor is WORKING again when traverseAst returns. Any other non-WORKING value is left
		// in place, suppresses actOnAstEnd and is still set when the caller gets control back.
		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnAstEnd(ast);
	}

	/**
	 * Visits an {@link Iec61131Function}.
	 */
	@Override
	public void traverseIec61131Function(Iec61131Function iec61131Function) {

		// Functions, function blocks and programs are walked with the same layout: the symbol
		// table is visited before the code frame list, so hooks see every symbol of the unit
		// before any of its code.
		actOnIec61131FunctionBegin(iec61131Function);

		// Both parts are read after the Begin hook and each may be null; a unit with neither gets
		// only its Begin and End hooks.
		SymbolTable symbolTable = iec61131Function.getSymbolTable();
		CodeFrameList codeFrameList = iec61131Function.getCodeFrameList();

		if (state == VisitorStateEnum.WORKING && symbolTable != null) {
			symbolTable.acceptWalker(this);
		}

		// The second guard re-reads state, so a halting value set while walking the symbol table
		// also keeps the function's code frames unvisited.
		if (state == VisitorStateEnum.WORKING && codeFrameList != null) {
			codeFrameList.acceptWalker(this);
		}

		// Example: if actOnIec61131FunctionBegin calls setState(NO_TRAVERSAL), both guards above
		// fail, this line turns the state back to WORKING and actOnIec61131FunctionEnd still runs,
		// so the POU table goes on with the next POU.
		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnIec61131FunctionEnd(iec61131Function);
	}

	/**
	 * Visits an {@link Iec61131FunctionBlock}.
	 */
	@Override
	public void traverseIec61131FunctionBlock(Iec61131FunctionBlock iec61131FunctionBlock) {

		// Same order as for a function: symbol table first, then the code frame list, each only
		// when non-null and while the state is WORKING.
		actOnIec61131FunctionBlockBegin(iec61131FunctionBlock);

		SymbolTable symbolTable = iec61131FunctionBlock.getSymbolTable();
		CodeFrameList codeFrameList = iec61131FunctionBlock.getCodeFrameList();

		if (state == VisitorStateEnum.WORKING && symbolTable != null) {
			symbolTable.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && codeFrameList != null) {
			codeFrameList.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		// The End hook is reached only when the state is WORKING at this point, which after the
		// reset above means no hook left a value other than WORKING or NO_TRAVERSAL.
		if (state == VisitorStateEnum.WORKING)
			actOnIec61131FunctionBlockEnd(iec61131FunctionBlock);
	}

	/**
	 * Visits an {@link Iec61131Program}.
	 */
	@Override
	public void traverseIec61131Program(Iec61131Program iec61131Program) {

		// Programs follow the function layout; a prune requested by actOnIec61131ProgramBegin
		// skips the program's symbols and code but not its End hook.
		actOnIec61131ProgramBegin(iec61131Program);

		SymbolTable symbolTable = iec61131Program.getSymbolTable();
		CodeFrameList codeFrameList = iec61131Program.getCodeFrameList();

		if (state == VisitorStateEnum.WORKING && symbolTable != null) {
			symbolTable.acceptWalker(this);
		}

		// Guarded separately from the symbol table so that a hook halting the walk during
		// declarations also keeps this program's code frames from being entered.
		if (state == VisitorStateEnum.WORKING && codeFrameList != null) {
			codeFrameList.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnIec61131ProgramEnd(iec61131Program);
	}

	/**
	 * Visits an {@link TemporaryVariable}.
	 */
	@Override
	public void traverseTemporaryVariable(TemporaryVariable variable) {
		// The declared type reference is visited before the initializer, so hooks see the type of
		// a temporary before its initial value.
		actOnTemporaryVariableBegin(variable);

		TypeReference typeRef = variable.getDeclaredType();

		if (state == VisitorStateEnum.WORKING && typeRef != null) {
			typeRef.acceptWalker(this);
		}

		// The initializer is fetched only once state is still WORKING after the type walk; a null
		// initializer just leaves the type reference as the only child.
		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = variable.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnTemporaryVariableEnd(variable);
		}
	}

	/**
	 * Visits an {@link Variable}.
	 */
	@Override
	public void traverseVariable(Variable variable) {
		// Plain variables use the same two-step layout as temporaries: type reference, then
		// initializer, each skipped when null.
		actOnVariableBegin(variable);

		TypeReference typeRef = variable.getDeclaredType();
		if (state == VisitorStateEnum.WORKING && typeRef != null) {
			typeRef.acceptWalker(this);
		}

		// Fetching the initializer inside the guard means a halt raised by the type reference's
		// hooks prevents even the getter call.
		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = variable.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnVariableEnd(variable);
		}
	}

	/**
	 * Visits an {@link FunctionReturnValue}.
	 */
	@Override
	public void traverseFunctionReturnValue(FunctionReturnValue variable) {
		// A function's return value is walked like a variable: its declared type first, then any
		// initial value.
		actOnFunctionReturnValueBegin(variable);

		TypeReference typeRef = variable.getDeclaredType();

		if (state == VisitorStateEnum.WORKING && typeRef != null) {
			typeRef.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = variable.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		// actOnFunctionReturnValueEnd is skipped if a hook inside the type or initializer left a
		// halting value other than NO_TRAVERSAL; the value then stays set for the enclosing symbol
		// table.
		if (state == VisitorStateEnum.WORKING) {
			actOnFunctionReturnValueEnd(variable);
		}
	}

	/**
	 * Visits an {@link InternalVariable}.
	 */
	@Override
	public void traverseInternalVariable(InternalVariable variable) {
		// Internal variables follow the same type-then-initializer order as the other variable
		// kinds here.
		actOnInternalVariableBegin(variable);

		TypeReference typeRef = variable.getDeclaredType();

		if (state == VisitorStateEnum.WORKING && typeRef != null) {
			typeRef.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = variable.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnInternalVariableEnd(variable);
		}
	}

	/**
	 * Visits an {@link MappedVariable}.
	 */
	@Override
	public void traverseMappedVariable(MappedVariable variable) {
		// Unlike the other variable kinds above, a mapped variable has no initializer walk here;
		// its I/O location takes that place after the type reference.
		actOnMappedVariableBegin(variable);

		TypeReference typeRef = variable.getDeclaredType();

		if (state == VisitorStateEnum.WORKING && typeRef != null) {
			typeRef.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING) {
			// The I/O location may be null; when present it is the last child, for example an
			// UnspecifiedIOLocation, which is a leaf.
			AIOLocation ioLoc = variable.getIOLocation();
			if (ioLoc != null) {
				ioLoc.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnMappedVariableEnd(variable);
		}
	}

	/**
	 * Visits an {@link ExtensionVariable}
	 */
	@Override
	public void traverseExtensionVariable(ExtensionVariable variable) {

		// Walks three parts in order: declared type, I/O location, then the reference to the
		// variable this one extends. Each is fetched only while the state is WORKING and skipped
		// when null.
		actOnExtensionVariableBegin(variable);

		if (state == VisitorStateEnum.WORKING) {
			TypeReference typeDeclaration = variable.getDeclaredType();
			if (typeDeclaration != null) {
				typeDeclaration.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			AIOLocation ioLoc = variable.getIOLocation();
			if (ioLoc != null) {
				ioLoc.acceptWalker(this);
			}
		}
		if (state == VisitorStateEnum.WORKING) {
			VariableReference ref = variable.getExtensionOf();
			if (ref != null) {
				ref.acceptWalker(this);
			}
		}

		// Example: a Begin hook that sets NO_TRAVERSAL skips all three children, the state is
		// reset here and actOnExtensionVariableEnd still runs.
		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnExtensionVariableEnd(variable);
	}

	/**
	 * The wrapped symbol reference is the only child and getSymbolReference() must not return
	 * null, since it is dereferenced without a check whenever the state is WORKING.
	 */
	@Override
	public void traverseGlobalSymbolReference(GlobalSymbolReference variable) {

		actOnGlobalSymbolReferenceBegin(variable);

		if (state == VisitorStateEnum.WORKING) {
			variable.getSymbolReference().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnGlobalSymbolReferenceEnd(variable);

	}

	/**
	 * Visits an {@link TypeTable}.
	 */
	@Override
	public void traverseTypeTable(TypeTable typeTable) {
		// getAllTypes() must not return null. State is checked once before the loop, so if a
		// type's hooks set a halting value other than NO_TRAVERSAL, the remaining types are still
		// handed the visitor and their Begin hooks run, but none of their children or End hooks.
		actOnTypeTableBegin(typeTable);

		if (state == VisitorStateEnum.WORKING) {
			for (IType type : typeTable.getAllTypes()) {
				type.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnTypeTableEnd(typeTable);
	}

	/**
	 * Visits an {@link PouTable}.
	 */
	@Override
	public void traversePouTable(PouTable pouTable) {

		// POUs are visited in the order getAllPous() yields them, with the same single pre-loop
		// state check as the type table; the collection must not be null.
		actOnPouTableBegin(pouTable);

		if (state == VisitorStateEnum.WORKING) {
			for (IIec61131Pou pou : pouTable.getAllPous()) {
				pou.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnPouTableEnd(pouTable);
	}

	/**
	 * Visits an {@link ISoftwareConfig}.
	 */
	@Override
	public void traverseSoftwareConfiguration(ISoftwareConfig softwareConfiguration) {

		// Order is global symbol table, instance initializers, then resource declarations. The
		// global table and both collections may be null, and null entries inside the two
		// collections are skipped.
		actOnSoftwareConfigurationBegin(softwareConfiguration);

		IGlobalSymbolTable globalSymbolTable = softwareConfiguration.getGlobalSymbolTable();

		if (state == VisitorStateEnum.WORKING && globalSymbolTable != null) {
			globalSymbolTable.acceptWalker(this);
		}

		// Each collection walk re-checks state first, so a halt raised inside the global symbol
		// table keeps the instance initializers and resources from being entered at all.
		if (state == VisitorStateEnum.WORKING) {
			List<IInstanceInitializer> instanceInitializer = softwareConfiguration.getInstanceInitializations();
			if (instanceInitializer != null) {
				for (IInstanceInitializer instanceInitializerDefinition : instanceInitializer) {
					if (instanceInitializerDefinition != null) {
						instanceInitializerDefinition.acceptWalker(this);
					}
				}
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			Collection<IResourceDeclaration> resourceDeclarations = softwareConfiguration.getResourceDeclarations();
			if (resourceDeclarations != null) {
				// Example: for resource declarations [r1, null, r2] only r1 and r2 receive the
				// visitor.
				for (IResourceDeclaration element : resourceDeclarations) {
					if (element != null) {
						element.acceptWalker(this);
					}
				}
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnSoftwareConfigurationEnd(softwareConfiguration);
	}

	/**
	 * Visits an {@link InstanceInitializer}.
	 */
	@Override
	public void traverseInstanceInitializer(InstanceInitializer instanceInitializer) {

		// Visits the referenced variable, then its declared type, then its initial value; each
		// part is optional and read only while the state is WORKING.
		actOnInstanceInitializerBegin(instanceInitializer);

		if (state == VisitorStateEnum.WORKING) {
			VariableReference reference = instanceInitializer.getReferencedVariable();
			if (reference != null) {
				reference.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			TypeReference typeDeclaration = instanceInitializer.getDeclaredType();
			if (typeDeclaration != null) {
				typeDeclaration.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer baseInitializer = instanceInitializer.getInitializer();
			if (baseInitializer != null) {
				baseInitializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnInstanceInitializerEnd(instanceInitializer);
	}

	/**
	 * Visits an {@link Iec61131ResourceDeclaration}.
	 */
	@Override
	public void traverseResourceDeclaration(Iec61131ResourceDeclaration resourceDeclaration) {

		// Program configurations are walked before task configurations. Either list may be null,
		// but their entries are not null-checked here and must be non-null.
		actOnResourceDeclarationBegin(resourceDeclaration);

		if (state == VisitorStateEnum.WORKING) {
			List<IProgramConfiguration> programConfigurations = resourceDeclaration.getProgramConfigurations();
			if (programConfigurations != null) {
				for (IProgramConfiguration element : programConfigurations) {
					element.acceptWalker(this);
				}
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			Collection<ITaskConfiguration> taskConfigurations = resourceDeclaration.getTaskConfigurations();
			if (taskConfigurations != null) {
				// The task collection is iterated in whatever order the Collection returns; hooks
				// must not rely on any order here.
				for (ITaskConfiguration element : taskConfigurations) {
					element.acceptWalker(this);
				}
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnResourceDeclarationEnd(resourceDeclaration);
	}

	/**
	 * Visits an {@link ProgramConfiguration}.
	 */
	@Override
	public void traverseProgramConfiguration(ProgramConfiguration programConfiguration) {

		// The program type reference is walked first, then each parameter assignment in list
		// order; the list may be null, its entries may not.
		actOnProgramConfigurationBegin(programConfiguration);

		if (state == VisitorStateEnum.WORKING) {
			TypeReference typeRef = programConfiguration.getTypeReference();
			if (typeRef != null) {
				typeRef.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			List<ProgramConfigParameterAssignment> parameterAssignments = programConfiguration.getParameterList();
			if (parameterAssignments != null) {
				for (ProgramConfigParameterAssignment assignment : parameterAssignments) {
					assignment.acceptWalker(this);
				}
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnProgramConfigurationEnd(programConfiguration);
	}

	/**
	 * Visits an {@link TaskConfiguration}.
	 */
	@Override
	public void traverseTaskConfiguration(TaskConfiguration taskConfiguration) {

		// Only the parameter list has children here; a null list leaves the task with just its
		// Begin and End hooks.
		actOnTaskConfigurationBegin(taskConfiguration);

		if (state == VisitorStateEnum.WORKING) {
			List<ITaskParameterAssignment> parameterAssignments = taskConfiguration.getParameterList();
			if (parameterAssignments != null) {
				for (ITaskParameterAssignment assignment : parameterAssignments) {
					assignment.acceptWalker(this);
				}
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnTaskConfigurationEnd(taskConfiguration);
	}

	/**
	 * Visits an {@link SymbolTable}.
	 */
	@Override
	public void traverseSymbolTable(SymbolTable symbolTable) {

		// All symbols are visited before the var blocks, so var block hooks run only after every
		// symbol of the table has been walked. getAllSymbols() must not return null.
		actOnSymbolTableBegin(symbolTable);

		if (state == VisitorStateEnum.WORKING) {
			for (ISymbol symbol : symbolTable.getAllSymbols()) {
				symbol.acceptWalker(this);
			}
		}

		// getVarBlocks() must return a non-null list because iterator() is called on it directly.
		// Each VarBlock is a leaf in this walk and only gets its Begin and End hooks.
		if (state == VisitorStateEnum.WORKING) {
			List<VarBlock> varBlocks = symbolTable.getVarBlocks();
			Iterator<VarBlock> it = varBlocks.iterator();

			if (it != null) {

				while (it.hasNext()) {
					it.next().acceptWalker(this);
				}
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnSymbolTableEnd(symbolTable);
	}

	@Override
	public void traverseGlobalSymbolTable(GlobalSymbolTable table) {

		// Visits each contained symbol table in the order getAllSymbolTables() yields them; the
		// collection and its entries must be non-null.
		actOnGlobalSymbolTableBegin(table);

		if (state == VisitorStateEnum.WORKING) {

			for (ISymbolTable symboltable : table.getAllSymbolTables()) {
				symboltable.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnGlobalSymbolTableEnd(table);
	}

	/**
	 * Visits an {@link EmptyInstruction}.
	 */
	@Override
	public void traverseEmptyInstruction(EmptyInstruction instruction) {

		// The labels are read before the Begin hook but visited after it, so here a Begin hook
		// that sets NO_TRAVERSAL does skip the labels; the other instruction kinds visit their
		// labels before their Begin hook.
		List<JumpLabel> jumpLabels = instruction.getJumpLabels();

		actOnEmptyInstructionBegin(instruction);

		if (state == VisitorStateEnum.WORKING && jumpLabels != null) {
			for (JumpLabel label : jumpLabels) {
				label.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnEmptyInstructionEnd(instruction);
	}

	/**
	 * Visits an {@link ExpressionInstruction}.
	 */
	@Override
	public void traverseExpressionInstruction(ExpressionInstruction instruction) {

		// Labels are visited before actOnExpressionInstructionBegin, guarded by whatever state the
		// previous sibling left, so this instruction's Begin hook cannot prune its own labels.
		List<JumpLabel> jumpLabels = instruction.getJumpLabels();

		if (state == VisitorStateEnum.WORKING && jumpLabels != null) {
			for (JumpLabel label : jumpLabels) {
				label.acceptWalker(this);
			}
		}

		// Operator, accumulator state and nested list are read before the Begin hook, so changes a
		// hook makes to them are not seen by this walk.
		AOperator operator = instruction.getOperator();
		AccuVariable accuVariable = instruction.getAccuState();
		InstructionList instructionList = instruction.getInstructionList();

		actOnExpressionInstructionBegin(instruction);

		// Order is nested instruction list, then accumulator state, then operator; each is skipped
		// when null.
		if (state == VisitorStateEnum.WORKING && instructionList != null) {
			instructionList.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && accuVariable != null) {
			accuVariable.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && operator != null) {
			operator.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnExpressionInstructionEnd(instruction);
	}

	/**
	 * Visits an {@link FBCallInstruction}.
	 */
	@Override
	public void traverseFBCallInstruction(FBCallInstruction instruction) {

		// The labels of the call are visited before its Begin hook, as for the other labelled
		// instruction kinds.
		List<JumpLabel> jumpLabels = instruction.getJumpLabels();

		if (state == VisitorStateEnum.WORKING && jumpLabels != null) {
			for (JumpLabel label : jumpLabels) {
				label.acceptWalker(this);
			}
		}

		actOnFBCallInstructionBegin(instruction);

		// The function block reference is walked before the parameter assignments;
		// getParameterAssignments() must not return null, its list being iterated without a check.
		if (state == VisitorStateEnum.WORKING) {
			PouReference pouRef = instruction.getFBReference();
			if (pouRef != null) {
				pouRef.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			for (ParameterAssignment assignment : instruction.getParameterAssignments()) {
				assignment.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnFBCallInstructionEnd(instruction);
	}

	/**
	 * Visits an {@link FunctionCallInstruction}.
	 */
	@Override
	public void traverseFunctionCallInstruction(FunctionCallInstruction instruction) {

		// The accumulator state is read up front but visited last, after the state reset below.
		List<JumpLabel> jumpLabels = instruction.getJumpLabels();
		AccuVariable accuVariable = instruction.getAccuState();

		if (state == VisitorStateEnum.WORKING && jumpLabels != null) {
			for (JumpLabel label : jumpLabels) {
				label.acceptWalker(this);
			}
		}

		actOnFunctionCallInstructionBegin(instruction);

		// getReferencedFunction() is called twice, once for the null check and once to walk it, so
		// it must return the same reference both times.
		if (state == VisitorStateEnum.WORKING && instruction.getReferencedFunction() != null) {
			instruction.getReferencedFunction().acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING) {
			for (ParameterAssignment assignment : instruction.getParameterAssignments()) {
				assignment.acceptWalker(this);
			}
		}

		// NO_TRAVERSAL is cleared before the accumulator step, so a prune set by the Begin hook
		// skips the function reference and parameters but still visits the accumulator of a
		// non-inline call.
		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		// The accumulator is visited only when isInline() is false; for an inline call the walk
		// goes from the parameters straight to the End hook.
		if (state == VisitorStateEnum.WORKING && accuVariable != null && instruction.isInline() == false) {
			accuVariable.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING)
			actOnFunctionCallInstructionEnd(instruction);
	}

	/**
	 * Visits an {@link SimpleInstruction}.
	 */
	@Override
	public void traverseSimpleInstruction(SimpleInstruction instruction) {

		// Jump labels first, then, after the Begin hook, operand, operator and accumulator state
		// in that order.
		List<JumpLabel> jumpLabels = instruction.getJumpLabels();

		if (state == VisitorStateEnum.WORKING && jumpLabels != null) {
			for (JumpLabel label : jumpLabels) {
				label.acceptWalker(this);
			}
		}

		// Read before the Begin hook, like the expression instruction's parts, so a hook that
		// swaps them does not change what is walked here.
		AOperator operator = instruction.getOperator();
		Expression operand = instruction.getOperand();
		AccuVariable accuVariable = instruction.getAccuState();

		actOnSimpleInstructionBegin(instruction);

		// Example: for an instruction with operand x and an operator, x's expression is walked
		// before the operator node, and the accumulator state comes last.
		if (state == VisitorStateEnum.WORKING && operand != null) {
			operand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && operator != null) {
			operator.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && accuVariable != null) {
			accuVariable.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnSimpleInstructionEnd(instruction);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseSingleElementInitializer(SingleElementInitializer initializer) {

		// The value expression is the only child and is skipped when null, leaving a bare
		// initializer with just its hooks.
		actOnSingleElementInitializerBegin(initializer);

		if (state == VisitorStateEnum.WORKING) {
			Expression expression = initializer.getExpression();
			if (expression != null) {
				expression.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnSingleElementInitializerEnd(initializer);
	}

	/**
	 * getElements() must not return null, but null entries in it are skipped. Example: for
	 * elements [a, null, b] only a and b are entered, then actOnArrayInitializerEnd runs.
	 */
	@Override
	public void traverseArrayInitializer(ArrayInitializer initializer) {

		actOnArrayInitializerBegin(initializer);

		if (state == VisitorStateEnum.WORKING) {
			for (ABaseInitializer element : initializer.getElements()) {
				if (element != null) {
					element.acceptWalker(this);
				}
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnArrayInitializerEnd(initializer);

	}

	/**
	 * The nested initializer is the only child walked here and may be null.
	 */
	@Override
	public void traverseRepeatInitializer(RepeatInitializer initializer) {

		actOnRepeatInitializerBegin(initializer);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer baseInitializer = initializer.getInitializer();
			if (baseInitializer != null) {
				baseInitializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnRepeatInitializerEnd(initializer);

	}

	/**
	 * Element initializers are walked in list order; neither the list nor its entries are
	 * null-checked, so both must be non-null.
	 */
	@Override
	public void traverseStructureInitializer(StructureInitializer initializer) {

		actOnStructureInitializerBegin(initializer);

		if (state == VisitorStateEnum.WORKING) {
			for (StructureElementInitializer elementinit : initializer.getElementInitializers()) {
				elementinit.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnStructureInitializerEnd(initializer);

	}

	/**
	 * The wrapped initializer of a structure element may be null and is then skipped.
	 */
	@Override
	public void traverseStructureElementInitializer(StructureElementInitializer initializer) {

		actOnStructureElementInitializerBegin(initializer);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer baseInitializer = initializer.getInitializer();
			if (baseInitializer != null) {
				baseInitializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnStructureElementInitializerEnd(initializer);

	}

	@Override
	public void traverseInitializerValue(InitializerValue initializer) {
		// A leaf: only its hooks run. If the Begin hook sets NO_TRAVERSAL the state is simply
		// cleared and the End hook still runs, so that value has no visible effect on a leaf.
		actOnInitializerValueBegin(initializer);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnInitializerValueEnd(initializer);

	}

	/**
	 * Visits an {@link CodeFrameList}.
	 */
	@Override
	public void traverseCodeFrameList(CodeFrameList codeFrameList) {

		// Each code frame is visited in the order getCodeFrames() returns them; the list and its
		// entries must be non-null.
		actOnCodeFrameListBegin(codeFrameList);

		if (state == VisitorStateEnum.WORKING) {
			for (ICodeFrame codeFrame : codeFrameList.getCodeFrames()) {
				codeFrame.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnCodeFrameListEnd(codeFrameList);
	}

	@Override
	public void traverseSOperator(SOperator s) {
		// A leaf like the other operators. A halting value other than NO_TRAVERSAL set by
		// actOnSOperatorBegin suppresses actOnSOperatorEnd and stays set for the parent.
		actOnSOperatorBegin(s);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnSOperatorEnd(s);
	}

	@Override
	public void traverseROperator(ROperator r) {
		// Another leaf operator; its End hook runs unless a Begin hook left a halting value.
		actOnROperatorBegin(r);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnROperatorEnd(r);
	}

	@Override
	public void traverseSTOperator(STOperator st) {
		// Leaf operator with the same Begin/reset/End sequence as the two above.
		actOnSTOperatorBegin(st);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnSTOperatorEnd(st);
	}

	/**
	 * Visit an {@link StatementList}.
	 */
	@Override
	public void traverseStatementList(StatementList statementList) {

		// Statements are visited in the order getContainedStatements() returns them. The state is
		// checked once before the loop, so after a halt the remaining statements still get their
		// Begin hooks but no children or End hooks.
		actOnStatementListBegin(statementList);

		if (state == VisitorStateEnum.WORKING) {
			for (ABaseStatement statement : statementList.getContainedStatements()) {
				statement.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnStatementListEnd(statementList);
	}

	/**
	 * Visit an {@link InstructionList}.
	 */
	@Override
	public void traverseInstructionList(InstructionList instructionList) {

		// Instructions are walked in list order with the same single pre-loop state check as the
		// statement list.
		actOnInstructionListBegin(instructionList);

		if (state == VisitorStateEnum.WORKING) {
			for (AInstruction instruction : instructionList.getContainedStatements()) {
				instruction.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnInstructionListEnd(instructionList);
	}

	/**
	 * Visit an {@link JumpInstruction}.
	 */
	@Override
	public void traverseJumpInstruction(JumpInstruction instruction) {

		// The labels attached to the jump are visited before its Begin hook; the jump itself has
		// no further children in this walk.
		List<JumpLabel> jumpLabels = instruction.getJumpLabels();

		if (state == VisitorStateEnum.WORKING && jumpLabels != null) {
			for (JumpLabel label : jumpLabels) {
				label.acceptWalker(this);
			}
		}

		actOnJumpInstructionBegin(instruction);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnJumpInstructionEnd(instruction);
	}

	/**
	 * Visit an {@link ReturnInstruction}.
	 */
	@Override
	public void traverseReturnInstruction(ReturnInstruction instruction) {

		// Like the jump, a return instruction contributes only its labels and its own hooks.
		List<JumpLabel> jumpLabels = instruction.getJumpLabels();

		if (state == VisitorStateEnum.WORKING && jumpLabels != null) {
			for (JumpLabel label : jumpLabels) {
				label.acceptWalker(this);
			}
		}

		actOnReturnInstructionBegin(instruction);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnReturnInstructionEnd(instruction);
	}

	/**
	 * Visit an {@link JumpLabel}.
	 */
	@Override
	public void traverseJumpLabel(JumpLabel jumpLabel) {

		// A leaf; labels are reached from the instruction traversals above, before or after the
		// owning instruction's Begin hook depending on its kind.
		actOnJumpLabelBegin(jumpLabel);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnJumpLabelEnd(jumpLabel);
	}

	/**
	 * Visit an {@link CaseBranch}
	 */
	@Override
	public void traverseCaseBranch(CaseBranch caseBranch) {

		// Selector expressions come before selector ranges, and both before the branch body; each
		// group is skipped when null.
		actOnCaseBranchBegin(caseBranch);

		List<Expression> selectorExpressions = caseBranch.getContainedExpressions();
		List<RangeExpression> selectorRanges = caseBranch.getContainedRanges();
		StatementList body = caseBranch.getStatementList();

		if (state == VisitorStateEnum.WORKING && selectorExpressions != null) {
			for (Expression expression : selectorExpressions) {
				expression.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING && selectorRanges != null) {
			for (RangeExpression range : selectorRanges) {
				range.acceptWalker(this);
			}
		}

		// Because the body comes last, a hook that halts while walking a selector also keeps the
		// branch's statements unvisited.
		if (state == VisitorStateEnum.WORKING && body != null) {
			body.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnCaseBranchEnd(caseBranch);
	}

	/**
	 * Visit an {@link CaseStatement}.
	 */
	@Override
	public void traverseCaseStatement(CaseStatement caseStatement) {

		// The branches are walked before the selector condition, so hooks see all branch bodies
		// before the expression being switched on. getContainedBranches() must not return null.
		actOnCaseStatementBegin(caseStatement);

		Expression condition = caseStatement.getCondition();

		if (state == VisitorStateEnum.WORKING) {
			for (CaseBranch entry : caseStatement.getContainedBranches()) {
				entry.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING && condition != null) {
			condition.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnCaseStatementEnd(caseStatement);
	}

	/**
	 * Visit an {@link EmptyStatement}.
	 */
	@Override
	public void traverseEmptyStatement(EmptyStatement statement) {

		// A leaf statement: only its Begin and End hooks run.
		actOnEmptyStatementBegin(statement);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnEmptyStatementEnd(statement);
	}

	/**
	 * Visit an {@link ExitStatement}.
	 */
	@Override
	public void traverseExitStatement(ExitStatement statement) {

		// A leaf like the empty statement; no loop it leaves is visited from here.
		actOnExitStatementBegin(statement);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnExitStatementEnd(statement);
	}

	/**
	 * Visit an {@link ForStatement}.
	 */
	@Override
	public void traverseForStatement(ForStatement statement) {

		// Order is loop body first, then control variable, initial value, final value and step
		// expression; all five may be null and are skipped then.
		actOnForStatementBegin(statement);

		VariableReference control = statement.getControlVariable();
		Expression init = statement.getInitExpr();
		Expression finalexpr = statement.getFinalExpr();
		Expression incr = statement.getLoopExpr();
		StatementList stmtlist = statement.getStatementList();

		// Walking the body first means hooks on the control variable and bounds run after every
		// statement inside the loop has been seen.
		if (state == VisitorStateEnum.WORKING && stmtlist != null) {
			stmtlist.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && control != null) {
			control.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && init != null) {
			init.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && finalexpr != null) {
			finalexpr.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && incr != null) {
			incr.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnForStatementEnd(statement);
	}

	/**
	 * Visits an {@link IfStatement}.
	 */
	@Override
	public void traverseIfStatement(IfStatement statement) {
		// Only the branches are children; each IfBranch carries its own condition and body.
		// getContainedBranches() must not return null.
		actOnIfStatementBegin(statement);

		if (state == VisitorStateEnum.WORKING) {
			for (IfBranch entry : statement.getContainedBranches()) {
				entry.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnIfStatementEnd(statement);
	}

	/**
	 * Visits an {@link IfBranch}.
	 */
	@Override
	public void traverseIfBranch(IfBranch branch) {
		// The body is walked before the condition, so a hook that halts while in the body keeps
		// the condition from being visited at all.
		actOnIfBranchBegin(branch);

		Expression condition = branch.getExpression();
		StatementList stmtlist = branch.getStatementList();

		if (state == VisitorStateEnum.WORKING && stmtlist != null) {
			stmtlist.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && condition != null) {
			condition.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnIfBranchEnd(branch);
	}

	/**
	 * Visit an {@link RepeatStatement}.
	 */
	@Override
	public void traverseRepeatStatement(RepeatStatement statement) {
		// Same order as an IF branch: statements first, then the terminating condition.
		actOnRepeatStatementBegin(statement);

		Expression condition = statement.getCondition();
		StatementList stmtlist = statement.getStatementList();

		if (state == VisitorStateEnum.WORKING && stmtlist != null) {
			stmtlist.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && condition != null) {
			condition.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnRepeatStatementEnd(statement);
	}

	/**
	 * Visit an {@link WhileStatement}.
	 */
	@Override
	public void traverseWhileStatement(WhileStatement statement) {
		// The body precedes the loop condition here too, even though a while condition is tested
		// before the body runs.
		actOnWhileStatementBegin(statement);

		Expression condition = statement.getCondition();
		StatementList stmtlist = statement.getStatementList();

		if (state == VisitorStateEnum.WORKING && stmtlist != null) {
			stmtlist.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && condition != null) {
			condition.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnWhileStatementEnd(statement);
	}

	/**
	 * Visit an {@link RangeExpression}.
	 */
	@Override
	public void traverseRangeExpression(RangeExpression expression) {

		// Lower bound is walked before upper bound; either may be null and is skipped.
		actOnRangeExpressionBegin(expression);

		Expression rangeBegin = expression.getRangeBegin();
		Expression rangeEnd = expression.getRangeEnd();

		if (state == VisitorStateEnum.WORKING && rangeBegin != null) {
			rangeBegin.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && rangeEnd != null) {
			rangeEnd.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnRangeExpressionEnd(expression);
	}

	/**
	 * Visit an {@link ParameterAssignment}.
	 */
	@Override
	public void traverseParameterAssignment(ParameterAssignment assignment) {

		// Order is target, source expression, then source instruction list. Each may be null, so
		// only the parts that are present are walked, whether that is an expression, an
		// instruction list, both or neither.
		actOnParameterAssignmentBegin(assignment);

		AParamVariableReference target = assignment.getTarget();
		Expression source = assignment.getSource();
		InstructionList instructionlist = assignment.getSourceList();

		if (state == VisitorStateEnum.WORKING && target != null) {
			target.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && source != null) {
			source.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && instructionlist != null) {
			instructionlist.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnParameterAssignmentEnd(assignment);
	}

	/**
	 * Visit a {@link TaskParameterAssignment}.
	 */
	@Override
	public void traverseTaskParameterAssignment(TaskParameterAssignment assignment) {
		// Target then source, both null-checked, with no instruction list unlike the general
		// parameter assignment.
		actOnTaskParameterAssignmentBegin(assignment);

		AParamVariableReference target = assignment.getTarget();
		Expression source = assignment.getSource();

		if (state == VisitorStateEnum.WORKING && target != null) {
			target.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && source != null) {
			source.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnTaskParameterAssignmentEnd(assignment);
	}

	/**
	 * Visit a {@link ProgramConfigParameterAssignment}.
	 */
	@Override
	public void traverseProgramConfigParameterAssignment(ProgramConfigParameterAssignment assignment) {
		// Target and source are dereferenced without null checks, so both must be set whenever the
		// state is WORKING here.
		actOnProgramConfigParameterAssignmentBegin(assignment);

		AParamVariableReference target = assignment.getTarget();
		Expression source = assignment.getSource();

		if (state == VisitorStateEnum.WORKING) {
			target.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING) {
			source.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnProgramConfigParameterAssignmentEnd(assignment);
	}

	/**
	 * Visit a {@link AssignmentStatement}.
	 */
	@Override
	public void traverseAssignmentStatement(AssignmentStatement statement) {
		// The left-hand target is visited before the right-hand source; neither is null-checked,
		// so both must be set.
		actOnAssignmentStatementBegin(statement);

		VariableReference target = statement.getTarget();
		Expression source = statement.getSource();

		if (state == VisitorStateEnum.WORKING) {
			target.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING) {
			source.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnAssignmentStatementEnd(statement);
	}

	/**
	 * Visit an {@link BinaryExpression}
	 */
	@Override
	public void traverseBinaryExpression(BinaryExpression expression) {

		// The operator node is visited first, then the left and right operands; any of the three
		// may be null and is skipped.
		actOnBinaryExpressionBegin(expression);

		Expression lhs = expression.getLeftChild();
		Expression rhs = expression.getRightChild();
		AOperator operator = expression.getOperator();

		if (state == VisitorStateEnum.WORKING && operator != null) {
			operator.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && lhs != null) {
			lhs.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && rhs != null) {
			rhs.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnBinaryExpressionEnd(expression);
	}

	/**
	 * Visit an {@link UnaryExpression}
	 */
	@Override
	public void traverseUnaryExpression(UnaryExpression expression) {
		// Operator before its single operand, mirroring the binary case.
		actOnUnaryExpressionBegin(expression);

		Expression lhs = expression.getChildExpression();
		AOperator operator = expression.getOperator();

		if (state == VisitorStateEnum.WORKING && operator != null) {
			operator.acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING && lhs != null) {
			lhs.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnUnaryExpressionEnd(expression);
	}

	/**
	 * Visit an {@link OperandExpression}
	 */
	@Override
	public void traverseOperandExpression(OperandExpression expression) {
		// The wrapped operand is the only child, for example a literal or a reference, and may be
		// null.
		actOnOperandExpressionBegin(expression);

		IOperand operand = expression.getOperand();

		if (state == VisitorStateEnum.WORKING && operand != null) {
			operand.acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnOperandExpressionEnd(expression);
	}

	/**
	 * Visit an {@link FunctionCallExpression}
	 */
	@Override
	public void traverseFunctionCallExpression(FunctionCallExpression expression) {
		// Function reference first, then parameter assignments in list order;
		// getReferencedFunction() is called once for the check and once to walk, and
		// getParameterAssignments() must not return null.
		actOnFunctionCallExpressionBegin(expression);

		if (state == VisitorStateEnum.WORKING && expression.getReferencedFunction() != null) {
			expression.getReferencedFunction().acceptWalker(this);
		}

		if (state == VisitorStateEnum.WORKING) {
			for (ParameterAssignment assignment : expression.getParameterAssignments()) {
				assignment.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnFunctionCallExpressionEnd(expression);
	}

	/**
	 * Visit an {@link ConversionExpression}
	 */
	@Override
	public void traverseConversionExpression(ConversionExpression expression) {
		// Only the conversion source is walked; getConversionSource() is called twice and must
		// return the same value both times.
		actOnConversionExpressionBegin(expression);

		if (state == VisitorStateEnum.WORKING && expression.getConversionSource() != null) {
			expression.getConversionSource().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnConversionExpressionEnd(expression);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseEnumLiteral(EnumLiteral literal) {

		// The literal's type is walked only when hasDefinedType() is true; otherwise the literal
		// is a leaf with just its two hooks.
		actOnEnumLiteralBegin(literal);

		if (state == VisitorStateEnum.WORKING && literal.hasDefinedType()) {
			literal.getDefinedType().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnEnumLiteralEnd(literal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseIntegerLiteral(IntegerLiteral literal) {

		// Same typed-literal rule: getDefinedType() is called only after hasDefinedType() returns
		// true.
		actOnIntegerLiteralBegin(literal);

		if (state == VisitorStateEnum.WORKING && literal.hasDefinedType()) {
			literal.getDefinedType().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnIntegerLiteralEnd(literal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseFloatLiteral(FloatLiteral literal) {

		// For a float literal without a defined type, the walk is Begin hook, state reset, End
		// hook and nothing else.
		actOnFloatLiteralBegin(literal);

		if (state == VisitorStateEnum.WORKING && literal.hasDefinedType()) {
			literal.getDefinedType().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnFloatLiteralEnd(literal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseStringLiteral(StringLiteral literal) {

		// String literals follow the typed-literal rule; the type node, when present, is the
		// literal's only child.
		actOnStringLiteralBegin(literal);

		if (state == VisitorStateEnum.WORKING && literal.hasDefinedType()) {
			literal.getDefinedType().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnStringLiteralEnd(literal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseTimeLiteral(TimeLiteral literal) {

		// Time, date, date-and-time and time-of-day literals all use this same optional-type walk.
		actOnTimeLiteralBegin(literal);

		if (state == VisitorStateEnum.WORKING && literal.hasDefinedType()) {
			literal.getDefinedType().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnTimeLiteralEnd(literal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseDateLiteral(DateLiteral literal) {

		actOnDateLiteralBegin(literal);

		if (state == VisitorStateEnum.WORKING && literal.hasDefinedType()) {
			literal.getDefinedType().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnDateLiteralEnd(literal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseDateAndTimeLiteral(DateAndTimeLiteral literal) {

		actOnDateAndTimeLiteralBegin(literal);

		if (state == VisitorStateEnum.WORKING && literal.hasDefinedType()) {
			literal.getDefinedType().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnDateAndTimeLiteralEnd(literal);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseTimeOfDayLiteral(TimeOfDayLiteral literal) {

		actOnTimeOfDayLiteralBegin(literal);

		if (state == VisitorStateEnum.WORKING && literal.hasDefinedType()) {
			literal.getDefinedType().acceptWalker(this);
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnTimeOfDayLiteralEnd(literal);
	}

	/**
	 * Visits an {@link AddOperator}
	 */
	@Override
	public void traverseAddOperator(AddOperator operator) {

		// Operators are leaves: the Begin hook, the NO_TRAVERSAL reset and the End hook are the
		// whole visit.
		actOnAddOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnAddOperatorEnd(operator);
	}

	/**
	 * Visits an {@link AddTimeDuration}
	 */
	@Override
	public void traverseAddTimeDuration(AddTimeDuration operator) {
		// The time-duration operators below are leaves in this walk, just like the arithmetic
		// operators.
		actOnAddTimeDurationBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnAddTimeDurationEnd(operator);
	}

	/**
	 * Visits an {@link DivTimeDuration}
	 */
	@Override
	public void traverseDivTimeDuration(DivTimeDuration operator) {
		actOnDivTimeDurationBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnDivTimeDurationEnd(operator);
	}

	/**
	 * Visits an {@link ModTimeDuration}
	 */
	@Override
	public void traverseModTimeDuration(ModTimeDuration operator) {

		actOnModTimeDurationBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnModTimeDurationEnd(operator);
	}

	/**
	 * Visits an {@link MulTimeDuration}
	 */
	@Override
	public void traverseMulTimeDuration(MulTimeDuration operator) {
		actOnMulTimeDurationBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnMulTimeDurationEnd(operator);
	}

	/**
	 * Visits an {@link SubTimeDuration}
	 */
	@Override
	public void traverseSubTimeDuration(SubTimeDuration operator) {
		actOnSubTimeDurationBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnSubTimeDurationEnd(operator);
	}

	/**
	 * Visits an {@link AndOperator}
	 */
	@Override
	public void traverseAndOperator(AndOperator operator) {
		// A halting value left by actOnAndOperatorBegin skips actOnAndOperatorEnd, and since the
		// operator is visited first in a binary expression, the operands are then skipped as well.
		actOnAndOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnAndOperatorEnd(operator);
	}

	/**
	 * Visits an {@link DivOperator}
	 */
	@Override
	public void traverseDivOperator(DivOperator operator) {

		actOnDivOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnDivOperatorEnd(operator);
	}

	/**
	 * Visits an {@link EqOperator}
	 */
	@Override
	public void traverseEqOperator(EqOperator operator) {

		actOnEqOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnEqOperatorEnd(operator);
	}

	/**
	 * Visits an {@link ExptOperator}
	 */
	@Override
	public void traverseExptOperator(ExptOperator operator) {

		actOnExptOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnExptOperatorEnd(operator);
	}

	/**
	 * Visits an {@link GeOperator}
	 */
	@Override
	public void traverseGeOperator(GeOperator operator) {
		// Comparison operators are leaves; their End hook is the last thing run for them.
		actOnGeOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnGeOperatorEnd(operator);
	}

	/**
	 * Visits an {@link GtOperator}
	 */
	@Override
	public void traverseGtOperator(GtOperator operator) {
		actOnGtOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnGtOperatorEnd(operator);
	}

	/**
	 * Visits an {@link LDOperator}
	 */
	@Override
	public void traverseLDOperator(LDOperator operator) {

		// Leaf operator; as reached from an IL instruction it comes after the operand or nested
		// list of that instruction.
		actOnLDOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnLDOperatorEnd(operator);
	}

	/**
	 * Visits an {@link LeOperator}
	 */
	@Override
	public void traverseLeOperator(LeOperator operator) {
		actOnLeOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnLeOperatorEnd(operator);
	}

	/**
	 * Visits an {@link LtOperator}
	 */
	@Override
	public void traverseLtOperator(LtOperator operator) {
		actOnLtOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnLtOperatorEnd(operator);
	}

	/**
	 * Visits an {@link ModOperator}
	 */
	@Override
	public void traverseModOperator(ModOperator operator) {
		actOnModOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnModOperatorEnd(operator);
	}

	/**
	 * Visits an {@link MulOperator}
	 */
	@Override
	public void traverseMulOperator(MulOperator operator) {
		actOnMulOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnMulOperatorEnd(operator);
	}

	/**
	 * Visits an {@link NeOperator}
	 */
	@Override
	public void traverseNeOperator(NeOperator operator) {
		actOnNeOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnNeOperatorEnd(operator);
	}

	/**
	 * Visits an {@link NotOperator}
	 */
	@Override
	public void traverseNotOperator(NotOperator operator) {

		// Leaf operator; in a unary expression it is visited before the child expression.
		actOnNotOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnNotOperatorEnd(operator);
	}

	/**
	 * Visits an {@link OrOperator}
	 */
	@Override
	public void traverseOrOperator(OrOperator operator) {

		actOnOrOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnOrOperatorEnd(operator);
	}

	/**
	 * Visits an {@link UnaryPlusOperator}
	 */
	@Override
	public void traverseUnaryPlusOperator(UnaryPlusOperator operator) {
		actOnUnaryPlusOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnUnaryPlusOperatorEnd(operator);
	}

	/**
	 * Visits an {@link UnaryMinusOperator}
	 */
	@Override
	public void traverseUnaryMinusOperator(UnaryMinusOperator operator) {
		// Leaf operator with the same Begin/reset/End sequence as the others.
		actOnUnaryMinusOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnUnaryMinusOperatorEnd(operator);
	}

	/**
	 * Visits an {@link SubOperator}
	 */
	@Override
	public void traverseSubOperator(SubOperator operator) {

		actOnSubOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnSubOperatorEnd(operator);
	}

	/**
	 * Visits an {@link XorOperator}
	 */
	@Override
	public void traverseXorOperator(XorOperator operator) {

		// The last operator leaf; it follows the same pattern as every operator above.
		actOnXorOperatorBegin(operator);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnXorOperatorEnd(operator);
	}

	/**
	 * Each reference segment is visited in order; named segments are leaves and index segments
	 * walk their index expressions. getContainedSegments() must not return null.
	 */
	@Override
	public void traverseVariableReference(VariableReference variable) {

		actOnVariableReferenceBegin(variable);

		if (state == VisitorStateEnum.WORKING) {
			for (ReferenceSegment segment : variable.getContainedSegments()) {
				segment.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnVariableReferenceEnd(variable);
	}

	/**
	 * Parameter references walk their segments exactly like variable references.
	 */
	@Override
	public void traverseParameterReference(ParameterReference parameter) {

		actOnParameterReferenceBegin(parameter);

		if (state == VisitorStateEnum.WORKING) {
			for (ReferenceSegment segment : parameter.getContainedSegments()) {
				segment.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnParameterReferenceEnd(parameter);
	}

	/**
	 * A leaf; reached from IL instructions as their accumulator state.
	 */
	@Override
	public void traverseAccuVariable(AccuVariable accuVariable) {

		actOnAccuVariableBegin(accuVariable);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnAccuVariableEnd(accuVariable);
	}

	/**
	 * Function references walk their segments like other references; they are reached from
	 * function calls in both IL and expressions.
	 */
	@Override
	public void traverseFunctionReference(FunctionReference reference) {

		actOnFunctionReferenceBegin(reference);

		if (state == VisitorStateEnum.WORKING) {
			for (ReferenceSegment segment : reference.getContainedSegments()) {
				segment.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnFunctionReferenceEnd(reference);
	}

	/**
	 * Reached from function block calls in both IL and statements; segments are walked in order.
	 */
	@Override
	public void traversePouReference(PouReference reference) {

		actOnPouReferenceBegin(reference);

		if (state == VisitorStateEnum.WORKING) {
			for (ReferenceSegment segment : reference.getContainedSegments()) {
				segment.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnPouReferenceEnd(reference);
	}

	/**
	 * Type references are reached from variables, array and struct elements, POU elements,
	 * subranges and redefined types; only their segments are walked.
	 */
	@Override
	public void traverseTypeReference(TypeReference reference) {

		actOnTypeReferenceBegin(reference);

		if (state == VisitorStateEnum.WORKING) {
			for (ReferenceSegment segment : reference.getContainedSegments()) {
				segment.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnTypeReferenceEnd(reference);
	}

	/**
	 * Index expressions are walked in the order getContainedExpressions() returns them; the list
	 * must not be null.
	 */
	@Override
	public void traverseIndexReferenceSegment(IndexReferenceSegment reference) {

		actOnIndexReferenceSegmentBegin(reference);

		if (state == VisitorStateEnum.WORKING) {
			for (Expression expr : reference.getContainedExpressions()) {
				expr.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnIndexReferenceSegmentEnd(reference);

	}

	/**
	 * A leaf segment: only its hooks run.
	 */
	@Override
	public void traverseNamedReferenceSegment(NamedReferenceSegment namedReferenceSegment) {

		actOnNamedReferenceSegmentBegin(namedReferenceSegment);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnNamedReferenceSegmentEnd(namedReferenceSegment);
	}

	/**
	 * Visits an {@link FBCallStatement}.
	 */
	@Override
	public void traverseFBCallStatement(FBCallStatement statement) {
		// Mirrors the IL function block call without jump labels: the block reference, then each
		// parameter assignment, with a non-null parameter list required.
		actOnFBCallStatementBegin(statement);

		if (state == VisitorStateEnum.WORKING) {
			PouReference pouRef = statement.getFBReference();
			if (pouRef != null) {
				pouRef.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			for (ParameterAssignment assignment : statement.getParameterAssignments()) {
				assignment.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnFBCallStatementEnd(statement);
	}

	/**
	 * Visits an {@link ReturnStatement}.
	 */
	@Override
	public void traverseReturnStatement(ReturnStatement statement) {

		// A leaf statement with only its hooks.
		actOnReturnStatementBegin(statement);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnReturnStatementEnd(statement);
	}

	/**
	 * Visits an {@link ArrayType}
	 */
	@Override
	public void traverseArrayType(ArrayType arrayType) {
		// Order is index ranges, then element type, then initializer; getRanges() must not be
		// null, the other two parts are optional.
		actOnArrayTypeBegin(arrayType);

		if (state == VisitorStateEnum.WORKING) {
			for (RangeExpression element : arrayType.getRanges()) {
				element.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			TypeReference typeReference = arrayType.getElementTypeReference();
			if (typeReference != null) {
				typeReference.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = arrayType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnArrayTypeEnd(arrayType);
	}

	/**
	 * Visit an {@link DateAndTimeType}.
	 */
	@Override
	public void traverseDateAndTimeType(DateAndTimeType dateandTimeType) {

		// Elementary types such as this one have only their optional initializer as a child.
		actOnDateAndTimeTypeBegin(dateandTimeType);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = dateandTimeType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnDateAndTimeTypeEnd(dateandTimeType);
	}

	/**
	 * Visit an {@link DateType}.
	 */
	@Override
	public void traverseDateType(DateType dateType) {

		// Same initializer-only walk as the date-and-time type.
		actOnDateTypeBegin(dateType);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = dateType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnDateTypeEnd(dateType);
	}

	/**
	 * Visit an {@link EnumerationType}.
	 */
	@Override
	public void traverseEnumerationType(EnumerationType enumType) {

		// Enum elements are walked before the type's initializer; getElements() must not return
		// null and each element is a leaf.
		actOnEnumerationTypeBegin(enumType);

		if (state == VisitorStateEnum.WORKING) {
			for (EnumElement element : enumType.getElements()) {
				element.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = enumType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnEnumerationTypeEnd(enumType);
	}

	/**
	 * Visit an {@link IntegralType}.
	 */
	@Override
	public void traverseIntegralType(IntegralType integralType) {

		// Integral types only walk their optional initializer.
		actOnIntegralTypeBegin(integralType);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = integralType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnIntegralTypeEnd(integralType);
	}

	/**
	 * Visit an {@link BitType}.
	 */
	@Override
	public void traverseBitType(BitType bitType) {

		// Bit types only walk their optional initializer.
		actOnBitTypeBegin(bitType);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = bitType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnBitTypeEnd(bitType);
	}

	/**
	 * Visit an {@link PouType}.
	 */
	@Override
	public void traversePouType(PouType pouType) {

		// Null entries in the element list are skipped, but the list itself must be non-null.
		actOnPouTypeBegin(pouType);

		if (state == VisitorStateEnum.WORKING) {
			for (PouElement element : pouType.getElementList()) {
				if (element != null) {
					element.acceptWalker(this);
				}
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnPouTypeEnd(pouType);

	}

	/**
	 * Visit an {@link RealType}.
	 */
	@Override
	public void traverseRealType(RealType realType) {

		// Real types only walk their optional initializer.
		actOnRealTypeBegin(realType);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = realType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnRealTypeEnd(realType);
	}

	/**
	 * Visit an {@link RedefinedType}.
	 */
	@Override
	public void traverseRedefinedType(RedefinedType redefinedType) {

		// The referenced base type is walked before the redefined type's own initializer.
		actOnRedefinedTypeBegin(redefinedType);

		if (state == VisitorStateEnum.WORKING) {
			TypeReference typeReference = redefinedType.getRedefinedType();
			if (typeReference != null) {
				typeReference.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = redefinedType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnRedefinedTypeEnd(redefinedType);
	}

	/**
	 * Visit an {@link StringType}.
	 */
	@Override
	public void traverseStringType(StringType stringType) {

		// String types only walk their optional initializer.
		actOnStringTypeBegin(stringType);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = stringType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnStringTypeEnd(stringType);
	}

	/**
	 * Visit an {@link StructElement}.
	 */
	@Override
	public void traverseStructElement(StructElement structElement) {

		// Only the element's type reference is walked; no per-element initializer is visited here.
		actOnStructElementBegin(structElement);

		if (state == VisitorStateEnum.WORKING) {
			TypeReference typeReference = structElement.getTypeReference();
			if (typeReference != null) {
				typeReference.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnStructElementEnd(structElement);
	}

	/**
	 * Visit an {@link EnumElement}.
	 */
	@Override
	public void traverseEnumElement(EnumElement enumElement) {

		// A leaf: enum elements have no children in this walk.
		actOnEnumElementBegin(enumElement);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnEnumElementEnd(enumElement);
	}

	/**
	 * Visit an {@link PouElement}.
	 */
	@Override
	public void traversePouElement(PouElement pouElement) {

		// A POU element's only child is its type reference, skipped when null.
		actOnPouElementBegin(pouElement);

		if (state == VisitorStateEnum.WORKING) {
			TypeReference typeReference = pouElement.getTypeReference();
			if (typeReference != null) {
				typeReference.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnPouElementEnd(pouElement);
	}

	/**
	 * Visit an {@link StructType}.
	 */
	@Override
	public void traverseStructType(StructType structType) {

		// Elements are walked before the structure-wide initializer; getElements() must not return
		// null.
		actOnStructTypeBegin(structType);

		if (state == VisitorStateEnum.WORKING) {
			for (StructElement element : structType.getElements()) {
				element.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = structType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnStructTypeEnd(structType);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseSubrangeType(SubrangeType subrangeType) {

		// Order is subrange bounds, then base type, then initializer, each skipped when null.
		actOnSubrangeTypeBegin(subrangeType);

		if (state == VisitorStateEnum.WORKING) {
			RangeExpression body = subrangeType.getTypeSubrange();
			if (body != null) {
				body.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			TypeReference typeReference = subrangeType.getBaseTypeReference();
			if (typeReference != null) {
				typeReference.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = subrangeType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnSubrangeTypeEnd(subrangeType);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void traverseTimeOfDayType(TimeOfDayType timeofDayType) {

		// Time-of-day types only walk their optional initializer.
		actOnTimeOfDayTypeBegin(timeofDayType);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = timeofDayType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnTimeOfDayTypeEnd(timeofDayType);
	}

	/**
	 * Visits an {@link TimeType}.
	 */
	@Override
	public void traverseTimeType(TimeType timeType) {

		// Time types only walk their optional initializer.
		actOnTimeTypeBegin(timeType);

		if (state == VisitorStateEnum.WORKING) {
			ABaseInitializer initializer = timeType.getInitializer();
			if (initializer != null) {
				initializer.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnTimeTypeEnd(timeType);
	}

	/**
	 * Type blocks are leaves in this walk: only their Begin and End hooks run.
	 */
	@Override
	public void traverseTypeBlock(TypeBlock block) {

		actOnTypeBlockBegin(block);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnTypeBlockEnd(block);

	}

	/**
	 * Reached from traverseSymbolTable after all symbols; only its hooks run.
	 */
	@Override
	public void traverseVarBlock(VarBlock block) {

		actOnVarBlockBegin(block);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnVarBlockEnd(block);

	}

	/**
	 * I/O variable references walk their segments like other references.
	 */
	@Override
	public void traverseIoVariableReference(IoVariableReference ioVariableReference) {

		actOnIoVariableReferenceBegin(ioVariableReference);

		if (state == VisitorStateEnum.WORKING) {
			for (ReferenceSegment segment : ioVariableReference.getContainedSegments()) {
				segment.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnIoVariableReferenceEnd(ioVariableReference);
	}

	/**
	 * A leaf; reached from mapped and extension variables as their I/O location.
	 */
	@Override
	public void traverseUnspecifiedIOLocation(UnspecifiedIOLocation iOLocation) {
		actOnUnspecifiedIOLocationBegin(iOLocation);

		if (state == VisitorStateEnum.NO_TRAVERSAL)
			state = VisitorStateEnum.WORKING;

		if (state == VisitorStateEnum.WORKING)
			actOnUnspecifiedIOLocationEnd(iOLocation);
	}

	/**
	 * The declared type is walked before the referenced variable; each is optional.
	 */
	@Override
	public void traverseAccessVariable(AccessVariable accessVariable) {

		actOnAccessVariableBegin(accessVariable);

		if (state == VisitorStateEnum.WORKING) {
			TypeReference typeRef = accessVariable.getDeclaredType();
			if (typeRef != null) {
				typeRef.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.WORKING) {

			VariableReference varReference = accessVariable.getVarReference();
			if (varReference != null) {
				varReference.acceptWalker(this);
			}
		}

		if (state == VisitorStateEnum.NO_TRAVERSAL) {
			state = VisitorStateEnum.WORKING;
		}

		if (state == VisitorStateEnum.WORKING) {
			actOnAccessVariableEnd(accessVariable);
		}

	}

	/**
	 * Lets subclasses check whether a walk was halted, for example by reading the value after
	 * traverseAst returns.
	 */
	protected VisitorStateEnum getState() {
		return state;
	}

	/**
	 * Meant to be called from subclass hooks: from a Begin hook, NO_TRAVERSAL skips only that
	 * node's children, while any other non-WORKING value stops the rest of the walk until reset().
	 */
	protected void setState(VisitorStateEnum state) {
		this.state = state;
	}

	/**
	 * Calls the superclass reset first, then forces WORKING, so a visitor halted by a hook can be
	 * reused for another tree.
	 */
	@Override
	public void reset() {
		super.reset();
		this.state = VisitorStateEnum.WORKING;
	}

}
