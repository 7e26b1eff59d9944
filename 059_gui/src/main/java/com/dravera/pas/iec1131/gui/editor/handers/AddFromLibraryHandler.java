package com.dravera.pas.iec1131.gui.editor.handers;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.dialogs.SelectFromLibraryDialog;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixGUIHelper;
import com.dravera.pas.iec1131.logic.editor.TemplateFactory;
import com.dravera.pas.iec1131.logic.editor.TemplateUtils;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.InOutVariableGenerator;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.templates.DocumentTemplateContext;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.TemplateProposal;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.AbstractTextEditor;

/**
 * A handler that inserts an instance of a POU from library into the
 * currently open editable POU.
 */
public class AddFromLibraryHandler extends AbstractHandler {
	/**
	 * Implementation of the isEnabled() method, {@link org.eclipse.core.commands.IHandler#isEnabled()}
	 */
	@Override
	public boolean isEnabled() {
		// Only a Program in an active project can take an insertion; any other editor content, or
		// no editor, disables the handler.
		Object activePou = getPouFromActiveEditor();
		if (activePou instanceof Program) {
			Program program = (Program) activePou;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
			if (pasProject.isActive()) {
				POUProtectionProperty protection = program.getPouProtectionProperty();
				// Disabled when the POU has WRITE protection status, or when a function is open in
				// the variable editor, where library functions are hidden.
				if (protection.getProtectionStatus().equals(ProtectionStatus.WRITE) || isVarSectionOfFunction(program)) {
					return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Get the POU, if any, that is represented by the currently
	 * active editor
	 */
	 private Object getPouFromActiveEditor() {
		 A1131TextEditor textEditor = getActiveA1131TextEditor();
		 return ((textEditor == null) ? null : textEditor.getPOU());
	   }
	 
	 /**
	  * Get the currently active A1131TextEditor
	  */
	 private A1131TextEditor getActiveA1131TextEditor() {
		 A1131TextEditor editor = null;
		 IWorkbench workbench = PlatformUI.getWorkbench();
	     IWorkbenchWindow activeWindow = workbench.getActiveWorkbenchWindow();
	     if (activeWindow != null) {
	        IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
	        if (editorPart != null) { 
	           // The active part is adapted rather than cast, so a multi-page editor wrapping an
	           // A1131TextEditor is still found.
	           IEditorPart adapter = (IEditorPart) editorPart.getAdapter(IEditorPart.class);
	           if (adapter instanceof A1131TextEditor) {
	              return (A1131TextEditor)adapter;
	           }
	        }
	     }
	     return editor;
	 }
	  
	 /**
	  * Falls back to true when no EObject POU can be found, so the dialog then shows R2 library
	  * content.
	  */
	 private boolean isR2LibraryProject() {
	   Object pou = getPouFromActiveEditor();
	   if (pou instanceof EObject) {
		   return LibraryUpdateUtils.isPartOfProjectWithR2Library((EObject)pou);
	   }
	   // If the pou is unknown for some reason
	   // return a default value
	   return true;
	 }
	 
	 /**
	  * True only for a function whose active editor is the variable editor; isEnabled uses this to
	  * block insertion there.
	  */
	 private boolean isVarSectionOfFunction(Program pou) {
	     if (pou.getType() == ProgramType.FUNCTION_LITERAL) {
	    	if (!this.showFunctions()) {
	    		return true;
	    	}
	     }
	     return false;
	}

	private static Logger logger=null;

	/**
	 * Get the logger for this handler.
	 */
	public static Logger getLogger(){
		// Lazily created on first use; not synchronized, so concurrent first calls may each fetch
		// a logger.
		if(logger == null){
		  logger = PlatformCorePlugin.getLogger(AddFromLibraryHandler.class);
		}
		return logger;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		 PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
				    "Adding from library");
		 // Checks if an editor is actually opened
		 A1131TextEditor activeTextEditor = getActiveA1131TextEditor();
		 if (activeTextEditor != null) {
			// The cast assumes the editor holds a POU; isEnabled only admits Program instances
			// before execute runs.
			POU pou = (POU) getPouFromActiveEditor();
		 	SelectFromLibraryDialog.DisplayMode displayMode;
		 	if (showFunctions()) {
			   // pou type 2: the edited POU is a function
			   if (HALNavigation.getPouType(pou) == 2) {
			     displayMode = SelectFromLibraryDialog.DisplayMode.Functions;
			   }else {
			     displayMode = SelectFromLibraryDialog.DisplayMode.All;
			   }
	         }else {
			   // In the variable editor functions are hidden, so the choice narrows to the library
			   // generation of the owning project.
			   displayMode = isR2LibraryProject() ? SelectFromLibraryDialog.DisplayMode.R2Library :
		       			   SelectFromLibraryDialog.DisplayMode.R1Library;
	       }
		 	SelectFromLibraryDialog dlg;
		 	if (displayMode == SelectFromLibraryDialog.DisplayMode.All) {
		  	   // Only the All mode passes the edited POU to the dialog.
		  	   dlg = new SelectFromLibraryDialog(Display.getCurrent().getActiveShell(), displayMode, pou); 
		  	}
		 	else {
		  		dlg = new SelectFromLibraryDialog(Display.getCurrent().getActiveShell(), displayMode); 
		 	}
		 	
		    dlg.open();	
			String varType = dlg.getSelectedPou();
			String varInstanceName = dlg.getInstanceName();
			boolean isFunctionBlock = dlg.isFunctionBlock();
		    // An empty selected POU is taken as a cancelled dialog and nothing is inserted.
		    if (!varType.isEmpty()) {
		 	  try {
		 	    IDocument doc=activeTextEditor.getDocument();
				int offset =activeTextEditor.getCaretOffset();
				int lengthOfSelectedText = 0;
				StringBuffer textToInsert = new StringBuffer();
				// In Functions mode every selection is a function; in All mode a non function
				// block selection is treated as a function call too.
				boolean functionPlacedInFunctionsSection = (displayMode == SelectFromLibraryDialog.DisplayMode.Functions);
				boolean functionPlacedInVarSection = (displayMode == SelectFromLibraryDialog.DisplayMode.All && !isFunctionBlock);
				if (functionPlacedInFunctionsSection || functionPlacedInVarSection) {
				  // Example: caret at offset 10 after a line break at 5 and four spaces at 6..9
				  // gives i = 6 and whitespace "    ", which the template reuses as indentation.
				  int i = offset;
		          //We walk back from the offset (where we have been asked to add new code)
		          //over the whitespace in front of it, stopping at a non-whitespace
					//character or a new line character.
		          while (i > 0) {
				    char ch = doc.getChar(i-1);
		            if (Character.isWhitespace(ch)) {
		              // Stops at the line break so only the indentation of the current line is
		              // copied, never earlier lines.
		              if (ch == '\n') {  
					    break;
					  }else {
					    //We continue searching backwards (we are still in one line)
					    i--;
					  }
				    }else {
					 break;
				    }
				  }
		          //get the whitespaces before code position
		          String whitespace = doc.get(i, offset-i);
		          textToInsert.append(TemplateUtils.getFunctionTemplateFromLibrary(whitespace, varType, true, addSemiColon()));	
		          insertTemplateIntoTheDocument(activeTextEditor, textToInsert.toString(), varType);
	    	      return null;
				}else if (displayMode == SelectFromLibraryDialog.DisplayMode.All && isFunctionBlock) {
				  AstController astCtlr = AstControllerFactory.getInstance().getAstController(pou.getProject());
				  PElem pouBeingEdited  =  astCtlr.getElemById(pou.getId());
				  HashMap<String, ArrayList<PVariable>> localVarDecls = astCtlr.getVariableDeclCollectorProxy().getLocalsFor(pouBeingEdited);
				  //In case we have already  such FB instance declared inside the pou, we should not redeclare it.
				  //Only if there is no corresponding decl yet, the declaration of the instance is placed in the decl. sect.
				  if (localVarDecls==null || localVarDecls.get(varInstanceName.toUpperCase())==null) {
			          QuickFixGUIHelper control = new QuickFixGUIHelper(null); 
					  //variableClassDefinition knows the class of decl-section as var or var_in_out, etc...
			          control.setVariableClassDefinition(getVariableClassDefinition());
			          //It is only equal to <varInstanceName>:<varType>; 
			          control.setVarDefinition(getVarDefinition(dlg));
			          // The declaration goes into the declaration section before the call text is
			          // placed at the caret.
			          control.insertText(pou);
				  }
				  //Build the call section: <fb instance name>(<formal parameters>)
		   		  textToInsert.append(varInstanceName);
		   		  textToInsert.append('(');
				  NamedPouGetter namedPouGetter = new NamedPouGetter(varType);
		   		  astCtlr.apply(namedPouGetter);
		   		  PElem namedPouAsElem = namedPouGetter.getNamedPouAsElem();
		   		  StringBuilder template = new StringBuilder();
		   		  //We are working on the AST of a prj located in workspace
		   		  if (namedPouAsElem != null) {
		   			 template.append(TemplateFactory.getFormalCallTemplate("" /**There is no template id available for library instantiation*/, namedPouAsElem, "\t", addSemiColon()));
		   		  } else {
		   			 //We are working with an installed library (not accessible from the ast controller)
		   			 IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject((ProgramImpl) pou);
		   			 InOutVariableGenerator interfaceGenerator = new InOutVariableGenerator(iPasProject);
   				     interfaceGenerator.populateInterfaces(varType);
   				     List<String> in = interfaceGenerator.getInputVars();
		   			 List<String> inout = interfaceGenerator.getInputOutputVars();
   				     List<String>  out = interfaceGenerator.getOutputVars();
		   			 template.append(TemplateFactory.getFormalCallTemplate("" /**There is no template id available for library instantiation*/,in, inout, out, "\t", addSemiColon()));
		   		  }
		   		  textToInsert.append(template);
		          insertTemplateIntoTheDocument(activeTextEditor, textToInsert.toString(), varInstanceName);
		    	  return null;
				}
		 	    // Fallback for R1 or R2 library modes: the plain type name replaces any selected
		 	    // text.
		 	    textToInsert.append(varType);
		 	    ISelection selection = activeTextEditor.getSelectionProvider().getSelection();
		 	    if (selection instanceof ITextSelection) {
		           ITextSelection textSelection = (ITextSelection) selection;
		           lengthOfSelectedText = textSelection.getText().length();
		           offset = textSelection.getOffset() + lengthOfSelectedText;
		        }
		 	    // The offset is the end of the selection, so the replacement starts at offset
		 	    // minus the selection length.
		 	    doc.replace(offset-lengthOfSelectedText, lengthOfSelectedText, textToInsert.toString());
		 	    // Example: offset 20, selection 5 and inserted "TON" leave the caret at 23,
		 	    // measured from the old offset.
		 	    activeTextEditor.setCaretOffset(offset+textToInsert.length());
			  }
			  catch (BadLocationException e) {
				ExceptionLogger.logException(e);
				getLogger().error(e.fillInStackTrace());
			 	e.printStackTrace();
			  }   
		   }
		} 
		return null;
	}
	
	private String getVariableClassDefinition() {
	   // FB instances are always declared in a plain VAR section.
	   return "VAR";
	}
	
	//Builds the declaration of the FB instance: the given instance name followed by the name of the pou selected in the select from library popup
	private String getVarDefinition(SelectFromLibraryDialog diag){
		// Example: instance "T1" of "TON" yields "\tT1:TON;".
		StringBuilder builder =  new StringBuilder("\t");
		builder.append(diag.getInstanceName());//append FB instance name
		builder.append(":");
		builder.append(diag.getSelectedPou());//append FB definition name
		builder.append(";");
		return builder.toString();
	}
	
	private void  insertTemplateIntoTheDocument(final AbstractTextEditor activeEditor, final String context, String varName) {
		 final ISourceViewer sourceViewer 	= (ISourceViewer) activeEditor.getAdapter(ITextOperationTarget.class);
		 final Point range 				= sourceViewer.getSelectedRange();
		 // The template is named after the inserted variable or type, and its text goes through
		 // the template engine so placeholders become editable.
		 final Template template 		= new Template(varName, varName, "no-context", context, true);
		 final IRegion region 			= new Region(range.x, range.y);
		 final TemplateContextType contextType	= new TemplateContextType();
		 final TemplateContext ctx		= new DocumentTemplateContext(contextType, sourceViewer.getDocument(), range.x, range.y);
		 final TemplateProposal proposal= new TemplateProposal(template, ctx, region, null);
		 // Applied at the current selected range of the viewer, replacing any selected text.
		 proposal.apply(sourceViewer, (char) 0, 0, 0);
	}
	
	private boolean addSemiColon() {
		// The semicolon needs to be added only when pou language is ST 
		Object pou = getPouFromActiveEditor();
		if (pou instanceof ProgramImpl) {
			ProgramImpl program = (ProgramImpl) pou;
			// Only ST needs a terminating semicolon; every other language, or a non ProgramImpl
			// POU, gets none.
			if (program.getLanguage().equals(POULanguage.ST)) {
				return true;
			}
		}
		return false;
    }
	
	private boolean showFunctions() {
			// Defaults to true, so functions stay visible when no window or A1131 editor is
			// active.
			boolean showFunctions = true;
			try {
		    IWorkbench workbench = PlatformUI.getWorkbench();
		    IWorkbenchWindow activeWindow = workbench.getActiveWorkbenchWindow();
		    if (activeWindow != null) {
	           IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();
		       IEditorPart adapter = (IEditorPart)editorPart.getAdapter(IEditorPart.class);
			   if (adapter instanceof A1131TextEditor) {
			      String id = ((A1131TextEditor)adapter).getEditorId();
		          if (id.equalsIgnoreCase(EditorClassNames.VAR_EDITOR)){
		       	     //in this case we should not see library functions
		       	     showFunctions = false;
		          }
		       }
		    }
			}catch(NullPointerException e) {
			  ExceptionLogger.logException(e);
			  getLogger().error(e.fillInStackTrace());
			  e.printStackTrace();
		    }
		    return showFunctions;
	}
}
