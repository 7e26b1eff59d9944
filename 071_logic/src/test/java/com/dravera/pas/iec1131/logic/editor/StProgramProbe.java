package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.VariableDeclCollector;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.refactoring.RenameDelegate;
import com.dravera.pas.iec1131.logic.refactoring.RenameInfo;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.testsupport.EquinoxWorkspace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.PerformChangeOperation;
import org.eclipse.swt.widgets.Display;

/**
 * Runs in a JVM of its own on a display (the rename reads the POU's documents on the UI thread):
 * makes a project, creates the ST program Main as the new-POU dialog does, stores its declaration
 * and body, reads them back and parses them, renames a variable, and prints what came back, one
 * "[pou] " line each; then renames a FUNCTION as a paste under a new name does.
 */
public class StProgramProbe {

	static final String DECLARATION = "PROGRAM Main\r\nVAR\r\n\tspeed : INT;\r\n\tlimit : INT := 100;\r\nEND_VAR\r\n";
	static final String BODY = "speed := speed + 1;\r\nIF speed > limit THEN\r\n\tspeed := 0;\r\nEND_IF;\r\nEND_PROGRAM";

	public static void main(String[] args) throws Exception {
		try {
			probe(args[0]);
		} catch (Throwable t) {
			t.printStackTrace();
			print("failed: " + t);
		} finally {
			// ends also when the probe fails, with threads of the platform still running
			System.exit(0);
		}
	}

	private static void probe(String projectsFolder) throws Exception {
		EquinoxWorkspace.start();
		Display display = new Display();
		IProjectManager manager = PlatformLogicPlugin.getProjectManager();
		IPasProject project = manager.createProject(projectsFolder, "Press_Line", true, "", "");
		manager.setProjectActive(project);

		POUContainer pous = (POUContainer) project.getModel().getChild(POUContainer.class);
		// as the new-POU dialog's OK does
		Program main = (Program) POUController.newPOU(pous, "Main", POULanguage.ST, "PROGRAM", "", "");
		print("created: " + main.getName() + " " + main.getType().getName() + " " + main.getLanguage().getName());

		// as the editor saves it
		POUController.savePOU(main, DECLARATION, BODY);
		print("stored: " + DECLARATION.equals(SourceFileUtils.getEditorSection(main, EditorSections.VAR_SECTION))
				+ " " + BODY.equals(SourceFileUtils.getEditorSection(main, EditorSections.CODE_SECTION)));

		String crc = CRCUtils.calculateLocalCRC(main);
		SyncManager.getInstance().updateWithAllClosedPOUs(main.getProject(), Collections.<POU> singletonList(main));
		AstController astCntrl = AstControllerFactory.getInstance().getAstController(main.getProject());
		PElem elem = astCntrl.getElemById(main.getId());
		print("parsed: " + (elem != null) + " errors " + astCntrl.collectErrors(elem).getError().size());
		PVariable speed = getDeclaration(elem, "speed");
		print("references of speed: " + speed.getVariableRef().size());

		RenameInfo info = new RenameInfo();
		info.setPou(main);
		info.setNode(speed);
		info.setOldName("speed");
		info.setNewName("velocity");
		info.setType(LogicTypes.L1131_VARIABLE);
		RenameDelegate rename = new RenameDelegate(info);
		print("conditions: " + rename.checkAllConditions(new NullProgressMonitor()).isOK());
		Change change = rename.createChange(new NullProgressMonitor());
		new PerformChangeOperation(change).run(null);

		String declaration = SourceFileUtils.getEditorSection(main, EditorSections.VAR_SECTION);
		String body = SourceFileUtils.getEditorSection(main, EditorSections.CODE_SECTION);
		print("renamed declaration: " + declaration.replace("\r\n", "|"));
		print("renamed body: " + body.replace("\r\n", "|"));
		elem = astCntrl.getElemById(main.getId());
		print("parsed after rename: errors " + astCntrl.collectErrors(elem).getError().size() + ", velocity declared "
				+ (getDeclaration(elem, "velocity") != null) + ", speed declared " + (getDeclaration(elem, "speed") != null));
		// the POU's CRC (MD5 over its code) follows the code, not its comments and layout
		String renamedCrc = CRCUtils.calculateLocalCRC(main);
		POUController.savePOU(main, declaration, "(* counts up *)\r\n" + body.replace("\t", "    "));
		print("crc: " + crc.length() + " hex digits, changed by the rename " + !renamedCrc.equals(crc)
				+ ", changed by comment and layout " + !CRCUtils.calculateLocalCRC(main).equals(renamedCrc));

		// a FUNCTION pasted as Inc_Copy: its name is renamed, also where it is used twice on one line
		Program inc = (Program) POUController.newPOU(pous, "Inc", POULanguage.ST, "FUNCTION", "INT", "");
		POUController.savePOU(inc, "FUNCTION Inc : INT\r\nVAR_INPUT\r\n\tstep : INT;\r\nEND_VAR\r\n",
				"IF step > 0 THEN\r\n\tInc := Inc + Inc;\r\nEND_IF;\r\nEND_FUNCTION");
		SyncManager.getInstance().updateWithAllClosedPOUs(inc.getProject(), Collections.<POU> singletonList(inc));
		BlockIndependentController.refactor(inc, Collections.singletonMap("inc", "Inc_Copy"));
		print("renamed function: " + SourceFileUtils.getEditorSection(inc, EditorSections.CODE_SECTION).replace("\r\n", "|"));
		display.dispose();
	}

	private static PVariable getDeclaration(PElem elem, String name) {
		VariableDeclCollector collector = new VariableDeclCollector();
		elem.apply(collector);
		for (Map.Entry<String, ArrayList<PVariable>> entry : collector.getVariableDeclarations().entrySet()) {
			if (entry.getKey().equalsIgnoreCase(name)) {
				return entry.getValue().get(0);
			}
		}
		return null;
	}

	static void print(String line) {
		System.out.println("[pou] " + line);
	}
}
