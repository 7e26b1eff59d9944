/*
 * Single-page wizard that collects details for a new aspect block and asks the supplied factory to
 * build it on finish. The constructor prefills the page from the given program object.
 * performFinish reads the page back, logs the user action and stores the factory's result, which
 * callers then fetch through getAspectBlock.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages.BlockDetailsPage;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;

	public class CreateAspectBlockWizard extends Wizard {
		
		private final AspectBlockFactory _factory;
		private AspectBlock _aspectBlock;
        private final PasMultiProgram _program;
        private Program _pou = null;
        /**
         * Shared by all instances and filled lazily by getLogger on its first call.
         */
        private static Logger logger = null;
		
        /**
         * Get logger
         */
        public static Logger getLogger(){
            if( logger ==null){
                logger= PlatformCorePlugin.getLogger(CreateAspectBlockWizard.class);
            }
            return logger;
        }
        
		public CreateAspectBlockWizard(AspectBlockFactory factory, PObject pou)
		{
		    _factory = factory;
		    _program = PmultiGUIUtil.getPasMultiProgram();
		    // The cast throws ClassCastException unless the given object is a Program, so callers
		    // must pass one.
		    _pou = (Program)pou;
		    
			setWindowTitle(PASmultiMessages.Create_Block_Tilte);
			
            BlockDetailsPage bdp = new BlockDetailsPage(_program, false, false);
            // The block type name starts as the program object's name, and the author field starts
            // as its author.
            bdp.setAspectBlockTypename(pou.getName());
            bdp.setAspectBlockAuthorName(_pou.getAuthor());
            
            addPage(bdp);
		}

		@Override
		public boolean performFinish() {
            BlockDetailsPage basicDetailsPage = (BlockDetailsPage)getPage(BlockDetailsPage.PAGE_NAME);
            String compName = basicDetailsPage.getInstanceName();
            // The type name comes from the program's names provider and is used here only in the
            // log message below.
            String abTypeName = NamesProvider.getABTypeName(_program);
            String author = basicDetailsPage.getAuthor();
            String comment = basicDetailsPage.getComment();
            
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Finish butoon is pressed on Create aspect block wizard, Instance name: "
                    + compName + ", type: " + abTypeName);
            String equipID = null;
            String locDesc = null;
            
            // Equipment ID and location description are always passed as null from this wizard.
            _aspectBlock = _factory.createAspectBlock(_program, compName, author, comment, equipID, locDesc);
            
			return true;
		}

		 /**
		  * Returns null until performFinish has run.
		  */
		 public AspectBlock getAspectBlock()
		 {
		        return _aspectBlock;
		 }
}
