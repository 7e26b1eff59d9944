package com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

/**
 * This SFCDiagram visitor collects the SFC Objects with a matching string.
 *
 * @param <T> -
 */
public class SFCFindNodesWithStringCollector<T> extends SfcSwitch<EObject> {

	/**
	 * List of SFC Object where matches were found.
	 */
	private List<SFCFindAndReplaceMatcher> _matches;

	/**
	 * RegEx pattern
	 */
	private Pattern _pattern;

	/**
	 * RegEx Pattern for word boundaries
	 */
	private static String WORD_BOUNDARY = "\\b";

	/**
	 * Constructor
	 * @param searchString  String to look for in SFC elements
	 * @param caseSensitive Match case sensitive?
	 * @param wholeWord     Search for whole word or containing
	 * @param isRegexSearch search for regex or string
	 */
	public SFCFindNodesWithStringCollector(String searchString,boolean caseSensitive, boolean wholeWord, boolean isRegexSearch) {
		_matches = new ArrayList<SFCFindAndReplaceMatcher>();

		// MULTILINE only changes ^ and $ to match at line breaks. It matters only when a user
		// regex uses them.
		int flags = Pattern.MULTILINE;
		if(!caseSensitive) {
			flags |= Pattern.CASE_INSENSITIVE;
		}
		if(!isRegexSearch) {
			// Quoting makes every regex metacharacter literal. For example, "a.b" then matches
			// only the text "a.b".
			searchString = Pattern.quote(searchString);
		}
		if(wholeWord) {
			// The boundaries are added after quoting, so they stay active. \b needs a word
			// character on one side. A search for "-x-" with whole word on can therefore never
			// match at a hyphen edge.
			searchString = new StringBuilder(WORD_BOUNDARY).append(searchString).append(WORD_BOUNDARY).toString();
		}
		// An invalid user regex makes this throw PatternSyntaxException from the constructor.
		_pattern = Pattern.compile(searchString, flags);
	}

	/**
	 * @return List of SFC Objects with matched Strings.
	 */
	public List<SFCFindAndReplaceMatcher> getMatches() {
		return _matches;
	}

	/**
	 * Searches the given string for the pattern and appends a matcher for each match to the List
	 * @param withLabel The SFC Object to search in
	 * @param searchIn String to search the pattern in.
	 */
	private void matchCollector(IWithLabel withLabel, String searchIn) {
		Matcher m = _pattern.matcher(searchIn);
		int matchInLabelIndex = 0;
		while (m.find()) { //While found a match
			// Each hit gets its own matcher holding the text that actually matched. With
			// case-insensitive search, that text can differ in case from the search string.
			SFCFindAndReplaceMatcher match = new SFCFindAndReplaceMatcher(withLabel, m.group());
			match.addMatchOffsets(m.start());
			match.setMatchInTextIndex(matchInLabelIndex);
			matchInLabelIndex++;
			_matches.add(match);
		}
	}

	/**
	 * Adds the IWithLabel to the List, if the searched string is found.
	 * @param object IWithLabel the object to search for text
	 */
	@Override
	public EObject caseIWithLabel(IWithLabel object) {
		// Only the assignment name is searched. A null assignment or null name throws a
		// NullPointerException here.
		matchCollector(object, object.getAssignment().getName());
		return super.caseIWithLabel(object);
	}
}
