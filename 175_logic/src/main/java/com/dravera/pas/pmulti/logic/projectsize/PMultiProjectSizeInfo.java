package com.dravera.pas.pmulti.logic.projectsize;

import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.logic.instancetree.MultiInstanceTreeService;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Stores detailed PMulti specific project size information.
 *
 */
public class PMultiProjectSizeInfo implements IProjectSizeInformation
{
	/** Stores the number of blocks contained in the project */
	protected int _numOfBlocks;
	/** Stores the number of variables used in the project */
	protected int _numOfVariables;
	/** Stores the longest path in the project (measured as the number of 
	 * nested block levels*/
	protected int _maxDepth;
	/** Stores the number of wired connections in the project */
	protected int _numOfWiredConnections;
	/** Stores the instance path of the deepest block */
	protected String _deepestBlock;
	/** Stores number of mapped variables in IEC61131 mapping */
	protected int _numOfMappedVariables;

	/**
	 * Constructor
	 * @param prj project for which the information is to be gathered.
	 */
	public PMultiProjectSizeInfo(Project prj) {
		// All counters start at zero and the deepest block starts as an empty path, so a project
		// without pages reports only zeros. The page walk below only ever adds to these fields.
		_numOfBlocks = 0;
		_numOfVariables = 0;
		_maxDepth = 0;
		_numOfWiredConnections = 0;
		_deepestBlock = "";
		_numOfMappedVariables = 0;
				
		//Iterate through pages and read interesting information.
		ArrayList<PageDefinition> pages = this.getPageDefs(prj);
		for(PageDefinition page : pages){
			// Top-level pages start at depth one. Blocks placed directly on a page are read at
			// depth two, so a page holding one plain block reports a longest path of 2.
			readPage(page, 1);
		}
		
		//Get all IEC61131 mapped variables.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prj);
		// Only the number of mappings is kept, not the mappings themselves.
		_numOfMappedVariables = getMultiMappings(pasProject).size();
	}
	
	/**
	 * Reads a given page.
	 * @param page page that has to be read.
	 * @param depth block nesting depth.
	 */
	private void readPage(PageDefinition page, int depth)
	{
		MultiInstanceTreeService treeService = MultiInstanceTreeService
				.getInstance();
		IPlatformInstanceTreeNode root = null;

		// get the tree model and find root of PMulti page node
		if (treeService != null && page != null)
		{
			// This is reached only when the tree service exists. The root instance found here is
			// dereferenced without a null check.
			TBlockInstance tBlockInstance = MultiInstanceController
					.getInstance(page.getProject()).findRootInstance(
							page.getPage());
			root = treeService.getRoot(tBlockInstance.getDomainObject());
		}

		// Variables are counted only when a tree root was found. Without a root the page adds no
		// variables, but its blocks and connections are still counted below.
		if (root != null)
		{
			//Get the number of variables used in the instance tree.
			ArrayList<IPITFilter> filters = new ArrayList<IPITFilter>();
			filters.add(new CertifiedAndHiddenFilter());
			filters.add(new ErrorFilter());
			PMultiProjectSizeVisitor visitor = new PMultiProjectSizeVisitor(filters);
			root.apply(visitor);
			_numOfVariables += visitor.getNumOfVariables();
		}
		
		//Find the instance of the page definition.
		TBlockInstance pDefInst = MultiInstanceController.getInstance(page.getProject()).findBlockInstance(page.getLink());
		
		//A page without functional blocks counts as depth one unless a deeper path was already found.
		if (pDefInst.getBlockInstances().size() == 0 && _maxDepth <= 1) {
			// This runs only while the maximum depth is at most one, so an empty page never lowers
			// a depth reached earlier. Among empty pages, the last one read supplies the name.
			_maxDepth = 1;
			_deepestBlock = page.getName();
		}
		
		//Read all blocks in the page.
		for (TBlockInstance block : pDefInst.getBlockInstances())
		{
			// The page name seeds the dotted path. Page "P" with block "B" gives "P.B".
			readBlock(block.getAbstractBlock(), depth + 1, page.getName());
		}
		
		//Count wired connections in the page.
		countConnectionsInPage(page);
	}
	
	/**
	 * Reads a given block.
	 * @param block block that has to be read.
	 * @param depth block nesting depth.
	 * @param name path to block.
	 */
	private void readBlock(AbstractBlock block, int depth, String name)
	{
		//Increase the number of blocks.
		_numOfBlocks++;

		//Read compound block if block is compound.
		if (block instanceof CompoundBlockImpl)
		{
			// A compound block's contents are read before this block's own depth check. Its
			// children register at depth + 1 first, so this block can never replace a child
			// already recorded one level deeper.
			readCompoundBlock((CompoundBlockImpl)block, depth, name + "." + block.getName());
		}

		//Check for deepest block.
		if (depth >= _maxDepth)
		{
			// Because the test is ">=", the block read last wins when depths are equal.
			_maxDepth = depth;
			_deepestBlock = name + "." + block.getName();
		}

	}
	
