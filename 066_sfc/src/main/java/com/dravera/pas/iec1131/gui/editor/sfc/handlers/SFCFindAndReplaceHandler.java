package com.dravera.pas.iec1131.gui.editor.sfc.handlers;

import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcDepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCFindAndReplaceMatcher;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCFindNodesWithStringCollector;

import java.util.List;
import java.util.ListIterator;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.SelectionManager;

/**
 * Helper class for carrying out find patterns. Handles removing/adding the selection and highlighting required when
 * moving to the next or previous match.
 *
 */
public class SFCFindAndReplaceHandler
{
  private GraphicalViewer _viewer;
  private SFCDiagram _sfcDiagram;
  private ListIterator<SFCFindAndReplaceMatcher> _findMatchIterator;
  private SFCFindAndReplaceMatcher _lastMatch;
  private String _searchString;
  /**
   * A bit set built from the constants below; for example CASE_SENSITIVE | REGEX_SEARCH gives 0x5.
   */
  private int _flags;

  // Constants for the find flags
  public static final int MASK = 0x0;
  // Match case
  public static final int CASE_SENSITIVE = 0x1;
  // Find whole word only
  public static final int WHOLE_WORD = 0x2;
  // Regex search
  public static final int REGEX_SEARCH = 0x4;

  public SFCFindAndReplaceHandler(GraphicalViewer graphicalViewer, SFCDiagram sfcDiagram)
  {
    this._viewer = graphicalViewer;
    this._sfcDiagram = sfcDiagram;
    _flags = MASK;
  }

  public int getFlags()
  {
    return _flags;
  }

  public String getSearchString()
  {
    return _searchString;
  }

  public SFCFindAndReplaceMatcher getLastMatch()
  {
    return _lastMatch;
  }

  /**
   * Collects every match once and places the cursor at the start for forward search or at the end
   * for backward search, so the first selectNext returns the first or last match.
   */
  public void findAllOnce(String searchString, int flags, boolean searchForward)
  {
    _searchString = searchString;
    _flags = flags;
    boolean caseSensitive = ((_flags & CASE_SENSITIVE) == CASE_SENSITIVE);
    // Each test checks for its own bit, so the options combine freely.
    boolean wholeWord = ((_flags & WHOLE_WORD) == WHOLE_WORD);;
    boolean isRegexSearch = ((_flags & REGEX_SEARCH) == REGEX_SEARCH);

    SFCFindNodesWithStringCollector<IWithLabel> _findNodeVisitor = new SFCFindNodesWithStringCollector<IWithLabel>(
        _searchString, caseSensitive, wholeWord, isRegexSearch);
    // Traverses the diagram depth-first, which fixes the order in which matches are returned.
    SfcDepthFirstIterator iter = new SfcDepthFirstIterator(_sfcDiagram, true);
    iter.visitOnce(_findNodeVisitor);

    List<SFCFindAndReplaceMatcher> matches = _findNodeVisitor.getMatches();

    if (searchForward)
    {
      _findMatchIterator = matches.listIterator();
    }
    else
    {
      _findMatchIterator = matches.listIterator(matches.size());
    }
  }

  /**
   * @param searchForward true to move to the next match, false to move to the previous one.
   * @return 1 if a match was selected, -1 if there are no more matches.
   */
  public int selectNext(boolean searchForward)
  {
    return searchForward ? selectForward() : selectBackward();
  }

  private int selectForward()
  {
    // Before findAllOnce or after dispose there is nothing to step through.
    if (_findMatchIterator == null)
    {
      return -1;
    }
    if (_findMatchIterator.hasNext())
    {
      SFCFindAndReplaceMatcher newMatch = _findMatchIterator.next();
      if (_lastMatch != null)
      {
        // Remove the selection in the text
        SFCUIUtilities.highlightTextInNode(_lastMatch, false, _viewer, false);

        // A ListIterator returns the same element again when the direction is reversed, so on a
        // direction change that repeat is skipped and the next match is used instead.
        if (_lastMatch.equals(newMatch))
        {
          if (_findMatchIterator.hasNext())
          {
            // If it's the same as the current selection and there is a next return that.
            newMatch = _findMatchIterator.next();
          }
          else
          {
            // Remove the current selection complete
            return clearSelection();
          }
        }
      }
      return highlightAndSelect(newMatch);
    }
    else
    {
      if (_lastMatch != null)
      {
        SFCUIUtilities.highlightTextInNode(_lastMatch, false, _viewer, false);
        _lastMatch = null;
      }
      // Remove the current selection complete
      return clearSelection();
    }
  }

  private int selectBackward()
  {
    if (_findMatchIterator == null)
    {
      return -1;
    }
    if (_findMatchIterator.hasPrevious())
    {
      SFCFindAndReplaceMatcher newMatch = _findMatchIterator.previous();
      if (_lastMatch != null)
      {
        // Remove the selection in the text
        SFCUIUtilities.highlightTextInNode(_lastMatch, false, _viewer, false);

        // Mirrors the forward case: after a direction change, previous() first returns the element
        // already shown.
        if (_lastMatch.equals(newMatch))
        {
          if (_findMatchIterator.hasPrevious())
          {
            // If it's the same as the current selection and there is a previous return that.
            newMatch = _findMatchIterator.previous();
          }
          else
          {
            // Remove the current selection complete
            return clearSelection();
          }
        }
      }
      return highlightAndSelect(newMatch);
    }
    else
    {
      if (_lastMatch != null)
      {
        SFCUIUtilities.highlightTextInNode(_lastMatch, false, _viewer, false);
        _lastMatch = null;
      }
      // Remove the current selection complete
      return clearSelection();
    }
  }

  /**
   * @return -1 to signal that no match is selected.
   */
  private int clearSelection()
  {
    SelectionManager selectionManager = _viewer.getSelectionManager();
    selectionManager.deselectAll();
    return -1;
  }

  /**
   * @param newNode select and highlight this node
   * @return 1 to signal that a match is selected.
   */
  private int highlightAndSelect(SFCFindAndReplaceMatcher newNode)
  {
    // Recorded before highlighting so that the next step, or dispose, removes this highlight.
    _lastMatch = newNode;

    SFCUIUtilities.selectNode(_lastMatch.getWithLabel(), _sfcDiagram, _viewer, true);
    SFCUIUtilities.highlightTextInNode(_lastMatch, true, _viewer, false);

    return 1;
  }

  /**
   * Removes highlights and cleans up
   */
  public void dispose()
  {
    if (_lastMatch != null)
    {
      // Removes any highlight still shown, because the viewer keeps it otherwise.
      SFCUIUtilities.highlightTextInNode(_lastMatch, false, _viewer, false);
    }
    _findMatchIterator = null;
    _lastMatch = null;
    _sfcDiagram = null;
    _viewer = null;
  }
}
