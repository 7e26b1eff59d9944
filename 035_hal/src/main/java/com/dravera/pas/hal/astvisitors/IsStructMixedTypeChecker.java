package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;

/**
 * Visitor to check whether the Structure Type is Mixed or not. A structtype is
 * mixed if he signles or sub types are different types (Safe and Standard).
 * Simple and nested structs and unions are allowed.
 *
 */
public class IsStructMixedTypeChecker extends AnalysisAdapter
{
   private boolean _isMixed = false;

   /*
    * Method to check whether the currently checked struct is mixed or not.
    */
   public boolean isMixed()
   {
      return _isMixed;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter#caseAStructureType
    * (com.dravera.pas.hal.iec1131parsers.node.AStructureType)
    */
   @Override
   public void caseAStructureType(AStructureType node)
   {
      // The instance tree is built from this struct's own AST controller, and the same controller
      // is passed to the checker so both resolve types alike.
      ITFromNodeBuilder itBuilder = new ITFromNodeBuilder(
         (AstController)node.getAstControllerFor(),
         false,
         false);
      node.apply(itBuilder);
      IITNode itTree = itBuilder.getIT();

      ITVisitorMixedChecker visitor = new ITVisitorMixedChecker(
         this,
         (AstController)node.getAstControllerFor());
      itTree.apply(visitor);
      // Each visit overwrites the result, so isMixed() reflects only the last struct applied.
      _isMixed = visitor.isMixed();
   }
}
