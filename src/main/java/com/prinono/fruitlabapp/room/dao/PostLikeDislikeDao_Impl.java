/*
 * Implements PostLikeDislikeDao on Room, storing rows of post_like_dislike_table with a count, a
 * record date, and a composite key of userId and postId. The constructor builds reusable insert,
 * update and delete statement helpers tied to the given database. Each write runs one of them
 * inside its own transaction, and the lookup maps at most one row back into a PostLikeDislike.
 * Dates pass through one Converters instance and are stored as a nullable long timestamp. insert
 * suspends through the coroutine support; the other three block the caller's thread and assert
 * they are not inside a suspending transaction.
 */
package com.prinono.fruitlabapp.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinono.fruitlabapp.room.convertor.Converters;
import com.prinono.fruitlabapp.room.tables.LikeDisLikeCompositeId;
import com.prinono.fruitlabapp.room.tables.PostLikeDislike;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PostLikeDislikeDao_Impl implements PostLikeDislikeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PostLikeDislike> __insertionAdapterOfPostLikeDislike;

  /**
   * One instance serves the insert binder, the update binder and the read path, so a date written
   * and then read back goes through the same conversion.
   */
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<PostLikeDislike> __updateAdapterOfPostLikeDislike;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldEntriesMoreThanADay;

  public PostLikeDislikeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostLikeDislike = new EntityInsertionAdapter<PostLikeDislike>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a second insert with the same key replaces the earlier row
        // instead of failing.
        return "INSERT OR REPLACE INTO `post_like_dislike_table` (`count`,`recordDate`,`userId`,`postId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostLikeDislike value) {
        // Parameter positions follow the column list: 1 is count, 2 is recordDate, 3 is userId, 4
        // is postId.
        stmt.bindLong(1, value.getCount());
        final Long _tmp = __converters.dateToTimestamp(value.getRecordDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final LikeDisLikeCompositeId _tmpId = value.getId();
        // A null composite id binds both key columns as NULL. A present id binds each part on its
        // own, so one half can be NULL while the other is set.
        if (_tmpId != null) {
          if (_tmpId.getUserId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpId.getUserId());
          }
          if (_tmpId.getPostId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpId.getPostId());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
      }
    };
    this.__updateAdapterOfPostLikeDislike = new EntityDeletionOrUpdateAdapter<PostLikeDislike>(__db) {
      @Override
      public String createQuery() {
        // The first four parameters set the new values, and the last two pick the row by its key.
        // Both sets come from the same object, so the key is written back unchanged. OR ABORT
        // stops the statement if a constraint fails.
        return "UPDATE OR ABORT `post_like_dislike_table` SET `count` = ?,`recordDate` = ?,`userId` = ?,`postId` = ? WHERE `userId` = ? AND `postId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostLikeDislike value) {
        stmt.bindLong(1, value.getCount());
        final Long _tmp = __converters.dateToTimestamp(value.getRecordDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final LikeDisLikeCompositeId _tmpId = value.getId();
        if (_tmpId != null) {
          if (_tmpId.getUserId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpId.getUserId());
          }
          if (_tmpId.getPostId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpId.getPostId());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
        // The same id is read again to fill WHERE parameters 5 and 6. A null id gives userId =
        // NULL, which in SQL matches no row.
        final LikeDisLikeCompositeId _tmpId_1 = value.getId();
        if (_tmpId_1 != null) {
          if (_tmpId_1.getUserId() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpId_1.getUserId());
          }
          if (_tmpId_1.getPostId() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpId_1.getPostId());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.__preparedStmtOfDeleteOldEntriesMoreThanADay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // recordDate <= ? compares stored timestamps, so the argument must be in the same form
        // that dateToTimestamp writes.
        final String _query = "DELETE FROM post_like_dislike_table WHERE recordDate <=?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PostLikeDislike videoRecordView,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable in a transaction context. The explicit begin,
    // set-successful and end inside it commit only if the insert returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostLikeDislike.insert(videoRecordView);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updatePostLikeDislike(final PostLikeDislike postLikeDislike) {
    // Fails at once if called from inside a suspending transaction, because this method blocks its
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object. If no row has that key, nothing changes and
      // nothing is inserted.
      __updateAdapterOfPostLikeDislike.handle(postLikeDislike);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldEntriesMoreThanADay(final long date) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The finally block releases it even if the
    // delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldEntriesMoreThanADay.acquire();
    int _argIndex = 1;
    // For example, passing timestamp T deletes every row whose recordDate is at or before T. Rows
    // with a NULL recordDate never match, because NULL <= T is not true.
    _stmt.bindLong(_argIndex, date);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldEntriesMoreThanADay.release(_stmt);
    }
  }

  @Override
  public PostLikeDislike getPostLikeDislikeById(final String userId, final String postId) {
    // Both key parts are matched with LIKE, so several rows can match; only the first one returned
    // is read.
    final String _sql = "SELECT * FROM post_like_dislike_table WHERE userId LIKE ? AND postId LIKE ?";
    // The 2 sizes the pooled query for two bound arguments. The query is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (postId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final PostLikeDislike _result;
      // When no row matches, the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final Date _tmpRecordDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfRecordDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRecordDate);
        }
        _tmpRecordDate = __converters.fromTimestamp(_tmp);
        final LikeDisLikeCompositeId _tmpId;
        // The key object is created unless both key columns are NULL. So a row with only one NULL
        // half still gets an id, with a null field.
        if (!(_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPostId))) {
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpPostId;
          if (_cursor.isNull(_cursorIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
          }
          _tmpId = new LikeDisLikeCompositeId(_tmpUserId,_tmpPostId);
        } else {
          _tmpId = null;
        }
        // The constructor takes id, count and date in that order, which differs from the column
        // order used when binding.
        _result = new PostLikeDislike(_tmpId,_tmpCount,_tmpRecordDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no extra converter classes are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
