package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.ProgramConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.TaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Visitor that checks the symbolTables and TypeTables for double declarations.
 */
public class DoubleDeclarationVisitor extends StateControlledVisitor {

   /**
    * Type and symbol name checks compare names ignoring case, while program and task configuration
    * names are compared exactly as given.
    */
   private static Logger logger = Logger.getLogger(DoubleDeclarationVisitor.class);

   /**
    * Keyed by configuration name and emptied at the end of each resource, so duplicates are only
    * detected within one resource.
    */
   private final HashMap<String, IProgramConfiguration> programConfigurations = new HashMap<>();
   private final HashMap<String, TaskConfiguration> taskConfigurations = new HashMap<>();
   /**
    * Filled by actOnEnumerationTypeBegin and never cleared, not even by reset(), so enum element
    * names from earlier enumerations stay visible to later symbol tables and functions.
    */
   private final HashMap<String, ArrayList<EnumerationType>> enumTypesByElementName = new HashMap<>();
   /**
    * Holds the declared types of the symbols of the symbol table being visited only; it is cleared
    * in actOnSymbolTableEnd.
    */
   private final HashMap<String, ISymbol> symbolsByTypeName = new HashMap<>();

   @Override
   public void reset() {
      // enumTypesByElementName and symbolsByTypeName are not cleared here, so their contents
      // outlive reset().
      super.reset();
      taskConfigurations.clear();
      programConfigurations.clear();
   }

   @Override
   public void actOnTypeTableBegin(final TypeTable node) {
      Iterator<LinkedList<IType>> typeMapIterator = node.getTypeMapIterator();
      while (typeMapIterator.hasNext()) {
         LinkedList<IType> nextTypeList = typeMapIterator.next();
         Iterator<IType> it = nextTypeList.iterator();
         // Every element of a list with n entries is reported against each of the other n-1, so n
         // duplicates give n*(n-1) problems; for example, 3 types with the same name give 6.
         if (nextTypeList.size() > 1) {
            // Report problems
            while (it.hasNext()) {
               final IType refElement = it.next();
               for (final IType aLinkedList : nextTypeList) {
                  if (refElement != aLinkedList) {
                     // The problem is attached to the other type but located at refElement, so
                     // each copy carries errors that point at its rivals.
                     reportTypeProblem(aLinkedList, refElement.getLocation(), EProblemType.DUPLICATE_TYPE_NAME, "Type redefinition: " + refElement.getTypeName());
                  }
               }
            }
         }
         // Check if the type is redeclaring an internal IECTypes
         for (final IType aInternalType : InternalTypes.getAllTypes()) {
            final String name = nextTypeList.get(0).getTypeName();
            // Only the first entry's name is compared, because all entries in one list share the
            // same name.
            if (aInternalType.getTypeName().equalsIgnoreCase(nextTypeList.get(0).getTypeName())) {
               for (final IType aLinkedList : nextTypeList) {
                  reportProblem(aLinkedList.getLocation(), EProblemType.DUPLICATE_TYPE_NAME, "Redefinition of an internal type: " + aLinkedList.getTypeName());
               }
            }
         }
      }
   }

