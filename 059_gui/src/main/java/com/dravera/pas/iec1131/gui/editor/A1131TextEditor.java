package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.editor.csh.CSHManager;
import com.dravera.pas.iec1131.gui.editor.csh.CSHUtil;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.findreplace.action.TextFindReplaceAction;
import com.dravera.pas.iec1131.gui.utilities.FontUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.WorkbenchPreferencePage1;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.folding.AbstractCodeFoldingProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.ISourceViewerExtension2;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Abstract IEC 1131 editor class from which all text editors must derive.
 */
public abstract class A1131TextEditor extends ASourceEditor implements ITabbedPropertySheetPageContributor, LineNumberChangeListener, IContextHelpProvider {
	
	/* The document provider which provides access to an editor document. */
    private A1131TextEditorDocumentProvider _documentProvider = new A1131TextEditorDocumentProvider();

    /* Code folding provider instance for this editor. */
    private A1131TextEditorCodeFolding _codeFoldingProvider;

    /* Singleton reference to the code find and replace instance for the A1131 editors. */
    private static TextFindReplaceAction _action = null;
    
    /**
     * The line number on which a modified code fragment starts.
     */
    protected int startingLineNumber = 0;

    /**
     * Value of a position in the source viewer.
     */
    private static class PositionLabelValue {

        /**
         * The actual value.
         */
        public int fValue;

        /*
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return String.valueOf(fValue);
        }
    }

    /**
     * Statusline text that displays a position in the source viewer.
     */
    /* Displays the localized pattern of the line / column position. */
    public static String Editor_statusline_position_pattern = "{0} : {1}"; //$NON-NLS-1$

    /* The pattern with which to display the line / column positions of the cursor. */
    private final String fPositionLabelPattern = Editor_statusline_position_pattern;

    /* The instance of the Label value which display the line position of the cursor. */
    private final PositionLabelValue fLineLabel = new PositionLabelValue();

    /* The instance of the Label value which display the column position of the cursor. */
    private final PositionLabelValue fColumnLabel = new PositionLabelValue();

    /* The arguments to supply to the cursor position pattern. */
    private final Object[] fPositionLabelPatternArguments = { fLineLabel, fColumnLabel };

    /*
     * Cached object to store and check decorating variables.
     */
    private Map<String, DecoratingVarsInfo> semanticInfo;

    /**
     * Constructor.
     */
    public A1131TextEditor() {
        setMyDocumentProvider(_documentProvider);
    }

    /**
     * Creates the SWT controls for this workbench part.
     *
     * @param parent
     *          The Composite control.
     *
     * @see ASourceEditor
     */
    @Override
    public void createPartControl(Composite parent) {

        super.createPartControl(parent);

        EditorProjectionViewer viewer = (EditorProjectionViewer) getSourceViewer();

        // Post-selection events arrive after the selection settles, so occurrence marking does not
        // run on every caret step.
        viewer.addPostSelectionChangedListener(new ISelectionChangedListener() {

            /**
             * Update the original variable occurrences
             *
             * @param event
             *            The selection changed event.
             */
            public void selectionChanged(SelectionChangedEvent event) {
                /* Ignore if the selection is another type than the TextSelection. */
                if (!(event.getSelection() instanceof TextSelection)) {
                    return;
                }

                /* Update the occurrences of variables */
                com.dravera.pas.iec1131.gui.editor.MarkVariableOccurrences.updateOccurrences(A1131TextEditor.this);
            }
        });
    }

    /**
     * Adapt the source viewer after its creation.
     *
     * @see ASourceEditor for the exact lifecycle of methods and events.
     */
    @Override
    protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		
        ISourceViewer sourceViewer = super.createSourceViewer(parent, ruler, styles);
		
		/* Adapt tool tip for the overview ruler. */
        getOverviewRuler().getHeaderControl().addMouseTrackListener(new MouseTrackAdapter() {

            @Override
            public void mouseEnter(MouseEvent e) {
                Control canvas = getOverviewRuler().getHeaderControl();
                String toolTip = canvas.getToolTipText();
                if (toolTip != null) {
                    /* toolTip: "Problems|Errors: x|Warnings: Y" */
                    toolTip = toolTip.replaceAll("Errors", PASMessages.ProblemView_LABEL_Errors); 
                    toolTip = toolTip.replaceAll("Warnings", PASMessages.ProblemView_LABEL_Warnings); 
                    canvas.setToolTipText(toolTip);
                }
            }
        });

