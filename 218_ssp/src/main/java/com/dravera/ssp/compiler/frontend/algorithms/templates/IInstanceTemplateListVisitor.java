package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

/**
 * Template visitor.<br>
 * Generic template visitor interface with call-back methods for the begin and end of template lists,
 * templates and instance objects.
 */
public interface IInstanceTemplateListVisitor {

  /**
   * Call-back method for Template lists (first traversal element).
   */
  public void actOnInstanceTemplateListBegin(IInstanceTemplateList<IInstanceTemplate> newTemplateList_);

  /**
   * Call-back method for Template lists.
   */
  public void actOnInstanceTemplateListEnd(IInstanceTemplateList<IInstanceTemplate> newTemplateList_);

  /**
   * Call-back method for Template objects.
   */
  public void actOnInstanceTemplateBegin(IInstanceTemplate newTemplate_);

  /**
   * Call-back method for Template objects.
   */
  public void actOnInstanceTemplateEnd(IInstanceTemplate newTemplate_);

  /**
   * Call-back method for instance objects.
   */
  public void actOnInstanceObjectBegin(IInstanceObject newElement_);

  /**
   * Call-back method for instance objects.
   */
  public void actOnInstanceObjectEnd(IInstanceObject newElement_);
}
