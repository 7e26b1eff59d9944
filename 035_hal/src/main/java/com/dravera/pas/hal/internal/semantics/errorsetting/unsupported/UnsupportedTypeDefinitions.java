/*
 * Attaches "unsupported" errors to type declarations while the visitor walks the tree. Type
 * sections and type blocks call super first, so their children are visited before the section or
 * block checks its own count of entries. The type-node cases do not call super, so nothing below a
 * type node is visited. Global declarations, POUs, functions and unrecognised elements are skipped
 * entirely, which leaves type sections as the only place errors are raised during a full walk. For
 * incremental runs, setErrorsFromCollection re-applies the visitor to changed array and user type
 * references that sit directly in a declaration.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * Reports unsupported type definitions:
 * <ul>
 * <li>basic alias types
 * <li>initial values in type definitions
 * <li>anonymous subrange types
 * <li>multiple type sections
 * <li>multiple declarations in one type block
 * </ul>
 * 
 * NB: although the grammar permits it, this class rejects multiple
 * types in a typeBlock.
 */
public class UnsupportedTypeDefinitions extends ErrorSetter
{

   /**
    * Initialises a new instance with the given controller
    * 
    * @param controller Controller used to set {@link TextError}s
    */
   public UnsupportedTypeDefinitions(AstController controller)
   {
      super(controller);
   }

   @Override
   public void caseATypeSection(ATypeSection node)
   {
      // Visiting children first means every nested block and type node gets its own errors whether
      // or not the section itself is flagged.
      super.caseATypeSection(node);

      // Both checks are needed because getTypes() may be null. A section with exactly one type
      // passes; two or more put a single error on the whole section node.
      if (node.getTypes() != null && node.getTypes().size() > 1)
      {
         setUnSupportedMultipleTypeSection(node);
      }
   }

   @Override
   public void caseATypeBlock(ATypeBlock node)
   {
      // Visiting children first means each declaration in the block still gets its own errors,
      // even when the block is flagged below.
      super.caseATypeBlock(node);

      // Error spans from the first to the last declaration of the block
      if (node.getTypeDecl() != null && node.getTypeDecl().size() > 1)
      {
         // The list entries are cast to TextNode so they can supply positions. With three
         // declarations, the span runs from the start of the first to the end of the third.
         setUnSupportedMultipleDeclInSection(node,
               (TextNode) node.getTypeDecl().getFirst(),
               (TextNode) node.getTypeDecl().getLast());
      }
   }

   @Override
   public void caseAUserType(AUserType node)
   {
      // Children are not visited

      if (node.getInitialValue() != null)
      {
         // The error belongs to the type node, but its position is taken from the initial value,
         // so only the initialiser is marked.
         setUnSupportedInitialiser(node, node.getInitialValue());
      }
   }

   @Override
   public void caseASubrangeType(ASubrangeType node)
   {
      // Every subrange that reaches this case is reported, with no condition, and the error covers
      // the whole subrange node.
      TextPosition position = Utilities.createTextPositionFromNode(node);
      node.addError(new TextError(
            ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_RANGE, position));

      // This check is independent of the one above, so a subrange with an initial value ends up
      // with two errors.
      if (node.getInitialValue() != null)
      {
         setUnSupportedInitialiser(node, node.getInitialValue());
      }
   }

   @Override
   public void caseAArrayType(AArrayType node)
   {
      // The initial value sits one level down, inside the array spec, so both links must be
      // non-null before it is read.
      if (node.getArraySpecInit() != null
            && node.getArraySpecInit().getInitialValue() != null)
      {
         setUnSupportedInitialiser(node, node.getArraySpecInit()
               .getInitialValue());
      }
   }

   @Override
   public void caseAEnumeratedType(AEnumeratedType node)
   {
      if (node.getInitialValue() != null)
      {
         setUnSupportedInitialiser(node, node.getInitialValue());
      }
   }

