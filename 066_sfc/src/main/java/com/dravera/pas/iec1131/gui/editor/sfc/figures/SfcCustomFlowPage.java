/*
 * Turns an assignment text into a page of styled text runs, one run per stretch of a line that
 * shares the same colouring, and then draws error and warning underlines and selection highlights
 * over those runs. setAssignmentColorProperties is the entry point. It merges the caller's
 * colouring with keyword and array-index colouring found outside comments, splits each line into
 * runs, keeps them per line in _textFlowMap, and then applies the error map. The underline,
 * selection and node-lookup methods depend on _doc and _textFlowMap built by that call, so it must
 * run first. Selected offset ranges are kept in _selectionSet and applied again whenever runs are
 * added.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.figures;

import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.SFCDoNotForget;
import com.dravera.pas.iec1131.gui.editor.sfc.common.CommentPostionFinder;
import com.dravera.pas.iec1131.gui.editor.sfc.common.CommentPostionFinder.CommentLocationInfo;
import com.dravera.pas.iec1131.gui.editor.st.StructuredKeywordEnum;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.jface.text.AbstractDocument;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.graphics.Color;

/*
 * SfcCustomFlowPage class extends from FlowPage class and is used to customise highlighting & error/warning underlines.
 * This is done by maintaining a list of SfcCustomTextflow fragments within the page. In each SfcCustomTextflow fragment, 
 * the text is on the same line, and has the same style attributes (bgcolor, underline color etc). 
 *  
*/
public class SfcCustomFlowPage extends FlowPage {

    /**
     * Offset ranges selected through setSelection; refreshHighlights applies each of them again
     * after children are added, so a rebuilt page keeps its highlight.
     */
    private Set<HighlightPosition> _selectionSet = new HashSet<>();

    //keep hold of previously painted errors
    private List<ColoringInfo> _previousColourInfo = Collections.EMPTY_LIST;
    /**
     * Together with _previousColourInfo and _errorMap, holds the inputs of the last decoration;
     * equal inputs let the next call return early.
     */
    private String _previousAssText = "";

    /**
     * Set once the first decoration has run, so the early return cannot fire before any runs
     * exist.
     */
    boolean initialDecorationDone = false;
    /**
     * Runs per 1-based line number, in left-to-right order, ending with the line-delimiter run;
     * the underline and node-lookup methods walk these lists to map columns onto runs.
     */
    private Map<Integer, List<TextFlow>> _textFlowMap;
    /**
     * Document over the last assignment text, used to turn line numbers into offsets and lengths
     * when underlining.
     */
    private AbstractDocument _doc;
    private List<Map<String, Object>> _errorMap;

    /**
     * Matches a bracket holding one or more comma-separated integers with optional spaces, such as
     * "[3]" or "[ 1, 2 ]"; a bracket holding a name such as "[i]" does not match. The atomic group
     * stops backtracking into the repeated ", n" parts.
     */
    private static final Pattern PATTERN_ARRAY_BRACKET_NOTATION_WITH_SUPPORT_MULTI_DIM = Pattern
            .compile("\\[(\\s*\\d+\\s*(?>,\\s*\\d+\\s*)*)\\]");

    /**
     * Text of every StructuredKeywordEnum constant, filled once when the class loads and searched
     * line by line in collectKeywordColoringInfo.
     */
    private static final List<String> KEYWORD_LIST = new ArrayList<String>();
    static {
        Arrays.asList(StructuredKeywordEnum.values()).stream().forEach(s -> KEYWORD_LIST.add(s.toString()));
    }

