/*
 * Orders tProduction_ID elements by their own SSPIDMD5 child text in String order, so each
 * dependency lists its productions sorted by ID; a missing SSPIDMD5 makes compare throw.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config;

import java.util.Comparator;

import org.jdom2.Element;

final class ProductionIdComparator implements Comparator
{
	final SspConfigXmlReader reader;

	ProductionIdComparator(SspConfigXmlReader p_oReader) {
		this.reader = p_oReader;
	}

	@Override
	public int compare(Object p_oLeft, Object p_oRight)
	{
		Element leftElement = (Element) p_oLeft;
		Element rightElement = (Element) p_oRight;

		String leftId = leftElement.getChildText("SSPIDMD5");
		String rightId = rightElement.getChildText("SSPIDMD5");
		return leftId.compareTo(rightId);
	}
}
