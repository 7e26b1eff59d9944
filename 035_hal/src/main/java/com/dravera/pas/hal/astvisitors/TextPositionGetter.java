/*
 * Copies an AST node's start and end position and line into one TextPosition owned by this
 * visitor, overwriting them for each node it is applied to.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * This class simply returns the text position of an AST node.
 */

class TextPositionGetter extends AnalysisAdapter {
  final IdableTextPositionGetter outer;
  private final TextPosition _txtPos;

  TextPositionGetter(final IdableTextPositionGetter idableTextPositionGetter) {
    outer = idableTextPositionGetter;
    _txtPos = new TextPosition();
  }

  public void defaultCase(final Node node) {
    // Every node it is applied to must be a TextNode, or this cast throws ClassCastException.
    final TextNode txtNode = (TextNode)node;
    _txtPos.setStartPos(txtNode.getPos(), txtNode.getLine());
    _txtPos.setEndPos(txtNode.getPosEnd(), txtNode.getLineEnd());
  }

  public TextPosition getTextPosition() {
    return _txtPos;
  }
}
