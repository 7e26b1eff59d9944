/*
 * Sums every days, hours, minutes, seconds and milliseconds part met while walking a time literal,
 * scaling each one to microseconds as an exact BigDecimal, and truncates only once, at the end.
 * T#4.5s6ms gives 4 500 000 + 6 000 = 4 506 000.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PDays;
import com.dravera.pas.hal.iec1131parsers.node.PHours;
import com.dravera.pas.hal.iec1131parsers.node.PMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.PMinutes;
import com.dravera.pas.hal.iec1131parsers.node.PSeconds;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Gives the value of a duration (T#1d2h3m4.5s6ms) or time of day (TOD#12:30:15.25) it is applied
 * to, in microseconds, without its sign; fractions below a microsecond are cut off.
 */
public class TimeLiteralValueInMSGetter extends DepthFirstAdapter {
	private static final BigDecimal US_PER_MS = new BigDecimal(1000L);
	private static final BigDecimal US_PER_SEC = new BigDecimal(1000000L);
	private static final BigDecimal US_PER_MIN = US_PER_SEC.multiply(new BigDecimal(60));
	private static final BigDecimal US_PER_HOUR = US_PER_MIN.multiply(new BigDecimal(60));
	/**
	 * A day is 24 × 60 × 60 × 1 000 000 = 86 400 000 000 microseconds.
	 */
	private static final BigDecimal US_PER_DAY = US_PER_HOUR.multiply(new BigDecimal(24));

	/**
	 * Never reset, so one instance must serve one literal; a second literal adds onto the first.
	 */
	private BigDecimal _value = BigDecimal.ZERO;

	/**
	 * The value in microseconds.
	 */
	public BigInteger getValue() {
		// Truncation happens only here: T#0.0015ms sums to 1.5 and reads back as 1.
		return _value.toBigInteger();
	}

	private void add(TTkInteger whole, TTkInteger fraction, BigDecimal factor) {
		if (whole == null) {
			return;
		}
		// Underscores are digit separators, so 1_000 is read as 1000.
		String text = whole.getText().replaceAll("_", "");
		if (fraction != null) {
			// The fraction token holds only the digits after the point, so tokens 15 and 25
			// rebuild 15.25.
			text += "." + fraction.getText().replaceAll("_", "");
		}
		_value = _value.add(new BigDecimal(text).multiply(factor));
	}

	@Override
	public void defaultIn(Node node) {
		if (node instanceof PDays) {
			add(((PDays) node).getDay(), ((PDays) node).getFractionalPart(), US_PER_DAY);
		} else if (node instanceof PHours) {
			add(((PHours) node).getHour(), ((PHours) node).getFractionalPart(), US_PER_HOUR);
		} else if (node instanceof PMinutes) {
			add(((PMinutes) node).getMin(), ((PMinutes) node).getFractionalPart(), US_PER_MIN);
		} else if (node instanceof PSeconds) {
			add(((PSeconds) node).getSec(), ((PSeconds) node).getFractionalPart(), US_PER_SEC);
		} else if (node instanceof PMillisecs) {
			add(((PMillisecs) node).getMillisec(), ((PMillisecs) node).getFractionalPart(), US_PER_MS);
		}
	}
}
