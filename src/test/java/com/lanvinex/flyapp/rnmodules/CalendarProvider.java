package com.lanvinex.flyapp.rnmodules;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's calendar provider, which Robolectric lacks: rows kept in memory by table (the first path segment),
 * found by the id in the path or by one "column = ?" selection.
 */
public class CalendarProvider extends ContentProvider {
    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    private long nextId = 1;

    @Override public boolean onCreate() { return true; }

    @Override public String getType(Uri uri) { return null; }

    private List<ContentValues> rows(Uri uri) {
        return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
    }

    private static boolean matches(Uri uri, ContentValues row, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        if (path.size() > 1 && !path.get(1).equals(row.getAsString("_id"))) return false;
        return selection == null || !selection.matches("\\w+ *= *\\?") || args[0].equals(row.getAsString(selection.split("[ =]")[0]));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put("_id", nextId++);
        rows(uri).add(row);
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), row.getAsLong("_id"));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows(uri)) {
            if (matches(uri, row, selection, args)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int before = rows(uri).size();
        rows(uri).removeIf(row -> matches(uri, row, selection, args));
        return before - rows(uri).size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = 0;
        for (ContentValues row : rows(uri)) {
            if (matches(uri, row, selection, args)) {
                row.putAll(values);
                count++;
            }
        }
        return count;
    }
}
