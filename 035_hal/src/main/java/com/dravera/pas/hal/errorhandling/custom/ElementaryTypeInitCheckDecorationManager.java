/*
 * Restricts decoration to the six kinds needed to check an elementary initial value, and can make
 * the decorated AST use another controller's proxies.
 */
package com.dravera.pas.hal.errorhandling.custom;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;

import java.util.Arrays;
import java.util.Collection;

/**
 * Decoration manager for checking the initial value of one elementary declaration: it runs only
 * the decorations that type declarations, constants and literals need.
 */
public class ElementaryTypeInitCheckDecorationManager extends DecorationManager {

	/**
	 * @param astController the AST decorated
	 * @param proxyOwner the controller whose proxies the decorations use
	 */
	public ElementaryTypeInitCheckDecorationManager(AstController astController, AstController proxyOwner) {
		super(astController);
		// With a separate controller, the decorated AST uses that controller's proxies; when both
		// are the same, nothing changes.
		if (proxyOwner != astController) {
			astController.setProxies(proxyOwner);
		}
	}

	@Override
	public Collection<DecorationType> getDecorationTypes() {
		// A fixed-size list, so callers cannot add or remove types.
		return Arrays.asList(DecorationType.TypeDeclRef, DecorationType.VariableDeclTypeRef,
				DecorationType.DefaultLiteralToTypeDecorator, DecorationType.ConstantInInit,
				DecorationType.SubrangeDeclaration, DecorationType.ConstAndExprTypeRef);
	}
}
