package com.dravera.pas.platform.gui.texteditor.format;

import com.dravera.pas.platform.gui.texteditor.TextEditorPreferences;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;

/**
 * Keyword token manager.
 */

public class TokenManager
{
    /**
     * Token identifiers used by scanners.
     */
    public static final String KEYWORD_TOKEN = "KEYWORD";

    public static final String TYPE_TOKEN = "TYPE";

    public static final String STRING_TOKEN = "STRING";

    public static final String COMMENT_TOKEN = "COMMENT";

    public static final String CONSTANT_TOKEN = "CONSTANT";

    public static final String PRAGMAS_TOKEN = "PRAGMAS";

    public static final String DEFAULT_TOKEN = "DEFAULT";

    public static final String SAFE_VARIABLE_TOKEN = "SAFE_VARIABLE";

    public static final String DIAG_SAFE_VARIABLE_TOKEN = "DIAG_SAFE_VARIABLE";

    public static final String DIAG_STANDARD_VARIABLE_TOKEN = "DIAG_STANDARD_VARIABLE";

    /**
     * Unlike most names here, this value carries the _TOKEN suffix; scanners must use the
     * constant, not retype the text.
     */
    public static final String AP_SAFE_VARIABLE_TOKEN = "AP_SAFE_VARIABLE_TOKEN";

    public static final String AP_STANDARD_VARIABLE_TOKEN = "AP_STANDARD_VARIABLE_TOKEN";

    public static final String STANDARD_VARIABLE_TOKEN = "STANDARD_VARIABLE";

    public static final String INVALID_VARIABLE_TOKEN = "INVALID_VARIABLE";

    /** Token name for boolean literals. */
    public static final String BOOL_LITERAL_TOKEN = "BOOL_LITERAL_TOKEN";

    /** Token name for constant literals. */
    public static final String CONSTANT_LITERAL = "CONSTANT_LITERAL";

    /** Token name for undefined steps. */
    public static final String INVALID_STEP_TOKEN = "INVALID_STEP_TOKEN";
    
    /** Token name for jump targets without a corresponding jump label. */
    public static final String INVALID_JUMP_TARGET = "INVALID_JUMP_TARGET";


    /**
     * Manager instances: one manager per text editor
     */
    private static Map<String, TokenManager> _tokenManagers = new HashMap<String, TokenManager>();

    /**
     * The color provider used.
     */
    private static SSPTextEditorColorProvider _colorProvider = SourceEditorPlugin.getDefault().getColorProvider();

    /** Name of text editor.
     */
    private String _editorName = "";

    /** Tokens by name.
     */
    private Map<String, IToken> _tokens = null;

    private TokenManager(
                    String editorName
                        )
    {
        // The name is kept only for identity; tokens are per manager, so two editor names never
        // share token objects.
        _editorName   = editorName;
        _tokens       = new HashMap<String, IToken>();
    }

    /**
     * Returns the tokens.
     * @return the tokens
     */
    public Map<String, IToken> getTokens()
    {
        return _tokens;
    }

    /**
     * Returns the token manager instance for the specified name.
     *
     * @param  editorName The name of the editor
     *
     * @return The corresponding token manager instance.
     */
    public static TokenManager getInstance(
                                            String editorName
                                          )
    {
        // Calls with the same name return the same instance and the same token map, so changes by
        // one caller are seen by all.
        TokenManager tokenMgr;

        // look whether we already have a manager for the specified name

        if (_tokenManagers.containsKey(editorName))
        {
            // ... yes, so return the existing one:
            //     ---------------------------------

            tokenMgr = (TokenManager) _tokenManagers.get(editorName);
            return tokenMgr;
        }
        else
        {
            // ... no, so create a new Token Manager instance

            tokenMgr = new TokenManager(editorName);

            // ... store it in the list of our manager objects:
            //     --------------------------------------------

            _tokenManagers.put(editorName, tokenMgr);

            // ... setup the default tokens:
            //     -------------------------

            tokenMgr.setupDefaultTokens();

            return tokenMgr;
        }
    }

    /**
     * Adds a token to the token list.
     *
     * @param tokenName     The name of the token
     * @param token         The token (changes of the returned Object have effects on the meaning of the token).
     */
    public void addToken(
                          String tokenName,
                          IToken token
                        )
    {
        // Locks on the map itself; a repeated name replaces the earlier token.
        synchronized (_tokens)
        {
            _tokens.put(tokenName, token);
        }
    }


    /**
     * Returns the token for the specified name.
     *
     * @param  tokenName The name of the token
     *
     * @return The token corresponding to the specified name or null if no corresponding token available
     */
    public IToken getToken(
                            String tokenName
                          )
    {
        IToken token;

        // Returns null for unknown names, so scanners must check the result before using it.
        synchronized (_tokens)
        {
            token = (IToken) _tokens.get(tokenName);
        }

        return token;
    }

