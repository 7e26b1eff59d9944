/*
 * Addition operator node: it sends walkers to their traverseAddOperator callback and takes its
 * type check from AddSubOperator, so it accepts numeric or time operands and yields their common
 * type.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class AddOperator extends AddSubOperator {
  
  private static final long serialVersionUID = 3784203697003505648L;

  @Override
  public void acceptWalker( IAstWalker walker ) {
    walker.traverseAddOperator( this );
  }

  @Override
  public String toString() {
    // The text is the tag line, the runtime class name, then the source location or a placeholder
    // when none is set.
    StringBuilder sb = new StringBuilder();
    
    sb
      .append( "[AddOperator]\n" )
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

  
}
