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
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;

/**
 * The checks of the HAL on a POU, called as the editors and the build call them: the POU's
 * declarations and code are handed to the project's AstController, which parses, decorates and
 * checks them and reports the errors by POU id.
 */
public class PouCheckTest {

	private static final String POU_ID = "P1";

	private static Map<String, ArrayList<TextError>> check(String code) {
		AstController controller = new AstController();
		Map<String, String> var = new HashMap<String, String>();
		var.put(POU_ID, "PROGRAM P1\r\nVAR\r\n  x : INT;\r\n  y : INT;\r\nEND_VAR\r\n");
		Map<String, String> st = new HashMap<String, String>();
		st.put(POU_ID, code);
		controller.update(st, null, var, null);
		return controller.getEffectedErrors();
	}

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
		List<TextError> errors = errorsOfPou(check("x := 1;\r\ny := x + 2;\r\nEND_PROGRAM"));
		assertTrue("no errors expected, got " + errors, errors.isEmpty());
	}

	@Test
	public void assigningABooleanToAnIntIsATypeMismatchAtTheAssignment() {
		List<TextError> errors = errorsOfPou(check("x := 1;\r\nx := TRUE;\r\nEND_PROGRAM"));
		TextError mismatch = null;
		for (TextError error : errors) {
			if (error.getCode() == ErrorCodes.ST_ASSIGN_TYPE_MISMATCH) {
				mismatch = error;
			}
		}
		assertNotNull("type mismatch expected, got " + errors, mismatch);
		assertNotNull(mismatch.getPosition());
		// the second line of the code, where "x := TRUE;" stands
		assertEquals(2, mismatch.getPosition().getStartYPos());
		assertTrue(mismatch.getParams().toString(), mismatch.getParams().toString().contains("BOOL"));
	}
}
