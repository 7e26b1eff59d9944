/*
 * Parses one program whose declaration has an ordinary VAR section followed by a section of two
 * SFC_STEP variables. It then runs the visitor over the parsed element and checks that only the
 * step variables are collected, in declaration order.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * The SFC editor adds a new step's variable after the last declared step variable, which this
 * visitor finds: SFC_STEP declarations count although no library of the project defines the type.
 */
public class SFCStepVariableLocationVisitorTest {

	@Test
	public void stepVariablesAreFoundByTheirDeclaredType() {
		AstController controller = new AstController();
		controller.update(Collections.singletonMap("P1", "x := 1;\r\nEND_PROGRAM"), null,
				Collections.singletonMap("P1", "PROGRAM P1\r\nVAR\r\n  x : INT;\r\nEND_VAR\r\n"
						+ "VAR (* step variables *)\r\n  Initial : SFC_STEP;\r\n  S1 : SFC_STEP;\r\nEND_VAR\r\n"),
				null);
		SFCStepVariableLocationVisitor visitor = new SFCStepVariableLocationVisitor();
		controller.getElemById("P1").apply(visitor);
		// x : INT is not counted, so two entries show that only the SFC_STEP declarations were
		// taken.
		assertEquals(2, visitor.getStepVars().size());
		// the line of S1, after which the next step variable is inserted
		assertEquals(7, ((TextNode) visitor.getStepVars().get(1)).getLine());
	}
}
