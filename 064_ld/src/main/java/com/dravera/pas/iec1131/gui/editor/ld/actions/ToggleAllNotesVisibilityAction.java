package com.dravera.pas.iec1131.gui.editor.ld.actions;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Action which hides/unhides all notes in the graphical diagram.
 * The hidden state is kept in a preference.
 */
public class ToggleAllNotesVisibilityAction extends WorkbenchPartAction {

	public static final String ID = "ladder.toggle.notes.visibility.action";
	public static final String REQUEST_TYPE_TOGGLE_NOTES_VISIBILITY = "ToogleNotesVisibilityRequest";

	public ToggleAllNotesVisibilityAction(IWorkbenchPart part) {
		super(part);
		setId(ID);
		// The label depends on the stored preference, so it is set in the constructor and again
		// later.
		updateActionLabelViaPreference();
		setImageDescriptor(LadderDiagramPlugin.getDefault().getImageRegistry().getDescriptor("icon.ladder.note.visibility.change"));
	}

	@Override
	protected boolean calculateEnabled() {
		//always let the action enabled
		return true;
	}
	
	/**
	 * Refreshes the label from the preference before returning the enabled state
	 */
	@Override
	public boolean isEnabled() {
		// Called whenever the UI checks the state, which keeps the label right even if the
		// preference was changed elsewhere.
		updateActionLabelViaPreference();
		return super.isEnabled();
	}

	public void run() {
		if (getWorkbenchPart() instanceof LadderEditor) {
			RootEditPart rootEditPart = ((LadderEditor) getWorkbenchPart()).getGraphicalViewer()
					.getRootEditPart();

			// Only a ScalableRootEditPart has the notes layer used here; other root parts do
			// nothing.
			if (rootEditPart instanceof ScalableRootEditPart) {
				
				boolean allNotesCurrentlyHidden = getAllNotesHiddenFromPreference();
				boolean updatedNotesHiddenState = !allNotesCurrentlyHidden;
				// The layer is found by the name "Notes Layer"; it must match the name under which
				// the layer is registered.
				IFigure notesLayer = ((ScalableRootEditPart) rootEditPart).getLayer("Notes Layer");
				
				//Hide them in figure and preference
				if (updatedNotesHiddenState){
					// On hiding, the layer is erased before the preference changes; on showing,
					// the preference is set first so that repainting sees the new state.
					notesLayer.erase();
					setAllNotesHiddenPreference(updatedNotesHiddenState);
				}
				//Show them in figure and preference
				else{
					setAllNotesHiddenPreference(updatedNotesHiddenState);
					notesLayer.repaint();
				}
				notesLayer.revalidate();
				updateActionLabelViaPreference();
			}
		}

	}

	/**
	 * Update the action label via the current preference
	 */
	private void updateActionLabelViaPreference() {
		// The label gives the opposite action: "show" while notes are hidden and "hide" while they
		// are shown.
		setText(getAllNotesHiddenFromPreference() ? ResourceMessages.LadderNote_ShowAllNotesMenuOption : ResourceMessages.LadderNote_HideAllNotesMenuOption);
	}

	/**
	 * Set the hide all notes object from a preference
	 * 
	 * @param hideNotes
	 */
	private void setAllNotesHiddenPreference(boolean hideNotes) {
		PlatformUI.getPreferenceStore().setValue("ld.all.notes.hidden.preference", hideNotes);
	}

	/**
	 * Get the hide all notes object from a preference
	 * @return boolean
	 */
	private boolean getAllNotesHiddenFromPreference() {
		// An unset preference reads as false, so notes count as shown.
		return PlatformUI.getPreferenceStore().getBoolean("ld.all.notes.hidden.preference");
	}
}
