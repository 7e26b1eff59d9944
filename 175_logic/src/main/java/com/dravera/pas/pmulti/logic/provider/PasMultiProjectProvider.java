/*
 * Builds the skeleton of a new project's pmulti model: a program that holds an empty programs
 * container and an empty component block types container, each with a fresh UUID and a translated
 * name. The objects are made outside any transaction. One operation, run through the workspace
 * operation history, then links them into a new resource and into the project. The program's
 * resource is saved only when that operation succeeded.
 */
package com.dravera.pas.pmulti.logic.provider;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The provider that contributes the pmulti program to a new project: the PasMultiProgram with its
 * (empty) programs container and component block types container, in their own resource.
 */
public class PasMultiProjectProvider implements IProjectProviderModel
{
	private static final String PMULTI_FILE_EXT = "pmulti"; //$NON-NLS-1$

	@Override
	public String getTopOfMetaModelType()
	{
		// A folder is created only to read its object type; it is never added to any model.
		return FrameworkFactory.eINSTANCE.createFolder().getObjectType();
	}

	@Override
	public void initModel(Object parent)
	{
		// Any parent other than a Project is ignored, so nothing is made or saved.
		if (parent instanceof Project)
		{
			final Project project = (Project) parent;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);

			final PasMultiProgram program = PmultiFactory.eINSTANCE.createPasMultiProgram();
			// Every object gets its own generated UUID; the program's id also names its file
			// below.
			program.setId(EcoreUtil.generateUUID());
			program.setName(PASmultiLogicMessages.INSTANCE_TREE_MULTI_ROOT);
			final ProgramsContainer programs = PmultiFactory.eINSTANCE.createProgramsContainer();
			programs.setId(EcoreUtil.generateUUID());
			programs.setName(PASmultiLogicMessages.PROGRAMS_CONTAINER);
			final ComponentBlockTypesContainer types = PmultiFactory.eINSTANCE.createComponentBlockTypesContainer();
			types.setId(EcoreUtil.generateUUID());
			types.setName(PASmultiLogicMessages.COMPONENT_TYPES_TREE_LABEL);

			// The resource is named after the program's id plus ".pmulti" under the project's
			// source location, so each program gets its own file.
			final Resource resource = pasProject.getTransactionalEditingDomain().getResourceSet()
					.createResource(pasProject.getSrcURI(program.getId() + "." + PMULTI_FILE_EXT)); //$NON-NLS-1$

			// The change runs as an operation on the project's transactional editing domain,
			// because the model may only be changed inside a transaction.
			NoUndoEMFOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
					"Add the pmulti program to the project") //$NON-NLS-1$
			{
				@Override
				protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
						throws ExecutionException
				{
					// The program is first made the root content of its new resource. It is then
					// given its two containers, both as children and as the references read
					// through getProgramsContainer and getComponentBlockTypesContainer.
					resource.getContents().add(program);
					program.getChildren().add(programs);
					program.getChildren().add(types);
					program.setProgramsContainer(programs);
					program.setComponentBlockTypesContainer(types);
					// The finished tree is attached to the project last, after all its parts are
					// linked.
					project.getChildren().add(program);
					return Status.OK_STATUS;
				}
			};
			try
			{
				// No progress monitor or adaptable is passed.
				PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
			}
			catch (ExecutionException e)
			{
				// A failed operation is only logged, and the method returns without saving the
				// program's resource.
				ExceptionLogger.logException(e);
				return;
			}
			// Reached only after the operation succeeded, so the program saved is the fully linked
			// one.
			PlatformLogicPlugin.getProjectManager().saveResourceOf(program);
		}
	}
}
