/*
 * Stores and reads onboarding records in the pro_onboard table through Room, using the
 * RoomDatabase held in __db. insert and getProOnboardData each wrap their work in a Callable and
 * hand it, with the caller's Continuation, to CoroutinesRoom.execute, while deleteAll runs
 * synchronously on the calling thread. Writes go through one EntityInsertionAdapter whose INSERT
 * OR REPLACE statement maps sixteen entity properties to columns by position. Reads look the same
 * columns up by name and build a new ProOnboardEntity from them. deleteAll reuses one shared
 * prepared statement, which must be acquired before each use and released after it.
 */
package com.fenrelia.app.leadm.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fenrelia.app.leadm.data.local.model.ProOnboardEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProOnboardDao_Impl implements ProOnboardDao {
    // The database every statement in this class runs against; the insertion adapter and the
    // shared delete statement are bound to this same instance in the constructor.
    private final RoomDatabase __db;

    // Binds and runs the insert statement used by insert. Because the SQL is INSERT OR REPLACE, a
    // new row whose key clashes with an existing row removes the old row and writes the new one,
    // rather than failing with a constraint error.
    private final EntityInsertionAdapter<ProOnboardEntity> __insertionAdapterOfProOnboardEntity;

    // One DELETE statement shared across calls to deleteAll. Each caller takes it with acquire and
    // must give it back with release, so the same compiled statement can be used again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Both helpers are built once per DAO instance and are tied to the database passed in, so one
    // instance serves all later calls.
    public ProOnboardDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProOnboardEntity = new EntityInsertionAdapter<ProOnboardEntity>(__db) {
            @Override
            public String createQuery() {
                // This column order sets the sixteen parameter positions that bind fills, and
                // there is one placeholder for each column.
                return "INSERT OR REPLACE INTO `pro_onboard` (`id`,`proOnboardId`,`companyName`,`userName`,`uname`,`email`,`mobileNumber`,`address`,`cityId`,`cityName`,`zipCode`,`minLongitude`,`minLatitude`,`maxLongitude`,`maxLatitude`,`proSignUpStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter indexes start at 1 and follow the column list in createQuery: index 1 is
            // id and 16 is proSignUpStatus. Moving a column on one side without the other silently
            // stores values in the wrong column. Each nullable getter is checked first, so a null
            // field reaches bindNull instead of a typed call.
            @Override
            public void bind(SupportSQLiteStatement statement, ProOnboardEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getProOnboardId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getProOnboardId());
                }
                if (value.getCompanyName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCompanyName());
                }
                if (value.getUserName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getUserName());
                }
                if (value.getUname() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUname());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getEmail());
                }
                if (value.getMobileNumber() == null) {
                    statement.bindNull(7);
                } else {
                    // mobileNumber goes through bindLong like the ids, so it is held as an integer value,
                    // not as text.
                    statement.bindLong(7, value.getMobileNumber());
                }
                if (value.getAddress() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getAddress());
                }
                if (value.getCityId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, value.getCityId());
                }
                if (value.getCityName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCityName());
                }
                if (value.getZipCode() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getZipCode());
                }
                if (value.getMinLongitude() == null) {
                    // The four bounds go through bindDouble, which matches the Double reads in
                    // getProOnboardData.
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, value.getMinLongitude());
                }
                if (value.getMinLatitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, value.getMinLatitude());
                }
                if (value.getMaxLongitude() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, value.getMaxLongitude());
                }
                if (value.getMaxLatitude() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, value.getMaxLatitude());
                }
                if (value.getProSignUpStatus() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getProSignUpStatus());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM pro_onboard";
                return _query;
            }
        };
    }

    // The true flag marks this as a write for Room. The row is written inside an explicit
    // transaction, and the result is the row id returned by insertAndReturnId for the row just
    // written, including when it replaced an older one.
    @Override
    public Object insert(final ProOnboardEntity proOnboardEntity,
            final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfProOnboardEntity.insertAndReturnId(proOnboardEntity);
                    // Success is marked only after the insert has returned. If insertAndReturnId
                    // throws, this line is skipped and endTransaction rolls the write back, so no
                    // partial row is left behind.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Blocks the caller until every row is gone and returns nothing.
    // assertNotSuspendingTransaction stops this blocking call from running inside a suspending
    // Room transaction on the same database.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Takes the shared DELETE statement for the length of this call; it is handed back in the
        // finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row of pro_onboard. On an already empty table it deletes nothing, and
            // the transaction still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, and both run even when executeUpdateDelete
            // throws, so the shared statement always goes back to __preparedStmtOfDeleteAll.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Looks up one row by id and returns it, or returns null when no row has that id. The query
    // and its argument are prepared on the calling thread, and only the cursor work runs inside
    // the Callable. The false flag marks this as a read that runs outside a transaction.
    @Override
    public Object getProOnboardData(final long id, final Continuation<? super ProOnboardEntity> continuation) {
        final String _sql = "SELECT * FROM pro_onboard WHERE id = ?";
        // Takes a pooled query with one argument slot. It goes back to the pool through release in
        // the finally block, after the cursor has closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProOnboardEntity>() {
            @Override
            public ProOnboardEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws if a column named here is missing from the
                    // result. A renamed column in the table therefore fails loudly instead of
                    // reading from a wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfProOnboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "proOnboardId");
                    final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
                    final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    final int _cursorIndexOfUname = CursorUtil.getColumnIndexOrThrow(_cursor, "uname");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
                    final int _cursorIndexOfMinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minLongitude");
                    final int _cursorIndexOfMinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minLatitude");
                    final int _cursorIndexOfMaxLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLongitude");
                    final int _cursorIndexOfMaxLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLatitude");
                    final int _cursorIndexOfProSignUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "proSignUpStatus");
                    final ProOnboardEntity _result;
                    // Only the first row is used. Any further rows are ignored, and an empty
                    // result leaves _result null, which is what the caller receives.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
                        // Each column is tested with isNull before it is read, because getLong and
                        // getDouble return 0 for a SQL NULL. For example, a stored NULL cityId
                        // stays null here rather than becoming 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpProOnboardId;
                        if (_cursor.isNull(_cursorIndexOfProOnboardId)) {
                            _tmpProOnboardId = null;
                        } else {
                            _tmpProOnboardId = _cursor.getLong(_cursorIndexOfProOnboardId);
                        }
                        final String _tmpCompanyName;
                        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                            _tmpCompanyName = null;
                        } else {
                            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                        }
                        final String _tmpUserName;
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        }
                        final String _tmpUname;
                        if (_cursor.isNull(_cursorIndexOfUname)) {
                            _tmpUname = null;
                        } else {
                            _tmpUname = _cursor.getString(_cursorIndexOfUname);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final Long _tmpMobileNumber;
                        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                            _tmpMobileNumber = null;
                        } else {
                            _tmpMobileNumber = _cursor.getLong(_cursorIndexOfMobileNumber);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final Long _tmpCityId;
                        if (_cursor.isNull(_cursorIndexOfCityId)) {
                            _tmpCityId = null;
                        } else {
                            _tmpCityId = _cursor.getLong(_cursorIndexOfCityId);
                        }
                        final String _tmpCityName;
                        if (_cursor.isNull(_cursorIndexOfCityName)) {
                            _tmpCityName = null;
                        } else {
                            _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                        }
                        final String _tmpZipCode;
                        if (_cursor.isNull(_cursorIndexOfZipCode)) {
                            _tmpZipCode = null;
                        } else {
                            _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                        }
                        final Double _tmpMinLongitude;
                        if (_cursor.isNull(_cursorIndexOfMinLongitude)) {
                            _tmpMinLongitude = null;
                        } else {
                            _tmpMinLongitude = _cursor.getDouble(_cursorIndexOfMinLongitude);
                        }
                        final Double _tmpMinLatitude;
                        if (_cursor.isNull(_cursorIndexOfMinLatitude)) {
                            _tmpMinLatitude = null;
                        } else {
                            _tmpMinLatitude = _cursor.getDouble(_cursorIndexOfMinLatitude);
                        }
                        final Double _tmpMaxLongitude;
                        if (_cursor.isNull(_cursorIndexOfMaxLongitude)) {
                            _tmpMaxLongitude = null;
                        } else {
                            _tmpMaxLongitude = _cursor.getDouble(_cursorIndexOfMaxLongitude);
                        }
                        final Double _tmpMaxLatitude;
                        if (_cursor.isNull(_cursorIndexOfMaxLatitude)) {
                            _tmpMaxLatitude = null;
                        } else {
                            _tmpMaxLatitude = _cursor.getDouble(_cursorIndexOfMaxLatitude);
                        }
                        final String _tmpProSignUpStatus;
                        if (_cursor.isNull(_cursorIndexOfProSignUpStatus)) {
                            _tmpProSignUpStatus = null;
                        } else {
                            _tmpProSignUpStatus = _cursor.getString(_cursorIndexOfProSignUpStatus);
                        }
                        // The constructor arguments are positional and follow the same
                        // sixteen-column order as the insert statement. Swapping two arguments of
                        // the same type would compile but would swap the values.
                        _result = new ProOnboardEntity(_tmpId,_tmpProOnboardId,_tmpCompanyName,_tmpUserName,_tmpUname,_tmpEmail,_tmpMobileNumber,_tmpAddress,_tmpCityId,_tmpCityName,_tmpZipCode,_tmpMinLongitude,_tmpMinLatitude,_tmpMaxLongitude,_tmpMaxLatitude,_tmpProSignUpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, so the query goes
                    // back to the pool only once nothing reads from it. Both steps run even when
                    // reading a column throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns an empty list because every column maps directly to Long, Double or String, so no
    // type converter class is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
