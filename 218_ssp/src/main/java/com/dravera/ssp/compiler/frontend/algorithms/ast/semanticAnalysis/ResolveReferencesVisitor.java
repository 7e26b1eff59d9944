/*
 * Walks the AST and binds each reference node to its target. Type references bind to the project
 * type table or the built-in types, variable and parameter references to symbols or POU elements
 * of the current scope, and POU and function references to their POU types. scopeStack holds the
 * type whose names are visible: the enclosing program, function block or function, or a synthetic
 * configuration scope. pouStack holds the callee of the call being traversed. The traverse
 * overrides push the caller or the callee onto scopeStack before walking each parameter's target
 * and source, and each non-inline call's begin handler pushes onto pouStack while its end handler
 * pops. Bare identifiers that name enumeration elements are replaced by EnumLiteral nodes, and
 * positional inline-function arguments receive generated formal names.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.AssignFormalParameterVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.FollowChainVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ProgramConfigParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * iterates over AST Resolving references to their targets (variables, types,
 * pous, ...)
 */
public class ResolveReferencesVisitor extends StateControlledVisitor {

	/**
	 * Top entry is the scope every lookup uses. It is pushed on POU and configuration begin and
	 * around each parameter target and source, and popped at the matching end. LinkedList.peek
	 * returns null when the stack is empty, so handlers see a null scope outside any POU.
	 */
	private final LinkedList<IType> scopeStack = new LinkedList<IType>();

	/**
	 * Callee types of the calls being traversed, innermost on top. A null entry marks a call whose
	 * callee could not be resolved to a POU type, which keeps pushes and pops paired.
	 */
	private final LinkedList<IType> pouStack = new LinkedList<IType>();
	private final TypeTable typeTable;
	/**
	 * Null when built from a TypeTable alone. The configuration variable lookup, findSymbolTable,
	 * untyped enum literal checks and the call traversals all dereference it, so they need the Ast
	 * constructor.
	 */
	private final Ast ast;
	/**
	 * Parent node into which an enum literal replacement is written. It is null outside operand
	 * expressions, and then no replacement happens.
	 */
	private OperandExpression currentOperand = null;
	/**
	 * Tells AssignFormalParameterVisitor whether the current body is an instruction list or a
	 * statement list.
	 */
	private boolean inInstructionList = false;
	/**
	 * Set when actOnVariableReferenceBegin replaced the node with an EnumLiteral.
	 * actOnVariableReferenceEnd then skips the root-type lookup for the removed node and clears
	 * the flag.
	 */
	private boolean enumLiteralReplaced = false;
	/**
	 * Name of the synthetic scope type pushed for a software configuration. Handlers compare
	 * against it case-insensitively to detect that scope.
	 */
	private static final String configTypeName = "__config";

	/**
	 * Takes both the type table and the AST, so every path of this visitor is usable.
	 */
	public ResolveReferencesVisitor(Ast ast) {
		super();
		this.ast = ast;
		typeTable = ast.getTypeTable();
	}

	/**
	 * Without an AST, only paths that need just the type table can run.
	 */
	public ResolveReferencesVisitor(TypeTable typeTable) {
		super();
		this.ast = null;
		this.typeTable = typeTable;
	}

	/**
	 * Clears the two stacks and the current operand. inInstructionList and enumLiteralReplaced
	 * keep their values.
	 */
	@Override
	public void reset() {
		super.reset();
		scopeStack.clear();
		pouStack.clear();
		currentOperand = null;
	}

	@Override
	public void actOnStatementListBegin(StatementList statementList) {
		// Recorded so formal-parameter assignment inside this body uses statement-list rules.
		inInstructionList = false;
	}

	@Override
	public void actOnInstructionListBegin(InstructionList instructionList) {
		// Recorded so formal-parameter assignment inside this body uses instruction-list rules.
		inInstructionList = true;
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program program) {
		// Binds the program to the first type-table entry with its POU name when it has no type
		// yet. The push below happens even if nothing was found, so a null scope can be pushed.
		if (program.getType() == null) {
			List<IType> types = typeTable.lookup(program.getPouName());
			if (!types.isEmpty()) {
				program.setType((PouType) types.get(0));
			}
			// TODO error message??
		}
		// Variables in the program body resolve against this type until the matching end pops it.
		scopeStack.push(program.getType());
	}

	@Override
	public void actOnIec61131ProgramEnd(Iec61131Program program) {
		// Pops the scope pushed at program begin.
		scopeStack.pop();
	}

