/*
 * Gives every begin and end call-back of IInstanceTemplateListVisitor an empty body. A subclass
 * overrides only the hooks it needs, while a traversal driver such as
 * AInstanceTemplateListFlatVisitor calls all of them in begin/end pairs. The class also collects
 * problems in a list that lasts as long as the visitor.
 */
package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.List;

/**
 * Template visitor base class.
 * <p>
 * All traversal action methods are implemented as empty methods in this base class. This allows to derive visitor algorithms and overwrite
 * them as needed.
 */
public abstract class AInstanceTemplateListVisitor extends AInstanceTemplateListWalker implements IInstanceTemplateListVisitor {

  /**
   * Nothing here clears this list, so a reused visitor still reports problems from earlier runs.
   */
  private final List<IProblem> errors = new ArrayList<>();

  public boolean hasError() {
    return errors.size() > 0;
  }

  /**
   * The live list is returned, not a copy, so changes made by the caller also change hasError.
   */
  public List<IProblem> getErrors() {
    return errors;
  }

  /**
   * Only the exception message is kept; unlike the other overload, this sets no problem type and
   * no trace log.
   */
  protected void addError(Exception e) {
    Problem problem = new Problem();
    problem.setErrorText(e.getMessage());
    this.errors.add(problem);
  }

  protected void addError(EProblemType type, String message) {
    Problem problem = new Problem();
    problem.setErrorText(message);
    problem.setProblemType(type);
    problem.addTraceLog();
    this.errors.add(problem);
  }

  @Override
  public void actOnInstanceObjectBegin(IInstanceObject io_) {
  }

  @Override
  public void actOnInstanceObjectEnd(IInstanceObject io_) {
  }

  @Override
  public void actOnInstanceTemplateBegin(IInstanceTemplate it_) {
  }

  @Override
  public void actOnInstanceTemplateEnd(IInstanceTemplate it_) {
  }

  @Override
  public void actOnInstanceTemplateListBegin(IInstanceTemplateList<IInstanceTemplate> itl_) {
  }

  @Override
  public void actOnInstanceTemplateListEnd(IInstanceTemplateList<IInstanceTemplate> itl_) {
  }
}
