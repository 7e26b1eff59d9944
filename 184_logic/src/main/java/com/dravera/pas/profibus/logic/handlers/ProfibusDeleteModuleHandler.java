/*
 * Deletes the Profibus modules selected when the command runs, then recomputes the configuration's
 * remaining capacity. execute collects the modules from the evaluation context, takes the parent
 * configuration from the first one, and stops if that project is not active. The removal runs as
 * an EMF operation, wrapped in an EMFOperationCommand, on the command stack of the project's
 * transactional editing domain. As a result, all deletions and counter updates form one command.
 * The counters are recomputed once, after every removal, from the configuration's current
 * contents.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.impl.ProfibusIMVariableExtensionImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.EMFOperationCommand;

public class ProfibusDeleteModuleHandler extends AbstractHandler {

	/**
	 * Logger keyed to this class; execute uses it for the trace message on an inactive project.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusDeleteModuleHandler.class);
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		ArrayList<ProfibusModule> profibusModules = extractProfibusModuleFromEvent(event);
		// An empty selection, or a first module not held by a ProfibusConfiguration, leaves the
		// model untouched and returns null.
		if (!profibusModules.isEmpty()) {
			ProfibusModule firstEntry = profibusModules.get(0);
			if (firstEntry != null && firstEntry.eContainer() != null && ProfibusPackage.eINSTANCE
					.getProfibusConfiguration().isInstance(firstEntry.eContainer())) {
				// Only the first module's container is checked; every selected module is then
				// removed from this same configuration.
				final ProfibusConfiguration configuration = (ProfibusConfiguration) firstEntry.eContainer();

				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(configuration);
				if (!pasProject.isActive()) {
					getLogger().trace("exiting ProfibusDeleteModuleHandler, as project context is not active!");
					return null;
				}
				TransactionalEditingDomain ted = pasProject.getTransactionalEditingDomain();
				IUndoableOperation operation = new PASAbstractEMFOperation(ted, "") {

					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

						for (ProfibusModule module : profibusModules) {

							// Each deletion is recorded on the user-actions logger before the
							// module is removed.
							PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
									"Deleting module " + module + " in profibus module configurator");

							configuration.getModules().remove(module);
							// In case module has extends, the primary is removed. We remove the extension
							// variables and also remove them from the im_variable::extends after that
							List<IMInterface> list = ProfibusDomainLogic.getIMInterfaces(module);
							for (IMInterface imInterface : list) {
								ProfibusIMVariable profibusIMVariable = (ProfibusIMVariable) imInterface;
								if (profibusIMVariable.getExtensions().size() != 0) {
									ProfibusIMVariableExtensionImpl profibusIMVariableExtension = (ProfibusIMVariableExtensionImpl) profibusIMVariable
											.getExtensions().remove(0);
									profibusIMVariableExtension.getExtendedFrom().remove(profibusIMVariable);
								}
							}
						}

						// Update remaining input/output bytes and remaining modules
						int inputByteCount = ProfibusDomainLogic.getInputByteCount(configuration);
						// Remaining bytes are the maximum minus the bytes now in use; for example,
						// a maximum of 100 with 30 bytes used gives 70.
						configuration.setInputBytesRemaining(configuration.getMaxInputBytes() - inputByteCount);

						int outputByteCount = ProfibusDomainLogic.getOutputByteCount(configuration);
						configuration.setOutputBytesRemaining(configuration.getMaxOutputBytes() - outputByteCount);

						// For example, with 5 modules left after deletion, modulesRemaining
						// becomes 75.
						int modulesRemaining = 80 - configuration.getModules().size();
						configuration.setModulesRemaining(modulesRemaining);

						return Status.OK_STATUS;
					}
				};
				ted.getCommandStack().execute(new EMFOperationCommand(ted, operation));
			}
		}
		return null;
	}

	private ArrayList<ProfibusModule> extractProfibusModuleFromEvent(ExecutionEvent event) {
		// Expects the application context to be an EvaluationContext whose default variable is a
		// List; elements that are not a ProfibusModule are skipped, and the rest keep their
		// selection order.
		EvaluationContext evaluationContext = (EvaluationContext) event.getApplicationContext();
		List<Object> object = (List<Object>) evaluationContext.getDefaultVariable();
		ArrayList<ProfibusModule> arrayList = new ArrayList<ProfibusModule>();

		for (Object pm : object) {
			if (pm instanceof ProfibusModule) {
				ProfibusModule profibusModule = (ProfibusModule) pm;
				arrayList.add(profibusModule);
			}
		}
		return arrayList;

	}
}
