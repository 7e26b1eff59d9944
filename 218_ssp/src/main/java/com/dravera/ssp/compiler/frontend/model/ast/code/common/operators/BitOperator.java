/*
 * Shared result-type rule for bitwise operators: both operand types must be bit types, and the
 * result is the elementary type of their common type, or null with an optional problem if there is
 * none. It also carries a negation flag that starts false and is set and read by callers.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public abstract class BitOperator extends AOperator {

  private static final long serialVersionUID = -4991512796087474725L;
  /**
   * Negation flag; it is only stored and read back and has no effect on getResultType.
   */
  private boolean not;
  
  public BitOperator(){
    this.not = false;
  }
  
  @Override
  public IType getResultType( IType lhsType, IType rhsType, boolean outputProblems ) {
    
    /* Check, if lhs and rhs operand(s) are defined */
    if( ( lhsType == null ) || ( rhsType == null ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of bit operation not defined" );
      }
      return null;
    }
    
    /* Check if both lhs and rhs operand are ANY_BIT */
    if( !( lhsType.isAnyBit() && rhsType.isAnyBit() ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_BIT'" );
      }
      return null;
    }
    
    /* Get common type */
    ETypes commonType = TypeConversion.getCommonType( lhsType.getTypeQualifier(), rhsType.getTypeQualifier() );
    // UNDEFINED is the lookup's signal that the pair has no common type; any other value becomes
    // the result.
    if( commonType != ETypes.UNDEFINED ) {
      return TypeFactory.createElementaryType( commonType );
    }
    else {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted" );
      }
      return null;
    }
  }
  
  /**
   * Unlike LoadStoreOperator.setNot, this setter can also clear the flag again.
   */
  public void setNot (boolean not){
    this.not = not;
  }
  
  public boolean checkIfNot(){
    return this.not;
  }

}
