/*
 * Writes and restores a multi page backup as one XML document. writeToFileForBackup lets the IEC
 * 1131 facade add the POUs, then copies the owners of the pages (program definitions or component
 * block types) into an in-memory XMI resource and embeds its text. readFromFile parses the file,
 * reads the XMI back and collects name conflicts among programs, component types and POUs, then
 * lets the user confirm. It restores the POUs through the facade and adds the non-conflicting
 * owners in one EMF operation, then creates their diagram resources and saves the program.
 */
package com.dravera.pas.pmulti.diagram.backup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.clipboard.MultiCopier;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * The backup of a multi page: one XML file "&lt;page&gt;_multi_backup.xml" holding the page and the
 * pages it depends on (programs as page definitions, component pages as their component block
 * types, serialized as XMI in a MULTI_PAGES element) and the POUs and data types they use (written
 * and restored by the IEC 1131 multi facade). A restore adds the POUs, then the programs and
 * component types; those whose name the project already has are not restored but reported.
 */
public class BackupMulti {

	/**
	 * The file name is the page name with this suffix, so a second backup of a page into the same
	 * folder overwrites the first.
	 */
	public static final String FILE_SUFFIX = "_multi_backup.xml";
	/**
	 * readFromFile rejects any file whose root element is not this one.
	 */
	static final String ROOT = "PMULTI_BACKUP";
	static final String PAGES = "MULTI_PAGES";
	static final String ROOT_PAGE = "ROOT_PAGE";

	private static final Logger LOGGER = PlatformCorePlugin.getLogger(BackupMulti.class);

	/**
	 * Writes the backup of the page into the folder.
	 *
	 * @return the file written, null when it could not be written
	 */
	public File writeToFileForBackup(Page page, Set<Page> dependentPages, Set<POU> pousInMulti,
			Set<POU> dependentPOUsDDTs, String folder) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement(ROOT);
			root.setAttribute(ROOT_PAGE, page.getName());
			document.appendChild(root);
			// Null sets count as empty. The facade is called only when there is at least one POU
			// to write.
			Set<POU> roots = pousInMulti == null ? Collections.<POU>emptySet() : pousInMulti;
			Set<POU> dependents = dependentPOUsDDTs == null ? Collections.<POU>emptySet() : dependentPOUsDDTs;
			if (!roots.isEmpty() || !dependents.isEmpty()) {
				IEC1131MultiFacade.getInstance(PlatformLogicPlugin.getProjectManager().getPasProject(page))
						.writeToBackupFile(roots, dependents, document);
			}
			Element pages = document.createElement(PAGES);
			// The XMI goes in as CDATA, so its markup stays text inside this document instead of
			// becoming elements.
			pages.appendChild(document.createCDATASection(serialize(page, dependentPages)));
			root.appendChild(pages);

