/*
 * Checks types and constancy in ST control statements once their expression types are known. CASE
 * labels must be constant, and the CASE selector must be ANY_INT or an enumeration. A FOR control
 * variable must be writable and ANY_INT, with ANY_INT init and final expressions and an optional
 * step. IF and REPEAT conditions must be BOOL. Most checks report a problem and continue; a FOR
 * control variable without a type throws instead.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public class ControlStatementCheckVisitor extends StateControlledVisitor
{

  @Override
  public void actOnCaseBranchEnd(final CaseBranch caseBranch)
  {
    // Each non-constant label is reported on the label itself, so one branch can yield several
    // problems.
    for (final Expression expression : caseBranch.getContainedExpressions())
    {
      if (!expression.isExpressionConstant())
      {
        reportNodeProblem(expression, EProblemType.TYPE_MISMATCH,
                          "Case selector requires a constant value");
      }
    }
  }

  @Override
  public void actOnCaseStatementBegin(final CaseStatement caseStatement)
  {
    if (caseStatement.getCondition().getResultType().isAnyInt() ||
        caseStatement.getCondition().getResultType().getTypeQualifier() == ETypes.ENUM)
    {
      // everything fine
    }
    else
    {
      // After a bad selector, traversal stops here, so the branches of this CASE do not add
      // further errors.
      setState(VisitorStateEnum.NO_TRAVERSAL);
      reportNodeProblem(caseStatement.getCondition(), EProblemType.TYPE_MISMATCH,
                        "Conditional expression has to be an enumeration or ANY_INT type.");
    }
  }

  /**
   * The four checks are independent, so one variable can draw several reports; for example, a
   * constant of type REAL gets both the constant problem and the ANY_INT problem.
   */
  @Override
  public void actOnForStatementBegin(final ForStatement forStatement)
  {
    final ISymbol controlVariable = forStatement.getControlVariable().getReferencedVariable();

    if (controlVariable.isConstant())
    {
      reportNodeProblem(forStatement, EProblemType.TYPE_MISMATCH,
                        "A value cannot be assigned to a constant");
    }
    if (controlVariable.isInput())
    {
      reportNodeProblem(forStatement, EProblemType.TYPE_MISMATCH,
                        "A value cannot be assigned to a input variable");
    }
    if (controlVariable.isReadOnly())
    {
      reportNodeProblem(forStatement, EProblemType.TYPE_MISMATCH,
                        "A value cannot be assigned to a read-only variable");
    }
    final IType controlVariableType = controlVariable.getType();

    if (!controlVariableType.isAnyInt())
    {
      reportNodeProblem(forStatement, EProblemType.TYPE_MISMATCH,
                        "Type of variable has to be 'ANY_INT'");
    }
  }

  /**
   * Checks the reference's type rather than the symbol's type, and checks the bound expressions
   * once they are typed. The step expression is optional and is skipped when it is absent or has
   * no type, while the init and final expressions are expected to have a type.
   */
  @Override
  public void actOnForStatementEnd(final ForStatement forStatement)
  {
    final IType controlVariableType = forStatement.getControlVariable().getType();
    if (controlVariableType != null)
    {
      if (!controlVariableType.isAnyInt())
      {
        reportNodeProblem(forStatement, EProblemType.TYPE_MISMATCH,
                          "Control variable has to be of type 'ANY_INT'");
      }

      if (!forStatement.getInitExpr().getResultType().isAnyInt())
      {
        reportNodeProblem(forStatement.getInitExpr(), EProblemType.TYPE_MISMATCH,
                          "Init expression has to return type 'ANY_INT'");
      }

      if (!forStatement.getFinalExpr().getResultType().isAnyInt())
      {
        reportNodeProblem(forStatement.getFinalExpr(), EProblemType.TYPE_MISMATCH,
                          "Final expression has to return type 'ANY_INT'");
      }

      if ((forStatement.getLoopExpr() != null) &&
          (forStatement.getLoopExpr().getResultType() != null) &&
          !forStatement.getLoopExpr().getResultType().isAnyInt())
      {
        reportNodeProblem(forStatement.getLoopExpr(), EProblemType.TYPE_MISMATCH,
                          "Loop expression has to return type 'ANY_INT'");
      }
    }
    else
    {
      throw new InternalCompilerException("Could not find for statement type.");
    }
  }

  @Override
  public void actOnIfBranchEnd(final IfBranch ifBranch)
  {
    final Expression expression = ifBranch.getExpression();
    // A branch without an expression is skipped; otherwise only an exact BOOL qualifier passes.
    if ((expression != null) && (expression.getResultType().getTypeQualifier() != ETypes.BOOL))
    {
      reportNodeProblem(expression, EProblemType.TYPE_MISMATCH,
                        "Expression has to return type 'BOOL'");
    }
  }

  @Override
  public void actOnRepeatStatementEnd(final RepeatStatement repeatStatement)
  {
    // check whether expression is of type bool
    final Expression condition = repeatStatement.getCondition();
    // The REPEAT condition and its result type are expected to be present, and only an exact BOOL
    // qualifier passes.
    if (condition.getResultType().getTypeQualifier() != ETypes.BOOL)
    {
      reportNodeProblem(condition, EProblemType.TYPE_MISMATCH,
                        "Expression has to return type 'BOOL'");
    }
  }

}
