/*
 * Maps IEC 1131 model elements to icon keys and composed icon images for display. getImageKey
 * reads a program's protection status, language and safety type and hands off to one key-selecting
 * helper per status; for certified elements it first runs checkForPilzBlock against the project's
 * libraries. overlayImage stacks deployed, disabled and error decorations on a base image,
 * gathering problem markers from each element's variable and source files through getMarkers and
 * findMarkers. All members are static and keep no state beyond the key constants, which are
 * resolved to images through ProgEditPlugin.INSTANCE.getImage.
 */
package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.iec1131.model.provider.ProgEditPlugin;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ModelIconsUtils {
		
	//Error overlay used for containers
	public final static String INHERITED_ERROR = "full/obj16/error_inherited.gif"; //$NON-NLS-1$
	
	/**
	 * Base icon key for containers, returned by getFolderImageKey for any container that is not a
	 * POUContainerFolder.
	 */
	public final static String CONTAINER_BASIC = "full/obj16/POUContainer.gif"; //$NON-NLS-1$
	
	public final static String CONTAINER_FOLDER_BASIC = "full/obj16/POUContainerFolder.gif"; //$NON-NLS-1$	
	
	public final static String GLOBAL_EDITOR_BASIC = "full/obj16/global_editor.gif"; //$NON-NLS-1$

	/**
	 * Overlay added by getDeployedImage and, for deployed programs, by overlayImage.
	 */
	public final static String DEPLOYED = "full/obj16/deployed.png"; //$NON-NLS-1$
	
	//Disabled icon
	public final static String DISABLED = "full/obj16/disabled.png"; //$NON-NLS-1$
	
	//Type icons
	public final static String TYPE_EDITOR_PLAIN = "full/obj16/type/ST_DDT.gif"; //$NON-NLS-1$	
	public final static String TYPE_EDITOR_SAFE = "full/obj16/type/FS_DDT.gif"; //$NON-NLS-1$
	/**
	 * The _RO keys are chosen for WRITE protection, while the _RW keys are chosen for READ
	 * protection and for READ_CERTIFY without a CertifyProperty.
	 */
	public final static String TYPE_EDITOR_PLAIN_RO = "full/obj16/type/ST_DDT_RO.png"; //$NON-NLS-1$	
	public final static String TYPE_EDITOR_SAFE_RO = "full/obj16/type/FS_DDT_RO.gif"; //$NON-NLS-1$
	public final static String TYPE_EDITOR_PLAIN_RW = "full/obj16/type/ST_DDT_RW.png"; //$NON-NLS-1$	
	public final static String TYPE_EDITOR_SAFE_RW = "full/obj16/type/FS_DDT_RW.gif"; //$NON-NLS-1$	
	
	public final static String TYPE_EDITOR_PLAIN_CERTIFIED = "full/obj16/type/ST_DDT_certified.png"; //$NON-NLS-1$
	public final static String TYPE_EDITOR_SAFE_CERTIFIED = "full/obj16/type/FS_DDT_certified.gif"; //$NON-NLS-1$
	
	public final static String TYPE_EDITOR_PLAIN_SELF_CERTIFIED = "full/obj16/type/ST_DDT_self_certified.gif"; //$NON-NLS-1$
	public final static String TYPE_EDITOR_SAFE_SELF_CERTIFIED = "full/obj16/type/FS_DDT_self_certified.gif"; //$NON-NLS-1$
	
	//IL icons
	public final static String IL_EDITOR_MIXED_RO = "full/obj16/il/il_editor_mixed_ro.gif"; //$NON-NLS-1$
	public final static String IL_EDITOR_MIXED_RW = "full/obj16/il/il_editor_mixed_rw.gif"; //$NON-NLS-1$
	
	public final static String IL_EDITOR_MIXED = "full/obj16/il/il_editor_mixed.gif"; //$NON-NLS-1$
	public final static String IL_EDITOR_PLAIN_RO = "full/obj16/il/il_editor_ro.gif"; //$NON-NLS-1$
	public final static String IL_EDITOR_PLAIN_RW = "full/obj16/il/il_editor_rw.gif"; //$NON-NLS-1$
	public final static String IL_EDITOR_SAFE_RO = "full/obj16/il/il_editor_safe_ro.gif"; //$NON-NLS-1$
	public final static String IL_EDITOR_SAFE_CERTIFIED = "full/obj16/il/il_editor_safe_certified.gif"; //$NON-NLS-1$
	public final static String IL_EDITOR_SAFE_RW = "full/obj16/il/il_editor_safe_rw.gif"; //$NON-NLS-1$	
	
	public final static String IL_EDITOR_SAFE = "full/obj16/il/il_editor_safe.gif"; //$NON-NLS-1$
	public final static String IL_EDITOR_PLAIN = "full/obj16/il/il_editor_standard.gif"; //$NON-NLS-1$
	public final static String IL_EDITOR_PLAIN_CERTIFIED = "full/obj16/il/il_editor_standard_certified.gif"; //$NON-NLS-1$
	//Pilz certified icons
	public final static String PILZ_CERTIFIED_FS_IMAGE_NAME = "full/obj16/editor_pilz_safe_certified.gif"; //$NON-NLS-1$
	/**
	 * Certified library-block keys chosen by getImageKeyCertify when its boolean flag is set; the
	 * FS key is used for every combination except IL with STANDARD safety, which takes the ST key.
	 */
	public final static String PILZ_CERTIFIED_ST_IMAGE_NAME = "full/obj16/editor_pilz_standard_certified.gif"; //$NON-NLS-1$

	//Inactive POU icon
	public final static String INACTIVE_POU_ICON = "full/obj16/inactive_pou.gif"; //$NON-NLS-1$

	//ST icons
	public final static String ST_EDITOR_MIXED_RO = "full/obj16/st/st_editor_mixed_ro.gif"; //$NON-NLS-1$
	public final static String ST_EDITOR_MIXED_RW = "full/obj16/st/st_editor_mixed_rw.gif"; //$NON-NLS-1$

	public final static String ST_EDITOR_MIXED = "full/obj16/st/st_editor_mixed.gif"; //$NON-NLS-1$
	public final static String ST_EDITOR_PLAIN_RO = "full/obj16/st/st_editor_ro.gif"; //$NON-NLS-1$
	public final static String ST_EDITOR_PLAIN_RW = "full/obj16/st/st_editor_rw.gif"; //$NON-NLS-1$
	public final static String ST_EDITOR_SAFE_RO = "full/obj16/st/st_editor_safe_ro.gif"; //$NON-NLS-1$	
	public final static String ST_EDITOR_SAFE_RW = "full/obj16/st/st_editor_safe_rw.gif"; //$NON-NLS-1$	
	
	public final static String ST_EDITOR_SAFE = "full/obj16/st/st_editor_safe.gif"; //$NON-NLS-1$
	public final static String ST_EDITOR_SAFE_CERTIFIED = "full/obj16/st/st_editor_safe_certified.gif"; //$NON-NLS-1$
	public final static String ST_EDITOR_PLAIN = "full/obj16/st/st_editor_standard.gif"; //$NON-NLS-1$
	public final static String ST_EDITOR_PLAIN_CERTIFIED = "full/obj16/st/st_editor_standard_certified.gif"; //$NON-NLS-1$
	
	//LD icons
	public final static String LD_EDITOR_MIXED_RO = "full/obj16/ld/ld_editor_mixed_ro.gif"; //$NON-NLS-1$
	public final static String LD_EDITOR_MIXED_RW = "full/obj16/ld/ld_editor_mixed_rw.gif"; //$NON-NLS-1$

	public final static String LD_EDITOR_MIXED = "full/obj16/ld/ld_editor_mixed.gif"; //$NON-NLS-1$
	public final static String LD_EDITOR_PLAIN_RO = "full/obj16/ld/ld_editor_ro.png"; //$NON-NLS-1$
	public final static String LD_EDITOR_PLAIN_RW = "full/obj16/ld/ld_editor_rw.png"; //$NON-NLS-1$
	public final static String LD_EDITOR_SAFE_RO = "full/obj16/ld/ld_editor_safe_ro.gif"; //$NON-NLS-1$
	public final static String LD_EDITOR_SAFE_RW = "full/obj16/ld/ld_editor_safe_rw.gif"; //$NON-NLS-1$	
	
	public final static String LD_EDITOR_SAFE = "full/obj16/ld/ld_editor_safe.gif"; //$NON-NLS-1$
	public final static String LD_EDITOR_SAFE_CERTIFIED = "full/obj16/ld/ld_editor_safe_certified.gif"; //$NON-NLS-1$
	public final static String LD_EDITOR_PLAIN = "full/obj16/ld/ld_editor_standard.png"; //$NON-NLS-1$
	public final static String LD_EDITOR_PLAIN_CERTIFIED = "full/obj16/ld/ld_editor_standard_certified.png"; //$NON-NLS-1$
	
	//SFC icons
	public final static String SFC_EDITOR_MIXED_RO = "full/obj16/sfc/sfc_editor_mixed_ro.png"; //$NON-NLS-1$
	public final static String SFC_EDITOR_MIXED_RW = "full/obj16/sfc/sfc_editor_mixed_rw.png"; //$NON-NLS-1$

	public final static String SFC_EDITOR_MIXED = "full/obj16/sfc/sfc_editor_mixed.png"; //$NON-NLS-1$
	public final static String SFC_EDITOR_PLAIN_RO = "full/obj16/sfc/sfc_editor_ro.png"; //$NON-NLS-1$
	public final static String SFC_EDITOR_PLAIN_RW = "full/obj16/sfc/sfc_editor_rw.png"; //$NON-NLS-1$
	public final static String SFC_EDITOR_SAFE_RO = "full/obj16/sfc/sfc_editor_safe_ro.png"; //$NON-NLS-1$
	public final static String SFC_EDITOR_SAFE_RW = "full/obj16/sfc/sfc_editor_safe_rw.png"; //$NON-NLS-1$	
	
	public final static String SFC_EDITOR_SAFE = "full/obj16/sfc/sfc_editor_safe.png"; //$NON-NLS-1$
	public final static String SFC_EDITOR_SAFE_CERTIFIED = "full/obj16/sfc/sfc_editor_safe_certified.png"; //$NON-NLS-1$
	public final static String SFC_EDITOR_PLAIN = "full/obj16/sfc/sfc_editor_standard.png"; //$NON-NLS-1$
	public final static String SFC_EDITOR_PLAIN_CERTIFIED = "full/obj16/sfc/sfc_editor_standard_certified.png"; //$NON-NLS-1$

	/**
	 * Picks an icon key from the protection status first, then language and safety type inside the
	 * helper for that status. Example: status WRITE, language ST, safety SAFE goes to
	 * getImageKeyWriteProtection and yields ST_EDITOR_SAFE_RO. Returns an empty key when the
	 * program has no protection property or the status matches no case.
	 */
	public static String getImageKey(Program prg){
		String imageKey = ""; //$NON-NLS-1$

		POULanguage pouLanguage = prg.getLanguage();
		POUProtectionProperty property = prg.getPouProtectionProperty();
		// Returning here means neither the safety type nor the protection status is read for
		// unprotected-property programs.
		if(property == null)
			return imageKey;
		
		Safetytype safetyType = prg.getSafetytype();

		ProtectionStatus protectionStatus = property.getProtectionStatus();

		// The status must be non-null, since a Java switch on a null enum throws
		// NullPointerException.
		switch (protectionStatus) {
		case NONE:
			imageKey = getImageKeyNoProtection(prg, pouLanguage, safetyType);		
			break;
		// READ protection maps to the _RW keys, not the _RO ones.
		case READ:
			imageKey = getImageKeyReadWriteProtection(prg, pouLanguage, safetyType);		
			break;
		case WRITE:
			imageKey = getImageKeyWriteProtection(prg, pouLanguage, safetyType);		
			break;
		// Certified icons need a CertifyProperty; without one the element gets the same keys as
		// READ protection.
		case READ_CERTIFY:
			CertifyProperty certifyProperty = prg.getCertifyProperty();
			if(certifyProperty != null){
				// check if certified POU is part of library
				boolean isPilzBlock = checkForPilzBlock(prg);
				imageKey = getImageKeyCertify(prg, pouLanguage, safetyType, isPilzBlock);	
			}
			else {
				imageKey = getImageKeyReadWriteProtection(prg, pouLanguage, safetyType);
			}
			break;
		default:
			break;
		}		

		return imageKey;
	}

	/**
	 * For TypeDefinitionsImpl the language is ignored and SAFEANDSTANDARD falls back to the plain
	 * type icon, while POUs of the same safety type get the MIXED key. A language other than IL,
	 * LD, SFC or ST leaves the key empty.
	 */
	private static String getImageKeyNoProtection(Program prg, POULanguage pouLanguage, Safetytype safetyType){
		String imageKey = ""; //$NON-NLS-1$

		if(prg instanceof TypeDefinitionsImpl){
			switch (safetyType) {
			case STANDARD:
				imageKey = TYPE_EDITOR_PLAIN;
				break;		
			case SAFEANDSTANDARD:
				imageKey = TYPE_EDITOR_PLAIN;
				break;		
			case SAFE:
				imageKey = TYPE_EDITOR_SAFE;
				break;		
			}
		}
		else{
			switch (pouLanguage) {
			case IL:
				switch (safetyType) {
				case STANDARD:
					imageKey = IL_EDITOR_PLAIN;
					break;		
				case SAFEANDSTANDARD:
					imageKey = IL_EDITOR_MIXED;
					break;		
				case SAFE:
					imageKey = IL_EDITOR_SAFE;
					break;		
				}
				break;
			case LD:
				switch (safetyType) {
				case STANDARD:
					imageKey = LD_EDITOR_PLAIN;
					break;		
				case SAFEANDSTANDARD:
					imageKey = LD_EDITOR_MIXED;
					break;		
				case SAFE:
					imageKey = LD_EDITOR_SAFE;
					break;		
				}
				break;
			case SFC:
				switch (safetyType) {
				case STANDARD:
					imageKey = SFC_EDITOR_PLAIN;
					break;		
				case SAFEANDSTANDARD:
					imageKey = SFC_EDITOR_MIXED;
					break;		
				case SAFE:
					imageKey = SFC_EDITOR_SAFE;
					break;		
				}
				break;
			case ST:
				switch (safetyType) {
				case STANDARD:
					imageKey = ST_EDITOR_PLAIN;
					break;		
				case SAFEANDSTANDARD:
					imageKey = ST_EDITOR_MIXED;
					break;		
				case SAFE:
					imageKey = ST_EDITOR_SAFE;
					break;		
				}
				break;
			default:
				break;
			}
		}

		return imageKey;
	}

	/**
	 * Same structure as getImageKeyNoProtection, but with _RW keys. Example: LD with
	 * SAFEANDSTANDARD yields LD_EDITOR_MIXED_RW, and a SAFE type definition yields
	 * TYPE_EDITOR_SAFE_RW.
	 */
	private static String getImageKeyReadWriteProtection(Program prg, POULanguage pouLanguage, Safetytype safetyType){
		String imageKey = ""; //$NON-NLS-1$
		if(prg instanceof TypeDefinitionsImpl){
			switch (safetyType) {
			case STANDARD:
				imageKey = TYPE_EDITOR_PLAIN_RW;
				break;		
			case SAFEANDSTANDARD:
				imageKey = TYPE_EDITOR_PLAIN_RW;
				break;		
			case SAFE:
				imageKey = TYPE_EDITOR_SAFE_RW;
				break;		
			}
		}
		else{
			switch (pouLanguage) {
			case IL:
				switch (safetyType) {
				case STANDARD:
					imageKey = IL_EDITOR_PLAIN_RW;
					break;		
				case SAFEANDSTANDARD:
					imageKey = IL_EDITOR_MIXED_RW;
					break;		
				case SAFE:
					imageKey = IL_EDITOR_SAFE_RW;
					break;		
				}
				break;
			case LD:
				switch (safetyType) {
				case STANDARD:
					imageKey = LD_EDITOR_PLAIN_RW;
					break;		
				case SAFEANDSTANDARD:
					imageKey = LD_EDITOR_MIXED_RW;
					break;		
				case SAFE:
					imageKey = LD_EDITOR_SAFE_RW;
					break;		
				}
				break;
			case SFC:
				switch (safetyType) {
				case STANDARD:
					imageKey = SFC_EDITOR_PLAIN_RW;
					break;		
				case SAFEANDSTANDARD:
					imageKey = SFC_EDITOR_MIXED_RW;
					break;		
				case SAFE:
					imageKey = SFC_EDITOR_SAFE_RW;
					break;		
				}
				break;
			case ST:
				switch (safetyType) {
				case STANDARD:
					imageKey = ST_EDITOR_PLAIN_RW;
					break;		
				case SAFEANDSTANDARD:
					imageKey = ST_EDITOR_MIXED_RW;
					break;		
				case SAFE:
					imageKey = ST_EDITOR_SAFE_RW;
					break;		
				}
				break;
			default:
				break;
			}
		}

		return imageKey;
	}

	/**
	 * Type definitions ignore the flag and use the type certified keys. For POUs the flag, when
	 * set, overrides the language and picks a library-block key. There is no mixed certified key,
	 * so SAFEANDSTANDARD takes the safe certified key; for example SFC with SAFEANDSTANDARD and
	 * the flag clear yields SFC_EDITOR_SAFE_CERTIFIED.
	 */
	private static String getImageKeyCertify(Program prg, POULanguage pouLanguage, Safetytype safetyType, boolean isPilzBlock){
		String imageKey = ""; //$NON-NLS-1$

		if(prg instanceof TypeDefinitionsImpl){
			switch (safetyType) {
			case STANDARD:
				imageKey = TYPE_EDITOR_PLAIN_CERTIFIED;
				break;		
			case SAFEANDSTANDARD:
				imageKey = TYPE_EDITOR_PLAIN_CERTIFIED;
				break;		
			case SAFE:
				imageKey = TYPE_EDITOR_SAFE_CERTIFIED;
				break;		
			}
		}
		else{
			switch (pouLanguage) {
			case IL:
				switch (safetyType) {
				case STANDARD:
					// IL with STANDARD safety is the only case here that picks the ST
					// library-block key; every other language and safety type with the flag set
					// gets the FS key.
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_ST_IMAGE_NAME;
					}
					else{
						imageKey = IL_EDITOR_PLAIN_CERTIFIED;
					}
					break;		
				case SAFEANDSTANDARD:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;		
					}
					else{
						imageKey = IL_EDITOR_SAFE_CERTIFIED;		
					}
					break;		
				case SAFE:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = IL_EDITOR_SAFE_CERTIFIED;
					}
					break;		
				}
				break;
			case LD:
				switch (safetyType) {
				case STANDARD:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = LD_EDITOR_PLAIN_CERTIFIED;
					}
					break;		
				case SAFEANDSTANDARD:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = LD_EDITOR_SAFE_CERTIFIED;
					}
					break;		
				case SAFE:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = LD_EDITOR_SAFE_CERTIFIED;
					}
					break;		
				}
				break;
			case SFC:
				switch (safetyType) {
				case STANDARD:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = SFC_EDITOR_PLAIN_CERTIFIED;
					}
					break;		
				case SAFEANDSTANDARD:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = SFC_EDITOR_SAFE_CERTIFIED;
					}
					break;		
				case SAFE:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = SFC_EDITOR_SAFE_CERTIFIED;
					}
					break;		
				}
				break;
			case ST:
				switch (safetyType) {
				case STANDARD:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = ST_EDITOR_PLAIN_CERTIFIED;
					}
					break;		
				case SAFEANDSTANDARD:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = ST_EDITOR_SAFE_CERTIFIED;
					}
					break;		
				case SAFE:
					if(isPilzBlock){
						imageKey = PILZ_CERTIFIED_FS_IMAGE_NAME;
					}
					else{
						imageKey = ST_EDITOR_SAFE_CERTIFIED;
					}
					break;		
				}
				break;
			default:
				break;
			}
		}

		return imageKey;
	}

	/**
	 * WRITE protection maps to the _RO keys. Example: IL with SAFEANDSTANDARD yields
	 * IL_EDITOR_MIXED_RO.
	 */
	private static String getImageKeyWriteProtection(Program prg, POULanguage pouLanguage, Safetytype safetyType){
		String imageKey = ""; //$NON-NLS-1$

		if(prg instanceof TypeDefinitionsImpl){
			switch (safetyType) {
			case STANDARD:
				imageKey = TYPE_EDITOR_PLAIN_RO;
				break;		
			case SAFEANDSTANDARD:
				imageKey = TYPE_EDITOR_PLAIN_RO;
				break;		
			case SAFE:
				imageKey = TYPE_EDITOR_SAFE_RO;
				break;		
			}
		}
		else{
			switch (pouLanguage) {
			case IL:
				switch (safetyType) {
				case STANDARD:
					imageKey = IL_EDITOR_PLAIN_RO;
					break;		
				case SAFEANDSTANDARD:
					imageKey = IL_EDITOR_MIXED_RO;
					break;		
				case SAFE:
					imageKey = IL_EDITOR_SAFE_RO;
					break;		
				}
				break;
			case LD:
				switch (safetyType) {
				case STANDARD:
					imageKey = LD_EDITOR_PLAIN_RO;
					break;		
				case SAFEANDSTANDARD:
					imageKey = LD_EDITOR_MIXED_RO;
					break;		
				case SAFE:
					imageKey = LD_EDITOR_SAFE_RO;
					break;		
				}
				break;
			case SFC:
				switch (safetyType) {
				case STANDARD:
					imageKey = SFC_EDITOR_PLAIN_RO;
					break;		
				case SAFEANDSTANDARD:
					imageKey = SFC_EDITOR_MIXED_RO;
					break;		
				case SAFE:
					imageKey = SFC_EDITOR_SAFE_RO;
					break;		
				}
				break;
			case ST:
				switch (safetyType) {
				case STANDARD:
					imageKey = ST_EDITOR_PLAIN_RO;
					break;		
				case SAFEANDSTANDARD:
					imageKey = ST_EDITOR_MIXED_RO;
					break;		
				case SAFE:
					imageKey = ST_EDITOR_SAFE_RO;
					break;		
				}
				break;
			default:
				break;
			}
		}
		return imageKey;
	}


	/**
	 * Decides whether a program counts as a library-supplied block. With no project library and no
	 * referenced library it trusts the program's own isInLibrary flag. Otherwise it looks the
	 * program's name up in those libraries, and once either library exists the isInLibrary flag is
	 * not consulted. Example: a name found whose first element has location type USER_DEFINED
	 * gives false, and a name not found in either library also gives false.
	 */
	public static boolean checkForPilzBlock(Program prg){
		String programName = prg.getName();
		// Resolves the Eclipse project through the project manager, because the library manager is
		// keyed by IProject.
		IProject project = PlatformLogicPlugin.getProjectManager().getPasProject(prg).getEclipseProject();
		Library library = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(project);
		Library referencedLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectReferencedLibrary(project);

		if(library == null && referencedLibrary == null && prg.isInLibrary()){
			//Element is in Library
			return true;
		}
		else if(library == null && referencedLibrary == null && !prg.isInLibrary()){
			//Element is not in Library
			return false;
		}
		else{

			// The project library is searched first; the referenced library is searched only when
			// the project lookup gives null or an empty list.
			List<LibraryElement> programElements = library != null ? library.getElementById(programName) : null;
			
			if((programElements == null || programElements.isEmpty()) && referencedLibrary != null)
				programElements = referencedLibrary.getElementById(programName);

			if(programElements == null || programElements.isEmpty()){
				return false;
			}
			else{
				LibraryElement element = null;
				ElementLocationType type = null;

				// Only the first element matching the name decides the result; any further matches
				// are ignored.
				element = programElements.get(0);

				type = LibraryElementUtils.getElementLocationType(element);
				// Any location type other than USER_DEFINED counts as a library block.
				if(type.equals(ElementLocationType.USER_DEFINED))
					return false;
				else
					return true;
			}
		}
	}	

	/**
	 * Resolves the key through the edit plugin and then composes it with the deployed overlay.
	 */
	public static Image getDeployedImage(String image){
		Object object = ProgEditPlugin.INSTANCE.getImage(image);
		return getDeployedImage(object);
	}

	/**
	 * Builds a two-layer composed image with the base descriptor first and the DEPLOYED overlay
	 * second, then asks the extended registry for the matching Image.
	 */
	public static Image getDeployedImage(Object object){
		ExtendedImageRegistry imageRegistry =  ExtendedImageRegistry.getInstance();

		List imageList = new ArrayList(2);
		imageList.add(imageRegistry.getImageDescriptor(object));
		imageList.add(imageRegistry.getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(DEPLOYED)));

		ComposedImage composedImage = new ComposedImage(imageList);
		return imageRegistry.getImage(composedImage);
	}

	/**
	 * Returns a ComposedImage whose first layer is the given image, followed by at most one
	 * deployment-state overlay and at most one error overlay, in that order. The first argument
	 * decides which overlays apply and the second is the base picture.
	 */
	public static Object overlayImage(Object object, Object image) {
		List imageList = new ArrayList(2);
		imageList.add(image);
		ComposedImage composedImage = new ComposedImage(imageList);
		
		//Deployment overlay for deployed or disabled programs
		if(object instanceof Program){
			Program prog = (Program) object;
			// Only programs of type PROGRAM_LITERAL get deployment overlays. The disabled state is
			// checked only when the program is not deployed, so a deployed program never shows the
			// disabled overlay.
			if (prog.getType().equals(ProgramType.PROGRAM_LITERAL)){
				boolean isDeployed = DeploymentUtilities.isDeployed(PlatformLogicPlugin.getProjectManager().getPasProject(prog), prog.getLink());
				if(isDeployed){
					ImageDescriptor descriptorDecoration = ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(DEPLOYED));
					imageList.add(descriptorDecoration);
					composedImage = new ComposedImage(imageList);
				}
				else{
					boolean isDisabled = DeploymentUtilities.isDisabled(PlatformLogicPlugin.getProjectManager().getPasProject(prog), prog.getLink());
					if (isDisabled) {
						ImageDescriptor descriptorDecoration = ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(DISABLED));
						imageList.add(descriptorDecoration);
						composedImage = new ComposedImage(imageList);
					}
				}
			}
		}
		
		// Do not show problems for items of an inactive project
		if (object instanceof EObject) {
			// For an element of an inactive project the result keeps any deployment overlay but
			// skips marker collection, so no error overlay is shown.
			if (!PlatformLogicPlugin.getProjectManager().getPasProject((EObject) object).isActive()) {
				return composedImage;
			}
		}
		
		//get the markers
		ArrayList<IMarker> markers = new ArrayList<IMarker>();
		// A container collects markers from each direct child; getMarkers recurses further into
		// nested containers.
		if(object instanceof IEC1131Container){
			Object[] childrenArray = ((IEC1131Container)object).getChildren().toArray();
			for (int i = 0; i < childrenArray.length; i++) {
				markers.addAll(getMarkers((PBaseObject)childrenArray[i]));
			}
		}
		else {
			// For non-containers the object must be a PBaseObject, because getMarkers casts it
			// before checking anything else.
			markers = getMarkers(object);
		}
		
		//create the overlay based on errors (otherwise the image stays unchanged)
		if(markers != null && !markers.isEmpty()){
			boolean hasError = false;
			ImageDescriptor descriptorDecoration = null;
			// Scanning stops at the first marker with error severity, so warnings or infos alone
			// leave the image unchanged. A CoreException from a marker that vanished is logged and
			// that marker is skipped.
			for (IMarker marker : markers) {
				Map<String, Object> attributes;
				try {
					attributes = marker.getAttributes();
					Object severity = attributes.get(IMarker.SEVERITY);
					if(((Integer)severity).intValue() == IMarker.SEVERITY_ERROR){
						hasError = true;
						break;
					}
				} catch (CoreException e) {
					ExceptionLogger.handledException("Markers have been removed before overlayIcon could process them - ignoring", e); //$NON-NLS-1$
				}
			}
			
			if (!hasError) {
				return composedImage;
			}
				
			// Containers show the inherited-error overlay, and single elements show the
			// workbench's shared field-error decoration.
			if(object instanceof IEC1131Container){
				descriptorDecoration = ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(INHERITED_ERROR));
			}
			else{
				descriptorDecoration = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_DEC_FIELD_ERROR);
			}
			imageList.add(descriptorDecoration);
			composedImage = new ComposedImage(imageList);
		}
		return composedImage;
	}
	
	/**
	 * Returns the list of markers from an object
	 * @param object
	 * @return list of markers
	 */
	private static ArrayList<IMarker> getMarkers (Object object){
		// An element without a folder contributes no markers. Containers contribute the markers of
		// all their descendants, found by recursion.
		ArrayList<IMarker> allMarkers = new ArrayList<IMarker>();
		//markers are only collected for objects that have a folder
		if(((PBaseObject)object).getFolder() != null){
			if(object instanceof IEC1131Container){
				EList<PBaseObject> children = ((IEC1131Container)object).getChildren();
				for (PBaseObject child : children) {
					allMarkers.addAll(getMarkers(child));
				}
			}
			else{
				//for TypeDefinitions
				if(object instanceof TypeDefinitions && !((TypeDefinitions)object).isInLibrary()){
					String varFileLocation = ((TypeDefinitions)object).getVarFileLocation();
					IFile fileVarSection = ((TypeDefinitions)object).getFolder().getFile(varFileLocation);
					IMarker markerVar[] = findMarkers(fileVarSection, IMarker.PROBLEM);
					allMarkers.addAll(Arrays.asList(markerVar));
				}
				//for GlobalVariables
				else if(object instanceof GlobalVariables){
					String srcFileLocation = ((GlobalVariables)object).getSourceFileLocation();
					IFile fileVarSection = ((GlobalVariables)object).getFolder().getFile(srcFileLocation);
					IMarker markerVar[] = findMarkers(fileVarSection, IMarker.PROBLEM);
					allMarkers.addAll(Arrays.asList(markerVar));
				}
				//for Program
				else if(object instanceof Program && !((Program)object).isInLibrary()){
					// A program contributes problem markers from both its variable file and its
					// source file, in that order.
					String varFileLocation = ((Program)object).getVarFileLocation();
					IFile fileVarSection = ((Program)object).getFolder().getFile(varFileLocation);
					IMarker markerVar[] = findMarkers(fileVarSection, IMarker.PROBLEM);
					allMarkers.addAll(Arrays.asList(markerVar));

					String codeFileLocation = ((Program)object).getSourceFileLocation();
					IFile fileCodeSection = ((Program)object).getFolder().getFile(codeFileLocation);
					IMarker markerCode[] = findMarkers(fileCodeSection, IMarker.PROBLEM);
					allMarkers.addAll(Arrays.asList(markerCode));
				}

				
			}
		}
		return allMarkers;
	}

	/**
	 * Returns problem markers of the given type and its subtypes at any depth below the file. A
	 * null or missing file gives an empty array, and any exception is logged and also gives an
	 * empty array, so callers never receive null.
	 */
	private static IMarker[] findMarkers(IFile file, String type){
		IMarker[] markers = new IMarker[0];
		try {
			if(file != null && file.exists()){
				markers = file.findMarkers(type, true, IResource.DEPTH_INFINITE);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			System.err.println("UH OH"); //$NON-NLS-1$
		}
		return markers;
	}

	/**
	 * Picks the folder key for a POUContainerFolder and the basic container key for any other
	 * container, so the result is never null.
	 */
	public static String getFolderImageKey(IEC1131Container cont){
		String imageKey = null;

		if(cont instanceof POUContainerFolder)
			imageKey = CONTAINER_FOLDER_BASIC;
		else
			imageKey = CONTAINER_BASIC;

		return imageKey;
	}
	
	/**
	 * Each of the ten Type constants has a case, so the final null is reached only if the switch
	 * matches nothing; a null type throws NullPointerException at the switch. Defaults for
	 * POU-level kinds use the IL standard variants, for example WRITE_PROTECTED gives the
	 * IL_EDITOR_PLAIN_RO image.
	 */
	public static ImageDescriptor getDefaultImageForType(Type type) {
		switch (type) {
		case POU:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(IL_EDITOR_PLAIN));
		case TYPE:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(TYPE_EDITOR_PLAIN));
		case GLOBAL:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(GLOBAL_EDITOR_BASIC));
		case FOLDER:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(CONTAINER_FOLDER_BASIC));
		case CONTAINER:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(CONTAINER_BASIC));
		case CERTIFIED:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(IL_EDITOR_PLAIN_CERTIFIED));
		case READ_PROTECTED:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(IL_EDITOR_PLAIN_RW));
		case WRITE_PROTECTED:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(IL_EDITOR_PLAIN_RO));
		case DDT_READ_PROTECTED:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(TYPE_EDITOR_PLAIN_RW));
		case DDT_WRITE_PROTECTED:
			return ExtendedImageRegistry.getInstance().getImageDescriptor(ProgEditPlugin.INSTANCE.getImage(TYPE_EDITOR_PLAIN_RO));
		}		
		return null;
	}
	
	/**
	 * Element kinds used only as the selector for getDefaultImageForType.
	 */
	public enum Type{
		POU,
		TYPE,
		GLOBAL,
		FOLDER,
		CONTAINER,
		CERTIFIED,
		READ_PROTECTED,
		WRITE_PROTECTED,
		DDT_READ_PROTECTED,
		DDT_WRITE_PROTECTED,
	}

}