   @Override
   public void actOnSymbolTableBegin(final SymbolTable node) {
      Iterator<ArrayList<ISymbol>> aSymbolItList = node.getSymbolMapIterator();

      // First collect all symbols by the name of their declared type
      for (final ISymbol aSymbol : node.getAllSymbols()) {
         // Lower-cased type name maps to the last symbol seen with that type, which is enough for
         // the containsKey check in isReusedEnumElement.
         symbolsByTypeName.put(aSymbol.getDeclaredType().getName().toLowerCase(), aSymbol);
      }

      // The iterator was taken before the loop above; that loop only reads the table.
      while (aSymbolItList.hasNext()) {
         ArrayList<ISymbol> aSymbolList = aSymbolItList.next();
         Iterator<ISymbol> it = aSymbolList.iterator();

         // Check if the symbol is a reused enumeration element
         if (isReusedEnumElement(aSymbolList)) {
            // Reported once per name at the first symbol's location, before any duplicate check,
            // so a name can get both this problem and redefinition problems.
            reportProblem(aSymbolList.get(0).getLocation(), EProblemType.DUPLICATE_TYPE_NAME,
               String.format("Enumeration element '%s' is reused as a variable name ", aSymbolList.get(0).getName()));
         }

         // Check for duplicate symbol names
         if (aSymbolList.size() > 1) {
            // Report problems
            while (it.hasNext()) {
               final ISymbol aSymbol = it.next();
               for (final ISymbol anASymbolList : aSymbolList) {
                  if (aSymbol != anASymbolList) {
                     // As with types, n equal names produce n*(n-1) problems, each attached to the
                     // other symbol.
                     reportSymbolProblem(anASymbolList, aSymbol.getLocation(), EProblemType.DUPLICATE_VARIABLE_NAME, "Symbol redefinition: " + aSymbol.getName());
                  }
               }
            } // while it
         } // if aSymbolList.size() > 1
      } // while aSymbolItList
      // Prevents the walker from going into the symbol table's children; traversePouSymbolTable
      // puts the state back to WORKING.
      setState(VisitorStateEnum.NO_TRAVERSAL);
   }

   /**
    * A issue is only registered if its not from an implicit declared enumeration
    *
    * @param aSymbolList
    * the symbols sharing the current name
    */
   private boolean isReusedEnumElement(final List<ISymbol> aSymbolList) {
      // Returns true if any enumeration holding this name is explicit, or if it is implicit but
      // some symbol in this table uses that implicit enum as its type.
      boolean isSymbolTypeNameUsedAsVarName = false;
      final String currentSymbolName = aSymbolList.get(0).getName();

      // If an variable name is used multiple times its handled in the next step
      // Get all enums using this element name
      final List<EnumerationType> anEnumList = enumTypesByElementName.get(currentSymbolName.toLowerCase());

      if (anEnumList != null) {
         // Check if all enum types where the element is used are implicit declared
         for (final EnumerationType anEnumerationType : anEnumList) {
            if (!anEnumerationType.isImplicit()) {
               // If at least one non implicit declared enumeration contains the current element name
               isSymbolTypeNameUsedAsVarName = true;
               break;
            }
            // Current element is implicit declared
            final String enumName = anEnumerationType.getTypeName();

            // Check if a symbol of this table is declared with the implicit enumeration
            if (symbolsByTypeName.containsKey(enumName.toLowerCase())) {
               // if so its an redeclaration
               isSymbolTypeNameUsedAsVarName = true;
               break;
            }
         }
      }
      return isSymbolTypeNameUsedAsVarName;
   }

   @Override
   public void actOnSymbolTableEnd(final SymbolTable node) {
      // Keeps type names from one table from counting in the checks of a later table.
      symbolsByTypeName.clear();
   }

   @Override
   public void actOnEnumerationTypeBegin(final EnumerationType node) {
      // Elements already reported, or already used as the reference, are skipped, so each
      // duplicate is reported once, against its first occurrence.
      Vector<EnumElement> aCheckedEnums = new Vector<>();
      List<EnumElement> aEnumElementList = node.getElements();
      int aEnumListSize = aEnumElementList.size();
      // Check each element
      for (final EnumElement aEnumElement : aEnumElementList) {
         // Add the mapping of the element name to its parents type
         ArrayList<EnumerationType> elementTypes = enumTypesByElementName.get(aEnumElement.getValueString().toLowerCase());
         if (elementTypes == null) {
            elementTypes = new ArrayList<>();
            enumTypesByElementName.put(aEnumElement.getValueString().toLowerCase(), elementTypes);
         }
         // The same enumeration is added once for each element with that name, so an enum that
         // repeats an element shows up in the list more than once.
         elementTypes.add(node);

         String refEnumName = aEnumElement.getValueString();
         if (!aCheckedEnums.contains(aEnumElement)) {
            // indexOf relies on equals, so for elements that are equal it returns the first index.
            // This condition is always true, because indexOf is within the list here.
            int aElementIndex = aEnumElementList.indexOf(aEnumElement);
            if ((aEnumListSize > aElementIndex)) {
               ListIterator<EnumElement> aEnumListIt = aEnumElementList.listIterator(aElementIndex + 1);
               while (aEnumListIt.hasNext()) {
                  EnumElement aEnum = aEnumListIt.next();
                  // skip if already checked
                  if (!aCheckedEnums.contains(aEnum)) {
                     if (refEnumName.equalsIgnoreCase(aEnum.getValueString())) {
                        // Found duplication creating problem
                        reportNodeProblem(aEnum, EProblemType.DUPLICATE_ENUMERATION_ELEMENT,
                           "Enum value already defined: " + aEnumElement.getValueString());
                        // save already checked elements
                        aCheckedEnums.add(aEnum);
                     }
                  }
               }
            }
            // Marked after the scan, so later elements that equal this one are not used again as
            // reference.
            aCheckedEnums.add(aEnumElement);
         }
      }
      // The elements are handled here, so they are not traversed again as child nodes.
      setState(VisitorStateEnum.NO_TRAVERSAL);
   }

