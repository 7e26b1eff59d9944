/*
 * Unchecked exception whose message names the source id and which keeps the underlying parser
 * failure as its cause.
 */
package com.dravera.pas.hal;

/**
 * Thrown by an update of the AST when a text cannot be parsed at all because it nests deeper than
 * the parser's stack allows (for example an expression of thousands of terms).
 */
public class ParserCannotReduceException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ParserCannotReduceException(String sourceId, Throwable cause) {
		super("The source " + sourceId + " cannot be parsed: it nests too deeply", cause);
	}
}
