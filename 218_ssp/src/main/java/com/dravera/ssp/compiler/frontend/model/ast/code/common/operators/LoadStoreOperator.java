/*
 * Shared result-type rule for load/store operators: both operands must be elementary types with a
 * common type, which becomes the result. Failures return null and record a problem only when
 * outputProblems is set. A negation flag starts false, and callers can switch it on but not off.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public abstract class LoadStoreOperator extends AOperator {

  private static final long serialVersionUID = -3694607415038219747L;
  /**
   * Only stored and read back; getResultType ignores it.
   */
  private boolean not;
  
  public LoadStoreOperator(){
    this.not = false;
  }
  
  @Override
  public IType getResultType( IType lhsType, IType rhsType, boolean outputProblems ) {
    
    /* Check, if lhs and rhs operand(s) are defined */
    if( ( lhsType == null ) || ( rhsType == null ) ) {
      if( outputProblems ) {
        // A missing operand is reported as a type mismatch, as in ComparisonOperator.
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "lhs/rhs expression(s) load/store operation not defined" );
      }
      return null;
    }
    
    /* Check if both lhs and rhs operand ANY_ELEMENTARY */
    if( !( lhsType.isAnyElementary() && rhsType.isAnyElementary() ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_ELEMENTARY'" );
      }
      return null;
    }
    
    /* Get common type */
    IType resultType;
    ETypes commonType = TypeConversion.getCommonType( lhsType.getTypeQualifier(), rhsType.getTypeQualifier() );
    // Unlike the comparison rule, the common type itself is returned, so the result follows the
    // operands rather than being BOOL.
    if( commonType != ETypes.UNDEFINED ) {
      resultType = TypeFactory.createElementaryType(commonType);
    }
    else {
      resultType = null;
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted" );
      }
    }
    
    return resultType;
  }
  
  public void setNot(){
    this.not = true;
  }
  
  public boolean checkIfNot(){
    return this.not;
  }

}