   @Override
   public void caseASimpleTypeDecl(ASimpleTypeDecl node)
   {
      // Every simple type declaration is reported as a basic alias. The name of the aliased type
      // is the error's only argument.
      setUnSupportedBasicAliasType(node, node.getSimpleType().getName());

      if (node.getSimpleType() != null
            && node.getSimpleType().getInitialValue() != null)
      {
         setUnSupportedInitialiser(node, node.getSimpleType()
               .getInitialValue());
      }
   }

   @Override
   public void caseASimpleStructElementDeclaration(
         ASimpleStructElementDeclaration node)
   {
      // Struct elements of a simple type are checked only for an initial value; they are not
      // reported as aliases.
      if (node.getSimpleType() != null
            && node.getSimpleType().getInitialValue() != null)
      {
         setUnSupportedInitialiser(node, node.getSimpleType()
               .getInitialValue());
      }
   }

   /**
    * Adds an unsupported basic alias type error for the given identifier
    * 
    * @param node node the error is added to
    * @param identifier name of the aliased type
    */
   private void setUnSupportedBasicAliasType(TextNode node,
         TTkIdentifier identifier)
   {
      // The argument list holds one entry, the identifier's text. The position comes from the
      // identifier rather than from the whole declaration.
      ArrayList<String> arguments = new ArrayList<String>();
      arguments.add(identifier.getText());
      TextPosition position = Utilities.createTextPositionFromNode(identifier);
      node.addError(new TextError(
            ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_BASIC_ALIAS_TYPE, arguments,
            position));
   }

   /**
    * Reports an initialiser on the owning node, positioned at the initial value, with no message
    * arguments.
    */
   private void setUnSupportedInitialiser(TextNode node, TextNode initValue)
   {
      TextPosition position = Utilities.createTextPositionFromNode(initValue);
      node.addError(new TextError(
            ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_TYPE_INIT, position));
   }

   private void setUnSupportedMultipleDeclInSection(TextNode node,
         TextNode first, TextNode last)
   {
      // The position covers everything from the first node through the last one.
      TextPosition position = Utilities.createTextPositionFromNodes(first, last);
      node.addError(new TextError(
            ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_MULTIPLE_PER_SECTION,
            position));
   }

   private void setUnSupportedMultipleTypeSection(ATypeSection node)
   {
      // The error is positioned over the whole type section.
      TextPosition position = Utilities.createTextPositionFromNode(node);
      node.addError(new TextError(
            ErrorCodes.TYPE_DEFINITION_UNSUPPORTED_MULTIPLE_SECTION, position));
   }

   /**
    * These four empty cases stop the walk at global declarations, POUs, functions and unrecognised
    * elements, so nothing beneath them is checked.
    */
   @Override
   public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
   {
      // Do nothing!
   }

   @Override
   public void caseAPouElem(APouElem node)
   {
      // Do nothing!
   }

   @Override
   public void caseAFunctionElem(AFunctionElem node)
   {
      // Do nothing!
   }

   @Override
   public void caseAUnrecognisedElem(AUnrecognisedElem node)
   {
      // Do nothing!
   }

   /**
    * Walks all the type references changed by the decoration manager. Array
    * and user type references that are part of a struct element or type
    * declaration are visited again.
    */
   @Override
   public void setErrorsFromCollection()
   {
      // Only type references that the decoration manager reports as changed are revisited.
      for (ITypeReference typeRef : _astCtrler.getDecorationManager()
            .getChangedTypeRefs())
      {
         // Enumerated and subrange types are not revisited here; only array and user type
         // references are.
         if (typeRef instanceof AArrayType
               || typeRef instanceof AUserType)
         {
            // The parent must be one of these four declaration kinds. A reference used anywhere
            // else, such as inside a variable declaration, is left alone.
            if (((TextNode) typeRef).parent() instanceof AUserTypeStructElementDeclaration
                  || ((TextNode) typeRef).parent() instanceof AUserTypeDecl
                  || ((TextNode) typeRef).parent() instanceof AArrayStructElementDeclaration
                  || ((TextNode) typeRef).parent() instanceof AArrayTypeDecl)
            {
               // Applying the visitor to the node dispatches back to caseAArrayType or
               // caseAUserType, which re-run the initialiser checks.
               typeRef.getNode().apply(this);
            }
         }
      }
   }
}
