/*
 * Merges one initializer tree into another so that values already in the target win and the source
 * only fills gaps. `redefined` dispatches on the initializer kind: structures are merged element
 * by element by name, and arrays are merged range by range by `ArrayInitializerMerger`. Both
 * recurse back into `redefined` with the element's type. `redefinedWithAccess` first walks an
 * access path through the source with `ResolveInitializerAccess`, then merges at that point and
 * writes the result back into the source tree.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.IHaveAChildInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;

import java.util.List;
import java.util.ListIterator;

/**
 * Class that merges two initializers.
 */
public final class MergeInitializers {

  /**
   * Entry point for a merge. A null source is an error. A null target yields the source itself.
   * Otherwise both must be the same concrete class. Structures and arrays are merged into the
   * target and the target is returned. Any other kind returns the target unchanged, so an existing
   * value is never overwritten.
   */
  public static ABaseInitializer redefined(ABaseInitializer target, ABaseInitializer source, IType type) {
    if (source == null) {
      throw new InternalCompilerException("Unable to merge data from null pointer");
    }

    if (target == null) {
      return source;
    } else if (target.getClass() != source.getClass()) {
      throw new InternalCompilerException("Unable to merge different initializer types");
    }

    if (target instanceof StructureInitializer) {
      return mergeStructures((StructureInitializer) target, (StructureInitializer) source, type);
    } else if (target instanceof ArrayInitializer) {
      ArrayType arrayType = (ArrayType) InitializerUtils.resolveType(type);
      mergeArrays((ArrayInitializer) target, (ArrayInitializer) source, arrayType);
      // Runs after `mergeArrays` so that it works on the element list as the merge left it.
      InitializerUtils.setupArrayInitializerType(arrayType, (ArrayInitializer) target);

      return target;
    } else {
      return target;
    }
  }

  /**
   * With an empty path this is a plain merge. Otherwise the path is resolved inside `source`, not
   * `target`. The holder found there gets the merge of `target` with its current initializer.
   * `type` is passed unchanged to that merge, so it is the type used at the end of the path.
   */
  public static ABaseInitializer redefinedWithAccess(ABaseInitializer target, ABaseInitializer source, IType type, List<ReferenceSegment> access) {
    // The empty check must come first, because `resolve` returns null for an empty path.
    if (access.isEmpty()) {
      return redefined(target, source, type);
    }

    IHaveAChildInitializer resolved = ResolveInitializerAccess.resolve(source, access);
    if (resolved == null) {
      throw new InternalCompilerException("Could not resolve complex initializer");
    }

    ABaseInitializer mergeResult = MergeInitializers.redefined(target, resolved.getInitializer(), type);
    // Writes the merged value into the source tree, replacing the resolved holder's initializer in
    // place.
    resolved.setInitializer(mergeResult);

    return mergeResult;
  }

  private static void mergeArrays(ArrayInitializer target, ArrayInitializer source, ArrayType type) {
    IType underlyingType = type.getUnderlyingType();
    new ArrayInitializerMerger(target, source, underlyingType).merge();
  }

  /**
   * Walks the source elements and matches each by name in the target. Nested structures and arrays
   * get a target slot created when missing, then recurse with the element type looked up in the
   * structure type. Plain values are copied only into an absent or null slot.
   */
  private static ABaseInitializer mergeStructures(StructureInitializer target, StructureInitializer source, IType type) {
    for (StructureElementInitializer elementInitializer : source.getElementInitializers()) {
      ABaseInitializer containedInitializer = elementInitializer.getInitializer();

      StructureElementInitializer structureElement = target.lookupElement(elementInitializer.getElementName());

      if (containedInitializer instanceof StructureInitializer) {
        if (structureElement == null) {
          structureElement = new StructureElementInitializer();
          structureElement.setElementName(elementInitializer.getElementName());
          structureElement.setInitializer(new StructureInitializer());

          target.addChildInitializer(structureElement);
        }

        ABaseInitializer remainder = structureElement.getInitializer();

        // Only a `RedefinedType` is resolved here. Any other type must already be a `StructType`,
        // or the cast below throws.
        IType resolvedType = type instanceof RedefinedType
            ? InitializerUtils.resolveType(type)
            : type;

        TypeReference typeReference = ((StructType) resolvedType).lookupElement(elementInitializer.getElementName());
        if (typeReference == null) {
          throw new InternalCompilerException("Could not find type reference of initializer");
        }

        structureElement.setInitializer(redefined(remainder, containedInitializer, typeReference.getReferencedType()));
      } else if (containedInitializer instanceof ArrayInitializer) {
        if (structureElement == null) {
          structureElement = new StructureElementInitializer();
          structureElement.setElementName(elementInitializer.getElementName());

          // Builds a placeholder array with one single-index element holding null per top-level
          // element of the source array. When these are merged, each null target initializer makes
          // `redefined` take the source value. For example, a count of 3 gives elements 0, 1 and
          // 2.
          ArrayInitializer stubArrayInit = new ArrayInitializer();
          int countDim = (int) ((ArrayInitializer) containedInitializer).getType().getElementCountWithoutNested();
          for (int i = 0; i < countDim; i++) {
            stubArrayInit.addChildInitializer(new ArrayElementInitializer(i, null));
          }
          structureElement.setInitializer(stubArrayInit);

          target.addChildInitializer(structureElement);
        }

        ABaseInitializer remainder = structureElement.getInitializer();

        IType resolvedType = type instanceof RedefinedType
            ? InitializerUtils.resolveType(type)
            : type;

        TypeReference typeReference = ((StructType) resolvedType).lookupElement(elementInitializer.getElementName());
        if (typeReference == null) {
          throw new InternalCompilerException("Could not find type reference");
        }

        structureElement.setInitializer(redefined(remainder, containedInitializer, typeReference.getReferencedType()));
      } else {
        // A missing element is added by adding the source element object itself to the target. An
        // existing element with a non-null initializer is left as is.
        if (structureElement == null) {
          target.addChildInitializer(elementInitializer);
        } else {
          if (structureElement.getInitializer() == null) {
            structureElement.setInitializer(containedInitializer);
          }
        }
      }
    }

    return target;
  }

