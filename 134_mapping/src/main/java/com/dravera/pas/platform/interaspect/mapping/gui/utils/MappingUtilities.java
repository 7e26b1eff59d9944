package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.AgreeMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * A utilities class which provides miscellaneous helper methods for the Mapping
 * GUI.
 */
public final class MappingUtilities {
	/** The character used to split tokens of a row */
	private static final char TOKEN_SPLIT_CHAR = '\t';

	/** A regular expression used to split text into rows */
	private static final String LINE_SPLIT_EXPRESSION = "[\\r\\n]+"; //$NON-NLS-1$

	/** A regular expression used to split a row into tokens */
	private static final String TOKEN_SPLIT_EXPRESSION = "\\t"; //$NON-NLS-1$

	/** The logger. */
	private static Logger logger;

	/**
	 * Gets the plugin-specific logger.
	 * 
	 * @return The logger
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(MappingUtilities.class);
		}
		return logger;
	}

	/**
	 * Private constructor to avoid instantiation of class.
	 */
	private MappingUtilities() {
	}

	/**
	 * Creates mappings from a string containing the mapping definitions given in
	 * text format. The input values are transformed into mapping objects and then
	 * validated before creation. Validation messages will be displayed in a modal
	 * dialog after creation is finished.
	 * 
	 * @param pasProject        The PAS project owning the interaspect model with
	 *                          variables to be mapped
	 * @param clipboardContents The mappings provided in a string
	 */
	public static void createMappings(final IPasProject pasProject, final String clipboardContents) {
		// An empty or blank paste yields no mappings, so no progress dialog is opened and nothing
		// is written.
		final List<TypedMapping> mappings = parseMappings(clipboardContents);
		if (!mappings.isEmpty()) {
			final List<MappingObject> mappingObjects = findMappingObjects(pasProject, mappings);
			createMappings(pasProject, mappingObjects, true);
		}
	}

	/**
	 * Creates mappings from a string containing the mapping definitions given in
	 * text format. The input values are transformed into mapping objects and then
	 * validated before creation. Validation messages will be displayed in a modal
	 * dialog after creation is finished if showDialog is set to true.
	 * 
	 * @param pasProject        The PAS project owning the interaspect model with
	 *                          variables to be mapped
	 * @param clipboardContents The mappings provided in a string
	 * @param showDialog        <code>true</code> if the dialog displaying the
	 *                          validation messages is to be opened
	 */
	public static void createMappings(final IPasProject pasProject, final String clipboardContents,
			final boolean showDialog) {
		// Same flow as the two-argument overload, but the caller decides whether the results
		// dialog appears.
		final List<TypedMapping> mappings = parseMappings(clipboardContents);
		if (!mappings.isEmpty()) {
			final List<MappingObject> mappingObjects = findMappingObjects(pasProject, mappings);
			createMappings(pasProject, mappingObjects, showDialog);
		}
	}

	/**
	 * Creates mappings from a <code>List</code> of mapping objects. The input
	 * values are validated before creation. Validation messages will be displayed
	 * in a modal dialog after creation is finished if showDialog is set to true.
	 * 
	 * @param pasProject     The PAS project owning the interaspect model with
	 *                       variables to be mapped
	 * @param mappingObjects The list of mapping objects that represents the
	 *                       mappings to create
	 * @param showDialog     <code>true</code> if the dialog displaying the
	 *                       validation messages is to be opened
	 */
	public static void createMappings(final IPasProject pasProject, final List<MappingObject> mappingObjects,
			final boolean showDialog) {
		// An empty list returns at once, so no progress dialog or transaction runs for nothing.
		if (!mappingObjects.isEmpty()) {
			// Validation also writes the accepted mappings in one transaction, so they are already
			// persisted before any dialog shows the results.
			final List<ValidatedMapping> validatedMappings = validateMappings(pasProject, mappingObjects);

			// Without a running workbench, or when the dialog is not wanted, the results are only
			// written to the debug log.
			if (PlatformUI.isWorkbenchRunning() && showDialog) {
				new MappingResultsDialog(validatedMappings).open();
			} else {
				boolean issueFound = false;

				for (ValidatedMapping validatedMapping : validatedMappings) {
					if (!validatedMapping.getValidationResult().isResult()) {
						if (!issueFound) {
							issueFound = true;
							// This uses the field directly rather than getLogger(), so it relies
							// on the logger having been set by an earlier getLogger() call, which
							// happens in validation whenever a mapping fails.
							logger.debug("***** PAS Server Project Creation - Mapping Issue(s) Found *****");
						}
						logger.debug("PAS Server Project Creation - Mapping Issue");
						logger.debug("Error : " + validatedMapping.getValidationResult().getErrorString());
						logger.debug("Left : " + validatedMapping.getMapping().getLeft());
						logger.debug("Right : " + validatedMapping.getMapping().getRight());
					}
				}
				if (issueFound) {
					logger.debug("***** PAS Server Project Creation - Mapping Issue(s) End *****");
				}
			}
		}
	}

