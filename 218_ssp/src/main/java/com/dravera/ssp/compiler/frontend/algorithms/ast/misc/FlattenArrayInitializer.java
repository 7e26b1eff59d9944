/*
 * Rewrites array initializers in the AST into typed form. Repeat blocks are removed by a nested
 * ReplaceRepeatInitializer, and each initializer on an array type, variable, temporary, instance
 * initializer or redefined type is rebuilt against its ArrayType by InitializerUtils. An array
 * type with no initializer gets a default one spanning all its indices. Begin handlers push the
 * type being entered, array initializers push their element type, and end handlers pop what they
 * pushed. Initializers already rebuilt are recorded so they are neither traversed nor set up
 * again.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.CodeFrameList;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.GlobalSymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;

import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * 1) Removes any RepeatInitializer if present.
 * 2) Adds ArrayElementInitializer if necessary
 */
public class FlattenArrayInitializer extends StateControlledVisitor {

	/** Set of all processed arrays */
	HashSet<ArrayInitializer> processedInitializers = new HashSet<ArrayInitializer>();

	/** Set of all arrays that already have a defined type */
	HashSet<ArrayInitializer> typedInitializers = new HashSet<ArrayInitializer>();
	/**
	 * Stack of type stacks: the inner list on top holds the types enclosing the visited node,
	 * innermost first; each structure element initializer opens its own inner list and drops it on
	 * leaving.
	 */
	LinkedList<LinkedList<IType>> typeStacks = new LinkedList<LinkedList<IType>>();

	/** Replaces repeat blocks within array initializers. */
	ReplaceRepeatInitializer repeatReplacer = new ReplaceRepeatInitializer();

	// ===============================================================
	// Constructor
	// ===============================================================

	/**
	 * Constructor pushes an empty linked list on the stack to keep the stack
	 * non-empty.
	 */
	public FlattenArrayInitializer() {
		LinkedList<IType> stack = new LinkedList<IType>();
		// The outer stack must never be empty, since every handler calls peek() and pushes onto
		// the result; LinkedList.peek would otherwise return null.
		typeStacks.push(stack);
	}

	// ===============================================================
	// Helper Methods
	// ===============================================================
	/**
	 * Replaces repeat initializers within an array initializer.
	 * 
	 * @param ai the array initializer to process
	 */
	private void replaceRepeatInitializers(ArrayInitializer ai, ArrayType at) {
		// Runs from actOnArrayInitializerBegin, so repeat blocks are replaced before this visitor
		// descends into the initializer's children.
		ai.acceptWalker(repeatReplacer);
		repeatReplacer.reset();
		processedInitializers.addAll(repeatReplacer.getProcessedArrayInitializers());
		// Problems found by the replacer are forwarded into this visitor's own problem list.
		this.addProblems(repeatReplacer.getErrors());
	}

