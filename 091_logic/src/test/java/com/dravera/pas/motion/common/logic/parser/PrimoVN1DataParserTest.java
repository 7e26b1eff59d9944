/*
 * Checks that the VN1 parser accepts a full controller answer and extracts the CPU speed token.
 */
package com.dravera.pas.motion.common.logic.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The controller scan reads the CPU speed from the controller's answer to VN1.
 */
public class PrimoVN1DataParserTest {

	@Test
	public void readsACpuSpeedWithADecimalPoint() {
		PrimoVN1DataParser parser = new PrimoVN1DataParser();
		// The answer is given with its echoed command, the HW-Type line and the closing marker,
		// and setData must accept it.
		assertTrue(parser.setData("VN1\r\nHW-Type:PMC primo LE70CNx AT91RM9200 Q 180.0MHz KENSINGTON1 8MB Flash 13MB RAM KEA 1\r\n<done>"));
		assertEquals("180.0MHz", parser.getCPUSpeed());
	}
}
