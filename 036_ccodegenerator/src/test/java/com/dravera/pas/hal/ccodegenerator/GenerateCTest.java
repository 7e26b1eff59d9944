/*
 * Generates C for small ST documents through the factory's body and header generators and checks
 * the text by substring and position. Each test sets a fresh AstController on the static factory
 * and tearDown resets it, so declarations from one test never reach the next.
 */
package com.dravera.pas.hal.ccodegenerator;

import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.factory.CCodeGeneratorFactory;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.interfaces.ICcodeObject;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

/**
 * C code generation as the build calls it: the SSP compiler's front end asks the factory's body
 * generator for the C code of an ST document.
 */
public class GenerateCTest {

	@After
	public void tearDown() {
		CCodeGeneratorFactory.reset();
	}

	/**
	 * Fails with the generated code as message when the generator reports an error, so callers
	 * only get code from a successful run.
	 */
	private static String generate(TextDocument document) {
		ICcodeObject object = CCodeGeneratorFactory.getFactory().getBodyGenerator().generateCcode(document);
		String code = object.getCCodeListing().getCCode();
		assertTrue(code, object.isOk());
		return code;
	}

	@Test
	public void anStProgramTurnsIntoCWithItsAssignmentAndCondition() {
		CCodeGeneratorFactory.setAstCntrl(new AstController());
		String code = generate(new TextDocument("P1", EDocumentType.ST_DOCUMENT,
				"PROGRAM P1\r\nVAR\r\n  counter : INT;\r\n  limit : INT;\r\n  done : BOOL;\r\nEND_VAR\r\n",
				"counter := counter + 1;\r\nIF counter > limit THEN\r\n  done := TRUE;\r\nEND_IF;\r\nEND_PROGRAM"));

		// Variables are reached through the instance data pointer under generated member names,
		// and each binary expression is wrapped in parentheses.
		assertTrue(code, code.contains("(ptInstanceData__plc__->counter__pilz_gen__ + 1)"));
		assertTrue(code, code.contains("if((ptInstanceData__plc__->counter__pilz_gen__ > ptInstanceData__plc__->limit__pilz_gen__))"));
		assertTrue(code, code.contains("ptInstanceData__plc__->done__pilz_gen__ = 1;"));
		// the assignment comes before the IF, the IF's statement inside it
		assertTrue(code, code.indexOf("counter__pilz_gen__ = ") < code.indexOf("if(("));
		assertTrue(code, code.indexOf("if((") < code.indexOf("done__pilz_gen__ = 1;"));
	}

	@Test
	public void aParameterHoldingACallIsEvaluatedBeforeTheOuterCall() {
		AstController controller = new AstController();
		CCodeGeneratorFactory.setAstCntrl(controller);
		// All three documents share one controller, so P2 can call F1 and F2 because they were
		// generated before it.
		generate(new TextDocument("F1", EDocumentType.ST_DOCUMENT,
				"FUNCTION F1 : INT\r\nVAR_INPUT\r\n  a : INT;\r\nEND_VAR\r\n", "F1 := a * 2;\r\nEND_FUNCTION"));
		generate(new TextDocument("F2", EDocumentType.ST_DOCUMENT,
				"FUNCTION F2 : INT\r\nVAR_INPUT\r\n  c : BOOL;\r\nEND_VAR\r\n", "F2 := 1;\r\nEND_FUNCTION"));
		String code = generate(new TextDocument("P2", EDocumentType.ST_DOCUMENT,
				"PROGRAM P2\r\nVAR\r\n  x : INT;\r\nEND_VAR\r\n", "x := F2(c := F1(a := 1) > 0);\r\nEND_PROGRAM"));

		// F1 runs first and its result is kept in a temporary variable
		int innerResult = code.indexOf("__FTV0 = ((f1__pilz_gen__*)");
		// The positions below prove the order: F1's result, the comparison using it, F2's input,
		// then x taking F2's result from __FTV1.
		assertTrue(code, innerResult > 0);
		// the parameter holding the call is evaluated into a temporary variable before F2's input is set
		Matcher temp = Pattern.compile("BOOL (__ETV\\d+) = \\(__FTV0 > 0\\);").matcher(code);
		assertTrue(code, temp.find());
		int parameter = temp.start();
		assertTrue(code, parameter > innerResult);
		int input = code.indexOf("->c__pilz_gen__ = " + temp.group(1) + ";");
		assertTrue(code, input > parameter);
		assertTrue(code, code.indexOf("ptInstanceData__plc__->x__pilz_gen__ = __FTV1;") > input);
	}

	@Test
	public void theHeaderDeclaresTheEdgeFlagsTheBodyUses() {
		CCodeGeneratorFactory.setAstCntrl(new AstController());
		TextDocument fb = new TextDocument("FB1", EDocumentType.ST_DOCUMENT,
				"FUNCTION_BLOCK FB1\r\nVAR_INPUT\r\n  trig : BOOL R_EDGE;\r\nEND_VAR\r\nVAR_OUTPUT\r\n  q : BOOL;\r\nEND_VAR\r\n",
				"q := trig;\r\nEND_FUNCTION_BLOCK");
		// Header and body come from the same document and must agree on the edge flags.
		String header = CCodeGeneratorFactory.getFactory().getHeaderGenerator().generateHeaderCode(fb).getHeaderFile()
				.getFileContent();
		String code = generate(fb);

		// For the R_EDGE input trig the body stores trig in __mtrig, and the header declares both
		// __mtrig and __qtrig as BOOL.
		assertTrue(code, code.contains("ptInstanceData__plc__->__mtrig__pilz_gen__ = ptInstanceData__plc__->trig__pilz_gen__;"));
		assertTrue(header, header.contains("BOOL __mtrig__pilz_gen__;"));
		assertTrue(header, header.contains("BOOL __qtrig__pilz_gen__;"));
	}
}
