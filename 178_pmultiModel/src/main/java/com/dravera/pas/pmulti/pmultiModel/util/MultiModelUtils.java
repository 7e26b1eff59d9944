/*
 * Gathers static helpers around a project's multi program, together with a set of process-wide
 * switches. The volatile flags are global state shared by every project and thread. Code that
 * turns a notification or validation off has to turn it back on, because nothing here restores it.
 * The look-ups go from an element to its Page through EMF containment, from a Project to its
 * PasMultiProgram child, and from there to the pages of the component block types. The save
 * helpers write the resources of single pages or of the whole multi program with one shared set of
 * options.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiEditPlugin;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.TimeFormatter;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Look-ups over the multi program of a project: the page an element lies on, the pages of the
 * component block types, the protection overlays and the parameter value formatters.
 */
public final class MultiModelUtils
{
	/**
	 * Key of the overlay image in the edit plugin's image registry. The same overlay marks both
	 * protected pages and aspect blocks with protected POUs.
	 */
	private static final String PROTECTION_OVERLAY = "full/ovr16/protected_ovr"; //$NON-NLS-1$

	/**
	 * Compared ignoring case after trimming, so " time " also gets the time formatter.
	 */
	private static final String TIME = "TIME"; //$NON-NLS-1$

	/**
	 * Unit passed to TimeFormatter for TIME values.
	 */
	private static final String MILLISECONDS = "ms"; //$NON-NLS-1$

	/** Leaves the value as it is. */
	private static final IFormatter PLAIN_FORMATTER = value -> value;

	/** Whether a change of the pages is to be shown to the user (switched off while a command makes many). */
	private static volatile boolean pageChangeNotification = true;

	/** Whether the multi editors follow the link events (switched off while a command changes many objects). */
	private static volatile boolean linkNotification = true;

	/** Whether the multi editors follow the library events. */
	private static volatile boolean libraryNotification = true;

	/** Whether component blocks are validated on each change (switched off while a page is saved). */
	private static volatile boolean componentValidation = true;

	/** Set while pasted blocks are put on a page. */
	private static volatile boolean pastingAction = false;

	/** Set while a block is made independent of its type. */
	private static volatile boolean blockIndependenceAction = false;

	/** Set when a change makes the code last converted from the multi programs out of date. */
	private static volatile boolean converterDirty = false;

	private MultiModelUtils()
	{
	}

	/**
	 * The switch pairs below only set or read a volatile field and neither nest nor count. If an
	 * inner caller turns a flag off and then on, the flag is back on while the outer caller that
	 * turned it off is still running.
	 */
	public static void turnOnLinkNotification()
	{
		linkNotification = true;
	}

	public static void turnOffLinkNotification()
	{
		linkNotification = false;
	}

	public static boolean isLinkNotificationEnabled()
	{
		return linkNotification;
	}

	public static void turnOnLibraryNotification()
	{
		libraryNotification = true;
	}

	public static void turnOffLibraryNotification()
	{
		libraryNotification = false;
	}

	public static boolean isLibraryNotificationEnabled()
	{
		return libraryNotification;
	}

	public static void turnOnComponentValidation()
	{
		componentValidation = true;
	}

	public static void turnOffComponentValidation()
	{
		componentValidation = false;
	}

	public static boolean isComponentValidationEnabled()
	{
		return componentValidation;
	}

	public static boolean isPastingAction()
	{
		return pastingAction;
	}

	/**
	 * A single boolean shared by everyone: one caller setting false clears the flag for every
	 * other caller too.
	 */
	public static void setPastingAction(boolean pasting)
	{
		pastingAction = pasting;
	}

	public static boolean isBlockIndependenceAction()
	{
		return blockIndependenceAction;
	}

	public static void setBlockIndependenceAction(boolean blockIndependence)
	{
		blockIndependenceAction = blockIndependence;
	}

