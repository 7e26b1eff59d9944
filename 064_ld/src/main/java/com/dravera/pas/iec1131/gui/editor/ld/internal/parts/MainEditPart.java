/*
 * Root edit part of a ladder diagram. It builds rung and comment child parts and places their
 * figures in a PrintRowLayout, where each child's comment height is a block that must not be split
 * across pages. It listens to the workspace operation history so that finished commands in the
 * editor's undo context refresh only the rungs they touched, or the whole diagram for structural
 * changes. It also highlights the figures of selected rungs and comments, and turns printing page
 * breaks on and off. Fields such as _printBreaksVisible, isRungOperation and _addingChild carry
 * state between these callbacks, and the listeners are added in activate and removed in
 * deactivate.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.actions.PrintUtility;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.LDBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddExtensibleInputCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddNewCommentCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AddNewRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CutCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.DeleteCommentCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.DeleteRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.LadderCommandStack;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.ModelCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.PasteRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.SyncPouInterfaceCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.ConnectionModificationManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.LadderNodeCreateConnectionCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.LadderNodeDeleteConnectionCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.editor.ContextHistoryListener;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CommentObjectFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.MainLadderFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.PrintRowLayout;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.MainLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFtoLadderCommandWrapper;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerLocationProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;

/**
 * EditPart associated with the LadderDiagram model element
 */
