/*
 * An immutable size: a float value paired with the print scale it is measured in, compared by
 * value and scale and printed as the value followed by the scale's unit.
 */
package com.dravera.pas.platform.report.templates.core;

import com.dravera.pas.platform.report.core.extension.PrintConstants;

public class BlockSize implements Size {

	private final float value;
	private final PrintConstants.Scale scale;

	public BlockSize(final float value, final PrintConstants.Scale scale) {
		this.value = value;
		this.scale = scale;
	}

	@Override
	public float getValue() {
		return value;
	}

	@Override
	public PrintConstants.Scale getScale() {
		return scale;
	}

	@Override
	public boolean equals(final Object obj) {

		if (obj == null) {
			return false;
		}

		Size blockSize = (Size) obj;
		// Needs exact float equality and the same scale constant, so 1.0 in two different scales
		// is not equal.
		if (getValue() == blockSize.getValue() && getScale() == blockSize.getScale()) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		// For example 1.5 gives "1.5" followed directly by the scale's unit text; HTMLTemplate
		// writes this string after "height:" when saving.
		return new StringBuilder(String.valueOf(getValue())).append(getScale().getUnit()).toString();
	}
}
