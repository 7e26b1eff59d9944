package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class VarConfigComponent represents a VAR_CONFIG configuration component.
 */
public class VarConfigComponent extends DeclarationComponent  {
		
	private static final long serialVersionUID = -4108108003195760550L;

	/**
	 * Entries in declaration order; each becomes one symbol in getAstSymbols.
	 */
	List<VarConfigEntry> entries = new ArrayList<VarConfigEntry>();


	public VarConfigComponent() {
		super(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString(), PouTypeEnum.SOFTWARE_CONFIGURATION);
	}

	@Override
	public List<InitializedSymbol> getAstSymbols() {
		// Built only once, on the first call; entries added after that call are not reflected.
		if(astSymbols.isEmpty()) {
			astSymbols = new ArrayList<InitializedSymbol>();
			
			for(VarConfigEntry config : entries) {
				InitializedSymbol sym = new InitializedSymbol();
				sym.setInitializerData(config.getInitializerData());
				
				// copy the symbol so that its name can be set to the full path
				sym.setSymbol(new Symbol(config.getSymbol()));
				StringBuilder fqVariableName = new StringBuilder();
				for(String tempVar : config.getInstancePath()) {
					fqVariableName.append(tempVar);
					fqVariableName.append(".");
				}
				// Path "a","b" and variable "x" give "a.b.x"; an empty path gives just "x".
				fqVariableName.append(config.getVariableName());
				sym.getSymbol().setName(fqVariableName.toString());

				astSymbols.add(sym);
			}
		}
		return astSymbols;
	}

	/**
	 * Return configuration entry objects.
	 *
	 * @return the varconfig entries
	 */
	public List<VarConfigEntry> getVarConfigEntries() {
		return entries;
	}

	/**
	 * Do initializer overlay with global CONFIGURATION variables.
	 *
	 * @param extractor the extractor
	 */
	@Override
	public void doInitializerOverlay(TypeDataExtractor extractor) {
		for(VarConfigEntry config : entries) {
			config.setInitializerData(extractor.extractTypeData(config.getSymbol(), config.getInitializerNode()));
		}
	}





}
