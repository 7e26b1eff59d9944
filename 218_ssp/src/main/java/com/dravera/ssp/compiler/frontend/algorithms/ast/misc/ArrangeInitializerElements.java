/*
 * Reorders the element initializers of structure initializers so they follow the structure type,
 * and descends through nested structures and arrays to do the same there. Each variable or
 * instance initializer pushes its initializer onto initializerStack. Each step below pushes the
 * nested initializer that matches the type being walked, so the top of the stack belongs to the
 * type node being visited. The overrides walk the type, not the initializer, so struct elements
 * are met in declared order. Begin and end handlers keep pushes and pops balanced, and a
 * NO_TRAVERSAL state is turned back into WORKING after the skipped subtree so that siblings are
 * still processed.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.InternalVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;

import java.util.LinkedList;

public class ArrangeInitializerElements extends StateControlledVisitor {
	
	/**
	 * Initializers that mirror the nesting of the current type walk, with the one for the visited
	 * type node on top; an entry is null when a variable has no initializer.
	 */
	LinkedList<ABaseInitializer> initializerStack = new LinkedList<ABaseInitializer>();
	
	@Override
	public void actOnVariableBegin(Variable variable) {
		// only work on variables with initializers here, we are looking for structure and array initializers here
		//
		ABaseInitializer baseInit = variable.getInitializer();
		// A scalar or missing initializer has nothing to reorder, so the type walk is skipped.
		if ((baseInit == null) || !(baseInit instanceof ArrayInitializer || baseInit instanceof StructureInitializer)) {
			setState( VisitorStateEnum.NO_TRAVERSAL);
		}
		
		// Pushed even when skipping, null included, because traverseVariable resets the state and
		// still reaches actOnVariableEnd, whose pop must find this entry.
		initializerStack.push(baseInit);
	}
	
	@Override
	public void actOnVariableEnd(Variable variable) {
		initializerStack.pop();
	}
	
	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer) {
		// only work on variables with initializers here, we are looking for structure and array initializers here
		//
		ABaseInitializer baseInit = instanceInitializer.getInitializer();
		// Same rule as for variables; the push below is matched by the pop in
		// actOnInstanceInitializerEnd, which runs even when the walk was skipped.
		if ((baseInit == null) || !(baseInit instanceof ArrayInitializer || baseInit instanceof StructureInitializer)) {
			setState( VisitorStateEnum.NO_TRAVERSAL);
		}
		
		initializerStack.push(baseInit);
	}
	
	@Override
	public void actOnInstanceInitializerEnd(InstanceInitializer instanceInitializer) {
		initializerStack.pop();
	}
	
	@Override
	public void actOnStructElementBegin(StructElement structElement) {
		String name = structElement.getName();
		// The top is the structure initializer pushed by the enclosing variable, instance
		// initializer, struct element or array element.
		ABaseInitializer baseInit = initializerStack.peek();
		
        if (baseInit instanceof StructureInitializer) {
            // Elements are matched by name, not by position, so the order written in the source
            // initializer does not matter.
            StructureElementInitializer seInit = ((StructureInitializer)baseInit).lookupElement(name);
            
            if (seInit == null) {
                // All named components need to be find elements here.
                //
                reportProblem(EProblemType.INTERNAL_ERROR,
                        String.format("Sorting Structure initializer elements: element '%s' not found", name));
				// Skips only this element's subtree; traverseStructElement resets the state to
				// WORKING, so the remaining sibling elements are still handled.
				setState(VisitorStateEnum.NO_TRAVERSAL);
            } else {
	            // remove first from list and add them again stack later
	            //
	            ((StructureInitializer)baseInit).getElementInitializers().remove(seInit);
	            ((StructureInitializer)initializerStack.peek()).addChildInitializer(seInit);
            }
        } else {
            // Reached when a struct-typed slot holds some other kind of initializer, for example
            // an array initializer given for a struct element.
            reportProblem(EProblemType.INTERNAL_ERROR,
                    String.format("Expecting StructureInitializer object for structure element'%s", name));
			setState(VisitorStateEnum.NO_TRAVERSAL);
        }
	}
	
	@Override
	public void traverseStructType(StructType type) {
		actOnStructTypeBegin(type);
			
		if (getState() == VisitorStateEnum.WORKING) {
			for (StructElement element : type.getElements()) {
				element.acceptWalker(this);
			}
		}
		
		// Clears a skip requested by actOnStructTypeBegin or a child, so the walk goes on with the
		// next sibling of this struct.
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		
		if (getState() == VisitorStateEnum.WORKING) {
			actOnStructTypeEnd(type);
		}
	}
	
	@Override
	public void traverseStructElement(StructElement structElement) {
		actOnStructElementBegin(structElement);
		
		if (getState() == VisitorStateEnum.WORKING) {
			IType type = structElement.getTypeObject();
			
			if (type != null) {
				// unravel redefined types here
				//
				IType elementType = type;
	
				// Only one level of redefinition is unwrapped; this decides whether the element
				// has nested initializers to follow.
				if (elementType instanceof RedefinedType) {
					elementType = ((RedefinedType)elementType).getUnderlyingType();
				}
	
				if (elementType instanceof ArrayType || elementType instanceof StructType) {	
					// Looked up again after actOnStructElementBegin re-added the element; pushing
					// its inner initializer puts the element's own value on top for the sub-type
					// walk.
					StructureInitializer strInit = (StructureInitializer)initializerStack.peek();
					StructureElementInitializer elemInit = strInit.lookupElement(structElement.getName());
					if (elemInit == null) {
						throw new InternalCompilerException("Could not find structure initializer element.");
					}
					
					// get the appropriate initializer to the stack before traversing the sub types 
					//
					initializerStack.push(elemInit.getInitializer());
					 
					// Walks the original type, so a redefined type passes through
					// traverseRedefinedType to its referenced type.
					type.acceptWalker(this);
					initializerStack.pop();
				}
			}
		}
		
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		
		if (getState() == VisitorStateEnum.WORKING) {
			actOnStructElementEnd(structElement);
		}
	}
	
	@Override
	public void traverseRedefinedType(RedefinedType redefinedType) {
		actOnRedefinedTypeBegin(redefinedType);
			
		if (getState() == VisitorStateEnum.WORKING) {
		TypeReference type = redefinedType.getRedefinedType();
			if (type != null) {
				// Continues into the referenced type with the stack unchanged, because a
				// redefinition adds no level of initializer.
				type.getReferencedType().acceptWalker(this);
			}
		}
		
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		
		if (getState() == VisitorStateEnum.WORKING) {
			actOnRedefinedTypeEnd(redefinedType);
		}
	}
	
	/* 
	 * Traverse a variable, override this as the initializer expects a special ordering when parsing the
	 * initializer element list
	 * 
	 */
	@Override
	public void traverseVariable(Variable variable) {
		actOnVariableBegin(variable);
		
		// Reached only when actOnVariableBegin found an array or structure initializer.
		if (getState() == VisitorStateEnum.WORKING) {			
			IType type = variable.getType();
			if (type == null) {
				// An aggregate initializer cannot be matched to elements without the variable's
				// type.
				throw new InternalCompilerException("Could not find variable type.");
			}
			type.acceptWalker(this);
		}
		
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		
		if (getState() == VisitorStateEnum.WORKING) {
			actOnVariableEnd(variable);
		}
	}
	
	@Override
	public void traverseInstanceInitializer(InstanceInitializer instanceInitializer) {
		
		actOnInstanceInitializerBegin(instanceInitializer);
		
		if (getState() == VisitorStateEnum.WORKING) {			
			// Walks the declared type so that its elements are matched against the initializer
			// just pushed.
			instanceInitializer.getDeclaredType().getReferencedType().acceptWalker(this);
		}
		
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		
		if (getState() == VisitorStateEnum.WORKING) {
			actOnInstanceInitializerEnd(instanceInitializer);
		}
	}
	
	@Override
	public void traverseInternalVariable(InternalVariable variable) {
		
		// An internal variable is a variable: its initializer is pushed and popped the same way.
		actOnVariableBegin(variable);
		
		if (getState() == VisitorStateEnum.WORKING) {			
			IType type = variable.getType();
			if (type == null) {
				throw new InternalCompilerException("Could not find variable type.");
			}
			type.acceptWalker(this);
		}
		
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		
		if (getState() == VisitorStateEnum.WORKING) {
			actOnVariableEnd(variable);
		}
	}
	
	@Override
	public void traverseArrayType(ArrayType arrayType) {
		actOnArrayTypeBegin(arrayType);
		
		// Iterate through each array element on the stack
		//
		ArrayInitializer arrInit = (ArrayInitializer)initializerStack.peek();
		for (ABaseInitializer e : arrInit.getElements()) {
			// push array element to stack
			//
			ArrayElementInitializer arrElemInit = (ArrayElementInitializer)e;
			ABaseInitializer i = arrElemInit.getInitializer();
			
			initializerStack.push(i);
			IType underlying = arrayType.getUnderlyingType();
			if (underlying == null) {
				throw new InternalCompilerException("Could not find underlying type.");
			}
			
			underlying.acceptWalker(this);
			
			initializerStack.pop();
		}
		
		
		// Same reset as in the other traversals, so the walk continues after this array.
		if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
			setState(VisitorStateEnum.WORKING);
		}
		
		if (getState() == VisitorStateEnum.WORKING) {
			actOnArrayTypeEnd(arrayType);
		}
	}
}
