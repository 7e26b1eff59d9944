package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.InactiveProjectAstController;
import com.dravera.pas.hal.astvisitors.CalledPousGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.astvisitors.HierCRCDependentTypesCollector;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.has.builder.runtimemodel.logic.crc.CrcLDSourceGenerator;
import com.dravera.pas.has.builder.runtimemodel.logic.crc.CrcSfcSourceGenerator;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.logic.internal.AstLoadJob;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The Crc utilities.
 */
public class CRCUtils {
	private static final String PSS_GENERIC_BCD_TO_GENERIC_IL = "PSS_Generic_BCD_TO_Generic_IL";
	private static final String PSS_GENERIC_TO_BCD_GENERIC = "PSS_Generic_TO_BCD_Generic";
	private static Logger logger = null;
	/** Store all the predefined struct names. */
	private static List<String> PREDEF_STRUCT_NAMES;
	// Maps program types to their equivalent POU specific types
	private static final Map<ProgramType, PouSpecificType> pouTypeEnumEquivalentMap;
	
	static {
		pouTypeEnumEquivalentMap = new HashMap<ProgramType, PouSpecificType>();
		pouTypeEnumEquivalentMap.put(ProgramType.PROGRAM_LITERAL, PouSpecificType.PROGRAM);
		pouTypeEnumEquivalentMap.put(ProgramType.FUNCTION_BLOCK_LITERAL, PouSpecificType.FUNCTION_BLOCK);
		pouTypeEnumEquivalentMap.put(ProgramType.FUNCTION_LITERAL, PouSpecificType.FUNCTION);
	}

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CRCUtils.class);
		}
		return logger;
	}

	/**
	 * Returns the hierarchical CRC as hex, reusing a value already in the map. It returns null
	 * when the project has no AST controller. Library POUs take their stored library CRC, which is
	 * also cached in the map.
	 */
	public static String calculateHierCRC(Program prog_p, Map<PElem, byte[]> mPouToHierCrc_p) {
		String hierCRC = "";
		Project project = prog_p.getProject();

		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
		if (astCntrl == null) {
			return null;
		}

		PElem pou = astCntrl.getElemById(prog_p.getId());

		byte[] hierCrcBytes = mPouToHierCrc_p.get(pou);
		if (hierCrcBytes != null) {
			return MD5Calculator.toHexString(hierCrcBytes);
		}

		try {
			// Check if POU is from a library
			byte[] md5 = POUCRCUtils.getLibraryPouCRC(prog_p.getName(), project);
			if (md5 == null) {
				hierCRC = MD5Calculator.toHexString(getHierCrc(mPouToHierCrc_p, pou, project));
			} else {
				hierCRC = MD5Calculator.toHexString(md5);
				mPouToHierCrc_p.put(pou, md5);
			}

		} catch (NoSuchAlgorithmException e) {
			getLogger().error("NoSuchAlgorithmException; generating the FS project CRC");
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (DigestException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed to generate CRC");
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return hierCRC;
	}

	@Deprecated
	public static IEC1131TEDUtils.PouCrc calculateCRC(final Program program) {
		Map<PElem, byte[]> mapPouID2CRC = new HashMap<PElem, byte[]>();

		String codeCrc = "";
		String hierCrc = "";
		try {
			Project project = program.getProject();
			// Check if POU is from a library
			byte[] md5 = POUCRCUtils.getLibraryPouCRC(program.getName(), project);
			if (md5 == null) {
				// #1:Local CRC
				String normalSource = POUCRCUtils.getSource(program, getEditorSections(program), project);
				codeCrc = MD5Calculator.toHexString(MD5Calculator.calculateMD5(normalSource));

				// #2:Trigger Hierarchical CRC calculation
				hierCrc = MD5Calculator.toHexString(getHierMd5(mapPouID2CRC, program.getId(), project));
			} else {
				hierCrc = MD5Calculator.toHexString(md5);

				codeCrc = MD5Calculator.toHexString(POUCRCUtils.getLibMd5(program.getName(), project));
			}

		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			getLogger().error("NoSuchAlgorithmException; generating the FS project CRC");
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (DigestException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed to generate CRC");
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return new IEC1131TEDUtils.PouCrc(codeCrc, hierCrc);
	}

	/**
	 * Obtains CRC for Ladder Diagram.
	 * 
	 * @param ld
	 *            LadderDiagram
	 * @return CRC of LadderDiagram
	 * @throws NoSuchAlgorithmException
	 */
	public static String getCRCForLD(LadderDiagram ld, ProgramType pt) throws NoSuchAlgorithmException {
		CrcLDSourceGenerator crcLDSG = new CrcLDSourceGenerator();
		
		// Program types not in the map pass null as the POU type.
		String ladderSource = crcLDSG.generateLadderDiagramCRCSource(ld, pouTypeEnumEquivalentMap.get(pt));
		String codeCrc = MD5Calculator.toHexString(MD5Calculator.calculateMD5(ladderSource));
		return codeCrc;
	}

	/**
	 * Obtains CRC for SFCDiagram.
	 * 
	 * @param sfc
	 *            SFCDiagram
	 * @return CRC of SFCDiagram
	 * @throws NoSuchAlgorithmException
	 */
	public static String getCRCForSFC(SFCDiagram sfc, ProgramType pt) throws NoSuchAlgorithmException {
		CrcSfcSourceGenerator crcSfcSG = new CrcSfcSourceGenerator();
		String sfcSource = crcSfcSG.generateSfcDiagramCRCSource(sfc, pouTypeEnumEquivalentMap.get(pt));
		String codeCrc = MD5Calculator.toHexString(MD5Calculator.calculateMD5(sfcSource));
		return codeCrc;
	}
	
	/**
	 * Obtains the CRC source for a given Rung.
	 * 
	 * @param rung
	 *            Rung
	 * @return CRC source of Rung
	 */
	public static String getRungCRCSource(Rung rung) {
		CrcLDSourceGenerator crcSourceGenerator = new CrcLDSourceGenerator();
		return crcSourceGenerator.generateRungCRCSource(rung);
	}

	/**
	 * Calculate the HierarchicalCRC for a POU.
	 * 
	 * @param mapPouID2CRC
	 *            Map with a key which represent the POU element and the corresponding MD5.
	 * @param pouID
	 *            the POUs ID.
	 * @param project
	 *            the project.
	 * @return the Hierarchical CRC md5.
	 * @throws NoSuchAlgorithmException
	 *             a HashAlgorithmException.
	 * @throws DigestException
	 *             a DigestException.
	 */
	public static byte[] getHierMd5(Map<PElem, byte[]> mapPouID2CRC, String pouID, Project project)
			throws NoSuchAlgorithmException, DigestException {
		if (project == null) {
			return null;
		}
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);

		if (astCntrl == null || astCntrl.getElem() == null || astCntrl.getElem().isEmpty()
				|| astCntrl instanceof InactiveProjectAstController) {
			loadAstJob(project);
		}
		// The controller is fetched again because loading can replace the instance obtained above.
		astCntrl = AstControllerFactory.getInstance().getAstController(project);
		PElem pou = astCntrl.getElemById(pouID);
		// calculate the crc for the hierarchical tree
		return getHierCrc(mapPouID2CRC, pou, project);
	}

	/**
	 * Runs the AST load job to initialize the AST controller.
	 * 
	 * @param project_p
	 *            the project.
	 */
	private static void loadAstJob(final Project project_p) {
		// The load runs on the UI thread and this call blocks until the progress dialog closes.
		// Any failure is only logged, so the caller goes on with whatever controller the factory
		// then returns.
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				AstLoadJob astLoadjob = new AstLoadJob(project_p);

				ProgressMonitorDialog dlg = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
				try {
					// The job is forked and cannot be cancelled.
					dlg.run(true, false, astLoadjob);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}

		});

	}

	/**
	 * @param mPouToHierCrc_p
	 *            a mapping of PousElem to a CRC.
	 * @param pou
	 *            the current pouElem.
	 * @param project
	 *            the project under which the pouElem exists.
	 * @return the CRC for current pouELem.
	 * @throws NoSuchAlgorithmException
	 * @throws DigestException
	 */
	private static byte[] getHierCrc(Map<PElem, byte[]> mPouToHierCrc_p, PElem pou, Project project)
			throws NoSuchAlgorithmException, DigestException {
		// check from map if POU has been visited
		if (mPouToHierCrc_p.containsKey(pou)) {
			return mPouToHierCrc_p.get(pou);
		}

		// Get CRC for POU
		byte[] md5 = POUCRCUtils.getCrc(pou, project, null);

		// put CRC for POU to map
		mPouToHierCrc_p.put(pou, md5);

		if (md5 == null) {
			mPouToHierCrc_p.put(pou, null);
			return null;
		}

		// add user defined types CRCs
		byte[] submd5 = null;
		List<byte[]> userDefCRCs = generateUserDefTypeCRCs(pou, project, mPouToHierCrc_p);
		for (byte[] ddtCRC : userDefCRCs) {
			submd5 = POUCRCUtils.xor(submd5, ddtCRC);
		}

		CalledPousGetter pousGetter = new CalledPousGetter();
		pou.apply(pousGetter);
		/* recursion check start */
		if (pousGetter.hasRecursion()) { // Recursion found
			// With recursion found the result is null, and the map keeps the interim local CRC for
			// this POU.
			return null;
		}
		/* recursion check end */

		// iterate over all subElem and get crc
		for (PElem pelem : pousGetter.getCalledElements()) {

			PouNameGetter png = new PouNameGetter();
			pelem.apply(png);

			// skip PSS_Generic_TO_BCD, PSS_Generic_BCD_TO_IL
			if (png.getName().equalsIgnoreCase(PSS_GENERIC_TO_BCD_GENERIC)
					|| png.getName().equalsIgnoreCase(PSS_GENERIC_BCD_TO_GENERIC_IL)) {
				continue;
			}

			// XOR makes the combination independent of call order. A POU called twice cancels
			// itself out: x ^ x = 0.
			submd5 = POUCRCUtils.xor(submd5, getHierCrc(mPouToHierCrc_p, pelem, project));
		}

		// When there are no types and no callees, submd5 stays null and the result depends on
		// POUCRCUtils handling a null second part.
		md5 = MD5Calculator.calculateMD5(md5, submd5);
		// Overwrites the interim local CRC with the final hierarchical one.
		mPouToHierCrc_p.put(pou, md5);
		return md5;
	}

	/**
	 * Get Code CRC for the FS Project.
	 * 
	 * @param taskList
	 *            a task list.
	 * @param pous
	 *            a mapping of POU elements to names.
	 * @param project
	 *            the project.
	 * @return the code CRC for the FS project.
	 * @throws NoSuchAlgorithmException
	 * @throws DigestException
	 */
	public static byte[] getCodeCrc(List<IMInterface> taskList, Map<PElem, String> pous, final Project project)
			throws NoSuchAlgorithmException, DigestException {

		Map<PElem, byte[]> mapPouID2CRC = new HashMap<PElem, byte[]>();

		byte[] md5 = null;

		// A TreeSet drops entries whose comparator returns 0. Two tasks that match on every
		// compared key count only once.
		SortedTaskSet sortedTaskList = new SortedTaskSet(taskList);
		// Get CRC for every instance within the given Project and keep interim results
		for (IMInterface rtProg : sortedTaskList) {
			String pouID = rtProg.getId();

			md5 = POUCRCUtils.xor(md5, getHierMd5(mapPouID2CRC, pouID, project));
		}
		return md5;
	}
	
	/**
	 * Generate the user defined data type CRCs.
	 * 
	 * @param pou
	 *            The pou elem
	 * @param pm_p
	 *            The project.
	 * @param crcCache
	 *            The crc cache map.
	 * @return The generated crc values.
	 * @throws NoSuchAlgorithmException
	 *             The exception
	 * @throws DigestException
	 *             The exception
	 */
	private static List<byte[]> generateUserDefTypeCRCs(PElem pou, Project pm_p, Map<PElem, byte[]> crcCache)
			throws NoSuchAlgorithmException, DigestException {
		List<byte[]> userDefCRCs = new ArrayList<byte[]>();
		// The object which collect all data types under pousElem
		HierCRCDependentTypesCollector dtc = new HierCRCDependentTypesCollector(pou);
		pou.apply(dtc);

		Set<IType> types = dtc.getTypes();
		if (types == null) {
			return userDefCRCs;
		}
		// The predefined struct names are loaded lazily once and kept for the life of the class.
		// This is not synchronized.
		if (PREDEF_STRUCT_NAMES == null) {
			// Get all Predefined Library Structs
			AccessLibraryStructElements libAccess = new AccessLibraryStructElements();
			PREDEF_STRUCT_NAMES = libAccess.getAllPredefinedStructs();
		}

		POUCRCUtils.getElementName(pou);
		for (IType type : types) {
			// Predefined library structs are skipped, so only user types contribute to the CRC.
			if (PREDEF_STRUCT_NAMES.contains(type.getTypeName())) {
				continue;
			}

			PElem typeElem = Utilities.getContainingElem(type.getNode());
			// A null entry in the cache is treated as missing, so it is computed again.
			byte[] md5 = crcCache.get(typeElem);
			if (md5 == null) {
				md5 = POUCRCUtils.getCrc(typeElem, pm_p, null);
				crcCache.put(typeElem, md5);
			}

			userDefCRCs.add(md5);
		}
		return userDefCRCs;
	}

	/** A set of tasks sorted by interface name, task type, task name and task priority. */
	@SuppressWarnings("serial")
	private static class SortedTaskSet extends TreeSet<IMInterface> {
		/** Initialize a sorted set with a comparator. */
		SortedTaskSet(Collection<? extends IMInterface> init) {
			super(new Comparator<IMInterface>() {
				@Override
				public int compare(IMInterface arg0, IMInterface arg1) {
					int result = arg0.getInterfaceName().compareToIgnoreCase(arg1.getInterfaceName());
					if (result == 0) {
						IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
						IPasProject project0 = projectManager.getPasProject(arg0);
						IPasProject project1 = projectManager.getPasProject(arg1);
						Task task0 = DeploymentUtilities.getDeployedLeafTask(project0, arg0.getLink());
						Task task1 = DeploymentUtilities.getDeployedLeafTask(project1, arg1.getLink());
						// Assumes both interfaces have a deployed leaf task. A missing one throws
						// here.
						TaskType taskType0 = task0.getTaskType();
						TaskType taskType1 = task1.getTaskType();
						result = taskType0.toString().compareToIgnoreCase(taskType1.toString());
						if (result == 0) {
							String taskName0 = task0.getName();
							String taskName1 = task1.getName();
							result = taskName0.compareToIgnoreCase(taskName1);
							if (result == 0) {
								String taskPriorityName0 = task0.getTaskPriority().getName();
								String taskPriorityName1 = task1.getTaskPriority().getName();
								result = taskPriorityName0.compareToIgnoreCase(taskPriorityName1);
							}
						}
					}
					return result;
				}
			});

			addAll(init);
		}
	}

	/**
	 * Calculates the local CRC for the POU.
	 * 
	 * @param pou_p
	 *            the pou.
	 * @return the MD5.
	 */
	public static String calculateLocalCRC(Program pou_p) {
		String codeCrc = "";

		try {
			Project project = pou_p.getProject();
			// Check if POU is from a library
			byte[] md5 = POUCRCUtils.getLibraryPouCRC(pou_p.getName(), project);
			if (md5 == null) {
				// #1:Local CRC
				String normalSource = POUCRCUtils.getSource(pou_p, getEditorSections(pou_p), project);
				codeCrc = MD5Calculator.toHexString(MD5Calculator.calculateMD5(normalSource));
			} else {
				codeCrc = MD5Calculator.toHexString(POUCRCUtils.getLibMd5(pou_p.getName(), project));
			}

			return codeCrc;

		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			getLogger().error("NoSuchAlgorithmException; generating the FS project CRC");
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (DigestException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed to generate CRC");
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Get editor section for POU.
	 * 
	 * @param program
	 *            the program.
	 * @return the editor section.
	 */
	private static List<String> getEditorSections(Program program) {
		List<String> editorSections = new ArrayList<String>();

		// Type POUs hash only their type section. Every other POU hashes its variable and code
		// sections in that order.
		if (program.getType() == ProgramType.TYPE_LITERAL) {
			editorSections.add(EditorSections.TYPE_SECTION.name());
		} else {
			editorSections.add(EditorSections.VAR_SECTION.name());
			editorSections.add(EditorSections.CODE_SECTION.name());
		}
		return editorSections;
	}

}
