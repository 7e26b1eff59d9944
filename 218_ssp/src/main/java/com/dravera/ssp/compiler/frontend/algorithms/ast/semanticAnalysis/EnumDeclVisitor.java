package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.ArrayList;

/**
 * Analyzes anonymous (implicitly declared) enum declarations of variables whether they have elements which are also
 * declared in another enum declaration. Problem:
 * <ul>
 * <li>Elements of an anonymous enum that are also elements of an explicitly declared enum type</li>
 * <li>Elements of an anonymous enum that are also elements of another anonymous enum of the same symbol table</li>
 * </ul>
 */
public class EnumDeclVisitor extends StateControlledVisitor {

   /**
    * Elements of the explicit enum types only; filled once in the constructor and never cleared.
    */
   private final ArrayList<EnumElement> declaredEnumElements = new ArrayList<>();
   /**
    * Implicit enums already seen in the current symbol table; cleared when each table ends.
    */
   private final ArrayList<EnumerationType> anonymousEnumTypes = new ArrayList<>();

   /**
    * Creates the EnumDeclVisitor and adds all explicit declared enumeration elements from the type table.
    *
    * @param declaredTypes The type table of the current pou.
    */
   public EnumDeclVisitor(final TypeTable declaredTypes) {
      super();
      for (final IType itype : declaredTypes.getEnumTypes()) {
         // Implicit enums are left out here; they are compared against each other, per symbol
         // table, in actOnVariableBegin.
         if (itype instanceof EnumerationType && !itype.isImplicit()) {
            declaredEnumElements.addAll(((EnumerationType) itype).getElements());
         }
      }
   }

   @Override
   public void actOnSymbolTableEnd(final SymbolTable node) {
      anonymousEnumTypes.clear();
   }

   @Override
   public void actOnVariableBegin(final Variable node) {
      // Only variables whose referenced type is an enumeration are checked; other types are
      // ignored.
      if (node.getDeclaredType().getReferencedType() instanceof EnumerationType) {
         final EnumerationType anonymousEnum = (EnumerationType) node.getDeclaredType().getReferencedType();
         if (anonymousEnum.isImplicit()) {
            for (EnumElement anonymousElement : anonymousEnum.getElements()) {
               // Check element with the declared enum elements
               for (final EnumElement declaredElement : this.declaredEnumElements) {
                  if (anonymousElement.getInterfaceString().equalsIgnoreCase(declaredElement.getInterfaceString())) {
                     // One problem is reported for each matching pair, so an element that occurs
                     // in two explicit enums is reported twice.
                     reportNodeProblem(node, EProblemType.DUPLICATE_ENUMERATION_ELEMENT,
                        String.format("Namespace conflict. Anonymous enum declaration contains an element '%s' that is also present in an enum from a type declaration.",
                           anonymousElement.getInterfaceString()));
                  }
               }
            }
            // Compare all anonymous enum elements with elements of the anonymous enums already checked in this symbol table
            for (EnumerationType checkedAnonymousEnumType : this.anonymousEnumTypes) {
               // check only checked enums, which are not the current enum
               if (!anonymousEnum.getTypeName().equalsIgnoreCase(checkedAnonymousEnumType.getTypeName())) {
                  for (EnumElement anonymousElementChecked : anonymousEnum.getElements()) {
                     for (EnumElement checkedElement : checkedAnonymousEnumType.getElements()) {
                        if (anonymousElementChecked.getInterfaceString().equalsIgnoreCase(checkedElement.getInterfaceString())) {
                           reportNodeProblem(node, EProblemType.DUPLICATE_ENUMERATION_ELEMENT,
                              String.format("Namespace conflict." + " Anonymous enum declaration contains an"
                                 + "element '%s' that is also present in an anonymous enum from the same pou.", anonymousElementChecked.getInterfaceString()));
                        }
                     }
                  }
               }
            }
            // Add the check enums for further check
            anonymousEnumTypes.add(anonymousEnum);
         }
      }
   }
}
