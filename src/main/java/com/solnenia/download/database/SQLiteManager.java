/*
 * Stores DownloadEntity objects in one table keyed by their address and rebuilds them from rows.
 * save writes a row stamped with the current time, query and queryAll turn rows into entities
 * through read, and delete and deleteAll remove rows. Every public method that touches the
 * database is synchronized on the instance, so on one manager these calls and close never overlap.
 */
package com.solnenia.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import download.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the download records in a SQLite table, one row per download address, so tasks can be
 * restored after the app restarts. All values go to SQL as parameters. The database opens on
 * first use and opens again after {@link #close()}.
 */
public class SQLiteManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "download.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which here leaves the existing table as
     * it is.
     */
    private static final int DB_VERSION = 1;

    private static final String TABLE = "download_entity";
    private static final String COL_URL = "url";
    private static final String COL_FILE_NAME = "file_name";
    private static final String COL_FILE_PATH = "file_path";
    private static final String COL_TOTAL_SIZE = "total_size";
    private static final String COL_STATUS = "status";
    private static final String COL_UPDATE_TIME = "update_time";

    public SQLiteManager(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The address is the primary key, which lets save replace a record by inserting with
        // CONFLICT_REPLACE. The numeric columns default to 0 when a row omits them.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + COL_URL + " TEXT PRIMARY KEY NOT NULL, "
                + COL_FILE_NAME + " TEXT, "
                + COL_FILE_PATH + " TEXT, "
                + COL_TOTAL_SIZE + " INTEGER NOT NULL DEFAULT 0, "
                + COL_STATUS + " INTEGER NOT NULL DEFAULT 0, "
                + COL_UPDATE_TIME + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists so far.
    }

    /** Inserts the record, or replaces the one with the same address. */
    public synchronized void save(DownloadEntity entity) {
        // Without an address there is no key, and the column is NOT NULL, so such an entity is
        // skipped.
        if (entity == null || entity.getUrl() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COL_URL, entity.getUrl());
        values.put(COL_FILE_NAME, entity.getFileName());
        values.put(COL_FILE_PATH, entity.getFilePath());
        values.put(COL_TOTAL_SIZE, entity.getTotalSize());
        values.put(COL_STATUS, entity.getStatus());
        // Written on every save but never read back by read.
        values.put(COL_UPDATE_TIME, System.currentTimeMillis());
        // On a conflict SQLite deletes the old row and inserts a new one. The record then gets a
        // new rowid, so queryAll lists it after records saved before it.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The record of this address, or null. */
    public synchronized DownloadEntity query(String url) {
        if (url == null) {
            return null;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, COL_URL + " = ?", new String[]{url},
                null, null, null)) {
            // The address is unique, so at most one row matches.
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    /** Every record, oldest first; an empty list when there are none. */
    public synchronized List<DownloadEntity> queryAll() {
        List<DownloadEntity> entities = new ArrayList<>();
        // Each insert gets a larger rowid, so this is the order in which each record was last
        // saved.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid ASC")) {
            while (cursor.moveToNext()) {
                entities.add(read(cursor));
            }
        }
        return entities;
    }

    public synchronized void delete(String url) {
        if (url == null) {
            return;
        }
        getWritableDatabase().delete(TABLE, COL_URL + " = ?", new String[]{url});
    }

    public synchronized void deleteAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    /**
     * Expects the cursor to be on a row. getColumnIndexOrThrow throws if a column is missing from
     * the query.
     */
    private static DownloadEntity read(Cursor cursor) {
        DownloadEntity entity = new DownloadEntity(
                cursor.getString(cursor.getColumnIndexOrThrow(COL_URL)),
                cursor.getString(cursor.getColumnIndexOrThrow(COL_FILE_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(COL_FILE_PATH)));
        entity.setTotalSize(cursor.getLong(cursor.getColumnIndexOrThrow(COL_TOTAL_SIZE)));
        entity.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(COL_STATUS)));
        return entity;
    }
}
