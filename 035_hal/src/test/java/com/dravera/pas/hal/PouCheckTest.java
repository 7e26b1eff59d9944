/*
 * Drives the whole AstController pipeline from source text to errors. Each test builds a fresh
 * controller and feeds it declaration and body text by element id, either through the four-map
 * update or through Sources. It then reads getEffectedErrors, a map from element id to that
 * element's TextError list. The helpers narrow this map to P1's ERROR-severity entries and pick
 * errors by code, so most assertions check codes, parameters and the 1-based start line. Several
 * tests call update more than once to show that results do not depend on the order in which
 * elements arrive.
 */
package com.dravera.pas.hal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.initialValues.InitialValuesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

/**
 * The checks of the HAL on a POU, called as the editors and the build call them: the POU's
 * declarations and code are handed to the project's AstController, which parses, decorates and
 * checks them and reports the errors by POU id.
 */
public class PouCheckTest {

	private static final String POU_ID = "P1";

	/**
	 * Declares x, y, b and f with the types the bodies below are checked against; lines end in CR
	 * LF, as in the bodies.
	 */
	private static final String DECLARATIONS = "PROGRAM P1\r\nVAR\r\n  x : INT;\r\n  y : INT;\r\n  b : BOOL;\r\n  f : REAL;\r\nEND_VAR\r\n";

	private static Map<String, ArrayList<TextError>> check(String code) {
		return check(code, false);
	}

	/**
	 * il chooses which slot of update gets the body map: ST bodies go in the first slot, IL bodies
	 * in the second, and the other slot is null. The type declarations passed last are always null
	 * here.
	 */
	private static Map<String, ArrayList<TextError>> check(String code, boolean il) {
		AstController controller = new AstController();
		Map<String, String> var = new HashMap<String, String>();
		var.put(POU_ID, DECLARATIONS);
		Map<String, String> body = new HashMap<String, String>();
		body.put(POU_ID, code);
		controller.update(il ? null : body, il ? body : null, var, null);
		return controller.getEffectedErrors();
	}

	/**
	 * Returns the first error with the given code, or null; callers that use the result without a
	 * check fail with NullPointerException when the code is absent.
	 */
	private static TextError find(List<TextError> errors, ErrorCodes code) {
		for (TextError error : errors) {
			if (error.getCode() == code) {
				return error;
			}
		}
		return null;
	}

	/**
	 * Keeps only P1's errors whose severity is ERROR, so warnings such as an unused declaration
	 * never break an emptiness assertion; a null map or no entry for P1 yields an empty list.
	 */
	private static List<TextError> errorsOfPou(Map<String, ArrayList<TextError>> errors) {
		List<TextError> list = new ArrayList<TextError>();
		if (errors != null && errors.get(POU_ID) != null) {
			for (TextError error : errors.get(POU_ID)) {
				if (((ErrorCodes) error.getCode()).getSeverity() == ErrorCodes.Severity.ERROR) {
					list.add(error);
				}
			}
		}
		return list;
	}

	@Test
	public void aCorrectPouHasNoErrors() {
		// Each assignment matches its target: INT arithmetic, a comparison into BOOL and the
		// literal 2.5 into REAL.
		List<TextError> errors = errorsOfPou(check("x := 1;\r\ny := x + 2;\r\nb := x > y;\r\nf := 2.5;\r\nEND_PROGRAM"));
		assertTrue("no errors expected, got " + errors, errors.isEmpty());
	}

	@Test
	public void assigningABooleanToAnIntIsATypeMismatchAtTheAssignment() {
		List<TextError> errors = errorsOfPou(check("x := 1;\r\nx := TRUE;\r\nEND_PROGRAM"));
		TextError mismatch = null;
		// Unlike find, this loop keeps the last matching error, not the first.
		for (TextError error : errors) {
			if (error.getCode() == ErrorCodes.ST_ASSIGN_TYPE_MISMATCH) {
				mismatch = error;
			}
		}
		assertNotNull("type mismatch expected, got " + errors, mismatch);
		assertNotNull(mismatch.getPosition());
		// the second line of the code, where "x := TRUE;" stands
		assertEquals(2, mismatch.getPosition().getStartYPos());
		// The parameters name the offending source type, BOOL.
		assertTrue(mismatch.getParams().toString(), mismatch.getParams().toString().contains("BOOL"));
	}

