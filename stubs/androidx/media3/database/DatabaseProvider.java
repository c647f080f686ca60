// Stand-in for media3's DatabaseProvider: gives the SQLite database the download index and caches keep their records in.
package androidx.media3.database;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