	/**
	 * The flag is only stored and returned here; nothing in this class acts on it.
	 */
	public static void setConverterDirty(boolean dirty)
	{
		converterDirty = dirty;
	}

	public static boolean isConverterDirty()
	{
		return converterDirty;
	}

	/**
	 * The generated code is written to a log file only while the multi model logs at debug level.
	 */
	public static boolean shouldWriteToLog()
	{
		// The logger level is read on every call, so changing it at runtime takes effect at once.
		return TypesController.getLogger().isDebugEnabled();
	}

	public static void turnOnPageChangeNotification()
	{
		pageChangeNotification = true;
	}

	public static void turnOffPageChangeNotification()
	{
		pageChangeNotification = false;
	}

	public static boolean isPageChangeNotificationEnabled()
	{
		return pageChangeNotification;
	}

	/**
	 * The page that contains the element, directly or further up; null when it lies on none.
	 */
	public static Page getPageFromChild(EObject child)
	{
		EObject current = child;
		// Follows eContainer links upward. The element itself is returned when it is a Page, and a
		// null or detached element gives null, since casting null is allowed.
		while (current != null && !(current instanceof Page))
		{
			current = current.eContainer();
		}
		return (Page) current;
	}

	/**
	 * The multi program of the active project; null when there is none.
	 */
	public static PasMultiProgram getPasMultiProgram()
	{
		// The active project is resolved on every call, so the result follows the active project.
		// With no active project the result is null.
		return getPasMultiProgramFromProject(PlatformLogicPlugin.getProjectManager().getActiveProject());
	}

	public static PasMultiProgram getPasMultiProgram(Project project)
	{
		return getPasMultiProgramFromProject(project);
	}

	/**
	 * The container of the component block types of the active project's multi program.
	 */
	public static ComponentBlockTypesContainer getComponentBlockTypesContainer()
	{
		// Null when the active project has no multi program.
		PasMultiProgram program = getPasMultiProgram();
		return program == null ? null : program.getComponentBlockTypesContainer();
	}

	/**
	 * The multi program of the project; null when it has none.
	 */
	public static PasMultiProgram getMultiRoot(Project project)
	{
		return getPasMultiProgramFromProject(project);
	}

	public static PasMultiProgram getMultiRoot(IPasProject project)
	{
		// Resolves through the project's model object. A null project gives null.
		return project == null ? null : getPasMultiProgramFromProject(project.getModel());
	}

	/**
	 * The multi program of the project; null when it has none.
	 */
	public static PasMultiProgram getPasMultiProgramFromProject(Project project)
	{
		// The multi program is the project child registered under the PasMultiProgram class. A
		// null project gives null.
		return project == null ? null : (PasMultiProgram) project.getChild(PasMultiProgram.class);
	}

	/**
	 * The pages of all component block types of the project's multi program.
	 */
	public static Set<Page> getCBTypePages(Project project)
	{
		// LinkedHashSet keeps the container's order and keeps one copy of a page listed twice.
		Set<Page> pages = new LinkedHashSet<Page>();
		PasMultiProgram program = getPasMultiProgramFromProject(project);
		if (program == null || program.getComponentBlockTypesContainer() == null)
		{
			return pages;
		}
		for (PBaseObject child : program.getComponentBlockTypesContainer().getChildren())
		{
			// Children that are not component block types, or types without a wrapped object or
			// page, are skipped.
			if (child instanceof ComponentBlockType && ((ComponentBlockType) child).getWrappedObject() != null)
			{
				Page page = ((ComponentBlockType) child).getWrappedObject().getPage();
				if (page != null)
				{
					pages.add(page);
				}
			}
		}
		return pages;
	}

	/**
	 * The formatter for a parameter value of the data type: TIME values given as a plain number
	 * are milliseconds; values of any other type stay as they are.
	 */
	public static IFormatter getFormatter(String type)
	{
		// Each TIME call creates a new TimeFormatter. Every other type, and null, shares the one
		// plain formatter.
		if (type != null && TIME.equalsIgnoreCase(type.trim()))
		{
			return new TimeFormatter(MILLISECONDS);
		}
		return PLAIN_FORMATTER;
	}