	@Test
	public void aRealAssignedToAnIntIsATypeMismatch() {
		TextError mismatch = find(errorsOfPou(check("x := f;\r\nEND_PROGRAM")), ErrorCodes.ST_ASSIGN_TYPE_MISMATCH);
		assertNotNull(mismatch);
		assertEquals(1, mismatch.getPosition().getStartYPos());
	}

	@Test
	public void aVariableUsedButNotDeclaredIsReportedWithItsName() {
		TextError undeclared = find(errorsOfPou(check("z := 1;\r\nEND_PROGRAM")), ErrorCodes.VAR_NOT_DEFINED);
		assertNotNull(undeclared);
		// The parameter list holds just the undeclared name.
		assertEquals("[z]", undeclared.getParams().toString());
		assertEquals(1, undeclared.getPosition().getStartYPos());
	}

	@Test
	public void ilStoresAreCheckedAgainstTheAccumulatorType() {
		// INT loaded, INT constant added, stored into INT y: no error.
		assertTrue(errorsOfPou(check("LD x\r\nADD 1\r\nST y\r\nEND_PROGRAM", true)).isEmpty());
		TextError mismatch = find(errorsOfPou(check("LD x\r\nST b\r\nEND_PROGRAM", true)), ErrorCodes.IL_ACCUM_OP_TYPE_MISMATCH);
		assertNotNull(mismatch);
		assertEquals(2, mismatch.getPosition().getStartYPos());
	}

	/**
	 * A variable named like an enumeration value is reported also when a name without a clash
	 * follows it in the same declaration.
	 */
	@Test
	public void aVariableNamedLikeAnEnumValueIsReportedInANameList() {
		AstController controller = new AstController();
		Map<String, String> var = new HashMap<String, String>();
		// Red clashes with the enumeration value declared below while other does not, so only Red
		// may appear in the parameters.
		var.put(POU_ID, "PROGRAM P1\r\nVAR\r\n  Red, other : INT;\r\nEND_VAR\r\n");
		Map<String, String> st = new HashMap<String, String>();
		st.put(POU_ID, "other := 1;\r\nEND_PROGRAM");
		Map<String, String> types = new HashMap<String, String>();
		// The enumeration lives in a separate type element, T1, so the clash has to be found
		// across elements.
		types.put("T1", "TYPE\r\n  COL : (Red, Green);\r\nEND_TYPE\r\n");
		controller.update(st, null, var, types);
		TextError clash = find(errorsOfPou(controller.getEffectedErrors()), ErrorCodes.TYPE_AND_VAR_VARNAME_ENUMVAL_CLASH);
		assertNotNull(String.valueOf(controller.getEffectedErrors()), clash);
		assertEquals("[Red]", clash.getParams().toString());
	}

	/**
	 * IL arithmetic of a SAFELINT and a USINT has a common type whichever operand is loaded first.
	 */
	@Test
	public void ilArithmeticOfSafeLintAndUsintIsTypedInEitherOrder() {
		Sources sources = new Sources();
		sources.addSource(POU_ID, ParserType.VAR, "PROGRAM P1\r\nVAR\r\n  sl : SAFELINT;\r\n  us : USINT;\r\n  l : LINT;\r\nEND_VAR\r\n");
		// The first three lines load the SAFELINT first, the last three load the USINT first; both
		// sequences store into the LINT l.
		sources.addSource(POU_ID, ParserType.IL, "LD sl\r\nADD us\r\nST l\r\nLD us\r\nADD sl\r\nST l\r\nEND_PROGRAM");
		AstController controller = new AstController();
		controller.update(sources);
		assertTrue(errorsOfPou(controller.getEffectedErrors()).toString(), errorsOfPou(controller.getEffectedErrors()).isEmpty());
	}

