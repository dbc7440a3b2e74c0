/*
 * Runs each DAO operation through DBUtil.performBlocking on the given Room database. Reads use a
 * MultiActionFunction with selector 7. Inserts go through the one EntityInserter made in the
 * constructor. Like updates use a hand-bound UPDATE statement. The read passes read-only true with
 * no transaction, and both writes pass read-only false inside a transaction.
 */
package videos;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.data.EntityInserter;
import app.dispatch2.MultiActionFunction;

import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry;

import java.util.ArrayList;
import java.util.List;

public final class ShortVideoSource_Impl implements ShortVideoSource {
    public final RoomDatabase db;
    public final EntityInserter videoEntryInserter;

    public ShortVideoSource_Impl(RoomDatabase db) {
        this.db = db;
        // Any variant above 3 is the video_entries adapter; see EntityInserter.
        this.videoEntryInserter = new EntityInserter(4);
    }

    @Override
    public List<ShortVideoEntry> getAllData() {
        // Selector 7 reads every row of video_entries.
        return (List<ShortVideoEntry>) DBUtil.performBlocking(this.db, true, false, new MultiActionFunction(7));
    }

    @Override
    public void insertAll(ArrayList<ShortVideoEntry> entries) {
        DBUtil.performBlocking(this.db, false, true, connection -> {
            this.videoEntryInserter.insert(connection, entries);
            // The block must return a value, and null stands for no result.
            return null;
        });
    }

    @Override
    public void updateData(int videoId, int likesCount, boolean liked) {
        DBUtil.performBlocking(this.db, false, true, connection -> {
            // Binding indexes follow the placeholders: 1 is likesCount, 2 is liked stored as 1 or
            // 0, and 3 is videoId. A videoId with no row updates nothing and raises no error.
            SQLiteStatement statement = connection.prepare("UPDATE video_entries SET likesCount = ?, liked = ? WHERE videoId = ?");
            try {
                statement.bindLong(1, likesCount);
                statement.bindLong(2, liked ? 1L : 0L);
                statement.bindLong(3, videoId);
                statement.step();
                return null;
            } finally {
                // Closing in finally releases the statement even when binding or step throws.
                statement.close();
            }
        });
    }
}
