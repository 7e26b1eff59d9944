/*
 * IO location node that has no explicit address and instead records which kind of location it
 * should become. The desired type starts as MEMORY_LOCATION and can be replaced through the
 * setter. getLocationType reports it in place of the base class's UNSPECIFIED_LOCATION.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols.locations;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

/**
 * IO location without an explicit address, carrying a desired location type
 * 
 * 
 */
public class UnspecifiedIOLocation extends AIOLocation {

	private static final long serialVersionUID = -7237783251326898485L;

	/**
	 * This default holds until setDesiredLocationType is called.
	 */
	private LocationTypeEnum desiredLocationType = LocationTypeEnum.MEMORY_LOCATION;

	/**
	 * Get the desired location type (default to memory location)
	 * 
	 * @return The location type
	 */
	public LocationTypeEnum getDesiredLocationType() {
		return desiredLocationType;
	}

	public void setDesiredLocationType(final LocationTypeEnum desiredLocationType) {
		this.desiredLocationType = desiredLocationType;
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseUnspecifiedIOLocation(this);
	}

	/**
	 * Overrides the base answer so that callers holding only an AIOLocation see the desired type,
	 * for example MEMORY_LOCATION for a fresh instance.
	 */
	@Override
	public LocationTypeEnum getLocationType() {
		return desiredLocationType;
	}

	@Override
	public String toString() {
		String text = "[UnspecifiedIOLocation]\n" + this.getClass().toString() + "\n";
		text += desiredLocationType + "\n";
		final SourceLocation location = getLocation();
		if (location != null) {
			text += location.toString();
		} else {
			text += "[No source location available]\n";
		}

		return text;
	}

}
