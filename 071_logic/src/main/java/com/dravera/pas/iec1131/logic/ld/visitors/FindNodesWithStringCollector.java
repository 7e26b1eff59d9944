/*
 * Collects every regular-expression hit found in the searchable text of ladder model nodes while
 * an LLDSwitchStopable walk visits them. The constructor compiles one pattern from the search
 * options; each case method hands a node's text to processNode, which records one
 * LDFindAndReplaceMatch per hit. Each match is tagged with whichever rung caseRung saw last, held
 * in shared state. Matches pile up across the walk until dispose clears them.
 */
package com.dravera.pas.iec1131.logic.ld.visitors;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LLDSwitchStopable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

/**
 * This is the visitor for all of the LD nodes which have a string in them which can be searched and replaced.
 */
public class FindNodesWithStringCollector<T> extends LLDSwitchStopable<EObject> {

  private List<LDFindAndReplaceMatch> _matches;
  private Pattern _pattern;
  private Rung _currentRung;
  /**
   * Call symbol type names are searched only after setTypeNameInclusion(true).
   */
  private boolean _includeTypeNames = false;

  /**
   * A word boundary
   */
  private static String WORD_BOUNDARY = "\\b";

  /**
   * Constructor
   * 
   * @param searchString the text or regular expression to search for
   * @param caseSensitive whether the search is case sensitive
   * @param wholeWord whether only whole words match
   * @param isRegexSearch whether searchString is a regular expression
   */
  public FindNodesWithStringCollector(String searchString, boolean caseSensitive, boolean wholeWord, boolean isRegexSearch) {
    _matches = new ArrayList<LDFindAndReplaceMatch>();
    // MULTILINE is always set, and CASE_INSENSITIVE is added only when caseSensitive is false.
    int flags = caseSensitive ? Pattern.MULTILINE : Pattern.MULTILINE | Pattern.CASE_INSENSITIVE;
    if (!isRegexSearch) {
      // Quoting makes plain text match literally: "a.b" then matches only "a.b", not "axb".
      searchString = Pattern.quote(searchString);
    }

    if (wholeWord) {
      // With \b on both sides, "X1" matches inside "X1 + Y" but not inside "X12".
      searchString = WORD_BOUNDARY + searchString + WORD_BOUNDARY;
    }
    // An invalid regular expression makes Pattern.compile throw PatternSyntaxException here, so no
    // collector is built.
    _pattern = Pattern.compile(searchString, flags);
  }

  public void setTypeNameInclusion(boolean includeTypeNames) {
    _includeTypeNames = includeTypeNames;
  }

  private void processNode(IWithID withId, String searchIn) {
    Matcher m = _pattern.matcher(searchIn);
    // Each find resumes after the previous hit, so overlapping hits are not reported. Searching
    // "aa" in "aaa" yields one match at offset 0.
    while (m.find()) {
      LDFindAndReplaceMatch match = new LDFindAndReplaceMatch(withId, m.group());
      match.addOffset(m.start());
      match.setRung(_currentRung);

      _matches.add(match);
    }
  }

  @Override
  public EObject caseRung(Rung object) {
    // This is set before the label and comment are searched, so their matches, and those of nodes
    // visited later, carry this rung.
    _currentRung = object;
    if (object.getLabel() != null) {
      if (object.getLabel().getName() != null) {
        processNode(object.getLabel(), object.getLabel().getName());
      }
    }
    if (object.getRungComment() != null) {
      processNode(object, object.getRungComment());
    }
    return super.caseRung(object);
  }

  @Override
  public EObject caseComment(Comment object) {
    if (object.getComment() != null) {
      processNode(object, object.getComment());
    }
    return super.caseComment(object);
  }

  @Override
  public EObject caseIWithVarName(IWithVarName object) {
    if (object.getVarName() != null) {
      if (object.getVarName().getName() != null) {
        processNode(object.getVarName(), object.getVarName().getName());
      }
    }
    return super.caseIWithVarName(object);
  }

  @Override
  public EObject caseCallSymbol(CallSymbol object) {
    if (_includeTypeNames) {
      // A missing type or type name is skipped rather than searched.
      if (object.getType() != null && object.getType().getName() != null) {
        processNode(object.getType(), object.getType().getName());
      }
    }
    return super.caseCallSymbol(object);
  }

  @Override
  public EObject caseIWithTwoVars(IWithTwoVars object) {
    if (object.getFirstVar() != null) {
      if (object.getFirstVar().getName() != null) {
        processNode(object.getFirstVar(), object.getFirstVar().getName());
      }
    }
    // Both operands are searched independently, so one node can yield matches from its first and
    // second variable.
    if (object.getSecondVar() != null) {
      if (object.getSecondVar().getName() != null) {
        processNode(object.getSecondVar(), object.getSecondVar().getName());
      }
    }

    return super.caseIWithTwoVars(object);
  }

  @Override
  public EObject caseIWithLabelName(IWithLabelName object) {
    if (object instanceof Rung) {
      // rung labels are already handled in caseRung
      return super.caseIWithLabelName(object);
    }
    if (object.getLabel() != null) {
      if ((object.getLabel().getName() != null)) {
        processNode(object.getLabel(), object.getLabel().getName());
      }
    }
    return super.caseIWithLabelName(object);
  }

  /**
   * Getter for the matches
   * 
   * @return the matches
   */
  public List<LDFindAndReplaceMatch> getMatches() {
    return _matches;
  }

  /**
   * After this, getMatches returns null and any further visit fails in processNode, so the
   * collector cannot be reused.
   */
  public void dispose() {
    _matches.clear();
    _matches = null;
    _currentRung = null;
  }
}
