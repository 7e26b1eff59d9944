package com.dravera.ssp.compiler.frontend.model.ast;

import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;

import java.util.Objects;

/**
 * A source location
 */
public class SourceLocation
    implements ISourceLocation
{
    /**
     * serialVersionUID is used related to the Java interface {@link Serializable}. The variable must be declared final.
     */
    private static final long serialVersionUID = 5832528481334540299L;

    // members
    // -------

    /**
     * The column indicating the position in the line where the section ends in the source code.
     */
    protected short endColumn = 0;

    /**
     * The line number indicating the line where the section ends in the source code.
     */
    protected int endLine = 0;

    /**
     * The column indicating the position in the line where the section starts in the source code.
     */
    protected short startColumn = 0;

    /**
     * The line number indicating the line where the section starts in the source code.
     */
    protected int startLine = 0;

    /**
     * The name of the source file.
     */
    protected final String fileName;


    /**
     * Constructor.
     */
    public SourceLocation(final String instantFileName)
    {
        super();
        this.fileName = instantFileName;
    }

    /**
     * Constructor.
     *
     * @param instantFileName    - name of file.
     * @param instantStartLine   - line, where the source code section starts.
     * @param instantStartColumn - Index of character where the source code section starts.
     * @param instantEndLine     - line, where the source code section ends.
     * @param instantEndColumn   - Index of character where the source code section ends.
     */
    public SourceLocation(final String instantFileName, final int instantStartLine, final int instantStartColumn,
                          final int instantEndLine, final int instantEndColumn)
    {
        super();
        this.fileName = instantFileName;
        this.startLine = instantStartLine;
        // Columns are narrowed to short, so values above 32767 wrap to negative numbers; lines
        // keep the full int range.
        this.startColumn = (short) instantStartColumn;
        this.endLine = instantEndLine;
        this.endColumn = (short) instantEndColumn;
    }

    @Override
    public int getEndColumn()
    {
        return this.endColumn;
    }

    @Override
    public int getEndLine()
    {
        return this.endLine;
    }

    @Override
    public int getStartColumn()
    {
        return this.startColumn;
    }

    @Override
    public int getStartLine()
    {
        return this.startLine;
    }

    /**
     * Setter routine, see the member {@link #endColumn}.
     *
     * @param endColumn A non negative new value, which is stored in {@link #endColumn}.
     */
    public void setEndColumn(final int endColumn)
    {
        this.endColumn = (short) endColumn;
    }

    /**
     * Setter routine, see the member {@link #endLine}.
     *
     * @param endLine A non negative new value, which is stored in {@link #endLine}.
     */
    public void setEndLine(final int endLine)
    {
        this.endLine = endLine;
    }

    /**
     * Setter routine, see the member {@link #startColumn}.
     *
     * @param startColumn A non negative new value, which is stored in {@link #startColumn}.
     */
    public void setStartColumn(final int startColumn)
    {
        this.startColumn = (short) startColumn;
    }

    /**
     * Setter routine, see the member {@link #startLine}.
     *
     * @param startLine A non negative new value, which is stored in {@link #startLine}.
     */
    public void setStartLine(final int startLine)
    {
        this.startLine = startLine;
    }

    @Override
    public String getFileName()
    {
        return fileName;
    }

    /**
     * Returns null when both locations are null, and returns the other argument itself, not a
     * copy, when only one is null.
     */
    public static SourceLocation composeCoordinates(SourceLocation startLocation, SourceLocation endLocation)
    {
        SourceLocation result = null;
        boolean startLocationIsMisssing = startLocation == null;
        boolean endLocationIsMisssing = endLocation == null;

        if (startLocationIsMisssing && !endLocationIsMisssing)
        {
            result = endLocation;
        }
        else if (!startLocationIsMisssing && endLocationIsMisssing)
        {
            result = startLocation;
        }
        else if (!startLocationIsMisssing && !endLocationIsMisssing)
        {
            // The file name is taken from the start location; the end location's file is ignored.
            result = new SourceLocation(startLocation.fileName);
            result.startLine = startLocation.startLine;
            result.startColumn = startLocation.startColumn;
            result.endLine = endLocation.endLine;
            result.endColumn = endLocation.endColumn;
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        // The hash leaves out endLine and uses endColumn twice, which is still consistent with
        // equals because equal locations share all these fields.
        return Objects.hash(this.fileName,
                            this.startLine,
                            this.startColumn,
                            this.endColumn,
                            this.endColumn);
    }

    public boolean equals(SourceLocation sourceLocation)
    {
        return sourceLocation != null
            && this.fileName.equals(sourceLocation.fileName)
            && this.startLine == sourceLocation.startLine
            && this.startColumn == sourceLocation.startColumn
            && this.endLine == sourceLocation.endLine
            && this.endColumn == sourceLocation.endColumn;
    }

    @Override
    public boolean equals(Object other)
    {
        // Requiring the exact same class keeps subclasses from comparing equal to a plain
        // SourceLocation.
        return other != null &&
               other.getClass() == this.getClass() &&
               this.equals((SourceLocation)other);
    }

    @Override
    public String toString()
    {
        return "[Text Location: "
            +  this.getStartLine()
            +  ":"
            + this.getStartColumn()
            +  " - "
            + this.getEndLine()
            + ":"
            + this.getEndColumn()
            +  " in file: '"
            +  this.getFileName()
            +  "']";
    }
}
