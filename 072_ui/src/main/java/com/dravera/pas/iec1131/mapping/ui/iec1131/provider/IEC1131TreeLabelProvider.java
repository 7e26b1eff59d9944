/*
 * Supplies the images, plain text and styled text for IEC 1131 tree nodes in a mapping view:
 * programs, IEC1131DomainObject variables and ArrayRangeWrapper array ranges. getImage tries a
 * program icon, then the shared AbstractICMLabelProvider, then the adapter factory, and passes the
 * result through Activator.getOverlayedImage with the type given to setMappingType. getStyledText
 * reuses getUndecoratedText and adds a background colour only when the mapper reports the object's
 * link as mapped. dispose releases the helper provider before the superclass.
 */
package com.dravera.pas.iec1131.mapping.ui.iec1131.provider;

import com.dravera.pas.iec1131.gui.provider.EditorsMappingModelComposedAdapterFactoryBuilder;
import com.dravera.pas.iec1131.logic.ld.logicUtil.NoErrorPOUItemProvider;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IUndecoratedTextProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.ui.PlatformUI;

public class IEC1131TreeLabelProvider extends AdapterFactoryLabelProvider
		implements IMappingTypeAware, DelegatingStyledCellLabelProvider.IStyledLabelProvider, IUndecoratedTextProvider {

	/**
	 * Helper that supplies fallback images and the two mapped background colours; it is disposed
	 * and set to null in dispose.
	 */
	private AbstractICMLabelProvider abstractICMLabelProvider = new AbstractICMLabelProvider();
	/**
	 * Stays null until setMappingType is called; getImage hands it unchanged to the overlay.
	 */
	private CompleteMappingEditorConstants.MappingType mappingType;

	public IEC1131TreeLabelProvider() {
		// Any image or text not handled below comes from the composed adapter factory held by the
		// builder singleton.
		super(EditorsMappingModelComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

	@Override
	public void setMappingType(CompleteMappingEditorConstants.MappingType mappingType) {
		this.mappingType = mappingType;
	}

	@Override
	public Image getImage(Object object) {
		Image image = null;
		if (object instanceof Program) {
			// A new item provider is built on each call just to get the program's icon URL; the
			// image is only fetched from the registry while the workbench runs, otherwise image
			// stays null and falls through to the superclass.
			ProgItemProviderAdapterFactory factory = new ProgItemProviderAdapterFactory();
			NoErrorPOUItemProvider provider = new NoErrorPOUItemProvider(factory);
			Object url = provider.getImage(object, false);
			if (url != null && PlatformUI.isWorkbenchRunning()) {
				image = ExtendedImageRegistry.getInstance().getImage(url);
			}
		} else if (object instanceof IEC1131DomainObject) {
			IEC1131DomainObject domainObject = (IEC1131DomainObject) object;
			// The link type names a POU; when a program with that name exists, the method recurses
			// into the Program branch so the object shows that program's icon.
			String type = domainObject.getLink().getType();
			Program pou = ProjectNavigation.getPOUByName(type);
			if (pou == null)
				image = abstractICMLabelProvider.getImage(object);
			else
				image = getImage(pou);
		} else {
			image = abstractICMLabelProvider.getImage(object);
		}

		// Every branch above can leave image null, so the adapter factory image is the last
		// fallback before the overlay is applied.
		if (image == null)
			image = super.getImage(object);

        return Activator.getOverlayedImage(image, mappingType, object);
	}

	@Override
	public String getUndecoratedText(Object element) {
		StringBuilder name = new StringBuilder();

		if (element instanceof ArrayRangeWrapper) {
			ArrayRangeWrapper arrayRangeWrapper = (ArrayRangeWrapper) element;
			String interfaceName = arrayRangeWrapper.getInterfaceName();
			// Keeps the text after the first dot, so "Res.Var" becomes "Var"; with no dot indexOf
			// returns -1 and the whole name is kept.
			name.append(interfaceName.substring(interfaceName.indexOf('.') + 1));
			name.append(' ').append(':').append(' ');
			AIfaceDataType datatype = arrayRangeWrapper.getDatatype();
			Safetytype safetytype = arrayRangeWrapper.getArrayVar().getSafetytype();
			// SAFE is added only for safe array variables whose type is not user defined, and it
			// is written directly before the type string with no separator.
			if (!(datatype instanceof IfaceDataTypeUserDefined) && safetytype == Safetytype.SAFE) {
				name.append("SAFE");
			}
			// For an array type the element type is shown rather than the array type.
			if (datatype instanceof IfaceDataTypeArray) {
				datatype = ((IfaceDataTypeArray) datatype).getArrayType();
			}
			name.append(DatatypeUtilities.getStringForDatatype(datatype));
		} else if (element instanceof IEC1131DomainObject) {
			IEC1131DomainObject domainObject = (IEC1131DomainObject) element;
			String displayName = domainObject.getDisplayName();
			// Keeps only the text after the last dot, so "Prog.Inst.Var" becomes "Var".
			name.append(displayName.substring(displayName.lastIndexOf('.') + 1, displayName.length()));
			name.append(' ').append(':').append(' ');
			name.append(DatatypeUtilities.getFullStringForDataType(domainObject.getDatatype()));
		} else if (element instanceof Program) {
			name.append(((Program) element).getName());
		}

		// An element of an unhandled type, or a program with an empty name, falls back to the
		// adapter factory text.
		return name.length() > 0 ? name.toString() : super.getText(element);
	}

	@Override
	public StyledString getStyledText(Object element) {
		String undecoratedText = getUndecoratedText(element);

		// The wrapper's mapping state is read from its array variable, while the text already
		// built stays that of the wrapper.
		if (element instanceof ArrayRangeWrapper)
			element = ((ArrayRangeWrapper) element).getArrayVar();

		if (element instanceof IEC1131DomainObject) {
			IEC1131DomainObject domainObject = (IEC1131DomainObject) element;
			Project project = domainObject.getProject();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
			IMapper mapper = MapperFactory.getMapper(pasProject);
			// Mapped inputs get MAPPED_AND_DISABLED, other mapped objects get MAPPED_AND_ENABLED,
			// and unmapped objects fall through to plain text.
			if (mapper.isMapped(domainObject.getLink())) {
				// Read once here into a final local so that the anonymous styler can use it when
				// it is applied later.
				final boolean input = domainObject.isInput();
				return new StyledString(undecoratedText, new StyledString.Styler() {
					@Override
					public void applyStyles(TextStyle textStyle) {
						textStyle.background = input ? abstractICMLabelProvider.MAPPED_AND_DISABLED : abstractICMLabelProvider.MAPPED_AND_ENABLED;
					}
				});
			}
		}
		return new StyledString(undecoratedText);
	}

	@Override
	public void dispose() {
		// The null check makes a second dispose call do nothing for the helper.
		if (abstractICMLabelProvider != null) {
			abstractICMLabelProvider.dispose();
			abstractICMLabelProvider = null;
		}
		super.dispose();
	}
}
