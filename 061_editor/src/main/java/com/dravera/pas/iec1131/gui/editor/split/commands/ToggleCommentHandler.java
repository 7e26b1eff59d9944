/*
 * Toggles "//" line comments on every line the text selection touches in the active source editor.
 * execute first checks feature access, membership in the active project and, for type definitions,
 * edit permission. It then expands the selection to whole lines, rewrites them in the document and
 * restores a matching selection. The steps share state through instance fields and must run in a
 * fixed order once _doc is set. getTextContainingSelection records the selection and line offsets,
 * getToggledText records the direction and the net count of inserted or removed characters, and
 * resetSelection reads both. isEnabled turns the command off while a split editor shows a
 * graphical editor.
 */
package com.dravera.pas.iec1131.gui.editor.split.commands;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.StringTokenizer;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ToggleCommentHandler extends AbstractHandler {

  /**
   * Per-invocation state filled during execute and read by later steps; it stays on the handler
   * between runs.
   */
  private IDocument _doc = null;
  private ASourceEditor _sourceEditor = null;
  private int _lengthSelectedText = 0;
  private int _startSelectedTextOffset = 0;
  private int _startLineOffset = 0;
  private int _endLineOffset = 0;
  /**
   * Net change in document length from the toggle: +2 for each commented line and -2 for each
   * uncommented line. It is used to size the restored selection.
   */
  private int _noOfCommentChars = 0;
  /**
   * True when comments are added and false when they are removed; set by getToggledText.
   */
  private boolean _adding = false;
  private static Logger logger = null;

  public static Logger getLogger() {
    // Created on first use and cached in the static field.
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(ToggleCommentHandler.class);
    }
    return logger;
  }

  public boolean isEnabled() {
    boolean enabled = super.isEnabled();
    if (enabled) {
      IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
      if (activeWindow != null) {
        IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
        // Only a split editor whose active contained editor is graphical disables the command;
        // other editors keep the inherited state.
        if (editorPart instanceof SplitEditorMain) {
          SplitEditorMain sem = (SplitEditorMain) editorPart;
          IEditorPart part = sem.getActiveContainedEditor();
          if (part instanceof AGraphicalEditor) {
            enabled = false;
          }
        }
      }
    }
    return enabled;
  }

  public Object execute(ExecutionEvent event) {
	  PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Toggle comment is clicked");
    try {
      _sourceEditor = getActiveEditor();
      IAuthenticationService authenticationService = ((IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class));
      boolean isEnable = authenticationService.evaluateFeatureExpression((PBaseObject) _sourceEditor.getPOU(),
          "EDIT_FS_ST_PROJECT", false);
      // Each early return leaves the document untouched, and every path returns null.
      if (!isEnable) {
        return null;
      }
      boolean _activeProjEditor = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PBaseObject) _sourceEditor.getPOU());
      if (!_activeProjEditor) {
        return null;
      }
      // Type definitions need the edit permission in addition to the feature check.
      if ((_sourceEditor.getPOU() instanceof TypeDefinitions) &&
          !PermissionsUtils.canDo((TypeDefinitions) _sourceEditor.getPOU(), FeatureEnumeration.EDIT_THE_EDITOR)) {
        return null;
      }
      // Must be set before getTextContainingSelection, which reads line offsets from it.
      _doc = _sourceEditor.getDocument();
      String selectedText = getTextContainingSelection();
      String toggledText = getToggledText(selectedText);
      // Empty toggled text, from a non-text selection or from nothing but leading line breaks,
      // means there is nothing to change.
      if (!toggledText.isEmpty()) {
        // Replaces exactly the whole-line range computed earlier, so a partial-line selection
        // toggles its full lines.
        _doc.replace(_startLineOffset, _endLineOffset - _startLineOffset, toggledText);
        resetSelection();
      }
    } catch (BadLocationException e) {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    } catch (NullPointerException e) {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
    return null;
  }

  private ASourceEditor getActiveEditor() {
    IEditorPart editorPart;
    ASourceEditor sourceEditor = null;
    editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
        .getActiveEditor();
    // Text editors are used directly; any other editor must adapt to an IEditorPart that is an
    // ASourceEditor.
    if (editorPart instanceof A1131TextEditor) {
      sourceEditor = (ASourceEditor) editorPart;
    } else {
      IEditorPart activeEditor = editorPart.getAdapter( IEditorPart.class );
      sourceEditor = (ASourceEditor) activeEditor;
    }
    return sourceEditor;
  }

  private String getTextContainingSelection() {
    String selectedText = "";
    // A non-text selection leaves selectedText empty, so execute changes nothing, and the offset
    // fields keep their earlier values.
    ISelection selection = _sourceEditor.getSelectionProvider().getSelection();
    if (selection instanceof ITextSelection) {
      ITextSelection textSelection = (ITextSelection) selection;
      _lengthSelectedText = textSelection.getText().length();
      _startSelectedTextOffset = textSelection.getOffset();
      int start = textSelection.getStartLine();
      try {
        _startLineOffset = _doc.getLineOffset(start);
        int endLineLength = _doc.getLineLength(textSelection.getEndLine());
        _endLineOffset = _doc.getLineOffset(textSelection.getEndLine()) + endLineLength;
        selectedText = _doc.get(_startLineOffset, _endLineOffset - _startLineOffset);

      }
      catch (BadLocationException e) {
        ExceptionLogger.logException(e);
        e.printStackTrace();
      }
      catch (NullPointerException e) {
        ExceptionLogger.logException(e);
        e.printStackTrace();
      }
    }
    return selectedText;
  }

  /**
   * Returns the index just past the next run of '\r' and '\n' at or after whiteSpaceIndex, never
   * past the last character. Example: with text "ab\r\ncd" and index 0, the scan moves to the '\r'
   * at 2, skips the break and returns 4.
   */
  private int appendWhiteSpace(StringBuffer toggledText, int whiteSpaceIndex, String selectedText) {
    if (whiteSpaceIndex >= selectedText.length()) {
      return whiteSpaceIndex;
    }
    char c;
    c = selectedText.charAt(whiteSpaceIndex);

    // Without a later '\r' the index is not moved forward, and only breaks sitting right at the
    // index are skipped.
    if (selectedText.indexOf('\r', whiteSpaceIndex) != -1) {
      while (c != '\r') {
        whiteSpaceIndex++;
        c = selectedText.charAt(whiteSpaceIndex);
      }
    }
    while ((c == '\r' || c == '\n')
        && (whiteSpaceIndex < selectedText.length() - 1)) {
      whiteSpaceIndex++;
      c = selectedText.charAt(whiteSpaceIndex);
    }
    return whiteSpaceIndex;
  }

  private String getToggledText(String text) {
    int whiteSpaceIndex = 0;
    _noOfCommentChars = 0;
    StringBuffer toggledText = new StringBuffer();
    String temp = text;
    // a selection made only of line breaks yields no toggled text
    while(temp.startsWith("\r")){
    	    _adding = true;
    		if (!temp.isEmpty()){
    			// When the text starts with EOL, two characters are dropped; otherwise the single
    			// '\r' is dropped.
    			if(temp.startsWith(ICommonKeywords.EOL))
    				temp = temp.substring(2);
    			else
    				temp = temp.substring(1);
    		}
    }
    if(temp.isEmpty())
    	return toggledText.toString();
    else
    	_adding = false;

    // examine all tokens to see if we are toggling comment on or off
    StringTokenizer tokens1 = new StringTokenizer(text, ICommonKeywords.EOL);
    // StringTokenizer treats each character of EOL as a delimiter. Comments are removed only when
    // every non-blank trimmed line starts with "//", and any other line switches to adding.
    // Example: "//a" with "  //b" uncomments both lines, while "//a" with "b" comments both.
    while (tokens1.hasMoreTokens()) {
      String line = tokens1.nextToken();
      line = line.trim();
      if (line.equalsIgnoreCase("\n")
          || line.equalsIgnoreCase("\r")
          || line.equalsIgnoreCase(ICommonKeywords.EOL)
          || line.trim().equalsIgnoreCase("")
          || line.startsWith("//")) {
        continue;
      } else {
        _adding = true;
        break;
      }
    }

    // tokenize again examining break matchers and do the work of commenting on or off
    StringTokenizer tokens = new StringTokenizer(text, ICommonKeywords.EOL, true);
    // Delimiters come back as tokens here and are copied unchanged together with blank lines, so
    // the line breaks survive the rewrite.
    while (tokens.hasMoreTokens()) {
      String line = tokens.nextToken();
      int lineLength = line.length();
      if (line.equalsIgnoreCase("\n") || line.equalsIgnoreCase("\r") || line.equalsIgnoreCase(ICommonKeywords.EOL)
          || line.trim().equalsIgnoreCase("")) {
        toggledText.append(line);
        continue;
      }
      if (_adding) {
        // The marker goes at column 0, before any indentation; for example, "  x" becomes "//  x".
        toggledText.append("//");
        toggledText.append(line);
        _noOfCommentChars = _noOfCommentChars + 2;
        whiteSpaceIndex = appendWhiteSpace(toggledText, whiteSpaceIndex + lineLength, text);
      } else {
        // Removing comment from the line.
        if (!line.equalsIgnoreCase("\n")) {
          // This branch runs only when every non-blank line starts with "//" after trimming, so
          // index is never -1. Only the first marker is removed; for example, "  ////x" becomes "
          // //x".
          int index = line.indexOf("//");
          toggledText.append(line.substring(0, index));
          toggledText.append(line.substring(index + "//".length()));
          _noOfCommentChars = _noOfCommentChars - 2;
          whiteSpaceIndex = appendWhiteSpace(toggledText, whiteSpaceIndex + lineLength, text);
        }
      }
    }
    return toggledText.toString();
  }

  private void resetSelection() {
    int offset = 0;
    int length = _lengthSelectedText;
    // When the selection began mid-line, a marker was inserted or removed before it on the first
    // line. The start therefore shifts by 2, and the length is adjusted so that this first marker
    // is not counted.
    if (_adding && (_startSelectedTextOffset != _startLineOffset)) {
      _startSelectedTextOffset = _startSelectedTextOffset + 2; // for slash slash
      offset = -2;
    } else if (!_adding && (_startSelectedTextOffset != _startLineOffset)) {
      _startSelectedTextOffset = _startSelectedTextOffset - 2; // for slash slash
      offset = 2;
    }
    // Example: a selection at offset 3 with length 10, on a line starting at 0, with two lines
    // commented gives start 5 and length 10 + 4 - 2 = 12. A selection starting at the beginning of
    // a line keeps its start and grows by 4, which includes the first marker.
    length = _lengthSelectedText + _noOfCommentChars + offset;
    // A negative length skips reselecting.
    if (length >= 0) {
      _sourceEditor.selectAndReveal(_startSelectedTextOffset, length);
    }
  }

}
