package com.dravera.ssp.compiler.frontend.model.ast.code;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import java.util.LinkedList;
import java.util.List;

/**
 * This node represents a list of several {@link ICodeFrame} code frames.
 */
public class CodeFrameList extends AAstNode
{
    /**
     * serialVersionUID is used related to the Java interface {@link Serializable}. The variable must be declared final.
     */
    private static final long serialVersionUID = -7702315913786293046L;

    // members
    // -------

    /**
     * Container to store the code frames.
     */
    private final LinkedList<ICodeFrame> frames = new LinkedList<ICodeFrame>();


    /**
     * Constructor.
     */
    public CodeFrameList()
    {}

    /**
     * Removes all elements from the {@link #frames} list.
     */
    public void clearList()
    {
        frames.clear();
    }

    /**
     * Adds a new frame at the end of the containment list {@link #frames}.
     *
     * @param newFrame A new {@link ICodeFrame} node.
     */
    public void addFrame(final ICodeFrame newFrame)
    {
        frames.add(newFrame);
    }

    /**
     * Getter routine, see the member {@link #frames}.
     *
     * @return The containment list.
     */
    public List<ICodeFrame> getCodeFrames()
    {
        // The live list is returned, so callers' changes alter this node's frames directly.
        return frames;
    }

    /**
     * Visitor method.
     */
    @Override
    public void acceptWalker(final IAstWalker walker)
    {
        walker.traverseCodeFrameList(this);
    }

    /**
     * Creates a description of the class' instance for debugging purposes. This function was intended to get an
     * easily readable textual form of an object as it is common for descriptions of nodes in the abstract
     * syntax tree. See also {@link Object#toString()}.
     */
    @Override
    public String toString()
    {
        String result = "[CodeFrameList]\n"
                      + this.getClass().toString() + "\n";
        SourceLocation observedLocation = this.getLocation();
        if (observedLocation != null)
        {
            result = result + observedLocation.toString();
        }
        else
        {
            result = result + "[No source location available]";
        }

        return result;

    }

    /**
     * Inserts a frame at the given position of the containment list {@link #frames}.
     */
    public void addFrame(int insertAt, ICodeFrame codeFrame)
    {
        // Valid positions are 0 to the current size; other values throw IndexOutOfBoundsException.
        this.frames.add(insertAt, codeFrame);
    }
}
