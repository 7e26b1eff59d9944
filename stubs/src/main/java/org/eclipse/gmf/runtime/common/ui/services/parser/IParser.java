// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.IParser of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.parser;

/**
 * Turns the text of a label into model changes and back. The callers only hand parsers on; none of
 * them parses through this type.
 */
public interface IParser {
}
