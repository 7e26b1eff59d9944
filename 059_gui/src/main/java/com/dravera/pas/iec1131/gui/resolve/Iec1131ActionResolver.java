/*
 * Turns a click or selection in an IEC 1131 source editor into a map of attributes that callers
 * use to choose an action. resolve first records the text, POU id, section and a link to the POU.
 * For non-blank text it converts the offset into a 1-based line and column, runs
 * IEC1131TypeFromOffsetVisitor over the POU's AST section, and derives the logic type, node and
 * variable link from the visitor's results. addDiagnosticAttribute adds TYPE_DIAG for programs,
 * and isDataType is the fallback check against library and user-defined type names. When the POU's
 * project is not active the map comes back empty.
 */
package com.dravera.pas.iec1131.gui.resolve;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.IEC1131TypeFromOffsetVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.action.IActionResolver;
import com.dravera.pas.platform.gui.texteditor.utils.SSPValidDocumentPart;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Action resolver for IEC1131 use cases. saves the parsed keyword attributes.
 * This resolver returns values which are used to decide for an action.
 * 
 * 
 */
public class Iec1131ActionResolver implements IActionResolver{

	/**  Key for accessing the logic type of the selected text. */
	public static final String TYPE = "TYPE";
	
	/**
	 * hold the diagnostic type, only in case when the pou is a program
	 * which is neither a function nor a type.
	 */
	public static final String TYPE_DIAG = "TYPE_DIAG";
	
	/**
	 * hold the pou id of selected text.
	 */
	public static final String POUID = "POUID";
	
	/**
	 * link of pou which holds the selected text. 
	 */
	public static final String POU_LINK = "POU_LINK";
	
	/**
	 * link of selected text.
	 */
	public static final String VAR_LINK = "VAR_LINK";
	
	/**
	 * line number where the text is selected.
	 */
	public static final String LINE = "LINE";

	/**
	 * line position where the text is selected.
	 */
	public static final String POS = "POS";

	/**
	 * hold the actual text where is clicked.
	 */
	public static final String TEXT = "TEXT";
	
	/**
	 * hold the node, where text is selected.
	 */
	public static final String NODE = "NODE";

	/**
	 * hold the section, where text is selected.
	 */
	public static final String SECTION = "SECTION";
	
	/**
	 * hold the clicked pou id, where text is selected.
	 */
	public static final String CLICKED_POUID = "CLICKED_POUID";
	
	
	/** The POU ID. */
	private String _pouID = null;
	
	/** The editor section. */
	private final EditorSections _editorSection;
	
	/** The editor. */
	private final ASourceEditor _editor;
	
	
	/**
	 * Instantiates a new iec1131 action resolver.
	 *
	 * @param pouID the pou id
	 * @param editor the editor
	 * @param section the section
	 */
	public Iec1131ActionResolver(String pouID,ASourceEditor editor,EditorSections section){
		// The POU id is resolved again against whatever project each resolve call receives.
		this._pouID=pouID;
		this._editorSection=section;
		this._editor=editor;
	}
	
