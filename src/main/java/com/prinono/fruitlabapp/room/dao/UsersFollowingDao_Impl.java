/*
 * Implements UsersFollowingDao on Room for users_following_table, where each row pairs an id with
 * an isFollowing flag stored as 0 or 1. Writes go through one reusable insert helper, inside a
 * transaction run by the coroutine support. Reads come in two kinds: a blocking lookup by id, and
 * LiveData queries whose callable the invalidation tracker reruns whenever the table changes. The
 * two distinct-value methods delegate to the interface's DefaultImpls, passing this instance.
 */
package com.prinono.fruitlabapp.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinono.fruitlabapp.room.tables.UsersFollowing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UsersFollowingDao_Impl implements UsersFollowingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UsersFollowing> __insertionAdapterOfUsersFollowing;

  public UsersFollowingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsersFollowing = new EntityInsertionAdapter<UsersFollowing>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE lets insert also act as an update: a row with the same id is replaced.
        return "INSERT OR REPLACE INTO `users_following_table` (`id`,`isFollowing`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UsersFollowing value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false. Reads turn any nonzero
        // value back into true.
        _tmp = value.isFollowing() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public Object insert(final UsersFollowing UsersFollowing,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable in a transaction context. The inner begin and end commit
    // only if the insert does not throw.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUsersFollowing.insert(UsersFollowing);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<UsersFollowing> getUsersFollowingObservableById(final String userId) {
    final String _sql = "SELECT * FROM users_following_table WHERE id =?";
    // The statement is acquired and bound now but read each time the LiveData recomputes. So it is
    // kept until the callable object is finalized, rather than released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Observing users_following_table means any write to that table triggers a new query. The
    // false flag runs the callable outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"users_following_table"}, false, new Callable<UsersFollowing>() {
      @Override
      public UsersFollowing call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          final UsersFollowing _result;
          // Only the first matching row is read. With no match, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _tmpIsFollowing = _tmp != 0;
            _result = new UsersFollowing(_tmpUserId,_tmpIsFollowing);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UsersFollowing getUsersFollowingById(final String userId) {
    final String _sql = "SELECT * FROM users_following_table WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Blocking read: it asserts it is not inside a suspending transaction, then queries on the
    // caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final UsersFollowing _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfId);
        }
        final boolean _tmpIsFollowing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
        _tmpIsFollowing = _tmp != 0;
        _result = new UsersFollowing(_tmpUserId,_tmpIsFollowing);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away here, because this statement is used only once, unlike in the LiveData
      // versions.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UsersFollowing>> getAllUsersFollowing() {
    final String _sql = "SELECT * FROM users_following_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"users_following_table"}, false, new Callable<List<UsersFollowing>>() {
      @Override
      public List<UsersFollowing> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<UsersFollowing> _result = new ArrayList<UsersFollowing>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UsersFollowing _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsFollowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
            _tmpIsFollowing = _tmp != 0;
            _item = new UsersFollowing(_tmpUserId,_tmpIsFollowing);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UsersFollowing> getDistinctUserFollowingById(final String userId) {
    // Delegates to the default body in the interface's DefaultImpls, passing this instance as the
    // receiver.
    return UsersFollowingDao.DefaultImpls.getDistinctUserFollowingById(this, userId);
  }

  @Override
  public LiveData<List<UsersFollowing>> getDistinctAllUsersFollowing() {
    // Same delegation as above, for the whole-table query.
    return UsersFollowingDao.DefaultImpls.getDistinctAllUsersFollowing(this);
  }

  /**
   * Returns an empty list, so this class needs no converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
