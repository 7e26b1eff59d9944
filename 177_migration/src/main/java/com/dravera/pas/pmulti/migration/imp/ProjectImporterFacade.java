/*
 * Loads a migration template, an XMI file with the "migration" extension, into an MProject when
 * the facade is constructed, and doImport then rebuilds that template inside a platform Project.
 * The import runs in a fixed order: POUs, then component block types with their ladder points,
 * then block instances of components and programs, then the ordered and de-duplicated connections.
 * After that it saves the touched pages, applies the stored sequence numbers and runs two CRC
 * checks. Link notification is off for most of this run. The result is read through getStatus,
 * which holds whatever the last CRC check set.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.CodeGenConverterController;
import com.dravera.pas.pmulti.logic.crc.CBTypeCRCCalculator;
import com.dravera.pas.pmulti.logic.crc.CRCPropertyPair;
import com.dravera.pas.pmulti.logic.crc.MultiCRCUtils;
import com.dravera.pas.pmulti.logic.crc.MultiMD5;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.migration.comment.CommentException;
import com.dravera.pas.pmulti.migration.comment.MultiCommentsController;
import com.dravera.pas.pmulti.migration.export.IExporter;
import com.dravera.pas.pmulti.migration.export.ProjectExporter;
import com.dravera.pas.pmulti.migration.internal.resources.ResourceMessages;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MBlockType;
import com.dravera.pas.pmulti.migration.model.MCategory;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MPou;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.impl.MigrationPackageImpl;
import com.dravera.pas.pmulti.migration.util.MigrationCrcSwitch;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.File;
import java.io.IOException;
import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * The main entry point for importing a Multi 
 * template.
 */
public class ProjectImporterFacade {

	/**
	 * Plugin id put into every Status that this class creates.
	 */
	private static final String PLUGIN_ID = "com.dravera.pas.pmulti.migration.import";
	private static Logger _logger = PlatformCorePlugin.getLogger(ProjectImporterFacade.class);

	/**
	 * Full template path built by the constructor; not read again after loading.
	 */
	private String _templateFile;
	private MProject _templateProject;
	/**
	 * Compatibility CRC properties, loaded at most once by verifyCRCsAgainstPropertiesFile;
	 * getProperties is only called after that load.
	 */
	private Properties _properties;
	/**
	 * Stays null until a CRC check sets it, for example when the re-export in verifyImport throws
	 * and no compatibility warning was raised.
	 */
	private IStatus _importStatus;

	
	private Properties getProperties() {
		return _properties;
	}
	
	public IStatus getStatus(){
		return _importStatus;
	}

	private void setStatus(final IStatus status){
		_importStatus = status;
	}
	
		
	/**
	 * Constructs a new ProjectImporterFacade
	 * @param templatePath The filesystem path to the migration template.
	 * @param templateName The name of the migration template.
	 */
	public ProjectImporterFacade(final String templatePath, final String templateName) {
		// Example: path "/tmp/t" and name "plant" give "/tmp/t/plant.migration".
		_templateFile = templatePath + "/" + templateName + "." + "migration";

		// Registers the migration EMF package so the elements in the loaded XMI resolve to the
		// migration model classes.
		MigrationPackageImpl.init();

		// Obtain a new resource set
		ResourceSet resSet = new ResourceSetImpl();
		XMIResourceFactoryImpl xmiResourceFactory = new XMIResourceFactoryImpl();
		Resource.Factory.Registry reg;
		reg = resSet.getResourceFactoryRegistry();
		Map<String, Object> map = reg.getExtensionToFactoryMap();
		// Maps the "migration" extension to the XMI factory so getResource below can parse the
		// template file.
		map.put("migration", xmiResourceFactory);


		File file = new File(_templateFile);
		// getResource with loading on throws a runtime exception from the constructor if the file
		// is missing or unreadable, and the cast below expects the first root element to be an
		// MProject.
		URI fileURI = URI.createFileURI(file.getAbsolutePath());
		// Get the resource
		Resource res = resSet.getResource(fileURI, true);
		// Get the first model element and obtain the MProject.
		_templateProject = (MProject) res.getContents().get(0);
	}
	
