// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.parser;

/**
 * Options of a parser, as bit flags.
 */
public final class ParserOptions {

	/** No options. */
	public static final ParserOptions NONE = new ParserOptions(0);

	private final int value;

	public ParserOptions(int value) {
		this.value = value;
	}

	public int intValue() {
		return value;
	}

	/**
	 * Whether all bits of the given option are set in the flags.
	 */
	public boolean isSet(ParserOptions option) {
		return (value & option.value) == option.value;
	}
}