   @Override
   public void actOnPouTypeBegin(final PouType type) {
      if (type.getPouType() == PouTypeEnum.FUNCTION) {
         final String name = type.getTypeName();
         // A function whose name matches any enum element, ignoring case, is reported, whichever
         // scope the enumeration came from.
         if (enumTypesByElementName.containsKey(name.toLowerCase())) {
            reportNodeProblem((AAstNode) type, EProblemType.DUPLICATE_TYPE_NAME, String.format("A element of an enumeration types is named as the function: %s", name));
         }
      }
   }

   @Override
   public void actOnStructTypeBegin(final StructType node) {
      Vector<StructElement> aCheckedElements = new Vector<>();
      // Copied so that indexOf and listIterator work on a stable ArrayList, whatever list
      // getElements returns.
      final ArrayList<StructElement> aStructElementList = new ArrayList<>(node.getElements());
      final int aStructElementsSize = aStructElementList.size();
      // Check each element
      for (final StructElement aStructElement : aStructElementList) {
         String refEnumName = aStructElement.getName();
         if (!aCheckedElements.contains(aStructElement)) {
            int aElementIndex = aStructElementList.indexOf(aStructElement);
            if ((aStructElementsSize > aElementIndex)) {
               ListIterator<StructElement> aStructListIt = aStructElementList.listIterator(aElementIndex + 1);
               while (aStructListIt.hasNext()) {
                  StructElement aStruct = aStructListIt.next();
                  // skip if already checked
                  if (!aCheckedElements.contains(aStruct)) {
                     if (refEnumName.equalsIgnoreCase(aStruct.getName())) {
                        // Found duplication creating problem
                        reportNodeProblem(aStruct, EProblemType.DUPLICATE_STRUCTURE_ELEMENT, "Enum value already defined: " + aStructElement.getName());
                        // save already checked elements
                        aCheckedElements.add(aStruct);
                     }
                  }
               }
            }
            aCheckedElements.add(aStructElement);
         }
      }
      // The elements are checked here, so their subtree is not traversed.
      setState(VisitorStateEnum.NO_TRAVERSAL);
   }

   /**
    * Reset program and task configurations at the end of each resource declaration.
    */
   @Override
   public void actOnResourceDeclarationEnd(final Iec61131ResourceDeclaration node) {
      programConfigurations.clear();
      taskConfigurations.clear();
   }

   @Override
   public void actOnProgramConfigurationBegin(final ProgramConfiguration node) {
      // Exact-case lookup; a duplicate is logged and added as a problem, and the first
      // declaration is kept.
      IProgramConfiguration conf = this.programConfigurations.get(node.getName());
      if (conf != null) {
         // program configuration with same name exists
         String aErrorText;
         if (node.getLocation() != null) {
            aErrorText = String.format("Program configuration '%s' is declared multiple times at %s", node.getName(), node.getLocation().toString());
         } else {
            aErrorText = String.format("Program configuration '%s' is declared multiple times", node.getName());
         }
         logger.warn(aErrorText);
         reportNodeProblem(node, EProblemType.INTERNAL_ERROR, aErrorText);
      } else {
         programConfigurations.put(node.getName(), node);
      }
   }

