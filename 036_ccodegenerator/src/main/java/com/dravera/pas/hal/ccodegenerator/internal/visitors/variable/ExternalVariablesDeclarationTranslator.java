/*
 * Emits one C external declaration for each external-variable node the tree walk reaches, and
 * appends it to the shared source creator with a header comment built from the variable name and
 * the node. Most typed case methods hand their node to a single helper, which resolves an
 * elementary type through a fresh resolver over the AST controller. Array nodes also run an
 * array-spec visitor to collect subranges. User-defined nodes branch on whether their type is a
 * function block, an array type, or anything else. No per-node state is kept in fields; only the
 * two collaborators given at construction are held.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * The case methods are overridden rather than the in/out hooks, so they replace the adapter's
 * default descent, and the children of a handled declaration node are not walked any further by
 * this class.
 */
public class ExternalVariablesDeclarationTranslator extends DepthFirstAdapter {
  /**
   * Each case method makes exactly one append call on this sink for every node it handles.
   */
  private SourceCreatorController sourceCreator;
  /**
   * Passed to every resolver and array-spec visitor created here; the translator never reads it
   * directly.
   */
  private AstController astController;

  /**
   * Both collaborators are stored as given without any check, so a null source creator only fails
   * at the first append.
   */
  public ExternalVariablesDeclarationTranslator(AstController astController, SourceCreatorController sourceCreator) {
    this.sourceCreator = sourceCreator;
    this.astController = astController;
  }

  /**
   * Array externals need both an element type and a dimension list. The resolver supplies the
   * non-elementary type name and the visitor supplies the subranges, and each must run before its
   * getter is read.
   */
  @Override
  public void caseAArrayExternalVariable(AArrayExternalVariable node) {
    UserDefinedResolver r = new UserDefinedResolver(astController);
    // This call fills the resolver, so it has to come before getNonElementaryType is read in the
    // append below.
    node.getType().recogniseType(r);
    ArraySpecInitVisitor av = new ArraySpecInitVisitor(astController);
    // The subranges come from walking the anonymous type node, not from the resolved type.
    node.getAnonType().apply(av);

    // Unlike the array-type branch of caseAUserDefinedExternalVariable, real subranges are passed
    // here. The name text is used twice: once as the declared C name and once in the header
    // comment.
    sourceCreator.append(VariableMapping.getCExternalArrayVariableDeclaration(
        node.getName().getText(),
        r.getNonElementaryType().getTypeName(), av.getSubRanges()),
                         CommonMapping.getHeaderComment(
            CommonOperationType.DECLARE_EXTERNAL_VARIABLE,
            node.getName().getText(), node),
                         null, node);
  }

  /**
   * Picks one of three outputs by the class of the declared type. Function-block types get an FB
   * declaration from the resolved elementary type. Array types get an array declaration with no
   * subranges. Every other type falls through to the shared scalar path.
   */
  @Override
  public void caseAUserDefinedExternalVariable(
    AUserDefinedExternalVariable node) {
    if (node.getType() instanceof AFunctionblockPou) {

      // Only the function-block branch runs the resolver; the array branch below reads the type
      // name straight off the node.
      UserDefinedResolver r = new UserDefinedResolver(astController);
      node.getType().recogniseType(r);

      sourceCreator.append(VariableMapping.getCExternalFBVariableDeclaration(
          node.getName().getText(),
          r.getElementaryType()), CommonMapping.getHeaderComment(
              CommonOperationType.DECLARE_EXTERNAL_VARIABLE,
              node.getName().getText(), node), null, node);
      // The early returns stop a function-block or array variable from also reaching
      // declareExternalVariable, which would append a second declaration for the same name.
      return;
    } else if (node.getType() instanceof AArrayType) {
      // if no subrange/start/end is available
      sourceCreator.append(
          VariableMapping.getCExternalArrayVariableDeclaration(
              node.getName().getText(), node.getType().getTypeName(), null),
          CommonMapping.getHeaderComment(
              CommonOperationType.DECLARE_EXTERNAL_VARIABLE,
              node.getName().getText(), node), null, node);
      return;
    }
    // Reached only when the type is neither a function block nor an array type.
    declareExternalVariable(node);
  }

  /**
   * Like every scalar case after it, this only forwards to declareExternalVariable. The concrete
   * node class matters only for dispatch, because the helper reads the type from the node itself.
   */
  @Override
  public void caseABoolExternalVariable(ABoolExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseAByteExternalVariable(AByteExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseADateAndTimeExternalVariable(
    ADateAndTimeExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseADateExternalVariable(ADateExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseADintExternalVariable(ADintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseADwordExternalVariable(ADwordExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseAIntExternalVariable(AIntExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseALintExternalVariable(ALintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseALwordExternalVariable(ALwordExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseARealExternalVariable(ARealExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseAFixedExternalVariable(AFixedExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASintExternalVariable(ASintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseATimeExternalVariable(ATimeExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseATodExternalVariable(ATodExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseAUdintExternalVariable(AUdintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseAUintExternalVariable(AUintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseAUlintExternalVariable(AUlintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseAUsintExternalVariable(AUsintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseAWordExternalVariable(AWordExternalVariable node) {
    declareExternalVariable(node);
  }

  /**
   * Safe-typed externals go through the same helper as the plain ones, so any difference in their
   * output comes only from what the resolver reports for the type.
   */
  @Override
  public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeDateAndTimeExternalVariable(
    ASafeDateAndTimeExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
    declareExternalVariable(node);
  }

  @Override
  public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
    declareExternalVariable(node);
  }

  /**
   * Shared scalar path: resolves the node's type to an elementary type and appends one external
   * declaration whose header comment repeats the variable name. It takes the abstract
   * PExternalVariable so that every typed case can call it.
   */
  private void declareExternalVariable(PExternalVariable node) {
    UserDefinedResolver r = new UserDefinedResolver(astController);
    // Must run before getElementaryType is read below. A new resolver is built on each call, so no
    // result from an earlier node can carry over to this one.
    node.getType().recogniseType(r);

    // For example, an external named Speed produces a declaration built from "Speed" and the
    // resolved type, plus a header comment built from DECLARE_EXTERNAL_VARIABLE and the same
    // "Speed".
    sourceCreator.append(VariableMapping.getCExternalVariableDeclaration(
        node.getName().getText(),
        r.getElementaryType()), CommonMapping.getHeaderComment(
            CommonOperationType.DECLARE_EXTERNAL_VARIABLE,
            node.getName().getText(), node), null, node);
  }
}