	/**
	 * Gets sorted list of existing mappings of the project as typed mapping objects.
	 *
	 * @param pasProject   PAS project to use for retrieving existing mappings
	 * @param fsComparison <code>true</code> to restrict this to FS-to-FS comparison
	 *                     mappings
	 * @return the typed mappings
	 */
	public static List<TypedMapping> getTypedMappings(final IPasProject pasProject, final boolean fsComparison) {
		return getTypedMappings(pasProject, null, fsComparison);
	}

	/**
	 * Gets sorted list of existing mappings of the project as typed mapping objects
	 * optionally filtered by the mapping type.
	 *
	 * @param pasProject   PAS project to use for retrieving existing mappings
	 * @param mappingType  mapping type of mappings to get or <code>null</code> to
	 *                     get all mappings
	 * @param fsComparison <code>true</code> to restrict this to FS-to-FS comparison
	 *                     mappings
	 * @return the mappings of the given type or all mappings
	 */
	public static List<TypedMapping> getTypedMappings(final IPasProject pasProject,
			final MappingType mappingType, final boolean fsComparison) {
		return getTypedMappings(pasProject, mappingType, DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ, fsComparison);
	}

	/**
	 * Gets sorted list of existing mappings of the project in a specific display
	 * format as typed mapping objects optionally filtered by the mapping type.
	 * 
	 * @param pasProject    The PAS project to use for retrieving existing mappings
	 * @param mappingType   The mapping type of mappings to get or
	 *                      <code>null</code> to get all mappings
	 * @param displayFormat The display format
	 * @param fsComparison  <code>true</code> to restrict this to FS-to-FS
	 *                      comparison mappings
	 * @return list of mappings
	 */
	public static List<TypedMapping> getTypedMappings(final IPasProject pasProject, final MappingType mappingType,
			final DisplayFormat displayFormat, final boolean fsComparison) {
		// Dummy links of PAS connect subprojects and, on request, non-FS-to-FS mappings are
		// dropped before the type filter is applied.
		final List<TypedMapping> typedMappings = new ArrayList<>();
		final List<Mapping> mappings = MapperFactory.getMapper(pasProject).getMappings();

		for (Mapping mapping : mappings) {
			/*
			 * Hide dummy links for PAS connect project
			 */
			if (PASconnectUtils.isPASconnectSubProject(pasProject)
					&& PASconnectUtils.isDummyPasConnectLink(mapping.getTwo())) {
				continue;
			}

			/*
			 * Only take FS-to-FS comparison mappings if user asked for this explicitly
			 */
			if (fsComparison && !isMappingResolvableAndFsToFs(pasProject, mapping)) {
				continue;
			}

			MappingType type = MappingLogicUtils.getMappingType(mapping);

			if (mappingType == null || mappingType == type) {
				final String one = getName(pasProject, displayFormat, mapping.getOne());
				final String two = getName(pasProject, displayFormat, mapping.getTwo());
				typedMappings.add(new TypedMapping(type, one, two));
			}
		}

		// Sorting gives a stable order independent of the mapper's storage order, which matters
		// for the checksum variant.
		Collections.sort(typedMappings);
		return typedMappings;
	}

	/**
	 * Gets sorted list of existing mapping of the project in a specific display
	 * format as typed mapping objects.
	 *
	 * @param pasProject   The PAS project to use for retrieving existing mappings
	 * @param fsComparison <code>true</code> to restrict this to FS-to-FS comparison
	 *                     mappings
	 * @return list of mappings
	 */
	public static List<TypedMapping> getMappingsForCheckSum(final IPasProject pasProject,
			final boolean fsComparison) {
		// A language-independent display format is used so that the checksum does not change with
		// the UI language.
		return getTypedMappings(pasProject, null, DisplayFormat.CONSISTENT_LANG_INDEPENDENT, fsComparison);
	}

	/**
	 * Retrieves the first parent of the given child in the tree model.
	 * 
	 * @param treeContentProvider the tree content provider
	 * @param child               the child
	 * @return The parent or <code>null</code> if not found
	 */
	public static Object getParent(ITreeContentProvider treeContentProvider, IMInterface child) {
		// The child is passed twice so that the recursion keeps looking for the original element
		// while walking up the link chain.
		return getParent(treeContentProvider, child, child);
	}

	/**
	 * Retrieves the first parent of the given child of the given type in the tree
	 * model.
	 * 
	 * @param child           the child
	 * @param parentBaseClass the base class of the parent
	 * @return The parent or <code>null</code> if not found
	 */
	public static Object getParent(PBaseObject child, Class<?> parentBaseClass) {
		// Walks up the model tree recursively and returns the nearest ancestor whose class is the
		// given class or a subclass of it.
		final PBaseObject parent = child.getParent();

		if (parent == null) {
			return null;
		}

		// isAssignableFrom accepts subclasses, so an ancestor of a derived type also matches.
		if (parentBaseClass.isAssignableFrom(parent.getClass())) {
			return parent;
		}

		return getParent(parent, parentBaseClass);
	}

