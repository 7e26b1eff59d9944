package com.dravera.ssp.compiler.frontend.model.ast.code.common.operands;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * Classes inheriting from {@code IOperand} can be used in
 * common operands.
 */
public interface IOperand {

  /**
   * Dispatches this operand to the walker so it can handle the concrete operand kind.
   */
  public void acceptWalker( IAstWalker walker );
  
  /**
   * Reports whether the operand is a constant rather than a variable.
   */
  public boolean isConstant();
  
  /* All possible data types of constant/variable types */
  public IType getType();
  
  /**
   * May be null, so callers should check before use.
   */
  public SourceLocation getLocation();
  
}
