/*
 * Walks an instance template list depth-first and sends begin and end callbacks to a visitor for
 * the list, each template, each object and the template that a structure object names. Children
 * are reached by calling their acceptWalker with this walker. A structure object therefore
 * re-enters the walker with a template looked up by name in the list given to the constructor. An
 * instance object is walked once per element its count yields, so a referenced template can be
 * visited several times. setVisitor must be called before traversal. The shared finished flag is
 * set by any COMPLETE result and is never cleared.
 */
package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.Collection;
import java.util.List;

/**
 * This is the basic walker for instance templates of the Frontend.
 * An instance object is visited once for every element given by its count,
 * so a template referenced by it may be visited multiple times.
 * 
 * A visitor as applied to this walker must return 
 *   - WORKING if the fields of the current object should be checked
 *   - COMPLETE if walking along this tree can be aborted immediately
 */
public class RepeatingTemplateWalkerFE<T extends IBaseTemplate> implements ILnsInstanceTemplateWalker<T> {
    /**
     * Stays null until setVisitor is called, so any traversal before that fails with a
     * NullPointerException on the first callback.
     */
    private ILnsInstanceTemplateVisitor visitor =  null;
    /**
     * Used only for name lookups in the structure traversals. It is independent of the list passed
     * to traverseTemplateList.
     */
    private final IInstanceTemplateList<T> templateList;
    /**
     * Only traverseTemplateList reads this flag. Loops inside templates and objects keep running
     * after it is set; only the remaining top-level elements and the list end callback are
     * skipped.
     */
    private boolean finished = false;
    
    /**
     * The constructor.
     * 
     * @param templateList the template list
     */
    public RepeatingTemplateWalkerFE(final IInstanceTemplateList<T> templateList) {
        this.templateList = templateList;
    }

    /**
     * Sets the visitor.
     */
    public void setVisitor(final ILnsInstanceTemplateVisitor visitor) {
        this.visitor = visitor;
    }

    @Override
    public void traverseInstanceTemplate(final IInstanceTemplate template) {
        // A result other than WORKING or COMPLETE skips the children but still reaches the end
        // callback. COMPLETE returns before the end callback.
        VisitorStateEnum vse = visitor.actOnInstanceTemplateBegin(template);
        if (vse == VisitorStateEnum.WORKING) {
            List<IInstanceObject> instanceObjects = template.getInstanceObjects();

            for (IInstanceObject obj : instanceObjects) {
                obj.acceptWalker(this);
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
            return;
        }

        vse = visitor.actOnInstanceTemplateEnd(template);
        if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
        }

    }

    @Override
    public void traverseInitializerTemplate(final IInitializerTemplate template) {
        VisitorStateEnum vse = visitor.actOnInitializerTemplateBegin(template);
        if (vse == VisitorStateEnum.WORKING) {
            List<IInitializerObject> instanceObjects = template.getInitializerObjects();

            for (IInitializerObject obj : instanceObjects) {
                obj.acceptWalker(this);
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
            return;
        }

        vse = visitor.actOnInitializerTemplateEnd(template);
        if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
        }
    }

    @Override
    public void traverseInstanceObject(final IInstanceObject object) {
        // The begin callback runs once, before the repetition loop, and its result governs every
        // repetition. No end callback is issued for instance objects.
        VisitorStateEnum vse = visitor.actOnInstanceObjectBegin(object);

        IRange[] count = object.getCount();
        long numberOfRepetitions;

        // A null or empty count is replaced by a single Range built from 0, so getElements always
        // receives at least one range.
        if ((count == null) || (count.length == 0)) {
            count = new IRange[] { new Range(0L) };
        }

        // If getElements returns 3, a structure object is walked three times and its referenced
        // template gets three begin/end pairs.
        numberOfRepetitions = ArrayIndexHandler.getElements(count);

        // visit the object once per array element
        for (long n = 0; n < numberOfRepetitions; n++) {

            if (vse == VisitorStateEnum.WORKING) {
                // EXTERNAL objects are handled as base objects even when they are not leaves, so
                // their referenced template is never entered.
                if ((object.isLeaf()) || (object.getSymbolClass() == SymbolClassEnum.EXTERNAL)) {
                    traverseBaseObject(object);
                } else {
                    traverseStructureObject(object);
                }
            } else if (vse == VisitorStateEnum.COMPLETE) {
                // COMPLETE is acted on only inside the loop, so when there are zero repetitions
                // the flag is not set.
                finished = true;
                return;
            }
        }
    }

