package com.dravera.pas.iec1131.gui.marker;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.SFCGetNodeBySFCNodeID;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.PBody;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.i18nresources.HALMessages;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.WithName;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcModelUtil;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.resourcemapping.IEC1131ModelObjectProvider;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.provider.ITeamMarkerManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.osgi.util.NLS;

/**
 * 
 * Utility class to handle IEC1131 problem markers
 *
 */
public class ProblemMarkerUtils implements ITeamMarkerManager
{
	private static Logger logger = null;

	/**
	 * Use this whenever we need to log an exception.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger()
	{
		// The logger is created on first use; the check is not synchronized.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ProblemMarkerUtils.class);
		}
		return logger;
	}

	/**
	 * Updates the project name attribute of all problem markers of the active project
	 * 
	 * @param activeProject
	 * @param newProjectName
	 */
	public void updateActiveMarkerAttribute(IPasProject activeProject, String newProjectName)
	{
		AstController astCtrlr = AstControllerFactory.getInstance().getAstController(activeProject.getModel());

		for (PElem pelem : astCtrlr.getElem())
		{
			// Library elements are skipped, since they have no editor files in this project.
			if (!Utilities.isLibraryElement(pelem, astCtrlr))
			{
				POU pou = ProjectNavigation.getPOUByID(activeProject.getModel(), pelem.getId());

				// getting only Var section file of each pou
				IFile fileVarSection = SourceFileUtils.retrieveEditorFile(activeProject, pou, EditorSections.VAR_SECTION);

				// Finding all the markers in the Var section
				IMarker[] varMarkers = ProblemMarkerUtils.findMarkers(fileVarSection, IMarker.PROBLEM);

				updateMarkerAttribute(varMarkers, newProjectName);

				// getting only Code section file of each pou
				IFile fileCodeSection = SourceFileUtils.retrieveEditorFile(activeProject, pou, EditorSections.CODE_SECTION);

				// Finding all the markers in the CODE section
				IMarker[] codeMarkers = ProblemMarkerUtils.findMarkers(fileCodeSection, IMarker.PROBLEM);

				updateMarkerAttribute(codeMarkers, newProjectName);
			}

		}

		// get Global Section file for project
		GlobalVariables globals = (GlobalVariables) activeProject.getModel().getChild(GlobalVariables.class);
		// The global variables file is always handled, apart from the per-POU loop above.
		IFile fileGlobalSection = globals.getFolder().getFile(globals.getSourceFileLocation());

		// Finding all the markers in the Global section
		IMarker[] globalMarkers = ProblemMarkerUtils.findMarkers(fileGlobalSection, IMarker.PROBLEM);
		updateMarkerAttribute(globalMarkers, newProjectName);
	}

