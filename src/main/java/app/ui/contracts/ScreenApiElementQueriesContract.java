/*
 * Declares a query type that adds no members beyond transaction support.
 */
package app.ui.contracts;

import com.squareup.sqldelight.Transacter;

public interface ScreenApiElementQueriesContract extends Transacter {

}
