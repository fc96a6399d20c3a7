// Stand-in for com.facebook.internal.FacebookInitProvider: initializes the SDK (e.b.m) with the application context at start-up.
package com.facebook.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * onCreate only stores the application context in e.b.m.i, whereas the Facebook library's provider
 * runs its whole SDK initialization at this point.
 */
public final class FacebookInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        e.b.m.i = getContext().getApplicationContext();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
