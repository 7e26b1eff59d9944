/*
 * Holds the page constraints and the mapping check of the multi programs behind one lazily created
 * shared instance. Live and deployment validation both lead into validate, which runs every
 * constraint on the page with a block visitor. Live validation builds an UnconnectBlockVisitor for
 * the page's project, while deployment validation uses the caller's visitor. Instance validation
 * is handed to CompleteValidator. Mapping validation walks each program's block instances and
 * rewrites the unmapped markers on the page's workspace file.
 */
package com.dravera.pas.pmulti.validation;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.validation.constraints.AbstractMultiModelConstraint;
import com.dravera.pas.pmulti.validation.constraints.AspectBlockConstraint;
import com.dravera.pas.pmulti.validation.constraints.NoDisconnectedBlocksConstraint;
import com.dravera.pas.pmulti.validation.constraints.UnconnectBlockVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

/**
 * The validation of the multi programs while they are edited: the rules of a page (no disconnected
 * blocks, aspect blocks of POUs without errors) after each change of it, the instances of the
 * project, and the I/O points: a hardware input or output variable of a program that is not mapped
 * to an I/O point gets an "unmapped" marker.
 */
public class MultiLiveValidator {

	/** The marker of an unmapped hardware variable. */
	public static final String UNMAPPED_MARKER = "com.dravera.pas.pmulti.diagram.unmapped"; //$NON-NLS-1$

	/**
	 * Created by the first call of getSoleInstance and never reset afterwards.
	 */
	private static MultiLiveValidator soleInstance;

	/**
	 * A fixed list: every check runs both rules, in this order.
	 */
	private final List<AbstractMultiModelConstraint> constraints = Arrays.<AbstractMultiModelConstraint> asList(
			new NoDisconnectedBlocksConstraint(), new AspectBlockConstraint());

	private MultiLiveValidator() {
	}

	/**
	 * Synchronized so that two concurrent first calls cannot create two instances.
	 */
	public static synchronized MultiLiveValidator getSoleInstance() {
		if (soleInstance == null) {
			soleInstance = new MultiLiveValidator();
		}
		return soleInstance;
	}

	/**
	 * Checks the rules of the page.
	 * 
	 * @return whether the page keeps them all
	 */
	public boolean performLiveValidation(Page page) {
		// A missing page has nothing to break, so it counts as valid.
		if (page == null) {
			return true;
		}
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(page);
		return validate(page, new UnconnectBlockVisitor(page, project));
	}

	/**
	 * Checks the rules of the visitor's page as the visitor asks (after a deployment changed).
	 */
	public boolean performDeploymentValidation(AbstractBlockVisitor visitor) {
		// A visitor with no page counts as valid, so callers need not filter such visitors out.
		return visitor.getPage() == null || validate(visitor.getPage(), visitor);
	}

	private boolean validate(Page page, AbstractBlockVisitor visitor) {
		boolean valid = true;
		for (AbstractMultiModelConstraint constraint : constraints) {
			// A constraint that throws is logged and fails the page, while the remaining
			// constraints still run; because each result is and-ed in, one false makes the page
			// invalid.
			try {
				valid &= constraint.validatePage(page, visitor);
			} catch (RuntimeException e) {
				ExceptionLogger.logException(e);
				valid = false;
			}
		}
		return valid;
	}

	/**
	 * Checks the instances of the project's multi programs (the complete validation).
	 * 
	 * @return whether they are valid
	 */
	public boolean performInstanceValidation(IPasProject project) {
		return project == null || new CompleteValidator(project).isMultiValid();
	}

	/**
	 * Marks the hardware input and output variables of the project's programs that are not mapped
	 * to an I/O point: one marker per page naming them all (grouped), else one per variable.
	 */
	public void performMappingValidation(IPasProject project, boolean grouped) {
		if (project == null || project.getModel() == null) {
			return;
		}
		PasMultiProgram program = (PasMultiProgram) project.getModel().getChild(PasMultiProgram.class);
		if (program == null || program.getProgramsContainer() == null) {
			return;
		}
		MultiInstanceController controller = MultiInstanceController.getInstance(project);
		for (PageDefinition pageDef : program.getProgramsContainer().getPageDefinitions()) {
			Page page = pageDef.getPage();
			// Markers need an existing workspace file, so a page whose resource has none is
			// skipped entirely.
			IFile file = page.eResource() == null ? null : WorkspaceSynchronizer.getFile(page.eResource());
			if (file == null || !file.exists()) {
				continue;
			}
			List<String> unmapped = new ArrayList<String>();
			// The instance found for the page definition's link supplies the block instances; any
			// other kind of instance leaves the list empty, so the file's markers are only
			// cleared.
			ITInstance instance = controller.findInstance(pageDef.getLink());
			if (instance instanceof TBlockInstance) {
				for (TBlockInstance blockInstance : ((TBlockInstance) instance).getBlockInstances()) {
					AbstractBlock block = blockInstance.getAbstractBlock();
					// Only ladder blocks whose interface is in the HARDWARE_POINTS category are
					// checked for hardware variables.
					if (!(block instanceof AbstractLadderBlock)) {
						continue;
					}
					BlockInterface blockInterface = ((AbstractLadderBlock) block).getInterface();
					if (blockInterface == null || blockInterface.getCategory() != InterfaceCategory.HARDWARE_POINTS) {
						continue;
					}
					for (Object interfaceInstance : blockInstance.getInterfaceInstances()) {
						Object domainObject = ((TInterfaceInstance<?>) interfaceInstance).getDomainObject();
						// Each unmapped interface instance adds the block's name once, so a block
						// with two unmapped variables is listed twice. The cast expects every
						// domain object to be an interface variable.
						if (domainObject != null && !StructUtils.isMapped((com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable) domainObject, true)) {
							unmapped.add(block.getName());
						}
					}
				}
			}
			try {
				// Old markers are removed first, on this file only, so a page whose variables are
				// now all mapped ends up with no marker.
				file.deleteMarkers(UNMAPPED_MARKER, false, IResource.DEPTH_ZERO);
				if (unmapped.isEmpty()) {
					continue;
				}
				// In grouped mode one warning joins the names, e.g. "In1, Out2"; otherwise each
				// name gets its own warning.
				if (grouped) {
					createMarker(file, NLS.bind(ValidationMessages.PASMULTI_VALIDATION_UnMappedIOs_Grouped, page.getName(), String.join(", ", unmapped))); //$NON-NLS-1$
				} else {
					for (String name : unmapped) {
						createMarker(file, NLS.bind(ValidationMessages.PASMULTI_VALIDATION_UnMappedIOs, name, page.getName()));
					}
				}
			} catch (CoreException e) {
				// A marker failure is logged, and the loop goes on with the next page.
				ExceptionLogger.logException(e);
			}
		}
	}

	private static void createMarker(IFile file, String message) throws CoreException {
		IMarker marker = file.createMarker(UNMAPPED_MARKER);
		marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
		marker.setAttribute(IMarker.MESSAGE, message);
		marker.setAttribute("markerFilter", "com.dravera.pas.pmulti.diagram.multimarker"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
