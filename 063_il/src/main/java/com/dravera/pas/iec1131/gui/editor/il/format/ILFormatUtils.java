package com.dravera.pas.iec1131.gui.editor.il.format;

import com.dravera.pas.iec1131.gui.editor.il.IlCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.il.IlKeywordEnum;

import java.util.ArrayList;

public class ILFormatUtils
{
	/**
	 * Positions are counted in 4-column tab stops. The comment column is 12 × 4 = 48.
	 */
	public static int _TOTAL_TABS_TO_OPERATOR = 1;
	public static int _TOTAL_TABS_TO_OPERAND = 2;
	public static int _TOTAL_TABS_TO_COMMENT = 12;
	/**
	 * Returns a tab string that produces a jump to the specified tab position.
	 * If multiple tabs are specified, the current position and the multiple
	 * jumps are taken into account.
	 * 
	 * @param trimmedString
	 *            - the found command string.
	 * @param totalTabs
	 *            - Required position where the cursor to be placed
	 * @return the tabbed string.
	 */
	public static String calculateTabs(String trimmedString, int totalTabs) {

		int length = trimmedString.length();

		String returnString = "";

		// Tabs are emitted from the tab stop the text has already reached up to totalTabs. For
		// example, "LD" (length 2, stop 0) with totalTabs 1 gives one tab. Text of length 9 (stop
		// 2) with totalTabs 2 gives no tabs, and the result falls back to a single space, so it is
		// never empty.
		double dd = (double) length / (double)4;
		int modulo = (int) Math.floor((double)dd);

		for (int i = modulo; i < totalTabs; i++) {

			returnString = returnString + "\t";

		}

		if (returnString.equalsIgnoreCase("")){
			returnString = " ";
		}
		return returnString;

	}

	/**
	 * Check for IL Instructions
	 * 
	 * @param stringToOffset
	 *            - Content Of required Line upto selected position
	 * @param listToCheck
	 *            - List of IL Keywords
	 * @return Boolean Value
	 */
	public static boolean checkILCommand(String stringToOffset, ArrayList<String> listToCheck) {
		// Only one trailing "(" is stripped, so "AND(" matches AND. The comparison is uppercased,
		// so listToCheck must hold uppercase entries.
		if (stringToOffset.endsWith("(")) {

			stringToOffset = stringToOffset.substring(0,
					stringToOffset.lastIndexOf("("));

		}

		if (listToCheck.contains(stringToOffset.toUpperCase())) {

			return true;

		}

		return false;

	}
	
	/**
	 * Each tab is expanded to the next multiple of 4 columns. For example, "LD\tX" becomes "LD
	 * X".
	 */
	public static String convertTabsToSpace(String line) {
		StringBuffer buffer = new StringBuffer();
		int position = 0;
		int length = line.length();

		for (int j = 0; j < length; j++) {
			char c = line.charAt(j);
			if (c == '\t') {
				position += insertTabString(buffer, position);
			} else {
				buffer.append(c);
				position++;
			}
		}

		return buffer.toString();
	}

	/**
	 * Replaces a tab with spaces.
	 * 
	 * @param buffer
	 *            - the buffer to append the spaces to.
	 * @param offsetInLine
	 *            - the offset of the dockLine.
	 * @return the number of replaced characters.
	 */
	public static int insertTabString(StringBuffer buffer, int offsetInLine) {

		// Always adds 1 to 4 spaces. Offset 6 adds 2 spaces, and offset 4 adds a full 4.
		int remainder = offsetInLine % 4;
		remainder = 4 - remainder;
		for (int i = 0; i < remainder; i++) {
			buffer.append(' ');
		}

		return remainder;
	}
	
	/**
	 * The passed list is neither read nor changed. A copy of the keywords is returned so the
	 * removals below do not alter the shared static list.
	 */
	public static ArrayList<String> setUpOperations(ArrayList<String> allIlOperation)
	{
		IlCodeSyntaxProvider provider = new IlCodeSyntaxProvider();
		ArrayList<String> allILTypes = new ArrayList<String>(provider.getKeywords());
		allIlOperation = allILTypes;
		allIlOperation.remove(IlKeywordEnum.END_FUNCTION.toString());
		allIlOperation.remove(IlKeywordEnum.END_FUNCTION_BLOCK.toString());
		allIlOperation.remove(IlKeywordEnum.END_PROGRAM.toString());
		allIlOperation.remove(IlKeywordEnum.RET.toString());
		allIlOperation.remove(IlKeywordEnum.RETC.toString());
		allIlOperation.remove(IlKeywordEnum.RETCN.toString());
		return allIlOperation;
	}
	
	/**
	 * Appends to the passed list and returns it. Calling it twice on the same list adds
	 * duplicates.
	 */
	public static ArrayList<String> setUpCalOperations(ArrayList<String> ilCalOperation)
	{
		
		ilCalOperation.add(IlKeywordEnum.CAL.toString());
		ilCalOperation.add(IlKeywordEnum.CALC.toString());
		ilCalOperation.add(IlKeywordEnum.CALCN.toString());
		return ilCalOperation;
	}
	
	public static ArrayList<String> setUpRetOperations(ArrayList<String> ilRetOperation)
	{
		ilRetOperation.add(IlKeywordEnum.RET.toString());
		ilRetOperation.add(IlKeywordEnum.RETC.toString());
		ilRetOperation.add(IlKeywordEnum.RETCN.toString());
		return ilRetOperation;
	}
}
