/*
 * Integration tests that parse source text of each language through one ParserFactory. Each test
 * then checks either the syntax error list or the order of node kinds that a depth-first walk
 * meets. walk records the class names, parse adds a check that there are no errors, and
 * assertInOrder matches an ordered subsequence, so extra intermediate nodes in the tree do not
 * break the expectations.
 */
package com.dravera.pas.hal.iec1131parsers.parserFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Parses a text of each language through the ParserFactory, as the HAL and the editors do, and
 * checks the nodes the adapters walk, in walk order.
 */
public class ParserFactoryTest
{
	/**
	 * JUnit 4 creates a new test object for each test method, so every test gets its own factory.
	 */
	private final ParserFactory factory = new ParserFactory();

	/** Node kinds (simple class names, tokens left out) in DepthFirstAdapter order. */
	private static List<String> walk(Start start)
	{
		final List<String> kinds = new ArrayList<String>();
		// The anonymous adapter records kinds in defaultIn, which runs as the walk enters a node.
		// Only that entry hook is overridden, so each node is listed once, parents before their
		// children.
		start.apply(new DepthFirstAdapter()
		{
			@Override
			public void defaultIn(Node node)
			{
				// Tokens are skipped so the list shows structure only, not every keyword, name and
				// literal.
				if (!(node instanceof Token))
				{
					kinds.add(node.getClass().getSimpleName());
				}
			}
		});
		return kinds;
	}

	/** Parses without syntax errors and returns the walked node kinds. */
	private List<String> parse(ParserType type, String text)
	{
		Start start = this.factory.Parse(type, text);
		assertNotNull(start);
		// Comparing with an empty list fails both when errors exist and when the list is null, and
		// on failure the message shows the errors that were found.
		assertEquals(new ArrayList<PSyntaxError>(), start.getSyntaxErrorList());
		return walk(start);
	}

	/** The kinds appear in this order (other kinds may come between them). */
	private static void assertInOrder(List<String> kinds, String... expected)
	{
		// Each expected kind is searched for from just after the previous match. For kinds [A, B,
		// A, C] and expected A, C: A is found at 0 and at becomes 1; C is found at offset 2 in the
		// sublist [B, A, C], so at becomes 1 + 2 + 1 = 4.
		int at = 0;
		for (String kind : expected)
		{
			int found = kinds.subList(at, kinds.size()).indexOf(kind);
			// The message names the missing kind, where the search started and the whole list.
			assertTrue(kind + " after position " + at + " in " + kinds, found >= 0);
			at += found + 1;
		}
	}

	@Test
	public void structuredText()
	{
		// CRLF line ends. The text covers operator precedence, IF with AND and NOT, a negation, a
		// hex literal, FOR with BY, array subscripts, and a function block call with input and
		// output parameters.
		List<String> kinds = parse(ParserType.ST, "x := 1 + 2 * y;\r\n"
				+ "IF x > 3 AND NOT b THEN\r\n  y := -x;\r\nELSE\r\n  y := 16#FF;\r\nEND_IF;\r\n"
				+ "FOR i := 1 TO 10 BY 2 DO\r\n  a[i] := a[i - 1];\r\nEND_FOR;\r\n"
				+ "timer1(IN := start, PT := T#500ms, Q => done);\r\n"
				+ "END_PROGRAM");
		// Parents precede their children in the walk, so APlusExpression before AMulExpression
		// matches 2 * y being an operand of the addition.
		assertInOrder(kinds, "AProgramPou", "AStatementsBody",
				"AAssignmentStatement", "APlusExpression", "AMulExpression",
				"AIfStatement", "AAndExpression", "AGTExpression", "ANotExpression",
				"AAssignmentStatement", "AUnaryNegateExpression", "AAssignmentStatement", "AHexNumericLiteral",
				"AForStatement", "AForList", "AAssignmentStatement", "AArrayVariableReference",
				"AFbInvocationStatement", "AInputParamAssignment", "AInputParamAssignment",
				"AOutputParamAssignment", "AProgramEndPou");
	}

	@Test
	public void missingSemicolonIsReportedAtItsPlace()
	{
		// The first assignment lacks its ';', and the following lines are well formed.
		Start start = this.factory.Parse(ParserType.ST, "x := 1\r\ny := 2;\r\nz := 3;\r\nEND_PROGRAM");
		assertNotNull(start);
		List<PSyntaxError> errors = start.getSyntaxErrorList();
		// Exactly one error shows that recovery does not cascade into the later lines.
		assertEquals(1, errors.size());
		// recovery inserts the ';' after the "1" at line 1, column 6, and reports that
		ATextSyntaxError error = (ATextSyntaxError) errors.get(0);
		assertEquals("SYNTAX_ERROR_INSERT", error.getCode().getText());
		assertEquals("TTkSemicolon", error.getParams().get(0).getText());
		assertEquals(1, error.getLine());
		assertEquals(6, error.getPos());
		// parsing goes on: all three assignments are in the tree
		assertInOrder(walk(start), "AAssignmentStatement", "AAssignmentStatement", "AAssignmentStatement",
				"AProgramEndPou");
	}

