/*
 * Shared result-type rule for equality tests: derived types are compared by their interface
 * strings, other types through the common-type lookup, and any accepted pair yields BOOL.
 * Unmatched pairs return null, with a problem recorded only if outputProblems is set.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public abstract class EqualityOperator extends AOperator {

  private static final long serialVersionUID = 5872830896292148436L;
  
  @Override
  public IType getResultType( IType lhsType, IType rhsType, boolean outputProblems ) {
    
    /* Check, if lhs and rhs operand(s) are defined */
    if( ( lhsType == null ) || ( rhsType == null ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of equality operation not defined" );
      }
      return null;
    }
    
    /* Get common type */
    IType resultType = null;
    ETypes commonType = ETypes.UNDEFINED;
    // The derived path is taken only when both sides are derived; a derived type paired with an
    // elementary one goes through the common-type lookup instead.
    if(lhsType.isAnyDerived() && rhsType.isAnyDerived()){
      String lhs = lhsType.getInterfaceString();
      String rhs = rhsType.getInterfaceString();

      // Names match case-insensitively; BOOL here only marks success, because the returned type is
      // looked up below.
      if(lhs.equalsIgnoreCase(rhs)){
        commonType = ETypes.BOOL;
      }
    }
    else{
      ETypes lhs = lhsType.getTypeQualifier();
      ETypes rhs = rhsType.getTypeQualifier();
      commonType = TypeConversion.getCommonType( lhs, rhs );
    }

    if( commonType != ETypes.UNDEFINED ){
      // The result comes from the internal type table by BOOL's name rather than from TypeFactory.
      resultType = InternalTypes.lookupType(ETypeData.BOOL.getName());
    }
    else{
      if(outputProblems){
        addProblemAt(this.getLocation(), EProblemType.TYPE_MISMATCH, "Types are not compatible, " +
        		"they can't be compared with each other");
      }
    }
    return resultType;
  }
  
}
