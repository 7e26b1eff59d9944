package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;

/**
 * An instance of this class supplies the essential information necessary to do a
 * refactoring(eg: Rename element).
 * <br>
 */
public class RenameInfo
{
    /**
     * {@link TextNode} instance associated with the element.
     * <br>
     * May or may not be available.
     */
    private TextNode textNode;

    /**
     * The new name of the element.
     * <br>
     * Might be a 'multi part' name eg: LIB.DOMAIN.Func.x
     */
    private String newName;

    /**
     * The old name of the element.
     * <br>
     * Might be a 'multi part' name eg: LIB.DOMAIN.Func.x
     */
    private String oldName;

    /**
     * The type of the element involved in the refactoring.
     * <br>
     */
    private LogicTypes type;

    /**
     * May or may not be available.
     * <br>
     * is null if this info instance marks some global objects(those do not have
     * a corresponding {@link POU}).
     */
    private POU pou;

    /**
     * Section tag
     */
    private EditorSections section;
    
    
    /**
     * May return null when the element has no text node; addRenameEdit then treats that as the
     * POU's own name.
     */
    public TextNode getNode()
    {
        return textNode;
    }

    public void setNode(TextNode textNode)
    {
        this.textNode = textNode;
    }

    public String getNewName()
    {
        return newName;
    }

    public void setNewName(String newName)
    {
        this.newName = newName;
    }

    public String getOldName()
    {
        // Both the setter and the getter trim, so callers always see the old name without
        // surrounding whitespace, e.g. " x " becomes "x".
        return oldName.trim();
    }

    public void setOldName(String oldName)
    {
        // Throws NullPointerException on null; the getter does the same if this setter was never
        // called.
        this.oldName = oldName.trim();
    }

    public LogicTypes getType()
    {
        return type;
    }

    public void setType(LogicTypes type)
    {
        this.type = type;
    }

    public POU getPou()
    {
        return pou;
    }

    /**
     * Stays null for global objects that have no POU.
     */
    public void setPou(POU pou)
    {
        this.pou = pou;
    }

    public EditorSections getSection()
    {
        return section;
    }

    public void setSection(EditorSections section)
    {
        this.section = section;
    }
}
