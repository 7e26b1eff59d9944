/*
 * Compiles the POUs of an online change for one channel. Subclasses supply the compiler, the
 * channel and an optional C code generator factory. onlineChangeCompile builds a front end from
 * them, compiles a copy of the source list for the resource's target device with the project's
 * libraries, and routes the result either into problems or into the front end outputs. Compiler
 * errors and thrown exceptions both end up in problems, so callers check that collection rather
 * than catch anything.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.CompilerBackend;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.model.Project;
import com.dravera.ssp.compiler.FactoryGenerator;
import com.dravera.ssp.compiler.constants.CompilerID;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.ICCodeGeneratorFactory;
import com.dravera.ssp.compiler.frontend.interfaces.ICompilerOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.interfaces.IUdpTaskConfiguration;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Runs the front end of the SSP compiler for one channel of a resource on the sources of its POUs.
 * The two channels of a failsafe resource are compiled by different compilers (diverse code):
 * channel A by the compiler's own code generator, channel B from the C code of the HAL.
 */
abstract class AFrontEndController {

	private static final Logger logger = Logger.getLogger(AFrontEndController.class);

	/** The compiler of this channel. */
	protected abstract CompilerID getCompilerID();

	/** The channel compiled. */
	protected abstract EChannelIDs getChannelID();

	/** The C code generator the compiler uses, null when it generates its own code. */
	protected abstract ICCodeGeneratorFactory getCodeGeneratorFactory();

	/**
	 * Compiles the POUs of an online change: the changed POU and the POUs and types it depends on,
	 * without a configuration (no tasks, no instances), so only their code and data come out. The
	 * library POUs they use come from the project's libraries.
	 *
	 * @param project
	 *            the project of the POUs
	 * @param sources
	 *            the source documents of the POUs and types of this channel
	 * @param deviceId
	 *            the id of the device (not used by the front end)
	 * @param frontendOutputs
	 *            receives the front end outputs for the back end
	 * @param problems
	 *            receives the errors of the compilation; nothing is added to the outputs then
	 * @param resource
	 *            the resource the POUs run on
	 */
	public void onlineChangeCompile(Project project, Collection<ISourceDocument> sources, String deviceId,
			Collection<IFrontendOutput> frontendOutputs, Collection<IProblem> problems, PLCResource resource) {
		// This read sits outside the try, so an exception while getting the device reaches the
		// caller instead of problems.
		AbstractDeploymentTarget device = resource.getDevice();
		try {
			// the front end replaces the documents of the collection by its own copies
			Collection<ISourceDocument> pouDocuments = new ArrayList<ISourceDocument>(sources);
			// The target device is looked up by the device's order number and release cycle
			// number, and the release is passed once more as the last argument. NoUdpTaskBuffers
			// and LibraryAdapter answer the front end's questions about UDP buffers and library
			// POUs.
			ICompilerOutput output = FactoryGenerator.createFrontendFactory()
					.createFrontend(getCompilerID(), getCodeGeneratorFactory())
					.compile(getChannelID(), null, null, pouDocuments, null, new NoUdpTaskBuffers(),
							new LibraryAdapter(getLibraryManager(project)), null, CompilerBackend.getTargetDevice(device.getOrderNumber(),
									device.getReleaseCycleNumber()), device.getReleaseCycleNumber());
			// A compilation with errors contributes no outputs, so the back end never receives a
			// partial result.
			if (!output.getErrors().isEmpty()) {
				problems.addAll(output.getErrors());
				return;
			}
			// The code objects come first, then each storage and table in this fixed order.
			// Missing ones are skipped.
			frontendOutputs.addAll(output.getCodeObjects());
			addIfPresent(frontendOutputs, output.getTemplateStorage());
			addIfPresent(frontendOutputs, output.getStackStorage());
			addIfPresent(frontendOutputs, output.getInitializerStorage());
			addIfPresent(frontendOutputs, output.getGlobalDataStorage());
			addIfPresent(frontendOutputs, output.getInstanceTable());
			addIfPresent(frontendOutputs, output.getInstanceConfigurationList());
			addIfPresent(frontendOutputs, output.getLnsConfiguration());
		} catch (Exception e) {
			logger.error("Front end of " + getChannelID() + " failed for resource " + resource.getName(), e);
			Problem problem = new Problem();
			problem.setProblemType(EProblemType.INTERNAL_ERROR);
			problem.setErrorText(e.getMessage() != null ? e.getMessage() : e.toString());
			problems.add(problem);
		}
	}

	/** The library manager of the project's AST, null when the project has none. */
	private static LibraryManager getLibraryManager(Project project) {
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		return astController == null ? null : astController.getLibManager();
	}

	/**
	 * instanceof is false for null, so an absent output is skipped as well as one of another type.
	 */
	private static void addIfPresent(Collection<IFrontendOutput> outputs, Object output) {
		if (output instanceof IFrontendOutput) {
			outputs.add((IFrontendOutput) output);
		}
	}

	/** An online change sets no UDP buffers of its own: the tasks keep theirs. */
	private static class NoUdpTaskBuffers implements IUdpTaskConfiguration {
		@Override
		public Integer getUserDefinedUdpSendBufferSize(String taskName) {
			return null;
		}

		@Override
		public Integer getUserDefinedUdpReceiveBufferSize(String taskName) {
			return null;
		}
	}
}
