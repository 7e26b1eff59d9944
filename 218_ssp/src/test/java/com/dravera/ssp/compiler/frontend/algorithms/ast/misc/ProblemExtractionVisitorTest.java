package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import static org.junit.Assert.assertEquals;

import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;

import org.junit.Test;

/** Collecting the problems that the nodes of an AST carry. */
public class ProblemExtractionVisitorTest {

    /** A function block's problem is collected once, not on entering and again on leaving it. */
    @Test
    public void aFunctionBlockProblemIsCollectedOnce() {
        Iec61131FunctionBlock fb = new Iec61131FunctionBlock(EProtectionState.UNPROTECTED);
        fb.addError(new Problem());
        ProblemExtractionVisitor visitor = new ProblemExtractionVisitor();
        fb.acceptWalker(visitor);
        assertEquals(1, visitor.getAllErrors().size());
    }
}
