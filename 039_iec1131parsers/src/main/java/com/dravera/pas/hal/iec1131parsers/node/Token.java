/*
 * Leaf nodes that hold the lexed text. Once the start line and column are set, setTokenEnd derives
 * the end position from that text. A token has no children, so removing or replacing a child
 * always throws.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * A leaf of the tree holding the matched text.
 */
@SuppressWarnings("nls")
public abstract class Token extends TextNode
{
    private String text;

    public String getText()
    {
        return this.text;
    }

    public void setText(@SuppressWarnings("hiding") String text)
    {
        this.text = text;
    }

    /**
     * Sets the end line and end column from the text that starts at the current line and pos. A
     * "\r\n" pair counts as one line break.
     */
    protected void setTokenEnd(String text)
    {
        int endLine = getLine();
        int endPos = getPos();
        char previous = 0;
        for(int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if(c == '\n' && previous == '\r')
            {
                // second half of a "\r\n" break
            }
            else if(c == '\n' || c == '\r')
            {
                endLine++;
                endPos = 1;
            }
            else
            {
                endPos++;
            }
            previous = c;
        }
        setLineEnd(endLine);
        setPosEnd(endPos);
    }

    @Override
    public String toString()
    {
        // The trailing space keeps the texts apart when several tokens are joined.
        return this.text + " ";
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Tokens never hold children, so any call here is an error in the caller.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        throw new RuntimeException("Not a child.");
    }
}