    /**
     * Takes a list of specific text formatting items and applies them to the 
     * assignment text on this Flow Page.
     * @param colourInfoList
     * @param assignmentText
     * @param errorMap
     */
    @SFCDoNotForget(comment = "Method invoked too many times. See comment in catch clause.Viktor", milestone = SFCDoNotForget.SFCMilestone.UNDEFINED)
    public void setAssignmentColorProperties(List<ColoringInfo> colourInfoList, String assignmentText,
            List<Map<String, Object>> errorMap) {
        //skip redecorating when nothing has changed since the last call
        if (_previousColourInfo != null && _previousAssText != null && _errorMap != null
                && _previousColourInfo.equals(colourInfoList) && _previousAssText.equals(assignmentText)
                && _errorMap.equals(errorMap) && initialDecorationDone) {
            return;
        }

        _previousColourInfo = colourInfoList;
        _previousAssText = assignmentText;
        _errorMap = errorMap;
        initialDecorationDone = true;
        // Every run from the previous call is dropped and the line map replaced, so nothing of the
        // old text stays on the page.
        removeAll();
        _textFlowMap = new HashMap<>();
        if (colourInfoList == null || colourInfoList.isEmpty()) {
            colourInfoList = new ArrayList<>();
        } else {
            // A list holding only the line -1, position -1 marker carries no real colouring, so it
            // is swapped for an empty list; keywords and array indices are still coloured below.
            if (haveSyntaxErrorColouring(colourInfoList)) {
                colourInfoList = new ArrayList<>();
            } else {
                // Copied so the keyword and array-index entries added below never land in the
                // caller's list.
                colourInfoList = new ArrayList<>(colourInfoList);
            }
        }

        // Comment locations are found once and shared by both passes, so that keywords and indices
        // inside comments stay uncoloured.
        List<CommentLocationInfo> locOfComments = new CommentPostionFinder(assignmentText).getCommentLocations();

        collectKeywordColoringInfo(colourInfoList, assignmentText, locOfComments);
        collectArrayIndexedPartsColoringInfo(colourInfoList, assignmentText, locOfComments);

        if (!colourInfoList.isEmpty()) {
            // Sorting by line, then by column, lets the run loop below walk each line left to
            // right, emitting a default-coloured gap before each coloured item.
            Comparator<ColoringInfo> colourInfoSorter = Comparator.comparing(ColoringInfo::getLine).thenComparing(
                    ColoringInfo::getPos);
            Collections.sort(colourInfoList, colourInfoSorter);
        }
        try {
            _doc = new Document(assignmentText);
            // Document lines are 0-based, while colouring info and the line map use 1-based lines,
            // hence line = index + 1.
            for (int index = 0; index < _doc.getNumberOfLines(); index++) {
                int line = index + 1;
                int currentTextLineIndex = 0;
                String lineDelim = _doc.getLineDelimiter(line - 1);

                String textLine;
                if (lineDelim != null) {
                    // The delimiter is cut from the line text and added as its own run at the end,
                    // so columns in the line text match colouring positions.
                    textLine = _doc.get(_doc.getLineOffset(line - 1), _doc.getLineLength(line - 1) - lineDelim.length());
                } else {
                    textLine = _doc.get(_doc.getLineOffset(line - 1), _doc.getLineLength(line - 1));
                }

                List<TextFlow> textFlowsForLine = new ArrayList<>();

                if (!colourInfoList.isEmpty()) {
                    final List<ColoringInfo> colorInfoForLine = new ArrayList<ColoringInfo>();
                    colourInfoList.stream().filter(cInfo -> cInfo.getLine() == line)
                            .forEach(item -> colorInfoForLine.add(item));

                    for (ColoringInfo colorInfo : colorInfoForLine) {
                        // Positions are 1-based columns. For "IF a[1] THEN", the items IF at 1,
                        // [1] at 5 and THEN at 9 give the runs "IF", " a", "[1]", " " and "THEN",
                        // with the gaps in the default colour.
                        int colorInfoIndex = colorInfo.getPos() - 1;
                        // Items with a column below 1, or reaching past the end of the line text,
                        // are skipped, leaving that text in a default run.
                        if (colorInfoIndex < 0) {
                            continue;
                        }
                        if (colorInfoIndex + colorInfo.getId().length() > textLine.length()) {
                            continue;
                        }

                        if (currentTextLineIndex < colorInfoIndex) {
                            textFlowsForLine
                                    .add(new SfcCustomTextFlow(textLine.substring(currentTextLineIndex, colorInfoIndex),
                                            SWTConstants.defaultColorInfo));
                        }
                        SfcCustomTextFlow flowForHighlighting = new SfcCustomTextFlow(textLine.substring(colorInfoIndex,
                                colorInfoIndex + colorInfo.getId().length()),
                                colorInfo);
                        textFlowsForLine.add(flowForHighlighting);
                        // Moves the cursor past the coloured text so the next gap starts right
                        // after it.
                        currentTextLineIndex = colorInfoIndex + colorInfo.getId().length();
                    }
                }

                //need to add any remaining label text for current line index - currentTextLineIndex - to end of line
                if ((currentTextLineIndex < textLine.length())) {
                    textFlowsForLine.add(new SfcCustomTextFlow(textLine.substring(currentTextLineIndex, textLine.length()),
                            SWTConstants.defaultColorInfo));
                }

                if (lineDelim != null) {
                    textFlowsForLine.add(new SfcCustomTextFlow(lineDelim, SWTConstants.defaultColorInfo));
                }
                _textFlowMap.put(new Integer(line), textFlowsForLine);
            }
            // Adds every run as a child and applies saved selections again.
            add(_textFlowMap.values());
        } catch (BadLocationException e) {
            //handle BadLocationException & do nothing...
        }

        // handle syntax error and underline everything
        if (_errorMap != null) {
            // An error entry whose position is all zeros marks an error for the whole text: every
            // run gets the error underline and the per-position entries are not drawn. Each entry
            // must hold a "TextPosition" value, since equals is called on it.
            TextPosition textPosForUnderlineAll = new TextPosition(0, 0, 0, 0);
            Optional<Map<String, Object>> syntaxError = _errorMap.stream()
                    .filter(errInfo -> errInfo.get("TextPosition").equals(textPosForUnderlineAll)).findFirst();
            if (syntaxError.isPresent()) {
                underlineAllTextFlows(SWTConstants.ERROR_COLOR);
            } else {
                displayErrorWarnings(_errorMap);
            }
        }

    }

