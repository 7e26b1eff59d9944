/*
 * Builds the pmulti tree for a domain object: it finds the root block instance of the page that
 * contains the object and places that page's instance tree under a fresh pmulti root.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;

/**
 * The instance tree of the page that holds a pmulti variable, under the pmulti root.
 */
public class MultiDomainObjectOrganizerStrategy implements IInstanceTreeOrganizerStrategy<MultiDomainObject> {

	private final MultiDomainObject _object;

	public MultiDomainObjectOrganizerStrategy(MultiDomainObject object) {
		_object = object;
	}

	@Override
	public IPlatformInstanceTreeNode getRoot() {
		IPlatformInstanceTreeNode root = new ProjectOrganizerStrategy().createMultiRoot();
		// An object on no page, or a page whose root instance the project's
		// MultiInstanceController does not find, yields the bare root with no children.
		if (_object.getContainingPage() != null) {
			TBlockInstance pageInstance = MultiInstanceController.getInstance(_object.getProject())
					.findRootInstance(_object.getContainingPage());
			if (pageInstance != null) {
				root.addChild(MultiInstanceTreeHelper.getInstanceTreeForPage(pageInstance));
			}
		}
		return root;
	}

}
