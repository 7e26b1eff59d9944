/*
 * Command handler that reformats IEC 61131 text in every text editor of the active editor
 * collection. The work runs later on the UI thread: for each suitable editor it takes the lines
 * touched by the current selection, or the whole document when nothing is selected, passes them
 * through the editor's format strategy and, if the text changed, swaps it into the document and
 * reconciles. The instance fields carry the document, editor and offsets from
 * getTextContainingSelection to the replace call, so that helper must run first for each editor.
 * isEnabled blocks formatting for POUs the user may not edit, write-protected programs and
 * programs with syntax errors.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

	public class FormatPOUHandler extends AbstractHandler{
		
		/**
		 * Shared between the asynchronous runnable and getTextContainingSelection; they are reset
		 * for each editor and hold only that editor's state.
		 */
		private IDocument _doc = null;
		private ASourceEditor _sourceEditor = null;
		private int _lengthSelectedText = 0;
		private int _startSelectedTextOffset = 0;
		/**
		 * Start of the first selected line and end of the last one; these, not the raw selection,
		 * bound the replaced range.
		 */
		private int _startLineOffset = 0;
		private int _endLineOffset = 0;
		
		private static Logger logger = null;
		/**
		 * Returns the static logger of this class.
		 */
		public static Logger getLogger() {
			if( logger == null ) {
				logger = PlatformCorePlugin.getLogger(FormatPOUHandler.class);
			}
			return logger;
		}
		
		@Override
		public Object execute(ExecutionEvent event) throws ExecutionException {
			IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IEditorPart editorPart =  activeWindow.getActivePage().getActiveEditor();
			PlatformCorePlugin.getUserActionsLogger().log( Level.toLevel("USER_ACTION"), "Formating POU "+editorPart.getTitle());		
			EditorCollection editorcollection = (EditorCollection)editorPart.getAdapter(EditorCollection.class);
		    final List<IEditorPart> editors = editorcollection.getEditorParts(); 
		    // Deferred to the UI thread, so execute returns before any text is changed.
		    Display.getDefault().asyncExec(
					new Runnable() {
						@Override
						public void run() {
							for(IEditorPart editor : editors) {
								if(editor instanceof A1131TextEditor) {
									final A1131TextEditor textEditor = (A1131TextEditor) editor;
									ISourceViewer viewer = textEditor.getAbstractSourceViewer();
									if(viewer instanceof ASourceEditor.EditorProjectionViewer) {
										_sourceEditor = textEditor;
										_doc = viewer.getDocument();
										String selectedText  = getTextContainingSelection();
										// An empty selection means the whole document is
										// formatted.
										if(selectedText.isEmpty() )
											selectedText = _doc.get();
										if (selectedText.isEmpty()) {
											// Returning here leaves the runnable, so later editors
											// in the collection are not processed.
											return;
										}
										String formattedText = textEditor.getFormatStrategy().performFullFormat(textEditor, selectedText);
										if(!formattedText.isEmpty() ){
											try {
												// A zero length comes from an empty selection; the
												// replace then spans the whole document from offset
												// 0, e.g. a 120-character document is replaced as
												// range (0, 120).
												if( _lengthSelectedText == 0 ) {
													_lengthSelectedText = _doc.getLength();
													_startLineOffset = 0;
												}
												// Unchanged text is not written back, so the
												// document is not marked modified and no reconcile
												// runs.
												if (!formattedText.equals(selectedText)){	
													_doc.replace(_startLineOffset, _lengthSelectedText, formattedText);
													// Reconciling after the replace makes the model see
													// the new text; the cast assumes the editor input is
													// a POUEditorInput.
													IReconcilingStrategy topStrategy = ((POUEditorInput) textEditor.getEditorInput()).getReconcilingStrategy();
								                     topStrategy.reconcile(null);
												}
												
											} 
											 catch (BadLocationException e) {
												ExceptionLogger.logException(e);
												e.printStackTrace();
											}
										}
									}
								}
							}
						}
		    		});
			return null;
		}
		
		private String getTextContainingSelection(){		
			String selectedText = "";
			_startSelectedTextOffset = 0;	
			_startLineOffset = 0;
			_endLineOffset = 0;
			ISelection selection = _sourceEditor.getSelectionProvider().getSelection();
			if(selection instanceof ITextSelection){
				ITextSelection textSelection = (ITextSelection) selection;
				_lengthSelectedText = textSelection.getText().length();
				// No selected text returns "", which the caller treats as format-all with
				// _lengthSelectedText left at 0.
				if(_lengthSelectedText == 0 ) {
					return "";
				}
				_startSelectedTextOffset  = textSelection.getOffset();
				int start = textSelection.getStartLine();
				try {
					_startLineOffset = _doc.getLineOffset(start);
					int endLineLength    = _doc.getLineLength(textSelection.getEndLine());
					// getLineLength includes the line delimiter, so the range runs past the end of
					// the last line's text.
					_endLineOffset   = _doc.getLineOffset(textSelection.getEndLine()) + endLineLength;
					selectedText        = _doc.get(_startLineOffset, _endLineOffset - _startLineOffset);
					_lengthSelectedText = selectedText.length();
				} catch (BadLocationException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				} 
				catch(NullPointerException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
			return selectedText;
		}
		
		@Override
		public boolean isEnabled(){
			IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if( activeWindow != null ) {
				IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class );
				IEditorPart editor = activeWindow.getActivePage().getActiveEditor();
				if( editor != null ) {
					POU pou = (POU)editor.getAdapter(POU.class);
					if( pou == null ) {
						return true;
					}
					//editing feature rights
					boolean isEnable = authenticationService.evaluateFeatureExpression(pou, "EDIT_FS_ST_PROJECT", false);
					if(!pou.getProject().isActive()||!isEnable) {
						return false;
					}
					
					if( pou instanceof Program )  {
						Program programPOU = (Program)pou;
						
						//check if the POU is protected for writing
						POUProtectionProperty protection = programPOU.getPouProtectionProperty();
						ProtectionStatus status = protection.getProtectionStatus();
						// Write protection disables formatting even when the user holds edit
						// rights.
						if(status.equals(ProtectionStatus.WRITE)) {
							return false;
						}
						
						//check if the program is a TypeDefinition
						if( programPOU instanceof TypeDefinitions ) { return true;}
						if( programPOU.getLanguage().equals(POULanguage.LD) ) { return true; }
						
						//Check if the POU has syntax errors or not
						return !hasSyntaxError(programPOU);
					}
				}
			}
			
			return true;
		}
		
		
		/**
		 * Runs an ErrorCollector over the program's AST node and reports true when it gathers at
		 * least one syntax error.
		 */
		private boolean hasSyntaxError(Program programPOU) {
			//Check if the POU has syntax errors or not
			AccessHalUtility halUtilityInstance = AccessHalUtility.getInstance();
			PElem codeAstNodeElement = halUtilityInstance.getCorrrectAstNode(programPOU);
			ErrorCollector errorCollector = new ErrorCollector();
			codeAstNodeElement.apply(errorCollector);
			ArrayList<TextError> syntaxTextErrors = errorCollector.getSyntaxTextErrors();
			
			if(syntaxTextErrors != null && !syntaxTextErrors.isEmpty()) {
				return true;
			}
			
			
			return false;
		}

	}
