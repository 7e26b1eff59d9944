/*
 * Provides the base Eclipse debug view for a powerflow display. It holds the current powerflow
 * instance, the variable-section editor, the quick-look panel, the highlighted displayer and the
 * toolbar buttons; subclasses fill these through protected setters and read them back through
 * getters. A single focus listener is shared by every registered child control and records which
 * one last had keyboard focus. setFocus uses that record to return focus to the same control, and
 * the lazily created find target uses it to search the variable editor only when that editor is
 * visible and focused. The tab label and the tooltip are both built from the powerflow instance's
 * root node and its POU.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.OpenPOUButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StartPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.QuickLookDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ISourceElementListener;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.logic.powerflow.PowerflowVWManager;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITPathToGetter;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Set;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;
import org.eclipse.debug.ui.AbstractDebugView;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;

/**
 *
 * APowerflowView is the base view for the PowerFlow's visualisation.
 */
public abstract class APowerflowView<T extends AADisplayer> extends AbstractDebugView implements ISourceElementListener
{

        /**
         * Stays null until getLogger is first called, so the field must always be read through
         * getLogger.
         */
        private static Logger logger = null;

    /**
     * Gets the logger of this class, created on first use.
     */
    public static Logger getLogger()
    {
        // The first call fetches the logger from the platform plugin, and every later call reuses
        // the cached instance.
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(APowerflowView.class);
        }
        return logger;
    }
    /**
     * Utility operation for editor that uses a POUEditorInput.
     * Creates a POUEditorInput for the var editor that manages the
     * variable section of the POU.
     */
    protected static POUEditorInput newTopEditorInput(POU pou)
    {
        // The file, the editor class name and the type string are all set from the variable
        // section, so the input addresses the POU's variable part rather than its body.
        POUEditorInput varInput = new POUEditorInput(pou);
        varInput.setFile(SourceFileUtils.getEditorFile(pou, EditorSections.VAR_SECTION));
        varInput.setEditorClassName(EditorClassNames.VAR_EDITOR);
        varInput.setType(EditorSections.VAR_SECTION.toString());
        return varInput;
    }

    private Control _parent;
    private SashForm _sash;
    /**
     * Created at construction under the id "Standard"; a subclass may replace it through
     * setSeparator.
     */
    protected Separator _separator = new Separator("Standard");
    private IEditorSite _site;
    private PowerflowVariableTextEditor _var;
    /**
     * removeDisplayerFromView clears this before that displayer is disposed, so the getter does
     * not hand out a disposed displayer.
     */
    private T _hightlightedDisplayer; // highlighted displayer
    private Composite _quickLook; // the QuickLook panel
    private QuickLookDisplayer _quickLookDisplayer; // the displayer shown in the QuickLook panel
    private APowerflowVWInstance _dpdInstance; // stores current powerflow
    private PowerflowVWManager _pfm; // powerflow manager
    /**
     * Starts as an empty region rather than null, and stays so until setViewport replaces it.
     */
    private TextRegion _viewport = new TextRegion(); // the current viewport
    private String _toolHandle;
    protected StartPowerflow _startButton;
    protected OpenPOUButton _openButton;
    /**
     * Stays empty until setViewName builds the tab label from the powerflow root.
     */
    private String _fullViewName = ""; // the view name, based on the root of the Powerflow Instance
    private boolean _variablePartVisible = true; // drives whether or not the variable part is visible.
    /**
     * One instance is attached to every control passed to addFocusedWidgetTracker, so it records
     * the last focused control across all of them.
     */
    private final FocusedWidgetTracker _focusedWidgetTracker = new FocusedWidgetTracker(); // tracks which Powerflow widget had last keyboard focus
    /**
     * Stays null until the first getAdapter request for IFindReplaceTarget, which creates it
     * through the subclass factory.
     */
    private AFindReplaceTarget _findReplaceTarget;

    

    public StartPowerflow getStartButton()
    {
        return _startButton;
    }

    public OpenPOUButton getOpenPOUButton()
    {
        return _openButton;
    }

    public void removeDisplayerFromView(T displayer)
    {
        // Compared by identity; the highlight reference is cleared only when the removed displayer
        // is the highlighted one, and the displayer is disposed in either case.
        if (_hightlightedDisplayer == displayer)
        {
            _hightlightedDisplayer = null;
        }
        displayer.dispose();
    }

    public void showHideVariablePart()
    {
        // The base version only refreshes the find target's document, and only if the target
        // already exists; a subclass toggles visibility first and then calls this.
        if (_findReplaceTarget != null)
        {
            _findReplaceTarget.updateDocument();
        }
    }

    public void performDoubleClickForDDT(ASourceElement element)
    {
        // A new controller is built for each double click and given the current powerflow
        // instance, which is null if none has been set.
        PowerFlowDDTVWController controller = new PowerFlowDDTVWController();
        controller.handleComplexElementAction(element, _dpdInstance);
    }

    /**
     * Update the quick look panel
     */
    public abstract void updateQuickLook();

    public abstract void forceRefresh();

    public abstract void refresh();

    public abstract void refreshViewPort();

    public abstract TextRegion getAndRefreshViewPort();

    public abstract void displayerHighlighted(T displayer);

    public abstract void darkenView();

    public boolean isVariablePartVisible()
    {
        return _variablePartVisible;
    }

    public void setVariablePartVisible(boolean _variablePartVisible)
    {
        this._variablePartVisible = _variablePartVisible;
    }

    public void setFocus()
    {
        // The fallback order is: a tracked StyledText keeping its selection, then any other
        // tracked control, then the parent; if none of these exists, nothing takes focus.
        Widget widget = _focusedWidgetTracker.getFocusedWidget();
        if (widget instanceof StyledText)
        {
            StyledText styledText = (StyledText) widget;
            // The selection is read before focusing and set again afterwards, because the
            // tracker's focusGained calls clearSelection. For example, a selection of (10, 5) in
            // the variable editor would become (0, 0) on focus and is then restored to (10, 5).
            Point p = styledText.getSelectionRange();
            styledText.setFocus();
            styledText.setSelectionRange(p.x, p.y);
        }
        else if (widget instanceof Control)
        {
            Control control = (Control) widget;
            control.setFocus();
        }
        else if (_parent != null)
        {
            _parent.setFocus();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void configureToolBar(IToolBarManager tbm)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createActions()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Viewer createViewer(Composite parent)
    {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void fillContextMenu(IMenuManager menu)
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getHelpContextId()
    {
        return null;
    }

    protected void becomesVisible()
    {
        // Showing and hiding both refresh the viewport through the subclass; the returned region
        // is discarded here.
        getAndRefreshViewPort();
    }

    protected void becomesHidden()
    {
        getAndRefreshViewPort();
    }

    /**
     * a Powerflow View has one single editor for the variables of the POU it shows.
     * this method returns the var editor used.
     */
    public PowerflowVariableTextEditor getVarEditor()
    {
        return _var;
    }

    public String getFullViewName()
    {
        return _fullViewName;
    }

    @Override
    public Object getAdapter(Class adapter)
    {
        // An editor-part request returns the variable editor, which is null before setVar is
        // called; a find/replace request creates the target on demand.
        if (IEditorPart.class.equals(adapter))
        {
            return _var;
        }
        else if (IFindReplaceTarget.class.equals(adapter))
        {
            return getFindReplaceTarget();
        }

        return super.getAdapter(adapter);
    }

    protected void setParent(Control parent)
    {
        this._parent = parent;
    }

    protected SashForm getSash()
    {
        return _sash;
    }

    protected void setSash(SashForm sash)
    {
        this._sash = sash;
    }

    protected Separator getSeparator()
    {
        return _separator;
    }

    protected void setSeparator(Separator separator)
    {
        this._separator = separator;
    }

    protected void setToolHandle(String toolHandle)
    {
        this._toolHandle = toolHandle;
    }

    public String getToolHandle()
    {
        return _toolHandle;
    }

    protected OpenPOUButton getOpenButton()
    {
        return _openButton;
    }

    protected void setOpenButton(OpenPOUButton openButton)
    {
        this._openButton = openButton;
    }

    protected void setFullViewName(String fullViewName)
    {
        this._fullViewName = fullViewName;
    }

    protected PowerflowVariableTextEditor getVar()
    {
        return _var;
    }

    protected void setVar(PowerflowVariableTextEditor var)
    {
        this._var = var;
    }

    protected PowerflowVWManager getPowerflowManager()
    {
        return _pfm;
    }

    protected void setPowerflowManager(PowerflowVWManager pfm)
    {
        this._pfm = pfm;
    }

    protected TextRegion getViewport()
    {
        return _viewport;
    }

    protected void setViewport(TextRegion viewport)
    {
        this._viewport = viewport;
    }

    protected IEditorSite getPFViewSite()
    {
        return _site;
    }

    protected void setPFViewSite(IEditorSite site)
    {
        this._site = site;
    }

    protected QuickLookDisplayer getQuickLookDisplayer()
    {
        return _quickLookDisplayer;
    }

    protected void setQuickLookDisplayer(QuickLookDisplayer quickLookDisplayer)
    {
        this._quickLookDisplayer = quickLookDisplayer;
    }

    public Composite getQuickLook()
    {
        return _quickLook;
    }

    public void setQuickLook(Composite quickLook)
    {
        this._quickLook = quickLook;
    }

    public abstract void addStatusMessage(DebugStatusInformation status, boolean overrideError);

    /**
     * called to inform this view that a displayer is dragged around or letgo.
     */
    public abstract void setDrag(T displayer, boolean drag);

    public abstract void setDrop(ActiveSourceElement element);

    public APowerflowVWInstance getPowerflowInstance()
    {
        return _dpdInstance;
    }

    public void setPowerflowInstance(APowerflowVWInstance dpdInstance)
    {
        this._dpdInstance = dpdInstance;
    }

    public T getHightlightedDisplayer()
    {
        return _hightlightedDisplayer;
    }

    public void setHightlightedDisplayer(T hightlightedDisplayerInLeftList)
    {
        this._hightlightedDisplayer = hightlightedDisplayerInLeftList;
    }

    /**
     * Set tab name of view
     */
    protected void setViewName()
    {
        // Creates the tab label.
        StringBuilder tabLabel = new StringBuilder();

        // Requires the powerflow instance to be set. For an IEC 1131 tree node, the node is cast
        // to IITNode, so getNode must return one or the cast fails.
        if (getPowerflowInstance().getRoot() instanceof IEC1131InstanceTreeNode)
        {
            Object afterSemanticNode = ((IITNode) getPowerflowInstance().getRoot().getNode()).getASTNode();
            // A root whose AST node is a POU gets its name twice, e.g. a root named "Main" gives
            // "Main : Main"; every other root uses its label.
            if (afterSemanticNode instanceof PPou)
            {
                tabLabel.append(getPowerflowInstance().getRoot().getName());
                tabLabel.append(" : ");
                tabLabel.append(getPowerflowInstance().getRoot().getName());
            }
            else
            {
                tabLabel.append(getPowerflowInstance().getRoot().getLabel());
            }
        }
        else
        {
            tabLabel.append(getPowerflowInstance().getRoot().getLabel());
        }

        setFullViewName(tabLabel.toString());
        // The label is stored first, so getFullViewName and the part's tab name hold the same
        // text.
        setPartName(getFullViewName());
    }

    protected String getToolTipText(IPasProject pasProject)
    {
        IPlatformInstanceTreeNode itRoot = getPowerflowInstance().getRoot();
        String tooltip = "";
        // Looks under the root for instance-tree nodes of this POU; only the first one the set's
        // iterator returns is used.
        Set<IPlatformInstanceTreeNode> instances = PITUtils.findNodesForPOU(getPowerflowInstance().getPou(), pasProject, itRoot);
        if (instances.iterator().hasNext())
        {
            IPlatformInstanceTreeNode myNode = instances.iterator().next();
            PITPathToGetter itPath = new PITPathToGetter();
            // applyUp walks from the found node toward the root, collecting the path the tooltip
            // shows.
            myNode.applyUp(itPath);
            tooltip = itPath.getPathAsString();

        }
        // failed to get the IT path - backup solution is to use the link
        else
        {
            getLogger().error("Failed to get IT Path for pou <" + getPowerflowInstance().getPou().getName() + "> to use in Tooltip");
            // When no node matches, the root's link is formatted with GEN_NAMESPACE_NAME and used
            // as the tooltip instead.
            tooltip = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, getPowerflowInstance().getRoot().getLink());
        }
        return tooltip;
    }

    /**
     * greys out the view
     */
    public abstract void greyOutScreen();

    /**
     * un greys the view
     */
    public abstract void unGreyOutScreen();

    protected void addFocusedWidgetTracker(Control... controls)
    {
        for (Control control : controls)
        {
            // Only controls registered here report focus, so any unregistered control never
            // becomes the tracked widget.
            control.addFocusListener(_focusedWidgetTracker);
        }
    }

    protected void clearSelection()
    {
        // Collapses the variable editor's selection to an empty range at offset 0; the tracker
        // calls this on every focus gain, whichever tracked control gains focus.
        getVar().getAbstractSourceViewer().getTextWidget().setSelectionRange(0, 0);
    }

    protected abstract AFindReplaceTarget createFindReplaceTarget();

    private IFindReplaceTarget getFindReplaceTarget()
    {
        if (_findReplaceTarget == null)
        {
            // Built once by the subclass factory and reused for all later adapter requests.
            _findReplaceTarget = createFindReplaceTarget();
        }
        return _findReplaceTarget;
    }

    /**
     * A read-only find target: isEditable returns false and both replaceSelection overloads do
     * nothing, so find works but replace has no effect.
     */
    protected abstract class AFindReplaceTarget implements IFindReplaceTarget, IFindReplaceTargetExtension3
    {
        public boolean canPerformFind()
        {
            return true;
        }

        public int findAndSelect(int widgetOffset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord)
        {
            try
            {
                // Delegates to the IFindReplaceTargetExtension3 overload with regular expressions
                // turned off; a PatternSyntaxException is mapped to -1, the "not found" result.
                return findAndSelect(widgetOffset, findString, searchForward, caseSensitive, wholeWord, false);
            }
            catch (PatternSyntaxException e)
            {
                return -1;
            }
        }

        public Point getSelection()
        {
            // Returns null unless the variable editor is both visible and the last focused widget.
            StyledText widget = getVarTextWidget();
            return widget == null ? null : widget.getSelectionRange();
        }

        public String getSelectionText()
        {
            StyledText widget = getVarTextWidget();
            return widget == null ? null : widget.getSelectionText();
        }

        public boolean isEditable()
        {
            return false;
        }

        public void replaceSelection(String text)
        {
            // empty
        }

        public void replaceSelection(String text, boolean regExReplace)
        {
            // empty			
        }

        protected StyledText getVarTextWidget()
        {
            StyledText widget = getVar().getAbstractSourceViewer().getTextWidget();
            // Returns the widget only when the variable part is shown and it was the last focused
            // control, so a hidden or unfocused editor is never searched.
            if (isVariablePartVisible() && widget == getFocusedWidget())
            {
                return widget;
            }
            else
            {
                return null;
            }
        }
        
        protected Widget getFocusedWidget()
        {
            return _focusedWidgetTracker.getFocusedWidget();
        }
        
        protected void setFocusedWidget(Widget widget)
        {
            // Overwrites the value shared with setFocus and getVarTextWidget, so it changes where
            // focus returns to and whether the variable editor can be searched.
            _focusedWidgetTracker.setFocusedWidget(widget);
        }

        /**
         * Called from showHideVariablePart after the variable part's visibility changes.
         */
        protected abstract void updateDocument();
    }

    private class FocusedWidgetTracker extends FocusAdapter
    {
        private Widget _focusedWidget;

        @Override
        public void focusGained(FocusEvent e)
        {
            // The variable editor's selection is cleared before the new widget is recorded;
            // setFocus saves and restores a StyledText selection around this.
            clearSelection();
            this._focusedWidget = e.widget;
        }

        public Widget getFocusedWidget()
        {
            // A disposed widget is dropped when read, so callers get null instead, and setFocus
            // then falls back to the parent.
            if (_focusedWidget != null && _focusedWidget.isDisposed())
            {
                _focusedWidget = null;
            }
            return _focusedWidget;
        }
        
        public void setFocusedWidget(Widget widget)
        {
            _focusedWidget = widget;
        }
    }
}