			File file = new File(folder, page.getName() + FILE_SUFFIX);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(file));
			return file;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			LOGGER.error("PMULTI:backup of " + page.getName() + " failed", e);
			return null;
		}
	}

	/** The programs and component types of the pages (the page first), copied and saved as XMI. */
	private static String serialize(Page page, Set<Page> dependentPages) throws IOException {
		List<Page> all = new ArrayList<>();
		all.add(page);
		if (dependentPages != null) {
			for (Page p : dependentPages) {
				// contains keeps the page only once when it is also among its dependents. Order is
				// kept, with the page first.
				if (!all.contains(p)) {
					all.add(p);
				}
			}
		}
		List<EObject> owners = new ArrayList<>();
		for (Page p : all) {
			// A component page is saved through its component block type, and any other page
			// through its page definition. Pages with neither are left out, and pages sharing an
			// owner add it once.
			EObject owner = p.getCbType() != null ? p.getCbType() : p.getPageDefinition();
			if (owner != null && !owners.contains(owner)) {
				owners.add(owner);
			}
		}
		// Copies are saved rather than the originals, because adding an object to another
		// resource's contents would take it out of its container in the project model.
		MultiCopier copier = new MultiCopier();
		List<EObject> copies = new ArrayList<>(copier.copyAll(owners));
		// copyReferences must follow copyAll: it points references between the copied objects at
		// the copies.
		copier.copyReferences();
		// The URI only names the in-memory resource; the XMI is saved into the byte stream, never
		// to a file.
		Resource resource = new XMIResourceImpl(URI.createURI("backup.pmulti"));
		resource.getContents().addAll(copies);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, Collections.emptyMap());
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Restores a backup file into the project.
	 *
	 * @return null when restored, else the error to show
	 */
	public String readFromFile(String fileLocation, IPasProject project, Shell shell) {
		// Each return value is the message to show. null means the backup was restored or, when
		// the user declined, that there is nothing to report.
		if (project == null) {
			return "No active project";
		}
		Document document;
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileLocation));
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return "The file " + fileLocation + " cannot be read: " + e.getMessage();
		}
		// Accepts only files written by writeToFileForBackup.
		if (!ROOT.equals(document.getDocumentElement().getNodeName())) {
			return "The file " + fileLocation + " is no multi backup";
		}
		List<EObject> owners;
		try {
			owners = deserialize(document);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			return "The multi pages of " + fileLocation + " cannot be read: " + e.getMessage();
		}
		// The project model's PasMultiProgram holds the containers that the conflict check reads
		// and the restore adds to.
		PasMultiProgram program = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class);
		List<String> conflicts = findConflicts(program, owners);
		// POU names are checked only when the file holds POU elements. Their conflicts join the
		// same list, which addPages later uses as its skip list.
		if (document.getElementsByTagName("POU").getLength() > 0) {
			IEC1131MultiFacade facade = IEC1131MultiFacade.getInstance(project);
			conflicts.addAll(facade.getConflictNames(document));
		}
		if (!conflicts.isEmpty()) {
			String text = "These objects exist in the project and are not restored:\n" + String.join(", ", conflicts);
			// Without a shell, the conflict text is returned and nothing is restored. With a
			// shell, declining returns null and restores nothing, while confirming goes on and
			// restores the rest.
			if (shell == null || !MessageDialog.openConfirm(shell, "PAS4000", text + "\n\nRestore the others?")) {
				return shell == null ? text : null;
			}
		}
		if (document.getElementsByTagName("POU").getLength() > 0) {
			IEC1131MultiFacade facade = IEC1131MultiFacade.getInstance(project);
			// The POUs are verified before they are restored, and a non-empty error stops
			// everything before any page is added. Once the facade has restored them, a later
			// failure in addPages leaves the POUs in the project.
			String error = facade.verifyDocument(project.getModel(), document);
			if (error != null && !error.isEmpty()) {
				return error;
			}
			error = facade.restore(project.getModel(), document);
			if (error != null && !error.isEmpty()) {
				return error;
			}
		}
		return addPages(program, owners, conflicts);
	}

	private static List<EObject> deserialize(Document document) throws IOException {
		NodeList pages = document.getElementsByTagName(PAGES);
		// A file without the pages element restores only POUs.
		if (pages.getLength() == 0) {
			return new ArrayList<>();
		}
		// Only the first pages element is read.
		String xmi = textOf(pages.item(0));
		PmultiPackage.eINSTANCE.eClass(); // the model package must be registered to read the XMI
		Resource resource = new XMIResourceImpl(URI.createURI("backup.pmulti"));
		resource.load(new ByteArrayInputStream(xmi.getBytes(StandardCharsets.UTF_8)), Collections.emptyMap());
		return new ArrayList<>(resource.getContents());
	}

	private static String textOf(Node node) {
		StringBuilder text = new StringBuilder();
		NodeList children = node.getChildNodes();
		// The text may arrive as several text or CDATA nodes, so all children are joined; nodes
		// without a value add nothing.
		for (int i = 0; i < children.getLength(); i++) {
			text.append(children.item(i).getNodeValue() == null ? "" : children.item(i).getNodeValue());
		}
		return text.toString();
	}

	private static List<String> findConflicts(PasMultiProgram program, List<EObject> owners) {
		Set<String> existing = new HashSet<>();
		for (PageDefinition def : program.getProgramsContainer().getPageDefinitions()) {
			// Names are compared in upper case, so Pump in the backup conflicts with PUMP in the
			// project.
			existing.add(def.getName().toUpperCase());
		}
		for (PBaseObject o : program.getComponentBlockTypesContainer().getChildren()) {
			if (o instanceof ComponentBlockType) {
				existing.add(((ComponentBlockType) o).getName().toUpperCase());
			}
		}
		List<String> conflicts = new ArrayList<>();
		for (EObject owner : owners) {
			// Every owner must be a page definition or a component block type, the only kinds
			// serialize writes.
			String name = owner instanceof PageDefinition ? ((PageDefinition) owner).getName()
					: ((ComponentBlockType) owner).getName();
			if (existing.contains(name.toUpperCase())) {
				conflicts.add(name);
			}
		}
		return conflicts;
	}

	private static String addPages(PasMultiProgram program, final List<EObject> owners, final List<String> skip) {
		final ProgramsContainer programs = program.getProgramsContainer();
		final ComponentBlockTypesContainer types = program.getComponentBlockTypesContainer();
		final List<PageDefinition> added = new ArrayList<>();
		// All additions run as one operation on the workspace editing domain, with monitor and
		// info passed as null.
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Restore multi") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				for (EObject owner : owners) {
					// skip holds the owner names as written in the backup, plus the POU conflict
					// names, and they are compared exactly.
					if (owner instanceof PageDefinition && !skip.contains(((PageDefinition) owner).getName())) {
						PageDefinition def = (PageDefinition) owner;
						programs.getPageDefinitions().add(def);
						def.setProgramsContainer(programs);
						added.add(def);
					} else if (owner instanceof ComponentBlockType && !skip.contains(((ComponentBlockType) owner).getName())) {
						ComponentBlockType cbType = (ComponentBlockType) owner;
						types.getChildren().add(cbType);
						// For a component block type, the page definition it wraps gets a diagram
						// resource after the operation. A type without one is added but gets no
						// resource.
						if (cbType.getWrappedObject() != null) {
							added.add(cbType.getWrappedObject());
						}
					}
				}
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// When the operation fails, no diagram resources are made, the tree is not refreshed
			// and nothing is saved.
			return "The multi pages cannot be restored: " + e.getMessage();
		}
		// Diagram resources are made outside the operation, and only for the owners actually
		// added.
		for (PageDefinition def : added) {
			OpenPageDiagram.createResource(def);
		}
		// the instance tree, whose root instances the Project view lists, holds the restored pages
		MultiInstanceController.getInstance(program.getProject()).refreshTree();
		// the program keeps the restored pages after a restart
		MultiModelUtils.savePasMultiProgramNodes(PlatformLogicPlugin.getProjectManager().getPasProject(program));
		return null;
	}
}
