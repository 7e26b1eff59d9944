/*
 * Keeps a stack of spans that follows the walk: entering a node pushes an empty span, and each
 * child with a position widens its parent's span. Leaving a node pops its span, uses it if the
 * node has no position, then adds the node one level up. Tokens push nothing.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Gives every node that the parser left without a position (line 0) the span of its children:
 * from the start of the first child that has a position to the end of the last one. Runs bottom
 * up, so a node whose children only got their span here is filled as well.
 */
public class PositionPostProcessor extends DepthFirstAdapter
{
    /**
     * One entry per node being visited: the earliest start and latest end seen among its
     * children, as {line, pos, lineEnd, posEnd}; line 0 means none yet.
     */
    private final Deque<int[]> spans = new ArrayDeque<int[]>();

    @Override
    public void defaultIn(Node node)
    {
        // Pushed for every node entered and matched by the pop in defaultOut.
        this.spans.push(new int[4]);
    }

    @Override
    public void defaultOut(Node node)
    {
        int[] span = this.spans.pop();
        if (!(node instanceof TextNode))
        {
            // the root (Start) has no place in the text
            return;
        }
        TextNode textNode = (TextNode) node;
        // A node that already has a line keeps it, and its own position, not its children's span,
        // goes to its parent.
        if (textNode.getLine() <= 0 && span[0] > 0)
        {
            textNode.setLine(span[0]);
            textNode.setPos(span[1]);
            textNode.setLineEnd(span[2]);
            textNode.setPosEnd(span[3]);
        }
        addToParent(textNode);
    }

    /**
     * Tokens are leaves: they only add their own span to the node above them.
     */
    @Override
    public void defaultCase(Node node)
    {
        if (node instanceof Token)
        {
            addToParent((Token) node);
        }
    }

    private void addToParent(TextNode node)
    {
        int[] parent = this.spans.peek();
        if (parent == null || node.getLine() <= 0)
        {
            return;
        }
        // Example: children at 3:5-3:8 and then 2:9-4:6 give the start 2:9 and the end 4:6.
        if (parent[0] == 0 || node.getLine() < parent[0] || (node.getLine() == parent[0] && node.getPos() < parent[1]))
        {
            parent[0] = node.getLine();
            parent[1] = node.getPos();
        }
        // A node whose end line is below its start line counts as ending on its start line.
        int lineEnd = Math.max(node.getLineEnd(), node.getLine());
        if (parent[2] == 0 || lineEnd > parent[2] || (lineEnd == parent[2] && node.getPosEnd() > parent[3]))
        {
            parent[2] = lineEnd;
            parent[3] = node.getPosEnd();
        }
    }
}
