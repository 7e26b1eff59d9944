/*
 * Moves a project's IEC 61131 objects (global variables, POU containers, folders and programs, and
 * type containers, folders and definitions) into a per-object folder layout on disk. It records
 * their CRC values in per-object metadata files, and it deletes the library xmi files.
 * migrateForward runs everything in a fixed order. First, for each model type,
 * handleChildrenContent writes container xmi files and migrate1131Object writes metadata. Then the
 * global variables resource is relocated, and migrateOnDisk walks the POU and type container trees
 * recursively. The internal properties object is shared by every step, losing per-file CRC entries
 * as they move into metadata, and is saved once at the end.
 */
package com.dravera.pas.platform.migration.r19.iec1131;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.migration.r19.CommonMigrationUtils;
import com.dravera.pas.platform.migration.r19.XMIWriter;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Migrates the IEC 61131 objects of a project (global variables, POUs and
 * data types) into the new on-disk folder structure, writes their metadata
 * files and removes the library xmi files.
 */
public class VCS1131Migrator extends ASimpleMigration {
	public static final String SRC_DIR = "src\\";
	private static final String DOT = ".";

	/**
	 * Expands to a suffix such as "_CODE_SECTION.pou", appended after an xmi file's base name to
	 * name its extra code files.
	 */
	private static final String CODE_FILE_TEMPLATE = "_%s.pou";
	private static final String DIR_AND_FILE_TEMPLATE = "%s\\%s%s";
	/**
	 * With arguments (source folder, id, extension), this yields for example
	 * "src\X1pouxmi.metadata", because the template puts no separator between the id and the
	 * extension.
	 */
	private static final String METADATA_FILE_TEMPLATE = DIR_AND_FILE_TEMPLATE
			+ ".metadata";

	/**
	 * Fills the shared static maps, which map an old file suffix to the name it gets after
	 * migration; putting the same keys again on a later instance leaves the maps unchanged.
	 */
	public VCS1131Migrator() {
		// For example "_CODE_SECTION.pou" maps to "CS.pou"; the xmi and metadata entries below map
		// to themselves, so those files keep their suffix.
		POU_TYPE_TO_NEW_NAME
				.put(String.format(CODE_FILE_TEMPLATE, "CODE_SECTION"),
						"CS.pou");
		POU_TYPE_TO_NEW_NAME
				.put(String.format(CODE_FILE_TEMPLATE, "VAR_SECTION"),
						"VS.pou");
		POU_TYPE_TO_NEW_NAME.put(
				".poucontainerxmi",
				".poucontainerxmi");
		POU_TYPE_TO_NEW_NAME.put(
				".poufolderxmi",
				".poufolderxmi");
		POU_TYPE_TO_NEW_NAME.put(".pouxmi",
				".pouxmi");
		POU_TYPE_TO_NEW_NAME.put(".metadata",
				".metadata");

		GLOBAL_TYPE_TO_NEW_NAME
				.put(String.format(CODE_FILE_TEMPLATE, "GLOBAL_SECTION"),
						"GS.pou");
		GLOBAL_TYPE_TO_NEW_NAME
				.put(".pougvxmi",
						".pougvxmi");
		GLOBAL_TYPE_TO_NEW_NAME.put(".metadata",
				".metadata");

		DDT_TYPE_TO_NEW_NAME.put(String.format(CODE_FILE_TEMPLATE,
				"TYPE_SECTION"), "TS.pou");
		DDT_TYPE_TO_NEW_NAME.put(
				".dtcontainerxmi",
				".dtcontainerxmi");
		DDT_TYPE_TO_NEW_NAME.put(".dtfolderxmi",
				".dtfolderxmi");
		DDT_TYPE_TO_NEW_NAME.put(".dtxmi",
				".dtxmi");
		DDT_TYPE_TO_NEW_NAME.put(".metadata",
				".metadata");
	}