	/**
	 * Gets a name for the given variable that is readable by a human.
	 * 
	 * @param variable The variable
	 * @return The readable name
	 */
	public static String getName(IMAbstractVariable variable) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(variable.getProject());
		return getName(pasProject, variable.getLink());
	}

	/**
	 * Gets a name for the given link that is readable by a human.
	 * 
	 * @param pasProject The PAS project owning the interaspect model
	 * @param link       The link
	 * @return The name
	 */
	public static String getName(IPasProject pasProject, Link link) {
		return getName(pasProject, DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ, link);
	}

	/**
	 * Gets a name for the given link and display format that is readable by a
	 * human.
	 *
	 * @param pasProject    The PAS project owning the interaspect model
	 * @param displayFormat The display format
	 * @param link          The link
	 * @return The name
	 */
	public static String getName(IPasProject pasProject, DisplayFormat displayFormat, Link link) {
		String name;

		// Any resolver failure falls back to the raw link text, so callers always get a name and
		// never an exception.
		try {
			LinkResolverService service = LinkResolverService.getInstance();
			name = service.getDisplayableFormat(pasProject, displayFormat, link);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			name = link.toString();
		}

		return name;
	}

	/**
	 * Determines whether the given variable is not excluded from mapping as defined
	 * for the mapping editor.
	 * 
	 * @param variable the variable
	 * @return <code>true</code> if the variable is mappable, <code>false</code> if
	 *         not
	 */
	public static boolean isMappable(IMAbstractVariable variable) {
		// Outputs are always mappable; a variable that is neither input nor output never is.
		if (variable.isOutput()) {
			return true;
		}

		if (variable.isInput()) {
			int aspectID = variable.getAspectID();

			// Inputs of aspects 4 and 5 are only mappable at top level or inside a
			// predefined single element struct
			if (aspectID == 4 || aspectID == 5) {
				IMAbstractVariable parent = variable.getVariableParent();

				if (parent != null && !StructUtils.isPredefinedSingleElementStruct(parent)) {
					return false;
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * Gets a textual representations of the given mapping.
	 * 
	 * @param pasProject  The PAS project owning the interaspect model
	 * @param baseMapping The regular or Agree mapping
	 * @return The textual representation
	 */
	public static String toString(final IPasProject pasProject, final BaseMapping baseMapping) {
		StringBuilder builder = new StringBuilder();

		// Produces the same tab-separated row layout that parseMappings reads back: three columns
		// for a regular mapping, four for an Agree mapping. Any other mapping kind yields an empty
		// string.
		if (baseMapping instanceof Mapping) {
			final Mapping mapping = (Mapping) baseMapping;
			builder.append(getName(pasProject, mapping.getOne()));
			builder.append(TOKEN_SPLIT_CHAR);
			builder.append(getName(pasProject, mapping.getTwo()));
			builder.append(TOKEN_SPLIT_CHAR);
			builder.append(MappingLogicUtils.getMappingType(mapping).getDisplayName());
		} else if (baseMapping instanceof AgreeMapping) {
			final AgreeMapping mapping = (AgreeMapping) baseMapping;
			builder.append(getName(pasProject, mapping.getStandard()));
			builder.append(TOKEN_SPLIT_CHAR);
			builder.append(getName(pasProject, mapping.getSafe()));
			builder.append(TOKEN_SPLIT_CHAR);
			builder.append(getName(pasProject, mapping.getFsOut()));
			builder.append(TOKEN_SPLIT_CHAR);
			builder.append(MappingLogicUtils.getMappingType(mapping).getDisplayName());
		}

		return builder.toString();
	}

	/**
	 * Opens the given mapping in the Complete Mapping Editor if not already opened.
	 *
	 * @param page        The Eclipse page where the editor is or will be opened
	 * @param pasProject  The PAS project owning the interaspect model
	 * @param baseMapping The regular or Agree mapping
	 */
	public static void openMapping(final IWorkbenchPage page, final IPasProject pasProject,
			final BaseMapping baseMapping) {
		final ICMMappingEditorInput input = new ICMMappingEditorInput(pasProject);

		try {
			final IEditorPart editor = page.openEditor(input, "com.dravera.pas.platform.interaspect.mapping.gui"); //$NON-NLS-1$

			final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			final PASSaveAllAction action = PASSaveAllAction.getInstance(window);

			// The editor is only navigated while there are no unsaved changes, as shown by the
			// save-all action being disabled.
			if (!action.isEnabled() && editor instanceof MappingMultiPageEditor) {
				final MappingMultiPageEditor multiPageEditor = (MappingMultiPageEditor) editor;

				if (baseMapping instanceof Mapping) {
					final Mapping mapping = (Mapping) baseMapping;
					// Page 0 holds the complete mapping editor and page 1 the Agree mapping
					// editor.
					multiPageEditor.setActivePage(0);
					final CompleteMappingEditor mappingEditor = multiPageEditor.getCompleteMappingEditor();
					final MappingType mappingType = MappingLogicUtils.getMappingType(mapping);
					// The combo has no entry for the first MappingType constant, so the ordinal is
					// shifted down by one.
					mappingEditor.selectMappingTypeCombo(mappingType.ordinal() - 1);
					mappingEditor.ensureOverviewSectionExpanded();
					final LinkResolverService service = LinkResolverService.getInstance();
					final IMInterface one = service.resolve(pasProject, mapping.getOne()).getInterface();
					final IMInterface two = service.resolve(pasProject, mapping.getTwo()).getInterface();

					// Unresolvable endpoints are skipped so the viewers only select elements that
					// exist.
					if (one != null) {
						mappingEditor.getLHSMappingCommonViewer().select(one);
					}

					if (two != null) {
						mappingEditor.getRHSMappingCommonViewer().select(two);
					}

					mappingEditor.selectMappingInOverviewTable(mapping);
				} else if (baseMapping instanceof AgreeMapping) {
					final AgreeMapping agreeMapping = (AgreeMapping) baseMapping;
					multiPageEditor.setActivePage(1);
					final AgreeMappingEditor mappingEditor = multiPageEditor.getAgreeMappingEditor();
					final LinkResolverService service = LinkResolverService.getInstance();
					final IMInterface standard = service.resolve(pasProject, agreeMapping.getStandard())
							.getInterface();
					final IMInterface safe = service.resolve(pasProject, agreeMapping.getSafe()).getInterface();
					final IMInterface fsOut = service.resolve(pasProject, agreeMapping.getFsOut()).getInterface();

					if (standard != null) {
						mappingEditor.getStandardCommonViewer().select(standard);
					}

					if (safe != null) {
						mappingEditor.getFailsafeCommonViewer().select(safe);
					}

					if (fsOut != null) {
						mappingEditor.getAgreeCommonViewer().select(fsOut);
					}
				}
			}
		} catch (PartInitException e) {
			ExceptionLogger.logException((Exception) e);
		}
	}

	/**
	 * Parses the mappings provided in a string.
	 * 
	 * @param clipboardContents The mappings provided in a string
	 * @return The mappings in a list
	 */
	private static List<TypedMapping> parseMappings(final String clipboardContents) {
		// Rows are split on any run of CR/LF characters, so blank lines and Windows line endings
		// yield no empty rows.
		List<TypedMapping> mappings = new ArrayList<>();

		/*
		 * Splits rows of the clipboard content
		 */
		String[] rows = clipboardContents.split(LINE_SPLIT_EXPRESSION);

		for (String row : rows) {
			if (row.isEmpty()) {
				continue;
			}

			/*
			 * Split tokens (Left, Right, MappingType)
			 */
			String[] tokens = row.split(TOKEN_SPLIT_EXPRESSION);
			String left;
			String leftFS;
			String right;
			String mappingTypeString;

			// Exactly three tokens means a regular mapping; any other count, including one or two,
			// is read as an Agree row, with missing columns left null.
			if (tokens.length == 3) {
				/*
				 * Handle regular mapping
				 */
				left = tokens[0];
				// With exactly three tokens these length checks always pass.
				right = tokens.length > 1 ? tokens[1] : null;
				mappingTypeString = tokens.length > 2 ? tokens[2] : null;

				// An unknown display name is passed through unchanged; a null type is later
				// reported as "mapping type not found".
				MappingType mappingType = mappingTypeString == null ? null
						: MappingType.getByDisplayName(mappingTypeString);

				mappings.add(new TypedMapping(mappingType, left, right));
			} else {
				/*
				 * Handle Agree Mapping
				 */
				left = tokens[0];
				leftFS = tokens.length > 1 ? tokens[1] : null;
				right = tokens.length > 2 ? tokens[2] : null;
				mappingTypeString = tokens.length > 3 ? tokens[3] : null;

				MappingType mappingType = mappingTypeString == null ? null
						: MappingType.getByDisplayName(mappingTypeString);

				mappings.add(new TypedMapping(mappingType, left, leftFS, right));
			}
		}

		return mappings;
	}

	/**
	 * Finds the mapping objects described by the given typed mappings.
	 * 
	 * @param pasProject The PAS project owning the interaspect model with variables
	 *                   to be mapped
	 * @param mappings   The typed mappings
	 * @return The mapping objects
	 */
	private static List<MappingObject> findMappingObjects(final IPasProject pasProject,
			final List<TypedMapping> mappings) {
		// A one-element array lets the anonymous runnable hand its result back, since captured
		// locals must be final.
		final List<MappingObject>[] result = new List[1];

		try {
			final Shell shell = Display.getDefault().getActiveShell();
			// Runs forked and cancelable. Any failure, including cancellation, is only logged, and
			// the method then returns whatever the runnable stored, or an empty list if nothing.
			new ProgressMonitorDialog(shell).run(true, true, new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					result[0] = findMappingObjects(monitor, pasProject, mappings);
				}
			});
		} catch (Exception e) {
			// A failed run stores no result, so an empty list is returned instead.
			ExceptionLogger.logException(e);
		}

		return result[0] != null ? result[0] : new ArrayList<MappingObject>();
	}

	/**
	 * Validates the given mapping objects.
	 * 
	 * @param pasProject     The PAS project owning the interaspect model with
	 *                       variables to be mapped
	 * @param mappingObjects The mappings to validate
	 * @return The validated mappings
	 */
	private static List<ValidatedMapping> validateMappings(final IPasProject pasProject,
			final List<MappingObject> mappingObjects) {
		final List<ValidatedMapping>[] result = new List[1];

		try {
			final Shell shell = Display.getDefault().getActiveShell();
			// Same pattern as findMappingObjects: forked, cancelable, logs failures and may return
			// an empty list.
			new ProgressMonitorDialog(shell).run(true, true, new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					result[0] = validateMappings(monitor, pasProject, mappingObjects);
				}
			});
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}

		return result[0] != null ? result[0] : new ArrayList<ValidatedMapping>();
	}

	/**
	 * Finds the mapping objects described by the given typed mappings.
	 * 
	 * @param monitor    The progress monitor
	 * @param pasProject The PAS project owning the interaspect model with variables
	 *                   to be mapped
	 * @param mappings   The typed mappings
	 * @return The mapping objects
	 */
	private static List<MappingObject> findMappingObjects(IProgressMonitor monitor, final IPasProject pasProject,
			final List<TypedMapping> mappings) {
		final List<MappingObject> mappingObjects = new ArrayList<>();
		// Work is counted in mapping rows, one unit per row.
		monitor.beginTask(PluginTexts.FindMappingsProgressDialog_TaskName, mappings.size());
		int count = 0;

		for (TypedMapping mapping : mappings) {
			// Cancelling stops the lookup early, so the result may hold fewer objects than there
			// were parsed rows.
			if (monitor.isCanceled()) {
				break;
			}
			count++;
			monitor.subTask(NLS.bind(PluginTexts.FindMappingsProgressDialog_SubTaskName, count, mappings.size()));
			// Agree rows resolve three variables (standard source, safe source, target); the
			// others resolve two. Unresolvable names stay null and are reported during validation.
			if (mapping.getType() == MappingType.AGREE) {
				IMAbstractVariable leftVariableST = null;
				IMAbstractVariable leftVariableFS = null;
				IMAbstractVariable rightVariable = null;

				String leftST = mapping.getLeft();
				String leftFS = mapping.getAgreeLeftFS();

				String right = mapping.getRight();

				Link link1 = getLink(pasProject, leftST);
				Link link2 = getLink(pasProject, leftFS);
				Link link3 = getLink(pasProject, right);

				LinkResolverService service = LinkResolverService.getInstance();

				LinkResult result1 = link1 == null ? null : service.resolve(pasProject, link1);
				LinkResult result2 = link2 == null ? null : service.resolve(pasProject, link2);
				LinkResult result3 = link3 == null ? null : service.resolve(pasProject, link3);

				if (result1 != null) {
					// The resolved interface is cast to a variable, so a name that resolves to a
					// non-variable interface throws ClassCastException.
					leftVariableST = (IMAbstractVariable) result1.getInterface();
				}
				if (result2 != null) {
					leftVariableFS = (IMAbstractVariable) result2.getInterface();
				}
				if (result3 != null) {
					rightVariable = (IMAbstractVariable) result3.getInterface();
				}

				final MappingObject mappingObject = new MappingObject(mapping, leftVariableST, leftVariableFS,
						rightVariable);
				mappingObjects.add(mappingObject);

			} else {

				IMAbstractVariable leftVariable = null;
				IMAbstractVariable rightVariable = null;

				String left = mapping.getLeft();
				String right = mapping.getRight();

				Link link1 = getLink(pasProject, left);
				Link link2 = getLink(pasProject, right);

				LinkResolverService service = LinkResolverService.getInstance();

				LinkResult result1 = link1 == null ? null : service.resolve(pasProject, link1);
				LinkResult result2 = link2 == null ? null : service.resolve(pasProject, link2);

				if (result1 != null) {
					leftVariable = (IMAbstractVariable) result1.getInterface();
				}
				if (result2 != null) {
					rightVariable = (IMAbstractVariable) result2.getInterface();
				}

				final MappingObject mappingObject = new MappingObject(mapping, leftVariable, rightVariable);
				mappingObjects.add(mappingObject);
			}
			monitor.worked(1);
		}

		monitor.done();
		return mappingObjects;
	}

	/**
	 * Validates the given mapping objects.
	 * 
	 * @param monitor    The progress monitor
	 * @param pasProject The PAS project owning the interaspect model with variables
	 *                   to be mapped
	 * @param mappings   The mappings to validate
	 * @return The validated mappings
	 */
	private static List<ValidatedMapping> validateMappings(IProgressMonitor monitor, final IPasProject pasProject,
			final List<MappingObject> mappings) {
		final List<ValidatedMapping> validatedMappings = new ArrayList<>();
		monitor.beginTask(PluginTexts.CreateMappingsProgressDialog_TaskName, mappings.size());

		// Changes are only collected during the loop and applied afterwards in one EMF operation,
		// so the model is modified in a single step.
		final List<BaseMapping> createdMappings = new ArrayList<>(mappings.size());
		final List<BaseMapping> deletedMappings = new ArrayList<>();
		final IMapper mapper = MapperFactory.getMapper(pasProject);
		int count = 0;

		for (MappingObject mappingObject : mappings) {
			count++;
			monitor.subTask(NLS.bind(PluginTexts.CreateMappingsProgressDialog_SubTaskName, count, mappings.size()));
			ValidationResult result;
			final TypedMapping typedMapping = mappingObject.getMapping();
			if (typedMapping.getType() == MappingType.AGREE) {
				result = validateAgreeMapping(mappingObject, typedMapping, pasProject, deletedMappings, createdMappings,
						mapper);
			} else {
				result = validateMapping(mappingObject, typedMapping, pasProject, deletedMappings, createdMappings,
						mapper);
			}

			final ValidatedMapping validatedMapping = new ValidatedMapping(typedMapping, result);
			validatedMappings.add(validatedMapping);
			monitor.worked(1);
		}

		// The static availability lists only serve validation within this batch and must be
		// cleared before the next batch, or stale entries would affect later checks.
		AvailabilityValidation.clearExcludedMappings();
		AvailabilityValidation.clearIncludedMappings();

		// On cancel nothing is written and monitor.done() is not called, but the validation
		// results are still returned.
		if (!monitor.isCanceled()) {
			final TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
			final IUndoableOperation operation = new PASAbstractEMFOperation(ted, "Create mappings") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// Repaired mappings are deleted before the new ones are saved so that the
					// replacement does not clash with the mapping it replaces.
					mapper.deleteMappings(deletedMappings);
					mapper.saveMappings(createdMappings);
					return Status.OK_STATUS;
				}
			};

			try {
				// Null monitor and info are passed; the operation runs directly without the undo
				// history.
				operation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException((Exception) e);
				ExceptionLogger.rethrow(e);
			}
			monitor.done();
		}

		return validatedMappings;
	}

	/**
	 * Validates one Agree row and, when it is valid, queues an Agree mapping for creation. Agree
	 * rows never cause deletions or repairs.
	 */
	private static ValidationResult validateAgreeMapping(final MappingObject mappingObject,
			final TypedMapping typedMapping, final IPasProject pasProject, final List<BaseMapping> deletedMappings,
			final List<BaseMapping> createdMappings, final IMapper mapper) {

		ValidationResult result;
		result = new ValidationResult(false);

		IMAbstractVariable leftStandard = mappingObject.getLeft();
		IMAbstractVariable leftSafe = mappingObject.getAgreeLeftFS();

		IMAbstractVariable right = mappingObject.getRight();

		MappingType type = typedMapping.getType();

		// These checks run in order, so the first matching missing part decides the message. Some
		// combinations, such as a null target with a null standard source, fall through to the
		// type check.
		if (leftStandard == null && right != null) {
			result.setErrorString(PluginTexts.ValidatedMapping_SourceStandardNotFound);
		} else if (leftSafe == null && right != null) {
			result.setErrorString(PluginTexts.ValidatedMapping_SourceSafeNotFound);
		} else if (leftStandard != null && leftSafe != null && right == null) {
			result.setErrorString(PluginTexts.ValidatedMapping_TargetNotFound);
		} else if (leftStandard == null && leftSafe == null && right == null) {
			result.setErrorString(PluginTexts.ValidatedMapping_SourceAndTargetNotFound);
		} else if (type == null) {
			result.setErrorString(PluginTexts.ValidatedMapping_MappingTypeNotFound);
		} else {
			List<IMAbstractVariable> lhsStandard = new ArrayList<>(1);
			List<IMAbstractVariable> lhsSafe = new ArrayList<>(1);
			List<IMAbstractVariable> rhs = new ArrayList<>(1);
			lhsStandard.add(leftStandard);
			lhsSafe.add(leftSafe);
			rhs.add(right);

			result = MappingTableUtils.validateAgree(leftStandard, leftSafe, right);
			if (result.isResult()) {
				Link oneST = StructUtils.dereferenceSimpleStructs(leftStandard).getLink();
				Link oneFS = StructUtils.dereferenceSimpleStructs(leftSafe).getLink();
				Link two = StructUtils.dereferenceSimpleStructs(right).getLink();

				// The argument order is target, safe source, standard source.
				BaseMapping agreeMap = mapper.createAgreeMapping(two, oneFS, oneST);
				createdMappings.add(agreeMap);
			}
		}

		if (!result.isResult()) {
			String one = typedMapping.getLeft();
			String oneFS = typedMapping.getAgreeLeftFS();
			String two = typedMapping.getRight();
			// The doubled quotes are NLS/MessageFormat escaping and print as single quotes.
			getLogger().warn(NLS.bind("Mapping between ''{0}'', ''{1}'' and ''{2}'' could not be created, reason: {3}", //$NON-NLS-1$
					new Object[] { one, oneFS, two, result.getErrorString() }));
		}

		return result;

	}

	/**
	 * Validates one regular row and queues the mapping for creation. If it replaces an existing
	 * mapping in error, that mapping is queued for deletion.
	 */
	private static ValidationResult validateMapping(final MappingObject mappingObject, final TypedMapping typedMapping,
			final IPasProject pasProject, final List<BaseMapping> deletedMappings,
			final List<BaseMapping> createdMappings, final IMapper mapper) {

		ValidationResult result;
		result = new ValidationResult(false);

		final IMAbstractVariable left = mappingObject.getLeft();
		final IMAbstractVariable right = mappingObject.getRight();
		final MappingType type = typedMapping.getType();

		if (left == null && right != null) {
			result.setErrorString(PluginTexts.ValidatedMapping_SourceNotFound);
		} else if (left != null && right == null) {
			result.setErrorString(PluginTexts.ValidatedMapping_TargetNotFound);
		} else if (left == null && right == null) {
			result.setErrorString(PluginTexts.ValidatedMapping_SourceAndTargetNotFound);
		} else if (type == null) {
			result.setErrorString(PluginTexts.ValidatedMapping_MappingTypeNotFound);
		} else {
			List<IMAbstractVariable> lhs = new ArrayList<>(1);
			List<IMAbstractVariable> rhs = new ArrayList<>(1);
			lhs.add(left);
			rhs.add(right);
			// The existing mapping in error is excluded from availability checks during
			// validation, so the variable it occupies counts as free.
			Mapping repairableMapping = getRepairableMapping(pasProject, left, right);
			if (repairableMapping != null) {
				AvailabilityValidation.addExcludedMapping(repairableMapping);
			}
			// Within the batch, each accepted mapping is added to the included list, so later rows
			// are checked against earlier ones as if they already existed.
			result = MappingTableUtils.validate(null, type, lhs, rhs);
			if (result.isResult()) {
				if (repairableMapping != null) {
					deletedMappings.add(repairableMapping);
					result.setInformationString(PluginTexts.MappingResultsDialog_Repaired);
				}

				Link one = StructUtils.dereferenceSimpleStructs(left).getLink();
				Link two = StructUtils.dereferenceSimpleStructs(right).getLink();

				Mapping createdMapping = mapper.createMapping(one, two);
				createdMappings.add(createdMapping);
				AvailabilityValidation.addIncludedMapping(createdMapping);
			} else if (repairableMapping != null) {
				AvailabilityValidation.removeExcludedMapping(repairableMapping);
			}
		}

		if (!result.isResult()) {
			String one = typedMapping.getLeft();
			String two = typedMapping.getRight();
			getLogger().warn(NLS.bind("Mapping between ''{0}'' and ''{1}'' could not be created, reason: {2}", //$NON-NLS-1$
					new Object[] { one, two, result.getErrorString() }));
		}
		return result;
	}

	private static boolean isMappingResolvableAndFsToFs(IPasProject pasProject, Mapping mapping) {

		LinkResult linkResult1 = LinkResolverService.getInstance().resolve(pasProject, mapping.getOne());
		LinkResult linkResult2 = LinkResolverService.getInstance().resolve(pasProject, mapping.getTwo());
		// Mappings with an unresolvable end are not counted as FS-to-FS.
		if (linkResult1.getInterface() == null || linkResult2.getInterface() == null) {
			return false;
		}

		if (isFsDataType(linkResult1) && isFsDataType(linkResult2)) {
			return true;
		}

		return false;
	}

	private static boolean isFsDataType(LinkResult linkResult) {
		// This requires a resolved interface; isMappingResolvableAndFsToFs calls it only after
		// checking for null.
		return linkResult.getInterface().getSafetytype().equals(Safetytype.SAFE);
	}

	/**
	 * Reconstructs the link from the given displayable format.
	 * 
	 * @param pasProject    The PAS project owning the interaspect model
	 * @param displayFormat The displayable format
	 * @return The link or <code>null</code> if none could be reconstructed
	 */
	private static Link getLink(IPasProject pasProject, String displayFormat) {
		// A null token from a short row yields no link, and the endpoint counts as not found.
		if (displayFormat == null) {
			return null;
		}

		LinkResolverService service = LinkResolverService.getInstance();
		return service.getLinkFromDisplayableFormat(pasProject, DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ,
				displayFormat);
	}

	/**
	 * Determines whether a mapping already exists for one of the given variables and
	 * the mapping is in error. In this case the variable is not mappable.
	 * 
	 * @param pasProject The PAS project owning the variables
	 * @param left       The source variable
	 * @param right      The target variable
	 * @return <code>The</code> mapping to delete in case the source or the target
	 *         is in error or null if neither variables are in error
	 */
	private static Mapping getRepairableMapping(IPasProject pasProject, IMAbstractVariable left,
			IMAbstractVariable right) {

		// Both variables must be non-null; validateMapping only calls this after both endpoints
		// are resolved.
		Link leftLink = left.getLink();
		Link rightLink = right.getLink();

		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<BaseMapping> leftMappings = mapper.getMappings(leftLink);
		List<BaseMapping> rightMappings = mapper.getMappings(rightLink);

		Link mappedLink = null;
		Link unmappedLink = null;
		List<BaseMapping> baseMappings = null;

		// A repair is considered only when exactly one side is already mapped; if both or neither
		// side is mapped, nothing is repaired.
		if (leftMappings.isEmpty() && !rightMappings.isEmpty()) {
			mappedLink = rightLink;
			unmappedLink = leftLink;
			baseMappings = rightMappings;
		} else if (!leftMappings.isEmpty() && rightMappings.isEmpty()) {
			mappedLink = leftLink;
			unmappedLink = rightLink;
			baseMappings = leftMappings;
		} else {
			return null;
		}

		for (BaseMapping baseMapping : baseMappings) {
			if (baseMapping instanceof Mapping && MappingMarkerUtil.isInError(pasProject, baseMapping)) {
				Mapping mapping = (Mapping) baseMapping;
				Link one = mapping.getOne();
				Link two = mapping.getTwo();
				// The far end of an existing mapping is whichever link is not the mapped variable.
				Link otherMappedLink = one.equals(mappedLink) ? two : one;
				String unmappedUnresolvedName = getUnresolvedName(pasProject, unmappedLink);
				String otherUnresolvedName = getUnresolvedName(pasProject, otherMappedLink);
				// The mapping is repairable if its unresolved far end names the same thing as the
				// currently unmapped variable, compared case-insensitively. The new mapping then
				// takes its place.
				if (unmappedUnresolvedName.equalsIgnoreCase(otherUnresolvedName)) {
					return mapping;
				}
			}
		}

		return null;
	}

	/**
	 * Gets the unresolved name for a mapping in error.
	 * 
	 * @param pasProject The PAS project owning the mapping
	 * @param link       The link
	 * @return The unresolved name
	 */
	private static String getUnresolvedName(IPasProject pasProject, Link link) {
		return LinkResolverService.getInstance().getDisplayableFormat(pasProject, DisplayFormat.USER_READABLE_UNRESOLVED_LINK,
				link);
	}

	/**
	 * Retrieves the first parent of the given child in the tree model.
	 * 
	 * @param treeContentProvider the tree content provider
	 * @param child               the child
	 * @param origChild           the original child given for recursion
	 * @return The parent or <code>null</code> if not found
	 */
	private static Object getParent(ITreeContentProvider treeContentProvider, IMInterface child, Object origChild) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(child.getProject());
		// Removing the tail of the link gives the link of the enclosing element in the model.
		final Link parentLink = child.getLink().removeTail();

		// If this is last part of link simply return null
		if (parentLink.getType().equals("-")) { //$NON-NLS-1$
			return null;
		}

		IMInterface parent = LinkResolverService.getInstance().resolve(pasProject, parentLink).getInterface();

		// If the parent is not found simply return null
		if (parent == null) {
			return null;
		}

		// The model parent may not be the element that holds the child in the viewer, for example
		// when array ranges are shown. If it is not, the search keeps going higher.
		final Object result = findParent(treeContentProvider, parent, origChild);

		if (result != null) {
			return result;
		}

		return getParent(treeContentProvider, parent, origChild);
	}

	/**
	 * Searches for the given child in the children of the given parent.
	 * 
	 * @param treeContentProvider the tree content provider
	 * @param parent              The parent
	 * @param child               The child
	 * @return The parent or <code>null</code> if not found
	 */
	private static Object findParent(ITreeContentProvider treeContentProvider, IMInterface parent, Object child) {
		final Object[] children = treeContentProvider.getChildren(parent);

		if (children != null) {
			for (Object existingChild : children) {
				if (existingChild.equals(child)) {
					return parent;
				}

				// Array range wrappers are intermediate tree nodes, so their children are searched
				// recursively, and the wrapper is returned as the parent.
				if (existingChild instanceof ArrayRangeWrapper) {
					final Object result = findParent(treeContentProvider, (ArrayRangeWrapper) existingChild, child);

					if (result != null) {
						return result;
					}
				}
			}
		}

		return null;
	}
}
