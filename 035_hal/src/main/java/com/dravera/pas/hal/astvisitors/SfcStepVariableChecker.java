/*
 * Tells whether a node's variable has the type SFC_STEP by applying an ITNodeTypeGetter to it.
 * When the node is the child of a sub variable reference, the variable of that enclosing reference
 * is typed instead. The type name is compared ignoring case, so "sfc_step" also matches. A type
 * with no non-elementary type yields false.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

public class SfcStepVariableChecker
{
   public static boolean isSfcStepVariable(final Node node)
   {
      final ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(node.getAstControllerFor());
      String typeName = null;
      Node variableNode = node;

      // For a node inside a sub variable reference, the type of the referenced variable is checked.
      if (node.parent() != null && node.parent() instanceof ASubVariableReference)
      {
         if (((ASubVariableReference) node.parent()).getVariableReference() != null
               && ((ASubVariableReference) node.parent()).getVariableReference().getVariable() != null)
         {
            // The original node is kept when the enclosing reference or its variable is null.
            variableNode = ((ASubVariableReference) node.parent()).getVariableReference().getVariable();
         }
      }

      variableNode.apply(typeGetter);
      if (typeGetter.getNonElementaryType() != null)
         typeName = typeGetter.getNonElementaryType().getTypeName();
      if (typeName != null && typeName.equalsIgnoreCase("SFC_STEP"))
         return true;
      else
         return false;
   }
}
