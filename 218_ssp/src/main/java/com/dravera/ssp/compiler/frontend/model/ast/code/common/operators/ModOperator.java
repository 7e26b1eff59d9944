/*
 * Modulo operator node: it sits under MultiplyOperator but replaces the result-type rule with one
 * that requires both operands to be integer types and returns the elementary type of their common
 * type. It sends walkers to their traverseModOperator callback and formats itself like the other
 * operators. Every rejection returns null, and a problem is recorded only when outputProblems is
 * set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public class ModOperator extends MultiplyOperator {

  private static final long serialVersionUID = -2214239211601919753L;

  @Override
  public void acceptWalker( IAstWalker walker ) {
    walker.traverseModOperator( this );
  }

  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    
    sb
      .append( "[ModOperator]\n" )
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
   * Overrides the inherited rule with its own check: both operands must be ANY_INT.
   */
  @Override
  public IType getResultType( IType lhsType, IType rhsType, boolean outputProblems ) {
    
    /* Check, if lhs and rhs operand(s) are defined */
    if( ( lhsType == null ) || ( rhsType == null ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of modulo operation not defined" );
      }
      return null;
    }
    
    /* Check if lhs and rhs operands are ANY_INT */
    boolean lhsCheck = lhsType.isAnyInt();
    boolean rhsCheck = rhsType.isAnyInt();
    if( !( lhsCheck && rhsCheck ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'ANY_INT'" );
      }
      return null;
    }
    
    /* Get common type */
    IType resultType;
    // The result type of the two integer operands comes from the common type lookup.
    ETypes commonType = TypeConversion.getCommonType( lhsType.getTypeQualifier(), rhsType.getTypeQualifier() );
    
    // Even two integer operands can fail here if the lookup finds no common type for their
    // qualifiers; the caller then receives null.
    if( commonType != ETypes.UNDEFINED ) {
      resultType = TypeFactory.createElementaryType(commonType);
    }
    else {
      // Null is assigned before the optional report, so the result is null whether or not a
      // problem is recorded.
      resultType = null;
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.TYPE_MISMATCH, "Types can't be converted" );
      }
    }
    
    return resultType;
  }

}
