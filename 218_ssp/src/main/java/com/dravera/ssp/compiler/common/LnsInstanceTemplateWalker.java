/*
 * Walks a tree of instance and initializer templates depth-first, reporting each node to a visitor
 * through paired begin and end callbacks. The walker passes itself to each node's acceptWalker,
 * and the node calls back into the matching traverse method. A structure object names another
 * template, which is looked up in the template list and walked in place, so the walk follows
 * references across templates. The visitor's returned state steers the walk, and a shared stopped
 * flag records that the visitor asked to finish.
 */
package com.dravera.ssp.compiler.common;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.Iterator;

import static com.dravera.ssp.compiler.constants.VisitorStateEnum.COMPLETE;
import static com.dravera.ssp.compiler.constants.VisitorStateEnum.WORKING;

/**
 * One walker instance carries the stopped flag across the whole walk, so a fresh walker is needed
 * for each independent traversal.
 */
public class LnsInstanceTemplateWalker<T extends IBaseTemplate> implements ILnsInstanceTemplateWalker<T> {

	private final ILnsInstanceTemplateVisitor visitor;
	/**
	 * Used only to resolve the reference names of structure objects into the templates they point
	 * to.
	 */
	private final IInstanceTemplateList<T> templateList;
	/**
	 * Once set to true it is never reset.
	 */
	private boolean stopped = false;

	public LnsInstanceTemplateWalker(final ILnsInstanceTemplateVisitor visitor, final IInstanceTemplateList<T> templateList) {
		super();
		this.visitor = visitor;
		this.templateList = templateList;
	}

	@Override
	public void traverseInstanceTemplate(final IInstanceTemplate p_iRef) {
		// WORKING descends into the children. COMPLETE sets stopped and returns without the end
		// callback. Any other state skips the children but still calls the end callback.
		final VisitorStateEnum templateBegin = visitor.actOnInstanceTemplateBegin(p_iRef);
		if (templateBegin == WORKING) {
			Iterator<IInstanceObject> objects = p_iRef.getInstanceObjects().iterator();
			// The iterator is checked here, but the collection it comes from is not.
			if (objects != null) {
				while (objects.hasNext()) {
					// Each child's acceptWalker dispatches back into traverseInstanceObject, or
					// into another traverse method, on this walker.
					objects.next().acceptWalker(this);
				}
			}
		} else if (templateBegin == COMPLETE) {
			stopped = true;
			return;
		}
		// This end callback is reached both after the children are walked and when begin returned
		// a state that skips them.
		VisitorStateEnum templateEnd = visitor.actOnInstanceTemplateEnd(p_iRef);
		if (templateEnd == COMPLETE) {
			stopped = true;
		}
	}

	@Override
	public void traverseInitializerTemplate(final IInitializerTemplate p_iRef) {
		final VisitorStateEnum templateBegin = visitor.actOnInitializerTemplateBegin(p_iRef);
		if (templateBegin == WORKING) {
			// Children are visited in the collection's iteration order, with no stopped check
			// between them.
			Iterator<IInitializerObject> objects = p_iRef.getInitializerObjects().iterator();
			if (objects != null) {
				while (objects.hasNext()) {
					objects.next().acceptWalker(this);
				}
			}
		} else if (templateBegin == COMPLETE) {
			stopped = true;
			return;
		}
		VisitorStateEnum templateEnd = visitor.actOnInitializerTemplateEnd(p_iRef);
		if (templateEnd == COMPLETE) {
			stopped = true;
		}
	}

	@Override
	public void traverseInstanceObject(final IInstanceObject p_iRef) {
		final VisitorStateEnum templateBegin = visitor.actOnInstanceObjectBegin(p_iRef);
		if (templateBegin == WORKING) {
			// leaf objects are base objects, all others refer to a structure template
			if (p_iRef.isLeaf()) {
				traverseBaseObject(p_iRef);
			} else {
				traverseStructureObject(p_iRef);
			}
		} else if (templateBegin == COMPLETE) {
			stopped = true;
			return;
		}
		// A COMPLETE returned from a nested callback has already set stopped, but this end
		// callback still runs.
		VisitorStateEnum where = visitor.actOnInstanceObjectEnd(p_iRef);
		if (where == COMPLETE) {
			stopped = true;
		}
	}