	// ===============================================================
	// Overrides
	// ===============================================================

	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer ai) {
		LinkedList<IType> stack = typeStacks.peek();
		// The type on top of the current inner stack must be an array type; its underlying type is
		// pushed, so a nested array initializer sees the next dimension, e.g. the inner
		// initializers of an array of arrays see the inner ArrayType.
		if (stack.size() > 0 && ((IType) stack.peek()).getTypeQualifier() == ETypes.ARRAY) {
			IType at = (IType) stack.peek();
			this.replaceRepeatInitializers(ai, (ArrayType) at);
			stack.push(((ArrayType) at).getUnderlyingType());

		} else {
			setState(VisitorStateEnum.NO_TRAVERSAL);
			reportNodeProblem(ai, EProblemType.INTERNAL_ERROR, "FlattenArrayInitializer: Array Type expected");
			// A null is pushed even on error so the pop in actOnArrayInitializerEnd stays paired
			// with this push.
			stack.push(null);
		}

	}

	@Override
	public void actOnArrayInitializerEnd(ArrayInitializer ai) {
		LinkedList<IType> stack = typeStacks.peek();
		// Removes the element type pushed by actOnArrayInitializerBegin.
		stack.pop();
	}

	@Override
	public void actOnStructureElementInitializerBegin(StructureElementInitializer sei) {
		// The structure type is read from the enclosing inner stack before the new one is pushed,
		// so the member lookup below uses the outer context.
		LinkedList<IType> stack = typeStacks.peek();

		// Create a new stack to handle possible array indices
		LinkedList<IType> newStack = new LinkedList<IType>();
		// Pushed in every branch so actOnStructureElementInitializerEnd can pop it
		// unconditionally.
		typeStacks.push(newStack);

		if ((sei.getInitializer() instanceof ArrayInitializer)) {
			IType t = (IType) stack.peek();
			if (t instanceof StructType) {
				StructType st = (StructType) t;
				
				// A member name the structure does not declare raises InternalCompilerException,
				// which this method does not catch.
				TypeReference elementType = st.lookupElement(sei.getElementName());
				if (elementType == null) 
					throw new InternalCompilerException("Could not find type reference.");
				IType efinal = elementType.getReferencedType();
				// Only one level of RedefinedType is unwrapped, so a member declared with an alias
				// of an array type still puts the ArrayType on the new stack.
				if (efinal instanceof RedefinedType)
					efinal = ((RedefinedType)efinal).getUnderlyingType();
				newStack.push(efinal);
			} else {
				setState(VisitorStateEnum.NO_TRAVERSAL);
				reportNodeProblem(sei, EProblemType.INTERNAL_ERROR, "FlattenArrayInitializer: StructType expected");
			}
		} else if (sei.getInitializer() instanceof StructureInitializer) {
			IType t = (IType) stack.peek();
			if (t instanceof StructType) {
				StructType st = (StructType) t;
				
				TypeReference elementType = st.lookupElement(sei.getElementName());
				if (elementType == null) 
					throw new InternalCompilerException("Could not find type reference.");			
				IType efinal = elementType.getReferencedType();
				if (efinal instanceof RedefinedType)
					efinal = ((RedefinedType)efinal).getUnderlyingType();
				newStack.push(efinal);				
			} else {
				setState(VisitorStateEnum.NO_TRAVERSAL);
				reportNodeProblem(sei, EProblemType.INTERNAL_ERROR, "StructType expected");
			}
		} else {
			// A plain value initializer needs no type context, so its subtree is skipped.
			setState(VisitorStateEnum.NO_TRAVERSAL);
		}
	}

	@Override
	public void actOnStructureElementInitializerEnd(StructureElementInitializer sei) {
		ArrayInitializer ai;

		try {
			LinkedList<IType> stack = this.typeStacks.peek();
			if (sei.getInitializer() instanceof ArrayInitializer) {
				IType t = null;
				// Pops the member type pushed at begin; for a structure initializer member the
				// type is not popped here but discarded with the whole inner stack below.
				t = (IType) stack.pop();
				if (t instanceof ArrayType) {
					ArrayType at = (ArrayType)t;
					if (sei.getInitializer() != null) {
						// The member's initializer is rebuilt against its array type and replaced
						// only when setupInitializer returns a non-null result.
						ai = this.setupInitializer(at, (ArrayInitializer) sei.getInitializer());
						if (ai != null)
							sei.setInitializer(ai);
					}
				} else {
					reportNodeProblem(sei, EProblemType.INTERNAL_ERROR, "ArrayType expected");
				}
			}
			// Closes the inner stack opened at begin, restoring the enclosing context.
			this.typeStacks.pop();
			
		} catch (EmptyStackException e) {
			reportNodeProblem(sei, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch(InternalCompilerException e) {
			reportInternalError(e, sei);
		}
	}


	@Override
	public void actOnArrayTypeBegin(ArrayType at) {
		LinkedList<IType> stack = this.typeStacks.peek();
		stack.push(at);
	}

	@Override
	public void actOnArrayTypeEnd(ArrayType type) {
		ArrayInitializer ai = null;
		
		try {
			LinkedList<IType> stack = this.typeStacks.peek();
			// The type is popped before setupInitializer, so the stack is balanced whether or not
			// setup throws.
			stack.pop();

			if (type.getInitializer() != null) {
				ai = this.setupInitializer(type, (ArrayInitializer) type.getInitializer());
				if (ai != null) type.setInitializer(ai);
			} else {
				// Without an initializer a default one is created covering every index with a null
				// value: a count of 10 gives one element initializer spanning 0 to 9.
				long ecount = type.getElementCountWithoutNested();
				ai = new ArrayInitializer();
				ai.addChildInitializer(new ArrayElementInitializer(0, ecount-1, null));
				type.setInitializer(ai);
			}
		} catch (EmptyStackException e) {
			reportTypeProblem(type, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch(InternalCompilerException e) {
			reportInternalError(e, type);
		}
	}

	@Override
	public void actOnStructTypeBegin(StructType st) {
		LinkedList<IType> stack = typeStacks.peek();
		stack.push(st);
	}

	@Override
	public void actOnStructTypeEnd(StructType type) {
		LinkedList<IType> stack = typeStacks.peek();
		stack.pop();
	}


	@Override
	public void actOnVariableBegin(Variable var) {
		try {
			LinkedList<IType> stack = typeStacks.peek();

			// push the variable type onto the stack
			if (var.getType() instanceof RedefinedType) {
				IType ftype = var.getType();
				if (ftype == null)
					throw new InternalCompilerException("Could not find variable type.");
				RedefinedType rtype = (RedefinedType) ftype;
				stack.push(rtype.getUnderlyingType());
			} else {
				stack.push(var.getType());
			}
		} catch(EmptyStackException e) {
			reportNodeProblem(var, EProblemType.INTERNAL_ERROR, e.getMessage());
		}		
	}


	@Override
	public void actOnVariableEnd(Variable var) {
		try {
			// the next step depends on the variables type
			IType type = var.getType();
		
			if (var.getInitializer() != null) {
				
				// A directly declared array and an alias of an array both lead to the same setup;
				// other types keep their initializer unchanged.
				if (type instanceof ArrayType) {
					ArrayInitializer init = setupInitializer((ArrayType) type, (ArrayInitializer)var.getInitializer());
					if (init != null)
						var.setInitializer(init);	
				} else if (type instanceof RedefinedType) {
					// type redefines array?
					type = ((RedefinedType) type).getUnderlyingType();
					if (type instanceof ArrayType) {
						ArrayInitializer init = setupInitializer((ArrayType) type, (ArrayInitializer)var.getInitializer());
						if (init != null)
							var.setInitializer(init);	
					}
				}
			}
		} catch(EmptyStackException e) {
			reportNodeProblem(var, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch(InternalCompilerException e) {
			this.reportInternalError(e, var);
		}	
	}

	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer ii) {
		try {
			LinkedList<IType> stack = typeStacks.peek();
			TypeReference ref = ii.getDeclaredType();
			// The declared type is pushed with one level of RedefinedType unwrapped, matching how
			// variables push their type.
			IType t = ref.getReferencedType();
			if (t instanceof RedefinedType)
				stack.push(((RedefinedType)t).getUnderlyingType());
			else
				stack.push(t);			
		} catch(EmptyStackException e) {
			reportNodeProblem(ii, EProblemType.INTERNAL_ERROR, e.getMessage());
		}
	}

	@Override
	public void actOnInstanceInitializerEnd(InstanceInitializer ii) {
		try {
			TypeReference ref = ii.getDeclaredType();
			IType t = ref.getReferencedType();

			// Only a type that is an ArrayType as referenced is set up here; a RedefinedType is
			// not unwrapped in this handler.
			if (t instanceof ArrayType && ii.getInitializer() != null) {
				ArrayInitializer init = setupInitializer((ArrayType) t, (ArrayInitializer)ii.getInitializer());
				if (init != null)
					ii.setInitializer(init);
			}

		} catch(EmptyStackException e) {
			reportNodeProblem(ii, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch(InternalCompilerException e) {
			this.reportInternalError(e, ii);
		}
	}


	@Override
	public void actOnRedefinedTypeBegin(RedefinedType rt) {
		IType t = rt.getUnderlyingType();
		LinkedList<IType> stack = typeStacks.peek();
		// The underlying type, not the alias itself, becomes the context for the alias's own
		// initializer.
		stack.push(t);
	}


	@Override
	public void actOnRedefinedTypeEnd(RedefinedType rt) {
		try {
			LinkedList<IType> stack = typeStacks.peek();			
			stack.pop();
			IType t = rt.getUnderlyingType();

			// An initializer stored on the alias is rebuilt against the underlying ArrayType.
			if (t instanceof ArrayType && rt.getInitializer() != null) {
				ArrayInitializer ai = this.setupInitializer((ArrayType) t, (ArrayInitializer) rt.getInitializer());
				if (ai != null)
					rt.setInitializer(ai);
			}
		} catch(EmptyStackException e) {
			reportTypeProblem(rt, EProblemType.INTERNAL_ERROR, e.getMessage());
		} catch(InternalCompilerException e) {
			this.reportInternalError(e, rt);

		}
	}


	@Override
	public void actOnRepeatInitializerBegin(RepeatInitializer ri) {
		// Repeat blocks inside array initializers are removed before children are visited, so
		// reaching one here is reported as an internal error.
		reportNodeProblem(ri, EProblemType.INTERNAL_ERROR,
				"RepeatInitializers must not appear in FlattenArrayInitializer");
	}


	@Override
	public void actOnCodeFrameListBegin(CodeFrameList cfl) {
	  // Code frames are not descended into, so initializers inside code are left untouched by this
	  // pass.
	  setState(VisitorStateEnum.NO_TRAVERSAL);
	}


	@Override
	public void actOnGlobalSymbolReferenceBegin(GlobalSymbolReference global) {
	  // Global symbol references are not descended into.
	  setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnSymbolTableEnd(SymbolTable st) {
	  setState(VisitorStateEnum.NO_TRAVERSAL);
	}


  @Override
  public void actOnStructElementBegin(StructElement element) {
    IType t = element.getTypeObject();
    
    // A member with no type object, or with an array type, is neither walked nor set up through
    // this path.
    if (t == null)
      setState(VisitorStateEnum.NO_TRAVERSAL);
    else if (t instanceof ArrayType) {
      // don't process type and initializers
      setState(VisitorStateEnum.NO_TRAVERSAL);
    }
  }

  @Override
  public void traverseArrayInitializer(ArrayInitializer array) {
    // Initializers already produced by setupInitializer are skipped, so a rebuilt initializer is
    // not traversed again.
    boolean processed = typedInitializers.contains(array);
    processed = processed || typedInitializers.contains(array);    
    // only traverse initializers that have not been typed yet
    if (!processed)
      super.traverseArrayInitializer(array);
  }
  
  @Override
  public void traverseStructElement(StructElement element) {
    // NO_TRAVERSAL only stops the walk of this element's type; it is turned back into WORKING so
    // the end handler and following siblings still run.
    actOnStructElementBegin(element);

    if (getState() == VisitorStateEnum.WORKING) {
      IType t = element.getTypeObject();
      if (t != null) t.acceptWalker(this);
    } 
    if (getState() == VisitorStateEnum.NO_TRAVERSAL) 
      setState(VisitorStateEnum.WORKING);

    if (getState() == VisitorStateEnum.WORKING) 
      actOnStructElementEnd(element);
  }

  
  @Override
  public void actOnTemporaryVariableBegin(TemporaryVariable variable) {
    try {
      LinkedList<IType> stack = typeStacks.peek();

      // push the variable type onto the stack
      IType rtype = variable.getType();
      if (rtype instanceof RedefinedType) {
        // Mirrors actOnVariableBegin: one level of RedefinedType is unwrapped before pushing.
        stack.push(((RedefinedType) rtype).getUnderlyingType());
      } else {
        stack.push(rtype);
      }
    } catch(EmptyStackException e) {
      reportNodeProblem(variable, EProblemType.INTERNAL_ERROR, e.getMessage());
    }   
  }

  @Override
  public void actOnTemporaryVariableEnd(TemporaryVariable variable) {
    try {
    // the next step depends on the variables type
    IType type = variable.getType();
    
    if (variable.getInitializer() != null) {
      
      // Same rules as actOnVariableEnd: a direct array or an alias of an array has its initializer
      // rebuilt and replaced when the result is non-null.
      if (type instanceof ArrayType) {
        ArrayInitializer init = setupInitializer((ArrayType) type, (ArrayInitializer)variable.getInitializer());
        if (init != null)
          variable.setInitializer(init); 
      } else if (type instanceof RedefinedType) {
        // type redefines array?
        type = ((RedefinedType) type).getUnderlyingType();
        if (type instanceof ArrayType) {
          ArrayInitializer init = setupInitializer((ArrayType) type, (ArrayInitializer)variable.getInitializer());
          if (init != null)
            variable.setInitializer(init);  
        }
      }
    }
    } catch(EmptyStackException e) {
      reportNodeProblem(variable, EProblemType.INTERNAL_ERROR, e.getMessage());
    } catch(InternalCompilerException e) {
      this.reportInternalError(e, variable);
    }   
  }

  @Override
  public void traverseArrayType(ArrayType type) {
    actOnArrayTypeBegin(type);

    // Only the array's initializer is walked here, not its underlying type.
    if (getState() == VisitorStateEnum.WORKING) {
      ABaseInitializer init = type.getInitializer();
      if (init != null) 
        init.acceptWalker(this);
    }

    // A subtree halted with NO_TRAVERSAL still lets actOnArrayTypeEnd run; any other state skips
    // it.
    if (getState() == VisitorStateEnum.NO_TRAVERSAL) 
      setState(VisitorStateEnum.WORKING);


    if (getState() == VisitorStateEnum.WORKING) 
      actOnArrayTypeEnd(type);
  }
	

  private ArrayInitializer setupInitializer(ArrayType at, ArrayInitializer init) {
    ArrayInitializer ai, ret = init;

    // Only process an array initializer iff it hasn't been processed before
    boolean processed = true;
    // An initializer is set up at most once: anything already in typedInitializers is returned
    // unchanged.
    processed = processed && typedInitializers.contains(init);
    if (init != null && !processed) {
      // The rebuilt initializer returned by InitializerUtils is recorded, so later calls and
      // traverseArrayInitializer leave it alone; a null input is returned as null, and callers
      // then keep their initializer.
      ai = InitializerUtils.setupArrayInitializerWithType((ArrayInitializer) init, (ArrayType) at);
      typedInitializers.add(ai);
      ret = ai;
    }
    return ret;
    
  }


}
