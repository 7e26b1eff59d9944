/*
 * Renames one identifier throughout a single POU's source document as an LTK text change. All
 * edits go under one MultiTextEdit root that spans the whole source. addRenameEdit picks the
 * offset by where the node sits: a null node means the POU's own name in its header, IL/STL code
 * nodes are shifted past the variable section, LD/SFC code nodes go to the graphical change, and
 * other sections map line and column directly. On commit the graphical diagram is saved first,
 * then RenameDelegate receives the edited document together with the variable section.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.TextChange;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.text.edits.UndoEdit;

public class RenameTextEditorChange extends TextChange
{
    private final RenameInfo info;
    private Document _source;
    private Document _varSource;
    private POU _pou;
    private RenameGraphicalEditorChange _renameGraphicalChange;
    
    
    public RenameTextEditorChange(RenameInfo info, IDocument source, IDocument varSource, String namePOU, POU pou)
    {
        super(namePOU);
        this.info = info;
        _source = (Document)source;
        _varSource = (Document)varSource;
        _pou = pou;
        // The root covers offsets 0 to the source length, so every ReplaceEdit added later must
        // fall inside this range and must not overlap another edit.
        MultiTextEdit root = new MultiTextEdit(0, _source.get().length());
        setEdit(root);
        //Check if we have to process a graphical pou
        if(isGraphicalPOU(_pou))
        {
        	// The graphical change exists only for LD and SFC programs, and addRenameEdit and
        	// commit use it only in those cases.
        	_renameGraphicalChange = new RenameGraphicalEditorChange(info, _pou);
        }
    }


    @Override
    public void initializeValidationData(IProgressMonitor pm)
    {
        // Do nothing
    }

    @Override
    public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException, OperationCanceledException
    {
        return null;
    }


    public void addRenameEdit(TextNode node)
    {
        if (node == null)
        {
            if (_pou instanceof ProgramImpl)
            {
                ProgramType type = ((ProgramImpl) _pou).getType();
                // A null node stands for the POU name in its header, placed just after the program
                // type keyword and one separator. A 7-character literal gives offset 8.
                int offset = type.getLiteral().length() + 1;
                addEdit(new ReplaceEdit(offset, info.getOldName().length(), info.getNewName()));
            }
        }
        else
        {
            // Nodes are routed by the section that encloses them: code sections depend on the POU
            // language, and any other section is edited in place.
            PSection section = Utilities.reverseUpToPSection(node);
            if (section instanceof ACodeSection)
            {
                if (_pou instanceof ProgramImpl)
                {
                    PouLangGetter langGetter = new PouLangGetter();
                    section.apply(langGetter);
                    switch (langGetter.getLanguage())
                    {
                        case IL:
                        case STL:
                        {
                            addEdit(new ReplaceEdit(getOffsetForCodeSection(node), info.getOldName().length(),
                                            info.getNewName()));
                            break;
                        }
                        case LD:
                        {
                        	// LD and SFC code is not held as text here, so the rename is recorded
                        	// on the diagram instead of as a ReplaceEdit.
                        	_renameGraphicalChange.addGraphicalRenameEdit(node);
                            break;
                        }
                        case SFC:
                        {
                        	_renameGraphicalChange.addGraphicalRenameEdit(node);
                        	break;
                        }
                        default:
                        {
                            break;
                        }
                    }
                }
            }
            else
            {
                // The edit length is the length of the trimmed old name, so it assumes the node's
                // text equals that name.
                addEdit(new ReplaceEdit(getOffset(node), info.getOldName().length(), info.getNewName()));
            }
        }
    }

    /**
     * For graphical POUs only the variable section of the document is returned, otherwise the whole document
     */
    @Override
    public IDocument getCurrentDocument(IProgressMonitor pm) throws CoreException
    {
    	IDocument current = super.getCurrentDocument(pm);
    	if(isGraphicalPOU(_pou))
    	{
    		try
			{
    			// For a graphical POU, the current document is cut at the start of the line whose
    			// index equals the variable-source line count. The text before that point is
    			// returned as a separate Document.
    			int numLinesVarSection = _varSource.getNumberOfLines();
				int offset = current.getLineOffset(numLinesVarSection);
				String varSection = current.get(0, offset); //get Var section from whole document
				return new Document(varSection);
				
			} catch (BadLocationException e)
			{
				ExceptionLogger.logException(e);
			}
    	}
		
    	return current;
    }

    private boolean isGraphicalPOU(POU pou)
	{
    	if(_pou instanceof Program && (((Program)_pou).getLanguage() == POULanguage.LD || ((Program)_pou).getLanguage() == POULanguage.SFC))
    	{
    		return true;
    	}
		return false;
	}


	/**
	 * The stored source is returned as is, and releaseDocument does nothing, so edits are applied
	 * to this same Document instance.
	 */
	protected IDocument acquireDocument(IProgressMonitor pm) throws CoreException
    {
        return _source;
    }


    @Override
    protected void commit(IDocument document, IProgressMonitor pm) throws CoreException
    {
    	// The diagram is committed before the text source is handed to RenameDelegate.
    	if(isGraphicalPOU(_pou))
    	{
    		_renameGraphicalChange.commit();
    	}
       RenameDelegate.updateSource(document, _pou, _varSource);
    }


    @Override
    protected Change createUndoChange(UndoEdit edit)
    {
        // No undo change is provided
        return null;
    }


    @Override
    protected void releaseDocument(IDocument document, IProgressMonitor pm) throws CoreException
    {
    }


    @Override
    public Object getModifiedElement()
    {
        return null;
    }


    private int getOffset(TextNode node)
    {
        try
        {
            return _source.getLineOffset(node.getLine() - 1) + node.getPos() - 1;
        }
        catch (Exception e)
        {
        	ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        return -1;
    }


    private int getOffsetForCodeSection(TextNode node)
    {
        try
        {
        	int varSectionLines = _varSource.getNumberOfLines();
            int lines = varSectionLines + (node.getLine() - 1);
            TextNode node1 = (TextNode) node.parent();
            int offsetforCode = _source.getLineOffset(lines) + node.getPos() - 1;
            return offsetforCode;
        }
        catch (Exception e)
        {
        	ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        return -1;
    }


    public Object getPOU()
    {
        return _pou;
    }


    @Override
    public void setEnabled(boolean enabled)
    {
        //Make sure this change is always enabled. Otherwise changes to the graphical editor will not work!
        super.setEnabled(true);
    }
}