	@Override
	public void traverseInitializerObject(final IInitializerObject p_iRef) {
		final VisitorStateEnum where = visitor.actOnInitializerObjectBegin(p_iRef);
		if (where == WORKING) {
			// leaf objects are base objects, all others refer to a structure template
			if (p_iRef.isLeaf()) {
				traverseBaseObject(p_iRef);
			} else {
				traverseStructureObject(p_iRef);
			}
		} else if (where == COMPLETE) {
			stopped = true;
			return;
		}
		VisitorStateEnum where2 = visitor.actOnInitializerObjectEnd(p_iRef);
		if (where2 == COMPLETE) {
			stopped = true;
		}
	}

	@Override
	public void traverseBaseObject(final IInstanceObject p_iRef) {
		// Base objects have no children, so a WORKING begin state only leads straight to the end
		// callback.
		VisitorStateEnum where = visitor.actOnBaseObjectBegin(p_iRef);
		if (where == COMPLETE) {
			stopped = true;
			return;
		}
		where = visitor.actOnBaseObjectEnd(p_iRef);
		if (where == COMPLETE) {
			stopped = true;
		}
	}

	@Override
	public void traverseBaseObject(final IInitializerObject p_iRef) {
		VisitorStateEnum where = visitor.actOnBaseObjectBegin(p_iRef);
		if (where == COMPLETE) {
			stopped = true;
			return;
		}
		where = visitor.actOnBaseObjectEnd(p_iRef);
		if (where == COMPLETE) {
			stopped = true;
		}
	}

	@Override
	public void traverseStructureObject(final IInstanceObject p_iRef) {
		VisitorStateEnum where = visitor.actOnStructureObjectBegin(p_iRef);
		if (where == WORKING) {
			String referenceName = p_iRef.getReferenceName();
			// The name is resolved through the walker's own template list, not the one passed to
			// traverseTemplateList. The result is cast to IInstanceTemplate and walked with no
			// check.
			IInstanceTemplate instanceTemplateByName = (IInstanceTemplate) templateList.getInstanceTemplateByName(referenceName);
			// The referenced template's acceptWalker leads back into this walker, so begin and end
			// calls for that template nest inside this object's begin and end.
			instanceTemplateByName.acceptWalker(this);
		} else if (where == COMPLETE) {
			stopped = true;
			return;
		}
		where = visitor.actOnStructureObjectEnd(p_iRef);
		if (where == COMPLETE) {
			stopped = true;
		}
	}

	@Override
	public void traverseStructureObject(final IInitializerObject p_iRef) {
		VisitorStateEnum where = visitor.actOnStructureObjectBegin(p_iRef);
		if (where == WORKING) {
			String referenceName = p_iRef.getReferenceName();
			// Initializer structure objects also resolve to an instance template through the same
			// list, not to an initializer template.
			IInstanceTemplate instanceTemplateByName = (IInstanceTemplate) templateList.getInstanceTemplateByName(referenceName);
			instanceTemplateByName.acceptWalker(this);
		} else if (where == COMPLETE) {
			stopped = true;
			return;
		}
		where = visitor.actOnStructureObjectEnd(p_iRef);
		if (where == COMPLETE) {
			stopped = true;
		}
	}

	/**
	 * The stopped flag is read only here, so a visitor's COMPLETE ends the list walk before the
	 * next template and skips later traverseTemplateList calls; the per-node methods below set it
	 * but keep visiting remaining siblings.
	 */
	@Override
	public void traverseTemplateList(final IInstanceTemplateList<T> p_iRef) {
		if (stopped)
			return;
		final VisitorStateEnum templateBegin = visitor.actOnTemplateListBegin(p_iRef);
		if (templateBegin == WORKING) {
			Iterator<T> instDefs = p_iRef.getElements().iterator();
			if (instDefs != null) {
				// Checking stopped before each element means a COMPLETE from deep inside one
				// template ends the list after that template. For example, if the second of five
				// templates returns COMPLETE, the last three are never visited.
				while (!stopped && instDefs.hasNext()) {
					instDefs.next().acceptWalker(this);
				}
			}
		} else if (templateBegin == COMPLETE) {
			stopped = true;
			return;
		}
		// A stop raised by any child suppresses the list's end callback.
		if (stopped)
			return;
		VisitorStateEnum where = visitor.actOnTemplateListEnd(p_iRef);
		if (where == COMPLETE) {
			stopped = true;
		}
	}

}
