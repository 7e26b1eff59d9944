/*
 * Builds and drives a debug view that shows program source as rows of source elements, one row per
 * start line, in a scrolled composite. An optional variable-section editor sits above the rows in
 * a vertical sash, and a quick-look strip sits below. createPartControl resolves the powerflow
 * instance and manager from the view's secondary id, builds the toolbar and the variable editor,
 * groups the sorted source elements into rows, then registers scroll, resize, key and font
 * listeners. Scrolling feeds getAndRefreshViewPort, which expands only the rows in the visible
 * line range plus a 12-line margin and collapses the rest to a fixed height. Clicks and displayer
 * highlights arrive through handleSourceElementEvent and displayerHighlighted, which share the
 * highlighted-element list and the focused element with darkenView and updateQuickLook. The inner
 * FindReplaceTarget maps find offsets between the visible concatenated text and per-element
 * selections through a tab-to-spaces converter.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.hal.debug.adapter.model.dpd.TextRegion;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.AddDefaultDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayersFormatButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ClearDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ExpandDisplayers;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.OpenPOUButton;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ShowHideVariableSection;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StartPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.StopPowerflow;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.QuickLookDisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.AASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ISourceElementListener;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor;
import com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowViewSite;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.gui.utilities.FontUtilities;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.draw2d.Cursors;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.FindReplaceDocumentAdapter;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEffect;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PartInitException;

/**
 * Concrete powerflow view whose displayers are ADisplayer instances; the element rows,
 * highlighting, viewport and find/replace mapping live here, while the sash, editor, quick look
 * and toolbar fields are reached through superclass accessors.
 */
public class PowerflowView extends APowerflowView<ADisplayer> {
    /**
     * Template for a format string: with a width of 3, String.format yields "%3d", which
     * right-aligns every row's line number to that width.
     */
    private static final String LINE_NUMBER_FORMAT = "%%%dd";

    /**
     * Elements currently painted light blue. highlightSourceElements refills this list,
     * greyOutScreen and unGreyOutScreen empty it, and darkenView only repaints its entries without
     * clearing them.
     */
    private List<ASourceElement> _highlightedElements = new ArrayList<>();
    /**
     * Stays null until createPartControl has built the rows; getAndRefreshViewPort treats null as
     * "no viewport yet". The list belongs to the powerflow instance and is sorted in place.
     */
    private List<ASourceElement> _sourceElements;
    private Composite _parent;
    private ScrolledComposite _scrollParent;
    /**
     * Keyed by an element's start line within the bottom source, without the variable-section
     * offset; each row holds every element that starts on that line. Set to null in dispose.
     */
    private Map<Integer, PowerflowRowComposite> _rows;
    /**
     * Element the quick look reports on. It is set by an element click or a displayer highlight
     * and cleared by darkenView.
     */
    private ASourceElement _focusedElement;
    /**
     * Last line range that triggered refresh() from refreshViewPort. forceRefresh and the font
     * listener zero both bounds so that the next check sees a change.
     */
    int _minLine = 0;
    int _maxLine = 0;
    /**
     * Registered with the JFace font registry at the end of createPartControl and removed again in
     * dispose.
     */
    private IPropertyChangeListener _fontChangeListener;

    // ////////////////////////////////////////////////////////////////////////
    // Variables for logging purpose
    // ////////////////////////////////////////////////////////////////////////
    private static Logger logger = null;

    public ScrolledComposite getScrollParent() {
        return _scrollParent;
    }