	/**
	 * @param markerArray
	 * @param newProjectName
	 */
	private void updateMarkerAttribute(IMarker[] markerArray, String newProjectName)
	{
		try
		{
			// The first failing marker stops the loop, so later markers keep the old project name.
			for (int i = 0; i < markerArray.length; i++)
			{
				IMarker marker = markerArray[i];
				marker.setAttribute("markerForProject", newProjectName);
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	public void updateProblemMarkers(Project project, POU pou)
	{
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		if (astController.getEffectedErrors() != null)
		{
			Set<POU> pouErrorSet = new HashSet<POU>();
			// The given POU is always updated, even when it has no entry in the effected errors
			// map.
			if (pou != null)
			{
				pouErrorSet.add(pou);
			}
			for (String pouId : astController.getEffectedErrors().keySet())
			{
				// The given POU is left out here because it is already in the set; null ids are
				// skipped.
				if ((pouId != null) && (pou == null || pou.getId().equals(pouId) != true))
				{
					pouErrorSet.add(ProjectNavigation.getPOUByID(project, pouId));
				}
			}
			updateProblemMarkers(pouErrorSet);
		}
	}

	/**
	 * 
	 * Wrapper method, calls updateMarkers for differnet sections
	 * 
	 * @param baseObject
	 */
	public void updateMarkers(PBaseObject baseObject)
	{

		if (baseObject instanceof POU)
		{
			AccessHalUtility hal = AccessHalUtility.getInstance();
			POU checkPou = (POU) baseObject;

			// Lets not update the problem markers in case this is in the library
			if (checkPou.isInLibrary())
				return;

			Project project = checkPou.getProject();

			if (checkPou instanceof GlobalVariables)
			{

				PSection astNode = hal.getCorrrectAstSection(checkPou, EditorSections.GLOBAL_SECTION);

				ArrayList<HalTextErrorGUI> halVariableErrors = hal.getLatestErrors(astNode, project);

				IDocument globalDoc = getDocument(checkPou, EditorSections.GLOBAL_SECTION);
				updateMarkers(checkPou, null, globalDoc, halVariableErrors, EditorSections.GLOBAL_SECTION, 0);
			}
			else if (checkPou instanceof TypeDefinitions)
			{
				PSection astNode = hal.getCorrrectAstSection(checkPou, EditorSections.TYPE_SECTION);

				ArrayList<HalTextErrorGUI> halVariableErrors = hal.getLatestErrors(astNode, project);

				IDocument typeDoc = getDocument(checkPou, EditorSections.TYPE_SECTION);
				updateMarkers(checkPou, null, typeDoc, halVariableErrors, EditorSections.TYPE_SECTION, 0);
			}
			else
			{

				PElem astNode = hal.getCorrrectAstNode(checkPou);

				ArrayList<HalTextErrorGUI> topErrors = hal.getLatestErrors(astNode, project, false);

				IDocument varDoc = getDocument(checkPou, EditorSections.VAR_SECTION);
				updateMarkers(checkPou, null, varDoc, topErrors, EditorSections.VAR_SECTION, 0);

				PSection codeAstNode = hal.getCorrectAstSection(astNode, EditorSections.CODE_SECTION);

				ArrayList<HalTextErrorGUI> halCodeErrors = hal.getLatestErrors(codeAstNode, project);
				String editorClass = getEditorClassName(checkPou, EditorSections.CODE_SECTION);
				IDocument srcDoc = null;

				// LD code has no text document; srcDoc stays null, so no document attributes are
				// added for it.
				if (!EditorClassNames.LD_EDITOR.equals(editorClass))
				{
					srcDoc = getDocument(checkPou, EditorSections.CODE_SECTION);
				}

				PSection varAstNode = hal.getCorrectAstSection(astNode, EditorSections.VAR_SECTION);
				// The VAR section end line is passed so that code line numbers can be moved into
				// file line numbers.
				updateMarkers(checkPou, codeAstNode, srcDoc, halCodeErrors, EditorSections.CODE_SECTION, varAstNode
						.getLineEnd());
			}
		}
	}

	/**
	 * @param pouSet
	 */
	public void updateProblemMarkers(final Set<POU> pouSet)
	{
		IWorkspaceRunnable r = new IWorkspaceRunnable()
		{
			public void run(IProgressMonitor monitor) throws CoreException
			{
				updateEditorProblemMarkers(pouSet);
			}
		};

		try
		{
			IWorkspace ws = ResourcesPlugin.getWorkspace();
			// run without a scheduling rule, the workspace is not locked
			ws.run(r, null);
		}
		catch (CoreException excep)
		{
			ExceptionLogger.logException(excep);
			excep.printStackTrace();
			getLogger().error(excep, excep.fillInStackTrace());
		}
	}

	/**
	 * This method is used only for POUs
	 * 
	 * @param pouSet
	 */
	private void updateEditorProblemMarkers(Set<POU> pouSet)
	{
		if (!pouSet.isEmpty())
		{
			POU firstPOU = pouSet.iterator().next();
			// All POUs in the set are taken to share one project, since only the first POU's
			// project gives the AST controller.
			AstController astCtrl = AstControllerFactory.getInstance().getAstController(firstPOU.getProject());
			// Lock the AST while the markers are updated
			astCtrl.setReadLock(true);

			try
			{
				for (POU pou : pouSet)
				{
					//Avoids platform markers for library POUs
					if (pou.isInLibrary() == false)
					{
						// check if we have a stale POU object
						if (PlatformLogicPlugin.getProjectManager().getPasProject(pou) != null)
						{
							updateMarkers(pou);

							EditorController.updateTitleImage(Collections.singletonList(pou));
						}
					}
				}
			}
			finally
			{
				astCtrl.setReadLock(false);
			}
		}
	}

	/**
	 * This method fetches the document of the given section of the POU
	 * 
	 * @param pou
	 *            IEC POU
	 * @param section
	 *            ex:Variable,Code
	 */
	private IDocument getDocument(POU pou, EditorSections section)
	{

		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);

		return doc;

	}

	/**
	 * Update the problem markers for one POU.
	 * 
	 * @param pou
	 * @param astNode
	 * @param sentInDoc
	 * @param halErrors
	 * @param section
	 * @param varSectionLineEnd
	 *            the line where the CODE section begins in the actual file
	 */
	public void updateMarkers(final POU pou, final TextNode astNode, final IDocument sentInDoc, final ArrayList<HalTextErrorGUI> halErrors, final EditorSections section,
			final int varSectionLineEnd)
	{
		// markers created in this operation
		final Collection<IMarker> markersCreated = new ArrayList<IMarker>();

		IWorkspaceRunnable operation = new IWorkspaceRunnable()
		{
			public void run(IProgressMonitor monitor) throws CoreException
			{
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
				IFile fileSection = SourceFileUtils.retrieveEditorFile(pasProject, pou, section);

				String editorClass = "";

				// deletes the existing markers on the file before adding new set of markers.
				fileSection.deleteMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);

				for (HalTextErrorGUI halError : halErrors)
				{
					// Warnings of encrypted programs are not shown
					if (((pou instanceof Program) && (SourceFileUtils.isEncrypted((Program) pou))) && (halError.getErrorCode().getSeverity() == ErrorCodes.Severity.WARNING))
					{
						continue;
					}

					// now create a marker for each error given
					editorClass = getEditorClassName(pou, section);
					IMarker newMarker = createMarker(pou, astNode, fileSection, halError, editorClass);

					// Document positions are added for textual editors only
					if ((sentInDoc != null) && (!(editorClass.equals(EditorClassNames.LD_EDITOR)) && !(editorClass.equals(EditorClassNames.SFC_EDITOR))))
					{
						addDocumentAttributesToMarkers(pou, sentInDoc, halError, newMarker, varSectionLineEnd);
					}
					markersCreated.add(newMarker);
				}
			}
		};

		try
		{
			// NO LOCKING
			ResourcesPlugin.getWorkspace().run(operation, null);
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			// Marker creation failures are rethrown unchecked, so fireMarkersUpdated below is not
			// reached and listeners are not told of a partial update.
			throw new RuntimeException(e);
		}

		// Listeners are told after the workspace operation has returned, with only the markers
		// created in this call.
		fireMarkersUpdated(markersCreated, pou.getId(), section);
	}

	/**
	 * Fire a change to any associated problem marker listeners.
	 * 
	 * @param markersUpdated
	 * @param pouId
	 * @param section
	 */
	private void fireMarkersUpdated(Collection<IMarker> markersUpdated, String pouId, EditorSections section)
	{
		// Returns early when there are no listeners, so no key is built.
		if (_listeners.isEmpty())
		{
			return;
		}

		String matcherKey = getPMLMatcherString(pouId, section);
		Set<IProblemMarkerListener> pmls = _listeners.get(matcherKey);
		if (pmls != null)
		{
			for (IProblemMarkerListener l : pmls)
			{
				l.markersUpdated(markersUpdated);
			}
		}
	}

	/**
	 * Map of problem marker listeners, key is generated using {@link #getPMLMatcherString(String, EditorSections)}
	 */
	private Map<String, Set<IProblemMarkerListener>> _listeners = new LinkedHashMap<String, Set<IProblemMarkerListener>>();

	/**
	 * Adds the given {@link IProblemMarkerListener} listener for the given pou file section.
	 * NOTE: the listener MUST remove itself when no longer in use using {@link #removeProblemMarkerListener(IProblemMarkerListener, String, EditorSections)}.
	 * 
	 * @param listener
	 * @param pouId
	 * @param section
	 */
	public void addProblemMarkerListener(IProblemMarkerListener listener, String pouId, EditorSections section)
	{
		String matcherKey = getPMLMatcherString(pouId, section);
		Set<IProblemMarkerListener> pmls = _listeners.get(matcherKey);

		if (pmls == null)
		{
			pmls = new LinkedHashSet<IProblemMarkerListener>();
			_listeners.put(matcherKey, pmls);
		}

		pmls.add(listener);
	}

	/**
	 * Removes the given {@link IProblemMarkerListener} listener for the given pou file section.
	 * 
	 * @param listener
	 * @param pouId
	 * @param section
	 */
	public void removeProblemMarkerListener(IProblemMarkerListener listener, String pouId, EditorSections section)
	{
		String matcherKey = getPMLMatcherString(pouId, section);
		Set<IProblemMarkerListener> pmls = _listeners.get(matcherKey);

		if (pmls != null)
		{
			pmls.remove(listener);

			// Empty listener sets are removed, so the map only holds keys that still have
			// listeners.
			if (pmls.isEmpty() == true)
			{
				pmls = null;
				_listeners.remove(matcherKey);
			}
		}
	}

	/**
	 * Returns the key for the {@link #_listeners} map using the given pou id and file section.
	 * 
	 * @param pouId
	 * @param section
	 * @return
	 */
	private String getPMLMatcherString(String pouId, EditorSections section)
	{
		// String.valueOf turns a null POU id into the text "null", so listeners registered with a
		// null id still get their own key.
		return new StringBuilder(String.valueOf(pouId)).append("_").append(section.toString()).toString();
	}

	/**
	 * This method fetches the editor name based on the section passed in
	 * 
	 * @param pou
	 * @param section
	 * @return
	 */
	private String getEditorClassName(POU pou, EditorSections section)
	{

		String editorClass = "";
		if (section.equals(EditorSections.VAR_SECTION))
		{
			editorClass = EditorClassNames.VAR_EDITOR;
		}
		else if (section.equals(EditorSections.GLOBAL_SECTION))
		{
			editorClass = EditorClassNames.GLOBAL_EDITOR;
		}
		else if (pou instanceof Program)
		{
			// Any section other than VAR or GLOBAL of a Program uses its language's editor; other
			// POU types keep the empty editor class.
			switch (((Program) pou).getLanguage())
			{
			case ST:
			{
				editorClass = EditorClassNames.ST_EDITOR;
				break;
			}
			case IL:
			{
				editorClass = EditorClassNames.IL_EDITOR;
				break;
			}
			case LD:
			{
				editorClass = EditorClassNames.LD_EDITOR;
				break;
			}
			case SFC:
			{
				editorClass = EditorClassNames.SFC_EDITOR;
				break;
			}
			// An unknown language leaves the editor class empty, so neither LD nor SFC handling
			// applies.
			default:
				break;
			}
		}
		return editorClass;
	}

	/**
	 * Generates the markers with the required attributes for the given pou
	 * 
	 * @param pou
	 * @param astNode
	 *            needed to find AST nodeId in case of SFC
	 * @param file
	 *            not the document
	 * @param error
	 * @param editorClassName
	 * @return
	 */
	private IMarker createMarker(POU pou, TextNode astNode, IFile file, HalTextErrorGUI error, String editorClassName)
	{

		IMarker marker = null;

		try
		{
			// create the marker on the resource pointer by file
			marker = file.createMarker(IMarker.PROBLEM);

			Map<String, Object> map = getMarkerAttributes(astNode, error, pou, editorClassName);

			marker.setAttributes(map);

		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}

		return marker;
	}

	/**
	 * This method sets the necessary attributes for the problem marker
	 * 
	 * @param astNode
	 *            needed to find AST nodeId in case of SFC
	 * @param error
	 * @param pou
	 * @param editorClassName
	 * @return
	 */
	private Map<String, Object> getMarkerAttributes(TextNode astNode, HalTextErrorGUI error, POU pou, String editorClassName)
	{
		// This may replace the error text before it is read as the marker message on the next
		// line.
		String pouName = handleDuplicatedHiddenPOUs(error, pou);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(IMarker.MESSAGE, error.getText());
		map.put(IMarker.SEVERITY, error.getSeverity());

		// A position ID means the element has no text location, so line and column are only
		// written when no ID is set.
		if (error.getPositionID() != null)
		{
			// Elements of the GUI/CMF (POU hierarchy, SFC elements, etc.)
			// use their own ID mechanism, stored as the location
			map.put("location", error.getPositionID());

			if (editorClassName.equals(EditorClassNames.SFC_EDITOR))
			{
				//Populates the location text and additional line/positioning info
				populateSFCLocationInfo(pou, astNode, error.getPositionID(), error.getPosition(), error.getParams(), map);
			}
			else if (editorClassName.equals(EditorClassNames.LD_EDITOR))
			{
				//Populates the location text and the rung id
				populateLDLocationInfo(astNode, error.getPositionID(), map);
			}
		}
		else
		{
			// IEC/CMF model elements with a proper textual location use
			// the line number and the start as an integer index
			map.put(IMarker.LINE_NUMBER, new Integer(error.getPosition().getStartYPos()));
			// The raw 1-based HAL column is stored so that doesErrorMatchMarker can compare a
			// marker to a later error.
			map.put("AST_CHAR_START", new Integer(error.getPosition().getStartXPos()));

		}

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());

		// The message key is "MSG_" followed by the error code's enum name.
		String errorText = HALMessages.getString("MSG_" + error.getErrorCode()); //$NON-NLS-1$
		map.put("errorType", error.getErrorCode().name());
		map.put("errorTypeDesc", errorText);
		map.put("POU_ID", pou.getId());
		map.put("EDITOR_CLASS_NAME", editorClassName);
		map.put("markerForProject", pasProject.getName());
		map.put("markerInDomain", "iec1131"); //$NON-NLS-1$ 			
		map.put("markerFilter", "iec1131"); //$NON-NLS-1$ 			
		// The error code is stored as the text of its ordinal, so reordering the ErrorCodes
		// constants changes matching of existing markers.
		map.put("ERROR_CODE", Integer.toString(error.getErrorCode().ordinal()));
		map.put("platformCategory", "IEC61131EditorMarker");
		map.put("POU_NAME", pouName);
		map.put("POU_PATH", ProjectNavigation.getHierarchyPathForDisplay(pou));
		return map;
	}

