/*
 * Marks POUs during an AST visit and assigns each one a C file name. Programs are flagged as
 * pseudo or diagnostic, while function blocks and functions can only be flagged as diagnostic.
 * Names are matched against the given lists ignoring case. The resource type name from the most
 * recently visited resource declaration is kept as state, so the file name of a diagnostic POU
 * depends on visiting that declaration first.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.pous.AIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131ResourceDeclaration;

import java.util.List;

public class PseudoPouSetter extends StateControlledVisitor {

  private final List<String> pseudoPouNames;
  private final List<String> diagPouNames;

  /**
   * Set from each resource declaration and never cleared, so it holds the most recently visited
   * one.
   */
  private String resourceTypeName;

  public PseudoPouSetter(List<String> pseudoPouNames, List<String> diagPouNames) {
    this.pseudoPouNames = pseudoPouNames;
    this.diagPouNames = diagPouNames;
  }

  @Override
  public void actOnResourceDeclarationBegin(Iec61131ResourceDeclaration resourceDeclaration) {
    this.resourceTypeName = resourceDeclaration.getResourceTypeName();
  }

  @Override
  public void actOnIec61131ProgramBegin(Iec61131Program pou) {
    String name = pou.getPouName();
    for (String pseudoPouName : this.pseudoPouNames) {
      if (name.equalsIgnoreCase(pseudoPouName)) {
        pou.setPseudoPou(true);
        break;
      }
    }
    for (String diagPouName : this.diagPouNames) {
      if (name.equalsIgnoreCase(diagPouName)) {
        pou.setDiagPou(true);
        break;
      }
    }

    // Set after the flags, because `createCFileName` reads `isDiagPou`.
    pou.setCFileName(createCFileName(pou));
  }

  @Override
  public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock fb) {
    String name = fb.getPouName();
    for (String diagPouName : this.diagPouNames) {
      if (name.equalsIgnoreCase(diagPouName)) {
        fb.setDiagPou(true);
        break;
      }
    }

    fb.setCFileName(createCFileName(fb));
  }

  @Override
  public void actOnIec61131FunctionBegin(Iec61131Function function) {
    String name = function.getPouName();
    for (String diagPouName : this.diagPouNames) {
      if (name.equalsIgnoreCase(diagPouName)) {
        function.setDiagPou(true);
        break;
      }
    }

    function.setCFileName(createCFileName(function));
  }

  /**
   * Builds the file name from the lower-cased POU name. A diagnostic POU "Foo" gives "c_foo_res1"
   * when the resource type name is "RES1", and "c_npoc_foo" when no resource type name is set. Any
   * other POU gives "c_foo".
   */
  protected String createCFileName(AIec61131Pou pou) {
    if (pou.isDiagPou()) {
      if (this.resourceTypeName == null || this.resourceTypeName.isEmpty()) {
        return String.format("c_npoc_%s", pou.getPouName().toLowerCase());
      } else {
        return String.format("c_%s_%s", pou.getPouName().toLowerCase(), this.resourceTypeName.toLowerCase());
      }
    }

    return String.format("c_%s", pou.getPouName().toLowerCase());
  }
}
