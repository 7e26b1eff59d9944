/*
 * Holds either page definitions or component block types, never both, and pastes copies of them
 * into a matching container. paste runs the copying and renaming inside one editing-domain
 * operation. Outside it, in order, come the diagram resources of the pasted pages, a save of the
 * container's resource, a refresh of the multi-instance tree, a save notification per pasted page
 * and, when a GUI is running, a project view refresh. If the operation throws, none of these later
 * steps run.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * What the project view's copy puts on the clipboard: programs (page definitions, copied from
 * block instances) or component block types. They are pasted, as copies with new ids and free
 * names, into a programs container or a component block types container (of any project), which
 * is saved and shown in the project view; the link listeners hear of the pasted pages.
 */
public class MultiProjectClipboard {

	private static final Logger LOGGER = PlatformCorePlugin.getLogger(MultiProjectClipboard.class);

	private final PageDefinition[] pageDefinitions;
	private final ComponentBlockType[] componentTypes;

	public MultiProjectClipboard(PageDefinition[] pageDefinitions) {
		this.pageDefinitions = pageDefinitions;
		this.componentTypes = null;
	}

	public MultiProjectClipboard(ComponentBlockType[] componentTypes) {
		this.pageDefinitions = null;
		this.componentTypes = componentTypes;
	}

	/** @return whether the contents can be pasted into the container */
	public boolean isValidPaste(PBaseObject container) {
		// Contents paste only into the matching kind of container, and a null or empty array never
		// pastes.
		if (container instanceof ProgramsContainer) {
			return pageDefinitions != null && pageDefinitions.length > 0;
		}
		if (container instanceof ComponentBlockTypesContainer) {
			return componentTypes != null && componentTypes.length > 0;
		}
		return false;
	}

	/** Pastes copies of the contents into the container. */
	public void paste(Object container, ExecutionEvent event) {
		if (!(container instanceof PBaseObject) || !isValidPaste((PBaseObject) container)) {
			return;
		}
		final List<PageDefinition> pasted = new ArrayList<>();
		PASAbstractEMFOperation operation = new PASAbstractEMFOperation(
				PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Paste") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				if (container instanceof ProgramsContainer) {
					ProgramsContainer programs = (ProgramsContainer) container;
					// Existing names are stored in upper case so the free-name checks ignore case.
					// freeName adds each name it returns, so two pasted sources with the same name
					// still get distinct names.
					Set<String> names = new HashSet<>();
					for (PageDefinition def : programs.getPageDefinitions()) {
						names.add(def.getName().toUpperCase());
					}
					for (PageDefinition source : pageDefinitions) {
						PageDefinition copy = copy(source);
						rename(copy, freeName(source.getName(), names));
						programs.getPageDefinitions().add(copy);
						copy.setProgramsContainer(programs);
						pasted.add(copy);
					}
				} else {
					ComponentBlockTypesContainer types = (ComponentBlockTypesContainer) container;
					Set<String> names = new HashSet<>();
					for (PBaseObject o : types.getChildren()) {
						if (o instanceof ComponentBlockType) {
							names.add(((ComponentBlockType) o).getName().toUpperCase());
						}
					}
					for (ComponentBlockType source : componentTypes) {
						ComponentBlockType copy = copy(source);
						// The type and its wrapped page definition both get the same free name.
						String name = freeName(source.getName(), names);
						copy.setName(name);
						types.getChildren().add(copy);
						// A type without a wrapped definition is added but contributes no page for
						// the resource creation, save notifications or other later steps.
						if (copy.getWrappedObject() != null) {
							rename(copy.getWrappedObject(), name);
							// The copied page is pointed at the copied type rather than the source
							// type.
							copy.getWrappedObject().getPage().setCbType(copy);
							pasted.add(copy.getWrappedObject());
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
			LOGGER.error("PMULTI:Error in pasting into " + container);
			return;
		}
		for (PageDefinition def : pasted) {
			// Resources are made only after the operation has run, one per pasted page definition.
			OpenPageDiagram.createResource(def);
		}
		try {
			((PBaseObject) container).eResource().save(MultiModelUtils.getSaveOptions());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		MultiInstanceController.getInstance(((PBaseObject) container).getProject()).refreshTree();
		// the link listeners (the Deployment editor) hear of the pasted pages, as of a new page
		pasted.forEach(MultiModelUtils::sendSaveNotification);
		if (PmultiGUIUtil.isGuiOn()) {
			ProjectViewManager.getCommonViewer().refresh();
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends PBaseObject> T copy(T source) {
		MultiCopier copier = new MultiCopier();
		T copy = (T) copier.copy(source);
		copier.copyReferences();
		return copy;
	}

	private static void rename(PageDefinition def, String name) {
		def.setName(name);
		def.setInterfaceName(name);
		def.setDisplayName(name);
		if (def.getPageDefinitionType() != null) {
			// The definition type's interface name follows the new name with a Type suffix, for
			// example Main_2Type; a missing definition type is left alone.
			def.getPageDefinitionType().setInterfaceName(name + "Type");
		}
	}

	/** The name itself when free, else the first free "name_N"; the result is taken. */
	private static String freeName(String name, Set<String> taken) {
		String candidate = name;
		// Example: with MAIN and MAIN_1 taken, Main tries Main and Main_1, then returns Main_2 and
		// marks MAIN_2 taken. Suffixes always go on the original name, never on the last
		// candidate.
		for (int i = 1; taken.contains(candidate.toUpperCase()); i++) {
			candidate = name + "_" + i;
		}
		taken.add(candidate.toUpperCase());
		return candidate;
	}
}
