/*
 * Walks an expression tree after parsing and gives each literal whose type is still undefined a
 * concrete type, taken from the type its context expects. Any operand, binary expression or
 * function call whose type differs from that expected type is wrapped in an implicit conversion.
 * Two stacks carry the context through the walk: propagationTypes holds the expected type for the
 * current subtree, and parentNodes holds the enclosing node whose child may be swapped for a
 * conversion. Before traversal a caller pushes the starting type with setPropagationType, and may
 * push a parent with setParentNode. Begin handlers push context; end handlers pop it and then
 * compare the node's type with the type the enclosing context expects. When a root expression is
 * wrapped and no parent was pushed, the conversion node is left on parentNodes and getNewChild
 * returns it.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.LinkedList;
import java.util.List;

/**
 * This class forces the individual literal types, since those are not known during literal creation in the parsing step. It
 * will force leaf nodes to the input type T and will insert an implicit conversion when a node's type differs
 * from the propagated type
 */
public class ForceLiteralTypeVisitor extends StateControlledVisitor {

	/**
	 * Stack whose head is the top; the top is the type the subtree being visited must end up with.
	 * Binary expressions push their computed operand type, while unary expressions push nothing,
	 * so their operand gets the outer type.
	 */
	private final LinkedList<IType> propagationTypes = new LinkedList<IType>();
	/**
	 * Stack of enclosing nodes, used as the target of replaceChildNode when a child is wrapped in
	 * a conversion. If it is empty at a replacement point, the wrapped node is the root, so the
	 * conversion node itself is pushed instead.
	 */
	private final LinkedList<IAstNode> parentNodes = new LinkedList<>();
	
	/**
	 * Sets the type to propagate
	 * @param type the type to propagate
	 */
	public void setPropagationType(IType type) {
		// Pushes rather than replaces, so each call adds a level. The end handlers pop only the
		// levels their own begin handlers pushed, so this entry stays for the whole walk.
		this.propagationTypes.push(type);
	}
	
	public void setParentNode(IAstNode node) {
		// Gives the root expression a parent, so a conversion around it is put in place through
		// replaceChildNode instead of being left on the stack.
		this.parentNodes.push(node);
	}
	
	/**
	 * Gets the node that is above the children subtree which has been traversed before
	 * @return the topmost parent node, or null when there is none
	 */
	public IAstNode getNewChild() {
		IAstNode retVal = null;
		if(parentNodes.size()>0) {
			// Peek, not pop. After a walk whose root was wrapped with no parent set, the top is
			// the new conversion node; otherwise it is whatever parent the caller pushed.
			retVal = parentNodes.peek();
		}
		return retVal;
	}

	// BINARY EXPRESSION ------------------------------------------------------------------------------------------------
	@Override
	public void actOnBinaryExpressionBegin(BinaryExpression binaryExpression) {
		// The result type is filled in only when it is undefined. The end handler later compares
		// this result type with the outer type, so a node filled in this way matches its context
		// and gets no conversion.
		if(binaryExpression.getResultType().getTypeQualifier() == ETypes.UNDEFINED) {
			// no result type yet, use the propagated one
			binaryExpression.setResultType(this.propagationTypes.peek());		
		}
		
		// compute result type from leaves
		IType resultType = this.computeBinaryResultType(binaryExpression);
		// The common operand type, not the node's own result type, becomes the expected type for
		// both children. For example, if one side resolves to a narrower and the other to a wider
		// elementary type, both are forced to the common type from TypeConversion.getCommonType.
		this.propagationTypes.push(resultType);
		// Makes this node the target for replacing either child with a conversion.
		this.parentNodes.push(binaryExpression);
	}

