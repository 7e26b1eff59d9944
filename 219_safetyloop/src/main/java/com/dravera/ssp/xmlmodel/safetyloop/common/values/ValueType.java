/*
 * Lists the value kinds that ValueFactory maps to string, long, BigInteger or node values; getName
 * returns the constant's name.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.values;

public enum ValueType {
	BYTE_ARR,
	CODE,
	INT16S,
	INT16U,
	INT32S,
	INT32U,
	INT64S,
	INT64U,
	INT8S,
	INT8U,
	IPv4address,
	SSP_ID,
	SSP_TTIMES,
	STRING,
	STRING0,
	TBOOL,
	U32OFFSET,
	NODE_LIST,
	NODE_VALUE;

	public String getName() {
		return name();
	}
}