   @Override
   public void actOnTaskConfigurationBegin(final TaskConfiguration node) {
      TaskConfiguration conf = this.taskConfigurations.get(node.getName());
      if (conf != null) {
         // task configuration with same name exists
         String aErrorText;
         if (node.getLocation() != null) {
            aErrorText = String.format("Task configuration '%s' is declared multiple times at %s", node.getName(), node.getLocation().toString());
         } else {
            aErrorText = String.format("Task configuration '%s' is declared multiple times", node.getName());
         }

         // As with program configurations, a duplicate task configuration is recorded as an
         // INTERNAL_ERROR problem.
         reportNodeProblem(node, EProblemType.INTERNAL_ERROR, aErrorText);
      } else {
         taskConfigurations.put(node.getName(), node);
      }
   }


   @Override
   public void traverseIec61131Function(Iec61131Function node) {
      // Only the POU's symbol table is walked; the body is not visited.
      actOnIec61131FunctionBegin(node);
      traversePouSymbolTable(node);
      // The end callback runs only if traversal is still WORKING after the table walk.
      if (getState() == VisitorStateEnum.WORKING) {
         actOnIec61131FunctionEnd(node);
      }
   }

   @Override
   public void traverseIec61131FunctionBlock(Iec61131FunctionBlock node) {
      actOnIec61131FunctionBlockBegin(node);
      traversePouSymbolTable(node);
      if (getState() == VisitorStateEnum.WORKING) {
         actOnIec61131FunctionBlockEnd(node);
      }
   }


   @Override
   public void traverseIec61131Program(Iec61131Program node) {
      actOnIec61131ProgramBegin(node);
      traversePouSymbolTable(node);
      if (getState() == VisitorStateEnum.WORKING) {
         actOnIec61131ProgramEnd(node);
      }
   }

   /**
    * Symbol-table callbacks set NO_TRAVERSAL; this turns it back to WORKING so that the next POU
    * is still visited. Any other state is left unchanged.
    */
   private void traversePouSymbolTable(IIec61131Pou node) {
      SymbolTable table = node.getSymbolTable();
      // Walk the symbol table of the pou
      if (getState() == VisitorStateEnum.WORKING && table != null) {
         table.acceptWalker(this);
      }
      // State validation after traversion
      if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
         setState(VisitorStateEnum.WORKING);
      }
   }

   /**
    * Report a new problem.
    *
    * @param location where the problem occurs
    * @param aProblemType The ProblemType
    * @param aErrorText A detailed description
    */
   private void reportProblem(final ISourceLocation location, final EProblemType aProblemType, final String aErrorText) {
      Problem aProblem = new Problem();
      aProblem.setLocation(location);
      aProblem.setProblemType(aProblemType);
      aProblem.setErrorText(aErrorText);
      aProblem.addTraceLog(1);
      addProblem(aProblem);
      // Every reported problem also sets the visitor's error flag.
      this.setErrorFlag();
   }

   /**
    * Report a new problem and add problem to symbols errors.
    */
   private void reportSymbolProblem(final ISymbol symbol, final SourceLocation anAstNodeLocation, final EProblemType aProblemType, final String aErrorText) {
      Problem aProblem = new Problem();
      aProblem.setLocation(anAstNodeLocation);
      aProblem.setProblemType(aProblemType);
      aProblem.setErrorText(aErrorText);
      aProblem.addTraceLog(1);
      // Add error also to symbol errors
      symbol.addError(aProblem);
      addProblem(aProblem);
      this.setErrorFlag();
   }

   /**
    * Report a new problem and add problem to the type's errors.
    */
   private void reportTypeProblem(final IType type, final SourceLocation anAstNodeLocation, final EProblemType aProblemType, final String aErrorText) {
      Problem aProblem = new Problem();
      aProblem.setLocation(anAstNodeLocation);
      aProblem.setProblemType(aProblemType);
      aProblem.setErrorText(aErrorText);
      aProblem.addTraceLog(1);
      // Add error also to type errors
      type.addError(aProblem);
      addProblem(aProblem);
      this.setErrorFlag();
   }
}
