package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.jung;

import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.PrintLayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;

import edu.uci.ics.jung.graph.DirectedGraph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Shifts nodes in the x-direction peferring to avoid page break lines.
 */
public class PNPageBreakingXCoordGenerator extends PNXCoordGenerator {

  private final int _pageBreakWidth;
  private final PrintLayoutManager.IOffsetProvider _offsetX;
  private Map<Collection<ProxyNode>, Integer> _successorsMaxXCoordMap;
  private int _forcedOffsetFromPageBreak;

  public PNPageBreakingXCoordGenerator(DirectedGraph<ProxyNode, String> graph, ProxyNode source,
      int pageBreakWidth, PrintLayoutManager.IOffsetProvider offsetX, int forcedOffsetFromPageBreak) {
    super(graph, source);

    _successorsMaxXCoordMap = new HashMap<Collection<ProxyNode>, Integer>();
    _pageBreakWidth = pageBreakWidth;
    _offsetX = offsetX;
    _forcedOffsetFromPageBreak = forcedOffsetFromPageBreak;
  }

  @Override
  public void dispose() {

    _successorsMaxXCoordMap.clear();
    _successorsMaxXCoordMap = null;
    super.dispose();
  }

  /**
   * Returns the x-coordinate of the next page (staring from the startXPosition)
   */
  private int getNextPageStartXCoordinate(int startXPosition) {

    // reduce the position information to the current page
    startXPosition =
        startXPosition - (_pageBreakWidth - _offsetX.getOffset());

    // get the begin of the next page
    startXPosition += _pageBreakWidth;

    // get the (x-) position of the page break
    int range = startXPosition / _pageBreakWidth;

    return (range * _pageBreakWidth) + (_pageBreakWidth - _offsetX.getOffset());
  }

  @Override
  public void inVertex(ProxyNode v) {

    // Computes the plain x position first; the page-break logic below only moves it.
    super.inVertex(v); // back to normal without page brakes

    // A page width of zero or less turns page-break handling off.
    if (_pageBreakWidth <= 0) {
      return;
    }

    // Is the current Node's children already processed? if not, then we should
    // prevent the children of processed nodes to appear on the page break
    Collection<ProxyNode> preds = _graph.getPredecessors(v);
    Rectangle vBounds = _nodeToPositionMap.get(v);
    if (!preds.isEmpty()) {
      for (ProxyNode p : preds) {
        // Copied into an ArrayList so the list can serve as a map key compared by content and
        // order.
        Collection<ProxyNode> successors =
            new ArrayList<ProxyNode>(_graph.getSuccessors(p));
        if (_successorsMaxXCoordMap.containsKey(successors)) {
          int sxcNew = _successorsMaxXCoordMap.get(successors);
          // A sibling group already given a shared start keeps that start, so siblings line up in
          // one column.
          vBounds.setX(sxcNew);
          break;
        }
      }
    }

    // successors
    Collection<ProxyNode> successors =
        new ArrayList<ProxyNode>(_graph.getSuccessors(v));
    if (!successors.isEmpty()) {

      // Successors start one spacing to the right of this node's right edge.
      int sStartX = vBounds.x + vBounds.width + _horizontalSpacing;
      int sxcNew = -1;
      for (ProxyNode s : successors) {
        int sWidth = _nodeToSizeMap.get(s).width; // predetermined size

        int nextPageStartXCoordinate =
            getNextPageStartXCoordinate(sStartX);
        // If a successor would cross the next break, the whole group moves just past it, pushed
        // right by the forced offset.
        if ((sStartX + sWidth) > nextPageStartXCoordinate) { // potentially
                                                             // overlapping on
                                                             // the page break?
          sxcNew = nextPageStartXCoordinate + _forcedOffsetFromPageBreak;
          if (_successorsMaxXCoordMap.containsKey(successors)) {
            int sxcOld = _successorsMaxXCoordMap.get(successors);

            sxcNew =
                Math.max(sxcOld, (nextPageStartXCoordinate + _forcedOffsetFromPageBreak));

          }
          // One crossing successor is enough to move the whole group.
          break;
        }
      }

      // -1 marks that no successor crossed a break.
      if (sxcNew == -1) {
        sxcNew = sStartX;
        if (_successorsMaxXCoordMap.containsKey(successors)) {
          int sxcOld = _successorsMaxXCoordMap.get(successors);
          // Taking the maximum means a group's start only grows when several parents share it.
          sxcNew = Math.max(sxcOld, sStartX);
        }
      }

      _successorsMaxXCoordMap.put(successors, sxcNew);

    }
  }

}
