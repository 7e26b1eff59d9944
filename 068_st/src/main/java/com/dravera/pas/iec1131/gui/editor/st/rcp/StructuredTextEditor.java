/*
 * Provides the Eclipse text editor for the code section of a POU written in structured text, built
 * on the shared IEC 1131 editor base. Each constructor installs a structured-text source viewer
 * configuration, which later supplies the code scanner and the formatting strategy. The init
 * method binds the editor to the POU carried by its input. The doSave method writes the whole
 * document back as that POU's code section through POUController. A key listener held in a field
 * is prepended to the source viewer when the viewer is built and removed from it on dispose, so
 * both steps act on the same instance.
 */
package com.dravera.pas.iec1131.gui.editor.st.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CodeSectionLineNumberChangeRulerColumn;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.st.StructuredCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.st.StructuredTextEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.ITextViewerExtension;
import org.eclipse.jface.text.link.ILinkedModeListener;
import org.eclipse.jface.text.link.LinkedModeModel;
import org.eclipse.jface.text.source.IChangeRulerColumn;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.IVerticalRulerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * the structured text editor in Common
 * 
 */
public class StructuredTextEditor extends A1131TextEditor {

    /** the editor id */
    public static final String EDITOR_ID             = EditorClassNames.ST_EDITOR;

    /**
     * One listener instance is shared by createSourceViewer and dispose, because removal must be
     * given the same object that was added.
     */
    private final NewLineFormatter _newLineInserter  = new NewLineFormatter();

    /**
     * the preference store key to determine if brackets should be highlighted
     * in the structured text editor
     */
    public static final String EDITOR_MATCHING_BRACKETS       = "matchingBrackets"; //$NON-NLS-1$

    /**
     * the preference store key for the color used when highlighting brackets in
     * the structured text editor
     */
    public static final String EDITOR_MATCHING_BRACKETS_COLOR = "matchingBracketsColor"; //$NON-NLS-1$


    /**
     * standard constructor
     */
    public StructuredTextEditor() {
        // The configuration receives this editor so its parts can call back into it.
        // getCodeScanner and getFormatStrategy cast it back to this configuration type, so
        // installing another type would make those casts fail.
        setSourceViewerConfiguration(new StructuredTextEditorSourceViewerConfiguration(this));
    }


    /**
     * standard constructor
     * 
     * @param editorInput
     */
    public StructuredTextEditor(final IEditorInput editorInput) {
        // The editorInput parameter is unused. This constructor differs from the no-argument one
        // only in giving the configuration a CommonEditorTextHover bound to this editor.
        SourceEditorViewerConfiguration configuration = new StructuredTextEditorSourceViewerConfiguration(
                new CommonEditorTextHover(this), this);
        setSourceViewerConfiguration(configuration);
    }


    @Override
    public void init(final IEditorSite site, final IEditorInput input) throws PartInitException {
        super.init(site, input);
        EditorHelper.initializeEditor(input, this, EditorSections.CODE_SECTION);
        // The input is cast to POUEditorInput, so any other input type throws ClassCastException
        // here, after the base and helper initialization have already run.
        POU pou = ((POUEditorInput)input).getPOU();
        // The action resolver and the POU and project binding both key on the POU id and the code
        // section, the same pair doSave passes when saving.
        setActionResolver(new Iec1131ActionResolver(pou.getId(), this, EditorSections.CODE_SECTION));
        setPOUAndProject(pou.getId(), pou.getProject());
    }


    /**
     * @return the scanner used to adapt format the code section
     */
    public CommonTextEditorCodeScanner getCodeScanner() {
        // Both casts assume the configuration built in the constructors and a scanner of type
        // CommonTextEditorCodeScanner; any other type throws ClassCastException.
        StructuredTextEditorSourceViewerConfiguration config = (StructuredTextEditorSourceViewerConfiguration)getSourceViewerConfiguration();
        CommonTextEditorCodeScanner codeScanner = (CommonTextEditorCodeScanner)config.getScanner();
        return codeScanner;
    }


    @Override
    public void doSave(final IProgressMonitor progressMonitor) {
        // The base save runs first. Then the full current document text is stored as the POU's
        // code section, and the vertical ruler is redrawn to reflect the saved state.
        super.doSave(progressMonitor);
        POUController.savePOU(this,
                getEditorInput(),
                getDocumentProvider()
                        .getDocument(getEditorInput()).get(),
                true,
                ((POU)getPOU()).getId(),
                EditorSections.CODE_SECTION);
        updateVerticalRuler();
    }


    /**
     * @return the formatting strategy used to format the ST code
     */
    public SSPTextEditorFormattingStrategy getFormatStrategy() {
        return ((StructuredTextEditorSourceViewerConfiguration)getSourceViewerConfiguration()).getFormattingStrategy();
    }


