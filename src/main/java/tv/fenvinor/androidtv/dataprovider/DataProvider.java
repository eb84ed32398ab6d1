/*
 * Serves a content provider over a SQLite cache database by matching each request URI to an
 * integer code and passing the code, with the database, to the request handler registered for it.
 * onCreate builds the matcher, the code-to-handler table and the open helper, whose callbacks ask
 * every handler in the list to create, upgrade or downgrade its tables. getType, query, insert,
 * update and delete all follow the same match-then-delegate path, and applyBatch runs a batch of
 * operations inside one transaction.
 */
package tv.fenvinor.androidtv.dataprovider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Locale;

import tv.fenvinor.common.Logger;

public class DataProvider extends ContentProvider implements DataCacheProvider{

    private SQLiteOpenHelper dbHelper;
    private UriMatcher uriMatcher;
    /**
     * Keyed by UriMatcher code. A code with no entry, including UriMatcher.NO_MATCH for
     * unrecognised URIs, makes the request methods log an error and return null or 0.
     */
    private SparseArray handlersByCode;

    /**
     * Holds the handlers whose schema callbacks the open helper runs, so it has to be filled
     * before the database is first opened.
     */
    ArrayList handlers;

    @Override
    public boolean onCreate() {
        Logger.trace(8);
        handlersByCode = new SparseArray();
        handlers = new ArrayList();
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        ElementHandler elementHandler = new ElementHandler();

        handlers.add(elementHandler);

        // A path segment matched by * takes any text and one matched by # only digits, so
        // "element/abc" gives code 2 while "elementrelations/abc" matches nothing.
        uriMatcher.addURI("ru.more.play.provider.main", "element/*", 2);
        uriMatcher.addURI("ru.more.play.provider.main", "element", 1);
        uriMatcher.addURI("ru.more.play.provider.main", "elementrelations/#", 3);
        uriMatcher.addURI("ru.more.play.provider.main", "elementrelations", 4);
        uriMatcher.addURI("ru.more.play.provider.main", "elementcollections/*", 5);
        uriMatcher.addURI("ru.more.play.provider.main", "elementcollections", 6);
        uriMatcher.addURI("ru.more.play.provider.main", "elementcollectionitems/*", 7);
        uriMatcher.addURI("ru.more.play.provider.main", "elementchildren/*", 8);
        uriMatcher.addURI("ru.more.play.provider.main", "elementsimilar/*", 9);
        uriMatcher.addURI("ru.more.play.provider.main", "elementparent/*", 10);
        uriMatcher.addURI("ru.more.play.provider.main", "kollectorevents/#", 12);
        uriMatcher.addURI("ru.more.play.provider.main", "kollectorevents", 11);

        // Все коды URI обслуживает один обработчик
        handlersByCode.put(2, elementHandler);
        handlersByCode.put(1, elementHandler);
        handlersByCode.put(3, elementHandler);
        handlersByCode.put(4, elementHandler);
        handlersByCode.put(5, elementHandler);
        handlersByCode.put(6, elementHandler);
        handlersByCode.put(7, elementHandler);
        handlersByCode.put(8, elementHandler);
        handlersByCode.put(9, elementHandler);
        handlersByCode.put(10, elementHandler);

        handlersByCode.put(12, elementHandler);
        handlersByCode.put(11, elementHandler);

        // SQLiteOpenHelper compares version 19 with the version stored in the file and calls the
        // callbacks below lazily, on the first getReadableDatabase or getWritableDatabase call,
        // not here.
        dbHelper = new SQLiteOpenHelper(getContext(), "DataCacheDb", null, 19) {

            @Override
            public void onCreate(SQLiteDatabase sqLiteDatabase) {

                if (sqLiteDatabase == null) {
                    Logger.error(8, "DB null!");
                    return;
                }

                // Exceptions from handlers are logged and rethrown, so opening the database
                // fails if table creation failed partway.
                try {
                    if (!sqLiteDatabase.isReadOnly()) {
                        if (handlers != null) {
                            // Each handler creates its own tables, in the order the handlers were
                            // added.
                            for (RequestHandler handler : (ArrayList<RequestHandler>)handlers)
                                handler.onCreate(sqLiteDatabase);
                        }

                    }
                    else{
                        sqLiteDatabase.setLocale(new Locale("ru_RU"));
                    }
                } catch (Exception e) {
                        Logger.exception(8, e);
                        throw new RuntimeException(e);
                };
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

                if (sqLiteDatabase == null) {
                    Logger.error(8, "DB null!");
                    return;
                }

                try {
                        if (handlers != null) {
                            // Handlers are not given the old and new versions passed in as i and
                            // i1.
                            for (RequestHandler handler : (ArrayList<RequestHandler>)handlers)
                                handler.onUpgrade(sqLiteDatabase);
                        }

                } catch (Exception e) {
                    Logger.exception(8, e);
                    // The helper runs this callback in a transaction, so rethrowing rolls it back
                    // and leaves the stored version unchanged; the next open tries the upgrade
                    // again.
                    throw new RuntimeException(e);
                };
            }

            @Override
            public void onDowngrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

                if (sqLiteDatabase == null) {
                    Logger.error(8, "DB null!");
                    return;
                }

                try {
                        if (handlers != null) {
                            for (RequestHandler handler : (ArrayList<RequestHandler>)handlers)
                                handler.onDowngrade(sqLiteDatabase);
                        }

                } catch (Exception e) {
                    // Unlike creation and upgrade, a downgrade failure is only logged, so the
                    // helper still records the new version and the open goes ahead.
                    Logger.exception(8, e);
                };
            }
        };

