package app.serialization.codec;

/**
 * The app's local database: the element tables and the stored user.
 */
public interface ContentPayload {
    ContentMetadata createElementQueries();

    ContentReference createUserQueries();

    /** Empties every table; the schema and the file stay. */
    void clear();
}