	/**
	 * These static maps exist once per class and are created before any constructor runs, so every
	 * instance fills and reads the same maps.
	 */
	private final static Map<String, String> POU_TYPE_TO_NEW_NAME = new HashMap<>();
	private final static Map<String, String> DDT_TYPE_TO_NEW_NAME = new HashMap<>();
	private final static Map<String, String> GLOBAL_TYPE_TO_NEW_NAME = new HashMap<>();

	@Override
	public void migrateForward(MigrationContext context) {
		PasProperties internalProps = CommonMigrationUtils
				.getInternalProperties(context);
		// Without internal properties there are no CRC values to move, so the migration does
		// nothing.
		if (internalProps == null){
			return;
		}

		// Assumes the context has at least one target resource and takes the resource set that
		// holds all models from the first one.
		ResourceSet rs = ((Resource) context.getAllToResources().get(0)).getResourceSet();
		String projectId = CommonMigrationUtils.getProjectID(rs);
		if (projectId == null) {
			return;
		}

		// The global variables object has one extra code file, so its GLOBAL_SECTION CRC is moved
		// into the metadata together with the xmi CRC.
		migrate1131Object(context, rs, internalProps,
				"GlobalVariables", "pougvxmi",
				new String[] { "GLOBAL_SECTION" }, projectId);

		// For each container, container xmi files are written by the writers before
		// migrate1131Object saves the same model type and writes its metadata; this pairing
		// repeats for each folder type below.
		handleChildrenContent(context, rs, internalProps,
				"POUContainer",
				"poucontainerxmi",
				new PouFolderXMIWriter(), new PouXMIWriter());

		migrate1131Object(context, rs, internalProps,
				"POUContainer",
				"poucontainerxmi",
				new String[] {}, projectId);

		handleChildrenContent(context, rs, internalProps,
				"TypeContainer",
				"dtcontainerxmi",
				new DDTFolderXMIWriter(), new DDTXMIWriter());

		migrate1131Object(context, rs, internalProps,
				"TypeContainer",
				"dtcontainerxmi",
				new String[] {}, projectId);

		handleChildrenContent(context, rs, internalProps,
				"POUContainerFolder",
				"poufolderxmi",
				new PouFolderXMIWriter(), new PouXMIWriter());

		migrate1131Object(context, rs, internalProps,
				"POUContainerFolder",
				"poufolderxmi",
				new String[] {}, projectId);

		// Programs are the only type with two extra files, so both code-section and
		// variable-section CRCs go into each program's metadata.
		migrate1131Object(context, rs, internalProps,
				"Program",
				"pouxmi",
				new String[] { "CODE_SECTION", "VAR_SECTION" },
				projectId);

		handleChildrenContent(context, rs, internalProps,
				"TypeContainerFolder",
				"dtfolderxmi",
				new DDTFolderXMIWriter(), new DDTXMIWriter());

		migrate1131Object(context, rs, internalProps,
				"TypeContainerFolder",
				"dtfolderxmi",
				new String[] {}, projectId);

		migrate1131Object(context, rs, internalProps,
				"TypeDefinitions", "dtxmi",
				new String[] { "TYPE_SECTION" }, projectId);

		// move the global variables xmi to '-IEC61131G/.pougvxmi'
		// and update its external file attributes
		Iterator<EObject> containerIt = MigrationUtils.getItemSet(rs,
				"GlobalVariables", "pougvxmi").iterator();

		// Deletes the library xmi files from disk before the on-disk migration; migrateOnDisk also
		// skips children whose resource ends in poulibxmi.
		removePOULibXMIs(context, internalProps);

		// Only the first global variables container from the iterator is migrated.
		EObject containerObj = containerIt.next();
		File srcDir = new File(context.getProjectSrcFolderTo());
		// The null folder type and prefix leave this container without subfolder handling; only
		// its own folder and attributes are set.
		ContainerType container = new ContainerType(context, null, null,
				GLOBAL_TYPE_TO_NEW_NAME,
				"pougvxmi",
				"-IEC61131G");
		String name = (String) MigrationUtils.getFeature(containerObj, "name");
		String id = (String) MigrationUtils.getFeature(containerObj, "id");
		container.updateExternalFileAttributes(containerObj, id);
		container.createFolder(srcDir, name, id, containerObj.eResource().getURI()
				.fileExtension());
		URI uri = containerObj.eResource().getURI();
		// Moves the resource into the new folder under a fixed name, for example
		// ".../abc.pougvxmi" becomes ".../-IEC61131G/.pougvxmi".
		uri = uri.trimSegments(1).appendSegment("-IEC61131G")
				.appendSegment(".pougvxmi");
		containerObj.eResource().setURI(uri);

		containerIt = MigrationUtils.getItemSet(rs,
				"POUContainer",
				"poucontainerxmi").iterator();
		containerObj = containerIt.next();
		container = new ContainerType(context, "POUContainerFolder",
				"P$", POU_TYPE_TO_NEW_NAME,
				"poucontainerxmi",
				"-IEC61131P");
		// Starts the recursive walk at the POU root container, with the source folder as parent.
		migrateOnDisk(containerObj, rs, srcDir,
				"POUContainerFolder", "poufolderxmi",
				container, projectId);

		containerIt = MigrationUtils.getItemSet(rs,
				"TypeContainer",
				"dtcontainerxmi").iterator();
		container = new ContainerType(context,
				"TypeContainerFolder",
				"D$", DDT_TYPE_TO_NEW_NAME,
				"dtcontainerxmi",
				"-IEC61131D");
		// The type tree is migrated the same way, with its own folder model, extension and name
		// map.
		migrateOnDisk(containerIt.next(), rs, srcDir,
				"TypeContainerFolder",
				"dtfolderxmi", container, projectId);

		// The CRC is updated only after all files have moved and the properties have lost their
		// per-file entries; saving comes last so the stored properties match the final layout.
		CommonMigrationUtils.updateCrc(context, internalProps);
		CommonMigrationUtils.saveInternalProperties(context,
				internalProps);
	}