    /**
     * Collects and adds the coloring info for items within array []  if the array is not within a comment.
     * 
     * @param colourInfoList
     * @param assignmentText
     * @param locOfComments
     */
    private void collectArrayIndexedPartsColoringInfo(List<ColoringInfo> colourInfoList, String assignmentText,
            List<CommentLocationInfo> locOfComments) {
        // Lines end at "\r\n", "\n" or a lone "\r", as in the document the keyword pass uses.
        String[] allLines = assignmentText.split("\r\n|\n|\r");
        // Line indices here are 0-based when matched against comment lines, as in the keyword
        // pass, and 1-based in the ColoringInfo made below.
        for (int lineIndex = 0; lineIndex < allLines.length; lineIndex++) {
            int currentLine = lineIndex;
            List<CommentLocationInfo> commentsOnLine = new ArrayList<>();
            locOfComments.stream().filter(cInfo -> cInfo.getLine() == currentLine)
                    .forEach(item -> commentsOnLine.add(item));

            Matcher m = PATTERN_ARRAY_BRACKET_NOTATION_WITH_SUPPORT_MULTI_DIM.matcher(allLines[lineIndex]);
            while (m.find()) {
                String matchedSubstring = m.group();
                // startIndex is the 1-based column of the opening bracket; the ColoringInfo covers
                // the whole match, both brackets included.
                int startIndex = m.start() + 1;
                // A match counts as commented when any comment on the line starts at or before it,
                // whatever that comment's end; the keyword pass checks both ends.
                boolean isWithinComment = commentsOnLine.stream().anyMatch(c -> c.getStartIndexInLine() <= startIndex);
                if (!isWithinComment) {
                    ColoringInfo arrayIndexedColouringInfo = new ColoringInfo(matchedSubstring, lineIndex + 1, startIndex,
                            SWTConstants.NO_ERROR_COLOR, null, null, null, SWTConstants.SMALL_FONT_BOLD);
                    colourInfoList.add(arrayIndexedColouringInfo);
                }
            }
        }
    }

