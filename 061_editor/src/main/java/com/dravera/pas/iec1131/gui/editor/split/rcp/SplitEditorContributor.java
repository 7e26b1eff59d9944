package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import com.dravera.pas.iec1131.gui.editor.LadderStatusLineContributionItem;
import com.dravera.pas.iec1131.gui.editor.ld.LadderActionBarContributor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCActionBarContributor;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.split.find.action.SplitFindReplaceAction;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorContributor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;
import org.eclipse.ui.part.WorkbenchPart;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

/**
 * Action bar contributor for the split editor. It keeps one lazily created contributor per
 * contained editor kind (text, ladder, SFC) and hands the contained editor that has focus to the
 * matching one.
 */
public class SplitEditorContributor extends MultiPageEditorActionBarContributor implements PropertyChangeListener
{

    /** The active editor part */
    private IEditorPart _activeEditorPart;

    /** Text action contributor */
    private SourceEditorContributor _textContributor;

    /** The split editor object */
    private SplitEditorMain _split;

    /** The find action */
    private Action findAction;

    /** Ladder action contributor */
    private LadderActionBarContributor _ladderContributor;

    /** SFC action contributor */
    private SFCActionBarContributor _sfcContributor;

    /*
     * Method declared on EditorActionBarContributor. This method
     * is called whenever a different editor page is activated. Depending on
     * a) opened editor kind b) non-/active editorpart inside split editor
     * the corresponding action bar contributors are activated.
     */

    @Override
    public void setActiveEditor(IEditorPart part)
    {
        boolean populateStatusLine = false;
        if(part instanceof SplitEditorMain)
        {
            this._split = (SplitEditorMain)part;
            // From here on the contained editor with focus is used, not the split editor itself,
            // so the contributors and find action are bound to the actual page.
            part = this._split.getActiveContainedEditor();
            addPropertyChangeListener();
            populateStatusLine = true;
        }

        // This must run before updateFindReplaceTarget, because setActivePage replaces findAction
        // and the target update has to reach the new action.
        this.setActivePage(part);

        // Only set when the split editor itself was activated. Activations coming from a "Gained"
        // event pass a contained editor and skip this block.
        if(populateStatusLine)
        {
            this.updateFindReplaceTarget(part);
            this.populateStatusLine();
        }
    }

    /**
     * Registers this contributor as property change listener on the source
     * and graphical editors contained in the split editor.
     */
    private void addPropertyChangeListener()
    {
        // Only source and graphical editors get this listener. Other contained editors never
        // report focus changes here.
        List<IEditorPart> parts = this._split.getContainedEditors();
        for(int i = 0; i < parts.size(); i++)
        {
            if(parts.get(i) instanceof ASourceEditor)
            {
                ((ASourceEditor)parts.get(i)).addPropertyChangeListener(this);
            }
            else if(parts.get(i) instanceof AGraphicalEditor)
            {
                ((AGraphicalEditor)parts.get(i)).addPropertyChangeListener(this);
            }
        }
    }

    /**
     * Update the SplitFindDialog to the current activeEditorPart. This must
     * be called, otherwise the find action will be executed on an elder
     * activeEditorPart.
     * @param part contained editor that has focus.
     */
    private void updateFindReplaceTarget(IEditorPart part)
    {
        if(this.findAction != null)
        {
            if(this.findAction instanceof SplitFindReplaceAction)
            {
                SplitFindReplaceAction action = (SplitFindReplaceAction)this.findAction;
                // The target is only pushed while the find dialog exists. Otherwise the new action
                // needs no update.
                if(action.getDialogStub() != null)
                {
                    if(action.getDialogStub().getDialog() != null)
                    {
                        IFindReplaceTarget target = (IFindReplaceTarget)part.getAdapter(IFindReplaceTarget.class);

                        action.setTarget(target);
                        action.setfWorkbenchPart((WorkbenchPart)part);
                        action.updateTarget(part, target, action.getDialogStub());
                    }
                }
            }
        }
    }

    /**
     * Activates the action bar contributor matching the given contained
     * editor and installs a new find action for it.
     *
     * @param part the contained editor to activate
     */
    public void setActivePage(IEditorPart part)
    {
        // Reactivating the same part keeps the current find action and status line untouched.
        if(this._activeEditorPart == part)
        {
            return;
        }

        this._activeEditorPart = part;

        IActionBars actionBars = this.getActionBars();

        if(part instanceof ITextEditor)
        {
            if(this._textContributor == null)
            {
                this._textContributor = new SourceEditorContributor();
                this._textContributor.init(actionBars, this.getPage());

                // Add statusline items
                this.contributeToStatusLine(actionBars, part);
            }
            else
            {
                // Must remove all status line items first
                actionBars.getStatusLineManager().removeAll();
                this._textContributor.contributeToStatusLine(actionBars.getStatusLineManager());

                // Add statusline items
                this.contributeToStatusLine(actionBars, part);
            }

            // The text contributor is shared by every text page, so it is re-pointed on each
            // switch.
            this._textContributor.setActiveEditor(part);
        }
        else if(part instanceof LadderEditor)
        {
            if(this._ladderContributor == null)
            {
                this._ladderContributor = new LadderActionBarContributor();
                this._ladderContributor.init(actionBars, this.getPage());
            }

            this._ladderContributor.setActiveEditor(part);
        }
        else if(part instanceof SFCEditor)
        {
            if(this._sfcContributor == null)
            {
                this._sfcContributor = new SFCActionBarContributor();
                this._sfcContributor.init(actionBars, this.getPage());
            }

            this._sfcContributor.setActiveEditor(part);

            // Need no statusline items
        }

        // The old action's focus listeners are cleared before it is dropped, so only the new
        // action follows focus.
        if(this.findAction != null)
        {
            ((SplitFindReplaceAction)this.findAction).clearFocusListeners();
            this.findAction = null;
        }
        this.findAction = new SplitFindReplaceAction(part);

        // The binding for the find command is attached to this action. Every page kind gets the
        // handler, including ones with no contributor branch above.
        getActionBars().setGlobalActionHandler(ActionFactory.FIND.getId(), this.findAction);
        this.findAction.setActionDefinitionId("org.eclipse.ui.edit.findReplace");
        // Only source editors also register the action under their own FIND id. It is marked
        // content dependent, so its state follows the document.
        if(part instanceof ASourceEditor)
        {
            ((ASourceEditor)part).setAction(ITextEditorActionConstants.FIND, this.findAction);
            ((ASourceEditor)part).markAsContentDependentAction(ITextEditorActionConstants.FIND, true);
        }

        actionBars.updateActionBars();
    }