	@Test
	public void missingSemicolonInDeclarationsIsInserted()
	{
		Start vars = this.factory.Parse(ParserType.VAR, "PROGRAM p\r\nVAR\r\n a : INT\r\n b : BOOL;\r\nEND_VAR\r\n");
		assertInsertedSemicolon(vars, 3);
		// Both declarations survive recovery as variables of their own kind.
		assertInOrder(walk(vars), "AOrdinaryVariables", "AIntVariable", "ABoolVariable");

		Start types = this.factory.Parse(ParserType.TYPE, "TYPE\r\n P : STRUCT\r\n  x : INT\r\n  y : REAL;\r\n END_STRUCT;\r\nEND_TYPE");
		assertInsertedSemicolon(types, 3);
		assertInOrder(walk(types), "AStructureType", "AIntSimpleType", "ARealSimpleType");
	}

	/**
	 * Checks for a single insert error naming TTkSemicolon on the given line; the column is not
	 * checked.
	 */
	private static void assertInsertedSemicolon(Start start, int line)
	{
		assertNotNull(start);
		List<PSyntaxError> errors = start.getSyntaxErrorList();
		assertEquals(1, errors.size());
		ATextSyntaxError error = (ATextSyntaxError) errors.get(0);
		assertEquals("SYNTAX_ERROR_INSERT", error.getCode().getText());
		assertEquals("TTkSemicolon", error.getParams().get(0).getText());
		assertEquals(line, error.getLine());
	}

	@Test
	public void durationWithAFractionAfterASkippedUnit()
	{
		// Each duration skips one or more units before a fractional last part: hours then seconds,
		// days then seconds, minutes then milliseconds.
		List<String> kinds = parse(ParserType.ST,
				"a := T#1h2.5s;\r\nb := T#1d30.5s;\r\nc := T#1m2.5ms;\r\nEND_PROGRAM");
		// Each pair must appear in order, so a fraction after a skipped unit still yields its own
		// unit node.
		assertInOrder(kinds, "AHours", "ASeconds", "ADays", "ASeconds", "AMinutes", "AMillisecs");
	}

	@Test
	public void unfinishedStatementNamesWhatTheStateExpects()
	{
		// The text ends right after the identifier y, so the error has to list what could follow a
		// name at the start of a statement.
		Start start = this.factory.Parse(ParserType.ST, "x := 1;\r\ny");
		ATextSyntaxError error = (ATextSyntaxError) start.getSyntaxErrorList().get(0);
		assertEquals("SYNTAX_ERROR", error.getCode().getText());
		// trim allows blanks around the parameter text, so only the listed tokens are compared.
		assertEquals("expecting: ':=', '(', '[', '.'", error.getParams().get(0).getText().trim());
	}

	@Test
	public void instructionList()
	{
		// This IL text uses plain \n line ends. The walk checks each instruction's operation and
		// the kind of operand: a variable for a and a constant for 5.
		List<String> kinds = parse(ParserType.IL, "LD a\nADD 5\nST b\nEND_PROGRAM\n");
		assertInOrder(kinds, "AIlInstructionsBody", "AIlInstruction", "ALoadIlOperation", "AVariableOperand",
				"AIlInstruction", "AAddIlOperation", "AConstantOperand", "AIlInstruction", "AStoreIlOperation",
				"AProgramEndPou");
	}

	@Test
	public void typoBeforeALineEndIsReported()
	{
		// "1E" is no literal; the lexer must read the "E" again instead of dropping it
		Start start = this.factory.Parse(ParserType.IL, "LD 1E\r\nST b\r\nEND_PROGRAM");
		// Only the count is checked: one error for the broken literal, and none for the lines
		// after it.
		assertEquals(1, start.getSyntaxErrorList().size());
	}

	@Test
	public void ladderNetwork()
	{
		// the text form 071_logic's LDSourceGeneratorVisitor writes for one rung
		List<String> kinds = parse(ParserType.LD, "RUNG:$_r1$\r\n"
				+ "_n1=PR(_n2);_n2=NOC:start $_v1$(_n1)(_n3);_n3=COIL:motor $_v2$(_n2)(_n4);_n4=GR(_n3);"
				+ "END_RUNG\r\nEND_PROGRAM");
		// Node kinds must appear in the order they are written in the rung text, each contact and
		// coil with its variable operand.
		assertInOrder(kinds, "ALDDiagramBody", "ALDRung", "APrLDNode", "ANOCLDNode", "AVariableOperand",
				"ACoilLDNode", "AVariableOperand", "AGrLDNode", "AProgramEndPou");
	}

