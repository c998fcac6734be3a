/*
 * Stores and reads project rows in the projects table through Room. Each public operation suspends
 * by passing a Callable and the caller's Continuation to CoroutinesRoom.execute. insert writes one
 * ProjectEntity with INSERT OR REPLACE inside a transaction. getAllProjects returns every row as a
 * list, and getProject returns the row with a given projectId, or null. The entity's id property
 * lives in the projectId column and its status in project_status, and the Boolean reported flag is
 * stored as an integer. Both reads repeat one column-to-property mapping, so a schema change must
 * update the insert columns, the bind positions and both read blocks together.
 */
package com.fenrelia.app.leadm.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fenrelia.app.leadm.data.local.model.ProjectEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDao_Impl implements ProjectDao {
    // The database all three operations run against; the insertion adapter is bound to this same
    // instance.
    private final RoomDatabase __db;

    // Reusable insert statement for ProjectEntity. A new row that clashes with an existing row's
    // key replaces that row instead of failing.
    private final EntityInsertionAdapter<ProjectEntity> __insertionAdapterOfProjectEntity;

    public ProjectDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProjectEntity = new EntityInsertionAdapter<ProjectEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholder positions 1 to 9 follow this column list, and bind must use the same
                // order. getId fills projectId and getStatus fills project_status, so property
                // names and column names differ here.
                return "INSERT OR REPLACE INTO `projects` (`projectId`,`companyId`,`leadCost`,`project_status`,`reported`,`reportMessage`,`reportResolveMessage`,`quoteUnit`,`quoteAmount`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable property is checked first and becomes SQL NULL when unset. leadCost
            // and quoteAmount are bound as doubles, the ids as longs and the text fields as
            // strings.
            @Override
            public void bind(SupportSQLiteStatement statement, ProjectEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getCompanyId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getCompanyId());
                }
                if (value.getLeadCost() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindDouble(3, value.getLeadCost());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getStatus());
                }
                // SQLite has no boolean type, so reported is stored as 1 for true, 0 for false and
                // NULL when unset. Both read methods turn it back into a Boolean using != 0.
                final Integer _tmp;
                if (value.getReported() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getReported() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                if (value.getReportMessage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getReportMessage());
                }
                if (value.getReportResolveMessage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getReportResolveMessage());
                }
                if (value.getQuoteUnit() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getQuoteUnit());
                }
                if (value.getQuoteAmount() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, value.getQuoteAmount());
                }
            }
        };
    }

    // The true flag marks this as a write. It runs inside a transaction and returns the row id
    // from insertAndReturnId. If the insert throws before setTransactionSuccessful, endTransaction
    // rolls the change back.
    @Override
    public Object insert(final ProjectEntity project, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfProjectEntity.insertAndReturnId(project);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Reads the whole table with no ORDER BY, so the order of the list is whatever SQLite returns.
    // An empty table gives an empty list, never null.
    @Override
    public Object getAllProjects(final Continuation<? super List<ProjectEntity>> continuation) {
        final String _sql = "SELECT * FROM projects";
        // The query takes no arguments. The pooled query is handed back in the finally block once
        // the cursor has closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProjectEntity>>() {
            @Override
            public List<ProjectEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The entity's id is read from the projectId column. getColumnIndexOrThrow
                    // throws if any of these columns is missing from the result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
                    final int _cursorIndexOfLeadCost = CursorUtil.getColumnIndexOrThrow(_cursor, "leadCost");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "project_status");
                    final int _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported");
                    final int _cursorIndexOfReportMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMessage");
                    final int _cursorIndexOfReportResolveMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportResolveMessage");
                    final int _cursorIndexOfQuoteUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteUnit");
                    final int _cursorIndexOfQuoteAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteAmount");
                    // The capacity is taken from getCount, so the list does not have to grow while
                    // it fills. For example, three rows give a list with capacity 3.
                    final List<ProjectEntity> _result = new ArrayList<ProjectEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and returns false after the last one.
                    while (_cursor.moveToNext()) {
                        final ProjectEntity _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpCompanyId;
                        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                            _tmpCompanyId = null;
                        } else {
                            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
                        }
                        final Double _tmpLeadCost;
                        if (_cursor.isNull(_cursorIndexOfLeadCost)) {
                            _tmpLeadCost = null;
                        } else {
                            _tmpLeadCost = _cursor.getDouble(_cursorIndexOfLeadCost);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Boolean _tmpReported;
                        final Integer _tmp;
                        // reported is read as a nullable Integer first so that a NULL stays null.
                        // Any non-zero value counts as true, so a stored 2 reads as true just as 1
                        // does.
                        if (_cursor.isNull(_cursorIndexOfReported)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfReported);
                        }
                        if (_tmp == null) {
                            _tmpReported = null;
                        } else {
                            _tmpReported = _tmp != 0;
                        }
                        final String _tmpReportMessage;
                        if (_cursor.isNull(_cursorIndexOfReportMessage)) {
                            _tmpReportMessage = null;
                        } else {
                            _tmpReportMessage = _cursor.getString(_cursorIndexOfReportMessage);
                        }
                        final String _tmpReportResolveMessage;
                        if (_cursor.isNull(_cursorIndexOfReportResolveMessage)) {
                            _tmpReportResolveMessage = null;
                        } else {
                            _tmpReportResolveMessage = _cursor.getString(_cursorIndexOfReportResolveMessage);
                        }
                        final String _tmpQuoteUnit;
                        if (_cursor.isNull(_cursorIndexOfQuoteUnit)) {
                            _tmpQuoteUnit = null;
                        } else {
                            _tmpQuoteUnit = _cursor.getString(_cursorIndexOfQuoteUnit);
                        }
                        final Double _tmpQuoteAmount;
                        if (_cursor.isNull(_cursorIndexOfQuoteAmount)) {
                            _tmpQuoteAmount = null;
                        } else {
                            _tmpQuoteAmount = _cursor.getDouble(_cursorIndexOfQuoteAmount);
                        }
                        // The arguments are positional and follow the insert column order, so the
                        // nine values must stay in this sequence.
                        _item = new ProjectEntity(_tmpId,_tmpCompanyId,_tmpLeadCost,_tmpStatus,_tmpReported,_tmpReportMessage,_tmpReportResolveMessage,_tmpQuoteUnit,_tmpQuoteAmount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, and both steps run
                    // even when reading a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Uses the same column mapping as getAllProjects but filters on projectId. It returns the
    // first matching row, or null when no project has that id.
    @Override
    public Object getProject(final long id, final Continuation<? super ProjectEntity> continuation) {
        final String _sql = "SELECT * FROM projects WHERE projectId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id comes in as a primitive long, so it is always bound with bindLong and never as
        // NULL.
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProjectEntity>() {
            @Override
            public ProjectEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
                    final int _cursorIndexOfLeadCost = CursorUtil.getColumnIndexOrThrow(_cursor, "leadCost");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "project_status");
                    final int _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported");
                    final int _cursorIndexOfReportMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMessage");
                    final int _cursorIndexOfReportResolveMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportResolveMessage");
                    final int _cursorIndexOfQuoteUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteUnit");
                    final int _cursorIndexOfQuoteAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteAmount");
                    final ProjectEntity _result;
                    // Only the first row is read and any further rows are ignored. An empty result
                    // leaves _result null.
                    if (_cursor.moveToFirst()) {
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpCompanyId;
                        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                            _tmpCompanyId = null;
                        } else {
                            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
                        }
                        final Double _tmpLeadCost;
                        if (_cursor.isNull(_cursorIndexOfLeadCost)) {
                            _tmpLeadCost = null;
                        } else {
                            _tmpLeadCost = _cursor.getDouble(_cursorIndexOfLeadCost);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final Boolean _tmpReported;
                        final Integer _tmp;
                        // Uses the same decoding as getAllProjects: NULL stays null, 0 becomes
                        // false and any other integer becomes true.
                        if (_cursor.isNull(_cursorIndexOfReported)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfReported);
                        }
                        if (_tmp == null) {
                            _tmpReported = null;
                        } else {
                            _tmpReported = _tmp != 0;
                        }
                        final String _tmpReportMessage;
                        if (_cursor.isNull(_cursorIndexOfReportMessage)) {
                            _tmpReportMessage = null;
                        } else {
                            _tmpReportMessage = _cursor.getString(_cursorIndexOfReportMessage);
                        }
                        final String _tmpReportResolveMessage;
                        if (_cursor.isNull(_cursorIndexOfReportResolveMessage)) {
                            _tmpReportResolveMessage = null;
                        } else {
                            _tmpReportResolveMessage = _cursor.getString(_cursorIndexOfReportResolveMessage);
                        }
                        final String _tmpQuoteUnit;
                        if (_cursor.isNull(_cursorIndexOfQuoteUnit)) {
                            _tmpQuoteUnit = null;
                        } else {
                            _tmpQuoteUnit = _cursor.getString(_cursorIndexOfQuoteUnit);
                        }
                        final Double _tmpQuoteAmount;
                        if (_cursor.isNull(_cursorIndexOfQuoteAmount)) {
                            _tmpQuoteAmount = null;
                        } else {
                            _tmpQuoteAmount = _cursor.getDouble(_cursorIndexOfQuoteAmount);
                        }
                        // Built with the same positional argument order as in getAllProjects and
                        // the insert statement.
                        _result = new ProjectEntity(_tmpId,_tmpCompanyId,_tmpLeadCost,_tmpStatus,_tmpReported,_tmpReportMessage,_tmpReportResolveMessage,_tmpQuoteUnit,_tmpQuoteAmount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor and then releases the pooled query, even when reading
                    // fails.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Returns an empty list because the only non-primitive mapping, the Boolean reported flag, is
    // converted inline in bind and in the reads.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
