/*
 * Holds the pieces of the link reference definition being parsed, together with the current parser
 * state and the list of finished definitions. When a definition is pending, finishDefinition
 * normalizes its label and optional title, appends a new LinkReferenceDefinition and clears the
 * per-definition fields.
 */
package org.commonmark.internal;

import java.util.ArrayList;

import text.Normalizer;

import node.LinkReferenceDefinition;

public final class LinkReferenceDefinitionParserState {
    public StringBuilder destinationBuilder;
    public final ArrayList definitions = new ArrayList();
    public String destination;
    public final StringBuilder labelBuilder = new StringBuilder();
    public String label;
    public char delimiter;
    public boolean pending = false;
    public LinkReferenceDefinitionParser$State state = LinkReferenceDefinitionParser$State.START_DEFINITION;
    public StringBuilder titleBuilder;

    public final void finishDefinition() {
        // Does nothing unless a definition is pending, and pending is cleared below, so a second
        // call adds nothing.
        if (this.pending) {
            String normalizedLabel = Normalizer.normalize(this.label);
            StringBuilder sb = this.titleBuilder;
            // The title stays null when no title text was collected.
            String normalizedTitle = sb != null ? Normalizer.normalize(sb.toString()) : null;
            ArrayList list = this.definitions;
            LinkReferenceDefinition definition = new LinkReferenceDefinition();
            definition.destination = this.destination;
            definition.label = normalizedLabel;
            definition.title = normalizedTitle;
            // Definitions are appended in order with no check on the label, so two definitions
            // with the same label both end up in the list.
            list.add(definition);
            this.destinationBuilder = null;
            this.pending = false;
            this.destination = null;
            this.label = null;
            this.titleBuilder = null;
        }
    }
}
