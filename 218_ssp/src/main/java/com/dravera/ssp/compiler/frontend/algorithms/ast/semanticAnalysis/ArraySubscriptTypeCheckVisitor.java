/*
 * Checks each index reference segment in two ways. A segment with more than 16 subscripts is
 * reported as a range problem. Each subscript is typed with a fresh CommonTypesVisitor and must
 * come out as ANY_INT. Both problems are reported against the segment node, not against the single
 * subscript.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;

import java.util.Vector;

public class ArraySubscriptTypeCheckVisitor extends StateControlledVisitor
{
@Override
  public void actOnIndexReferenceSegmentBegin(final IndexReferenceSegment indexReferenceSegment)
  {
    final Vector<Expression> subscripts = indexReferenceSegment.getContainedExpressions();
    // Exactly 16 subscripts passes and 17 is reported; the type checks below still run in either
    // case.
    if (subscripts.size() > 16)
    {
      reportNodeProblem(indexReferenceSegment, EProblemType.INVALID_RANGE,
                        "The maximum allowed number of array subscripts is 16.");
    }

    for (final Expression indexExpression : subscripts)
    {
      // Types are computed here, so this check does not rely on an earlier typing pass; a null
      // result type counts as a mismatch.
      indexExpression.acceptWalker(new CommonTypesVisitor());
      if ((indexExpression.getResultType() == null) || !indexExpression.getResultType().isAnyInt())
      {
        reportNodeProblem(indexReferenceSegment, EProblemType.TYPE_MISMATCH,
                          "Array subscripts must be ANY_INT type.");
      }
    }
  }
}
