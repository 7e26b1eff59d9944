/*
 * Supplies property-sheet descriptors that make two features, with IDs 8 and 10 (marked Author and
 * Comment), editable through a multi-line dialog for programs, containers and global-variable
 * objects of the active project. The sheet first asks canCreatePropertyDescriptior, which filters
 * by object type, active project and feature ID, and then calls createPropertyDescriptor, whose
 * descriptor builds the cell editor on demand. Both steps turn the item descriptor into a numeric
 * feature ID through deriveFeatureID. After a dialog closes, a changed value triggers a
 * link-change notification for the object's name, and for containers a new last-modification date.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.platform.gui.internal.properties.IPropertySourceProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;
import com.dravera.pas.platform.model.property.validation.AuthorValidator;
import com.dravera.pas.platform.model.property.validation.CommentValidator;

import java.util.Collections;
import java.util.Optional;

import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class IEC1131PropertySourceProvider implements IPropertySourceProvider
{
    /**
     * Descriptor whose editor choice depends on the object's type, the feature ID and, for
     * programs, a refactor permission; properties it does not special-case fall back to the
     * platform editor.
     */
    private class IEC1131PropertyDescriptor extends PlatformPropertyDescriptor
    {
        public IEC1131PropertyDescriptor(Object object_, IItemPropertyDescriptor itemPropertyDescriptor)
        {
            super(object_, itemPropertyDescriptor);
        }

        @Override
        public CellEditor createPropertyEditor(Composite composite)
        {
            // Unsettable or single-line properties get no editor at all and show as read-only;
            // only settable multi-line ones reach the type and feature checks below.
            if (canSetProperty(getObjectForThisProperty()) && itemPropertyDescriptor.isMultiLine(getObjectForThisProperty()))
            {
                if (getObjectForThisProperty() instanceof Program)
                {
                    Program program = (Program)getObjectForThisProperty();
                    Optional<Integer> featureIDOptional = deriveFeatureID(program, itemPropertyDescriptor);
                    // A missing feature ID becomes -1, which matches no case, so the switch is
                    // left and the default editor returned at the end of the method is used.
                    switch (featureIDOptional.orElse(-1)) {
                        // Author
                        case 8:
                            // Without refactor permission the program's author is not editable:
                            // this case returns null rather than falling back to the default
                            // editor.
                            if (program != null && PermissionsUtils.canDo(program, FeatureEnumeration.REFACTOR))
                            {
                                return new ExtendedDialogCellEditor(composite,this.getEditLabelProvider())
                                {

                                    @Override
                                    protected Object openDialogBox(Control cellEditorWindow)
                                    {
                                        // The author is read before the dialog opens so it can be
                                        // compared with the value the program holds once the
                                        // dialog has returned; only a difference leads to the
                                        // notification.
                                        final String author = program.getAuthor();
                                        AuthorValidator nameValidator = new AuthorValidator(null,program);
                                        Object updatedObject =
                                            IEC1131PropertyDescriptor.this.new MultiLineExtendedDialogCellEditor(composite,
                                                getEditLabelProvider(),program,null,nameValidator)
                                                .openDialogBox(cellEditorWindow);
                                        if (!program.getAuthor().equals(author))
                                        {
                                            // Tells link listeners in the IEC1131 domain that the
                                            // object with the program's name changed, within the
                                            // program's own project.
                                            PlatformLinkNotifier.getInstance().notifyObjectsChanged(PlatformLogicPlugin
                                                .getProjectManager().getPasProject(program.getProject()),
                                                Link.Domain.IEC1131,Collections.singletonList(new Link(null,program.getName())));

                                        }
                                        return updatedObject;
                                    }
                                };
                            }
                            return null;
                    }
                }
                else
                {
                    // Global variables are matched by their implementation class here, so only
                    // that implementation gets the dialog editors.
                    if (getObjectForThisProperty() instanceof IEC1131Container ||
                        getObjectForThisProperty() instanceof GlobalVariablesImpl)
                    {
                        // The container is captured by the anonymous editors below, so the dialog
                        // and the change check both act on this same object.
                        PVersionObject container = (PVersionObject)object;
                        Optional<Integer> featureIDOptional = deriveFeatureID(container, itemPropertyDescriptor);
                        // Both cases return their own editor, so any other feature ID drops to the
                        // default editor below; unlike the program branch, no permission is
                        // checked.
                        switch (featureIDOptional.orElse(-1)) {
                            // Author
                            case 8:
                                return new ExtendedDialogCellEditor(composite,this.getEditLabelProvider())
                                {
                                    @Override
                                    protected Object openDialogBox(Control cellEditorWindow)
                                    {
                                        final String author = container.getAuthor();
                                        AuthorValidator nameValidator = new AuthorValidator(null,container);
                                        Object updatedObject =
                                            IEC1131PropertyDescriptor.this.new MultiLineExtendedDialogCellEditor(composite,
                                                getEditLabelProvider(),container,null,nameValidator)
                                                .openDialogBox(cellEditorWindow);
                                        if (!container.getAuthor().equals(author))
                                        {
                                            PlatformLinkNotifier.getInstance().notifyObjectsChanged(PlatformLogicPlugin
                                                .getProjectManager().getPasProject(container.getProject()),
                                                Link.Domain.IEC1131,Collections.singletonList(new Link(null, container.getName())));
                                            // Only container edits update the modification date;
                                            // the program branch above leaves it unchanged.
                                            IEC1131TEDUtils.setLastModificationDate(container);
                                        }
                                        return updatedObject;
                                    }
                                };
                                // Comment
                            case 10:
                                return new ExtendedDialogCellEditor(composite,this.getEditLabelProvider())
                                {
                                    @Override
                                    protected Object openDialogBox(Control cellEditorWindow)
                                    {
                                        final String comment = container.getComment();
                                        CommentValidator commentValidator = new CommentValidator(null,container);
                                        Object updatedObject =
                                            IEC1131PropertyDescriptor.this.new MultiLineExtendedDialogCellEditor(composite,
                                                getEditLabelProvider(),container,null,commentValidator)
                                                .openDialogBox(cellEditorWindow);
                                        // Same before-and-after comparison as for the author,
                                        // applied to the comment.
                                        if (!container.getComment().equals(comment))
                                        {
                                            PlatformLinkNotifier.getInstance().notifyObjectsChanged(PlatformLogicPlugin
                                                .getProjectManager().getPasProject(container.getProject()),
                                                Link.Domain.IEC1131,Collections
                                                    .singletonList(new Link(null, container.getName())));
                                            IEC1131TEDUtils.setLastModificationDate(container);
                                        }
                                        return updatedObject;
                                    }
                                };
                        }
                    }
                }
                return super.createPropertyEditor(composite);
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Each call builds a new descriptor bound to the given object and item descriptor; nothing is
     * cached.
     */
    @Override
    public IPropertyDescriptor createPropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertySource)
    {
        return new IEC1131PropertyDescriptor(object, itemPropertySource);
    }

    /**
     * Example: a descriptor whose feature is an EStructuralFeature with ID 10 yields
     * Optional.of(10); a feature of any other kind, or null, yields an empty Optional, which
     * callers turn into -1.
     */
    private Optional<Integer> deriveFeatureID(Object object, IItemPropertyDescriptor itemPropertyDescriptor)
    {
        Optional<Integer> featureIDOptional = Optional.empty();
        Object feature = itemPropertyDescriptor.getFeature(object);
        if (feature instanceof EStructuralFeature)
        {
            featureIDOptional = Optional.of(((EStructuralFeature)feature).getFeatureID());
        }
        return featureIDOptional;
    }

    @Override
    public boolean canCreatePropertyDescriptior(Object object, IItemPropertyDescriptor itemPropertyDescriptor)
    {
        // Accepts only these four object kinds, and only when they belong to the active project;
        // anything else gets no descriptor from this provider.
        if(object instanceof Program 
                || object instanceof POUContainerFolder 
                || object instanceof TypeContainerFolder
                || object instanceof GlobalVariablesImpl)
        {
            EObject eObject = (EObject)object;
            if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(eObject))
            {
                Optional<Integer> featureIDOptional = deriveFeatureID(eObject, itemPropertyDescriptor);
                // IDs 8 and 10 are accepted; every other ID, including -1 for an unknown feature,
                // falls through to false.
                switch (featureIDOptional.orElse(-1)) {
                // Author
                case 8:
                    return true;
                // Comment
                case 10:
                    return true;
                }
            } 
        }
        return false;
    }
}
