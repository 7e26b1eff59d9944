/*
 * Pop-up menu action for the SFC powerflow view that opens the offline editor of the monitored POU
 * and reveals the element that matches a model ID. The owner sets the ID with setModelID before
 * run. run opens the editor and takes the SFC editor from the bottom half of the split editor. It
 * then reads the SFC diagram from the root contents of that editor's graphical viewer and passes
 * the ID, the diagram and the viewer to SFCUIUtilities. As in the ladder action, enablement
 * depends only on the POU having a resource, and both actions use the same action ID.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.common.SFCUIUtilities;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;

public class EditorDisplayerActionSFC extends WorkbenchPartAction
{

	private APowerflowVWInstance _pfInstance;
	private SfcPowerFlowView _powerFlowViewSFC = null;
	private Point _point;
	/**
	 * ID of the SFC model element to show; it stays null until setModelID is called.
	 */
	private String _modelID;
	
	public static final String EDITOR_DISPLAYER_ACTION = "editordisplayeraction";
	
	
	private static Logger logger = null;
	
	   /**
	    * Return the logger for this class. <br>
	    * 
	    * @return Logger
	    */
	   public static Logger getLogger()
	   {
	      if (logger == null)
	      {
	         logger = PlatformCorePlugin.getLogger(EditorDisplayerActionSFC.class);
	      }
	      return logger;
	   }

	
	
	

		
		public EditorDisplayerActionSFC(IWorkbenchPart part, APowerflowVWInstance pfInstance)
		{
			super(part);
			// The cast requires the part to be an SfcPowerFlowView, or construction throws
			// ClassCastException.
			_powerFlowViewSFC = (SfcPowerFlowView)part;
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
				      Level.toLevel("USER_ACTION"), "Pop up menu Open offline editor clicked in SFC powerflow view"); //$NON-NLS-1$
			    
				POU pou = _pfInstance.getPou();
				// The editor must be opened before getCurrentEditorRef so that a reference exists
				// to look up.
				EditorHelper.openEditor(pou);
				IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
				IEditorPart editorPart = editorRef.getEditor(false);
				// Both casts assume the opened editor is a split editor whose bottom half is an
				// SFC editor.
				SFCEditor sfcEditorOffline = (SFCEditor)((SplitEditorMain)editorPart).getBottomEditor();
				GraphicalViewer viewer = sfcEditorOffline.getGraphicalViewer();
				// The model of the viewer's root edit part is taken as the whole SFC diagram,
				// which is searched for the model ID.
				SFCDiagram sfcDiagram = (SFCDiagram) (viewer.getContents().getModel());
				SFCUIUtilities.showEditPartRelatedToID(_modelID, sfcDiagram,
						viewer, true, true);

				
			
			
		}
			
		
	

		
		protected boolean calculateEnabled() {
             Program program = _pfInstance.getPou();
			// The action is enabled only while the POU's EMF object belongs to a resource;
			// eResource returns null otherwise.
			if(program.eResource()!=null){
				return true;
			}else{
				return false;
			}
	    }
	   
		public void setModelID(String modelID) {
			_modelID= modelID;
		}
		
}
