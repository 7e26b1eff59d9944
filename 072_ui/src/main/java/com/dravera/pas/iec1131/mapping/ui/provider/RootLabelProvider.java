/*
 * Supplies images, plain text and styled text for the nodes built by RootContentProvider and for
 * the variables beneath them. Fixed nodes get fixed labels and icons. When the project is active,
 * the application, POU and multi icons are overlaid with a marker severity. Variables get "name :
 * type" text, and a background colour when they are mapped. The mapping type given to
 * setMappingType feeds both the image overlays and the severity lookups, so it should be set
 * before labels are requested. getStyledText builds on getUndecoratedText, which falls back to the
 * superclass for elements it does not recognise.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.logic.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.GlobalVarNodeWrapper;
import com.dravera.pas.iec1131.mapping.ui.MultiWrapper;
import com.dravera.pas.iec1131.mapping.ui.POUsWrapper;
import com.dravera.pas.iec1131.mapping.ui.resources.PluginTexts;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IUndecoratedTextProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

public class RootLabelProvider extends AbstractICMLabelProvider implements IMappingTypeAware,
DelegatingStyledCellLabelProvider.IStyledLabelProvider, IUndecoratedTextProvider
{

    /**
     * Null until setMappingType is called; it is passed on to every overlay and marker-severity
     * call.
     */
    private CompleteMappingEditorConstants.MappingType mappingType;


    /**
     * {@inheritDoc}
     *
     * @see IMappingTypeAware#setMappingType(MappingType)
     */
    public void setMappingType(final CompleteMappingEditorConstants.MappingType mappingType)
    {
        // Set by the editor to match the mapping view; no labels are cached, so later calls use
        // the new type.
        this.mappingType = mappingType;
    }

    /**
     * {@inheritDoc}
     *
     * @see AbstractICMLabelProvider#getImage(Object)
     */
    @Override
    public Image getImage(final Object element)
    {
        // Each branch assigns the image. Elements matching none of the wrapper types take the
        // superclass image, overlaid for the mapping type and the element itself.
        Image image = null;

        if (element instanceof ProjectNodeWrapper)
        {
            ProjectNodeWrapper projectNodeWrapper = (ProjectNodeWrapper) element;
            Project project = projectNodeWrapper.getProject();

            // Active and inactive projects get different bundled icons. Assert.isNotNull throws if
            // the bundle lacks the icon, before the image is used.
            if (ProjectManagmentProviderGetter.getSingletonProvider().isActive(project))
            {
                Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif"));
                image = PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/Project.gif");
            }
            else
            {
                Assert.isNotNull(PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif"));
                image = PlatformUIPlugin.getDefault().getBundledImage("/icons/full/obj16/InactiveProject.gif");
            }
        }

        else if (element instanceof GlobalVarNodeWrapper)
        {
            image = Activator.getDefault().getImageRegistry().get("images.global_editor.gif");
            // The global-variables icon is overlaid according to the mapping type and the
            // GlobalVariables object the node holds.
            image = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image, mappingType,
                    ((GlobalVarNodeWrapper) element).getGlobalVar());
        }

        else if (element instanceof AppsWrapper)
        {
            image = com.dravera.pas.iec1131.mapping.ui.Activator.getDefault().getImageRegistry()
                    .get("images.shared.application.gif");
            Project project = ((AppsWrapper) element).getProject();
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
            // An inactive project keeps the plain icon, with no severity overlay.
            if (pasProject.isActive())
            {
                // The applications node covers both domains, so it shows the higher severity; for
                // example, IEC 1131 severity 1 and multi severity 2 give an overlay for 2.
                int severity = Math.max(getIEC1131Severity(pasProject), getMultiSeverity(pasProject));
                image = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image, severity, true);
            }
        }
        else if (element instanceof POUsWrapper)
        {
            image = com.dravera.pas.iec1131.mapping.ui.Activator.getDefault().getImageRegistry()
                    .get("images.shared.application.gif");
            Project project = ((POUsWrapper) element).getPOUContainer().getProject();
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
            if (pasProject.isActive())
            {
                // The POU node reflects only the IEC 1131 domain's markers.
                image = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image,
                        getIEC1131Severity(pasProject), true);
            }
        }
        else if (element instanceof MultiWrapper)
        {
            image = com.dravera.pas.iec1131.mapping.ui.Activator.getDefault().getImageRegistry()
                    .get("images.shared.multi.gif");
            Project project = ((MultiWrapper) element).getPasMultiProgram().getProject();
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
            if (pasProject.isActive())
            {
                // The multi node reflects only the multi domain's markers.
                image = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image,
                        getMultiSeverity(pasProject), true);
            }
        }
        else
            image = com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(super.getImage(element),
                    mappingType, element);

        return image;
    }

    /**
     * {@inheritDoc}
     *
     * @see IUndecoratedTextProvider#getUndecoratedText(Object)
     */
    public String getUndecoratedText(final Object element)
    {
        // Fixed nodes return constant texts, and the project node returns the project's name.
        if (element instanceof ProjectNodeWrapper)
        {
            ProjectNodeWrapper nodeWrapper = (ProjectNodeWrapper) element;
            return nodeWrapper.getProject().getName();
        }
        if (element instanceof GlobalVarNodeWrapper)
            return ResourceMessages.GLOBAL_VARIABLES;
        if (element instanceof AppsWrapper)
            return PluginTexts.MappingEditorTree_FIXED_NODE_Application;
        if (element instanceof POUsWrapper)
            return PluginTexts.MappingEditorTree_FIXED_NODE_POUs;
        if (element instanceof MultiWrapper)
            return PluginTexts.MappingEditorTree_FIXED_NODE_MULTI;

        // Assemble the text
        StringBuilder name = new StringBuilder();

        // Array ranges are shown as "interface name : " followed by the element type. For a SAFE
        // range whose type is not user-defined, "SAFE" is prefixed to the type string with no
        // space between.
        if (element instanceof ArrayRangeWrapper)
        {
            ArrayRangeWrapper arrayRangeWrapper = (ArrayRangeWrapper) element;
            name.append(arrayRangeWrapper.getInterfaceName());
            name.append(' ').append(':').append(' ');

            AIfaceDataType datatype = arrayRangeWrapper.getDatatype();
            Safetytype safetytype = arrayRangeWrapper.getArrayVar().getSafetytype();
            if (!(datatype instanceof IfaceDataTypeUserDefined) && (safetytype == Safetytype.SAFE))
                name.append("SAFE");

            // For a full array type, the element type is named, not the array type.
            if (datatype instanceof IfaceDataTypeArray)
                datatype = ((IfaceDataTypeArray) datatype).getArrayType();
            name.append(DatatypeUtilities.getStringForDatatype(datatype));
        }
        else if (element instanceof IMAbstractVariable)
        {
            IMAbstractVariable domainObject = (IMAbstractVariable) element;

            String displayName = domainObject.getDisplayName();
            // Only the text after the first dot is kept; for example, "G.Motor1" becomes "Motor1"
            // and "A.B.C" becomes "B.C". With no dot, indexOf gives -1, so the whole name is kept.
            name.append(displayName.substring(displayName.indexOf('.') + 1, displayName.length()));
            name.append(' ').append(':').append(' ');

            // The full type string is used here, unlike the array-range branch.
            name.append(DatatypeUtilities.getFullStringForDataType(domainObject.getDatatype()));
        }

        // If nothing added, get the text from the super class.
        return name.length() > 0 ? name.toString() : super.getText(element);
    }

    /**
     * {@inheritDoc}
     *
     * @see {@link IStyledLabelProvider#getStyledText(Object)}
     */
    public StyledString getStyledText(Object element)
    {
        // The text is computed from the original element before an array range is swapped for its
        // array variable. The range keeps its own label, while the mapped check uses the array
        // variable's link.
        String undecoratedText = getUndecoratedText(element);

        if (element instanceof ArrayRangeWrapper)
            element = ((ArrayRangeWrapper) element).getArrayVar();

        if (element instanceof IMAbstractVariable)
        {
            IMAbstractVariable domainObject = (IMAbstractVariable) element;
            Project project = domainObject.getProject();
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
            IMapper mapper = MapperFactory.getMapper(pasProject);
            // The project's mapper decides whether the variable's link is mapped; unmapped
            // variables get unstyled text.
            if (mapper.isMapped(domainObject.getLink()))
            {
                // Captured as final for the styler. Input variables get the MAPPED_AND_DISABLED
                // background, and all others get MAPPED_AND_ENABLED.
                final boolean input = domainObject.isInput();

                return new StyledString(undecoratedText, new StyledString.Styler()
                {

                    public void applyStyles(TextStyle textStyle)
                    {
                        textStyle.background = input ? MAPPED_AND_DISABLED : MAPPED_AND_ENABLED;
                    }

                });

            }

        }

        return new StyledString(undecoratedText);
    }

    /**
     * Severity of markers across a whole domain, found through a link that names only that domain;
     * both helpers depend on the current mapping type.
     */
    private int getIEC1131Severity(IPasProject pasProject)
    {
        return MappingMarkerUtil.getSeverity(pasProject, mappingType, new Link(Link.Domain.IEC1131));
    }

    private int getMultiSeverity(IPasProject pasProject)
    {
        return MappingMarkerUtil.getSeverity(pasProject, mappingType, new Link(Link.Domain.MULTI));
    }

}
