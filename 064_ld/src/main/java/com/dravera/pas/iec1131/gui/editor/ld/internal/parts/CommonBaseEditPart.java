/*
 * Shared base for ladder graphical edit parts. It lets a subclass apply colouring from the owning
 * ladder editor's colouring map, clears placeholder text before direct editing, and answers
 * adapter requests for Program with the POU of the ladder editor found by walking up to the
 * MainEditPart. Subclasses supply decorateAndFancify.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;
import com.dravera.pas.iec1131.model.Program;

import java.util.Map;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public abstract class CommonBaseEditPart extends AbstractGraphicalEditPart
{
	
	/**
	 * Nothing is decorated when no ladder editor is found for this part or the editor has no
	 * colouring map.
	 */
	protected void decorateLadderEditor() {
		
        LadderEditor ladderEditor = LadderUtility.getLadderEditor(this);
        if (ladderEditor != null) {
        	Map<String, ColoringInfo> allColoringInfo = ladderEditor.getColoringMap();
	        if (allColoringInfo != null) {
	        	decorateAndFancify(allColoringInfo);
	        	
	        }
		}
    }
	
	public abstract void decorateAndFancify(Map<String, ColoringInfo> allColoringInfo);

	 /**
     * resets default value before creating the directedit manager.
     * @param initialLabelText
     * @return the text might be reset
     */
    public static String resetDefaultBeforeEditing(String initialLabelText) {
    	// The three placeholder strings become empty; any other text is returned unchanged. A null
    	// argument throws NullPointerException.
    	if(initialLabelText.equals("<....>")|| initialLabelText.equals(ResourceMessages.Ladder_default_comment)||initialLabelText.equals(ResourceMessages.Initial_Rung_Label)){
            initialLabelText= "";
        }
    	return initialLabelText;
    }
    @Override
    public Object getAdapter(Class key){
    	// Without a MainEditPart ancestor, Program requests fall through to the inherited adapter
    	// lookup.
    	if (Program.class.equals(key)) {
    		
			MainEditPart mep = reverseUpToMainEditPart(this);
			
			if (mep != null)
				return mep.getLadderEditor().getPou();
			
		}
        return super.getAdapter(key);
    }

    /**
     * walks up the edit part tree to find the MainEditPart
     * @param sourceEditPart
     * @return the associated MainEditPart, or null if there is none
     */
    private MainEditPart reverseUpToMainEditPart(EditPart sourceEditPart) {
		EditPart editPart = sourceEditPart;
		// Starts at the given part itself, so a MainEditPart finds itself; passing the root's null
		// parent gives null.
		while (editPart != null && !(editPart instanceof MainEditPart))
		{
			editPart = editPart.getParent();
		}
		return (editPart instanceof MainEditPart ? (MainEditPart)editPart : null);
	}
}
