/*
 * Reports type references that resolve to no type, and clears that error once they resolve.
 * setErrorsFromCollection rechecks only the references the decoration manager lists as changed. A
 * tree walk instead checks each ATypeReference it reaches, after the inherited visit, and skips
 * enumerated value references through an empty case method. checkTypeRef picks the error form by
 * language: graphical code gets an error keyed by a node identifier, and text code gets one placed
 * at the reference.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;

public class TypeRefNotDeclared extends ErrorSetter
{
  public TypeRefNotDeclared(AstController astCtrler)
  {
    super(astCtrler);
  }
  
  public void setErrorsFromCollection()
  {
    // Changed references that are not ATypeReference instances are skipped.
    for(ITypeReference ref:_astCtrler.getDecorationManager().getChangedTypeRefs())
    {
      if(ref instanceof ATypeReference)
      {
        checkTypeRef((ATypeReference)ref);
      }
    }
  } 

  public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
  {
	//in case of enumerated type refs lets ignore it
  }
  
  public void caseATypeReference(ATypeReference node)
  {
    super.caseATypeReference(node);
    checkTypeRef(node);
  }
  
  public void checkTypeRef(ATypeReference typeRef)
  {
    if(typeRef.getType() == null)
    {
      ArrayList<String> errParts = new ArrayList<String>();
      errParts.add(typeRef.getName().getText());
      TextError err = null;
      // In graphical code the error carries the identifier of the PIdable node found from the
      // reference. A position is added only when an SFC node or parameter lies above the
      // reference, so elsewhere the error has the node id but no position.
      if(Utilities.isGraphLanguage(typeRef))
      {
        PIdable idable;
        TTkIdentifier nodeId;
        idable = Utilities.ReverseUpToPIdableLDNode(typeRef);
        nodeId = idable.getNodeId();
        err = new IdableTextError(ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE,errParts,nodeId.getText());
        
        //below an SFC node or parameter the position is provided as well
        if(Utilities.ReverseUpToPSfcNodeOrParameter(typeRef) != null)
        {
          //position is the position of the typeRef
          TextPosition pos = Utilities.createTextPositionFromNode(typeRef);
          err.setPosition(pos);
        }
        typeRef.addError(err);
      }
      else
      {
        //the pos is the pos of the typeRef
        TextPosition pos = Utilities.createTextPositionFromNode(typeRef);
        err = new TextError(ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE,errParts,pos);
        typeRef.addError(err);
      }
    }
    else
    {
    	// A resolved reference loses any unresolved-type error set on it earlier.
    	removeError(typeRef, ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE);
    }
  }
}
