/*
 * Exposes an AST node's source span two ways: as a SourceLocation object, and as separate start
 * and end line and column ints, each with its own setter.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public interface IHasSourceLocation {

	public SourceLocation getLocation();

	public int getStartLine();

	public int getEndLine();

	public int getStartColumn();

	public int getEndColumn();

	public void setLocation(SourceLocation location);

	public void setStartLine(int line);

	public void setEndLine(int line);

	public void setStartColumn(int column);

	public void setEndColumn(int column);

}