	public MProject getTemplateProject(){
		return _templateProject;
	}

	/**
	 * Performs the import on the PasProject's logicModel.
	 * @param pasProject The PasProject to create the import in.
	 */		
	public MProject doImport(IPasProject pasProject) {
		
		// Every importer below writes into this single model instance.
		Project project = pasProject.getModel();


		Collection<MProgram> programs;
		Collection<MConnection> connections;
		Collection<MBlock> blocks;
		Collection<MComponent> components;
		Collection<MPou> pous;
		// Turned back on only after sequence numbers are applied and deployment is refreshed, so
		// link changes made by all importers happen with notification off.
		MultiModelUtils.turnOffLinkNotification();
		pous = _templateProject.getPous();
		// POUs are created before any block, so POU-category blocks imported later can refer to
		// them.
		for (MPou pou : pous) {
			createPou(project, pou);
		}
		// A set, so a page touched more than once is saved only once, after the connections exist.
		Set<Page> pagesToSave = new HashSet<Page>();
		
		//Migrate the Component block types
		_logger.debug("Importing ComponentBlockTypes");
		components = _templateProject.getComponents();
		for(MComponent component : components){
			ComponentImporter componentImporter = new ComponentImporter(project);

			// The component importer is expected to return the PageDefinition that wraps the new
			// component page.
			PageDefinition pd = (PageDefinition) componentImporter.doImport(component);
			Page componentPage = pd.getPage();
			pagesToSave.add(componentPage);

			LadderPointImporter ladderPointImporter = new LadderPointImporter(project);
			// Input ladder points of each component are imported first, then its outputs.
			for(MLadderPoint input : component.getInputs()){
				ladderPointImporter.doImport(input);
			}
			for (MLadderPoint output : component.getOutputs()) {
				ladderPointImporter.doImport(output);
			}

		}
		// This comparator treats two connections as equal only when both sides and the container
		// match, so only such duplicates collapse; connections whose left side has no "." are
		// placed ahead of dotted ones, so they are imported first.
		connections = new TreeSet<MConnection>(new MConnectionComparator());
		
		// A second pass that starts only after every component type exists, so a block inside a
		// component can refer to any component type.
		components = _templateProject.getComponents();
		
		for(MComponent component : components){
			// Connections are only collected here; they are imported after every block of every
			// component and program exists.
			connections.addAll(component.getConnections());
			//Migrate the block Instances in the Component block types
			blocks = component.getBlocks();
			for(MBlock block : blocks){
				importBlock(project, block);
			}
		}
		
		//Migrate the Programs
		_logger.debug("Importing Programs");
		programs = _templateProject.getPrograms();
		for (MProgram program : programs) {
			connections.addAll(program.getConnections());
			//Migrate all program pages
			ProgramImporter programImporter = new ProgramImporter(project);
			// The program importer is expected to return the new program Page.
			Page importedPage = (Page) programImporter.doImport(program);
			pagesToSave.add(importedPage);

			MultiInstanceController mic = MultiInstanceController.getInstance(pasProject);
			// Refreshes the instance tree once the program page exists, before that program's
			// blocks are imported.
			mic.refreshTree();
			//Migrate AbstractBlocks inside the newly migrated programs
			blocks = program.getBlocks();
			for (MBlock block : blocks) {
				importBlock(project, block);
			}
		}

		_logger.debug("Importing Connections");
		//Migrate Connections
		for (MConnection connection : connections) {
			ConnectionImporter connectionImporter = new ConnectionImporter(project);
			connectionImporter.doImport(connection);
		}

		for (Page page : pagesToSave) {
			MultiModelUtils.savePage(page, false);
		}



		// Saves the program nodes before sequence numbers are read back through the instance tree.
		MultiModelUtils.savePasMultiProgramNodes(pasProject);

		//apply the sequence numbers from the template
		importSequenceNumbers(pasProject);
		//refresh the deployment view
		DeploymentUtilities.refreshDeployment(pasProject);
		//Restore the fireModification for links 
		MultiModelUtils.turnOnLinkNotification();
		// Runs before verifyImport, so an OK or ERROR from the re-export check replaces a WARNING
		// set here.
		verifyCRCsAgainstPropertiesFile(pasProject);
		//verify the import
		verifyImport(pasProject);
		return _templateProject;
	}