    /**
     * To add a statusline manager to the editor if applicable to the language
     * mode.
     *
     * @param actionBars actionBars
     * @param part the active editor part
     */
    private void contributeToStatusLine(IActionBars actionBars, IEditorPart part)
    {
        // Only POUs in LD get the row and element count items.
        Program pou = this.getPOU(part);

        if(pou != null)
        {
            if(pou.getLanguage().equals(POULanguage.LD))
            {
                this.contributeToStatusLine(actionBars.getStatusLineManager(), pou);
                // Populate the statusline
                this.populateStatusLine();
            }
        }
    }

    /**
     * Populate the statusline.
     */
    private void populateStatusLine()
    {
        // This reads the POU of the split editor, not the contained one. Only a LadderEditor in
        // the bottom position refreshes the status line.
        Program pou = this.getPOU(this._split);

        if(pou.getLanguage().equals(POULanguage.LD))
        {
            IEditorPart editorPart = this._split.getBottomEditor();
            if(editorPart instanceof LadderEditor)
            {
                ((LadderEditor)editorPart).updateStatusLine();
            }
        }
    }

    /**
     * Returns the POU edited by the given part. For a source editor the POU
     * is only returned if its language is LD.
     * @param part the editor part
     * @return the POU, or null if none applies.
     */
    private Program getPOU(IEditorPart part)
    {
        if(part instanceof ASourceEditor)
        {
            Program pou = (Program)((ASourceEditor)part).getPOU();
            // A source editor yields its POU only for LD. Any other language falls through to
            // null, which keeps the LD status items off.
            if(pou.getLanguage().equals(POULanguage.LD))
            {
                return pou;
            }
        }
        else if(part instanceof LadderEditor)
        {
            Program pou = (Program)((LadderEditor)part).getPou();
            return pou;
        }
        else if(part instanceof SplitEditorMain)
        {
            Program pou = (Program)((SplitEditorMain)part).getPOU();
            return pou;
        }
        else if(part instanceof SFCEditor)
        {
            Program pou = (Program)((SFCEditor)part).getPou();
            return pou;
        }

        return null;
    }

    /**
     * Implementation from Interface PropertyChangeListener. Activates the
     * editor that sent a "Gained" event.
     * @param event the property change event
     */
    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
        // Only "Gained" events switch pages. The event source is expected to be one of the
        // contained editors registered in addPropertyChangeListener.
        if(event.getPropertyName().equals("Gained"))
        {
            // The source is a contained editor, not a SplitEditorMain, so this call only reaches
            // setActivePage.
            this.setActiveEditor((IEditorPart)event.getSource());
        }
    }

    /*
     * @see org.eclipse.ui.part.EditorActionBarContributor#contributeToMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void contributeToMenu(IMenuManager mm)
    {
        mm.findMenuUsingPath("edit");
    }

    /**
     * Override all necessary methods and clean up the rest of the class.
     */
    @Override
    public void dispose()
    {
        // References are dropped before the action bars are cleared, so no later call reaches the
        // old contributors or action.
        this._activeEditorPart = null;
        this._textContributor = null;
        this._ladderContributor = null;
        this._sfcContributor = null;
        this.findAction = null;
        this._split = null;

        // Global handlers such as FIND are removed before the managers are emptied. super.dispose
        // runs last.
        getActionBars().clearGlobalActionHandlers();

        // dispose menu, and status bar managers.
        getActionBars().getMenuManager().dispose();
        getActionBars().getStatusLineManager().removeAll();
        getActionBars().getToolBarManager().removeAll();

        super.dispose();
    }

    /**
     * Contribute to statusline (simulation of parallel inheritance)
     * @param statusLineManager the status line manager to add the items to
     * @param pou the current POU
     */
    public void contributeToStatusLine(IStatusLineManager statusLineManager, Program pou)
    {
        // The inherited items are added first, then the two LD count items follow them in this
        // order.
        super.contributeToStatusLine(statusLineManager);
        LadderStatusLineContributionItem mStatusLineModeItem1 = new LadderStatusLineContributionItem("ROW_COUNT", true, 7);
        statusLineManager.add(mStatusLineModeItem1);

        LadderStatusLineContributionItem mStatusLineModeItem2 = new LadderStatusLineContributionItem("ELEMENT_COUNT", true, 7);
        statusLineManager.add(mStatusLineModeItem2);
    }
}