	/**
	 * If recovery loops instead of finishing, the 20000 ms timeout fails the test.
	 */
	@Test(timeout = 20000)
	public void ladderErrorIsReportedOnTheNextElement()
	{
		// the ';' after the contact is missing: LD recovery resynchronises on the next "$id$"
		// marker and reports a graphical error for that element
		Start start = this.factory.Parse(ParserType.LD, "RUNG:$_r1$\r\n_n1=PR(_n2);\r\n"
				+ "_n2=NOC:x $_v1$(_n1)(_n3)\r\n_n3=COIL:y $_v2$(_n2)(_n4);\r\n_n4=GR(_n3);\r\nEND_RUNG\r\nEND_PROGRAM");
		assertNotNull(start);
		List<PSyntaxError> errors = start.getSyntaxErrorList();
		assertEquals(1, errors.size());
		// A graphical error names the element id instead of a line and column.
		assertEquals("_v2", ((AGraphSyntaxError) errors.get(0)).getPosId().getText());
	}

	@Test
	public void sequentialFunctionChart()
	{
		// the text form 071_logic's SFCSourceGenerator writes
		List<String> kinds = parse(ParserType.SFC, "STEP _s1 = \nStart \n$_a1$ true (_t2)(_t1);\n"
				+ "TRANSITION _t1 = \nx > 5 \n$_a2$ (_s1)(_s2);\n"
				+ "STEP _s2 = \nRun \n$_a3$  (_t1)(_t2);\n"
				+ "TRANSITION _t2 = \nTRUE \n$_a4$ (_s2)(_s1);\n"
				+ "END_PROGRAM");
		// AGTExpression comes from the condition x > 5 of the first transition.
		assertInOrder(kinds, "ASfcDiagramBody", "AStepSfcNode", "ATransitionSfcNode", "AGTExpression",
				"AStepSfcNode", "ATransitionSfcNode", "AProgramEndPou");
	}

	@Test
	public void typeDeclarations()
	{
		// Covers an enumeration with an initial value, a structure with a field of that
		// enumeration type, and an array whose initializer has a repeated element.
		List<String> kinds = parse(ParserType.TYPE, "TYPE\r\n"
				+ "  Color : (Red, Green, Blue) := Green;\r\n"
				+ "  Point : STRUCT\r\n    x : INT;\r\n    c : Color;\r\n  END_STRUCT;\r\n"
				+ "  Buffer : ARRAY [1..10] OF INT := [1, 2, 8(0)];\r\n"
				+ "END_TYPE");
		// AUserType is the field c : Color, which refers to the enumeration declared earlier in
		// the same block.
		assertInOrder(kinds, "ATypeBlock", "AEnumeratedTypeDecl", "AEnumeratedValue", "AEnumeratedValue",
				"AEnumeratedValue", "AStructureTypeDecl", "AIntSimpleType", "AUserType", "AArrayTypeDecl",
				"AIntArraySpecification", "ASubrange", "AArrayInitElem");
	}

	@Test
	public void declarations()
	{
		// the form 054_aparameters and 059_gui feed: a program header and its VAR sections
		List<String> kinds = parse(ParserType.VAR, "PROGRAM dummy\r\nVAR\r\n"
				+ "foo : DATE := D#2020-01-31;\r\nx, y : INT := 5;\r\nflag : BOOL;\r\nt1 : TON;\r\n"
				+ "END_VAR\r\nVAR_INPUT\r\n  start : BOOL R_EDGE;\r\nEND_VAR\r\n");
		// The date initializer, the shared INT declaration for x and y, the function block type
		// TON and the R_EDGE input must each map to their own variable kinds, in order.
		assertInOrder(kinds, "AProgramPou", "AVarSection", "AOrdinaryVariables", "ADateVariable",
				"AIntVariable", "ABoolVariable", "AUserDefinedVariable", "AInputVariables", "AREdgeVariable");
	}

	@Test
	public void periodRightBeforeLineBreakIsNotLost()
	{
		// "1." is no number; the '.' must not vanish so that the text reads as "1"
		ATextSyntaxError error = (ATextSyntaxError) this.factory.Parse(ParserType.ST,
				"x := 1.\r\ny := 2;\r\nEND_PROGRAM").getSyntaxErrorList().get(0);
		// The second error parameter names the token kind TTkPeriod, which shows the period was
		// kept as a token of its own.
		assertEquals("TTkPeriod", error.getParams().get(1).getText());
		// The same trailing period before a line break is checked in VAR, TYPE and SFC text, and
		// each must give exactly one error.
		assertEquals(1, this.factory.Parse(ParserType.VAR,
				"PROGRAM p\r\nVAR\r\n a : REAL := 1.\r\n;\r\nEND_VAR\r\n").getSyntaxErrorList().size());
		assertEquals(1, this.factory.Parse(ParserType.TYPE,
				"TYPE\r\n B : ARRAY [1..2] OF INT := [1, 2.\r\n];\r\nEND_TYPE").getSyntaxErrorList().size());
		assertEquals(1, this.factory.Parse(ParserType.SFC, "STEP _s1 = \r\nStart \r\n$_a1$ true (_t1)(_t1);\r\n"
				+ "TRANSITION _t1 = \r\nx > 5.\r\n$_a2$ (_s1)(_s1);\r\nEND_PROGRAM").getSyntaxErrorList().size());
	}
}