    /**
     * Finds and adds the coloring info for any KeyWords that exist on the assignment text
     * and are not within a comment.
     * @param colourInfoList
     * @param assignmentText
     * @param locOfComments
     */
    private void collectKeywordColoringInfo(List<ColoringInfo> colourInfoList, String assignmentText,
            Collection<CommentLocationInfo> locOfComments) {
        // Null or empty text yields no keyword colouring.
        if (assignmentText == null) {
            return;
        }
        if (assignmentText.isEmpty()) {
            return;
        }

        Document doc = new Document(assignmentText);
        try {
            for (int line = 0; line < doc.getNumberOfLines(); line++) {
                List<CommentLocationInfo> commentsOnLine = new ArrayList<>();
                int currentLine = line;
                locOfComments.stream().filter(cInfo -> cInfo.getLine() == currentLine)
                        .forEach(item -> commentsOnLine.add(item));

                IRegion lineRegion = doc.getLineInformation(line);
                // getLineInformation excludes the delimiter, so columns line up with those in
                // setAssignmentColorProperties.
                String lineText = doc.get(lineRegion.getOffset(), lineRegion.getLength());
                String lineAllUpperCase = lineText.toUpperCase();

                for (String keyWord : KEYWORD_LIST) {
                    // The upper-case contains check skips compiling a pattern for keywords absent
                    // from the line.
                    if (!lineAllUpperCase.contains(keyWord)) {
                        continue;
                    }
                    // Case-insensitive whole-word match: no letter, digit or underscore may come
                    // before the keyword and no letter or underscore after it. So "IF" is not
                    // found inside "END_IF", but is found in "IF1".
                    Pattern pattern = Pattern.compile("(?i:(?<![a-zA-Z0-9_])" + keyWord + "(?![a-zA-Z_]))");
                    Matcher m = pattern.matcher(lineText);
                    while (m.find()) {
                        // The matched text keeps its original case and length, so the run cut from
                        // the line has the right width.
                        String colorInfoId = m.group();

                        int keyWordIndexInLabel = m.start() + 1;

                        boolean isKeywordWithinComment = false;
                        for (CommentLocationInfo commentsLocation : commentsOnLine) {
                            // A keyword is skipped only when it lies wholly between a comment's
                            // start and end on this line.
                            if (keyWordIndexInLabel >= commentsLocation.getStartIndexInLine()
                                    && keyWordIndexInLabel + colorInfoId.length() <= commentsLocation.getEndIndexInLine()) {
                                isKeywordWithinComment = true;
                                break;
                            }
                        }

                        if (isKeywordWithinComment) {
                            continue;
                        }

                        ColoringInfo keyWordColorInfo = new ColoringInfo(colorInfoId, line + 1, keyWordIndexInLabel,
                                SWTConstants.KEYWORD_FG_COLOR, null, null, null, SWTConstants.SMALL_FONT_BOLD);

                        // An entry already in the list, by ColoringInfo.equals, is not added
                        // twice, so the same span yields one run.
                        if (!colourInfoList.contains(keyWordColorInfo)) {
                            colourInfoList.add(keyWordColorInfo);
                        }
                    }
                }
            }
        } catch (BadLocationException e) {
            //if can't get line location info by line do nothing...
        }
    }

