package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract implementation of ILnsInstanceTemplateVisitor providing error handling.
 *
 */
public abstract class ALnsInstanceTemplateVisitor implements ILnsInstanceTemplateVisitor {

    /**
     * Allocated lazily on the first addError(). Until then, null stands for "no errors".
     */
    private List<Exception> errors = null;
    
    public boolean hasErrors() {
		if (errors == null) {
			return false;
		}
    	// Covers both the never-allocated and the cleared-but-allocated state.
    	return errors.size() > 0;
    }
    
    public List<Exception> getErrors() {
		if (errors == null) {
			// A fresh empty list is returned and not stored. Anything a caller adds to it is lost.
			return new ArrayList<Exception>();
		}
    	// Returns the live internal list, so later addError() calls show up in it.
    	return errors;
    }
    
	protected void addError(Exception ce) {
		if (errors == null) {
			errors = new ArrayList<Exception>();
		}
		errors.add(ce);
	}  
	
	/**
	 * Empties the list but keeps it allocated. hasErrors() then returns false again.
	 */
	protected void clearErrors() {
		if (errors != null) {
			errors.clear();
		}
	}

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject baseObject) {
        // All callbacks below default to WORKING. Subclasses override only the events they act on.
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnBaseObjectEnd(IInstanceObject baseObject) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject structureObject) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject structureObject) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnInstanceObjectBegin(IInstanceObject object) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnInstanceObjectEnd(IInstanceObject object) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate instanceTemplate) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate instanceTemplate) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnInitializerObjectBegin(IInitializerObject initializerObject) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnInitializerObjectEnd(IInitializerObject initializerObject) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInitializerObject initializerObject) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInitializerObject initializerObject) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInitializerObject initializerObject) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
    @Override
    public VisitorStateEnum actOnBaseObjectEnd(IInitializerObject initializerObject) {
        return VisitorStateEnum.WORKING;
    }

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
	@Override
	public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListBegin(IInstanceTemplateList<T> list) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
	@Override
	public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListEnd(IInstanceTemplateList<T> list) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
	@Override
	public VisitorStateEnum actOnInitializerTemplateBegin(IInitializerTemplate template) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience: However, returns VisitorStateEnum.WORKING by default. 
     */
	@Override
	public VisitorStateEnum actOnInitializerTemplateEnd(IInitializerTemplate template) {
		return VisitorStateEnum.WORKING;
	}

}
