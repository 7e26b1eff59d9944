/*
 * Builds new modules from the module catalogue. createModule looks the name up in
 * HwconfigConfigUtil and maps the entry's module type through getElementType to the element type
 * whose EClass is instantiated. It fills the module's id, name, product class and meta data from
 * the module configuration. For an I/O module it also sets a slot id and adds the I/O points
 * listed in the bundled CSV. getElementType can also be used on its own to find the creation
 * element type for a module type.
 */
package com.dravera.pas.hwconfig.logic.util;

import com.dravera.pas.hwconfig.config.HwconfigConfigItem;
import com.dravera.pas.hwconfig.config.HwconfigConfigUtil;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.AspectId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * Makes modules from the module catalogue: the palette entry of the name gives the module's kind,
 * product class and variant, its module configuration the module's catalogue data, the catalogue's
 * list of I/O points (csv/ioPoints.csv) the I/O points of an I/O module.
 */
public final class ModuleSetupHelper {

	private static final ModuleSetupHelper INSTANCE = new ModuleSetupHelper();

	private final StaticHardwareConfigProvider _configProvider = new StaticHardwareConfigProvider();

	private ModuleSetupHelper() {
	}

	public static ModuleSetupHelper getInstance() {
		return INSTANCE;
	}

	/**
	 * @return a new module of the catalogue entry of the name, not yet in a configuration
	 * @throws IllegalArgumentException for a name the catalogue does not have, or a kind of module
	 *             the model has no class for
	 */
	public Module createModule(String moduleName) {
		HwconfigConfigItem item = HwconfigConfigUtil.getInstance().getNode(moduleName);
		if (item == null) {
			throw new IllegalArgumentException("The module catalogue has no module " + moduleName); //$NON-NLS-1$
		}
		// A type that ModuleType does not know gives null here, which getElementType passes on, so
		// it ends in the exception below.
		ModuleType moduleType = ModuleType.get(item.getType());
		IElementType elementType = getElementType(moduleType);
		EClass eClass = elementType == null ? null : elementType.getEClass();
		// An abstract class cannot be instantiated by EcoreUtil.create, so it is refused as well.
		if (eClass == null || eClass.isAbstract()) {
			throw new IllegalArgumentException("No module class for the module type " + item.getType()); //$NON-NLS-1$
		}
		String variant = item.getVariant() == null ? null : item.getVariant().getLiteral();
		// The entry's file name is the key of the module configuration and also becomes the
		// module's product class; the variant may be null.
		ModuleConfig config = _configProvider.getModuleConfig(item.getFileName(), variant);
		Module module = (Module) EcoreUtil.create(eClass);
		module.setId(UUID.randomUUID().toString());
		module.setName(config.getName());
		module.setProductClass(item.getFileName());
		ModuleMetaData metaData = HwconfigFactory.eINSTANCE.createModuleMetaData();
		metaData.setDeviceId(config.getDeviceId());
		metaData.setModuleName(config.getName());
		metaData.setOrderNumber(config.getPartNumber());
		metaData.setModuleType(moduleType);
		metaData.setSlotWeight(config.getSlotWeight());
		metaData.setMaxPeripheryCurrentConsumption(config.getMaxPeripheryLoadCurrentConsumption());
		metaData.setModuleImage(config.getImage());
		module.setMetaData(metaData);
		if (module instanceof IOModule) {
			// the module's id in the logical addresses of its points
			((IOModule) module).setSlid(UUID.randomUUID().toString());
			// Only the FS_DIG and FS_ANA module types make the points' variables safe.
			addIOPoints((IOModule) module, moduleType == ModuleType.FS_DIG || moduleType == ModuleType.FS_ANA);
		}
		return module;
	}

