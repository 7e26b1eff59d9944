/*
 * Records the name of the POU that a call node refers to, for reading later through getPouName.
 * Function-call nodes give the identifier text of their function reference. Function block
 * invocations and the CAL, CALC and CALCN IL operations instead resolve a name from the variable
 * naming the instance, through getUserTypeFromVariableDecl. The name stays in _pouName, which
 * starts empty, is overwritten by each matching case and is never cleared, so a reused instance
 * keeps its last result.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Return the name of the pou referenced by a call node. This can be a 
 * 
 * <ul>
 * <li> variable, e.g. a function block instance</li>
 * <li> function reference e.g. "sin(x)"</li>
 * </ul> 
 *
 */
public class CallNodeNameGetter extends DepthFirstAdapter{

  /**
   * The empty string is the "not found" value; callers get it when no case matched or resolution
   * failed.
   */
  private String _pouName ="";
  /**
   * Held only to build the UserDefinedResolver that maps a variable's type to a name.
   */
  private AstController _astCtrler;

  public CallNodeNameGetter(AstController astCtrler) {
	  this._astCtrler = astCtrler;
	}	
  @Override
  public void caseAFbInvocationStatement(AFbInvocationStatement node) {
    
    // With no variable on the fb name node, the name is left unchanged; with one, the result is
    // assigned even when it is empty, replacing any earlier name.
    if (node.getFbName().getVariable() != null) {
      this._pouName= getUserTypeFromVariableDecl(node.getFbName().getVariable());    
    }
    
  }

  @Override
  public void caseAFunctionExpression(AFunctionExpression node) {

    // Function-call cases copy the identifier text directly and need no type information.
    if (node.getFunctionRef() != null) {
      this.getFunctionName(node.getFunctionRef());
    }
 
  }

  @Override
  public void caseAFunctionIlOperation(AFunctionIlOperation node) {

    if (node.getFunctionRef() != null) {
      this.getFunctionName(node.getFunctionRef());
    }      
  }

  @Override
  public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {

    if (node.getFunctionRef() != null) {
      this.getFunctionName(node.getFunctionRef());
    }  
  }
  
  @Override
  public void caseACalcIlOperation(ACalcIlOperation node) {  
    
    if (node.getFbName().getVariable() != null) {
      this._pouName= getUserTypeFromVariableDecl(node.getFbName().getVariable());    
    }
  }

  @Override
  public void caseACalcnIlOperation(ACalcnIlOperation node) {
    
    if (node.getFbName().getVariable() != null) {
      this._pouName= getUserTypeFromVariableDecl(node.getFbName().getVariable());    
    } 
  }

  @Override
  public void caseACalIlOperation(ACalIlOperation node) {
    
    if (node.getFbName().getVariable() != null) {
      this._pouName= getUserTypeFromVariableDecl(node.getFbName().getVariable());    
    } 
  }

  @Override
  public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {

    if (node.getFbName().getVariable() != null) {
      this._pouName= getUserTypeFromVariableDecl(node.getFbName().getVariable());    
    }
   
  }

  @Override
  public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
    if (node.getFbName().getVariable() != null) {
      this._pouName= getUserTypeFromVariableDecl(node.getFbName().getVariable());    
    }
 
  }

  @Override
  public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
    if (node.getFbName().getVariable() != null) {
      this._pouName= getUserTypeFromVariableDecl(node.getFbName().getVariable());    
    } 
  }
  
  /**
   * 
   * @return the name of the referenced pou, empty if none was found
   */
  
  public String getPouName() {
    return this._pouName;
  }
     
  /**
   * from a variable reference theat appears in a call statement, get the name of the 
   * called pou
   * @param node the variable reference
   * @return the name of the called pou, or an empty string
   */
  
  private String getUserTypeFromVariableDecl(final PVariable node){  
   
    final AstController astCtrler = this._astCtrler;
    
    IType type = node.getType();
    
    String retVal ="";

    // An untyped variable falls back to the name written on its user-type node, but only if that
    // node already has a type attached; otherwise the result stays empty.
    if (type  == null) {

      if (node instanceof AUserDefinedVariable) {
        AUserDefinedVariable currentuserVG = (AUserDefinedVariable) node;
        
        if (currentuserVG.getUserType().getType() !=null) {
          retVal = currentuserVG.getUserType().getName().getText();
        }
        
      }

    }else {

      // A typed variable is resolved by letting UserDefinedResolver visit its type through
      // recogniseType; its getElementaryType string is used when not null, else the result stays
      // empty.
      UserDefinedResolver udResolver = new UserDefinedResolver(astCtrler);
      type.recogniseType(udResolver);
      
    if (udResolver.getElementaryType() != null) {       
          retVal = udResolver.getElementaryType();        
        }
    }
    
    return retVal;
  }

  private void getFunctionName(final PFunctionRef node) {
    // The identifier text is taken as written, with no case change, so the name may differ in case
    // from the declaration.
    this._pouName = node.getFunctionName().getText();
  }
}
