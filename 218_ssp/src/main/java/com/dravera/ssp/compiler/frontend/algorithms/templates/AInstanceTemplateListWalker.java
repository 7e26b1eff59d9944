package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

/**
 * Tree walker
 * <p>
 * All traversal methods are implemented as empty methods in this base class.
 * Subclasses may implement them as needed.
 */
public abstract class AInstanceTemplateListWalker implements IInstanceTemplateListWalker<IInstanceTemplate> {

  /**
   * Traversal method for instance objects.<br>
   * Default implementation does nothing.
   * 
   * @param io_ The object to be traversed
   */
  @Override
  public void traverseInstanceObject(IInstanceObject io_) {
  }

  /**
   * Traversal method for templates.<br>
   * Default implementation does nothing.
   * 
   * @param it_ The template to be traversed
   */
  @Override
  public void traverseInstanceTemplate(IInstanceTemplate it_) {
  }

  /**
   * Traversal method for template lists.<br>
   * Default implementation does nothing.
   * 
   * @param itl_ The template list to be traversed
   */
  @Override
  public void traverseInstanceTemplateList(IInstanceTemplateList<IInstanceTemplate> itl_) {
  }
}
