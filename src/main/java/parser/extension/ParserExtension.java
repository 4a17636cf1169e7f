/*
 * Extension that changes parser settings through extend.
 */
package parser.extension;

import extension.Extension;

public interface ParserExtension extends Extension {
    void extend(ParserSettings settings);
}
