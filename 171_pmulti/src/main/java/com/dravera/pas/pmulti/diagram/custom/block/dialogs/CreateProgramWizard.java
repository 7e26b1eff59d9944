/*
 * Single-page wizard that creates a new program worksheet under the active project's programs
 * container. On finish it reads the name, author and comment and logs the action. It then has an
 * AddPageAction build the worksheet, selects the result in the project view and refreshes the
 * whole view. Callers read the created page definition through getNewPageDef.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages.ProgramDetailsPage;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;

	///<summary>
	/// Wizard that creates a new program worksheet. 
	///</summary>
	public class CreateProgramWizard extends Wizard {
		
        /**
         * Static, so all instances share it, and each new wizard overwrites it with the program
         * active at construction.
         */
        private static PasMultiProgram _program = null;
        /**
         * Set on the first finish and never cleared, so repeated finish calls create nothing more
         * and return false.
         */
        private boolean _finishInProgress = false;
        private static Logger logger = null;
        private PageDefinition _newPageDef = null;
        
        /**
         * Get logger
         */
        public static Logger getLogger(){
            if( logger ==null){
                logger= PlatformCorePlugin.getLogger(CreateProgramWizard.class);
            }
            return logger;
        }
        
		public CreateProgramWizard()
		{
		    _program = getPasPasMultiProgram();
			setWindowTitle(PASmultiMessages.Create_Program_Title);
			// The page is given the programs container of the program found at construction.
			addPage(new ProgramDetailsPage(_program.getProgramsContainer()));
		}

		private PasMultiProgram getPasPasMultiProgram() 
		{
			return (PasMultiProgram)(PlatformLogicPlugin.getProjectManager().getActiveProject().getChild(PasMultiProgram.class) );
		}
		
		@Override
		public boolean performFinish() 
		{
		    if( _finishInProgress )
		    {
		        return false;
		    }
		    
		    _finishInProgress = true;
		    
			ProgramDetailsPage basicDetailsPage = (ProgramDetailsPage)getPage(ProgramDetailsPage.PAGE_NAME);
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Finish button is pressed on Create Program wizard, program name: "
                    + basicDetailsPage.getProgramName());

            String progName = basicDetailsPage.getProgramName();
            String author = basicDetailsPage.getAuthor();
            String comment = basicDetailsPage.getComment();

            _newPageDef = createProgram(progName, author, comment);
            ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(_newPageDef), true);
			// Refreshes the entire viewer, not just the container of the new worksheet.
			ProjectViewManager.getCommonViewer().refresh();
			
			return true;
		}

		/**
		 * Null until a finish has completed.
		 */
		public PageDefinition getNewPageDef(){
		    return _newPageDef;
		}
		
		private PageDefinition createProgram(String pageName, String author, String comment)
		{
			AddPageAction action = new AddPageAction();
			
			// The container is looked up from the active project again at finish time rather than
			// taken from the static field.
			PageDefinition pageDef = action.createWorksheet(getPasPasMultiProgram().getProgramsContainer(), true, pageName, author, comment);
		    
			return pageDef;
		}
}
