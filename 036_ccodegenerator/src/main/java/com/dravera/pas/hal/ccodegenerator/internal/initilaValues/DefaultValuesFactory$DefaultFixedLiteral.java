package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixed;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * Lazy initialization holder for default literal.
 */
class DefaultFixedLiteral {
	private final AFixedNumericLiteral literal;
	/**
	 * Created eagerly when the class is initialized; the single shared node is returned to every
	 * caller, so callers must not modify it.
	 */
	private static DefaultFixedLiteral instance = new DefaultFixedLiteral();


	public static DefaultFixedLiteral getInstance() {
		return instance;
	}

	public Node getLiteral() {
		return this.literal;
	}

	private DefaultFixedLiteral() {
		// Builds the literal 0.0 with the FIXED qualifier.
		this.literal = new AFixedNumericLiteral();
		this.literal.setIntegral(new TTkInteger("0"));
		this.literal.setFraction(new TTkInteger("0"));
		this.literal.setQualifier(new AFixedQualifier(new TTkFixed("FIXED")));
	}
}
