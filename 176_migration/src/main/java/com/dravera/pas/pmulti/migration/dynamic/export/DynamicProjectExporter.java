/*
 * Converts a project stored in a dynamically loaded EMF model (read from src/pasproject.config)
 * into a migration model and writes it as an XMI file with the .migration extension. doExport
 * drives the whole run: it registers the Eclipse project, walks the source tree into an MProject,
 * computes a CRC over the result, attaches it as MInfo and saves. The source model is read only
 * through DynamicEMFUtils feature lookups and EClass names, so no generated classes for that model
 * are needed. Component block types are exported before programs, then POUs, then devices. The
 * only shared state is the Eclipse project that initIProject records for library lookups.
 */
package com.dravera.pas.pmulti.migration.dynamic.export;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.EncryptionCalculator;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.pmulti.logic.crc.MultiMD5;
import com.dravera.pas.pmulti.migration.dynamic.export.util.DynamicEMFUtils;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MCategory;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MDevice;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInfo;
import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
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
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

@SuppressWarnings("unchecked")
public class DynamicProjectExporter
{
	/**
	 * Shared logger; every caught exception in this class is logged here and not rethrown.
	 */
	private static Logger _logger = PlatformCorePlugin.getLogger(DynamicProjectExporter.class);

	/**
	 * Name of the containment list feature used on the project root, the component block type
	 * container and the POU container.
	 */
	private static final String SF_CHILDREN = "children";
	
	/**
	 * EClass name that identifies the program root among the project's top-level children.
	 */
	private static final String ECLASS_PAS_MULTI_PROGRAM = "PasMultiProgram";
	
	/**
	 * Workspace project set by initIProject; stays null if loading the description fails, and
	 * getLibraryElementForBlock then falls back to the default system library.
	 */
	private IProject _eclipseProject;
	
	
	/**
	 * The project directory must contain both a .project file and src/pasproject.config. When
	 * exportPath is null the file is written to the current working directory (see saveTemplate).
	 */
	public void doExport(String projectLocation, String exportPath)
	{
		IPath projectPath = new Path(projectLocation);		
		// Runs first so the workspace project exists and is open before any export step uses it.
		initIProject(projectPath);
		
		MProject template = MigrationFactory.eINSTANCE.createMProject();
		// The last path segment names the MProject, and saveTemplate reuses it as the output file
		// name, e.g. /ws/Plant1 gives Plant1.migration.
		template.setName(projectPath.lastSegment());
		
		ResourceSet rs = DynamicEMFUtils.createResourceSet();

		String modelPath = projectPath + "/src/pasproject.config"; //$NON-NLS-1$
		URI resourceUri = URI.createFileURI(modelPath);
		Resource resource = rs.getResource(resourceUri, true);
		// The first root object of the config resource is taken as the project; an empty resource
		// makes get(0) throw.
		EObject project = (EObject)resource.getContents().get(0);
		
		exportProject(template, project);
		
		// The CRC is computed over the fully populated template, so it must follow exportProject.
		MigrationCrcSwitch crcSwitch = new MigrationCrcSwitch(template);
		MultiMD5 crc = crcSwitch.getCrc();
		_logger.debug("Migration project CRC: " + crc.toString());
		
		// Add the CRC to the template (root element)
		MInfo info = MigrationFactory.eINSTANCE.createMInfo();
		info.setCrc(crc.toString());
		// The MInfo is attached only after the CRC is computed, so the stored CRC value is not
		// part of its own input.
		template.setInfo(info);
		
		saveTemplate(template, exportPath);
	}
	
