/*
 * Stores and reads rows of the authentication_token SQLite table through Room, converting them to
 * and from AuthTokenEntity. The constructor prepares one insertion adapter and three reusable
 * write statements, all bound to one RoomDatabase. Each write method acquires its statement, binds
 * the arguments, runs it inside a transaction and then releases it. nullifyToken runs on the
 * caller's thread. Every other DAO method hands a Callable to CoroutinesRoom.execute and delivers
 * its result through the Continuation. The two lookups rebuild one entity from the first matching
 * row, reading each column by name and turning SQL NULL into null.
 */
package com.fenrelia.app.leadm.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fenrelia.app.leadm.data.local.model.AuthTokenEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room-backed implementation of AuthTokenDao in which every query is fixed SQL text with
 * positional arguments; the only shared state is the database handle and the prepared statements
 * created in the constructor.
 */
public final class AuthTokenDao_Impl implements AuthTokenDao {
    private final RoomDatabase __db;
    /**
     * Writes a whole AuthTokenEntity with INSERT OR REPLACE; used only by insert.
     */
    private final EntityInsertionAdapter<AuthTokenEntity> __insertionAdapterOfAuthTokenEntity;
    /**
     * Despite its name, this statement updates clientId for matching phone numbers and never
     * inserts; insertAndReplace is its only user.
     */
    private final SharedSQLiteStatement __preparedStmtOfInsertAndReplace;
    /**
     * Holds the table-wide DELETE that nullifyToken runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfNullifyToken;
    private final SharedSQLiteStatement __preparedStmtOfUpdateEmail;

    public AuthTokenDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAuthTokenEntity = new EntityInsertionAdapter<AuthTokenEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any existing row that breaks a uniqueness
                // constraint and then insert the new one, so a clash overwrites instead of
                // failing. The eight placeholders are numbered 1 to 8 in column order, and bind
                // must use the same numbers.
                return "INSERT OR REPLACE INTO `authentication_token` (`account_pk`,`registration_token`,`auth_token`,`user_id`,`phoneNumber`,`clientId`,`name`,`email`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Binds one field per placeholder, choosing bindNull when the getter returns null.
            // Unboxing a null Long or Integer into bindLong would throw a NullPointerException.
            // For example, a null userId with clientId 7 binds NULL at index 4 and 7 at index 6.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    AuthTokenEntity value) {
                if (value.getAccount_pk() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getAccount_pk());
                }
                if (value.getRegistration_token() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getRegistration_token());
                }
                if (value.getAuth_token() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAuth_token());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getUserId());
                }
                if (value.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPhoneNumber());
                }
                if (value.getClientId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.getClientId());
                }
                if (value.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getName());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getEmail());
                }
            }
        };
        this.__preparedStmtOfNullifyToken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The query has no WHERE clause, so it removes every row, whole records included,
                // not only the token columns.
                final String _query = "DELETE FROM authentication_token";
                return _query;
            }
        };
        this.__preparedStmtOfInsertAndReplace = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Argument 1 is the new clientId and argument 2 is the phone number to match. For
                // example, (42, "555") sets clientId to 42 on each row whose phoneNumber is "555",
                // and other rows are left alone.
                final String _query = "UPDATE authentication_token SET clientId = ? WHERE phoneNumber = ? ";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateEmail = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE authentication_token SET email = ? WHERE phoneNumber = ? ";
                return _query;
            }
        };
    }

    @Override
    public void nullifyToken() {
        // Fails fast when called from inside a coroutine-based Room transaction, because a
        // blocking write started there could deadlock against that transaction.
        __db.assertNotSuspendingTransaction();
        // Reuses the statement compiled once per instance. Each acquire must be matched by the
        // release in the finally block, or later calls keep compiling new statements.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNullifyToken.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so callers cannot tell an empty table from a
            // full one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released. If
            // setTransactionSuccessful was skipped because of an exception, endTransaction rolls
            // the delete back.
            __db.endTransaction();
            __preparedStmtOfNullifyToken.release(_stmt);
        }
    }

    @Nullable
    @Override
    public Object insertAndReplace(final long clientId, final String phoneNumber,
            Continuation<? super Integer> continuation) {
        // Passing true marks the work as a transaction, so Room runs the Callable on its
        // transaction dispatcher instead of the caller's thread. The method returns that dispatch
        // result, with the Integer arriving through the continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @SuppressWarnings("StatementWithEmptyBody")
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfInsertAndReplace.acquire();
                int _argIndex = 1;
                // clientId is a primitive long, so it can never be null and always goes through
                // bindLong.
                _stmt.bindLong(_argIndex, clientId);
                _argIndex = 2;
                // `phoneNumber = ?` is never true for a NULL column, so rows with a NULL
                // phoneNumber are never updated, whatever clientId is passed.
                if (phoneNumber == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, phoneNumber);
                }
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows changed. It is 0 when no
                    // phoneNumber matches, and it can exceed 1 if several rows share the number.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfInsertAndReplace.release(_stmt);
                }
            }
        }, continuation);
    }

    @Nullable
    @Override
    public Object updateEmail(final String email, final String phoneNumber,
            Continuation<? super Integer> continuation) {
        // Same flow as insertAndReplace: a write transaction on Room's dispatcher, with the
        // changed-row count as the result.
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @SuppressWarnings("StatementWithEmptyBody")
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmail.acquire();
                int _argIndex = 1;
                // A null email is bound as NULL, which clears the email column on every matching
                // row instead of skipping the update.
                if (email == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, email);
                }
                _argIndex = 2;
                // A null phoneNumber binds NULL, and `phoneNumber = NULL` is never true in SQL, so
                // the update then changes 0 rows.
                if (phoneNumber == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, phoneNumber);
                }
                __db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateEmail.release(_stmt);
                }
            }
        }, continuation);
    }

    @Nullable
    @Override
    public Object insert(final AuthTokenEntity authTokenEntity,
            Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @SuppressWarnings("StatementWithEmptyBody")
            public Long call() throws Exception {
                // The adapter's insert is wrapped in an explicit transaction so that its
                // replace-delete and insert commit together.
                __db.beginTransaction();
                try {
                    // The result is the SQLite rowid of the newly written row. After a REPLACE,
                    // this is the id of the replacement row.
                    final Long _result = __insertionAdapterOfAuthTokenEntity.insertAndReturnId(authTokenEntity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Nullable
    @Override
    public Object searchByPk(final int pk,
            Continuation<? super AuthTokenEntity> continuation) {
        // The query is acquired from Room's pool and bound on the caller's thread before dispatch.
        // It is released only in the Callable's finally block, so it stays valid until the read
        // has run.
        final String _sql = "SELECT * FROM authentication_token WHERE account_pk = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int key is widened to long for binding, so a value such as 5 is bound as 5L and
        // matches an integer account_pk of 5.
        _statement.bindLong(_argIndex, pk);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false runs the read on Room's query dispatcher without a transaction. The
        // cancellation signal lets Room react when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthTokenEntity>() {
            @Override
            @SuppressWarnings("StatementWithEmptyBody")
            public AuthTokenEntity call() throws Exception {
                // The two false/null arguments mean the cursor is neither copied into memory nor
                // given a cancellation signal here. It is read directly and closed in the finally
                // block.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name because the query uses SELECT *. A
                    // renamed or missing column throws here instead of reading the wrong field.
                    final int _cursorIndexOfAccountPk = CursorUtil.getColumnIndexOrThrow(_cursor, "account_pk");
                    final int _cursorIndexOfRegistrationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_token");
                    final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_token");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final AuthTokenEntity _result;
                    // Only the first row is read. If no row has the key, moveToFirst is false and
                    // the method returns null, so callers must handle a missing record.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpAccount_pk;
                        if (_cursor.isNull(_cursorIndexOfAccountPk)) {
                            _tmpAccount_pk = null;
                        } else {
                            // account_pk is read with getInt, a 32-bit read, while user_id and
                            // clientId below use getLong. Each width matches the entity's boxed
                            // field type.
                            _tmpAccount_pk = _cursor.getInt(_cursorIndexOfAccountPk);
                        }
                        final String _tmpRegistration_token;
                        if (_cursor.isNull(_cursorIndexOfRegistrationToken)) {
                            _tmpRegistration_token = null;
                        } else {
                            _tmpRegistration_token = _cursor.getString(_cursorIndexOfRegistrationToken);
                        }
                        final String _tmpAuth_token;
                        if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                            _tmpAuth_token = null;
                        } else {
                            _tmpAuth_token = _cursor.getString(_cursorIndexOfAuthToken);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final Long _tmpClientId;
                        if (_cursor.isNull(_cursorIndexOfClientId)) {
                            _tmpClientId = null;
                        } else {
                            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        // The constructor arguments follow the table's column order, so this call
                        // must change whenever a column is added or reordered in the entity.
                        _result = new AuthTokenEntity(_tmpAccount_pk,_tmpRegistration_token,_tmpAuth_token,_tmpUserId,_tmpPhoneNumber,_tmpClientId,_tmpName,_tmpEmail);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, so the query's
                    // bindings are not reused while the cursor is still open.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Nullable
    @Override
    public Object searchByPhoneNumber(final String phoneNumber,
            Continuation<? super AuthTokenEntity> continuation) {
        // Matching is exact text equality, so "555-0100" does not match "5550100". Callers must
        // store and search numbers in one format.
        final String _sql = "SELECT * FROM authentication_token WHERE phoneNumber = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null phoneNumber binds NULL. Because `= NULL` never matches, the lookup then returns
        // null without an error.
        if (phoneNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, phoneNumber);
        }
        // The signal is created before dispatch so that CoroutinesRoom can tie it to the
        // coroutine's cancellation.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthTokenEntity>() {
            @Override
            @SuppressWarnings("StatementWithEmptyBody")
            public AuthTokenEntity call() throws Exception {
                // The cursor is read directly, without a copy or a per-query cancellation signal,
                // exactly as in searchByPk.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // These name lookups and the row mapping below repeat searchByPk field by
                    // field, so a schema change must be applied to both methods.
                    final int _cursorIndexOfAccountPk = CursorUtil.getColumnIndexOrThrow(_cursor, "account_pk");
                    final int _cursorIndexOfRegistrationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_token");
                    final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_token");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final AuthTokenEntity _result;
                    // Only the first row is mapped. phoneNumber is unique, so at most one row
                    // matches. No row gives a null result.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpAccount_pk;
                        if (_cursor.isNull(_cursorIndexOfAccountPk)) {
                            _tmpAccount_pk = null;
                        } else {
                            // The same null checks as in searchByPk apply here, so each column
                            // value may come back null independently of the others.
                            _tmpAccount_pk = _cursor.getInt(_cursorIndexOfAccountPk);
                        }
                        final String _tmpRegistration_token;
                        if (_cursor.isNull(_cursorIndexOfRegistrationToken)) {
                            _tmpRegistration_token = null;
                        } else {
                            _tmpRegistration_token = _cursor.getString(_cursorIndexOfRegistrationToken);
                        }
                        final String _tmpAuth_token;
                        if (_cursor.isNull(_cursorIndexOfAuthToken)) {
                            _tmpAuth_token = null;
                        } else {
                            _tmpAuth_token = _cursor.getString(_cursorIndexOfAuthToken);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final Long _tmpClientId;
                        if (_cursor.isNull(_cursorIndexOfClientId)) {
                            _tmpClientId = null;
                        } else {
                            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        // A missing row leaves the result null instead of an empty entity,
                        // matching the behaviour of searchByPk.
                        _result = new AuthTokenEntity(_tmpAccount_pk,_tmpRegistration_token,_tmpAuth_token,_tmpUserId,_tmpPhoneNumber,_tmpClientId,_tmpName,_tmpEmail);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // This cleanup runs on both the success and the exception path, which returns
                    // the pooled query even when a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