	private void handleChildrenContent(MigrationContext context, ResourceSet rs,
			PasProperties internalProps, String modelName, String xmi,
			XMIWriter folderWriter, XMIWriter childWriter) {
		Set<EObject> containers = MigrationUtils.getItemSet(rs, modelName, xmi);
		File srcDir = new File(context.getProjectSrcFolderTo());
		// The folder writer runs before the child writer for each container.
		for (EObject container : containers) {
			File modelFile = new File(container.eResource().getURI().toFileString());
			folderWriter.writeContainerXmi(context, modelFile, srcDir, internalProps);
			childWriter.writeContainerXmi(context, modelFile, srcDir, internalProps);
		}
	}

	/**
	 * Does on disk migration of folder structure recursively
	 * 
	 * @param container
	 *            container object like a folder or programcontainer
	 * @param rSet
	 *            all models
	 * @param parent
	 *            the parent location of the container
	 * @param dirObjectType
	 *            the model name of the folder objects
	 * @param fileExt
	 *            file extension of the folder xmi
	 * @param parentType
	 *            the type of parent object
	 * @param projectId
	 *            the project id
	 */
	@SuppressWarnings("unchecked")
	private void migrateOnDisk(EObject container, ResourceSet rSet, File parent,
			String dirObjectType, String fileExt, ParentType parentType,
			String projectId) {
		// Name and id together decide the folder that createFolder makes for this container; that
		// folder becomes the parent for all children.
		String parentName = (String) MigrationUtils.getFeature(container, "name");
		String parentId = (String) MigrationUtils.getFeature(container, "id");
		File newParentLocation = parentType.createFolder(parent, parentName,
				parentId, container.eResource().getURI().fileExtension());

		Iterator<EObject> children = ((List<EObject>) MigrationUtils.getFeature(container,
				"children")).iterator();
		while (children.hasNext()) {
			EObject child = children.next();
			// Folders of interest recurse with a new FolderType built from this level's context,
			// prefix and name map, so every level of the tree shares the same settings.
			if (parentType.isFolderOfInterest(container, child)) {
				migrateOnDisk(child, rSet, newParentLocation, dirObjectType,
						fileExt, new FolderType(parentType.getContext(),
								parentType.getLeafDirPrefix(), parentType
										.getTypeAndNewNames(), rSet,
								dirObjectType, fileExt), projectId);
			} else {
				// Non-folder children become nodes in the new folder, except library xmi children,
				// whose files were deleted earlier.
				if (!child.eResource().getURI().fileExtension()
						.equals("poulibxmi")) {
					parentType.createChildNode(newParentLocation, child);
				}
			}
		}
		// Attributes are unset only after all children are handled, so the recursive calls still
		// see the container's original values.
		parentType.unsetXMIAttributes(container, newParentLocation);
	}

