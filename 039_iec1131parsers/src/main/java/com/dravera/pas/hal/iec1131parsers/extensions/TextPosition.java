/*
 * Mutable span of text given by start and end coordinates. The setters move either end, and
 * isNodePosWithinRangeOfNode2 tests whether one span lies inside another.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

/**
 * A stretch of text from a start column/line (x/y) to an end column/line. -1 marks a coordinate
 * that is not set.
 */
@SuppressWarnings("nls")
public class TextPosition
{
    /**
     * -1 marks an unset coordinate. The containment check does not treat -1 specially, so an unset
     * coordinate compares lower than any real one.
     */
    private int startXPos = -1;
    private int startYPos = -1;
    private int endXPos = -1;
    private int endYPos = -1;

    public TextPosition()
    {
        // all coordinates unset
    }

    public TextPosition(int startXPos, int startYPos, int endXPos, int endYPos)
    {
        this.startXPos = startXPos;
        this.startYPos = startYPos;
        this.endXPos = endXPos;
        this.endYPos = endYPos;
    }

    public void setStartPos(int xPos, int yPos)
    {
        this.startXPos = xPos;
        this.startYPos = yPos;
    }

    public void setEndPos(int xPos, int yPos)
    {
        this.endXPos = xPos;
        this.endYPos = yPos;
    }

    public int getStartXPos()
    {
        return this.startXPos;
    }

    public int getStartYPos()
    {
        return this.startYPos;
    }

    public int getEndXPos()
    {
        return this.endXPos;
    }

    public int getEndYPos()
    {
        return this.endYPos;
    }

    /**
     * Whether this position lies within the range of the given node's position: it starts at or
     * after the node's start and ends at or before the node's end (lines first, then columns).
     */
    public boolean isNodePosWithinRangeOfNode2(TextPosition node)
    {
        boolean startsInside = this.startYPos > node.startYPos
                || (this.startYPos == node.startYPos && this.startXPos >= node.startXPos);
        boolean endsInside = this.endYPos < node.endYPos
                || (this.endYPos == node.endYPos && this.endXPos <= node.endXPos);
        return startsInside && endsInside;
    }

    @Override
    public String toString()
    {
        // Prints the line before the column for each end, as in (3,5)-(3,9).
        return "(" + this.startYPos + "," + this.startXPos + ")-(" + this.endYPos + "," + this.endXPos + ")";
    }
}
