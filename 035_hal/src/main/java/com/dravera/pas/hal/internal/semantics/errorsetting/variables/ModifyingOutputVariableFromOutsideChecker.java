/*
 * Walks a tree looking for sub-variable references that reach into another POU's variable. The
 * walk flags such a reference unless the referenced variable is an input variable. Before each
 * check it clears the previous error on the foreign reference, so re-walking reflects the current
 * state of the tree. A flagged reference gets an error naming the variable and the POU that
 * declares it. Array subscripts are not walked, so references inside an index are never checked.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;

import java.util.ArrayList;

/**
 * Walks a component looking for references to non-input vars of fbs from outside the fb itself 
 */
class ModifyingOutputVariableFromOutsideChecker extends DepthFirstAdapter
{   
   final boolean _debug = false; 
   final AssignmentOutputVarDifferentPOU owner;
   
   public ModifyingOutputVariableFromOutsideChecker( AssignmentOutputVarDifferentPOU owner )
   {
      this.owner = owner;
   }
   
   /**
    * Don't walk array var subscripts
    * @param node
    */
   public void caseASubscripts(ASubscripts node)
   {
   }

   @Override
   public void inASubVariableReference( ASubVariableReference node )
   {
      // Super runs first; the checks below look only at this node's foreign reference.
      super.inASubVariableReference( node );
      
      // Only sub-references that carry a foreign POU variable are checked.
      if( node.getForeignPouVar() != null )
      {
         // The old error is cleared unconditionally, so a reference whose target is now an input
         // variable, or no longer resolves, ends up without it.
         AssignmentOutputVarDifferentPOU.removeError(node.getForeignPouVar(), ErrorCodes.VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU);

         // Unresolved foreign references get no error.
         if( node.getForeignPouVar().getVariable() != null)
         {
            VariableRefDeclWithRoleVisitor varGetter = new VariableRefDeclWithRoleVisitor();
            node.getForeignPouVar().apply( varGetter );
            
            // Any context other than INPUT_VAR is reported.
            if( !varGetter.getVarContext().equals(VarContextGetter.VariableContext.INPUT_VAR) )
            {
               // Get POU the referenced variable is declared in for error
               String definingPOUName = Utilities.getContainingPElemName( node.getForeignPouVar().getVariable() );
                              
               setOutputVariableModifiedFromOutsidePou( (AVariableReference) node.getForeignPouVar(), definingPOUName );
            }
         }
      }
   }

   /**
    * Adds an error of type <code>VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU</code> for modifying a non-input variable of a <i>fb</i> from outside the <i>fb</i>
    * @param varRef
    * @param definingPouName
    */
   private void setOutputVariableModifiedFromOutsidePou(
         AVariableReference varRef,
         String definingPouName)
   {
      // The arguments are the variable name and then the name of the declaring POU.
      ArrayList<String> arguments = new ArrayList<String>();
      arguments.add(varRef.getName().getText());
      arguments.add(definingPouName);
      
      // In graphical code the error carries the enclosing LD node's id.
      if( Utilities.isGraphLanguage(varRef) )
      {
         PIdable ldNode = Utilities.ReverseUpToPIdableLDNode(varRef);
         IdableTextError ite = new IdableTextError( ErrorCodes.VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU, arguments, ldNode.getNodeId().getText() );
         
         if( Utilities.ReverseUpToPSfcNodeOrParameter( varRef ) != null )
         {
            // Within SFC the error gets the position of the variable reference
            TextPosition tp = Utilities.createTextPositionFromNode( varRef );
            ite.setPosition( tp );
         }

         varRef.addError( ite );
      }
      else
      {
         // In textual code the error is positioned over the whole variable reference.
         TextPosition tp = Utilities.createTextPositionFromNode(varRef);
         varRef.addError( new TextError( ErrorCodes.VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU, arguments, tp ) );
      }
   }   
}