	/**
	 * Shared fixture: FB1 doubles input i into output o, P1 holds an FB1 instance, an S1 structure
	 * and an INT, and type element T1 declares S1 with the single INT element a.
	 */
	private static List<TextError> checkProgramUsing(String programCode) {
		AstController controller = new AstController();
		Map<String, String> var = new HashMap<String, String>();
		var.put("FB1", "FUNCTION_BLOCK FB1\r\nVAR_INPUT\r\n  i : INT;\r\nEND_VAR\r\nVAR_OUTPUT\r\n  o : INT;\r\nEND_VAR\r\n");
		var.put(POU_ID, "PROGRAM P1\r\nVAR\r\n  inst : FB1;\r\n  st1 : S1;\r\n  x : INT;\r\nEND_VAR\r\n");
		Map<String, String> st = new HashMap<String, String>();
		st.put("FB1", "o := i * 2;\r\nEND_FUNCTION_BLOCK");
		st.put(POU_ID, programCode);
		Map<String, String> types = new HashMap<String, String>();
		types.put("T1", "TYPE\r\n  S1 : STRUCT\r\n    a : INT;\r\n  END_STRUCT;\r\nEND_TYPE\r\n");
		controller.update(st, null, var, types);
		return errorsOfPou(controller.getEffectedErrors());
	}

	@Test
	public void elementsOfBlockInstancesAndStructuresResolveAcrossElements() {
		assertTrue(checkProgramUsing("inst(i := 3);\r\nx := inst.o;\r\nst1.a := x;\r\nEND_PROGRAM").isEmpty());
		List<TextError> errors = checkProgramUsing("inst.o := 1;\r\nx := inst.q;\r\nx := st1.zz;\r\nEND_PROGRAM");
		TextError written = find(errors, ErrorCodes.VAR_FB_CANNOT_BE_MODIFIED_FROM_OTHER_POU);
		assertNotNull(errors.toString(), written);
		// The parameters give the output's name first, then the block type.
		assertEquals("[o, FB1]", written.getParams().toString());
		assertEquals("[q]", find(errors, ErrorCodes.VAR_NOT_DEFINED).getParams().toString());
		TextError element = find(errors, ErrorCodes.TYPE_STRUCT_ELEM_UNDECLARED);
		assertEquals(3, element.getPosition().getStartYPos());
		int count = 0;
		for (TextError error : errors) {
			count += error.getCode() == ErrorCodes.TYPE_STRUCT_ELEM_UNDECLARED ? 1 : 0;
		}
		assertEquals("reported once", 1, count);
	}

	/**
	 * A negated output given to an INT is reported once, also after the block has changed and the
	 * program is checked again.
	 */
	@Test
	public void aNegatedOutputToAnIntIsReportedOnceAfterTheBlockChanges() {
		Sources block = new Sources();
		block.addSource("FB1", ParserType.VAR, "FUNCTION_BLOCK FB1\r\nVAR_OUTPUT\r\n  q : BOOL;\r\nEND_VAR\r\n");
		block.addSource("FB1", ParserType.ST, "q := TRUE;\r\nEND_FUNCTION_BLOCK");
		Sources program = new Sources();
		program.addSource(POU_ID, ParserType.VAR, "PROGRAM P1\r\nVAR\r\n  inst : FB1;\r\n  x : INT;\r\nEND_VAR\r\n");
		// NOT applied to the BOOL output q, whose result is assigned through => to the INT x.
		program.addSource(POU_ID, ParserType.ST, "inst(NOT q => x);\r\nEND_PROGRAM");
		AstController controller = new AstController();
		// Block, program, then block again: the second block update has P1 checked again, and the
		// count below must still be one.
		controller.update(block);
		controller.update(program);
		controller.update(block);
		List<TextError> errors = errorsOfPou(controller.getEffectedErrors());
		assertEquals(errors.toString(), 1, errors.stream().filter(e -> e.getCode() == ErrorCodes.STATEMENT_NEGATED_OUTPUT_ANYBIT_EXPECTED).count());
	}

