/*
 * Wraps a controller value together with its type, its allowed formats and a default format. The
 * default is chosen once, at construction, from the user preference of the current view context.
 * Subclasses supply the allowed formats and the formatting logic, and the integer types share
 * formatInteger. toString uses the default format and falls back to the wrapped value's own text
 * when that format is refused.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.AIntegerValue;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.math.BigInteger;
import java.util.List;

import org.eclipse.ui.PlatformUI;

/**
 * A value read from the controller, as the debug views show it: in the formats its type allows
 * (decimal, hexadecimal, ...), the default one first.
 */
public abstract class AFormattableValue {

	/** The preference naming the format the variable watch shows values in. */
	private static final String VW_FORMAT_PREFERENCE = "defaultVWValueFormat"; //$NON-NLS-1$

	/** The preference naming the format the power flow shows values in. */
	private static final String PF_FORMAT_PREFERENCE = "defaultPFValueFormat"; //$NON-NLS-1$

	/**
	 * Set once and never replaced; subclasses cast it to their own value type.
	 */
	protected final AValue _halValue;

	protected final List<FormatTypes> _allowedFormats;

	protected final FormatTypes _defaultFormat;

	protected final VarTypes _primitiveType;

	/** The error the controller reported for the value, if any. */
	private DebugError _error;

	protected AFormattableValue(AValue halValue, List<FormatTypes> allowedFormats, FormatTypes defaultFormat,
			VarTypes primitiveType) {
		_halValue = halValue;
		_allowedFormats = allowedFormats;
		_defaultFormat = defaultFormat;
		_primitiveType = primitiveType;
	}

	/**
	 * @return the value in the format
	 * @throws InvalidFormatException when the type has no such format
	 */
	public abstract String getFormattedValue(FormatTypes format) throws InvalidFormatException;

	public FormatTypes getDefaultFormat() {
		return _defaultFormat;
	}

	public List<FormatTypes> getAllowedFormats() {
		return _allowedFormats;
	}

	/**
	 * @return the value as the controller gave it
	 */
	public AValue getValue() {
		return _halValue;
	}

	/**
	 * @return the error the controller reported for the value, null if none
	 */
	public DebugError getError() {
		return _error;
	}

	public void setError(DebugError error) {
		_error = error;
	}

	public VarTypes getPrimitiveType() {
		return _primitiveType;
	}

	/**
	 * The format the user chose for the view the values are made for (variable watch or power
	 * flow), when the type has it; else the type's own default.
	 */
	protected static FormatTypes getPreferredFormat(List<FormatTypes> allowedFormats, FormatTypes typeDefault) {
		// The result depends on which view FormattableValuesFactory reports at the moment the
		// constructor runs.
		String key = FormattableValuesFactory.getContext() == FormattableValuesFactory.VARIABLE_WATCH ? VW_FORMAT_PREFERENCE
				: PF_FORMAT_PREFERENCE;
		// Without a running workbench no preference store is read and the type default is used; a
		// preference naming a format the type does not allow also falls back to the type default.
		FormatTypes preferred = PlatformUI.isWorkbenchRunning()
				? FormatTypes.getByName(PlatformUI.getPreferenceStore().getString(key))
				: null;
		return allowedFormats.contains(preferred) ? preferred : typeDefault;
	}

	/**
	 * Formats an integer value of the given width: DEC as its number, HEX, BIN and OCT as the bit
	 * pattern of the width (two's complement for negative values).
	 */
	protected String formatInteger(FormatTypes format, int bits) throws InvalidFormatException {
		if (!_allowedFormats.contains(format)) {
			throw new InvalidFormatException();
		}
		// Only integer subclasses call this, so the value is an AIntegerValue.
		BigInteger value = ((AIntegerValue) _halValue).getRuntimeValue();
		if (format == FormatTypes.DEC) {
			return value.toString();
		}
		if (value.signum() < 0) {
			// Adds 2^bits to get the two's complement pattern. Example: a value of -1 at width 8
			// becomes 255, which is ff in base 16, before conversion.
			value = value.add(BigInteger.ONE.shiftLeft(bits));
		}
		switch (format) {
		case HEX:
			return CommonFormatterUtils.getAnyBitHexString(value.toString(16), bits / 4);
		case BIN:
			return CommonFormatterUtils.getAnyBitBinString(value.toString(2), bits);
		case OCT:
			// (bits + 2) / 3 rounds up to the number of octal digits the width needs: 8 bits give
			// 3, 32 give 11 and 64 give 22.
			return CommonFormatterUtils.getAnyBitOctString(value.toString(8), (bits + 2) / 3);
		default:
			throw new InvalidFormatException();
		}
	}

	@Override
	public String toString() {
		try {
			return getFormattedValue(_defaultFormat);
		} catch (InvalidFormatException e) {
			return String.valueOf(_halValue);
		}
	}
}
