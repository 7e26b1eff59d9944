package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;

import java.util.ArrayList;

/**
 * Visits type nodes of a type section and collects the names of types that nothing references any
 * more; the caller reads canRemove() and the list after the walk.
 */
class TypeElemRemoveChecker extends DepthFirstAdapter {
  /// <summary>
  /// The remover this checker belongs to.
  /// </summary>
  private final UnusedLibraryElemRemover remover;
  /// <summary>
  /// List of unused types in current section.
  /// </summary>
  private ArrayList<String> _typesInSectionToRemove;
  /// <summary>
  /// Indicates if the current element can be removed.
  /// </summary>
  private boolean _canRemove = false;

  /// Constructor
  TypeElemRemoveChecker(UnusedLibraryElemRemover aRemover) {
      super();
      this.remover = aRemover;
  }

  /// Returns the types within the current section.
  public ArrayList<String> geTypesInSectionToRemove() {
      // Stays null until a first removable type is found, so callers have to handle null as well
      // as an empty list.
      return _typesInSectionToRemove;
  }

  /// Should be queried after walking through the nodes to get the result if the
  /// current node should be removed.
  /// @return TRUE, if the current node has to be removed from the section.
  public boolean canRemove() {
      // Once set to true it is never reset to false, so a checker reused for several nodes keeps
      // reporting true.
      return this._canRemove;
  }

  /// Saves if the current checked node can be removed. This is the case if the
  /// type elem is no longer used by another type elem (inside the type
  /// section).
  /// @param value
  ///            TRUE, if the element can be removed.
  private void setCanRemove(boolean value) {
      _canRemove = value;
  }

  /// Remove unused array types.
  @Override
  public void caseAArrayType(AArrayType node) {
      processSimpleType(node);
  }

  /// Remove unused enumerated types.
  @Override
  public void caseAEnumeratedType(AEnumeratedType node) {
      processSimpleType(node);
  }

  /// Remove unused structure types.
  @Override
  public void caseAStructureType(AStructureType node) {
      // Do not process structure type if it is still referenced.
      if (node.getTypeRef() != null && node.getTypeRef().size() != 0) {
          // Any entry in the reference list keeps the type; only a null or empty list makes it
          // removable.
          return;
      }
      // Remove unused structure type.
      setCanRemove(true);
      // The same rule as processSimpleType, written out for this node kind.
      addToRemoveList(node);
  }

  /// Remove unused subranges.
  @Override
  public void caseASubrangeType(ASubrangeType node) {
      // Do not process subrange if it still used somewhere in the type section.
      if (node.getTypeRef() != null && node.getTypeRef().size() != 0) {
          return;
      }
      // Remove unused subrange.
      setCanRemove(true);
      // The same rule as processSimpleType, written out for this node kind.
      addToRemoveList(node);
  }

  /**
   * Remove unused user types.
   * @param node the {@link AUserType} to process
   */
  @Override
  public void caseAUserType(AUserType node) {
    this.processSimpleType(node);
  }

  /// Remove unused strings.
  @Override
  public void caseAStringType(AStringType node) {
    this.processSimpleType(node);
  }
  
  /** Remove unused wide strings.
   */
  @Override
  public void caseAWideStringType(AWideStringType node) {
    this.processSimpleType(node);
  }

  /// Marks the type as removable and adds it to the remove list, if it is
  /// not referenced anywhere in the type section.
  /// @param typeToRemove Type to remove.
  private void processSimpleType(final IType typeToRemove) {
      // A type counts as unused when its reference list is null or empty; a single reference keeps
      // it.
      if (typeToRemove.getTypeRef() == null || typeToRemove.getTypeRef().size() == 0) {
          // Remove unused simple type
          setCanRemove(true);
          // Add to remove list
          addToRemoveList(typeToRemove);
      }
  }

  /// Adds the name of the type to the delete list _typesInSectionToRemove.
  /// @param typeToRemove Type to remove.
  private void addToRemoveList(final IType typeToRemove) {
      if (_typesInSectionToRemove == null) {
          _typesInSectionToRemove = new ArrayList<String>();
      }
      // Does not check for duplicates, so a type visited twice is listed twice.
      _typesInSectionToRemove.add(typeToRemove.getTypeName());
  }

  /// Remove unused BOOL types.
  @Override
  public void caseABoolSimpleType(ABoolSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused INT types.
  @Override
  public void caseAIntSimpleType(AIntSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused BYTE types.
  @Override
  public void caseAByteSimpleType(AByteSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused WORD types.
  @Override
  public void caseAWordSimpleType(AWordSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused LWORD types.
  @Override
  public void caseALwordSimpleType(ALwordSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused DWORD types.
  @Override
  public void caseADwordSimpleType(ADwordSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SINT types.
  @Override
  public void caseASintSimpleType(ASintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused DINT types.
  @Override
  public void caseADintSimpleType(ADintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused LINT types.
  @Override
  public void caseALintSimpleType(ALintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused UDINT types.
  @Override
  public void caseAUdintSimpleType(AUdintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused UINT types.
  @Override
  public void caseAUintSimpleType(AUintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused ULINT types.
  @Override
  public void caseAUlintSimpleType(AUlintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused USINT types.
  @Override
  public void caseAUsintSimpleType(AUsintSimpleType node) {
     processSimpleType(node);
  }

  /// Remove unused DATE types.
  @Override
  public void caseADateSimpleType(ADateSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused LREAL types.
  @Override
  public void caseALrealSimpleType(ALrealSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused REAL types.
  @Override
  public void caseARealSimpleType(ARealSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused DATE_and_TIME types.
  @Override
  public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused TIME_OF_DAY types.
  @Override
  public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused TIME types.
  @Override
  public void caseATimeSimpleType(ATimeSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused FIXED types.
  @Override
  public void caseAFixedSimpleType(AFixedSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused LFIXED types.
  @Override
  public void caseALfixedSimpleType(ALfixedSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEBOOL types.
  @Override
  public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEBYTE types.
  @Override
  public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEDATE_and_TIME types.
  @Override
  public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEDATE types.
  @Override
  public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEDINT types.
  @Override
  public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEDWORD types.
  @Override
  public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEINT types.
  @Override
  public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFELINT types.
  @Override
  public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFELREAL types.
  @Override
  public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFELWORD types.
  @Override
  public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEREAL types.
  @Override
  public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFESINT types.
  @Override
  public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFETIME_OF_DAY types.
  @Override
  public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFETIME types.
  @Override
  public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEUDINT types.
  @Override
  public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEUINT types.
  @Override
  public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEULINT types.
  @Override
  public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEUSINT types.
  @Override
  public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEWORD types.
  @Override
  public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFEFIXED types.
  @Override
  public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
      processSimpleType(node);
  }

  /// Remove unused SAFELFIXED types.
  @Override
  public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
      processSimpleType(node);
  }
}
