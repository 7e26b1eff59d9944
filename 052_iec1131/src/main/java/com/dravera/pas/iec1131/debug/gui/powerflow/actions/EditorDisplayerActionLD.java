/*
 * Pop-up menu action for the ladder powerflow view that opens the offline editor of the monitored
 * POU and selects a ladder node in it. The owner sets the node position ID with setPosID before
 * run. run opens the editor through EditorHelper, finds its reference through EditorController,
 * and passes the ID to the ladder editor in the lower half of the split editor. Whether the action
 * is enabled depends only on the POU belonging to a resource.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;

public class EditorDisplayerActionLD extends WorkbenchPartAction
{

	private APowerflowVWInstance _pfInstance;
	private LadderPowerFlowView _powerFlowViewLD = null;
	/**
	 * Position ID of the ladder node to select; it stays null until setPosID is called.
	 */
	private String _posID;
	
	public static final String EDITOR_DISPLAYER_ACTION = "editordisplayeraction";
	
	
	private static Logger logger = null;
	
	   /**
	    * Return the logger for this class. <br>
	    * 
	    * @return Logger
	    */
	   public static Logger getLogger()
	   {
	      // The logger is created on the first call and then reused from the static field.
	      if (logger == null)
	      {
	         logger = PlatformCorePlugin.getLogger(EditorDisplayerActionLD.class);
	      }
	      return logger;
	   }

	
	
	

		
		public EditorDisplayerActionLD(IWorkbenchPart part, APowerflowVWInstance pfInstance)
		{
			super(part);
			// The cast requires the part to be a LadderPowerFlowView; any other part makes
			// construction throw ClassCastException.
			_powerFlowViewLD = (LadderPowerFlowView)part;
			setId(EDITOR_DISPLAYER_ACTION);
			_pfInstance = pfInstance;
			setText(ResourceMessages.Edit_LABEL);
		}

		/**
		 * 
		 * @see org.eclipse.gef.ui.actions.WorkbenchPartAction#run()
		 */
		public void run()
		{
			  PlatformCorePlugin.getUserActionsLogger().log(
				       Level.toLevel("USER_ACTION"), "Pop up menu Edit is clicked in ladder powerflow view"); //$NON-NLS-1$				
				POU pou = _pfInstance.getPou();
				// The editor is opened first so that getCurrentEditorRef can find a reference for
				// this POU; getEditor(false) then returns the opened part without restoring it.
				EditorHelper.openEditor(pou);
				IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
				IEditorPart editorPart = editorRef.getEditor(false);
				
				// Both casts assume the opened editor is a split editor whose bottom half is a
				// ladder editor.
				LadderEditor ladderEditor = (LadderEditor)((SplitEditorMain)editorPart).getBottomEditor();
				ladderEditor.selectLDNode(_posID);
			
			
		}
		
		public void setPosID(String posID) {
			_posID = posID;
		}
	

		
		protected boolean calculateEnabled() {
			Program program = _pfInstance.getPou();
			// An EMF object that is not contained in any resource returns null here, which leaves
			// the action disabled.
			if(program.eResource()!=null){
				return true;
			}else{
				return false;
			}
	    }
	   
}
