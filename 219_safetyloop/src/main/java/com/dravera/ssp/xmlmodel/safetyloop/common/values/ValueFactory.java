/*
 * Builds the TypedValue subclass that fits a ValueType, from either text or a long; createEntry
 * only forwards to create.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.values;

import java.math.BigInteger;

public class ValueFactory {

	public static TypedValue create(ValueType type, String value, String info) {
		BaseValue typedValue = null;
		// Every ValueType constant has a case here, so no constant reaches the default branch; a
		// null type fails at the switch.
		switch (type) {
		case BYTE_ARR:
		case CODE:
		case IPv4address:
		case SSP_ID:
		case SSP_TTIMES:
		case STRING:
		case STRING0:
			typedValue = new StringValue(type, value, info);
			break;

		case INT16S:
		case INT16U:
		case INT32S:
		case INT32U:
		case INT8S:
		case INT8U:
		case TBOOL:
		case U32OFFSET:
			// Long.parseLong throws NumberFormatException for non-numeric text such as "1.5", and
			// the BigInteger constructor does the same.
			typedValue = new LongValue(type, Long.parseLong(value), info);
			break;

		case INT64S:
		case INT64U:
			typedValue = new BigIntValue(type, new BigInteger(value), info);
			break;
		case NODE_LIST:
		case NODE_VALUE:
			typedValue = new NodeValue(type, value, info, null);
			break;
		default:
			break;
		}

		return typedValue;
	}

	public static TypedValue create(ValueType type, long value, String info) {
		// The long overload always yields a LongValue, whatever the type, even for STRING or INT64
		// types.
		return new LongValue(type, value, info);
	}

	/**
	 * @see #create(ValueType, String, String)
	 */
	public static TypedValue createEntry(ValueType type, String value, String info) {
		return create(type, value, info);
	}

	/**
	 * @see #create(ValueType, long, String)
	 */
	public static TypedValue createEntry(ValueType type, long value, String info) {
		return create(type, value, info);
	}
}