	private void migrate1131Object(MigrationContext context, ResourceSet rs,
			PasProperties internalProps, String modelObjName, String fileExt,
			String[] extraFileNames, String projectID) {
		// Takes one object per URI, so a file holding several objects of this type is handled
		// once.
		Iterator<EObject> objectsOfType = MigrationUtils.getUniqueURIItemSet(rs,
				modelObjName, fileExt)
				.iterator();
		EObject iec1131Object;
		while (objectsOfType.hasNext()) {
			iec1131Object = objectsOfType.next();
			String id = (String) MigrationUtils.getFeature(iec1131Object, "id");

			Date date = CommonMigrationUtils.getLastModificationDateAndNullObject(iec1131Object);
			// The xmi file name is the key of that file's CRC in the internal properties.
			String xmiFile = iec1131Object.eResource().getURI().lastSegment();
			String fileCrc = (String) internalProps.get(xmiFile);
			Map<String, String> containerFileNameToCrc = new HashMap<>();
			containerFileNameToCrc.put(xmiFile, fileCrc);
			// Each CRC is removed from the shared properties once copied, so it ends up only in
			// the metadata file.
			internalProps.remove(xmiFile);
			for (String propName : extraFileNames) {
				// Derives the extra file name from the xmi name, for example "abc.pouxmi" with
				// "CODE_SECTION" becomes "abc_CODE_SECTION.pou".
				String fileName = xmiFile.replaceFirst(DOT + fileExt,
						String.format(CODE_FILE_TEMPLATE, propName));
				fileCrc = (String) internalProps.get(fileName);
				containerFileNameToCrc.put(fileName, fileCrc);
				internalProps.remove(fileName);
			}
			// The project id is stored in the metadata under the key "PID", next to the file CRCs.
			containerFileNameToCrc.put("PID", projectID);
			try {
				// The resource is saved before its metadata is written; an IOException from either
				// ends the migration with a MigrationException.
				context.saveResource(iec1131Object.eResource(), false);
				CommonMigrationUtils.createIEC1131Metadata(String.format(
						METADATA_FILE_TEMPLATE,
						context.getProjectSrcFolderTo(), id,
						fileExt), date, containerFileNameToCrc);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new MigrationException(
						Messages.PASMigration_R19_VCS, true);
			}
		}
	}

	@SuppressWarnings("resource")
	private void removePOULibXMIs(MigrationContext context, PasProperties internalProps) {
		File srcFolder = new File(context.getProjectSrcFolderTo());
		// Looks only at the top level of the target source folder, matching names that end in
		// "poulibxmi".
		File[] libFiles = srcFolder.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith("poulibxmi");
			}
		});

		// A failed delete throws out of the lambda, so later library files are not deleted; for
		// that to compile, MigrationException must be unchecked.
		Arrays.stream(libFiles).forEach(file -> {
			try {
				Files.delete(file.toPath());
				// The property entry is dropped only after the file is deleted, so a failed delete
				// keeps the entry for the file that remains.
				internalProps.remove(file.getName());
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new MigrationException(
						Messages.PASMigration_R19_VCS, true);
			}
		});
	}

	/**
	 * There is no reverse step, so running backwards leaves the migrated files and properties as
	 * they are.
	 */
	@Override
	public void migrateBackwards(MigrationContext context) {
		// Do nothing
	}
}
