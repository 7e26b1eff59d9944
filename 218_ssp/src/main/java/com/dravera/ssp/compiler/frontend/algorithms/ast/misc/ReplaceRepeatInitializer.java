/*
 * Rewrites repeat entries inside array initializers into explicit index-range elements. Traversal
 * keeps a stack holding the next array index for each nesting level. When a repeat entry finishes
 * visiting, an element covering its indices, with a copy of its value, is queued. After that
 * entry's visit, the queue replaces it in the list. Each array visited is recorded in a set that
 * callers can read afterwards.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.frontend.algorithms.ast.AstStandardVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.RepeatInitializer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;
import java.util.Stack;

public class ReplaceRepeatInitializer extends AstStandardVisitor {

  /**
   * Returned directly by `getProcessedArrayInitializers`, and cleared by `reset`.
   */
  private HashSet<ArrayInitializer> processedArrayInitializers = new HashSet<>();

  private ArrayList<ABaseInitializer> pendingElements = new ArrayList<>();
  /**
   * Holds one index per array currently being traversed. The top is the index of the element now
   * being visited.
   */
  private Stack<Integer> indexStack = new Stack<>();

  @Override
  public void reset() {
    super.reset();
    this.processedArrayInitializers.clear();
    this.pendingElements.clear();
    this.indexStack.clear();
  }

  @Override
  public void actOnRepeatInitializerEnd(RepeatInitializer initializer) {
    handleRepeat(initializer.getInitializer(), initializer.getRepeatCount());
  }

  /**
   * Pushes a fresh index of 0 before visiting elements and pops it afterwards, so nested arrays
   * count from 0 without disturbing the enclosing array's position.
   */
  @Override
  public void traverseArrayInitializer(ArrayInitializer arrayInitializer) {
    this.indexStack.push(0);

    actOnArrayInitializerBegin(arrayInitializer);

    traverseElements(arrayInitializer);

    this.processedArrayInitializers.add(arrayInitializer);

    actOnArrayInitializerEnd(arrayInitializer);

    this.indexStack.pop();
  }


  public Set<ArrayInitializer> getProcessedArrayInitializers() {
    return this.processedArrayInitializers;
  }

  private ABaseInitializer copyInitializer(ABaseInitializer initializer) {
    if (initializer == null) {
      return null;
    }
    return initializer.copy();
  }

  /**
   * The element starts at the current index and covers `count` indices. For example, at index 1
   * with count 3 it covers [1..3].
   */
  private void addRepeatElement(ABaseInitializer initializer, long count) {
    int startingIndex = indexStack.peek();
    this.pendingElements.add(new ArrayElementInitializer(
        startingIndex, (startingIndex + count) - 1,
        copyInitializer(initializer)
    ));
  }

  private void handleRepeat(ABaseInitializer initializer, long repeatCount) {
    addRepeatElement(initializer, repeatCount);
  }

  private void replacePending(ListIterator<ABaseInitializer> iterator) {
    if (!this.pendingElements.isEmpty()) {
      iterator.remove();
      for (ABaseInitializer pendingElement : this.pendingElements) {
        iterator.add(pendingElement);
      }
      this.pendingElements.clear();
    }
  }

  /**
   * Any pending element is substituted right after the visit of the entry that queued it.
   * `advanceIndex` still sees the original entry, so a repeat advances the index by its count. For
   * example, `[1, 3(5), 7]` puts the repeat at [1..3] and the 7 at index 4.
   */
  private void traverseElements(ArrayInitializer arrayInitializer) {
    ListIterator<ABaseInitializer> li = arrayInitializer.getElements().listIterator();
    while (li.hasNext()) {
      ABaseInitializer nextElement = li.next();
      if (nextElement != null) {
        nextElement.acceptWalker(this);
        replacePending(li);
      }

      advanceIndex(nextElement);
    }
  }

  private void advanceIndex(ABaseInitializer initializer) {
    Integer currentIndex = indexStack.pop();

    // Null entries and every non-repeat entry take up one index.
    long elementCount = initializer instanceof RepeatInitializer
        ? ((RepeatInitializer) initializer).getRepeatCount()
        : 1L;

    indexStack.push(currentIndex + (int) elementCount);
  }
}