	/**
	 * 
	 * Populates the marker attributes that are specific to SFC elements
	 * 
	 * @param pou
	 * @param section
	 *            The section of AST element for the POU in which the error was found
	 * @param nodeId
	 * @param textPos
	 *            Optional parameter of line/positioning
	 * @param params
	 *            Optional parameter for error dialog (for misreferenced steps, for example)
	 * @param map
	 */

	private void populateSFCLocationInfo(POU pou, TextNode section, String nodeId, TextPosition textPos, Collection<String> params, Map<String, Object> map)
	{
		//Fetches the location info for the SFC element, and adds it under the CODELINE key for table display
		String locationText = getSFCElementInfo(pou, section, nodeId, textPos);
		// An empty location leaves the SFC marker without CODELINE, sourceId, line or name
		// attributes.
		if (!locationText.isEmpty())
		{
			map.put("CODELINE", locationText);
			map.put("sourceId", nodeId);
			if (textPos != null)
			{
				map.put(IMarker.LINE_NUMBER, new Integer(textPos.getStartYPos()));
				map.put(IMarker.CHAR_START, new Integer(textPos.getStartXPos()));
				map.put(IMarker.CHAR_END, new Integer(textPos.getEndXPos()));
			}
			if (params != null && !params.isEmpty())
			{
				// Only the first parameter is used as the node name.
				map.put("NODE_NAME", params.iterator().next());
			}
		}
	}

