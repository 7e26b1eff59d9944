package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

/*
* Instance tree visitor to check whether a structure type contains mix of save
* and standard types.
*/
class ITVisitorMixedChecker extends ITVisitor
{
   private ITNodeTypeGetter _itTypeGetter;
   /**
    * Once true, this never resets; use a new visitor per struct.
    */
   private boolean _isMixed = false;
   /**
    * Null until the first leaf with an elementary type is seen; that leaf sets the reference role.
    */
   private Safetytype _currentStatus = null;

   /*
    * Cosntruct it Visitor to get safety status of leaf nodes
    */
   public ITVisitorMixedChecker(
      IsStructMixedTypeChecker parent,
      AstController controller)
   {
      super();
      _itTypeGetter = new ITNodeTypeGetter(controller);
   }

   /*
    * Checks the safety role of each non-struct node. If a found safetyrole
    * differs from the current one, it is mixed.
    */
   public void caseInstTreeNode(IITNode node)
   {
      // Struct nodes are only containers; only their leaves carry a safety role.
      if (!(node.getASTNode() instanceof AStructureType))
      {
         Safetytype currentNodeStatus = checkSafety(node);
         {

            if (currentNodeStatus != null)
            {
               if (_currentStatus == null) // First called
               {
                  _currentStatus = currentNodeStatus;
               }
               else
               {
                  // A mix of SAFE and STANDARD ends the walk early, because one difference already
                  // decides the result.
                  if (_currentStatus.compareTo(currentNodeStatus) != 0)
                  {
                     _isMixed = true;
                     _stopVisiting = true;
                  }
               }

            }
            else // Error types and such
            {
               // A leaf without an elementary type stops the walk without marking the struct
               // mixed, so such a struct reports not mixed.
               _stopVisiting = true;
            }
         }
      }
      // Children are still visited through the superclass; _stopVisiting is what cuts the walk
      // short.
      super.caseInstTreeNode(node);
   }

   /*
    * Internal helper method to get safety status of actual node, or null if
    * the node has no elementary type.
    *
    * @param node
    */
   private Safetytype checkSafety(IITNode node)
   {
      // The getter is reused across nodes, so stale type data from the previous node must be
      // cleared first.
      _itTypeGetter.reset();
      node.getASTNode().apply(_itTypeGetter);

      if (_itTypeGetter.getElementaryIType() != null)
      {
         if (TypeRoleChecker.getInstance()
            .isSafe(_itTypeGetter.getElementaryIType()))
         {
            return Safetytype.SAFE;
         }
         else
         {
            return Safetytype.STANDARD;
         }
      }
      return null;
   }

   /*
    * Method to get status, if struct is mixed
    */
   public boolean isMixed()
   {
      return _isMixed;
   }

}
