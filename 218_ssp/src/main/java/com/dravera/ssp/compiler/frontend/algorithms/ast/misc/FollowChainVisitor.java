package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ASymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.LinkedList;
import java.util.List;

/**
 * Class FollowChainVisitor follows symbol reference chains within variable
 * references in order to determine the final type
 */
public class FollowChainVisitor extends StateControlledVisitor {
  /**
   * Stack of context types; the top entry is the structure, POU or array against which the next
   * reference segment is resolved.
   */
  private final LinkedList<IType> typeStack = new LinkedList<IType>();  
  
  private TypeTable typeTable = null;

  private IType targetType = null;
  private IType rootType = null;  
  /**
   * Counts named segments that must be skipped because resolveArrayType has already pushed their
   * type.
   */
  private int skipCount = 0;
  /**
   * Set once a segment resolves to a non-structured type; any later named segment is then reported
   * as a type mismatch.
   */
  private boolean chainBroken = false;
  
  public FollowChainVisitor() {
  }
  
  /**
   * Initialize the visitor with a type. The type must be a structured type.
   * @param initCtx the start type, a POU or structure type
   */
  public void setStartContext(IType initCtx) throws InternalCompilerException {
    // Only POU and structure types may start a chain, because the first segment is looked up as
    // one of their elements.
    if (!(initCtx instanceof PouType) && !(initCtx instanceof StructType))
      throw new InternalCompilerException("Internal compiler error: Start type is not a structured type");
    
    this.typeStack.push(initCtx);
  }
  
  /**
   * Resolve an array type without following the whole chain. This method
   * should only be called by code that depends on resolving array symbol references.
   * @param type the array type to resolve
   */
  public void resolveArrayType(ArrayType type) {
    // For an array of arrays, the innermost element type is used; for example, an array of arrays
    // of a struct yields the struct.
    IType target = findInnermostType(type);    
    if (target instanceof IStructuredType) {
      typeStack.push(target);
      // The next named segment names this array, whose element type is already on the stack, so
      // that segment must not be resolved again.
      skipCount++;
    } else  
      targetType = target;
  }
  
  /**
   * Find the innermost Type of a (multi dimensional) Array
   * @param at The Array Type
   * @return The innermost type
   */
  private IType findInnermostType(ArrayType at) {
    IType ut = at.getUnderlyingType();
    
    if (ut instanceof ArrayType) 
      return findInnermostType((ArrayType)ut); // if it's an array, go deeper
    else
      return at.getUnderlyingType();
  }

  public void setTypeTable(TypeTable typeTable) {
    this.typeTable = typeTable;
  }

  /**
   * Get the target type resolved during this traversal. If the target type is 
   * not set and the chain is not broken, the top of the context type stack is
   * returned. 
   * @return Type Target type of the last referenced symbol element
   */
  public IType getTargetType() {
    // Without an explicit target type the last pushed type is the result; after a broken chain the
    // result stays null.
    if (targetType == null) {
      if (!chainBroken)
        targetType = typeStack.peek();
    }

    return targetType;
  }


  /**
   * Return the type of the fist element in a variable reference. 
   * 
   * @return The first type in the chain.
   */
  public IType getRootType() {
    return rootType;
  }


  @Override
  public void actOnVariableReferenceBegin(VariableReference vref) {
    // Each new reference starts a fresh resolution, so the results of the previous chain are
    // cleared.
    chainBroken = false;
    targetType = null;
    rootType = null;
    
  }

  @Override
  public void actOnTypeReferenceBegin(TypeReference nref) {
    chainBroken = false;
    targetType = null;

    rootType = lookupReferencedType(nref);
  }

  private IType lookupReferencedType(ASymbolReference nref) {
    IType ref = null;
    
    String name = nref.getName();
    List<IType> types = typeTable.lookup(name);
    
    
    if (types != null) {
      
      // Only the first type registered under a name is used.
      ref = types.get(0);        
      if (ref == null) {
        reportNodeProblem(nref, EProblemType.TYPE_MISMATCH, 
            String.format("Referenced type %s not found in type table", name));
        setState(VisitorStateEnum.NO_TRAVERSAL);
      }          
    } else {
      reportNodeProblem(nref, EProblemType.TYPE_MISMATCH, 
          String.format("Referenced type %s not found in type table", name));
      setState(VisitorStateEnum.NO_TRAVERSAL);
    }
    return ref;
  }
  
  @Override
  public void actOnPouReferenceBegin(PouReference ref) {
    // A target type already resolved means this POU reference is not the start of a chain, so its
    // subtree is skipped.
    if (this.targetType != null) {
      setState(VisitorStateEnum.NO_TRAVERSAL);
    } else {
      String name;
      
      chainBroken = false;
      targetType = null;
      
      
      // do we have a type in the context?
      if (this.typeStack.size() > 0) {
        IType top = this.typeStack.peek();  
        if (top != null && top instanceof IStructuredType) {
          IStructuredType stype = (IStructuredType) top;
          TypeReference tref;
          tref = stype.lookupElement(ref.getName());
          if (tref != null) {
            name = tref.getName();
            List<IType> types = typeTable.lookup(name);
            if (types!=null)
              rootType = types.get(0);              
          }
        }
        
      }
      
      
      
    }
  }

