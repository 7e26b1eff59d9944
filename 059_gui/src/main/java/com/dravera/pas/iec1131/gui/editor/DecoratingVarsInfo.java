package com.dravera.pas.iec1131.gui.editor;

/**
 * Data class that acts as a wrapper for variable names to be highlighted and marked in an editor
 * (type and scope) and their locations (lines & positions).
 */
public class DecoratingVarsInfo {

    private String _name = ""; //$NON-NLS-1$

    private int _line = -1;

    private int _pos = -1;

    private String _tokenType = ""; //$NON-NLS-1$

    private String _matcher = ""; //$NON-NLS-1$

    private static final String US = "_"; //$NON-NLS-1$

    /**
     * Constructor.
     * 
     * For text editors.
     * 
     * @param varName
     *            The variable name.
     * @param line
     *            The line number.
     * @param pos
     *            The position.
     * @param tokenType
     *            The token type
     */
    public DecoratingVarsInfo(String varName, int line, int pos, String tokenType) {
        _name = varName;
        _line = line;
        _pos = pos;
        _tokenType = tokenType;
        // The text-editor matcher has the form "line_pos_lowercasename", so line 3, position 7 and
        // "Motor" give "3_7_motor". Two occurrences can therefore be told apart by location, and
        // name case is ignored. A null varName throws here.
        _matcher = new StringBuilder().append(_line).append(US).append(_pos).append(US).append(_name.toLowerCase())
                .toString();
    }

    /**
     * Constructor.
     * 
     * For graphical editors.
     * 
     * @param varName
     *            The variable name.
     * @param matcher
     *            A variable used for unique identification, so that we can discern between the same objects that are
     *            found on two different graphical editors, for example.
     * 
     * @param tokenType
     *            The token type.
     */
    public DecoratingVarsInfo(String varName, String matcher, String tokenType) {
        // The line and position are -1 when an entry comes only from a graphical editor.
        this(varName, matcher, tokenType, -1, -1);
    }

    /**
     * Constructor.
     * 
     * For graphical editors to improve the fancification of the text editor.
     * 
     * @param varName
     *            The variable name.
     * @param matcher
     *            A variable used for unique identification, so that we can discern between the same objects that are
     *            found on two different graphical editors, for example.
     * @param tokenType
     *            The token type.
     * @param line
     *            The line number.
     * @param pos
     *            The column position.
     */
    public DecoratingVarsInfo(String varName, String matcher, String tokenType, int line, int pos) {
        _name = varName;
        _tokenType = tokenType;
        _matcher = matcher;
        _line = line;
        _pos = pos;
    }

    /**
     * @return the matcher
     */
    public String getMatcher() {
        return _matcher;
    }

    /**
     * @return The name of the variable.
     */
    public String getName() {
        return _name;
    }

    /**
     * Line number of the variable.
     * 
     * @return The line.
     */
    public int getLine() {
        return _line;
    }

    /**
     * Position of the variable, within an offending line.
     * 
     * @return Position of the variable.
     */
    public int getPos() {
        return _pos;
    }

    /**
     * @return the tokenType
     */
    public String getTokenType() {
        return _tokenType;
    }
    
    /**
     * Update the token type.
     * 
     * @param tokenType the token type to set
     */
    public void setTokenType(String tokenType) {
        this._tokenType = tokenType;
    }

    /**
     * Return a string representation of the variable info object.
     * 
     * @return The string.
     */
    @Override
    public String toString() {
        return new StringBuilder().append(_name).append(" : ").append(_tokenType).append(", Line/Pos: ").append(_line)
                .append("/").append(_pos).toString();
    }

    /**
     * Compares name, token type, matcher, line and position.
     * 
     * @param obj
     *            The other object to compare to this.
     */
    @Override
    public boolean equals(Object obj) {
        // Name and token type are compared with case. hashCode is not overridden, so equal
        // instances can still hash apart in hash-based collections.
        if (obj instanceof DecoratingVarsInfo) {
            DecoratingVarsInfo dec = (DecoratingVarsInfo) obj;
            if (dec.getName().equals(_name) && dec.getTokenType().equals(_tokenType)
                    && dec.getMatcher().equals(_matcher) && dec.getLine() == _line && dec.getPos() == _pos) {
                return true;
            }
        }
        return false;
    }

}
