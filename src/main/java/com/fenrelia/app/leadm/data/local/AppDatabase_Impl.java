/*
 * Implements AppDatabase on top of Room. It creates the SQLite schema on first open, tells Room
 * which tables to watch for changes, and hands out one lazily built DAO per table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the tables.
 * onOpen stores the open database and starts the invalidation tracker. clearAllTables empties all
 * four tables in one transaction.
 */
package com.fenrelia.app.leadm.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database of the app (Room's generated form, written by hand): the four tables and
 * their DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Written into room_master_table on create and passed to RoomOpenHelper as both hashes. Room
    // compares the stored value on open, so it must change whenever the table statements below
    // change.
    private static final String IDENTITY_HASH = "6c1f0a4e2b8d4f57a3b9c0d1e2f3a4b5";

    // Volatile so that a DAO published by one thread is seen fully built by other threads in the
    // unlocked check of each getter.
    private volatile AuthTokenDao _authTokenDao;
    private volatile CompanyDao _companyDao;
    private volatile ProOnboardDao _proOnboardDao;
    private volatile ProjectDao _projectDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Delegate version 1 must match the @Database version on AppDatabase, since Room compares
        // it with the file's version to decide whether to migrate.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `authentication_token` (`account_pk` INTEGER PRIMARY KEY AUTOINCREMENT, `registration_token` TEXT, `auth_token` TEXT, `user_id` INTEGER, `phoneNumber` TEXT, `clientId` INTEGER, `name` TEXT, `email` TEXT)");
                // phoneNumber is unique, so a second row with the same number conflicts. NULL
                // numbers do not collide, because SQLite treats each NULL as distinct.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_authentication_token_phoneNumber` ON `authentication_token` (`phoneNumber`)");
                // companies and projects use plain INTEGER primary keys without AUTOINCREMENT, so
                // a row keeps whatever id is inserted, and a NULL id gets SQLite's next rowid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `companies` (`id` INTEGER, `name` TEXT, `email` TEXT, `mobileNumber` INTEGER, `phoneNumber` INTEGER, `address` TEXT, `cityId` INTEGER, `cityName` TEXT, `zipCode` TEXT, `minLongitude` REAL, `minLatitude` REAL, `maxLongitude` REAL, `maxLatitude` REAL, `paused` INTEGER, `logoUrl` TEXT, `walletBalance` REAL, `proSignUpStatus` TEXT, `verified` INTEGER, `status` TEXT, `isPaidLeadsEnable` INTEGER, `isBlocked` INTEGER, `profileType` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `pro_onboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `proOnboardId` INTEGER, `companyName` TEXT, `userName` TEXT, `uname` TEXT, `email` TEXT, `mobileNumber` INTEGER, `address` TEXT, `cityId` INTEGER, `cityName` TEXT, `zipCode` TEXT, `minLongitude` REAL, `minLatitude` REAL, `maxLongitude` REAL, `maxLatitude` REAL, `proSignUpStatus` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`projectId` INTEGER, `companyId` INTEGER, `leadCost` REAL, `project_status` TEXT, `reported` INTEGER, `reportMessage` TEXT, `reportResolveMessage` TEXT, `quoteUnit` TEXT, `quoteAmount` REAL, PRIMARY KEY(`projectId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row keyed 42, so running create again rewrites
                // the hash instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Room calls this for destructive migration. The order does not matter because no
                // table references another.
                db.execSQL("DROP TABLE IF EXISTS `authentication_token`");
                db.execSQL("DROP TABLE IF EXISTS `companies`");
                db.execSQL("DROP TABLE IF EXISTS `pro_onboard`");
                db.execSQL("DROP TABLE IF EXISTS `projects`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Stores the connection for the base class and then starts change tracking on it.
                // Both steps happen on every open, not only the first.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so an existing file whose tables differ from
                // the statements above is accepted without a check.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these four tables are observed, so a table left out of this list never triggers
        // query invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "authentication_token", "companies", "pro_onboard", "projects");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread. The four deletes run in one transaction, so an
        // exception leaves all tables as they were.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `authentication_token`");
            _db.execSQL("DELETE FROM `companies`");
            _db.execSQL("DELETE FROM `pro_onboard`");
            _db.execSQL("DELETE FROM `projects`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO reports the type converters it needs, and Room checks these against the
        // converters supplied when the database was built.
        _typeConvertersMap.put(AuthTokenDao.class, AuthTokenDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProOnboardDao.class, ProOnboardDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ProjectDao.class, ProjectDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations exist at version 1, so both this set and the list below are empty.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public AuthTokenDao authTokenDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the
        // synchronized recheck ensures only one AuthTokenDao_Impl is ever built per database, even
        // under races. The other three getters follow the same pattern.
        if (_authTokenDao != null) return _authTokenDao;
        synchronized (this) {
            if (_authTokenDao == null) _authTokenDao = new AuthTokenDao_Impl(this);
            return _authTokenDao;
        }
    }

    @Override
    public CompanyDao companyDao() {
        if (_companyDao != null) return _companyDao;
        synchronized (this) {
            if (_companyDao == null) _companyDao = new CompanyDao_Impl(this);
            return _companyDao;
        }
    }

    @Override
    public ProOnboardDao proOnboardDao() {
        if (_proOnboardDao != null) return _proOnboardDao;
        synchronized (this) {
            if (_proOnboardDao == null) _proOnboardDao = new ProOnboardDao_Impl(this);
            return _proOnboardDao;
        }
    }

    @Override
    public ProjectDao projectDao() {
        if (_projectDao != null) return _projectDao;
        synchronized (this) {
            if (_projectDao == null) _projectDao = new ProjectDao_Impl(this);
            return _projectDao;
        }
    }
}
