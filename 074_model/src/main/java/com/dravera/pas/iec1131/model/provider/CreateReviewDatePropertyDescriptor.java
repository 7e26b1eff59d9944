package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.utils.Utils;

import java.util.Date;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/*
 * This descriptor extends the review date label by a hint to update the review
 * when the program was modified after the review date.
 */
public class CreateReviewDatePropertyDescriptor extends ItemPropertyDescriptor {

	/**
	 * This constructor inherits from ItemPropertyDescriptor
	 */
	public CreateReviewDatePropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}
	
	@Override
	public IItemLabelProvider getLabelProvider(Object object) {
		// i.e. an eObject that has a review date property representation in its properties list
		if (ProgPackage.eINSTANCE.getProgram().isInstance(object)) { 
			
			final Program pou = (Program) object;
			// getText receives the property value, but the hint depends on the program captured
			// here.
			return new IItemLabelProvider() {
				
				@Override
				public Object getImage(Object object) {
					return itemDelegator.getImage(object);
				}
				
				@Override
				public String getText(Object object) {
					// Date values are formatted with Utils.formatDate; any other value uses the
					// delegator's text.
					String dateWithUserGuidance = object instanceof Date?
							Utils.formatDate(object) : itemDelegator.getText(object);

					// The hint is added only when a review date exists and is earlier than the
					// last modification date. A program without a review date shows the plain
					// value.
					if(pou.getReviewDate() != null && pou.getReviewDate().before(pou.getLastModificationDate())){
						dateWithUserGuidance += " " + ResourceMessages.MSG_CLICK_REVEAL_UPDATE_BUTTON;
					}
					
					return dateWithUserGuidance;
				}
			};
		}
		// Objects that are not programs keep the default label provider.
		return super.getLabelProvider(object);
	}
}