	/**
	 * 
	 * Returns the location info of the SFC element for the display in problem markers table
	 * 
	 * @param pou
	 * @param section
	 * @param nodeId
	 * @param textPos
	 * @return
	 */
	private String getSFCElementInfo(POU pou, TextNode section, String nodeId, TextPosition textPos)
	{
		SFCDiagram diagramModel = SourceFileUtils.getSfcDiagramModel(pou);

		SFCGetNodeBySFCNodeID g = new SFCGetNodeBySFCNodeID(nodeId);
		section.apply(g);
		TextNode idable = g.getFoundNode();

		String sfcElementType = "";
		String locationInfo = "";
		IWithID iwithId = null;

		// When the ID is not in the AST, the node is found in the diagram model and its
		// container's class gives the type; line information is dropped because the AST has no
		// position for it.
		if (idable == null)
		{
			// The SFC element with the given ID was not found in the AST, look it up in the diagram model
			iwithId = SfcModelUtil.findNodeById((SFCDiagram) diagramModel, nodeId);

			if (iwithId != null)
			{
				EObject sfcNode = iwithId.eContainer();
				// Remove the line number information
				textPos = null;

				// getting the element type without pouname and linenumber
				sfcElementType = getStringForElementType(sfcNode.getClass().getSimpleName().toUpperCase());
			}
		}
		else
		{
			sfcElementType = getStringForElementType(idable.getClass().getSimpleName().toUpperCase());
			String withNameIdFromIdable = g.getFoundNodeWithNameId();

			// Get the Model SFC node that has the SFC element's ID
			iwithId = SfcModelUtil.findNodeById((SFCDiagram) diagramModel, withNameIdFromIdable);
		}

		// The instanceof check already excludes null, so the null test before it changes nothing.
		if (iwithId != null && iwithId instanceof WithName)
		{
			WithName withNameNode = (WithName) iwithId;
			String elementText = "";

			if (idable instanceof PSfcAction)
			{
				// Action text is "step.action", where the step is the one in the diagram that
				// holds this action.
				if ((((PSfcAction) idable).getNodeId() != null) && ((PSfcAction) idable).getNodeId().getText() != null)
				{

					String stepName = SfcModelUtil.getStepContainingAction((SFCDiagram) diagramModel, ((PSfcAction) idable).getNodeId().getText()).getAssignment()
							.getName();
					// In case we have a blank step name we'll use symbol instead
					stepName = (stepName != null && !stepName.isEmpty()) ? stepName : ResourceMessages.EMPTY_STEP_NAME;
					elementText = new StringBuilder(String.valueOf(stepName)).append(".").append(withNameNode.getName()).toString();
				}
			}
			else
			{
				// For other elements purely the name is used
				elementText = (withNameNode != null && !withNameNode.getName().isEmpty()) ? withNameNode.getName() : ResourceMessages.EMPTY_STEP_NAME;
			}

			if (textPos != null)
			{
				// Prepends line number of element information, to the element's name or step-action pair
				String message = NLS.bind(ResourceMessages.SFC_ELEMENT_LINE, (short) textPos.getStartYPos());
				message += elementText;

				locationInfo = NLS.bind(sfcElementType, message);
			}
			else
			{
				locationInfo = NLS.bind(sfcElementType, elementText);
			}
		}
		else if (sfcElementType != null)
		{
			// This means we don't have a withName node associated with this element (a SFC edge, for example),
			// which means we don't have a line number of the element to prepend
			locationInfo = sfcElementType;
		}
		return locationInfo;
	}

