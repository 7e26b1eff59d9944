package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers type sections by walking the tree depth first while skipping program, function block,
 * function, code and global declaration subtrees, so only type sections outside those are
 * collected.
 */
public class TypesGetterVisitor extends DepthFirstAdapter
{
    private List<ATypeSection> _types = new ArrayList<ATypeSection>();
    private AstController _astCtrler;

    public TypesGetterVisitor(AstController controller)
    {
        // Stored but not read by the methods of this class.
        _astCtrler = controller;
    }

    /**
     * Empties the list in place, so a list earlier returned by getTypes is emptied as well.
     */
    public void reset()
    {
        _types.clear();
    }

    @Override
    public void caseAProgramPou(AProgramPou node)
    {
		// Do not proceed with the visitor actions for this sub-tree
    }

	@Override
    public void caseAFunctionblockPou(AFunctionblockPou node)
	{
		// Do not proceed with the visitor actions for this sub-tree
	}

	@Override
    public void caseAFunctionElem(AFunctionElem node)
	{
		// Do not proceed with the visitor actions for this sub-tree
	}

    @Override
    public void caseACodeSection(ACodeSection node)
    {
		// Do not proceed with the visitor actions for this sub-tree
    }

    /**
     * The section is added without visiting its children, so type sections nested inside another
     * type section are never collected.
     */
    @Override
    public void caseATypeSection(ATypeSection node)
    {
        // Whenever processing a type section collect it and return
        _types.add(node);
    }

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
    {
		// Do not proceed with the visitor actions for this sub-tree
    }

	/*
	 * Getters
	 */
	public List<ATypeSection> getTypes()
    {
        return _types;
    }
}