	/**
	 * The overlay image of a protected page, null for a page without protection.
	 */
	public static Object getPageProtectionOverlayImage(Page page)
	{
		MultiProtectionProperty protection = page == null ? null : page.getMultiProtectionProperty();
		// A null status counts as unprotected, as NONE does. Every other status, read or write,
		// shows the overlay.
		if (protection != null && protection.getProtectionStatus() != null
				&& protection.getProtectionStatus() != ProtectionStatus.NONE)
		{
			return PmultiEditPlugin.INSTANCE.getImage(PROTECTION_OVERLAY);
		}
		return null;
	}

	/**
	 * The overlay image of an aspect block whose POU is protected, null otherwise.
	 */
	public static Object getAspectBlockProtectionOverlayImage(AspectBlock aspectBlock)
	{
		POU pou = aspectBlock == null ? null : aspectBlock.getPOU();
		POUProtectionProperty protection = pou == null ? null : pou.getPouProtectionProperty();
		// This compares against the ProtectionStatus enum of the POU model, a different type from
		// the page's enum, which is why it is fully qualified.
		if (protection != null && protection.getProtectionStatus() != null
				&& protection.getProtectionStatus()
						!= com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus.NONE)
		{
			return PmultiEditPlugin.INSTANCE.getImage(PROTECTION_OVERLAY);
		}
		return null;
	}
	/**
	 * A connection is valid while it joins an output and an input that both still belong to a
	 * block and are not missing from it.
	 */
	public static boolean isValidConnection(Connection connection)
	{
		if (connection == null)
		{
			return false;
		}
		OutputInterface output = connection.getOutputInterface();
		InputInterface input = connection.getInputInterface();
		// getMissing is a Boolean: null counts as present, and only TRUE makes the connection
		// invalid. Example: a connection whose input no longer has a block is invalid, even when
		// the output side is intact.
		return output != null && input != null && output.getBlock() != null && input.getBlock() != null
				&& !Boolean.TRUE.equals(output.getMissing()) && !Boolean.TRUE.equals(input.getMissing());
	}

	/**
	 * The blocks of which at least one input must be wired: SEL and LIMIT.
	 */
	public static boolean mustAtLeastOneInputWired(AbstractBlock block)
	{
		// Identity comparison with the two BlockConstants values.
		return block.getBlockType() == BlockConstants.SEL || block.getBlockType() == BlockConstants.LIMIT;
	}

	/**
	 * The predefined functions and function blocks need every connection point input wired,
	 * except those of which one wired input is enough.
	 */
	public static boolean mustBlocksConnectionBeCompletlyWired(AbstractBlock block)
	{
		// SEL and LIMIT are therefore excluded even when they are predefined functions. Blocks
		// that are neither predefined functions nor predefined function blocks never need full
		// wiring.
		return (BlockHelper.isBlockAPredefinedFunction(block) || BlockHelper.isBlockAPredefinedFunctionBlock(block))
				&& !mustAtLeastOneInputWired(block);
	}

	/**
	 * True when the page is protected against reading.
	 */
	public static boolean isReadProtected(Page page)
	{
		MultiProtectionProperty protection = page == null ? null : page.getMultiProtectionProperty();
		// Only READ and READ_CERTIFY give true. checkProtection treats every status other than
		// NONE as protected, so a page can be protected without being read-protected.
		return protection != null && (protection.getProtectionStatus() == ProtectionStatus.READ
				|| protection.getProtectionStatus() == ProtectionStatus.READ_CERTIFY);
	}

