/*
 * Computes and stores result types for expressions bottom-up in the end callbacks, so children are
 * typed before their parent reads them. Literals whose type is still UNDEFINED are narrowed
 * against the other operand with UndefinedType.getSmallestCompatibleType before an operator or
 * TypeConversion picks the result. A missing child or child type is reported as a problem and is
 * mostly replaced by UNDEFINED rather than left null, so later checks can still read a type. Index
 * subscripts are typed on demand, and their literals are then forced to the computed type by
 * ForceLiteralTypeVisitor.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public class CommonTypesVisitor extends StateControlledVisitor
{

  /**
   * Checks that the operand's type equals the conversion's declared source type. The result is
   * then set to the destination type, looked up by name, even after a reported problem; only a
   * missing source type throws.
   */
  @Override
  public void actOnConversionExpressionEnd(final ConversionExpression conversionExpression)
  {
    /*
     * Check if operand of the conversion matches to the
     * sourceTypePart of the conversion function
     */
    if (conversionExpression.getConversionSource() == null)
    {
      setState(VisitorStateEnum.COMPLETE);
      reportNodeProblem(conversionExpression, EProblemType.INTERNAL_ERROR,
                        "Expression not defined");
    }
    else if (conversionExpression.getConversionSource().getResultType() == null)
    {
      setState(VisitorStateEnum.COMPLETE);
      reportNodeProblem(conversionExpression, EProblemType.INTERNAL_ERROR,
                        "Type not defined in expression");
    }
    else
    {
      final ETypes sourceOperandType = conversionExpression.getSourceType();
      if (sourceOperandType == null)
      {
        throw new InternalCompilerException("Could not find soruce type.");
      }
      // Only the type qualifiers are compared, so for example a DINT operand in a conversion whose
      // source type is INT is reported as a mismatch.
      if (!sourceOperandType.equals(conversionExpression.getConversionSource()
                                                        .getResultType()
                                                        .getTypeQualifier()))
      {
        setState(VisitorStateEnum.COMPLETE);
        reportNodeProblem(conversionExpression, EProblemType.TYPE_MISMATCH,
                          "Conversion does not fit to source type");
      }
    }

    conversionExpression.setResultType(InternalTypes.lookupType(conversionExpression.getDestinationType()
                                                                                    .getName()));
  }

  /**
   * Both bounds must be constant. After that, a bound whose type is UNDEFINED is narrowed to the
   * smallest type compatible with the other bound, and the common type of the two bounds becomes
   * the range type. If no common type exists, the range gets no result type at all.
   */
  @Override
  public void actOnRangeExpressionEnd(final RangeExpression rangeExpression)
  {
    boolean isValid = true;

    /*
     * If one of the expressions is not a constant, then we have
     * an error
     */
    if (!rangeExpression.getRangeBegin().isExpressionConstant() || !rangeExpression.getRangeEnd().isExpressionConstant())
    {
      reportNodeProblem(rangeExpression, EProblemType.TYPE_MISMATCH, "Range Expression has to be constant");
      isValid = false;
    }
    if (isValid)
    {
      /*
       * check here if the types of the ranges matches
       */
      final Expression minValue = rangeExpression.getRangeBegin();
      final Expression maxValue = rangeExpression.getRangeEnd();
      
      IType minExpressionType = minValue.getResultType();
      IType maxExpressionType = maxValue.getResultType();
      
      if (null != minExpressionType && null != maxExpressionType)
      {
        final ETypes lowerTypeQualifier = minExpressionType.getTypeQualifier();
        final ETypes maxTypeQualifier = maxExpressionType.getTypeQualifier();
        
        if (lowerTypeQualifier == ETypes.UNDEFINED && maxTypeQualifier == ETypes.UNDEFINED)
        { // both are undefined types, so use the smallest type compatible with both
          // Both casts hold because an UNDEFINED qualifier is only carried by UndefinedType here.
          final UndefinedType minExpressionUndefinedType = (UndefinedType)minExpressionType;
          final UndefinedType maxExpressionUndefinedType = (UndefinedType)maxExpressionType;
          
          minExpressionType = minExpressionUndefinedType.getSmallestCompatibleType(maxExpressionUndefinedType);
          // Both bounds share one narrowed type, so the common-type lookup below sees a matching
          // pair.
          maxExpressionType = minExpressionType;
        }
        else if (lowerTypeQualifier == ETypes.UNDEFINED)
        {
          // overrite
          minExpressionType = ((UndefinedType)minExpressionType).getSmallestCompatibleType(maxTypeQualifier);
        }
        else  if (maxTypeQualifier == ETypes.UNDEFINED)
        {
          // overrite
          maxExpressionType = ((UndefinedType)maxExpressionType).getSmallestCompatibleType(lowerTypeQualifier);
        }
      }
      else
      {
          // Only a report is made here; the null check below then turns the same case into an
          // exception.
          reportNodeProblem(rangeExpression, EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) have no type defined"); 
      }
      
      // Reached both after the missing-type report and after narrowing, so a range never gets past
      // this point with an untyped bound.
      if (null ==  minExpressionType || null == maxExpressionType)
      {
         throw new InternalCompilerException("Could not find range type.");
      }
      
      /*
       * Get common type from the range_min and range_max
       * values
       */      
      final ETypes commonType = TypeConversion.getCommonType(minExpressionType.getTypeQualifier(),
                                                             maxExpressionType.getTypeQualifier());
      // An UNDEFINED common type means the two bound types have no shared type, and the range's
      // result type is left unset.
      if (commonType != ETypes.UNDEFINED)
      {
        rangeExpression.setResultType(TypeFactory.createElementaryType(commonType));
      }
      else
      {
        reportNodeProblem(rangeExpression, EProblemType.TYPE_MISMATCH,
                          "Type of 'range begin' does not fit to type of 'range end'");
      }
    }
  }

  /**
   * Derives the type from the operator's rule for the two child types, after narrowing untyped
   * literal children against each other as range bounds are narrowed. Every path ends by setting a
   * result type, with UNDEFINED as the fallback, so a parent never reads null from here.
   */
  @Override
  public void actOnBinaryExpressionEnd(final BinaryExpression binaryOperation)
  {
    final Expression lhsExpression = binaryOperation.getLeftChild();
    final Expression rhsExpression = binaryOperation.getRightChild();
    // This default is kept when a child or its type is missing; those cases are only reported.
    IType expressionType = TypeFactory.createElementaryType(ETypes.UNDEFINED);

    /*
     * First, we have to check if we can get the type of
     * the children (lhs/rhs expression)
     */
    if ((lhsExpression != null) && (rhsExpression != null))
    {
      // depending on type try to find a valid common type
      IType lhsExpressionType = lhsExpression.getResultType();
      IType rhsExpressionType = rhsExpression.getResultType();
      
      final AOperator operator = binaryOperation.getOperator();
      if ((lhsExpressionType != null) && (rhsExpressionType != null))
      {
        final ETypes lhsTypeQualifier = lhsExpressionType.getTypeQualifier();
        final ETypes rhsTypeQualifier = rhsExpressionType.getTypeQualifier();
        
        if (lhsTypeQualifier == ETypes.UNDEFINED && rhsTypeQualifier == ETypes.UNDEFINED)
        { // both are undefined types, so use the smallest type compatible with both
          final UndefinedType lhsUndefinedType = (UndefinedType)lhsExpressionType;
          final UndefinedType rhsUndefinedType = (UndefinedType)rhsExpressionType;

          // Both sides get the same narrowed type, so the operator sees a matching pair of types.
          lhsExpressionType = lhsUndefinedType.getSmallestCompatibleType(rhsUndefinedType);
          rhsExpressionType = lhsExpressionType;
        }
        else if (lhsTypeQualifier == ETypes.UNDEFINED)
        {
          // overrite
          lhsExpressionType = ((UndefinedType)lhsExpressionType).getSmallestCompatibleType(rhsTypeQualifier);
        }
        else  if (rhsTypeQualifier == ETypes.UNDEFINED)
        {
          // overrite
          rhsExpressionType = ((UndefinedType)rhsExpressionType).getSmallestCompatibleType(lhsTypeQualifier);
        }
        
        
        // check for legal operations
        final IType destinationType = operator.getResultType(lhsExpressionType, rhsExpressionType, true);
        // A null from the operator means it does not accept this combination of operand types.
        if (destinationType != null)
        {
          expressionType = destinationType;
        }
        else
        {
          reportNodeProblem(binaryOperation, EProblemType.INTERNAL_ERROR,
                            "Unable to set a result type for the binary operation because types are not allowed for Operator");
          expressionType = TypeFactory.createElementaryType(ETypes.UNDEFINED);
        }
      }
      else
      {
        reportNodeProblem(binaryOperation, EProblemType.INTERNAL_ERROR,
                          "lhs/rhs expression(s) have no type defined");
      }
    }
    else
    {
      reportNodeProblem(binaryOperation, EProblemType.INTERNAL_ERROR,
                        "lhs/rhs expression(s) of binary expression not defined");
    }

    binaryOperation.setResultType(expressionType);
  }

  /**
   * Copies the operand's own type. The guard further down turns a missing operand or a missing
   * type into UNDEFINED, so the expression always gets a result type.
   */
  @Override
  public void actOnOperandExpressionEnd(final OperandExpression operandExpression)
  {
    IType expressionType = null;

    final IOperand operator = operandExpression.getOperand();
    if (operator != null)
    {
      final IType operatorType = operator.getType();
      if (operatorType == null)
      {
        reportNodeProblem(operandExpression, EProblemType.INTERNAL_ERROR,
                          "Operator has no type defined");
      }
      else
      {
        // nothing to check here
        expressionType = operatorType;
      }
    }
    else
    {
      reportNodeProblem(operandExpression, EProblemType.INTERNAL_ERROR,
                        "No operator node assigned to 'operandExpression'");
    }

    // Guard it with default 'undf' if type is not found
    if (expressionType == null)
    {
      expressionType = TypeFactory.createElementaryType(ETypes.UNDEFINED);
    }

    operandExpression.setResultType(expressionType);
  }

  /**
   * Takes the child's type. For unary minus on an unsigned integer it widens to a signed type that
   * can hold the negated value: negating a USINT holding 255 gives -255, which fits INT but not
   * SINT, so USINT maps to INT, UINT to DINT and UDINT to LINT.
   */
  @Override
  public void actOnUnaryExpressionEnd(final UnaryExpression unaryExpression)
  {
    IType expressionType = TypeFactory.createElementaryType(ETypes.UNDEFINED);

    final Expression childExpression = unaryExpression.getChildExpression();
    if (childExpression != null)
    {
      final IType operatorTypeReference = childExpression.getResultType();
      if (operatorTypeReference == null)
      {
        reportNodeProblem(unaryExpression, EProblemType.INTERNAL_ERROR,
                          "No type defined for child expression");
      }
      else
      {
        expressionType = operatorTypeReference;
      }
    }
    else
    {
      reportNodeProblem(unaryExpression, EProblemType.INTERNAL_ERROR, "No child expression defined");
    }

    /*
     * Arithmetic unary operator '-' is compatible to all
     * signed int/real types
     */
    if (!expressionType.isSigned() && unaryExpression.getOperator() instanceof UnaryMinusOperator)
    {
      /*
       * Try to map to signed type
       */
      switch (expressionType.getTypeQualifier())
      {
      case USINT:
        expressionType = TypeFactory.createElementaryType(ETypes.INT);
        break;

      case UINT:
        expressionType = TypeFactory.createElementaryType(ETypes.DINT);
        break;

      case UDINT:
        expressionType = TypeFactory.createElementaryType(ETypes.LINT);
        break;

      // Any other unsigned type keeps its type unchanged.
      default:
        break;
      }
    }

    unaryExpression.setResultType(expressionType);
  }

  /**
   * Types each subscript that is not a plain operand by running this same visitor on it. It then
   * forces each subscript's literals to that subscript's computed type, reusing one
   * ForceLiteralTypeVisitor with a new propagation type each time. Plain operand subscripts are
   * skipped by both loops.
   */
  @Override
  public void actOnIndexReferenceSegmentBegin(final IndexReferenceSegment indexReferenceSegment)
  {
    for (final Expression expr : indexReferenceSegment.getContainedExpressions())
    {
      if (!(expr instanceof OperandExpression))
      { // find out the types that are needed
        // Walking with this instance types nested expressions bottom-up, so every subscript has a
        // result type before the forcing pass reads it.
        expr.acceptWalker(this);
      }
    }

    // force expression to have the same type as his operand
    final ForceLiteralTypeVisitor visitor = new ForceLiteralTypeVisitor();
    // This loop must run after the first one, because it propagates the result types that the
    // first loop computed.
    for (final Expression expr : indexReferenceSegment.getContainedExpressions())
    {
      if (!(expr instanceof OperandExpression))
      {
        visitor.setPropagationType(expr.getResultType());
        expr.acceptWalker(visitor);
        if (visitor.hasError())
        {
          addProblems(visitor.getErrors());
        }
      }
    }

    // we do everything on our own
    setState(VisitorStateEnum.NO_TRAVERSAL);
  }
}