	/**
	 * A step uses the step variable its label names (the text form the SFC editor writes); a step
	 * variable no step names stays unused, and a step whose variable is not declared is no error.
	 */
	@Test
	public void sfcStepsUseTheirStepVariables() {
		AstController controller = new AstController();
		Sources sources = new Sources();
		sources.addSource(POU_ID, ParserType.VAR, "PROGRAM P1\r\nVAR\r\n  x : INT;\r\nEND_VAR\r\n"
				+ "VAR (* step variables *)\r\n  Start : SFC_STEP;\r\n  Spare : SFC_STEP;\r\nEND_VAR\r\n");
		// Step _s1 is labelled Start, which is declared; step _s2 is labelled Run, which is not;
		// Spare is named by no step, and the JMP names Start again.
		sources.addSource(POU_ID, ParserType.SFC, "STEP _s1 = \nStart \n$_a1$ true ()(_t1);\n"
				+ "TRANSITION _t1 = \nx > 5 \n$_a2$ (_s1)(_s2);\n"
				+ "STEP _s2 = \nRun \n$_a3$  (_t1)(_t2);\n"
				+ "TRANSITION _t2 = \nTRUE \n$_a4$ (_s2)(_j1);\n"
				+ "JMP \t_j1 = \nStart \n$_a5$ (_t2)();\n"
				+ "END_PROGRAM");
		controller.update(sources);
		List<String> unused = new ArrayList<String>();
		// Reads P1's full list rather than errorsOfPou, because the severity filter drops
		// VAR_DECL_NOTUSED; a missing P1 entry would throw here.
		for (TextError error : controller.getEffectedErrors().get(POU_ID)) {
			if (error.getCode() == ErrorCodes.VAR_DECL_NOTUSED) {
				unused.addAll(error.getParams());
			}
		}
		// Only Spare is unused; x counts as used through the transition condition x > 5.
		assertEquals("[Spare]", unused.toString());
		assertTrue(errorsOfPou(controller.getEffectedErrors()).toString(), errorsOfPou(controller.getEffectedErrors()).isEmpty());
	}

	/**
	 * A type is used once a global variable is declared of it: the update of the global variables
	 * reports the type's element again, without "declared but not used" (the editors set the
	 * markers of the reported elements only).
	 */
	@Test
	public void aTypeUsedByAGlobalVariableLaterIsNoLongerReportedUnused() {
		AstController controller = new AstController();
		Map<String, String> types = new HashMap<String, String>();
		types.put("T1", "TYPE\r\n  MotorT : STRUCT\r\n    Speed : INT;\r\n  END_STRUCT;\r\nEND_TYPE\r\n");
		// Types alone: nothing refers to MotorT yet, so T1 carries TYPE_DECLARED_NOT_USED.
		controller.update(null, null, null, types);
		assertNotNull(find(controller.getEffectedErrors().get("T1"), ErrorCodes.TYPE_DECLARED_NOT_USED));
		Map<String, String> globals = new HashMap<String, String>();
		globals.put("GS", "VAR_GLOBAL\r\n  Motor1 : MotorT;\r\nEND_VAR\r\n");
		// The errors are read after this globals-only update, so T1 must be among the elements it
		// reports, now without the unused warning.
		controller.update(null, null, globals, null);
		List<TextError> typeErrors = controller.getEffectedErrors().get("T1");
		assertNotNull("the type's element is reported again", typeErrors);
		assertEquals(null, find(typeErrors, ErrorCodes.TYPE_DECLARED_NOT_USED));
	}

	/**
	 * A global variable whose initial value does not fit its type is an error of the global
	 * variables, as it is of a POU's declarations.
	 */
	@Test
	public void aMismatchedInitialValueOfAGlobalVariableIsAnError() {
		AstController controller = new AstController();
		Map<String, String> globals = new HashMap<String, String>();
		// GX gets an integer literal for a BOOL; GOk is the control case whose initial value fits.
		globals.put("GS", "VAR_GLOBAL\r\n  GX : BOOL := 5;\r\n  GOk : INT := 5;\r\nEND_VAR\r\n");
		controller.update(null, null, globals, null);
		List<TextError> errors = controller.getEffectedErrors().get("GS");
		assertNotNull(String.valueOf(errors), find(errors, ErrorCodes.TYPE_AND_VAR_INIT_TYPE_MISMATCH));
		// Exactly one ERROR-severity entry, so GOk must add none.
		assertEquals(1, errors.stream().filter(e -> ((ErrorCodes) e.getCode()).getSeverity() == ErrorCodes.Severity.ERROR).count());
	}

