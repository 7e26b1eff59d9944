/*
 * Builds the input and output pin names of a ladder call symbol's block, held in a LadderBlock
 * taken from LadderBlocksCache or newly created. Generation is lazy: getInputs or getOutputs
 * starts it only when the list it returns is empty. It adds EN and ENO, then the interface
 * variables found in the project AST, in the POU's variable-section source, or in library sources.
 * Every path ends in applyVisitorToGetInterfaces, which turns input variables into inputs and
 * output and function-return variables into outputs. The filled block is then stored in the cache
 * under its name.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExtensible;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.internal.semantics.typelibs.LibInputLangHolder;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryTo1131Code;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Use for generating the block interface data
 * for call symbols.
 *
 * Provides inputs and outputs for a LadderBlock
 *
 */

public class InterfaceGenerator 
{

	/**
	 * Target of all interface additions; taken from the cache when caching is on and an entry
	 * exists, otherwise created here.
	 */
	private LadderBlock _ladderBlock;
	private IPasProject _pasProject;
	private static final String EN = "EN";
	private static final String ENO = "ENO";
	/**
	 * When null, getPOUFromAST returns null and generation falls back to parsing source text.
	 */
	private AstController _astCtrl;


	public InterfaceGenerator(String instanceName, IPasProject pasProject)
	{
		// Delegates with cache lookup enabled.
		this(instanceName, pasProject, true);
	}

	public InterfaceGenerator(String instanceName, IPasProject pasProject, boolean useCache)
	{
		_pasProject = pasProject;
		_ladderBlock = getLadderBlock(pasProject, instanceName, useCache);
		_astCtrl = AstControllerFactory.getInstance().getAstController(_pasProject.getModel());
	}

	private LadderBlock getLadderBlock(IPasProject pasProject, String instanceName, boolean useCache)
	{
		LadderBlock ladderBlock = null;
		// With useCache false a new LadderBlock is always built, even if the cache holds one.
		if(useCache)
		{
			ladderBlock = LadderBlocksCache.getInstance().getLadderBlock(instanceName);		
		}
		if(ladderBlock == null)
		{
			ladderBlock =  new LadderBlock(pasProject, instanceName);
		}
		return ladderBlock;	
	}


	/**
	 * EN and ENO are added before any declared variable. The block is cached even when nothing
	 * beyond EN and ENO was found, for example when the variable source is empty.
	 */
	private void generateInterfaces() 
	{ 
		checkAndAddENENO();	
		TextNode pouNamespace = getPOUFromAST();                
		if(pouNamespace !=  null)
		{
			applyVisitorToGetInterfaces(pouNamespace);
		}
		else
		{		
			// POU not found in the AST: parse its variable section instead
			doParsingBasedOnElement();                                 
		}    
		LadderBlocksCache.getInstance().addLadderBlock(_ladderBlock.getName(), _ladderBlock);
	}
	
	/**
	 * Works only from the AST: EN and ENO are added only when the POU is found, and the block is
	 * not put in the cache. Returns true when the POU was found.
	 */
	public boolean generatePOUInterfaces()
	{
		TextNode pouNamespace = getPOUFromAST();                
		if(pouNamespace !=  null)
		{
			checkAndAddENENO();
			applyVisitorToGetInterfaces(pouNamespace);
			return true;
		}
		return false;
	}
	
	
	
	private TextNode getPOUFromAST()
	{
		if(_astCtrl  != null)
		{ 
			// Searches the whole AST for a POU with the block's name; callers treat a null result
			// as not found.
			NamedPouGetter npg = new NamedPouGetter(_ladderBlock.getName());		
			_astCtrl.apply(npg);
			return npg.getNamedPou();
		}
		return null;
	}
	
	private void doParsingBasedOnElement()
	{
		// A project POU outside any library is parsed from its editor variable section. A POU
		// missing from the project, or one that belongs to a library, is looked up through the
		// library adapter instead.
		final POU pouWithType = ProjectNavigation.getPOUByName(_pasProject.getModel(), _ladderBlock.getName());                
		if (pouWithType != null && !pouWithType.isInLibrary()) 
		{                
			final String source = SourceFileUtils.getEditorSection(_pasProject, pouWithType, EditorSections.VAR_SECTION);
			if (source != null && !source.isEmpty()) 
			{                    
				parseElement(source);                    
			}                
		} 
		else 
		{   
			populateInterfaces(_ladderBlock.getName());
		}    	
	}

	private void checkAndAddENENO() 
	{
		_ladderBlock.addInputInterface(new LadderBlockInterface(EN));
		_ladderBlock.addOutputInterface(new LadderBlockInterface(ENO));
	}

	private void populateInterfaces(final String pouName) {       
		// Adapter chosen per Eclipse project; it supplies the POU's variable declarations as text.
		final LibraryManagerAdapter libraryManagerAdapter = LibraryManagerAdapterFactory.getDefault().getAdapter(_pasProject.getEclipseProject());
		final String source = libraryManagerAdapter.getPouVarSource(pouName);
		if (source != null && !source.isEmpty()) {
			parseElement(source);                
		} else {
			// When the adapter has no variable source, the library manager's element for that name
			// is used instead.
			parseR1LibElement(pouName); //for R1
		}                
	}

