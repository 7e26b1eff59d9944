/*
 * Re-indents the type section of a POU's source. The text is preprocessed into a JFace Document.
 * The POU's parsed type section then supplies line ranges for each type block, structure
 * declaration and structure element, and each of those lines is trimmed and prefixed with four
 * spaces per nesting level. Later passes overwrite the indentation left by earlier ones, so
 * structure and element lines end up deeper than their enclosing block. Each edit replaces one
 * line's content without its line delimiter, so the parsed line indices stay valid across edits.
 */
package com.dravera.pas.iec1131.gui.editor.type.format;

import com.dravera.pas.hal.iec1131parsers.node.AArrayTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.iec1131.gui.utilities.FormatUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;

import java.util.LinkedList;
import java.util.ListIterator;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;

/**
 * Formats the Type Editor.
 */

public class TypeEditorSourceFormatter {
  /** input string. */
  private String _source;

  /** input POU. */
  private POU    _pou;
  private Document d;
  /**
   * One indent step; level n gives n copies, so level 3 gives twelve spaces.
   */
  private static String INDENT = "    ";
  private AccessHalUtility _util = null;

  /**
   * ctor.
   * 
   * @param selectedText
   *          input string.
   * @param pou
   *          input POU.
   */
  public TypeEditorSourceFormatter(String selectedText, POU pou) {
	_source = selectedText;
	this._util = AccessHalUtility.getInstance();
	this._pou = pou;

  }

  /**
   * reformat source.
   * 
   * @return formatted source.
   * @throws BadLocationException .
   */
  public String reformatDocument() throws BadLocationException {
	d = FormatUtilities.preProcess(_source);
    
    // Any other result, including null, skips re-indenting and returns the preprocessed text
    // unchanged.
    if (AccessHalUtility.getInstance().getCorrrectAstSection(_pou, EditorSections.TYPE_SECTION) instanceof ATypeSection){
      
      ATypeSection section = (ATypeSection) AccessHalUtility.getInstance().getCorrrectAstSection(_pou,
          EditorSections.TYPE_SECTION);
      
      LinkedList<PTypeBlock> types = section.getTypes();
      
      // Type block lines get level 1, the structures inside them level 2, and the structure
      // elements level 3.
      int LEVEL = 1;
      
      for (PTypeBlock typeSect : types) {
        	
        handleTypeSection(typeSect, d, LEVEL); // indent each type block
      }
      

    }
    
    final String docContent = d.get();
       
    return docContent;
    
    
  }

  private void handleTypeSection(PTypeBlock types, Document d, int LEVEL) throws BadLocationException{
    int startLine = types.getLine();
    int endLine = types.getLineEnd();
    int endPos = types.getPos();
    
    for(int i= startLine; i<endLine - 1; i++){
      IRegion region = d.getLineInformation(i);
      StringBuilder formatted = new StringBuilder("");
      int numIndents = LEVEL;
      for(int j=0; j<numIndents; j++){
        formatted.append(INDENT);
      }
      // Trimming first removes the old indentation, so repeated passes over a line replace its
      // spaces rather than adding to them.
      formatted.append(d.get(region.getOffset(), region.getLength()).trim());
      d.replace(region.getOffset(), region.getLength(), formatted.toString());
    }
    
    LinkedList<PTypeDecl> topDecl = types.getTypeDecl();
    
    ListIterator<PTypeDecl> iter = topDecl.listIterator();
    
    while(iter.hasNext()){
      PTypeDecl decl = iter.next();
      if (decl instanceof AArrayTypeDecl){
        // An array declaration needs no further indenting; the declarations after it are still visited.
        continue;
      }
      else if (decl instanceof AStructureTypeDecl){
        AStructureTypeDecl structDecl = (AStructureTypeDecl) decl;
        // Structures are indented one level deeper than their type block, overwriting the block
        // pass on the lines they share.
        handleStructureTypeDecl(structDecl, d, LEVEL + 1);
      }
    }
    
  }
  
  private void handleStructureTypeDecl(AStructureTypeDecl decl, Document d, int LEVEL) throws BadLocationException{
    int startLine = decl.getLine();
    int endLine = decl.getLineEnd();
    
    for(int i= startLine; i<endLine; i++){
      IRegion region = d.getLineInformation(i);
      StringBuilder formatted = new StringBuilder("");
      int numIndents = LEVEL;
      for(int j=0; j<numIndents; j++){
        formatted.append(INDENT);
      }
      formatted.append(d.get(region.getOffset(), region.getLength()).trim());
      d.replace(region.getOffset(), region.getLength(), formatted.toString());
    }

    // Elements are indented one level deeper than the structure that contains them.
    LEVEL = LEVEL + 1;
    LinkedList<PStructElementDeclaration> newDecls = decl.getStructureType().getStructElementDeclaration();
    
    ListIterator<PStructElementDeclaration> iter = newDecls.listIterator();
    
    while(iter.hasNext()){
      PStructElementDeclaration elem = iter.next();
      startLine = elem.getLine();
      endLine = elem.getLineEnd();
      // Unlike the loops above, the element's line number is reduced by one before the lookup, and
      // only that one line of each element is re-indented.
      IRegion region = d.getLineInformation(startLine - 1);
      StringBuilder formatted = new StringBuilder("");
      int numIndents = LEVEL;
      for(int j=0; j<numIndents; j++){
        formatted.append(INDENT);
      }
      formatted.append(d.get(region.getOffset(), region.getLength()).trim());
      d.replace(region.getOffset(), region.getLength(), formatted.toString());
    }
    
  }
}