	/**
	 * A function block's box in an LD program (the text the ladder editor's model gives) has the
	 * EN and ENO every block has beside its declared parameters; its parameters resolve also when
	 * the program is checked before the block is known, as the block's update comes later; so do
	 * the formal parameters of a FUNCTION's call in ST.
	 */
	@Test
	public void ldBlockBoxParametersResolveWhateverTheOrder() {
		Sources block = new Sources();
		// The Sources key is "B" while the block is named Blk; the program refers to the block by
		// its declared name, not by element id.
		block.addSource("B", ParserType.VAR, "FUNCTION_BLOCK Blk\r\nVAR_INPUT\r\n  IN1 : BOOL;\r\nEND_VAR\r\nVAR_OUTPUT\r\n  Q : BOOL;\r\nEND_VAR\r\n");
		block.addSource("B", ParserType.ST, "Q := IN1;\r\nEND_FUNCTION_BLOCK");
		Sources program = new Sources();
		program.addSource(POU_ID, ParserType.VAR, "PROGRAM P1\r\nVAR\r\n  B1 : Blk;\r\nEND_VAR\r\n");
		program.addSource(POU_ID, ParserType.LD, "RUNG:$_3$\n_4=PR(_10.EN $_14$);\n_10=CAL:B1$_11$ : Blk$_12$ (EN $_14$ :=_4 :: IN1 $_16$ :=_21)"
				+ "(ENO $_18$ ._7 :: Q $_20$ ._25);\n_21=PI: $_22$(_10.IN1 $_16$);\n_7=GR(_10.ENO $_18$);\n_25=PO: $_26$(_10.Q $_20$);\nEND_RUNG\n\nEND_PROGRAM");
		AstController together = new AstController();
		together.update(block);
		together.update(program);
		assertTrue(errorsOfPou(together.getEffectedErrors()).toString(), errorsOfPou(together.getEffectedErrors()).isEmpty());
		// The same sources in reverse order: P1 arrives before Blk is known and must be free of
		// errors once Blk's update follows.
		AstController programFirst = new AstController();
		programFirst.update(program);
		programFirst.update(block);
		assertTrue(errorsOfPou(programFirst.getEffectedErrors()).toString(), errorsOfPou(programFirst.getEffectedErrors()).isEmpty());
		// a FUNCTION's formal parameter, its caller checked first (as a restored backup may be)
		Sources function = new Sources();
		function.addSource("F", ParserType.VAR, "FUNCTION Fn : BOOL\r\nVAR_INPUT\r\n  X : INT;\r\nEND_VAR\r\n");
		function.addSource("F", ParserType.ST, "Fn := X < 3;\r\nEND_FUNCTION");
		Sources caller = new Sources();
		caller.addSource(POU_ID, ParserType.VAR, "PROGRAM P1\r\nVAR\r\n  b : BOOL;\r\nEND_VAR\r\n");
		caller.addSource(POU_ID, ParserType.ST, "b := Fn(X := 5);\r\nEND_PROGRAM");
		// Fn becomes known only after its caller has been checked.
		AstController callerFirst = new AstController();
		callerFirst.update(caller);
		callerFirst.update(function);
		assertTrue(errorsOfPou(callerFirst.getEffectedErrors()).toString(), errorsOfPou(callerFirst.getEffectedErrors()).isEmpty());
	}

	/**
	 * The initial values of a two-dimensional array with lower bounds other than zero are keyed by
	 * zero-based indices that carry into the first dimension after the last element of a row, as
	 * the C code generator matches them with the array's elements.
	 */
	@Test
	public void initialValuesOfATwoDimensionalArrayAreKeyedRowByRow() {
		AstController controller = new AstController();
		Map<String, String> var = new HashMap<String, String>();
		// Rows 1..2 and columns 5..6 give four elements, filled in order by the four values.
		var.put(POU_ID, "PROGRAM P1\r\nVAR\r\n  m : ARRAY[1..2, 5..6] OF INT := [1, 2, 3, 4];\r\nEND_VAR\r\n");
		Map<String, String> st = new HashMap<String, String>();
		st.put(POU_ID, "m[2, 6] := m[1, 5];\r\nEND_PROGRAM");
		controller.update(st, null, var, null);
		InitialValuesRecogniser recogniser = new InitialValuesRecogniser(controller);
		// Takes the first entry of P1's ordinary declarations and its first item, here m's
		// declaration, and lets the recogniser collect its initial values.
		controller.getVariableDeclCollectorProxy().getOrdinaryFor(controller.getElemById(POU_ID)).values().iterator().next().get(0).apply(recogniser);
		// Value 1 goes to [0, 0] and value 2 to [0, 1] (column 6 minus lower bound 5). Value 3
		// runs past the last column and carries to [1, 0], and value 4 goes to [1, 1].
		assertEquals("[[0, 0], [0, 1], [1, 0], [1, 1]]", recogniser.getInitialValues().keySet().toString());
	}
}