	private void initIProject(IPath projectPath)
	{
		try 
		{
			IWorkspace ws = ResourcesPlugin.getWorkspace();
			IWorkspaceRoot root = ws.getRoot();
			// loadProjectDescription expects the path of the .project file itself, not of the
			// directory.
			projectPath = projectPath.append(".project");
			IProjectDescription desc = ws.loadProjectDescription(projectPath);
			IProject eclipseProject = root.getProject(desc.getName());
			// Creating the project only when absent lets repeated exports reuse a project already
			// in the workspace.
			if (!eclipseProject.exists())
			{
				eclipseProject.create(desc, null);
			}
			if (!eclipseProject.isOpen())
			{
				eclipseProject.open(null);
			}
			_eclipseProject = eclipseProject;
		} 
		catch (CoreException e) 
		{
			// A failure is only logged, so the export goes on with _eclipseProject unchanged.
			_logger.error(e);
		}
	}
	
	
	private void saveTemplate(MProject template, String dest)
	{
	    try
	    {
	    	// The File is used only to build the name; with a null dest, getAbsolutePath resolves
	    	// it against the current working directory.
	    	File file = new File(template.getName() + "." + "migration");
	    	if (dest == null)
	    	{	    		
	    		dest = file.getAbsolutePath();
	    	}
	    	else
	    	{
	    		// A non-null dest is treated as a directory and joined with "/" and the file name.
	    		dest = dest + "/" + file.getName();
	    	}
			URI fileURI = URI.createFileURI(dest);
			// Registers the migration package so the template's classes can be serialized.
			MigrationPackageImpl.init();
	    	ResourceSet resourceSet = new ResourceSetImpl();
	    	XMIResourceFactoryImpl factory = new XMIResourceFactoryImpl();
	        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
	    	    .put("migration", factory);
	    	Resource templateRes = resourceSet.createResource(fileURI);
	    	Map<Object, Object> options = new HashMap<Object, Object>();
			// Adding the template to the resource's contents makes it the root object that save
			// writes out.
			templateRes.getContents().add(template);
			templateRes.save(options);
	    }
	    catch (IOException e)
	    {
	    	// A write failure is logged and doExport still returns normally.
	    	_logger.error(e);
	    }				
	}
	
	private void exportProject(MProject template, EObject project)
	{
		// Level 1 looks only at direct children and picks them by EClass name; if a name occurs
		// twice, the later child wins.
		EList<EObject> children = DynamicEMFUtils.getEListFeatureValue(project, SF_CHILDREN);
		EObject pasMultiProgram = null;
		EObject pouContainer = null;
		EObject deviceContainer = null;
		// Level 1
		for (EObject child : children)
		{	
			if (ECLASS_PAS_MULTI_PROGRAM.equals(child.eClass().getName()))
			{
				pasMultiProgram = child;
			}
			else if ("POUContainer".equals(child.eClass().getName()))
			{
				pouContainer = child;
			}
			else if ("DeviceContainer".equals(child.eClass().getName()))
			{
				deviceContainer = child;
			}
		}
		// Level 2
		EObject cbTypesContainer = DynamicEMFUtils.getEReferenceFeatureValue(pasMultiProgram, "componentBlockTypesContainer"); 
		EObject programsContainer = DynamicEMFUtils.getEReferenceFeatureValue(pasMultiProgram, "programsContainer");				

		EList<EObject> cbTypes = DynamicEMFUtils.getEListFeatureValue(cbTypesContainer, SF_CHILDREN);
		EList<EObject> programs = DynamicEMFUtils.getEListFeatureValue(programsContainer, "pageDefinitions");
		EList<EObject> devices = DynamicEMFUtils.getEListFeatureValue(deviceContainer, "childrenLink");
		EList<EObject> pous = DynamicEMFUtils.getEListFeatureValue(pouContainer, SF_CHILDREN);
		
		// Component types go first, so their MComponent entries precede the programs that use them
		// in the template.
		for (EObject componentBlockType : cbTypes)
		{
			exportComponentBlockType(template, componentBlockType);
		}
		
		for (EObject program : programs)
		{
			exportPageDefinition(template, program);
		}
		
		for (EObject pou : pous)
		{				
			exportPous(template, pou);
		}
		
		for (EObject device : devices)
		{
			exportDevice(template, device);
		}
	}			
	
	/**
	 * Builds one MProgram per page definition: page metadata, then blocks and connections, then
	 * the expected sequence numbers found in the instance tree under the definition.
	 */
	private void exportPageDefinition(MProject template, EObject pageDef)
	{
		// First, create the program, with the given information
		MPageInfo info = createPageInfo(pageDef);
		
		MProgram program = MigrationFactory.eINSTANCE.createMProgram();
		String name = DynamicEMFUtils.getStringFeatureValue(pageDef, "name");
		program.setName(name);
		program.setInfo(info);				
		template.getPrograms().add(program);
		
		// Parse the page first
		EObject page = DynamicEMFUtils.getEReferenceFeatureValue(pageDef, "page");
		// An MProgram is passed as the MPage target, so its blocks and connections are filled by
		// the shared page export.
		exportPage(program, page);
		
		// Then collect the expected sequence numbers of the block instances
		exportBlockInstance(template, program, pageDef);
		
	}
	/**
	 * A component block type wraps a page definition; its name and page become an MComponent,
	 * which also gets ladder input and output points.
	 */
	private void exportComponentBlockType(MProject template, EObject componentBlockType)
	{
		EObject pageDef = DynamicEMFUtils.getEReferenceFeatureValue(componentBlockType, "wrappedObject");
		String name = DynamicEMFUtils.getFeatureValue(pageDef, "name", String.class);
		
		MPageInfo info = createPageInfo(pageDef);
		
		MComponent component = MigrationFactory.eINSTANCE.createMComponent();
		component.setName(name);
		component.setInfo(info);
		template.getComponents().add(component);

		// Parse the page
		EObject page = DynamicEMFUtils.getEReferenceFeatureValue(pageDef, "page");
		exportComponentPage(component, page);
	}
	
