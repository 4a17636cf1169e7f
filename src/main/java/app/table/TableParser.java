package app.table;

import java.util.ArrayList;

import blockparser.AbstractBlockParser;

import node.Block;
import node.Node;

import tables.TableBlock;
import tables.TableBody;
import tables.TableCell;
import tables.TableHead;
import tables.TableRow;

import org.commonmark.ext.gfm.tables.TableCell$Alignment;
import org.commonmark.internal.OooOO0O_2;

import parser.extension.ParseCallback;

/**
 * Parser for tables
 */
public final class TableParser extends AbstractBlockParser {

    public final TableBlock table;
    public final ArrayList alignments;
    /**
     * The first line passed to addLine is the header row and is discarded. The header cells arrive
     * through the constructor instead.
     */
    public boolean headerPending = true;
    public final ArrayList headerCells;
    public final ArrayList bodyRows = new ArrayList<>();

    public TableParser(ArrayList alignments, ArrayList headerCells) {
        this.table = new TableBlock();
        this.alignments = alignments;
        this.headerCells = headerCells;
    }

    /**
     * Splits a markdown table row into cells, respecting escaped pipe characters.
     * A backslash before | means the pipe is escaped and should be added to the text.
     */
    public static ArrayList splitRow(CharSequence line) {
        // The line is trimmed and its leading pipe removed, so the row does not start with an
        // empty cell. Example: "| a | b |" splits to [" a ", " b "].
        String str = line.toString().trim();

        // Remove leading pipe if present
        if (str.startsWith("|")) {
            str = str.substring(1);
        }

        ArrayList cells = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        int i = 0;

        while (i < str.length()) {
            char c = str.charAt(i);
            // A backslash before a pipe is dropped and the pipe is kept as cell text. Any other
            // backslash is kept unchanged.
            if (c == '\\') {
                // Escaped character - check if it's an escaped pipe
                if (i + 1 < str.length() && str.charAt(i + 1) == '|') {
                    // Escaped pipe - add it to current cell without splitting
                    current.append('|');
                    i += 2; // Skip both backslash and pipe
                } else {
                    // Just a backslash, not escaping a pipe
                    current.append(c);
                    i++;
                }
            } else if (c == '|') {
                // Unescaped pipe - split cell here
                cells.add(current.toString());
                current.setLength(0);
                i++;
            } else {
                // Regular character
                current.append(c);
                i++;
            }
        }

        // Add the last cell
        if (current.length() > 0) {
            cells.add(current.toString());
        }

        return cells;
    }

    @Override
    public Block getBlock() {
        return table;
    }

    @Override
    public org.commonmark.internal.OooO00o_2 tryStart(OooOO0O_2 start) {
        CharSequence line = start.OooO00o;
        // Any line containing a pipe is accepted; returning null means this parser does not start
        // on this line.
        if (line.toString().contains("|")) {
            return org.commonmark.internal.OooO00o_2.OooO00o(start.OooO0O0);
        } else {
            return null;
        }
    }

    @Override
    public void addLine(CharSequence line) {
        if (headerPending) {
            headerPending = false;
        } else {
            bodyRows.add(line);
        }
    }

    @Override
    public void closeBlock(ParseCallback context) {
        // The header fixes the column count. Shorter body rows are padded with empty cells and
        // extra cells are dropped.
        int numCols = headerCells.size();

        Node tableNode = table;
        Node thead = new TableHead();
        tableNode.appendChild(thead);
        Node headerRow = new TableRow();
        thead.appendChild(headerRow);

        // Parse header cells
        for (int i = 0; i < numCols; i++) {
            String headerText = (String)headerCells.get(i);
            TableCell cell = new TableCell();

            // The alignment list may be shorter than the header; columns beyond it get no
            // alignment assigned.
            if (i < alignments.size()) {
                cell.alignment = (TableCell$Alignment) alignments.get(i);
            }

            context.parse(headerText.trim(), cell);
            cell.header = true;
            headerRow.appendChild(cell);
        }

        Node tbody = null;

        // Parse body rows
        for (CharSequence line : (ArrayList<CharSequence>)bodyRows) {
            ArrayList cellTexts = splitRow(line);
            Node row = new TableRow();

            // Create cells, padding or truncating as needed
            for (int i = 0; i < numCols; i++) {
                // Get cell text - either from the row or empty string if missing
                String cellText = (i < cellTexts.size()) ? (String)cellTexts.get(i) : "";

                // Create and parse the cell
                TableCell cell = new TableCell();
                if (i < alignments.size()) {
                    cell.alignment = (TableCell$Alignment) alignments.get(i);
                }

                // Cell text is trimmed before inline parsing, so padding spaces around pipes are
                // ignored.
                context.parse(cellText.trim(), cell);
                row.appendChild(cell);
            }

            // Create tbody only if needed
            if (tbody == null) {
                tbody = new TableBody();
                tableNode.appendChild(tbody);
            }

            tbody.appendChild(row);
        }
    }
}