	/**
	 * Gives the module the I/O points of its product class in the catalogue: each input or output
	 * with its clamp and one structure, whose process image holds the point's variable (an input
	 * image variable for an input, an output image variable for an output).
	 */
	private static void addIOPoints(IOModule module, boolean failsafe) {
		// The whole CSV is read again for every I/O module created.
		try (InputStream in = HwconfigConfigUtil.class.getResourceAsStream("/csv/ioPoints.csv")) { //$NON-NLS-1$
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line; (line = reader.readLine()) != null;) {
				// Cells are split on plain commas with no quoting: product class, direction, name,
				// clamp and datatype. For example, "P,I,In0,X1,T" gives module class P an input
				// In0 on clamp X1 with datatype T.
				String[] cells = line.split(","); //$NON-NLS-1$
				// Comment lines, lines with fewer than five cells and lines of other product
				// classes are skipped. The '#' check looks at the raw line, so a '#' after leading
				// spaces does not count.
				if (line.startsWith("#") || cells.length < 5 || !cells[0].trim().equals(module.getProductClass())) { //$NON-NLS-1$
					continue;
				}
				// Every direction other than "I" makes an output.
				boolean input = "I".equals(cells[1].trim()); //$NON-NLS-1$
				IOPoint point = input ? HwconfigFactory.eINSTANCE.createInput() : HwconfigFactory.eINSTANCE.createOutput();
				point.setId(UUID.randomUUID().toString());
				point.setName(cells[2].trim());
				point.setClamp(cells[3].trim());
				HwconfigIMVariable variable = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
				variable.setId(UUID.randomUUID().toString());
				// The variable's name, interface name and display name all equal the point's name.
				variable.setName(point.getName());
				variable.setInterfaceName(point.getName());
				variable.setDisplayName(point.getName());
				variable.setAspectID(AspectId.DEVICE_ASPECT_ID);
				variable.setInput(input);
				variable.setOutput(!input);
				variable.setSafetytype(failsafe ? Safetytype.SAFE : Safetytype.STANDARD);
				variable.setDatatype(DatatypeUtilities.getDatatypeForString(cells[4].trim()));
				// An input's variable goes into the image's input list, an output's into its
				// output list.
				ProcessImage processImage = HwconfigFactory.eINSTANCE.createProcessImage();
				processImage.setId(UUID.randomUUID().toString());
				(input ? processImage.getPii() : processImage.getPio()).add(variable);
				Structure structure = HwconfigFactory.eINSTANCE.createStructure();
				structure.setId(UUID.randomUUID().toString());
				// The structure is named after clamp and point, for example "X1 : In0".
				structure.setName(point.getClamp() + " : " + point.getName()); //$NON-NLS-1$
				structure.setProcessImageAny(processImage);
				// the point's variable as the I/O points provider hands it on (wiring test, mapping)
				structure.setAspectID(AspectId.DEVICE_ASPECT_ID);
				structure.setInput(input);
				structure.setOutput(!input);
				// The structure takes the variable's safety type, so the two always agree.
				structure.setSafetytype(variable.getSafetytype());
				structure.setDatatype(DatatypeUtilities.getDatatypeForString(cells[4].trim()));
				point.getStructures().add(structure);
				if (input) {
					// The cast matches the factory choice made from the same input flag.
					module.getInputs().add((com.dravera.pas.hwconfig.model.Input) point);
				} else {
					module.getOutputs().add((com.dravera.pas.hwconfig.model.Output) point);
				}
			}
		} catch (IOException e) {
			// Read errors are rethrown unchecked, so createModule declares no checked exception.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * @return the element type that creates modules of the module type (as the palette's creation
	 *         tool uses them), or null
	 */
	public static IElementType getElementType(ModuleType moduleType) {
		if (moduleType == null) {
			return null;
		}
		// Only the numeric values listed map to an element type. Any other value, such as 6, gives
		// null, and createModule then throws.
		switch (moduleType.getValue()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 16:
		case 17:
		case 18:
		case 19:
			return HwconfigElementTypes.IOModule_2003;
		case 4:
		case 5:
			return HwconfigElementTypes.PowerModule_2002;
		case 7:
		case 8:
			return HwconfigElementTypes.BaseExtensionModule_2008;
		case 9:
			return HwconfigElementTypes.BaseWirelessModule_2004;
		case 10:
			return HwconfigElementTypes.RemoteWirelessModule_2005;
		case 11:
			return HwconfigElementTypes.RouterModule_2006;
		case 12:
			return HwconfigElementTypes.RouterLinkModule_2007;
		case 13:
			return HwconfigElementTypes.HeadModule_2001;
		case 14:
			return HwconfigElementTypes.PPSModule_2011;
		case 15:
			return HwconfigElementTypes.PDModule_2010;
		default:
			return null;
		}
	}
}