        /* Ctrl + mouse wheel changes the font size. */
        parent.addMouseWheelListener(new MouseWheelListener() {
            public void mouseScrolled(MouseEvent e) {
                // The wheel changes the font size only while Ctrl is held. The sign of count gives
                // the direction, and 0 does nothing.
                if ((e.stateMask & SWT.CTRL) != 0) {
                    if(e.count > 0) FontUtilities.increaseFontSize();
                    else if(e.count < 0) FontUtilities.decreaseFontSize();
                }
            }
        });
		
        return sourceViewer;
    }

    /**
     * Setter for the document provider.
     */
    protected void setMyDocumentProvider(IDocumentProvider provider) {
        // The argument is ignored. The field _documentProvider is always what gets installed.
        setDocumentProvider(_documentProvider);
    }

    /**
     * Retrieve the document from this editor.
     */
    @Override
    public IDocument getDocument() {
        if (getEditorInput() == null || _documentProvider == null) {
            return null;
        }
        IDocument document = _documentProvider.getDocument(getEditorInput());
        return document;
    }

    /**
     * Return the POU from the editor input.
     * 
     * Override.
     */
    public abstract POU getPouFromEditorInput(IEditorInput input);

    /**
     * Update the vertical ruler.
     */
    public void updateVerticalRuler() {
        IVerticalRuler v = getVerticalRuler();

        if (v != null) {
            v.update();
        }
    }

    /**
     * Clean up.
     *
     * @see ASourceEditor for the exact lifecycle of methods and events.
     */
    @Override
    public void dispose() {
        _codeFoldingProvider = null;
        _documentProvider = null;
        // Because _action is static, closing any editor also clears the find/replace action shared
        // with the other open editors.
        _action = null;
        super.dispose();
    }

    /**
     * Fill the context menu.
     *
     * @param menu
     *            The menu.
     */
    @Override
    protected void rulerContextMenuAboutToShow(IMenuManager menu) {
        super.rulerContextMenuAboutToShow(menu);
        IAction action = getAction(ITextEditorActionConstants.QUICK_ASSIST);
        // The ruler line is zero-based, which is the form isAnnotationQuickFixable expects.
        int lineNumber = getVerticalRuler().getLineOfLastMouseButtonActivity();
        if (!isAnnotationQuickFixable(lineNumber)) {
            /* Just disable it */
            action.setEnabled(false);
        } else {
            /* Enable the action */
            action.setEnabled(true);
        }
    }

