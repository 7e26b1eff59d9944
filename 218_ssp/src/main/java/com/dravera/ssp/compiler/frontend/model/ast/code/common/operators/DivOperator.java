/*
 * Division operator node: it extends MultiplyOperator but replaces the result-type rule with its
 * own, which requires both operands to be numeric and returns the elementary type of their common
 * type. It sends walkers to their traverseDivOperator callback and formats itself like the other
 * operators.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public class DivOperator extends MultiplyOperator {
  
  private static final long serialVersionUID = 3198077685498946681L;

  @Override
  public void acceptWalker( IAstWalker walker ) {
    walker.traverseDivOperator( this );
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    
    sb
      .append( "[DivOperator]\n" )
      .append( this.getClass().toString() )
      .append( "\n" );
    
    SourceLocation location = this.getLocation();
    
    if( location != null ) {
      sb.append( location.toString() );
    }
    else {
      sb.append("[No source location available]");
    }
    
    return sb.toString();
  }
  
  /**
   * Replaces the inherited check completely; super is not called, so the only rules applied are
   * the ANY_NUM test and the common-type lookup.
   */
  @Override
  public IType getResultType( IType lhsType, IType rhsType, boolean outputProblems ) {
    
    /* Check, if lhs and rhs operand(s) are defined */
    if( ( lhsType == null ) || ( rhsType == null ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of division operation not defined" );
      }
      return null;
    }
    
    /* Check if both lhs and rhs operand are ANY_NUM */    
    if( !( lhsType.isAnyNum() && rhsType.isAnyNum() ) ) {
      // Reached when either side is not numeric; the problem is recorded only when outputProblems
      // is true, but null is returned in both cases.
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_NUM'" );
      }
      return null;
    }
    
    /* Get common type */
    ETypes commonType = TypeConversion.getCommonType( lhsType.getTypeQualifier(), rhsType.getTypeQualifier() );
    // The quotient's type is the common type itself; this method does not widen it to any other
    // type.
    if( commonType != ETypes.UNDEFINED ) {
      return TypeFactory.createElementaryType(commonType);
    }
    else {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted" );
      }
      return null;
    }
  }

}