    /**
     * Setup the default tokens.
     */
    protected void setupDefaultTokens()
    {
        // setup token DEFAULT:
        // --------------------

        IToken defaultToken = new Token(
                                            new TextAttribute(
                                                               _colorProvider.getColor(SSPTextEditorColorProvider.DEFAULT)
                                                             )
                                       );
        // Setup order matters only for INVALID_STEP_TOKEN and the preference defaults below; each
        // name is added once here.
        this.addToken(DEFAULT_TOKEN, defaultToken);

        // setup token KEYWORD:
        // --------------------

        IToken keywordToken = new Token(
                                            new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.KEYWORD), null, SWT.BOLD)
                                       );
        this.addToken(KEYWORD_TOKEN, keywordToken);

        // setup token CONSTANT:
        // ---------------------

        IToken constantToken = new Token(
                                              new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.CONSTANT))
                                        );
        this.addToken(CONSTANT_TOKEN, constantToken);


        // setup token TYPE:
        // -----------------

        IToken typeToken = new Token(
                                          new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.TYPE), null, SWT.BOLD)
                                    );
        this.addToken(TYPE_TOKEN, typeToken);

        // setup token STRING:
        // -------------------

        IToken stringToken = new Token(
                                            new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.STRING))
                                      );
        this.addToken(STRING_TOKEN, stringToken);


        // setup token COMMENT:
        // --------------------

        IToken commentToken = new Token(
                                             new TextAttribute(_colorProvider.getColor(SSPTextEditorColorProvider.SINGLE_LINE_COMMENT))
                                       );
        this.addToken(COMMENT_TOKEN, commentToken);

        // setup token SAFE_VARIABLE:
        // --------------------

        IToken safeToken = new Token(new TextAttribute(_colorProvider
            .getColor(SSPTextEditorColorProvider.SAFE_VARIABLE), null, SWT.BOLD));
        this.addToken(SAFE_VARIABLE_TOKEN, safeToken);

        // setup token STANDARD_VARIABLE:
        // --------------------

        IToken varToken = new Token(new TextAttribute(_colorProvider
            .getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE), null, SWT.BOLD));
        this.addToken(STANDARD_VARIABLE_TOKEN, varToken);

        // setup token INVALID_VARIABLE:
        // --------------------

        IToken invalidVarToken = new Token(new TextAttribute(_colorProvider
            .getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE), _colorProvider
            .getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_BACK), SWT.BOLD));
        // The only default token with a background colour as well as a foreground.
        this.addToken(INVALID_VARIABLE_TOKEN, invalidVarToken);

        // setup token AP_SAFE_VARIABLE_TOKEN:
        // --------------------

        IToken apSafeToken = new Token(new TextAttribute(_colorProvider
            .getColor(SSPTextEditorColorProvider.SAFE_VARIABLE), null, SWT.BOLD | SWT.ITALIC | TextAttribute.UNDERLINE));
        // Application parameter and diagnostic tokens share the same colours; SWT.BOLD, SWT.ITALIC
        // and TextAttribute.UNDERLINE are combined as one style mask.
        this.addToken(AP_SAFE_VARIABLE_TOKEN, apSafeToken);

        // setup token AP_STANDARD_VARIABLE_TOKEN:
        // --------------------

        IToken apStdToken = new Token(new TextAttribute(_colorProvider
            .getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE), null, SWT.BOLD | SWT.ITALIC | TextAttribute.UNDERLINE));
        this.addToken(AP_STANDARD_VARIABLE_TOKEN, apStdToken);

        // make sure the text editor preference defaults are set
        TextEditorPreferences.initPreferences(PlatformUI.getPreferenceStore());

        // setup token DIAG_SAFE_VARIABLE:
        // --------------------

        IToken diagSafeToken = new Token(new TextAttribute(
                                                                 _colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE),
                                                                 null,
                                                                 SWT.BOLD | SWT.ITALIC | TextAttribute.UNDERLINE
                                                          )
                                        );
        // Same look as AP_SAFE_VARIABLE_TOKEN; it is a separate object, so each can be changed on
        // its own through the shared token.
        this.addToken(DIAG_SAFE_VARIABLE_TOKEN, diagSafeToken);

        // setup token DIAG_STANDARD_VARIABLE:
        // --------------------

        IToken diagStdToken = new Token(new TextAttribute(
                                                                _colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE),
                                                                null,
                                                                SWT.BOLD | SWT.ITALIC | TextAttribute.UNDERLINE
                                                         )
                                       );
        this.addToken(DIAG_STANDARD_VARIABLE_TOKEN, diagStdToken);

        // setup token INVALID_STEP_TOKEN with no style bits and only a background color:
        // ------------------

        IToken invalidStepToken = new Token(
                                                 new TextAttribute(null, _colorProvider
                                                    .getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_BACK), SWT.NORMAL)
                                           );
        // A null foreground keeps the surrounding text colour, so only the background marks an
        // undefined step.
        this.addToken(INVALID_STEP_TOKEN, invalidStepToken);

    }
}
