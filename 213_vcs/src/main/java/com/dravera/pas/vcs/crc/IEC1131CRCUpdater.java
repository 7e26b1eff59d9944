/*
 * Refreshes the project CRC for the files behind several IEC 1131 model types: global variables,
 * type definitions, programs, POU containers and type containers. canUpdateCRC tests the object
 * against a class list built in the constructor. updateCRC hands the object to the generated
 * switch, which calls the case method for its type. Each case resolves file names in the object's
 * own folder, some from locations stored in the model and some from fixed dotted extensions.
 */
package com.dravera.pas.vcs.crc;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.util.ProgSwitch;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class IEC1131CRCUpdater extends ProgSwitch<PBaseObject> implements ICRCUpdater {

	private IPasProject _pasProject;

	/**
	 * A class added here also needs a matching case override; otherwise doSwitch finds no case
	 * that returns a result, and no CRC is updated.
	 */
	private final List<Class<?>> _domainClassList = new ArrayList<>();

	public IEC1131CRCUpdater(final IPasProject project) {
		this._pasProject = project;
		this._domainClassList.add(GlobalVariables.class);
		this._domainClassList.add(TypeDefinitions.class);
		this._domainClassList.add(Program.class);
		this._domainClassList.add(POUContainer.class);
		this._domainClassList.add(TypeContainer.class);

	}

	@Override
	public PBaseObject caseGlobalVariables(final GlobalVariables object) {
		_pasProject.updateCRC(object.getFolder().getFile(object.getSourceFileLocation()));

		return object;
	}

	@Override
	public PBaseObject caseTypeDefinitions(final TypeDefinitions object) {

		// The variable file named by the model comes first, then the fixed ".dtxmi" model file in
		// the same folder.
		_pasProject.updateCRC(object.getFolder().getFile(object.getVarFileLocation()));
		final StringBuilder filenameBuilder = new StringBuilder(".")
				.append("dtxmi");
		_pasProject.updateCRC(object.getFolder().getFile(filenameBuilder.toString()));

		return object;
	}

	@Override
	public PBaseObject caseProgram(final Program object) {

		// A program has three files: its variable file, its source file and the fixed ".pouxmi"
		// model file, updated in that order.
		_pasProject.updateCRC(object.getFolder().getFile(object.getVarFileLocation()));
		_pasProject.updateCRC(object.getFolder().getFile(object.getSourceFileLocation()));
		final StringBuilder filenameBuilder = new StringBuilder(".")
				.append("pouxmi");
		_pasProject.updateCRC(object.getFolder().getFile(filenameBuilder.toString()));

		return object;
	}

	@Override
	public PBaseObject casePOUContainer(final POUContainer object) {
		// The folder subtype gets its own name, so a POUContainerFolder maps to ".poufolderxmi"
		// and any other POUContainer maps to ".poucontainerxmi".
		final StringBuilder filenameBuilder = new StringBuilder(".")
				.append(object instanceof POUContainerFolder ? "poufolderxmi"
						: "poucontainerxmi");
		_pasProject.updateCRC(object.getFolder().getFile(filenameBuilder.toString()));
		return object;
	}

	@Override
	public PBaseObject caseTypeContainer(final TypeContainer object) {

		final StringBuilder filenameBuilder = new StringBuilder(".").append(
				object instanceof TypeContainerFolder ? "dtfolderxmi" : "dtcontainerxmi");
		_pasProject.updateCRC(object.getFolder().getFile(filenameBuilder.toString()));

		return object;
	}

	@Override
	public boolean canUpdateCRC(final EObject object) {
		// True as soon as any listed class matches, so subclasses of listed types are accepted
		// too; the parallel stream gives the same answer as a sequential anyMatch.
		return _domainClassList.parallelStream().filter(e -> e.isInstance(object)).findFirst().isPresent();
	}

	@Override
	public void updateCRC(final EObject object) {

		doSwitch(object);

	}

}