    /**
     * Underlines the text positions given in the error/warning info with their underline colour.
     * @param errorWarninigInfo
     */
    @SFCDoNotForget(milestone = SFCDoNotForget.SFCMilestone.UNDEFINED, comment = "Future update to handle drawing underline, once error map is updated in ColoringInfoUtils. Owen")
    private void displayErrorWarnings(List<Map<String, Object>> errorWarninigInfo) {
        // Each entry supplies an "UnderlineColour" and a "TextPosition" whose Y values are 1-based
        // lines and X values 1-based columns, with the end column one past the last underlined
        // character.
        for (Map<String, Object> info : errorWarninigInfo) {
            // A bad location in one entry is swallowed inside the loop, so the remaining entries
            // are still drawn.
            try {
                Color underlineColour = (Color) info.get("UnderlineColour");
                TextPosition textPosition = (TextPosition) info.get("TextPosition");

                int startLine = textPosition.getStartYPos();
                int endLine = textPosition.getEndYPos();
                if (startLine == endLine) {
                    underlineSfcTextFlowsHelper(startLine, textPosition, underlineColour);
                } else {
                    for (int lineIndexToColor = startLine; lineIndexToColor <= endLine; lineIndexToColor++) {
                        if ((lineIndexToColor == startLine)) {
                            // The first line is underlined from the start column to its end.
                            // getLineLength counts the delimiter, and the +1 offsets the helper's
                            // end minus one, so the whole rest of the line is taken.
                            TextPosition newTextPosition = new TextPosition(textPosition.getStartXPos(),
                                    textPosition.getStartYPos(), _doc.getLineLength(startLine - 1) + 1,
                                    textPosition.getStartYPos());
                            underlineSfcTextFlowsHelper(startLine, newTextPosition, underlineColour);

                        } else if (lineIndexToColor == endLine) {
                            // The last line is underlined from column 1 up to the end column.
                            TextPosition newTextPosition = new TextPosition(1, textPosition.getEndYPos(),
                                    textPosition.getEndXPos(), textPosition.getEndYPos());
                            underlineSfcTextFlowsHelper(endLine, newTextPosition, underlineColour);

                        } else {
                            // Lines in between get the colour on every run, the delimiter run
                            // included, with no per-run offset.
                            if (_textFlowMap.containsKey(lineIndexToColor)) {
                                _textFlowMap
                                        .get(lineIndexToColor)
                                        .stream()
                                        .forEach(
                                                textFlow -> ((SfcCustomTextFlow) textFlow).setUnderLineColor(underlineColour));
                            }
                        }

                    }
                }
            } catch (BadLocationException e) {

            }

        }
    }

    private void underlineSfcTextFlowsHelper(int lineNumber, TextPosition textPosition, Color underlineColour) {
        // Lines past the document's end are ignored.
        if (_doc != null && (_doc.getNumberOfLines() < lineNumber)) {
            return;
        }
        try {
            // This line text includes the delimiter, unlike the run text built earlier, so a span
            // may reach into the delimiter run.
            String textLine = _doc.get(_doc.getLineOffset(lineNumber - 1), _doc.getLineLength(lineNumber - 1));
            // Only spans whose start lies inside the line, and whose end column minus one does not
            // pass the line length, are drawn.
            if (textLine.length() > textPosition.getStartXPos() - 1 && textPosition.getEndXPos() - 1 <= textLine.length()) {
                String errWarnText = textLine.substring(textPosition.getStartXPos() - 1,
                        Math.min(textPosition.getEndXPos() - 1, textLine.length()));
                StringBuilder sb = new StringBuilder();
                boolean calculateOffsetForUnderline = true;
                int offsetIndexForUnderline;
                int runningTotalCharsLenght = 0;
                // Walks the line's runs, keeping the accumulated text in sb and the length of
                // skipped runs in runningTotalCharsLenght. Runs ending at or before the start
                // column are skipped. The first run touched gets the start's offset inside it, and
                // later runs get offset 0. Each run is handed the whole span text and underlines
                // the longest piece it shares with it. For runs "IF", " a", "[1]" and span columns
                // 4 to 8 ("a[1]"), " a" gets offset 1 and underlines "a", then "[1]" gets offset
                // 0.
                if (_textFlowMap.containsKey(lineNumber)) {
                    for (TextFlow txtFlow : _textFlowMap.get(lineNumber)) {
                        sb.append(txtFlow.getText());
                        if (textPosition.getStartXPos() - 1 >= sb.length()) {
                            runningTotalCharsLenght += txtFlow.getText().length();
                            continue;
                        }
                        offsetIndexForUnderline = 0;
                        if (calculateOffsetForUnderline) {
                            offsetIndexForUnderline = (textPosition.getStartXPos() - 1) - runningTotalCharsLenght;
                            calculateOffsetForUnderline = false;
                        }
                        ((SfcCustomTextFlow) txtFlow).displayUnderlineForError(underlineColour, errWarnText,
                                offsetIndexForUnderline);

                        // Stops once the accumulated text passes the span's last index, so later
                        // runs stay plain.
                        if (textPosition.getEndXPos() - 1 < sb.length()) {
                            break;
                        }
                    }
                }
            }
        } catch (BadLocationException e) {

        }
    }

