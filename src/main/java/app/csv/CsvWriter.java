package app.csv;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes rows of cells: every cell quoted, quote and escape characters inside a cell preceded by
 * the escape character, cells joined by the separator, one line per row.
 */
public final class CsvWriter {

    public final Writer writer;
    public final char separator;
    public final char quote;
    public final char escape;

    public CsvWriter(Writer writer, char separator, char quote, char escape) {
        this.writer = writer;
        this.separator = separator;
        this.quote = quote;
        this.escape = escape;
    }

    /**
     * Builds the line in the given buffer, then writes it.
     */
    public final void writeRow(String[] cells, StringBuilder line) throws IOException {
        // line is appended to, never cleared. A caller reusing the buffer must empty it first, or
        // earlier rows are written again.
        for (int i = 0; i < cells.length; i++) {
            if (i > 0) {
                line.append(separator);
            }
            line.append(quote);
            String cell = cells[i];
            for (int j = 0; j < cell.length(); j++) {
                char c = cell.charAt(j);
                // With '"' as both quote and escape, a"b is written as "a""b".
                if (c == quote || c == escape) {
                    line.append(escape);
                }
                line.append(c);
            }
            line.append(quote);
        }
        // Always '\n', whatever the platform's line separator.
        line.append('\n');
        writer.write(line.toString());
    }

    /**
     * Flushes the buffered rows and closes the underlying writer.
     */
    public final void close() throws IOException {
        // The flush comes first, so buffered rows reach the underlying writer before it closes.
        writer.flush();
        writer.close();
    }
}
