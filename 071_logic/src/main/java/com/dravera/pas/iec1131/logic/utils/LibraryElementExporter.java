/*
 * Supplies the IEC 1131 hooks used when exporting a POU to a library: gathering what to export,
 * building checksum metadata and validating beforehand. exportLibraryElement collects a POU's
 * dependent POUs, refreshes the protection CRCs of those programs not already in a library, and
 * resets the supporting-file list that getSupportingFiles later returns. validate runs a fixed
 * sequence of checks and returns the first failure, or STATUS_OK when all pass.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.calltree.visitors.CallTreeFunctionNodeCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeManager;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.librarymanagement.exporter.ILibraryLinkTranslator;
import com.dravera.pas.librarymanagement.exporter.LibraryElementMetadata;
import com.dravera.pas.librarymanagement.exporter.POUExportValidationStatus;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Library Element Exporter implementation for IEC1131 TED
 */
public class LibraryElementExporter implements ILibraryElementExporter {
	/**
	 * Replaced with a new empty list on each export of a POU; stays null until then.
	 */
	private List<String> _supportingFiles;

	@Override
	public Set<PVersionObject> exportLibraryElement(PVersionObject program) {
		// Non-POU input returns null rather than an empty set.
		if (!(program instanceof POU)) {
			return null;
		}

		_supportingFiles = new ArrayList<>();

		POU pou = (POU) program;

		// Collecting into a set drops duplicate dependents; the result has no defined order.
		Set<PVersionObject> pouList = LogicUtils.getDependentPOUs(pou).stream().map(e -> (PVersionObject) e)
				.collect(Collectors.toSet());

		// need to set the protection on all programs that are not in a library
		for (EObject obj : pouList) {
			if (obj instanceof Program) {
				Program prog = (Program) obj;
				if (!prog.isInLibrary()) {
					// The CRC is recomputed from the program's current content, while the existing
					// protection status and protected-on date are passed back as they are, so only
					// the CRC values change.
					IEC1131TEDUtils.PouCrc crcValues = CRCUtils.calculateCRC(prog);
					IEC1131TEDUtils.updateProtectionStatusOnPOU(prog.getPouProtectionProperty(),
							prog.getPouProtectionProperty().getProtectionStatus(), crcValues,
							prog.getPouProtectionProperty().getProtectedOnDate());
				}
			}
		}

		return pouList;
	}

	@Override
	public List<String> getSupportingFiles(LibraryElement element, List<EObject> objectList, Path path,
			Map<EObject, EObject> map, ILibraryLinkTranslator linkTranslator) {
		// The arguments are not used; the result is the list from the latest exportLibraryElement
		// call on a POU, or null if none has run.
		return _supportingFiles;
	}

	@Override
	public LibraryElementMetadata getLibraryElementMetadata(PVersionObject program) {
		if (program instanceof Program) {
			LibraryElementMetadata metadata = new LibraryElementMetadata();
			Program pou = (Program) program;

			// A fresh cache per call means CRCs of shared elements are reused within one hierarchy
			// computation but never across calls.
			Map<PElem, byte[]> crcCache = new HashMap<>();

			metadata.setChecksum(CRCUtils.calculateHierCRC(pou, crcCache));
			// The short checksum is derived from the full one, so it must be set after
			// setChecksum.
			metadata.setShortChecksum(MD5Calculator.stripCRC(metadata.getChecksum()));
			metadata.setName(pou.getName());
			return metadata;
		}
		// Only Program instances get metadata; any other object returns null.
		return null;
	}

	@Override
	public boolean hasDependencies() {
		return false;
	}

