/*
 * Comparison node that sends walkers to their traverseGeOperator callback and inherits
 * ComparisonOperator's check, so elementary operands with a common type always yield BOOL.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class GeOperator extends ComparisonOperator {
  
  private static final long serialVersionUID = -3161517271830993781L;

  @Override
  public void acceptWalker( IAstWalker walker ) {
    walker.traverseGeOperator( this );
  }

  @Override
  public String toString(){
    // Text form: the tag, the runtime class name, then the location or a placeholder when none is
    // set.
    StringBuilder sb = new StringBuilder();
    
    sb
      .append( "[GeOperator]\n" )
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