    @Override
    public void traverseInitializerObject(final IInitializerObject object) {
        VisitorStateEnum vse = visitor.actOnInitializerObjectBegin(object);
        if (vse == VisitorStateEnum.WORKING) {
            // Initializer objects have no count and no EXTERNAL test, so each one is handled in a
            // single pass.
            if (object.isLeaf()) {
                traverseBaseObject(object);
            } else {
                traverseStructureObject(object);
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
            return;
        }

        vse = visitor.actOnInitializerObjectEnd(object);
        if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
        }
    }

    /**
     * Traverse a base object.
     * 
     * @param object the object to traverse
     */
    public void traverseBaseObject(final IInstanceObject object) {

        // A COMPLETE from the begin callback skips the end callback for this object.
        if (visitor.actOnBaseObjectBegin(object) == VisitorStateEnum.COMPLETE) {
            finished = true;
            return;
        }

        if (visitor.actOnBaseObjectEnd(object) == VisitorStateEnum.COMPLETE) {
            finished = true;
        }
    }

    /**
     * Traverse a base object.
     * 
     * @param object the object to traverse
     */
    public void traverseBaseObject(final IInitializerObject object) {

        if (visitor.actOnBaseObjectBegin(object) == VisitorStateEnum.COMPLETE) {
            finished = true;
            return;
        }

        if (visitor.actOnBaseObjectEnd(object) == VisitorStateEnum.COMPLETE) {
            finished = true;
        }
    }

    /**
     * Traverse a struct object.
     * 
     * @param object the object to traverse
     */
    public void traverseStructureObject(final IInstanceObject object) {

        VisitorStateEnum vse = visitor.actOnStructureObjectBegin(object);
        if (vse == VisitorStateEnum.WORKING) {
            String referenceName = object.getReferenceName();

            // The structure's own reference name selects the template from the constructor's list.
            // A null result leaves the structure without children, but its end callback still
            // runs.
            IBaseTemplate template = templateList.getInstanceTemplateByName(referenceName);

            if (template != null) {
                // The referenced template's objects go through this same walker, so nested
                // structures recurse as deep as their references chain.
                template.acceptWalker(this);
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
            return;
        }
        vse = visitor.actOnStructureObjectEnd(object);
        if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
        }
    }

    /**
     * Traverse a struct object.
     * 
     * @param object the object to traverse
     */
    public void traverseStructureObject(final IInitializerObject object) {
        VisitorStateEnum vse = visitor.actOnStructureObjectBegin(object);
        if (vse == VisitorStateEnum.WORKING) {
            String referenceName = object.getReferenceName();
            // As in the instance variant, an unresolved reference name leaves the structure with
            // no children.
            IBaseTemplate template = templateList.getInstanceTemplateByName(referenceName);
            if (template != null) {
                template.acceptWalker(this);
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
            return;
        }
        vse = visitor.actOnStructureObjectEnd(object);
        if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
        }

    }

    @Override
    public void traverseTemplateList(final IInstanceTemplateList<T> templateList) {

        // Once finished, the walker ignores further calls, so a fresh walker is needed for another
        // walk.
        if (finished == true) {
            return;
        }

        VisitorStateEnum vse = visitor.actOnTemplateListBegin(templateList);

        if (vse == VisitorStateEnum.WORKING) {
            Collection<T> elements = templateList.getElements();

            for (IBaseTemplate ie : elements) {
                // Checked before each element, so a COMPLETE raised inside the previous element
                // stops the rest of the list.
                if (finished) {
                    return;
                }
                ie.acceptWalker(this);
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
            return;
        }
        // If any element finished the walk, the list end callback is skipped.
        if (finished) {
            return;
        }
        vse = visitor.actOnTemplateListEnd(templateList);
        if (vse == VisitorStateEnum.COMPLETE) {
            finished = true;
        }
    }
}