	@Override
	public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock block) {
		// Same late binding as for programs: the first type-table match by POU name is taken.
		if (block.getType() == null) {
			List<IType> types = typeTable.lookup(block.getPouName());
			if (!types.isEmpty()) {
				block.setType((PouType) types.get(0));
			}
			// TODO error message??
		}
		// Function block elements become the visible names for the body.
		scopeStack.push(block.getType());
	}

	@Override
	public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock block) {
		// Pops the scope pushed at function block begin.
		scopeStack.pop();
	}

	@Override
	public void actOnIec61131FunctionBegin(Iec61131Function function) {
		// Same late binding as for programs and function blocks.
		if (function.getType() == null) {
			List<IType> types = typeTable.lookup(function.getPouName());
			if (!types.isEmpty()) {
				function.setType((PouType) types.get(0));
			}
		}
		// TODO error message??
		scopeStack.push(function.getType());
	}

	@Override
	public void actOnIec61131FunctionEnd(Iec61131Function function) {
		// Pops the scope pushed at function begin.
		scopeStack.pop();
	}

	@Override
	public void actOnSoftwareConfigurationBegin(ISoftwareConfig config) {
		// A configuration has no declared POU type, so a synthetic one carries the scope. Variable
		// lookups in this scope fall back to the global symbol table of the configuration.
		IType scopeType = new PouType(PouTypeEnum.SOFTWARE_CONFIGURATION);
		scopeType.setTypeName(configTypeName);
		scopeStack.push(scopeType);
	}

	@Override
	public void actOnSoftwareConfigurationEnd(ISoftwareConfig config) {
		// Pops the synthetic configuration scope.
		scopeStack.pop();
	}

	/**
	 * Binds a task property name to a freshly built INPUT element with a resolved type, because
	 * tasks have no declared type to look properties up in. Names match case-insensitively:
	 * INTERVAL and WD_TIME get TIME, PRIORITY, WD_SENSITIVITY, RISING and FALLING get INT, and
	 * SINGLE gets BOOL. Unknown names leave the reference unbound and report nothing here.
	 */
	@Override
	public void actOnTaskParameterAssignmentBegin(TaskParameterAssignment assignment) {
		try {
			ParameterReference paramRef = null;
			if (assignment.getFormalParameter() instanceof ParameterReference) {
				paramRef = (ParameterReference) assignment.getFormalParameter();
			}
			if (paramRef == null) {
				// Caught below and reported as an internal error on the assignment node.
				throw new InternalCompilerException("unexecpected variable reference.");
			}

			String paramName = paramRef.getName();

			// For example, interval := x is bound to an element named INTERVAL whose type
			// reference resolves to TIME.
			if (paramName.equalsIgnoreCase("INTERVAL")) {
				PouElement tmpElement = new PouElement();
				tmpElement.setElementName("INTERVAL");
				tmpElement.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference typeRef = new TypeReference(ETypes.TIME.getTypeName());

				resolveTypeReference(typeRef);
				tmpElement.setTypeReference(typeRef);

				paramRef.setReferencedVariable(tmpElement);
			}
			else if (paramName.equalsIgnoreCase("PRIORITY")) {
				PouElement tmpElement = new PouElement();
				tmpElement.setElementName("PRIORITY");
				tmpElement.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference typeRef = new TypeReference(ETypes.INT.getTypeName());

				resolveTypeReference(typeRef);
				tmpElement.setTypeReference(typeRef);

				paramRef.setReferencedVariable(tmpElement);
			}
			else if (paramName.equalsIgnoreCase("SINGLE")) {
				PouElement tmpElement = new PouElement();
				tmpElement.setElementName("SINGLE");
				tmpElement.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference typeRef = new TypeReference(ETypes.BOOL.getTypeName());

				resolveTypeReference(typeRef);
				tmpElement.setTypeReference(typeRef);

				paramRef.setReferencedVariable(tmpElement);
			}
			else if (paramName.equalsIgnoreCase("WD_SENSITIVITY")) {
				// The problem is reported, but the element is still built so later phases see a
				// typed target.
				this.reportNodeProblem(assignment, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
						"Watchdog functionality not yet supported");
				PouElement tmpElement = new PouElement();
				tmpElement.setElementName("WD_SENSITIVITY");
				tmpElement.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference typeRef = new TypeReference(ETypes.INT.getTypeName());

				resolveTypeReference(typeRef);
				tmpElement.setTypeReference(typeRef);

				paramRef.setReferencedVariable(tmpElement);
			}
			else if (paramName.equalsIgnoreCase("WD_TIME")) {
				this.reportNodeProblem(assignment, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
						"Watchdog functionality not yet supported");
				PouElement tmpElement = new PouElement();
				tmpElement.setElementName("WD_TIME");
				tmpElement.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference typeRef = new TypeReference(ETypes.TIME.getTypeName());
				resolveTypeReference(typeRef);
				tmpElement.setTypeReference(typeRef);

				paramRef.setReferencedVariable(tmpElement);
			}
			else if (paramName.equalsIgnoreCase("RISING")) {
				// Trigger properties are reported like the watchdog ones and are still bound with
				// type INT.
				this.reportNodeProblem(assignment, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
						"Task trigger specification not yet supported");
				PouElement tmpElement = new PouElement();
				tmpElement.setElementName("RISING");
				tmpElement.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference typeRef = new TypeReference(ETypes.INT.getTypeName());

				resolveTypeReference(typeRef);
				tmpElement.setTypeReference(typeRef);

				paramRef.setReferencedVariable(tmpElement);
			}
			else if (paramName.equalsIgnoreCase("FALLING")) {
				this.reportNodeProblem(assignment, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY,
						"Task trigger specification not yet supported");
				PouElement tmpElement = new PouElement();
				tmpElement.setElementName("FALLING");
				tmpElement.setSymbolClass(SymbolClassEnum.INPUT);
				TypeReference typeRef = new TypeReference(ETypes.INT.getTypeName());

				resolveTypeReference(typeRef);
				tmpElement.setTypeReference(typeRef);

				paramRef.setReferencedVariable(tmpElement);
			}

		}
		catch (InternalCompilerException e) {
			// Any failure inside the chain is reported against the task assignment node.
			reportInternalError(e, assignment);
		}

	}

	/**
	 * Resolves a type name against the project table and the built-in types. If both know the
	 * name, a duplicate is reported and nothing is bound. If neither does, the type is reported as
	 * undeclared. Otherwise the project type is preferred over the built-in one. Unlike
	 * actOnTypeReferenceBegin there is no variable fallback and no supported check; it is used for
	 * the synthetic task parameter types.
	 */
	private void resolveTypeReference(TypeReference tr) {
		try {
			String name = tr.getName();

			List<IType> types = typeTable.lookup(name);
			IType upaType = InternalTypes.lookupType(name);
			if (upaType != null && types != null) {
				this.reportNodeProblem(tr, EProblemType.DUPLICATE_TYPE_NAME,
						"Type declared in library and in current project: " + name);
			}
			else if (upaType == null && types == null) {
				this.reportNodeProblem(tr, EProblemType.UNDECLARD_TYPE,
						"No Type declared for: " + name);
			}
			else if (types != null) {
				tr.setReferencedType(types.get(0));
			}
			else {
				tr.setReferencedType(upaType);
			}
		}
		catch (InternalCompilerException e) {
			// No node is passed here, so the internal error is reported without a node.
			reportInternalError(e, null);
			e.printStackTrace();
		}
	}

	/**
	 * Skips references that are already bound or that have no type table. Otherwise it resolves
	 * like resolveTypeReference, adds a variable fallback, and requires built-in types to be
	 * supported. It always sets NO_TRAVERSAL so the children of a type reference are not walked.
	 * The enclosing traverse method resets the state afterwards.
	 */
	@Override
	public void actOnTypeReferenceBegin(TypeReference tr) {

		if (!tr.hasReferencedType() && typeTable != null) {
			try {
				String name = tr.getName();

				List<IType> types = typeTable.lookup(name);
				IType upaType = InternalTypes.lookupType(tr);
				// at this point maybe the type reference is a variable
				if (types == null && upaType == null && !scopeStack.isEmpty()) {
					// The top scope is cast to PouType here. When the name is an element of it,
					// the element's declared type name is looked up instead. For example, a name x
					// with element x : MyType is looked up as MyType.
					PouElement pouElem = ((PouType) scopeStack.peek()).getElement(name);
					if (pouElem != null) {
						TypeReference ref = pouElem.getTypeReference();

						// Only the project table is consulted for the element's type, so a
						// variable of a built-in type still ends as undeclared.
						types = typeTable.lookup(ref.getName());

					}
				}

				if (upaType != null && types != null) {
					this.reportNodeProblem(tr, EProblemType.DUPLICATE_TYPE_NAME,
							"Type declared in library and in current project: " + name);
				}
				else if (upaType == null && types == null) {
					this.reportNodeProblem(tr, EProblemType.UNDECLARD_TYPE,
							"No Type declared for: " + name);
				}
				else if (types != null) {
					tr.setReferencedType(types.get(0));
				}
				else if (upaType.isSupported()) {
					tr.setReferencedType(upaType);
				}
				else {
					this.reportNodeProblem(tr, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, name
							+ " is not supported at the moment.");

				}
			}
			catch (InternalCompilerException e) {
				e.printStackTrace();
				reportInternalError(e, tr);

			}
		}
		else {
			// no task to do
		}
		this.setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnOperandExpressionBegin(OperandExpression expression) {
		// Remembered so a possible enum literal inside this operand can replace its variable
		// reference.
		currentOperand = expression;
	}

	@Override
	public void actOnOperandExpressionEnd(OperandExpression expression) {
		// Cleared on exit, so references after the operand cannot replace anything.
		currentOperand = null;
	}

	/**
	 * Resolves a variable name in this order. In the configuration scope with no POU symbol table,
	 * the global symbol table is tried. Otherwise the symbol table of the POU named like the scope
	 * type is used, and for possibly-enum names findEnumType decides between a variable and an
	 * enum literal. In every lookup the first matching symbol wins.
	 */
	@Override
	public void actOnVariableReferenceBegin(VariableReference varRef) {

		// May be null when no POU or configuration scope is open.
		IType scopeType = scopeStack.peek();
		ISymbolTable symTab = findSymbolTable(scopeType);

		// Only the synthetic configuration scope reaches the global table, because findSymbolTable
		// finds no symbol table for it.
		if (symTab == null && scopeType != null
				&& scopeType.getTypeName().equalsIgnoreCase(configTypeName)) {
			IGlobalSymbolTable symboltab = ast.getSWConfiguration().getGlobalSymbolTable();
			try {
				ArrayList<ISymbol> symbols = symboltab.lookup(varRef.getName());
				if (symbols != null && symbols.size() > 0) {
					ISymbol symbol = symbols.get(0);
					varRef.setReferencedVariable(symbol);
				}
			}
			catch (InternalCompilerException e) {
				this.reportInternalError(e, varRef);
				e.printStackTrace();
			}
		}

		// References already bound by the global lookup above skip this block.
		if (!varRef.hasReferencedVariable() && symTab != null) {
			try {

				String name = varRef.getName();

				ArrayList<ISymbol> symbols = symTab.lookup(name);
				// A missing symbol named like the scope is the function's own return variable. It
				// is reported as unsupported, and execution continues, so an undeclared problem
				// may follow.
				if (symbols == null && scopeStack.peek().getTypeName().equalsIgnoreCase(name)) {
					reportProblem(EProblemType.INTERNAL_ERROR,
							"Return value of a function not supported yet");
				}
				if (varRef.isPossiblyEnum()) {
					// Four outcomes follow. Enum but no symbol gives a literal replacement.
					// Neither gives undeclared. Symbol only binds it and clears the enum flag.
					// Both binds the symbol and keeps the flag.
					IType enumType = findEnumType(name);

					if (symbols == null && enumType != null) {
						// this is an enum literal
						TypeReference typeRef = new TypeReference(enumType.getTypeName());
						typeRef.setLocation(varRef.getLocation());
						typeRef.setReferencedType(enumType);
						EnumLiteral newEnumLiteral = new EnumLiteral();
						newEnumLiteral.setValueString(varRef.getName());
						newEnumLiteral.setStringFromToken(varRef.getName());
						newEnumLiteral.setLocation(varRef.getLocation());
						newEnumLiteral.setDefinedType(typeRef);
						// Outside an operand expression the literal is dropped, and the reference
						// stays unbound with no problem reported.
						if (currentOperand != null) {
							currentOperand.replaceChildNode(varRef, newEnumLiteral);
							this.enumLiteralReplaced = true;
							// NO_TRAVERSAL stops the walk into the removed node. The flag tells
							// actOnVariableReferenceEnd to skip it.
							this.setState(VisitorStateEnum.NO_TRAVERSAL);
						}
					}
					else if (symbols == null && enumType == null) {
						this.reportNodeProblem(varRef, EProblemType.UNDECLARED_VARIABLE,
								String.format("Undeclared Variable / Enum: %s in %s", name,
										scopeType.getTypeName()));
					}
					else if (symbols != null && enumType == null) {
						varRef.setReferencedVariable(symbols.get(0));
						varRef.setPossiblyEnum(false);
					}
					else {
						if (symbols != null) {
							varRef.setReferencedVariable(symbols.get(0));
						}
						else {
							InternalCompilerException ex = new InternalCompilerException(
									"Could not find symbol vector.");
							throw (ex);
						}
					}

				}
				else if (symbols == null) {
					this.reportNodeProblem(varRef, EProblemType.UNDECLARED_VARIABLE,
							String.format("Undeclared Variable: %s in %s", name,
									scopeType.getTypeName()));
				}
				else {
					varRef.setReferencedVariable(symbols.get(0));
				}
			}
			catch (InternalCompilerException e) {
				// Every internal exception in this block becomes the same fixed internal-error
				// message on the node.
				this.reportNodeProblem(varRef, EProblemType.INTERNAL_ERROR,
						"Unable to access name of variable reference");
			}
		}
		else if (!varRef.hasReferencedVariable()) {
			// Reached when no symbol table exists for the scope and no earlier step bound the
			// reference.
			this.reportNodeProblem(varRef, EProblemType.INTERNAL_ERROR,
					String.format("Unable to resolve Variable reference: %s", varRef.getName()));
		}
		else {
			// variable is already referenced.
		}

	}

	/**
	 * Sets the root type of the reference from the structured scope on top. A named element gives
	 * its declared type. A name equal to the scope's type name is the return value, and its return
	 * type is looked up among built-in types only. The configuration scope is skipped silently,
	 * and any other name is reported. After an enum replacement it only clears the flag.
	 */
	@Override
	public void actOnVariableReferenceEnd(VariableReference varRef) {
		IType scopeType = scopeStack.peek();

		if (enumLiteralReplaced == false && scopeType != null) {
			if (scopeType instanceof IStructuredType) {

				try {
					TypeReference attribut = ((IStructuredType) scopeType).lookupElement(varRef.getName());
					if (attribut != null) {
						// For example, in a block with element count : INT, the reference count
						// gets the type bound to count's type reference as its root type.
						IType rootType = (IType) attribut.getReferencedType();
						varRef.setRootType(rootType);
					}
					else {
						// Check if it is the return value of a function with
						// declared type.
						if (varRef.getName().equalsIgnoreCase(scopeType.getTypeName())) {
							// Found return value
							TypeReference tr = ((PouType) scopeType).getReturnType();
							// resolve return type
							IType type = InternalTypes.lookupType(tr.getName());
							if (type != null) {
								varRef.setRootType((IType) type);
							}
							else {
								this.reportNodeProblem(
										varRef,
										EProblemType.INTERNAL_ERROR,
										String.format(
												"no elementary type found with name %s.",
												tr.getName()));
							}

						}
						else if(scopeType.getTypeName().equalsIgnoreCase(configTypeName)) {
							//element is in global configuration symbol table
						}
						else {
							// Reached for names that are neither elements nor the return value of
							// a structured scope.
							this.reportNodeProblem(varRef, EProblemType.INTERNAL_ERROR, String
									.format("No TypeReference found with name %s.", varRef.getName()));
						}
					}

				}
				catch (InternalCompilerException e) {
					this.reportInternalError(e, varRef);
				}

			}
			else {
				// Expected structured type on top of stack
				reportNodeProblem(varRef, EProblemType.INTERNAL_ERROR,
						"Expected Structured type on Stack");

			}

		}
		else {
			// Reset here, so the flag affects only the reference that was replaced.
			enumLiteralReplaced = false;
		}

	}

	/**
	 * Binds a formal parameter name to an element of the scope type on top. Inside a call
	 * traversal, that scope is the callee taken from pouStack. The configuration scope is checked
	 * before the already-bound case, so an unbound parameter there fails. Names that are missing,
	 * LOCAL, TEMPORARY or EXTERNAL are rejected. Every rejection goes through reportInternalError.
	 */
	@Override
	public void actOnParameterReferenceBegin(ParameterReference paramRef) {
		IType scopeType = scopeStack.peek();

		try {
			PouElement element = null;
			if (scopeType != null && scopeType instanceof PouType) {
				element = ((PouType) scopeType).getElement(paramRef.getName());
			}

			if (scopeType == null
					|| (scopeType.getTypeName().equalsIgnoreCase(configTypeName) && !paramRef
							.hasReferencedParameter())) {

				throw new InternalCompilerException(
						"Resolving config variables for parameters unsupported!");
			}
			else if (paramRef.getReferencedVariable() != null) {
				// parameter Reference has already been replaced.
			}
			else if (element == null) {
				throw new InternalCompilerException(String.format("Undeclared Variable / Enum: %s in %s",
						paramRef.getName(), scopeType.getTypeName()));
			}
			else if (element.getSymbolClass() == SymbolClassEnum.LOCAL
					|| element.getSymbolClass() == SymbolClassEnum.TEMPORARY
					|| element.getSymbolClass() == SymbolClassEnum.EXTERNAL) {

				throw new InternalCompilerException(String.format(
						"%s is not VAR_INPUT or VAR_OUTPUT", paramRef.getName()));

			}
			else {
				// Only input, output or other non-local classes reach this binding.
				paramRef.setReferencedVariable(element);

			}

		}
		catch (InternalCompilerException e) {

			this.reportInternalError(e, paramRef);

		}
	}

	/**
	 * Applies the same root-type rules as actOnVariableReferenceEnd, but without the enum
	 * replacement flag.
	 */
	@Override
	public void actOnParameterReferenceEnd(ParameterReference varRef) {
		IType scopeType = scopeStack.peek();

		if (scopeType != null) {
			if (scopeType instanceof IStructuredType) {

				try {
					TypeReference attribut = ((IStructuredType) scopeType)
							.lookupElement(varRef.getName());
					if (attribut != null) {
						IType rootType = (IType) attribut.getReferencedType();
						varRef.setRootType(rootType);
					}
					else {
						// Check if it is the return value of a function with
						// declared type.
						if (varRef.getName().equalsIgnoreCase(scopeType.getTypeName())) {
							// Found return value
							TypeReference tr = ((PouType) scopeType).getReturnType();
							// resolve return type
							IType type = InternalTypes.lookupType(tr.getName());
							// The return value's type comes from the built-in types only, so a
							// project-declared return type reaches the problem below.
							if (type != null) {
								varRef.setRootType((IType) type);
							}
							else {
								this.reportNodeProblem(
										varRef,
										EProblemType.INTERNAL_ERROR,
										String.format(
												"No elementary type found with name %s.",
												tr.getName()));
							}

						}
						else if(scopeType.getTypeName().equalsIgnoreCase(configTypeName)) {
							//element is in global configuration symbol table
						}
						else {
							this.reportNodeProblem(varRef, EProblemType.INTERNAL_ERROR, String
									.format("No TypeReference found with name %s", varRef.getName()));
						}
					}

				}
				catch (InternalCompilerException e) {
					this.reportInternalError(e, varRef);
				}

			}
			else {
				// Expected structured type on top of stack
				reportNodeProblem(varRef, EProblemType.INTERNAL_ERROR,
						"Expected Structured type on Stack");

			}

		}

	}

	/**
	 * Finds the enumeration type a bare name belongs to, or returns null. A type containing the
	 * element counts only if some element of the current scope is declared with it. If none is,
	 * the callee on pouStack is searched, returning its first match at once. Separately, a type
	 * that lacks the element but types a same-named scope element is also accepted. The first
	 * match wins, and later different matches report ambiguity.
	 */
	private IType findEnumType(String varRefName) {

		IType type = null;
		String sameNamePouElemTypeName = null;

		// The top scope is cast to PouType. A same-named element of it supplies the type name used
		// for the second kind of match.
		PouElement element = ((PouType) scopeStack.peek()).getElement(varRefName);
		if (element != null) {
			sameNamePouElemTypeName = element.getTypeReference().getName();
		}

		List<IType> eTypeList = null;
		if (typeTable != null) {
			// With no type table the list stays null and the result is null.
			eTypeList = typeTable.getEnumTypes();
			if (eTypeList != null) {
				for (Iterator<IType> i = eTypeList.iterator(); i.hasNext();) {
					IType t = (IType) i.next();
					if (t instanceof EnumerationType) {
						EnumElement enumElement = ((EnumerationType) t).lookupElement(varRefName);
						if (enumElement != null) {
							// check the variables of the current scope declared with this enumeration type
							for (Iterator<PouElement> j = ((PouType) scopeStack.peek())
									.getElementList().iterator(); j.hasNext();) {
								element = (PouElement) j.next();
								if (t.getTypeName().equalsIgnoreCase(element.getTypeReference().getName())) {
									if (type == null) {
										type = (IType) t;
									}
									else if (t.isImplicit() && type.isImplicit()
											&& t.getTypeName().equalsIgnoreCase(type.getTypeName())) {
										// do nothing
									}
									else {
										reportTypeProblem(
												scopeStack.peek(),
												EProblemType.DUPLICATE_ENUMERATION_ELEMENT,
												String.format(
														"The use of enumeration '%s' is ambiguous",
														varRefName));
									}
								}
							}
							// Inside a call argument, the callee's parameters declared with the
							// enum make the match.
							if (type == null && !pouStack.isEmpty() && pouStack.peek() != null) {
								for (Iterator<PouElement> j = ((PouType) pouStack.peek())
										.getElementList().iterator(); j.hasNext();) {
									element = (PouElement) j.next();
									if (t.getTypeName().equalsIgnoreCase(
											element.getTypeReference().getName())) {
										// Returns immediately, so only the first callee match is
										// used and no ambiguity check runs.
										return t;
									}
								}
							}

						}
						else if (sameNamePouElemTypeName != null
								&& (t.getTypeName().equalsIgnoreCase(sameNamePouElemTypeName))) {
							// This case happens if the caller of a function has
							// a variable with the same
							// name than an element in the enumeration
							if (type == null) {
								// Covers a variable whose name is also an element of another enum.
								// Its own declared type is chosen.
								type = t;
							}
							else {
								reportTypeProblem(scopeStack.peek(),
										EProblemType.DUPLICATE_ENUMERATION_ELEMENT,
										String.format("The use of enumeration '%s' is ambiguous",
												varRefName));
							}
						}
					}
				}
			}
		}
		return type;
	}

	/**
	 * Checks an enum literal only when it has a defined type. Splitting on # gives two tokens for
	 * Type#Element, for example "Color#RED" gives Color and RED, and one token for a bare element.
	 * Any other token count is left unchecked. A split limit of 0 drops trailing empty strings, so
	 * "Color#" counts as one token.
	 */
	@Override
	public void actOnEnumLiteralEnd(EnumLiteral literal) {

		String regexp = "#";
		String[] tokens = literal.getStringFromToken().split(regexp, 0);
		int count = tokens.length;
		if (literal.getDefinedType() != null) {
			boolean found = false;
			if (count == 2) {
				// Type#Element Notation
				EnumerationType type = (EnumerationType) literal.getDefinedType().getReferencedType();

				if (type != null) {
					for (Iterator<EnumElement> i = type.getElements().iterator(); i.hasNext()
							&& !found;) {
						EnumElement e = (EnumElement) i.next();
						// Element names match case-insensitively.
						if (e.getValueString().equalsIgnoreCase(tokens[1])) {
							found = true;
						}
					}

				}

				if (!found) {
					this.reportNodeProblem(literal, EProblemType.UNDECLARED_ELEMENT,
							String.format("Enumeration element '%s' not defined for Type '%s'",
									tokens[1], tokens[0]));
				}
			}
			else if (count == 1) {
				// Case no type provided (with 2 or more declared types having
				// elements with the same name: Error Case?

				List<IType> enumTypes = ast.getTypeTable().getEnumTypes();
				List<IType> matchingTypes = new ArrayList<IType>();

				for (IType type : enumTypes) {
					// Only types with the ENUM qualifier are searched, even though the list comes
					// from getEnumTypes.
					if (type.getTypeQualifier() == ETypes.ENUM) {
						EnumerationType enumType = (EnumerationType) type;
						EnumElement element = enumType.lookupElement(tokens[0]);
						if (element != null) {
							matchingTypes.add(type);
						}
					}
				}
				int size = matchingTypes.size();
				if (size == 0) {
					this.reportNodeProblem(literal, EProblemType.TYPE_MISMATCH,
							String.format("No enumeration type found which contains value '%s'",
									tokens[0]));

				}
				else if (size != 1) {
					this.reportNodeProblem(
							literal,
							EProblemType.TYPE_MISMATCH,
							String.format(
									"Unclear use of enumeration value '%s', more than"
											+ "one enumeration type contains that value",
									tokens[0]));

				}
			}
		}

	}

	/**
	 * Resolves a dotted FB instance path by running FollowChainVisitor from the current scope,
	 * which yields the target type. A POU type is pushed onto pouStack so the call's parameters
	 * resolve against it. Any other type pushes null. On failure nothing is pushed and the state
	 * becomes COMPLETE, so the traverse method skips the parameters and the end handler that would
	 * pop.
	 */
	@Override
	public void actOnPouReferenceBegin(PouReference pouRef) {
		// here we know the context -> start a new visitor to resolve the chain.

		FollowChainVisitor chainVisitor = new FollowChainVisitor();
		try {

			chainVisitor.setTypeTable(typeTable);
			chainVisitor.setStartContext(scopeStack.peek());
			pouRef.acceptWalker(chainVisitor);
			if (chainVisitor.hasError()) {
				// The chain visitor's own problems are copied before the exception is raised.
				addProblems(chainVisitor.getErrors());
				throw new InternalCompilerException("Broken chain");
			}
			else {
				// TODO handle other types than FunctionBlock e.g. queue
				// resolving of the type is done in the
				// followVisitor.traversePouType
				IType targetContext = chainVisitor.getTargetType();

				if (targetContext == null) {
					setErrorFlag();
					throw new InternalCompilerException("Broken chain");
				}
				else if (targetContext instanceof PouType) {
					pouStack.push(targetContext);
					pouRef.setReferencedPouType((PouType) targetContext);
				}
				else {
					pouStack.push(null);
					// The null entry keeps the later pop in the FB call end handler balanced.
					this.reportNodeProblem(pouRef, EProblemType.TYPE_MISMATCH,
							String.format("Declared type %s is is not a pou type",
									targetContext.getTypeName()));
				}
				// we do not need to traverse down the pou reference.
				this.setState(VisitorStateEnum.NO_TRAVERSAL);
			}

		}
		catch (InternalCompilerException e) {
			// COMPLETE makes every following WORKING check in the traverse methods fail.
			this.setState(VisitorStateEnum.COMPLETE);
			this.reportInternalError(e, pouRef);
		}
	}

	/**
	 * Binds a function call to the first type-table entry with the referenced name and pushes it
	 * as the callee. A null lookup pushes null and reports that library functions are unsupported.
	 */
	@Override
	public void actOnFunctionReferenceBegin(FunctionReference pouRef) {
		// here we know the context
		try {

			String typeName = pouRef.getTypeName();
			List<IType> targetContext = typeTable.lookup(typeName);

			if (targetContext != null) {
				pouRef.setReferencedFunction((PouType) targetContext.get(0));
				pouStack.push(targetContext.get(0));
			}
			else {
				pouStack.push(null);
				this.reportNodeProblem(pouRef, EProblemType.INTERNAL_ERROR,
						"Accessing functions in a library is not implemented");
			}
		}
		catch (InternalCompilerException e) {
			this.reportInternalError(e, pouRef);
		}
	}

	@Override
	public void actOnFunctionCallExpressionEnd(FunctionCallExpression funcCallExp) {
		// Inline calls never walk their function reference, so nothing was pushed for them.
		if(!funcCallExp.isInline()){
			this.pouStack.pop();
		}
	}
	
	/**
	 * Inline standard functions have no POU type. Their argument expressions are walked directly,
	 * and positional arguments get generated formal names. NO_TRAVERSAL then makes
	 * traverseFunctionCallExpression skip the function reference, the formal-parameter visitor and
	 * the per-assignment walk.
	 */
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression funcCallExp) {
		// get the parameters and send them to resolve references
		if(funcCallExp.isInline()){
			resolveInlineParameters(funcCallExp.getParameterAssignments());			
			nameInlineParameters(funcCallExp.getParameterAssignments(), funcCallExp.getInlineFunction());
			this.setState(VisitorStateEnum.NO_TRAVERSAL); // do not descend into children
		}
	}

	/**
	 * Assignes a formal parameter to all actual parameters of an Inline function.
	 * @param parameterAssignments list of all actual Parameter Assignments of this function
	 * @param ife type of the called inline function
	 */
	private void nameInlineParameters(Vector<ParameterAssignment> parameterAssignments, InlineFuctionEnum ife) {
		
		// Prefix for the numbered names, such as in1 or in0.
		final String Inline="in";
		
		// Ids 0 and 20 take one argument. It is named in only when exactly one argument is given
		// and it is positional.
		if(ife.getId()==0 || ife.getId()==20) {
			//one parameter function
			if(parameterAssignments.size()==1) {
				//assign formal parameter 'IN' for this function
				if(!(parameterAssignments.get(0)).isFormalAssignment()) {
					(parameterAssignments.get(0)).setDirection(DirectionEnum.PARAM_IN);
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("in"));
					(parameterAssignments.get(0)).setTarget(p);
				}
			}
		} else if (ife==InlineFuctionEnum.MAX || ife==InlineFuctionEnum.MIN || (ife.getId()>=10 && ife.getId()<=19)) {
			//the type of this function is used to decide this length
			//parameters are named IN1, IN2,...N
			int n=1; //number of the parameter
			// MAX, MIN and ids 10 to 19 take any count. The number follows the position among all
			// arguments, formal ones included. MAX(a, b, c) gives in1, in2 and in3, and MAX(a, IN2
			// := b, c) gives in1, leaves IN2, and gives in3.
			for (ParameterAssignment j : parameterAssignments) {
				
				if (!j.isFormalAssignment()) {
					j.setDirection(DirectionEnum.PARAM_IN);
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment(Inline+n));
					j.setTarget(p);
				}				
				n++;
			}
		} else if (ife.getId()>=1 && ife.getId()<=4) {			
			//functions with exactly two inline parameters
			if(parameterAssignments.size()==2) {
				//assign formal parameters 'IN' and 'N' for this function
				if(!(parameterAssignments.get(0)).isFormalAssignment()) {
					(parameterAssignments.get(0)).setDirection(DirectionEnum.PARAM_IN);
					// Ids 1 to 4 need exactly two arguments, named in and n. With any other count
					// nothing is named.
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("in"));
					(parameterAssignments.get(0)).setTarget(p);
				}
				
				if(!(parameterAssignments.get(1)).isFormalAssignment()) {
					(parameterAssignments.get(1)).setDirection(DirectionEnum.PARAM_IN);
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("n"));
					(parameterAssignments.get(1)).setTarget(p);
				}
			}
		} else if (ife==InlineFuctionEnum.SEL){
			
			//three parameters: G, IN0, IN1
			if(parameterAssignments.size()==3) {
				//assign formal parameters 'G', 'IN0' and 'IN1' for this function
				if(!(parameterAssignments.get(0)).isFormalAssignment()) {
					(parameterAssignments.get(0)).setDirection(DirectionEnum.PARAM_IN);
					// SEL needs exactly three arguments, named g, in0 and in1 in order.
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("g"));
					(parameterAssignments.get(0)).setTarget(p);
				}
				
				if(!(parameterAssignments.get(1)).isFormalAssignment()) {
					(parameterAssignments.get(1)).setDirection(DirectionEnum.PARAM_IN);
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("in0"));
					(parameterAssignments.get(1)).setTarget(p);
				}
				if(!(parameterAssignments.get(2)).isFormalAssignment()) {
					(parameterAssignments.get(2)).setDirection(DirectionEnum.PARAM_IN);
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("in1"));
					(parameterAssignments.get(2)).setTarget(p);
				}
			}
		} else if (ife==InlineFuctionEnum.LIMIT){
			
			//three parameters: MN, IN, MX
			if(parameterAssignments.size()==3) {
				//assign formal parameters 'MN', 'IN' and 'MX' for this function
				if(!(parameterAssignments.get(0)).isFormalAssignment()) {
					(parameterAssignments.get(0)).setDirection(DirectionEnum.PARAM_IN);
					// LIMIT needs exactly three arguments, named mn, in and mx in order.
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("mn"));
					(parameterAssignments.get(0)).setTarget(p);
				}
				
				if(!(parameterAssignments.get(1)).isFormalAssignment()) {
					(parameterAssignments.get(1)).setDirection(DirectionEnum.PARAM_IN);
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("in"));
					(parameterAssignments.get(1)).setTarget(p);
				}
				if(!(parameterAssignments.get(2)).isFormalAssignment()) {
					(parameterAssignments.get(2)).setDirection(DirectionEnum.PARAM_IN);
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("mx"));
					(parameterAssignments.get(2)).setTarget(p);
				}
			}
		} else if (ife==InlineFuctionEnum.MUX){
			
			// For MUX the first argument is k. The rest count from in0 over positional arguments
			// only, so MUX(k, a, b) gives k, in0 and in1.
			if(!parameterAssignments.isEmpty()) {
				//first parameter is K
				if(!(parameterAssignments.get(0)).isFormalAssignment()) {
					(parameterAssignments.get(0)).setDirection(DirectionEnum.PARAM_IN);
					ParameterReference p=new ParameterReference();
					p.addSegment(new NamedReferenceSegment("k"));
					(parameterAssignments.get(0)).setTarget(p);
				}
				
				int n=0;
				for(ParameterAssignment pa : parameterAssignments){
					// The first assignment is skipped by an equals comparison against the vector's
					// first element.
					if(!pa.isFormalAssignment() && !parameterAssignments.firstElement().equals(pa)){					
						pa.setDirection(DirectionEnum.PARAM_IN);
						ParameterReference p=new ParameterReference();
						p.addSegment(new NamedReferenceSegment(Inline+n));
						pa.setTarget(p);
						n++;
					}
				}
				
			}
			
		}
		
	}

	/**
	 * Resolves the references inside the source expressions of the given
	 * inline parameters by walking each of them with this visitor.
	 * @param parameterAssignments list of the actual parameters
	 */
	public void resolveInlineParameters(List<ParameterAssignment> parameterAssignments){
		// Only the sources are walked, each with the caller scope on top. Targets are not visited,
		// including names generated afterwards.
		for(ParameterAssignment p : parameterAssignments){			
			p.getSource().acceptWalker(this);
		}
	}

	/**
	 * Resolves only the argument sources of an inline call and skips the rest of the call
	 * traversal. Unlike the expression variant, no formal names are generated here.
	 */
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction funcCallExp) {
		if(funcCallExp.isInline()){
			resolveInlineParameters(funcCallExp.getParameterAssignments());
			this.setState(VisitorStateEnum.NO_TRAVERSAL); // do not descent
															// into children
			// TODO write visitor to traverse in parameters
		}
	}

	@Override
	public void actOnFunctionCallInstructionEnd(FunctionCallInstruction funcCallExp) {
		// Pops the callee pushed by actOnFunctionReferenceBegin; inline calls pushed nothing.
		if(!funcCallExp.isInline()){
			pouStack.pop();
		}
	}

	/**
	 * Pops the callee pushed by actOnPouReferenceBegin for this call.
	 */
	@Override
	public void actOnFBCallStatementEnd(FBCallStatement fbExp) {
		this.pouStack.pop();
	}

	/**
	 * Pops the callee pushed by actOnPouReferenceBegin for this call.
	 */
	@Override
	public void actOnFBCallInstructionEnd(FBCallInstruction fbExp) {
		this.pouStack.pop();
	}

	/**
	 * Walks the target, then the source, then the source instruction list. The scope for each is
	 * chosen by direction. For PARAM_IN the target resolves in the callee and the source in the
	 * caller. For PARAM_OUT it is the reverse. Other directions use the caller for both.
	 */
	@Override
	public void traverseParameterAssignment(ParameterAssignment obj) {
		this.actOnParameterAssignmentBegin(obj);
		
		Expression exp = null;
		AParamVariableReference paramRef = obj.getTarget();
		exp = obj.getSource();
		InstructionList instrList = obj.getSourceList();

		if (this.getState() == VisitorStateEnum.WORKING) {
			if (paramRef != null) {

				if (obj.getDirection() == DirectionEnum.PARAM_IN) {

					// The callee is the top of pouStack, pushed when the call's reference was
					// resolved.
					scopeStack.push(pouStack.peek());
				}
				else {

					// The caller scope is pushed again, so the single pop below works the same on
					// either path.
					scopeStack.push(scopeStack.peek());
				}

				paramRef.acceptWalker(this);

				scopeStack.pop();
			}

		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			if (exp != null) {
				if (obj.getDirection() == DirectionEnum.PARAM_OUT) {
					scopeStack.push(pouStack.peek());
				}
				else {
					scopeStack.push(scopeStack.peek());
				}
				exp.acceptWalker(this);
				scopeStack.pop();
			}

		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			// The instruction list is walked with the current top scope and no extra push.
			if (instrList != null) {
				instrList.acceptWalker(this);
			}
		}

		// A child handler such as a type reference sets NO_TRAVERSAL. It is turned back to WORKING
		// so the end handler runs and the parent's traversal continues.
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// we do not want the default action to be called so we set the
			// states explicitly
			this.setState(VisitorStateEnum.WORKING);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnParameterAssignmentEnd(obj);
		}
	}

	/**
	 * Walks only the configured program's type reference, then runs the end handler.
	 */
	@Override
	public void traverseProgramConfiguration(ProgramConfiguration obj) {
		this.actOnProgramConfigurationBegin(obj);

		if (this.getState() == VisitorStateEnum.WORKING) {

			TypeReference typeReference = obj.getTypeReference();
			typeReference.acceptWalker(this);

		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// we do not want the default action to be called so we set the
			// states explicitly
			this.setState(VisitorStateEnum.WORKING);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnProgramConfigurationEnd(obj);
		}

	}

	/**
	 * Target scope follows the same rule as traverseParameterAssignment. For the source, only
	 * PARAM_IN uses the caller, and every other direction uses the callee. There is no instruction
	 * list to walk.
	 */
	@Override
	public void traverseProgramConfigParameterAssignment(ProgramConfigParameterAssignment obj) {
		this.actOnParameterAssignmentBegin(obj);

		Expression value = null;
		AParamVariableReference paramRef = obj.getTarget();
		value = obj.getSource();

		if (this.getState() == VisitorStateEnum.WORKING) {
			if (paramRef != null) {

				if (obj.getDirection() == DirectionEnum.PARAM_IN) {
					scopeStack.push(pouStack.peek());
				}
				else {
					scopeStack.push(scopeStack.peek());
				}

				paramRef.acceptWalker(this);
				scopeStack.pop();
			}

		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			if (value != null) {
				if (obj.getDirection() == DirectionEnum.PARAM_IN) {
					scopeStack.push(scopeStack.peek());
				}
				else {
					scopeStack.push(pouStack.peek());
				}
				value.acceptWalker(this);
				scopeStack.pop();
			}
		}
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// we do not want the default action to be called so we set the
			// states explicitly
			this.setState(VisitorStateEnum.WORKING);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnParameterAssignmentEnd(obj);
		}
	}

	/**
	 * Steps run in a fixed order. First the FB reference pushes the callee, then
	 * AssignFormalParameterVisitor gives positional arguments their formal targets from the
	 * caller's scope, then each assignment is walked. Formal targets must exist before the walk
	 * because targets resolve against the callee. The end handler pops the callee.
	 */
	@Override
	public void traverseFBCallStatement(FBCallStatement obj) {
		this.actOnFBCallStatementBegin(obj);

		if (this.getState() == VisitorStateEnum.WORKING) {
			PouReference pouRef = obj.getFBReference();
			if (pouRef != null) {
				pouRef.acceptWalker(this);
			}
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			// A new visitor is created for each call. Its problems are merged into this visitor's
			// list.
			AssignFormalParameterVisitor v = new AssignFormalParameterVisitor(inInstructionList);
			v.setTypeTable(this.ast.getTypeTable());
			v.setStartContext(this.scopeStack.peek());

			obj.acceptWalker(v);

			if (v.hasError()) {
				addProblems(v.getErrors());
			}
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			// Each assignment dispatches to traverseParameterAssignment, which chooses caller or
			// callee scope.
			ListIterator<ParameterAssignment> iter = obj.getParameterAssignments().listIterator();
			while (iter.hasNext()) {
				ParameterAssignment param = (ParameterAssignment) iter.next();
				param.acceptWalker(this);
			}
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// we do not want the default action to be called so we set the
			// states explicitly
			this.setState(VisitorStateEnum.WORKING);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnFBCallStatementEnd(obj);
		}
	}

	/**
	 * Follows the same order as traverseFBCallStatement, with the function reference pushing the
	 * callee. For inline calls the begin handler has set NO_TRAVERSAL, so only the state reset and
	 * the end handler run, and that handler pops nothing.
	 */
	@Override
	public void traverseFunctionCallExpression(FunctionCallExpression obj) {
		this.actOnFunctionCallExpressionBegin(obj);

		if (this.getState() == VisitorStateEnum.WORKING) {

			FunctionReference funRef = obj.getReferencedFunction();

			// A missing function reference pushes nothing. The end handler still pops for a
			// non-inline call.
			if (funRef != null) {
				funRef.acceptWalker(this);
			}
			else {
				// TODO error
			}
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			AssignFormalParameterVisitor v = new AssignFormalParameterVisitor(inInstructionList);
			v.setTypeTable(this.ast.getTypeTable());
			v.setStartContext(this.scopeStack.peek());

			obj.acceptWalker(v);

			if (v.hasError()) {
				addProblems(v.getErrors());
			}

		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			ListIterator<ParameterAssignment> iter = obj.getParameterAssignments().listIterator();

			while (iter.hasNext()) {
				ParameterAssignment param = (ParameterAssignment) iter.next();
				param.acceptWalker(this);
			}
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// we do not want the default action to be called so we set the
			// states explicitly
			this.setState(VisitorStateEnum.WORKING);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnFunctionCallExpressionEnd(obj);
		}
	}

	/**
	 * Instruction-list form of a function call, in the same order: reference, formal naming, then
	 * assignments.
	 */
	@Override
	public void traverseFunctionCallInstruction(FunctionCallInstruction expr) {

		this.actOnFunctionCallInstructionBegin(expr);

		if (this.getState() == VisitorStateEnum.WORKING) {

			FunctionReference funRef = expr.getReferencedFunction();
			if (funRef != null) {
				funRef.acceptWalker(this);
			}
			else {
				// TODO error
			}
		}

		if (this.getState() == VisitorStateEnum.WORKING) {

			AssignFormalParameterVisitor v = new AssignFormalParameterVisitor(inInstructionList);
			v.setTypeTable(this.ast.getTypeTable());
			v.setStartContext(this.scopeStack.peek());

			expr.acceptWalker(v);

			if (v.hasError()) {
				addProblems(v.getErrors());
			}

		}

		if (this.getState() == VisitorStateEnum.WORKING) {

			ListIterator<ParameterAssignment> iter = expr.getParameterAssignments().listIterator();
			while (iter.hasNext()) {

				ParameterAssignment param = (ParameterAssignment) iter.next();
				param.acceptWalker(this);
			}
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {

			this.setState(VisitorStateEnum.WORKING);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {

			this.actOnFunctionCallInstructionEnd(expr);
		}

	}

	/**
	 * Instruction-list form of an FB call, in the same order as traverseFBCallStatement.
	 */
	@Override
	public void traverseFBCallInstruction(FBCallInstruction obj) {
		this.actOnFBCallInstructionBegin(obj);

		if (this.getState() == VisitorStateEnum.WORKING) {
			PouReference pouRef = obj.getFBReference();
			if (pouRef != null) {
				pouRef.acceptWalker(this);
			}
		}

		if (this.getState() == VisitorStateEnum.WORKING) {

			AssignFormalParameterVisitor v = new AssignFormalParameterVisitor(inInstructionList);
			v.setTypeTable(this.ast.getTypeTable());
			v.setStartContext(this.scopeStack.peek());

			obj.acceptWalker(v);

			if (v.hasError()) {
				addProblems(v.getErrors());
			}

		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			ListIterator<ParameterAssignment> iter = obj.getParameterAssignments().listIterator();
			while (iter.hasNext()) {
				ParameterAssignment param = (ParameterAssignment) iter.next();
				param.acceptWalker(this);
			}
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// we do not want the default action to be called so we set the
			// states explicitly
			this.setState(VisitorStateEnum.WORKING);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnFBCallInstructionEnd(obj);
		}
	}

	/**
	 * Walks the return type and then each element, skipping null entries. Nothing is pushed here,
	 * so element type references resolve against whatever scope is already on top.
	 */
	@Override
	public void traversePouType(PouType obj) {
		actOnPouTypeBegin(obj);

		if (this.getState() == VisitorStateEnum.WORKING) {
			TypeReference returnType = obj.getReturnType();
			if (returnType != null) {
				returnType.acceptWalker(this);
			}
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			// get all elements.
			Collection<PouElement> elements = obj.getElementList();

			for (Iterator<PouElement> iter = elements.iterator(); iter.hasNext();) {
				PouElement element = (PouElement) iter.next();
				if (element != null) {
					element.acceptWalker(this);
				}
			}
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// we do not want the default action to be called so we set the
			// states explicitly
			this.setState(VisitorStateEnum.WORKING);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnPouTypeEnd(obj);
		}

	}

	/**
	 * Resolves the declared type before walking the initializer.
	 */
	@Override
	public void traverseInstanceInitializer(InstanceInitializer obj) {

		this.actOnInstanceInitializerBegin(obj);

		if (this.getState() == VisitorStateEnum.WORKING) {
			TypeReference tr = obj.getDeclaredType();
			if (tr != null) {
				tr.acceptWalker(this);
			}
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			ABaseInitializer bInit = obj.getInitializer();
			if (bInit != null) {
				bInit.acceptWalker(this);
			}
		}

		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
			// we do not want the default action to be called so we set the
			// states explicitly
			this.setState(VisitorStateEnum.WORKING);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			this.actOnInstanceInitializerEnd(obj);
		}
	}

	/**
	 * Returns the symbol table of the AST POU whose name equals the scope type's name. Non-POU
	 * scopes, a null scope, or a name with no POU give null. The caller treats null as the
	 * configuration scope or as unresolvable.
	 */
	private ISymbolTable findSymbolTable(IType scopeType) {
		ISymbolTable symTab = null;

		if (scopeType instanceof PouType) {
			IIec61131Pou pou = ast.getPouByName(scopeType.getTypeName());
			if (pou != null) {
				symTab = pou.getSymbolTable();
			}
		}
		return symTab;
	}

}
