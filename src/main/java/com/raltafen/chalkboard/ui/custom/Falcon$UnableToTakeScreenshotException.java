/*
 * Declares an unchecked RuntimeException subtype whose only constructor sets no message and no
 * cause.
 */
package com.raltafen.chalkboard.ui.custom;

public class Falcon$UnableToTakeScreenshotException extends RuntimeException {
    public Falcon$UnableToTakeScreenshotException() {
    }
}
