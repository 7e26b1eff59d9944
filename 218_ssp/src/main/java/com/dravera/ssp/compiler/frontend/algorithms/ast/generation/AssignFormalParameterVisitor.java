/*
 * Checks and rewrites the parameter assignments of function and function-block calls in the AST.
 * For each call, a traverse method first requires that the assignments are either all formal or
 * all non-formal. It then walks the called reference, which resolves the called POU into
 * referencedPou through startContext and the type table. Next it visits each assignment, with
 * parameterIndex holding that assignment's position. Positional assignments are bound to the
 * interface symbol at that position. setTypeTable and setStartContext must be called before
 * traversal, because resolution dereferences both without a null check.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public class AssignFormalParameterVisitor extends StateControlledVisitor {

	/**
	 * Records whether a call's assignments are formal or non-formal; UNDEFINED until the first
	 * assignment fixes the kind that all later ones must match.
	 */
	public enum ParameterUsage {
		UNDEFINED,
		FORMAL,
		NON_FORMAL
	};
	
	/**
	 * Set only when a reference resolves to a PouType; positional binding reads it and reports
	 * "could not find referenced POU" while it is still null.
	 */
	private PouType referencedPou = null;
	/**
	 * Zero-based position of the assignment being visited. Each traverse method resets it to 0 and
	 * increments it after every assignment, formal or not.
	 */
	private int parameterIndex = 0;
	private TypeTable typeTable = null;
	private PouType startContext;
	/**
	 * When true, the last interface symbol of a function is left out of positional binding. With
	 * three symbols, for example, only positions 0 and 1 can be bound. Function-block calls are
	 * not affected.
	 */
	private boolean skipLastInterfaceSymbol = false;
	/**
	 * Set by the function-call begin callbacks and cleared by their end callbacks; it lets
	 * positional binding apply skipLastInterfaceSymbol only to functions.
	 */
	private boolean inFunctionCall = false;
	
	public AssignFormalParameterVisitor(boolean skipLastInterfaceSymbol) {
		this.skipLastInterfaceSymbol = skipLastInterfaceSymbol;
	}
	
	/**********************************************************************
	 ** Accessors
	 **********************************************************************/
	public void setTypeTable(TypeTable typeTable) {
		this.typeTable = typeTable;
	}

	/**
	 * A non-POU context is reported as a type mismatch and leaves the previous startContext in
	 * place.
	 */
	public void setStartContext(IType startContext) {
		if (startContext instanceof PouType) {
			this.startContext = (PouType)startContext;
		} else {
			reportTypeProblem(startContext, EProblemType.TYPE_MISMATCH, "AssignFormalParameter.setStartContext: Expected PouType");
		}
	}
	
	/**********************************************************************
	 ** Visitor behavior
	 **********************************************************************/
	@Override
	public void actOnPouReferenceBegin(PouReference node) {
		resolvePouReference(node);
	}

	/**
	 * Resolves in two steps: the short name is looked up in startContext to get the full type
	 * name, which is then looked up in the type table. Any failure switches to NO_TRAVERSAL, so
	 * the call's assignments are not visited.
	 */
	private void resolvePouReference(ACommonPouReference reference) {
		try {
			String pouName = reference.getName();
			TypeReference typeReference = startContext.lookupElement(pouName);
			if (typeReference == null) {
				// Caught below and reported as an internal error. In that case the state is not
				// changed, so the assignments are still visited, with referencedPou unchanged.
				throw new InternalCompilerException("Could not find referenced pou type.");
			}
			
			String completeTypeName = typeReference.getName();
			List<IType> referencedTypes = this.typeTable.lookup(completeTypeName);
			
			// A null result and an empty result are both reported as an undeclared type.
			if ((referencedTypes != null) && (!referencedTypes.isEmpty())) {
				// Only the first entry for the name is considered, even if the table holds
				// several.
				IType type = referencedTypes.get(0);
				if (type instanceof PouType) {
					referencedPou = (PouType)referencedTypes.get(0);
				} else { 
					String errorText = "Expected POU type, found `%s`.";
					// A redefined type gets its own message, because POUs may not be redefined.
					if (type instanceof RedefinedType)
						errorText = "Expected POU type, found redefined type `%s`. POU's are not allowed to be redefined."; 
					reportNodeProblem(reference, EProblemType.TYPE_MISMATCH, String.format(errorText, type.getTypeName()));
					setState(VisitorStateEnum.NO_TRAVERSAL);
				}
			} else {
				reportNodeProblem(reference, EProblemType.UNDECLARD_TYPE, String.format("Type %s not declared", completeTypeName));
				setState(VisitorStateEnum.NO_TRAVERSAL);
			}
		} catch (InternalCompilerException e) {
			reportInternalError(e, reference);
		}
	}
	
	@Override
	public void actOnFunctionReferenceBegin(FunctionReference node) {
		resolvePouReference(node);
	}
	
	/**
	 * Rejects mixing, e.g. (formal, non-formal): the first assignment fixes usage to FORMAL and
	 * the second mismatches. An empty list or a single assignment always passes. On error,
	 * NO_TRAVERSAL skips resolution and binding for this call.
	 */
	@Override
	public void actOnFBCallInstructionBegin(FBCallInstruction node) {
		ParameterUsage usage = ParameterUsage.UNDEFINED;
		
		ListIterator<ParameterAssignment> iterator = node.getParameterAssignments().listIterator();
		while (iterator.hasNext()) {
			ParameterAssignment assignment = iterator.next();
			ParameterUsage currentUsage = assignment.isFormalAssignment() ? ParameterUsage.FORMAL : ParameterUsage.NON_FORMAL;
			if (usage == ParameterUsage.UNDEFINED) usage = currentUsage;

			if (usage != currentUsage) {
				reportNodeProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "All parameters either have to be declared formal or non-formal, not mixed");					
				setState(VisitorStateEnum.NO_TRAVERSAL);				
				break;
			}
		}
	}
	
	@Override
	public void actOnFBCallStatementBegin(FBCallStatement node) {
		ParameterUsage usage = ParameterUsage.UNDEFINED;
		
		ListIterator<ParameterAssignment> iterator = node.getParameterAssignments().listIterator();
		while (iterator.hasNext()) {
			ParameterAssignment assignment = iterator.next();
			ParameterUsage currentUsage = assignment.isFormalAssignment() ? ParameterUsage.FORMAL : ParameterUsage.NON_FORMAL;
			if (usage == ParameterUsage.UNDEFINED) usage = currentUsage;

			if (usage != currentUsage) {
				reportNodeProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "All parameters either have to be declared formal or non-formal, not mixed");					
				setState(VisitorStateEnum.NO_TRAVERSAL);				
				break;
			}
		}
	}
	
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression node) {
		// Marked before the check, so the flag is already true while the called function is
		// resolved and its assignments are bound.
		inFunctionCall = true;
		
		ParameterUsage usage = ParameterUsage.UNDEFINED;

		ListIterator<ParameterAssignment> iterator = node.getParameterAssignments().listIterator();
		while (iterator.hasNext()) {
			ParameterAssignment assignment = iterator.next();
			ParameterUsage currentUsage = assignment.isFormalAssignment() ? ParameterUsage.FORMAL : ParameterUsage.NON_FORMAL;
			if (usage == ParameterUsage.UNDEFINED) usage = currentUsage;

			if (usage != currentUsage) {
				reportNodeProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "All parameters either have to be declared formal or non-formal, not mixed");					
				setState(VisitorStateEnum.NO_TRAVERSAL);				
				break;
			}
		}
	}
	
	@Override
	public void actOnFunctionCallExpressionEnd(FunctionCallExpression node) {
		inFunctionCall = false;
	}
	
	/**
	 * Same check and flag handling as for function call expressions, for the instruction-list
	 * form.
	 */
	@Override
	public void actOnFunctionCallInstructionBegin(FunctionCallInstruction node) {
		inFunctionCall = true;
		
		ParameterUsage usage = ParameterUsage.UNDEFINED;
		
		ListIterator<ParameterAssignment> iterator = node.getParameterAssignments().listIterator();
		while (iterator.hasNext()) {
			ParameterAssignment assignment = iterator.next();
			ParameterUsage currentUsage = assignment.isFormalAssignment() ? ParameterUsage.FORMAL : ParameterUsage.NON_FORMAL;
			if (usage == ParameterUsage.UNDEFINED) usage = currentUsage;

			if (usage != currentUsage) {
				reportNodeProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "All parameters either have to be declared formal or non-formal, not mixed");					
				setState(VisitorStateEnum.NO_TRAVERSAL);				
				break;
			}
		}
	}
	
	@Override
	public void actOnFunctionCallInstructionEnd(FunctionCallInstruction node) {
		inFunctionCall = false;
	}
	
	@Override
	public void actOnParameterAssignmentBegin(ParameterAssignment node) {

		// NO_TRAVERSAL marks that this assignment's children are not to be walked. The traverse
		// loop itself ignores the state and still visits every assignment, then resets it to
		// WORKING afterwards.
		setState(VisitorStateEnum.NO_TRAVERSAL);
		
		// Only positional assignments that have no target yet are bound; formal assignments
		// already name their parameter.
		if (!node.isFormalAssignment() && (node.getTarget() == null))	{
			
			if (referencedPou == null) {
				reportNodeProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "could not find referenced POU");
				// COMPLETE, unlike NO_TRAVERSAL, is not reset by the traverse methods, so it
				// persists after this call.
				setState(VisitorStateEnum.COMPLETE);
			} else {
				Collection<PouElement> parameters = referencedPou.getInterfaceSymbols();
				
				// Example: four interface symbols in a function call with skipLastInterfaceSymbol
				// set gives paramCount 3.
				int paramCount = 0;
				if ((inFunctionCall) && (skipLastInterfaceSymbol))
					paramCount = parameters.size() - 1;
				else 
					paramCount = parameters.size(); 
					
				// Binding needs parameterIndex < paramCount. With paramCount 3, a fourth
				// positional argument (index 3) is reported as too many.
				if (paramCount > parameterIndex) {
					// The symbol is chosen by its position in the collection's iteration order.
					PouElement pouElement = (PouElement)parameters.toArray()[parameterIndex];
					
					bindPositionalParameter(node, pouElement);
				} else {
					reportNodeProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Too many actual parameters");
				}
			}
		}
	}

	/**
	 * Runs after each assignment. A formal parameter reference with more than one segment, such as
	 * a dotted path, is reported as invalid.
	 */
	@Override
	public void actOnParameterAssignmentEnd(ParameterAssignment node) {
		
		try {
			AParamVariableReference targetReference = node.getFormalParameter();
			if ((targetReference != null) && (targetReference.getContainedSegments().size() > 1)) {
				reportNodeProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Invalid definition of parameter");
			}
		} catch (InternalCompilerException e) {
			reportInternalError(e, node);
		}
	}
	
	/*************************************************************************
	 ** Own traversal methods
	 **************************************************************************/
	
	@Override
	public void traverseFunctionCallExpression(FunctionCallExpression node) {
		// The begin callback runs before the index reset. If it found mixed parameters, the state
		// is already NO_TRAVERSAL and the steps below are skipped.
		actOnFunctionCallExpressionBegin(node);
		parameterIndex = 0;
		
		if ((this.getState() == VisitorStateEnum.WORKING) && (node.getReferencedFunction() != null)) {
			// Walking the referenced function lets actOnFunctionReferenceBegin resolve
			// referencedPou before the assignments are bound.
			node.getReferencedFunction().acceptWalker(this);
		}
		
		if ((this.getState() == VisitorStateEnum.WORKING)) {
			ListIterator<ParameterAssignment> iterator = node.getParameterAssignments().listIterator();
			while (iterator.hasNext()) {
				ParameterAssignment assignment = iterator.next();
				assignment.acceptWalker(this);
				
				// parameterIndex is incremented for every assignment, formal or not, and is reset
				// at the start of each call, so positions count from zero for every call.
				parameterIndex++;
			}
		}
		
		// Clears an error from this call so the next call is processed normally; any other state
		// is left unchanged.
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
		
		// The end callback, which clears inFunctionCall, runs only in WORKING state.
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnFunctionCallExpressionEnd(node);
		}
		
	}
	
	/**
	 * Same sequence as traverseFunctionCallExpression: check, reset the index, resolve the
	 * function, bind the assignments, restore the state.
	 */
	@Override
	public void traverseFunctionCallInstruction(FunctionCallInstruction node) {
		actOnFunctionCallInstructionBegin(node);
		parameterIndex = 0;
		
		if ((this.getState() == VisitorStateEnum.WORKING) && (node.getReferencedFunction() != null)) {
			node.getReferencedFunction().acceptWalker(this);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			ListIterator<ParameterAssignment> iterator = node.getParameterAssignments().listIterator();
			while (iterator.hasNext()) {
				ParameterAssignment assignment = iterator.next();
				assignment.acceptWalker(this);
				
				parameterIndex++;
			}
		}
		
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
		
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnFunctionCallInstructionEnd(node);
		}
	}
	
	/**
	 * Follows the function traversal, but resolution goes through the FB reference, so
	 * actOnPouReferenceBegin fills referencedPou and inFunctionCall is left unchanged.
	 */
	@Override
	public void traverseFBCallStatement(FBCallStatement node) {
		actOnFBCallStatementBegin(node);
		parameterIndex = 0;
		
		if ((this.getState() == VisitorStateEnum.WORKING)) {
			PouReference reference = node.getFBReference();
			// Without an FB reference, no POU is resolved for this call.
			if (reference != null)
				reference.acceptWalker(this);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			ListIterator<ParameterAssignment> iterator = node.getParameterAssignments().listIterator();
			while (iterator.hasNext()) {
				ParameterAssignment assignment = iterator.next();
				assignment.acceptWalker(this);
				
				parameterIndex++;
			}
		}
		
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
		
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnFBCallStatementEnd(node);
		}
	}
	
	/**
	 * Instruction-list counterpart of traverseFBCallStatement with the same order of steps.
	 */
	@Override
	public void traverseFBCallInstruction(FBCallInstruction node) {
		actOnFBCallInstructionBegin(node);
		parameterIndex = 0;
		
		if ((this.getState() == VisitorStateEnum.WORKING)) {
			PouReference reference = node.getFBReference();
			if (reference != null)
				reference.acceptWalker(this);
		}

		if (this.getState() == VisitorStateEnum.WORKING) {
			ListIterator<ParameterAssignment> iterator = node.getParameterAssignments().listIterator();
			while (iterator.hasNext()) {
				ParameterAssignment assignment = iterator.next();
				assignment.acceptWalker(this);
			
				parameterIndex++;
			}
		}
		
		if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
		
		if (this.getState() == VisitorStateEnum.WORKING) {
			actOnFBCallInstructionEnd(node);
		}
		
	}
	
	/*************************************************************************
	 ** Helper methods
	 *************************************************************************/

	private void bindPositionalParameter(ParameterAssignment assignment, PouElement pouElement) {
		try {
			SymbolClassEnum symbolClass = pouElement.getSymbolClass();
			switch (symbolClass) {

			case INPUT:{
				// IN parameters are set as named parameters, the source stays unchanged
				assignment.setDirection(DirectionEnum.PARAM_IN);
				ParameterReference target = new ParameterReference();
				NamedReferenceSegment segment = new NamedReferenceSegment(pouElement.getName());
				target.addSegment(segment);
				assignment.setTarget(target);
			}
				break;
				
			case OUTPUT: {
				// output parameters are set to the target of the operand expression
				assignment.setDirection(DirectionEnum.PARAM_OUT);
				
				// change the source to parameter name
				Expression source = assignment.getSource();
				// An output can only be bound when the argument is a variable reference inside an
				// operand expression; anything else throws and is reported below.
				if (source instanceof OperandExpression) {
					IOperand operand = ((OperandExpression)source).getOperand();
					if (operand instanceof VariableReference) {
						VariableReference targetAsOperand = (VariableReference)operand;
						// The caller's variable becomes the target that receives the output value.
						assignment.setTarget(targetAsOperand);
						
						// move the operand expression to the target
						ParameterReference newSource = new ParameterReference();
						NamedReferenceSegment segment = new NamedReferenceSegment(pouElement.getName());
						newSource.addSegment(segment);
						
						OperandExpression operandNewSource = new OperandExpression();
						operandNewSource.setOperand(newSource);
						assignment.setSource(operandNewSource);
					} else {
						throw new InternalCompilerException("Output value can not be assigned to a literal value");
					}
				} else {
					throw new InternalCompilerException("Only operand expression allowed as output parameter");
				}
			}
				break;

			case IN_OUT: {
				// IN_OUT parameters are set as named parameters, the source stays unchanged
				assignment.setDirection(DirectionEnum.PARAM_IN);
				ParameterReference target = new ParameterReference();
				NamedReferenceSegment segment = new NamedReferenceSegment(pouElement.getName());
				target.addSegment(segment);
				assignment.setTarget(target);
			}
				break;
				
			default:
				break;
			}
		} catch (InternalCompilerException e) {
			// Errors are reported on the assignment itself. For an output, the PARAM_OUT direction
			// is already set by the time one is thrown.
			reportNodeProblem(assignment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, e.getMessage());
		}
	}

	
}
