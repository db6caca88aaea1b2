/*
 * Two public Boolean constants, both referring to Boolean.TRUE.
 */
package app.graphql;

public final class BooleanConstants {

    public static final Boolean trueValue = Boolean.TRUE;
    public static final Boolean trueAlias = trueValue;
}
