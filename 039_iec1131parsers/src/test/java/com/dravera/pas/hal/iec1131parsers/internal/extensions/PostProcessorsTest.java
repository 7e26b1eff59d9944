/*
 * Unit tests that build small trees by hand, run one post-processor over them, then check the
 * links, replaced nodes and error placement that result. The helper at stamps spans onto nodes
 * inline. The helper wrap puts a statements body inside a code section, function element and
 * aspect under a Start, because the negation and syntax-error processors are applied at Start.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.ANodeReference;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOutput;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * The processors the parsers run on every tree: the SFC graph, folded negative literals and the
 * syntax errors put into the sections where the checks look for them.
 */
public class PostProcessorsTest
{
    /**
     * Sets all four span fields and returns the same node, so the call can sit inside a
     * constructor argument. The generic return keeps the caller's exact node type without a cast.
     */
    private static <T extends TextNode> T at(T node, int line, int pos, int lineEnd, int posEnd)
    {
        node.setLine(line);
        node.setPos(pos);
        node.setLineEnd(lineEnd);
        node.setPosEnd(posEnd);
        return node;
    }

    private static Start wrap(AStatementsBody body, int lines)
    {
        ACodeSection code = at(new ACodeSection(body, null, null, null, null), 1, 1, lines, 10);
        AFunctionElem elem = new AFunctionElem(null, code);
        return new Start(new AAspect(Collections.singletonList(elem), null), new EOF(lines, 10));
    }

    @Test
    public void sfcNodesAreLinkedByTheIdsTheyName()
    {
        // step1 names t1 as its output. Transition t1 takes s1 as input and sends to s2. step2
        // names as input an id that no node in the body has.
        AStepSfcNode step1 = new AStepSfcNode(new TTkIdentifier("s1"), null, null, null,
                Collections.singletonList(new AOutput(Collections.singletonList(new ANodeReference(new TTkIdentifier("t1"), null, null)))), null);
        ATransitionSfcNode transition = new ATransitionSfcNode(new TTkIdentifier("t1"), null,
                Collections.singletonList(new AInput(Collections.singletonList(new ANodeReference(new TTkIdentifier("s1"), null, null)))),
                Collections.singletonList(new AOutput(Collections.singletonList(new ANodeReference(new TTkIdentifier("s2"), null, null)))));
        AStepSfcNode step2 = new AStepSfcNode(new TTkIdentifier("s2"), null, null,
                Collections.singletonList(new AInput(Collections.singletonList(new ANodeReference(new TTkIdentifier("unknown"), null, null)))), null, null);
        ASfcDiagramBody body = new ASfcDiagramBody(Arrays.asList(step1, transition, step2));

        // The processor runs on the diagram body alone, so no Start or section wrapper is needed
        // here.
        body.apply(new SFCStepPostProcessor());

        // Each link is resolved to the node object whose identifier matches the referenced id.
        assertEquals(Collections.singletonList(transition), step1.getNodeOutputs());
        assertEquals(Collections.singletonList(step1), transition.getNodeInputs());
        assertEquals(Collections.singletonList(step2), transition.getNodeOutputs());
        // The link back comes from the transition's output; the unknown id links nothing.
        assertEquals(Collections.singletonList(transition), step2.getNodeInputs());
        // step1 declares no inputs and no transition outputs to it, so its input list stays null
        // rather than becoming an empty list.
        assertNull(step1.getNodeInputs());
    }

    @Test
    public void minusBeforeADecimalLiteralBecomesItsSignButNotBeforeAVariable()
    {
        // The negation spans 1:6 to 1:12 and wraps a literal whose sign slot is null, which is the
        // case the processor folds.
        AUnaryNegateExpression negatedLiteral = at(new AUnaryNegateExpression(new AConstantExpression(
                new ANumericConstant(new ASignedNumericLiteral(null, null, null, new TTkInteger("32768"))))), 1, 6, 1, 12);
        // A negated variable reference, which must stay a negation because there is no literal to
        // carry the sign.
        AUnaryNegateExpression negatedVariable = new AUnaryNegateExpression(
                new AVariableExpression(new AVariableReference(new TTkIdentifier("y"), null, null)));
        AAssignmentStatement first = new AAssignmentStatement(new AVariableReference(new TTkIdentifier("x"), null, null), negatedLiteral);
        AAssignmentStatement second = new AAssignmentStatement(new AVariableReference(new TTkIdentifier("x"), null, null), negatedVariable);
        Start start = wrap(new AStatementsBody(Arrays.asList(first, second)), 2);

        // Applied at Start, so the walk reaches both assignments through the section and function
        // element.
        start.apply(new UnaryNegateExpressionPostProcessor());

        // After folding, the assignment holds a constant expression in place of the negation node.
        AConstantExpression folded = (AConstantExpression) first.getExpression();
        ASignedNumericLiteral literal = (ASignedNumericLiteral) ((ANumericConstant) folded.getConstant()).getNumeric();
        assertEquals("-", literal.getSign().getText());
        // The folded node takes over the negation's start column 6, so its span still begins where
        // the minus sign was.
        assertEquals(6, folded.getPos());
        // Checking the parent proves the new node is linked into the tree, not only returned.
        assertSame(first, folded.parent());
        // The variable case is left as the very same object.
        assertSame(negatedVariable, second.getExpression());
    }

    @Test
    public void syntaxErrorsGoIntoTheSectionAtTheirPlace()
    {
        // Empty statements body over three lines, so the section spans 1:1 to 3:10.
        Start start = wrap(new AStatementsBody(new ArrayList<Object>()), 3);
        // The error at 2:7 to 2:8 lies inside the section's span.
        ATextSyntaxError error = at(new ATextSyntaxError(new TTkIdentifier("SYNTAX_ERROR"), null, null), 2, 7, 2, 8);
        ArrayList<PSyntaxError> errors = new ArrayList<PSyntaxError>();
        errors.add(error);
        // The errors start out only in the Start's list; the processor must place each one in the
        // section whose span holds it.
        start.setSyntaxErrorList(errors);

        start.apply(new SyntaxErrorPostProcessor());

        ACodeSection code = (ACodeSection) ((AFunctionElem) ((AAspect) start.getPAspect()).getElem().getFirst()).getCodeSection();
        assertEquals(Collections.singletonList(error), code.getSyntaxError());
        assertSame(code, error.parent());
        // The error also stays in the Start's list, even though its parent is now the section.
        assertTrue(start.getSyntaxErrorList().contains(error));
    }
}
