/*
 * Emits C declarations for ordinary variable nodes reached during a tree walk, and appends each
 * one with a header comment built from the list of declared names. A single node can declare
 * several names, so each handler first gathers the identifier texts into a list and passes the
 * whole list to the mapping. The inOutMode flag, fixed at construction, steers the output. It
 * makes arrays pointers and switches scalar declarations to the IN_OUT mapping; outside that mode,
 * a location prefix or an extension also forces pointer form. Function-block and program types
 * share one declaration form, and every other typed case goes through a single helper.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The case methods replace the adapter's default descent, so the children of a handled declaration
 * node are not visited by this class.
 */
public class VariablesDeclarationTranslator extends DepthFirstAdapter {
  /**
   * The field is final, so one instance produces only one mode; output in the other mode needs a
   * second instance.
   */
  private final boolean inOutMode;
  private final SourceCreatorController sourceCreator;
  private final AstController astController;

  /**
   * Nothing is checked; the mode applies to every node this instance later handles.
   */
  public VariablesDeclarationTranslator(AstController astController, SourceCreatorController sourceCreator,
                                        boolean inOutMode) {
    this.inOutMode = inOutMode;
    this.sourceCreator = sourceCreator;
    this.astController = astController;
  }

  /**
   * Passes all names, the element type name, the subranges and a pointer flag to a single mapping
   * call.
   */
  @Override
  public void caseAArrayVariable(AArrayVariable node) {
    List<String> varNames = new ArrayList<String>();
    // The cast assumes getVarNames returns a LinkedList of identifier tokens; any other list class
    // throws ClassCastException here. The names keep the list's order.
    for (TTkIdentifier varName : (LinkedList<TTkIdentifier>) node.getVarNames()) {
      varNames.add(varName.getText());
    }
    // Reads the element type name directly, without the resolver the external translator uses. The
    // cast requires the declared type to be an AArrayType; any other type throws
    // ClassCastException.
    String rt = ((AArrayType) node.getType()).getType().getTypeName();

    ArraySpecInitVisitor av = new ArraySpecInitVisitor(astController);
    // Must run before getSubRanges is read in the append below.
    node.getAnonType().apply(av);

    // Pointer form applies if any one of three conditions holds. For example, inOutMode false, no
    // extension and a location prefix present gives true; inOutMode false with neither an
    // extension nor a prefix gives false.
    boolean asPointer = inOutMode || (node.getExtension() != null
        || node.getLocationPrefix() != null);

    // varNames.toString() gives the bracketed list form, for example [a, b] for two names, so one
    // header comment covers every name in the declaration.
    sourceCreator.append(VariableMapping.getCArrayVariableDeclaration(
        varNames, rt, av.getSubRanges(), asPointer),
                         CommonMapping.getHeaderComment(
            CommonOperationType.DECLARE_VARIABLE, varNames.toString(), node),
                         null, node);
  }

  /**
   * Names are gathered before branching because the function-block and program branches pass only
   * names, not a type. The fallback branch ignores this list and rebuilds its own inside
   * declareVariable.
   */
  @Override
  public void caseAUserDefinedVariable(AUserDefinedVariable node) {
    List<String> varNames = new ArrayList<String>();
    for (TTkIdentifier varName : (LinkedList<TTkIdentifier>) node.getVarNames()) {
      varNames.add(varName.getText());
    }

    // No type name or pointer flag is passed for function-block instances, and inOutMode has no
    // effect on this branch.
    if (node.getType() instanceof AFunctionblockPou) {
      sourceCreator.append(VariableMapping.getCFBVariableDeclaration(varNames),
                           CommonMapping.getHeaderComment(
                              CommonOperationType.DECLARE_VARIABLE,
                              varNames.toString(), node), null, node);
    } else if(node.getType() instanceof AProgramPou) {
      // Program-typed variables produce exactly the same declaration call as the function-block
      // branch.
      sourceCreator.append(VariableMapping.getCFBVariableDeclaration(varNames),
                           CommonMapping.getHeaderComment(
                              CommonOperationType.DECLARE_VARIABLE,
                              varNames.toString(), node), null, node);
    } else {
      // Any other user-defined type is treated like an elementary scalar, and its getTypeName text
      // is used as the C type.
      declareVariable(node);
    }
  }

  /**
   * Shared scalar path: builds the name list and the type text, then chooses the declaration
   * mapping by mode. The type name comes straight from the node, not from a resolver.
   */
  private void declareVariable(PVariable node) {
    List<String> varNames = new ArrayList<String>();
    String type = node.getType().getTypeName();
    for (TTkIdentifier name : (LinkedList<TTkIdentifier>) node.getVarNames()) {
      varNames.add(name.getText());
    }

    // Both branches assign def, so the initial null never reaches append.
    String def = null;
    // In IN_OUT mode the location prefix and the extension are not checked at all.
    if(inOutMode) {
      def = VariableMapping.getCINOUTVariableDeclaration(varNames, type);
    } else {
      // This checks getExtensionOf, whereas caseAArrayVariable checks getExtension; each one
      // triggers pointer form in its own path.
      boolean asPointer = 
          node.getLocationPrefix() != null || node.getExtensionOf() != null;
      def = VariableMapping.getCVariableDeclaration(varNames, type, asPointer);
    }
    // One append per node, however many names it declares. For example, a node declaring x and y
    // yields a single declaration for both, with header text [x, y].
    sourceCreator.append(def, CommonMapping.getHeaderComment(
        CommonOperationType.DECLARE_VARIABLE, varNames.toString(), node), null,
                         node);
  }

  /**
   * This case and every following elementary case only forward to declareVariable; the node class
   * decides dispatch and nothing else.
   */
  @Override
  public void caseABoolVariable(ABoolVariable node) { 
    declareVariable(node);
  }

  @Override
  public void caseAByteVariable(AByteVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseADateVariable(ADateVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseADintVariable(ADintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseADwordVariable(ADwordVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseAIntVariable(AIntVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseALintVariable(ALintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseALwordVariable(ALwordVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseARealVariable(ARealVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASintVariable(ASintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseATimeVariable(ATimeVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseATodVariable(ATodVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseAUdintVariable(AUdintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseAUintVariable(AUintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseAUlintVariable(AUlintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseAUsintVariable(AUsintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseAWordVariable(AWordVariable node) {
    declareVariable(node);
  }

  /**
   * Safe variants use the same helper as plain types, so any difference in their output comes only
   * from the type name the node reports.
   */
  @Override
  public void caseASafeBoolVariable(ASafeBoolVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeByteVariable(ASafeByteVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeDateVariable(ASafeDateVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeDintVariable(ASafeDintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeDwordVariable(ASafeDwordVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeIntVariable(ASafeIntVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeLintVariable(ASafeLintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeLwordVariable(ASafeLwordVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeRealVariable(ASafeRealVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeSintVariable(ASafeSintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeTimeVariable(ASafeTimeVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeTodVariable(ASafeTodVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeUdintVariable(ASafeUdintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeUintVariable(ASafeUintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeUlintVariable(ASafeUlintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeUsintVariable(ASafeUsintVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeWordVariable(ASafeWordVariable node) {
    declareVariable(node);
  }

  /**
   * Edge variables are handled like any other scalar: the declaration is built from the node's own
   * type name under the same pointer and mode rules.
   */
  @Override
  public void caseAFEdgeVariable(AFEdgeVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseAREdgeVariable(AREdgeVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseAFixedVariable(AFixedVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeFixedVariable(ASafeFixedVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseALfixedVariable(ALfixedVariable node) {
    declareVariable(node);
  }

  @Override
  public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
    declareVariable(node);
  } 
}
