/*
 * Abstract base for variables that may be bound to an I/O location. Every constructor starts with
 * no location, so hasLocation stays false until setIOLocation gets a non-null value; passing null
 * again clears it. Subclasses must supply acceptWalker.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.AIOLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public abstract class ACommonIO extends Variable {

	private static final long serialVersionUID = -6962545918072055117L;

	private AIOLocation ioLocation;

	public ACommonIO() {
		this.ioLocation = null;
	}

	public ACommonIO(final String identifier, final CToken token) {
		super(identifier, token);
		this.ioLocation = null;
	}

	public ACommonIO(final String name) {
		super(name);
		this.ioLocation = null;
	}

	@Override
	public abstract void acceptWalker(IAstWalker astWalker);

	public boolean hasLocation() {
		return (ioLocation != null);
	}

	public AIOLocation getIOLocation() {
		return ioLocation;
	}

	public void setIOLocation(AIOLocation ioLocation) {
		this.ioLocation = ioLocation;
	}
}
