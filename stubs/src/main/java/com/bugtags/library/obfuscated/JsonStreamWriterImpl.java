// Stand-in for the Bugtags SDK's JsonStreamWriterImpl: adds number(...) for numeric fields to the
// streaming JSON writer.
package com.bugtags.library.obfuscated;

import java.io.IOException;
import java.io.Writer;

public class JsonStreamWriterImpl extends JsonValueWriter {

    public JsonStreamWriterImpl(Writer out) {
        super(out);
    }

    public JsonStreamWriterImpl number(double value) throws IOException {
        value(Double.valueOf(value));
        return this;
    }

    public JsonStreamWriterImpl number(long value) throws IOException {
        longValue(value);
        return this;
    }
}