  @Override
  public void actOnNamedReferenceSegmentBegin(NamedReferenceSegment seg) {
    if (this.skipCount == 0) {
      try {
        String name;
        List<IType> types;
        IType ref = null;
  
        // if a non-structured type was found earlier, no further type information
        // can be resolved.
        if (chainBroken) {
          String typeName = targetType.getTypeName();
          targetType = null;
          throw new InternalCompilerException(String.format("Chain broken, element %s is not a structured element", typeName));
        }

        // Get referenced type from top of stack
        IType top = this.typeStack.peek(); 
        if (top instanceof IStructuredType) {
          IStructuredType stype = (IStructuredType) top;
          TypeReference tref;
          tref = stype.lookupElement(seg.getSegmentName());
          
          if (tref == null)
            throw new InternalCompilerException(String.format("Element %s not found in %s", 
                seg.getSegmentName(), stype.getContainerName()));
          name = tref.getName();            
        } else 
          name = top.getTypeName();        

        // check if the type is a user type
        types = typeTable.lookup(name);
        if (types == null) {
          // try primitive
          ref = InternalTypes.lookupType(name);
          if (ref == null) {
            throw new InternalCompilerException(String.format("Referenced type %s not found in type table", name));          }
        } else {
          ref = types.get(0);
          if (ref == null) 
            throw new InternalCompilerException(String.format("Referenced type %s not found in type table", name));          
        }


        // set the root type after a successful type lookup
        if (rootType == null)
          rootType = ref;
        
        if (ref instanceof RedefinedType)
          ref = (((RedefinedType)ref).getUnderlyingType());
        
        if (ref instanceof IStructuredType ) {
          typeStack.push(ref);
          // if a StructType, PouType is returned, another segment
          // reference can be resolved.        
        } else if (ref instanceof ArrayType) {
          typeStack.push(ref);
          // if an array type was found, all following index references
          // need further resolving.
          //Otherwise, all following segment references shall lead to a type mismatch error.
        } else {
          // indicate, that the chain has been broken
          chainBroken = true;
          targetType = ref;
        }
        
      } catch(InternalCompilerException e) {
        super.reportNodeProblem(seg, EProblemType.TYPE_MISMATCH, e.getMessage());
        setState(VisitorStateEnum.NO_TRAVERSAL);
        // this is not a valid state, return immediately
        return;
      }
    } else
      skipCount--;
  }

  @Override
  public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment seg) {
    IType ref = null;       
    // Index expressions are not walked; only the element type of the indexed array is resolved
    // here.
    setState(VisitorStateEnum.NO_TRAVERSAL);;
    try {
      List<IType> types;
      IType top = this.typeStack.peek();
      if (top instanceof ArrayType) {
        ArrayType atype = (ArrayType) top;
        TypeReference tref;
        tref = atype.getElementTypeReference();
        // The element type reference may not be resolved yet, in which case it is looked up by
        // name as for named segments.
        ref = tref.getReferencedType();
        String name;
        
        if (ref == null) {
          // unresolved element type reference, look it up by name
          name = tref.getName();
          // check if the type is a user type
          types = typeTable.lookup(name);
          if (types == null) {
            // try primitive
            ref = InternalTypes.lookupType(name);
            if (ref == null) {
              throw new Exception(String.format("Referenced type %s not found in type table", name));
            }
          } else {
            ref = types.get(0);
            if (ref == null) 
              throw new Exception(String.format("Referenced type %s not found in type table", name));          
          }
        }        


        if (ref instanceof RedefinedType) {
          ref = ((RedefinedType)ref).getUnderlyingType();
        }
        
        
        if (ref instanceof IStructuredType ) {
          typeStack.push(ref);
          // if a StructType, PouType is returned, another segment
          // reference can be resolved.        
        } else if (ref instanceof ArrayType) {
          typeStack.push(ref);
          // if an array type was found, all following index references
          // need further resolving.
          //Otherwise, all following segment references shall lead to a type mismatch error.
        } else {  
          chainBroken = true;
          targetType = ref;
        }
      } else {
        // An index on a non-array type pushes nothing and leaves the stack unchanged.
        reportNodeProblem(seg, EProblemType.INTERNAL_ERROR, "expecting array type on stack");        
      }
      
    } catch(Exception e) {
      super.reportNodeProblem(seg, EProblemType.TYPE_MISMATCH, e.getMessage());
    }
    
  }


}