	@Override
	public POUExportValidationStatus validate(PVersionObject pouToExport) {
		if (pouToExport instanceof POU) {
			AstController astController = AstControllerFactory.getInstance()
					.getAstController(pouToExport.getProject());
			// When the POU has no AST node, the error, nested-type and function checks are all
			// skipped, and only the interface DDT check below runs.
			PElem pouNode = astController.getElemById(pouToExport.getId());
			if (pouNode != null) {
				// check for the errors in the dependent POUs as these
				// dependent POUs will be exported too
				Project project = pouToExport.getProject();
				DependentPOUandDDTCollector ddtCollector = new DependentPOUandDDTCollector();
				Set<PElem> dependentPOUandDDTs = ddtCollector.getDependentPOUandDDTs(true, pouNode);
				// Only ERROR severity blocks export; names are gathered in a set, so errors in
				// POUs A and B yield a message listing "A, B" in no fixed order.
				Set<String> pousWithError = dependentPOUandDDTs.stream()
						.filter(e -> Utilities.containsErrorOfSeverity(e, ErrorCodes.Severity.ERROR))
						.map(e -> ProjectNavigation.getPOUByID(project, (e).getId())).map(p -> p.getName())
						.collect(Collectors.toSet());
				if (!pousWithError.isEmpty()) {
					return new POUExportValidationStatus(NLS.bind(ResourceMessages.MSG_LIB_EXPORT_VAL_ERROR,
							String.join(", ", pousWithError)));
				}

				// check for nested DDTs
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pouToExport);
				Link pouLink = ((POU) pouToExport).getLink();

				if (LogicUtils.hasNestedTypes(pasProject, pouLink, true)) {
					// Type definition objects get a DDT-specific message; every other POU gets the
					// generic nested-DDT message.
					if (pouToExport instanceof TypeDefinitionsImpl) {
						return new POUExportValidationStatus(ResourceMessages.MSG_LIB_EXPORT_NESTED_DDTS_ERROR_DDT);
					}
					return new POUExportValidationStatus(ResourceMessages.MSG_LIB_EXPORT_NESTED_DDTS_ERROR_POU);
				}

				// Check all the function elements within the program and whether their
				// return values are defined as nested DDT (not allowed for export)
				if (!(pouToExport instanceof TypeDefinitions)) {
					// Functions reachable through the POU's call tree are checked here; type
					// definitions skip this step.
					ICallTreeNode ctNode = CallTreeManager.getInstance().requestTreeInfo((POU) pouToExport);
					CallTreeFunctionNodeCollector ctFuncNodeCollector = new CallTreeFunctionNodeCollector();
					ctNode.apply(ctFuncNodeCollector);
					Set<AFunctionElem> nodeList = ctFuncNodeCollector.getFoundNodeList();

					for (TextNode node : nodeList) {
						AFunctionElem funcElem = (AFunctionElem) node;
						// Library functions are skipped; only functions that are not library
						// elements are inspected.
						boolean isLibraryFunction = Utilities.isLibraryElement(funcElem, astController);
						if(!isLibraryFunction)
						{
							PSection funcVarSection = funcElem.getVarSection();
							if(funcVarSection instanceof AFunctionVarSection)
							{
								PVariable retVariable = ((AFunctionVarSection)funcVarSection).getReturnVariable();
								if(retVariable != null)
								{
									LinkedList<TTkIdentifier> funcRetVarNames = retVariable.getVarNames();
									if(funcRetVarNames != null && !funcRetVarNames.isEmpty())
									{
										// only the first entry is used as the return type name
										String funcElemTypeName = funcRetVarNames.get(0).getText();
										// The return type name is passed as both arguments of a
										// one-step IEC 1131 link, so a type named MyDdt is checked
										// through the link built from ("MyDdt", "MyDdt").
										Link funcLink = new LinkBuilder(Link.Domain.IEC1131).add(funcElemTypeName, funcElemTypeName).toLink();
										if (LogicUtils.hasNestedTypes(pasProject, funcLink, true)) {
											return new POUExportValidationStatus(ResourceMessages.MSG_LIB_EXPORT_NESTED_DDTS_ERROR_POU);
										}
									}
								}
							}
						}
					}
				}
			}

			// check for ddts used in parameters
			Set<String> ddtsOnInterfacePOUs = LogicUtils.getDependentPOUsUsingInterfaceDDTsLocally((POU) pouToExport);
			if (!ddtsOnInterfacePOUs.isEmpty()) {
				return new POUExportValidationStatus(NLS.bind(ResourceMessages.MSG_LIB_EXPORT_NON_INDEPENDENT_DDTs_ERROR,
						String.join(", ", ddtsOnInterfacePOUs)));
			}

			// Reached only when every preceding check passed.
			return POUExportValidationStatus.STATUS_OK;
		}

		// Non-POU objects cannot be exported at all.
		return new POUExportValidationStatus(ResourceMessages.MSG_LIB_EXPORT_CAN_NOT_EXPORT_ERROR);
	}

}
