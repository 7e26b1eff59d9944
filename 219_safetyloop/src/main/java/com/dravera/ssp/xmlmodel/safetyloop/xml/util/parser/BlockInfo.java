package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

/**
 * The SSPIDName and SSPIDMD5 of one BlockID element.
 */
class BlockInfo {
	/** The SSPIDMD5 */
	String id;
	/** The SSPIDName */
	String name;
}