	/**
	 * The page of the component block type of this name (any case) in the project; null when
	 * there is none.
	 */
	public static Page getCBTypePageByName(String name, IPasProject project)
	{
		// Null when the name or the project is null.
		if (name == null || project == null)
		{
			return null;
		}
		// Searches the type pages in container order and returns the first whose type name matches
		// ignoring case. Pages without a type are skipped.
		for (Page page : getCBTypePages(project.getModel()))
		{
			if (page.getCbType() != null && name.equalsIgnoreCase(page.getCbType().getName()))
			{
				return page;
			}
		}
		return null;
	}

	public static PageDefinition getPageDefinitionFromPageObject(Page page)
	{
		return page == null ? null : page.getPageDefinition();
	}

	public static TransactionalEditingDomain getTransactionalEditingDomain(IPasProject project)
	{
		return project == null ? null : project.getTransactionalEditingDomain();
	}

	/**
	 * The editing domain of the project the model object belongs to.
	 */
	public static TransactionalEditingDomain getTransactionalEditingDomain(EObject modelObject)
	{
		// A model object outside every known project resolves to a null project, and the overload
		// above then gives null.
		return getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getPasProject(modelObject));
	}

	/**
	 * The options the multi resources are saved with.
	 */
	public static Map<Object, Object> getSaveOptions()
	{
		Map<Object, Object> options = new HashMap<Object, Object>();
		// Saves as UTF-8. The memory-buffer option makes EMF serialize into memory first and skip
		// the write when the bytes equal the stored file, so unchanged resources are not touched.
		options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		options.put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);
		// A new map is built on every call, so a caller can add options without affecting other
		// saves.
		return options;
	}

	/**
	 * Saves the resource of the page; with notify, the other editors are then told that the page
	 * changed ({@link #sendSaveNotification(PageDefinition)}).
	 */
	public static void savePage(Page page, boolean notify)
	{
		// The notification is sent after the save is attempted, whether or not it succeeded,
		// because savePage(Page) only logs an IOException.
		savePage(page);
		if (notify && page != null)
		{
			sendSaveNotification(page.getPageDefinition());
		}
	}

	/**
	 * Tells the link listeners that the saved page definition changed.
	 */
	public static void sendSaveNotification(PageDefinition pageDefinition)
	{
		if (pageDefinition == null)
		{
			return;
		}
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pageDefinition);
		if (project != null)
		{
			// Sends one MULTI-domain change event carrying the page definition's link. A
			// definition outside every project is skipped without any notice.
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(project, Link.Domain.MULTI,
					Collections.singletonList(pageDefinition.getLink()));
		}
	}

	/**
	 * Saves the resource of the page.
	 */
	public static void savePage(Page page)
	{
		// A page that is not in a resource has nothing to save.
		if (page == null || page.eResource() == null)
		{
			return;
		}
		try
		{
			page.eResource().save(getSaveOptions());
		}
		catch (IOException e)
		{
			// Save errors are logged, not thrown, so callers cannot tell a failed save from a
			// successful one.
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Saves the resources of the project's multi program: the program, its containers, the page
	 * definitions and component block types and their pages.
	 */
	public static void savePasMultiProgramNodes(IPasProject project)
	{
		PasMultiProgram program = getMultiRoot(project);
		if (program == null)
		{
			return;
		}
		// A set is used because several objects can share one resource: each resource is saved
		// once, in the order it was first added.
		Set<Resource> resources = new LinkedHashSet<Resource>();
		addResource(resources, program);
		addResource(resources, program.getProgramsContainer());
		addResource(resources, program.getComponentBlockTypesContainer());
		// Page definitions are reached only through the programs container. Without that container
		// they are skipped.
		if (program.getProgramsContainer() != null)
		{
			for (PageDefinition pageDefinition : program.getProgramsContainer().getPageDefinitions())
			{
				addResource(resources, pageDefinition);
				addResource(resources, pageDefinition.getPage());
			}
		}
		// getMultiRoot already gave null for a null project, so project is not null here.
		for (Page page : getCBTypePages(project.getModel()))
		{
			addResource(resources, page.getCbType());
			addResource(resources, page);
		}
		for (Resource resource : resources)
		{
			// A failure on one resource is logged, and the remaining resources are still saved.
			try
			{
				resource.save(getSaveOptions());
			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);
			}
		}
	}

	private static void addResource(Set<Resource> resources, EObject object)
	{
		if (object != null && object.eResource() != null)
		{
			resources.add(object.eResource());
		}
	}

	/**
	 * True when the page is protected (read or write), so it must not be changed.
	 */
	public static boolean checkProtection(Page page)
	{
		MultiProtectionProperty protection = page == null ? null : page.getMultiProtectionProperty();
		// Any status other than NONE counts, unlike isReadProtected, which accepts only the two
		// read statuses. A null status counts as unprotected.
		return protection != null && protection.getProtectionStatus() != null
				&& protection.getProtectionStatus() != ProtectionStatus.NONE;
	}

	/**
	 * The component block type whose page holds the element; null on a program page.
	 */
	public static ComponentBlockType getComponentTypeFromChild(EObject child)
	{
		Page page = getPageFromChild(child);
		return page == null ? null : page.getCbType();
	}

	/**
	 * The multi program of the project the model object belongs to.
	 */
	public static PasMultiProgram getProgramFromModelObject(EObject modelObject)
	{
		// Platform model objects carry their project directly. Any other EObject is resolved
		// through the project manager.
		if (modelObject instanceof PBaseObject)
		{
			return getPasMultiProgramFromProject(((PBaseObject) modelObject).getProject());
		}
		return getMultiRoot(PlatformLogicPlugin.getProjectManager().getPasProject(modelObject));
	}

	/**
	 * The project of a model object, e.g. of a POU.
	 */
	public static Project getProjectofPOU(PBaseObject object)
	{
		return object == null ? null : object.getProject();
	}

	/**
	 * The block of this name on the page; null when there is none.
	 */
	public static AbstractBlock findAbstractBlockByName(Page page, String name)
	{
		if (page == null || name == null)
		{
			return null;
		}
		for (AbstractBlock block : page.getBlocks())
		{
			// Returns the first block whose name matches exactly, with case.
			if (name.equals(block.getName()))
			{
				return block;
			}
		}
		return null;
	}

	/**
	 * The page and the pages of the component block types its compound blocks use, at any depth.
	 */
	public static Set<Page> getChildPagesOfPage(Page page)
	{
		Set<Page> pages = new LinkedHashSet<Page>();
		addChildPages(page, pages);
		return pages;
	}

	private static void addChildPages(Page page, Set<Page> pages)
	{
		// Set.add returns false for a page already collected, which ends the recursion on repeated
		// or cyclic type references. A type page containing a compound block of its own type is
		// visited only once.
		if (page == null || !pages.add(page))
		{
			return;
		}
		for (AbstractBlock block : page.getBlocks())
		{
			if (block instanceof CompoundBlock && ((CompoundBlock) block).getCbType() != null
					&& ((CompoundBlock) block).getCbType().getWrappedObject() != null)
			{
				addChildPages(((CompoundBlock) block).getCbType().getWrappedObject().getPage(), pages);
			}
		}
	}

	public static void savePages(Collection<Page> pages)
	{
		// Saves the pages one by one. A failure is logged and the loop goes on.
		for (Page page : pages)
		{
			savePage(page);
		}
	}

	/**
	 * Shows the message, with the shared workbench image of the key (none for an empty key), in
	 * the status line of the active editor or view.
	 */
	public static void updateStatusBar(String message, String imageKey)
	{
		// Outside a running workbench, for example in a headless run, nothing is shown.
		if (!PlatformUI.isWorkbenchRunning())
		{
			return;
		}
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage activePage = window == null ? null : window.getActivePage();
		IWorkbenchPart part = activePage == null ? null : activePage.getActivePart();
		IStatusLineManager statusLine = null;
		// Only editors and views have a status line. With no active window, page or part, the
		// message is dropped.
		if (part instanceof IEditorPart)
		{
			statusLine = ((IEditorPart) part).getEditorSite().getActionBars().getStatusLineManager();
		}
		else if (part instanceof IViewPart)
		{
			statusLine = ((IViewPart) part).getViewSite().getActionBars().getStatusLineManager();
		}
		if (statusLine == null)
		{
			return;
		}
		// A null or empty key shows the message without an image.
		Image image = imageKey == null || imageKey.isEmpty() ? null
				: PlatformUI.getWorkbench().getSharedImages().getImage(imageKey);
		statusLine.setMessage(image, message);
	}

	/**
	 * Makes the current user the author of the page.
	 */
	public static void updatePageAuthor(Page page)
	{
		if (page != null)
		{
			// The author is the JVM's user.name system property.
			page.setAuthor(System.getProperty("user.name")); //$NON-NLS-1$
		}
	}

	/**
	 * True when the page or one of its blocks is in error.
	 */
	public static boolean checkForErrors(Page page)
	{
		// A null page counts as error-free, and BlockUtils is not asked.
		return page != null && BlockUtils.pageHasErrors(page);
	}

	/**
	 * The POUs the aspect blocks of the pages stand for.
	 */
	public static Set<POU> getUniquePOUsInPages(Set<Page> pages)
	{
		// The LinkedHashSet keeps first-seen order, and a POU used by several aspect blocks
		// appears once.
		Set<POU> pous = new LinkedHashSet<POU>();
		for (Page page : pages)
		{
			for (AbstractBlock block : page.getBlocks())
			{
				if (block instanceof AspectBlock && ((AspectBlock) block).getPOU() != null)
				{
					pous.add(((AspectBlock) block).getPOU());
				}
			}
		}
		return pous;
	}

	/**
	 * The data types (DDTs) of the project used as the type of an interface on the pages, with the
	 * POUs and types they depend on.
	 */
	public static Set<POU> getInterfaceDDTsInDependentMultiPages(Set<Page> pages, Project project)
	{
		Set<POU> ddts = new LinkedHashSet<POU>();
		if (project == null)
		{
			return ddts;
		}
		// Type names are collected first, so each distinct name is resolved only once, however
		// many interfaces use it.
		Set<String> typeNames = new LinkedHashSet<String>();
		for (Page page : pages)
		{
			for (AbstractBlock block : page.getBlocks())
			{
				for (BlockInterface blockInterface : block.getInputInterfaces())
				{
					typeNames.add(blockInterface.getType());
				}
				for (BlockInterface blockInterface : block.getOutputInterfaces())
				{
					typeNames.add(blockInterface.getType());
				}
			}
		}
		for (String typeName : typeNames)
		{
			if (typeName == null)
			{
				continue;
			}
			// an array names its element type after "OF"
			String ddtName = typeName.trim();
			// The last " OF " is used, ignoring case: "ARRAY[1..3] OF MyType" gives "MyType". A
			// name without " OF " is used as a whole.
			int of = ddtName.toUpperCase().lastIndexOf(" OF "); //$NON-NLS-1$
			if (of >= 0)
			{
				ddtName = ddtName.substring(of + " OF ".length()).trim(); //$NON-NLS-1$
			}
			Program type = ProjectNavigation.getPOUOrTypeFromName(project, ddtName);
			// Names that resolve to nothing, or to something other than a POU, are skipped. Each
			// DDT found brings its dependent POUs along.
			if (type instanceof POU)
			{
				ddts.add((POU) type);
				ddts.addAll(com.dravera.pas.iec1131.logic.utils.LogicUtils.getDependentPOUs((POU) type));
			}
		}
		return ddts;
	}

	/**
	 * The interfaces of the compound block in the order of the input and output points of its
	 * type's page (by row); interfaces without a point keep their order at the end.
	 */
	public static List<BlockInterface> getSortedInterfaces(List<BlockInterface> interfaces, final CompoundBlock block)
	{
		// A copy is sorted, so the caller's list stays unchanged.
		List<BlockInterface> sorted = new ArrayList<BlockInterface>(interfaces);
		Collections.sort(sorted, new Comparator<BlockInterface>()
		{
			@Override
			public int compare(BlockInterface first, BlockInterface second)
			{
				// Collections.sort is stable, so interfaces on the same row, including all those
				// ranked Integer.MAX_VALUE, keep their input order.
				return Integer.compare(getRow(first), getRow(second));
			}

			private int getRow(BlockInterface blockInterface)
			{
				// The row is looked up again on every comparison. An interface with no ladder
				// block on the type page, or whose block has no container, sorts last.
				AbstractLadderBlock ladderBlock = ComponentUtils.getMultiBlockByInterface(block, blockInterface);
				Page typePage = ladderBlock == null ? null : ladderBlock.getPage();
				if (typePage == null || typePage.getContainerByBlock(ladderBlock) == null)
				{
					return Integer.MAX_VALUE;
				}
				return typePage.getContainerByBlock(ladderBlock).getRow();
			}
		});
		return sorted;
	}

	/**
	 * The value a parameter value stands for, without the type qualifier ("INT#5" gives "5") and
	 * the surrounding blanks; "" for none.
	 */
	public static String getValueToCast(String value, String type)
	{
		if (value == null)
		{
			return ""; //$NON-NLS-1$
		}
		String result = value.trim();
		int hash = result.indexOf('#');
		// hash > 0 requires text before '#', so "#5" is kept as it is. Example: " SAFEINT#5 " with
		// type "INT" gives "5", while "DINT#5" with type "INT" stays "DINT#5" because the
		// qualifier differs.
		if (hash > 0 && type != null)
		{
			String qualifier = result.substring(0, hash);
			if (qualifier.equalsIgnoreCase(type) || qualifier.equalsIgnoreCase("SAFE" + type)) //$NON-NLS-1$
			{
				result = result.substring(hash + 1).trim();
			}
		}
		return result;
	}

	/**
	 * The command that brings the interfaces of the blocks on the pages up to date with their types:
	 * the blocks are marked dirty (their interfaces are built again from the types) and, after a
	 * data type (DDT) change, the elements of the input and output points typed with a structure
	 * are built again.
	 */
	public static AbstractTransactionalCommand getInterfaceRefreshCommand(final IPasProject project,
			final Set<Page> pages, final boolean ddtChanged)
	{
		// Built on the project's transactional editing domain. Executing the command opens a write
		// transaction there, so the model changes below are allowed.
		return new AbstractTransactionalCommand(getTransactionalEditingDomain(project), "Refresh interfaces", null) //$NON-NLS-1$
		{
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException
			{
				// The controller is looked up when the command runs, not when it is created.
				TypesController controller = TypesController.getInstance(project.getEclipseProject());
				for (Page page : pages)
				{
					// Every page gets its blocks dirtied. The ladder-block pass below runs only
					// when ddtChanged is true.
					controller.dirtyBlocksOnPage(page);
					if (!ddtChanged)
					{
						continue;
					}
					List<AbstractLadderBlock> ladderBlocks = new ArrayList<AbstractLadderBlock>();
					// On each page, input blocks are handled before output blocks.
					ladderBlocks.addAll(page.getInputBlocks());
					ladderBlocks.addAll(page.getOutputBlocks());
					for (AbstractLadderBlock ladderBlock : ladderBlocks)
					{
						BlockInterface blockInterface = ladderBlock.getInterface();
						// Ladder blocks without an interface, or whose interface has no type, are
						// skipped.
						if (blockInterface != null && blockInterface.getType() != null)
						{
							controller.addSubInterfaces(blockInterface, blockInterface.getType());
						}
					}
				}
				return CommandResult.newOKCommandResult();
			}
		};
	}
}
