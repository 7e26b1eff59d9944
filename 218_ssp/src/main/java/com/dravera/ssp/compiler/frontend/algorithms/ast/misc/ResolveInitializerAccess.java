/*
 * Follows an access path of names and indices through an initializer tree and returns the holder
 * of the last segment's initializer, so a caller can replace that value in place. Each segment
 * must meet the matching initializer kind: a name needs a structure and an index needs an array.
 * Before an index is looked up, the array element whose range contains it is split so that the
 * index gets its own element.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.model.instanceTemplates.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.IHaveAChildInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Class that resolves an initializer access.
 */
public final class ResolveInitializerAccess {

  /**
   * Each step descends into the initializer of the previous result. An empty path returns null.
   */
  public static IHaveAChildInitializer resolve(ABaseInitializer initializer, List<ReferenceSegment> access) {
    IHaveAChildInitializer lastResolveResult = null;
    ABaseInitializer currentInitializer = initializer;
    for (ReferenceSegment referenceSegment : access) {
      lastResolveResult = resolveSegment(currentInitializer, referenceSegment);
      currentInitializer = lastResolveResult.getInitializer();
    }

    return lastResolveResult;
  }

  private static IHaveAChildInitializer resolveSegment(ABaseInitializer initializer, ReferenceSegment referenceSegment) {
    if (referenceSegment instanceof IndexReferenceSegment && initializer instanceof ArrayInitializer) {
      return resolveIndex((ArrayInitializer) initializer, (IndexReferenceSegment) referenceSegment);
    } else if (referenceSegment instanceof NamedReferenceSegment && initializer instanceof StructureInitializer) {
      return resolveNamed((StructureInitializer) initializer, (NamedReferenceSegment) referenceSegment);
    }

    // Also reached when the current initializer is null partway along the path.
    throw new IllegalArgumentException("Unexpected initializer/access combination.");
  }

  private static StructureElementInitializer resolveNamed(StructureInitializer namedInitializer, NamedReferenceSegment namedReference) {
    String expectedElementName = namedReference.getSegmentName();
    if (!namedInitializer.hasElement(expectedElementName)) {
      throw new NoSuchElementException(String.format("Did not find element with name `%s` in struct initializer `%s`.", expectedElementName, namedInitializer));
    }

    return namedInitializer.lookupElement(expectedElementName);
  }

  /**
   * Converts the index expressions to integers and maps them to a single index through the array
   * type's dimensions. It then isolates that index and returns its element. The array must already
   * have a type attached.
   */
  private static ArrayElementInitializer resolveIndex(ArrayInitializer arrayInitializer, IndexReferenceSegment indexReference) {
    ArrayType arrayType = arrayInitializer.getType();
    List<Integer> indices = toIndexList(indexReference);

    if (arrayType == null) {
      throw new IllegalStateException(String.format("Array initializer `%s` has no associated type.", arrayInitializer));
    }

    int expectedIndex = arrayType.getDimensions().getIndexFromIndexList(indices);

    splitElements(expectedIndex, arrayInitializer);

    return findElement(arrayInitializer, expectedIndex);
  }

  private static List<Integer> toIndexList(IndexReferenceSegment indexReference) {
    List<Integer> indices = new ArrayList<>();
    for (Expression indexExpression : indexReference.getContainedExpressions()) {
      // Each index expression must be an operand expression holding an integer literal; any other
      // form fails the casts.
      indices.add(((IntegerLiteral) ((OperandExpression) indexExpression).getOperand()).getValue().intValue());
    }
    return indices;
  }

  private static ArrayElementInitializer findElement(ArrayInitializer arrayInitializer, int expectedIndex) {
    for (ABaseInitializer initializer : arrayInitializer.getElements()) {
      if (!(initializer instanceof ArrayElementInitializer)) {
        continue;
      }

      ArrayElementInitializer elementInitializer = (ArrayElementInitializer) initializer;
      if (((Range) elementInitializer.getIndexRange()).contains(expectedIndex)) {
        return elementInitializer;
      }
    }

    throw new NoSuchElementException(String.format("Did not find element with index `%d` in array initializer `%s`", expectedIndex, arrayInitializer));
  }

  /**
   * Replaces the element whose range contains the index with up to three elements, each given its
   * own copy of the initializer. The parts are the indices below it, the index alone, and the
   * indices above it. For example, [0..9] split at 4 gives [0..3], [4] and [5..9]. An element
   * already covering only that index is replaced by a single copy. Every element must be an
   * `ArrayElementInitializer`, or the cast throws.
   */
  private static void splitElements(int expectedIndex, ArrayInitializer arrayInitializer) {
    ListIterator<ABaseInitializer> li = arrayInitializer.getElements().listIterator();
    while (li.hasNext()) {
      ArrayElementInitializer nextElement = (ArrayElementInitializer) li.next();
      ABaseInitializer initializer = nextElement.getInitializer();
      Range indexRange = (Range) nextElement.getIndexRange();

      if (indexRange.contains(expectedIndex)) {
        li.remove();

        if (expectedIndex > indexRange.lower()) {
          li.add(new ArrayElementInitializer(
              indexRange.lower(), expectedIndex - 1,
              initializer.copy()
          ));
        }

        // The added elements sit before the iterator's cursor, so the loop does not visit them
        // again.
        li.add(new ArrayElementInitializer(expectedIndex, initializer.copy()));

        if (expectedIndex < indexRange.upper()) {
          li.add(new ArrayElementInitializer(
              expectedIndex + 1, indexRange.upper(),
              initializer.copy()
          ));
        }
      }
    }
  }

}