  /**
   * Merges two array initializers by walking the target's and the source's element lists in
   * parallel, with both iterators held as state across calls. Each target element is replaced in
   * place by the pieces where it meets the source elements.
   */
  private static class ArrayInitializerMerger {
    private ListIterator<ABaseInitializer> targetIterator;
    private ListIterator<ABaseInitializer> sourceIterator;

    private IType elementType;

    public ArrayInitializerMerger(ArrayInitializer target, ArrayInitializer source, IType elementType) {
      this.targetIterator = target.getElements().listIterator();
      this.sourceIterator = source.getElements().listIterator();
      this.elementType = elementType;
    }

    /**
     * Visits every target element once. Each call advances `targetIterator` past the pieces it
     * inserts.
     */
    public void merge() {
      do {
        mergeElement((ArrayElementInitializer) targetIterator.next());
      } while (targetIterator.hasNext());
    }

    /**
     * Removes the target element, then consumes source elements. For each overlapping one, it
     * inserts a piece covering the intersection of the two ranges, whose value is the merge of the
     * two initializers. It stops when the pieces' sizes add up to the target range's size or the
     * source runs out. For example, target [0..4] with source [0..1] and [2..6] yields pieces
     * [0..1] and [2..4].
     */
    private void mergeElement(ArrayElementInitializer targetElement) {
      targetIterator.remove();

      IRange targetRange = targetElement.getIndexRange();
      long numberOfElements = targetRange.size();
      int currentElementNumber = 0;

      while (currentElementNumber < numberOfElements && sourceIterator.hasNext()) {
        ArrayElementInitializer arrayElementInitializer = (ArrayElementInitializer) sourceIterator.next();
        IRange nextRelevantRange = arrayElementInitializer.getIndexRange();

        if (overlaps(targetRange, nextRelevantRange)) {
          // merge, put element back into iterator and go forward
          ArrayElementInitializer left = targetElement.copy();
          ArrayElementInitializer mergeResult = mergeElementPair(left, arrayElementInitializer);
          targetIterator.add(mergeResult);
          currentElementNumber += mergeResult.getIndexRange().size();

          // A source range that reaches past this target element is stepped back. The next target
          // element then sees it again; in the example, [2..6] meets a following target [5..9] and
          // gives the piece [5..6].
          boolean putSourceElementBack = nextRelevantRange.upper() > targetRange.upper();
          if (putSourceElementBack) {
            sourceIterator.previous();
          }
        }
      }
    }

    private boolean overlaps(IRange range1, IRange range2) {
      return range2.upper() >= range1.lower();
    }

    private IRange intersect(IRange range1, IRange range2) {
      return new Range(Math.max(range1.lower(), range2.lower()),
          Math.min(range1.upper(), range2.upper()));
    }

    /**
     * The target copy is the merge target, so its value takes precedence over the source's. The
     * range is the intersection, so a piece never spans beyond either side.
     */
    private ArrayElementInitializer mergeElementPair(ArrayElementInitializer left, ArrayElementInitializer right) {
      ABaseInitializer mergedValue = MergeInitializers.redefined(left.getInitializer(), right.getInitializer(), elementType);
      IRange intersectedRange = intersect(left.getIndexRange(), right.getIndexRange());
      return new ArrayElementInitializer(intersectedRange.lower(), intersectedRange.upper(), mergedValue);
    }
  }
}