	@Override
	public void actOnBinaryExpressionEnd(BinaryExpression binaryExpression) {
		// get the propagated type from our root expression node
		this.propagationTypes.pop();
		// With this node's own entries popped, the tops are again the outer expected type and the
		// enclosing parent, which the comparison below works against.
		this.parentNodes.pop();
		ETypes calculatedType = binaryExpression.getResultType().getTypeQualifier();
		if(calculatedType != ETypes.UNDEFINED) {
			// Compares by qualifier only. The peek needs an outer type on the stack, so a root
			// binary expression needs setPropagationType to have been called first.
			if(calculatedType != this.propagationTypes.peek().getTypeQualifier()) {
				IAstNode conversionNode = this.createConversionNode(calculatedType, this.propagationTypes.peek().getTypeQualifier(), binaryExpression);
				if(conversionNode != null) {
					// No parent means this expression is the root, so the wrapper is pushed for
					// getNewChild to hand back to the caller.
					if(this.parentNodes.size() == 0) {
						this.parentNodes.push(conversionNode);
					} else {
						this.parentNodes.peek().replaceChildNode(binaryExpression, conversionNode); // replace the expression with the cast	
					}
				} else {
					// The two messages differ only in how the target is named: by its type name
					// when it has no qualifier, otherwise by the qualifier's name.
					if(this.propagationTypes.peek().getTypeQualifier() == null) {
						this.reportNodeProblem(binaryExpression, EProblemType.TYPE_MISMATCH, 
								String.format("Type '%s' can not be converted implicitly to type '%s'", calculatedType.getTypeName(), this.propagationTypes.peek().getTypeName()));
					} else {
						this.reportNodeProblem(binaryExpression, EProblemType.TYPE_MISMATCH, 
								String.format("Type '%s' can not be converted implicitly to type %s", calculatedType.getTypeName(), this.propagationTypes.peek().getTypeQualifier().getTypeName()));
					}
				}
			}
		} else {
			// Reached when the node's result type is still UNDEFINED, for example when the
			// expected type it was given at begin was itself undefined.
			this.reportProblem(EProblemType.TYPE_MISMATCH, String.format("actOnBinaryExpressionEnd(BinaryExpression) - Underlying literal %s has no type defined", calculatedType.getTypeName()));
		}	
	}
	
