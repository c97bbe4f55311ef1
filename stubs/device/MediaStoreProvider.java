/*
 * Serves an in-memory video table: onCreate builds it, insert adds rows and returns their item
 * URI, and query reads them with the caller's selection.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Stand-in for the device's media store video table, which Robolectric lacks: a provider over an
 * in-memory SQLite table with the columns the app reads. A test registers it under
 * MediaStore.AUTHORITY and inserts videos as the media scanner would. Like the device's provider
 * for apps that target SDK 29 and up, it puts the caller's selection in parentheses and refuses
 * clauses of its own in it, such as GROUP BY.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_data", "bucket_display_name", "bucket_id", "title", "duration", "date_modified"};
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " bucket_display_name TEXT, bucket_id INTEGER, title TEXT, duration INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("video");
        builder.setStrictGrammar(true);
        HashMap<String, String> columns = new HashMap<>();
        for (String column : COLUMNS) {
            columns.put(column, column);
        }
        builder.setProjectionMap(columns);
        ArrayList<String> args = new ArrayList<>();
        // An item URI ends in the row's id: .../video/media/<id>.
        if (uri.getPathSegments().size() == 4) {
            builder.appendWhere("_id = ?");
            args.add(uri.getLastPathSegment());
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return builder.query(db, projection, selection, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("video", null, values));
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI, unlike the device's media store, which names video
        // types.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