	/**
	 * Applies the sequence numbers preserved in the template file
	 * to the block instances of the project.
	 * @param pasProject 
	 * 
	 */
	private void importSequenceNumbers(IPasProject pasProject){
		// Refresh so the tree holds every instance created by doImport before paths are looked up.
		MultiInstanceController mic = MultiInstanceController.getInstance(pasProject);
		mic.refreshTree();
		//update the block instances in the hierarchial model
		EList<MProgram> programs = _templateProject.getPrograms();
		// Becomes true once at least one stored sequence number is applied; otherwise nothing is
		// saved.
		boolean savePG = false;
		for(MProgram mProgram : programs)
		{
			EList<MExpectedSeqNum> expectedSequenceNumbers = mProgram.getExpectedSeqNums();
			for(MExpectedSeqNum sequence : expectedSequenceNumbers){
				//convert the instance path to the link address
				String instancePath = sequence.getInstancePath();
				// Example: instance path "Main.Pump1" becomes link "Main/Pump1".
				String linkAddress = convertToLinkAddress(instancePath);
				//find the instance in the tree
				TBlockInstance blockInstance = mic.findBlockInstance(new Link(linkAddress));
				// An instance that cannot be found is logged and skipped, and its sequence number
				// is lost.
				if(blockInstance != null){
					importSequenceNumber(blockInstance, sequence);
					savePG = true;
				}
				else{
					_logger.error("Cannot find blockInstance related to link: " + linkAddress);
				}
			}
		}

		if(savePG){
			//save the modified model
			PasMultiProgram rootMulti = MultiUtils.getMultiProgram(pasProject);
			// One root instance is collected for each program page definition, in container order.
			List<PageDefinition> programs2 = new ArrayList<PageDefinition>();
			programs2.addAll(rootMulti.getProgramsContainer().getPageDefinitions());
			List<TBlockInstance> roots = new ArrayList<TBlockInstance>();
			for(PageDefinition definition : programs2){
				TBlockInstance instance = MultiInstanceController.getInstance(rootMulti.getProject())
						.findRootInstance(definition.getPage());
				roots.add(instance);
			}
			// Roots are sorted with the code generator's comparer before they are written.
			Collections.sort(roots, new CodeGenConverterController.Comparer());
			// Save failures are only logged; they do not change the import status.
			try {
				mic.saveToFile(roots);
				mic.refreshTree();
			} catch (JAXBException e) {
				_logger.error(e.getMessage(),e);
				e.printStackTrace();
			} catch (IOException e) {
				_logger.error(e.getMessage(), e);
				e.printStackTrace();
			}
		}
	}
	/**
	 * The sequence number is always copied, but the end block, inter-resource and loop-back flags
	 * are only ever switched on, never cleared.
	 */
	private void importSequenceNumber(TBlockInstance instance, MExpectedSeqNum sequence){
		instance.setExecutionSeqNum(sequence.getExeSeqNum());
		if(sequence.isEndBlock()){
			instance.setEndBlock(true);
		}
		EList<TInterfaceInstance> interfaceInstances = instance.getInterfaceInstances();
		for(TInterfaceInstance interfaceInstance : interfaceInstances){
			EList<MInterfaceDecoration> interfaces = sequence.getInterfaces();
			for(MInterfaceDecoration decorator : interfaces){
				// Names match without regard to case, so decoration "IN1" marks interface "in1",
				// and every matching decoration is applied.
				if(decorator.getPath().equalsIgnoreCase(interfaceInstance.getName())){
					if(decorator.isInterRes()){
						interfaceInstance.setInterResource(true);
					}
					if(decorator.isLoopBack()){
						interfaceInstance.setLoopBackBreak(true);
					}
				}
			}
		}
	}
	private String convertToLinkAddress(String instancePath)
	{
		// The regex escapes the dot so every literal "." becomes "/", not every character.
		return instancePath.replaceAll("\\.", "/");
	}
	/**
	 * Re-exports the imported model into the plugin state location and compares its CRC with the
	 * one stored in the template.
	 */
	private void verifyImport(IPasProject pasProject) {
		_logger.debug("Verifying import CRC");
		//Verify the CRC's
		IPath statePath = MigrationImportPlugin.getDefault().getStateLocation();
		IExporter exp = new ProjectExporter(statePath.toOSString());
		MProject newTemplate = null;
		// Any export failure is only logged and leaves the status as it was.
		try {
			newTemplate = exp.doExport(pasProject.getModel());
		} catch (Exception e) {
			_logger.error(e);
		}
		if(null != newTemplate){
			String oldCrc = _templateProject.getInfo().getCrc();
			String newCrc = newTemplate.getInfo().getCrc();

			
			// A template without a CRC always counts as OK. Example: expected "A1" and found "B2"
			// give ERROR and mark the project corrupt on disk.
			if(oldCrc != null && !oldCrc.equals(newCrc)){
				
				setStatus(new Status(IStatus.ERROR, PLUGIN_ID, ResourceMessages.MIGRATION_CRC_CHECK_FAILED));
				pasProject.setProjectCorruptOnDisk(true);

				// Both switches recompute the CRC breakdown from each model, so the debug log can
				// show where the two differ.
				MigrationCrcSwitch oldSwitch = new MigrationCrcSwitch(_templateProject);
				MigrationCrcSwitch newSwitch = new MigrationCrcSwitch(newTemplate);
				//log the checksum failure
				String logMessage = "Multi Import: checksum failure (expected: " + 
						oldCrc + ", found:" + newCrc + ")";
				_logger.error(logMessage);
				_logger.debug("Multi Import: DEBUG");
				_logger.debug(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
				_logger.debug("\n" + oldSwitch.getDebugCrc());				
				_logger.debug("MigrationCrcSwitch - oldVisitor:" + oldSwitch.getCrc());
				_logger.debug("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
				_logger.debug("\n" + newSwitch.getDebugCrc());
				_logger.debug("MigrationCrcSwitch - newVisitor:" + newSwitch.getCrc());
			}
			else{
				setStatus(new Status(IStatus.OK, PLUGIN_ID, "Multi Migration CRC OK"));
			}
		}

	}

	/**
	 * Checks each component block type page and each program page against the properties stored
	 * with the project.
	 */
	private void verifyCRCsAgainstPropertiesFile(final IPasProject pasProject){
		_logger.debug("Multi Import: Verify compatibility CRC against properties file");
		if(_properties == null){
			_properties = MultiCRCUtils.loadCrcProperties(pasProject.getModel());
		}
		PasMultiProgram pgm = MultiModelUtils.getMultiRoot(pasProject.getModel());
		// Children that are not ComponentBlockType are skipped.
		for(PBaseObject obj : pgm.getComponentBlockTypesContainer().getChildren()){
			if (obj instanceof ComponentBlockType){

				Page page = ((ComponentBlockType)obj).getWrappedObject().getPage();
				verifyCRCAgainstPropertiesFile(page);
			}
		}
		for(PBaseObject obj : pgm.getProgramsContainer().getChildren()){
			// Only Page children of the programs container are checked.
			if (obj instanceof Page){
				Page page = (Page)obj;
				verifyCRCAgainstPropertiesFile(page);
			}
		}

	}
	/**
	 * Looks up the CRC pair by page name and compares its stored fs CRC with the page checksum
	 * XOR-ed with its pre-compatibility CRC.
	 */
	private void verifyCRCAgainstPropertiesFile(Page page){
		try {
			MultiMD5 checksum = null;
			MultiMD5 compatibilityMD5 = null;
			MultiMD5 testCompatibilityMD5 = null;

			CBTypeCRCCalculator calculator = new CBTypeCRCCalculator(page);
			checksum = calculator.getCRC();
			String crcPair = getProperties().getProperty(page.getName());
			// With no property, or an empty fs CRC, compatibilityMD5 stays null and the page is
			// not checked.
			if(crcPair != null && !crcPair.isEmpty())
			{
				CRCPropertyPair pair = CRCPropertyPair.parseCRCPair(crcPair);
				String fsCRC = pair.getFsCRC();
				if(fsCRC != null && !fsCRC.isEmpty()){
					compatibilityMD5 = new MultiMD5(MD5Calculator.hexToBytes(fsCRC));
				}
			}

			testCompatibilityMD5 = 
					CBTypeCRCCalculator.xor(
							checksum, 
							calculator.getPreCompatibilityCRC());
			_logger.debug("Multi Import: Checking compatibilityCRC:" + compatibilityMD5  + " and xorCRC:" + testCompatibilityMD5 );
			// Checksums are compared by their string forms, and a mismatch only gives a WARNING,
			// unlike the ERROR in verifyImport.
			if(compatibilityMD5 != null && !compatibilityMD5.toString().equals(testCompatibilityMD5.toString())){
				setStatus(new Status(IStatus.WARNING, PLUGIN_ID, ResourceMessages.MIGRATION_CRC_CHECK_FAILED));
				//log the checksum failure
				String logMessage = "Multi Import: Compatibility CRC failure (expected: " + 
						compatibilityMD5 + ", found:" + testCompatibilityMD5 + ")";
				_logger.error(logMessage);
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (DigestException e) {
			e.printStackTrace();
		}

	}

	private void importBlock(Project project, MBlock block) {
		//Add all block instances
		MBlockType blockType = block.getBlockType();
		AbstractBlock migratedBlock = null;
		/** The category of the blockType */
		MCategory category = blockType.getCategory();
		// LIBRARY and LOGIC share the function block importer; any other category imports nothing
		// and sets no comments.
		switch (category) {
		case COMPONENT:
			ComponentBlockImporter componentBlockImporter = new ComponentBlockImporter(
					project);
			migratedBlock = (AbstractBlock) componentBlockImporter.doImport(block);
			break;
		case POU:
			PouImporter pouImporter = new PouImporter(project);
			migratedBlock = (AbstractBlock) pouImporter.doImport(block);
			break;
		case LIBRARY:
		case LOGIC:
			FunctionBlockImporter functionBlockImporter = new FunctionBlockImporter(project);
			migratedBlock = (AbstractBlock) functionBlockImporter.doImport(block);
			break;
		case SENSOR:
			SensorBlockImporter sensorBlockImporter = new SensorBlockImporter(project);
			migratedBlock = (AbstractBlock) sensorBlockImporter.doImport(block);
			break;
		default:
			break;
		}
		//refresh the tree
		if(migratedBlock != null && block.getInstanceComment().size() > 0){
			MultiInstanceController mic = MultiInstanceController.getInstance(migratedBlock.getProject());
			mic.refreshTree();
		}

		if (migratedBlock != null) {
			EList<TBlockInstance> tBlockInstances = migratedBlock.getBlockInstances();
			for (TBlockInstance tBlockInstance : tBlockInstances) {
				setInstanceComment(block, tBlockInstance);
			}
		}

	}

	/**
	 * Comments are looked up by the instance path string, and the same block's map is applied
	 * again to every sub-instance, recursively.
	 */
	private void setInstanceComment(MBlock block, TBlockInstance tBlockInstance) {
		if (!block.getInstanceComment().isEmpty()) {

			String key = tBlockInstance.getInstancePathAsString();
			String val = block.getInstanceComment().get(key);


			// Null or empty comment values are not saved.
			if (val != null && !"".equals(val)) {
				try {
					MultiCommentsController.getInstance(tBlockInstance.getProject()).saveComment(tBlockInstance.getLink(), val);
				} catch (CommentException e) {
					_logger.error(e);
				}
			}
			List<TBlockInstance> subInstances = tBlockInstance.getBlockInstances();
			for (TBlockInstance subInstance : subInstances) {
				setInstanceComment(block, subInstance);
			}
		}
		// For a component block, the comment maps of the inner blocks of the same-named component
		// are also applied from this instance down, even when this block's own map is empty.
		if (block.getBlockType().getCategory() == MCategory.COMPONENT) {
			EList<MComponent> components = _templateProject.getComponents();
			for (MComponent component : components) {
			if (block.getBlockType().getName().equals(component.getName())) {
				EList<MBlock> blocks = component.getBlocks();
				for (MBlock mBlock : blocks) {
					setInstanceComment(mBlock, tBlockInstance);
				}
			}
		}

	}
	}
	private void createPou(Project project, MPou pou) {
		// A POU with a var section becomes a new function block,
		// an xml POU is read from its backup file next to the template.
	
		String name = pou.getName();
		POUContainer pouContainer = ProjectNavigation.getPOUContainer(project);
	
		
		// Example: POU "Mix" with var section "VAR x:INT; END_VAR" gets the IL intro
		// "FUNCTION_BLOCK Mix\nVAR x:INT; END_VAR". A POU with neither a var section nor a ".xml"
		// name is skipped.
		if(null != pou.getVarSection() && !pou.getVarSection().isEmpty()){
			POULanguage language = POULanguage.IL;
			String description = "comment";
			String intro = "FUNCTION_BLOCK " + pou.getName() + '\n' + pou.getVarSection();
			String ending = "END_FUNCTION_BLOCK\n" ;
			String type = ProgramType.FUNCTION_BLOCK_LITERAL.getName();
			POUController.newPOU(pouContainer, name, language, type, description, intro, ending);
		}
		else if (name.endsWith(".xml")) {
			FileBackup backup = new FileBackup();
			// The backup path is the template's directory plus the POU name, for example
			// "/tmp/t/plant.migration" and "a.xml" give "/tmp/t/a.xml".
			String urlString = _templateProject.eResource().getURI().trimSegments(1).appendSegment(name).toFileString();
			String intro = backup.readFromFile(pouContainer, urlString);
			intro = intro.trim();	
		}
	}

	private final class MConnectionComparator implements Comparator<MConnection> {
		@Override
		public int compare(MConnection mc1, MConnection mc2) {
			String leftSide1 = mc1.getLeftSide();
			String leftSide2 = mc2.getLeftSide();
			String rightSide1 = mc1.getRightSide();
			String rightSide2 = mc2.getRightSide();

			// Ordering keys: dot rank, then container rank, then left side, then right side; a
			// connection equal on all four counts as a duplicate.
			int result = Integer.compare(dotRank(leftSide1), dotRank(leftSide2));
			if (result == 0) {
				result = Integer.compare(containerRank(mc1.eContainer()), containerRank(mc2.eContainer()));
			}
			if (result == 0) {
				result = compareNullable(leftSide1, leftSide2);
			}
			if (result == 0) {
				result = compareNullable(rightSide1, rightSide2);
			}
			return result;
		}

		private int dotRank(String side) {
			// A null side ranks 2, after both undotted and dotted sides.
			if (side == null) {
				return 2;
			}
			return (side.indexOf(".") == -1) ? 0 : 1;
		}

		private int containerRank(Object container) {
			// Components rank by their index, and programs come after all components. Example:
			// with 3 components, program index 1 ranks 4, and an unknown container ranks -1,
			// first.
			int index = _templateProject.getComponents().indexOf(container);
			if (index >= 0) {
				return index;
			}
			index = _templateProject.getPrograms().indexOf(container);
			return (index >= 0) ? _templateProject.getComponents().size() + index : -1;
		}

		private int compareNullable(String s1, String s2) {
			// Null sorts before any string, and two nulls are equal.
			if (s1 == null) {
				return (s2 == null) ? 0 : -1;
			}
			return (s2 == null) ? 1 : s1.compareTo(s2);
		}
	}
}
