// Stand-in for the app store's user age data provider, which only the store on a device serves:
// one row of the columns in row, an empty value as NULL, or no row when row is empty.
package appstore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.Properties;

public class AgeDataProvider extends ContentProvider {
    public final Properties row = new Properties();

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(row.stringPropertyNames().toArray(new String[0]));
        if (!row.isEmpty()) {
            cursor.addRow(Arrays.stream(cursor.getColumnNames()).map(row::getProperty)
                    .map(value -> value.isEmpty() ? null : value).toArray());
        }
        return cursor;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
