/*
 * Product actions such as bag add and remove, rating and preview display, with strings in value.
 */
package app.analytics.product;

public enum ProductAction {
    BAG_ADD("bagAdd"),
    BAG_REMOVE("bagRemove"),
    RATE("rate"),
    PREVIEW_DISPLAY("previewDisplay");
    
    public final String value;

    ProductAction(String str) {
        this.value = str;
    }
}
