/*
 * Abstract operator node: subclasses compute the result type from two operand types and return
 * null to reject them; operators count as binary unless isUnaryOperator is overridden.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public abstract class AOperator extends AAstNode {

  private static final long serialVersionUID = -2958503924385433398L;

  public abstract IType getResultType( IType lhs, IType rhs, boolean outputProblems );
  
  public boolean isUnaryOperator() {
    return false;
  }
  
}
