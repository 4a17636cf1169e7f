/*
 * Creates a ParseCallback configured from a LoadingAction.
 */
package parser.extension;

import action.LoadingAction;

public interface ParserFactory {
    ParseCallback createParser(LoadingAction options);
}
