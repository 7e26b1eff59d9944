package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowView;
import com.dravera.pas.iec1131.gui.crossreference.internal.Messages;
import com.dravera.pas.iec1131.gui.crossreference.logic.IEC1131CrossRefenceLinkGetter;
import com.dravera.pas.iec1131.gui.editor.global.rcp.GlobalVarEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderNodeSelectionInfo;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.editor.type.rcp.TypeEditor;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.crossreference.CrossReferenceUtils;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.references.utils.CrossReferenceController;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Map;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * This class contains methods to help CrossReferenceAction and
 * CrossReferenceJob in IEC1131.
 * 
 */
public class CrossReferenceGUIUtils
{
    /**
     * Separator placed between the instance path and the type in the label shown for a variable
     * cross reference.
     */
    private static final Object COMMA_SPACE = ", ";

    /**
     * Get the POU Source for the cross reference
     * 
     * @param activePart The active workbench part
     * @return POU source
     */
    public static POU getSource(IWorkbenchPart activePart)
    {
        // Stays null for any part other than the four editor kinds below, and callers treat null
        // as "no POU".
        POU source = null;
        if(activePart instanceof PowerflowView)
        {
            // The powerflow view supplies the POU of the instance it is currently showing.
            source = ((PowerflowView)activePart).getPowerflowInstance().getPou();
        }
        else if(activePart instanceof GlobalVarEditor)
        {
            // Always search in "this" editor instead of asking editor list
            GlobalVarEditor sourceEditor = (GlobalVarEditor)activePart;

            source = sourceEditor.getPOU();

        }
        else if(activePart instanceof SplitEditorMain)
        {
            SplitEditorMain sourceEditor = (SplitEditorMain)activePart;

            source = sourceEditor.getPOU();
        }
        else if(activePart instanceof TypeEditor)
        {
            // Always search in "this" editor instead of asking editor list
            TypeEditor sourceEditor = (TypeEditor)activePart;

            // The cast is needed because TypeEditor.getPOU is not declared as returning POU here.
            source = (POU)sourceEditor.getPOU();
        }
        return source;
    }

    /**
     * Checks if the action has to enable
     * 
     * @param actionAttributes
     * @return true if the action has to enable
     */
    public static boolean checkIsEnabled(Map<String, Object> actionAttributes)
    {
        // Runs against the active page, so it must be called on the UI thread while a workbench
        // window is open.
        IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().
                getActivePart();
        POU source = getSource(activePart);
        // Source is null for parts that do not provide a POU
        if(source != null)
        {
            // Only consulted when a POU exists; a part without a POU skips the active-project
            // check.
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(source);

            // Disable if the project is not an active project
            if(!pasProject.isActive())
            {
                return false;
            }
        }

        // page is a ladder page, and a ladder node is selected
        // allow the menu item for this case
        if(activePart instanceof SplitEditorMain)
        {
            // A split editor whose bottom half is a ladder editor is enabled without resolving a
            // link, so a later click may still show the "not valid" error box.
            SplitEditorMain se = (SplitEditorMain)activePart;
            if(se.getBottomEditor() instanceof LadderEditor)
            {
                return true;
            }
        }

        // Resolving the link here can open an error dialog when a split editor has no ladder
        // selection, because getLinkForSelection reports that case itself.
        if(getLinkForSelection(actionAttributes) == null)
        {
            return false;
        }
        
        return true;
    }

    /**
     * Get the cross reference link.
     * 
     * @param actionAttributes
     * @return link to be searched
     */
    public static Link getLinkForSelection(Map<String, Object> actionAttributes)
    {
        // Returns null when nothing usable is selected; the ladder path also shows an error box
        // before returning.
        Link link = null;

        IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().
                getActivePart();
        POU source = getSource(activePart);
        // Null attributes together with a split editor mean the ladder path; the cast below
        // assumes the bottom editor is a LadderEditor.
        if(activePart instanceof SplitEditorMain &&
            actionAttributes == null)
        {
            SplitEditorMain splitEditor = (SplitEditorMain)activePart;
            POU pou = splitEditor.getPOU();
            LadderEditor ladEd = (LadderEditor)splitEditor.getBottomEditor();
            LadderNodeSelectionInfo.LadderNodeInfo info = LadderNodeSelectionInfo.
                getSelectedLadderNodeInfo(ladEd, pou);

            if(info == null)
            {
                //
                // Nothing usable is selected in the ladder editor, open
                // the error dialog
                //
                GUIUtilities.showErrorBox("",
                    Messages.ReferencesDialog_LABEL_NotValifForReferences);
                return null;
            }

            IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(source);

            IEC1131CrossRefenceLinkGetter linkGetter =
                new IEC1131CrossRefenceLinkGetter();
            link = linkGetter.
                getLinkToCrossRef(project, source.getName(), info.getNode(), info.getName());
        }
        else
        {
            // With any other part, actionAttributes must not be null, or this call throws.
            TextNode astNode = (TextNode)actionAttributes.get("NODE");
            if(astNode != null)
            {

                // Here source must be non-null for getPasProject and getName to work, so the
                // active part has to be one of the editors getSource recognises.
                IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(source);

                IEC1131CrossRefenceLinkGetter linkGetter =
                    new IEC1131CrossRefenceLinkGetter();
                link = linkGetter.
                    getLinkToCrossRef(project, source.getName(), astNode, (String)actionAttributes.get("TEXT"));
            }

        }
        return link;
    }

