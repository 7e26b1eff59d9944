/*
 * Supplies the text, icons and foreground colour for the application parameter editor's tree,
 * whose rows are parameters and parameter groups. Path and value text come from the project's
 * APController, while the type, comment and group name come from the model. Icons are chosen from
 * problem markers only while the project is active, and a group without a marker of its own takes
 * the worst severity among its parameters. When a parameter has no comment and values can be
 * edited, a placeholder message replaces the comment. The same condition selects a lazily created
 * colour for column 5, and dispose releases that colour.
 */
package com.dravera.pas.iec1131.aparameters.editor;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Label provider for the application parameters editor.
 *
 */
public class ApplicationParametersEditorLabelProvider extends LabelProvider implements ITableColorProvider, ITableLabelProvider {

    /**
     * The current PAS project.
     */
    private final IPasProject _pasProject;

    /**
     * Used to store color for displaying messages.
     */
    private org.eclipse.swt.graphics.Color messageColor;

    /**
     * Creates a label provider for ApplicationParametersEditor.
     * 
     * @param pasProject
     *            Current PAS project.
     */
    public ApplicationParametersEditorLabelProvider(final IPasProject pasProject) {
        _pasProject = pasProject;
    }

    /**
     * Returns the message color for column 5 when the message is shown, otherwise the default color.
     */
    @Override
    public Color getForeground(final Object element, final int columnIndex) {
        // Only parameter rows get a custom colour; groups and all other columns fall through to
        // the default.
        if (element instanceof ApplicationParameter) {
            ApplicationParameter applicationParameter = (ApplicationParameter) element;

            switch (columnIndex) {
            case 5: {
                // This is the same condition as the placeholder text, but here it is checked on
                // the raw comment, without tab conversion.
                if (shouldShowMessage(applicationParameter.getComment())) {
                    return getMessageColor();
                }
            }
                break;
            default:
                break;
            }
        }
        // null means the viewer's default foreground.
        return null;
    }

    @Override
    public Color getBackground(final Object element, final int columnIndex) {
        // null keeps the default background for every cell.
        return null;
    }

    @Override
    public Image getColumnImage(final Object element, final int columnIndex) {
        if (element instanceof ApplicationParameter) {
            ApplicationParameter applicationParameter = (ApplicationParameter) element;

            switch (columnIndex) {
            case 0:

                // Marker icons appear only while the project is active. Otherwise the case falls
                // through to default and no image is shown.
                if (_pasProject.isActive()) {
                    IMarker marker = APMarkerUtil.getMarker(_pasProject, applicationParameter);
                    // A severity of -1 stands for "no marker" and is passed on, together with the
                    // quick-fix flag, to pick the image.
                    int severity = (marker == null) ? -1 : marker.getAttribute(IMarker.SEVERITY, -1);
                    boolean quickFixAvailable = APMarkerUtil.isQuickFixAvailable(marker);
                    return AParametersPlugin.getMarkerImage(severity, quickFixAvailable);
                }
            default:
                break;
            }
        } else if (element instanceof APGroup) {
            APGroup group = (APGroup) element;
            switch (columnIndex) {
            case 0: {
                boolean useInheritedIcon = false;
                int severity;
                Image groupImage = AParametersPlugin.getAPGroupImage();
                // For an inactive project, the plain group image is returned without an overlay.
                if (_pasProject.isActive()) {
                    IMarker marker = APMarkerUtil.getMarker(_pasProject, group);
                    // Use marker for image.
                    if (marker != null) {
                        // A marker on the group itself takes precedence over the severities of its
                        // parameters.
                        severity = marker.getAttribute(IMarker.SEVERITY, -1);
                    } else {
                        // Calculate the highest severity value in the column for the AP-s in the group.
                        severity = APMarkerUtil.getMaxSeverity(_pasProject, group.getParameters());
                        // Only warnings or errors among members give the inherited icon: a worst
                        // member at SEVERITY_WARNING (1) exceeds SEVERITY_INFO (0), while
                        // info-only members do not.
                        useInheritedIcon = severity > IMarker.SEVERITY_INFO;
                    }
                    groupImage = AParametersPlugin.getOverlayedImage(groupImage, severity, useInheritedIcon);
                }

                return groupImage;
            }
            default:
                break;
            }
        }

        return null;
    };

    @Override
    public String getColumnText(final Object element, final int columnIndex) {
        if (element instanceof ApplicationParameter) {
            ApplicationParameter applicationParameter = (ApplicationParameter) element;

            switch (columnIndex) {
            case 0: {
                // The column 0 path and the column 2 value both come from the project's
                // controller, which is fetched anew on each call.
                return getAPController().getFormattedInstancePath(applicationParameter);
            }
            case 1: {
                // Column 1 shows the type string of the parameter's instance link.
                return applicationParameter.getInstanceLink().getType();
            }
            case 2: {
                return getAPController().getDisplayableValue(applicationParameter);
            }
            case 3: {

                // Runs of tabs collapse to one space, so "a\t\tb" shows as "a b". A comment made
                // only of tabs becomes " ", which is not empty and so is not replaced.
                String comment = convertTabsToSpace(applicationParameter.getComment());
                if (shouldShowMessage(comment)) {
                    // APTreeTextFilter skips this exact text when it matches rows, so the
                    // placeholder never makes a row match a query.
                    comment = Messages.ApplicationParametersEditorLabelProvider_CommentMessage;
                }

                return comment;
            }

            default:
                break;
            }
        } else if (element instanceof APGroup) {
            APGroup group = (APGroup) element;
            switch (columnIndex) {
            case 0:
                // Groups show text only in column 0, their name.
                return group.getName();
            default:
                break;
            }

        }

        // null for columns without text, such as column 4 and above for parameters.
        return null;
    }

    @Override
    public void dispose() {
        // The colour exists only if a message was ever coloured, so the null check skips disposal
        // otherwise.
        if (messageColor != null) {
            messageColor.dispose();
        }
        super.dispose();
    };

    /**
     * Gets the color used by messages.
     * 
     * @return Message color.
     */
    private Color getMessageColor() {
        if (messageColor == null) {
            // Created once on the current display, with red, green and blue all 0x57, and reused
            // until dispose.
            messageColor = new Color(Display.getCurrent(), 0x57, 0x57, 0x57);
        }
        return messageColor;
    }

    private APController getAPController() {
        // Looked up on every call, so no controller is cached in this provider.
        return APModelPlugin.getDefault().getAPController(_pasProject);
    }

    private String convertTabsToSpace(final String text) {
        // Null passes through as null; the regex "\t+" matches each run of tabs.
        return text == null ? null : text.replaceAll("\t+", " "); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Determines if message should be shown.
     * 
     * @param comment
     *            Addition comments to the AP value.
     * @return <code>true</code> if should show. <code>false</code> otherwise.
     */
    private boolean shouldShowMessage(final String comment) {
        // Any non-empty comment suppresses the message. A null or empty one shows it only when the
        // project's values can be edited.
        if ((comment != null) && !comment.isEmpty()) {
            return false;
        }

        // No comments.
        return ApplicationParameterUtils.canEditValues(_pasProject);
    }
}
