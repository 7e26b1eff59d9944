/*
 * Shared result-type rule for additive operators: both operands must be numeric or time types, and
 * the result is the elementary type of their common type. Each failure path returns null, and it
 * records a problem at the node's location only when outputProblems is set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public abstract class AddSubOperator extends AOperator {

  private static final long serialVersionUID = -714893808068363759L;
  
  @Override
  public IType getResultType( IType lhsType, IType rhsType, boolean outputProblems ) {

    /* Check, if lhs and rhs operand(s) are defined */
    if( ( lhsType == null ) || ( rhsType == null ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of add/sub operation not defined" );
      }
      return null;
    }
    
    /* Check if both lhs and rhs operand are ANY_NUM or ANY_TIME */
    boolean checkLhs;
    boolean checkRhs;
    
    // A side passes if it is either numeric or a time type, so a numeric operand may be paired
    // with a time operand here; whether that pair works is left to the common-type lookup below.
    checkLhs = lhsType.isAnyNum() || lhsType.isTime();
    checkRhs = rhsType.isAnyNum() || rhsType.isTime();
    
    if( !( checkLhs && checkRhs ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_NUM' or 'ANY_TIME'" );
      }
      return null;
    }

    /* Get common type */
    IType resultType = null;
    ETypes commonType = TypeConversion.getCommonType( lhsType.getTypeQualifier(), rhsType.getTypeQualifier() );
    
    if( commonType == ETypes.UNDEFINED ) {
      
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted." );
      }
    }
    else {
      // The result is built from the common qualifier rather than returned as either operand's
      // type object.
      resultType = TypeFactory.createElementaryType( commonType );
    }
    
    return resultType;
  }

}
