package com.dravera.pas.iec1131.report.eventhandler;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.FancifyVisitor;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.report.common.ReportUtils;
import com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.util.FontSizeUtil;
import com.dravera.pas.platform.report.core.util.WordWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.element.ITextItem;
import org.eclipse.birt.report.engine.api.script.eventhandler.ITextItemEventHandler;
import org.eclipse.birt.report.engine.api.script.instance.ITextItemInstance;
import org.eclipse.ui.PlatformUI;

/**
 * This class generates the pre formatted POU contents for the report. This
 * event handler is specific to a POU data. It renders the POU contents as HTML,
 * with variables and comments highlighted.
 * Protected and library POUs are not shown; a sealed text is rendered instead.
 */
public class POUDataHTMLEventHandler implements ITextItemEventHandler {

	private static final String POUS_KEY = "POUS";

	/**
	 * Orders tokens by line, then by position within the line. The subtraction cannot overflow for
	 * realistic line and column values.
	 */
	private static final class DecoratingVarsInfoComparator implements Comparator<DecoratingVarsInfo> {
		@Override
		public int compare(DecoratingVarsInfo o1, DecoratingVarsInfo o2) {
			int result = o1.getLine() - o2.getLine();
			if (result == 0) {
				result = o1.getPos() - o2.getPos();
			}
			return result;
		}
	}

	private static final String SEALED_CODE = ResourceMessages.PouProtection_Status_Read_Certify;

	private static final String STANDARD_MARKUP_TAG = "<span style='color: #0000cd;'>";
	private static final String SAFE_MARKUP_TAG = "<span style='color: #dca520;'>";
	private static final String COMMENT_MARKUP_TAG = "<span style='color: #418100;'>";
	private static final String DIAG_SAFE_MARKUP_TAG = "<span style='color: #dca520;font-style: italic;text-decoration: underline;'>";
	private static final String DIAG_STANDARD_MARKUP_TAG = "<span style='color: #0000cd;font-style: italic;text-decoration: underline;'>";
	private static final String SFC_BOOL_LITERAL_MARKUP_TAG = "<span style='color: #f22f22;'>";
	private static final String END_MARKUP_TAG = "</span>";
	private static final String LINE_SEPARATOR = "\r\n";

	private static final String HTML_PRE_TAG_FORMAT = "<html><pre>%s</pre></html>";

	private static final DecoratingVarsInfoComparator DECORATING_VARS_INFO_COMPARATOR = new DecoratingVarsInfoComparator();

	@Override
	public void onPageBreak(ITextItemInstance item, IReportContext ctx) {
	}

	@Override
	public void onCreate(ITextItemInstance item, IReportContext ctx) {
	}

	/**
	 * The call back is used to add all POUs to the report context
	 */
	@Override
	public void onPrepare(ITextItem item, IReportContext ctx) {
		ctx.setParameterValue(POUS_KEY, ReportUtils.getPOUsForReport(ctx));
	}

