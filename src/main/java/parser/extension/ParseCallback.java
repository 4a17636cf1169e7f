/*
 * Parses an input string and delivers the result to a Callback.
 */
package parser.extension;

import node.Callback;

public interface ParseCallback {
    void parse(String input, Callback output);
}
