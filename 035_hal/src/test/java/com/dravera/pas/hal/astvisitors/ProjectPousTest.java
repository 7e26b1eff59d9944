/*
 * Builds one small project in an AstController from ST bodies, variable declarations and a type
 * declaration, then checks two readers of its tree. AvailableDataTypesGetter sorts the user POUs
 * and data types by kind, and CalledPousGetter, applied as a visitor to one POU element, collects
 * the POU elements it calls. Each test rebuilds the project through project(), so no tree is
 * shared between tests.
 */
package com.dravera.pas.hal.astvisitors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

/**
 * What the POU dialogs and the logic read from the project's tree: the POUs and data types the
 * project declares (the type lists of the new-POU dialog), and the POUs a POU calls (its
 * dependent POUs for protection and CRCs).
 */
public class ProjectPousTest {

	/**
	 * Declarations go in var, bodies in st (both keyed by POU name) and the type source under T1.
	 * FB1 doubles its input, F1 adds one, and P1 holds an FB1 instance, an S1 struct and an INT,
	 * calling both FB1 and F1.
	 */
	private static AstController project() {
		AstController controller = new AstController();
		Map<String, String> var = new HashMap<String, String>();
		var.put("FB1", "FUNCTION_BLOCK FB1\r\nVAR_INPUT\r\n  i : INT;\r\nEND_VAR\r\nVAR_OUTPUT\r\n  o : INT;\r\nEND_VAR\r\n");
		var.put("F1", "FUNCTION F1 : INT\r\nVAR_INPUT\r\n  a : INT;\r\nEND_VAR\r\n");
		var.put("P1", "PROGRAM P1\r\nVAR\r\n  inst : FB1;\r\n  st1 : S1;\r\n  x : INT;\r\nEND_VAR\r\n");
		Map<String, String> st = new HashMap<String, String>();
		st.put("FB1", "o := i * 2;\r\nEND_FUNCTION_BLOCK");
		st.put("F1", "F1 := a + 1;\r\nEND_FUNCTION");
		st.put("P1", "inst(i := 3);\r\nx := F1(inst.o);\r\nst1.a := x;\r\nEND_PROGRAM");
		Map<String, String> types = new HashMap<String, String>();
		types.put("T1", "TYPE\r\n  S1 : STRUCT\r\n    a : INT;\r\n  END_STRUCT;\r\nEND_TYPE\r\n");
		controller.update(st, null, var, types);
		return controller;
	}

	@Test
	public void theProjectsPousAndDataTypesAreListedByKind() {
		AvailableDataTypesGetter getter = new AvailableDataTypesGetter(project());
		assertEquals("[FB1]", getter.getAllUserFb().toString());
		assertEquals("[F1]", getter.getAllUserFuncs().toString());
		// Three POUs in all: P1, FB1 and F1.
		assertEquals(3, getter.getAllUserProgAndFbAndFunc().size());
		// Two, because the function F1 is left out of this list.
		assertEquals(2, getter.getAllUserProgAndFb().size());
		List<String> dataTypes = new ArrayList<String>();
		getter.getNonPOUUserTypes(dataTypes, false);
		assertEquals("[S1]", dataTypes.toString());
		assertTrue(getter.getAllDTsExceptPOUs(true).contains("S1"));
		// The block FB1 is a type that variables can be declared with, yet it is kept out of the
		// data type list.
		assertFalse(getter.getAllDTsExceptPOUs(false).contains("FB1"));
	}

	@Test
	public void aProgramCallsTheFunctionAndTheBlockItUses() {
		AstController controller = project();
		CalledPousGetter getter = new CalledPousGetter();
		// Only P1 is visited. inst(i := 3) calls FB1 through the instance's type, and F1(inst.o)
		// calls F1. The member access st1.a is no call, which is why exactly two elements are
		// expected.
		controller.getElemById("P1").apply(getter);
		Set<PElem> called = getter.getCalledElements();
		assertEquals(2, called.size());
		assertTrue(called.contains(controller.getElemById("FB1")));
		assertTrue(called.contains(controller.getElemById("F1")));
		// Neither FB1 nor F1 calls back into P1, so no cycle is found.
		assertFalse(getter.hasRecursion());
	}
}