	private void parseElement(String s) {
		final ParserFactory pf = new ParserFactory();
		// The text is parsed as a variable-declaration section, so it must hold only VAR blocks.
		final Start astNode = pf.Parse(ParserType.VAR, s);
		applyVisitorToGetInterfaces(astNode);
	}

	private void parseR1LibElement(String fullName) {	        
		final ILibElement libraryElement = _astCtrl.getLibManager().getPouElemByName(fullName);
		if (libraryElement != null) {	         
			LibraryTo1131Code codeGetter = new LibraryTo1131Code();
			final LibInputLangHolder parseStringHolder = codeGetter.getPouInterfaceStringFromSourceElem(libraryElement);
			// parseLibString returns null for an empty interface string; nothing is added then.
			final Start startNode = parseLibString(parseStringHolder, ParserType.VAR);
			if (startNode != null) {
				// Called with the holder's extensible variables before the visitor reads each
				// variable's extensible part.
				_astCtrl.getLibManager().postProcessForExtensibleParams(startNode,parseStringHolder.getExtensibleVars());
				applyVisitorToGetInterfaces(startNode);
			}
		}                
	}

	private Start parseLibString(final LibInputLangHolder ilh, final ParserType pType) {
		Start libAst = null;
		// A null or empty library string yields null, and parseR1LibElement then adds nothing.
		if (ilh.getLibString() != null && ilh.getLibString().length() > 0) {
			final ParserFactory parserfact = new ParserFactory();
			libAst = parserfact.Parse(pType, ilh.getLibString());                
		} 
		return libAst;
	}

	/**
	 * For each interface variable, visits its parent declaration block to learn the section kind,
	 * then adds one or two pins per declared name according to that kind.
	 */
	private void applyVisitorToGetInterfaces(Node astNode) 
	{
		ArrayList<PVariable> varsOfInterest = getVariablesOfInterest(astNode);
		final VarContextGetter varContextGetter = new VarContextGetter();
		for (int count = 0; count < varsOfInterest.size(); count++) 
		{							
			final PVariable variable = varsOfInterest.get(count);
			// One VarContextGetter is reused; each apply on a parent sets the context read below
			// for that variable's names.
			variable.parent().apply(varContextGetter);

			for (Iterator<TTkIdentifier> iterator = variable.getVarNames().iterator(); iterator.hasNext();) 
			{
				TTkIdentifier varNameIdent = iterator.next();
				String varName = varNameIdent.getText();	

				final VarContextGetter.VariableContext variableContext = varContextGetter.getVariableContext();
				switch (variableContext) 
				{
				case INPUT_VAR :
				{					
					PExtensible extensible = variable.getExtensible();
					// Extensible inputs add two numbered pins. Example: name IN with start index 1
					// gives IN1 and IN2. With no start index text, nothing is added for that name.
					if (extensible instanceof AIsExtensible) 
					{
						// Extensible inputs get two numbered entries starting at the start index
						TTkInteger startIndexTtk = ((AIsExtensible) extensible).getStartIndex();     
						if(startIndexTtk != null && startIndexTtk.getText() != null)
						{
							String startIndexStr = startIndexTtk.getText();
							int startIndex = Integer.parseInt(startIndexStr); 	
							String varName1 = varName + (startIndex++);
							String varName2 = varName + (startIndex);
							_ladderBlock.addInputInterface(new LadderBlockInterface(varName1));
							_ladderBlock.addInputInterface(new LadderBlockInterface(varName2));			
						}
					} else 
					{							
						_ladderBlock.addInputInterface(new LadderBlockInterface(varName));						
					}
				}
				break;
				case OUTPUT_VAR :
				{
					_ladderBlock.addOutputInterface(new LadderBlockInterface(varName));					
				}
				break;
				case FUNC_RET_VAR :
				{								
					_ladderBlock.addOutputInterface(new LadderBlockInterface(varName));					
				}
				break;
				// Other sections, such as local variables, add no pins.
				default:
					break;
				}
			}
		}
	}


	/**
	 * Returns the collector's own list, rewritten in place.
	 */
	private ArrayList<PVariable> getVariablesOfInterest(Node astNode) 
	{
		final VariableDeclCollector varCollector = new VariableDeclCollector();
		astNode.apply(varCollector);
		ArrayList<PVariable> varsOfInterest = varCollector.getInterfaceVariableDeclarations();
		// Remove duplicates while keeping declaration order
		LinkedHashSet<PVariable> hs = new LinkedHashSet<PVariable>();
		hs.addAll(varsOfInterest);
		varsOfInterest.clear();
		varsOfInterest.addAll(hs);	
		return varsOfInterest;
	}


	/**
	 * @return ladderBlock.getInputs()
	 * @see LadderBlock.getInputs()
	 */
	public List<LadderBlockInterface> getInputs()
	{	
		// generateInterfaces also adds ENO, so a later getOutputs call normally finds outputs
		// non-empty and does not generate again.
		if(_ladderBlock.getInputs().isEmpty())
		{
			generateInterfaces();
		}
		return _ladderBlock.getInputs();		
	}

	/**
	 * @return ladderBlock.getOutputs()
	 * @see LadderBlock.getOutputs()
	 */
	public List<LadderBlockInterface> getOutputs()
	{
		// Same lazy trigger as getInputs, checked on the output list.
		if(_ladderBlock.getOutputs().isEmpty())
		{
			generateInterfaces();
		}
		return _ladderBlock.getOutputs();
	}		


}
