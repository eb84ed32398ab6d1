/*
 * Holds one shared java.util.logging Logger, fetched once when the class loads.
 */
package bytestring;

import java.util.logging.Logger;

public abstract class o {
    public static final Logger a = Logger.getLogger("okio.Okio");
}
