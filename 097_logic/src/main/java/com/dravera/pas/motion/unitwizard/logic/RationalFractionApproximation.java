package com.dravera.pas.motion.unitwizard.logic;

import org.eclipse.swt.graphics.Point;

/**
 * A class to represent numbers as an irreducible fraction.
 */
public class RationalFractionApproximation
{
    /**
     * Simple method for reducing a double number 
     * to rational number with finite decimal places.
     *
     * @param value the value as double
     * @return the fraction represented by a point. The x coordinate
     * is the numerator and the y coordinate the denominator.
     */
	public Point rat(double value) {
		// Find fractional equivalent under a
		// certain threshold
		double eps = 1.0e-6 * Math.abs(value);
		// Kept so each convergent can be compared with the input, not with the remaining fraction.
		double initialValue = value;
		long numer = 1;
		long prevNumer = 0;
		long denom = 0;
		long prevDenom = 1;
		long wholePart = 0;

		// Euclid method
		while (true)
		{
			// Rounding rather than truncating gives a nearest-integer continued fraction, so terms
			// and remainders may be negative.
			wholePart = Math.round(value);

			value -= wholePart;

			long tmpDenom = denom;
			long tmpNumer = numer;

			// Standard convergent recurrence: h(n) = a(n) * h(n-1) + h(n-2), same for k.
			denom = wholePart * denom + prevDenom;
			
			numer = wholePart * numer + prevNumer;

			prevDenom = tmpDenom;
			prevNumer = tmpNumer;

			// Example: 0.75 gives convergents 1/1, then 3/4 with error zero, so the loop stops.
			double error = (double) numer / denom - initialValue;

			// Tolerance is relative, one millionth of the input; for an input of zero eps is zero
			// and the remainder check ends the loop.
			if (value == 0. || Math.abs(error) <= eps) {
				break;
			}
			value = 1.0 / value;
		}
		
		// Moves any negative sign from the denominator to the numerator so y is always positive.
		long x = (long) (numer / Math.signum(denom));
		long y = Math.abs(denom);

		Point result = new Point(safeLongToInt(x), safeLongToInt(y));
		return result;
	}

	/**
	 * Safely converts long to int and throws an IllegalArgumentException for numbers less than {@link Integer#MIN_VALUE} or greater than 
	 * {@link Integer#MAX_VALUE} since Java just returns the closest value in these cases.
	 *
	 * @param l the long to cast
	 * @return the long as an int
	 * @throws IllegalArgumentException if the given long is greater than {@link Integer#MAX_VALUE} 
	 * or less than {@link Integer#MIN_VALUE}
	 */
	public static int safeLongToInt(long l) throws IllegalArgumentException{
		if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
			throw new IllegalArgumentException
				(l + " cannot be cast to int without changing its value.");
		}
		return (int) l;
	}

}