    /**
     * Get the action attributes
     * 
     * @param activePart Active editor
     * @return action attributes
     */
    public static Map<String, Object> getActionAttributes(IWorkbenchPart activePart)
    {
        // Returns null for non-editor parts and for editors that are not source editors.
        IEditorPart myEditor = null;
        Map<String, Object> actionAttributes = null;

        if(!(activePart instanceof IEditorPart))
        {
            return actionAttributes;
        }
        if(activePart instanceof SplitEditorMain)
        {
            // A split editor hands over the attributes of whichever contained editor currently has
            // focus.
            myEditor = ((SplitEditorMain)activePart).getActiveContainedEditor();
        }
        else
        {
            myEditor = (IEditorPart)activePart;
        }

        if(myEditor instanceof ASourceEditor)
        {
            actionAttributes = ((ASourceEditor)myEditor).getActionAttributes();
        }
        return actionAttributes;
    }

    /**
     * Opens the cross reference view, either for a whole POU (when the selected node is a PPou) or
     * for a single variable. Does nothing when source is null.
     */
    public static void openClassReferenceTab(POU source, Link link,
        Map<String, Object> actionAttributes)
    {
        if( source instanceof POU)
        {
            IPasProject project =
                PlatformLogicPlugin.getProjectManager().getPasProject(source);

            LinkResolverService service = LinkResolverService.getInstance();

            TextNode astNode = null;
            if(actionAttributes != null)
            {
                astNode = (TextNode)actionAttributes.get("NODE");
            }

            if(astNode instanceof PPou)
            {
                // The name is taken from the full link before it is shortened below, so it still
                // contains the POU element.
                String name = service.getDisplayableFormat(project,
                    ILinkResolver.DisplayFormat.INSTANCE_PATH, link);

                // Get the complete link minus the last element
                link = CrossReferenceUtils.getPartialLinkForPou(link);

                CrossReferenceBean bean = new CrossReferenceBean(
                    ProjectNavigation.getPOUByName(project.getModel(), name),
                    link, ICrossReferenceDataService.CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK,
                    project, name);
                CrossReferenceController.runCrossReference(bean);
            }
            else
            {
                // The tail type is read before removeTailTypes strips it from the link.
                String type = link.getTail().getType();
                // The partial link is built from the original link, before its tail types are
                // removed.
                Link varLink = CrossReferenceUtils.getPartialLinkForVar(project,
                    link);
                StringBuilder nameAndType = new StringBuilder(service.getDisplayableFormat(
                    project, ILinkResolver.DisplayFormat.INSTANCE_PATH, link));
                nameAndType.append(COMMA_SPACE).append(type);

                // If the variable is a basic member of a promoted or segmented variable,
                // provide the IMInterface of the last member so that View Resolver can
                // add members based on the link provided by CrossReferenceConstructor.
                // Else the returned IMInterface is used by View Resolver to obtain the members
                link = link.removeTailTypes();

                // Resolve the link in Declared format to get the IMInterface of
                // a Basic member
                ILinkResolver resolver = service.getResolver(link);
                // The IEC 1131 resolver is called with false so that it resolves in the Declared
                // form described above; any other resolver uses its default resolve.
                IMInterface resolvedLink = resolver instanceof IEC1131DomainResolver ?
                        ((IEC1131DomainResolver) resolver).resolve(project, link, false).getInterface() :
                            resolver.resolve(project, link).getInterface();

                CrossReferenceBean bean = new CrossReferenceBean(resolvedLink, varLink,
                        ICrossReferenceDataService.CrossReferenceTargetIdentifier.IEC1131_VAR,
                            project, nameAndType.toString());
                CrossReferenceController.runCrossReference(bean);
            }
        }
    }
}
