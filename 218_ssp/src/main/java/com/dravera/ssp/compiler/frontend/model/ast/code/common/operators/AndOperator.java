/*
 * Bitwise AND operator node: it sends walkers to their traverseAndOperator callback and inherits
 * BitOperator's check, so both operands must be bit types and the result is their common type.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class AndOperator extends BitOperator {

  private static final long serialVersionUID = -1972157861031114341L;

  @Override
  public void acceptWalker( IAstWalker walker ) {
    walker.traverseAndOperator( this );
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    // Same layout as the other operators: the tag, the class name, then the location or a
    // placeholder.
    sb.append( "[AndOperator]\n" )
        .append( this.getClass().toString() )
        .append( "\n" );

    SourceLocation location = this.getLocation();

    if( location != null ) {
      sb.append( location.toString() );
    }
    else {
      sb.append( "[No source location available]" );
    }

    return sb.toString();
  }

}
