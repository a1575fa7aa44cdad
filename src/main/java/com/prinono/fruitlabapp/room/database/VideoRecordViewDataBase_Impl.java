/*
 * Opens the app's SQLite database at schema version 1 through RoomOpenHelper. On first open it
 * creates the video_record_view, users_following_table and post_like_dislike_table tables and
 * writes an identity hash into room_master_table. On each open it stores the database handle and
 * starts the invalidation tracker before passing the event to registered callbacks. The three DAO
 * getters each create their implementation lazily, once per database instance, and clearAllTables
 * empties the three tables. No table here is an FTS table or a view, and no automatic migrations
 * are declared.
 */
package com.prinono.fruitlabapp.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prinono.fruitlabapp.room.dao.PostLikeDislikeDao;
import com.prinono.fruitlabapp.room.dao.PostLikeDislikeDao_Impl;
import com.prinono.fruitlabapp.room.dao.UsersFollowingDao;
import com.prinono.fruitlabapp.room.dao.UsersFollowingDao_Impl;
import com.prinono.fruitlabapp.room.dao.VideoRecordViewDao;
import com.prinono.fruitlabapp.room.dao.VideoRecordViewDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of the app database: creates the three tables the DAO implementations
 * read and write, and hands out one instance of each DAO.
 */
public final class VideoRecordViewDataBase_Impl extends VideoRecordViewDataBase {
  /**
   * Volatile, so a DAO built under the lock is seen fully built by threads that read the field
   * without locking.
   */
  private volatile VideoRecordViewDao _videoRecordViewDao;

  private volatile UsersFollowingDao _usersFollowingDao;

  private volatile PostLikeDislikeDao _postLikeDislikeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version; of the two strings after the delegate, the first is the
    // identity hash, which must equal the one written into room_master_table below, and the second
    // is the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // videoId is the primary key, so the table holds one row per video, which lets the DAO's
        // INSERT OR REPLACE overwrite a video's row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `video_record_view` (`videoId` TEXT NOT NULL, `lastViewRecordedAt` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `users_following_table` (`id` TEXT NOT NULL, `isFollowing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key spans userId and postId, so each user has at most one row per post;
        // recordDate is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `post_like_dislike_table` (`count` INTEGER NOT NULL, `recordDate` INTEGER, `userId` TEXT NOT NULL, `postId` TEXT NOT NULL, PRIMARY KEY(`userId`, `postId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this row back on open and compares it with the identity hash passed to
        // RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b2d1f0c9a4e4c1b8f3a2d5e7c9b1a03')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // room_master_table is not dropped here; callbacks hear of the destructive migration only
        // after the tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `video_record_view`");
        db.execSQL("DROP TABLE IF EXISTS `users_following_table`");
        db.execSQL("DROP TABLE IF EXISTS `post_like_dislike_table`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle and the invalidation tracker are set up before the callbacks run, so a
        // callback can already query and be observed.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration; no table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Reports every schema as valid without comparing tables or columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b2d1f0c9a4e4c1b8f3a2d5e7c9b1a03", "2f8e6a4c0b1d3e5f7a9c8b6d4e2f0a1c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the tables that observable queries can watch, and writes to them notify observers;
    // the empty maps mean there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_record_view", "users_following_table", "post_like_dislike_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // room_master_table is kept, so the identity hash stays in place after clearing.
      _db.execSQL("DELETE FROM `video_record_view`");
      _db.execSQL("DELETE FROM `users_following_table`");
      _db.execSQL("DELETE FROM `post_like_dislike_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and the VACUUM run after the transaction ends; VACUUM is skipped while
      // an outer transaction is still open, because SQLite does not allow it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO with the converter classes it needs; the video DAO's list is empty.
    _typeConvertersMap.put(VideoRecordViewDao.class, VideoRecordViewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersFollowingDao.class, UsersFollowingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostLikeDislikeDao.class, PostLikeDislikeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared for this database.
    return new ArrayList<Migration>();
  }

  @Override
  public VideoRecordViewDao videoRecordViewDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from building two instances.
    if (_videoRecordViewDao != null) {
      return _videoRecordViewDao;
    } else {
      synchronized(this) {
        if (_videoRecordViewDao == null) {
          _videoRecordViewDao = new VideoRecordViewDao_Impl(this);
        }
        return _videoRecordViewDao;
      }
    }
  }

  @Override
  public UsersFollowingDao usersFollowingDao() {
    // Same lazy, once-per-database creation as videoRecordViewDao.
    if (_usersFollowingDao != null) {
      return _usersFollowingDao;
    } else {
      synchronized(this) {
        if (_usersFollowingDao == null) {
          _usersFollowingDao = new UsersFollowingDao_Impl(this);
        }
        return _usersFollowingDao;
      }
    }
  }

  @Override
  public PostLikeDislikeDao postLikeDislikeDao() {
    // Same lazy, once-per-database creation as videoRecordViewDao.
    if (_postLikeDislikeDao != null) {
      return _postLikeDislikeDao;
    } else {
      synchronized(this) {
        if (_postLikeDislikeDao == null) {
          _postLikeDislikeDao = new PostLikeDislikeDao_Impl(this);
        }
        return _postLikeDislikeDao;
      }
    }
  }
}
