/*
 * Tracks blank lines inside a list so that a blank line between items marks the list as not tight.
 * tryContinue records each line, and canContain reads that record when a new child is offered.
 */
package org.commonmark.internal;

import node.Block;
import node.ListBlock;
import node.ListItem;

import block.AbstractBlockParser;

public final class ListBlockParser extends AbstractBlockParser {
    public boolean blankLineSeen;
    public int linesSinceBlankLine;
    public final ListBlock block;

    public ListBlockParser(ListBlock listBlock) {
        this.block = listBlock;
    }

    @Override
    public final boolean canContain(Block childBlock) {
        if (!(childBlock instanceof ListItem)) {
            return false;
        }
        // A blank line right before this item makes the list loose.
        if (this.blankLineSeen && this.linesSinceBlankLine == 1) {
            this.block.tight = false;
            this.blankLineSeen = false;
        }
        return true;
    }

    @Override
    public final Block getBlock() {
        return this.block;
    }

    @Override
    public final BlockContinue tryContinue(DocumentParser parserState) {
        // A blank line restarts the count, and only lines after a blank one are counted.
        if (parserState.blank) {
            this.blankLineSeen = true;
            this.linesSinceBlankLine = 0;
        } else if (this.blankLineSeen) {
            this.linesSinceBlankLine++;
        }
        // Always continues at the current index, so this parser never closes the list itself.
        return BlockContinue.atIndex(parserState.index);
    }

    @Override
    public final boolean isContainer() {
        return true;
    }
}
