/*
 * Orders JDOM elements by the SSPIDMD5 text inside their tConsumption_ID child, using plain String
 * ordering, so consumption mappings and dependencies come out sorted by ID rather than in document
 * order.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config;

import java.util.Comparator;

import org.jdom2.Element;

final class ConsumptionIdComparator implements Comparator
{
	final SspConfigXmlReader reader;

	ConsumptionIdComparator(SspConfigXmlReader p_oReader) {
		this.reader = p_oReader;
	}

	@Override
	public int compare(Object p_oLeft, Object p_oRight)
	{
		Element leftElement = (Element) p_oLeft;
		Element rightElement = (Element) p_oRight;

		String leftId;
		// A missing tConsumption_ID child or SSPIDMD5 text makes compare throw instead of placing
		// the element first or last.
		leftId = leftElement.getChild("tConsumption_ID").getChildText(
				"SSPIDMD5");
		String rightId;
		rightId = rightElement.getChild("tConsumption_ID").getChildText(
				"SSPIDMD5");
		return leftId.compareTo(rightId);
	}
}
