/*
 * Checks the order and format of the arguments in the autotune command that TuneParser builds.
 */
package com.dravera.pas.motion.common.logic.parser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The autotune command sends the band and the Nth value, then the gains K1, K2, K5 and K6, each
 * as an argument of its own.
 */
public class TuneParserTest {

	@Test
	public void eachAutotuneParameterIsAnArgumentOfItsOwn() {
		TuneParser parser = new TuneParser(new String[] { "3", "2", "10", "20", "50", "60" });

		// Worked example: the inputs "3", "2", "10", "20", "50", "60" give "+2" first, then "3",
		// then the four gains unchanged.
		assertEquals("AUTOTUNE +2 3 10 20 50 60", parser.getCommandWithParamaters());
	}
}