	// INDEX REFERENCE SEGMENT ------------------------------------------------------------------------------------------
	@Override
	public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment indexReferenceSegment) {
		// stop the traversal here, the index expression must not be touched by this forcing mechanism
		this.setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	// CONVERSION EXPRESSION ------------------------------------------------------------------------------------------
	@Override
	public void actOnConversionExpressionBegin(ConversionExpression conversionExpression) {
		// if the conversion source has a type, don't traverse this subtree
		this.parentNodes.push(conversionExpression);
		IType sourceType = conversionExpression.getConversionSource().getResultType();
		// A typed source is left as it is; only an untyped source is walked, so its literals get
		// forced with this node as their parent.
		if(sourceType != null && sourceType.getTypeQualifier() != ETypes.UNDEFINED) {
			this.setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}

	@Override
	public void actOnConversionExpressionEnd(ConversionExpression conversionExpression) {
		// Pops the entry pushed in begin, whether or not the source was walked.
		this.parentNodes.pop();
	}
	
	// UNARY EXPRESSION ------------------------------------------------------------------------------------------
	@Override
	public void actOnUnaryExpressionBegin(UnaryExpression unaryExpression) {
		IType resultType = unaryExpression.getResultType();
		if(resultType.getTypeQualifier() == ETypes.UNDEFINED) {
			// no result type yet, use the propagated one
			unaryExpression.setResultType(this.propagationTypes.peek());
		}
		// No new type is pushed here, unlike for a binary expression, so the operand is forced
		// directly to the type expected outside the unary expression.
		this.parentNodes.push(unaryExpression);
		// keep the old propagation type on our stack
	}

	@Override
	public void actOnUnaryExpressionEnd(UnaryExpression unaryExpression) {
		this.parentNodes.pop();
	}
	
	// OPERAND EXPRESSION -----------------------------------------------------------------------------------------------
	@Override
	public void actOnOperandExpressionBegin(OperandExpression opexpression) {
		// The qualifier is read from the expression's current result type; the end handler later
		// overwrites that with the operand's own type.
		if(opexpression.getResultType().getTypeQualifier() == ETypes.DIAG_ITEM) {
			// for a diagnostic item, only a variable reference can be accessed
			if(opexpression.getOperand() instanceof VariableReference) {
				// if it is a VariableReference append a NamedReferenceSegment containing the field name in order to directly access the value field 
				NamedReferenceSegment valueSegment = new NamedReferenceSegment("value");
				VariableReference vreference = (VariableReference) opexpression.getOperand();
				// Appending to the operand's own reference makes the expression read the value
				// field instead of the whole item.
				vreference.addSegment(valueSegment);
			}
		}
		// don't traverse children
		if(opexpression.getResultType().getTypeQualifier() != ETypes.UNDEFINED) {
			// Operands that already have a type are not descended into; untyped operands are
			// walked so that nested literals get forced.
			this.setState(VisitorStateEnum.NO_TRAVERSAL);
		}	
		// Pushed for every operand, so the end handler can recognise its own entry on top and pop
		// it.
		this.parentNodes.push(opexpression);
	}

	@Override
	public void actOnOperandExpressionEnd(OperandExpression opexpression) {
		// pop the parent node if it is this expression
		if(this.parentNodes.peek() == opexpression) {
			// The pop is guarded, so only this expression's own entry is removed and any other
			// node on top stays in place.
			this.parentNodes.pop();
		}
		// retrieve the type of the variable reference
		IType operandType = opexpression.getOperand().getType(); 
		ETypes operandTypeQual = operandType.getTypeQualifier();
		// The operand's type replaces whatever result type the expression held, such as a
		// propagated type set earlier.
		opexpression.setResultType(opexpression.getOperand().getType());
		
		// The else branch below runs in two cases: the operand is undefined, or no expected type
		// is on the stack.
		if(operandTypeQual != ETypes.UNDEFINED && this.propagationTypes.peek() != null) {
			boolean typeMissmatch = false;
			// if there is a type available
			IType forcedType = this.propagationTypes.peek();
			ETypes forcedTypeQual = null;
			// Array and struct targets need an operand of the same kind with an equal interface
			// string; no conversion is attempted for them.
			if(forcedType instanceof ArrayType) {
				forcedTypeQual = forcedType.getTypeQualifier();
				if(!(operandType instanceof ArrayType)) {
					typeMissmatch = true;
				} else {
					if(!isSameComplexType(operandType, forcedType)) {
						typeMissmatch = true;	
					} 
				}			
			} else if(forcedType instanceof StructType) {
				forcedTypeQual = forcedType.getTypeQualifier(); 
				if(!(operandType instanceof StructType)) {
					typeMissmatch = true;
				} else {
					if(!isSameComplexType(operandType, forcedType)) {
						typeMissmatch = true;	
					} 
				}
			} else {
				// Elementary targets are compared by qualifier only.
				forcedTypeQual = this.propagationTypes.peek().getTypeQualifier();
			}
			
			if(typeMissmatch) {
				this.reportNodeProblem(opexpression, EProblemType.TYPE_MISMATCH, 
						String.format("Type '%s' can not be converted implicitly to type '%s'", operandType.getTypeName(), forcedType.getTypeName()));
				// Leaves after a complex-type mismatch, so no conversion is tried for it.
				return;
			}
			
			if(operandTypeQual != forcedTypeQual) {
				// if we have a variable or another complex node, setup an cast expression node
				// do not insert a conversion node when the variable has the resultType BOOL and the variable-DiagItem or vice versa!!!
				if(!this.isBoolDiagItemPair(operandTypeQual)) {
					// Example: an operand of qualifier X where LREAL is expected. If an implicit
					// command exists, the operand becomes an inline conversion call. For a
					// destination outside REAL, LREAL, FIXED and LFIXED it becomes a
					// ConversionExpression whose result is the expected type.
					IAstNode conversionNode = this.createConversionNode(operandTypeQual, forcedTypeQual, opexpression);
					if(conversionNode != null) {
						// A root operand with no parent leaves the wrapper on the stack for
						// getNewChild.
						if(this.parentNodes.size() == 0) {
							this.parentNodes.push(conversionNode);
						} else {
							this.parentNodes.peek().replaceChildNode(opexpression, conversionNode); // replace the operand with the cast	
						}
					} else {
						if(this.propagationTypes.peek().getTypeQualifier() == null) {
							this.reportNodeProblem(opexpression, EProblemType.TYPE_MISMATCH, 
									String.format("Type '%s' can not be converted implicitly to type '%s'", operandTypeQual.getTypeName(), this.propagationTypes.peek().getTypeName()));
						} else {
							this.reportNodeProblem(opexpression, EProblemType.TYPE_MISMATCH, 
									String.format("Type '%s' can not be converted implicitly to type '%s'", operandTypeQual.getTypeName(), this.propagationTypes.peek().getTypeQualifier().getTypeName()));
						}
					}	
				}
			}
		}  else {
			// The message names the operand's qualifier even when the cause was a missing expected
			// type.
			this.reportProblem(EProblemType.INTERNAL_ERROR,String.format("Underlying literal %s has no type defined", operandTypeQual.getTypeName()));
		}		
	}
	
	/**
	 * True only when both are arrays or both are structs and their interface strings match,
	 * ignoring case. Mixed kinds give false even with equal strings.
	 */
	private boolean isSameComplexType(IType type1, IType type2) {
		if(((type1 instanceof ArrayType && type2 instanceof ArrayType) 
				|| (type1 instanceof StructType && type2 instanceof StructType))
				&& type1.getInterfaceString().equalsIgnoreCase(type2.getInterfaceString())) {
			return true;
		}
		return false;
	}
	
	private boolean isBoolDiagItemPair(ETypes operandTypeQual) {
		// Checks both orders against the top expected type, so BOOL into DIAG_ITEM and DIAG_ITEM
		// into BOOL both pass without a conversion. The peek needs a non-null top, which
		// actOnOperandExpressionEnd checks before calling.
		if(operandTypeQual == ETypes.BOOL && this.propagationTypes.peek().getTypeQualifier() == ETypes.DIAG_ITEM
				|| operandTypeQual == ETypes.DIAG_ITEM && this.propagationTypes.peek().getTypeQualifier() == ETypes.BOOL) {
			return true;
		}
		return false;
	}
	
	// FUNCTION CALL EXPRESSION -----------------------------------------------------------------------------------------
	@Override
	public void actOnFunctionCallExpressionBegin(FunctionCallExpression functionCallExpression) {
		// don't traverse child nodes
		this.parentNodes.push(functionCallExpression);
		// Arguments are not walked, so their literals are not forced from here; only the call's
		// own result type is checked in the end handler.
		this.setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnFunctionCallExpressionEnd(FunctionCallExpression functionCallExpression) {
		// pop the parent node if it is this expression
		if(this.parentNodes.peek() == functionCallExpression) {
			// Guarded like the operand end handler, so an entry that is not this call stays on the
			// stack.
			this.parentNodes.pop();
		}
		ETypes calculatedType = functionCallExpression.getResultType().getTypeQualifier();
		if(calculatedType != ETypes.UNDEFINED) {
			// Same check as the binary end handler. It runs against the type that is still on top,
			// because begin pushed none.
			if(calculatedType != this.propagationTypes.peek().getTypeQualifier()) {
				IAstNode conversionNode = this.createConversionNode(calculatedType, this.propagationTypes.peek().getTypeQualifier(), functionCallExpression);
				if(conversionNode != null) {
					if(this.parentNodes.size() == 0) {
						this.parentNodes.push(conversionNode);
					} else {
						this.parentNodes.peek().replaceChildNode(functionCallExpression, conversionNode); // replace the call with the cast	
					}
				} else {
					if(this.propagationTypes.peek().getTypeQualifier() == null) {
						this.reportNodeProblem(functionCallExpression, EProblemType.TYPE_MISMATCH, 
								String.format("Type '%s' can not be converted implicitly to type '%s'", calculatedType.getTypeName(), this.propagationTypes.peek().getTypeName()));
					} else {
						this.reportNodeProblem(functionCallExpression, EProblemType.TYPE_MISMATCH, 
								String.format("[Error] Type '%s' can not be converted implicitly to type %s", calculatedType.getTypeName(), this.propagationTypes.peek().getTypeQualifier().getTypeName()));
					}
				}
			}
		} else {
			this.reportProblem(EProblemType.TYPE_MISMATCH, String.format("actOnFunctionCallExpressionEnd(FunctionCallExpression) - Underlying literal %s has no type defined", calculatedType.getTypeName()));
		}	
	}
	
	// INTEGER LITERAL --------------------------------------------------------------------------------------------------
	@SuppressWarnings("unchecked")
	@Override
	public void actOnIntegerLiteralBegin(IntegerLiteral integerLiteral) {	
		try {
			// An empty stack peeks as null. The exception is caught below and reported as an
			// internal error on the literal, and the walk goes on.
			if(this.propagationTypes.peek() == null) {
				throw new Exception("[Internal error] No type to propagate is set");
			}
			IType omitedType = integerLiteral.getType();		
			if(omitedType != null) {
				// Literals that already have a type are left alone; only UNDEFINED ones are
				// forced.
				if(omitedType.getTypeQualifier() == ETypes.UNDEFINED) {
					IType type = integerLiteral.getType();
					if(type != null) {
						// The cast treats an UNDEFINED literal type as an UndefinedType, and a
						// failing cast is also caught below. The smallest type compatible with the
						// expected qualifier is chosen; null means none fits.
						IType forcedType = ((UndefinedType) type).getSmallestCompatibleType(this.propagationTypes.peek().getTypeQualifier());	
						if(forcedType == null) {
							if(this.propagationTypes.peek().getTypeQualifier() == null) {
								this.reportNodeProblem(integerLiteral, EProblemType.TYPE_MISMATCH, 
										String.format("Unable to assign type '%s' to literal", this.propagationTypes.peek().getTypeName()));				
							} else {
								this.reportNodeProblem(integerLiteral, EProblemType.TYPE_MISMATCH, 
										String.format("Unable to assign type %s to literal", this.propagationTypes.peek().getTypeQualifier()));	
							}			
						} else {
							// Sets the type by name through setLiteralType, which looks it up
							// among the internal types.
							this.setLiteralType(forcedType.getTypeName(), integerLiteral);
						}
					} else {
						throw new InternalCompilerException("Could not find integer literal type.");
					}	
				}
			} else {
				throw new InternalCompilerException("Could not find current literal type.");
			}
		} catch (Exception e) {
			// Catches every Exception, runtime ones included, so any failure while forcing ends as
			// an internal-error problem on this literal.
			this.reportNodeProblem(integerLiteral, EProblemType.INTERNAL_ERROR, "actOnIntegerLiteralBegin(IntegerLiteral) - " + e.getMessage());
		}
	}
	
	// FIXED POINT LITERAL ----------------------------------------------------------------------------------------------
	@SuppressWarnings("unchecked")
	@Override
	public void actOnFixedPointLiteralBegin(FixedPointLiteral fixedPointLiteral) {
		// Same steps as the integer literal handler, applied to fixed point literals.
		try	{
			if(this.propagationTypes.peek() == null) {
				throw new Exception("[Internal error] No type to propagate is set");
			}
			IType omitedType = fixedPointLiteral.getType();		
			if(omitedType != null) {
				if(omitedType.getTypeQualifier() == ETypes.UNDEFINED) {
					IType type = fixedPointLiteral.getType();
					if(type != null) {
						IType forcedType = ((UndefinedType) type).getSmallestCompatibleType(this.propagationTypes.peek().getTypeQualifier());	
						if(forcedType == null) {
							if(this.propagationTypes.peek().getTypeQualifier() == null) {
								this.reportNodeProblem(fixedPointLiteral, EProblemType.TYPE_MISMATCH, 
										String.format("Unable to assign type '%s' to literal", this.propagationTypes.peek().getTypeName()));				
							} else {
								this.reportNodeProblem(fixedPointLiteral, EProblemType.TYPE_MISMATCH, 
										String.format("Unable to assign type %s to literal", this.propagationTypes.peek().getTypeQualifier()));	
							}			
						} else {
							this.setLiteralType(forcedType.getTypeName(), fixedPointLiteral);
						}
					} else {
						throw new InternalCompilerException("Could not find fixedpoint literal type.");
					}		
				}
			} else {
				throw new InternalCompilerException("Could not find current literal type.");
			}
		} catch (Exception e)
		{
			this.reportNodeProblem(fixedPointLiteral, EProblemType.INTERNAL_ERROR, 
					"actOnFixedPointLiteralBegin(FixedPointLiteral) - " + e.getMessage() );
		}
	}
	
	// ENUM LITERAL -----------------------------------------------------------------------------------------------------
	@Override
	public void actOnEnumLiteralBegin(EnumLiteral enumLiteral) {		
		// resolve the enumeration type of the literal from the propagated type
		try {
			// Only InternalCompilerException is caught in this handler, unlike the numeric ones,
			// so other runtime exceptions such as a failed cast leave the method.
			if(this.propagationTypes.peek() == null) {
				throw new InternalCompilerException("[Internal error] No type to force is set");
			}
			IType omitedType = enumLiteral.getType();		
			if(omitedType != null) {
				if(omitedType.getTypeQualifier() == ETypes.UNDEFINED) {
					// Candidate types held by the literal's undefined type.
					List<IType> possibleTypes = ((UndefinedType) omitedType).getTypeList();
					IType forcedType = null;
					boolean forcedTypeFound = false;
					for(IType possibleType:possibleTypes) {
						// Matched by identity, not by name: the expected type must be the same
						// object as one of the candidates.
						if(possibleType == this.propagationTypes.peek()) {
							forcedType = possibleType;
							forcedTypeFound = true;
							break;
						}
					}
					// If no candidate matches, the literal stays undefined and nothing is reported
					// here.
					if(forcedTypeFound) {
						// set type
						TypeReference typeRef = new TypeReference(forcedType.getTypeName());
						typeRef.setReferencedType(forcedType);
						enumLiteral.setDefinedType(typeRef);
						
						// set value by search for the token string in the enum which was given in the source file
						EnumerationType enumType = (EnumerationType) forcedType;
						for(EnumElement elem:enumType.getElements()) {
							// Element names are compared ignoring case. On a match the value is
							// stored as a number and as its decimal string, so an element with
							// value 3 gives value string "3". With no matching element the type is
							// set but the value is unchanged.
							if(elem.getValueString().equalsIgnoreCase(enumLiteral.getStringFromToken())) {
								enumLiteral.setValue(elem.getValue());
								enumLiteral.setValueString(Integer.toString(elem.getValue()));
								break;
							}
						}
					} 
				}
			} else {
				throw new InternalCompilerException("Could not find current literal type.");
			}
		} catch (InternalCompilerException e) {
			this.reportNodeProblem(enumLiteral, EProblemType.INTERNAL_ERROR, e.getMessage());
		}
	}
		
	/**
	 * Binds the literal to a predefined type found by name, or reports UNDECLARD_TYPE when the
	 * lookup returns null.
	 */
	private void setLiteralType(String typeName, ALiteral literal) {
		// find the type in our symbol table
		IType type = InternalTypes.lookupType(typeName);
		if(type != null) {
			TypeReference typeRef = new TypeReference(typeName);
			typeRef.setReferencedType(type);
			literal.setDefinedType(typeRef);
		} else {
			this.reportNodeProblem(literal, EProblemType.UNDECLARD_TYPE, String.format("Predefined type '%s' not found", typeName));
		}
	}
	
	// *************************** HELPER METHODS **************************
	
	@SuppressWarnings("unchecked")
	private IType computeBinaryResultType(BinaryExpression binaryExpression) {
		// get the leaf expression (those could be operands, unary or binary expressions)
		Expression lhs = binaryExpression.getLeftChild();
		Expression rhs = binaryExpression.getRightChild();
		// initialize resultType to undefined type
		IType retVal = TypeFactory.createElementaryType(ETypes.UNDEFINED);
		// The UNDEFINED fallback is what gets pushed as the children's expected type whenever no
		// common type is found.
		if(lhs != null && rhs != null) {
			IType resultType_lhs = lhs.getResultType();
			IType resultType_rhs = rhs.getResultType();
			// Operands typed as POU instances are refused along with missing types.
			if(resultType_lhs != null && resultType_rhs != null && !(resultType_lhs instanceof PouType) && !(resultType_rhs instanceof PouType)) {				
				// eventually resolve generic types
				ETypes resultType_lhsQual = resultType_lhs.getTypeQualifier();
				ETypes resultType_rhsQual = resultType_rhs.getTypeQualifier();
				// Two untyped sides are merged into one type they share. A single untyped side is
				// fitted to the other's qualifier; for example, an untyped literal beside a typed
				// operand takes the smallest type compatible with that operand's qualifier.
				if(resultType_lhsQual == ETypes.UNDEFINED && resultType_rhsQual == ETypes.UNDEFINED) {
					// resolve UndefinedType to ElementaryType by merging those
					UndefinedType undefLhs = (UndefinedType) resultType_lhs;
					resultType_lhs = undefLhs.getSmallestCompatibleType((UndefinedType) resultType_rhs); // cast to UndefinedType needed !! do not change
					resultType_rhs = resultType_lhs;
				} else if(resultType_lhsQual == ETypes.UNDEFINED) {
					UndefinedType undefLhs = (UndefinedType) resultType_lhs;
					resultType_lhs = undefLhs.getSmallestCompatibleType(resultType_rhsQual);
				} else if(resultType_rhsQual == ETypes.UNDEFINED) {
					UndefinedType undefRhs = (UndefinedType) resultType_rhs;
					resultType_rhs = undefRhs.getSmallestCompatibleType(resultType_lhsQual);
				}
				
				// a null type here means no compatible type was found
				if(resultType_lhs != null && resultType_rhs != null) {
					// The qualifiers tested here are the ones read before resolution. Both sides
					// must be complex and not DIAG_ITEM to take the complex path; anything else
					// uses the common elementary type.
					if(resultType_lhs.isComplex() && resultType_lhsQual != ETypes.DIAG_ITEM && resultType_rhs.isComplex() && resultType_rhsQual != ETypes.DIAG_ITEM) {
						if(resultType_lhs.getInterfaceString().equalsIgnoreCase(resultType_rhs.getInterfaceString())) {							
							retVal = resultType_lhs;
						}
						// otherwise the UNDEFINED type is returned
					} else {
						// two elementary types -> use their common type as result type of the binary expression
						retVal = InternalTypes.lookupType(TypeConversion.getCommonType(resultType_lhs.getTypeQualifier(), resultType_rhs.getTypeQualifier()).getTypeName());
					}
				} else {
					// Stops descent into the children, since they cannot be given an expected
					// type.
					this.setState(VisitorStateEnum.NO_TRAVERSAL);
					this.reportNodeProblem(binaryExpression, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) have no type defined");
				}
			} else {
				this.setState(VisitorStateEnum.NO_TRAVERSAL);
				this.reportNodeProblem(binaryExpression, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) have no type defined or are POU instances");
			}
		} else {
			this.setState(VisitorStateEnum.NO_TRAVERSAL);
			this.reportNodeProblem(binaryExpression, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of binary expression not defined");
		}
		
		return retVal;
	}
	
	private IAstNode createConversionNode(ETypes from, ETypes to, Expression sourceExpression) {
		IAstNode retVal = null;
		// The true flag asks for the implicit command. A null command, or one that is not
		// implicitly convertible, makes this method return null, which every caller turns into a
		// TYPE_MISMATCH report.
		TypeConvertEnum conversionCmd = TypeConversion.getConversionCommand(from,  to, true);
		
		if(conversionCmd != null && conversionCmd.isImplicitConvertible()) {
			IType conversionTargetType = InternalTypes.lookupType(conversionCmd.getDestinationType().getTypeName());
			// Destinations other than REAL, LREAL, FIXED and LFIXED become a plain implicit
			// ConversionExpression; the else branch handles those four.
			if(conversionCmd.getDestinationType() != ETypes.REAL && conversionCmd.getDestinationType() != ETypes.LREAL 
					&& conversionCmd.getDestinationType() != ETypes.FIXED && conversionCmd.getDestinationType() != ETypes.LFIXED
					|| conversionCmd.getSourceType() == ETypes.REAL && conversionCmd.getSourceType() == ETypes.LREAL
					&& conversionCmd.getSourceType() == ETypes.FIXED && conversionCmd.getSourceType() == ETypes.LFIXED) {
				// a normal conversion expression is possible
				ConversionExpression castNode = new ConversionExpression();
				castNode.setConversionCommand(conversionCmd);
				castNode.setImplicit(true);
				// The original expression becomes the child of the new node, which takes over its
				// location and has the target type as its result.
				castNode.setConversionSource(sourceExpression);
				castNode.setLocation(sourceExpression.getLocation());
				castNode.setResultType(conversionTargetType);
				retVal = castNode;
			} else {
				// the destinationType is real/lreal/fixed/lfixed:
				// create an inline function call expression instead of a conversion expression
				FunctionCallExpression inlineFuncCall = new FunctionCallExpression();
				inlineFuncCall.setInline();
				ParameterAssignment pa = new ParameterAssignment();
				// The source is passed as the single input parameter named in.
				pa.setTarget(new ParameterReference("in"));
				pa.setDirection(DirectionEnum.PARAM_IN);
				pa.setSource(sourceExpression);
				pa.setLocation(sourceExpression.getLocation());
				inlineFuncCall.addParameter(pa);
				// The false flag requests the direct command. Its string form names the referenced
				// function, and it is also stored as the call's conversion.
				TypeConvertEnum directCastCmd = TypeConversion.getConversionCommand(from,  to, false); // get the direct conversion command
				inlineFuncCall.setReferencedFunction(new FunctionReference(directCastCmd.toString()));
				// the function call takes one input parameter IN and converts it to the target type
				inlineFuncCall.setConversion(directCastCmd);
				inlineFuncCall.setInlineFunction(InlineFuctionEnum.TYPE_CONVERSION);
				inlineFuncCall.setLocation(sourceExpression.getLocation());
				inlineFuncCall.setResultType(conversionTargetType);
				retVal = inlineFuncCall;
			}
		} 
		
		return retVal;
	}
}
