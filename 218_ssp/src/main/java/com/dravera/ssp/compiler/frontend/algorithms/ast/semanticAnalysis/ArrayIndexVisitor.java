/*
 * Hands each index reference segment to a ResolveIndicesVisitor, telling it whether the segment
 * lies inside at least one instruction list, and collects any problems that walker reports. The
 * stack of booleans works as a nesting counter: each list begin pushes and each list end pops, so
 * begin and end callbacks must arrive in pairs.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;

import java.util.Stack;

public class ArrayIndexVisitor extends StateControlledVisitor
{

  private Stack<Boolean> listNestingStack = new Stack<Boolean>();

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor#
   * actOnIndexReferenceSegmentBegin
   * (com.dravera.ssp.compiler.frontend.model.ast.code.common.references
   * .IndexReferenceSegment)
   */
  @Override
  public void actOnIndexReferenceSegmentBegin(final IndexReferenceSegment indexReferenceSegment)
  {
    // The nested walker handles the whole segment itself, so the outer traversal is told not to
    // descend into it again.
    setState(VisitorStateEnum.NO_TRAVERSAL);
    // A non-empty stack means at least one enclosing instruction list has begun and not yet ended.
    final ResolveIndicesVisitor walker = new ResolveIndicesVisitor(!listNestingStack.isEmpty());
    indexReferenceSegment.acceptWalker(walker);
    if (walker.hasError())
    {
      addProblems(walker.getErrors());
    }
  }
  
  /*
   *  Tracks whether we are inside an instruction list.
   */

  @Override
  public void actOnInstructionListBegin(InstructionList instructionList)
  {
    listNestingStack.push(true);
  }

  @Override
  public void actOnInstructionListEnd(InstructionList instructionList)
  {
    listNestingStack.pop();
  }
}