    private void underlineAllTextFlows(Color color) {
        // Only SfcCustomTextFlow children get the colour; other kinds of children are left as they
        // are.
        getChildren().forEach(figure -> {
            if (figure instanceof SfcCustomTextFlow) {
                ((SfcCustomTextFlow) figure).setUnderLineColor(color);
            }
        });
    }

    public void setSelection(TextFlow flowToSelect, int start, int end, List<Integer> offsetRange) {
        // Only runs on this page are selected. The range is recorded so refreshHighlights can
        // restore it after the runs are added again; offsetRange must hold at least a start and an
        // end.
        if (getChildren().contains(flowToSelect)) {
            flowToSelect.setSelection(start, end);
            _selectionSet.add(new HighlightPosition(offsetRange.get(0), offsetRange.get(1)));
        }
    }

    public void clearAllSelections() {
        // Setting (-1, -1) clears each run's selection, and emptying the set stops
        // refreshHighlights from restoring them.
        for (Object child : super.getChildren()) {
            if (child instanceof TextFlow) {
                ((TextFlow) child).setSelection(-1, -1);
            }
        }
        _selectionSet.clear();
    }

    public void add(Collection<List<TextFlow>> collection) {
        // Runs are added list by list, in the collection's iteration order, and saved selections
        // are then applied again.
        collection.stream().forEach(textFlowList -> textFlowList.stream().forEach(
                figure -> super.add(figure)));

        refreshHighlights();
    }

    public void add(TextFlow newText) {
        super.add(newText);
        refreshHighlights();
    }

    private void refreshHighlights() {
        // Iterates a copy because highlightTarget ends in setSelection, which adds to
        // _selectionSet while the loop runs.
        Set<HighlightPosition> selections = new HashSet<>(_selectionSet);
        for (HighlightPosition highlightPos : selections) {
            highlightTarget(highlightPos._start, highlightPos._end);
        }
    }

    /**
     * Equal ranges are treated as the same set entry.
     */
    private class HighlightPosition {

        public int _start;
        public int _end;

