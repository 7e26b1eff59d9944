/*
 * Marks a source span by start and end line and column in a file; the file name has no setter
 * here.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import java.io.Serializable;

/**
 * Localization information
 *
 */
public interface ISourceLocation extends Serializable
{
	int getEndColumn();
	int getEndLine();
	int getStartColumn();
	int getStartLine();
	String getFileName();
	
	void setEndColumn(int param);
	void setEndLine(int param);
	void setStartColumn(int param);
	void setStartLine(int param);
}