    /**
     * Creates the logger on the first call and returns the same instance afterwards.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PowerflowView.class);
        }
        return logger;
    }

    /**
     * A Control adapter request is answered with the inner content composite, not the scrolled
     * wrapper; every other adapter type goes to the superclass.
     */
    @Override
    public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
        if (Control.class.equals(adapter)) {
            return _parent;
        }
        return super.getAdapter(adapter);
    }

    @Override
    public PowerflowVWInstance getPowerflowInstance() {
        return (PowerflowVWInstance)super.getPowerflowInstance();
    }
    
    /**
     * Undoes the visual highlight without emptying the highlighted list: each highlighted active
     * element takes the content background, any highlighted displayer is darkened and dropped, and
     * the quick look is darkened and laid out again. This runs on every mouse move over the
     * content composite.
     */
    @Override
    public void darkenView() {
        for (ASourceElement element : _highlightedElements) {
            if (element instanceof ActiveSourceElement &&
                    ((ActiveSourceElement) element).getStyledText() != null) {
                ((ActiveSourceElement) element).getStyledText().setBackground(_parent.getBackground());
            }
        }
        darkenDisplayer();
        _focusedElement = null;
        getQuickLookDisplayer().darken();
        getQuickLook().layout(true);
    }

    @Override
    public void createPartControl(Composite parent) {
        // The secondary id is the tool handle; it selects this view's powerflow instance from the
        // controller, and the toolbar actions are keyed by it as well.
        registerPartListener();

        setToolHandle(getViewSite().getSecondaryId());
        setPowerflowInstance((PowerflowVWInstance)PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle()));

        // When there is no secondary id nothing is built, and the view stays empty.
        if (getToolHandle() == null) {
            return;
        }
        setPowerflowManager(PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle()).getPowerflowManager());

        // Two columns without margins: the sash fills the first cell, and the quick-look strip
        // spans both columns, so it wraps onto its own row below.
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.verticalSpacing = 0;
        parent.setLayout(layout);
        DebugUIPlugin.getDefault().getImageRegistry();
        parent.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("white"));

        createToolbar();

        Font _defaultFont = DebugUIPlugin.getDefault().getFontRegistry().get("defaultFont");
        FontData listFData = _defaultFont.getFontData()[0];
        listFData.setName("Arial"); // $NON-NLS-1$
        listFData.setHeight(7);
        listFData.setStyle(SWT.BOLD);

        GridData labelGd;

        labelGd = new GridData(); // position Label
        labelGd.verticalSpan = 3;
        labelGd.horizontalAlignment =  SWT.LEFT;

        // The vertical sash holds the variable editor on top and the powerflow rows below;
        // showHideVariablePart hides the editor by maximizing the lower control.
        setSash(new SashForm(parent, SWT.VERTICAL));
        getSash().setLayoutData(new GridData(GridData.FILL_BOTH));

        POUEditorInput editorInput = newTopEditorInput(getPowerflowInstance().getPou());

        // The site wraps this part's site so the embedded editor can live inside the view. A
        // failed init is logged, and control creation still goes ahead.
        setVar(new PowerflowVariableTextEditor(editorInput));
        setPFViewSite(new PowerflowViewSite(super.getSite(), this, getVar()));
        try {
            getVar().init(getPFViewSite(), editorInput);
        } catch (PartInitException e) {
            ExceptionLogger.logException((Exception) e);
            e.printStackTrace();
        }
        getVar().createPartControl(getSash());
        // The editor only shows the variable section here; its caret is turned off so it does not
        // behave as an input field.
        getVar().disableCaret();


        // Power Flow Editor
        _scrollParent = new ScrolledComposite(getSash(), SWT.H_SCROLL | SWT.V_SCROLL);
        _scrollParent.setLayoutData(new GridData(GridData.FILL_BOTH));

        _parent = new Composite(_scrollParent, SWT.NONE);
        setParent(_parent);

        _scrollParent.setContent(_parent);
        // ScrolledComposite moves its content when the origin changes, so a move means a scroll.
        // The refresh is posted asynchronously so it reads the settled origin.
        _parent.addControlListener(new ControlAdapter() {

            @Override
            public void controlMoved(ControlEvent e) {
                Display.getCurrent().asyncExec(() -> getAndRefreshViewPort());
            }

        });
        // After a resize, the minimum size is recomputed from the current content and the page
        // step is matched to the new client height.
        _scrollParent.addControlListener(new ControlAdapter() {

            @Override
            public void controlResized(ControlEvent e) {
                _scrollParent.setMinSize(_parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                updatePageIncrement();
            }

        });
        _scrollParent.getVerticalBar().addSelectionListener(new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                // A thumb drag sends DRAG events and then a final event with detail NONE. Row
                // expansion waits for that release, with a wait cursor meanwhile; arrow and page
                // clicks update at once.
                if (e.detail == SWT.NONE) { // drag released, etc
                    getAndRefreshViewPort();
                    updatePageIncrement();
                    setCursor(Cursors.ARROW);
                } else if (e.detail == SWT.DRAG) {
                    setCursor(Cursors.WAIT);
                } else { // press bar, page up down,
                    getAndRefreshViewPort();
                    updatePageIncrement();
                    setCursor(Cursors.ARROW);
                }
            }
        });
        
        // Resize also fires while the part is still being built, before the rows exist;
        // getAndRefreshViewPort returns early in that case.
        _scrollParent.addListener(SWT.Resize, new Listener() {
            @Override
            public void handleEvent(Event e) {
                getAndRefreshViewPort();
            }
        });
        
 
        // Moving focus to the content composite on activation lets the page-scroll key listener
        // added at the end of createPartControl receive keys.
        _scrollParent.addListener(SWT.Activate, new Listener() {
            @Override
            public void handleEvent(Event e) {
                    _scrollParent.getContent().setFocus();
            }
        });
        
        _scrollParent.setAlwaysShowScrollBars(true);
        // With both expand flags set, the content stretches to the client area whenever it is
        // smaller than the minimum size.
        _scrollParent.setExpandHorizontal(true);
        _scrollParent.setExpandVertical(true);

        // StArt building power flow
        _parent.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("white"));
        // Children that have no background of their own draw this composite's colour; rows set
        // white explicitly, and greyOutScreen recolours them.
        _parent.setBackgroundMode(SWT.INHERIT_FORCE);
        GridLayout gl = new GridLayout();
        gl.marginWidth = 0;
        gl.marginHeight = 0;
        gl.verticalSpacing = 0;
        _parent.setLayout(gl);

        // Any pointer movement over the empty area between rows removes the current highlight.
        _parent.addMouseMoveListener(new MouseMoveListener() {

            @Override
            public void mouseMove(MouseEvent e) {
                darkenView();

            }

        });

        // Insertion order equals the order in which rows were first created, which follows the
        // sorted element order.
        _rows = new LinkedHashMap<>();

        _sourceElements = getPowerflowInstance().getSourceElements();
        // Sorts the instance's own list by ASourceElement's natural order before the rows are
        // grouped.
        Collections.sort(_sourceElements);

        // Determine the format to use for the line numbers.
        // The maximum line number includes the lines of the variable section.
        IDocument source = new Document(getPowerflowInstance().getBottomSource());
        int startLineNum = getVar().getLastLine();
        int width = String.valueOf(startLineNum + source.getNumberOfLines()).length();
        String lineNumberFormat = String.format(LINE_NUMBER_FORMAT, new Object[] {width});

        // Now construct each row
        for (ASourceElement element : _sourceElements) {
            element.addSourceElementlistener(this);
            // The first element on a start line creates that line's row, numbered startLineNum
            // plus the start line; later elements on the same line are added to the existing row.
            if (!_rows.containsKey(element.getStartLine())) {
                PowerflowRowComposite row = new PowerflowRowComposite(_parent, SWT.NONE, this,
                        startLineNum + element.getStartLine(), lineNumberFormat);
                // FormLayout lets each element and displayer attach to its left neighbour through
                // FormData; removeDisplayerFromView rewires these attachments.
                row.setLayout(new FormLayout());
                row.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("white"));
                GridData gd = new GridData();
                gd.verticalAlignment = SWT.CENTER;
                row.setLayoutData(gd);
                _rows.put(element.getStartLine(), row);
            }
            PowerflowRowComposite row = _rows.get(element.getStartLine());
            // The element is installed into its row first, then told its view, and only then
            // appended to the row's element list.
            element.install(row);
            element.setView(this);
            row.addElement(element);
        }

        // Replace any tabs in the source with spaces.
        Iterator<PowerflowRowComposite> it =_rows.values().iterator();
        // Tabs are replaced only after every element has joined its row, so each row converts its
        // complete content.
        while ( it.hasNext() ) {
            PowerflowRowComposite row = it.next();
            row.replaceTabWithSpace();
        }


        // Passing true flushes cached sizes, so the minimum size reflects the rows just built.
        _scrollParent.setMinSize(_parent.computeSize(SWT.DEFAULT, SWT.DEFAULT, true));
        // One arrow-click step becomes 30 times the default increment.
        _scrollParent.getVerticalBar().setIncrement(_scrollParent.getVerticalBar().getIncrement() * 30);// use a much bigger increment

        // Toggles the variable section relative to the visibility flag kept by the superclass;
        // this also enables or disables the editor to match.
        showHideVariablePart();

        // The editor's text widget takes part in focus tracking, which find/replace uses to tell
        // whether a search starts in the editor or in an element.
        addFocusedWidgetTracker(getVar().getAbstractSourceViewer().getTextWidget());
        getAndRefreshViewPort();

        // Created after the sash, so it lands in the next grid row across both columns, with a
        // fixed height of 24 pixels.
        setQuickLook(new Composite(parent, SWT.NONE));
        GridData qdGd = new GridData(GridData.FILL_HORIZONTAL); // for the QuickLook composite
        qdGd.minimumHeight = 24;
        qdGd.heightHint = 24;
        qdGd.horizontalSpan = 2;
        getQuickLook().setLayoutData(qdGd);
        GridLayout compositeLayout = new GridLayout(3, false);
        getQuickLook().setLayout(compositeLayout);
        getQuickLook().setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("darkblack"));
        getQuickLook().setBackgroundMode(SWT.INHERIT_FORCE);

        setQuickLookDisplayer(new QuickLookDisplayer());
        getQuickLookDisplayer().setPowerflowInstance(getPowerflowInstance());
        getQuickLookDisplayer().create(getQuickLook(), null);

        ((PowerflowVWInstance)getPowerflowInstance()).setView(this);
        getPowerflowInstance().addDefaultDisplayers(false);

        Project project = getPowerflowInstance().getPou().getProject();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);

        String toolTip = getToolTipText(pasProject);
        setTitleToolTip(toolTip);
        setViewName();
        // The page step and viewport are computed again now that the quick-look strip has taken
        // its height from the sash.
        updatePageIncrement();
        getAndRefreshViewPort();
        
        KeyListener pageScrollListener = new PageScrollHandler();                     
        _scrollParent.getContent().addKeyListener(pageScrollListener);
        
        _fontChangeListener = new FontChangeListener();
        JFaceResources.getFontRegistry().addListener(_fontChangeListener);
    }

    private void setCursor(Cursor cur) {
        _scrollParent.setCursor(cur);
    }
    
    /**
     * The page step is the client height minus 5 pixels. A 600-pixel area pages by 595, so 5
     * pixels of the previous page stay visible.
     */
    public void updatePageIncrement() {
        ScrollBar vbar = _scrollParent.getVerticalBar();
        if (vbar != null) {
            Rectangle clientArea = _scrollParent.getClientArea();
            int increment = clientArea.height - 5;
            vbar.setPageIncrement(increment);
        }
    }    
    
    @Override
    public void dispose() {
        // Logged at a custom level looked up by name through Level.toLevel.
        PlatformCorePlugin.getUserActionsLogger().log(
                Level.toLevel("USER_ACTION"),
                "Closing the Dynamic Program Display");
        
        PowerflowVWInstance pfInstance = (PowerflowVWInstance)PowerflowVWController.getInstance().getPowerflowVWInstance(getToolHandle());
        // A running powerflow is stopped first. The element count is read before cleanup and then
        // passed to the controller along with the handle.
        if (pfInstance != null){
        	getPowerflowManager().stopPowerflow(true);
        	int numElemsToRemove = pfInstance.getSourceElements().size();
        	pfInstance.cleanup();     
        	PowerflowVWController.getInstance().removePowerflow(getToolHandle(),numElemsToRemove);
        }
        if (getVar() != null) {
            getVar().dispose();
        }
        if (_rows != null) {
            _rows.clear();
            _rows = null;
        }
        if (getPFViewSite() != null) {
            ((PowerflowViewSite) getPFViewSite()).dispose();
            setPFViewSite(null);
        }
        // Unregistering keeps the global font registry from calling into the rows of a closed
        // view.
        if (_fontChangeListener != null) {
            JFaceResources.getFontRegistry().removeListener(_fontChangeListener);
        }
        super.dispose();
    }

    /**
     * Returns null when the displayer's control has already been disposed.
     */
    public ASourceElement getActiveSourceElement(ADisplayer displayer) {
        ASourceElement element = null;
        if (!displayer.getControl().isDisposed()) {
            element = displayer.getElement();
        }
        return element;
    }

    /**
     * Clears the highlight reference if it points at this displayer. Whatever was attached to the
     * right of the displayer is then re-attached to the displayer's own left anchor. For element
     * A, displayer D and element B with B attached to D, B ends up attached where D was, so no gap
     * is left.
     */
    @Override
    public void removeDisplayerFromView(ADisplayer displayer) {
        if (getHightlightedDisplayer() == displayer) {
            setHightlightedDisplayer(null);
        }
        FormData rightFormData = getRightFormData(displayer);
        if (rightFormData != null) {
            Object layoutData = displayer.getControl().getLayoutData();
            if (layoutData instanceof FormData) {
                rightFormData.left = ((FormData)layoutData).left;
            }
        }
        displayer.dispose();
    }

    /**
     * Darkens the highlighted displayer, if there is one, and forgets it; afterwards the quick
     * look falls back to the focused element's own watched variable.
     */
    private void darkenDisplayer() {
        if (getHightlightedDisplayer() != null) {
            getHightlightedDisplayer().darken();
            setHightlightedDisplayer(null);
        }
    }

    @Override
    public void handleSourceElementEvent(AASourceElement aASourceElement, ISourceElementListener.SourceElementEvent event) {
        // Events reach this method typed as AASourceElement; the elements registered in
        // createPartControl are ASourceElements, so the cast holds for them.
        ASourceElement element = (ASourceElement)aASourceElement;
        switch (event) {
        case ELEMENT_HIGHLIGHTED:
            // User clicked into View
            _focusedElement = element;
            // The displayer is darkened after the element is highlighted, so updateQuickLook finds
            // no highlighted displayer and reads the element's own watched variable.
            highlightSourceElements(element);
            darkenDisplayer();
            updateQuickLook();
            break;
        case DISPLAYER_ADDED:
            // Default displayer added to Powerflow.
            getPowerflowInstance().addDefaultDisplayer(element);
            break;
        case DDT_DOUBLE_CLICK:
            // Create debugger elements
            performDoubleClickForDDT( element );
            break;
        default:
            break;
        }
    }

	@Override
	public void performDoubleClickForDDT(ASourceElement element) {
		// A new controller is created for each double click and receives both the element and this
		// view's instance.
		new PowerFlowDDTVWController().handleComplexElementAction(element, getPowerflowInstance());
	}
	
    @Override
    public void updateQuickLook() {
        // While an error is locked in the quick look, the error message is kept and focus changes
        // do not overwrite it.
        if (getQuickLookDisplayer().isErrorLocked) {
            return;
        }
        if (_focusedElement != null) {
            String linePrefix = "@ line:";
            // This type is tested first, so such elements always take the line-only branch; only
            // the row's line number is shown, with no value, expression or format.
            if (_focusedElement instanceof ComplexActiveSourceElement) {
                getQuickLookDisplayer().
                    setDetailedValue(
                            null,
                            null,
                            linePrefix,
                            ((Integer)((PowerflowRowComposite)_focusedElement.getParent()).getLineNumber()).toString(),
                            null);
                getQuickLook().layout(true, true);
            } else if (_focusedElement instanceof ActiveSourceElement) {
                // Values are keyed by Link. The highlighted displayer's variable wins; without
                // one, the instance's watched variable for the focused element is used. If no
                // value is found, the quick look is left unchanged.
                Map<Link, AFormattableValue> values = getPowerflowManager().getVWValues(getToolHandle());
                if (values != null) {
                    AFormattableValue val = null;
                    if (getHightlightedDisplayer() != null) {
                        val = values.get(getHightlightedDisplayer().getWatchedVariable().getLink());
                    } else {
                        WatchedVariable var = getPowerflowInstance().findWatchedVariable(_focusedElement);
                        if (var != null) {
                            val = values.get(var.getLink());
                        }
                    }

                    if (val != null) {
                        String expression = "";
                        // The expression joins the trimmed texts of every highlighted element
                        // without separators, so "a ", "+" and " b" become "a+b".
                        for (ASourceElement hActiveElement : _highlightedElements) {
                            expression += hActiveElement.getText().trim();
                        }
                        // The display format comes only from a highlighted displayer that can be
                        // formatted; otherwise null is passed.
                        FormatTypes qdFormat = null;
                        if (getHightlightedDisplayer() != null && getHightlightedDisplayer() instanceof IFormattableDisplay) {
                            qdFormat = ((IFormattableDisplay)getHightlightedDisplayer()).getFormat();
                        }
                        getQuickLookDisplayer().
                            setDetailedValue(
                                    val.getValue(),
                                    expression,
                                    linePrefix,
                                    ((Integer)((PowerflowRowComposite)_focusedElement.getParent()).getLineNumber()).toString(),
                                    qdFormat);
                        getQuickLook().layout(true, true);
                    }
                }
            }
        }
    }

    /**
     * The element must be an ActiveSourceElement, as the casts require. Old highlights are reset
     * to no background. If the element's AST node is a PExpression, every active element that
     * shares the node or intersects its start and end position and line is highlighted; otherwise
     * only the element itself is highlighted.
     */
    private void highlightSourceElements(ASourceElement element) {
        for (ASourceElement he : _highlightedElements) {
            if (he.getStyledText() != null) {
                he.getStyledText().setBackground(null);
            }
        }
        _highlightedElements.clear();

        if (((ActiveSourceElement)element).getAstNodeExpression() instanceof PExpression) {
            PExpression node = (PExpression) ((ActiveSourceElement)element).getAstNodeExpression();
            for (ASourceElement expElem : _sourceElements) {
                if (expElem instanceof ActiveSourceElement &&
                        (((ActiveSourceElement)expElem).getAstNodeExpression() == node ||
                        expElem.intersect(node.getPos(), node.getPosEnd(), node.getLine(), node.getLineEnd())
                         )
                    ) {
                    _highlightedElements.add(expElem);
                }
            }
        } else {
            _highlightedElements.add(element);
        }

        // Every entry is an ActiveSourceElement at this point: either it passed the instanceof
        // filter, or it is the element that was already cast above.
        for (ASourceElement hElement : _highlightedElements) {
            ((ActiveSourceElement)hElement).getStyledText().
                setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("lightblue"));
        }
    }

    
    /**
     * Runs on the UI thread later, so disposal is checked again inside the runnable. Start is
     * disabled when there are no displayers, enabled when there are displayers and nothing is
     * running, and left as it is while a powerflow runs.
     */
    @Override
    public void refresh() {
        if (!_scrollParent.isDisposed()) {
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    if (!_scrollParent.isDisposed()) {
                        _scrollParent.layout(true, true);
                        _scrollParent.setMinSize(_parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                    
                         
                        if (getPowerflowInstance().getDisplayers().size() == 0)
                            {
                            getStartButton().setEnabled(false);
                            }
                            else if (getPowerflowInstance().getPowerflowManager().isPowerflowing() == false)
                            {
                            getStartButton().setEnabled(true);
                            }
                    }
                }
            });
        }
    }

    /**
     * Computes the visible line range from the scroll origin. With a row height of 20, origin 400
     * and client height 600, the range is 20 to 30+12=42. refresh() is posted only when both
     * bounds differ from the last stored pair.
     */
    @Override
    public void refreshViewPort() {
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                if (!_scrollParent.isDisposed()) {
                    Rectangle r = _scrollParent.getClientArea();
                    r.x += _scrollParent.getOrigin().x;
                    r.y += _scrollParent.getOrigin().y;


                    Point p = _scrollParent.getOrigin();
                    Rectangle r2 = _scrollParent.getClientArea();
                    int top = p.y;
                    int bottom = p.y + r2.height;
                    int rowHeight = getRowHeight();
                    int minLine = getLineNumber(top, rowHeight);
                    int maxLine = getLineNumber(bottom, rowHeight);
                    maxLine += 12;

                    if (minLine != _minLine && maxLine != _maxLine) {
                        _minLine = minLine;
                        _maxLine = maxLine;
                        refresh();
                    }
                }
            }
        });
    }

    @Override
    public void setDrag(ADisplayer displayer, boolean remove) {
        // The drag carries the displayer's canonical class name as plain text; setDrop reads it
        // back to create a displayer of the same type.
        Transfer[] types = new Transfer[] {TextTransfer.getInstance()};
        int operations = DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_LINK;
        DragSource source = new DragSource(displayer.getControl(), operations);
        source.setTransfer(types);
        source.setDragSourceEffect(new DragSourceEffect(displayer.getControl()) {

            @Override
            public void dragStart(DragSourceEvent event) {
                darkenDisplayer();
                event.image = displayer.getDragImage();
            }

        });
        source.addDragListener(new DragSourceListener() {

            @Override
            public void dragFinished(DragSourceEvent event) {
                // When remove is set, the drag acts as a move: after the drop finishes, the source
                // displayer is removed from the instance and disposed. The view is refreshed in
                // both cases.
                if (remove) {
                    getPowerflowInstance().removeDisplayer(displayer);
                    displayer.dispose();
                }
                refresh();
            }

            @Override
            public void dragSetData(DragSourceEvent event) {
                // A displayer was selected and begin to be dragged away
                event.data = displayer.getClass().getCanonicalName();
            }

            @Override
            public void dragStart(DragSourceEvent event) {
                event.doit = true;
            }

        });
    }

    @Override
    public void setDrop(final ActiveSourceElement sourceElement) {
        Transfer[] types = new Transfer[] {TextTransfer.getInstance()};
        int operations = DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_LINK;
        final DropTarget target = new DropTarget(sourceElement.getStyledText(), operations);
        target.setTransfer(types);
        target.addDropListener(new DropTargetAdapter() {
            /**
             * This is the actual drop listener - meaning this gets run when something is dropped here
             * We have completed the drop event.
             * Make a new displayer with the type of displayer we had been dragging.
             * 
             */
            @Override
            public void drop(DropTargetEvent event) {
                // A drop that carries no data is refused by setting the detail to DROP_NONE.
                if (event.data == null) {
                    event.detail = DND.DROP_NONE;
                    return;
                }

                Class displayerClass = null;
                try {
                    // The dropped text is taken as a class name, and a new displayer of that class
                    // is added to this element before the view is refreshed.
                    displayerClass = Class.forName((String)event.data);
                } catch (ClassNotFoundException e) {
                    ExceptionLogger.logException(e);
                }
                getPowerflowInstance().addNewDisplayer(displayerClass, sourceElement, null);
                getPowerflowInstance().refreshView();
            }

        });
    }
    
    
    @Override
    public TextRegion getAndRefreshViewPort() {
        // Showing the scroll bars while the part is built resizes the scrolled composite (GTK) before
        // the rows exist; there is no viewport until they do.
        if (_scrollParent.isDisposed() || _sourceElements == null) {
            return null;
        }

        // Pixel positions become line numbers through the height of one row.
        Rectangle r = _scrollParent.getClientArea();
        r.x += _scrollParent.getOrigin().x;
        r.y += _scrollParent.getOrigin().y;

        Point p = _scrollParent.getOrigin();
        Rectangle r2 = _scrollParent.getClientArea();
        int top = p.y;
        int bottom = p.y + r2.height;
        int rowHeight = getRowHeight();
        int minLine = getLineNumber(top, rowHeight);
        int maxLine = getLineNumber(bottom, rowHeight);

        // Near the end of the content the window is shifted up to end at the last row. With 50
        // rows, minLine 40 and maxLine 65, minLine becomes 25 and maxLine 50, and the margin then
        // makes it 62.
        if (_rows.size() < maxLine) {
            minLine -= maxLine - _rows.size();
            maxLine = _rows.size();
        }
        maxLine += 12;

        // At least one row must exist, because Collections.min throws on an empty key set.
        int startLine = Collections.min(_rows.keySet()).intValue();
        // Rows are keyed by source start line. Every line has a source element (an empty line a
        // blank one), so the keys run without gaps and this range visits every row.
        for (int currentLine = startLine; currentLine < startLine + _rows.size(); currentLine = currentLine + 1) {
            PowerflowRowComposite row = _rows.get(currentLine);
            if (row == null) {
                continue;
            }

            // Rows in range get their natural height and become visible. Elements that only now
            // become visible get focus tracking, since their text widgets may be new.
            if (currentLine >= minLine && currentLine <= maxLine) {
                Object layoutData = row.getLayoutData();
                if (layoutData instanceof GridData) {
                    ((GridData)layoutData).heightHint = SWT.DEFAULT;
                }
                if (!row.isVisibleToUser()) {
                    row.handlePowerflowRowEvent(IPowerflowRowListener.PowerflowRowEvent.VISIBLE, currentLine);
                    for (ASourceElement element : row.getElements()) {
                        addFocusedWidgetTracker(element.getStyledText());
                    }
                }
            } else if (currentLine < minLine || currentLine > maxLine) {
                // Rows outside the range are hidden, and their height is pinned to one row height
                // so the scroll extent and row positions stay stable.
                if (row.isVisibleToUser()) {
                    row.handlePowerflowRowEvent(IPowerflowRowListener.PowerflowRowEvent.NOT_VISIBLE, currentLine);
                }
                Object layoutData = row.getLayoutData();
                if (layoutData instanceof GridData) {
                    ((GridData)layoutData).heightHint = rowHeight;
                }
            }
        }
        // The viewport region starts one line before minLine. The asynchronous refreshViewPort
        // then decides whether a relayout is needed.
        getViewport().setRegion(minLine - 1, maxLine);
        refreshViewPort();
        return getViewport();
    }

    private int getLineNumber(int value, int rowHeight) {
        int lineNum = value / rowHeight;
        if (lineNum == 0) {
            lineNum = 1;
        }
        return lineNum;
    }

    /*
     * Create the toolbar.
     */
    protected void createToolbar() {
        IToolBarManager tbm = getViewSite().getActionBars().getToolBarManager();
        // The start and open buttons are kept in fields: refresh() enables or disables start, and
        // the open action is added after the second separator.
        _startButton = new StartPowerflow(getViewSite().getSecondaryId());
        _openButton = new OpenPOUButton(getPowerflowInstance());
        tbm.add(_startButton);
        tbm.add(new StopPowerflow(getViewSite().getSecondaryId()));
        tbm.add(_separator);
        tbm.add(new ShowHideVariableSection(getViewSite().getSecondaryId()));
        tbm.add(new AddDefaultDisplayers(getViewSite().getSecondaryId()));
        tbm.add(new ClearDisplayers(getViewSite().getSecondaryId()));
        tbm.add(new ExpandDisplayers(getViewSite().getSecondaryId()));
        tbm.add(new ChangeDisplayersFormatButton(getPowerflowInstance()));
        // a contribution item stands once in a tool bar: the second group gets its own separator
        tbm.add(new Separator());
        tbm.add(_openButton); 
        // Applies the added actions to the view's action bars.
        getViewSite().getActionBars().updateActionBars();
        
    }

    // ////////////////////////////////////////////////////////////////////////
    // Publisher for the listeners - Send an event
    // ////////////////////////////////////////////////////////////////////////

    protected void sendEvent(ISourceElementListener.SourceElementEvent event) {
        // Each element receives the event with itself as the source.
        for (ASourceElement element : _sourceElements) {
            element.handleSourceElementEvent(element, event);
        }
    }

    @Override
    public void displayerHighlighted(ADisplayer element) {
        // The old displayer is darkened before the new one is stored, so only one displayer is
        // highlighted at a time. The quick look then shows this displayer's variable and format.
        darkenDisplayer();
        setHightlightedDisplayer(element);
        _focusedElement = getActiveSourceElement(element);
        highlightSourceElements(_focusedElement);
        updateQuickLook();
    }

    @Override
    public void addStatusMessage(DebugStatusInformation info, boolean clearAnyError) {
        // Does nothing unless status messaging is enabled in the watch list view.
        if (WatchListView._isStatusMessagingEnabled){
    		getQuickLookDisplayer().setStatusMessage(info, clearAnyError);
    		if (!getQuickLook().isDisposed()) {
    			// An error turns the strip bright red. When clearAnyError is set and the strip is
    			// not already black, it turns black; the comparison is by Color identity from the
    			// registry.
    			if (info.getSeverity() == DebugStatusInformation.MessageSeverity.STATUS_ERROR) {
    				getQuickLook().setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("brightred"));
    			} else if (clearAnyError
    					&& (getQuickLook().getBackground() != DebugUIPlugin.getDefault().getColorRegistry().get("black"))) {
    				getQuickLook().setBackground(
    						DebugUIPlugin.getDefault().getColorRegistry()
    						.get("black"));
    			}
    			getQuickLook().layout(true, true);
    		}
    	}
    }

    @Override
    public void showHideVariablePart() {
        // Maximizing the scrolled rows hides the editor, and the editor is disabled; a null
        // maximized control restores both panes and re-enables it. The superclass is called after
        // the flag has been flipped.
        if (isVariablePartVisible()) {
            getSash().setMaximizedControl(_scrollParent);
            setVariablePartVisible(false);
            getVar().disable();

        } else {
            getSash().setMaximizedControl(null);
            setVariablePartVisible(true);
            getVar().enable();
           
        }
        super.showHideVariablePart();
    }

    public void moveToLineNumber(int lineNumber) {
        
        // Looks up the row by source start line, without the variable-section offset; if no row
        // exists for that line, nothing happens.
        PowerflowRowComposite composite = _rows.get(lineNumber);
        if (composite != null) {
            _scrollParent.showControl(composite);    
            getAndRefreshViewPort();
       }
    }

    @Override
    public void greyOutScreen() {
        if (!_scrollParent.isDisposed()) {
            // Posted to the UI thread. The content and every row turn grey, and all highlights are
            // dropped.
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    _parent.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("disabled_grey"));
                    for (Composite comp : _rows.values()) {
                        comp.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("disabled_grey"));
                    }
                    for (ASourceElement he : _highlightedElements) {
                        if (he.getStyledText() != null) {
                            he.getStyledText().setBackground(null);
                        }
                    }
                    _highlightedElements.clear();
                }
            });
        }
    }

    @Override
    public void unGreyOutScreen() {
        if (!_scrollParent.isDisposed()) {
            // Mirrors greyOutScreen: the content and rows return to white, and highlights are
            // dropped.
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    _parent.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("white"));
                    
                    for (Composite comp : _rows.values()) {
                        comp.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("white"));
                    }
                    for (ASourceElement he : _highlightedElements) {
                        if (he.getStyledText() != null) {
                            he.getStyledText().setBackground(null);
                        }
                    }
                    _highlightedElements.clear();
                }

            });
        }
    }

    @Override
    protected void clearSelection() {
        super.clearSelection();
        // Empties the selection of each element by setting it to offset 0 and length 0.
        for ( ASourceElement element: _sourceElements ) {
            element.setSelectionRange( 0, 0 );
        }
    }

    @Override
    protected AFindReplaceTarget createFindReplaceTarget() {
        return new FindReplaceTarget();
    }

    /**
     * Finds the control attached to this displayer's right side. The right neighbouring element's
     * text is tried first, then the element's other displayers. Returns that control's FormData,
     * or null when nothing is attached.
     */
    private FormData getRightFormData(ADisplayer displayer) {
        // Check if there is an ASourceElement to the right.
        ASourceElement rightElement = displayer.getElement().getRightElement();
        if (rightElement != null) {
            FormData formData = getFormData(rightElement.getStyledText(), displayer);
            if (formData != null) {
                return formData;
            }
        }

        // Check all the displayers to the right.
        for (ADisplayer aDisplayer : displayer.getElement().getDisplayers()) {
            if (aDisplayer != displayer) {
                FormData formData = getFormData(aDisplayer.getControl(), displayer);
                if (formData != null) {
                    return formData;
                }
            }
        }

        return null;
    }

    /**
     * Matches only a live control whose FormData left attachment points at this displayer's
     * control.
     */
    private FormData getFormData(Control control, ADisplayer displayer) {
        if (control != null && !control.isDisposed()) {
            Object layoutData = control.getLayoutData();
            if (layoutData instanceof FormData) {
                FormData formData = (FormData)layoutData;
                if (formData.left.control == displayer.getControl()) {
                    return formData;
                }
            }
        }
        return null;
    }

    /**
     * Takes the first positive text height among all elements. When none is positive,
     * Integer.MAX_VALUE makes getLineNumber return 1 for both ends of the viewport.
     */
    private int getRowHeight() {
        for (ASourceElement element : _sourceElements) {
            int height = element.getStyledTextHeight();
            if (height > 0) { // Not sure if the height could be zero
                return height;
            }
        }
        return Integer.MAX_VALUE;
    }
    
    @Override
    public void forceRefresh() {
        // Zeroing both stored bounds makes the next refreshViewPort pass see a change on both
        // sides and relayout.
        _minLine = 0;
        _maxLine = 0;
        refreshViewPort();    
    }
    
    /**
     * Searches the visible text, which is the top source plus a line break and the bottom source,
     * or the bottom source alone when the variable section is hidden. The converter works on the
     * bottom source only, mapping between converted element text and original offsets.
     */
    protected class FindReplaceTarget extends AFindReplaceTarget {
        private final TabToSpacesConverter _converter;
        private IDocument _document;
        private FindReplaceDocumentAdapter _findReplaceDocumentAdapter;
        
        public FindReplaceTarget() {
            IDocument document = new Document(getPowerflowInstance().getBottomSource());
            _converter = new TabToSpacesConverter(document);
            _document = getVisibleDocument();
        }
        
        /* (non-Javadoc)
         * @see com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView.AFindReplaceTarget#getSelection()
         */
        @Override
        public Point getSelection() {
            // The superclass selection wins. Otherwise the focused element's range is mapped back
            // to original source offsets and, when the variable section is shown, shifted by the
            // offset of the line where the code begins. Without a focused element the result is
            // (0, 0).
            Point selection = super.getSelection();
            if (selection != null) {
                return selection;
            }

            ASourceElement element = getFocusedElement();
            if (element != null) {
                try {
                    selection = getSelectionRange(element);
                    if (isVariablePartVisible()) {
                        selection.x += _document.getLineOffset(getVar().getLastLine());
                    }
                    return selection;
                } catch (BadLocationException e) {
                    ExceptionLogger.logException((Exception) e);
                }
            }
            return new Point(0, 0);
        }

        /* (non-Javadoc)
         * @see com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView.AFindReplaceTarget#getSelectionText()
         */
        @Override
        public String getSelectionText() {
            // The superclass text wins; otherwise the text of the focused element's selection is
            // read from the original source. Returns null when no element has focus.
            String selectionText = super.getSelectionText();
            if (selectionText != null) {
                return selectionText;
            }

            ASourceElement element = getFocusedElement();
            if (element != null) {
                try {
                    return getSelectionText(element); 
                } catch (BadLocationException e) {
                    ExceptionLogger.logException((Exception) e);
                }
            }
            return null;
        }

        /* (non-Javadoc)
         * @see com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView.AFindReplaceTarget#findAndSelect(int, java.lang.String, boolean, boolean, boolean, boolean)
         */
        @Override
        public int findAndSelect(int offset, java.lang.String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord, boolean regExSearch) {

            try {
                IRegion region = getFindReplaceDocumentAdapter().find(offset, findString, searchForward, caseSensitive, wholeWord, regExSearch);

                // Returns -1 when there is no match, and also when a BadLocationException is
                // thrown.
                if (region == null) {
                    return -1;
                }

                // All element selections are cleared before the new match is selected, so an old
                // selection does not stay next to the new one.
                PowerflowView.this.clearSelection();

                int line = _document.getLineOfOffset(region.getOffset());
                // A match in the variable section is selected in the editor, which also takes
                // focus. A match in the code is rebased to the bottom source: if the code starts
                // at offset 500, a match at 520 becomes offset 20, and 20 is returned.
                if (isVariablePartVisible() && line < getVar().getLastLine()) {
                    getVar().selectAndReveal(region.getOffset(), region.getLength());
                    Widget widget = getVar().getAbstractSourceViewer().getTextWidget();
                    setFocusedWidget(widget);
                } else {
                    if (isVariablePartVisible() && line >= getVar().getLastLine()) {
                        int codeOffset = _document.getLineOffset(getVar().getLastLine());
                        region = new Region(region.getOffset() - codeOffset, region.getLength());
                    }
                    setSelectionRange(region);
                }
                return region.getOffset();
            } catch (BadLocationException e) {
                ExceptionLogger.logException((Exception) e);
                return -1;
            }
        }

        /* (non-Javadoc)
         * @see com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView.AFindReplaceTarget#updateDocument()
         */
        @Override
        protected void updateDocument() {
            // Called when the visible text changes. The adapter is dropped and rebuilt lazily
            // around the new document.
            _document = getVisibleDocument();
            _findReplaceDocumentAdapter = null;
        }

        // ////////////////////////////////////////////////////////////////////////
        // Private methods
        // ////////////////////////////////////////////////////////////////////////

        private IDocument getVisibleDocument() {
            StringBuilder builder = new StringBuilder();
            if (isVariablePartVisible()) {
                builder.append(getPowerflowInstance().getTopSource());
                // The system line separator joins the two parts, so the bottom source begins on
                // its own line.
                builder.append(System.lineSeparator());
            }
            builder.append(getPowerflowInstance().getBottomSource());
            return new Document(builder.toString());
        }

        private FindReplaceDocumentAdapter getFindReplaceDocumentAdapter() {
            if (_findReplaceDocumentAdapter == null) {
                _findReplaceDocumentAdapter = new FindReplaceDocumentAdapter(_document);
            }
            return _findReplaceDocumentAdapter;
        }

        /**
         * Returns the element whose text widget has focus; returns null when the editor or nothing
         * has focus.
         */
        private ASourceElement getFocusedElement() {
            Widget focusedWidget = getFocusedWidget();
            if (focusedWidget != null && !focusedWidget.isDisposed()) {
                for (ASourceElement element : _sourceElements) {
                    if (element.getStyledText() == focusedWidget) {
                        return element;
                    }
                }
            }
            return null;
        }

        /**
         * The element's local selection, in converted text, is mapped to an offset and length in
         * the original bottom source, starting from the element's start line and position.
         */
        private Point getSelectionRange(ASourceElement element) throws BadLocationException {
            Point p = element.getSelectionRange();

            IRegion region = _converter.getOriginalRegion(element.getStartLine(), element.getStartPos(), p.x, p.y);

            int offset = region.getOffset();
            return new Point(offset, region.getLength());
        }

        private String getSelectionText(ASourceElement element) throws BadLocationException {
            Point p = getSelectionRange(element);
            return this._converter.getOriginalText(p.x, p.y);
        }

        /**
         * Both ends of the region are turned into original line and position. The view scrolls to
         * the start line, and every element that intersects the span receives its own slice. Focus
         * ends on the last intersecting element whose text widget is still alive.
         */
        private void setSelectionRange(IRegion region) throws BadLocationException {
            int startOffset = region.getOffset();
            int endOffset = startOffset + region.getLength();
            int startLine = _converter.getOriginalLine(startOffset);
            int startPos = _converter.getOriginalPos(startOffset);
            int endLine = _converter.getOriginalLine(endOffset);
            int endPos = _converter.getOriginalPos(endOffset);
            moveToLineNumber(startLine);

            for (ASourceElement element : _sourceElements) {
                if (element.intersect(startPos, endPos, startLine, endLine)) {
                   setSelectionRange(region, element);
                   if (element.getStyledText() != null && !element.getStyledText().isDisposed() ) {
                       setFocusedWidget(element.getStyledText());
                   }
                }
            }
        }

        private void setSelectionRange(IRegion region, ASourceElement element) throws BadLocationException {
            // The converter clips the region to this element's start and end line and position,
            // giving a selection relative to the element.
            IRegion selectionRegion = _converter.getRegion(region, element.getStartLine(), element.getStartPos(), element.getEndLine(), element.getEndPos());
            element.setSelectionRange(selectionRegion.getOffset(), selectionRegion.getLength());
        }
    }

    private class FontChangeListener implements IPropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Only the preference font named by FontUtilities matters here. Rows take the new
            // font, and the stored bounds are zeroed so the viewport is recomputed with the new
            // row height.
            if (FontUtilities.getPreferenceName().equals(event.getProperty())) {            
                for (PowerflowRowComposite row : _rows.values()) {
                    row.updateFont();
                }
                _minLine = 0;
                _maxLine = 0;
                getAndRefreshViewPort();
                
            }
        }

    }
}
