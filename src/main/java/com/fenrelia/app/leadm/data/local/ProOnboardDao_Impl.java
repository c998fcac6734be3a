package com.fenrelia.app.leadm.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.m_2;
import androidx.room.q0_2;
import androidx.room.q_2;
import androidx.room.t0_2;
import androidx.room.w0_2;

import b1.b_2;
import b1.c_2;

import com.fenrelia.app.leadm.data.local.model.ProOnboardEntity;

import e1.k_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import oc.d_2;

/**
 * Data access for the pro_onboard table: one upsert, one full clear and one lookup by id. All
 * three go through the same __db instance given to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProOnboardDao_Impl implements ProOnboardDao {
    private final q0_2 __db;

    private final q_2<ProOnboardEntity> __insertionAdapterOfProOnboardEntity;

    private final w0_2 __preparedStmtOfDeleteAll;

    public ProOnboardDao_Impl(final q0_2 __db) {
        this.__db = __db;
        // The insert adapter and the delete statement are built once here and reused on every
        // call. Their SQL must stay valid against the current pro_onboard schema.
        this.__insertionAdapterOfProOnboardEntity = new q_2<ProOnboardEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any row that collides on the primary key or a unique
                // constraint and writes the new one in its place. Inserting an existing id
                // therefore overwrites every column, including ones left null on the new entity.
                // The 16 placeholders are positional and must keep matching the 16 columns listed.
                return "INSERT OR REPLACE INTO `pro_onboard` (`id`,`proOnboardId`,`companyName`,`userName`,`uname`,`email`,`mobileNumber`,`address`,`cityId`,`cityName`,`zipCode`,`minLongitude`,`minLatitude`,`maxLongitude`,`maxLatitude`,`proSignUpStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter indexes start at 1 and follow the column list in createQuery: index 1 is
            // id and 16 is proSignUpStatus. Moving a column on one side without the other silently
            // stores values in the wrong column. Each nullable getter is checked first, so a null
            // field reaches j0 instead of a typed call.
            @Override
            public void bind(k_2 statement, ProOnboardEntity value) {
                if (value.getId() == null) {
                    statement.j0(1);
                } else {
                    statement.L(1, value.getId());
                }
                if (value.getProOnboardId() == null) {
                    statement.j0(2);
                } else {
                    statement.L(2, value.getProOnboardId());
                }
                if (value.getCompanyName() == null) {
                    statement.j0(3);
                } else {
                    statement.o(3, value.getCompanyName());
                }
                if (value.getUserName() == null) {
                    statement.j0(4);
                } else {
                    statement.o(4, value.getUserName());
                }
                if (value.getUname() == null) {
                    statement.j0(5);
                } else {
                    statement.o(5, value.getUname());
                }
                if (value.getEmail() == null) {
                    statement.j0(6);
                } else {
                    statement.o(6, value.getEmail());
                }
                if (value.getMobileNumber() == null) {
                    statement.j0(7);
                } else {
                    // mobileNumber goes through L like the ids, so it is held as an integer value,
                    // not as text.
                    statement.L(7, value.getMobileNumber());
                }
                if (value.getAddress() == null) {
                    statement.j0(8);
                } else {
                    statement.o(8, value.getAddress());
                }
                if (value.getCityId() == null) {
                    statement.j0(9);
                } else {
                    statement.L(9, value.getCityId());
                }
                if (value.getCityName() == null) {
                    statement.j0(10);
                } else {
                    statement.o(10, value.getCityName());
                }
                if (value.getZipCode() == null) {
                    statement.j0(11);
                } else {
                    statement.o(11, value.getZipCode());
                }
                if (value.getMinLongitude() == null) {
                    // The four bounds go through y, which matches the Double reads in
                    // getProOnboardData.
                    statement.j0(12);
                } else {
                    statement.y(12, value.getMinLongitude());
                }
                if (value.getMinLatitude() == null) {
                    statement.j0(13);
                } else {
                    statement.y(13, value.getMinLatitude());
                }
                if (value.getMaxLongitude() == null) {
                    statement.j0(14);
                } else {
                    statement.y(14, value.getMaxLongitude());
                }
                if (value.getMaxLatitude() == null) {
                    statement.j0(15);
                } else {
                    statement.y(15, value.getMaxLatitude());
                }
                if (value.getProSignUpStatus() == null) {
                    statement.j0(16);
                } else {
                    statement.o(16, value.getProSignUpStatus());
                }
            }
        };
        // Deletes every row because there is no WHERE clause. This class has no per-row delete.
        this.__preparedStmtOfDeleteAll = new w0_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM pro_onboard";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final ProOnboardEntity proOnboardEntity,
            final d_2<? super Long> continuation) {
        // The write runs inside its own transaction. setTransactionSuccessful is reached only if
        // insertAndReturnId returns, so an exception ends the transaction without marking it
        // successful and nothing is kept.
        return m_2.b(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // The Long is whatever insertAndReturnId gives back for this row, passed to
                    // the caller unchanged.
                    final Long _result = __insertionAdapterOfProOnboardEntity.insertAndReturnId(proOnboardEntity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAll() {
        // This check runs before the statement is acquired, so a failed check leaves nothing that
        // would need releasing.
        __db.assertNotSuspendingTransaction();
        final k_2 _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.u();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, and both run even when u throws, so the shared
            // statement always goes back to __preparedStmtOfDeleteAll.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Object getProOnboardData(final long id, final d_2<? super ProOnboardEntity> continuation) {
        final String _sql = "SELECT * FROM pro_onboard WHERE id = ?";
        // The 1 is the count of ? placeholders in _sql. It must change if the WHERE clause gains
        // more parameters.
        final t0_2 _statement = t0_2.d(_sql, 1);
        int _argIndex = 1;
        // Matches on the id column, not on proOnboardId.
        _statement.L(_argIndex, id);
        final CancellationSignal _cancellationSignal = c_2.a();
        return m_2.a(__db, false, _cancellationSignal, new Callable<ProOnboardEntity>() {
            @Override
            public ProOnboardEntity call() throws Exception {
                final Cursor _cursor = c_2.c(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name, so the order in which SELECT *
                    // returns columns does not matter here.
                    final int _cursorIndexOfId = b_2.e(_cursor, "id");
                    final int _cursorIndexOfProOnboardId = b_2.e(_cursor, "proOnboardId");
                    final int _cursorIndexOfCompanyName = b_2.e(_cursor, "companyName");
                    final int _cursorIndexOfUserName = b_2.e(_cursor, "userName");
                    final int _cursorIndexOfUname = b_2.e(_cursor, "uname");
                    final int _cursorIndexOfEmail = b_2.e(_cursor, "email");
                    final int _cursorIndexOfMobileNumber = b_2.e(_cursor, "mobileNumber");
                    final int _cursorIndexOfAddress = b_2.e(_cursor, "address");
                    final int _cursorIndexOfCityId = b_2.e(_cursor, "cityId");
                    final int _cursorIndexOfCityName = b_2.e(_cursor, "cityName");
                    final int _cursorIndexOfZipCode = b_2.e(_cursor, "zipCode");
                    final int _cursorIndexOfMinLongitude = b_2.e(_cursor, "minLongitude");
                    final int _cursorIndexOfMinLatitude = b_2.e(_cursor, "minLatitude");
                    final int _cursorIndexOfMaxLongitude = b_2.e(_cursor, "maxLongitude");
                    final int _cursorIndexOfMaxLatitude = b_2.e(_cursor, "maxLatitude");
                    final int _cursorIndexOfProSignUpStatus = b_2.e(_cursor, "proSignUpStatus");
                    final ProOnboardEntity _result;
                    // Only the first matching row is read. With no match the result is null, never
                    // an empty entity.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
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
                        // Argument order must match the ProOnboardEntity constructor. Several
                        // neighbours share a type (Long, String, Double), so a swap would still
                        // compile and mix fields up.
                        _result = new ProOnboardEntity(_tmpId,_tmpProOnboardId,_tmpCompanyName,_tmpUserName,_tmpUname,_tmpEmail,_tmpMobileNumber,_tmpAddress,_tmpCityId,_tmpCityName,_tmpZipCode,_tmpMinLongitude,_tmpMinLatitude,_tmpMaxLongitude,_tmpMaxLatitude,_tmpProSignUpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.p();
                }
            }
        }, continuation);
    }

    // Empty because every column maps straight to Long, Double or String, as bind and the reads
    // show.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
