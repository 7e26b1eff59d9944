/*
 * Root node of the AST, owning the type table, the POU table and the software configuration, plus
 * flags that record which compiler phases have finished. POU lookups and updates are forwarded to
 * the POU table, and acceptWalker starts a walk by calling traverseAst on the walker. The phase
 * flags start false. setResolved, setInstanceTemplateBuilt and setInitializerTemplateBuilt only
 * turn their flags on, while the two parse flags take an explicit value.
 */
package com.dravera.ssp.compiler.frontend.model.ast;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.Iec61131Configuration;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

/**
 * Root element of an AST, holding the type table, the POU table and the software configuration.
 * 
 */

public class Ast extends AAstNode {

	private static final long serialVersionUID = 4938167537384488429L;

	private TypeTable typeTable;
	private PouTable pouTable;
	private ISoftwareConfig swConfiguration = null;

	/*
	 * true, falls die Resolver-Phase als abgeschlossen markiert wurde.
	 */
	private boolean resolved;

	/*
	 * true, falls zusaetzlich zum resolve die InstanceTemplate erzeugt wurde.
	 */
	private boolean instanceTemplatesBuilt;

	/*
	 * true, falls die Initializer-Templates erzeugt wurden.
	 */
	private boolean initializerTemplatesBuilt;

	/*
	 * true, falls das Parsen vollstaendig abgeschlossen wurde.
	 */
	private boolean parsedCompleted;
	
	/**
	 * Set separately from parsedCompleted through its own setter; the two flags are independent of
	 * each other.
	 */
	private boolean partialParsedCompleted;

	/**
	 * Ctor
	 * 
	 */
	public Ast() {
		initialize();
	}

	/**
	 * (Re-)Initialisiere den Ast
	 * 
	 */
	private void initialize() {
		// Called only from the constructor, so the phase flags have no public reset; the tables
		// and the configuration are created fresh here.
		this.typeTable = new TypeTable();
		this.pouTable = new PouTable();
		this.swConfiguration = new Iec61131Configuration();
		resolved = false;
		instanceTemplatesBuilt = false;
		initializerTemplatesBuilt = false;
		parsedCompleted = false;
		partialParsedCompleted = false;
	}

	public void updatePou(String name, String uniqueName, IIec61131Pou pou) {
		// Any null argument makes the update a silent no-op.
		if (name == null || uniqueName == null || pou == null) {
			return;
		}
		else {
			pouTable.updatePou(name,uniqueName,pou);
		}
	}

	public void updateSoftwareConfiguration(ISoftwareConfig currentSwConf) {
		// Stores the configuration exactly as given, null included, whereas clearConfiguration
		// always installs a new Iec61131Configuration.
		swConfiguration = currentSwConf;
	}

	/**
	 * @return the typeTable
	 */
	public TypeTable getTypeTable() {
		return typeTable;
	}

	/**
	 * @param typeTable
	 *            the typeTable to set
	 */
	public void setTypeTable(TypeTable typeTable) {
		// The replacement table is used as given, and clearTypeTable afterwards clears that table.
		this.typeTable = typeTable;
	}

	/**
	 * @return the pouTable
	 */
	public PouTable getPouTable() {
		return pouTable;
	}

	public IIec61131Pou getPouByID(String name) {
		return pouTable.getPouByID(name);
	}

	public IIec61131Pou getPouByUniqueID(String name) {
		return pouTable.getPouByUniqueID(name);
	}

	public IIec61131Pou getPouByName(String name) {
		return pouTable.getPouByName(name);
	}

	public ISoftwareConfig getSWConfiguration() {
		return swConfiguration;
	}

	public void clearTypeTable() {
		this.typeTable.clear();
	}

	public void clearConfiguration() {
		// A new configuration object is created rather than clearing the existing one, so any
		// reference held to the old object does not see the change.
		swConfiguration = new Iec61131Configuration();
	}

	public void clearPous() {
		pouTable.clear();
	}

	@Override
	public void acceptWalker(IAstWalker visitor) {
		visitor.traverseAst(this);
	}

	public void setResolved() {
		resolved = true;
	}

	public void setParsedCompleted(final boolean parsedCompleted) {
		this.parsedCompleted = parsedCompleted;
	}
        
        public void setPartialParsedCompleted(final boolean partialParsedCompleted) {
		this.partialParsedCompleted = partialParsedCompleted;
	}

	public void setInstanceTemplateBuilt() {
		instanceTemplatesBuilt = true;
	}

	public void setInitializerTemplateBuilt() {
		initializerTemplatesBuilt = true;
	}

	public boolean isResolved() {
		return resolved;
	}

	public boolean isParsedCompleted() {
		return parsedCompleted;
	}
        
        public boolean isPartialParsedCompleted() {
            return partialParsedCompleted;
        }

	public boolean isInstanceTemplatesBuilt() {
		return instanceTemplatesBuilt;
	}

	public boolean isInitializerTemplatesBuilt() {
		return initializerTemplatesBuilt;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		text.append("[Ast]\n").append(this.getClass().toString()).append("\n");
		// Unlike the inherited toString, no location is described, even if one was set.
		text.append("[No source location]");
		return text.toString();
	}

}