	/**
	 * Maps the upper case simple class name of an SFC node to its resource key, converting the
	 * model class names that have no AST counterpart, and returns the resource string.
	 * 
	 * @param nameStringIn
	 * @return
	 */
	private String getStringForElementType(String nameStringIn)
	{
		String nameStringOut = nameStringIn;
		// Model implementation class names are mapped to the matching AST node names, because
		// resource keys exist only under the AST names.
		if (nameStringOut.equals("ACTIONCONTAINERIMPL"))
		{
			nameStringOut = "AVARIABLESFCACTION";
		}
		else if (nameStringOut.equals("STEPIMPL"))
		{
			nameStringOut = "ASTEPSFCNODE";
		}
		else if (nameStringOut.equals("TRANSITIONIMPL"))
		{
			nameStringOut = "ATRANSITIONSFCNODE";
		}
		else if (nameStringOut.equals("JUMPIMPL"))
		{
			nameStringOut = "AJUMPSFCNODE";
		}

		return ResourceMessages.getString(nameStringOut);
	}

	/**
	 * For a duplicated type declaration of a hidden program, the name of the certified
	 * parent folder is used as the pou name and the error text is replaced.
	 * 
	 */
	private String handleDuplicatedHiddenPOUs(HalTextErrorGUI error, POU pou)
	{
		String pouName = pou.getName();

		if (pou instanceof Program)
		{
			// Only duplicated type declarations of hidden programs get the certified parent's
			// name; the error text is changed in place on the error object.
			if ((((Program) pou).isHidden()) && error.getErrorCode() == ErrorCodes.TYPE_DECL_DUPLICATED)
			{
				String certifiedParentName = pou.getFolder().getParent().getFullPath().toString();
				Matcher m = IEC1131ModelObjectProvider.CERTIFY_PATTERN.matcher(certifiedParentName);
				// The match is on the full path of the folder's parent, and group 1 becomes the
				// shown POU name.
				if (m.matches() == true)
				{
					pouName = m.group(1);
					String errorMessage = NLS.bind(ResourceMessages.Certification_MESSAGE_HiddenPOUDuplicated, pouName);
					error.setErrorText(errorMessage);
				}
			}
		}

		return pouName;
	}

