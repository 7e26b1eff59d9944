/*
 * Shared result-type rule for ordering comparisons: both operands must be elementary types with
 * some common type, and the result is then always BOOL, whatever that common type is. Failures
 * return null and record a problem only if outputProblems is set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public abstract class ComparisonOperator extends AOperator {

  private static final long serialVersionUID = -8040534500297626796L;

  @Override
  public IType getResultType( IType lhsType, IType rhsType, boolean outputProblems ) {
    
    /* Check, if lhs and rhs operand(s) are defined */
    if( ( lhsType == null ) || ( rhsType == null ) ) {
      // Unlike most of the operator bases shown, a missing operand type is reported here as
      // TYPE_MISMATCH rather than INTERNAL_ERROR.
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "lhs/rhs expression(s) of comparison operation not defined" );
      }
      return null;
    }
    
    /* Check if both lhs and rhs operand are ANY_ELEMENTARY*/
    if(!(lhsType.isAnyElementary() && rhsType.isAnyElementary())){
      if(outputProblems){
        addProblemAt(this.getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_ELEMENTARY'");
      }
      return null;
    }
    
    /* Get common type */
    ETypes commonType = TypeConversion.getCommonType( lhsType.getTypeQualifier(), rhsType.getTypeQualifier() );
    // The common type only proves that the operands are comparable; two numeric operands with a
    // common numeric type still yield BOOL.
    if( commonType != ETypes.UNDEFINED ) {
      return TypeFactory.createElementaryType(ETypes.BOOL);
    }
    else {
      // This problem is recorded only when outputProblems is true.
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "No implicit conversion possible" );
      }
      return null;
    }
  }

}
