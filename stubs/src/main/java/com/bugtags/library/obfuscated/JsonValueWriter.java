// Stand-in for the Bugtags SDK's JsonValueWriter: the streaming JSON writer's base, which writes
// objects, arrays, names and plain values to a java.io.Writer, adding commas and quotes as needed.
package com.bugtags.library.obfuscated;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class JsonValueWriter {
    private static final int EMPTY_OBJECT = 1;
    private static final int OBJECT = 2;
    private static final int EMPTY_ARRAY = 3;
    private static final int ARRAY = 4;
    private static final int NAME = 5;

    protected final Writer out;
    private final ArrayList<Integer> stack = new ArrayList<Integer>();

    public JsonValueWriter(Writer out) {
        this.out = out;
    }

    public JsonValueWriter beginObject() throws IOException {
        beforeValue();
        stack.add(EMPTY_OBJECT);
        out.write('{');
        return this;
    }

    public JsonValueWriter endObject() throws IOException {
        close(EMPTY_OBJECT, OBJECT, '}');
        return this;
    }

    public JsonValueWriter beginArray() throws IOException {
        beforeValue();
        stack.add(EMPTY_ARRAY);
        out.write('[');
        return this;
    }

    public JsonValueWriter endArray() throws IOException {
        close(EMPTY_ARRAY, ARRAY, ']');
        return this;
    }

    public JsonValueWriter name(String name) throws IOException {
        int top = top();
        if (top != EMPTY_OBJECT && top != OBJECT) {
            throw new IllegalStateException("name outside an object: " + name);
        }
        if (top == OBJECT) {
            out.write(',');
        }
        string(name);
        out.write(':');
        stack.set(stack.size() - 1, NAME);
        return this;
    }

    public JsonValueWriter value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        string(value);
        return this;
    }

    public JsonValueWriter value(boolean value) throws IOException {
        beforeValue();
        out.write(value ? "true" : "false");
        return this;
    }

    public JsonValueWriter value(Number value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        double d = value.doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            // JSON has no NaN or Infinity; such a value is written as null.
            return nullValue();
        }
        beforeValue();
        out.write(value.toString());
        return this;
    }

    public JsonValueWriter longValue(long value) throws IOException {
        beforeValue();
        out.write(Long.toString(value));
        return this;
    }

    public JsonValueWriter nullValue() throws IOException {
        beforeValue();
        out.write("null");
        return this;
    }

    private int top() {
        return stack.isEmpty() ? 0 : stack.get(stack.size() - 1);
    }

    private void close(int empty, int nonEmpty, char c) throws IOException {
        int top = top();
        if (top == NAME) {
            // A name left without a value gets null, so the text stays valid JSON.
            nullValue();
            top = top();
        }
        if (top != empty && top != nonEmpty) {
            throw new IllegalStateException("nesting problem");
        }
        stack.remove(stack.size() - 1);
        out.write(c);
    }

    private void beforeValue() throws IOException {
        int top = top();
        if (top == EMPTY_ARRAY) {
            stack.set(stack.size() - 1, ARRAY);
        } else if (top == ARRAY) {
            out.write(',');
        } else if (top == NAME) {
            stack.set(stack.size() - 1, OBJECT);
        } else if (top == EMPTY_OBJECT || top == OBJECT) {
            throw new IllegalStateException("value without a name inside an object");
        }
    }

    private void string(String s) throws IOException {
        out.write('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': out.write("\\\""); break;
                case '\\': out.write("\\\\"); break;
                case '\n': out.write("\\n"); break;
                case '\r': out.write("\\r"); break;
                case '\t': out.write("\\t"); break;
                case '\b': out.write("\\b"); break;
                case '\f': out.write("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
            }
        }
        out.write('"');
    }
}