    /**
     * Find the quick fix menu item.
     * 
     * @param menu The menu.
     */
    private IContributionItem findQuickFixMenuItem(IMenuManager menu) {
        for (IContributionItem m : menu.getItems()) {
            if (m instanceof ActionContributionItem) {
                ActionContributionItem item = (ActionContributionItem) m;
                // The id is matched without regard to case, and items with no id are skipped.
                if (item.getId() != null && item.getId().equalsIgnoreCase(ITextEditorActionConstants.QUICK_ASSIST)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Fill the context menu.
     *
     * @param menu
     *            The menu.
     */
    @Override
    protected void editorContextMenuAboutToShow(IMenuManager menu) {
        super.editorContextMenuAboutToShow(menu);

        try {
            IDocument document = getDocument();
            // The caret offset is turned into a zero-based line so it matches the ruler line used
            // for quick fixes.
            int editorLineNumber = document.getLineOfOffset(getCaretOffset());

            /* Add the quick fix menu item. */
            IContributionItem item = findQuickFixMenuItem(menu);

            // A menu item that already exists is hidden or shown again, and is only created when
            // it is missing. That way repeated menu openings do not add duplicate entries.
            if (!isAnnotationQuickFixable(editorLineNumber)) {
                if (item != null) {
                    item.setVisible(false);
                }
            } else {
                if (item == null) {
                    /* Create the menu action. */
                    addAction(menu, ITextEditorActionConstants.GROUP_EDIT, ITextEditorActionConstants.QUICK_ASSIST);
                    item = findQuickFixMenuItem(menu);
                }
                item.setVisible(true);
            }
        } catch (BadLocationException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            getLogger().error(e, e.fillInStackTrace());
        }
    }

    /**
     * Determine if any annotation in the ruler model or associated marker has a
     * quick fix.
     * 
     * The editor line number is determined by viewer position, [0..n] and not
     * document line [1..n].
     * 
     * @param editorLineNumber
     *            The editor line number. See IVerticalRuler#getLineOfLastMouseButtonActivity
     * @return if the quick fix is applicable, false otherwise.
     */
    private boolean isAnnotationQuickFixable(int editorLineNumber) {
        Iterator<?> iterator = getVerticalRuler().getModel().getAnnotationIterator();

        /* This marker annotations that are quick fixable. */
        ArrayList<MarkerAnnotation> fAnnotations = new ArrayList<MarkerAnnotation>();

        while (iterator.hasNext()) {
            Annotation annotation = (Annotation) iterator.next();
            if (!(annotation instanceof MarkerAnnotation)) {
                continue;
            }
            
            /* Get the marker and see if it has quick fixable problems. */
            MarkerAnnotation markerAnnotation = (MarkerAnnotation) annotation;
            IMarker marker = ((MarkerAnnotation) markerAnnotation).getMarker();

            try {
                Integer i = (Integer) marker.getAttribute(IMarker.LINE_NUMBER);
                // Marker LINE_NUMBER is one-based while the ruler line is zero-based, so ruler
                // line 0 matches marker line 1.
                if (i != null && i.intValue() == editorLineNumber + 1) {
                    /* If the quick fix state is set and is has quick fixable info then we are done. */
                    if (markerAnnotation.isQuickFixableStateSet() && markerAnnotation.isQuickFixable()) {
                        fAnnotations.add(markerAnnotation);
                    }
                }
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
                getLogger().error(e, e.fillInStackTrace());
            }
        }

        if (!fAnnotations.isEmpty()) {
            /* Found a quick fixable thing. */
            return true;
        }

        return false;
    }

    /**
     * Refresh the quick fix related components to that we get care of a possible changed ruler
     * selection that may case the quick fix to be updated.
     */
    public void resetTitleToolTip() {
        super.setTitleToolTip(getTitleToolTip());
        return;
    }

    /* Return the requested adapter. */
    @SuppressWarnings("unchecked")
	@Override
    public Object getAdapter(Class adapter) {

        /* Use the Tab contributer for property pages below the Properties Tabs. */
        if (adapter == IPropertySheetPage.class) {
            return new TabbedPropertySheetPage(this);
        }
        if (POU.class.equals(adapter)) {
        	return getPOU();
        }
        return super.getAdapter(adapter);
    }

    /**
     * Returns the contributor id for the tabbed property sheet.
     */
    public String getContributorId() {
        return "com.dravera.pas.platform.gui.internal.control.ProjView";
    }

    /* Return the code folding provider. */
    public AbstractCodeFoldingProvider getCodeFoldingProvider() {
        return _codeFoldingProvider;
    }

    /**
     * Create the code folding provider.
     *
     * @param editor
     *            The text editor.
     * @param viewer
     *            The source viewer.
     */
    public void createCodeFoldingProvider(ASourceEditor editor, ProjectionViewer viewer) {
        _codeFoldingProvider = new A1131TextEditorCodeFolding(editor, viewer);
    }	

	/* Returns the action for finding and replacing text. */
    @Override
	public Action getFindReplaceAction() {
		// There is one static action shared by all A1131 editors. The previous one loses its focus
		// listeners before it is replaced, so it cannot keep reacting to focus for another editor.
		if (null != _action) {
			_action.clearFocusListeners();
			_action = null;
		}
		_action = new TextFindReplaceAction(this);
		return _action;
	}

    /* Returns the only (single) instance of the code scanner within the text editor. */
    public abstract CommonTextEditorCodeScanner getCodeScanner();


    /**
     * Update the semantic highlighting for variables and function block instances.
     * 
     * @param names
     *            The variable names/infos to search for.
     */
    public void updateSemanticColoring(Map<String, DecoratingVarsInfo> names) {
        // The names are kept so resetConfiguration can reapply the same decorations after the
        // viewer is reconfigured.
        semanticInfo = names;
        IEditorInput input = getEditorInput();
        POU pou = getPouFromEditorInput(input);
        IPasProject proj = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
        ((CommonTextEditorCodeScanner) getCodeScanner()).updateSemanticDecorations(names, proj);

        // must update on the display thread only
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                ISourceViewer source = getAbstractSourceViewer();
                /* In some scenarios it may be possible that the source viewer has not been finished
                 * initializing, at the time this code gets executed. */
                if (source != null) {
                    source.invalidateTextPresentation();
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.dravera.pas.platform.gui.texteditor.ASourceEditor#doSetInput(org.eclipse.ui.IEditorInput)
     */
    @Override
    protected void doSetInput(IEditorInput input) {
        if (input instanceof POUEditorInput) {
            super.doSetInput(input);
        } else if (input instanceof FileEditorInput) {
        	FileEditorInput fileInput = (FileEditorInput) input;
            IFile file = fileInput.getFile();
            // This branch assumes the editor already holds a POUEditorInput. The incoming file is
            // moved onto that input so the POU context stays in place, and the FileEditorInput is
            // never set directly. If no POUEditorInput is set yet, the cast fails.
            POUEditorInput editorInout = (POUEditorInput) getEditorInput();
            editorInout.setFile(file);
            super.doSetInput(editorInout);
        }
    }

    /**
     * {@inheritDoc}
     * @see com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener#lineNumberChanged(int)
     */
    public void lineNumberChanged(int num) {
        startingLineNumber = num;
        if(this.fLineNumberRulerColumn != null && 
        		this.fLineNumberRulerColumn instanceof CodeSectionLineNumberChangeRulerColumn) {
        	((CodeSectionLineNumberChangeRulerColumn) fLineNumberRulerColumn)
        		.updateStartingLineNumber(startingLineNumber);
        }
		CompositeRuler cruler = (CompositeRuler) getVerticalRuler();
		if (cruler != null) {
			cruler.update();
		}
    }
    
    /**
     * Returns the position of the caret as line- and column number.
     *
     * @return The line, character position and selected range
     */
    protected String getCursorPosition() {
        if (getSourceViewer() == null) {
            return fErrorLabel;
        }

        StyledText styledText = getSourceViewer().getTextWidget();
        // The widget offset is turned into a model offset because folded regions make the widget
        // text shorter than the document.
        int caret = widgetOffset2ModelOffset(getSourceViewer(), styledText.getCaretOffset());

        IDocument document = getSourceViewer().getDocument();
        if (document == null) {
            return fErrorLabel;
        }

        /* Compute line and column position. */
        try {

            int line = document.getLineOfOffset(caret);

            int lineOffset = document.getLineOffset(line);
            int tabWidth = styledText.getTabs();
            int column = 0;
            for (int i = lineOffset; i < caret; i++) {
                if ('\t' == document.getChar(i)) {
                    // A tab advances to the next multiple of the tab width, so with width 4 a tab
                    // at column 5 moves to column 8 (5 + 4 - 1). A width of 0 adds nothing, which
                    // also keeps the modulo from dividing by zero.
                    column = column + tabWidth - (tabWidth == 0 ? 0 : column % tabWidth);
                } else {
                    column++;
                }
            }

            // The document line is zero-based and counts from the start of the shown fragment.
            // Adding startingLineNumber and 1 gives the line inside the whole POU, so document
            // line 2 with a start of 10 is shown as line 13.
            fLineLabel.fValue = line + startingLineNumber + 1;
            fColumnLabel.fValue = column + 1;
            return NLS.bind(fPositionLabelPattern, fPositionLabelPatternArguments);

        } catch (BadLocationException x) {
            ExceptionLogger.logException(x);
            return fErrorLabel;
        }
    }

    /*
     * Notify listeners that the POU has changed.
     */
    protected void notifyOfSave() {
        POU p = (POU) getPOU();
        PlatformLinkNotifier.getInstance().notifyObjectsChanged(
                PlatformLogicPlugin.getProjectManager().getPasProject(p.getProject()), Link.Domain.IEC1131,
                Collections.singletonList(new Link(null, p.getLink().getType())));
    }

    public void keyReleased(KeyEvent e) {
        // Try to capture the <ENTER> key and enter end tags
        boolean activeCodeCompletion = PlatformUI.getPreferenceStore()
                .getBoolean(WorkbenchPreferencePage1.AUTO_COMPLETION);

        /**
         * A <ENTER>, \r is one char in eclipse, was pressed. When auto code completion is off, we want to
         * enter the end tags when the <ENTER> key is pressed. Note we must not do this when code
         * completion is on, as it will do this already, nor in a read-only editor, where <ENTER>
         * changed nothing.
         */
        if (!activeCodeCompletion && isEditable() && (e.keyCode == SWT.CR || e.character == '\r')) {
            TextViewer v = (TextViewer) getSourceViewer();
            Point selection = v.getSelectedRange();
            // End tags are added only when the caret sits past offset 0 with no text selected. A
            // range selection or a caret at the very start of the document does nothing.
            if (selection.x != 0 && selection.y == 0) {
                getFormatStrategy().enterEndTags(getDocument(), v);
            }
        }
    }

    public String getHelpID() {
        String cshKey = populateHelpID();
        return cshKey != null ? cshKey : getSite().getId();
    }

    private String populateHelpID() {
        if (getEditorInput() instanceof POUEditorInput) {
            POUEditorInput pouEditorInput = (POUEditorInput) getEditorInput();
            String editorClassName = pouEditorInput.getEditorClassName();
            EditorSections editorSection = CSHUtil.getEditorSectionEquivalent(editorClassName);
            if (editorSection != null) {
	            POU pou = getPouFromEditorInput(pouEditorInput);
	            PSection sectionNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou, editorSection);
	            // A help key is returned only when both the editor section and its AST section can
	            // be resolved. Otherwise getHelpID falls back to the site id.
	            if (sectionNode != null) {
	                // shouldn't get to here unless section node exists
	                CSHManager cshm = new CSHManager(this, sectionNode);
	                String cshKey = cshm.getContextSensitiveHelpKey();
	                return cshKey;
	            }
            }
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.editors.text.TextEditor#doSave(org.eclipse.core.runtime.
     * IProgressMonitor)
     */
    @Override
	public void doSave(IProgressMonitor progressMonitor) {
		IEditorInput input = getEditorInput();
		if (input instanceof POUEditorInput) {
			POUEditorInput editorInput = (POUEditorInput) input;
			try {
				// Saving waits for the running reconcile to finish so the document is not saved
				// mid-reconcile. If the wait is interrupted, the error is logged and the save
				// still goes ahead.
				editorInput.waitWhileReconcile();
			} catch (InterruptedException e) {
				getLogger().error("Error occured while validating save!", e);
			}
		}
		super.doSave(progressMonitor);
	}

    /**
     * This will trigger a fancification on the editor.
     */
    public void updateFancification() {
    	IEditorInput input = getEditorInput();
        POU pou = getPouFromEditorInput(input);
        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
        
        // When the project is inactive, an empty map clears every semantic highlight instead of
        // running the reconciler. Otherwise the input is assumed to be a POUEditorInput.
        if (!project.isActive()) {
		    // just remove all semantic highlighting
		    updateSemanticColoring(new HashMap<String, DecoratingVarsInfo>());
		} else {
			POUEditorInput editorInput = (POUEditorInput) input;
			IReconcilingStrategy reconcilingStrategy = editorInput.getReconcilingStrategy();
			if (reconcilingStrategy instanceof Reconciler) {
				((Reconciler) reconcilingStrategy).fancify(pou, this, false);
			}
		}
    }

    public void resetConfiguration(IPasProject pasProject) {
        ISourceViewer source = this.getAbstractSourceViewer();
        // The order matters. Decoration support is removed before unconfigure and put back after
        // configure, and the semantic decorations are reapplied last. semanticInfo is null until
        // updateSemanticColoring has run at least once.
        if (source != null) {
            this.getSourceViewerDecorationSupport(source).uninstall();

            ((ISourceViewerExtension2) source).unconfigure();

            source.configure(getSourceViewerConfiguration());

            this.getSourceViewerDecorationSupport(source).install(getPreferenceStore());

            CommonTextEditorCodeScanner codeScanner = getCodeScanner();
            codeScanner.updateSemanticDecorations(semanticInfo, pasProject);
            source.invalidateTextPresentation();
        }
    }

    protected void runOnDisplayThread(Runnable r) {
        // Runs the task at once when already on a UI thread. From any other thread it is posted to
        // run later, so the caller does not wait for it.
        if (Display.getCurrent() != null) {
            r.run();
        } else {
            Display.getDefault().asyncExec(r);
        }
    }
}