        public HighlightPosition(int start, int end) {
            _start = start;
            _end = end;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof HighlightPosition)) {
                return false;
            }
            HighlightPosition other = (HighlightPosition) obj;
            return _start == other._start && _end == other._end;
        }

        @Override
        public int hashCode() {
            // Combines both ends, so equal ranges hash alike, as equals requires.
            return 31 * _start + _end;
        }

    }

    public void highlightTarget(int start, int end) {
        // Wraps the pair as a list so the stored range has the same form as one passed in
        // directly.
        List<Integer> offsetRange = new ArrayList<Integer>();
        offsetRange.add(start);
        offsetRange.add(end);
        highlightTarget(offsetRange);
    }

    public void highlightTarget(List<Integer> offsetRange) {
        // Both offsets index the text of all children joined in child order, and both are
        // inclusive.
        int startIndex = offsetRange.get(0);
        int endIndex = offsetRange.get(1);

        int currentOverallIndex = 0;
        int tempStartIndex = startIndex;

        // Every child is cast to TextFlow. A range is cut into per-run selections. A run the range
        // passes through is selected to its end, and the next start moves to the following run.
        // The run holding the end is selected up to end plus one, and the walk stops. For runs
        // "IF", " a", "[1]" and the range 2 to 5, " a" gets (0, 2) and "[1]" gets (0, 2), covering
        // " a[1".
        for (Object object : getChildren()) {
            TextFlow textFlow = (TextFlow) object;
            String textFlowText = textFlow.getText();
            int textflowLenght = textFlowText.length();

            if (tempStartIndex < currentOverallIndex + textflowLenght) {
                if (endIndex >= currentOverallIndex + textflowLenght) {
                    setSelection(textFlow, tempStartIndex - currentOverallIndex, tempStartIndex
                            - currentOverallIndex + textflowLenght, offsetRange);
                    tempStartIndex = currentOverallIndex + textflowLenght;
                } else if (endIndex < currentOverallIndex + textflowLenght) {
                    setSelection(textFlow, tempStartIndex - currentOverallIndex, endIndex
                            - currentOverallIndex + 1, offsetRange);
                    break;
                }
            }
            // Offset of the next run's first character.
            currentOverallIndex += textflowLenght;
        }
    }

    @SFCDoNotForget(comment = "Remove after fixing recovery from syntax error in SFCParser, Viktor", milestone = SFCDoNotForget.SFCMilestone.UNDEFINED)
    private boolean haveSyntaxErrorColouring(List<ColoringInfo> colourInfoList) {
        // True only for a list of exactly one item at line -1 and position -1; a marker mixed with
        // other items stays in the list and is then skipped by the column check.
        boolean haveSyntaxErrorColour = false;
        if (colourInfoList.size() == 1) {
            ColoringInfo colorInfo = colourInfoList.get(0);
            if (colorInfo.getLine() == -1 && colorInfo.getPos() == -1) {
                haveSyntaxErrorColour = true;
            }
        }
        return haveSyntaxErrorColour;
    }

    public VarValueLED addWatchedVarLED(ImageFigure image, TextFlow addAfterMeTextFlow) {
        VarValueLED varValueLED = new VarValueLED(image);
        // The figure is inserted right after the given run; if that run is not a child, indexOf
        // gives -1 and the figure goes first.
        int textFlowPosition = getChildren().indexOf(addAfterMeTextFlow);
        add(varValueLED, textFlowPosition + 1);
        return varValueLED;

    }

    public PfVarValueFigure addWatchedVarLabel(TextFlow addAfterMeTextFlow) {
        PfVarValueFigure varValueFigure = new PfVarValueFigure();
        // Same placement rule as addWatchedVarLED.
        int textFlowPosition = getChildren().indexOf(addAfterMeTextFlow);
        add(varValueFigure, textFlowPosition + 1);
        return varValueFigure;

    }

    /**
     * Finds textflows on the offset of s TextNode.
     * @param node
     * 
     */
    public List<TextFlow> findTextFlowsForNode(TextNode node) {
        // Node positions are 1-based, with the end one past the last column; both are turned into
        // 0-based offsets on the line.
        int nodePosEnd = node.getPosEnd() - 1;
        int posPosStart = node.getPos() - 1;

        List<TextFlow> textFlowsForNode = new ArrayList<>();
        List<TextFlow> textFlowsOnLine = _textFlowMap.get(new Integer(node.getLine()));
        int countStart = 0;
        int countEnd = 0;
        boolean foundStart = false;
        // countStart holds the current run's start offset while the start is searched. Collection
        // begins at the first run starting at or after the node start and keeps runs whose end
        // does not pass the node end. For runs "IF", " a", "[1]" and a node from 5 to 8 (offsets 4
        // and 7), only "[1]" is returned. The node's line must have runs in the map.
        for (TextFlow textFlow : textFlowsOnLine) {
            countEnd += textFlow.getText().length();
            if (!foundStart && posPosStart <= countStart) {
                foundStart = true;
            } else {
                countStart = countEnd;
            }

            if (foundStart && countEnd <= nodePosEnd) {
                textFlowsForNode.add(textFlow);
            } else if (countEnd > nodePosEnd) {
                break;
            }
        }

        return textFlowsForNode;
    }
}