	private boolean isSfcCodeSection(POU pou, EditorSections section) {
		if (pou instanceof Program) {
			Program program = (Program) pou;
			if (program.getLanguage() == POULanguage.SFC && section == EditorSections.CODE_SECTION) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Variables are decorated according to their type:
	 * <li>SAFE - for SAFE variables</li>
	 * <li>STANDARD - for STANDARD variables</li>
	 * <li>DIAG_SAFE - for Diagnostic safe flag variables</li>
	 * <li>DIAG_STANDARD - for Diagnostic standard flag variables</li>
	 * <p>The fancify visitor provides the position of variables in each POU;
	 * those variables are wrapped with HTML tags giving the font colour for each variable.</p>
	 * <p>POU contents has got some set of special chars (TAB, '&lt;'). Those are replaced
	 * by their actual representation so that it will make sense in HTML</p>
	 */
	@Override
	public void onRender(ITextItemInstance item, IReportContext ctx) {
		try {

			int pouNumber = ReportUtils.getCurrentPOUNumber(ctx);
			List<POU> pous = getPous(ctx);
			// When the POU counter has reached the end of the list, there is nothing left to
			// render for this item.
			if (pouNumber == pous.size()) {
				return;
			}
			POU pou = pous.get(pouNumber);
			ProtectionStatus protectionStatus = ProtectionStatus.NONE;

			boolean isLibraryElement = false;
			if (pou instanceof Program) {
				Program program = (Program) pou;
				protectionStatus = program.getPouProtectionProperty().getProtectionStatus();
                                isLibraryElement = program.isInLibrary();
                if (program.getLanguage() == POULanguage.IL || program.getLanguage() == POULanguage.ST) {
                    String fontSizeValue = null;
                    String fontSize = PlatformUI.getPreferenceStore().getString("IL_STL_FONT_SIZE");
                    // An empty preference value falls back to the default IL/ST font size.
                    if (fontSize.isEmpty()) {
                        fontSizeValue = FontSizeUtil.getFontSizeValue(IProperties.IL_STL_FONT_SIZE_DEFAULT.name()); 
                    } else {
                        fontSizeValue = FontSizeUtil.getFontSizeValue(fontSize);
                    }
                    item.getStyle().setFontSize(fontSizeValue);
                }
			}

			String text = null;
			// Protected and library POUs are not shown
			if (protectionStatus != ProtectionStatus.READ && protectionStatus != ProtectionStatus.READ_CERTIFY && !isLibraryElement) {
				// Now lets get all the sections of the POU
				Map<EditorSections, String[]> pouContents = ReportUtils.getPOUContents(pou);
				AccessHalUtility util = AccessHalUtility.getInstance();

                boolean isLineNumber = true;
				try {
					// Now lets put safety tags to all the variable like it is done in
					// the Editor
					// of course we will do it altogether for each section after
					// fetching the AST
                    Map<EditorSections, String[]> pouContentsWithMarkup = new EnumMap<EditorSections, String[]>(pouContents);
					for (Map.Entry<EditorSections, String[]> entry : pouContentsWithMarkup.entrySet()) {
						PSection section = util.getCorrrectAstSection(pou, entry.getKey());
						if (section != null) {

							// Then call the fancify visitor to know the
							// position of
							// variables to be decorated to this visitor and
							// decorate the tokens
							// Decorating the variables
							FancifyVisitor fancifyVisitor = new FancifyVisitor(pou.getProject());
							section.apply(fancifyVisitor);
							if (fancifyVisitor.getFancifyInfoAsMap() != null) {
								// if there are variables location then decorate
								List<DecoratingVarsInfo> fancifyInfo = fancifyVisitor.getFancifyInfo();
								// The fancify info is sorted by line, then by position, so each
								// line's tokens are decorated left to right; the posOffset and
								// tag-offset bookkeeping below only holds in that order.
								Collections.sort(fancifyInfo, DECORATING_VARS_INFO_COMPARATOR);
								String[] lines = entry.getValue();
								Map<String, String> renamedWords = ReportUtils.wrap(lines);
								int previousLine = -1;
								int posOffset = 0;
								Map<Integer, Integer> tabLocs = null;
								List<Integer> lessThanLocs = null;
								for (DecoratingVarsInfo decoratingVarsInfo : fancifyInfo) {
									String name = decoratingVarsInfo.getName();
									// need to check to see if the name has been renamed
									// by the line wrapper and if so change the name to renamed text
									// and adjust the decoratedVarsInfo accordingly
									String renamedWord = renamedWords.get(name);
									// If the wrapper renamed the word, the decorated text is
									// longer or shorter than the original name; the difference is
									// added to the offset of later tokens on this line.
									int renameOffset = 0;
									if (renamedWord != null) {
										renameOffset = renamedWord.length() - name.length();
										name = renamedWord;
									}
									String tokenType = decoratingVarsInfo.getTokenType();
									// DecoratingVarsInfo lines and positions are 1-based; they are
									// turned into 0-based indexes into the lines array and into
									// the line string.
									int line = decoratingVarsInfo.getLine() - 1;
									int pos = decoratingVarsInfo.getPos() - 1;

                  // we reset the prev position when we reach a new line
                  if (line != previousLine) {
                    
                    // since it's a new line we need to fix the offset tracking
                    // and pick back up to check for need to calculate line number offset
                    if (isLineNumber) {
                        // The first line seen decides whether line numbers are present; once a
                        // line yields 0, every later line is assumed to have no line number
                        // prefix.
                        posOffset = calculateLineNumberOffset(lines[line]);
                        if (posOffset == 0) {
                            isLineNumber = false;
                        }
                    } else {
                      // no line numbers shown, so no offset
                        posOffset = 0;
                    }

                    // create new tab and lessThan locations over the old ones
                    tabLocs = new HashMap<Integer, Integer>();
                    lessThanLocs = new ArrayList<Integer>();
                    
                    // this is a new line encode html chars and find new tab and lessThan locations
                    lines[line] = encodeHTMLReservedChars(lines[line], posOffset, tabLocs, lessThanLocs);
                  }
                  
                  // first calculate the offset for this line based on the new tab and lessThan location info
                  pos += calculateConvertOffset(pos, tabLocs, lessThanLocs);
                  
                  // add offset from adding line numbers if necessary
                  pos += posOffset;
                  
                  // decorate the token wi the html tags with new position              
                  lines[line] = decorateToken(lines[line], name, tokenType, pos);
                  
                  // now keep track of the offset added with decorating this token
                  posOffset += calculateHtmlTagOffset(tokenType, renameOffset);
									previousLine = line;
								}
							}
							// Decorating the comments
                            if (!isSfcCodeSection(pou, entry.getKey())) {
								decorateComments(section, entry);
							} else if (isSfcCodeSection(pou, entry.getKey())) {
                                 //This method substitutes the marker tag by proper HTML tags.
							    entry.setValue(updateAndDecorateSfcVariables(entry));
							}
							
							
							processLine(entry);
						}
					}
					text = join(pouContentsWithMarkup);
				} catch (Exception e) {
					// On any failure during decoration, the raw section text is shown so the
					// report still renders.
					text = join(pouContents);
					ExceptionLogger.logException(e);
				}
			} else {
				text = SEALED_CODE;
			}

			// Now add HTML tags to produce correct format html
			item.setText( String.format(HTML_PRE_TAG_FORMAT, text ));
			
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
	}

	private String[] updateAndDecorateSfcVariables(Map.Entry<EditorSections, String[]> entry) {
		String[] lines = entry.getValue();
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			// The SFC source carries "<span SAFE_VARIABLE>" markers; only these are turned into
			// the safe-variable colour tag.
			if (line.contains("<span")) {
				// Activating the variable decoration for SAFETY Boolean variable only.
				line = line.replaceAll("<span SAFE_VARIABLE>", SAFE_MARKUP_TAG);
				lines[i] = line;
			}
		}
		return lines;
	}
	
	private void processLine(Map.Entry<EditorSections, String[]> entry) {
		String[] allLines = entry.getValue();
		for (int i = 0; i < allLines.length; i++) {
			// Lines that already contain a closing span tag are left alone; encoding them again
			// would escape the inserted markup.
			if (allLines[i].indexOf(END_MARKUP_TAG) == -1) {
				allLines[i] = WordWrapper.encodeHTMLChars(allLines[i]);

			}
		}
	}

  /**
   * Returns how many characters the encoded line has gained before pos. Example: one '<' and one
   * tab expanded to 3 extra spaces before pos gives 1*3 + 3 = 6.
   */
  private int calculateConvertOffset(int pos, Map<Integer,Integer> tabLocs, List<Integer> lessThanLocs) {
    
    // count the '<' characters that are before current pos
    int lTConvertOffset = 0;
    if (lessThanLocs != null) {
      for (Integer index : lessThanLocs) {
        if (pos > index.intValue())
          lTConvertOffset++;
      }
    }
    
    int tabConvertOffset = 0;
    if (tabLocs != null) {
      for (Integer index : tabLocs.keySet()) {
        if (pos > index.intValue()) {
          tabConvertOffset += tabLocs.get(index);
        }
      }
    }
    
    // each < converts from 1 character to 4 characters
    // and each tab we want to keep at 1 character
    return lTConvertOffset * 3 + tabConvertOffset;
    
  }
  
	private void decorateComments(PSection section, Map.Entry<EditorSections, String[]> entry) {
		LinkedList<PComment> comments = section.getComment();
		String[] lines = entry.getValue();

		for (Iterator<PComment> iterator = comments.iterator(); iterator.hasNext();) {
			ArrayList<String> alreadyProcessed = new ArrayList<String>();
			PComment pComment = (PComment) iterator.next();
			String commentText = pComment.getText().getText();
			// Splitting the comment into multiple line of store
			String[] commentArray = commentText.split("\r\n|\r|\n", -1);
			for (String comment : commentArray) {
				// covert all the reserverd characters to its html string
        comment = encodeHTMLReservedChars(comment, 0, new HashMap<Integer, Integer>(), new ArrayList<Integer>());
				if (!comment.trim().equalsIgnoreCase("")) {
					// Identify the position of comments using its line number and
					// number of lines
					int startLine = pComment.getLine() - 1;
					int endLine = startLine + commentArray.length;
					// This scans from the comment's start line up to one line past its length and
					// decorates the first line that contains the text. Lines that have already
					// been decorated by this comment are skipped.
					for (int p = startLine; p <= endLine; p++) {
                        if (lines[p].indexOf(END_MARKUP_TAG) == -1) {
                            // covert all the reserverd characters to its html string
                            lines[p] = encodeHTMLReservedChars(lines[p], 0, new HashMap<Integer, Integer>(), new ArrayList<Integer>());
                        }
						// The duplicate check compares line contents, so two identical lines in
						// the same comment are decorated only once.
						if (!lines[p].trim().equalsIgnoreCase("") && !alreadyProcessed.contains(lines[p])) {
							// From the fetched position actually search the comment string in
							// the line
							// of contents
							int commentIndex = lines[p].indexOf(comment);
							if (commentIndex != -1) {
								// Comment text matches the POU line content.
								// Set the decoration for comments and leave.
								String markupTag = COMMENT_MARKUP_TAG;
								String decoratedToken = markupTag + comment + END_MARKUP_TAG;
								String beforeToken = lines[p].substring(0, commentIndex);
								String afterToken = lines[p].substring(commentIndex + comment.length());
								lines[p] = beforeToken + decoratedToken + afterToken;
								alreadyProcessed.add(lines[p]);
								break;
							}
						}
					}
				}

			}
		}
	}

	private String decorateToken(String line, String token, String tokenType, int pos) {
		// A token that would run past the end of the line is left undecorated rather than cut off.
		if (line == null || line.length() < pos + token.length()) {
			return line;
		}
		// For an unknown token type the tag is empty, so only the closing span is inserted;
		// calculateHtmlTagOffset returns 0 for that case.
		String markupTag = "";
		if (tokenType.equals("STANDARD_VARIABLE")) {
			markupTag = STANDARD_MARKUP_TAG;
		} else if (tokenType.equals("SAFE_VARIABLE")) {
			markupTag = SAFE_MARKUP_TAG;
		} else if (tokenType.equals("DIAG_SAFE_VARIABLE")) {
			markupTag = DIAG_SAFE_MARKUP_TAG;
		} else if (tokenType.equals("DIAG_STANDARD_VARIABLE")) {
			markupTag = DIAG_STANDARD_MARKUP_TAG;
		}
		// Now insert the tag to decorate the variable with right type
		String decoratedToken = markupTag + token + END_MARKUP_TAG;
		// Now make the whole string again just by right part of the token and
		// left part of
		// the token.
		String beforeToken = line.substring(0, pos);
		String afterToken = line.substring(pos + token.length());
		line = beforeToken + decoratedToken + afterToken;
		return line;
	}

	private int calculateHtmlTagOffset(String tokenType, int renameOffset) {
		int size = 0;
		if (tokenType.equals("STANDARD_VARIABLE")) {
            size = STANDARD_MARKUP_TAG.length() + renameOffset + END_MARKUP_TAG.length();
		} else if (tokenType.equals("SAFE_VARIABLE")) {
            size = SAFE_MARKUP_TAG.length() + renameOffset + END_MARKUP_TAG.length();
		} else if (tokenType.equals("DIAG_SAFE_VARIABLE")) {
            size = DIAG_SAFE_MARKUP_TAG.length() + renameOffset + END_MARKUP_TAG.length();
		} else if (tokenType.equals("DIAG_STANDARD_VARIABLE")) {
            size = DIAG_STANDARD_MARKUP_TAG.length() + renameOffset + END_MARKUP_TAG.length();
		}
		return size;
	}

	private String encodeHTMLReservedChars(String line, int lineNumberOffset, Map<Integer,Integer> tabLocs, List<Integer> lessThanLocs) {
	  
	  StringBuilder builder = new StringBuilder();
    // cycle through each character looking for tabs and <'s
    
    for (int i = 0; i < line.length(); i++) {
      if (line.charAt(i) == '\t') {
        
        // calculate the number of spaces the tab shoould be and
        // add number of spaces
        int tabStop = ((builder.length() / 4) + 1) * 4;
        
        // add location of tab to Map and how many chars tab converts to as value
        tabLocs.put(new Integer(i - lineNumberOffset),tabStop - builder.length() - 1);   
                
        // now add the spaces
        for (int j = builder.length(); j < tabStop; j++) {
           builder.append(' ');
        }
              
      } else if (line.charAt(i) == '<') {
        
        // add location of lessThan for more processing later
        lessThanLocs.add(new Integer(i - lineNumberOffset));

        // replace with html special character
        builder.append("&lt;");
      } else {
        builder.append(line.charAt(i));
      }     
    }   
    return builder.toString();
  }

    /**
     * This method calculates the offset to add to the position for highlighting the tokens; 
     * if the line number is displayed by the generator, the position will be incremented with this
     * figure. 
     * <ul>
     * <li>Offset Calculation: 
     * <ul>
     * <li>example line: 
     * <li>"   1234: blah"
     * <ul>
     * <li>skip all blank</li>
     * <li>and then digits</li>
     * </ul>
     * </ul>
     * </ul>
     * 
     *
     *@param lineContent the line.
     *@return the line number offset, or 0 if no line number is shown
     */
    private int calculateLineNumberOffset(String lineContent) {
    	
    	// set default return value
        int lineNumberOffset = 0;
        
        int index = 0;
        // This loop assumes the line does not consist only of spaces and digits. If it does,
        // charAt runs past the end and throws; onRender then catches this and falls back to
        // unmarked text.
        while (lineContent.charAt(index) == ' ') {
        	index++;
        	lineNumberOffset++;
        }
        	
        // add digits to offset
        /// muse have atleast one digit after spaces to have offset at all
        boolean isShowingLineNumber = false;
        while (Character.isDigit(lineContent.charAt(index))) {
        	index++;
        	isShowingLineNumber = true;
        	lineNumberOffset++;
        }
        	
        // skip ':' and be at first side of line
        lineNumberOffset++;

        // return offset if necessary
        if (isShowingLineNumber) {
        	return lineNumberOffset;
        } else {
        	return 0;
        }
    }
	
	private List<POU> getPous(IReportContext ctx) {
		List<POU> pous = new ArrayList<POU>();
		Object object = ctx.getParameterValue(POUS_KEY);
		// Anything that is not a List, or any list element that is not a POU, is ignored, so the
		// result is never null.
		if ( object instanceof List<?>) {
			List<?> list = (List<?>) object;
			for (Object element : list) {
				if ( element instanceof POU) {
					pous.add((POU)element);
				}
			}
			return pous;
		} else {
			return pous;
		}
	}

	/**
	 * Sections are joined in map order; an EnumMap iterates in enum declaration order. Lines are
	 * separated by CRLF with no trailing separator.
	 */
	private static String join(Map<EditorSections, String[]> pouContents) {
		StringBuilder builder = new StringBuilder();
		boolean firstLine = true;
		for (String[] strings : pouContents.values()) 
		{
			for (int i = 0; i < strings.length; i++) {
				if ( firstLine ) {
					firstLine = false;
				} else {
					builder.append(LINE_SEPARATOR);
				}
				builder.append(strings[i]);
			}
		}
		return builder.toString();
	}	
}