        return true;
    }

    @Override
    public String getType(Uri uri) {

        Logger.debug(8, "uri=", uri);
        int caseType = uriMatcher.match(uri);

        String retTableName = null;

        // The MIME type comes from the handler for the matched code.
        RequestHandler handler = (RequestHandler)handlersByCode.get( caseType);
        if (handler != null)
            retTableName = handler.getType(caseType);
        else
            Logger.error(8, "no matcher found");

        return retTableName;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Logger.debug(8, "uri=", uri);

        Uri retUri = null;

        // The writable database is opened before matching, so even an unmatched URI opens it,
        // creating it on first use.
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int caseType = uriMatcher.match(uri);

        RequestHandler handler = (RequestHandler)handlersByCode.get( caseType);
        if (handler != null)
            retUri = handler.insert(db, uri, caseType, values);
         else
            Logger.error(8, "no matcher found");

        return retUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.trace(8);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor retCursor = null;

        Logger.debug(8, "Q.uri=",uri);
        Logger.debug(8, "Q.selection = ",selection);
        Logger.debug(8, "Q.selectionArgs = ",selectionArgs);
        Logger.debug(8, "Q.sortOrder = ",sortOrder);
        Logger.debug(8, "Q.projection = ",projection);


        int caseType = uriMatcher.match(uri);

        RequestHandler handler = (RequestHandler)handlersByCode.get( caseType);
        if (handler != null) {
            retCursor = handler.query(db, uri, caseType, projection, selection, selectionArgs, sortOrder);

            // Registers the request URI on the cursor, so a notifyChange on that URI through the
            // content resolver tells the cursor's observers that the data changed.
            retCursor.setNotificationUri(getContext().getContentResolver(), uri);

        } else
            Logger.error(8, "no matcher found");

        return retCursor;

    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Logger.trace(8);
        int uCount  = 0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Logger.debug(8, "uri=",uri," sel=",selection," selarg=",selectionArgs);
        int caseType = uriMatcher.match(uri);

        RequestHandler handler = (RequestHandler)handlersByCode.get( caseType);
        // The handler's affected-row count is returned; the count stays 0 when no handler matched.
        if (handler != null)
            uCount = handler.update(db, uri, caseType, values, selection, selectionArgs);

        else
            Logger.error(8, "no matcher found");

        return uCount;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Logger.trace(8);
        int uCount  = 0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        Logger.debug(8, "delete uri=",uri," sel=",selection," selarg=",selectionArgs);
        int caseType = uriMatcher.match(uri);

        RequestHandler handler = (RequestHandler)handlersByCode.get( caseType);
        if (handler != null)
            uCount = handler.delete(db, uri, caseType, selection, selectionArgs);

        else
            Logger.error(8, "no matcher found");

        return uCount;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList operations) throws
        OperationApplicationException {

        // SQLiteOpenHelper returns the same database object on each call, so the insert, update
        // and delete calls made by each operation run inside this transaction.
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            final int numOperations = operations.size();
            final ContentProviderResult[] results = new ContentProviderResult[numOperations];
            for (int i = 0; i < numOperations; i++) {
                // Each operation receives the results so far, so it can refer back to an earlier
                // result such as results[0], the outcome of the first operation.
                results[i] = ((ContentProviderOperation) operations.get(i)).apply(this, results, i);
            }
            db.setTransactionSuccessful();
            return results;
        } finally {
            // If any operation throws, setTransactionSuccessful is skipped and ending the
            // transaction rolls back every change the batch made.
            db.endTransaction();
        }
    }
}
