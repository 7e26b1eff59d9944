/*
 * Works in two steps on one instance. canPerformBlockIndependence visits the child pages of the
 * given page and collects the component types to copy with their new names, plus the IEC 1131
 * programs of the aspect blocks; it returns a refusal message if anything stands in the way.
 * finish then copies those types, repoints the blocks, and has the IEC 1131 facade copy the
 * programs using the old-to-new name map filled during the check. After that it saves the touched
 * pages and creates resources for the copies' pages. finish relies entirely on the collected
 * state, so the check must run first on the same instance.
 */
package com.dravera.pas.pmulti.diagram.custom.page.independence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.clipboard.MultiCopier;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * Makes a page independent of the rest of the multi program: the component types its compound
 * blocks use (at any depth) are copied under the names "&lt;page&gt;_&lt;type&gt;" and its blocks
 * (and those of the copies) use the copies; the IEC 1131 programs of its aspect blocks are copied
 * the same way by the IEC 1131 side, whose renames reach only the page and the new copies
 * ({@link #getNewlyCreatedDependentPages()}, read while the action runs).
 */
public class MultiBlockIndependentController {

	/**
	 * Static and shared: finish and copyTypes fill it, others read it through
	 * getNewlyCreatedDependentPages, and finish's finally block clears it, so it is empty outside
	 * a run.
	 */
	private static final LinkedHashSet<Page> NEWLY_CREATED_PAGES = new LinkedHashSet<Page>();

	private final Page _rootPage;
	private final ProtectionStatus _protectionStatus;
	/**
	 * Maps each original type to its new name, in the order the pages were visited, which is also
	 * the order the copies are made.
	 */
	private final Map<ComponentBlockType, String> _newTypeNames = new LinkedHashMap<ComponentBlockType, String>();
	/**
	 * Programs of the collected pages' aspect blocks, each held once.
	 */
	private final LinkedHashSet<Program> _dependent1131 = new LinkedHashSet<Program>();
	/**
	 * Filled by the IEC 1131 facade during the check and handed back to it in finish.
	 */
	private final HashMap<String, String> _oldNewPOUNames = new HashMap<String, String>();

	/** The answer of {@link #canPerformBlockIndependence(Page)}: empty message when it can go on. */
	public static final class Result {
		private final String _msg;

		Result(String msg) {
			_msg = msg;
		}

		public String getMsg() {
			return _msg;
		}
	}

	public MultiBlockIndependentController(Page rootPage, ProtectionStatus protectionStatus) {
		_rootPage = rootPage;
		_protectionStatus = protectionStatus;
	}

	/** @return the pages a running block independence action made (and its root page), empty otherwise */
	public static LinkedHashSet<Page> getNewlyCreatedDependentPages() {
		return NEWLY_CREATED_PAGES;
	}

	/**
	 * Collects what the page depends on and checks that it can be copied: no dependent page is
	 * protected, the new type names are free, and the IEC 1131 side can copy the programs.
	 */
	public Result canPerformBlockIndependence(Page page) {
		// Clearing first lets the check run again on the same controller without stale entries
		// from an earlier call.
		_newTypeNames.clear();
		_dependent1131.clear();
		_oldNewPOUNames.clear();
		// The page itself may be in this set; it is skipped for the protection and naming checks,
		// but its aspect blocks are still collected.
		Set<Page> pages = MultiModelUtils.getChildPagesOfPage(page);
		Set<String> taken = existingTypeNames();
		for (Page dependent : pages) {
			if (dependent != page && MultiModelUtils.checkProtection(dependent)) {
				return new Result(NLS.bind(PASmultiMessages.BlockIndependence_Protected, dependent.getName()));
			}
			if (dependent != page && dependent.getCbType() != null) {
				// For example, page "P1" with a child page of type "Motor" gives "P1_Motor".
				String newName = page.getName() + "_" + dependent.getCbType().getName(); //$NON-NLS-1$
				// Names are compared in upper case, so an existing "p1_motor" also clashes;
				// because each new name is added to the taken set, two dependents that would get
				// the same new name are caught as well.
				if (!taken.add(newName.toUpperCase())) {
					return new Result(NLS.bind(PASmultiMessages.BlockIndependence_NameTaken, newName));
				}
				_newTypeNames.put(dependent.getCbType(), newName);
			}
			for (AbstractBlock block : dependent.getBlocks()) {
				if (block instanceof AspectBlock && ((AspectBlock) block).getPOU() instanceof Program) {
					_dependent1131.add((Program) ((AspectBlock) block).getPOU());
				}
			}
		}
		if (!_dependent1131.isEmpty()) {
			// The facade receives the page's name and fills _oldNewPOUNames; a non-empty answer is
			// its refusal message.
			String msg = IEC1131MultiFacade.getInstance(pasProject())
					.canPerformBlockIndependencePOUs(page.getProject(), _dependent1131, page.getName(), _oldNewPOUNames);
			if (msg != null && !msg.isEmpty()) {
				return new Result(msg);
			}
		}
		// An empty message means the check passed.
		return new Result(""); //$NON-NLS-1$
	}

	private Set<String> existingTypeNames() {
		Set<String> names = new HashSet<String>();
		// Without a container, no type name counts as taken.
		ComponentBlockTypesContainer container = MultiModelUtils.getComponentBlockTypesContainer();
		if (container != null) {
			for (PBaseObject o : container.getChildren()) {
				if (o instanceof ComponentBlockType) {
					names.add(((ComponentBlockType) o).getName().toUpperCase());
				}
			}
		}
		return names;
	}

	private IPasProject pasProject() {
		return PlatformLogicPlugin.getProjectManager().getPasProject(_rootPage);
	}

	/** Copies what {@link #canPerformBlockIndependence(Page)} collected and points the page at the copies. */
	public void finish() {
		// The flag stays set for the whole run and is reset in the finally block even if a step
		// throws.
		MultiModelUtils.setBlockIndependenceAction(true);
		NEWLY_CREATED_PAGES.clear();
		// The root page is always in the set to save, even when no type is copied.
		NEWLY_CREATED_PAGES.add(_rootPage);
		try {
			final Map<ComponentBlockType, ComponentBlockType> copies = copyTypes();
			if (!_dependent1131.isEmpty()) {
				// Runs after the types are copied and the blocks repointed.
				IEC1131MultiFacade.getInstance(pasProject()).performBlockIndependence(_dependent1131, pasProject(),
						_oldNewPOUNames);
			}
			// Saves a snapshot list of the set.
			List<Page> changed = new ArrayList<Page>(NEWLY_CREATED_PAGES);
			MultiModelUtils.savePages(changed);
			for (ComponentBlockType copy : copies.values()) {
				// Resources for the copied pages are made last, after the pages are saved.
				OpenPageDiagram.createResource(copy.getWrappedObject());
			}
		} finally {
			MultiModelUtils.setBlockIndependenceAction(false);
			NEWLY_CREATED_PAGES.clear();
		}
	}

	private Map<ComponentBlockType, ComponentBlockType> copyTypes() {
		final Map<ComponentBlockType, ComponentBlockType> copies = new LinkedHashMap<ComponentBlockType, ComponentBlockType>();
		if (_newTypeNames.isEmpty()) {
			return copies;
		}
		final ComponentBlockTypesContainer container = MultiModelUtils.getComponentBlockTypesContainer();
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Make block independent") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				for (Map.Entry<ComponentBlockType, String> entry : _newTypeNames.entrySet()) {
					MultiCopier copier = new MultiCopier();
					ComponentBlockType copy = (ComponentBlockType) copier.copy(entry.getKey());
					copier.copyReferences();
					String name = entry.getValue();
					// The new name goes to the type and, when it wraps a page definition, to that
					// definition's name, interface name and display name.
					copy.setName(name);
					if (copy.getWrappedObject() != null) {
						copy.getWrappedObject().setName(name);
						copy.getWrappedObject().setInterfaceName(name);
						copy.getWrappedObject().setDisplayName(name);
						// The copied page is pointed at its copy and recorded as new, so the
						// repointing below and the save in finish both include it.
						copy.getWrappedObject().getPage().setCbType(copy);
						NEWLY_CREATED_PAGES.add(copy.getWrappedObject().getPage());
					}
					container.getChildren().add(copy);
					copies.put(entry.getKey(), copy);
				}
				// the page and the copies use the copies
				for (Page page : new ArrayList<Page>(NEWLY_CREATED_PAGES)) {
					for (AbstractBlock block : page.getBlocks()) {
						// Only compound blocks whose type was copied change; blocks of any other
						// type keep it.
						if (block instanceof CompoundBlock && copies.containsKey(((CompoundBlock) block).getCbType())) {
							ComponentBlockType copy = copies.get(((CompoundBlock) block).getCbType());
							((CompoundBlock) block).setCbType(copy);
							// The type id follows the copy's name, for example "P1_Motor".
							block.setTypeId(copy.getName());
						}
					}
				}
				return Status.OK_STATUS;
			}
		};
		try {
			// Runs with no monitor and no info; an execution error is logged, not thrown, and
			// finish goes on with whatever copies holds.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return copies;
	}
}
