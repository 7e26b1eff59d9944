package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;

import java.util.Iterator;

/**
 * Template walker algorithm
 * 
 */
public abstract class AInstanceTemplateListFlatVisitor extends AInstanceTemplateListVisitor {

  /**
   * Traverse a given template list
   * 
   * @param itl_ The template list to be traversed
   */
  @Override
  public void traverseInstanceTemplateList(IInstanceTemplateList<IInstanceTemplate> itl_) {
    // The begin callback runs before any template of the list is visited and the end callback
    // after all of them, so subclasses can set up and finish per-list state.
    actOnInstanceTemplateListBegin(itl_);

    Iterator<IInstanceTemplate> templateIter = itl_.getElements().iterator();
    if (templateIter != null) {
      while (templateIter.hasNext()) {
        IInstanceTemplate it = templateIter.next();
        // Each template dispatches back through acceptWalker, which lets the element pick the
        // matching traverse method instead of this loop deciding by type.
        it.acceptWalker(this);
      }
    }
    actOnInstanceTemplateListEnd(itl_);
  }

  /**
   * Traversal method for template objects
   * 
   * @param it_ Template object to be traversed
   */
  @Override
  public void traverseInstanceTemplate(IInstanceTemplate it_) {
    actOnInstanceTemplateBegin(it_);

    Iterator<IInstanceObject> objectIterator = it_.getInstanceObjects().iterator();
    if (objectIterator != null) {
      while (objectIterator.hasNext()) {
        IInstanceObject io = objectIterator.next();
        // Objects are only visited one level deep; traverseInstanceObject does not descend, so
        // nested templates referenced by an object are not walked here.
        io.acceptWalker(this);
      }
    }
    actOnInstanceTemplateEnd(it_);
  }

  /**
   * Traversal method for instance objects
   * 
   * @param io_ The object to be traversed
   */
  @Override
  public void traverseInstanceObject(IInstanceObject io_) {
    // Begin and end are called back to back with nothing between them, so an object is treated as
    // a leaf by this walker.
    actOnInstanceObjectBegin(io_);
    actOnInstanceObjectEnd(io_);
  }
}
