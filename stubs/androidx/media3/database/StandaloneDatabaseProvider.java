// Stand-in for media3's StandaloneDatabaseProvider: one SQLite database file of the app ("exoplayer_internal.db").
package androidx.media3.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class StandaloneDatabaseProvider extends SQLiteOpenHelper implements DatabaseProvider {
    public StandaloneDatabaseProvider(Context context) {
        super(context.getApplicationContext(), "exoplayer_internal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * There is no onDowngrade, so a downgrade throws as SQLiteOpenHelper does; media3's provider
     * wipes the database instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