	/**
	 * Copies page metadata into a new MPageInfo. rows, columns and widthBetweenColumns are unboxed
	 * into int, so each must be set on the page; the two dates are formatted only when present.
	 */
	private MPageInfo createPageInfo(EObject pageDef)
	{
		MPageInfo info = MigrationFactory.eINSTANCE.createMPageInfo();
		EObject page = DynamicEMFUtils.getEReferenceFeatureValue(pageDef, "page");
		Date lastModificationDate = DynamicEMFUtils.getFeatureValue(page, "lastModificationDate", Date.class);
		Date creationDate = DynamicEMFUtils.getFeatureValue(page, "creationDate", Date.class);
		String author = DynamicEMFUtils.getFeatureValue(page, "author", String.class);
		String comment = DynamicEMFUtils.getFeatureValue(page, "comment", String.class);
		int rows = DynamicEMFUtils.getFeatureValue(page, "rows", Integer.class);
		int columns = DynamicEMFUtils.getFeatureValue(page, "columns", Integer.class);
		int distance = DynamicEMFUtils.getFeatureValue(page, "widthBetweenColumns", Integer.class);
		
		if (lastModificationDate != null)
		{
			info.setLastModificationDate(Utils.formatDate(lastModificationDate));
		}
		if (creationDate != null)
		{
			info.setCreationDate(Utils.formatDate(creationDate));
		}
		info.setAuthor(author);
		info.setComment(comment);
		info.setRows(rows);
		info.setColumns(columns);
		// The page's widthBetweenColumns value is stored as the distance.
		info.setDistance(distance);
		
		return info;
	}
	
	/**
	 * Blocks are exported before connections; the two steps read separate features of the page and
	 * fill separate lists.
	 */
	private void exportPage(MPage template, EObject page)
	{
		// First the regular blocks
		exportBlocks(template, page);
		exportConnections(template, page);
	}
	
	private void exportComponentPage(MComponent component, EObject page)
	{
		// First the regular blocks
		exportPage(component, page);
		// Input points are collected first, then output points, each kept in page container order.
		exportLadderPoints(component, page, true);
		exportLadderPoints(component, page, false);
	}
	
