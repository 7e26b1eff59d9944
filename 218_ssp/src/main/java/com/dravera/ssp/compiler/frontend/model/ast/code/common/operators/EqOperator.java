/*
 * Operator node that sends walkers to their traverseEqOperator callback and inherits
 * EqualityOperator's rule, which yields BOOL for compatible operands, including derived types with
 * matching interface strings.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class EqOperator extends EqualityOperator {
  
  private static final long serialVersionUID = 3404421496174347294L;

  @Override
  public void acceptWalker( IAstWalker walker ) {
    walker.traverseEqOperator( this );
  }

  @Override
  public String toString(){
    StringBuilder sb = new StringBuilder();
    
    // The text is the tag, the runtime class name, then the location or a placeholder.
    sb
      .append( "[EqOperator]\n" )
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
