/*
 * Shared result-type rule for boolean operators: operands are first screened as elementary types,
 * and the pair is then accepted only if their common type is exactly BOOL. Rejections return null,
 * and a problem is recorded only when outputProblems is true.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;

public abstract class BoolOperator extends AOperator {
  
  private static final long serialVersionUID = 6100628779779220463L;

  @Override
  public IType getResultType( IType lhsType, IType rhsType, boolean outputProblems ) {
    
    /* Check, if lhs and rhs operand(s) are defined */
    if( ( lhsType == null ) || ( rhsType == null ) ) {
      if( outputProblems ) {
        addProblemAt( this.getLocation(), EProblemType.INTERNAL_ERROR, "lhs/rhs expression(s) of bool operation not defined" );
      }
      return null;
    }
    
    /* Check if both lhs and rhs operand are ANY_ELEMENTARY */
    if(!(lhsType.isAnyElementary() && rhsType.isAnyElementary())){
      // This first screen admits any elementary type; elementary pairs that are not BOOL are
      // turned away by the common-type test below.
      if(outputProblems){
        addProblemAt(this.getLocation(), EProblemType.TYPE_MISMATCH, "Operator needs operands of type 'BOOL'");
      }
      return null;
    }
    
    /* Get common type */
    IType resultType = null;
    ETypes lhs = lhsType.getTypeQualifier();
    ETypes rhs = rhsType.getTypeQualifier();
    ETypes commonType = TypeConversion.getCommonType(lhs, rhs);
    // Any common type other than BOOL, including UNDEFINED, ends with a null result.
    if(commonType != ETypes.BOOL) {
      
      // This problem is recorded only when outputProblems is true.
      if(outputProblems){
        addProblemAt(this.getLocation(), EProblemType.TYPE_MISMATCH, "The Accumulator and the Operand both need to be of type BOOL");
      }
    }
    else{
      // This branch runs only for BOOL, so the result here is always the BOOL elementary type.
      resultType = TypeFactory.createElementaryType(commonType);
    }
    return resultType;
  }

}
