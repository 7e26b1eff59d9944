package com.dravera.pas.iec1131.debug.gui.common;

import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchableVariableFilter;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchListImpl;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorLeafCollector;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides utility methods for the debug view part related GUI classes.
 */
public class DebugGUIUtilities {

  /**
   * The maximal amount of single variables that can be added to a single watch list.
   */
  public static final int MAX_VAR_WATCH_LIST_SIZE = 500;

  /** Patter for array notations like array_name.3,4,5 */
  private static final Pattern PATTERN_ARRAY_DOT_NOTATION_WITH_SUPPORT_MULTI_DIM = Pattern
      .compile("\\.(\\d+(?>,\\d+)*)");

  /** Patter for array notations like array_name[3,4,5] */
  private static final Pattern PATTERN_ARRAY_BRACKET_NOTATION_WITH_SUPPORT_MULTI_DIM = Pattern
      .compile("\\[(\\d+(?>,\\d+)*)\\]");

  /**
   * Returns the watch list, to which the given watched variable belongs to.
   * 
   * @param watchedVar
   *          WatchedVariable: the watched variable, for which the watch list need to be determined.
   * 
   * @return WatchListImpl: the watch list, to which the given watched variable belongs to or null if
   *         the watched variables is actually not added to any watch list or if the given watched variable
   *         don't have a parent.
   */
  public static WatchListImpl getList(WatchedVariable watchedVar) {

    // Walk up the parent chain, as the variable may sit below intermediate nodes of its watch
    // list.
    PBaseObject parent;

    if (watchedVar != null) {
      parent = watchedVar.getParent();
      // Stops at the first WatchListImpl or at the root; a chain without one yields null.
      while (parent != null && !(parent instanceof WatchListImpl)) {
        parent = parent.getParent();
      }
      if (parent instanceof WatchListImpl) {
        return (WatchListImpl) parent;
      }
    }

    return null;
  }

  /**
   * Returns the ID of the watch list, to which the given watched variable belongs to.
   * 
   * @param watchedVar
   *          WatchedVariable: the watched variable, for which the watch list need to be determined.
   * 
   * @return String: the ID of the watch list, to which the given watched variable belongs to or null
   *         (in the same cases as in the method
   *         {@link DebugGUIUtilities#getList(WatchedVariable)}).
   */
  public static String getListID(WatchedVariable watchedVar) {

    WatchListImpl list = getList(watchedVar);
    if (list != null) {
      return list.getId();
    }

    return null;
  }

