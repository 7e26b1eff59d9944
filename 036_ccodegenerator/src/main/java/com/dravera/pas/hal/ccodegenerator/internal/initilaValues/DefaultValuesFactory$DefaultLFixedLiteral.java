package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkLfixed;

/**
 * Lazy initialization holder for default literal.
 */
class DefaultLFixedLiteral {
	private final AFixedNumericLiteral literal;
	/**
	 * Created eagerly when the class is initialized; the single shared node is returned to every
	 * caller, so callers must not modify it.
	 */
	private static DefaultLFixedLiteral instance = new DefaultLFixedLiteral();


	public static DefaultLFixedLiteral getInstance() {
		return instance;
	}

	public Node getLiteral() {
		return this.literal;
	}

	private DefaultLFixedLiteral() {
		// Builds the literal 0.0 with the LFIXED qualifier.
		this.literal = new AFixedNumericLiteral();
		this.literal.setIntegral(new TTkInteger("0"));
		this.literal.setFraction(new TTkInteger("0"));
		this.literal.setQualifier(new ALfixedQualifier(new TTkLfixed("LFIXED")));
	}
}
