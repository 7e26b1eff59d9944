/*
 * Parses a global variable list that has a CONSTANT section ahead of an ordinary one, and checks
 * that the visitor keeps the two kinds in separate lists.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

import com.dravera.pas.hal.AstController;

/**
 * A new global variable is inserted at the line of the first section of its class, which this
 * visitor finds.
 */
public class VariableLocationVisitorTest {

	@Test
	public void aConstantSectionIsNoOrdinaryGlobalSection() {
		AstController controller = new AstController();
		controller.update(null, null, Collections.singletonMap("GS", "VAR_GLOBAL CONSTANT\r\n  C1 : INT := 1;\r\nEND_VAR\r\n"
				+ "VAR_GLOBAL\r\n  G1 : BOOL;\r\nEND_VAR\r\n"), null);
		VariableLocationVisitor visitor = new VariableLocationVisitor();
		controller.getElemById("GS").apply(visitor);
		assertEquals(1, visitor.getGlobalConstantVars().size());
		assertEquals(1, visitor.getGlobalVars().size());
		// The result is 4, not 1, because the constant section that comes first is not taken as
		// the ordinary global section.
		assertEquals(4, visitor.getGlobalVars().get(0).getLine());
	}
}
