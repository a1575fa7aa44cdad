/*
 * Stores one row per video id with the time its view was last recorded, reads a row back by id,
 * and deletes rows older than a given cutoff. insert runs as a suspending call inside a
 * transaction, using the insertion adapter built in the constructor. The read and the delete run
 * on the calling thread, and the delete reuses one shared statement that is also built in the
 * constructor. The database's open helper creates the table itself.
 */
package com.prinono.fruitlabapp.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinono.fruitlabapp.room.tables.VideoRecordView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for video_record_view: when a view of each video was last recorded.
 */
public final class VideoRecordViewDao_Impl implements VideoRecordViewDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoRecordView> __insertionAdapterOfVideoRecordView;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldEntriesMoreThanADay;

  public VideoRecordViewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds videoId to the first placeholder and lastViewRecordedAt to the second, matching the
    // column order in the query; REPLACE makes a second insert for the same videoId overwrite its
    // row, since videoId is the primary key.
    this.__insertionAdapterOfVideoRecordView = new EntityInsertionAdapter<VideoRecordView>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `video_record_view` (`videoId`,`lastViewRecordedAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoRecordView value) {
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoId());
        }
        stmt.bindLong(2, value.getLastViewRecordedAt());
      }
    };
    this.__preparedStmtOfDeleteOldEntriesMoreThanADay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM video_record_view WHERE lastViewRecordedAt < ?";
      }
    };
  }

  @Override
  public Object insert(final VideoRecordView videoRecordView,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction dispatcher and suspends the caller
    // until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVideoRecordView.insert(videoRecordView);
          // Without marking success, endTransaction would roll the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public VideoRecordView getVideoRecordViewById(final String id) {
    final String _sql = "SELECT * FROM video_record_view WHERE videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Blocking query; it fails when called from inside a suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfLastViewRecordedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewRecordedAt");
      final VideoRecordView _result;
      // videoId is the primary key, so at most one row matches; when none does, the method returns
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpVideoId = _cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId);
        final long _tmpLastViewRecordedAt = _cursor.getLong(_cursorIndexOfLastViewRecordedAt);
        _result = new VideoRecordView(_tmpVideoId, _tmpLastViewRecordedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to RoomSQLiteQuery's pool even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteOldEntriesMoreThanADay(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldEntriesMoreThanADay.acquire();
    // Strict less-than: with a cutoff of 1000, a row recorded at 999 is deleted and one at 1000 is
    // kept; the method deletes by whatever cutoff it is given.
    _stmt.bindLong(1, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released after the transaction ends, so the next call can reuse
      // it.
      __preparedStmtOfDeleteOldEntriesMoreThanADay.release(_stmt);
    }
  }

  /**
   * Empty: this DAO needs no type converters; the database lists this result under this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
