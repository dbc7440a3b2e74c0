package videos

import androidx.room.Dao

import com.alrilio.allvideodownloaderxenstudio.models.ShortVideoEntry

/**
 * The DAO of AppDatabase's video_entries table; ShortVideoSource_Impl is the implementation the
 * database hands out.
 */
@Dao
interface ShortVideoSource {
    fun getAllData(): List<ShortVideoEntry>

    /** Rows with a videoId already stored are replaced. */
    fun insertAll(entries: ArrayList<ShortVideoEntry>)

    /** Writes only the like count and liked flag of the row with this videoId. */
    fun updateData(videoId: Int, likesCount: Int, liked: Boolean)
}