	/**
	 * {@inheritDoc}
	 * @see com.dravera.pas.platform.gui.texteditor.action.IActionResolver#resolve(com.dravera.pas.platform.model.Project, java.lang.String, int)
	 */
	@Override
	public Map<String,Object>  resolve(Project project, final String text, final int offset) {
		// LinkedHashMap keeps the keys in the order they are added below.
		final Map<String,Object> matchedAttributes=new LinkedHashMap<String, Object>();
		final IDocument document = _editor.getDocument();
		int line = 0;
		int pos = 0;
		// pou is dereferenced below without a null check, so the stored id must name a POU of the
		// given project.
		final POU pou=ProjectNavigation.getPOUByID(project,_pouID);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		// For an inactive project nothing is added and the empty map is returned.
		if(pasProject.isActive()){
			matchedAttributes.put(TEXT, text);
			matchedAttributes.put(POUID, _pouID);
			matchedAttributes.put(SECTION, _editorSection);
			LinkBuilder linkBuilder=new LinkBuilder(Link.Domain.IEC1131);
			// The global variables container gets the fixed link segment VAR_GLOBAL instead of its
			// name.
			if(pou instanceof GlobalVariablesImpl){
				linkBuilder.add("VAR_GLOBAL", "VAR_GLOBAL");
			}else{
				linkBuilder.add(pou.getName(), pou.getName());
			}
			matchedAttributes.put(POU_LINK, linkBuilder.toLink());
			//no POU is selected
			if (text == null || text.trim().equalsIgnoreCase("")) {
				// Blank or null text returns early with the wildcard type, without LINE, POS, NODE
				// or VAR_LINK.
				matchedAttributes.put(TYPE, LogicTypes.L1131_WILDCARD_FOR_POWERFLOW_ACTION.toString());
				addDiagnosticAttribute(pou, matchedAttributes);
				return  matchedAttributes;
			}
			try {
				line = document.getLineOfOffset(offset) + 1;
				pos = offset - document.getLineOffset(line - 1) + 1;
				matchedAttributes.put(LINE, (Integer.valueOf(line)).toString());
				matchedAttributes.put(POS, (Integer.valueOf(pos)).toString());
			} catch (BadLocationException e1) {
				// On failure LINE and POS are left out, and the visitor below still runs with
				// whatever line and pos were reached.
				ExceptionLogger.logException(e1);
				e1.printStackTrace();
			}
			final AccessHalUtility _util = AccessHalUtility.getInstance();
			// Picks the AST section that matches the editor section this resolver was built for.
			final PSection astNode = _util.getCorrrectAstSection(pou, _editorSection);
			final IEC1131TypeFromOffsetVisitor typeVisitor = new IEC1131TypeFromOffsetVisitor(project, line, pos, text);
			if (astNode != null) {
				// For the variable section directly under a POU node, the whole POU is visited
				// instead of the section alone.
				if (_editorSection == EditorSections.VAR_SECTION && ((Object)astNode.parent()) instanceof PPou) {
					astNode.parent().apply(typeVisitor);
				} else{
					astNode.apply(typeVisitor);
				}
			}
			// CLICKED_POUID is added only when the visitor reports a POU for the selection.
			final String clickedPOUID=typeVisitor.getSelectedPOU(pou);
			if(clickedPOUID!=null){
				matchedAttributes.put(CLICKED_POUID, clickedPOUID);
			}
			final IType varType=typeVisitor.getUserDefType();
			final TextNode node=typeVisitor.getNode();
			// The visitor's link is used when the text resolved to a user-defined type.
			if(varType!=null){
				matchedAttributes.put(VAR_LINK,typeVisitor.getLink(text));
			}
			// When the node is a PPou or an AFunctionblockPou, VAR_LINK is replaced by a
			// one-segment link made of the text itself.
			if(node!=null && (node instanceof PPou) || (node instanceof AFunctionblockPou)){
				LinkBuilder lb=new LinkBuilder(Link.Domain.IEC1131);
				lb.add(text, text);
				matchedAttributes.put(VAR_LINK, lb.toLink());
			}else if(node==null && varType==null && ProjectNavigation.getPOUByName(project, text)!=null){
				LinkBuilder lb=new LinkBuilder(Link.Domain.IEC1131);
				lb.add(text, text);
				matchedAttributes.put(VAR_LINK, lb.toLink());
			}
			LogicTypes type = typeVisitor.getType();
			// A user-defined variable whose type is a function block with no id (an inline
			// function block) is reported as a data type instead.
			if(type!=null && type.equals(LogicTypes.L1131_USERDEFINEDTYPE) && node instanceof AUserDefinedVariable){
				final AUserDefinedVariable var=(AUserDefinedVariable) node;
				if(var.getType() instanceof AFunctionblockPou){
					final AFunctionblockPou afunctionBlock = (AFunctionblockPou)var.getType();
					//inline functionblock.
					if(afunctionBlock.getId()==null){
						type=LogicTypes.L1131_DATATYPE;
					}
				}
			}
			// Last try for a type: text outside a comment that names a library or user-defined
			// type counts as a data type.
			if(type==null && !SSPValidDocumentPart.isComment(document, offset) && isDataType(text, pou)){
				type=LogicTypes.L1131_DATATYPE;
			}
			// Added before the type decision so TYPE_DIAG is present whichever branch follows.
			addDiagnosticAttribute(pou, matchedAttributes);
			if (type != null) {
				matchedAttributes.put(TYPE, type.toString());
				matchedAttributes.put(NODE, node);
			}else if(pou.getName().equalsIgnoreCase(text)){
				matchedAttributes.put(TYPE, LogicTypes.L1131_POU.toString());
				addDiagnosticAttribute(pou, matchedAttributes);
			}
			// Guarantees that every non-empty result carries a TYPE entry.
			if(matchedAttributes.get(TYPE)==null){
				matchedAttributes.put(TYPE, LogicTypes.L1131_WILDCARD_FOR_POWERFLOW_ACTION.toString());
			}
		}
		return matchedAttributes;
		
	}	
	
	/**
	 * Adds the diagnostic attribute.
	 *
	 * @param pou the pou
	 * @param matchedAttributes the matched attributes
	 */
	@SuppressWarnings("deprecation")
	private void addDiagnosticAttribute(final POU pou, final Map<String,Object> matchedAttributes){
		// Non-Program POUs leave TYPE_DIAG out entirely. Functions and types get the key with a
		// null value, and every other program gets the L1131_DIAG name.
		if(pou instanceof Program){
			final ProgramType pouType=((Program)pou).getType();
			if(!pouType.equals(ProgramType.FUNCTION_LITERAL) && !pouType.equals(ProgramType.TYPE_LITERAL)){
				matchedAttributes.put(TYPE_DIAG,LogicTypes.L1131_DIAG.name());
			}else{
				matchedAttributes.put(TYPE_DIAG,null);
			}
		}
	}
	
	/**
	 * Checks if is data type.
	 *
	 * @param type the type
	 * @param activePOU the active pou
	 * @return true, if is data type
	 */
	private boolean isDataType(final String type,final POU activePOU){
		// "ARRAY" is rejected in any letter case before any lookup.
		if(type.equalsIgnoreCase("ARRAY")){
			return false;
		}
		// Type lookups go through the AST controller of the active POU's project.
		final AstController astCtlr = AstControllerFactory.getInstance().getAstController(activePOU.getProject());
		// The internal library is searched with the upper-cased text, so "int" and "INT" are
		// looked up alike.
		final IType typeFound =astCtlr.getLibManager().getTypeFromInternalLibraryByName(type.toUpperCase());
		if(typeFound!=null){
			return true;
		}else{
			// User-defined type names are looked up as map keys, also by the upper-cased text.
			final LinkedHashMap<String, ArrayList<IType>> types=astCtlr.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes();
			if(types.containsKey(type.toUpperCase())){
				return true;
			}
		}
		return false;
	}

}
