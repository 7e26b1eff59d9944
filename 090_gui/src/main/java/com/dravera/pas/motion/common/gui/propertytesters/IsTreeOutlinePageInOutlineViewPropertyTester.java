package com.dravera.pas.motion.common.gui.propertytesters;

import com.dravera.pas.motion.common.gui.outline.ATreeOutlinePage;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.contentoutline.ContentOutline;

/**
 * Checks whether the content outline view currently shows a tree outline page
 */
public class IsTreeOutlinePageInOutlineViewPropertyTester extends PropertyTester {

	public IsTreeOutlinePageInOutlineViewPropertyTester() {
		// do nothing here
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
    * receiver Current selection property
	 */
	@Override
   public boolean test(java.lang.Object receiver,
					java.lang.String property,
					java.lang.Object[] args,
					java.lang.Object expectedValue)
	{
		// The view is looked up by this ID; a missing view gives false.
		IViewPart view = GUIUtils.getView("com.dravera.pas.motion.common.views.ContentOutline"); //$NON-NLS-1$
		if (view != null){
			if (view instanceof ContentOutline){
				ContentOutline c = (ContentOutline) view;
				IPage currentPage = c.getCurrentPage();
				// True when the current page is an ATreeOutlinePage or a subclass of it.
				if (currentPage instanceof ATreeOutlinePage){
					return true;
				}
			}
		}
		return false;
	}
}
