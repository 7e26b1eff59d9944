/*
 * Orders strings naturally. Digit runs are compared by numeric value, and other characters are
 * compared one by one with case folded. If no difference is found, the leftover length of either
 * string decides, and after that plain String.compareTo. A null string sorts before every non-null
 * string.
 */
package com.dravera.pas.platform.gui.compare;

import java.util.Comparator;

/**
 * Compares strings in natural order: runs of digits are compared by their numeric value and the
 * other characters alphabetically without regard to case, so "a2" comes before "a10" and "A1"
 * before "b1". Strings that differ only in case or in leading zeros are finally ordered by their
 * plain character order, so that the comparison is zero only for equal strings and can order the
 * keys of a sorted map.
 */
public class AlphaNaturalComparator implements Comparator<String> {

	@Override
	public int compare(String s1, String s2) {
		// The same reference, including two nulls, counts as equal.
		if (s1 == s2) {
			return 0;
		}
		if (s1 == null) {
			return -1;
		}
		if (s2 == null) {
			return 1;
		}
		int i1 = 0;
		int i2 = 0;
		int len1 = s1.length();
		int len2 = s2.length();
		while (i1 < len1 && i2 < len2) {
			char c1 = s1.charAt(i1);
			char c2 = s2.charAt(i2);
			if (Character.isDigit(c1) && Character.isDigit(c2)) {
				int end1 = digitsEnd(s1, i1);
				int end2 = digitsEnd(s2, i2);
				// Compares whole digit runs rather than single digits. For "a2" against "a10", the
				// letters match, then "2" against "10" gives -1, so "a2" sorts first.
				int result = compareNumbers(s1.substring(i1, end1), s2.substring(i2, end2));
				if (result != 0) {
					return result;
				}
				i1 = end1;
				i2 = end2;
			} else {
				// Folding to upper case and then to lower case makes letters that differ only in
				// case compare equal, such as 'A' and 'a'.
				int result = Character.compare(Character.toLowerCase(Character.toUpperCase(c1)),
						Character.toLowerCase(Character.toUpperCase(c2)));
				if (result != 0) {
					return result;
				}
				i1++;
				i2++;
			}
		}
		// A string that still has characters left after the common part is greater. For example,
		// "ab" sorts before "abc".
		if (i1 < len1) {
			return 1;
		}
		if (i2 < len2) {
			return -1;
		}
		// Settles the remaining ties. "A1" against "a1" is negative because 'A' < 'a', and "a01"
		// against "a1" is negative because '0' < '1'.
		return s1.compareTo(s2);
	}

	private static int digitsEnd(String s, int start) {
		int end = start;
		while (end < s.length() && Character.isDigit(s.charAt(end))) {
			end++;
		}
		return end;
	}

	/**
	 * Compares two runs of digits by value, without limit on their length.
	 */
	private static int compareNumbers(String n1, String n2) {
		String t1 = stripLeadingZeros(n1);
		String t2 = stripLeadingZeros(n2);
		// After the zeros are stripped, a longer run is the larger number. For example, "100" is
		// greater than "99" without parsing, so digit runs of any length are compared safely.
		if (t1.length() != t2.length()) {
			return t1.length() < t2.length() ? -1 : 1;
		}
		for (int i = 0; i < t1.length(); i++) {
			int d1 = Character.digit(t1.charAt(i), 10);
			int d2 = Character.digit(t2.charAt(i), 10);
			if (d1 != d2) {
				return d1 < d2 ? -1 : 1;
			}
		}
		return 0;
	}

	private static String stripLeadingZeros(String digits) {
		int i = 0;
		// Always keeps at least one digit, so "000" becomes "0" and compares equal to "0".
		while (i < digits.length() - 1 && Character.digit(digits.charAt(i), 10) == 0) {
			i++;
		}
		return digits.substring(i);
	}
}
