/*
 * Formats IL text only for an A1131TextEditor whose input resolves to a POU, and hands the work to
 * ILSourceFormatter.
 */
package com.dravera.pas.iec1131.gui.editor.il.format;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

public class ILTextEditorFormattingStrategy extends  SSPTextEditorFormattingStrategy{

	public ILTextEditorFormattingStrategy(ICodeSyntaxProvider syntaxProvider) {
		super(syntaxProvider);
	}
	
		@Override
		public String performFullFormat(ASourceEditor editor, String selectedText) {
			POU pou = null;
			String formattedText = "";
			if ( editor instanceof A1131TextEditor ){
				pou = ((A1131TextEditor)editor).getPouFromEditorInput(editor.getEditorInput());
				// With no POU, or for any other editor type, the result is the empty string rather
				// than the original text.
				if ( pou != null ){
					ILSourceFormatter formatter = new ILSourceFormatter(selectedText, pou);
					formattedText = formatter.reformatDocument();
				}
			}
			return formattedText;
		}
	
}
