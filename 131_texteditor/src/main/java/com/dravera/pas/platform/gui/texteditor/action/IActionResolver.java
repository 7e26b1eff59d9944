package com.dravera.pas.platform.gui.texteditor.action;

import com.dravera.pas.platform.model.Project;

import java.util.Map;

/**
 * Finds out what the text at the cursor of a source editor is (a variable, an instance, a
 * structure, a block call, ...), for the context menu actions of the editor.
 */
public interface IActionResolver {

	/**
	 * @param project the project of the edited POU
	 * @param text the word at the cursor
	 * @param offset its offset in the document
	 * @return the attributes of the word; the key "TYPE" names its kind
	 */
	Map<String, Object> resolve(Project project, String text, int offset);
}