public class MainEditPart extends AbstractGraphicalEditPart implements
        IOverviewRulerLocationProvider {

    /**
     * Null when the part is used without an editor; activate then puts the layout policy in report
     * generation mode and adds no history listener.
     */
    private LadderEditor _ladderEditor;
    /**
     * Read by createChild, refreshChildren and selectAffectedObject, so the layout mode stays the
     * same across later refreshes.
     */
    private boolean _printBreaksVisible;
    private MainLayoutEditPolicy editPolicy;
    /**
     * Set by addChild and cleared by addChildVisual, so only children added through addChild are
     * selected and revealed there.
     */
    private boolean _addingChild = false;
    private PContextHistoryListener _historyListener;
    private ISelectionChangedListener _highlightingListener;
    /**
     * Set only while print breaks are shown and a structural command finished; refreshChildren
     * reads it once and clears it.
     */
    private boolean isRungOperation = false;
    private ConnectionModificationManager _connModMgr;
    /**
     * Created on first use in createChild and then shared by every RungEditPart built afterwards.
     */
    private IBlockInterfaceVisibilityProvider _blockVisibilityProvider;
    private IPasProject _pasProject;

    public MainEditPart(LadderDiagram model, LadderEditor ladderEditor, IPasProject pasProject) {
        super();
        setModel(model);
        this._ladderEditor = ladderEditor;
        this._pasProject = pasProject;
        // Registers this part as the overview ruler's location source, which calls getYRatioOffset
        // and getAnnotationsAreaBounds.
        if (this._ladderEditor != null) {
            this._ladderEditor.getOverviewRulerHandler().setRulerLocationProvider(this);
        }
    }

    public ConnectionModificationManager getConnectionModificationManager() {
        return this._connModMgr;
    }

    public void setConnectionModificationManager(ConnectionModificationManager connModMgr) {
        this._connModMgr = connModMgr;
    }

    public IBlockInterfaceVisibilityProvider getBlockVisibilityProvider() {
        return this._blockVisibilityProvider;
    }

    /**
     * Reacts to operation history events for the editor's undo context and turns finished commands
     * into refreshes and selection changes.
     */
    private class PContextHistoryListener extends ContextHistoryListener {
        private LadderEditor _editor;

        public PContextHistoryListener(LadderEditor editor) {
            super(editor.getUndoContext());
            this._editor = editor;
        }

        @Override
        protected void notification(final OperationHistoryEvent event) {
            // getCommandFromEvent returns null for operations that do not wrap a GEF command, so
            // the connection refresh is skipped for them. The return values still go to
            // selectAffectedObject.
            if (isOperationFinished(event)) {
                ICommand commandWrapper = getCommandFromEvent(event);
                if (commandWrapper instanceof GEFtoLadderCommandWrapper) {
                    handleConnectionChangeRefresh(commandWrapper);
                }
                selectAffectedObject(this._editor, LadderCommandStack.getReturnValues(commandWrapper));
            }
        }

        /**
         * For a compound command, only the first delete-connection child refreshes its rung, and
         * then the loop stops. A lone create-connection command refreshes its own rung. Any other
         * command does nothing here.
         */
        private void handleConnectionChangeRefresh(ICommand commandWrapper) {
            Command c = ((GEFtoLadderCommandWrapper) commandWrapper).getCommand();
            if (c instanceof CompoundCommand) {
                @SuppressWarnings("unchecked")
                List<Command> childCommands = ((CompoundCommand) c).getCommands();
                if (childCommands != null && !childCommands.isEmpty()) {
                    for (Object o : childCommands) {
                        if (o instanceof LadderNodeDeleteConnectionCommand) {
                            LadderNodeDeleteConnectionCommand deleteConnCmd = (LadderNodeDeleteConnectionCommand) o;
                            deleteConnCmd.refreshAssociatedRung();
                            break;
                        }
                    }
                }
            } else if (c instanceof LadderNodeCreateConnectionCommand) {
                LadderNodeCreateConnectionCommand connCreateCmd = (LadderNodeCreateConnectionCommand) c;
                connCreateCmd.refreshAssociatedRung();
            }
        }
    }

    /**
     * Returns the wrapped command only when the operation is a ModelCommand whose inner command is
     * a GEFtoLadderCommandWrapper; otherwise it returns null.
     */
    private ICommand getCommandFromEvent(OperationHistoryEvent event) {
        if (event.getOperation() instanceof ModelCommand) {
            ModelCommand mc = (ModelCommand) event.getOperation();
            if (mc.getCommand() instanceof GEFtoLadderCommandWrapper) {
                return mc.getCommand();
            }
        }
        return null;
    }

    /*
     * When a command is executed, we will refresh all the objects that it has
     * affected.
     */
    @SuppressWarnings("unchecked")
    private void selectAffectedObject(LadderEditor ladderEditor, Collection<Object> objects) {

        // Makes sure each rung is refreshed at most once per notification, even when several
        // returned objects name the same rung.
        ArrayList<Rung> doneRungs = new ArrayList<Rung>();

        Iterator<Object> i = objects.iterator();
        while (i.hasNext()) {
            Object object = i.next();
            // Objects other than add/delete rung or comment, cut and paste get a targeted refresh.
            // The structural commands fall to the else branch and refresh the whole diagram.
            if (!(object instanceof AddNewCommentCommand) && !(object instanceof AddNewRungCommand)
                    && !(object instanceof DeleteRungCommand)
                    && !(object instanceof DeleteCommentCommand)
                    && !(object instanceof CutCommand)
                    && !(object instanceof PasteRungCommand)) {

                GraphicalViewer viewer = (GraphicalViewer) ladderEditor.getSelectionProvider();

                // For these two commands the first affected object is taken as the call symbol,
                // and its node figure is redrawn before the rung refresh below.
                if (object instanceof SyncPouInterfaceCommand
                        || object instanceof AddExtensibleInputCommand) {
                    Object callSymbol = ((IAffected) object).getAffectedObjects().get(0);
                    if (callSymbol instanceof CallSymbol) {
                        LadderNodeEditPart ep = (LadderNodeEditPart) GEFUtils.findEditPart(viewer,
                                callSymbol);
                        if (ep != null) {
                            ep.refreshVisuals();
                        }
                    }
                }
                if (object instanceof IAffected) {
                    Rung rung = ((IAffected) object).getAffectedRung();
                    if (rung != null && !doneRungs.contains(rung)) {
                        GEFUtils.findEditPart(viewer, rung).refresh();
                        doneRungs.add(rung);
                    }
                    // An affected object with no rung cannot be matched to one rung part, so the
                    // whole diagram is refreshed instead.
                    if (rung == null) {
                        this.refresh();
                    }
                }
            } else {
                // Tells the next refreshChildren to skip the forced relayout of the primary layer.
                if (this._printBreaksVisible) {
                    this.isRungOperation = true;
                }
                if (object instanceof DeleteRungCommand) {
                    highlightRungOnDelete(object, ladderEditor);
                }
                this.refresh();
            }
        }
    }

    // Selects the rung before the deleted one, or the first rung
    private void highlightRungOnDelete(Object object, LadderEditor ladderEditor) {
        // The rung's number minus one is used as an index into the rungs without comments.
        // Example: number 3 with five rungs left selects index 2. A number of 0, or 6 with five
        // rungs left, fails the range test and selects index 0.
        Rung rung = ((IAffected) object).getAffectedRung();
        int position = rung.getNumber();
        EList<Rung> allRungs = ladderEditor.getEditorContents().getRungsExcludingComments();

        Rung rungToHighlight = null;
        if ((position - 1) != -1 && (position - 1) < (allRungs.size())) {
            rungToHighlight = allRungs.get(position - 1);
        } else {
            rungToHighlight = allRungs.get(0);
        }

        if (rungToHighlight != null) {
            GEFUtils.findAndSelectEditPart(ladderEditor, rungToHighlight);
        }
    }

    @Override
    public LadderDiagram getModel() {
        return (LadderDiagram) super.getModel();
    }

    /**
     * The list can hold Comment elements as well as rungs; createChild picks the edit part type
     * for each.
     */
    @Override
    protected EList<PLadderDiagramElement> getModelChildren() {
        return getModel().getRungs();
    }

    @Override
    protected IFigure createFigure() {
        return new MainLadderFigure(getViewer());
    }

    /*
     * Shows or hides the page breaks used for printing
     */
    public void setPrint(boolean value) {
        // The flag is stored before children are touched, so RungEditParts created later in
        // createChild start in the same print mode.
        _printBreaksVisible = value;

        setPrintForRungs(getChildren(), value);

        Dimension dimension;
        // When shown, the layout breaks pages at the page height: the preferred page size with an
        // editor, A4 portrait without one. A break height of 0 turns breaks off. The cast needs
        // the content figure to use a PrintRowLayout.
        if (value) {
            if (_ladderEditor != null) {
                dimension = PrintUtility.getPreferredPageSize();
            } else {
                dimension = PrintUtility.getPageSize("A4", "Portrait");
            }
            /*
             * Updating PrintRowLayout with the height of each page
             */
            PrintRowLayout layout = (PrintRowLayout) getFigure().getLayoutManager();
            layout.setPageBreak(dimension.height);
        } else {
            PrintRowLayout layout = (PrintRowLayout) getFigure().getLayoutManager();
            layout.setPageBreak(0);
        }
    }

    /*
     * Set flag for PrintBreaks to each rung figure
     */
    private void setPrintForRungs(List<?> children, boolean value) {
        for (Object child : getChildren()) {
            // Only rung parts get the print flag; comment parts are skipped.
            if (child instanceof RungEditPart) {
                RungEditPart rep = (RungEditPart) child;
                rep.setPrint(value);
            }
        }
    }

    @Override
    protected EditPart createChild(Object model) {
        if (model instanceof Comment) {
            return new CommentEditPart((Comment) model);
        } else {
            if (_ladderEditor != null) {
                // The visibility provider is tied to the editor's POU and is made once, on the
                // first rung.
                if (_blockVisibilityProvider == null) {
                    _blockVisibilityProvider =
                            new LDBlockInterfaceVisibilityProvider(_ladderEditor.getPou());
                }
                return new RungEditPart((Rung) model, _ladderEditor.getReverseProxyManager(),
                        _printBreaksVisible, _blockVisibilityProvider);
            } else {
                // Without an editor, rungs get no reverse proxy manager and no visibility
                // provider.
                return new RungEditPart((Rung) model, null, _printBreaksVisible,
                        null);
            }
        }
    }

    @Override
    protected void refreshChildren() {
        // After the superclass adds and removes child parts, print mode forces a relayout of the
        // primary layer so page breaks are placed again. The exception is right after a structural
        // command, when the plain refresh is used and the flag is cleared. Without print mode the
        // plain refresh is always used.
        super.refreshChildren();
        if (this._printBreaksVisible) {
            if (isRungOperation) {
                // After a rung operation
                GEFUtils.refreshChildren(this);
                isRungOperation = false;
            } else {
                GEFUtils.refreshChildrenAndForceRelayout(this, getLayer(LayerConstants.PRIMARY_LAYER));
            }
        } else {
            GEFUtils.refreshChildren(this);
        }
    }

    @Override
    protected void createEditPolicies() {
        // Kept in a field because activate sets its report generation mode; so createEditPolicies
        // must run before activate.
        editPolicy = new MainLayoutEditPolicy();
        installEditPolicy(EditPolicy.LAYOUT_ROLE, editPolicy);

        installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());

    }

    public LadderEditor getLadderEditor() {
        return _ladderEditor;
    }

    @Override
    protected void addChildVisual(EditPart childEditPart, int index) {
        IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
        if (childEditPart instanceof RungEditPart) {
            final RungEditPart rep = (RungEditPart) childEditPart;
            // The provider is asked again each time the layout runs, so it returns the rung
            // comment height in effect at that time. The rectangle starts at the figure's top.
            PrintRowLayout.UnbreakableProvider unbreak = new PrintRowLayout.UnbreakableProvider() {
                @Override
                public Rectangle getUnbreakablePart() {
                    return new Rectangle(0, 0, 0, rep.getRungCommentHeight());
                }
            };
            this.getContentPane().add(child, unbreak, index);

            // Function block instances may need to be "intelligently" repositioned,
            // it is common for the note figures to be later added to the rung figure,
            // so we'll need to reposition the FBs w.r.t. instance pins, when the notes are added.
            rep.addAllNoteFigures();
        }
        // this is the condition when we are opening the ladder editor for rung
        // with object note
        if (childEditPart instanceof CommentEditPart) {
            final CommentEditPart rep = (CommentEditPart) childEditPart;
            // Same as for rungs: the comment's current height from the top is a block that must
            // not be split by a page break.
            PrintRowLayout.UnbreakableProvider unbreak = new PrintRowLayout.UnbreakableProvider() {
                @Override
                public Rectangle getUnbreakablePart() {
                    return new Rectangle(0, 0, 0, rep.getCommentHeight());
                }
            };
            this.getContentPane().add(child, unbreak, index);
        }
        // Runs inside super.addChild, after the figure is in the content pane, so select and
        // reveal have a figure to act on. The flag is then cleared so visuals added by later
        // refreshes are not selected.
        if (this._addingChild) {
            this.getViewer().select(childEditPart);
            this.getViewer().reveal(childEditPart);
            this._addingChild = false;
        }

    }

    @Override
    public void activate() {
        // Must come before super.activate, which activates the installed policies.
        editPolicy.isReportGenerationMode(_ladderEditor == null);
        super.activate();
        if (_ladderEditor != null) {
            // Only created when an editor exists, because the listener needs the editor's undo
            // context.
            _historyListener = new PContextHistoryListener(_ladderEditor);
            PlatformTransactionUtils.getWorkspaceOperationHistory().addOperationHistoryListener(
                    _historyListener);
        }
        
        // Builds the set of parts to highlight from the selection: rung, comment and main parts as
        // they are, and the parent rung of any ladder node. Then every child figure is highlighted
        // or cleared. Example: selecting a contact in one rung highlights that rung's figure and
        // clears all the others.
        _highlightingListener = new ISelectionChangedListener() {
            
            @SuppressWarnings("unchecked")
            public void selectionChanged(SelectionChangedEvent event) {
                List<EditPart> eps = new ArrayList<EditPart>();

                if (event.getSelection() instanceof StructuredSelection) {
                    StructuredSelection ss = (StructuredSelection)event.getSelection();
                    for (EditPart editPart : (List<EditPart>) ss.toList()) {

                        if (editPart instanceof RungEditPart || editPart instanceof CommentEditPart || editPart instanceof MainEditPart) {
                            eps.add(editPart);
                         
                        } else if (editPart instanceof LadderNodeEditPart) {
                            eps.add(editPart.getParent());

                        }
                    }
                }
                for (GraphicalEditPart editPart : (List<GraphicalEditPart>) getChildren()) {
                    boolean highlight = false;

                    if (eps.contains(editPart)) {
                        highlight = true;
                    }

                    IFigure figSelected = editPart.getFigure();
                    if (figSelected instanceof RungWithFold) {
                        ((RungWithFold)figSelected).highlight(highlight);
                    } else if (figSelected instanceof CommentObjectFigure) {
                        ((CommentObjectFigure) figSelected).highlight(highlight);
                    }
                }
            }
        };

        getViewer().addSelectionChangedListener(_highlightingListener);
    }

    @Override
    protected void addChild(EditPart child, int index) {
        // The flag lets addChildVisual select the child during super.addChild; select and reveal
        // are then called again once the child is fully added.
        this._addingChild = true;
        super.addChild(child, index);
        this.getViewer().select(child);
        this.getViewer().reveal(child);
    }

    /**
     * For an Integer marker, gives the rung's top edge as a share of the main figure's height.
     * Example: a rung at y=300 in a figure 1200 high gives 0.25. It returns 0 when the index is
     * outside the non-comment rungs or no edit part is found, and -1 for any other marker type.
     */
    public double getYRatioOffset(Object markerInfo) {
        if (markerInfo instanceof Integer) {
            Integer rungIndex = (Integer) markerInfo;
            LadderDiagram ld = this.getModel();
            EList<Rung> allRungs = ld.getRungsExcludingComments();
            if (rungIndex >= 0 && rungIndex <= (allRungs.size() - 1)) {// validate the index
                int mainFigureHeight = this.getFigure().getBounds().height;
                Rung rung = allRungs.get(rungIndex);
                RungEditPart rungEditPart =
                        (RungEditPart) GEFUtils.findEditPart(this.getViewer(), rung);
                if (rungEditPart != null) {
                    Rectangle rungBounds = rungEditPart.getFigure().getBounds();
                    return ((double) rungBounds.y) / ((double) mainFigureHeight);
                }
            }
            return 0;
        }

        return -1;
    }

    @Override
    public Rectangle getAnnotationsAreaBounds() {
        // Gives the vertical scrollbar's thumb track bounds when the viewer control is a
        // FigureCanvas, else null. It needs a non-null editor.
        Control c = this._ladderEditor.getGraphicalViewer().getControl();
        if (c instanceof FigureCanvas) {
            ScrollBar vScrollbar = ((FigureCanvas) c).getVerticalBar();
            if (vScrollbar != null)
                return new Rectangle(vScrollbar.getThumbTrackBounds());
        }
        return null;
    }

    @Override
    public void deactivate() {
        // The history listener and the highlighting listener are removed together, and both fields
        // are cleared.
        if (_historyListener != null) {
            PlatformTransactionUtils.getWorkspaceOperationHistory().removeOperationHistoryListener(
                    _historyListener);
            getViewer().removeSelectionChangedListener(_highlightingListener);
            _historyListener = null;
            _highlightingListener = null;
        }
        resetConnectionModManager();
        super.deactivate();
    }
    
    /**
     * Resets the connection manager and drops the reference, so it is reset at most once until a
     * new one is set.
     */
    public void resetConnectionModManager() {
        if (_connModMgr != null) {
            _connModMgr.reset();
            _connModMgr = null;
        }
    }

    public boolean isAssociatedProjectActive() {
        // A missing project counts as inactive.
        return _pasProject == null ? false : _pasProject.isActive();
    }
    
    @Override
    protected void removeChildVisual(EditPart childEditPart) {
        // Note figures go first, the reverse of addChildVisual, where they are added after the
        // rung figure.
        if (childEditPart instanceof RungEditPart) {
            ((RungEditPart) childEditPart).removeAllNoteFigures();
        }
        super.removeChildVisual(childEditPart);
    }
}
