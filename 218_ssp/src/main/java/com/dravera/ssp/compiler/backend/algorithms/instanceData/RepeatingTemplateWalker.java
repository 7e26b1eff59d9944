/*
 * Walks a list of instance templates depth first and calls the visitor's begin and end hooks for
 * each template, instance object and initializer, descending into the template named by a
 * structure object's reference name. What a begin hook returns steers the walk: WORKING descends
 * into children, COMPLETE sets the shared stopped flag that ends the walk, and any other value
 * skips the children while the end hook is still called. An array object is walked once per
 * element. An offset stack holds each element's start offset, which is passed to the visitor
 * through a reflective call to its setStartOffset(long) method. The visitor must be set with
 * setVisitor before any traverse call.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;

import org.apache.log4j.Logger;

/**
 * concrete visitable for the template and its data structure.
 * Visits every template, every object below and also resolves nested structures by himself.  
 */
public class RepeatingTemplateWalker <T extends IBaseTemplate>
        implements ILnsInstanceTemplateWalker<T> {

	/**
	 * Logger of this class.
	 */
	private static final Logger log = Logger.getLogger(RepeatingTemplateWalker.class);

	/**
     * The visitor that is currently visiting the data model.
     */
    private ILnsInstanceTemplateVisitor visitor = null;
    /**
     * Used only to resolve a structure object's reference name to the template that describes its
     * members.
     */
    private final IInstanceTemplateList<T> templateList;
    /**
     * Set whenever any hook returns COMPLETE and never cleared here, so the element loops and
     * later traverse calls on this walker stop early.
     */
    private boolean stopped = false;
    /**
     * The top entry is the start offset of the array element being walked, and each nested object
     * duplicates its parent's entry.
     */
    private final LinkedList<Long> offsetStack = new LinkedList<>();
    
    public RepeatingTemplateWalker(IInstanceTemplateList<T> templateList) {
        this.templateList = templateList;
        // Base offset 0 keeps the stack non-empty, so peek at the outermost object yields 0 and
        // not null.
        offsetStack.push(0L);
    }
               
    /**
     * Without a visitor, the first hook call in any traverse method throws a NullPointerException.
     */
    public void setVisitor(ILnsInstanceTemplateVisitor visitor) {
        this.visitor = visitor;
    }
    
    @Override
    public void traverseTemplateList(IInstanceTemplateList<T> list) {
        if (stopped) return;            // Check for stop condition to avoid unnecessary traversals
        VisitorStateEnum vse = this.visitor.actOnTemplateListBegin(list);
        if (vse == VisitorStateEnum.WORKING) {
            Iterator<T> iter = list.getElements().iterator();
            if (iter != null) {
                // The stopped check lets a COMPLETE returned deep inside a nested template end
                // this loop too.
                while (!stopped && iter.hasNext()) {
                    ((IBaseTemplate)iter.next()).acceptWalker(this);
                }
            } 
        } else if (vse == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
        // Checked again so that the list end hook is not called once a nested call has stopped the
        // walk.
        if (stopped) return;
        if (this.visitor.actOnTemplateListEnd(list) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
    }

    @Override
    public void traverseInstanceTemplate(IInstanceTemplate template) {
        // Once a nested call has stopped the walk, the remaining objects are not visited.
        VisitorStateEnum vse = this.visitor.actOnInstanceTemplateBegin(template);
        if (vse == VisitorStateEnum.WORKING) {
            Iterator<IInstanceObject> iter = template.getInstanceObjects().iterator();
            if (iter != null) {
                while (!stopped && iter.hasNext()) {
                    ((IInstanceObject)iter.next()).acceptWalker(this); 
                }
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {  // Stop walking any further.
            stopped = true;
            return;
        }
        // Also reached when the begin hook returned neither WORKING nor COMPLETE, so a visitor
        // that skips a template's objects still sees its end hook.
        if (this.visitor.actOnInstanceTemplateEnd(template) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
    }
    @Override
    public void traverseInitializerTemplate(IInitializerTemplate template) {
        // Mirrors traverseInstanceTemplate, but iterates initializer objects.
        VisitorStateEnum vse = this.visitor.actOnInitializerTemplateBegin(template);
        if (vse == VisitorStateEnum.WORKING) {
            Iterator<IInitializerObject> iter = template.getInitializerObjects().iterator();
            if (iter != null) {
                while (!stopped && iter.hasNext()) {
                    ((IInitializerObject)iter.next()).acceptWalker(this); 
                }
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {  // Stop walking any further.
            stopped = true;
            return;
        }
        if (this.visitor.actOnInitializerTemplateEnd(template) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
    }
    
    @Override
    public void traverseInstanceObject(IInstanceObject object) {
    	VisitorStateEnum vse;
    	IRange [] ranges;
    	long elements;
    	Long startOffset;

    	// Called once for the whole object, and its result is reused for every array element
    	// below.
    	vse = this.visitor.actOnInstanceObjectBegin(object);
        
        // calculate number of elements, otherwise set it to 1
        ranges = object.getCount();
        if (ranges == null || ranges.length == 0) {
            ranges = new IRange [] { new Range(0L) };
        }
        // The count taken from the ranges decides how many times the loop below walks the same
        // object.
        elements = ArrayIndexHandler.getElements(ranges);
        
        // traverse the array or element
        startOffset = offsetStack.peek();
        // The parent's base offset is duplicated so that element offsets can replace the top entry
        // while the parent entry stays underneath. Example: base 16, element size 4, three
        // elements give starts 16, 20 and 24, and the pop after the loop leaves 16 on top again.
        offsetStack.push(startOffset);
        for (long y = 0; !stopped && y < elements; y++) {
            if (y > 0) {
                // calculate offset of next array element (explicitly call next element)
                startOffset = offsetStack.pop() + ((BackendInstanceObject) object).getSize();
                offsetStack.push(startOffset);
                try {
                    // getDeclaredMethod finds only methods declared by the visitor's own class,
                    // not inherited ones, so a visitor lacking it logs this warning once per
                    // element after the first.
                    Method method = this.visitor.getClass().getDeclaredMethod("setStartOffset",long.class);
                    method.invoke(this.visitor, offsetStack.peek());
                } catch (NoSuchMethodException e1) {
						log.warn(String.format("Class %s does not support method '%s'", this.visitor.getClass().getName(),"setStartOffset"));
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (IllegalAccessException e3) {
                    e3.printStackTrace();
                } catch (InvocationTargetException e4) {
                    e4.printStackTrace();
                }
            }
                    
        	if (vse == VisitorStateEnum.WORKING) {
        		// EXTERNAL objects are handled as base objects, so the template they reference is
        		// not entered.
        		if (object.isLeaf() || object.getSymbolClass() == SymbolClassEnum.EXTERNAL) {
        			this.traverseBaseObject(object);
        		} else {
            		this.traverseStructureObject(object);
        		}
        	} else if (vse == VisitorStateEnum.COMPLETE) {
        	    stopped = true;
        	    return;
        	}
        }
        
        // Pop again because we have increased the base offset before
        offsetStack.pop();
        
        // reset the base offset
        startOffset = offsetStack.peek();
        try {
            Method method = this.visitor.getClass().getDeclaredMethod("setStartOffset",long.class);
            // Hands the restored parent base offset back to the visitor, so offsets after this
            // array start from the parent's base again and not from the last element.
            method.invoke(this.visitor, startOffset);
        } catch (NoSuchMethodException e) {
					log.warn(String.format("Class %s does not support method '%s'", this.visitor.getClass().getSimpleName(),"setStartOffset"));
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
        }

        // Called once per object after all its elements, not once per element.
        if (this.visitor.actOnInstanceObjectEnd(object) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
    }

    @Override
    public void traverseInitializerObject(IInitializerObject object) {
        // Initializer objects are walked once, with no per-element repetition and no use of the
        // offset stack.
        VisitorStateEnum vse = this.visitor.actOnInitializerObjectBegin(object);
        if (vse == VisitorStateEnum.WORKING) {
            if (object.isLeaf()) {
                this.traverseBaseObject(object);
            } else {
                this.traverseStructureObject(object);
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
        if (this.visitor.actOnInitializerObjectEnd(object) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
    }
    
    /**
     * Leaf objects have no children, so the walk is just begin followed by end.
     */
    public void traverseBaseObject(IInstanceObject object) {
        if (this.visitor.actOnBaseObjectBegin(object) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
        if (this.visitor.actOnBaseObjectEnd(object) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
    }
    
    public void traverseBaseObject(IInitializerObject object) {
        if (this.visitor.actOnBaseObjectBegin(object) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
        if (this.visitor.actOnBaseObjectEnd(object) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
    }

    /**
     * Descending through acceptWalker runs the referenced template's own begin and end hooks, so a
     * visitor can skip templates it has already handled. If the name is unknown, nothing is
     * entered, but the end hook still runs.
     */
    public void traverseStructureObject(IInstanceObject object) {
        VisitorStateEnum vse = this.visitor.actOnStructureObjectBegin(object);
        if (vse == VisitorStateEnum.WORKING) {
            String referenceName = object.getReferenceName();
            
            IBaseTemplate refObj = templateList.getInstanceTemplateByName(referenceName);
            if (refObj != null) {
                refObj.acceptWalker(this);
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {
        	stopped = true;
            return;
        }
        if (this.visitor.actOnStructureObjectEnd(object) == VisitorStateEnum.COMPLETE) {
        	stopped = true;
        	return;
        }
    }

    public void traverseStructureObject(IInitializerObject object) {
        // Initializer structure objects are also resolved through getInstanceTemplateByName in the
        // same template list.
        VisitorStateEnum vse = this.visitor.actOnStructureObjectBegin(object);
        if (vse == VisitorStateEnum.WORKING) {
            String referenceName = object.getReferenceName();
            // As in the instance variant, an unknown reference name is skipped silently.
            IBaseTemplate refObj = templateList.getInstanceTemplateByName(referenceName);
            if (refObj != null) {
                refObj.acceptWalker(this);
            }
        } else if (vse == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
        if (this.visitor.actOnStructureObjectEnd(object) == VisitorStateEnum.COMPLETE) {
            stopped = true;
            return;
        }
    }
}