  /**
   * Checks whether there are any blocking online activities in progress:
   * debugging or downloading etc. If such an online activity is currently in progress the given
   * blockingActionWarningMessageToDisplay warning is displayed to the user.
   * This method returns true if some other onlineactivity is running, that block the given desired activity
   * and as a result the given onlineWarningMessage will be displayed to inform the user about this fact.
   * 
   * @param blockingActionWarningMessageToDisplay
   *          String: warning message to be shown to the user, if there are any blocking online activities
   *          currently in progress, prohibiting to start the current desired onlineAction
   * 
   * @return boolean: true - if a conflicting online action is currently active, false - otherwise
   */
  public static boolean isBlockingOnlineActionRunning(String blockingActionWarningMessageToDisplay) {

    // in the case the workbench isn't loaded yet which is the case before the application shell is opened,
    // then we can't do anything here yet, nor having we any running workbench to have conflicting online
    // activities, so the user is allowed to start his action:
    if (!PlatformUI.isWorkbenchRunning() ||
        PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null ||
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() == null)
    {
      // Without a running workbench, an active window and an active page, no online activity can
      // conflict, so the action is allowed.
      return false;
    }

    // now check whether there are any conflicting online activities currently running:
    String[] blockingOnlineServices = {"com.dravera.pas.network.firmware1.service",
        "com.dravera.pas.network.online.editor"};

    // Any activity of the two services listed above blocks the action; showing the warning is left
    // to the called utility.
    if (OnlineOpenEditorActivityUtil.areSpecificOnlineActivitiesInProgress(Arrays.asList(blockingOnlineServices),
        blockingActionWarningMessageToDisplay))
    {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Checks the key input of text fields to prohibit more than one . (decimal points or period character):
   * 
   * @param e
   *          VerifyEvent: the verify event
   */
  public static void validateNumberWithMaxSingleDecimalPoint(VerifyEvent e) {

    // Several characters arrive at once on paste; they may be digits with at most one period
    // between them.
    if (e.text.length() > 1) {// multiple characters:
      if (!e.text.matches("\\d*\\.?\\d*")) { // allow only digits with at most one period:
        e.doit = false;
        return;
      }
    } else { // single character:
      // A single typed character must be a digit or a period; an empty text, as from a deletion,
      // matches \d* and is let through.
      if (!e.text.matches("\\d*|\\.")) {
        e.doit = false;
        return;
      }
    }

    // prohibit more than one decimal points / periods:
    Object source = e.getSource();
    // The period check needs the current text of the field, so it only runs when the event comes
    // from a Text widget.
    if (source instanceof Text) {
      String currentValue = ((Text) source).getText();
      if (e.text.contains(".")) {
        // Rejected even if the period being replaced is inside the selection, so a period can't be
        // typed over an existing one.
        if (currentValue.contains(".")) { // existing period/decimal point character:
          e.doit = false;
        }
      }
    }
  }

  /**
   * Returns the number of all the leaves for the given PIT node collection.
   * 
   * @param checkedNodes
   *          Collection&lt;IPlatformInstanceTreeNode&gt; the collection of parent node of which all leaves
   *          need to be determined.
   * @return integer the number of all the leaves for the given PIT nodes collection, that is nodes, that
   *         are judged to be 'leaf' by {@link PITVisitorLeafCollector}
   */
  public static int getNumberOfLeafs(Collection<IPlatformInstanceTreeNode> checkedNodes) {

    // prepare all necessary filters for the leaf collector:
    List<IPITFilter> filters = new ArrayList<IPITFilter>();
    // Both filters go to the collector, so only leaves that pass them are counted.
    filters.add(new CertifiedAndHiddenFilter());
    filters.add(new WatchableVariableFilter());

    PITVisitorLeafCollector leafCounter = new PITVisitorLeafCollector(filters);
    // Leaves shared by several given nodes are counted once per node that reaches them.
    for (IPlatformInstanceTreeNode checkedNode : checkedNodes) {
      checkedNode.apply(leafCounter);
    }

    return leafCounter.getLeafCounter();
  }

  /**
   * Replaces all occurring period characters after the array name whose values are numeric always with their
   * corresponding square bracket notations.
   * 
   * @param instancePath
   *          String: the instance path string, which need to be tested for occurrences of period .
   *          characters.
   * @return String the given instance path with all occurring period characters are already replaced.
   */
  public static String replaceDotWithBracketNotation(String instancePath) {

    // The atomic group consumes every comma-separated index in one match, e.g. "a.3,4.b" gives
    // "3,4".
    Matcher m = PATTERN_ARRAY_DOT_NOTATION_WITH_SUPPORT_MULTI_DIM.matcher(instancePath);

    // Stays -1 until the first match; because a match starts with a period, any end point after it
    // is greater than 0.
    int lastMatchEndPoint = -1;
    StringBuilder sb = new StringBuilder();

    while (m.find()) {

      // Copies the text before the first match; if the first match is at index 0 the builder stays
      // empty here.
      if (sb.length() == 0) {
        // to keep the original text same:
        sb.append(instancePath.substring(0, m.start()));
      }

      // Copies the text between the previous match and this one, e.g. ".x" in "a.1.x.2".
      if (lastMatchEndPoint > 0) { // to keep the separation characters, that are not replaced:
        sb.append(instancePath.substring(lastMatchEndPoint, m.start()));
      }

      // Example: "arr.3,4" becomes "arr[3,4]".
      sb.append("[").append(m.group(1)).append("]");
      lastMatchEndPoint = m.end();
    }

    // When the tail after the last match is exactly one character, the condition below is false
    // and that character is not copied.
    if (sb.length() > 0) {
      // to keep the ending remaining characters: (when the start and end points differ by one in the case
      // of appearance of a period character at the end):
      if (instancePath.length() > lastMatchEndPoint + 1) {
        // Copies the rest of the path after the last match, e.g. ".field" in "arr.2.field".
        sb.append(instancePath.substring(lastMatchEndPoint, instancePath.length()));
      }
    }

    // if sb is not empty, then its content contains the adjusted/replaced instancePath.
    // else, there was actually no any . character to be replaced, and thus the original instancePath is
    // valid:
    return sb.length() > 0 ? sb.toString() : instancePath;
  }
}