	/**
	 * Populates the marker attributes that are specific to LD elements
	 * 
	 * @param section
	 *            The section of AST element for the POU in which the error was found
	 * @param nodeId
	 * @param map
	 */
	private void populateLDLocationInfo(TextNode section, String nodeId, Map<String, Object> map)
	{
		// Getting rung number
		RungInfo rungInfo = getRungInfo(section, nodeId);

		if (rungInfo != null)
		{
			// The rung number comes from indexOf, so -1 means the rung was found by ID but is not
			// in the body's rung list; no CODELINE is written then.
			if (rungInfo.rungNumber >= 0)
			{
				String locationStr = new StringBuilder(ResourceMessages.RUNG).append(" ").append(rungInfo.rungNumber).toString();
				map.put("CODELINE", locationStr);
			}

			if (rungInfo.rungId != null)
			{
				map.put("sourceId", rungInfo.rungId);
			}
		}
	}

	/**
	 * 
	 * Returns the rung info for the display in problem markers table
	 * 
	 * @param section
	 * @param nodeId
	 * 
	 * @return
	 */
	private RungInfo getRungInfo(TextNode section, String nodeId)
	{

		// in case we could not find the rung, null is returned
		RungInfo rungInfo = null;
		PLDRung rung = Utilities.getPLDRungForId(section, nodeId);

		// Rung info is only built for code sections whose body is an LD diagram.
		if (rung != null && section instanceof ACodeSection)
		{
			// Find the rung index to display next to the table marker.
			PBody body = ((ACodeSection) section).getBody();
			if (body instanceof ALDDiagramBody)
			{
				LinkedList<PLDRung> allRungs = ((ALDDiagramBody) body).getRungs();
				int rungIndex = allRungs.indexOf(rung);

				// In case rung is empty or any of its idable and nodeid are not set.
				if (rung.getIdable() != null)
				{
					if (rung.getIdable().getNodeId() != null)
					{
						String labelId = rung.getIdable().getNodeId().getText();
						rungInfo = new RungInfo(rungIndex, labelId);
					}
				}
			}
		}

		return rungInfo;

	}

	private class RungInfo
	{
		int rungNumber;
		String rungId;

		public RungInfo(int rungNumber, String rungId)
		{
			this.rungNumber = rungNumber;
			this.rungId = rungId;
		}
	}

	/**
	 * Searches the given array for a match for the given {@link HalTextErrorGUI}
	 * 
	 * @param halError
	 * @param markers
	 * @return
	 */
	public IMarker findMarker(HalTextErrorGUI halError, IMarker[] markers)
	{
		for (IMarker marker : markers)
		{
			// Null and deleted markers are skipped, and the first match in array order is
			// returned.
			if (marker != null && marker.exists() && doesErrorMatchMarker(halError, marker))
			{
				return marker;
			}
		}
		return null;
	}

