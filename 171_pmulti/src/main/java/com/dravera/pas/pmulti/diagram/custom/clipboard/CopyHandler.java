/*
 * Copies the selected block instances or component block types into a shared clipboard as a
 * MultiProjectClipboard, under a custom transfer type that PasteHandler reads back. setEnabled
 * checks the selection and stores a flag, which isEnabled consults before deferring to the base
 * handler. execute builds the clipboard contents from the selection and collects the POUs of
 * aspect blocks on the selected pages' child pages. If any of those POUs has nested POUs, it shows
 * a single warning. The clipboard, transfer and logger are statics shared by every instance of the
 * handler.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.gef.dnd.SimpleObjectTransfer;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

public class CopyHandler extends AbstractHandler {

    private boolean baseEnabled;
    /**
     * Created on first use by getClipboard and shared with PasteHandler and PmultiCopyAction
     * through the static accessors.
     */
    private static Clipboard CLIPBOARD;

    public static Clipboard getClipboard() {
        if (CLIPBOARD == null) {
            CLIPBOARD = new Clipboard(null);
        }
        return CLIPBOARD;
    }

    /**
     * PmultiCopyAction.run calls this after it stores block copies in PageClipboard, so
     * PasteHandler.isEnabled then finds no MultiProjectClipboard here.
     */
    public static void clearClipboard(){
    	getClipboard().clearContents();
    }

    /**
     * The same instance is used to write contents in execute and to read them in PasteHandler, so
     * only code holding this transfer sees the copied object.
     */
    public static final SimpleObjectTransfer TRANSFER = new SimpleObjectTransfer() {

        private final String TYPE_NAME = "com.dravera.pas.pmulti.clipboard"; //$NON-NLS-1$
        // registerType maps the fixed name to the platform's type id; this happens once, when the
        // static transfer is created.
        private final int TYPE_ID = registerType(TYPE_NAME);

        @Override
        protected int[] getTypeIds() {
            return new int[]{TYPE_ID};
        }

        @Override
        protected String[] getTypeNames() {
            return new String[]{TYPE_NAME};
        }
    };
    
    /**
     * The logger
     */
    private static Logger logger = null;
	/**
	 * Get the logger for this class
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger =
				PlatformCorePlugin.getLogger(CopyHandler.class);
		}
		return logger;
	}

	public CopyHandler() {
		super();
	}

	@Override
	public boolean isEnabled() {
		// baseEnabled holds the result of the last setEnabled call and is false until the first
		// call, because the field defaults to false.
		if (!baseEnabled){
			return false;
		}
		return super.isEnabled();
	}


	@SuppressWarnings({ "unchecked" })
    public Object execute(ExecutionEvent event) throws ExecutionException {
        ComponentBlockType[] cbTypeList;
        List<POU> pous = new ArrayList<>();

        if (event.getApplicationContext() instanceof IEvaluationContext) {
        	IEvaluationContext context = (IEvaluationContext) event
        			.getApplicationContext();
        	List<?> l = (List) context.getDefaultVariable();
        	// Only the first selected item is named in the user-action log, whatever the size of
        	// the selection.
        	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Copying " + l.get(0));
        	MultiProjectClipboard localContents = null;
        	// The type of the first element picks the branch, and the whole list is then cast to
        	// that type; setEnabled keeps block instances and component block types from being mixed.
        	if (l.get(0) instanceof TBlockInstance) {
            	// Holds the page definition of each selected block instance's page, in selection
            	// order; this array becomes the clipboard contents.
            	PageDefinition[] tbiList = new PageDefinition[l.size()];
        		for (int i=0; i < l.size(); i++) {
        			//Copy of a Block
        			List<Page> listofImplementationPages = new ArrayList<Page>();
        			PageDefinition pd = tbiList[i] = ((TBlockInstance)l.get(i)).getPage().getPageDefinition();
        			Page p = pd.getPage();
        			// Only the pages returned as children of the block's page are scanned for
        			// aspect blocks and their POUs.
        			listofImplementationPages.addAll(MultiModelUtils.getChildPagesOfPage(p));
        			for(Page page : listofImplementationPages){
            			List<PBaseObject> leafNodes = page.getAllLeafNodes();
            			for(PBaseObject pbo : leafNodes){
            				if(pbo instanceof AspectBlock){
            					AspectBlock ab = (AspectBlock)pbo;
            					if(ab != null && ab.getPOU() != null){
	            					pous.add(ab.getPOU());
	            				}
            				}
            			}
        			}
        		}
        		localContents = new MultiProjectClipboard(tbiList);
        	}
            else if (l.get(0) instanceof ComponentBlockType) {
            	// The array is sized to the selection, so every selected item ends up in the
            	// clipboard contents.
            	cbTypeList = new ComponentBlockType[l.size()];
            	l.toArray(cbTypeList);
            	for (ComponentBlockType cbt : cbTypeList) {
            		PageDefinition pd = cbt.getWrappedObject();
            		// A type with no wrapped page definition contributes no POUs but is still
            		// copied.
            		if (pd != null)
            		{
	        			List<Page> listofImplementationPages = new ArrayList<Page>();
	        			Page p = pd.getPage();
	        			listofImplementationPages.addAll(MultiModelUtils.getChildPagesOfPage(p));
            			for(Page page : listofImplementationPages){
	            			List<PBaseObject> leafNodes = page.getAllLeafNodes();
	            			for(PBaseObject pbo : leafNodes){
	            				if(pbo instanceof AspectBlock){
	            					AspectBlock ab = (AspectBlock)pbo;
	            					if(ab != null && ab.getPOU() != null){
		            					pous.add(ab.getPOU());
		            				}
	            				}
	            			}
            			}
            		}
            	}
        		localContents = new MultiProjectClipboard(cbTypeList);
            }

            if (pous.size() >0) {
	            for (POU pou : pous) {
	            	List<String> names = TypesController.getInstance(pou.getProject()).getNestedPous(pou.getName());

					if (names != null && !names.isEmpty()) {
						String text = PASmultiMessages.NESTED_BLOCKS_NOT_COPIED;
						MessageDialog.openWarning(
								Display.getCurrent().getActiveShell(),
								PASmultiMessages.MESSAGE_TITLE, text);
						// The loop stops at the first POU with nested POUs, so the warning appears
						// at most once per copy and the copy still goes ahead.
						break;
					}
	            }
            }

            // Stays null when the first item is neither kind; the clipboard is then left as it
            // was.
            if (localContents != null) {
	            getClipboard().setContents(new Object[] {localContents},
						new Transfer[] { TRANSFER });
            }

            // Runs on every execute with an evaluation context, whichever branch was taken.
            PageUtils.clearClipboard();
        }
        return null;
	}
	

	/**
	 * Copy is enabled unless two selected items share a name, block instances and component block
	 * types are mixed, or a block instance has no page, has an abstract block, or is open in a
	 * dirty editor. Items of any other type are ignored.
	 */
	public void setEnabled(Object evaluationContext){
		// Starts enabled and only turns false on a violation. A context that is not an
		// IEvaluationContext, or a default variable that is not a List, leaves copy enabled.
		baseEnabled = true;
		if (evaluationContext instanceof IEvaluationContext) {
			IEvaluationContext evalContext = (IEvaluationContext) evaluationContext;
			if (evalContext.getDefaultVariable() instanceof List) {
				// Names go into a HashSet, so the check is exact and case-sensitive. For example,
				// two block instances both named "A" make the second add return false and disable
				// copy.
				Set<String> selections=new HashSet<String>();
				List<?> o = (List<?>)evalContext.getDefaultVariable();
				for(Object obj:o){
					if(obj instanceof TBlockInstance){
						TBlockInstance tbi = (TBlockInstance) obj;
						// Mixing is detected by comparing each item with the first one, so any
						// block instance after a leading component block type disables copy.
						if (o.get(0) instanceof ComponentBlockType) {
							baseEnabled = false;
							break;
						}
						if(!selections.add(tbi.getName())){
							baseEnabled = false;
							break;
						}
						if(tbi.getPage()==null){
							baseEnabled = false;
							break;
						}
						if (tbi.getAbstractBlock() != null) {
							baseEnabled = false;
							break;
						}
						//disable copying while the block's page is open with unsaved changes
						PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(tbi.getPage());
						if (editor != null && editor.isDirty()) {
							baseEnabled = false;
							break;
						}
					}
					else if(obj instanceof ComponentBlockType){
						if (o.get(0) instanceof TBlockInstance) {
							baseEnabled = false;
							break;
						}
						if(!selections.add(((ComponentBlockType)obj).getName())){
							baseEnabled = false;
							break;
						}
					}
				}
			}
		}
	}
}
