/*
 * Operator node that sends walkers to their traverseLDOperator callback and inherits
 * LoadStoreOperator's check, so elementary operands with a common type yield that type; its not
 * flag can only be switched on.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class LDOperator extends LoadStoreOperator {

  private static final long serialVersionUID = -2542803080194127004L;

  @Override
  public void acceptWalker( IAstWalker walker ) {
    walker.traverseLDOperator( this );
  }
  
  @Override
  public String toString(){
    // Text form: the tag, the class name, then the location or a placeholder.
    StringBuilder sb = new StringBuilder();
    
    sb
      .append( "[LDOperator]\n" )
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
