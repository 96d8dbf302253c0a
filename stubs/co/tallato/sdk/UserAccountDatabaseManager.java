// Stand-in for the maker's SDK: the on-device account database (SQLite), which records when each signed-in
// user last used the app. Values go into SQL as parameters.
package co.tallato.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.tallato.sdk.model.common.User;

import java.util.Calendar;

public class UserAccountDatabaseManager extends SQLiteOpenHelper {

    private static final String DATABASE = "tallato_user_accounts.db";
    private static UserAccountDatabaseManager instance;

    private final Context context;

    private UserAccountDatabaseManager(Context context) {
        super(context, DATABASE, null, 1);
        this.context = context;
    }

    public static synchronized UserAccountDatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new UserAccountDatabaseManager(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE last_access (user_uuid TEXT PRIMARY KEY, accessed_at INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records time as the signed-in user's last access (ignored when nobody is signed in). */
    public void insertOrUpdateLastAccessTime(Calendar time) {
        User user = TallatoSDK.SDKUtility.getUserInfo();
        if (user == null) {
            return;
        }
        getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO last_access (user_uuid, accessed_at) VALUES (?, ?)",
                new Object[]{user.getUuid(), time.getTimeInMillis()});
    }

    /** The last recorded access of a user, or null. */
    public Calendar getLastAccessTime(String userUuid) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT accessed_at FROM last_access WHERE user_uuid = ?", new String[]{userUuid})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(cursor.getLong(0));
            return time;
        }
    }
}
