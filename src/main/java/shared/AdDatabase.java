/*
 * Keeps per-name event counters in the statistics table of ads.db, at schema version 1.
 */
package shared;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The ads database: named counters in the table statistics. */
public class AdDatabase extends SQLiteOpenHelper {
    public AdDatabase(Context context) {
        super(context, "ads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE statistics(name TEXT PRIMARY KEY, value INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only one.
    }

    public static void updateDatabase(SQLiteDatabase db, String name) {
        // The upsert depends on name being the primary key: the first insert of a name stores 1,
        // and each later insert conflicts and adds one, so two calls for shown leave 2.
        db.execSQL("INSERT INTO statistics(name, value) VALUES (?, 1) ON CONFLICT(name) DO UPDATE SET value = value + 1",
                new Object[]{name});
    }
}
