/*
 * Common access, for generators applied to the AST, to the collected C text of each file they
 * produced, keyed by file name.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import java.util.HashMap;

/**
 * A generator of C files from the AST: after it was applied, the text of each file it made, by file
 * name (NAME.c, NAME.h).
 */
public interface ISourceGenerator {

	HashMap<String, SourceCreatorController> getSourceStrings();
}
