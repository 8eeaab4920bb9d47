/*
 * Three choices: no forced shape, square, or rectangle.
 */
package app.barcode;

public enum ForceMode {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