	/**
	 * Compares the error's attributes with those found on the editor's own problem marker
	 * 
	 * @param halError
	 * @param editorMarker
	 *            problem marker to compare to
	 * 
	 * @return <code>true</code> if they match.
	 */
	private boolean doesErrorMatchMarker(HalTextErrorGUI halError, IMarker editorMarker)
	{
		try
		{
			String markerErrCode = (String) editorMarker.getAttribute("ERROR_CODE");
			Integer markerLineNumber = (Integer) editorMarker.getAttribute(IMarker.LINE_NUMBER);
			Integer markerStartXPos = (Integer) editorMarker.getAttribute("AST_CHAR_START");

			int errorCode = halError.getErrorCode().ordinal();
			int errorLineNo = halError.getPosition().getStartYPos();
			int errorStartXPos = halError.getPosition().getStartXPos();

			// A marker matches only when error code ordinal, line and raw AST column are all
			// equal; markers without these attributes cause a NullPointerException here rather
			// than a false result.
			if (markerErrCode.equals(Integer.toString(errorCode)) && markerLineNumber.intValue() == errorLineNo && markerStartXPos.intValue() == errorStartXPos)
			{
				return true;
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Remove all problem markers associated with the given pou.
	 * 
	 * @param pou
	 */
	public void removeProblemMarkers(final POU pou)
	{
		IMarker[] varMarkers = null;
		IMarker[] codeMarkers = null;

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		if (pou instanceof TypeDefinitionsImpl)
		{
			IFile fileVarSection = SourceFileUtils.retrieveEditorFile(pasProject, pou, EditorSections.TYPE_SECTION);

			// Finds & removes all the markers in the file
			if (fileVarSection.exists())
			{
				varMarkers = ProblemMarkerUtils.findMarkers(fileVarSection, IMarker.PROBLEM);
				removeMarkers(varMarkers);
			}

		}
		else
		{
			IFile fileVarSection = SourceFileUtils.retrieveEditorFile(pasProject, pou, EditorSections.VAR_SECTION);
			IFile fileCodeSection = SourceFileUtils.retrieveEditorFile(pasProject, pou, EditorSections.CODE_SECTION);

			// Finds & removes all the markers in the file
			if (fileVarSection.exists())
			{
				varMarkers = ProblemMarkerUtils.findMarkers(fileVarSection, IMarker.PROBLEM);
				removeMarkers(varMarkers);
			}

			// Finds & removes all the markers in the file
			if (fileCodeSection.exists())
			{
				codeMarkers = ProblemMarkerUtils.findMarkers(fileCodeSection, IMarker.PROBLEM);
				removeMarkers(codeMarkers);
			}
		}
	}

	/**
	 * Removes the given array of {@link IMarker}
	 * 
	 * @param markers
	 */
	private void removeMarkers(IMarker[] markers)
	{
		try
		{
			// The first failing delete stops the loop and is rethrown unchecked, so later markers
			// stay.
			for (IMarker marker : markers)
			{
				marker.delete();
			}
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Adds the document location information and custom markers such as the
	 * code text the error refers to and the line number
	 * 
	 * @param doc
	 * @param error
	 * @param marker
	 * @param varSectionLineEnd
	 *            the line where the CODE section begins in the actual file
	 */
	private void addDocumentAttributesToMarkers(POU pou, IDocument doc, HalTextErrorGUI error, IMarker marker, int varSectionLineEnd)
	{
		try
		{
			// Only errors with a position get document attributes
			if (error.getPosition() != null)
			{
				// The attributes already set by createMarker are read back and extended, so one
				// setAttributes call keeps both sets.
				Map<String, Object> map = marker.getAttributes();

				TextPosition pos = error.getPosition();
				// Since the HAL starts counting from one, we actually need zero
				// as a starting index
				int startPosition = pos.getStartXPos() - 1;
				int endPosition = pos.getEndXPos() - 1;
				// Get the starting line of the problem, this is already relative
				// to the start of the document.
				int startLine = ((Integer) marker.getAttribute(IMarker.LINE_NUMBER)).intValue();
				// Line 0 is treated as line 1, so that the 0-based document line index below never
				// goes negative.
				startLine = (startLine == 0) ? 1 : startLine;

				// Get the line information for offset. Notice RELATIVE numbers now.
				int lineLength = doc.getLineLength(startLine - 1);
				int offset = doc.getLineOffset(startLine - 1);

				// Get the text under the error
				String line = doc.get(offset, lineLength);

				// Add the line offset to return to the document an ABSOLUTE position
				endPosition += offset;
				startPosition += offset;
				int endLine = error.getPosition().getEndYPos();

				// For a multi-line error the end column belongs to the end line, so the end offset
				// is rebuilt from that line's offset instead of the start line's: end line 7,
				// column 3 and line offset 200 give 202.
				if (startLine != endLine)
				{
					// the end position is relative to the offset of the end line
					int endLineOffset = doc.getLineOffset(endLine - 1);
					endPosition = endLineOffset + error.getPosition().getEndXPos() - 1;
				}

				// Persist the absolute text locations
				map.put(IMarker.CHAR_START, startPosition);
				map.put(IMarker.CHAR_END, endPosition);
				// This overwrites the AST_CHAR_START from createMarker with the same raw 1-based
				// column; doesErrorMatchMarker compares against this raw value, not the document
				// offset.
				map.put("AST_CHAR_START", (int) pos.getStartXPos());
				map.put("org.eclipse.core.resources.textmarker", line);//$NON-NLS-1$
				map.put(IMarker.MESSAGE, error.getErrorText());

				// The shown line is moved by the end line of the VAR section, because the CODE
				// section follows it in the real file: marker line 4 with a VAR section ending at
				// line 10 shows as 14.
				int codeLine = startLine + varSectionLineEnd;
				map.put("CODELINE", Integer.toString(codeLine));
				map.put("ERROR_CODE", Integer.toString(error.getErrorCode().ordinal()));
				marker.setAttributes(map);
			}
		}
		catch (BadLocationException e)
		{
			// A BadLocationException means the document no longer has the lines the error refers
			// to; the marker keeps only the attributes set by createMarker.
			ExceptionLogger.handledException("Document changed whilst problem markers were being updated, cancelling stale problem marker update.", e); //$NON-NLS-1$
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			e.printStackTrace();
		}

	}

	/**
	 * Returns all the markers of the specified type found on or under the given resource. The depth
	 * of the search is constrained to all descendents of the given resource.
	 * 
	 * @param file
	 *            resource to search for markers
	 * @param type
	 *            the given marker type
	 * @return an array of markers
	 */
	public static IMarker[] findMarkers(IFile file, String type)
	{
		// A missing or null file, or any lookup failure, gives an empty array instead of null.
		IMarker[] markers = new IMarker[0];
		try
		{
			if (file != null && file.exists())
			{
				markers = file.findMarkers(type, true, IResource.DEPTH_INFINITE);
			}
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return markers;
	}

	/**
	 * This method is a no-op.
	 */
	public void deleteAnyBuildGeneratedMarkers()
	{

	}

	/**
	 * Clean up memory allocated to global instances, especially the listeners.
	 */
	public void dispose()
	{
		for (String key : _listeners.keySet())
		{
			Set<IProblemMarkerListener> internalListeners = _listeners.get(key);
			if (internalListeners != null)
			{
				internalListeners.clear();
			}
		}
		_listeners.clear();
		// After dispose the map is null, so adding, removing or firing listeners afterwards throws
		// a NullPointerException.
		_listeners = null;
	}

	/**
	 * Returns whether the given marker belongs to the Var Section.
	 * 
	 * @param marker
	 * @return <code>true</code> if this maker is shown in the Var Section
	 * @throws CoreException
	 */
	public static boolean isVarSectionMarker(IMarker marker) throws CoreException
	{
		if (marker.getAttribute(IMarker.LINE_NUMBER) instanceof Integer)
		{
			int lineNum = ((Integer) marker.getAttribute(IMarker.LINE_NUMBER)).intValue();
			String codeline = marker.getAttribute("CODELINE", null);

			if (codeline != null)
			{
				if (codeline.startsWith(ResourceMessages.RUNG) == false)
				{
					// A marker counts as a Var Section marker when its CODELINE equals its own
					// line number, which holds when no VAR section offset was added; rung
					// locations are skipped first because they are not numbers.
					try
					{
						if (Integer.valueOf(codeline).intValue() == lineNum)
						{
							return true;
						}
					}
					catch (NumberFormatException e)
					{
						// Element location text is not a line number
						return false;
					}
				}
			}
			else
			{
				// Markers with a line number but no CODELINE are counted as Var Section markers.
				return true;
			}
		}
		return false;
	}

	/**
	 * Attempts to get the POU model that the given marker refers to
	 * 
	 * @param marker
	 * @return {@link POU} or null if not available
	 */
	public static POU getPou(IMarker marker) throws Exception
	{
		// The project name attribute is used to find the project and POU_ID is then looked up in
		// it; a renamed project is only found after updateActiveMarkerAttribute has run.
		Object projectName = marker.getAttribute("markerForProject");
		if (projectName instanceof String)
		{
			IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName((String) projectName);
			if (project != null)
			{
				String pouId = (String) marker.getAttribute("POU_ID");
				return ProjectNavigation.getPOUByID(project.getModel(), pouId);
			}
		}
		return null;
	}
}