	/**
	 * Recursively walks a block instance tree and records, for each non-PageDefinition instance
	 * with a non-empty executionSeqNum, its full instance path, end-block flag and one decoration
	 * per interface instance.
	 */
	private void exportBlockInstance(MProject template, MProgram program, EObject instance)
	{
		try 
		{
			EPackage ePackage = instance.eClass().getEPackage();			
			EClassifier blockInstanceEClassifier = ePackage.getEClassifier("PageDefinition");					
			// Page definitions only act as roots of the instance tree and never produce an
			// MExpectedSeqNum.
			if (!blockInstanceEClassifier.isInstance(instance))
			{									
				MExpectedSeqNum exSeq = MigrationFactory.eINSTANCE.createMExpectedSeqNum();
				String executionSeqNum = DynamicEMFUtils.getStringFeatureValue(instance, "executionSeqNum");
				// Instances without a sequence number are skipped, but their children are still
				// visited below.
				if (executionSeqNum != null && !executionSeqNum.isEmpty())
				{
					exSeq.setExeSeqNum(executionSeqNum);
					exSeq.setInstancePath(getBlockName(instance));
					// The entry is added to the program before its end flag and interfaces are
					// set; it is the same object, so later setters still reach the stored entry.
					program.getExpectedSeqNums().add(exSeq);
					
					boolean endBlock = DynamicEMFUtils.getBooleanFeatureValue(instance, "endBlock");
					exSeq.setEndBlock(endBlock);
					
					EList<EObject> ifaceInstances = DynamicEMFUtils.getEListFeatureValue(instance, "interfaceInstances");
					for (EObject ifaceInstance : ifaceInstances)
					{
						MInterfaceDecoration decoration = MigrationFactory.eINSTANCE.createMInterfaceDecoration();
						boolean interResource = DynamicEMFUtils.getBooleanFeatureValue(ifaceInstance, "isInterResource");
						// The model feature read here is named isLookBackBreak, and its value is
						// stored as the loop-back flag.
						boolean loopBack = DynamicEMFUtils.getBooleanFeatureValue(ifaceInstance, "isLookBackBreak");
						String ifaceName = DynamicEMFUtils.getStringFeatureValue(ifaceInstance, "name");
						decoration.setPath(ifaceName);
						decoration.setLoopBack(loopBack);
						decoration.setInterRes(interResource);
						exSeq.getInterfaces().add(decoration);							
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure while reading one instance is logged and only that instance's entry is
			// affected; recursion into children is outside the try.
			_logger.error(e);
		}
		// Children are visited depth first, so entries appear in the program in pre-order, e.g. A,
		// A.B, A.B.C, then D.
		EList<EObject> childInstances = DynamicEMFUtils.getEListFeatureValue(instance, "childInstances");
		for (EObject childInstance : childInstances)
		{
			exportBlockInstance(template, program, childInstance);
		}
	}				
	
	/**
	 * Turns every non-ladder block in the page's input, function block and output containers into
	 * an MBlock. The category decides how its type name, comment, interfaces and parameters are
	 * read; the instance comments, authors and dates are then added for every category.
	 */
	private void exportBlocks(MPage template, EObject page)
	{		
		EPackage ePackage = page.eClass().getEPackage();
		EClassifier ladderEClassifier = ePackage.getEClassifier("AbstractLadderBlock");				
		EList<EObject> blocks = getBlocks(page);
		for (EObject block : blocks)
		{			
			// Ladder blocks are not page blocks; for components they are exported separately as
			// ladder points.
			if (ladderEClassifier.isInstance(block))
			{
				continue;
			}
			// Create the block
			MBlock tBlock = MigrationFactory.eINSTANCE.createMBlock();
			tBlock.setInfo(MigrationFactory.eINSTANCE.createMInfo());			
			
			// Create the block itself
			String name = DynamicEMFUtils.getFeatureValue(block, "name", String.class);
			tBlock.setName(name);
																
			// Safety type and position
			EEnumLiteral safetytype = DynamicEMFUtils.getEEnumLiteralFeatureValue(block, "safetytype");
			tBlock.setSafetyType(safetytype.getLiteral());
			
			EObject container = block.eContainer();
			// The grid position belongs to the container holding the block, not to the block
			// itself.
			EObject gridPosition = DynamicEMFUtils.getEReferenceFeatureValue(container, "gridPosition");
			Integer x = DynamicEMFUtils.getFeatureValue(gridPosition, "x", Integer.class);
			Integer y = DynamicEMFUtils.getFeatureValue(gridPosition, "y", Integer.class);						
			tBlock.setX(x);
			tBlock.setY(y);
			
			// Create the type (contains the category)
			MBlockType type = MigrationFactory.eINSTANCE.createMBlockType();
			
			// getCategory can return null; a null category goes through the final else branch like
			// LOGIC, SENSOR or LIBRARY blocks.
			MCategory category = getCategory(block);
			type.setCategory(category);
			tBlock.setBlockType(type);
			
			// Compound blocks take the type name and comment from their component block type, and
			// only input interfaces that carry a parameter value.
			if (category == MCategory.COMPONENT)
			{
				// Component Block Type
				EObject cbType = DynamicEMFUtils.getEReferenceFeatureValue(block, "cbType");
				String cbTypeName = DynamicEMFUtils.getFeatureValue(cbType, "name", String.class);
				String cbTypeComment = DynamicEMFUtils.getFeatureValue(cbType, "comment", String.class);								

				// CB Type
				type.setName(cbTypeName);
				
				tBlock.getInfo().setComment(cbTypeComment);
				
				EList<EObject> inputInterfaces = DynamicEMFUtils.getEListFeatureValue(block, "inputInterfaces");
				for (EObject inputInterface : inputInterfaces)
				{
					String parameterValue = DynamicEMFUtils.getFeatureValue(inputInterface, "parameterValue", String.class);
					if (parameterValue != null)
					{
						String inputInterfaceName = DynamicEMFUtils.getFeatureValue(inputInterface, "name", String.class);
						// Parameter values are keyed by input interface name; interfaces with a
						// null value are left out.
						tBlock.getParameters().map().put(inputInterfaceName, parameterValue);
					}
				}
			}
			else if (category == MCategory.POU)
			{
				// POU Block Type
				EObject abType = DynamicEMFUtils.getEReferenceFeatureValue(block, "abType");
				EObject domainObject = DynamicEMFUtils.getEReferenceFeatureValue(abType, "domainObject");
				String abTypeName = DynamicEMFUtils.getStringFeatureValue(domainObject, "name");
				
				type.setName(abTypeName);
			}
			else		
			{
				// Other block types: get the block type name
				String blockTypeName = getBlockType(block);										
				
				// Get the comment
				type.setName(blockTypeName);
				String comment = DynamicEMFUtils.getStringFeatureValue(block, "comment"); 
				tBlock.getInfo().setComment(comment);
										
				// Get the Inputs and outputs							
				EList<EObject> inputs = DynamicEMFUtils.getEListFeatureValue(block, "inputInterfaces");
				EList<EObject> outputs = DynamicEMFUtils.getEListFeatureValue(block, "outputInterfaces");
				EClassifier inputEClassifier = ePackage.getEClassifier("InputInterface");
				
				// Inputs and outputs go through one loop; the InputInterface classifier sorts each
				// one back into the block's inputs or outputs list, keeping model order within
				// each list.
				EList<EObject> ifaces = new BasicEList<EObject>();
				ifaces.addAll(inputs);
				ifaces.addAll(outputs);
				for (EObject iface : ifaces)
				{
					MInterface tIface = MigrationFactory.eINSTANCE.createMInterface();
					String ifaceName = DynamicEMFUtils.getStringFeatureValue(iface, "name");			
					EEnumLiteral ifaceCategory = DynamicEMFUtils.getEEnumLiteralFeatureValue(iface, "category");
					EEnumLiteral ifaceSafetytype = DynamicEMFUtils.getEEnumLiteralFeatureValue(iface, "safetytype");
					String ifaceType = DynamicEMFUtils.getStringFeatureValue(iface, "type");
					boolean ifaceNegated = DynamicEMFUtils.getBooleanFeatureValue(iface, "negated");															

					tIface.setName(ifaceName);
					tIface.setCategory(ifaceCategory.getLiteral());
					tIface.setSafetyType(ifaceSafetytype.getLiteral());
					tIface.setType(ifaceType);
					tIface.setNegated(ifaceNegated);

					boolean isInput = inputEClassifier.isInstance(iface);
					EList<MInterface> tIfaces = isInput ? tBlock.getInputs() : tBlock.getOutputs();
					tIfaces.add(tIface);
				}		

				// Parameters?							
				exportParameters(block, tBlock);
							
				// Block Type ID
				int typeId = DynamicEMFUtils.getIntegerFeatureValue(block, "blockType");
				type.setTypeId(typeId);
			}										
									

			// Block Instances
			EList<EObject> instances = DynamicEMFUtils.getEListFeatureValue(block, "instances");
			// Per-instance data is keyed by the dotted instance path from getBlockName; empty or
			// null comments and authors are skipped.
			for (EObject instance : instances)
			{
				String comment = DynamicEMFUtils.getStringFeatureValue(instance, "comment");
				String instanceName = getBlockName(instance);
				if (comment != null && !"".equals(comment))
				{
					tBlock.getInstanceComment().put(instanceName, comment);
				}
				
				
				String author = DynamicEMFUtils.getStringFeatureValue(instance, "author");
				if (author != null && !"".equals(author))
				{
					tBlock.getInstanceAuthor().put(instanceName, author);
				}
				
				Date lastModificationDate = DynamicEMFUtils.getDateFeatureValue(instance, "lastModificationDate");
				if (lastModificationDate != null)
				{
					tBlock.getInstanceModificationDate().put(instanceName, Utils.formatDate(lastModificationDate));
				}
			}

			template.getBlocks().add(tBlock);
		}

	}		
	
	/**
	 * Copies the block's parameter map into the MBlock, skipping keys that start with the two
	 * checkbox prefixes and keys excluded by ExportUtils for this block type name.
	 */
	private void exportParameters(EObject block, MBlock template)
	{
		String blockType = template.getBlockType().getName();	
		// Entries are visited in the map's own order; the same key in the target map is
		// overwritten, not duplicated.
		EMap<String, String> parameters = DynamicEMFUtils.getEMapFeatureValue(block, "parameters");
		for (Map.Entry<String, String> parameter : parameters)
		{
			String key = parameter.getKey();
			if (key.startsWith("SHOW_OUTPUT_INTERFACE_CHECKBOX_"))
			{
				// Legacy
				_logger.warn("Ignored legacy parameter: [key=" + key + " , value=" + parameter.getValue());
				continue;
			}
			if (key.startsWith("SHOW_INPUT_INTERFACE_CHECKBOX_"))
			{
				// Legacy
				_logger.warn("Ignored legacy parameter: [key=" + key + " , value=" + parameter.getValue());
				continue;
			}
			if (ExportUtils.getParameterExclusions(blockType).contains(key)) 
			{
				_logger.warn("Ignored legacy parameter: [key=" + key + " , value=" + parameter.getValue());
				continue;
			}
			String value = parameter.getValue();
			if (value != null && !"".equals(value))
			{
				template.getParameters().put(key, value);
			}
			template.getParameters().put(key, parameter.getValue());
		}
	}
	
	/**
	 * The flag picks a container list and the opposite interface side: input containers hold
	 * blocks whose output interface forms a component input point, and output containers hold
	 * blocks whose input interface forms an output point.
	 */
	private void exportLadderPoints(MComponent template, EObject page, boolean input)
	{
		String sfContainers = input ? "inputContainers" : "outputContainers";
		String sfInterfaces = input ? "outputInterfaces" : "inputInterfaces";		
		List<MLadderPoint> blocks = input ? template.getInputs() : template.getOutputs();
									
		EList<EObject> containers = DynamicEMFUtils.getEListFeatureValue(page, sfContainers);
		for (EObject container : containers)
		{				
			EObject block = DynamicEMFUtils.getEReferenceFeatureValue(container, "block");
			if (block != null)
			{
				// Get the position
				EObject gridPosition = DynamicEMFUtils.getEReferenceFeatureValue(container, "gridPosition");
				// Only the row is stored; the column of the container is not used for ladder
				// points.
				int y = DynamicEMFUtils.getIntegerFeatureValue(gridPosition, "y");

				EList<EObject> ifaces = DynamicEMFUtils.getEListFeatureValue(block, sfInterfaces);
				// Only the first interface of the block describes the point; an empty list makes
				// get(0) throw IndexOutOfBoundsException.
				EObject iface = ifaces.get(0);
				String datatype = getDatatype(iface);
				EEnumLiteral category = DynamicEMFUtils.getEEnumLiteralFeatureValue(iface, "category");
				EEnumLiteral safetytype = DynamicEMFUtils.getEEnumLiteralFeatureValue(iface, "safetytype");
				String name = DynamicEMFUtils.getStringFeatureValue(iface, "name");
				
				MLadderPoint ladderPoint = MigrationFactory.eINSTANCE.createMLadderPoint();
				ladderPoint.setName(name);
				ladderPoint.setRow(y);
				ladderPoint.setType(datatype);
				ladderPoint.setSafetyType(safetytype.getLiteral());
				ladderPoint.setCategory(category.getLiteral());
				
				blocks.add(ladderPoint);
			}
		}
	}
	
	/**
	 * Each wiring becomes an MConnection from its output interface (left side) to its input
	 * interface (right side), using the names built by getInterfaceName.
	 */
	private void exportConnections(MPage template, EObject pPage)
	{
		EList<EObject> wirings = DynamicEMFUtils.getEListFeatureValue(pPage, "connections");
		for (EObject wiring : wirings)
		{
			// And the connection
			MConnection connection = MigrationFactory.eINSTANCE.createMConnection();
			EObject leftSide = DynamicEMFUtils.getEReferenceFeatureValue(wiring, "outputInterface");
			EObject rightSide = DynamicEMFUtils.getEReferenceFeatureValue(wiring, "inputInterface");
		
			connection.setLeftSide(getInterfaceName(leftSide));
			connection.setRightSide(getInterfaceName(rightSide));				
			
			template.getConnections().add(connection);
		}				
	}
	
	/**
	 * Only the device name is exported.
	 */
	private void exportDevice(MProject template, EObject device)
	{
		String name = DynamicEMFUtils.getStringFeatureValue(device, "name");
		
		MDevice mDevice = MigrationFactory.eINSTANCE.createMDevice();
		mDevice.setName(name);
		template.getDevices().add(mDevice);
	}
	
	/**
	 * POUs stored in a library are skipped; each remaining POU is saved with its name and the type
	 * section of its variable file minus the first line.
	 */
	private void exportPous(MProject template, EObject program)
	{
		boolean inLibrary = DynamicEMFUtils.getBooleanFeatureValue(program, "inLibrary");
		if (!inLibrary)
		{
			String name = DynamicEMFUtils.getStringFeatureValue(program, "name");
			String vars = loadVarFileContents(program);
			// If there is no newline, indexOf returns -1 and substring(0) keeps the whole text;
			// for "HEADER\nVAR x END_VAR" only "VAR x END_VAR" remains.
			int newLine = vars.indexOf("\n");
			vars = vars.substring(newLine + 1);				
			
			// Create a new POU
			MPou pou = MigrationFactory.eINSTANCE.createMPou();
			pou.setName(name);
			pou.setVarSection(vars);
			
			template.getPous().add(pou);
		}
	}
	
	/**
	 * Builds a fresh datatype of the same EClass through DatatypesFactory and converts it to its
	 * string form with DatatypeUtilities; only the class of the source datatype is used, not its
	 * feature values.
	 */
	private String getDatatype(EObject iface)
	{
		EObject eDynDatatype = DynamicEMFUtils.getEReferenceFeatureValue(iface, "datatype");
		AIfaceDataType eDatatype = (AIfaceDataType)DatatypesFactory.eINSTANCE.create(eDynDatatype.eClass());
		String datatype = DatatypeUtilities.getStringForDatatype(eDatatype);
		return datatype;
	}

	/**
	 * Interfaces owned by a ladder block are named alone, e.g. "IN1"; any other interface is
	 * prefixed with its owning block's name, e.g. "AND_1.IN1".
	 */
	private String getInterfaceName(EObject iface)
	{
		EPackage ePackage = iface.eClass().getEPackage();
		EClassifier eClassifier = ePackage.getEClassifier("AbstractLadderBlock");

		String ifaceName = DynamicEMFUtils.getStringFeatureValue(iface, "name");
		EObject parent = iface.eContainer();
		if(eClassifier.isInstance(parent))
		{
			return ifaceName;
		}
		else
		{
			String parentName = DynamicEMFUtils.getStringFeatureValue(parent, "name");
			return parentName + "." + ifaceName;
		}		
	}		
	
	/**
	 * Builds the dotted path by walking parentInstance links up to the root and prepending each
	 * name. For instance C under B under A, the prefix becomes "B." and then "A.B.", giving
	 * "A.B.C".
	 */
	public String getBlockName(EObject instance)
	{
		String namePrefix = "";
		EObject parentInstance = DynamicEMFUtils.getEReferenceFeatureValue(instance, "parentInstance");
		while(parentInstance!=null)
		{
			String tempName = DynamicEMFUtils.getStringFeatureValue(parentInstance, "name");
			namePrefix = tempName + "." + namePrefix;
			parentInstance = DynamicEMFUtils.getEReferenceFeatureValue(parentInstance, "parentInstance");
		}
		String instanceName = DynamicEMFUtils.getStringFeatureValue(instance, "name");
		return namePrefix+instanceName;
	}
	
	
	/**
	 * Collects blocks in a fixed order: input containers, then function block containers, then
	 * output containers; empty containers are skipped.
	 */
	private EList<EObject> getBlocks(EObject page)
	{
		EList<EObject> blocks = new BasicEList<EObject>();
		EList<EObject> containers = new BasicEList<EObject>();
		containers.addAll(DynamicEMFUtils.getEListFeatureValue(page, "inputContainers"));
		containers.addAll(DynamicEMFUtils.getEListFeatureValue(page, "functionBlockContainers"));
		containers.addAll(DynamicEMFUtils.getEListFeatureValue(page, "outputContainers"));		
		for (EObject container : containers)
		{				
			EObject block = DynamicEMFUtils.getEReferenceFeatureValue(container, "block");
			if (block != null)
			{
				blocks.add(block);
			}
		}
		return blocks;
	}
	
	/**
	 * A "name" entry in the block's parameters is mapped to a type id through ExportUtils; without
	 * it the block's own name is used as the type name.
	 */
	private String getBlockType(EObject block)
	{
		EMap<String, String> parameters = DynamicEMFUtils.getEMapFeatureValue(block, "parameters");
		String extName = parameters.get("name");
		if (extName != null)
		{
			return ExportUtils.getBlockTypeId(extName);
		}
		else
		{
			return DynamicEMFUtils.getFeatureValue(block, "name", String.class);
		}
	}
	
	/**
	 * Library takes priority: a block whose blockType is 1000 is LIBRARY even if it is also a
	 * FunctionBlock or SensorBlock instance. The classifier checks then run in the order logic,
	 * sensor, component, POU.
	 */
	private MCategory getCategory(EObject block)
	{				
		EPackage ePackage = block.eClass().getEPackage();
		EClassifier functionEClassifier = ePackage.getEClassifier("FunctionBlock");
		EClassifier sensorEClassifier = ePackage.getEClassifier("SensorBlock");
		EClassifier compoundEClassifier = ePackage.getEClassifier("CompoundBlock");					
		EClassifier aspectEClassifier = ePackage.getEClassifier("AspectBlock");
		
		// Check the Id...
		int blockType = DynamicEMFUtils.getFeatureValue(block, "blockType", Integer.class);
		if (blockType == 1000)
		{
			// Block type id 1000 marks a library block
			return MCategory.LIBRARY;
		}
		else if (functionEClassifier.isInstance(block))
		{				
			return MCategory.LOGIC;
		}
		else if (sensorEClassifier.isInstance(block))
		{
			return MCategory.SENSOR;
		}
		else if (compoundEClassifier.isInstance(block))
		{
			return MCategory.COMPONENT;
		}
		else if (aspectEClassifier.isInstance(block))
		{
			return MCategory.POU;
		}
		else
		{
			// we cannot do anything
			return null;
		}
	}

	/**
	 * Looks an element id up in the project library, and unless projectOnly, then in the project's
	 * referenced library; without a project it uses the default system library, or returns null
	 * when projectOnly.
	 */
	private LibraryElement getLibraryElementForBlock(String elementId, boolean projectOnly)
	{
		LibraryElement element = null;
		
		ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();		

		Library[] libs;
		
	    IProject project = _eclipseProject;		
		if (project != null)
		{			
			Library projectLibrary = libraryManager.getProjectLibrary(project);
			if (projectOnly)
			{					    		
				libs = new Library[]{projectLibrary};
			}
			else
			{
		    	Library systemLibrary = libraryManager.getProjectReferencedLibrary(project);
				libs = new Library[]{projectLibrary, systemLibrary};
			}			
		}
		else
		{
			if (projectOnly)
			{
				return null;
			}
	    	Library systemLibrary = libraryManager.getDefaultSystemLibrary();
			libs = new Library[]{systemLibrary};
		}

		// now check if the library contains the element
		for (Library lib : libs)
		{
			if (lib != null)
			{
				List<LibraryElement> elements = lib.getElementById(elementId);
				// A library counts only when it holds exactly one element with the id; zero or
				// several matches move the search to the next library.
				if (elements != null && elements.size() == 1)
				{							
					element = elements.get(0);
					break;
				}
			}
		}
		return element;
	}
	
    /**
     * Reads the type section for this POU id from its associated data file into a buffer, then
     * decrypts the text when the POU's protection status is READ or READ_CERTIFY.
     */
    private String loadVarFileContents(EObject program) {
        String varFileLocation = DynamicEMFUtils.getStringFeatureValue(program, "varFileLocation"); //$NON-NLS-1$
        // The variable file location is resolved relative to the URI of the resource that holds
        // the POU.
        IFile file = com.dravera.pas.platform.model.Utils.getDataFileAssociatedWith(program.eResource().getURI(), varFileLocation);
        StringBuffer vars = new StringBuffer();
        String id = DynamicEMFUtils.getStringFeatureValue(program, "id"); //$NON-NLS-1$
        
		
		HalPouSourceUtils.loadFileContents(id, EditorSections.TYPE_SECTION.name(), file, vars);

        // Decrypt if the POU properties have the status read/read_certify
        EObject pouProtectionProperty = DynamicEMFUtils.getEReferenceFeatureValue(program, "pouProtectionProperty"); //$NON-NLS-1$
        EEnumLiteral protectionStatus = DynamicEMFUtils.getEEnumLiteralFeatureValue(pouProtectionProperty, "protectionStatus");          //$NON-NLS-1$
   
        if (protectionStatus.getLiteral().equals("READ") || protectionStatus.getLiteral().equals("READ_CERTIFY")) //$NON-NLS-1$ //$NON-NLS-2$ 
        {
            try {
                EncryptionCalculator calculater = EncryptionCalculator.getInstance();
                // The last character of the loaded text is removed before the remaining text is
                // decoded as hex and decrypted.
                vars.deleteCharAt(vars.length() - 1);
                String temp = calculater.decryptToStringFromHex(vars.toString());
                // The decrypted text replaces the whole buffer; if decryption throws, the buffer
                // keeps the hex text without its last character and that is returned.
                vars.replace(0, vars.length(), temp);
            } catch (GeneralSecurityException e) {
            	_logger.error(e);
            }           
        } 
		
		return vars.toString();
    }

}
