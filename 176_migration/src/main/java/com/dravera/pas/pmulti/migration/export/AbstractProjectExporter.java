package com.dravera.pas.pmulti.migration.export;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.crc.MultiMD5;
import com.dravera.pas.pmulti.migration.comment.CommentException;
import com.dravera.pas.pmulti.migration.comment.MultiCommentsController;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MCategory;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MDeployment;
import com.dravera.pas.pmulti.migration.model.MDevice;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MPage;
import com.dravera.pas.pmulti.migration.model.MPageInfo;
import com.dravera.pas.pmulti.migration.model.MPou;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationFactory;
import com.dravera.pas.pmulti.migration.model.impl.MigrationPackageImpl;
import com.dravera.pas.pmulti.migration.util.ExportUtils;
import com.dravera.pas.pmulti.migration.util.MigrationCrcSwitch;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public abstract class AbstractProjectExporter implements IExporter {
	

	private static Logger _logger = PlatformCorePlugin.getLogger(AbstractProjectExporter.class);
	
	/** Path where to save the model */
	protected String _exportPath;

	/**
	 * Constructor
	 * 
	 * @param exportPath path where project will be saved
	 */
	public AbstractProjectExporter(String exportPath) {
		_exportPath = exportPath;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.migration.export.IExporter#doExport(com.dravera.pas.platform.model.Project)
	 */
	@Override
	public MProject doExport(Project project) {
		// The export path must be resolved before saving, and it is appended to on each call, so
		// calling doExport twice on one exporter nests the file name twice.
		initExportPath(project);
		MProject template = exportProject(project);
		saveTemplate(template);
		return template;
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.pmulti.migration.export.IExporter#getExportPath()
	 */
	@Override
	public String getExportPath() {
		return _exportPath;
	}
	
	/**
	 * Creates full export path from the project name
	 * 
	 * @param project the project to export
	 */
	private void initExportPath(Project project) {

		String fileName = project.getName() + "." + "migration";
		if (_exportPath == null) {
			File file = new File(fileName);
			_exportPath = file.getAbsolutePath();
		} else {
			// With a base path of "out" and a project named "P", this gives "out/P.migration".
			_exportPath += "/" + fileName;
		}
	}
	
	/**
	 * Saves the migration template to file
	 * 
	 * @param template the template to save
	 */
	private void saveTemplate(MProject template) {
		
		try {
			URI fileURI = URI.createFileURI(_exportPath);
			
			//Register migration package
			MigrationPackageImpl.init();
	
			// Create a resource set.
			ResourceSet resourceSet = new ResourceSetImpl();
			
			//Register the default resource(XMI) factory for .migration files
			XMIResourceFactoryImpl factory = new XMIResourceFactoryImpl();
			// The extension must be registered before createResource, or no factory is found for
			// the .migration URI.
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("migration", factory);
			
			// Obtain the resource.
			Resource res = resourceSet.createResource(fileURI);
			Map<Object,Object> options = new HashMap<Object,Object>();
	
			res.getContents().add(template);
			
			//Save to XMI
			res.save(options);
		} 
		catch (IOException e) {
			// Save failures are only logged; doExport still returns the template as if it was
			// written.
			_logger.error(e);
		}
	}
	
	/**
	 * Export a project to the migration template
	 * 
	 * @param project the platform project
	 * 
	 * @return the exported migration template
	 */
	protected MProject exportProject(Project project) {
		MProject mProject = MigrationFactory.eINSTANCE.createMProject();
		mProject.setName(project.getName());
		
		// Components are exported before programs, programs before POUs and devices, and the CRC
		// is computed last so it covers everything added before it.
		PasMultiProgram pasMultiProgram = MultiModelUtils.getMultiRoot(project);
		
		//Export components
		ComponentBlockTypesContainer cbTypesContainer = pasMultiProgram.getComponentBlockTypesContainer();
		List<PBaseObject> cbTypes = cbTypesContainer.getChildren();
		for (PBaseObject o : cbTypes) {
			// Every child of the component block types container is assumed to be a
			// ComponentBlockType; any other type throws a ClassCastException.
			ComponentBlockType cbType = (ComponentBlockType)o;
			MComponent component = exportComponentBlockType(cbType);
			mProject.getComponents().add(component);
		}
		
		//Export programs
		ProgramsContainer programsContainer = pasMultiProgram.getProgramsContainer();
		List<PageDefinition> pageDefs = programsContainer.getPageDefinitions();
		for (PageDefinition pageDef : pageDefs) {
			MProgram program = exportPageDefinition(mProject, pageDef);
			mProject.getPrograms().add(program);
		}
		
		//Export POUs
		List<POU> pous = ProjectNavigation.getPOUsFromProject(project);
		for (POU pou : pous) {
			exportPou(mProject, pou);
		}
		
		//Export devices
		DeviceContainer deviceContainer = (DeviceContainer)project.getChild(DeviceContainer.class);
		List<ChildSideOfReference> devices = deviceContainer.getChildrenLink();
		for (ChildSideOfReference device : devices) {
			exportDevice(mProject, device);
		}
		
		//Set CRC on migration objects
		MigrationCrcSwitch visitor = new MigrationCrcSwitch(mProject);
		MultiMD5 crc = visitor.getCrc();		
		_logger.debug("Migration project CRC: " + crc.toString());
		
		// The info holding the CRC is attached after the CRC is computed, so the CRC itself is not
		// part of the checksum.
		MInfo info = MigrationFactory.eINSTANCE.createMInfo();
		info.setCrc(crc.toString());
		mProject.setInfo(info);
			
		return mProject;
	}
	
	/**
	 * Export a component of the template model given a component block type
	 * 
	 * @param cbType the component block type
	 * 
	 * @return the exported component
	 */
	protected MComponent exportComponentBlockType(ComponentBlockType cbType) {
		
		//Get info from block type
		MPageInfo info = createPageInfo(cbType.getWrappedObject());
		// This overrides the page comment that createPageInfo set, so the block type comment wins.
		info.setComment(cbType.getComment()); //Add comment from add component block type dialog
		
		//Create and populate the component, blocks and connections
		PageDefinition pageDef = (PageDefinition)cbType.getWrappedObject();
		// The page of a component block type has a non-null cbType, so exportPage creates an
		// MComponent and this cast holds.
		MComponent component = (MComponent) exportPage(pageDef.getPage());
		
		//Add inputs and outputs (ladder) to component
		exportLadderPoints(component, pageDef.getPage(), true);
		exportLadderPoints(component, pageDef.getPage(), false);
		
		//Add info and return
		component.setInfo(info);
		return component;
	}
	
	/**
	 * Exports a program of the template migration model given an associated
	 * page definition
	 * 
	 * @param template the template to export to
	 * @param pageDef the page definition
	 * 
	 * @return the exported program
	 */
	protected MProgram exportPageDefinition(MProject template, PageDefinition pageDef) {
		
		//Create info from page
		MPageInfo info = createPageInfo(pageDef);
		
		//Export page including all blocks and connections
		MProgram program = (MProgram) exportPage(pageDef.getPage());
		
		//Export the instance tree of all deployed blocks
		TBlockInstance instance = MultiInstanceController.getInstance(pageDef.getProject()).findBlockInstance(pageDef.getLink());
		// A null instance from findBlockInstance is passed on and fails in exportBlockInstance.
		exportBlockInstance(template, program, instance);

		//Add info and return program
		program.setInfo(info);
		return program;
	}
	
	/**
	 * Export a page to the template migration model
	 * 
	 * @param page the page to export
	 * 
	 * @return the exported page
	 */
	protected MPage exportPage(Page page) {
		
		//Create either a component or program depending on page type
		MPage mPage = (page.getCbType() == null) ? MigrationFactory.eINSTANCE.createMProgram() : MigrationFactory.eINSTANCE.createMComponent();
		mPage.setName(page.getName());
		
		//Export each block and add to page
		EList<AbstractBlock> blocks = page.getBlocks();
		for (AbstractBlock block : blocks) {
			
			//Ignore ladder blocks for actual blocks
			if (block instanceof AbstractLadderBlock) {
				continue;
			}
			
			//Skip aspect blocks without a type
			if (block instanceof AspectBlock) {
				AspectBlock ab = (AspectBlock)block;
				// Aspect blocks without a type are dropped, but connections to them are still
				// exported below.
				if (ab.getType() == null) {
					continue;
				}
			}
			
			MBlock mBlock = exportBlock(block);
			mPage.getBlocks().add(mBlock);
		}
		
		//Export each connection and add to page
		EList<Connection> connections = page.getConnections();
		for (Connection connection : connections) {
			MConnection mConnection = exportConnection(connection);
			mPage.getConnections().add(mConnection);
		}
		
		return mPage;
	}
	
	/**
	 * Exports a pas multi connection to migration model
	 * 
	 * @param wiring the connection to export
	 * 
	 * @return the exported connection
	 */
	protected MConnection exportConnection(Connection wiring) {
		
		//Create and return migration connection
		MConnection connection = MigrationFactory.eINSTANCE.createMConnection();
		OutputInterface leftSide = wiring.getOutputInterface();
		InputInterface rightSide = wiring.getInputInterface();
		connection.setLeftSide(ExportUtils.getInterfaceName(leftSide));
		connection.setRightSide(ExportUtils.getInterfaceName(rightSide));
		return connection;
	}
	
	/**
	 * Exports a abstract block pas multi model
	 * 
	 * @param block the block to export
	 * 
	 * @return the exported block
	 */
	protected MBlock exportBlock(AbstractBlock block) {
		
		//Create migration block
		MBlock tBlock = MigrationFactory.eINSTANCE.createMBlock();
		
		//Create info for block and add to tBlock
		MInfo info = MigrationFactory.eINSTANCE.createMInfo();
		tBlock.setInfo(info);
		
		//Set basic properties of block
		tBlock.setName(block.getName());
		// A missing safety type is exported as an empty string rather than null.
		String safetytypeLiteral = block.getSafetytype() == null ? "" : block.getSafetytype().getLiteral();
		tBlock.setSafetyType(safetytypeLiteral);
		GridPosition gp = getGridPosition(block);
		tBlock.setX(gp.getX());
		tBlock.setY(gp.getY());
		
		//Block type
		MBlockType type = MigrationFactory.eINSTANCE.createMBlockType();
		type.setCategory(createCategory(block));
		
		//Add type to block
		tBlock.setBlockType(type);
		
		//Export properties of aspect blocks
		if (block instanceof AspectBlock) {
			AspectBlock ab = (AspectBlock)block;
			type.setName(ab.getTypeName());
		}
		//Compound blocks are treated differently
		else if (block instanceof CompoundBlock) {
			CompoundBlock cb = (CompoundBlock)block;
			// For compound blocks only input parameter values are exported, and empty or null
			// values are left out.
			type.setName(cb.getCbType().getName());
			info.setComment(cb.getComment());				
			
			//Get the parameters and add to template model
			EList<InputInterface> inputInterfaces = cb.getInputInterfaces();
			for (InputInterface inputInterface : inputInterfaces) {
				String value = inputInterface.getParameterValue();
				if ((value != null) && (!value.isEmpty())) {
					tBlock.getParameters().map().put(inputInterface.getName(), value);
				}
			}
		}
		else {
			//Get type name of block
			type.setName(ExportUtils.getBlockTypeId(BlockHelper.getFunctionType(block)));
			type.setTypeId(block.getBlockType());
			
			//Get comment of block
			info.setComment(block.getComment());
			
			//Iterate over all interfaces
			List<BlockInterface> ifaces = new ArrayList<BlockInterface>();
			ifaces.addAll(block.getInputInterfaces());
			ifaces.addAll(block.getOutputInterfaces());
			for (BlockInterface iface : ifaces) {
				
				//Create new migration interface
				MInterface tIface = MigrationFactory.eINSTANCE.createMInterface();
				tIface.setName(iface.getName());
				// Category and safety type are assumed non-null for every interface of a
				// non-compound block.
				tIface.setCategory(iface.getCategory().getLiteral());
				tIface.setSafetyType(iface.getSafetytype().getLiteral());
				
				String ifaceType = iface.getType();
				// Array types are written as their full data type string, because the plain type
				// name alone does not carry the array information.
				if (iface.getDatatype() instanceof IfaceDataTypeArray) {
					ifaceType = DatatypeUtilities.getFullStringForDataType(iface.getDatatype());
				}
				
				tIface.setType(ifaceType);
				tIface.setNegated(iface.isNegated());
				
				//Add to input or output
				EList<MInterface> tIfaces = (iface instanceof InputInterface ? tBlock.getInputs() : tBlock.getOutputs());
				tIfaces.add(tIface);
			}
			
			//Add parameters
			populateParameters(tBlock, block);
		}
		
		//Add comments attached to instances
		for (TBlockInstance instance : block.getBlockInstances()) {
			// A failed comment lookup for one instance is logged and skipped, so the remaining
			// instances are still processed.
			try {
				String comment = MultiCommentsController.getInstance(instance.getProject()).findComment(instance.getLink());
				if ((comment != null) && (!comment.isEmpty())) {
					String path = instance.getInstancePathAsString();
					tBlock.getInstanceComment().map().put(path, comment);
				}
			} catch (CommentException e) {
				_logger.error(e);
			}
		}
		
		return tBlock;
	}
	
	/**
	 * Populates the parameter map given a platform block.
	 * Legacy and excluded parameters are not exported.
	 * 
	 * @param template the template to populate paramters to
	 * @param block the block that owns the parameters
	 */
	protected void populateParameters(MBlock template, AbstractBlock block) {

		//Get the block type
		String typeName = template.getBlockType().getName();
		
		//Add parameter values
		for (Map.Entry<String, String> parameter : block.getParameters()) {
			
			//Compute parameter export flag
			String key = parameter.getKey();
			String value = parameter.getValue();
			boolean ignore = false;
		    ignore |= key.endsWith("_fs_crc_on_old_firmare");
		    ignore |= key.endsWith("_real_on_fs");
		    ignore |= key.endsWith("_real_on_old_firmare");
		    ignore |= key.endsWith("_stl_on_old_firmare");
		    ignore |= key.startsWith("SHOW_OUTPUT_INTERFACE_CHECKBOX_");
		    ignore |= key.startsWith("SHOW_INPUT_INTERFACE_CHECKBOX_");
		    // A key is dropped if it matches any suffix or prefix rule above or the exclusion list
		    // for this block type.
		    ignore |= ExportUtils.getParameterExclusions(typeName).contains(key);
		    
		    //If ignored, log message and go to next parameter
		    if (ignore) {
		    	String warn = "Ignored legacy parameter: [key=" + key + " , value=" + value + "]";
		    	_logger.warn(warn);
		    	continue;
		    }
		    
		    //Add parameter to template
			template.getParameters().put(parameter.getKey(), parameter.getValue());
		}
	}
		
	/**
	 * Template method for getting the grid position of the block.
	 * 
	 * @param block the block to get the grid position from
	 * @return the grid position of the block
	 */
	protected abstract GridPosition getGridPosition(AbstractBlock block);
	
	/**
	 * Template method for getting the ladder blocks. 
	 * 
	 * @param page the page to get the ladder blocks from.
	 * @param isLeftLadderPoint true if left ladder point blocks are preferred else false.
	 * @return a list containing the input or output ladder blocks, depending on <code>isLeftLadderPoint</code>
	 */
	protected abstract List<? extends AbstractBlock> getLadderBlocks(Page page, boolean isLeftLadderPoint);
	
	/**
	 * Populates the migration template model with I/O ladder points. 
	 * 
	 * @param component the migration component to export to
	 * @param page the page containing the ladder blocks
	 * @param isLeftLadderPoint true if left ladder point else false
	 */
	protected void exportLadderPoints(MComponent component, Page page, boolean isLeftLadderPoint) {
		
		//Get block type sensitive lists
		List<MLadderPoint> blocks = isLeftLadderPoint ? component.getInputs() : component.getOutputs();
		// A left ladder point feeds the page, so its data comes from its output interface; a right
		// one from its input interface.
		String sfInterfaces = isLeftLadderPoint ? "outputInterfaces" : "inputInterfaces";
		
		//Get the ladder blocks
		List<? extends AbstractBlock> ladderBlocks = getLadderBlocks(page, isLeftLadderPoint);
		
		//Create ladder point from each ladder block and add to I/O list
		for (AbstractBlock ladderBlock : ladderBlocks) {
			
			@SuppressWarnings("unchecked")
			EList<BlockInterface> ifaces = (EList<BlockInterface>)ladderBlock.eGet(ladderBlock.eClass().getEStructuralFeature(sfInterfaces));
			// Each ladder block is expected to have at least one interface; an empty list throws
			// IndexOutOfBoundsException.
			BlockInterface iface = ifaces.get(0);
			String dataType = iface.getType();
			// toString is used here instead of getLiteral, unlike in exportBlock.
			String safetyType = iface.getSafetytype().toString();
			String category = iface.getCategory().toString();
			String name = iface.getName();
			MLadderPoint ladderPoint = MigrationFactory.eINSTANCE.createMLadderPoint();
			ladderPoint.setName(name);
			ladderPoint.setRow(getGridPosition(ladderBlock).getY());
			ladderPoint.setType(dataType);
			ladderPoint.setSafetyType(safetyType);
			ladderPoint.setCategory(category);
			blocks.add(ladderPoint);
		}
	}
	
	/**
	 * Exports a block instance to the migration template. Also the instance children
	 * are exported in a tree traversal.
	 * 
	 * @param template the migration template to export to
	 * @param program the program containing the instance
	 * @param instance the block instance to export
	 */
	protected void exportBlockInstance(MProject template, MProgram program, TBlockInstance instance) {
		
		// Deployment and sequence number are exported for this instance before its children, in a
		// depth-first pre-order.
		exportDeployment(template, instance);
		exportSequenceNumber(program, instance);
		
		//Export children
		for (TBlockInstance childInstance: instance.getBlockInstances()) {
			exportBlockInstance(template, program, childInstance);
		}
	}
	
	/**
	 * Exports the device name and block instance path to migration model
	 * 
	 * @param template the template to add values to
	 * @param instance the block instance whose deployment is exported. The device
	 * is taken from the deployed leaf task of the instance.
	 */
	protected void exportDeployment(MProject template, TBlockInstance instance) {		
		try {
			IPasProject project = instance.getProject();
			Task task = DeploymentUtilities.getDeployedLeafTask(project, instance.getLink());
			// Instances without a deployed leaf task get no deployment entry.
			if (task != null) {
				String blockName = instance.getInstancePathAsString();
				String deviceName = task.getDevice().getName();
				
				//Create deployment object and add to template
				MDeployment deployment = MigrationFactory.eINSTANCE.createMDeployment();
				template.getDeployments().add(deployment);
				deployment.setDeviceName(deviceName);
				deployment.setInstancePath(blockName);
				// Deployments on a resource that is not FS are marked as standard.
				deployment.setStandard(!task.getResource().isFS());
			}
		} catch (Exception e) {
			// Any failure for one instance is logged, so the export continues with the rest of the
			// tree.
			_logger.error(e);
		}
	}
	
	/**
	 * Template method for getting the sequence number and add to exported
	 * block instance.
	 * 
	 * @param program the migration program that owns the exported block instance
	 * @param instance the block instance to add sequence number to
	 */
	protected abstract void exportSequenceNumber(MProgram program, TBlockInstance instance);
	
	/**
	 * Exports the platform device object to the migration template
	 * 
	 * @param template the template to export to
	 * @param device the device to export
	 */
	protected void exportDevice(MProject template, ChildSideOfReference device) {
		MDevice tDevice = MigrationFactory.eINSTANCE.createMDevice();
		tDevice.setName(device.getName());
		
		//Add to template
		template.getDevices().add(tDevice);
	}

	/**
	 * Exports a pou to migration template
	 * 
	 * @param template the template to add the pou entry to
	 * @param pou the pou to export to
	 */
	protected void exportPou(MProject template, POU pou) {
		// Only programs that are not in a library are exported; other POU kinds are skipped.
		if (pou instanceof Program && !pou.isInLibrary()) {
			Program program = (Program)pou;
			MPou tPou = MigrationFactory.eINSTANCE.createMPou();
			tPou.setName(program.getName());
			template.getPous().add(tPou);
		}
	}
		
	/**
	 * Creates the page info of a page definition
	 * 
	 * @param pageDef the page definition to take the page info from
	 * 
	 * @return the migration page info entry
	 */
	private MPageInfo createPageInfo(PageDefinition pageDef) {
		MPageInfo info = MigrationFactory.eINSTANCE.createMPageInfo();
		Page page = pageDef.getPage();
		// Dates are formatted only when present, so missing dates stay unset in the page info.
		if (page.getLastModificationDate() != null) {
			info.setLastModificationDate(Utils.formatDate(page.getLastModificationDate()));
		}
		info.setAuthor(page.getAuthor());
		if (page.getCreationDate() != null) {
			info.setCreationDate(Utils.formatDate(page.getCreationDate()));
		}
		info.setComment(page.getComment());
		info.setRows(page.getRows());
		info.setColumns(page.getColumns());
		info.setDistance(page.getWidthBetweenColumns());
		return info;
	}
	
	/**
	 * Creates a migration category given an abstract block
	 * @param block the block representing the category req
	 * 
	 * @return the migration category
	 */
	private MCategory createCategory(AbstractBlock block) {
		// The order of these checks decides the category for a block that matches more than one
		// type; the first match wins.
		if (block instanceof FunctionBlock) {
			return MCategory.LOGIC;
		}
		
		if (block instanceof SensorBlock) {
			return MCategory.SENSOR;
		}
		
		if (block instanceof CompoundBlock) {
			return MCategory.COMPONENT;
		}
		
		if (block instanceof AspectBlock) {
			return MCategory.POU;
		}
		
		//Unknown block types are treated as library
		return MCategory.LIBRARY;
	}
}
