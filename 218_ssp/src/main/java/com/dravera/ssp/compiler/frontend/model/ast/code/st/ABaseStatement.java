/*
 * Common base for statement nodes: an AST node that is also an operation, so statement lists can
 * accept it as one.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

public abstract class ABaseStatement extends AAstNode implements IOperation{

	private static final long serialVersionUID = 177988563492680284L;
  

}
