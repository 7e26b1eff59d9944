package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PObject;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is an implementation of the EMF edit item provider interfaces. It
 * represents Program MODEL (@see Program) in the project tree.
 */
public class ProgramItemProvider
extends POUItemProvider
implements	IEditingDomainItemProvider,
IStructuredItemContentProvider,
ITreeItemContentProvider,
IItemLabelProvider,
IItemPropertySource {

	/**
	 * This constructor instantiates a new ProgramItemProvider instance.
	 * See super constructor for information about parameters
	 */
	public ProgramItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Suffixes that getText appends after the name in the tree.
	 */
	public static String TREE_PROGRAM_ABBREV = "[PRG]";
	public static String TREE_FUNCTIONBLOCK_ABBREV = "[FB]";
	public static String TREE_FUNCTION_ABBREV = "[FUN]";

	// ------------------------------------------------------------------------
	//
	// IMPLEMENTATION OF IITEMPROPERTYSOURCE
	//
	// ------------------------------------------------------------------------

	/** Adds the reviewer name and review date descriptors to those of the superclass. */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once and cached for every object this provider serves. The superclass
		// call fills it through the add methods overridden here, so the empty overrides leave out
		// the comment and creation date entries. The reviewer name and review date entries come
		// last.
		if (this.itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addReviewerNamePropertyDescriptor(object);
			addReviewDatePropertyDescriptor(object);
		}
		return this.itemPropertyDescriptors;
	}

	/** Overrides functionality of superclass. See super methods for general info. */
	protected void addCommentPropertyDescriptor(Object object) { }

	/** Overrides functionality of superclass. See super methods for general info. */
	protected void addCreationDatePropertyDescriptor(Object object) { }


	/** Overrides functionality of superclass. See super methods for general info. */
	protected void addLanguagePropertyDescriptor(Object object) {
		// The root adapter factory is passed so property values are labelled through the composed
		// factory rather than this provider alone.
		this.itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_HalPouSource_language_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description",  //$NON-NLS-1$
						"_UI_HalPouSource_language_feature",  //$NON-NLS-1$
						"_UI_HalPouSource_type"),  //$NON-NLS-1$
						SystementitiesPackage.Literals.HAL_POU_SOURCE__LANGUAGE,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/** Overrides functionality of superclass. See super methods for general info. */
	protected void addTypePropertyDescriptor(Object object) {
		// The type is shown in the property sheet but cannot be edited there.
		this.itemPropertyDescriptors.add(createItemPropertyDescriptor(
				((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Program_type_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description",  //$NON-NLS-1$
						"_UI_Program_type_feature",  //$NON-NLS-1$
						"_UI_Program_type"),  //$NON-NLS-1$
						ProgPackage.Literals.PROGRAM__TYPE,
						false, //!!!!!!!!!!!! READ only
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}

	/** Overrides functionality of superclass. See super methods for general info. */
	protected void addVarFileLocationPropertyDescriptor(Object object) {
		this.itemPropertyDescriptors.add(
				createItemPropertyDescriptor(
						((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_HalPouSource_varFileLocation_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description",  //$NON-NLS-1$
								"_UI_HalPouSource_varFileLocation_feature",  //$NON-NLS-1$
								"_UI_HalPouSource_type"),  //$NON-NLS-1$
								SystementitiesPackage.Literals.HAL_POU_SOURCE__VAR_FILE_LOCATION,
								true,
								false,
								false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
								null,
								null));
	}

	/** Overrides functionality of superclass. See super methods for general info. */
	protected void addSourceFileLocationPropertyDescriptor(Object object) {
		this.itemPropertyDescriptors.add(
				createItemPropertyDescriptor(
						((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_HalPouSource_sourceFileLocation_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description",  //$NON-NLS-1$
								"_UI_HalPouSource_sourceFileLocation_feature",  //$NON-NLS-1$
								"_UI_HalPouSource_type"),  //$NON-NLS-1$
								SystementitiesPackage.Literals.HAL_POU_SOURCE__SOURCE_FILE_LOCATION,
								true,
								false,
								false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
								null,
								null));
	}
	
	/** Overrides functionality of superclass. See super methods for general info. */
	protected void addHiddenPropertyDescriptor(Object object) {
		this.itemPropertyDescriptors.add(
				createItemPropertyDescriptor(
						((ComposeableAdapterFactory)this.adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Program_hidden_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description",  //$NON-NLS-1$
								"_UI_Program_hidden_feature",  //$NON-NLS-1$
								"_UI_Program_type"),  //$NON-NLS-1$
								ProgPackage.Literals.PROGRAM__HIDDEN,
								true,
								false,
								false,
								ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
								null,
								null));		
	}
	
	protected void addReviewerNamePropertyDescriptor(Object object) {
		this.itemPropertyDescriptors.add(
				createItemPropertyDescriptor(
						((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Program_reviewerName_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description",  //$NON-NLS-1$
								"_UI_Program_reviewerName_feature",  //$NON-NLS-1$
								"_UI_Program_type"),  //$NON-NLS-1$
						ProgPackage.Literals.PROGRAM__REVIEWER_NAME,
						true,
						false,
						false,
						ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
						null,
						null));
	}
	
	/**
	 * Uses CreateReviewDatePropertyDescriptor so the review date label shows the update hint once
	 * the program has changed after the review.
	 */
	protected void addReviewDatePropertyDescriptor(Object object) {
		this.itemPropertyDescriptors.add(
				new CreateReviewDatePropertyDescriptor(
						((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
						getResourceLocator(),
						getString("_UI_Program_reviewDate_feature"), //$NON-NLS-1$
						getString(
								"_UI_PropertyDescriptor_description",  //$NON-NLS-1$
								"_UI_Program_reviewDate_feature",  //$NON-NLS-1$
								"_UI_Program_type"),  //$NON-NLS-1$
								ProgPackage.Literals.PROGRAM__REVIEW_DATE,
								true,
								false,
								false,
								ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
								null,
								null));
	}
	
	// ------------------------------------------------------------------------
	//
	// IMPLEMENTATION OF ITREEITEMCONTENTPROVIDER
	//
	// ------------------------------------------------------------------------

	/** Overrides functionality of superclass. See super methods for general info. */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object)
	{
		// Built once and cached. The protection and certify property children follow those of the
		// superclass and pair with the descriptors added in collectNewChildDescriptors.
		if (this.childrenFeatures == null) {
			super.getChildrenFeatures(object);
			this.childrenFeatures.add(
					SystementitiesPackage.Literals.HAL_POU_SOURCE__POU_PROTECTION_PROPERTY);
			this.childrenFeatures.add(
					ProgPackage.Literals.PROGRAM__CERTIFY_PROPERTY);
		}
		return this.childrenFeatures;
	}

	/** Overrides functionality of superclass. See super methods for general info. */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) { return super.getChildFeature(object, child); }

	// ------------------------------------------------------------------------
	//
	// IMPLEMENTATION OF IITEMLABELPROVIDER
	//
	// ------------------------------------------------------------------------

	/** Overrides functionality of superclass. See super methods for general info. */
	@Override
	public Object getImage(Object object) {		
		String imageKey = "";
		final Program prg = (Program) object;

		imageKey = ModelIconsUtils.getImageKey(prg);

		// A null or empty key gives the program no image at all, not even an overlay.
		if(imageKey == null || imageKey.isEmpty()) {
			return null;
		} else {
			return ModelIconsUtils.overlayImage(object, getResourceLocator().getImage(imageKey));
		}
	}

	/** Overrides functionality of superclass. See super methods for general info. */
	@Override
	public String getText(Object object) {

		// getType() must not return null. The literal is matched against the ProgramType names
		// ignoring case, so a program named Main of program type yields "Main [PRG]". An unmatched
		// type leaves the name followed by one space.
		final String objectType = ((Program)object).getType().getLiteral();
		final String name = ((Program)object).getName();
		final StringBuffer stream = new StringBuffer();

		//string construction
		stream.append(name);
		stream.append(' ');

		//add abbreviation
		if (objectType.equalsIgnoreCase(ProgramType.PROGRAM_LITERAL.getName())) {
			stream.append(TREE_PROGRAM_ABBREV);	

		} else if (objectType.equalsIgnoreCase(ProgramType.FUNCTION_BLOCK_LITERAL.getName())) {
			stream.append(TREE_FUNCTIONBLOCK_ABBREV);		

		} else if (objectType.equalsIgnoreCase(ProgramType.FUNCTION_LITERAL.getName())) {
			stream.append(TREE_FUNCTION_ABBREV);	
		}
		return stream.toString();
	}

	/**
	 * This handles model notifications by calling updateChildren to update any
	 * cached children and by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {

		// Cached children are brought up to date before any viewer notification is fired.
		updateChildren(notification);

		// Feature IDs are relative to Program. The first group only refreshes labels; 21 and 23
		// only refresh children. Both groups return without the superclass call, which handles
		// every other ID.
		switch (notification.getFeatureID( Program.class )) {
		case 18:
		case 19:
		case 20:
		case 22:
		case 24:
		case 25:
		case 26:
			// trigger a notification for the label to be updated
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
			// trigger a children refresh
		case 21:
		case 23:
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
			return;
		}
		super.notifyChanged(notification);		
	}

	/** Overrides functionality of superclass. See super methods for general info. */
	@Override
	protected void collectNewChildDescriptors(
			Collection<Object> newChildDescriptors,
			Object object) 
	{
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// These two descriptors pair with the children features added in getChildrenFeatures.
		newChildDescriptors.add(
				createChildParameter(
						SystementitiesPackage.Literals.HAL_POU_SOURCE__POU_PROTECTION_PROPERTY,
						SystementitiesFactory.eINSTANCE.createPOUProtectionProperty()));

		newChildDescriptors.add(
				createChildParameter(
						ProgPackage.Literals.PROGRAM__CERTIFY_PROPERTY,
						ProgFactory.eINSTANCE.createCertifyProperty()));
	}

	/** Overrides functionality of superclass. See super methods for general info. */
	@Override
	public String getCreateChildText(
			Object owner,
			Object feature,
			Object child,
			Collection<?> selection)
	{
		Object childFeature = feature;
		Object childObject = child;

		// For these features the create-child text names the child type, the feature and the owner
		// type. This keeps the two property children apart from generic children.
		boolean qualify =
			childFeature == FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN ||
			childFeature == ProgPackage.Literals.PROGRAM__CERTIFY_PROPERTY ||
			childFeature == SystementitiesPackage.Literals.HAL_POU_SOURCE__POU_PROTECTION_PROPERTY;

		if (qualify) {
			return getString(
					"_UI_CreateChild_text2",  //$NON-NLS-1$
					new Object[] { 
							getTypeText(childObject), 
							getFeatureText(childFeature), 
							getTypeText(owner) });
		}
		return super.getCreateChildText(owner, feature, child, selection);
	}
	
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Object value) {
		
		CompoundCommand setCommand = new CompoundCommand();

		int featureID = feature.getFeatureID();
		
		// setting feature 25 also stamps the review date, or clears it for an empty value
		if(featureID == 25) {
			setCommand.append(new SetCommand(domain, owner, feature, value));
			setCommand.append(new SetCommand(domain, owner, 
					ProgPackage.eINSTANCE.getProgram_ReviewDate(), 
					value != null && !value.toString().trim().isEmpty()? new Date() : null));			
		} else {
			setCommand.append(super.createSetCommand(domain, owner, feature, value));
		}
			
		// features 25 and 26 leave the last modification date untouched
		final boolean updateLastModifiedTimestamp = 
			featureID != 25 && 
			featureID != 26;
		
		// The save command is appended last, so the compound runs it after the set commands and
		// saves their values. Features 25 and 26 skip the timestamp. Setting feature 25 stamps the
		// review date when this command is built. A last modification stamp made later would put
		// the review date before it, and the review label would show the update hint at once.
		setCommand.append(new SaveEObjectCommand((PObject) owner, updateLastModifiedTimestamp));
		return setCommand;
	}
	
	/**
	 * Runs as the final step of a set command. prepare always returns true, so the command is
	 * always executable. Each execution saves the whole resource that holds the source.
	 */
	private static final class SaveEObjectCommand extends AbstractCommand{
		
		private final PObject _source;
		private final boolean _updateLastModifiedTimestamp;
		
		public SaveEObjectCommand(PObject source, boolean updateLastModifiedTimestamp){
			_source = source;
			_updateLastModifiedTimestamp = updateLastModifiedTimestamp;
		}
		
		@Override
		public void execute() {
			if(_updateLastModifiedTimestamp) {
				// The timestamp is set before saving, so it is part of the saved resource.
				_source.setLastModificationDate(new Date());
			}
			
			PlatformLogicPlugin.getProjectManager().saveResourceOf(_source);
		}
		@Override
		protected boolean prepare() {
			return true;
		}

		@Override
		public void undo() {}

		@Override
		public void redo() {}
	}
}
