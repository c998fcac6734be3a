/*
 * Maps CompanyEntity objects to and from rows of the companies table in a Room database. The
 * constructor defines two reusable statements: an insertion adapter whose INSERT OR REPLACE lists
 * 22 columns and whose bind fills the matching 22 placeholders, and a shared DELETE. insert,
 * getAllCompanies and getCompany are Kotlin suspend functions seen from Java; each hands a
 * Callable and the caller's Continuation to CoroutinesRoom.execute. deleteAll blocks and runs on
 * the caller's thread. Both readers rebuild entities with the same per-column null checks, so
 * adding or moving a column means changing the INSERT text, bind, both index lists and both
 * constructor calls together.
 */
package com.fenrelia.app.leadm.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrelia.app.leadm.data.local.model.CompanyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Data access for the companies table (Room's generated form, written by hand).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDao_Impl implements CompanyDao {
    // The single database that every statement and query here runs against; it also provides the
    // transaction calls used by insert and deleteAll.
    private final RoomDatabase __db;

    // Holds the INSERT statement across calls, so each insert only binds new values instead of
    // preparing the SQL text again.
    private final EntityInsertionAdapter<CompanyEntity> __insertionAdapterOfCompanyEntity;

    // Shared by every deleteAll call; acquire and release hand out the one statement, so each
    // acquire must be paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CompanyDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous subclasses capture __db and supply only the SQL text and the value
        // binding; the methods below do the actual work.
        this.__insertionAdapterOfCompanyEntity = new EntityInsertionAdapter<CompanyEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholder n takes the nth column named here, so this list and the indexes in
                // bind must stay in the same order. OR REPLACE makes a row that clashes on the
                // primary key or a unique column be deleted before the new row goes in, instead of
                // the insert failing.
                return "INSERT OR REPLACE INTO `companies` (`id`,`name`,`email`,`mobileNumber`,`phoneNumber`,`address`,`cityId`,`cityName`,`zipCode`,`minLongitude`,`minLatitude`,`maxLongitude`,`maxLatitude`,`paused`,`logoUrl`,`walletBalance`,`proSignUpStatus`,`verified`,`status`,`isPaidLeadsEnable`,`isBlocked`,`profileType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CompanyEntity value) {
                // id is bound like every other column, so a caller-supplied id that already exists
                // replaces that row under OR REPLACE.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getEmail());
                }
                if (value.getMobileNumber() == null) {
                    statement.bindNull(4);
                } else {
                    // mobileNumber and phoneNumber are Long values and are stored as SQLite
                    // integers, not text.
                    statement.bindLong(4, value.getMobileNumber());
                }
                if (value.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, value.getPhoneNumber());
                }
                if (value.getAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAddress());
                }
                if (value.getCityId() == null) {
                    statement.bindNull(7);
                } else {
                    // cityId and cityName are bound independently, so one may be NULL while the
                    // other is set.
                    statement.bindLong(7, value.getCityId());
                }
                if (value.getCityName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCityName());
                }
                if (value.getZipCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getZipCode());
                }
                if (value.getMinLongitude() == null) {
                    statement.bindNull(10);
                } else {
                    // The four bounding coordinates are bound one by one as doubles, so each may
                    // be NULL regardless of the others.
                    statement.bindDouble(10, value.getMinLongitude());
                }
                if (value.getMinLatitude() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindDouble(11, value.getMinLatitude());
                }
                if (value.getMaxLongitude() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, value.getMaxLongitude());
                }
                if (value.getMaxLatitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, value.getMaxLatitude());
                }
                // SQLite has no boolean type, so paused is stored as an integer: true binds 1,
                // false binds 0 and null binds NULL, which keeps three distinct states. The
                // readers below turn any non-zero value back into true.
                final Integer _tmpPaused = value.getPaused() == null ? null : (value.getPaused() ? 1 : 0);
                if (_tmpPaused == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmpPaused);
                }
                if (value.getLogoUrl() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getLogoUrl());
                }
                if (value.getWalletBalance() == null) {
                    statement.bindNull(16);
                } else {
                    // walletBalance is stored as a double, so it keeps binary floating-point
                    // precision rather than exact decimals.
                    statement.bindDouble(16, value.getWalletBalance());
                }
                if (value.getProSignUpStatus() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getProSignUpStatus());
                }
                // verified uses the same 1/0/NULL encoding as paused.
                final Integer _tmpVerified = value.getVerified() == null ? null : (value.getVerified() ? 1 : 0);
                if (_tmpVerified == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, _tmpVerified);
                }
                if (value.getStatus() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getStatus());
                }
                // isPaidLeadsEnable and isBlocked use the same 1/0/NULL encoding. Their getters
                // keep the is prefix, matching the column names.
                final Integer _tmpIsPaidLeadsEnable = value.isPaidLeadsEnable() == null ? null : (value.isPaidLeadsEnable() ? 1 : 0);
                if (_tmpIsPaidLeadsEnable == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmpIsPaidLeadsEnable);
                }
                final Integer _tmpIsBlocked = value.isBlocked() == null ? null : (value.isBlocked() ? 1 : 0);
                if (_tmpIsBlocked == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindLong(21, _tmpIsBlocked);
                }
                if (value.getProfileType() == null) {
                    statement.bindNull(22);
                } else {
                    // Index 22 is the last placeholder and matches profileType, the 22nd column in
                    // the INSERT text.
                    statement.bindString(22, value.getProfileType());
                }
            }
        };
        // Deletes every row with no WHERE clause and takes no arguments, so the same statement can
        // be reused unchanged on every call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM companies";
            }
        };
    }

    @Override
    public Object insert(final CompanyEntity company, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns the row ID SQLite reports for the row just written.
                    final Long _result = __insertionAdapterOfCompanyEntity.insertAndReturnId(company);
                    // Marking success before endTransaction is what commits the insert. If
                    // insertAndReturnId throws, this line is skipped, endTransaction in finally
                    // rolls the insert back, and the exception reaches the caller's coroutine.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on every path so that the transaction opened above is always closed.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAll() {
        // Throws if the calling thread is inside a suspending Room transaction, where this
        // blocking call is refused.
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins, so the finally block can release it on every
        // path, including a failed delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded. On an empty table zero rows are deleted and
            // the transaction still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Without a prior setTransactionSuccessful, for example when the delete threw, this
            // rolls the delete back.
            __db.endTransaction();
            // Hands the shared statement back for the next deleteAll; it runs even when the delete
            // threw.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Object getAllCompanies(final Continuation<? super List<CompanyEntity>> continuation) {
        final String _sql = "SELECT * FROM companies";
        // The 0 is the number of bind arguments. The query object comes from Room's pool and is
        // released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can cancel the
        // SQLite query while it runs.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: this read does not run as transactional work.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CompanyEntity>>() {
            @Override
            public List<CompanyEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is looked up once by name before the loop, so the column
                    // order of SELECT * does not matter. A missing column throws here instead of
                    // reading into the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
                    final int _cursorIndexOfMinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minLongitude");
                    final int _cursorIndexOfMinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minLatitude");
                    final int _cursorIndexOfMaxLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLongitude");
                    final int _cursorIndexOfMaxLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLatitude");
                    final int _cursorIndexOfPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "paused");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
                    final int _cursorIndexOfWalletBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "walletBalance");
                    final int _cursorIndexOfProSignUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "proSignUpStatus");
                    final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfIsPaidLeadsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidLeadsEnable");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profileType");
                    // Sized to the row count in advance. An empty table gives an empty list, never
                    // null.
                    final List<CompanyEntity> _result = new ArrayList<CompanyEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and returns false after the last.
                    while (_cursor.moveToNext()) {
                        // Every field goes through a boxed type after an isNull check, because
                        // getLong, getDouble and getInt may return 0 for NULL; without the check a
                        // missing id could come back as 0 instead of null.
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                        final Long _tmpMobileNumber;
                        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                            _tmpMobileNumber = null;
                        } else {
                            _tmpMobileNumber = _cursor.getLong(_cursorIndexOfMobileNumber);
                        }
                        final Long _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getLong(_cursorIndexOfPhoneNumber);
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
                            // The coordinates come back as Double, so a column stored as NULL
                            // stays null rather than reading as 0.0.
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
                        final Boolean _tmpPaused;
                        if (_cursor.isNull(_cursorIndexOfPaused)) {
                            _tmpPaused = null;
                        } else {
                            // Any non-zero integer reads as true: a stored 2 reads as true and is
                            // written back as 1 on the next insert, 0 reads as false, and NULL
                            // stays null.
                            _tmpPaused = _cursor.getInt(_cursorIndexOfPaused) != 0;
                        }
                        final String _tmpLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl = null;
                        } else {
                            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                        }
                        final Double _tmpWalletBalance;
                        if (_cursor.isNull(_cursorIndexOfWalletBalance)) {
                            _tmpWalletBalance = null;
                        } else {
                            _tmpWalletBalance = _cursor.getDouble(_cursorIndexOfWalletBalance);
                        }
                        final String _tmpProSignUpStatus;
                        if (_cursor.isNull(_cursorIndexOfProSignUpStatus)) {
                            _tmpProSignUpStatus = null;
                        } else {
                            _tmpProSignUpStatus = _cursor.getString(_cursorIndexOfProSignUpStatus);
                        }
                        final Boolean _tmpVerified;
                        if (_cursor.isNull(_cursorIndexOfVerified)) {
                            _tmpVerified = null;
                        } else {
                            // verified, isPaidLeadsEnable and isBlocked are read back with the
                            // same non-zero-is-true rule as paused.
                            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified) != 0;
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Boolean _tmpIsPaidLeadsEnable;
                        if (_cursor.isNull(_cursorIndexOfIsPaidLeadsEnable)) {
                            _tmpIsPaidLeadsEnable = null;
                        } else {
                            _tmpIsPaidLeadsEnable = _cursor.getInt(_cursorIndexOfIsPaidLeadsEnable) != 0;
                        }
                        final Boolean _tmpIsBlocked;
                        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
                            _tmpIsBlocked = null;
                        } else {
                            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
                        }
                        final String _tmpProfileType;
                        if (_cursor.isNull(_cursorIndexOfProfileType)) {
                            _tmpProfileType = null;
                        } else {
                            _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
                        }
                        // Arguments are positional and follow CompanyEntity's constructor order,
                        // which is also the column order of the INSERT text above.
                        _result.add(new CompanyEntity(_tmpId,_tmpName,_tmpEmail,_tmpMobileNumber,_tmpPhoneNumber,_tmpAddress,_tmpCityId,_tmpCityName,_tmpZipCode,_tmpMinLongitude,_tmpMinLatitude,_tmpMaxLongitude,_tmpMaxLatitude,_tmpPaused,_tmpLogoUrl,_tmpWalletBalance,_tmpProSignUpStatus,_tmpVerified,_tmpStatus,_tmpIsPaidLeadsEnable,_tmpIsBlocked,_tmpProfileType));
                    }
                    return _result;
                } finally {
                    // The finally block runs even when a column lookup or read throws, so the
                    // cursor is closed and the pooled query released on every path.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCompany(final long id, final Continuation<? super CompanyEntity> continuation) {
        final String _sql = "SELECT * FROM companies WHERE id = ?";
        // One bind argument, filled by the next line on the calling thread before the Callable is
        // handed off.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompanyEntity>() {
            @Override
            public CompanyEntity call() throws Exception {
                // The query runs with the id already bound, so the Callable itself binds nothing.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column lookup repeats getAllCompanies: names are resolved once, and a
                    // missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
                    final int _cursorIndexOfMinLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minLongitude");
                    final int _cursorIndexOfMinLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "minLatitude");
                    final int _cursorIndexOfMaxLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLongitude");
                    final int _cursorIndexOfMaxLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLatitude");
                    final int _cursorIndexOfPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "paused");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
                    final int _cursorIndexOfWalletBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "walletBalance");
                    final int _cursorIndexOfProSignUpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "proSignUpStatus");
                    final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfIsPaidLeadsEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaidLeadsEnable");
                    final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
                    final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profileType");
                    final CompanyEntity _result;
                    // Only the first matching row is read. With no match moveToFirst returns false
                    // and the result is null, so getCompany(42) on an empty table returns null and
                    // does not throw.
                    if (_cursor.moveToFirst()) {
                        // The field mapping below is the same null-checked mapping as in
                        // getAllCompanies, and a change to one must be repeated in the other.
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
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
                        final Long _tmpMobileNumber;
                        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
                            _tmpMobileNumber = null;
                        } else {
                            _tmpMobileNumber = _cursor.getLong(_cursorIndexOfMobileNumber);
                        }
                        final Long _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getLong(_cursorIndexOfPhoneNumber);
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
                        final Boolean _tmpPaused;
                        if (_cursor.isNull(_cursorIndexOfPaused)) {
                            _tmpPaused = null;
                        } else {
                            // Non-zero means true here too, matching getAllCompanies.
                            _tmpPaused = _cursor.getInt(_cursorIndexOfPaused) != 0;
                        }
                        final String _tmpLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl = null;
                        } else {
                            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                        }
                        final Double _tmpWalletBalance;
                        if (_cursor.isNull(_cursorIndexOfWalletBalance)) {
                            _tmpWalletBalance = null;
                        } else {
                            _tmpWalletBalance = _cursor.getDouble(_cursorIndexOfWalletBalance);
                        }
                        final String _tmpProSignUpStatus;
                        if (_cursor.isNull(_cursorIndexOfProSignUpStatus)) {
                            _tmpProSignUpStatus = null;
                        } else {
                            _tmpProSignUpStatus = _cursor.getString(_cursorIndexOfProSignUpStatus);
                        }
                        final Boolean _tmpVerified;
                        if (_cursor.isNull(_cursorIndexOfVerified)) {
                            _tmpVerified = null;
                        } else {
                            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified) != 0;
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Boolean _tmpIsPaidLeadsEnable;
                        if (_cursor.isNull(_cursorIndexOfIsPaidLeadsEnable)) {
                            _tmpIsPaidLeadsEnable = null;
                        } else {
                            _tmpIsPaidLeadsEnable = _cursor.getInt(_cursorIndexOfIsPaidLeadsEnable) != 0;
                        }
                        final Boolean _tmpIsBlocked;
                        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
                            _tmpIsBlocked = null;
                        } else {
                            _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
                        }
                        final String _tmpProfileType;
                        if (_cursor.isNull(_cursorIndexOfProfileType)) {
                            _tmpProfileType = null;
                        } else {
                            _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
                        }
                        // Uses the same positional argument order as the constructor call in
                        // getAllCompanies.
                        _result = new CompanyEntity(_tmpId,_tmpName,_tmpEmail,_tmpMobileNumber,_tmpPhoneNumber,_tmpAddress,_tmpCityId,_tmpCityName,_tmpZipCode,_tmpMinLongitude,_tmpMinLatitude,_tmpMaxLongitude,_tmpMaxLatitude,_tmpPaused,_tmpLogoUrl,_tmpWalletBalance,_tmpProSignUpStatus,_tmpVerified,_tmpStatus,_tmpIsPaidLeadsEnable,_tmpIsBlocked,_tmpProfileType);
                    } else {
                        // No row had this id.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor and returns the pooled query on every path, including a
                    // failed read.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns no converter classes: every column here is a String, Long or Double, or a Boolean
    // encoded inline as 1/0, so no TypeConverter is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
