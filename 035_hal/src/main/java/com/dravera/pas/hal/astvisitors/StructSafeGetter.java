/*
 * Decides whether a structure type is safe by checking its element types as the visitor walks the
 * struct. Simple and array elements are tested with Utilities.isTypeSafe and combined by OR, so a
 * single safe element makes the whole struct safe. User-type elements are not inspected directly;
 * they only enable a later instance-tree check. That check is done in caseAStructureType after all
 * elements have been visited.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

public class StructSafeGetter extends DepthFirstAdapter
{
   ITNodeTypeGetter _itTypeGetter = null;

   /**
    * Determines whether or not struct type is safe.
    */
   private boolean _isSafe = false;

   /**
    * Determines whether this struct type is qualified to use the Instance Tree
    * in order to conclude struct safety.
    */
   private boolean _useInstanceTree;

   /**
    * The controller is kept for building the instance tree and creating its checker.
    */
   public StructSafeGetter(final AstController astCtrler)
   {
      _astCtrler = astCtrler;
      _itTypeGetter = new ITNodeTypeGetter(astCtrler);
   }

   private AstController _astCtrler;

   @Override
   public void caseAStructureType(final AStructureType astStructType)
   {
      // Super runs first so the element cases have already set the safety flag and the
      // instance-tree flag before the decision below.
      super.caseAStructureType(astStructType);

      // The tree is built only when no simple or array element proved safety and at least one
      // user-type element was seen.
      if (!_isSafe && _useInstanceTree)
      {
         IITNode it = null;
         final ITFromNodeBuilder itBuilder = new ITFromNodeBuilder(_astCtrler);
         astStructType.apply(itBuilder);
         it = itBuilder.getIT();

         final ITVisitorSafeChecker itSafeChecker = new ITVisitorSafeChecker(_astCtrler);
         it.apply(itSafeChecker);
         _isSafe = itSafeChecker.isSafe();
      }
   }

   @Override
   public void caseAUserTypeStructElementDeclaration(final AUserTypeStructElementDeclaration node)
   {
      // The element's declaration is not descended into; its type is covered by the instance tree
      // instead.
      _useInstanceTree = true;
   }

   @Override
   public void caseASimpleStructElementDeclaration(final ASimpleStructElementDeclaration node)
   {
      // Only types without a declaration node, or whose node has no
      // recursion error, are checked here.

      IType itType = node.getSimpleType().getType();

      if (itType != null)
      {
         // Types whose declaration node carries a recursion error are skipped and count as not
         // safe; a null type is ignored entirely.
         if (itType.getNode() == null || !Utilities.hasErrorOfType(itType.getNode(), ErrorCodes.RECURSION_ERROR))
            _isSafe |= Utilities.isTypeSafe(itType);
      }
   }

   @Override
   public void caseAArrayStructElementDeclaration(final AArrayStructElementDeclaration node)
   {
      // Arrays that are missing or carry a recursion error add nothing to the result.
      if (node.getArrayType() != null
            && !Utilities.hasErrorOfType(node.getArrayType(), ErrorCodes.RECURSION_ERROR))
      {
         ArraySpecInitVisitor arrayTypeVisitor = new ArraySpecInitVisitor(node.getAstControllerFor());
         // The element type comes from the array spec; if it cannot be resolved, the array does
         // not count as safe.
         node.getArrayType().getArraySpecInit().apply(arrayTypeVisitor);

         if (arrayTypeVisitor.getArrayType() != null)
         {
            _isSafe |= Utilities.isTypeSafe(arrayTypeVisitor.getArrayType());
         }
      }
   }

   public boolean isSafe()
   {
      return _isSafe;
   }

   /**
    * Only the safety flag is cleared; call this before reusing the visitor on another struct.
    */
   public void reset()
   {
      _isSafe = false;
   }
}
