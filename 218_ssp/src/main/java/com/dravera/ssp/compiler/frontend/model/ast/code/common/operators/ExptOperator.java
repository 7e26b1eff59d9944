/*
 * Operator node that sends walkers to their traverseExptOperator callback and takes its
 * result-type rule from PowerOperator, adding only its own walker dispatch and text form.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.operators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class ExptOperator extends PowerOperator {
  
  private static final long serialVersionUID = 7686894731240516019L;

  @Override
  public void acceptWalker( IAstWalker walker ) {
    walker.traverseExptOperator( this );
  }

  @Override
  public String toString(){
    // Produces the tag, the runtime class name, then the location or a placeholder when none is
    // set.
    StringBuilder sb = new StringBuilder();
    
    sb
      .append( "[ExptOperator]\n" )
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
