package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Type template whose instance objects describe the variables of a declaration part.
 */
public interface IInstanceTemplate extends IBaseTemplate {

	EInstanceTemplateType getInstanceTemplateType();

	ArrayList<IInstanceHeaderFile> getHeaderFiles();

	List<IInstanceObject> getInstanceObjects();

	/**
	 * Returns the instance object with the given element name.
	 */
	IInstanceObject getInstanceObjectByName(String iterator);

	/**
	 * Overload fixed to IInstanceTemplate, alongside the generic LNS walker inherited from
	 * IBaseTemplate.
	 */
	void acceptWalker(IInstanceTemplateListWalker<IInstanceTemplate> w);

	/**
	 * Whether the template was declared implicitly rather than written out.
	 */
	boolean isImplcitDeclared();

	PouTypeEnum getPouType();

	void setPouType(PouTypeEnum pouType);

	/**
	 * Unlike IInstanceObject, the channel A flag here can be set back to false.
	 */
	void setChannelAonly(boolean channelAonly);

	boolean isChannelAonly();

	/**
	 * Determines whether this template is defined in the GlobalInit pou.
	 * 
	 * @return {@code true} if this template is defined in the GlobalInit pou, {@code false} otherwise
	 */
	boolean isGlobal();

	/**
	 * Sets whether this template should be handled as a global template.
	 */
	void setGlobal(boolean b);

	/**
	 * Returns the safety state of the corresponding model element (-> inst-object template).
	 * @return the protection status.
	 */
	EProtectionState getProtectionState();

    /**
     * Whether the template counts as fail-safe.
     */
    boolean isFailsafe();

    /**
     * Reorders the instance objects in place with the given comparator.
     */
    void sort(Comparator<IInstanceObject> comparator);

    /**
     * Content comparison of this template with the given one, analogous to
     * IInstanceObject.compareContent.
     */
    boolean compareContent(IInstanceTemplate dummyTemplate);

    /**
     * Removes all elements of this template.
     */
    void clearElements();
}