    /*
     * (non-Javadoc)
     * @see
     * com.dravera.pas.iec1131.gui.editor.A1131TextEditor#getPouFromEditorInput(
     * org.eclipse.ui.IEditorInput)
     */
    @Override
    public POU getPouFromEditorInput(final IEditorInput editorInput) {
        // Uses the same cast as init, so an input that is not a POUEditorInput throws
        // ClassCastException. A null POU is returned unchanged.
        final POUEditorInput pInput = (POUEditorInput)editorInput;
        final POU pou = pInput.getPOU();
        return pou;
    }


    /*
     * (non-Javadoc)
     * @see
     * com.dravera.pas.iec1131.gui.editor.A1131TextEditor#dispose()
     */
    @Override
    public void dispose() {
        ISourceViewer sourceViewer = getSourceViewer();
        // Removal is done only when the viewer supports ITextViewerExtension, mirroring the
        // condition under which createSourceViewer added the listener. It runs before
        // super.dispose.
        if (sourceViewer instanceof ITextViewerExtension) {
            ((ITextViewerExtension)sourceViewer).removeVerifyKeyListener(_newLineInserter);
        }
        super.dispose();
    }


    /*
     * (non-Javadoc)
     * @see com.dravera.pas.iec1131.gui.editor.A1131TextEditor#getEditorId()
     */
    @Override
    public String getEditorId() {
        return StructuredTextEditor.EDITOR_ID;
    }


    /*
     * (non-Javadoc)
     * @see
     * com.dravera.pas.iec1131.gui.editor.A1131TextEditor#getPouHalId()
     */
    @Override
    public String getPouHalId() {
        // The enum constant name of the code section serves as the HAL id.
        return EditorSections.CODE_SECTION.name();
    }


    /*
     * (non-Javadoc)
     * @see
     * com.dravera.pas.iec1131.gui.editor.A1131TextEditor#createSourceViewer
     * (org.eclipse.swt.widgets.Composite,
     * org.eclipse.jface.text.source.IVerticalRuler, int)
     */
    @Override
    protected ISourceViewer createSourceViewer(final Composite parent, final IVerticalRuler ruler, final int styles) {
        ISourceViewer sourceViewer = super.createSourceViewer(parent, ruler, styles);
        // Prepending puts this listener ahead of those already registered, so it sees each key
        // event before they do.
        if (sourceViewer instanceof ITextViewerExtension) {
            ((ITextViewerExtension)sourceViewer).prependVerifyKeyListener(_newLineInserter);
        }
        return sourceViewer;
    }


    @Override
    protected IVerticalRulerColumn createLineNumberRulerColumn() {
        // The column numbers lines starting from startingLineNumber. It is stored in the inherited
        // fLineNumberRulerColumn, given the change hover, and then set up by the base initializer
        // before being returned.
        fLineNumberRulerColumn = new CodeSectionLineNumberChangeRulerColumn(getSharedColors(), startingLineNumber);
        ((IChangeRulerColumn)fLineNumberRulerColumn).setHover(createChangeHover());
        initializeLineNumberRulerColumn(fLineNumberRulerColumn);
        return fLineNumberRulerColumn;
    }


    /**
     * Receives verify-key events from the source viewer. Its linked-mode callbacks have empty
     * bodies.
     */
    private class NewLineFormatter implements VerifyKeyListener, ILinkedModeListener {

        public NewLineFormatter() {
            // do nothing
        }


        /*
         * (non-Javadoc)
         * @see
         * org.eclipse.swt.custom.VerifyKeyListener#verifyKey(org.eclipse.swt
         * .events.VerifyEvent)
         */
        public void verifyKey(final VerifyEvent event) {

            // Returns at once for events already cancelled by an earlier listener (doit false) and
            // whenever the editor is not in smart insert mode.
            if (!event.doit || StructuredTextEditor.SMART_INSERT != getInsertMode()) {
                return;
            }

            // Only the carriage return key is examined; every other key passes through untouched.
            switch (event.keyCode) {
                case SWT.CR:
                    final ISourceViewer sourceViewer = getSourceViewer();
                    sourceViewer.getDocument();
                    final Point selection = sourceViewer.getSelectedRange();
                    if (selection.x > 0) {
                    } else {
                    }
                    break;
            }
        }


        @Override
        public void left(final LinkedModeModel model, final int flags) {
        }


        @Override
        public void resume(final LinkedModeModel model, final int flags) {
        }


        @Override
        public void suspend(final LinkedModeModel model) {
        }
    }


    /**
     * Line number change listeners handed to this editor are ignored and never registered.
     */
    @Override
    public void handleListener(LineNumberChangeListener listener) {
        // do nothing
    }

    
    /* (non-Javadoc)
     * @see com.dravera.pas.iec1131.gui.editor.A1131TextEditor#refreshEditorImage()
     */
    @Override
    public void refreshEditorImage() {
        // Firing PROP_TITLE tells listeners on this part that its title and title image should be
        // re-read.
        firePropertyChange(PROP_TITLE);
    }


    @Override
    protected List<String> getKeywords() {
        // Builds a new syntax provider on each call and returns its full syntax list as the
        // keyword list.
        return (new StructuredCodeSyntaxProvider()).getAllSyntax();
    }
}
