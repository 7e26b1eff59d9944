/*
 * Tests SspFileParser.parseString on a single channel 1 block. The block's data broker part lists
 * one consumption and one production, and its TCT part, which follows, gives them times. The first
 * test checks that the times from the TCT part end up on the objects parsed from the data broker
 * part. The second test puts a consumption marked "st" at the head of the list and checks that
 * only the "fs" one is kept.
 */
package com.dravera.ssp.xmlmodel.safetyloop.handler;

import static org.junit.Assert.assertEquals;

import com.dravera.ssp.xmlmodel.safetyloop.dataflow.AbstractSafetyObject;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;

import org.junit.Test;

/**
 * Runs SspFileParser on a block of channel 1 whose data broker part is followed by its TCT part.
 */
public class SspFileParserTest {

	/**
	 * Every element is marked fsst="fs", the same value that the parser is given below. The
	 * consumption and production each have length 4. In the TCT part, the consumption's id is
	 * paired with a GraceTime of 100 and the production's id with a DefaultValidTime of 200.
	 */
	private static final String BLOCK = "<Document><DocumentContent><DocumentContentAny><SSPTBLOCKCONTAINER fsst=\"fs\">"
			+ "<SSPTBLOCK chid=\"1\" fsst=\"fs\"><SSPDATAINTERFACEDB fsst=\"fs\">"
			+ "<ConsumptionList fsst=\"fs\"><Consumption fsst=\"fs\"><tConsumption_ID><SSPIDMD5>c1c1c1c1c1c1c1c1</SSPIDMD5>"
			+ "</tConsumption_ID><Length>4</Length></Consumption></ConsumptionList>"
			+ "<ProductionList fsst=\"fs\"><Production fsst=\"fs\"><tProduction_ID><SSPIDMD5>p1p1p1p1p1p1p1p1</SSPIDMD5>"
			+ "</tProduction_ID><Length>4</Length></Production></ProductionList></SSPDATAINTERFACEDB>"
			+ "<SSPDATAINTERFACETCT fsst=\"fs\"><SSPTBLOCKTASKCONFIGTABLECONSUMPTION fsst=\"fs\"><tDataItem_ID><tConsumption_ID>"
			+ "<SSPIDMD5>c1c1c1c1c1c1c1c1</SSPIDMD5></tConsumption_ID><GraceTime>100</GraceTime></tDataItem_ID>"
			+ "</SSPTBLOCKTASKCONFIGTABLECONSUMPTION><SSPTBLOCKTASKCONFIGTABLEPRODUCTION fsst=\"fs\"><tDataItem_ID><tProduction_ID>"
			+ "<SSPIDMD5>p1p1p1p1p1p1p1p1</SSPIDMD5></tProduction_ID><DefaultValidTime>200</DefaultValidTime></tDataItem_ID>"
			+ "</SSPTBLOCKTASKCONFIGTABLEPRODUCTION></SSPDATAINTERFACETCT></SSPTBLOCK>"
			+ "</SSPTBLOCKCONTAINER></DocumentContentAny></DocumentContent></Document>";

	@Test
	public void takesTheTimesOfTheTctPartThatFollowsTheDataBrokerPart() throws Exception {
		// The constructor arguments are passed as they stand. Its last argument, "fs", matches the
		// fsst markings in BLOCK.
		DataflowBlock block = new SspFileParser(0, 4, 1, "fs").parseString(BLOCK);
		assertEquals("100", ((AbstractSafetyObject) block.getConsumptions().get(0)).getValidityTime());
		// Validity times are compared as strings: 100 comes from the consumption's GraceTime and
		// 200 from the production's DefaultValidTime.
		assertEquals("200", ((AbstractSafetyObject) block.getProductions().get(0)).getValidityTime());
	}

	@Test
	public void skipsAStandardConsumptionAtTheStartOfTheList() throws Exception {
		// The inserted consumption is marked "st" and has only a length of 2, with no id. It
		// becomes the first entry of the list.
		String block = BLOCK.replace("<ConsumptionList fsst=\"fs\">", "<ConsumptionList fsst=\"fs\"><Consumption fsst=\"st\"><Length>2</Length></Consumption>");
		DataflowBlock parsed = new SspFileParser(0, 4, 1, "fs").parseString(block);
		assertEquals(1, parsed.getConsumptions().size());
		// The single remaining consumption must be the "fs" one, identified by its id.
		assertEquals("c1c1c1c1c1c1c1c1", ((AbstractSafetyObject) parsed.getConsumptions().get(0)).getID());
	}
}