	/**
	 * Expands a compound block through the page definition it references. A compound block with no
	 * type counts only as itself. Children are read one level deeper, and their path already ends
	 * in this block's name.
	 */
	private void readCompoundBlock(CompoundBlockImpl block, int depth, String name)
	{
		//Check if compound block contains a page definition reference.
		if (block.getCbType() != null)
		{
			//Open page definition
			PageDefinitionImpl page = (PageDefinitionImpl) block.getCbType().getWrappedObject();
			
			//Read all functional blocks on the page.
			for (AbstractBlock abstractBlock : page.getPage().getFunctionBlocks())
			{
				// For example, path "P.C" and child "X" read at depth 3 give a deepest-block path
				// of "P.C.X".
				readBlock(abstractBlock, depth + 1, name);
			}
			
			//Count connections on the page.
			countConnectionsInPage(page);
		}
	}
	
	private void countConnectionsInPage(PageDefinition page)
	{
		for(Connection conn : page.getPage().getConnections())
		{
			// A connection with a missing end is never counted. One with both ends counts only if
			// ConnectionValidationManager accepts it as valid.
			if (conn.getInputInterface() != null && conn.getOutputInterface() != null)
			{
				//Check for validity
				if (ConnectionValidationManager.getSoleInstance().isValid(conn.getOutputInterface(), conn.getInputInterface()))
				{
					_numOfWiredConnections++;
				}	
			}
		}
	}
	
	/**
	 * Returns a list of all multi mappings of a project.
	 * @param pasProject the pas project to get the mappings from.
	 * @return mappings.
	 */
	private List<BaseMapping> getMultiMappings(IPasProject pasProject)
	{
		List<BaseMapping> multiMappings = new LinkedList<BaseMapping>();
		
		IMapper mapper = MapperFactory.getMapper(pasProject);
		
		List<Mapping> mappings = mapper.getMappings();

		for (Mapping mapping : mappings)
		{
			Link one = mapping.getOne();
			Link two = mapping.getTwo();

			if (one != null && two != null)
			{
				// A mapping counts if either side lies in the MULTI domain. Mappings with a null
				// side, or marked as in error, are skipped.
				if (one.getDomain() == Link.Domain.MULTI || two.getDomain() == Link.Domain.MULTI)
				{
					if (!MappingMarkerUtil.isInError(pasProject, mapping))
					{
						multiMappings.add(mapping);
					}
				}
			}
		}
		
		// The dummy PASconnect filtering runs after the domain and error checks, and the returned
		// list is the one passed here.
		PASconnectUtils.filterDummyPasConnectMappings(multiMappings);
		
		return multiMappings;
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName()
	{
		return PASmultiLogicMessages.PROJECTSIZE_NAME;
	}
	
	/***
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, Object> getData()
	{
		// LinkedHashMap keeps insertion order, so callers see the entries in the order they are
		// put here.
		LinkedHashMap<String, Object> data = new LinkedHashMap<String, Object>();
		data.put(PASmultiLogicMessages.PROJECTSIZE_NUMBER_OF_BLOCKS, _numOfBlocks);
		data.put(PASmultiLogicMessages.PROJECTSIZE_NUMBER_OF_WIRED_CONNECTIONS, _numOfWiredConnections);
		data.put(PASmultiLogicMessages.PROJECTSIZE_NUMBER_OF_VARIABLES, _numOfVariables);
		data.put(PASmultiLogicMessages.PROJECTSIZE_LONGEST_PATH, _maxDepth);
		data.put(PASmultiLogicMessages.PROJECTSIZE_DEEPEST_BLOCK, _deepestBlock);
		data.put(PASmultiLogicMessages.PROJECTSIZE_NUMBER_OF_MAPPED_VARIABLES, _numOfMappedVariables);
		return data;
	}
	
	/**
	 * Extracts all pageDef objects from a single Project.
	 *
	 * @return List of PageDefinition
	 */

	private ArrayList<PageDefinition> getPageDefs(Project project) {
		ArrayList<PageDefinition> pageDefs = new ArrayList<PageDefinition>();
		// The casts assume the project holds a PasMultiProgram with a programs container.
		PasMultiProgramImpl program = (PasMultiProgramImpl) MultiModelUtils.getPasMultiProgramFromProject(project);

		ProgramsContainerImpl programs = (ProgramsContainerImpl) program.basicGetProgramsContainer();
		for (PageDefinition pageDef : programs.getPageDefinitions()) {
			pageDefs.add(pageDef);
		}
		return pageDefs;
	}
}
