/*
 * Expands or collapses the whole tree on the outline view's current page. The direction comes from
 * a boolean command parameter. Nothing happens unless the outline view is open and its current
 * page is a tree outline page.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.outline.ATreeOutlinePage;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.views.contentoutline.ContentOutline;

public class OutlineTreeViewExpandCollapseAllHandler extends AbstractHandler implements IHandler {

    /**
     * Command parameter whose value chooses the direction: "true" expands the tree and anything
     * else collapses it.
     */
    private static final String EXPAND_COLLAPSE_TREE_OUTLINE_COMMAND_PARAMETER_ID = "com.dravera.pas.motion.common.gui.outlineExpandCollapseAllExpandParameter"; //$NON-NLS-1$
    private static final String OUTLINE_VIEW_ID = "com.dravera.pas.motion.common.views.ContentOutline"; //$NON-NLS-1$

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        final String param = event.getParameter(EXPAND_COLLAPSE_TREE_OUTLINE_COMMAND_PARAMETER_ID);
        // parseBoolean gives true only for "true" in any letter case; a missing parameter (null)
        // gives false, so the tree collapses.
        final boolean expand = Boolean.parseBoolean(param);

        final IViewPart view = GUIUtils.getView(OUTLINE_VIEW_ID);
        // getView returns null when the view is not open, and the handler then does nothing.
        if ((view != null) && (view instanceof ContentOutline)) {
            final ContentOutline co = (ContentOutline) view;

            // Other outline pages, including the default page shown when no editor supplies an
            // outline, are ignored.
            if (co.getCurrentPage() instanceof ATreeOutlinePage) {
                final ATreeOutlinePage top = (ATreeOutlinePage) co.getCurrentPage();
                if (expand) {
                    top.getTree().expandAll();
                } else {
                    top.getTree().collapseAll();
                }
            }
        }
        return null;
    }
}
