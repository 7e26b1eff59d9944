/*
 * Reports an EXIT statement as a syntax error unless it lies inside a FOR, REPEAT or WHILE
 * statement. Each loop begin pushes onto a stack and the matching end pops it, so the stack depth
 * equals the current loop nesting.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;

import java.util.LinkedList;

public class LoopCheckVisitor extends StateControlledVisitor {

    /**
     * Only the depth matters; every pushed value is true. Begin and end callbacks must come in
     * pairs, since pop on an empty LinkedList throws NoSuchElementException.
     */
    LinkedList<Boolean> loopStack = new LinkedList<>();

    @Override
    public void actOnForStatementBegin(final ForStatement forStatement) {
        loopStack.push(true);
    }

    @Override
    public void actOnForStatementEnd(final ForStatement forStatement) {
        loopStack.pop();
    }

    @Override
    public void actOnRepeatStatementBegin(final RepeatStatement repeatStatement) {
        loopStack.push(true);
    }

    @Override
    public void actOnRepeatStatementEnd(final RepeatStatement repeatStatement) {
        loopStack.pop();
    }

    @Override
    public void actOnWhileStatementBegin(final WhileStatement whileStatement) {
        loopStack.push(true);
    }

    @Override
    public void actOnWhileStatementEnd(final WhileStatement whileStatement) {
        loopStack.pop();
    }

    @Override
    public void actOnExitStatementBegin(final ExitStatement exitStatement) {

        // Empty means no enclosing loop; an EXIT in a WHILE nested in a FOR sees depth 2 and
        // passes.
        if (loopStack.isEmpty()) {
            this.reportNodeProblem(exitStatement, EProblemType.SYNTAX_ERROR,
                    "Exit statements cannot be located outside of a Loop Statement");
        }

    }
}
