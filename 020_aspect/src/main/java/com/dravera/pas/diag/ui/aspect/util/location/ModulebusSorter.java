/*
 * Compares two names by walking both strings in step, one digit run or one character at a time;
 * the first difference decides, and when one name runs out, the one with fewer characters left
 * sorts first.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import java.util.Comparator;

/**
 * Orders mapping names as the module bus does: runs of digits (slot, module and terminal numbers)
 * compare by their value, everything else alphabetically ignoring case.
 */
public class ModulebusSorter implements Comparator<String> {

	@Override
	public int compare(String a, String b) {
		int i = 0;
		int j = 0;
		while (i < a.length() && j < b.length()) {
			char ca = a.charAt(i);
			char cb = b.charAt(j);
			if (Character.isDigit(ca) && Character.isDigit(cb)) {
				int endA = i;
				while (endA < a.length() && Character.isDigit(a.charAt(endA))) {
					endA++;
				}
				int endB = j;
				while (endB < b.length() && Character.isDigit(b.charAt(endB))) {
					endB++;
				}
				// BigInteger lets digit runs of any length compare by value without overflow; for
				// example AI1.10 and ai1.9 are equal up to 10 against 9, so ai1.9 sorts first.
				int result = new java.math.BigInteger(a.substring(i, endA)).compareTo(new java.math.BigInteger(b.substring(j, endB)));
				if (result != 0) {
					return result;
				}
				i = endA;
				j = endB;
			} else {
				int result = Character.compare(Character.toLowerCase(ca), Character.toLowerCase(cb));
				if (result != 0) {
					return result;
				}
				i++;
				j++;
			}
		}
		return (a.length() - i) - (b.length() - j);
	}
}
